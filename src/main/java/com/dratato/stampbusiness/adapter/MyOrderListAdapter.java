/*
 * Renders a list of orders as rows, showing the first product of each order, and per order status
 * decides which price label, footer, countdown and action button appear. A single shared
 * CountdownView reference links binding, window attach/detach and refreshTime: whichever
 * awaiting-payment row was bound or attached last is the one refreshTime starts or zeroes. Button
 * clicks are routed by the status read at click time, either opening the payment or evaluation
 * screen directly or calling a listener registered through the setters with the row's adapter
 * position. When a countdown has no time left, the time-finish listener is called with no row
 * information.
 */
package com.dratato.stampbusiness.adapter;

import android.os.Bundle;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.OrderListModel;
import com.dratato.stampbusiness.mvp.model.ProductModel;
import com.dratato.stampbusiness.mvp.view.activity.EvaluateActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {

    private MyOrderListAdapter_Item mAdapter;
    private OnCancelOrderClick mOnCancelOrderClick;
    private OnConfirmOrderClick mOnConfirmOrderClick;
    private OnRemindDeliveryGoodsClick mOnRemindDeliveryGoodsClick;
    private OnPayTailClick mOnPayTailClick;
    /**
     * Called from refreshTime each time a countdown is given zero or negative time, which can
     * happen on every bind and every attach of an expired row.
     */
    private OnTimeFinishClick mOnTimeFinishClick;
    /**
     * Adapter-wide, not per row: it points at the countdown of the most recently bound or attached
     * row with status 0, so it must be assigned immediately before each refreshTime call.
     */
    private CountdownView mCvCountdownView;

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, int position);
    }

    public interface OnConfirmOrderClick {
        void onConfirmOrderClick(View view, int position);
    }

    public interface OnRemindDeliveryGoodsClick {
        void onRemindDeliveryGoodsClick(View view, int position);
    }

    public interface OnPayTailClick {
        void onPayTailClick(View view, int position);
    }

    /**
     * No position is passed, so the receiver cannot tell which row's payment time ran out.
     */
    public interface OnTimeFinishClick {
        void onTimeFinishClick();
    }


    /**
     * Every row, whatever its status, inflates the same item_myorder layout; the status switch
     * only toggles parts of it.
     */
    public MyOrderListAdapter(List<OrderListModel> data) {
        super(R.layout.item_myorder, data);
    }

    /**
     * The header always reads product index 0, so each order needs at least one product. mPrice is
     * first set from that product, and every status except 0 later overwrites it.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListModel item) {

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),
                item.getProduct().get(0).getP_photo());
        helper.setText(R.id.mTitle, item.getProduct().get(0).getP_title());

        helper.setText(R.id.mYear, item.getProduct().get(0).getYear());
        helper.setText(R.id.mNum, "x" + item.getProduct().get(0).getP_number());
        helper.setText(R.id.mPrice, Common.getPrice(item.getProduct().get(0).getPrice()));
        helper.setText(R.id.mOrderNumber, "订单编号：" + item.getOrder_number());

        //竞拍尾款
        helper.getView(R.id.btn_Auction).setVisibility(View.GONE);

        // Holders are recycled, so each case sets the visibility of the views it relies on. A
        // status outside 0 to 6 matches no case and keeps the texts and visibility from the
        // holder's earlier binding.
        switch (item.getStatus()) {
            case 0://待支付
                helper.setText(R.id.mStatus, "待支付");
                helper.setText(R.id.mPriceTip, "");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                helper.getView(R.id.mRemainTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.mTime).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);

                helper.setText(R.id.btn_Left, "付款剩余时间：");

                // Stores the order on the countdown view itself, so the view carries the row it
                // was bound for.
                helper.setTag(R.id.mRemainTime,item);
                mCvCountdownView = helper.getView(R.id.mRemainTime);
                // back_pay_time is in seconds and is scaled to milliseconds before the current
                // time is subtracted. For example, a deadline 120 seconds from now gives 120000 ms
                // of countdown; a deadline already past gives a negative value, which zeroes the
                // display.
                refreshTime(item.getBack_pay_time() * 1000L - System.currentTimeMillis());

                helper.setText(R.id.btn_Button, "立即付款");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 1://等待验货
                helper.setText(R.id.mPriceTip, "已付定金：");
                helper.setText(R.id.mPrice, "¥" + item.getEar_moeny());
                helper.setText(R.id.mStatus, "等待验货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.getView(R.id.mNum).setVisibility(View.GONE);
                break;
            // Here the time area holds the tail amount in mTime instead of a countdown, and mPrice
            // shows the deposit already paid.
            case 2://待付尾款
                helper.setText(R.id.mStatus, "待付尾款");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.setText(R.id.btn_LeftButton, "取消订单");
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                helper.getView(R.id.mRemainTime).setVisibility(View.GONE);
                helper.getView(R.id.mTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);

                helper.setText(R.id.mPriceTip, "已付定金：");
                helper.setText(R.id.mPrice, "¥" + item.getEar_moeny());
                helper.setText(R.id.btn_Left, "支付尾款：");

                helper.setText(R.id.mTime, "¥" + item.getTail_moeny());
                helper.setText(R.id.btn_Button, "支付尾款");
                helper.getView(R.id.mNum).setVisibility(View.GONE);
                break;
            case 3://待发货
                helper.setText(R.id.mStatus, "待发货");
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);

                // Once a reminder has been sent (is_remind 1), the whole footer is hidden, so the
                // remind button cannot be pressed again for that order.
                if (item.getIs_remind() == 1) {
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);

                helper.setText(R.id.mPriceTip, "");
                // From status 3 on, the price shown is the order's own price rather than the first
                // product's formatted price.
                helper.setText(R.id.mPrice, "¥" + item.getPrice());
                helper.setText(R.id.btn_Button, "提醒发货");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 4://待收货
                helper.setText(R.id.mStatus, "待收货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.setText(R.id.btn_LeftButton, "查看物流");
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);

                helper.setText(R.id.mPriceTip, "");
                helper.setText(R.id.mPrice, "¥" + item.getPrice());
                helper.setText(R.id.btn_Button, "确认收货");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 5://待评价
                helper.setText(R.id.mStatus, "待评价");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);

                helper.setText(R.id.mPriceTip, "");
                helper.setText(R.id.mPrice, "¥" + item.getPrice());
                helper.setText(R.id.btn_Button, "评价");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            // With the footer hidden, statuses 1 and 6 show no action button, and the click
            // routing below has no case for them.
            case 6://已完成
                helper.setText(R.id.mStatus, "已完成");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.setText(R.id.mPriceTip, "");
                helper.setText(R.id.mPrice, "¥" + item.getPrice());

                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
        }


        // A new listener is set on every bind and captures this item, so a recycled holder always
        // acts on its current order. The left button only shows a toast, and only for statuses 2
        // and 4.
        helper.getView(R.id.btn_LeftButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (item.getStatus() == 2) {
                    ToastUtil.showShort("取消订单");
                } else if (item.getStatus() == 4) {
                    //物流
                    ToastUtil.showShort("查看物流");
                }
            }
        });

        // The status is read again at click time, not at bind time, so the current value of the
        // captured item decides the action.
        helper.getView(R.id.btn_Button).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                switch (item.getStatus()) {
                    case 0:
                        // The deadline goes to the payment screen in seconds, unscaled, along with
                        // the order number and total price.
                        Bundle bundle = new Bundle();
                        bundle.putString("number", item.getOrder_number());
                        bundle.putString("priceValue", item.getTotal_price());
                        bundle.putLong("time", item.getBack_pay_time());
                        bundle.putString("payType", "myorder");
                        Common.openActivity(mContext, PaymentActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
                        break;
                    case 2:
                        if (mOnPayTailClick != null) {
                            // The position is taken at click time; listeners that are not
                            // registered are skipped without any effect.
                            mOnPayTailClick.onPayTailClick(view, helper.getAdapterPosition());
                        }
                        break;
                    case 3:
                        if (mOnRemindDeliveryGoodsClick != null) {
                            mOnRemindDeliveryGoodsClick.onRemindDeliveryGoodsClick(view, helper.getAdapterPosition());
                        }
                        break;
                    case 4:
                        if (mOnConfirmOrderClick != null) {
                            mOnConfirmOrderClick.onConfirmOrderClick(view, helper.getAdapterPosition());
                        }
                        break;
                    case 5:
                        // The bundle variable is declared in case 0, but all cases share one
                        // scope, so it is just assigned again here.
                        bundle = new Bundle();
                        bundle.putSerializable("item",item);
                        Common.openActivity(mContext, EvaluateActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
                        break;
                }

            }
        });

    }

    /**
     * Stores the listener only; convert never calls it.
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    public void setOnConfirmOrderClick(OnConfirmOrderClick onConfirmOrderClick) {
        mOnConfirmOrderClick = onConfirmOrderClick;
    }

    public void setOnRemindDeliveryGoodsClick(OnRemindDeliveryGoodsClick onRemindDeliveryGoodsClick) {
        mOnRemindDeliveryGoodsClick = onRemindDeliveryGoodsClick;
    }

    public void setOnPayTailClick(OnPayTailClick onPayTailClick) {
        mOnPayTailClick = onPayTailClick;
    }

    /**
     * Registered listener is triggered by refreshTime, including during convert, so it should be
     * set before data is shown if the first expiry matters.
     */
    public void setOnTimeFinishClick(OnTimeFinishClick onTimeFinishClick) {
        mOnTimeFinishClick = onTimeFinishClick;
    }

    //这个是显示在视线范围内
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Restarts the countdown that detaching stopped, recomputing from the current time so the
        // time spent off screen is counted. The position is read from the holder because the
        // attach callback carries no item.
        int position = holder.getAdapterPosition();
        // Holders with no position, positions past the end and rows not awaiting payment are skipped.
        if ( position >= 0 && position < getData().size() && getData().get(position).getStatus() == 0){
            mCvCountdownView = holder.getView(R.id.mRemainTime);
            refreshTime(getData().get(position).getBack_pay_time() * 1000L - System.currentTimeMillis());
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        //移出视线时停止倒计时
        if (holder.getView(R.id.mRemainTime) != null){
            // Stops the countdown of any detached row, whatever its status, since all rows share
            // the layout containing mRemainTime.
            CountdownView countdownView = holder.getView(R.id.mRemainTime);
            countdownView.stop();
        }
    }

    /**
     * Acts on whichever view mCvCountdownView holds, not on a view passed in; callers must point
     * the field at the right row first.
     */
    public void refreshTime(long currentTime){
        // Takes a remaining duration in milliseconds. A positive value such as 90000 starts a
        // 90-second countdown; zero or less falls to the else branch.
        if (currentTime > 0 && mCvCountdownView != null) {
            mCvCountdownView.start(currentTime);
        } else {
            // With no countdown view assigned, nothing is stopped and the finish listener is not
            // called, whatever the time.
            if (mCvCountdownView != null){
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                // Runs on every expired bind or attach, so the same order can trigger this
                // listener more than once.
                if (mOnTimeFinishClick != null) {
                    mOnTimeFinishClick.onTimeFinishClick();
                }
            }
        }
    }

}
