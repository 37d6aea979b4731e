/*
 * Shows the seller-side detail screen of an auction order. initBundleData registers for EventBus
 * and, when an "oid" extra is present, asks HttpsPresenter for "Auction/order_shows". Every reply
 * comes back through showResult, which parses the order into detailModel and calls initData to
 * fill the layout. The single action button either opens PaymentActivity or sends a request chosen
 * by order state, and each successful action reply requests the order again so the screen shows
 * the state the server now reports. A shared-preferences flag also makes onResume reload, and a
 * "pay" event finishes the screen.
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
 * 出售邮票-拍卖 订单详情
 */
public class OrderDetailActivity_Seller_Auction extends BaseActivity implements IBaseView {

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
     * Order id taken from the launching intent and sent by every reload; it stays empty when no
     * "oid" extra arrives. The button actions send detailModel.getId() instead.
     */
    private String oid = "";
    /**
     * Non-null from the start, so onViewClicked reads an empty model if pressed before the first
     * reply; each successful order_shows reply replaces it whole.
     */
    private AuctionCollectionDetailModel detailModel = new AuctionCollectionDetailModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail_auction;
    }

    /**
     * Pads actionbar below the status bar, uses dark status-bar text, hides the navigation bar and
     * makes the bars transparent; showResult repeats this same call on every reply.
     */
    @Override
    protected void init() {
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(actionbar, false).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init();
    }

    @Override
    protected void initBundleData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // With a missing or empty extra, as judged by Common.empty, nothing is requested and the
        // views keep their layout defaults.
        if (!Common.empty(getIntent().getStringExtra("oid"))) {
            oid = getIntent().getStringExtra("oid");
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            HttpsPresenter presenter = new HttpsPresenter(this, this);
            presenter.request(map, "Auction/order_shows");
        }
    }

    /**
     * Maps orderState to a status title and hint and sets the button: only state 3 shows it,
     * labelled as confirm shipment, while state 2 also hides the bottom-left block and shows the
     * price as the total. A state outside 2–8 leaves the status views untouched, but the order,
     * item, address, freight and payment fields below are always rebound.
     */
    private void initData() {
        if (detailModel.getOrderState() == 2) {
            mStatus.setText("待付款");
            mStatusDesc.setText("订单超过15分钟自动取消");
            buttom_left_layout.setVisibility(View.GONE);
            btn_Button.setVisibility(View.GONE);
            mTatalPrice.setText("¥" + detailModel.getPrice());
        } else if (detailModel.getOrderState() == 3) {
            mStatus.setText("待发货");
            mStatusDesc.setText("买家已付款，请您于3-5个工作日内发货");
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("确认发货");
        } else if (detailModel.getOrderState() == 4) {
            mStatus.setText("待收货");
            mStatusDesc.setText("等待买家确认收货");
            btn_Button.setVisibility(View.GONE);
        } else if (detailModel.getOrderState() == 5) {
            mStatus.setText("已完成");
            mStatusDesc.setText("交易成功");
            btn_Button.setVisibility(View.GONE);
        } else if (detailModel.getOrderState() == 6) {
            mStatus.setText("待退款");
            mStatusDesc.setText("");
            btn_Button.setVisibility(View.GONE);
        } else if (detailModel.getOrderState() == 7) {
            mStatus.setText("已退款");
            mStatusDesc.setText("");
            btn_Button.setVisibility(View.GONE);
        } else if (detailModel.getOrderState() == 8) {
            mStatus.setText("未支付尾款");
            mStatusDesc.setText("");
            btn_Button.setVisibility(View.GONE);
        }
        mOrderNumber.setText("订单编号：" + detailModel.getNumber());
        // Create time arrives in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic, so a value of 1700000000 becomes 1700000000000 without int overflow.
        mOrderTime.setText("创建时间：" + TimeUtil.longToString(detailModel.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        FrescoUtil.display(mImage, detailModel.getCate_product_li_photo(), true);
        mTitle.setText(detailModel.getCate_product_ex_title());
        mYear.setText(detailModel.getYear());
        mPrice.setText("¥" + detailModel.getPrice());
        mContact.setText(detailModel.getS_username());
        mPhone.setText(detailModel.getS_phone());
        // The first three address parts are joined with no separator, and two spaces come before
        // the last part.
        mDetailAddress.setText(detailModel.getS_sf() + detailModel.getS_city() +
                detailModel.getS_town() + "  " + detailModel.getS_stree());
        mPriceLogistics.setText("¥" + detailModel.getFreight());
        // Payment codes 0 to 5 each get a fixed label; any other code leaves whatever text the
        // view already had.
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

    /**
     * Single callback for every HttpsPresenter request started on this screen; requestPath tells
     * which request answered, and any resultCode other than "0" is ignored.
     */
    @Override
    public void showResult(String resultCode, String resultData, String requestPath) {
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(actionbar, false).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init();
        if (resultCode.equals("0")) {
            if (requestPath.equals("Auction/order_shows")) {
                if (!Common.empty(resultData)) {
                    // The whole model is replaced before initData rebinds every view; an empty
                    // resultData leaves the old model and views in place.
                    detailModel = JSON.parseObject(resultData, AuctionCollectionDetailModel.class);
                    initData();
                }
            } else if (requestPath.equals("Collection/pay_tail")) {
                // This sets the general order-list flag, not the auction flag that onResume
                // checks.
                SPUtil.putString("refreshingmyorderlist", "true");
                //通过支付逻辑——首先拿到付款详情
                if (!Common.empty(resultData)) {
                    // Builds PaymentActivity arguments from the reply: "number", "priceValue" from
                    // "price" and "time" from "back_pay_time", each only if the key is present,
                    // plus a fixed payType tag.
                    Bundle bundle = new Bundle();
                    JSONObject orderObject = JSON.parseObject(resultData);
                    if (orderObject.containsKey("number")) {
                        bundle.putString("number", orderObject.getString("number"));
                    }
                    if (orderObject.containsKey("price")) {
                        bundle.putString("priceValue", orderObject.getString("price"));
                    }
                    if (orderObject.containsKey("price")) {
                        bundle.putString("priceValue", orderObject.getString("price"));
                    }
                    if (orderObject.containsKey("back_pay_time")) {
                        bundle.putLong("time", orderObject.getLongValue("back_pay_time"));
                    }
                    bundle.putString("payType", "orderdetail_auction_seller");
                    Common.openActivity(this, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            } else if (requestPath.equals("Auction/order_remind")) {
                ToastUtil.showShort("确认发货成功");
                // Raises the auction refresh flag read by onResume, then reloads the order so the
                // status and button follow the state the server reports after shipping.
                SPUtil.putString("refreshingmyorderlist_auction", "true");
                //情况1：刷新数据
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                HttpsPresenter presenter = new HttpsPresenter(this, this);
                presenter.request(map, "Auction/order_shows");
            } else if (requestPath.equals("Auction/receiving")) {
                ToastUtil.showShort("确认收货成功");
                // Same flag and reload as after confirming shipment, so the screen reflects the
                // received state.
                SPUtil.putString("refreshingmyorderlist_auction", "true");
                //情况1：刷新数据
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                HttpsPresenter presenter = new HttpsPresenter(this, this);
                presenter.request(map, "Auction/order_shows");
            }
        }
    }

    /**
     * The generated binding routes both the back icon and the action button here.
     */
    @OnClick({R.id.back_inco, R.id.btn_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.btn_Button:
                // The branch follows the state last loaded into detailModel: state 2 opens payment
                // from the JSON in pay_order, with the amount read from its "api_moeny" key, while
                // states 3 and 4 send a request whose reply showResult handles. Other states do
                // nothing.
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
                            bundle.putLong("time", orderObject.getLongValue("back_pay_time"));
                        }
                        bundle.putString("payType", "orderdetail_auction_seller");
                        Common.openActivity(mContext, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                } else if (detailModel.getOrderState() == 3) {
                    //待发货
                    Map<String, String> map = new HashMap<>();
                    // Sends the loaded order's own id rather than the intent's oid.
                    map.put("oid", detailModel.getId());
                    HttpsPresenter presenter = new HttpsPresenter(this, this);
                    presenter.request(map, "Auction/order_remind");
                } else if (detailModel.getOrderState() == 4) {
                    //待收货
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    HttpsPresenter presenter = new HttpsPresenter(this, this);
                    presenter.request(map, "Auction/receiving");
                }
                break;
        }
    }

    /**
     * Reloads on every resume while the auction refresh flag reads "true"; this class never sets
     * it back to "false".
     */
    @Override
    protected void onResume() {
        super.onResume();
        //这里需要根据SP的判断情况，再进行处理数据刷新的逻辑
        if (SPUtil.getString("refreshingmyorderlist_auction", "false").equals("true")) {
            //情况1：刷新数据
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            HttpsPresenter presenter = new HttpsPresenter(this, this);
            presenter.request(map, "Auction/order_shows");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initBundleData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC delivers on a background thread; any event whose type is "pay" finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("pay")) {
            finish();
        }
    }
}
