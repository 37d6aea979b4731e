/*
 * Fills each item_allorder_content row from an order entry: image, title, description, price and
 * quantity.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.OrderCenterModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderContentAdapter extends BaseQuickAdapter<OrderCenterModel, BaseViewHolder> {
    public OrderContentAdapter( List<OrderCenterModel> data) {
        super(R.layout.item_allorder_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterModel item) {
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getPhoto());
        helper.setText(R.id.mTitle,item.getTitle());
        helper.setText(R.id.mDesc, item.getShows());
        helper.setText(R.id.mPrice, item.getPrice());
        // The quantity is prefixed with "x", so a number of 3 shows as "x3".
        helper.setText(R.id.mNum, "x" + item.getNumber());
    }
}
