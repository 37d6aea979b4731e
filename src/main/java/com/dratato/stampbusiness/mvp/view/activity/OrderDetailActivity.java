/*
 * Shows one order's details. It fetches them from "Collection/order_shows" with the oid intent
 * extra, and every server reply comes back through showResult, which routes it by request path.
 * initData fills the views and chooses status texts, panels and the action button from the order
 * state. A tap on the button then acts on that same state, either opening payment or evaluation or
 * sending a request whose reply refreshes the order. The shared-preference flag
 * "refreshingmyorderlist" causes a reload in onResume, and a "pay" MessageEvent closes the page.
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
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.model.OrderDetailModel;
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
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mStatusDesc)
    TextView mStatusDesc;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mContact)
    TextView mContact;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mPrice_Ensure)
    TextView mPriceEnsure;
    @BindView(R.id.mTailPrice)
    TextView mTailPrice;
    @BindView(R.id.mPrice_Coupon)
    TextView mPriceCoupon;
    @BindView(R.id.mPrice_Integral)
    TextView mPriceIntegral;
    @BindView(R.id.mPrice_Logistics)
    TextView mPriceLogistics;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.mRemark)
    TextView mRemark;
    @BindView(R.id.mCompleteStatus)
    TextView mCompleteStatus;
    @BindView(R.id.btn_Button)
    TextView btn_Button;
    @BindView(R.id.mLayout_Background)
    FrameLayout mLayoutBackground;
    @BindView(R.id.mLayout_Image)
    LinearLayout mLayoutImage;
    @BindView(R.id.mPayMoney)
    TextView mPayMoney;
    @BindView(R.id.mLayout_Status1)
    LinearLayout mLayoutStatus1;
    @BindView(R.id.mLayout_Status2)
    LinearLayout mLayoutStatus2;
    /**
     * Order id taken from the intent. Reloads after remind, receipt and onResume send it, while
     * the button actions send detailModel.getId() instead.
     */
    private String oid = "";
    /**
     * Starts empty and is replaced whole by each parsed order_shows reply. The button handler
     * reads its state, so a tap before the first reply acts on the default state.
     */
    private OrderDetailModel detailModel = new OrderDetailModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();
    }

    @Override
    protected void initBundleData() {
        // Registered here and unregistered in onDestroy, so the page can receive the pay event
        // while it exists.
        EventBus.getDefault().register(this);
        // Without an oid, no request is sent and the views keep their layout defaults.
        if (!Common.empty(getIntent().getStringExtra("oid"))) {
            //订单ID
            oid = getIntent().getStringExtra("oid");
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            HttpsPresenter presenter = new HttpsPresenter(this,this);
            presenter.request(map, "Collection/order_shows");
        }
    }

    //展示数据
    private void initData() {
        // States 0 to 6 each set the status text, panels and button. Any other value leaves those
        // views as the layout had them, while the common fields below are still filled.
        if (detailModel.getOrderState() == 0) {
            //待支付
            mStatus.setText("待支付");
            mStatusDesc.setText("订单超过13天1时自动取消，请在时间内完成支付");
            // State 0 shows the deposit-and-tail panel (Status2) and hides the single paid-amount
            // panel (Status1). State 1 does the reverse.
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("立即付款");
            mCompleteStatus.setText("待完成");
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        } else if (detailModel.getOrderState() == 1) {
            //待验货
            mStatus.setText("待验货");
            mStatusDesc.setText("您已付定金，验货成功后支付尾款后3-5个工作日发货");
            mLayoutStatus1.setVisibility(View.VISIBLE);
            mLayoutStatus2.setVisibility(View.GONE);
            mPayMoney.setText("¥" + detailModel.getEar_moeny());
        } else if (detailModel.getOrderState() == 2) {
            //待支付尾款
            mStatus.setText("待支付尾款");
            mStatusDesc.setText("订单超过13天1时自动取消，请在时间内完成支付");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("支付尾款");
            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        } else if (detailModel.getOrderState() == 3) {
            //待发货
            mStatus.setText("待发货");
            mStatusDesc.setText("完成付款后将在3-5个工作日发货，感谢您的支持");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            // is_remind 1 means a reminder was already sent, so the remind button is hidden rather
            // than shown again.
            if(detailModel.getIs_remind()==1){
                btn_Button.setVisibility(View.GONE);
            }else{
                btn_Button.setVisibility(View.VISIBLE);
                btn_Button.setText("提醒发货");
            }
            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            // From state 3 on, the tail price is drawn in black_title. States 0 and 2 keep the
            // layout's colour for the amount still owed.
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        } else if (detailModel.getOrderState() == 4) {
            //待收货
            mStatus.setText("待收货");
            mStatusDesc.setText("商品已发出，请保持手机畅通");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("确认收货");
            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        } else if (detailModel.getOrderState() == 5) {
            //待评价
            mStatus.setText("待评价");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("立即评价");
            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        } else if (detailModel.getOrderState() == 6) {
            //已完成
            mStatus.setText("已完成");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            // The button ends up hidden, because the later GONE overrides VISIBLE.
            btn_Button.setVisibility(View.GONE);
            mPriceEnsure.setText("商品定金：¥" + detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥" + detailModel.getTail_moeny());
        }
        mOrderNumber.setText("订单编号：" + detailModel.getOrder_number());
        // create_time is in seconds and is scaled to milliseconds. The L suffix makes the product
        // a long, so 2,000,000,000 seconds gives 2,000,000,000,000 ms instead of overflowing an
        // int.
        mOrderTime.setText("创建时间：" + TimeUtil.longToString(detailModel.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        FrescoUtil.display(mImage, detailModel.getP_photo(), true);
        mTitle.setText(detailModel.getP_title());
        mNum.setText("x" + detailModel.getP_number());
        mYear.setText(detailModel.getYear());
        mPrice.setText("¥" + detailModel.getP_price());
        mContact.setText(detailModel.getS_username());
        mPhone.setText(detailModel.getS_phone());
        // Joins province, city and town directly, then two spaces and the street.
        mDetailAddress.setText(detailModel.getS_sf() + detailModel.getS_city() + detailModel.getS_town() + "  " + detailModel.getS_stree());
        mPriceCoupon.setText("¥" + detailModel.getCoupon_moenys());
        mPriceIntegral.setText("¥" + detailModel.getInteg_moeny());
        mPriceLogistics.setText("¥" + detailModel.getFreight());
        //支付方式	0未选择 1微信 2支付宝 3银行卡 4云闪付 5测试失败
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
        mRemark.setText(detailModel.getRemarks());
        // Set again for every state, so the paid-amount line always shows the deposit.
        mPayMoney.setText("¥" + detailModel.getEar_moeny());
    }

    @Override
    public void showResult(String code, String result, String url) {
        // Reapplies the same bar setup as init on every reply.
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();
        // Only code "0" is handled, and other codes are dropped with no message; the url selects
        // which request this reply answers.
        if (code.equals("0")) {
            if (url.equals("Collection/order_shows")) {
                if (!Common.empty(result)) {
                    // An empty body leaves the previous model and views untouched.
                    detailModel = JSON.parseObject(result, OrderDetailModel.class);
                    initData();
                }
            } else if (url.equals("Collection/pay_tail")) {
                // Raising the flag makes this page and the order list reload when they resume.
                SPUtil.putString("refreshingmyorderlist", "true");
                if (!Common.empty(result)) {
                    Bundle bundle = new Bundle();
                    JSONObject job = JSONObject.parseObject(result);
                    //订单号
                    if (job.containsKey("number")) {
                        bundle.putString("number", job.getString("number"));
                    }
                    //支付金额
                    if (job.containsKey("price")) {
                        bundle.putString("priceValue", job.getString("price"));
                    }
                    if (job.containsKey("price")) {
                        bundle.putString("priceValue", job.getString("price"));
                    }
                    if (job.containsKey("back_pay_time")) {
                        // back_pay_time is passed on as "time". Keys absent from the reply are
                        // simply left out of the bundle.
                        bundle.putLong("time", job.getLongValue("back_pay_time"));
                    }
                    // "orderdetail" tells PaymentActivity where the payment started, the same tag
                    // the state-0 button uses.
                    bundle.putString("payType", "orderdetail");
                    // 进入支付页面
                    Common.openActivity(this, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            } else if (url.equals("Collection/remind")) {
                ToastUtil.showShort("提醒发货成功");
                SPUtil.putString("refreshingmyorderlist", "true");
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                HttpsPresenter presenter = new HttpsPresenter(this,this);
                // Reloads the order so the new state redraws the status and hides the remind
                // button once is_remind changes.
                presenter.request(map, "Collection/order_shows");
            } else if (url.equals("Collection/orderReceipt")) {
                ToastUtil.showShort("确认收货成功");
                SPUtil.putString("refreshingmyorderlist", "true");
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                HttpsPresenter presenter = new HttpsPresenter(this,this);
                // After receipt is confirmed, the reload moves the page on to the next state's
                // texts and button.
                presenter.request(map, "Collection/order_shows");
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
                // The action follows the state on display. Only states 0 and 2 to 5 do anything;
                // other states ignore the click.
                if (detailModel.getOrderState() == 0) {
                    //待支付: paid by the order's number, as from the order list
                    Bundle bundle = new Bundle();
                    bundle.putString("number", detailModel.getOrder_number());
                    bundle.putString("priceValue", detailModel.getTotal_price());
                    bundle.putString("payType", "orderdetail");
                    // Opens payment straight away with the stored total price, with no server
                    // round trip.
                    Common.openActivity(mContext, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                } else if (detailModel.getOrderState() == 2) {
                    //待支付尾款
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    HttpsPresenter presenter = new HttpsPresenter(this,this);
                    // The tail payment needs a server reply first, and PaymentActivity is opened
                    // from showResult when "Collection/pay_tail" answers.
                    presenter.request(map, "Collection/pay_tail");
                } else if (detailModel.getOrderState() == 3) {
                    //待发货
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    HttpsPresenter presenter = new HttpsPresenter(this,this);
                    presenter.request(map, "Collection/remind");
                } else if (detailModel.getOrderState() == 4) {
                    //待收货
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    HttpsPresenter presenter = new HttpsPresenter(this,this);
                    presenter.request(map, "Collection/orderReceipt");
                } else if (detailModel.getOrderState() == 5) {
                    //待评价
                    Bundle bundle = new Bundle();
                    // The whole model travels in the bundle, which works because OrderDetailModel
                    // is Serializable.
                    bundle.putSerializable("detailModel", detailModel);
                    Common.openActivity(mContext, EvaluateActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the flag reads "true", for example after paying or acting on the order
        // elsewhere.
        if (SPUtil.getString("refreshingmyorderlist", "false").equals("true")) {
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            HttpsPresenter presenter = new HttpsPresenter(this,this);
            presenter.request(map, "Collection/order_shows");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initBundleData so the bus drops its reference to the finished
        // page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听 MessageEvent，支付事件到达时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent messageEvent) {
        // Runs on an EventBus background thread. Only the "pay" type closes the page, and other
        // types are ignored.
        if (messageEvent.getType().equals("pay")) {
            this.finish();
        }
    }
}
