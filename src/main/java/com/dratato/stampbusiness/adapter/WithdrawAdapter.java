/*
 * Lists withdrawal records in the item_integraldetail layout, showing the time, the amount and a
 * status label chosen from the stat code.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.WithdrawModel;

import java.util.List;

/**
 * 提现记录适配器
 */

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawModel, BaseViewHolder> {


    public WithdrawAdapter(List<WithdrawModel> data) {
        super(R.layout.item_integraldetail, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawModel withdrawModel) {
        //显示时间
        helper.setText(R.id.mTime, withdrawModel.getTime());
        //显示金额
        helper.setText(R.id.mNum, withdrawModel.getMoeny());
        // Stat 0 shows in progress, 1 shows paid to bank card and 2 shows not approved. Any other
        // value sets no title, so the row keeps the layout's text or whatever the recycled holder
        // showed last.
        if (withdrawModel.getStat() == 0) {
            helper.setText(R.id.mTitle, "提现中");
        } else if (withdrawModel.getStat() == 1) {
            helper.setText(R.id.mTitle, "提现到银行卡");
        }else if (withdrawModel.getStat() == 2) {
            helper.setText(R.id.mTitle, "未通过");
        }
    }


}
