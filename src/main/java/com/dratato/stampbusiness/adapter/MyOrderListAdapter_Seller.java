/*
 * Renders a seller's order rows into the item_myorder layout for two kinds of order, chosen once
 * per adapter by typeof. Plain orders read the p_-prefixed product fields and the order number;
 * any other typeof reads the auction catalogue fields and number. convert first fills the product
 * block for the chosen kind, then switches on the order state (1 to 5) to set the status text,
 * price and footer, and finally binds the ship button. That button forwards a click to the one
 * registered OnConfirmDeliverGoodsClick with the row's current position, but only while the order
 * is in state 3.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.OrderListModel_Seller;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

public class MyOrderListAdapter_Seller extends BaseQuickAdapter<OrderListModel_Seller, BaseViewHolder> {

    private MyOrderListAdapter_Item mAdapter;
    /**
     * Selects the binding path for every row. The constructor always overwrites this default, and
     * any value other than 1 is treated as the auction kind, both in convert and in the click
     * handler.
     */
    private int typeof = 1;//1订单list     2拍卖pai

    /**
     * Every element must be an OrderListModel_Seller; the raw List type means the compiler does
     * not check this, and a wrong element fails only when its row is bound.
     */
    public MyOrderListAdapter_Seller(List data, int _typeof) {
        super(R.layout.item_myorder, data);
        this.typeof = _typeof;

    }

    /**
     * Called for each row as it is bound, including rows recycled from other orders, so each view
     * a branch toggles has to be set explicitly there or it keeps the previous order's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListModel_Seller item) {

        // Plain order: photo, title, quantity and order number come from the p_ fields, and the
        // auction badge is hidden.
        if (typeof == 1) {
            helper.getView(R.id.btn_Auction).setVisibility(View.GONE);//设置拍卖专题图标隐藏
            FrescoUtil.display(helper.getView(R.id.mImage), item.getP_photo());
            helper.setText(R.id.mTitle, item.getP_title());
            // Both kinds share this year rule: the year view is hidden when Common.empty reports
            // the value empty and is shown with the value otherwise, so a recycled row never shows
            // a stale year.
            if (Common.empty(item.getP_year())) {
                helper.getView(R.id.mYear).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mYear).setVisibility(View.VISIBLE);
                helper.setText(R.id.mYear, item.getP_year());
            }

            // A p_number of 3 reads as "x3".
            helper.setText(R.id.mNum, "x" + item.getP_number());
            helper.setText(R.id.mOrderNumber, "订单编号：" +item.getOrder_number());
        } else {
            helper.getView(R.id.btn_Auction).setVisibility(View.VISIBLE);//设置拍卖专题图标显示
            FrescoUtil.display(helper.getView(R.id.mImage), item.getCate_product_li_photo());
            helper.setText(R.id.mTitle, item.getCate_product_ex_title());
            if (Common.empty(item.getP_year())) {
                helper.getView(R.id.mYear).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mYear).setVisibility(View.VISIBLE);
                helper.setText(R.id.mYear, item.getP_year());
            }

            // An auction row always counts as a single lot, so the quantity is fixed rather than
            // read from the item.
            helper.setText(R.id.mNum, "x1");
            helper.setText(R.id.mOrderNumber, "订单编号：" +item.getNumber());
        }


        //订单状态1=已付定金 待验货 2=待付尾款 3=待发货 4=待收货 5=已完成

        switch (item.getOrderState()) {
            // State 1 hides the whole footer, the right-hand tip and the quantity, and clears the
            // price, so only the deposit label and the waiting-for-inspection status remain;
            // typeof does not change this state.
            case 1://已付定金  待验货
                helper.setText(R.id.mPriceTip, "已付定金");
                helper.setText(R.id.mPrice, "");
                helper.setText(R.id.mStatus, "等待验货");
                helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                helper.getView(R.id.mNum).setVisibility(View.GONE);//隐藏加几操作
                //待验货不显示右上角数量

                break;
            // State 2 shows the footer with its time row but no ship button. Plain orders only say
            // the buyer owes the balance and leave price and time empty, while auctions show the
            // hammer price, a cancel button and the payment deadline.
            case 2://待付尾款
                if (typeof == 1) {
                    helper.setText(R.id.mStatus, "待付尾款");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);//无取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.GONE);//无付款按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "已付定金");
                    helper.setText(R.id.mPrice, "");
                    helper.setText(R.id.btn_Left, "等待买家支付尾款：");
                    helper.setText(R.id.mTime, "");
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.mStatus, "待付款");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);//显示尾部操作栏
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.VISIBLE);//显示拍卖取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.GONE);//无付款按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);//显示付款截止时间
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);//隐藏提示
                    helper.setText(R.id.mPriceTip, "成交价：");
                    helper.setText(R.id.mPrice, "¥" + item.getPrice());
                    helper.setText(R.id.btn_Left, "付款截止时间：");
                    // Tail time is in seconds and is scaled to milliseconds before formatting, so
                    // 60 becomes 60000; the 1000L operand makes the multiplication run in long
                    // arithmetic.
                    helper.setText(R.id.mTime, TimeUtil.longToString(item.getTail_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.GONE);
                }
                break;
            // State 3 is the only state that shows the ship button, labelled as confirm-shipping,
            // which matches the click handler acting only here. The two kinds differ only in the
            // price field and its label.
            case 3://待发货
                if (typeof == 1) {
                    helper.setText(R.id.mStatus, "待发货");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);//无取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);//显示发货按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "");
                    helper.setText(R.id.mPrice, "¥" + item.getP_price());
                    helper.setText(R.id.btn_Button, "确认发货");
                    helper.setText(R.id.btn_Left, "买家已付款，请在3-5个工作日发货");
                    helper.setText(R.id.mTime, "");
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);

                } else {
                    helper.setText(R.id.mStatus, "待发货");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);//无取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);//显示发货按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "成交价：");
                    helper.setText(R.id.mPrice, "¥" + item.getPrice());
                    helper.setText(R.id.btn_Button, "确认发货");
                    helper.setText(R.id.btn_Left, "买家已付款，请在3-5个工作日发货");
                    helper.setText(R.id.mTime, "");
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                }

                break;
            case 4://待收货
                // State 4 hides the time row and both buttons, and puts the waiting-for-receipt
                // notice in the right-hand tip instead.
                if (typeof == 1) {
                    helper.setText(R.id.mStatus, "待收货");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);//无取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.GONE);//无发货按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "");
                    helper.setText(R.id.mPrice, "¥" + item.getP_price());
                    helper.getView(R.id.mRightTip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mRightTip, "买家确认收货");
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.mStatus, "待收货");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_LeftButton).setVisibility(View.GONE);//无取消按钮
                    helper.getView(R.id.btn_Button).setVisibility(View.GONE);//无发货按钮
                    helper.getView(R.id.mLayout_Time).setVisibility(View.GONE);
                    helper.getView(R.id.mAuctionTip).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "成交价：");
                    helper.setText(R.id.mPrice, "¥" + item.getPrice());
                    helper.getView(R.id.mRightTip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mRightTip, "等待买家确认收货");
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                }
                break;
            // State 5 hides the footer and the tip but keeps the price and the quantity visible.
            case 5://已完成
                if (typeof == 1) {
                    helper.setText(R.id.mStatus, "已完成");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);

                    helper.setText(R.id.mPriceTip, "");
                    helper.setText(R.id.mPrice, "¥" + item.getP_price());
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.mStatus, "已完成");
                    helper.getView(R.id.mLayout_Footer).setVisibility(View.GONE);
                    helper.setText(R.id.mPriceTip, "成交价：");
                    helper.setText(R.id.mPrice, "¥" + item.getPrice());
                    helper.getView(R.id.mRightTip).setVisibility(View.GONE);
                    helper.getView(R.id.mNum).setVisibility(View.VISIBLE);
                }



                break;
            // A state outside 1 to 5 sets none of the status, price or footer views.
            default:
                break;
        }


        // A fresh listener is attached on every bind so that it captures this row's item and
        // holder; typeof and the order state are read when the tap happens.
        helper.getView(R.id.btn_Button).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //发货
                if (typeof == 1) {
                    // Plain orders and auction rows both act only in state 3. In any
                    // other state the click does nothing.
                    if (item.getOrderState() == 3) {
                        ToastUtil.showShort("确认发货");
                        if (mOnConfirmDeliverGoodsClick != null) {
                            // The position is read at click time, not at bind time, so it still
                            // matches after rows above are inserted or removed. Without a
                            // registered listener the click only shows the toast.
                            mOnConfirmDeliverGoodsClick.onConfirmDeliverGoodsClick(view, helper.getAdapterPosition());
                        }
                    }
                } else {

                    if (item.getOrderState() == 3) {
                        ToastUtil.showShort("确认发货");
                        if (mOnConfirmDeliverGoodsClick != null) {
                            mOnConfirmDeliverGoodsClick.onConfirmDeliverGoodsClick(view, helper.getAdapterPosition());
                        }
                    }

                }

            }
        });

    }

    /**
     * One callback is shared by every row. It stays null until setOnConfirmDeliverGoodsClick is
     * called, and the click handler checks for that.
     */
    private OnConfirmDeliverGoodsClick mOnConfirmDeliverGoodsClick;

    public void setOnConfirmDeliverGoodsClick(OnConfirmDeliverGoodsClick onConfirmDeliverGoodsClick) {
        mOnConfirmDeliverGoodsClick = onConfirmDeliverGoodsClick;
    }

    /**
     * Receives the clicked view and the row's adapter position; the receiver looks up the order
     * itself.
     */
    public interface OnConfirmDeliverGoodsClick {
        void onConfirmDeliverGoodsClick(View view, int position);
    }
}
