/*
 * Shows one collection order as a detail screen and lets the user act on it according to its order
 * state. The order id arrives as an intent extra, and initBundleData requests the order from the
 * server. The response comes back through showResult, which parses it into detailModel and calls
 * initData to fill the views. Button clicks send pay, remind or receipt requests, or open the
 * evaluation screen. Their responses also pass through showResult, which sets a shared refresh
 * flag and reloads the order. onResume reloads whenever that flag is "true", and an EventBus "pay"
 * event closes the screen.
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

public class OrderDetailActivity_Seller_Collection extends BaseActivity implements IBaseView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mLayout_Background)
    FrameLayout mLayoutBackground;
    @BindView(R.id.mStatus)
    TextView mStatus;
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
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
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
    @BindView(R.id.mPayMoney)
    TextView mPayMoney;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mLayout_Status1)
    LinearLayout mLayoutStatus1;
    @BindView(R.id.mPrice_Ensure)
    TextView mPriceEnsure;
    @BindView(R.id.mTailPrice)
    TextView mTailPrice;
    @BindView(R.id.btn_Button)
    TextView btn_Button;
    @BindView(R.id.mLayout_Status2)
    LinearLayout mLayoutStatus2;
    @BindView(R.id.mCompleteStatus)
    TextView mCompleteStatus;
    @BindView(R.id.mStatusDesc)
    TextView mStatusDesc;


    /**
     * Starts as an empty model so that onViewClicked can read it before the first response
     * arrives. showResult replaces the whole object each time an order_shows response arrives.
     */
    private OrderDetailModel detailModel=new OrderDetailModel();
    /**
     * Stays empty unless the intent carries a non-empty "oid". The reloads in showResult and
     * onResume send whatever value this holds.
     */
    private String oid="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void init() {
        // The same bar setup is applied again in showResult each time a response arrives.
        ImmersionBar
                .with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();
    }

    @Override
    protected void initBundleData() {
        // Registration happens here and is undone in onDestroy, so the two calls must stay paired,
        // or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        // Without a usable id no request is sent, and the views keep their layout defaults.
        if(!Common.empty(getIntent().getStringExtra("oid"))){
            oid=getIntent().getStringExtra("oid");
            Map<String,String> map=new HashMap<>();
            map.put("oid",oid);
            // The reply reaches showResult with urlMes equal to this same path string, which is
            // how it is routed.
            new HttpsPresenter(this,this).request(map,"Collection/order_shows");
        }

    }

    @OnClick({R.id.back_inco, R.id.btn_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.btn_Button:
                // Chooses the action from the current order state, using the meanings given in the
                // code's own comments. States 1 and 6 and any other value do nothing. The three
                // request branches send the server-side id from detailModel, not the intent's oid.
                if (detailModel.getOrderState()==2){
                    //待支付尾款，点击支付尾款
                    Map<String,String> map=new HashMap<>();
                    map.put("oid",detailModel.getId());
                    new HttpsPresenter(this,this).request(map,"Collection/pay_tail");
                }else if (detailModel.getOrderState()==3){
                    //待发货，点击提醒发货
                    Map<String,String> map=new HashMap<>();
                    map.put("oid",detailModel.getId());
                    new HttpsPresenter(this,this).request(map,"Collection/remind");
                }else if (detailModel.getOrderState()==4){
                    //待收货，点击确认收货
                    Map<String,String> map=new HashMap<>();
                    map.put("oid",detailModel.getId());
                    new HttpsPresenter(this,this).request(map,"Collection/orderReceipt");
                }else if (detailModel.getOrderState()==5){
                    //待评价，点击去评价
                    Bundle bundle=new Bundle();
                    // The whole model travels as a Serializable extra, so OrderDetailModel must
                    // stay Serializable for this to work.
                    bundle.putSerializable("detailModel",detailModel);
                    Common.openActivity(mContext, EvaluateActivity.class,bundle,R.anim.push_right_in,R.anim.push_left_out);
                }
                break;
        }
    }

    /**
     * Expects detailModel to hold a parsed response. The first block sets the status texts and
     * toggles the two status layouts for states 1 to 6. A state outside that range skips the block
     * and leaves those views as they were. The fields after the block are filled for every state.
     */
    private void initData(){
        if (detailModel.getOrderState()==1){
            //待验货
            mStatus.setText("待验货");
            mStatusDesc.setText("买家已付定金，等待平台验货");
            mLayoutStatus1.setVisibility(View.VISIBLE);
            mLayoutStatus2.setVisibility(View.GONE);
            mPayMoney.setText("¥"+detailModel.getEar_moeny());
        }else if (detailModel.getOrderState()==2){
            //待支付尾款
            mStatus.setText("待支付尾款");
            mStatusDesc.setText("订单超过15分钟自动取消");
            // States 2 to 6 show the second layout with the deposit and tail amounts. Only state 2
            // leaves the tail price in its layout colour, while states 3 to 6 switch it to
            // black_title.
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);

            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥"+detailModel.getEar_moeny());
            mTailPrice.setText("¥"+detailModel.getTail_moeny());

        }else if (detailModel.getOrderState()==3){
            //待发货
            mStatus.setText("待发货");
            mStatusDesc.setText("买家已付款，请您于3-5个工作日内发货");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);
            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥"+detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥"+detailModel.getTail_moeny());

        }else if (detailModel.getOrderState()==4){
            //待收货
            mStatus.setText("待收货");
            mStatusDesc.setText("等待买家确认收货");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);

            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥"+detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥"+detailModel.getTail_moeny());

        }else if (detailModel.getOrderState()==5){
            //待评价
            mStatus.setText("待评价");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);

            mCompleteStatus.setText("已完成");
            mPriceEnsure.setText("商品定金：¥"+detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥"+detailModel.getTail_moeny());

        }else if (detailModel.getOrderState()==6){
            //已完成
            mStatus.setText("已完成");
            mStatusDesc.setText("交易成功");
            mLayoutStatus1.setVisibility(View.GONE);
            mLayoutStatus2.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.VISIBLE);
            btn_Button.setVisibility(View.GONE);

            mPriceEnsure.setText("商品定金：¥"+detailModel.getEar_moeny());
            mTailPrice.setTextColor(getResources().getColor(R.color.black_title));
            mTailPrice.setText("¥"+detailModel.getTail_moeny());

        }

        mOrderNumber.setText("订单编号："+detailModel.getOrder_number());
        // create_time is multiplied by 1000 before formatting, so it is treated as seconds. For
        // example, 60 becomes 60000 milliseconds. The long literal makes the multiplication run in
        // long arithmetic.
        mOrderTime.setText("创建时间："+TimeUtil.longToString(detailModel.getCreate_time()*1000L,"yyyy-MM-dd HH:mm:ss"));
        FrescoUtil.display(mImage,detailModel.getP_photo(),true);
        mTitle.setText(detailModel.getP_title());
        mNum.setText("x"+detailModel.getP_number());
        mYear.setText(detailModel.getYear());
        mPrice.setText("¥"+detailModel.getP_price());
        mContact.setText(detailModel.getS_username());
        mPhone.setText(detailModel.getS_phone());
        // Province, city and town are joined with no separator, and two spaces come before the
        // street. For example, "A", "B", "C", "D" gives "ABC  D".
        mDetailAddress.setText(detailModel.getS_sf()+detailModel.getS_city()+detailModel.getS_town()+"  "+detailModel.getS_stree());
        mPriceCoupon.setText("¥"+detailModel.getCoupon_moenys());
        mPriceIntegral.setText("¥"+detailModel.getInteg_moeny());
        mPriceLogistics.setText("¥"+detailModel.getFreight());
        // Maps payment codes 0 to 5 to fixed labels. Any other code leaves the label's previous
        // text unchanged.
        if (detailModel.getPayments()==0){
            mPayType.setText("未选择支付方式");
        }else if (detailModel.getPayments()==1){
            mPayType.setText("微信");
        }else if (detailModel.getPayments()==2){
            mPayType.setText("支付宝");
        }else if (detailModel.getPayments()==3){
            mPayType.setText("银行卡");
        }else if (detailModel.getPayments()==4){
            mPayType.setText("云闪付");
        }else if (detailModel.getPayments()==5){
            mPayType.setText("测试失败");
        }
        mRemark.setText(detailModel.getRemarks());
        // Runs after the state block, so the deposit amount ends up in mPayMoney for every state.
        mPayMoney.setText("¥"+detailModel.getEar_moeny());
    }

    @Override
    public void showResult(String result, String resultMes, String urlMes) {
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();
        // Only result "0" is handled. Any other result is dropped without feedback to the user.
        if(result.equals("0")){
            if(urlMes.equals("Collection/order_shows")){
                if(!Common.empty(resultMes)){
                    // The model must be replaced before initData runs, because initData reads only
                    // this field.
                    detailModel=JSON.parseObject(resultMes,OrderDetailModel.class);
                    initData();
                }
            }else if (urlMes.equals("Collection/pay_tail")){
                // Setting the shared flag makes onResume here, and any other screen that reads
                // this key, reload.
                SPUtil.putString("refreshingmyorderlist","true");
                if(!Common.empty(resultMes)){
                    Bundle bundle=new Bundle();
                    // Each key the response carries is copied into the bundle, and missing keys
                    // are simply left out. The payType tag tells PaymentActivity which screen
                    // opened it.
                    JSONObject jsonObject=JSON.parseObject(resultMes);
                    if(jsonObject.containsKey("number")){
                        bundle.putString("number",jsonObject.getString("number"));
                    }
                    if(jsonObject.containsKey("price")){
                        bundle.putString("priceValue",jsonObject.getString("price"));
                    }
                    if(jsonObject.containsKey("price")){
                        bundle.putString("priceValue",jsonObject.getString("price"));
                    }
                    if(jsonObject.containsKey("back_pay_time")){
                        // getLongValue reads the value as a primitive long for the bundle.
                        bundle.putLong("time",jsonObject.getLongValue("back_pay_time"));
                    }
                    bundle.putString("payType","orderdetail_collection_seller");
                    Common.openActivity(this, PaymentActivity.class,bundle,R.anim.push_right_in,R.anim.push_left_out);

                }
            }else if (urlMes.equals("Collection/remind")){
                ToastUtil.showShort("提醒发货成功");
                SPUtil.putString("refreshingmyorderlist","true");
                // After a successful reminder the order is fetched again with the intent's oid, so
                // the state shown updates. The receipt branch below does the same.
                Map<String,String> map=new HashMap<>();
                map.put("oid",oid);
                new HttpsPresenter(this,this).request(map,"Collection/order_shows");
            }else if (urlMes.equals("Collection/orderReceipt")){
                ToastUtil.showShort("确认收货成功");
                SPUtil.putString("refreshingmyorderlist","true");
                Map<String,String> map=new HashMap<>();
                map.put("oid",oid);
                new HttpsPresenter(this,this).request(map,"Collection/order_shows");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is never reset in this class, so every resume reloads the order for as long as
        // it reads "true".
        if (SPUtil.getString("refreshingmyorderlist","false").equals("true")){
            Map<String,String> map=new HashMap<>();
            map.put("oid",oid);
            new HttpsPresenter(this,this).request(map,"Collection/order_shows");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode runs this handler on a background thread, not the main thread. A "pay" event, as
     * sent after payment, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent event) {
        if (event.getType().equals("pay")) {
            finish();
        }
    }
}
