/*
 * Shows a points-purchase order confirmation screen. It asks the server for an order preview
 * ("Integral/plance") and flattens the per-shop product map into header and item rows for the
 * list. It fills in the price, discount and freight fields, and reloads and reconciles the
 * delivery address on every resume. The checkbox switches the shown total and the is_integ flag.
 * Submitting posts "Integral/increase". Every server reply returns through showResult, which
 * branches on the request path string.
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
import com.dratato.stampbusiness.adapter.ShoppingCarAdapter_PlaceOrder_Integral;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Content;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlaceOrderActivity_Integral extends HeadActivity implements IBaseView {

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

    private ShoppingCarAdapter_PlaceOrder_Integral placeOrderAdapter;
    /**
     * Row list handed to the adapter at construction; showResult clears and refills this same
     * instance before calling notifyDataSetChanged.
     */
    private List<ShoppingCarModel_Head> selectDatas = new ArrayList<>();
    /**
     * Entry mode from the "statue" extra: 0 checks out a cart by cid, 1 buys one unit of the
     * "item" product; cartOrder treats 2 like 1.
     */
    private int statue;
    /**
     * Request code for the address picker; onActivityResult only accepts results carrying it.
     */
    private static final int addressRequst = 100;
    public static final int couponRequst = 200;
    private AddressBean addressNewBean;//默认收货地址
    /**
     * Becomes true only when the picker returns an address, so later address reloads keep the
     * user's choice while it is still listed.
     */
    private boolean addressPicked = false;
    /**
     * Cash part of the preview, taken from "api_moenys"; it keeps its previous value when the
     * reply lacks that key.
     */
    private float payMoney = 0;  //支付金额
    private float logisticFee = 0; //运费
    /**
     * Taken from "available_integral" and subtracted from the total while the checkbox is checked.
     */
    private float discount = 0;//优惠减免
    private float couponPrice = 0; //优惠券
    /**
     * Taken from the preview's "integral" value; the checkbox listener reuses it for both display
     * formats.
     */
    private float integralMoney=0;  //积分
    /**
     * Cart id from the "cid" extra, sent with both the preview and the order in mode 0.
     */
    private String cid = "";
    private String is_integ = "0";  //是否使用积分抵扣  0 ： 否  1：是
    private ProductDetailModel commodityBean;
    /**
     * Sent as "yid" with every order request.
     */
    String yid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_place_order_integral;
    }

    @Override
    protected void init() {
        // The list and adapter must exist before any preview reply reaches showResult.
        viewPlaceOrderList();
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows one cash figure: payMoney 10, integralMoney 5, discount 3,
                // couponPrice 0 gives "¥12.0"; a negative sum is clamped to "¥0.00".
                if (isChecked) {
                    if ((payMoney + integralMoney - discount - couponPrice)<0) {
                        allPriceText.setText("¥0.00");
                    } else {
                        allPriceText.setText("¥" + (payMoney + integralMoney - discount - couponPrice) );
                    }
                    is_integ="1";
                } else {
                    // Unchecked restores the preview's format, e.g. payMoney 10 and integralMoney
                    // 5 give "¥10.0+5.0积分", or only the points when payMoney is 0.
                    if (payMoney > 0) {
                        allPriceText.setText("¥" + payMoney + "+" + integralMoney + "积分");
                    } else {
                        allPriceText.setText(integralMoney + "积分");
                    }
                    is_integ="0";
                }
            }
        });

    }

    @Override
    protected void initBundleData() {
        // Missing extra defaults to mode 0.
        statue = getIntent().getIntExtra("statue", 0);
        if (getIntent().hasExtra("item")) {
            commodityBean = (ProductDetailModel) getIntent().getSerializableExtra("item");
        }
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }
        mActionBar.setTitle("确认订单");
        // Both modes call the same preview endpoint: type 2 with the cart id, or type 1 with the
        // product id and quantity 1; mode 1 needs the "item" extra to have been passed.
        if (statue == 0) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("cid", cid);
            stringMap.put("type", "2");
            new HttpsPresenter(this, this).execute(stringMap, "Integral/plance");
        } else if (statue == 1) {//立即购买
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("pid", commodityBean.getId());
            stringMap.put("number", "1");
            stringMap.put("cid", "");
            stringMap.put("type", "1");
            new HttpsPresenter(this, this).execute(stringMap, "Integral/plance");

        }
    }

    /**
     * 更新商品列表UI
     */

    private void viewPlaceOrderList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        placeOrderList.setLayoutManager(linearLayoutManager);
        placeOrderList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets an item layout and a header layout and draws each row from the shared
        // selectDatas list.
        placeOrderAdapter = new ShoppingCarAdapter_PlaceOrder_Integral(R.layout.item_shoppingcar_content_integral, R.layout.item_shoppingcar_header, selectDatas);
        placeOrderList.setAdapter(placeOrderAdapter);
    }

    /**
     * 收货地址
     */

    private void adsIndex() {
        // Sends an empty parameter map; the reply is handled by the "ads/index" branch of
        // showResult.
        HashMap<String, String> adsIndexMap = new HashMap<>();
        new HttpsPresenter(this, this).execute(adsIndexMap, "ads/index");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. After the picker returns, onActivityResult has already set
        // addressPicked, so this reload keeps the picked address.
        adsIndex();
    }

    private void viewAddress() {
        // With no address it does nothing and leaves the current text in place.
        if (addressNewBean != null) {
            addressName.setText(addressNewBean.getUsername());
            addressPhone.setText(addressNewBean.getPhone());
            addressAdsShow.setText(addressNewBean.getAds_show());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; a picked address is shown at once
        // and also marked so reloads keep it.
        if (resultCode == RESULT_OK && requestCode == addressRequst) {
            addressNewBean = (AddressBean) data.getSerializableExtra("addressBean");
            addressPicked = true;
            viewAddress();

        }
    }

    /**
     * 购物车下单接口
     */

    private void cartOrder() {
        String addressId = "";
        if (addressNewBean != null) {
            addressId = addressNewBean.getId();
        }
        // Without an address id it shows a toast and sends no order.
        if (TextUtils.isEmpty(addressId)) {
            Toast.makeText(this, getResources().getString(R.string.descript_text2), Toast.LENGTH_SHORT).show();
            return;
        }
        String remarks = remarksEdit.getText().toString();
        // Mode 0 sends the cart id with type 2 and no product. Modes 1 and 2 send the product id,
        // quantity "1" and type 1, matching the preview request. Any other mode sends nothing.
        if (statue == 0) {
            collectionIncrease("", "", cid, "2",  addressId, remarks, yid,is_integ);
        } else if (statue == 1) {
            collectionIncrease(commodityBean.getId(), "1", "", "1",  addressId, remarks, yid,is_integ);
        } else if (statue == 2) {
            collectionIncrease(commodityBean.getId(), "1", "", "1",  addressId, remarks, yid,is_integ);
        }
    }

    private void collectionIncrease(String pid, String number, String cid, String type, String ads_id, String remarks, String yid,String is_integ) {
        // Every argument is sent as a string parameter, empty strings included, so the request
        // always carries all eight keys.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pid", pid);
        stringMap.put("number", number);
        stringMap.put("cid", cid);
        stringMap.put("type", type);
        stringMap.put("ads_id", ads_id);
        stringMap.put("remarks", remarks);
        stringMap.put("yid", yid);
        stringMap.put("is_integ", is_integ);
        new HttpsPresenter(this, this).execute(stringMap, "Integral/increase");
    }

    @Override
    public void showResult(String errno, String result, String url) {
        // Replies with errno other than "0" are dropped without any message; a path that matches
        // no branch is ignored as well.
        if (errno.equals("0")) {
            if (url.equals("Shopping/bargain_order")) {
                // Copies price, order number and payment deadline into the bundle when present,
                // opens the payment screen and closes this one.
                if (!Common.empty(result)) {
                    Bundle paymentBundle = new Bundle();
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject.containsKey("price")) {
                        paymentBundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("number")) {
                        paymentBundle.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        paymentBundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    paymentBundle.putString("payType", "myorder_integral");
                    Common.openActivity(this, PaymentActivity.class, paymentBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    finish();
                }
            } else if (url.equals("ads/index")) {
                if (!Common.empty(result)) {
                    // A non-empty list shows the address block and hides the no-address prompt.
                    mLayoutAddress.setVisibility(View.VISIBLE);
                    layoutNoaddress.setVisibility(View.GONE);
                    List<AddressBean> addressList = JSON.parseArray(result, AddressBean.class);
                    // A picked address that is still listed wins; otherwise the last entry with
                    // status 1 wins; if none has it, the address already held is kept.
                    AddressBean defaultBean = null;
                    AddressBean pickedBean = null;
                    for (AddressBean addressBean : addressList) {
                        if (addressBean.getStatus() == 1) {
                            defaultBean = addressBean;
                        }
                        if (addressPicked && addressNewBean != null && TextUtils.equals(addressBean.getId(), addressNewBean.getId())) {
                            pickedBean = addressBean;
                        }
                    }
                    if (pickedBean != null) {
                        addressNewBean = pickedBean;
                    } else if (defaultBean != null) {
                        addressNewBean = defaultBean;
                    }
                    viewAddress();
                } else {
                    // An empty reply shows the no-address prompt, but addressNewBean is left as it
                    // was.
                    mLayoutAddress.setVisibility(View.GONE);
                    layoutNoaddress.setVisibility(View.VISIBLE);
                }
            } else if (url.equals("Integral/increase")) {
                // Stores the string "true" under the cart refresh key before the reply is parsed.
                SPUtil.putString("refreshingshoppingcarlist", "true");
                JSONObject jsonObject = JSON.parseObject(result);
                // Defaults to 1 when "is_pay" is missing, so such replies go to the payment
                // screen.
                int isPay=1; //是否支付   0不支付  1支付
                if (jsonObject.containsKey("is_pay")) {
                    isPay=jsonObject.getIntValue("is_pay");
                }
                Bundle paymentBundle = new Bundle();
                if (isPay==1) {
                    if (jsonObject.containsKey("price")) {
                        paymentBundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("number")) {
                        paymentBundle.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        paymentBundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    paymentBundle.putString("payType", "myorder_integral");
                    Common.openActivity(this, PaymentActivity.class, paymentBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    finish();
                } else {
                    // With nothing to pay it opens the order list with status 2 and page 1, and
                    // unlike the payment branch it does not finish this screen.
                    paymentBundle.putInt("status", 2);
                    paymentBundle.putInt("page", 1);
                    Common.openActivity(this, MyOrderActivity.class, paymentBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            } else if (url.equals("Integral/plance")){
                if (!Common.empty(result)) {
                    // Clearing first keeps repeated preview replies from duplicating rows.
                    selectDatas.clear();
                    JSONObject jsonObject = JSON.parseObject(result);
                    JSONObject product = jsonObject.getJSONObject("product");
                    // Each key of "product" is one shop whose value is parsed again as a
                    // ShoppingCarModel. Two shops with 2 and 1 items give five rows: header, item,
                    // item(last), header, item(last).
                    Set<String> shopNo_s = product.keySet();
                    Iterator<String> iterator = shopNo_s.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = product.getString(key);
                        ShoppingCarModel shoppingCarModel = JSON.parseObject(value, ShoppingCarModel.class);
                        // The header row carries a content object holding only the shop name.
                        ShoppingCarModel_Content contentNull = new ShoppingCarModel_Content();
                        contentNull.setShop_name(shoppingCarModel.getShop_name());
                        //每家店的头
                        selectDatas.add(new ShoppingCarModel_Head(true, shoppingCarModel.getShop_name(), contentNull));
                        int size = shoppingCarModel.getProduct().size();
                        for (int c = 0; c < size; c++) {
                            shoppingCarModel.getProduct().get(c).setShop_name(shoppingCarModel.getShop_name());
                            // Only the final item of each shop gets the last flag.
                            if (c == size - 1) {
                                shoppingCarModel.getProduct().get(c).setLast(true);
                            } else {
                                shoppingCarModel.getProduct().get(c).setLast(false);
                            }
                            selectDatas.add(new ShoppingCarModel_Head(false, "", shoppingCarModel.getProduct().get(c)));

                        }
                    }
                    placeOrderAdapter.notifyDataSetChanged();
                    // With api_moenys 10 and integral "5" the total reads "¥10.0+5积分"; a cash part
                    // of 0 or missing shows only the points.
                    if (jsonObject.containsKey("integral")) {
                        if (jsonObject.containsKey("api_moenys")) {
                            payMoney = jsonObject.getFloat("api_moenys");
                            if (payMoney > 0) {
                                allPriceText.setText("¥" + payMoney + "+" + jsonObject.getString("integral") + "积分");
                            } else {
                                allPriceText.setText(jsonObject.getString("integral") + "积分");
                            }
                        } else {
                            allPriceText.setText(jsonObject.getString("integral") + "积分");
                        }
                        integralMoney=jsonObject.getFloat("integral");
                    }
                    if (jsonObject.containsKey("available_integral")) {
                        // The label shows the value as a deduction, e.g. "-¥ 3".
                        discount = jsonObject.getFloat("available_integral");
                        mDiscountIntegral.setText("-¥ " + jsonObject.getString("available_integral"));
                    }
                    // Freight is stored and displayed, but the checkbox total does not use it.
                    if (jsonObject.containsKey("freight")) {
                        logisticFee = jsonObject.getFloat("freight");
                        mLogisticFee.setText(getResources().getString(R.string.money_text) + jsonObject.getString("freight"));
                    }

                }
            }
        }


    }

    @OnClick({R.id.confirmation_order, R.id.address_ads_layout, R.id.address_layout, R.id.layout_noaddress})
    public void onViewClicked(View view) {
        // Confirm submits the order. Each of the three address views opens the picker in mode 1
        // with addressRequst, so its result comes back through onActivityResult.
        switch (view.getId()) {
            case R.id.confirmation_order:
                cartOrder();
                break;
            case R.id.address_ads_layout:
            case R.id.address_layout:
            case R.id.layout_noaddress:
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 1);
                Common.openActivity(this, ReceivingAddressActivity.class, bundle, addressRequst, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
