/*
 * Binds KindModel items into rows inflated from user_item_servicelist_right for the right-hand
 * service list. The base quick adapter creates and recycles the rows and calls convert for each
 * item.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.KindModel;

import java.util.List;

public class ServiceListAdapter_Right extends BaseQuickAdapter<KindModel, BaseViewHolder> {
    public ServiceListAdapter_Right(List<KindModel> data) {
        super(R.layout.user_item_servicelist_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KindModel item) {
    }
}
