/*
 * Renders a user's auction records in auction_collection_item rows. Each row shows an image, the
 * title, the current price and the user's own bid, then an order-state block that sets the status
 * label, its color, a remarks line and an action bar, then a countdown to end_time. One button,
 * right_layout, serves states 2, 3 and 4. Its click either opens PaymentActivity with fields read
 * from the pay_order JSON or passes the row position to one of two listeners the host sets.
 * Countdowns run through refreshTime on the shared mCvCountdownView field, which convert and
 * onViewAttachedToWindow point at the row they handle. Detaching a row stops its timer.
 */
package com.dratato.stampbusiness.adapter;

import android.os.Bundle;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AuctionProductModel;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AuctionUnderwayAdapter extends BaseQuickAdapter<AuctionProductModel, BaseViewHolder> {
    /**
     * Both listeners are optional. While one is null, clicks in its state (4 for this one, 3 for
     * the next) do nothing.
     */
    private OnConfirmOrderClick mOnConfirmOrderClick;
    private OnRemindDeliveryGoodsClick mOnRemindDeliveryGoodsClick;
    /**
     * "0", the default, gives each row a running countdown. Any other value set through setType
     * shows the ended tip and hides the timer.
     */
    private String typeOf = "0";
    /**
     * refreshTime acts on whichever CountdownView this holds. convert leaves it pointing at the
     * row bound most recently.
     */
    private CountdownView mCvCountdownView;

    public AuctionUnderwayAdapter(List<AuctionProductModel> data) {
        super(R.layout.auction_collection_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuctionProductModel bean) {

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.cate_product_li_photo), bean.getCate_product_li_photo(), true);
        //标题
        helper.setText(R.id.commdity_name, bean.getCate_product_ex_title());
        //当前价
        helper.setText(R.id.moenys_text, mContext.getResources().getString(R.string.money_text) + bean.getMoenys());
        //我出价的
        helper.setText(R.id.my_price_text, mContext.getResources().getString(R.string.money_text) + bean.getMy_price());

        // States 0 and 1 render the same way: a tab_select "view_details" label, no remarks and no
        // action bar. Each branch sets the visibility of auction_decript and buttom_layout itself
        // because holders are recycled. A state outside 0 to 8 sets none of them and keeps
        // whatever the holder showed before.
        if (bean.getOrderState() == 0) {
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.tab_select));
            helper.getView(R.id.auction_decript).setVisibility(View.GONE);
            helper.setText(R.id.auction_type, mContext.getResources().getString(R.string.view_details));
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 1) {
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.tab_select));
            helper.getView(R.id.auction_decript).setVisibility(View.GONE);
            helper.setText(R.id.auction_type, mContext.getResources().getString(R.string.view_details));
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 2) {
            //待付款
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.tab_select));
            helper.getView(R.id.auction_decript).setVisibility(View.VISIBLE);
            helper.setText(R.id.auction_decript, bean.getRemarks());
            helper.setText(R.id.auction_type, "待付款");
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.right_layout, "立即支付");
            helper.getView(R.id.buttom_left_layout).setVisibility(View.VISIBLE);
            // pay_tail_time is in seconds. The long literal makes the product a long in
            // milliseconds, so a value such as 1,700,000,000 becomes 1,700,000,000,000 without int
            // overflow before it is formatted.
            helper.setText(R.id.time_price_txt, TimeUtil.longToString(bean.getPay_tail_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        } else if (bean.getOrderState() == 3) {
            //待发货
            helper.getView(R.id.auction_decript).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.tab_select));
            helper.setText(R.id.auction_decript, bean.getRemarks());
            helper.setText(R.id.auction_type, "待发货");
            //按钮
            if (bean.getIs_remind() == 1) {
                helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.buttom_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.buttom_left_layout).setVisibility(View.GONE);
                helper.setText(R.id.right_layout, "提醒发货");
            }
        } else if (bean.getOrderState() == 4) {
            //待收货
            helper.getView(R.id.auction_decript).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.tab_select));
            helper.setText(R.id.auction_decript, bean.getRemarks());
            helper.setText(R.id.auction_type, "待收货");
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.right_layout, "确认收货");
            helper.getView(R.id.buttom_left_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 5) {
            //已完成
            helper.setText(R.id.auction_type, "已完成");
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.gray));
            helper.getView(R.id.auction_decript).setVisibility(View.GONE);
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 6) {
            //已结束
            helper.setText(R.id.auction_type, "已结束");
            helper.getView(R.id.auction_decript).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.gray));
            helper.setText(R.id.auction_decript, bean.getRemarks());
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 7) {
            //已退款
            helper.setText(R.id.auction_type, "已退款");
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.gray));
            helper.getView(R.id.auction_decript).setVisibility(View.GONE);
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 8) {
            //未支付尾款
            helper.setText(R.id.auction_type, "未支付尾款");
            helper.setTextColor(R.id.auction_type, mContext.getResources().getColor(R.color.gray));
            helper.getView(R.id.auction_decript).setVisibility(View.VISIBLE);
            //按钮
            helper.getView(R.id.buttom_layout).setVisibility(View.GONE);
            helper.setText(R.id.auction_decript, bean.getRemarks());
        }
        //倒计时
        mCvCountdownView = helper.getView(R.id.mTime);
        // The shared field was just pointed at this row's timer, so refreshTime below starts the
        // right view. The bean is also stored as the tag of mTime.
        if (typeOf.equals("0")) {
            helper.setTag(R.id.mTime, bean);
            helper.setText(R.id.mTip, "距结束：");
            helper.getView(R.id.mTime).setVisibility(View.VISIBLE);
            //计算时间差
            long time = bean.getEnd_time() * 1000L - System.currentTimeMillis();
            // end_time is in seconds. If it lies 90 seconds ahead, time is about 90,000 ms and the
            // countdown runs. A past end gives a value of 0 or less, so the timer stops and shows
            // zeros.
            refreshTime(time);
        } else {
            // Here the field still points at this row's timer, but nothing is started. The view is
            // only hidden.
            helper.setText(R.id.mTip, "拍卖结束");
            helper.getView(R.id.mTime).setVisibility(View.GONE);
        }

        //设置支付
        helper.getView(R.id.right_layout).setOnClickListener(new NoDoubleClickListener() {


            // A new listener is built on every bind and captures this bean. The order state
            // checked here is read from that bean when the click happens.
            @Override
            public void onNoDoubleClick(View v) {
                if (bean.getOrderState() == 2) {
                    //未支付
                    if (!Common.empty(bean.getPay_order())) {
                        // Runs only when pay_order is non-empty. Each key is copied only if
                        // present and under a new name: api_moeny becomes priceValue and
                        // back_pay_time becomes time, so a missing key leaves that bundle entry
                        // absent.
                        Bundle bundle = new Bundle();
                        JSONObject clicks = JSON.parseObject(bean.getPay_order());
                        if (clicks.containsKey("number")) {
                            bundle.putString("number", clicks.getString("number"));
                        }
                        if (clicks.containsKey("api_moeny")) {
                            bundle.putString("priceValue", clicks.getString("api_moeny"));
                        }
                        if (clicks.containsKey("back_pay_time")) {
                            bundle.putLong("time", clicks.getLongValue("back_pay_time"));
                        }
                        // This fixed payType marks the payment as started from this list.
                        bundle.putString("payType", "auctioncollection");
                        Common.openActivity(mContext, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }

                } else if (bean.getOrderState() == 3) {
                    if (mOnRemindDeliveryGoodsClick != null) {
                        // The position is read at click time, so it reflects where the row is now.
                        // RecyclerView gives -1 while the row has no position.
                        mOnRemindDeliveryGoodsClick.onRemindDeliveryGoodsClick(v, helper.getAdapterPosition());
                    }
                } else if (bean.getOrderState() == 4) {
                    if (mOnConfirmOrderClick != null) {
                        mOnConfirmOrderClick.onConfirmOrderClick(v, helper.getAdapterPosition());
                    }
                }

            }
        });

    }

    /**
     * Only changes the field. Rows already bound keep their countdown or ended tip until convert
     * runs for them again.
     */
    public void setType(String type) {
        this.typeOf = type;
    }

    public interface OnConfirmOrderClick {
        void onConfirmOrderClick(View view, int position);
    }

    public void setOnConfirmOrderClick(OnConfirmOrderClick mOnConfirmOrderClick) {
        this.mOnConfirmOrderClick = mOnConfirmOrderClick;
    }

    public interface OnRemindDeliveryGoodsClick {
        void onRemindDeliveryGoodsClick(View view, int position);
    }

    public void setOnRemindDeliveryGoodsClick(OnRemindDeliveryGoodsClick mOnRemindDeliveryGoodsClick) {
        this.mOnRemindDeliveryGoodsClick = mOnRemindDeliveryGoodsClick;
    }

    /**
     * onViewDetachedFromWindow stops a timer, so this restarts it when the row returns. It uses a
     * fresh remainder, which counts the time the row spent off screen.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Skips holders with no position and positions at or beyond the end of the list.
        if (position >= 0 && getData().size() > position) {
            AuctionProductModel item = getData().get(position);
            //重新计算倒计时
            long time = item.getEnd_time() * 1000L - System.currentTimeMillis();
            // Points the shared field at the attaching row only for this refreshTime call, then
            // restores it so convert's last target is unchanged.
            CountdownView lastBound = mCvCountdownView;
            mCvCountdownView = holder.getView(R.id.mTime);
            refreshTime(time);
            mCvCountdownView = lastBound;
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stops off-screen rows from ticking. A later attach restarts them from a newly computed
        // remainder.
        CountdownView time = holder.getView(R.id.mTime);
        if (time != null) {
            time.stop();
        }
    }

    /**
     * Starts the current timer for allTime milliseconds when that is positive. For 0 or below,
     * such as -5000 for an ended auction, it stops the timer and shows all zeros. With a null
     * field nothing happens.
     */
    public void refreshTime(long allTime) {
        if (allTime > 0) {
            if (mCvCountdownView != null) {
                mCvCountdownView.start(allTime);
            }

        } else {
            if (mCvCountdownView != null) {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }

        }
    }

}
