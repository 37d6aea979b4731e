/*
 * Order confirmation screen: it reads a purchase mode and either a product bean or a bargain
 * detail from the launching Intent, fills the price labels and title for that mode, and shows a
 * delivery address. The address comes from the default entry of the ads/index response or from the
 * address picker's result. The buy button posts an order to an endpoint chosen by statue, and
 * showResult dispatches each response by its endpoint name, usually opening PaymentActivity with
 * the returned price, number and time and then finishing. addressNewBean is the shared state every
 * order request depends on.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.mvp.model.MyBargainDetailModel;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认下订单页面
 */
public class AdsIndexActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.address_arrow)
    ImageView addressArrow;
    @BindView(R.id.layout_noaddress)
    RelativeLayout layout_noaddress;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address_ads_show)
    TextView addressAdsShow;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;

    @BindView(R.id.commodity_inco)
    ImageView commodityInco;
    @BindView(R.id.commodity_name)
    TextView commodityName;

    @BindView(R.id.bond_desript1)
    TextView bondDesript1;
    @BindView(R.id.bond_descript)
    TextView bondDescript;
    @BindView(R.id.bond_text)
    TextView bondText;

    @BindView(R.id.bond_desript2)
    TextView bondDesript2;
    @BindView(R.id.bond_descript2)
    TextView bondDescript2;
    @BindView(R.id.bond_text2)
    TextView bondText2;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.immediate_bid)
    TextView immediateBid;

    /**
     * Takes precedence over detailModel; when it is set, initView and the order methods use the
     * product path.
     */
    private ProductDetailModel commodityBean;
    /**
     * Stays null unless the Intent supplies it, and initView calls equals on it for statue 1, so
     * statue 1 launches must pass it.
     */
    private String is_price;//拼拍价类型 1、2、3
    /**
     * Defaults to an empty string and is sent unchanged as Join_id to Assemble/Place.
     */
    private String Join_id = "";//加入批量拼
    private String is_direct = "0";//是否直接购买，默认是0
    /**
     * When non-empty it is the sid sent to Shopping/bargain_order, ahead of any sid found in the
     * product's prog_info.
     */
    private String sid = "";
    /**
     * Used only as the type parameter of Collection/plance.
     */
    private String type;

    /**
     * Request code for the address picker; onActivityResult accepts a result only when it matches.
     */
    private static final int addressRequst = 100;
    /**
     * Set when the picker returns an address, so onResume does not refetch and replace the chosen
     * address with the default one.
     */
    private boolean isResultOk = false;//从选择地址中返回

    /**
     * The address the order ships to; every order request reads its id, so the buy button refuses
     * to proceed while it or its id is empty.
     */
    private AddressBean addressNewBean;
    /**
     * Defaults to 0 when the Intent has no statue extra; in onViewClicked the value 4 goes to the
     * bargain order request.
     */
    private int statue;//0、保证金拍；1、拼拍；3、四库收购；4、零售；5、捡漏购买
    /**
     * Starts as an empty instance so initView can test its id without a null check; replaced from
     * the Intent only when no product bean was passed.
     */
    private MyBargainDetailModel detailModel = new MyBargainDetailModel();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_ads_index;
    }

    @Override
    protected void init() {
        // Rendering reads the fields initBundleData fills, so it relies on those having been set
        // first.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume on return from the picker, so the flag is already
        // true then. Once true it stays true until a later result that is not a successful pick,
        // so later resumes also skip the fetch.
        if (!isResultOk) {
            isResultOk = false;
            adsIndex();
        }
    }

    @Override
    protected void initBundleData() {
        // Each string extra below replaces its field's default only when Common.empty reports it
        // non-empty, so absent extras leave "" for Join_id and sid, "0" for is_direct and null for
        // is_price and type.
        statue = getIntent().getIntExtra("statue", 0);
        if (!Common.empty(getIntent().getStringExtra("is_price"))) {
            is_price = getIntent().getStringExtra("is_price");//拼拍价类型 1,2,3
        }
        if (!Common.empty(getIntent().getStringExtra("Join_id"))) {
            Join_id = getIntent().getStringExtra("Join_id");//加入批量拼
        }
        if (!Common.empty(getIntent().getStringExtra("sid"))) {
            sid = getIntent().getStringExtra("sid");//砍价sid
        }
        if (!Common.empty(getIntent().getStringExtra("is_direct"))) {
            is_direct = getIntent().getStringExtra("is_direct");//是否直接购买
        }
        if (!Common.empty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");//四库收購
        }
        // The detail model is read only when no product bean is present.
        if (!Common.empty(getIntent().getSerializableExtra("commodityBean"))) {
            commodityBean = (ProductDetailModel) getIntent().getSerializableExtra("commodityBean");
        } else if (!Common.empty(getIntent().getSerializableExtra("detailModel"))) {
            detailModel = (MyBargainDetailModel) getIntent().getSerializableExtra("detailModel");
        }
    }

    /**
     * Two paths: with a product bean, the labels follow statue; otherwise, if detailModel has an
     * id, the bargain path is shown. With neither, the views keep their layout defaults.
     */
    private void initView() {
        if (commodityBean != null) {
            // Deposit mode is the only one that shows the two extra description rows; both price
            // labels show money_text followed by the bond.
            if (statue == 0) {//保證金拍
                bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getBond());
                bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getBond());
                mActionBar.setTitle(getResources().getString(R.string.deposit_payment_text));
                bondDescript.setText(getResources().getString(R.string.bond2));
                bondDescript2.setText(getResources().getString(R.string.bond2));
                bondDesript1.setVisibility(View.VISIBLE);
                bondDesript2.setVisibility(View.VISIBLE);
                commodityName.setText(commodityBean.getEx_title() + "    " + commodityBean.getYear());
            } else if (statue == 1) {//拼拍
                // For is_price "1" both labels show the group price. For "2" and "3" the lower
                // label keeps the group price while bondText shows the product price as the amount
                // payable; for example, is_price "2" yields money_text plus getGroup_price() in
                // bondText2 and money_text plus getPrice() in bondText.
                if (is_price.equals("1")) {
                    bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getGroup_price());
                    bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getGroup_price());
                    mActionBar.setTitle(getResources().getString(R.string.pintuan_title));
                    bondDescript.setText(getResources().getString(R.string.pintuan_price));
                    bondDescript2.setText(getResources().getString(R.string.pintuan_price));
                    bondDesript1.setVisibility(View.GONE);
                    bondDesript2.setVisibility(View.GONE);
                } else if (is_price.equals("2")) {
                    bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getGroup_price());
                    bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getPrice());
                    mActionBar.setTitle("确认订单");
                    bondDescript2.setText(getResources().getString(R.string.pintuan_price));
                    bondDescript.setText("实际应付：");
                    bondDesript1.setVisibility(View.GONE);
                    bondDesript2.setVisibility(View.GONE);
                } else if (is_price.equals("3")) {
                    bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getGroup_price());
                    bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getPrice());
                    mActionBar.setTitle("确认订单");
                    bondDescript2.setText(getResources().getString(R.string.pintuan_price));
                    bondDescript.setText("实际应付：");
                    bondDesript1.setVisibility(View.GONE);
                    bondDesript2.setVisibility(View.GONE);
                }
                commodityName.setText(commodityBean.getTitle() + "    " + commodityBean.getYear());
            } else if (statue == 3) {//四库收購
                bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getPurchase_price());
                bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getPurchase_price());
                mActionBar.setTitle(getResources().getString(R.string.zc_gm_text));
                bondDescript.setText(getResources().getString(R.string.pintuan_price3));
                bondDescript2.setText(getResources().getString(R.string.pintuan_price3));
                bondDesript1.setVisibility(View.GONE);
                bondDesript2.setVisibility(View.GONE);
                commodityName.setText(commodityBean.getTitle() + "    " + commodityBean.getYear());
            } else if (statue == 4) {//零售
                bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getPrice());
                bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getPrice());
                mActionBar.setTitle(getResources().getString(R.string.zc_gm_text2));
                bondDescript.setText(getResources().getString(R.string.pintuan_price3));
                bondDescript2.setText(getResources().getString(R.string.pintuan_price3));
                bondDesript1.setVisibility(View.GONE);
                bondDesript2.setVisibility(View.GONE);
                commodityName.setText(commodityBean.getTitle() + "    " + commodityBean.getYear());
            } else if (statue == 5) {//捡漏购买
                bondText.setText(getResources().getString(R.string.money_text) + commodityBean.getGuard_price());
                bondText2.setText(getResources().getString(R.string.money_text) + commodityBean.getGuard_price());
                mActionBar.setTitle("捡漏购买");
                bondDescript.setText(getResources().getString(R.string.pintuan_price3));
                bondDescript2.setText(getResources().getString(R.string.pintuan_price3));
                bondDesript1.setVisibility(View.GONE);
                bondDesript2.setVisibility(View.GONE);
                commodityName.setText(commodityBean.getEx_title() + "    " + commodityBean.getYear());
            }
            // Only the first photo is loaded, and nothing is loaded when the list is null or empty
            // or the first path is empty; this runs for any statue value, including ones that
            // matched no branch above.
            List<String> arr = commodityBean.getBrand_photo();//藏品封面图片
            if (arr != null && arr.size() > 0) {
                String coverPath = arr.get(0);
                if (!TextUtils.isEmpty(coverPath)) {
                    Glide.with(this)
                            .load(Uri.parse(coverPath))
                            .placeholder(R.drawable.default_image_arc)
                            .error(R.drawable.default_image_arc)
                            .centerCrop()
                            .into(commodityInco);
                }
            }
        } else if (!Common.empty(detailModel.getId())) {//砍价模式
            // A finished bargain (status 1) shows the deal amount; any other status shows the
            // other amount field.
            if (detailModel.getStatus() == 1) {//砍价完成
                bondText.setText(getResources().getString(R.string.money_text) + detailModel.getDeal_money());
                bondText2.setText(getResources().getString(R.string.money_text) + detailModel.getDeal_money());
            } else {
                bondText.setText(getResources().getString(R.string.money_text) + detailModel.getYuan_moeny());
                bondText2.setText(getResources().getString(R.string.money_text) + detailModel.getYuan_moeny());
            }
            mActionBar.setTitle(getResources().getString(R.string.zc_gm_text2));
            bondDescript.setText(getResources().getString(R.string.pintuan_price3));
            bondDescript2.setText(getResources().getString(R.string.pintuan_price3));
            bondDesript1.setVisibility(View.GONE);
            bondDesript2.setVisibility(View.GONE);
            commodityName.setText(detailModel.getTitle());
            Glide.with(this)
                    .load(Uri.parse(detailModel.getLi_photo()))
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .centerCrop()
                    .into(commodityInco);
        }
    }

    /**
     * Both address views open ReceivingAddressActivity for a result with statue 1 in its bundle;
     * the chosen address comes back through onActivityResult under addressRequst.
     */
    @OnClick(value = {R.id.address_layout, R.id.layout_noaddress, R.id.immediate_bid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
            case R.id.layout_noaddress:
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 1);
                Common.openActivity(this, ReceivingAddressActivity.class, bundle, addressRequst, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.immediate_bid:
                // Every order request below reads addressNewBean.getId(), so this check is what
                // keeps them from running without an address.
                if (Common.empty(addressNewBean) || Common.empty(addressNewBean.getId())) {//空地址和没有设置地址的时候
                    ToastUtil.showShort("请添加收货地址");
                    return;
                }
                // statue values other than 0, 1, 3, 4 and 5 send nothing.
                if (statue == 0) {//保证金支付
                    auctionBond();
                } else if (statue == 1) {//拼拍支付
                    assemblePlace();
                } else if (statue == 3) {//四库收購
                    collectionPlance();
                } else if (statue == 4) {//砍价
                    shoppingBargainOrder();
                } else if (statue == 5) {//捡漏购买
                    // Mode 5 posts inline to Auction/collection; showResult turns its response
                    // into a jianlou payment.
                    Map<String, String> params = new HashMap<>();
                    params.put("pid", commodityBean.getId());
                    params.put("ads_id", addressNewBean.getId());
                    new HttpsPresenter(this, this).execute(params, "Auction/collection");
                }
                break;
        }
    }

    /**
     * Posts the product id as pid with the address id to Auction/Bond; nothing is sent without a
     * product bean.
     */
    private void auctionBond() {
        if (commodityBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("pid", commodityBean.getId());
            params.put("ads_id", addressNewBean.getId());
            new HttpsPresenter(this, this).execute(params, "Auction/Bond");
        }
    }

    /**
     * Sends the product id under the key aid, together with is_price and Join_id as received from
     * the Intent.
     */
    private void assemblePlace() {
        if (commodityBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("aid", commodityBean.getId());
            params.put("is_price", is_price);
            params.put("Join_id", Join_id);
            params.put("ads_id", addressNewBean.getId());
            new HttpsPresenter(this, this).execute(params, "Assemble/Place");
        }
    }

    /**
     * With a product bean, sid comes from the sid extra, else from the "sid" key of the prog_info
     * JSON, else it is omitted. Without a product bean, the detail model's id is sent as sid.
     */
    private void shoppingBargainOrder() {//砍价下单
        if (commodityBean != null) {
            Map<String, String> params = new HashMap<>();
            if (!Common.empty(sid)) {
                params.put("sid", sid);
            } else if (!Common.empty(commodityBean.getProg_info())) {
                JSONObject jsonObject = JSON.parseObject(commodityBean.getProg_info());
                if (jsonObject.containsKey("sid")) {
                    params.put("sid", jsonObject.getString("sid"));
                }
            }
            params.put("ads_id", addressNewBean.getId());
            params.put("is_direct", is_direct);
            new HttpsPresenter(this, this).execute(params, "Shopping/bargain_order");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("sid", detailModel.getId());
            params.put("ads_id", addressNewBean.getId());
            params.put("is_direct", is_direct);
            new HttpsPresenter(this, this).execute(params, "Shopping/bargain_order");
        }
    }

    private void collectionPlance() {
        if (addressNewBean != null) {
            addressNewBean.getId();
        }
        // Sends the type extra to Collection/plance; the request goes out only when a product bean
        // was passed.
        if (commodityBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("pid", "");
            params.put("number", "");
            params.put("cid", "");
            params.put("type", type);
            new HttpsPresenter(this, this).execute(params, "Collection/plance");
        }
    }

    /**
     * Sends an empty parameter map; the address list comes back to showResult under the model
     * "ads/index".
     */
    private void adsIndex() {
        HashMap<String, String> params = new HashMap<>();
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.request(params, "ads/index", false);
    }

    /**
     * Swaps the no-address prompt for the filled address block; does nothing while addressNewBean
     * is null.
     */
    private void viewAddress() {
        if (addressNewBean != null) {
            addressLayout.setVisibility(View.VISIBLE);
            layout_noaddress.setVisibility(View.GONE);
            addressName.setText(addressNewBean.getUsername());
            addressPhone.setText(addressNewBean.getPhone());
            addressAdsShow.setText(addressNewBean.getAds_show());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; the picked address is read from
        // the "addressBean" extra.
        if (resultCode == RESULT_OK && requestCode == addressRequst) {
            isResultOk = true;
            addressNewBean = (AddressBean) data.getSerializableExtra("addressBean");
            viewAddress();
        } else {
            // Any other result clears the flag, so the next onResume fetches the default address
            // again.
            isResultOk = false;
        }
    }


    /**
     * Only flag "0" is handled; model is the endpoint name the request was sent to, and each
     * branch below parses data as JSON.
     */
    @Override
    public void showResult(String flag, String data, String model) {
        if (flag.equals("0")) {
            if (model.equals("Assemble/Place")) {//拼拍下单
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    int is_pay = 0;
                    if (jsonObject.containsKey("is_pay")) {
                        is_pay = jsonObject.getIntValue("is_pay");//0、拼拍没有满人，直接跳我的拼拍；1、拼拍满人，需要支付
                    }
                    Bundle bundle1 = new Bundle();
                    // A full group (is_pay 1) goes to payment and closes this screen; otherwise
                    // the user is sent to the group order list with statue 0 and this screen stays
                    // open underneath.
                    if (is_pay == 1) {//满人，直接支付
                        if (jsonObject.containsKey("price")) {
                            bundle1.putString("priceValue", jsonObject.getString("price"));
                        }
                        if (jsonObject.containsKey("number")) {
                            bundle1.putString("number", jsonObject.getString("number"));
                        }
                        if (jsonObject.containsKey("back_pay_time")) {
                            // back_pay_time is read as a long and passed to the payment screen
                            // under the key "time".
                            bundle1.putLong("time", jsonObject.getLongValue("back_pay_time"));
                        }
                        // Each endpoint passes its own payType: assembleproduct here, otherproduct
                        // for the bond, bargainproduct for bargains and jianlou for mode 5.
                        bundle1.putString("payType", "assembleproduct");//拼拍支付
                        Common.openActivity(this, PaymentActivity.class, bundle1, R.anim.anim_right_in, R.anim.anim_left_out);
                        this.finish();
                    } else {//没有满人，直接跳我的拼拍
                        bundle1.putInt("statue", 0);
                        Common.openActivity(this, MyAssembleOrderActivity.class, bundle1, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
            } else if (model.equals("Auction/Bond")) {//保证金支付
                if (!Common.empty(data)) {
                    Bundle bundle1 = new Bundle();
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.containsKey("price")) {
                        bundle1.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("number")) {
                        bundle1.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        bundle1.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    bundle1.putString("payType", "otherproduct");//保证金支付
                    Common.openActivity(this, PaymentActivity.class, bundle1, R.anim.anim_right_in, R.anim.anim_left_out);
                    this.finish();
                }
            } else if (model.equals("Shopping/bargain_order")) {//砍价下单
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    int is_pay = 0;
                    if (jsonObject.containsKey("is_pay")) {
                        is_pay = jsonObject.getIntValue("is_pay");
                    }
                    Bundle bundle1 = new Bundle();
                    // Only is_pay 1 leads to payment; any other value leaves the user on this
                    // screen.
                    if (is_pay == 1) {
                        if (jsonObject.containsKey("price")) {
                            bundle1.putString("priceValue", jsonObject.getString("price"));
                        }
                        if (jsonObject.containsKey("number")) {
                            bundle1.putString("number", jsonObject.getString("number"));
                        }
                        if (jsonObject.containsKey("back_pay_time")) {
                            bundle1.putLong("time", jsonObject.getLongValue("back_pay_time"));
                        }
                        bundle1.putString("payType", "bargainproduct");//直接支付
                        Common.openActivity(this, PaymentActivity.class, bundle1, R.anim.anim_right_in, R.anim.anim_left_out);
                        this.finish();
                    }
                }
            } else if (model.equals("Collection/plance")) {

            } else if (model.equals("ads/index")) {
                // Entries are scanned in order and each one with status 1 is shown, so if several
                // have status 1 the last one becomes addressNewBean.
                if (!Common.empty(data)) {
                    addressLayout.setVisibility(View.VISIBLE);
                    layout_noaddress.setVisibility(View.GONE);
                    List<AddressBean> addressBeans = JSON.parseArray(data, AddressBean.class);
                    for (AddressBean addressBean : addressBeans) {
                        if (addressBean.getStatus() == 1) {//默认地址
                            addressNewBean = addressBean;
                            viewAddress();
                        }
                    }
                } else {
                    // An empty list shows the add-address prompt, and the buy button will refuse
                    // until an address is picked.
                    addressLayout.setVisibility(View.GONE);
                    layout_noaddress.setVisibility(View.VISIBLE);
                }
            } else if (model.equals("Auction/collection")) {//捡漏支付
                // Mode 5 response: the same price, number and time keys are copied into the bundle
                // for the payment screen.
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    Bundle bundle1 = new Bundle();
                    if (jsonObject.containsKey("price")) {
                        bundle1.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("number")) {
                        bundle1.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        bundle1.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    bundle1.putString("payType", "jianlou");//捡漏支付
                    Common.openActivity(this, PaymentActivity.class, bundle1, R.anim.anim_right_in, R.anim.anim_left_out);
                    this.finish();
                }
            }
        }
    }
}
