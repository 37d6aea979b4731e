/*
 * Renders LotBean entries as a full list. The row at adapter position 0 is marked as leading, with
 * the top view shown and a red badge reading 领先, and every other row gets a gray badge reading 出局.
 * Price, number and time follow.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.LotBean;

import java.util.List;

public class LotAdapter_All extends BaseQuickAdapter<LotBean, BaseViewHolder> {
    public LotAdapter_All(List<LotBean> list) {
        super(R.layout.item_lot_all, list);
    }
    @Override
    protected void convert(BaseViewHolder holder, LotBean bean) {

        // Top view, badge text and badge background are all set in each branch, so a recycled row
        // switches state completely.
        if (holder.getAdapterPosition()==0){
            holder.getView(R.id.mTopView).setVisibility(View.VISIBLE);
            holder.setText(R.id.mPosition,"领先");
            holder.setBackgroundRes(R.id.mPosition,R.drawable.bg_button_red_full);
        }else{
            holder.getView(R.id.mTopView).setVisibility(View.GONE);
            holder.setText(R.id.mPosition,"出局");
            holder.setBackgroundRes(R.id.mPosition,R.drawable.bg_button_gray_full);
        }

        holder.setText(R.id.mPrice,"¥"+ bean.getMoenys());
        holder.setText(R.id.mNumber, bean.getCode());
        holder.setText(R.id.mTime,bean.getTime());
    }
}
