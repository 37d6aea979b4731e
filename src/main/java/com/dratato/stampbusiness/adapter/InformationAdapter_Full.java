/*
 * Binds each InformationListModel to an information_item_full row. It fills the same title and
 * update_time text views as the plain information list and adds the thumb image, loaded into
 * mImage through FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.InformationListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class InformationAdapter_Full extends BaseQuickAdapter<InformationListModel, BaseViewHolder> {
    public InformationAdapter_Full(List<InformationListModel> data) {
        super(R.layout.information_item_full, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListModel item) {

        helper.setText(R.id.information_title, item.getTitle());//标题
        helper.setText(R.id.information_time, item.getUpdate_time());//时间

        // This uses the two-argument FrescoUtil.display, not the form with a trailing true used by
        // other adapters here.
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getThumb());
    }
}
