/*
 * Supplies ShoppingCarModel items to a RecyclerView through BaseQuickAdapter with the
 * item_confirmorder_content row layout; convert writes nothing, so each row shows that layout as
 * inflated.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel;

import java.util.List;

public class ConfirmOrderListAdapter extends BaseQuickAdapter<ShoppingCarModel, BaseViewHolder> {

    public ConfirmOrderListAdapter(List<ShoppingCarModel> data) {
        super(R.layout.item_confirmorder_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel item) {

    }
}
