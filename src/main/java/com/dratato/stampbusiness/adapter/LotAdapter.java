/*
 * Renders LotBean entries. Each row shows an amount with a yuan sign, an avatar loaded through
 * FrescoUtil, a code and a time string, and only the row at adapter position 0 shows the extra
 * leading icon.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LotAdapter extends BaseQuickAdapter<LotBean, BaseViewHolder> {
    public LotAdapter(List<LotBean> list) {
        super(R.layout.item_lot, list);
    }
    @Override
    protected void convert(BaseViewHolder holder, LotBean bean) {
        // Visibility is set in both branches because rows are recycled; a view bound at position 0
        // and reused lower down would otherwise keep its icon.
        if (holder.getAdapterPosition()==0){
            holder.getView(R.id.lead_inco).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.lead_inco).setVisibility(View.GONE);
        }
        // The amount is appended as given after the yuan sign, so a value of 120 reads ¥120.
        holder.setText(R.id.lot_moenys,"¥"+bean.getMoenys());
        FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.user_inco),bean.getHeadPortrait(),true);
        holder.setText(R.id.lot_code,bean.getCode());
        holder.setText(R.id.lot_time,bean.getTime());
    }
}
