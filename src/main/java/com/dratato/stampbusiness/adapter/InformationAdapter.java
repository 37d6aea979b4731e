/*
 * Binds each InformationListModel to an information_item row that shows only its title and
 * update_time as text, with no image and no click handling.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.InformationListModel;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationListModel, BaseViewHolder> {

    public InformationAdapter(List<InformationListModel> data) {
        super(R.layout.information_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListModel item) {

      helper.setText(R.id.information_title, item.getTitle());//标题
      helper.setText(R.id.information_time, item.getUpdate_time());//时间
    }
}
