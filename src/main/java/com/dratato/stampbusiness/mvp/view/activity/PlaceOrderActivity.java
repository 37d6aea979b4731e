/*
 * Builds the order confirmation screen from three asynchronous replies, all handled in showResult
 * by URL: the line list and amounts, the address list, and the order submission. The shown total
 * is recomputed by viewAllPrice whenever payMoney, couponPrice or the points checkbox changes;
 * showResult, viewCoupon and the checkbox listener write those fields. The address and coupon
 * pickers are started for result, and their answers arrive through onActivityResult under request
 * codes 100 and 200. Submission checks for an address, sends the same pid, number, cid and type as
 * the initial load plus the choices made here, then leaves for payment or the order list.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.ShoppingCarAdapter_PlaceOrder;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.mvp.model.CouponBean;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Content;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 确认订单（商城商品）
 * Loads order lines and amounts from "Collection/plance", the default address from "ads/index",
 * takes a coupon from CouponActivity and submits through "Collection/increase", then opens
 * PaymentActivity.
 */
public class PlaceOrderActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.confirmation_order)
    TextView confirmationOrder;
    @BindView(R.id.all_price_text)
    TextView allPriceText;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.address_ads_show)
    TextView addressAdsShow;
    @BindView(R.id.address_arrow)
    ImageView addressArrow;
    @BindView(R.id.address_ads_layout)
    RelativeLayout addressAdsLayout;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.place_order_list)
    RecyclerView placeOrderList;
    @BindView(R.id.coupon_text)
    TextView couponText;
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.message_notes)
    TextView messageNotes;
    @BindView(R.id.remarks_edit)
    EditText remarksEdit;
    @BindView(R.id.mDiscountIntegral)
    TextView mDiscountIntegral;
    @BindView(R.id.mLogisticFee)
    TextView mLogisticFee;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mIntegralNum)
    TextView mIntegralNum;
    @BindView(R.id.layout_noaddress)
    RelativeLayout layoutNoaddress;
    @BindView(R.id.mLayout_Address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.mLayout_Integral)
    LinearLayout mLayout_Integral;

    private ShoppingCarAdapter_PlaceOrder placeOrderAdapter;
    /**
     * Rows for the adapter: one header per shop, followed by that shop's lines. The list is
     * refilled in place on each "Collection/plance" reply.
     */
    private List<ShoppingCarModel_Head> selectDatas = new ArrayList<>();
    /**
     * 0 orders the cart lines in cid (ShoppingCarActivity), 1 buys one unit of the "item" product
     * (CommodityDetailsActivity), 2 buys one unit of the "item" auction lot (AuctionDetailActivity).
     */
    private int statue;
    /**
     * Request codes that onActivityResult uses to tell an address pick from a coupon pick.
     */
    private static final int addressRequst = 100;
    public static final int couponRequst = 200;
    private boolean isResultOk = false;//从选择地址中返回
    private AddressBean addressNewBean;//收货地址
    private float payMoney = 0;  //应付金额（含运费）
    private float discount = 0;  //积分抵扣金额
    private float couponPrice = 0; //优惠券减免
    /**
     * Cart selection sent as cid when statue is 0. It stays "" on the buy-now paths.
     */
    private String cid = "";
    private String is_integ = "0";  //是否使用积分抵扣  0 ： 否  1：是
    private ProductDetailModel commodityBean;
    /**
     * The coupon picked in CouponActivity. It is set back to null when it fails the threshold
     * check in viewCoupon.
     */
    private CouponBean couponBean;
    private String yid = "";  //优惠券id

    @Override
    protected int getContentViewId() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void init() {
        viewPlaceOrderList();
        // Toggling the box only flips is_integ and redraws the total. Nothing is sent until
        // cartOrder, where is_integ goes as a parameter.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_integ = isChecked ? "1" : "0";
                viewAllPrice();
            }
        });
    }

    @Override
    protected void initBundleData() {
        // A missing "statue" means 0, the cart path. Any other value needs the "item" extra,
        // because commodityBean.getId() is read below.
        statue = getIntent().getIntExtra("statue", 0);
        if (getIntent().hasExtra("item")) {
            commodityBean = (ProductDetailModel) getIntent().getSerializableExtra("item");
        }
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }
        mActionBar.setTitle("确认订单");
        Map<String, String> stringMap = new HashMap<>();
        if (statue == 0) {
            stringMap.put("pid", "");
            stringMap.put("number", "");
            stringMap.put("cid", cid);
            stringMap.put("type", "2");
        } else {//立即购买
            stringMap.put("pid", commodityBean.getId());
            stringMap.put("number", "1");
            stringMap.put("cid", "");
            stringMap.put("type", orderType());
        }
        // The reply arrives in showResult under "Collection/plance" and fills the list, payMoney
        // and discount.
        new HttpsPresenter(this, this).execute(stringMap, "Collection/plance");
    }

    /**
     * type sent to the server: 2 cart, 1 a shop product, 3 an auction lot.
     */
    private String orderType() {
        if (statue == 0) {
            return "2";
        } else if (statue == 2) {
            return "3";
        }
        return "1";
    }

    /**
     * 更新商品列表UI
     */
    private void viewPlaceOrderList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        placeOrderList.setLayoutManager(linearLayoutManager);
        placeOrderList.setItemAnimator(new DefaultItemAnimator());
        placeOrderList.setNestedScrollingEnabled(false);
        placeOrderAdapter = new ShoppingCarAdapter_PlaceOrder(R.layout.item_shoppingcar_content, R.layout.item_shoppingcar_header, selectDatas);
        placeOrderList.setAdapter(placeOrderAdapter);
    }

    /**
     * 收货地址；a picked address (isResultOk) is not replaced by the default one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isResultOk) {
            // onActivityResult runs before onResume, so a picked address sets isResultOk in time
            // to skip this reload. Until then, every return to the screen refetches the address
            // list.
            new HttpsPresenter(this, this).request(new HashMap<String, String>(), "ads/index", false);
        }
    }

    private void viewAddress() {
        // With no address there is nothing to show, and the visibility of both address layouts is
        // left as it was.
        if (addressNewBean != null) {
            mLayoutAddress.setVisibility(View.VISIBLE);
            layoutNoaddress.setVisibility(View.GONE);
            addressName.setText(addressNewBean.getUsername());
            addressPhone.setText(addressNewBean.getPhone());
            addressAdsShow.setText(addressNewBean.getAds_show());
        }
    }

    /**
     * 合计 = 应付 - 优惠券 - 积分抵扣（勾选时），不低于0
     */
    private void viewAllPrice() {
        // Example: payMoney 100, couponPrice 20, discount 30. Checked gives 80 - 30 = 50.00 and
        // unchecked gives 80.00; a coupon of 120 would go below zero and shows 0.00.
        float all = payMoney - couponPrice;
        if (is_integ.equals("1")) {
            all = all - discount;
        }
        if (all < 0) {
            all = 0;
        }
        allPriceText.setText(getResources().getString(R.string.money_text) + String.format("%.2f", all));
    }

    /**
     * 优惠券减免：type 1、2 减 price，type 3 按 discount 折扣；有门槛 money 的券满 money 可用
     */
    private void viewCoupon() {
        if (couponBean == null) {
            return;
        }
        // Example: money "50" with payMoney 40 shows the toast and drops the pick. yid and
        // couponPrice keep whatever an earlier coupon set.
        if (!Common.empty(couponBean.getMoney())
                && payMoney < Float.parseFloat(couponBean.getMoney())) {
            ToastUtil.showShort("满" + getResources().getString(R.string.money_text) + couponBean.getMoney() + "可用");
            couponBean = null;
            return;
        }
        yid = couponBean.getId();
        if (couponBean.getType() == 3) {
            // Type 3 scales the whole payMoney: payMoney 200 and discount 0.1 give couponPrice 20
            // and a total of 180.00. The value is fixed at pick time from the payMoney then
            // loaded.
            couponPrice = (float) (payMoney * couponBean.getDiscount());
        } else {
            couponPrice = Common.empty(couponBean.getPrice()) ? 0 : Float.parseFloat(couponBean.getPrice());
        }
        couponText.setText(couponBean.getTitle() + "  -" + getResources().getString(R.string.money_text) + String.format("%.2f", couponPrice));
        viewAllPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is read as coming with a data Intent that carries the extra. The picked
        // address is shown at once, without a request.
        if (resultCode == RESULT_OK && requestCode == addressRequst) {
            isResultOk = true;
            addressNewBean = (AddressBean) data.getSerializableExtra("addressBean");
            viewAddress();
        } else if (resultCode == RESULT_OK && requestCode == couponRequst) {
            couponBean = (CouponBean) data.getSerializableExtra("item");
            viewCoupon();
        }
    }

    /**
     * 下单接口
     */
    private void cartOrder() {
        String addressId = "";
        if (addressNewBean != null) {
            addressId = addressNewBean.getId();
        }
        // An empty id covers both "no address yet" and an address without an id. In either case
        // the order is not sent.
        if (TextUtils.isEmpty(addressId)) {
            Toast.makeText(this, getResources().getString(R.string.descript_text2), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> stringMap = new HashMap<>();
        if (statue == 0) {
            stringMap.put("pid", "");
            stringMap.put("number", "");
            stringMap.put("cid", cid);
        } else {
            stringMap.put("pid", commodityBean.getId());
            stringMap.put("number", "1");
            stringMap.put("cid", "");
        }
        // type and the pid/number/cid choice mirror initBundleData, so the order matches the lines
        // listed on screen.
        stringMap.put("type", orderType());
        stringMap.put("ads_id", addressId);
        stringMap.put("remarks", remarksEdit.getText().toString());
        // yid is still "" when no coupon passed viewCoupon.
        stringMap.put("yid", yid);
        stringMap.put("is_integ", is_integ);
        new HttpsPresenter(this, this).execute(stringMap, "Collection/increase");
    }

    @Override
    public void showResult(String errno, String result, String url) {
        // Replies with any other errno are not handled here, so the screen stays as it is.
        if (errno.equals("0")) {
            if (url.equals("ads/index")) {
                if (!Common.empty(result)) {
                    List<AddressBean> addressList = JSON.parseArray(result, AddressBean.class);
                    for (AddressBean addressBean : addressList) {
                        // If several entries have status 1, the last one wins. If none does,
                        // addressNewBean keeps its previous value.
                        if (addressBean.getStatus() == 1) {//默认地址
                            addressNewBean = addressBean;
                        }
                    }
                    viewAddress();
                } else {
                    // An empty list shows the no-address prompt, but addressNewBean itself is not
                    // cleared.
                    mLayoutAddress.setVisibility(View.GONE);
                    layoutNoaddress.setVisibility(View.VISIBLE);
                }
            } else if (url.equals("Collection/plance")) {
                if (!Common.empty(result)) {
                    selectDatas.clear();
                    JSONObject jsonObject = JSON.parseObject(result);
                    JSONObject product = jsonObject.getJSONObject("product");
                    if (product != null) {
                        // Each key of "product" is one shop. Shops appear in the order keySet
                        // iteration yields them.
                        Set<String> shopNo_s = product.keySet();
                        Iterator<String> iterator = shopNo_s.iterator();
                        while (iterator.hasNext()) {
                            ShoppingCarModel shoppingCarModel = JSON.parseObject(product.getString(iterator.next()), ShoppingCarModel.class);
                            ShoppingCarModel_Content contentNull = new ShoppingCarModel_Content();
                            contentNull.setShop_name(shoppingCarModel.getShop_name());
                            //每家店的头
                            selectDatas.add(new ShoppingCarModel_Head(true, shoppingCarModel.getShop_name(), contentNull));
                            int size = shoppingCarModel.getProduct().size();
                            for (int c = 0; c < size; c++) {
                                shoppingCarModel.getProduct().get(c).setShop_name(shoppingCarModel.getShop_name());
                                // Example: shops with 2 and 1 lines give five rows: header, line,
                                // last line, header, last line.
                                shoppingCarModel.getProduct().get(c).setLast(c == size - 1);
                                selectDatas.add(new ShoppingCarModel_Head(false, "", shoppingCarModel.getProduct().get(c)));
                            }
                        }
                    }
                    placeOrderAdapter.notifyDataSetChanged();
                    if (jsonObject.containsKey("api_moenys")) {
                        // payMoney changes only when the key is present; otherwise it keeps its
                        // previous value, starting from 0.
                        payMoney = jsonObject.getFloatValue("api_moenys");
                    }
                    if (jsonObject.containsKey("freight")) {
                        mLogisticFee.setText(getResources().getString(R.string.money_text) + jsonObject.getString("freight"));
                    }
                    // 积分抵扣：available_integral 是可抵扣的金额，integral 是要用的积分
                    if (jsonObject.containsKey("available_integral")) {
                        discount = jsonObject.getFloatValue("available_integral");
                    }
                    // With no usable deduction, the row is hidden and the box unchecked. If the
                    // box was checked, its listener runs and resets is_integ to "0" before the
                    // total below.
                    if (discount > 0) {
                        mLayout_Integral.setVisibility(View.VISIBLE);
                        mIntegralNum.setText("可用" + jsonObject.getString("integral") + "积分抵扣");
                        mDiscountIntegral.setText("-¥ " + jsonObject.getString("available_integral"));
                    } else {
                        mLayout_Integral.setVisibility(View.GONE);
                        mCheckBox.setChecked(false);
                    }
                    viewAllPrice();
                }
            } else if (url.equals("Collection/increase")) {
                // Ordered cart lines leave the cart, so the cart list reloads.
                SPUtil.putString("refreshingshoppingcarlist", "true");
                if (!Common.empty(result)) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // A missing is_pay counts as 1, so the payment screen opens.
                    int isPay = 1; //是否支付   0不支付  1支付
                    if (jsonObject.containsKey("is_pay")) {
                        isPay = jsonObject.getIntValue("is_pay");
                    }
                    Bundle paymentBundle = new Bundle();
                    if (isPay == 1) {
                        if (jsonObject.containsKey("price")) {
                            paymentBundle.putString("priceValue", jsonObject.getString("price"));
                        }
                        if (jsonObject.containsKey("number")) {
                            paymentBundle.putString("number", jsonObject.getString("number"));
                        }
                        if (jsonObject.containsKey("back_pay_time")) {
                            // back_pay_time is passed to PaymentActivity as the long extra "time".
                            paymentBundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                        }
                        paymentBundle.putString("payType", "myorder");
                        Common.openActivity(this, PaymentActivity.class, paymentBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {//已抵扣完，直接到待发货
                        paymentBundle.putInt("status", 2);
                        Common.openActivity(this, MyOrderActivity.class, paymentBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    // finish() runs on both branches so Back does not return to an order that was
                    // already submitted. With an empty result the screen stays open.
                    finish();
                }
            }
        }
    }

    @OnClick({R.id.confirmation_order, R.id.address_ads_layout, R.id.address_layout, R.id.coupon_layout, R.id.layout_noaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmation_order:
                cartOrder();
                break;
            case R.id.address_ads_layout:
            case R.id.address_layout:
            case R.id.layout_noaddress:
                Bundle bundle = new Bundle();
                // Both pickers get statue 1 and are started for result. Their answers come back
                // through onActivityResult under the matching request code.
                bundle.putInt("statue", 1);
                Common.openActivity(this, ReceivingAddressActivity.class, bundle, addressRequst, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.coupon_layout:
                Bundle couponBundle = new Bundle();
                couponBundle.putInt("statue", 1);
                couponBundle.putBoolean("isResultOk", true);
                Common.openActivity(this, CouponActivity.class, couponBundle, couponRequst, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
