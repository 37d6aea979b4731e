/*
 * Shows the user's group-buy orders, reading image, title, optional year, group price and quantity
 * from each order's nested product, plus the order time and a status label. Status 1 shows the
 * cancel button, and statuses 2 and 3 hide it. The detail button opens GroupOrderDetailsActivity
 * with the order id under aid. Cancel taps go, with the row position, to the listener set through
 * setOnCancelOrderClick.
 */
package com.dratato.stampbusiness.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AssembleOrderListModel;
import com.dratato.stampbusiness.mvp.view.activity.GroupOrderDetailsActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyAssembleOrderListAdapter extends BaseQuickAdapter<AssembleOrderListModel, BaseViewHolder> {
    /**
     * 取消订单监听事件
     */
    private OnCancelOrderClick mOnCancelOrderClick;
    /**
     * The constructor takes a raw List, so element types are not checked when the adapter is
     * built.
     */
    public MyAssembleOrderListAdapter(List list) {
        super(R.layout.item_myassembleorder, list);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final AssembleOrderListModel item) {
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getProduct().getLi_photo());
        helper.setText(R.id.mTitle,item.getProduct().getTitle());
        // The year view is hidden when the year is empty, so the row collapses instead of showing
        // a blank label.
        if (!Common.empty(item.getProduct().getYear())){
            helper.setText(R.id.mYear,item.getProduct().getYear());
            helper.getView(R.id.mYear).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.mYear).setVisibility(View.GONE);
        }
        // Addtime times 1000L uses long arithmetic, e.g. 1,700,000,000 becomes 1,700,000,000,000
        // before formatting with seconds.
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getAddtime()*1000L,"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.mPrice,"¥"+item.getProduct().getGroup_price());

        // A missing quantity is shown as x1; otherwise x is prefixed to the value, so a num of 3
        // reads x3.
        if (Common.empty(item.getProduct().getNum())){
            helper.setText(R.id.mNum,"x1");
        }else{
            helper.setText(R.id.mNum,"x"+item.getProduct().getNum());
        }

        // Only status 1 makes the cancel button visible; 2 and 3 set their own label and hide it.
        if (item.getPtstatus()==1){
            helper.setText(R.id.mStatus,"待成团");
            helper.getView(R.id.btn_Cancel).setVisibility(View.VISIBLE);
        }else if (item.getPtstatus()==2){
            helper.setText(R.id.mStatus,"已成团");
            helper.getView(R.id.btn_Cancel).setVisibility(View.GONE);
        }else if (item.getPtstatus()==3){
            helper.setText(R.id.mStatus,"已失败");
            helper.getView(R.id.btn_Cancel).setVisibility(View.GONE);
        }

        // The summary shows the group price after a yuan sign and space, so a price of 25 reads ¥
        // 25.
        helper.setText(R.id.mDesc,"共1件商品 合计："+"¥ "+item.getProduct().getGroup_price());

        helper.getView(R.id.btn_Detail).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Bundle bundle =new Bundle();
                // The order id travels under the key aid, which GroupOrderDetailsActivity receives
                // in its bundle.
                bundle.putString("aid",item.getId());
                Common.openActivity(mContext, GroupOrderDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        //取消订单监听
        helper.getView(R.id.btn_Cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without a registered listener the tap does nothing; the position is read when
                // the tap happens, not when the row is bound.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 设置取消订单点击事件
     *
     * @param onCancelOrderClick
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        // Replaces any earlier listener; passing null turns cancel taps off again.
        mOnCancelOrderClick = onCancelOrderClick;
    }
    /**
     * 定义取消订单点击的监听
     */
    public interface OnCancelOrderClick {
        /**
         * Receives the tapped cancel button and the row's adapter position at tap time.
         */
        void onCancelOrderClick(View v, int position);
    }

}
