/*
 * Shows the detail page of a points order and drives the next step of that order. initBundleData
 * reads "oid" from the intent and asks HttpsPresenter for "Integral/order_shows". Every server
 * reply comes back through showResult, tagged with the endpoint string it was sent to. A
 * successful detail reply replaces detailModel, and initData redraws the whole page from it. The
 * action button picks an endpoint from the current order state, and the replies to those calls
 * either refetch the detail or open PaymentActivity. A shared-preference flag
 * "refreshingmyorderlist" set to "true" makes onResume refetch, and an EventBus "pay" event closes
 * the page.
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

public class OrderDetailActivity_Integral extends BaseActivity implements IBaseView {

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
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mContact)
    TextView mContact;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mPrice_Integral)
    TextView mPrice_Integral;
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mPrice_Logistics)
    TextView mPriceLogistics;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.mRemark)
    TextView mRemark;
    @BindView(R.id.mPayMoney)
    TextView mPayMoney;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mLayout_Status1)
    LinearLayout mLayoutStatus1;
    @BindView(R.id.mPrice_Ensure)
    TextView mPriceEnsure;
    @BindView(R.id.btn_Button)
    TextView btn_Button;
    @BindView(R.id.mLayout_Status2)
    LinearLayout mLayoutStatus2;
    @BindView(R.id.mCompleteStatus)
    TextView mCompleteStatus;

    /**
     * Order id from the intent; it stays "" when the extra is missing or empty, and onResume and
     * the remind/receipt replies send this value.
     */
    private String oid = "";

    /**
     * Starts as an empty model, so initData and button clicks have a non-null object to read
     * before the first detail reply is parsed.
     */
    private OrderDetailModel detailModel = new OrderDetailModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail_integral;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()//透明状态栏和导航栏
                .init();
    }

    @Override
    protected void initBundleData() {
        // Registration is paired with the unregister in onDestroy; without it onMessageEvent3
        // never receives the "pay" event.
        EventBus.getDefault().register(this);
        // No request is sent for an empty id, so the page keeps its layout defaults until onResume
        // or a later reply fetches data.
        if(!Common.empty(getIntent().getStringExtra("oid"))){
            oid = getIntent().getStringExtra("oid");
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            // The reply arrives in showResult with where equal to "Integral/order_shows", which
            // routes it to parsing and initData.
            new HttpsPresenter(this, this).request(map, "Integral/order_shows");
        }
    }

    /**
     * Renders detailModel into the views, so call it only after detailModel has been replaced.
     * States 0 to 6 each set the status text, which of the two status layouts is visible and the
     * button label. Any other state leaves those views as they were.
     */
    private void initData() {
        if (detailModel.getOrderState() == 0) {//待付款
            mStatus.setText("待支付");
            mStatusDesc.setText("订单超过13天1时自动取消，请在时间内完成支付");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("立即付款");
            mCompleteStatus.setText("待完成");
        } else if (detailModel.getOrderState() == 1) {//待验货
            mStatus.setText("待验货");
            mStatusDesc.setText("您已付定金，验货成功后支付尾款后3-5个工作日发货");
            mLayoutStatus1.setVisibility(View.VISIBLE);
            mLayoutStatus2.setVisibility(View.GONE);
            mPayMoney.setText("¥" + detailModel.getEar_moeny());
        } else if (detailModel.getOrderState() == 2) {//待支付尾款
            mStatus.setText("待支付尾款");
            mStatusDesc.setText("订单超过13天1时自动取消，请在时间内完成支付");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("支付尾款");
            mCompleteStatus.setText("已完成");
        } else if (detailModel.getOrderState() == 3) {//待发货
            mStatus.setText("待发货");
            mStatusDesc.setText("完成付款后将在3-5个工作日发货，感谢您的支持");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);
            mCompleteStatus.setText("已完成");
        } else if (detailModel.getOrderState() == 4) {//待收货
            mStatus.setText("待收货");
            mStatusDesc.setText("商品已发出，请保持手机畅通");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("确认收货");
            mCompleteStatus.setText("已完成");
        } else if (detailModel.getOrderState() == 5) {//待评价
            mStatus.setText("待评价");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setText("立即评价");
            mCompleteStatus.setText("已完成");
        } else if (detailModel.getOrderState() == 6) {//交易成功
            mStatus.setText("已完成");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);
        }

        mOrderNumber.setText("订单编号：" + detailModel.getOrder_number());
        // create_time is in seconds. Multiplying by 1000L makes the product a long, so a value
        // such as 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        mOrderTime.setText("创建时间：" + TimeUtil.longToString(detailModel.getCreate_time()*1000L, "yyyy-MM-dd HH:mm:ss"));
        FrescoUtil.display(mImage, detailModel.getP_photo(), true);
        mTitle.setText(detailModel.getP_title());
        mNum.setText("x"+detailModel.getP_number());
        mYear.setText(detailModel.getYear());
        // Three price forms are built from the cash price and the points amount. If there are no
        // points it shows cash only, e.g. "¥12". If there is no cash price it shows points only,
        // e.g. "300积分". Otherwise it shows both, e.g. price "12" and points "300" give
        // "¥12+300积分".
        if(Common.empty(detailModel.getInteg_moeny())){
            mPriceEnsure.setText("¥"+detailModel.getP_price());
            mPrice.setText("¥" + detailModel.getP_price());
        }else{
            if(Common.empty(detailModel.getP_price())){
                mPriceEnsure.setText(detailModel.getInteg_moeny()+"积分");
                mPrice.setText(detailModel.getInteg_moeny() + "积分");
            }else{
                mPriceEnsure.setText("¥" + detailModel.getP_price()+"+"+detailModel.getInteg_moeny()+"积分");
                mPrice.setText("¥" + detailModel.getP_price()+"+"+detailModel.getInteg_moeny() + "积分");
            }
        }
        mPrice_Integral.setText("¥" + detailModel.getInteg_moeny());
        mContact.setText(detailModel.getS_username());
        mPhone.setText(detailModel.getS_phone());
        // The three location getters are joined directly, then two spaces separate them from the
        // street part.
        mDetailAddress.setText(detailModel.getS_sf()+detailModel.getS_city()+detailModel.getS_town()+"  "+detailModel.getS_stree());
        mPriceLogistics.setText("¥" + detailModel.getFreight());
        // Maps payment codes 0 to 6 to labels; any other code leaves the previous text in
        // mPayType.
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
            mPayType.setText("积分支付");
        } else if (detailModel.getPayments() == 6) {
            mPayType.setText("积分+现金支付");
        }
        mRemark.setText(detailModel.getRemarks());
        mPayMoney.setText("¥" + detailModel.getEar_moeny());
    }

    @Override
    public void showResult(String data, String msg, String where) {
        // The immersion bar is re-applied on every reply, repeating the setup done in init.
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()//透明状态栏和导航栏
                .init();
        // Only the result code "0" is handled; any other code is ignored here without feedback to
        // the user.
        if (data.equals("0")) {
            if (where.equals("Integral/order_shows")) {
                if(!Common.empty(msg)){
                    detailModel = JSON.parseObject(msg,OrderDetailModel.class);
                    initData();
                }
            }else if(where.equals("Collection/pay_tail")){
                // The flag is set before PaymentActivity opens, so that onResume here refetches
                // when the user returns.
                SPUtil.putString("refreshingmyorderlist", "true");
                if(!Common.empty(msg)){
                    Bundle bundle = new Bundle();
                    // Copies the optional keys into the payment screen's bundle: "number" goes
                    // under "number", "price" under "priceValue" and "back_pay_time" as the long
                    // "time". "payType" is always "orderdetail".
                    JSONObject jsonObject = JSON.parseObject(msg);
                    if (jsonObject.containsKey("number")) {
                        bundle.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("price")) {
                        bundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("price")) {
                        bundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        bundle.putLong("time",jsonObject.getLongValue("back_pay_time"));
                    }
                    bundle.putString("payType","orderdetail");
                    Common.openActivity(this, PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            } else if (where.equals("Collection/remind")) {
                // After a successful remind or receipt call, the flag is set and the detail is
                // refetched so initData shows the new state.
                ToastUtil.showShort("提醒发货成功");
                SPUtil.putString("refreshingmyorderlist", "true");
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                new HttpsPresenter(this, this).request(map, "Integral/order_shows");
            } else if (where.equals("Collection/orderReceipt")) {
                ToastUtil.showShort("确认收货成功");
                SPUtil.putString("refreshingmyorderlist", "true");
                Map<String, String> map = new HashMap<>();
                map.put("oid", oid);
                new HttpsPresenter(this, this).request(map, "Integral/order_shows");
            }
        }
    }

    @OnClick({R.id.back_inco,R.id.btn_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.btn_Button:
                // Only states 2 to 5 trigger an action. States 2, 3 and 4 send this order's server
                // id to their endpoints, and the reply is handled in showResult. State 5 opens the
                // evaluation screen instead.
                if (detailModel.getOrderState() == 2) {
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    new HttpsPresenter(this, this).request(map, "Collection/pay_tail");
                } else if (detailModel.getOrderState() == 3) {
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    new HttpsPresenter(this, this).request(map, "Collection/remind");
                }else if(detailModel.getOrderState() == 4){
                    Map<String, String> map = new HashMap<>();
                    map.put("oid", detailModel.getId());
                    new HttpsPresenter(this, this).request(map, "Collection/orderReceipt");
                }else if(detailModel.getOrderState() == 5){
                    Bundle bundle = new Bundle();
                    // The whole model is passed as a Serializable, so EvaluateActivity gets the
                    // order data without fetching it again.
                    bundle.putSerializable("detailModel", detailModel);
                    Common.openActivity(mContext, EvaluateActivity.class,bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This refetch is driven only by the shared flag, which is read here but not reset.
        if (SPUtil.getString("refreshingmyorderlist", "false").equals("true")) {
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            new HttpsPresenter(this, this).request(map, "Integral/order_shows");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode runs this handler off the main thread. Only events whose type is "pay" close the
     * page; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent event) {
        if (event.getType().equals("pay")) {
            finish();
        }
    }
}
