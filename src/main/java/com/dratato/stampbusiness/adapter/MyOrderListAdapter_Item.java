/*
 * Binds each product of an order to an item_confirmorder_content row: a Fresco image, title, year
 * and quantity shown as "x" plus the number.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ProductModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的订单商品列表适配器
 */
public class MyOrderListAdapter_Item extends BaseQuickAdapter<ProductModel,BaseViewHolder> {
    public MyOrderListAdapter_Item(List<ProductModel> data) {
        super(R.layout.item_confirmorder_content, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getP_photo());
        helper.setText(R.id.mTitle,item.getP_title());
        helper.setText(R.id.mYear,item.getYear());
        helper.setText(R.id.mNum,"x"+ item.getP_number());
        // Unlike the order-list row, price text comes from Common.getPrice rather than from
        // joining cash and points.
        helper.setText(R.id.mPrice, Common.getPrice(item.getPrice()));
    }
}
