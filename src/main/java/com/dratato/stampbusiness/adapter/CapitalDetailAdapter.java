/*
 * Binds each CapitalDetailModel to an item_capitaldetail row with its title, time and gcoin
 * amount, plus an unread marker driven by chk.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.CapitalDetailModel;

import java.util.List;

public class CapitalDetailAdapter extends BaseQuickAdapter<CapitalDetailModel, BaseViewHolder> {
    public CapitalDetailAdapter(List<CapitalDetailModel> data) {
        super(R.layout.item_capitaldetail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CapitalDetailModel item) {
        baseViewHolder.setText(R.id.mTitle, item.getTitle());
        baseViewHolder.setText(R.id.mTime, item.getTimes());
        baseViewHolder.setText(R.id.mNum, item.getGcoin());
        // Only chk 0 shows mUnread. Any other value hides it. Both branches set the marker because
        // holders are recycled.
        if (item.getChk() == 0) {
            //0:未读，1：已读
            baseViewHolder.getView(R.id.mUnread).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.mUnread).setVisibility(View.GONE);
        }
    }
}
