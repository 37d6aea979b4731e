/*
 * Adapter for item_recharge_money rows backed by OrderListModel_Seller entries. convert writes
 * nothing into the row, so each row shows the layout as inflated.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.OrderListModel_Seller;

import java.util.List;

public class RechargeAdapter_Money extends BaseQuickAdapter<OrderListModel_Seller, BaseViewHolder> {
    public RechargeAdapter_Money(List<OrderListModel_Seller> data) {
        super(R.layout.item_recharge_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModel_Seller item) {

    }
}
