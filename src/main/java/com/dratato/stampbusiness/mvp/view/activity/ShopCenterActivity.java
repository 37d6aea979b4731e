/*
 * Shows a shop's profile and one order summary: init sends a "Store/info" request built from is_my
 * and sid, and showResult parses a successful reply into shopBean and fills the views through
 * initData. The statue field picks the collection tab (1) or the auction tab (2). It sets which
 * tab looks selected, which order from the bean fills the order card, and the typeof value passed
 * to the seller order list. init reads is_my and sid, so they must already be taken from the
 * intent by initBundleData. Every click on a tab, status row or navigation item goes through
 * onViewClicked.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ShopBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺中心
 */
public class ShopCenterActivity extends BaseActivity implements IBaseView {


    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.shop_image)
    SimpleDraweeView shopImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_district)
    TextView shopDistrict;
    @BindView(R.id.follow_num_text)
    TextView followNumText;
    @BindView(R.id.fans_num_text)
    TextView fansNumText;
    @BindView(R.id.collection_order_line)
    View collectionOrderLine;
    @BindView(R.id.collection_order_layout)
    RelativeLayout collectionOrderLayout;
    @BindView(R.id.auction_order_line)
    View auctionOrderLine;
    @BindView(R.id.auction_order_layout)
    RelativeLayout auctionOrderLayout;
    @BindView(R.id.pending_inspection_layout)
    LinearLayout pendingInspectionLayout;

    @BindView(R.id.mWaitPay)
    TextView mWaitPay;

    @BindView(R.id.final_payment_layout)
    LinearLayout finalPaymentLayout;

    @BindView(R.id.substitute_shipment_layout)
    LinearLayout substituteShipmentLayout;

    @BindView(R.id.collecting_goods_layout)
    LinearLayout collectingGoodsLayout;

    @BindView(R.id.completed_layout)
    LinearLayout completedLayout;



    @BindView(R.id.mImage_Order)
    SimpleDraweeView mImage_Order;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_year)
    TextView orderYear;
    @BindView(R.id.order_number_text)
    TextView orderNumberText;
    @BindView(R.id.order_price)
    TextView orderPrice;


    @BindView(R.id.top_leary_layout)
    LinearLayout topLearyLayout;

    @BindView(R.id.mLayout_PublishGoods)
    RelativeLayout mLayoutPublishGoods;

    @BindView(R.id.mLayout_GoodsManage)
    RelativeLayout mLayoutGoodsManage;


    @BindView(R.id.back_inco)
    ImageView backInco;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.set_text)
    TextView setText;

    @BindView(R.id.actionbar)
    LinearLayout actionbar;

    @BindView(R.id.mLayout_Order)
    CardView mLayout_Order;

    /**
     * Both are kept as strings because they go straight into the request map. is_my is the intent
     * int turned into text, so it is "0" when the extra is absent.
     */
    private String sid,is_my;


    /**
     * Stays null until a reply with code "0" and a non-empty body is parsed. The tab handlers
     * check it for null, while initData is only called right after it is set.
     */
    private ShopBean shopBean;

    // 拍品订单  typeof=1 竞拍类 typeof=2


    private int statue=1;

    /**
     * Sets up the status bar with the action bar as the title bar, then posts the store info
     * request; the answer comes back through the IBaseView callback showResult.
     */
    @Override
    protected void init() {

        ImmersionBar.with(this)
                .titleBar(actionbar,false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();

        // If no usable sid extra was given, sid is still null here and is put into the map as a
        // null value.
        Map<String,String> map= new HashMap<>();
        map.put("is_my",is_my);
        map.put("sid",sid);
        new HttpsPresenter(this,this).request(map,"Store/info");

    }

    /**
     * Reads the intent extras, then styles the starting tab; statue begins at 1, so the collection
     * tab is the one styled here.
     */
    @Override
    protected void initBundleData() {
        is_my ="" + getIntent().getIntExtra("is_my",0);
        // sid is copied only when Common.empty reports the extra as non-empty; otherwise it keeps
        // its current value.
        if (!Common.empty(getIntent().getStringExtra("sid"))){
            sid=getIntent().getStringExtra("sid");
        }

        // 默认为拍品订单
        if (statue == 1){
            viewCollectionOrder();
        }else{
            viewAuctionOrder();
        }

    }

    /**
     * Marks the collection tab as selected (white background, visible underline) and the auction
     * tab as not selected. It shows the pending-inspection row, which only this tab offers, and
     * gives the payment row its final-payment label.
     */
    private void viewCollectionOrder() {
        collectionOrderLayout.setBackgroundColor(getResources().getColor(R.color.white));
        auctionOrderLayout.setBackgroundColor(getResources().getColor(R.color.background));
        collectionOrderLine.setVisibility(View.VISIBLE);
        auctionOrderLine.setVisibility(View.INVISIBLE);
        pendingInspectionLayout.setVisibility(View.VISIBLE);
        mWaitPay.setText("待付尾款");
    }

    /**
     * Mirror of viewCollectionOrder for the auction tab. The inspection row uses GONE rather than
     * INVISIBLE, so it gives up its space and cannot receive clicks.
     */
    private void viewAuctionOrder() {
        collectionOrderLayout.setBackgroundColor(getResources().getColor(R.color.background));
        auctionOrderLayout.setBackgroundColor(getResources().getColor(R.color.white));
        collectionOrderLine.setVisibility(View.INVISIBLE);
        auctionOrderLine.setVisibility(View.VISIBLE);
        pendingInspectionLayout.setVisibility(View.GONE);
        mWaitPay.setText("待付款");
    }

    /**
     * Reply callback for the store request. Only code "0" with a non-empty body changes the
     * screen; other codes and empty bodies leave the views as they were, and msg is not read.
     */
    @Override
    public void showResult(String code, String content, String msg) {

        // Applies the same immersion bar setup as init again each time a reply arrives.
        ImmersionBar.with(this)
                .titleBar(actionbar,false)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .init();

        if (code.equals("0")){
            if (!Common.empty(content)) {
                // fastjson maps the JSON body onto ShopBean, replacing any earlier bean before
                // initData reads it.
                shopBean = JSON.parseObject(content, ShopBean.class);
                initData();
            }
        }

    }

    /**
     * Fills the header from shopBean, then the order card for the tab chosen by statue; shopBean
     * must be non-null when this runs.
     */
    private void initData() {

        // The same shop photo goes to both the small shop image and the large mImage view.
        FrescoUtil.display(shopImage,shopBean.getPhoto(),true);
        FrescoUtil.display(mImage,shopBean.getPhoto());
        shopName.setText(shopBean.getName());
        shopDistrict.setText(shopBean.getDistrict());
        // String.valueOf turns the count into text, because setText with an int argument would
        // look it up as a string resource id.
        followNumText.setText(String.valueOf(shopBean.getFollow()));
        fansNumText.setText(String.valueOf(shopBean.getFans()));
        // The card shows at most one order: collection_order when statue is 1, auction_order
        // otherwise. A missing order hides the whole card.
        if (statue == 1){
            // 拍品订单
            if (!Common.empty(shopBean.getCollection_order())){
                mLayout_Order.setVisibility(View.VISIBLE);
                FrescoUtil.display(mImage_Order,shopBean.getCollection_order().getP_photo());
                orderName.setText(shopBean.getCollection_order().getP_title());
                // The price text is the money_text resource followed by the price, so a prefix "¥"
                // and a price of 25 give "¥25".
                orderPrice.setText(getResources().getString(R.string.money_text)
                        +shopBean.getCollection_order().getP_price());
                // The quantity is prefixed with "x", so 3 shows as "x3"; the auction branch has no
                // quantity and hides this view instead.
                orderNumberText.setText("x"+shopBean.getCollection_order().getP_number());
                orderNumberText.setVisibility(View.VISIBLE);
            }else {
                mLayout_Order.setVisibility(View.GONE);
            }
        }else{
            // 竞拍订单
            if (!Common.empty(shopBean.getAuction_order())){
                mLayout_Order.setVisibility(View.VISIBLE);
                FrescoUtil.display(mImage_Order,shopBean.getAuction_order().getP_photo());
                orderName.setText(shopBean.getAuction_order().getCate_product_ex_title());
                orderPrice.setText(getResources().getString(R.string.money_text)
                        +shopBean.getAuction_order().getPrice());
                orderNumberText.setVisibility(View.GONE);
            }else{
                mLayout_Order.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One handler for all eleven clickable views connected by the binder; it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.mLayout_PublishGoods, R.id.mLayout_GoodsManage,
            R.id.pending_inspection_layout,
            R.id.final_payment_layout,
            R.id.substitute_shipment_layout,
            R.id.collecting_goods_layout,
            R.id.completed_layout,
            R.id.back_inco,
            R.id.set_text,
            R.id.auction_order_layout,
            R.id.collection_order_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Switches to the collection tab and refills the order card as initData does. The null
            // check on shopBean is needed because the tab can be tapped before the store reply has
            // arrived.
            case R.id.collection_order_layout:
                // 拍品订单
                viewCollectionOrder();

                // Updating statue here makes the status rows below send typeof 1 from now on.
                statue=1;

                // 店铺信息可能尚未加载
                if (shopBean != null && !Common.empty(shopBean.getCollection_order())){
                    mLayout_Order.setVisibility(View.VISIBLE);
                    FrescoUtil.display(mImage_Order,shopBean.getCollection_order().getP_photo());
                    orderName.setText(shopBean.getCollection_order().getP_title());
                    orderPrice.setText(getResources().getString(R.string.money_text)
                            +shopBean.getCollection_order().getP_price());
                    orderNumberText.setText("x"+shopBean.getCollection_order().getP_number());
                    orderNumberText.setVisibility(View.VISIBLE);
                }else {
                    mLayout_Order.setVisibility(View.GONE);
                }

                break;
            // Switches to the auction tab. Setting statue to 2 makes later status rows open
            // auction orders, and the card is filled from auction_order with the same null guard.
            case R.id.auction_order_layout:
                // 竞拍订单
                viewAuctionOrder();

                statue = 2;

                // 店铺信息可能尚未加载
                if (shopBean != null && !Common.empty(shopBean.getAuction_order())){
                    mLayout_Order.setVisibility(View.VISIBLE);
                    FrescoUtil.display(mImage_Order,shopBean.getAuction_order().getP_photo());
                    orderName.setText(shopBean.getAuction_order().getCate_product_ex_title());
                    orderPrice.setText(getResources().getString(R.string.money_text)
                            +shopBean.getAuction_order().getPrice());
                    orderNumberText.setVisibility(View.GONE);
                }else{
                    mLayout_Order.setVisibility(View.GONE);
                }

                break;

            // Opens the publish screen with isShop set to true in the bundle; the manage screen
            // below opens with no extras.
            case R.id.mLayout_PublishGoods:
                // 发布邮品
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShop", true);
                Common.openActivity(this, PublishProductActivity.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_GoodsManage:
                // 管理邮品
                Common.openActivity(this, ProductManageActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;

            case R.id.back_inco:
                // 返回
                onBackPressed();
                break;
            // Opens HammerSetActivity with no extras.
            case R.id.set_text:
                Common.openActivity(this, HammerSetActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;

            // Each status row opens MyOrderActivity_Seller with its own status number, 1 to 5 in
            // row order, and the current statue as typeof. The same row therefore lists collection
            // or auction orders depending on the selected tab. This row is hidden on the auction
            // tab, so it can only be reached with typeof 1.
            case R.id.pending_inspection_layout:
                // 待验货
                bundle = new Bundle();
                bundle.putInt("status", 1);
                bundle.putInt("typeof", statue);
                Common.openActivity(this, MyOrderActivity_Seller.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.final_payment_layout:
                // 待付尾款
                bundle = new Bundle();
                bundle.putInt("status", 2);
                bundle.putInt("typeof", statue);
                Common.openActivity(this, MyOrderActivity_Seller.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.substitute_shipment_layout:
                // 待发货
                bundle = new Bundle();
                bundle.putInt("status", 3);
                bundle.putInt("typeof", statue);
                Common.openActivity(this, MyOrderActivity_Seller.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.collecting_goods_layout:
                // 待收货
                bundle = new Bundle();
                bundle.putInt("status", 4);
                bundle.putInt("typeof", statue);
                Common.openActivity(this, MyOrderActivity_Seller.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.completed_layout:
                // 已完成
                bundle = new Bundle();
                bundle.putInt("status", 5);
                bundle.putInt("typeof", statue);
                Common.openActivity(this, MyOrderActivity_Seller.class, bundle,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    /**
     * The layout must contain every id the binder looks up, since a missing one makes binding
     * fail.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_center;
    }
}
