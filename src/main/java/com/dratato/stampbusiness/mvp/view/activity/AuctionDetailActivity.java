/*
 * Shows one auction lot. It loads the lot's detail ("Auction/shows") and its latest three bids
 * ("Auction/offer") through HttpsPresenter, and showResult routes each reply by protocol name into
 * detailModel or lotDatas. viewDetailData draws the whole screen from detailModel, with is_over
 * and is_pay choosing the labels, the countdown target and what the bottom button does. Clicks
 * open other screens, a bid dialog that posts "Auction/Markup", a remind dialog that posts
 * "Auction/remind", or a share board. Share picks pass through mHandler, and QQ or QZONE picks
 * first need storage permission, with the chosen platform kept in share_media across that
 * callback. A successful bid, or an onResume that finds the stored refresh flag, reloads the
 * detail.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.LotAdapter;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.SetRemindDialog;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.CartBean;
import com.dratato.stampbusiness.mvp.model.CommodityShopBean;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.mvp.model.LotModel;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.mywebview.MyWebView;
import com.dratato.stampbusiness.utils.CacheUtils;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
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
 * Implements IBaseView so that each HttpsPresenter built here reports back through showResult; a
 * new presenter is created for every request, with this activity passed as both arguments.
 */
public class AuctionDetailActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.back_inco)
    ImageView back_inco;
    @BindView(R.id.commodity_title)
    TextView commodity_title;
    @BindView(R.id.commodity_year)
    TextView commodity_year;
    @BindView(R.id.sign_num_text)
    TextView sign_num_text;
    @BindView(R.id.lot_count)
    TextView lot_count;
    @BindView(R.id.footprint_inco)
    ImageView footprint_inco;
    @BindView(R.id.lot_title_layout)
    RelativeLayout lot_title_layout;
    @BindView(R.id.lot_follow_inco)
    ImageView lot_follow_inco;
    @BindView(R.id.lot_layout)
    LinearLayout lot_layout;
    @BindView(R.id.lot_list)
    RecyclerView lot_list;
    @BindView(R.id.share_inco)
    ImageView share_inco;
    @BindView(R.id.mBanner)
    BGABanner mBanner;
    @BindView(R.id.moenys_price)
    TextView moenys_price;
    @BindView(R.id.bond_text)
    TextView bond_text;
    @BindView(R.id.commodity_shop_name)
    TextView commodity_shop_name;
    @BindView(R.id.shop_photo)
    ImageView shop_photo;
    @BindView(R.id.view_all_text)
    TextView view_all_text;
    @BindView(R.id.moenys_text)
    TextView moenys_text;
    @BindView(R.id.guard_price_text)
    TextView guard_price_text;
    @BindView(R.id.shop_detai_layout)
    LinearLayout shop_detai_layout;
    @BindView(R.id.popular_auctioning_text)
    TextView popular_auctioning_text;
    @BindView(R.id.already_filmed_text)
    TextView already_filmed_text;
    @BindView(R.id.volume_text)
    TextView volume_text;
    @BindView(R.id.detail_title_layout)
    RelativeLayout detail_title_layout;
    @BindView(R.id.detail_follow_inco)
    ImageView detail_follow_inco;
    @BindView(R.id.detail_web)
    MyWebView detail_web;
    @BindView(R.id.help_title_layout)
    RelativeLayout help_title_layout;
    @BindView(R.id.help_follow_inco)
    ImageView help_follow_inco;
    @BindView(R.id.detail_help_web)
    MyWebView detail_help_web;
    @BindView(R.id.immediate_bid)
    TextView immediate_bid;
    @BindView(R.id.add_price_text)
    TextView add_price_text;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.commodit_statue)
    TextView commodit_statue;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.mSettingRemind)
    TextView mSettingRemind;
    @BindView(R.id.price_right_layout)
    LinearLayout price_right_layout;
    @BindView(R.id.mRemindTip2)
    TextView mRemindTip2;
    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.mTimeTip)
    TextView mTimeTip;
    @BindView(R.id.shop_line)
    View shop_line;

    //拍品列表数据
    private List<LotBean> lotDatas = new ArrayList<>();
    /**
     * Wraps lotDatas itself, so showResult refreshes the list by changing lotDatas in place and
     * then calling notifyDataSetChanged; assigning a new list object would cut it off from the
     * adapter.
     */
    private LotAdapter lotAdapter;
    /**
     * Built on the first render that has photos and reused after that; later renders only give the
     * banner new image URLs.
     */
    private BGABanner.Adapter<RelativeLayout, String> mImagesAdapter;
    /**
     * Set from the intent extra in initBundleData and sent with every shows, offer, Markup and
     * remind request.
     */
    private String pid = ""; //拍品id
    /**
     * Starts as an empty model so handlers that read it before the first reply have an object to
     * read; each successful shows reply replaces it as a whole.
     */
    private ProductDetailModel detailModel = new ProductDetailModel();
    /**
     * Price shown in the bid dialog; it starts at the current price, moves by addPriceInt with
     * each minus or plus tap, and its final value is what Markup sends.
     */
    private float currentPriceInt = 0;
    /**
     * Bid step as a whole number stored in a float: immediateBidialog truncates add_price, so
     * "12.5" becomes 12.0.
     */
    private float addPriceInt = 0;
    /**
     * Created lazily and shared by every share path; it is shown before a share starts and
     * dismissed by the share callbacks, by mHandler and by onResume.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Tip texts from the layout, kept so a refresh can put them back after a status-5 reply.
     */
    private CharSequence mRemindTip2Text;
    private CharSequence mTimeTipText;
    /**
     * Platform picked on the share board; mHandler writes it before calling requestPermissions so
     * the permission callback can still tell QQ from QZONE.
     */
    public SHARE_MEDIA share_media;

    /**
     * Receives share-board picks posted from onViewClicked; built with no looper argument during
     * activity construction, it runs them on the main thread, where dialogs and toasts can be
     * shown.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Clears any dialog left over from an earlier share before a new one starts.
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            share_media = (SHARE_MEDIA) msg.obj;
            //规定网址
            String str = AppConfigManager.getInitedAppConfig().getMyshare();
            // Every platform gets the same link card: the share address from the app config, the
            // app name, the logo as thumbnail and a fixed description; shareToQQ builds an
            // identical card.
            UMWeb webmedia = new UMWeb(str);
            webmedia.setTitle(getResources().getString(R.string.app_name));
            webmedia.setThumb(new UMImage(AuctionDetailActivity.this, R.drawable.ic_login_logo));
            webmedia.setDescription("专业藏品收藏 鉴定 买卖软件");
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null){
                    loadingDialog = new RLoadingDialog(AuctionDetailActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(AuctionDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener).withMedia(webmedia).share();
            }else if (share_media.equals(SHARE_MEDIA.WEIXIN)){
                // WEIXIN and WEIXIN_CIRCLE first check that the client is installed and only show
                // a toast if it is not; no loading dialog appears in that case.
                if (!Common.isWeixinAvilible(AuctionDetailActivity.this)){
                    ToastUtil.showShort("请安装微信客户端");
                } else {
                    if (loadingDialog == null){
                        loadingDialog = new RLoadingDialog(AuctionDetailActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(AuctionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).withMedia(webmedia).share();
                }
            }else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                if (!Common.isWeixinAvilible(AuctionDetailActivity.this)){
                    ToastUtil.showShort("请安装微信客户端");
                } else {
                    if (loadingDialog == null){
                        loadingDialog = new RLoadingDialog(AuctionDetailActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(AuctionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).withMedia(webmedia).share();
                }
            }else if (share_media.equals(SHARE_MEDIA.QQ)){
                // QQ and QZONE go through the storage permission check; the share itself runs in
                // shareToQQ, either right away or after the grant.
                requestPermissions();
            }else if (share_media.equals(SHARE_MEDIA.QZONE)){
                requestPermissions();
            }
        }
    };

    /**
     * Each way a share can end (result, error or cancel) dismisses the loading dialog and shows
     * its own toast; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享取消");
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auction_detail;
    }

    @Override
    protected void init() {
        // Hides the navigation bar and makes the bars transparent, with actionbar as the title
        // bar; the same setup is applied again after web pages load and on tab switches.
        ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lot_list.setLayoutManager(manager);
        lot_list.setItemAnimator(new DefaultItemAnimator());
        lotAdapter = new LotAdapter(lotDatas);
        lot_list.setAdapter(lotAdapter);

        // Asks for the first page of bids, three per page, for the current pid; the reply arrives
        // in showResult under "Auction/offer".
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("pid", pid);
        map.put("limit", "3");
        new HttpsPresenter(this, this).request(map, "Auction/offer", false);
    }

    @Override
    protected void initBundleData() {
        // Without a non-empty pid extra nothing is loaded, and the screen keeps the empty
        // detailModel.
        if (!Common.empty(getIntent().getStringExtra("pid"))){
            pid = getIntent().getStringExtra("pid");

            Map<String, String> map = new HashMap<>();
            map.put("pid", pid);
            // The detail reply goes to showResult, which parses it and calls viewDetailData.
            new HttpsPresenter(this, this).request(map, "Auction/shows");
        }
    }

    /**
     * Puts a one-item cart into CacheUtils and opens PlaceOrderActivity with statue 2, after
     * setting the item's price to its moenys value and its count to 1. The shop check and shop
     * name come from detailModel, not from itemBean, and when detailModel has no shop JSON nothing
     * happens.
     */
    private void leakCollection(ProductDetailModel itemBean) {
        List<CartBean> cartBeen = new ArrayList<>();
        CartBean cartBean = new CartBean();
        if (!Common.empty(detailModel.getShop())){
            CommodityShopBean shopBean = JSON.parseObject(detailModel.getShop(), CommodityShopBean.class);
            // A null parse leaves the cart without a shop name, but the order still goes ahead.
            if (shopBean != null){
                cartBean.setShop_name(shopBean.getName());
            }
            List<ProductDetailModel> itemBeans = new ArrayList<>();
            itemBean.setPrice(itemBean.getMoenys());
            itemBean.setSign_num(1);
            itemBeans.add(itemBean);
            cartBean.setCommodityBeans(itemBeans);
            cartBeen.add(cartBean);
            CacheUtils.getInstance().setCartBeanList(cartBeen);

            Bundle bundle = new Bundle();
            bundle.putInt("statue", 2);
            bundle.putSerializable("item", detailModel);
            Common.openActivity(AuctionDetailActivity.this, PlaceOrderActivity.class, bundle, R.anim.anim_right_in,
                    R.anim.anim_left_out);
        }
    }

    /**
     * Renders everything from detailModel and can run many times: after the first shows reply,
     * after a bid and on resume. For that reason most steps set both the shown and the hidden
     * case, or both texts, instead of relying on a fresh layout.
     */
    private void viewDetailData() {
        moenys_price.setText(getResources().getString(R.string.money_text) + detailModel.getMoenys());
        commodity_title.setText(detailModel.getEx_title());
        if (Common.empty(detailModel.getYear())){
            commodity_year.setVisibility(View.GONE);
        } else {
            commodity_year.setVisibility(View.VISIBLE);
            commodity_year.setText(detailModel.getYear());
        }
        sign_num_text.setText(String.valueOf(detailModel.getSign_num()));
        volume_text.setText(String.valueOf(detailModel.getVolume()));

        // With no photos the banner is left as it was: empty on the first render, or showing the
        // previous images on a refresh.
        if (detailModel.getBrand_photo() != null && detailModel.getBrand_photo().size() > 0){
            mBanner.setData(R.layout.item_fresco, detailModel.getBrand_photo(), null);
            // The adapter only binds a URL into the item's drawee view through FrescoUtil, so one
            // instance serves every refresh.
            if (mImagesAdapter == null){
                mImagesAdapter = new BGABanner.Adapter<RelativeLayout, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, RelativeLayout itemView, String model, int position) {
                        SimpleDraweeView draweeView = (SimpleDraweeView) itemView.findViewById(R.id.mImage);
                        FrescoUtil.display(draweeView, model);
                    }
                };
                mBanner.setAdapter(mImagesAdapter);
            }

            // The delegate is replaced on each render; it reads detailModel at click time and
            // opens the image browser at the tapped position with saving enabled.
            mBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowSave", true);
                    bundle.putInt("position", position);
                    bundle.putSerializable("images", (Serializable) detailModel.getBrand_photo());
                    Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                }
            });
        }

        // The shop arrives as a JSON string inside the detail; it is parsed here and parsed again
        // wherever else it is needed.
        if (!Common.empty(detailModel.getShop())){
            CommodityShopBean shopBean = JSON.parseObject(detailModel.getShop(), CommodityShopBean.class);
            commodity_shop_name.setText(shopBean.getName());
            // Without a photo URL the shop image keeps whatever it showed before.
            if (!TextUtils.isEmpty(shopBean.getPhoto())){
                Glide.with(this)
                        .load(Uri.parse(shopBean.getPhoto()))
                        .placeholder(R.drawable.default_image_arc)
                        .error(R.drawable.default_image_arc)
                        .centerCrop()
                        .into(shop_photo);
            }
            // The shop's stat and end counts fill the auctioning and already-sold totals.
            popular_auctioning_text.setText(String.valueOf(shopBean.getStat()));
            already_filmed_text.setText(String.valueOf(shopBean.getEnd()));
        }

        //start表示时间差，
        mTime.start(detailModel.getEnd_time() * 1000L - System.currentTimeMillis());

        // Current price, reserve price, bid step and bond each get the currency prefix from
        // resources.
        moenys_text.setText(getResources().getString(R.string.money_text) + detailModel.getPrice());
        guard_price_text.setText(getResources().getString(R.string.money_text) + detailModel.getGuard_price());
        add_price_text.setText(getResources().getString(R.string.money_text) + detailModel.getAdd_price());
        bond_text.setText(getResources().getString(R.string.money_text) + detailModel.getBond());

        // is_over drives both the status label here and the bid button below; a value outside 0 to
        // 5 leaves the label and the bottom bar as they were.
        int mStatue = detailModel.getIs_over();
        // The layout's tip texts are captured once, on the first render, before status 5 can
        // overwrite them; capturing on a later render could store the status-5 wording instead.
        if (mTimeTipText == null){
            mRemindTip2Text = mRemindTip2.getText();
            mTimeTipText = mTimeTip.getText();
        }
        // Restoring them first means a lot that moves from status 5 to another status drops the
        // status-5 wording.
        mRemindTip2.setText(mRemindTip2Text);
        mTimeTip.setText(mTimeTipText);
        if (mStatue == 0){    //正在拍卖
            bottom_layout.setVisibility(View.VISIBLE);
            commodit_statue.setText(getResources().getString(R.string.popular_auctioning_text));
        } else if(mStatue == 1){   //到期结束
            bottom_layout.setVisibility(View.VISIBLE);
            commodit_statue.setText(getResources().getString(R.string.to_paid));
        } else if (mStatue == 2){  //已流拍
            bottom_layout.setVisibility(View.VISIBLE);
            commodit_statue.setText(getResources().getString(R.string.leak_detection));
        } else if (mStatue == 3){  //已完成
            // Statuses 3 and 4 hide the bottom bar, so the bid button cannot be pressed for them.
            bottom_layout.setVisibility(View.GONE);
            commodit_statue.setText(getResources().getString(R.string.auction_completed));
        }else if (mStatue == 4){
            bottom_layout.setVisibility(View.GONE);
            commodit_statue.setText("流拍中");
        }else if (mStatue == 5){   //即将开拍
            bottom_layout.setVisibility(View.VISIBLE);
            commodit_statue.setText("即将开拍");
            mRemindTip2.setText("（开拍时）");
            // For status 5 the countdown restarts toward start_time instead of end_time. Times are
            // in seconds, so a start 90 seconds away gives 90 * 1000 = 90000 ms; multiplying by
            // 1000L keeps the product in long arithmetic.
            mTime.start(detailModel.getStart_time() * 1000L - System.currentTimeMillis());
            mTimeTip.setText("开拍倒计时");
        }
        // The content and help pages load from their link fields, but only when the matching body
        // text is non-empty; otherwise only the bar setup is applied again.
        if (!TextUtils.isEmpty(detailModel.getContent())){
            detailWebview(detailModel.getContent_link());
            // Applies the immersive bar setup again once the page has finished loading.
            detail_web.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                            .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                }
            });
        }else {
            ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                    .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
        if (!TextUtils.isEmpty(detailModel.getHelp())){
            detailHelpWebview(detailModel.getHelp_link());
            detail_help_web.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                            .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                }
            });
        }else {
            ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                    .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }

        // Re-enabled on every render because only the unpaid status-5 case below disables it;
        // without this line a lot leaving status 5 would keep a button that does not respond.
        immediate_bid.setEnabled(true);
        // Unpaid users see unsold, upcoming, or the bond amount to deposit. Paid users see a label
        // for statuses 0 to 3, and for 4 and 5 the button keeps whatever text it had.
        if (detailModel.getIs_pay() == 0){//未交保证金
            if (mStatue == 2){//流拍
                immediate_bid.setText(getResources().getString(R.string.leak_detection));
            }else if (mStatue == 5){
                immediate_bid.setText("即将开拍");
                immediate_bid.setEnabled(false);
            } else {
                immediate_bid.setText(getResources().getString(R.string.margin_deposit) + getResources().getString(R.string.money_text)
                        + detailModel.getBond());
            }
        }else {
            if (mStatue == 0){
                immediate_bid.setText(getResources().getString(R.string.immediate_bid));
            } else if (mStatue == 1){
                immediate_bid.setText(getResources().getString(R.string.to_paid));
            } else if (mStatue == 2){
                immediate_bid.setText(getResources().getString(R.string.leak_detection));
            }else if (mStatue == 3){
                immediate_bid.setText(getResources().getString(R.string.auction_completed));
            }
        }

        // The remind label follows is_remk on every render, so a refresh shows the server's value.
        if (detailModel.getIs_remk() == 1){
            mSettingRemind.setText("已设置提醒");
        }else {
            mSettingRemind.setText("设置提醒");
        }

    }

    /**
     * Makes the detail web view visible and loads the given address; detailHelpWebview does the
     * same for the help view.
     */
    private void detailWebview(String uri) {
        detail_web.setVisibility(View.VISIBLE);
        detail_web.loadUrl(uri);
    }

    private void detailHelpWebview(String uri) {
        detail_help_web.setVisibility(View.VISIBLE);
        detail_help_web.loadUrl(uri);
    }

    /**
     * Opens the bid dialog starting at the current price moenys and stepping by add_price. Both
     * strings must parse as numbers or Float.parseFloat throws, and confirm sends the final
     * currentPriceInt as the bid.
     */
    private void immediateBidialog(String moenys, String add_price) {
        currentPriceInt = Float.parseFloat(moenys);
        // The step is truncated toward zero through intValue, so "12.5" gives 12.
        addPriceInt = Float.valueOf(Float.parseFloat(add_price)).intValue();
        View view = View.inflate(AuctionDetailActivity.this, R.layout.immediate_bid_dialog, null);
        TextView immediate_title = (TextView) view.findViewById(R.id.immediate_title);
        TextView current_price_text = (TextView) view.findViewById(R.id.current_price_text);
        TextView cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        TextView confirm_text = (TextView) view.findViewById(R.id.confirm_text);
        ImageView reduce_inco = (ImageView) view.findViewById(R.id.reduce_inco);
        ImageView add_inco = (ImageView) view.findViewById(R.id.add_inco);

        // The title gets the price and step as float strings, for example "100.0" and "12.0".
        immediate_title.setText(String.format(getResources().getString(R.string.immediate_bid_dialog_title), String.valueOf(currentPriceInt), String.valueOf(addPriceInt)));
        current_price_text.setText(String.valueOf(currentPriceInt));
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AuctionDetailActivity.this);
        alertDialog.setView(view);
        final Dialog mDialog = alertDialog.create();
        mDialog.show();

        reduce_inco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus lowers the price by one step, truncates the result to a whole number, and
                // the result must stay above zero. For example, 100.5 with step 20 gives 80, while
                // 20 with step 20 gives 0 and only shows the price toast.
                int deduct = (int) (currentPriceInt - addPriceInt);//减法
                if (deduct > 0) {
                    currentPriceInt = deduct;
                    current_price_text.setText(String.valueOf(currentPriceInt));
                } else {
                    Toast.makeText(AuctionDetailActivity.this, getResources().getString(R.string.price_descript_text), Toast.LENGTH_SHORT).show();
                }
            }
        });

        add_inco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no upper limit and keeps fractions: 100.5 with step 20 gives 120.5.
                currentPriceInt = currentPriceInt + addPriceInt;
                current_price_text.setText(String.valueOf(currentPriceInt));
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent; the outcome comes back in
                // showResult as "Auction/Markup".
                mDialog.dismiss();

                Map<String, String> map = new HashMap<>();
                map.put("pid", pid);
                // Sent as the float's string form, for example "120.0".
                map.put("price", ""+currentPriceInt);
                new HttpsPresenter(AuctionDetailActivity.this, AuctionDetailActivity.this).request(map, "Auction/Markup");
            }
        });

    }

    /**
     * Only code "0" is handled; any other code, and any protocol not listed here, is dropped
     * without a message. protocol is the endpoint name used in the request, so each branch matches
     * one request made in this class.
     */
    @Override
    public void showResult(String code, String msg, String protocol) {
        if (code.equals("0")){
            if (protocol.equals("Auction/shows")){
                if (!Common.empty(msg)){
                    // The detail reply is a JSON array and only its first element is used; an
                    // empty msg leaves the previous model and screen as they were.
                    detailModel = JSON.parseArray(msg, ProductDetailModel.class).get(0);
                    viewDetailData();
                }
            }else if (protocol.equals("Auction/remind")){
                ToastUtil.showShort("设置提醒成功");
                // Marks the local model so that a second tap on the remind row returns early
                // without opening the dialog again.
                detailModel.setIs_remk(1);
                mSettingRemind.setText("已设置提醒");
            }else if (protocol.equals("Auction/Markup")){
                ToastUtil.showShort("出价成功");
                // After a bid, both the detail and the bid list are requested again so the price,
                // status and top three bids reflect it.
                Map<String, String> map = new HashMap<>();
                map.put("pid", pid);
                new HttpsPresenter(AuctionDetailActivity.this, AuctionDetailActivity.this).request(map, "Auction/shows");

                Map<String, String> map2 = new HashMap<>();
                map2.put("page", String.valueOf(1));
                map2.put("pid", pid);
                map2.put("limit", "3");
                new HttpsPresenter(this, this).request(map2, "Auction/offer", false);

            }else if (protocol.equals("Auction/offer")){
                if (!Common.empty(msg)){
                    LotModel lotModel = JSON.parseObject(msg, LotModel.class);
                    // Rows are replaced only when the reply has a non-empty list; an empty or
                    // missing list keeps the old rows, while the count label is still updated.
                    if (!Common.empty(lotModel.getLists()) && lotModel.getLists().size() > 0){
                        lotDatas.clear();
                        lotDatas.addAll(lotModel.getLists());
                    }
                    // The count is the server's total, not the number of rows, so with limit 3 it
                    // can read "(12)" above three rows.
                    lot_count.setText("(" + lotModel.getCount() + ")");
                    lotAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.back_inco, R.id.footprint_inco, R.id.lot_title_layout, R.id.share_inco,
            R.id.shop_detai_layout, R.id.view_all_text, R.id.detail_title_layout, R.id.help_title_layout,
            R.id.immediate_bid, R.id.mLayout_SetRemind})
    public void onViewClicked(View view) {
        // Each id handled here must also appear in the @OnClick list above, or its case is never
        // reached.
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.footprint_inco://我的足迹
                Common.openActivity(AuctionDetailActivity.this, MyFootPrintActivity.class, null, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;
            // The three tabs switch which panel is visible, and the follow icons mark the chosen
            // tab; each tab makes exactly one of those icons visible.
            case R.id.lot_title_layout://拍品
                web_layout.setVisibility(View.GONE);
                lot_layout.setVisibility(View.VISIBLE);
                lot_follow_inco.setVisibility(View.VISIBLE);
                detail_follow_inco.setVisibility(View.GONE);
                help_follow_inco.setVisibility(View.GONE);
                break;
            case R.id.detail_title_layout://详情
                web_layout.setVisibility(View.VISIBLE);
                detail_help_web.setVisibility(View.GONE);
                lot_layout.setVisibility(View.GONE);
                detail_web.setVisibility(View.VISIBLE);
                // Choosing the detail tab reloads its page each time.
                if (!TextUtils.isEmpty(detailModel.getContent())){
                    detailWebview(detailModel.getContent_link());
                    detail_web.setWebViewClient(new WebViewClient(){
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                                    .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                        }
                    });
                } else {
                    ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                            .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                }
                lot_follow_inco.setVisibility(View.GONE);
                detail_follow_inco.setVisibility(View.VISIBLE);
                help_follow_inco.setVisibility(View.GONE);
                break;
            case R.id.help_title_layout:
                web_layout.setVisibility(View.VISIBLE);
                detail_web.setVisibility(View.GONE);
                lot_layout.setVisibility(View.GONE);
                detail_help_web.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(detailModel.getHelp())){
                    detailHelpWebview(detailModel.getHelp_link());

                    detail_help_web.setWebViewClient(new WebViewClient(){
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                                    .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                        }
                    });
                } else {
                    ImmersionBar.with(AuctionDetailActivity.this).titleBar(actionbar, false).statusBarDarkFont(true)
                            .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                }
                lot_follow_inco.setVisibility(View.GONE);
                detail_follow_inco.setVisibility(View.GONE);
                help_follow_inco.setVisibility(View.VISIBLE);
                break;
            // The board lists four platforms. A pick is posted to mHandler instead of being shared
            // here, and mHandler starts the share with its own link card.
            case R.id.share_inco://分享
                ShareAction mShareAction = new ShareAction(this);
                mShareAction.withText("分享");
                mShareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        Message message = new Message();
                        message.obj = share_media;
                        mHandler.sendMessage(message);
                    }
                }).setCallback(umShareListener).open();
                break;
            case R.id.shop_detai_layout://商家
                // Without shop JSON the tap does nothing.
                if (!Common.empty(detailModel.getShop())){

                    CommodityShopBean shopBean = JSON.parseObject(detailModel.getShop(), CommodityShopBean.class);

                    // A shop without an id opens UnderstandUsActivity instead of a shop page.
                    if (Common.empty(shopBean.getId())){
                        Common.openActivity(AuctionDetailActivity.this, UnderstandUsActivity.class, null, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", shopBean.getId());
                    Common.openActivity(AuctionDetailActivity.this, ShopCenterActivity.class, bundle, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                }
                break;
            case R.id.view_all_text://查看全部
                // Passes the model's own id, not the intent pid, to LotActivity.
                if (detailModel != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", detailModel.getId());
                    Common.openActivity(AuctionDetailActivity.this, LotActivity.class, bundle, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                }
                break;
            case R.id.immediate_bid:  //立即出价
                // Unpaid: both branches open AdsIndexActivity with the model, using statue 5 for
                // an unsold lot and 0 otherwise; unpaid status 5 has the button disabled by
                // viewDetailData.
                if (detailModel.getIs_pay() == 0){
                    if (detailModel.getIs_over() == 2){//流拍弹出
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 5);
                        bundle.putString("is_price", "");
                        bundle.putString("is_direct", "");
                        bundle.putString("type", "");
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(AuctionDetailActivity.this, AdsIndexActivity.class, bundle, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 0);
                        bundle.putString("is_price", "");
                        bundle.putString("is_direct", "");
                        bundle.putString("type", "");
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(AuctionDetailActivity.this, AdsIndexActivity.class, bundle, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                    }
                } else {
                    // Paid: status 0 opens the bid dialog, 1 opens AuctionCollectionActivity under
                    // the key "status" rather than "statue", 2 opens AdsIndexActivity as in the
                    // unpaid case, and 3, 4 or 5 do nothing.
                    int mStatue = detailModel.getIs_over();
                    if (mStatue == 0){    //正在拍卖
                        immediateBidialog(detailModel.getMoenys(), detailModel.getAdd_price());   //立即出价
                    }else if(mStatue == 1){   //到期结束
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", 1);
                        Common.openActivity(AuctionDetailActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                    } else if (mStatue == 2){  //已流拍
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 5);
                        bundle.putString("is_price", "");
                        bundle.putString("is_direct", "");
                        bundle.putString("type", "");
                        bundle.putSerializable("commodityBean", detailModel);
                        Common.openActivity(AuctionDetailActivity.this, AdsIndexActivity.class, bundle, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                    }
                }

                break;
            case R.id.mLayout_SetRemind://提醒
                // A reminder that is already set ends the click here.
                if (detailModel.getIs_remk() == 1){
                    return;
                }
                SetRemindDialog dialog;
                // A status-5 lot sets a reminder for its start time and any other status for its
                // end time; the request type below matches, 2 for start and 1 otherwise.
                if (detailModel.getIs_over() == 5){
                    dialog = new SetRemindDialog(AuctionDetailActivity.this, detailModel.getStart_time(), detailModel.getIs_over());
                } else {
                    dialog = new SetRemindDialog(AuctionDetailActivity.this, detailModel.getEnd_time(), detailModel.getIs_over());
                }
                dialog.setOnConfirmClick(new SetRemindDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View v, String phone) {
                        Map<String, String> map = new HashMap<>();
                        map.put("pid", pid);
                        map.put("phone", phone);
                        if (detailModel.getIs_over() == 5){
                            map.put("type", "2");
                        }else {
                            map.put("type", "1");
                        }
                        // Success comes back as "Auction/remind" and updates is_remk and the
                        // label.
                        new HttpsPresenter(AuctionDetailActivity.this, AuctionDetailActivity.this).request(map, "Auction/remind");
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Hides the soft keyboard when the dialog closes, however it is closed.
                        hideKeyBoard();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Storage permission is needed before a QQ or QZONE share. If it is already held the share
     * runs at once; otherwise it continues in onPermissionsGranted, which checks for the same code
     * 100.
     */
    private void requestPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(AuctionDetailActivity.this, perms)) {
            shareToQQ(share_media);
        } else {
            EasyPermissions.requestPermissions(AuctionDetailActivity.this, "分享之前需要获取本地存储权限", 100, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Storage granted for a QQ or QZONE share (request code 100): the share goes ahead.
        if (requestCode == 100) {
            shareToQQ(share_media);
        }
    }

    /**
     * Starts a QQ or QZONE share with the same link card as mHandler after checking that the QQ
     * client is installed; any other platform is ignored.
     */
    public void shareToQQ(SHARE_MEDIA one) {
        //规定网址
        String str = AppConfigManager.getInitedAppConfig().getMyshare();
        UMWeb webmedia = new UMWeb(str);
        webmedia.setTitle(getResources().getString(R.string.app_name));
        webmedia.setThumb(new UMImage(AuctionDetailActivity.this, R.drawable.ic_login_logo));
        webmedia.setDescription("专业藏品收藏 鉴定 买卖软件");

        if (one.equals(SHARE_MEDIA.QQ)){
            if (!Common.isQQClientAvailable(AuctionDetailActivity.this)){
                ToastUtil.showShort("请安装QQ客户端");
            } else {

                if (loadingDialog == null){
                    loadingDialog = new RLoadingDialog(AuctionDetailActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(AuctionDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).withMedia(webmedia).share();
            }
        }else if (one.equals(SHARE_MEDIA.QZONE)){
            if (!Common.isQQClientAvailable(AuctionDetailActivity.this)){
                ToastUtil.showShort("请安装QQ客户端");
            } else {

                if (loadingDialog == null){
                    loadingDialog = new RLoadingDialog(AuctionDetailActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(AuctionDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).withMedia(webmedia).share();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog still showing from a share is dismissed when the user returns.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        // When the stored flag reads "true", it is reset first and then the detail is reloaded, so
        // each time the flag is set it triggers exactly one reload.
        if (SPUtil.getString("refreshingauctiondetail", "false").equals("true")){

            SPUtil.putString("refreshingauctiondetail", "false");
            Map<String, String> map = new HashMap<>();
            map.put("pid", pid);
            new HttpsPresenter(AuctionDetailActivity.this, AuctionDetailActivity.this).request(map, "Auction/shows");
        }
    }

}
