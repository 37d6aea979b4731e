/*
 * Lists DepartmentModel items with BaseQuickAdapter, inflating item_department for each row and
 * writing only the item's name into mTitle on each bind, so recycled rows are always overwritten.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.DepartmentModel;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<DepartmentModel, BaseViewHolder> {

    public DepartmentAdapter(List<DepartmentModel> data) {
        super(R.layout.item_department, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentModel item) {
        helper.setText(R.id.mTitle, item.getName());
    }
}
