/*
 * Draws a row of sign cells from IntegralModel_Item, each showing its points as "+n", its day text
 * and a 1-based index. signNum is fixed at construction and splits the cells. Positions below it
 * get the signed styling. The cell at signNum-1 replaces its number with mTitle2. The rest get
 * gray styling. The left and right views are colored so that the filled span ends inside the
 * signNum-th cell.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.IntegralModel_Item;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralModel_Item, BaseViewHolder> {

    /**
     * The number of cells to style as signed; 0 leaves every cell in the unsigned style.
     */
    private int signNum = 0;
    public IntegralAdapter(List<IntegralModel_Item> data,int signNum) {
        super(R.layout.item_integral_sign, data);
        this.signNum=signNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralModel_Item item) {
        helper.setText(R.id.mIntegralNum,"+" + item.getInteg());
        helper.setText(R.id.mDay,item.getDay());
        // The label is the position plus one, so position 0 shows "1".
        helper.setText(R.id.mTitle,""+(helper.getAdapterPosition()+1));
        // For example, with signNum 3, positions 0 and 1 get the yellow circle and both side views
        // filled. Position 2 hides mTitle, shows mTitle2 and fills only its left side. Positions 3
        // and up use the gray circle with neither side filled.
        if(helper.getAdapterPosition()<signNum){
            helper.setTextColor(R.id.mIntegralNum,mContext.getResources().getColor(R.color.information_noselect_color));
            if(signNum-1==helper.getAdapterPosition()){
                helper.getView(R.id.mTitle).setVisibility(View.GONE);
                helper.getView(R.id.mTitle2).setVisibility(View.VISIBLE);//今天是第几天
                helper.getView(R.id.mLeftView).setBackgroundColor(mContext.getResources().getColor(R.color.information_noselect_color));
                helper.getView(R.id.mRightView).setBackgroundColor(mContext.getResources().getColor(R.color.background));
            }else {
                // Each branch sets the visibility of both mTitle and mTitle2 because a recycled
                // cell may come from the other branch.
                helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
                helper.getView(R.id.mTitle2).setVisibility(View.GONE);
                helper.setTextColor(R.id.mTitle,mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.mTitle,R.drawable.circle_yellow);
                helper.getView(R.id.mLeftView).setBackgroundColor(mContext.getResources().getColor(R.color.information_noselect_color));
                helper.getView(R.id.mRightView).setBackgroundColor(mContext.getResources().getColor(R.color.information_noselect_color));
            }
        }else {
            helper.setTextColor(R.id.mIntegralNum,mContext.getResources().getColor(R.color.grey_text));
            helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
            helper.getView(R.id.mTitle2).setVisibility(View.GONE);
            helper.setTextColor(R.id.mTitle,mContext.getResources().getColor(R.color.information_noselect_color));
            helper.setBackgroundRes(R.id.mTitle,R.drawable.circle_gray);
            helper.getView(R.id.mLeftView).setBackgroundColor(mContext.getResources().getColor(R.color.background));
            helper.getView(R.id.mRightView).setBackgroundColor(mContext.getResources().getColor(R.color.background));
        }
    }
}
