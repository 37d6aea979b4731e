/*
 * Binds each KindModel to a circle-style row. The title goes into one view whose selected state
 * follows the model's check flag, and there is no fallback to the name when the title is empty.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.KindModel;

import java.util.List;

public class KindAdapter_Check_Circle extends BaseQuickAdapter<KindModel, BaseViewHolder> {
    public KindAdapter_Check_Circle(List<KindModel> list) {
        super(R.layout.item_kind_check_circle, list);
    }
    @Override
    protected void convert(BaseViewHolder holder, KindModel bean) {
        holder.setText(R.id.mTitle,bean.getTitle());
        holder.getView(R.id.mTitle).setSelected(bean.isCheck());
    }
}
