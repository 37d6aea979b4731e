/*
 * Shows the amount due for an order, lets the user pay by WeChat, Alipay or a third channel, and
 * routes every server reply through showResult. A click sets payments, then payPayment or payYiPay
 * sends the order number through HttpsPresenter, and the reply comes back to showResult keyed by
 * its request path. A "pay/payment" reply either carries pay_data for the in-app SDK or an href
 * that is requested in turn. WeChat data is copied into req and sent by msgApi on a worker thread,
 * while Alipay runs PayTask on a worker thread and hands the result to mHandler. On success the
 * screen picked by payType opens and a MessageEvent "pay" is posted, which this activity also
 * receives and finishes on. EventBus is registered in initBundleData and unregistered in
 * onDestroy.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付
 */
public class PaymentActivity extends HeadActivity implements IBaseView {

    /**
     * These view fields are filled by PaymentActivity_ViewBinding, which finds each one by id as a
     * required view.
     */
    @BindView(R.id.payment_price)
    TextView paymentPrice;
    @BindView(R.id.wechat_payment_layout)
    RelativeLayout wechatPaymentLayout;
    @BindView(R.id.alipay_payment_layout)
    RelativeLayout alipayPaymentLayout;
    @BindView(R.id.unionpay_payment_layout)
    RelativeLayout unionpayPaymentLayout;
    @BindView(R.id.mMoneyType)
    TextView mMoneyType;
    /**
     * Countdown to the deadline passed in the "time" extra; its parent layout is hidden when no
     * deadline is given.
     */
    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.mLayout_Time)
    LinearLayout mLayout_Time;

    /**
     * Shown after the currency prefix when the intent carries no non-empty "priceValue".
     */
    private String priceValue = "0.00";
    /**
     * Order number sent with every request; stays null if the intent has no non-empty "number".
     */
    private String number;

    /**
     * Message code the Alipay worker thread uses to hand its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝标识
    /**
     * Handled in mHandler by showing msg.obj in a toast.
     */
    private static final int SDK_CHECK_FLAG = 2;//支付宝标识

    /**
     * One PayReq reused per activity; its fields are set from pay_data on the worker thread before
     * msgApi sends it.
     */
    private PayReq req = new PayReq();
    //IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI msgApi;
    /**
     * Chooses the label in front of the amount (鉴定费 when true, 保证金 when false).
     */
    private boolean isCheck = false;
    /**
     * Deadline in seconds since the epoch, since it is multiplied by 1000 and compared with
     * System.currentTimeMillis().
     */
    private long time = 0;
    /**
     * Last channel clicked: 1 WeChat, 2 Alipay, 3 the pay/yi_pay channel. showResult reads it when
     * the "pay/payment" reply arrives, so it must be set before payPayment is called.
     */
    private int payments = 1;
    /**
     * Picks the screen opened after a successful payment; any value not listed opens MainActivity
     * and finishes every activity.
     */
    private String payType = "";
    /**
     * href from the latest "pay/payment" reply; a reply whose path equals it marks the link-based
     * payment as done.
     */
    private String requestUrl ="";
    /**
     * Creates the WeChat API handle and registers the app id, so msgApi must not be used before
     * init runs.
     */
    @Override
    protected void init() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initBundleData() {
        // Registered here so the "pay" event can finish this screen; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mActionBar.setTitle("支付");
        // Each extra replaces its default only when it is non-empty, so a missing extra keeps the
        // field's initial value.
        if (!Common.empty(getIntent().getStringExtra("priceValue"))) {
            priceValue = getIntent().getStringExtra("priceValue");
        }
        if (!Common.empty(getIntent().getStringExtra("number"))) {
            number = getIntent().getStringExtra("number");
        }
        if (!Common.empty(getIntent().getStringExtra("payType"))) {
            payType = getIntent().getStringExtra("payType");
        }
        isCheck = getIntent().getBooleanExtra("isCheck",false);
        if (isCheck){
            mMoneyType.setText("鉴定费：");
        }else{
            mMoneyType.setText("保证金：");
        }
        // When a deadline is given, the countdown is started with the remaining milliseconds: a
        // deadline 90 s ahead gives time*1000 minus now = 90000.
        if (!Common.empty(getIntent().getLongExtra("time",0))) {
            time = getIntent().getLongExtra("time",0);
            mLayout_Time.setVisibility(View.VISIBLE);
            mTime.start(time*1000-System.currentTimeMillis());
        }else{
            mLayout_Time.setVisibility(View.GONE);
        }
        // The amount is shown after the currency prefix from the string resource.
        paymentPrice.setText(getResources().getString(R.string.money_text)+priceValue);
    }


    /**
     * Posts the order number with a fixed tran_sn to "pay/yi_pay"; a code "0" reply opens
     * MainActivity and closes this screen.
     */
    private void payYiPay(String payment) {
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        map.put("tran_sn", "00000000");
        HttpsPresenter gradesPresenter = new HttpsPresenter(this, this);
        gradesPresenter.execute(map, "pay/yi_pay");
    }

    /**
     * Posts the order number and channel code to "pay/payment"; showResult then reads payments to
     * decide how to parse the reply.
     */
    private void payPayment(String payment) {
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        map.put("payments", payment);
        HttpsPresenter gradesPresenter = new HttpsPresenter(this, this);
        gradesPresenter.execute(map, "pay/payment");
    }

    @Override
    public void showResult(String code, String data, String path) {
        // Final copy so the anonymous worker thread below can read the reply body.
        final String mData = data;
        if (code.equals("0")) {
            if (path.equals("pay/yi_pay")) {
                ToastUtil.showShort("支付成功");
                Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
            }else if (path.equals("pay/yi_pay")) {
                ToastUtil.showShort("支付成功");
                Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
            }else if(path.equals(requestUrl)){
                ToastUtil.showShort("支付成功");
                Bundle bundle = new Bundle();
                // For example payType "myorder_tail" opens MyOrderActivity with status 4 and
                // isFromePay true.
                if (payType.equals("auctioncollection")){
                    bundle.putInt("status",1);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("myorder")){
                    bundle.putInt("status",2);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("myorder_integral")){
                    bundle.putInt("page",1);
                    bundle.putInt("status",2);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if(payType.equals("myorder_tail")){
                    bundle.putInt("status",4);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("otherproduct")){
                    Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    // Opens MainActivity and then closes every activity held by
                    // ActivityStackManager.
                    ActivityStackManager.getManager().finishAllActivity();
                }else if(payType.equals("check_online")){
                    bundle.putInt("status",0);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("check_underline")){
                    bundle.putInt("status",1);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("orderdetail")){
                    bundle.putInt("status",2);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("orderdetail_auction")){
                    bundle.putInt("status",1);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("orderdetail_auction_seller")){
                    bundle.putInt("status",2);
                    bundle.putInt("typeof",2);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("orderdetail_collection_seller")){
                    bundle.putInt("status",1);
                    bundle.putInt("typeof",1);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("product")){
                    bundle.putInt("status",2);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else if(payType.equals("jianlou")){//简漏
                    // The preference flag is written before the next screen opens.
                    SPUtil.putString("refreshingauctiondetail", "true");
                    bundle.putInt("status",1);
                    bundle.putBoolean("isFromePay",true);
                    Common.openActivity(this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }else {
                    Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    ActivityStackManager.getManager().finishAllActivity();
                }
                // Posted after navigation; this activity's own subscriber receives it and
                // finishes.
                EventBus.getDefault().post(new MessageEvent("pay"));
            }else if (path.equals("pay/payment")) {
                // WeChat: parsing and sending run on a new thread instead of the calling thread.
                if (payments == 1) {
                    new Thread() {
                        @Override
                        public void run() {
                            // 微信支付
                            try {
                                if (!Common.empty(mData)) {
                                    JSONObject jsonObject = JSON.parseObject(mData);
                                    // is_pay 1 means pay_data holds the signed fields for PayReq;
                                    // any other value means the reply gives an href to request.
                                    if (jsonObject.containsKey("is_pay")){
                                        if (jsonObject.getIntValue("is_pay")==1){
                                            if (jsonObject.containsKey("pay_data")){
                                                JSONObject payData = JSON.parseObject(jsonObject.getString("pay_data"));
                                                req.appId = payData.getString("appid");
                                                req.partnerId = payData.getString("partnerid");
                                                req.prepayId = payData.getString("prepayid");
                                                req.packageValue = payData.getString("package");
                                                req.nonceStr = payData.getString("noncestr");
                                                req.timeStamp = payData.getString("timestamp");
                                                req.sign = payData.getString("sign");
                                                // extData carries payType along with the request to
                                                // WeChat.
                                                req.extData = payType; // optional
                                            }
                                        }else{
                                           if (jsonObject.containsKey("href")){
                                               requestUrl = jsonObject.getString("href");
                                               // Requested on the main thread, as the Alipay branch does.
                                               runOnUiThread(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       // The reply to this request returns to showResult
                                                       // with path equal to requestUrl.
                                                       Map<String, String> map = new HashMap<>();
                                                       map.put("number",number);
                                                       map.put("tran_sn", System.currentTimeMillis()+"");
                                                       HttpsPresenter requirePresenter = new HttpsPresenter(PaymentActivity.this, PaymentActivity.this);
                                                       requirePresenter.request(map, requestUrl);
                                                   }
                                               });
                                           }
                                        }
                                    }
                                }
                            } finally {
                                // Because it sits in finally, sendReq runs on every path through
                                // the try body, after whatever pay_data fields were copied into
                                // req.
                                msgApi.sendReq(req);
                            }
                        }
                    }.start();
                } else if (payments == 2) {
                    // 支付宝支付
                    if (!Common.empty(mData)) {
                        JSONObject jsonObject = JSON.parseObject(mData);
                        // A missing is_pay counts as 0 and leads to the href branch.
                        int is_pay = jsonObject.containsKey("is_pay") ? jsonObject.getIntValue("is_pay") : 0;
                        if (is_pay==1){  //直接使用客户端进行支付，获取order_data
                            if (jsonObject.containsKey("pay_data")) {
                                JSONObject payData = JSON.parseObject(jsonObject.getString("pay_data"));
                                if (payData.containsKey("order_data")){
                                    // order_data is the order string passed as-is to
                                    // PayTask.payV2.
                                    final String orderInfo = payData.getString("order_data");
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PaymentActivity.this);
                                            // 调用支付接口
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            // The result goes through mHandler so the toasts and
                                            // navigation happen on the main thread.
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        }else{ //外链跳转方式支付
                            // Unlike the WeChat branch, the href request here is made directly on
                            // the thread that called showResult.
                            if (jsonObject.containsKey("href")){
                                requestUrl = jsonObject.getString("href");
                                Map<String, String> map = new HashMap<>();
                                map.put("number",number);
                                map.put("tran_sn", System.currentTimeMillis()+"");
                                HttpsPresenter requirePresenter = new HttpsPresenter(this, this);
                                requirePresenter.request(map, requestUrl);
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * Each click sets payments before the request goes out, so the later reply is parsed by the
     * matching branch.
     */
    @OnClick({R.id.wechat_payment_layout, R.id.alipay_payment_layout, R.id.unionpay_payment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_payment_layout: //微信支付
                payments = 1;
                payPayment(payments+"");
                break;
            case R.id.alipay_payment_layout: //支付宝支付
                payments = 2;
                payPayment(payments+"");
                break;
            case R.id.unionpay_payment_layout: //易宝
                payments = 3;
                // Channel 3 uses payYiPay, whose reply is handled by the "pay/yi_pay" branch of
                // showResult.
                payYiPay(payments+"");
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Log.e("resultInfo=",payResult.getResult());
                    // The resultStatus string from PayResult decides the outcome; only 9000 leads
                    // to navigation and the "pay" event.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        ToastUtil.showShort("支付成功");
                        // The payTypes are checked in a different order than in showResult, but
                        // since each value equals at most one string, the same screen is chosen.
                        Bundle bundle = new Bundle();
                        if (payType.equals("auctioncollection")){
                            bundle.putInt("status",1);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("myorder")){
                            bundle.putInt("status",2);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("myorder_tail")){
                            bundle.putInt("status",4);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("otherproduct")){
                            Common.openActivity(PaymentActivity.this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                            ActivityStackManager.getManager().finishAllActivity();
                        }else if(payType.equals("check_online")){
                            bundle.putInt("status",0);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("check_underline")){
                            bundle.putInt("status",1);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("orderdetail")){
                            bundle.putInt("status",2);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("myorder_integral")){
                            bundle.putInt("page",1);
                            bundle.putInt("status",2);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("orderdetail_auction")){
                            bundle.putInt("status",1);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("orderdetail_auction_seller")){
                            bundle.putInt("status",2);
                            bundle.putInt("typeof",2);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("orderdetail_collection_seller")){
                            bundle.putInt("status",1);
                            bundle.putInt("typeof",1);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("product")){
                            bundle.putInt("status",2);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else if(payType.equals("jianlou")){//简漏
                            SPUtil.putString("refreshingauctiondetail", "true");
                            bundle.putInt("status",1);
                            bundle.putBoolean("isFromePay",true);
                            Common.openActivity(PaymentActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }else {
                            Common.openActivity(PaymentActivity.this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                            ActivityStackManager.getManager().finishAllActivity();
                        }
                        EventBus.getDefault().post(new MessageEvent("pay"));
                    }else if (resultStatus.equals("8000")) {
                        ToastUtil.showShort("支付结果确认中");
                    }else if (resultStatus.equals("4000")) {
                       // 4000 shows the memo text returned by the SDK instead of a fixed message.
                       ToastUtil.showShort(payResult.getMemo());
                    }else { // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showShort("支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.showShort("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initBundleData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a background thread; any "pay" event, including the one this activity posts after
     * success, closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent event){
        if (event.getType().equals("pay")){
            finish();
        }
    }

}
