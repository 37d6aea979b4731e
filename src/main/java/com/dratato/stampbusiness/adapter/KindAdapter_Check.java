/*
 * Binds each KindModel to one title view in a selectable list row. It shows the title text when it
 * is present and falls back to the name otherwise, and the model's check flag drives the view's
 * selected state.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.utils.Common;

import java.util.List;

public class KindAdapter_Check extends BaseQuickAdapter<KindModel, BaseViewHolder> {
    public KindAdapter_Check(List<KindModel> list) {
        super(R.layout.item_kind_check2, list);
    }
    @Override
    protected void convert(BaseViewHolder holder, KindModel bean) {
        // Common.empty decides which text is used: a non-empty title wins, otherwise the name is
        // shown.
        if (!Common.empty(bean.getTitle())) {
            holder.setText(R.id.mTitle,bean.getTitle());
        }else if(!Common.empty(bean.getName())) {
            holder.setText(R.id.mTitle,bean.getName());
        }else {
            holder.setText(R.id.mTitle,bean.getName());
        }
        // Selected is set to true or false on every bind, so a recycled row never keeps the
        // previous item's highlight.
        holder.getView(R.id.mTitle).setSelected(bean.isCheck());
    }
}
