/*
 * Binds each points-exchange order in the list to an item_myorder row: the first product's photo,
 * title, year, quantity and a cash and/or points price, then a status label, footer buttons and a
 * time area chosen by the order's status code. Unpaid rows (status 0) run a pay-by countdown:
 * convert and onViewAttachedToWindow point the shared countdown field at that row's view and pass
 * the remaining milliseconds to refreshTime, and onViewDetachedFromWindow stops the view's
 * countdown. The right footer button either opens the payment or evaluation screen itself or hands
 * the click and adapter position to a listener registered through its setter.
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
import com.dratato.stampbusiness.mvp.view.activity.EvaluateActivity_Integral;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的订单 积分兑换列表适配器
 */
public class MyOrderListAdapter_Integral extends BaseQuickAdapter<OrderListModel,BaseViewHolder> {
    /**
     * Holds the countdown of the most recently bound or attached unpaid row; refreshTime always acts on this
     * view, not on a view passed in.
     */
    private CountdownView mCvCountdownView;
    private OnCancelOrderClick mOnCancelOrderClick;
    private OnConfirmOrderClick mOnConfirmOrderClick;
    private OnRemindDeliveryGoodsClick mOnRemindDeliveryGoodsClick;
    private OnPayTailClick mOnPayTailClick;
    private OnTimeFinishClick mOnTimeFinishClick;
    private MyOrderListAdapter_Item mAdapter;

    /**
     * Every row inflates item_myorder, and the given list becomes the adapter's data that getData
     * reads later.
     */
    public MyOrderListAdapter_Integral(List<OrderListModel> data) {
        super(R.layout.item_myorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModel item) {
        // Only the first product of an order is shown, so every order must carry at least one
        // product, or get(0) throws IndexOutOfBoundsException.
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getProduct().get(0).getP_photo());
        helper.setText(R.id.mTitle,item.getProduct().get(0).getP_title());
        helper.setText(R.id.mYear,item.getProduct().get(0).getYear());
        helper.setText(R.id.mNum,"x"+ item.getProduct().get(0).getP_number());
        // Price text has three forms: no points gives "¥" plus price; points without a price gives
        // points plus "积分"; both give, for price "10" and points "200", "¥10+200积分".
        if(Common.empty(item.getProduct().get(0).getInteg_moeny())){
            helper.setText(R.id.mPrice,"¥"+item.getProduct().get(0).getP_price());
        } else{
            if(Common.empty(item.getProduct().get(0).getP_price())){
                helper.setText(R.id.mPrice,item.getProduct().get(0).getInteg_moeny()+"积分");
            } else {
                helper.setText(R.id.mPrice,"¥"+item.getProduct().get(0).getP_price()+"+"+item.getProduct().get(0).getInteg_moeny()+"积分");
            }
        }
        helper.setText(R.id.mOrderNumber,"订单编号：" + item.getOrder_number());
        //非竞拍环节隐藏
        helper.getView(R.id.btn_Auction).setVisibility(View.GONE);
        // Each case sets the visibility of the views it uses because holders are recycled between
        // rows. Codes outside 0 to 6 match no case and keep whatever the previous row left.
        switch (item.getStatus()) {
            case 0:   //待支付
                helper.setText(R.id.mStatus,"待支付");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);

                //显示倒计时
                helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                helper.getView(R.id.mRemainTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.mTime).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                helper.setText(R.id.btn_Left,"付款剩余时间：");
                helper.setTag(R.id.mRemainTime,item);
                // The deadline is taken as seconds and scaled to milliseconds to match
                // currentTimeMillis. With a deadline 90,000 ms ahead the countdown starts at 90 s;
                // with one already passed, refreshTime zeroes the view and fires the time-finish
                // listener.
                mCvCountdownView = helper.getView(R.id.mRemainTime);
                refreshTime(item.getBack_pay_time()*1000L -System.currentTimeMillis());

                helper.setText(R.id.btn_Button,"立即付款");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 1: //等待验货
                helper.setText(R.id.mStatus,"等待验货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.getView(R.id.mNum).setVisibility(View.GONE);
                break;
            case 2: //待付尾款
                helper.setText(R.id.mStatus,"待付尾款");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.setText(R.id.btn_LeftButton,"取消订单");
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                //显示尾款
                helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                helper.getView(R.id.mRemainTime).setVisibility(View.GONE);
                helper.getView(R.id.mTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                helper.setText(R.id.btn_Left,"支付尾款：");
                helper.setText(R.id.mTime,"¥"+item.getTail_moeny());
                helper.setText(R.id.btn_Button,"支付尾款");
                helper.getView(R.id.mNum).setVisibility(View.GONE);
                break;
            case 3: //待发货
                helper.setText(R.id.mStatus,"待发货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 4: //待收货
                helper.setText(R.id.mStatus,"待收货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.setText(R.id.btn_LeftButton,"查看物流");
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
                //非尾款、竞拍隐藏倒计时
                helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                helper.setText(R.id.btn_Button,"确认收货");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 5: //待评价
                helper.setText(R.id.mStatus,"待评价");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);
                helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);

                helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                helper.setText(R.id.btn_Button,"评价");
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
            case 6: //已完成
                helper.setText(R.id.mStatus,"已完成");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                break;
        }
        //底部左按钮点击
        helper.getView(R.id.btn_LeftButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            if(item.getStatus() ==  2){
                ToastUtil.showShort("取消订单");
            } else if(item.getStatus() ==  4){
                ToastUtil.showShort("查看物流");
            }
            }
        });
        //底部右按钮点击
        helper.getView(R.id.btn_Button).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The status is read when the button is clicked, from the item captured at bind
                // time. Statuses 1, 6 and unknown codes do nothing.
                switch (item.getStatus()) {
                    case 0: //待付款 立即付款
                        // The deadline goes to PaymentActivity in its raw seconds, unlike the
                        // millisecond value used for the countdown.
                        Bundle bundle = new Bundle();
                        bundle.putString("number",item.getOrder_number());
                        bundle.putString("priceValue",item.getTotal_price());
                        bundle.putLong("time",item.getBack_pay_time());
                        bundle.putString("payType", "myorder_integral");
                        Common.openActivity(mContext, PaymentActivity.class,bundle, R.anim.push_right_in,R.anim.push_left_out);
                        break;
                    case 2: //待付尾款 支付尾款
                        if(mOnPayTailClick != null){
                            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
                            // row is being removed, so listeners should check the position before
                            // using it.
                            mOnPayTailClick.onPayTailClick(v,helper.getAdapterPosition());
                        }
                        break;
                    case 3: //待发货 提醒发货
                        if(mOnRemindDeliveryGoodsClick != null){
                            mOnRemindDeliveryGoodsClick.onRemindDeliveryGoodsClick(v,helper.getAdapterPosition());
                        }
                        break;
                    // Status 4 (awaiting receipt) forwards to the confirm listener; with no
                    // listener set, the click is ignored.
                    case 4:
                        if(mOnConfirmOrderClick != null){
                            mOnConfirmOrderClick.onConfirmOrderClick(v,helper.getAdapterPosition());
                        }
                        break;
                    case 5: //待评价 评价
                        // This reuses the bundle variable declared in case 0, since all cases
                        // share one switch scope.
                        bundle = new Bundle();
                        // The whole order model is passed, so OrderListModel must be Serializable
                        // for putSerializable to accept it.
                        bundle.putSerializable("item",item);
                        Common.openActivity(mContext, EvaluateActivity_Integral.class,bundle, R.anim.push_right_in,R.anim.push_left_out);
                        break;
                }
            }
        });
    }
    /**
     * 取消订单
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        // Each setter keeps one listener and replaces any earlier one; passing null disables it,
        // because every call site checks for null.
        this.mOnCancelOrderClick = onCancelOrderClick;
    }
    public interface OnCancelOrderClick {
        void onCancelOrderClick(View v, int position);
    }
    /**
     * 确认订单
     */
    public void setOnConfirmOrderClick(OnConfirmOrderClick onConfirmOrderClick) {
        this.mOnConfirmOrderClick = onConfirmOrderClick;
    }
    public interface OnConfirmOrderClick {
        void onConfirmOrderClick(View v, int position);
    }
    /**
     * 催发货
     */
    public void setOnRemindDeliveryGoodsClick(OnRemindDeliveryGoodsClick onRemindDeliveryGoodsClick) {
        this.mOnRemindDeliveryGoodsClick = onRemindDeliveryGoodsClick;
    }
    public interface OnRemindDeliveryGoodsClick {
        void onRemindDeliveryGoodsClick(View v, int position);
    }
    /**
     * 支付尾款
     */
    public void setOnPayTailClick(OnPayTailClick onPayTailClick) {
        this.mOnPayTailClick = onPayTailClick;
    }
    public interface OnPayTailClick {
        void onPayTailClick(View v, int position);
    }
    /**
     * 倒计时完成
     */
    public void setOnTimeFinishClick(OnTimeFinishClick onTimeFinishClick) {
        // refreshTime calls this listener when the time left is zero or less and a countdown view
        // is set.
        this.mOnTimeFinishClick = onTimeFinishClick;
    }
    public interface OnTimeFinishClick {
        void onTimeFinishClick();
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // On reattach the remaining time is recomputed from the clock, so a countdown stopped on
        // detach restarts at the correct value. The bounds check skips holders whose position is
        // -1 or past the data after a change.
        int position = holder.getAdapterPosition();
        if(position >= 0 && getData().size() > position){
            OrderListModel item = getData().get(position);
            if(item.getStatus() == 0){
                mCvCountdownView = holder.getView(R.id.mRemainTime);
                refreshTime(item.getBack_pay_time()*1000L - System.currentTimeMillis());
            }
        }
    }
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Every detached row has its countdown stopped, whatever its status, so hidden timers stop
        // ticking while off screen.
        if((CountdownView)holder.getView(R.id.mRemainTime) != null){
            ((CountdownView)holder.getView(R.id.mRemainTime)).stop();

        }
    }
    public void refreshTime(long time) {
        // A positive time starts the countdown with that many milliseconds; zero or less stops it,
        // shows all zeros and notifies. Until an unpaid row has been bound, the field is null and
        // nothing happens.
        if (time > 0) {
            if(mCvCountdownView != null){
                mCvCountdownView.start(time);
            }
        } else {
            if(mCvCountdownView != null){
                //倒计时结束
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                if(mOnTimeFinishClick != null){
                    mOnTimeFinishClick.onTimeFinishClick();
                }
            }
        }
    }
}
