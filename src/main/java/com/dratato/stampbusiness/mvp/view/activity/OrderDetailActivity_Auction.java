/*
 * Shows one buyer's auction order, fetched from "Auction/order_shows" using the "oid" intent
 * extra, and offers a single action button whose job depends on the order state. In state 2 it
 * opens PaymentActivity with values from the pay_order JSON, in state 3 it asks the server to
 * remind the seller to ship, and in state 4 it confirms receipt. Every server reply comes back
 * through showResult, which replaces detailModel and redraws via initData. A successful remind or
 * receipt sets the shared "refreshingmyorderlist_auction" preference to "true" and reloads the
 * order. EventBus registration lasts from initBundleData to onDestroy, so a "pay" event closes the
 * screen after payment.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AuctionCollectionDetailModel;
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的拍卖（买家） 订单详情；opened from AuctionCollectionFragment and _Finish with "oid".
 */
public class OrderDetailActivity_Auction extends BaseActivity implements IBaseView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mLayout_Background)
    FrameLayout mLayoutBackground;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mStatusDesc)
    TextView mStatusDesc;
    @BindView(R.id.mLayout_Image)
    LinearLayout mLayoutImage;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mContact)
    TextView mContact;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mPrice_Logistics)
    TextView mPriceLogistics;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mTatalPrice)
    TextView mTatalPrice;
    @BindView(R.id.btn_Button)
    TextView btn_Button;
    @BindView(R.id.buttom_left_layout)
    LinearLayout buttom_left_layout;
    @BindView(R.id.payment_deadline_text)
    TextView payment_deadline_text;
    @BindView(R.id.time_price_txt)
    TextView time_price_txt;

    /**
     * Stays empty unless the intent carries a non-empty "oid"; onResume checks it so no request is
     * sent without an id.
     */
    private String oid = "";
    /**
     * Starts as a default model, so a click before the first reply sees default values; each
     * successful order_shows reply replaces it whole.
     */
    private AuctionCollectionDetailModel detailModel = new AuctionCollectionDetailModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail_auction;
    }

    @Override
    protected void init() {
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(actionbar, false).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init();
    }

    @Override
    protected void initBundleData() {
        // Paired with unregister in onDestroy; the "pay" event is only received while registered.
        EventBus.getDefault().register(this);
        // Without an oid no request is made and the views keep their layout defaults.
        if (!Common.empty(getIntent().getStringExtra("oid"))) {
            oid = getIntent().getStringExtra("oid");
            orderShows();
        }
    }

    private void orderShows() {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        // The reply arrives in showResult with this path as requestPath.
        new HttpsPresenter(this, this).request(map, "Auction/order_shows");
    }

    private void initData() {
        // Both are hidden first, so states that offer no action leave neither visible after a
        // reload. Those states are 5 to 8, and 3 once is_remind is 1.
        buttom_left_layout.setVisibility(View.GONE);
        btn_Button.setVisibility(View.GONE);
        if (detailModel.getOrderState() == 2) {
            mStatus.setText("待付款");
            mStatusDesc.setText("请在付款截止时间前完成支付");
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("立即支付");
            // The deadline comes with the payment order, in seconds.
            if (!Common.empty(detailModel.getPay_order())) {
                JSONObject orderObject = JSON.parseObject(detailModel.getPay_order());
                if (orderObject.containsKey("back_pay_time")) {
                    buttom_left_layout.setVisibility(View.VISIBLE);
                    payment_deadline_text.setText("付款截止：");
                    // Scaled from seconds to milliseconds, the same as create_time below; for
                    // example, 90 becomes 90000.
                    time_price_txt.setText(TimeUtil.longToString(orderObject.getLongValue("back_pay_time") * 1000L, "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (detailModel.getOrderState() == 3) {
            mStatus.setText("待发货");
            mStatusDesc.setText("完成付款后将在3-5个工作日发货，感谢您的支持");
            // The remind button appears only while is_remind is not 1.
            if (detailModel.getIs_remind() != 1) {
                btn_Button.setVisibility(View.VISIBLE);
                btn_Button.setText("提醒发货");
            }
        } else if (detailModel.getOrderState() == 4) {
            mStatus.setText("待收货");
            mStatusDesc.setText("商品已发出，请保持手机畅通");
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("确认收货");
        } else if (detailModel.getOrderState() == 5) {
            mStatus.setText("已完成");
            mStatusDesc.setText("交易成功");
        } else if (detailModel.getOrderState() == 6) {
            mStatus.setText("已结束");
            mStatusDesc.setText("");
        } else if (detailModel.getOrderState() == 7) {
            mStatus.setText("已退款");
            mStatusDesc.setText("");
        } else if (detailModel.getOrderState() == 8) {
            mStatus.setText("未支付尾款");
            mStatusDesc.setText("");
        }
        mOrderNumber.setText("订单编号：" + detailModel.getNumber());
        // create_time arrives in seconds and is multiplied by 1000 before formatting.
        mOrderTime.setText("创建时间：" + TimeUtil.longToString(detailModel.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        FrescoUtil.display(mImage, detailModel.getCate_product_li_photo(), true);
        mTitle.setText(detailModel.getCate_product_ex_title());
        mYear.setText(detailModel.getYear());
        mPrice.setText("¥" + detailModel.getPrice());
        // The total shows the item price alone; the freight shown below is not added to it.
        mTatalPrice.setText("¥" + detailModel.getPrice());
        mContact.setText(detailModel.getS_username());
        mPhone.setText(detailModel.getS_phone());
        // Joins the four address parts, with two spaces before the last one.
        mDetailAddress.setText(detailModel.getS_sf() + detailModel.getS_city() +
                detailModel.getS_town() + "  " + detailModel.getS_stree());
        mPriceLogistics.setText("¥" + detailModel.getFreight());
        // Payment codes 0 to 5 map to labels; any other code leaves the previous text in place.
        if (detailModel.getPayments() == 0) {
            mPayType.setText("未选择支付方式");
        } else if (detailModel.getPayments() == 1) {
            mPayType.setText("微信");
        } else if (detailModel.getPayments() == 2) {
            mPayType.setText("支付宝");
        } else if (detailModel.getPayments() == 3) {
            mPayType.setText("银行卡");
        } else if (detailModel.getPayments() == 4) {
            mPayType.setText("云闪付");
        } else if (detailModel.getPayments() == 5) {
            mPayType.setText("测试失败");
        }
    }

    @Override
    public void showResult(String resultCode, String resultData, String requestPath) {
        // Re-applies the same immersive bar setup as init() on every reply, whatever its code.
        ImmersionBar.with(this).titleBar(actionbar, false).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init();
        // Replies with any code other than "0" are ignored.
        if (resultCode.equals("0")) {
            if (requestPath.equals("Auction/order_shows")) {
                // An empty payload keeps the previous model and views.
                if (!Common.empty(resultData)) {
                    detailModel = JSON.parseObject(resultData, AuctionCollectionDetailModel.class);
                    initData();
                }
            } else if (requestPath.equals("Auction/order_remind")) {
                ToastUtil.showShort("提醒发货成功");
                // Sets the shared flag that onResume here reads, then reloads so the button
                // reflects the server's updated order.
                SPUtil.putString("refreshingmyorderlist_auction", "true");
                orderShows();
            } else if (requestPath.equals("Auction/receiving")) {
                ToastUtil.showShort("确认收货成功");
                SPUtil.putString("refreshingmyorderlist_auction", "true");
                orderShows();
            }
        }
    }

    @OnClick({R.id.back_inco, R.id.btn_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.btn_Button:
                // Uses the same state branches as initData, so the action matches the label the
                // user saw.
                if (detailModel.getOrderState() == 2) {
                    //待付款
                    if (!Common.empty(detailModel.getPay_order())) {
                        Bundle bundle = new Bundle();
                        JSONObject orderObject = JSON.parseObject(detailModel.getPay_order());
                        if (orderObject.containsKey("number")) {
                            bundle.putString("number", orderObject.getString("number"));
                        }
                        if (orderObject.containsKey("api_moeny")) {
                            bundle.putString("priceValue", orderObject.getString("api_moeny"));
                        }
                        if (orderObject.containsKey("back_pay_time")) {
                            // Passed on in seconds, unscaled, unlike the deadline shown on screen.
                            bundle.putLong("time", orderObject.getLongValue("back_pay_time"));
                        }
                        // Tells PaymentActivity which screen started the payment.
                        bundle.putString("payType", "orderdetail_auction");
                        Common.openActivity(mContext, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                } else if (detailModel.getOrderState() == 3) {
                    //提醒发货
                    Map<String, String> map = new HashMap<>();
                    // Sends the model's id, not the "oid" extra.
                    map.put("oid", detailModel.getId());
                    new HttpsPresenter(this, this).request(map, "Auction/order_remind");
                } else if (detailModel.getOrderState() == 4) {
                    //确认收货
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    new HttpsPresenter(this, this).request(map, "Auction/receiving");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This screen reads the flag without resetting it, so each resume while it is "true" and
        // an oid is present reloads the order.
        if (SPUtil.getString("refreshingmyorderlist_auction", "false").equals("true") && !Common.empty(oid)) {
            orderShows();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initBundleData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付完成后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent messageEvent) {
        // Runs on an EventBus background thread because of ASYNC; events of any other type are
        // ignored.
        if (messageEvent.getType().equals("pay")) {
            finish();
        }
    }
}
