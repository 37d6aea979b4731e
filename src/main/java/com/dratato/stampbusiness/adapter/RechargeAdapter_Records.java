/*
 * Lists recharge records in the item_integraldetail layout, one row per record with its gdata
 * text, payment time and gcoin amount.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.RechargeRecordsModel;

import java.util.List;

public class RechargeAdapter_Records extends BaseQuickAdapter<RechargeRecordsModel, BaseViewHolder> {
    public RechargeAdapter_Records(List<RechargeRecordsModel> data) {
        super(R.layout.item_integraldetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordsModel item) {
        helper.setText(R.id.mTitle, item.getGdata());
        helper.setText(R.id.mTime, item.getPayTime());
        // The amount is passed as returned by getGcoin, with no prefix or unit added.
        helper.setText(R.id.mNum, item.getGcoin());
    }
}
