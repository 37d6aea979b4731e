/*
 * Shows one item's detail page in one of three modes chosen by the integer "statue" extra: 0 for a
 * normal purchase, 1 for a group buy and 2 for a bargain. At startup, flashDatas sends the network
 * requests for that mode through HttpsPresenter. Every response comes back through showResult,
 * keyed by its endpoint path. Detail responses replace the shared detailModel and call initData to
 * fill the views, and list responses refill the backing lists in place and notify their adapters.
 * Clicks in onViewClicked read the same statue, type, lid and detailModel to decide which page to
 * open or which request to send. Sharing runs from the share board, through mHandler, to a
 * per-platform ShareAction, and QQ and QZONE first pass a storage-permission check.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.BargainTogetherAdapter;
import com.dratato.stampbusiness.adapter.CollectionEvaluationAdapter;
import com.dratato.stampbusiness.adapter.DirectlyAssembleAdapter;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Product;
import com.dratato.stampbusiness.adapter.SaleRecordAdapter;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.courview.WrapperListView;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.RuleDialog;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.BuyRecordModel;
import com.dratato.stampbusiness.mvp.model.CommentBean;
import com.dratato.stampbusiness.mvp.model.CommodityShopBean;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.mywebview.MyWebView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so that each HttpsPresenter created with this as its view reports results
 * back into showResult.
 */
public class CommodityDetailsActivity extends BaseActivity implements IBaseView {


    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.back_inco)
    ImageView back_inco;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.footprint_inco)
    ImageView footprint_inco;
    @BindView(R.id.mBanner)
    BGABanner mBanner;
    @BindView(R.id.share_inco)
    ImageView share_inco;
    @BindView(R.id.commodity_title)
    TextView commodity_title;
    @BindView(R.id.commodity_year)
    TextView commodity_year;
    @BindView(R.id.commodity_shop_name)
    TextView commodity_shop_name;
    @BindView(R.id.commodity_shop_title)
    TextView commodity_shop_title;
    @BindView(R.id.collection_user_inco)
    ImageView collection_user_inco;
    @BindView(R.id.collection_yellow_inco)
    ImageView collection_yellow_inco;
    /**
     * Its text depends on the mode and on whether the item has points, as set in initData;
     * flashIntentView hides it in mode 1.
     */
    @BindView(R.id.detail_price)
    TextView detail_price;
    /**
     * Used as a button, not only a label: flashIntentView sets its text per mode, and a click on
     * it means add to cart (mode 0) or buy at the original price (modes 1 and 2).
     */
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.coupon_next_layout)
    RelativeLayout coupon_next_layout;
    @BindView(R.id.coupon_next)
    ImageView coupon_next;
    @BindView(R.id.my_follow_layout)
    LinearLayout my_follow_layout;
    @BindView(R.id.my_follow_bottom)
    LinearLayout my_follow_bottom;
    @BindView(R.id.service_next)
    ImageView service_next;
    @BindView(R.id.commodity_detail_web)
    MyWebView commodity_detail_web;
    @BindView(R.id.assemble_bar_price_layout)
    RelativeLayout assemble_bar_price_layout;
    @BindView(R.id.group_price_text)
    TextView group_price_text;
    @BindView(R.id.mNum_People)
    TextView mNum_People;
    @BindView(R.id.directly_assemble_text)
    LinearLayout directly_assemble_text;
    @BindView(R.id.directly_assemble_line)
    View directly_assemble_line;
    @BindView(R.id.directly_assemble_list)
    RecyclerView directly_assemble_list;
    @BindView(R.id.bargain_price_bar_layout)
    RelativeLayout bargain_price_bar_layout;
    @BindView(R.id.bargain_together_layout)
    LinearLayout bargain_together_layout;
    @BindView(R.id.bargain_together_list)
    WrapperListView bargain_together_list;
    @BindView(R.id.mLayout_Evaluation)
    LinearLayout mLayout_Evaluation;
    @BindView(R.id.collection_comments_text)
    TextView collection_comments_text;
    @BindView(R.id.collection_evaluation_list)
    RecyclerView collection_evaluation_list;
    @BindView(R.id.coupon_text_layout)
    LinearLayout coupon_text_layout;
    @BindView(R.id.service_text)
    TextView service_text;
    @BindView(R.id.sale_record_layout)
    LinearLayout sale_record_layout;
    @BindView(R.id.sale_record_line)
    View sale_record_line;
    @BindView(R.id.sale_record_list)
    RecyclerView sale_record_list;
    @BindView(R.id.sale_record_list_line)
    View sale_record_list_line;
    @BindView(R.id.my_follow_gird)
    RecyclerView my_follow_gird;
    /**
     * Countdown started in initData from the item's end time, in mode 2 only.
     */
    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottom_left_layout;
    @BindView(R.id.customer_service_layout)
    LinearLayout customer_service_layout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.cart_layout)
    RelativeLayout cart_layout;
    /**
     * The main action button; its label and its click behaviour both depend on statue and, in
     * modes 1 and 2, on detailModel's prog_status.
     */
    @BindView(R.id.group_buying)
    TextView group_buying;
    @BindView(R.id.all_record)
    TextView all_record;
    @BindView(R.id.bargain_all_text)
    TextView bargain_all_text;
    @BindView(R.id.pin_all_text)
    TextView pin_all_text;
    @BindView(R.id.all_comments_text)
    TextView all_comments_text;
    /**
     * Cart badge, shown only while the cart count from the server is above zero.
     */
    @BindView(R.id.cart_num)
    TextView cart_num;

    private BargainTogetherAdapter bargainTogetherAdapter;
    private DirectlyAssembleAdapter directlyAssembleAdapter;
    private SaleRecordAdapter saleRecordAdapter;
    private CollectionEvaluationAdapter collectionEvaluationAdapter;
    private MyFollowAdapter_Product myFollowAdapter;
    /**
     * Page mode read from the intent: 0, 1 or 2. Any other value makes flashDatas send only the
     * cart-count request and makes flashIntentView change nothing, so the layout's defaults stay.
     */
    private int statue;
    private List<BuyRecordModel> saleRecordDatas = new ArrayList<>();
    private List<LotBean> bargainTogetherDatas = new ArrayList<>();
    private List<LotBean> directlyAssembleDatas = new ArrayList<>();
    private List<CommentBean> collectionEvaluationDatas = new ArrayList<>();
    private List<HomepageProductModel> myFollowCommodityBeans = new ArrayList<>();
    private BGABanner.Adapter<RelativeLayout, String> mImagesAdapter;
    /**
     * Sent as the comments page number; nothing here changes it, so it stays 1.
     */
    private int commentsPage = 1;
    /**
     * Sent as the purchase-record page number; like commentsPage it is never advanced here.
     */
    private int recordPage = 1;
    /**
     * Starts as an empty model so that clicks made before any detail response still have an object
     * to read. Each detail response replaces it wholesale, and it is passed whole to the order,
     * group and bargain pages.
     */
    private ProductDetailModel detailModel = new ProductDetailModel();
    /**
     * Item id from the intent, or "" when the extra is missing or empty. It is sent under
     * different keys depending on the request: "lid" for detail, records, comments and favourites,
     * "sid" for bargain calls, "aid" for the group detail and "pid" for add-to-cart.
     */
    private String lid = "";
    /**
     * Selects between the Collection/ and Integral/ endpoints. getProductDetail tests type == 0
     * while the records and comments requests test type == 1, so a value such as 2 uses
     * Integral/shows for the detail but Collection/ for records and comments.
     */
    private int type = 0;// 0商城   1积分
    /**
     * Platform last picked on the share board; requestPermissions and onPermissionsGranted read it
     * later, so mHandler must set it before either runs.
     */
    public SHARE_MEDIA share_media;
    /**
     * Created lazily and shared by every share path; umShareListener and onResume dismiss it.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Receives the platform chosen on the share board as msg.obj and starts the matching share.
     * The link comes from the app config's share URL, with the app name as title and the login
     * logo as thumbnail.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes a dialog left open by an earlier share before the next one starts.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            share_media = (SHARE_MEDIA) msg.obj;
            String url = AppConfigManager.getInitedAppConfig().getMyshare();
            UMWeb web = new UMWeb(url);
            web.setTitle(getResources().getString(R.string.app_name));//标题
            web.setThumb(new UMImage(CommodityDetailsActivity.this, R.drawable.ic_login_logo));  //缩略图
            web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
            // Sina goes straight to the share with no client check, unlike the WeChat and QQ
            // branches.
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null)
                    loadingDialog = new RLoadingDialog(CommodityDetailsActivity.this, false);
                loadingDialog.show();
                new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else {
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    // Without the WeChat client only a toast appears; no dialog is shown and
                    // nothing is shared.
                    if (!Common.isWeixinAvilible(CommodityDetailsActivity.this)) {
                        ToastUtil.showShort("请安装微信客户端");
                    } else {
                        if (loadingDialog == null)
                            loadingDialog = new RLoadingDialog(CommodityDetailsActivity.this, false);
                        loadingDialog.show();
                        new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withMedia(web)
                                .share();
                    }
                } else {
                    if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        if (!Common.isWeixinAvilible(CommodityDetailsActivity.this)) {
                            ToastUtil.showShort("请安装微信客户端");
                        } else {
                            if (loadingDialog == null)
                                loadingDialog = new RLoadingDialog(CommodityDetailsActivity.this, false);
                            loadingDialog.show();
                            new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                        }
                    } else {
                        if (share_media.equals(SHARE_MEDIA.QQ)) {
                            // QQ and QZONE do not share here: requestPermissions checks storage
                            // access first and then calls shareToQQ with share_media, which was
                            // set just above.
                            requestPermissions();
                        } else {
                            if (share_media.equals(SHARE_MEDIA.QZONE)) {
                                requestPermissions();

                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Every end state except onStart closes the loading dialog and shows a toast (success, failure
     * or cancelled), so a share that reports back never leaves the dialog up.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtil.showShort("分享取消");
        }
    };


    /**
     * Layout id the base activity inflates for this screen.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initBundleData() {
        // All three extras default when absent: statue and type to 0, and lid stays "".
        statue = getIntent().getIntExtra("statue", 0);
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Passes its argument to loadUrl, so the string is treated as a URL to navigate to.
     */
    private void detailWebview(String htmlStr) {
        commodity_detail_web.loadUrl(htmlStr);
    }

    @Override
    protected void init() {
        /**沉浸式状态栏**/
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(true)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // The requests go out before the adapters below are built. Their results use those
        // adapters in showResult, so the adapters must exist by the time the first response is
        // delivered.
        flashDatas();
        viewSaleRecord();
        viewBargainTogether();
        viewDirectlyAssemble();
        viewCollectionEvaluation();
        viewMyFollow();
        // Shows and hides sections for the mode last, after the lists have been set up.
        flashIntentView();
    }

    /**
     * Shows or hides each page section and relabels the two bottom buttons for the current mode.
     * For example, statue 1 shows the group-price bar and the join-group list, hides the single
     * price, coupon row, favourite icon and sale records, and labels the buttons with
     * original_price and group_buying.
     */
    private void flashIntentView() {
        if (statue == 0) {
            assemble_bar_price_layout.setVisibility(View.GONE);
            bargain_price_bar_layout.setVisibility(View.GONE);
            detail_price.setVisibility(View.VISIBLE);
            coupon_next_layout.setVisibility(View.VISIBLE);
            // Only modes 0 and 1 touch the favourite icon's visibility; mode 2 leaves it as the
            // layout sets it.
            collection_yellow_inco.setVisibility(View.VISIBLE);

            directly_assemble_text.setVisibility(View.GONE);
            directly_assemble_line.setVisibility(View.GONE);
            directly_assemble_list.setVisibility(View.GONE);

            bargain_together_layout.setVisibility(View.GONE);
            bargain_together_list.setVisibility(View.GONE);

            sale_record_layout.setVisibility(View.VISIBLE);
            sale_record_line.setVisibility(View.VISIBLE);
            sale_record_list_line.setVisibility(View.VISIBLE);
            sale_record_list.setVisibility(View.VISIBLE);

            // In mode 0 original_price acts as the add-to-cart button (its click calls
            // cartAddCart), and group_buying acts as the direct-purchase button.
            original_price.setText(getResources().getString(R.string.shopping_cart2));
            group_buying.setText(getResources().getString(R.string.purchase_once));
        } else if (statue == 1) {
            assemble_bar_price_layout.setVisibility(View.VISIBLE);
            bargain_price_bar_layout.setVisibility(View.GONE);
            detail_price.setVisibility(View.GONE);
            coupon_next_layout.setVisibility(View.GONE);
            collection_yellow_inco.setVisibility(View.GONE);

            directly_assemble_text.setVisibility(View.VISIBLE);
            directly_assemble_line.setVisibility(View.VISIBLE);
            directly_assemble_list.setVisibility(View.VISIBLE);

            bargain_together_layout.setVisibility(View.GONE);
            bargain_together_list.setVisibility(View.GONE);

            sale_record_layout.setVisibility(View.GONE);
            sale_record_line.setVisibility(View.GONE);
            sale_record_list_line.setVisibility(View.GONE);
            sale_record_list.setVisibility(View.GONE);

            original_price.setText(getResources().getString(R.string.original_price));
            group_buying.setText(getResources().getString(R.string.group_buying));
        } else if (statue == 2) {
            assemble_bar_price_layout.setVisibility(View.GONE);
            bargain_price_bar_layout.setVisibility(View.VISIBLE);
            detail_price.setVisibility(View.VISIBLE);
            coupon_next_layout.setVisibility(View.GONE);

            directly_assemble_text.setVisibility(View.GONE);
            directly_assemble_line.setVisibility(View.GONE);
            directly_assemble_list.setVisibility(View.GONE);

            bargain_together_layout.setVisibility(View.VISIBLE);
            bargain_together_list.setVisibility(View.VISIBLE);

            sale_record_layout.setVisibility(View.GONE);
            sale_record_line.setVisibility(View.GONE);
            sale_record_list_line.setVisibility(View.GONE);
            sale_record_list.setVisibility(View.GONE);

            original_price.setText(getResources().getString(R.string.original_price));
            group_buying.setText(getResources().getString(R.string.bargain_buying));
        }
    }

    /**
     * Chooses which data requests to send for the mode. The cart-count request goes out in every
     * case, even for an unknown statue. Mode 2 leaves my_follow_bottom as the layout sets it.
     */
    private void flashDatas() {
        if (statue == 0) {//商城
            my_follow_bottom.setVisibility(View.VISIBLE);
            getProductDetail();//商品详情
            guessLikeList();//猜你喜欢列表
            collectionProductBuy();//最近購買記錄
            collectionComments();//商品評論
        } else if (statue == 1) {//商城拼团
            my_follow_bottom.setVisibility(View.GONE);
            shoppingAssembleShow();//拼团详情
        } else if (statue == 2) {//积分砍价
            shoppingBargainShow();//积分砍价详情
            shoppingBargainLists();//砍价助力列表
        }

        cartCartNumber();
    }

    // 获取商品详情
    private void getProductDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("lid", lid);
        if (type == 0) {
            new HttpsPresenter(this, this).execute(params, "Collection/shows");
        } else {
            new HttpsPresenter(this, this).execute(params, "Integral/shows");
        }
    }

    //猜你喜欢列表
    private void guessLikeList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "20");
        new HttpsPresenter(this, this).request(params, "insider/guess", false);
    }

    //購買記錄
    private void collectionProductBuy() {
        Map<String, String> params = new HashMap<>();
        params.put("lid", lid);
        params.put("page", String.valueOf(recordPage));
        params.put("limit", "5");
        if (type == 1) {
            new HttpsPresenter(this, this).execute(params, "Integral/product_buy");
        } else {
            new HttpsPresenter(this, this).execute(params, "Collection/product_buy");
        }
    }

    //購物車商品數量
    private void cartCartNumber() {
        HashMap<String, String> params = new HashMap<>();
        new HttpsPresenter(this, this).execute(params, "cart/cart_number");
    }

    //商品评论
    private void collectionComments() {
        Map<String, String> params = new HashMap<>();
        params.put("lid", lid);
        params.put("page", String.valueOf(commentsPage));
        params.put("limit", "3");
        params.put("is_new", "0");//是否最新评论
        if (type == 1) {
            new HttpsPresenter(this, this).execute(params, "Integral/comments");
        } else {
            new HttpsPresenter(this, this).execute(params, "Collection/comments");
        }
    }

    //购买记录
    private void viewSaleRecord() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        sale_record_list.setLayoutManager(linearLayoutManager);
        sale_record_list.setItemAnimator(new DefaultItemAnimator());
        saleRecordAdapter = new SaleRecordAdapter(saleRecordDatas);
        sale_record_list.setAdapter(saleRecordAdapter);
    }

    //一起砍价列表
    private void viewBargainTogether() {
        // Tag events from the adapter are ignored because the listener body is empty.
        bargainTogetherAdapter = new BargainTogetherAdapter(bargainTogetherDatas, this, new MyTagListenner() {
            @Override
            public void onTagComplete(String tag, Object data) {
            }
        });
        bargain_together_list.setAdapter(bargainTogetherAdapter);
    }

    /**
     * Passes the same list back to the adapter before redrawing, after showResult has refilled it.
     */
    private void flashBargainTogetherView() {
        bargainTogetherAdapter.setDatas(bargainTogetherDatas);
        bargainTogetherAdapter.notifyDataSetChanged();
    }

    //直接拼团列表
    private void viewDirectlyAssemble() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        directly_assemble_list.setLayoutManager(linearLayoutManager);
        directly_assemble_list.setItemAnimator(new DefaultItemAnimator());
        directlyAssembleAdapter = new DirectlyAssembleAdapter(directlyAssembleDatas);
        directly_assemble_list.setAdapter(directlyAssembleAdapter);
        directlyAssembleAdapter.setOnJoinAssembleClick(new DirectlyAssembleAdapter.OnJoinAssembleClick() {
            @Override
            public void onJoinAssembleClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 1);
                bundle.putString("is_price", "3");//is_price为参加拼团
                bundle.putString("is_direct", "");
                bundle.putString("type", "");
                // The position indexes directlyAssembleDatas, which initData refills in place, so
                // the list and the adapter stay aligned.
                bundle.putString("Join_id", directlyAssembleDatas.get(position).getId());//参团id
                bundle.putSerializable("commodityBean", detailModel);
                Common.openActivity(CommodityDetailsActivity.this, AdsIndexActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    //藏品评论列表
    private void viewCollectionEvaluation() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        collection_evaluation_list.setLayoutManager(linearLayoutManager);
        collection_evaluation_list.setItemAnimator(new DefaultItemAnimator());
        collectionEvaluationAdapter = new CollectionEvaluationAdapter(collectionEvaluationDatas);
        collection_evaluation_list.setAdapter(collectionEvaluationAdapter);
    }

    //猜你喜欢藏品列表
    private void viewMyFollow() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        my_follow_gird.setLayoutManager(manager);
        my_follow_gird.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_8_5)
                .setShowLastLine(true)
                .build();
        // The decoration is added only while none is attached, so running this setup again does
        // not stack extra spacing.
        if (my_follow_gird.getItemDecorationCount() == 0)
            my_follow_gird.addItemDecoration(decoration);
        myFollowAdapter = new MyFollowAdapter_Product(myFollowCommodityBeans);
        my_follow_gird.setAdapter(myFollowAdapter);
        myFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 0);
                // Opens a new copy of this page in mode 0 for the tapped item. No "type" extra is
                // passed, so it defaults to 0 and uses the Collection/ endpoints.
                bundle.putString("lid", myFollowCommodityBeans.get(position).getId());
                Common.openActivity(CommodityDetailsActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Dispatches each reply by its endpoint path. Only status "0" is handled; any other status and
     * any unlisted path are ignored without a message. Most branches skip an empty body, so the
     * earlier view state stays.
     */
    @Override
    public void showResult(String status, String Response, String url) {
        if (status.equals("0")) {
            if (url.equals("Shopping/bargain_show")) {
                if (!Common.empty(Response)) {
                    // The bargain and group-buy detail endpoints return one object, and initData
                    // then redraws the whole page from it.
                    detailModel = JSON.parseObject(Response, ProductDetailModel.class);

                    initData();
                }
            } else if (url.equals("Assemble/show")) {
                if (!Common.empty(Response)) {
                    detailModel = JSON.parseObject(Response, ProductDetailModel.class);

                    initData();
                }
            } else if (url.equals("Collection/enshrine")) {//收藏
                // The server body is not read here. The local favourite flag is flipped and the
                // icon follows it. For example, is_coll 1 gives the "removed" toast, sets 0 and
                // shows the grey icon.
                if (detailModel.getIs_coll() == 1) {
                    ToastUtil.showShort("取消收藏成功");
                    detailModel.setIs_coll(0);
                } else {
                    ToastUtil.showShort("收藏成功");
                    detailModel.setIs_coll(1);
                }
                if (detailModel.getIs_coll() == 0) {
                    collection_yellow_inco.setImageResource(R.drawable.collection_grey_inco);
                } else {
                    collection_yellow_inco.setImageResource(R.drawable.collection_red_inco);
                }
            } else if (url.equals("Collection/shows")) {
                if (!Common.empty(Response)) {
                    // The shop detail arrives as an array and only its first element is used. An
                    // empty array is ignored.
                    List<ProductDetailModel> details = JSON.parseArray(Response, ProductDetailModel.class);
                    if (details != null && !details.isEmpty()) {
                        detailModel = details.get(0);

                        initData();
                    }
                }
            } else if (url.equals("Integral/shows")) {
                if (!Common.empty(Response)) {
                    // Parsed as a single object, unlike the array reply from Collection/shows.
                    detailModel = JSON.parseObject(Response, ProductDetailModel.class);

                    initData();
                }
            } else if (url.equals("insider/guess")) {
                if (!Common.empty(Response)) {
                    // Clears before adding so that a repeated reply replaces the suggestions
                    // instead of appending them.
                    myFollowCommodityBeans.clear();
                    myFollowCommodityBeans.addAll(JSON.parseArray(Response, HomepageProductModel.class));
                    // Removes the old footer first, so only one divider footer stays after each
                    // refresh.
                    myFollowAdapter.removeAllFooterView();
                    myFollowAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null));
                    myFollowAdapter.notifyDataSetChanged();
                }
            } else if (url.equals("Shopping/bargain_lists")) {
                if (!Common.empty(Response)) {
                    // The bargain-helper list is replaced wholesale; an empty body leaves the
                    // previous list shown.
                    List<LotBean> items = JSON.parseArray(Response, LotBean.class);
                    bargainTogetherDatas.clear();
                    bargainTogetherDatas.addAll(items);
                    flashBargainTogetherView();
                }
            } else if (url.equals("Shopping/bargain_participate")) {//参与砍价
                if (!Common.empty(Response)) {
                    JSONObject json = JSON.parseObject(Response);
                    // On success the new bargain record's id is passed as "sid" to the bargain
                    // page, and this page closes. A reply without "id" does nothing.
                    if (json.containsKey("id")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", json.getString("id"));
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(this, MyBargainPriceActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                        finish();
                    }
                }
            } else if (url.equals("cart/addCart")) {//加入購物車
                // The reply body is ignored; the count is fetched again to update the badge.
                ToastUtil.showShort("购物车添加成功");
                cartCartNumber();
            } else if (url.equals("cart/cart_number")) {//购物车数量
                if (!Common.empty(Response)) {
                    JSONObject json = JSON.parseObject(Response);
                    // A reply without "number" leaves the badge as it was. A value of 0 or below
                    // hides it, and a positive value shows it; for example, 3 shows "3".
                    if (json.containsKey("number")) {
                        int number = json.getIntValue("number");
                        if (number > 0) {
                            cart_num.setVisibility(View.VISIBLE);
                            cart_num.setText(String.valueOf(number));
                        } else {
                            cart_num.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (url.equals("Collection/comments") || url.equals("Integral/comments")) {//商品评论
                if (!Common.empty(Response)) {
                    // An empty body hides the whole comment section. Otherwise the header gets the
                    // comment count appended, so 2 comments show the label followed by "(2)".
                    mLayout_Evaluation.setVisibility(View.VISIBLE);
                    List<CommentBean> items = JSON.parseArray(Response, CommentBean.class);
                    collectionEvaluationDatas.clear();
                    collectionEvaluationDatas.addAll(items);
                    collection_comments_text.setText(getResources().getString(R.string.collection_comments_text) + "(" + collectionEvaluationDatas.size() + ")");
                    collectionEvaluationAdapter.notifyDataSetChanged();
                } else {
                    mLayout_Evaluation.setVisibility(View.GONE);
                }
            } else if (url.equals("Collection/product_buy") || url.equals("Integral/product_buy")) {//購買記錄
                // An empty body leaves the earlier records shown rather than clearing them.
                if (!Common.empty(Response)) {
                    List<BuyRecordModel> recordBeans = JSON.parseArray(Response, BuyRecordModel.class);
                    saleRecordDatas.clear();
                    saleRecordDatas.addAll(recordBeans);
                    saleRecordAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * One handler for every clickable view, dispatching on the view id. Most branches read statue
     * and detailModel, so results differ by mode and by whether a detail response has arrived.
     */
    @OnClick({R.id.coupon_next_layout, R.id.customer_service_layout, R.id.footprint_inco, R.id.group_buying,
            R.id.mLayout_Shop, R.id.original_price, R.id.share_inco, R.id.collection_yellow_inco, R.id.back_inco,
            R.id.all_record, R.id.cart_layout, R.id.bargain_all_text, R.id.pin_all_text, R.id.all_comments_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.original_price:
                // Each mode opens a different purchase flow. Mode 2 opens the order page with
                // statue 4 and is_direct "1". Mode 1 opens it with statue 1 and is_price "2". Mode
                // 0 only sends the add-to-cart request.
                if (statue == 2) {//积分砍价则为原价购买
                    Bundle bundle = new Bundle();
                    bundle.putInt("statue", 4);
                    bundle.putString("is_price", "");
                    bundle.putString("is_direct", "1");
                    bundle.putString("type", "");
                    bundle.putSerializable("commodityBean", detailModel);
                    Common.openActivity(this, AdsIndexActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (statue == 1) {//拼团则为商城原价购买
                    Bundle bundle = new Bundle();
                    bundle.putInt("statue", 1);
                    bundle.putString("is_price", "2");//is_price为原价购买（单独购买）
                    bundle.putString("is_direct", "");
                    bundle.putString("type", "");
                    bundle.putSerializable("commodityBean", detailModel);
                    Common.openActivity(this, AdsIndexActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (statue == 0) {
                    cartAddCart();
                }
                break;
            case R.id.cart_layout:
                Common.openActivity(this, ShoppingCarActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.customer_service_layout:
                //启动客服页面
                MQIntentBuilder builder = new MQIntentBuilder(this);
                startActivity(builder.build());
                break;
            case R.id.coupon_next_layout:
                Bundle coupon_bundle = new Bundle();
                coupon_bundle.putInt("statue", 0);
                // Opened with request code 1, which is the code onActivityResult checks.
                Common.openActivity(this, CouponActivity.class, coupon_bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.group_buying:
                if (statue == 2) {
                    // In bargain mode the action depends on prog_status. 0 sends the join-bargain
                    // request, whose reply opens the bargain page. 1 or 2 open the bargain page
                    // directly and close this one. Any other value does nothing.
                    int status = detailModel.getProg_status();
                    if (status == 0) {//砍价状态
                        shoppingBargainParticipate();
                    } else if (status == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(this, MyBargainPriceActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        finish();
                    } else if (status == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(this, MyBargainPriceActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        finish();
                    }
                } else if (statue == 1) {
                    // In group mode, prog_status 0 opens the order page to start a new group with
                    // is_price "1". Any other value opens the existing group's order page, keyed
                    // by prog_id.
                    if (detailModel.getProg_status() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 1);
                        bundle.putString("is_price", "1");//is_price为开团
                        bundle.putString("is_direct", "");
                        bundle.putString("type", "");
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(this, AdsIndexActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("aid", detailModel.getProg_id());//aid拼团表id
                        Common.openActivity(this, GroupOrderDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                } else if (statue == 0) {
                    Bundle bundle_buy = new Bundle();
                    bundle_buy.putInt("statue", 1);
                    bundle_buy.putSerializable("item", detailModel);
                    // In mode 0 the order page depends on type: 0 uses PlaceOrderActivity and any
                    // other value uses the points version. Both receive statue 1 and the model
                    // under "item".
                    if (type == 0) {
                        Common.openActivity(this, PlaceOrderActivity.class, bundle_buy, R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        Common.openActivity(this, PlaceOrderActivity_Integral.class, bundle_buy, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
                break;
            case R.id.mLayout_Shop:
                // The shop is stored as a JSON string inside the model. A shop with no id opens
                // the about page instead of a shop page, and an empty shop string does nothing.
                if (!Common.empty(detailModel.getShop())) {
                    CommodityShopBean shopBean = JSON.parseObject(detailModel.getShop(), CommodityShopBean.class);
                    if (Common.empty(shopBean.getId())) {
                        Common.openActivity(this, UnderstandUsActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                        return;
                    }
                    Bundle shop_bundle = new Bundle();
                    shop_bundle.putString("sid", shopBean.getId());
                    Common.openActivity(this, ShopCenterActivity.class, shop_bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
            case R.id.footprint_inco:
                Common.openActivity(this, MyFootPrintActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.collection_yellow_inco://加入收藏
                Map<String, String> params = new HashMap<>();
                params.put("lid", lid);
                // Sends typeof 2 (remove) when the item is already a favourite and 1 (add)
                // otherwise. The flag and the icon change only when the reply comes back in
                // showResult.
                if (detailModel.getIs_coll() == 1) {
                    params.put("typeof", "2");//1收藏藏品,2取消收藏
                } else {
                    params.put("typeof", "1");//1收藏藏品,2取消收藏
                }
                new HttpsPresenter(this, this).execute(params, "Collection/enshrine");
                break;
            case R.id.share_inco:
                // The board offers WeChat, WeChat Moments, QQ and QZONE. Its click callback only
                // posts the chosen platform to mHandler, which performs the actual share.
                new ShareAction(this)
                        .withText("分享")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                Message message = new Message();
                                message.obj = share_media;
                                mHandler.sendMessage(message);
                            }
                        }).setCallback(umShareListener)
                        .open();
                break;
            // Passes lid and type so that the full record list uses the same endpoint family as
            // this page.
            case R.id.all_record:
                Bundle bundle_record = new Bundle();
                bundle_record.putString("lid", lid);
                bundle_record.putInt("type", type);
                Common.openActivity(this, RecordListsActivity.class, bundle_record, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.bargain_all_text:
                // The rules text comes from the app config's JSON under "bargain". A missing
                // config or a missing key shows nothing.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("bargain")) {
                        RuleDialog dialog = new RuleDialog(this, "砍价攻略", jsonObject.getString("bargain"));
                        dialog.show();
                    }
                }
                break;
            case R.id.pin_all_text:
                // Same pattern as the bargain rules, reading the "assemble" key instead.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("assemble")) {
                        RuleDialog dialog = new RuleDialog(this, "拼团规则", jsonObject.getString("assemble"));
                        dialog.show();
                    }
                }
                break;
            case R.id.all_comments_text:
                Bundle comments_bundle = new Bundle();
                comments_bundle.putString("lid", lid);
                comments_bundle.putInt("type", type);
                Common.openActivity(this, CommentListsActivity.class, comments_bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    /**
     * Bargain detail, keyed by lid sent as "sid".
     */
    private void shoppingBargainShow() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", lid);
        new HttpsPresenter(this, this).execute(params, "Shopping/bargain_show");
    }

    /**
     * Group-buy detail, keyed by lid sent as "aid".
     */
    private void shoppingAssembleShow() {
        Map<String, String> params = new HashMap<>();
        params.put("aid", lid);
        new HttpsPresenter(this, this).execute(params, "Assemble/show");
    }

    /**
     * First page of up to 5 bargain helpers.
     */
    private void shoppingBargainLists() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", lid);
        params.put("page", "1");
        params.put("limit", "5");
        new HttpsPresenter(this, this).execute(params, "Shopping/bargain_lists");
    }

    /**
     * Redraws the page from detailModel; each detail reply calls it. It assumes the list adapters
     * are already built, since the group-buy branch notifies directlyAssembleAdapter.
     */
    private void initData() {
        /*************藏品轮播图**************/
        if (detailModel.getBrand_photo() != null && detailModel.getBrand_photo().size() > 0) {
            // The banner is filled only when there are photos; with none, the banner keeps
            // whatever it last showed.
            mBanner.setData(R.layout.item_fresco, detailModel.getBrand_photo(), null);
            // The item adapter is created once and reused on later refreshes, while the data is
            // reset on every call.
            if (mImagesAdapter == null) {
                mImagesAdapter = new BGABanner.Adapter<RelativeLayout, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, RelativeLayout itemView, String s, int position) {
                        SimpleDraweeView mImage = itemView.findViewById(R.id.mImage);
                        FrescoUtil.display(mImage, s);
                    }
                };
                mBanner.setAdapter(mImagesAdapter);
            }
            // The click delegate is replaced on each call. A tap opens the image browser at the
            // tapped index with the full photo list and saving enabled.
            mBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner bgaBanner, View view, Object o, int i) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowSave", true);
                    bundle.putInt("position", i);
                    bundle.putSerializable("images", (Serializable) detailModel.getBrand_photo());
                    Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                }
            });
        }
        commodity_title.setText(detailModel.getTitle());
        commodity_year.setText(detailModel.getYear());
        // Mode 2 always shows the price with the currency prefix. Other modes check integral: with
        // none, purchase_price is shown and original_price stays visible. With integral,
        // original_price becomes INVISIBLE (it keeps its space) and price plus points are shown;
        // for example, price "10" and integral "200" give "¥10+200积分", or only the points when the
        // price is empty.
        if (statue == 2) {
            original_price.setVisibility(View.VISIBLE);
            detail_price.setText(getResources().getString(R.string.money_text) + detailModel.getPrice());
        } else {
            if (Common.empty(detailModel.getIntegral())) {
                original_price.setVisibility(View.VISIBLE);
                detail_price.setText(getResources().getString(R.string.money_text) + detailModel.getPurchase_price());
            } else {
                original_price.setVisibility(View.INVISIBLE);
                if (!Common.empty(detailModel.getPrice())) {
                    detail_price.setText("¥" + detailModel.getPrice() + "+" + detailModel.getIntegral() + "积分");
                } else {
                    detail_price.setText("积分：" + detailModel.getIntegral());
                }
            }
        }
        // Filled in every mode, although flashIntentView shows its bar only in mode 1.
        group_price_text.setText(detailModel.getGroup_price());
        if (!Common.empty(detailModel.getShop())) {
            CommodityShopBean shopBean = JSON.parseObject(detailModel.getShop(), CommodityShopBean.class);
            commodity_shop_name.setText(shopBean.getName());
            // An empty shop title hides its view, and nothing shown here makes it visible again on
            // a later refresh.
            if (!TextUtils.isEmpty(shopBean.getTitle())) {
                commodity_shop_title.setText(shopBean.getTitle());
            } else {
                commodity_shop_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopBean.getPhoto())) {
                Glide.with(this).load(Uri.parse(shopBean.getPhoto())).placeholder(R.drawable.default_image_arc).error(R.drawable.default_image_arc).centerCrop().into(collection_user_inco);
            }
        }
        // Icon state follows is_coll: 0 is grey and any other value is red.
        if (detailModel.getIs_coll() == 0) {
            collection_yellow_inco.setImageResource(R.drawable.collection_grey_inco);
        } else {
            collection_yellow_inco.setImageResource(R.drawable.collection_red_inco);
        }
        if (statue == 1) {//直接拼团列表
            // The joinable groups arrive as a JSON string inside the model and replace the list in
            // place. An empty string leaves the old list.
            if (!Common.empty(detailModel.getAssemble_lists())) {
                List<LotBean> lotBeans = JSON.parseArray(detailModel.getAssemble_lists(), LotBean.class);
                directlyAssembleDatas.clear();
                directlyAssembleDatas.addAll(lotBeans);
                directlyAssembleAdapter.notifyDataSetChanged();
            }
            // The button label shows whether the user already has a group for this item: it has no
            // prog_id before a group is started and one after.
            if (Common.empty(detailModel.getProg_id())) {
                group_buying.setText(getResources().getString(R.string.group_buying));
            } else {
                group_buying.setText(getResources().getString(R.string.group_buying2));
            }
            mNum_People.setText(detailModel.getJoin_count() + "人团");
        } else if (statue == 2) {//砍价时间
            // end_time is in seconds and the countdown takes the remaining milliseconds. For
            // example, 1,000,100 s × 1000 minus a clock of 1,000,000,000,000 ms gives 100,000,000
            // ms. The 1000L literal makes the product a long, so a large seconds value does not
            // wrap around.
            mTime.start((detailModel.getEnd_time() * 1000L) - System.currentTimeMillis());
        }
        // With a content link, the immersive bar is set up again when the page finishes loading.
        // Without one, it is set up right away.
        if (!TextUtils.isEmpty(detailModel.getContent_link())) {
            commodity_detail_web.loadUrl(detailModel.getContent_link());
            commodity_detail_web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ImmersionBar.with(CommodityDetailsActivity.this)
                            .titleBar(actionbar, false)
                            .statusBarDarkFont(true)
                            .transparentBar()
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .init();
                }
            });
        } else {
            ImmersionBar.with(this)
                    .titleBar(actionbar, false)
                    .statusBarDarkFont(true)
                    .transparentBar()
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
        // Scrolls back to the top 50 ms later rather than immediately, so the scroll comes after
        // the view changes made above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        }, 50);
    }


    /**
     * Joins the bargain for this item; the reply's "id" leads to the bargain page in showResult.
     */
    private void shoppingBargainParticipate() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", lid);
        new HttpsPresenter(this, this).execute(params, "Shopping/bargain_participate");
    }

    /**
     * Adds this item to the cart with lid sent as "pid"; success triggers a cart-count refresh.
     */
    private void cartAddCart() {
        Map<String, String> params = new HashMap<>();
        params.put("pid", lid);
        new HttpsPresenter(this, this).execute(params, "cart/addCart");
    }

    /**
     * Only request code 1 (the coupon page) with RESULT_OK is handled, and it only shows a toast;
     * the returned data is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ToastUtil.showShort("选择优惠券");
                    break;
            }
        }
    }

    /**
     * Sharing to QQ or QZONE first needs storage write access. If it is already granted the share
     * starts now. Otherwise the system prompt is shown with request code 100, and a grant
     * continues in onPermissionsGranted.
     */
    private void requestPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            shareToQQ(share_media);
        } else {
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Storage granted for a QQ or QZONE share (request code 100): the share goes ahead.
        if (requestCode == 100) {
            shareToQQ(share_media);
        }
    }

    //分享到QQ或QQ空间
    public void shareToQQ(SHARE_MEDIA share_media) {
        String url = AppConfigManager.getInitedAppConfig().getMyshare();
        UMWeb web = new UMWeb(url);
        web.setTitle(getResources().getString(R.string.app_name));
        web.setThumb(new UMImage(this, R.drawable.ic_login_logo));  //缩略图
        web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            // Without the QQ client only a toast appears; the loading dialog is not shown.
            if (!Common.isQQClientAvailable(this)) {
                ToastUtil.showShort("请安装QQ客户端");
            } else {
                if (loadingDialog == null)
                    loadingDialog = new RLoadingDialog(this, false);
                loadingDialog.show();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else {
            if (share_media.equals(SHARE_MEDIA.QZONE)) {
                if (!Common.isQQClientAvailable(this)) {
                    ToastUtil.showShort("请安装QQ客户端");
                } else {
                    if (loadingDialog == null)
                        loadingDialog = new RLoadingDialog(this, false);
                    loadingDialog.show();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }
            }
        }
    }

    /**
     * Closes any loading dialog still showing whenever this page comes back to the foreground, for
     * example after returning from the sharing app.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
