/*
 * Binds browsing-history information items to item_myfoorprint_information rows, showing the
 * title, the description and the thumbnail; the description goes into the view named
 * information_time.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.InformationListModel_Hot;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyFootprintAdapter_Information extends BaseQuickAdapter<InformationListModel_Hot, BaseViewHolder> {

    public MyFootprintAdapter_Information(List<InformationListModel_Hot> data) {
        super(R.layout.item_myfoorprint_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListModel_Hot item) {
        helper.setText(R.id.information_title,item.getTitle());
        helper.setText(R.id.information_time,item.getDescription());

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getThumb());
    }
}
