/*
 * Shows the signed-in user's profile screen: a header of cached account figures, a grid of
 * shortcuts to order, follow, shop and account screens, and a two-column paged product list under
 * pull-to-refresh. Network calls go out through HttpsPresenter and come back in showResult, which
 * tells the list reply from the user-info reply by the api string and uses the page field to
 * decide whether to replace, append or roll back. The header is filled from AppConfigManager on
 * start and again after each user-info reply. Sharing runs from the share board through mHandler
 * into either a direct share or, for QQ and Qzone, a storage permission check, with share_media
 * carrying the chosen platform across the permission round trip.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Product;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration2;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.dratato.stampbusiness.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jx.Money.UnityPlayerActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的 个人中心
 */
public class PersonalCenterActivity extends BaseActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.back_inco)
    ImageView backInco;
    @BindView(R.id.personal_user_inco)
    SimpleDraweeView personalUserInco;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phto)
    TextView userPhto;
    @BindView(R.id.editing_information_text)
    TextView editingInformationText;
    @BindView(R.id.mNum_Focus)
    TextView mNumFocus;
    @BindView(R.id.mNum_Fans)
    TextView mNumFans;
    @BindView(R.id.mNum_Integral)
    TextView mNumIntegral;
    @BindView(R.id.mNum_Coupon)
    TextView mNumCoupon;
    @BindView(R.id.merchant_inco)
    ImageView merchantInco;
    @BindView(R.id.merchant_text)
    TextView merchantText;
    @BindView(R.id.my_dynamics_layout)
    LinearLayout myDynamicsLayout;
    @BindView(R.id.my_collection_layout)
    LinearLayout myCollectionLayout;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.auction_collection_layout)
    LinearLayout auctionCollectionLayout;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.all_collection_layout)
    LinearLayout allCollectionLayout;
    @BindView(R.id.merchant_layout)
    LinearLayout merchantLayout;
    @BindView(R.id.pending_inspection_layout)
    LinearLayout pendingInspectionLayout;
    @BindView(R.id.substitute_shipment_layout)
    LinearLayout substituteShipmentLayout;
    @BindView(R.id.collecting_goods_layout)
    LinearLayout collectingGoodsLayout;
    @BindView(R.id.evaluated_layout)
    LinearLayout evaluatedLayout;
    @BindView(R.id.completed_layout)
    LinearLayout completedLayout;
    @BindView(R.id.mNum1)
    TipView mNum1;
    @BindView(R.id.mNum2)
    TipView mNum2;
    @BindView(R.id.mNum3)
    TipView mNum3;
    @BindView(R.id.mNum4)
    TipView mNum4;
    @BindView(R.id.mNum5)
    TipView mNum5;
    @BindView(R.id.my_bargain_layout)
    RelativeLayout myBargainLayout;
    @BindView(R.id.set_layout)
    LinearLayout setLayout;
    @BindView(R.id.authentication_layout)
    LinearLayout authenticationLayout;
    @BindView(R.id.substitute_payment_layout)
    LinearLayout substitutePaymentLayout;
    @BindView(R.id.my_assemble_order_layout)
    RelativeLayout myAssembleOrderLayout;
    @BindView(R.id.mLayout_Share)
    View mLayoutShare;
    @BindView(R.id.mLayout_ContactUs)
    LinearLayout mLayoutContactUs;
    @BindView(R.id.mLayout_MyTeam)
    CardView mLayoutMyTeam;
    @BindView(R.id.mLayout_Integral)
    LinearLayout mLayoutIntegral;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.security_check_layout)
    LinearLayout securityCheckLayout;

    /**
     * Adapter for the product grid; it is built over mList, so showResult changes mList in place
     * and then calls notifyDataSetChanged rather than giving the adapter a new list.
     */
    private MyFollowAdapter_Product mAdapter;
    /**
     * Backing list shared with mAdapter; item clicks index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * Page number of the last list request, starting at 1. onRefresh sets it to 1, load-more adds
     * 1 before asking, and a failed later page takes the 1 back so the retry asks for the same
     * page.
     */
    private int page = 1;

    /**
     * One loading dialog, made lazily on the first share and reused; the share callbacks, the
     * handler and onResume each dismiss it only if it is showing.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Handler created at field setup on the thread that builds the activity; the share board posts
     * the picked platform here, so the share itself runs on a later pass of that thread's message
     * loop, after the board's click callback has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Stored in the field so the QQ and Qzone path can read it again in shareToQQ, even
            // after a permission dialog has come and gone.
            share_media = (SHARE_MEDIA) msg.obj;
            // The web card built below is used by the Sina and WeChat branches; the QQ and Qzone
            // branches build their own in shareToQQ.
            String url = AppConfigManager.getInitedAppConfig().getMyshare();
            UMWeb web = new UMWeb(url);
            web.setTitle(getResources().getString(R.string.app_name));//标题
            web.setThumb(new UMImage(PersonalCenterActivity.this, R.drawable.ic_login_logo));  //缩略图
            web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述

            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(PersonalCenterActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(PersonalCenterActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(web).share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                // WeChat shares stop with a toast when the client is not installed, before any
                // dialog is shown, so no dialog is left open.
                if (!Common.isWeixinAvilible(PersonalCenterActivity.this)) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(PersonalCenterActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(PersonalCenterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (!Common.isWeixinAvilible(PersonalCenterActivity.this)) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(PersonalCenterActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(PersonalCenterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                // QQ and Qzone first go through the storage permission check; the share itself
                // happens in shareToQQ, either at once or later from onPermissionsGranted.
                requestPermissions();
            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                requestPermissions();
            }
        }
    };

    /**
     * Outcome callbacks passed to each ShareAction here; each ending clears the loading dialog and
     * shows a toast for success, failure or cancel, while onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享取消");
        }
    };
    /**
     * Platform last picked on the share board, written by mHandler and read by requestPermissions
     * and by onPermissionsGranted for request code 100.
     */
    public SHARE_MEDIA share_media;

    /**
     * Request code for the call permission and its settings dialog, kept apart from 100, which
     * marks the storage request for QQ sharing.
     */
    public int RC_CALLPHONE = 10000;
    /**
     * Toggle used by onPermissionsDenied: false means the next denial is only noted, true means
     * the next one may open the settings dialog.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_center;
    }

    /**
     * Sets up the bars, pull-to-refresh, the two-column grid and its adapter listeners, then calls
     * onRefresh so the first page and the user info are requested as the screen opens.
     */
    @Override
    protected void init() {
        ImmersionBar
                .with(this)
                .titleBar(actionbar, false)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                .transparentBar()//透明状态栏和导航栏，不写默认半透明
                .init();
        mSwipeContainer.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // 设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线
        GridItemDecoration2 decoration = new GridItemDecoration2.Builder(this)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_9_5)
                .setColorResource(R.color.dividecolor_recyclerview)
                .setShowLastLine(true)
                .build();
        // The divider is added only when the grid has none, so running this setup again does not
        // stack a second spacing onto every item.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = new MyFollowAdapter_Product(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the grid first lets setEmptyView below inflate a layout id
        // against it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // This placeholder shows while mList is empty, until the first list reply; showResult
        // swaps it for the no-data layout if that reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so showResult can tell an appended page
                // (page above 1) from a refresh; on a failed reply it lowers it again.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page", "" + page);
                // The limit of 20 must match the threshold in showResult, where a page of fewer
                // than 20 items turns load-more off.
                params.put("limit", "20");
                new HttpsPresenter(PersonalCenterActivity.this, PersonalCenterActivity.this).request(params, "insider/guess", false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped item's id under the key lid.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(PersonalCenterActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        onRefresh();
    }

    /**
     * Fills the header from the cached account config before any network reply. An is_shop value
     * of 2 picks the shop icon and text; any other value keeps the merchant ones. The same steps
     * run again in showResult after each user-info reply.
     */
    @Override
    protected void initBundleData() {
        FrescoUtil.display(personalUserInco, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
        userName.setText(AppConfigManager.getInitedAppConfig().getNicname());
        userPhto.setText("UUID:" + AppConfigManager.getInitedAppConfig().getCode());
        mNumFocus.setText(AppConfigManager.getInitedAppConfig().getFollow());
        mNumFans.setText(AppConfigManager.getInitedAppConfig().getFans());
        mNumIntegral.setText(AppConfigManager.getInitedAppConfig().getAvailable_integral());
        mNumCoupon.setText(AppConfigManager.getInitedAppConfig().getCoupons());
        if (AppConfigManager.getInitedAppConfig().getIs_shop() == 2) {
            merchantInco.setImageResource(R.drawable.shop_inco);
            merchantText.setText(getResources().getString(R.string.merchant_text2));
        } else {
            merchantInco.setImageResource(R.drawable.merchant_inco);
            merchantText.setText(getResources().getString(R.string.merchant_text));
        }
        mNum1.setText(AppConfigManager.getInitedAppConfig().getMyordedr_one());
        mNum2.setText(AppConfigManager.getInitedAppConfig().getMyordedr_two());
        mNum3.setText(AppConfigManager.getInitedAppConfig().getMyordedr_three());
        mNum5.setText(AppConfigManager.getInitedAppConfig().getMyordedr_four());
    }

    /**
     * Single callback for every request this screen makes, routed by the api string. It reapplies
     * the bar settings on each reply and stops the pull-to-refresh spinner before looking at the
     * code.
     */
    @Override
    public void showResult(String code, String data, String api) {
        ImmersionBar
                .with(this)
                .titleBar(actionbar, false)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                .transparentBar()//透明状态栏和导航栏，不写默认半透明
                .init();
        // The spinner is stopped for every reply, success or not, so a failed request does not
        // leave it turning.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only code "0" is handled. Any other code still stops the refresh spinner above, but
        // leaves the list and the header values as they were; a failed later page is rolled back.
        if (code.equals("0")) {
            if (api.equals("insider/guess")) {
                // Page 1 is a refresh, so the old items are dropped; a later page instead ends the
                // load-more footer and its items are appended below the existing ones.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<HomepageProductModel> data_list = JSON.parseArray(data, HomepageProductModel.class);

                    // A full page may have more behind it, so load-more stays on: for example 20
                    // items leave it on, while 7 turn it off and the next scroll to the end sends
                    // no request.
                    if (data_list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(data_list);
                } else {
                    // An empty body also ends paging, with the list left as it was.
                    mAdapter.setEnableLoadMore(false);
                }
                // With items the headers are removed; with none, for example a refresh that came
                // back empty, the no-data layout replaces the refreshing placeholder.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data2);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("api/getInsider_info")) {
                FrescoUtil.display(personalUserInco, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
                userName.setText(AppConfigManager.getInitedAppConfig().getNicname());
                userPhto.setText("UUID:" + AppConfigManager.getInitedAppConfig().getCode());
                mNumFocus.setText(AppConfigManager.getInitedAppConfig().getFollow());
                mNumFans.setText(AppConfigManager.getInitedAppConfig().getFans());
                mNumIntegral.setText(AppConfigManager.getInitedAppConfig().getAvailable_integral());
                mNumCoupon.setText(AppConfigManager.getInitedAppConfig().getCoupons());
                if (AppConfigManager.getInitedAppConfig().getIs_shop() == 2) {
                    merchantInco.setImageResource(R.drawable.shop_inco);
                    merchantText.setText(getResources().getString(R.string.merchant_text2));
                } else {
                    merchantInco.setImageResource(R.drawable.merchant_inco);
                    merchantText.setText(getResources().getString(R.string.merchant_text));
                }
                mNum1.setText(AppConfigManager.getInitedAppConfig().getMyordedr_one());
                mNum2.setText(AppConfigManager.getInitedAppConfig().getMyordedr_two());
                mNum3.setText(AppConfigManager.getInitedAppConfig().getMyordedr_three());
                mNum5.setText(AppConfigManager.getInitedAppConfig().getMyordedr_four());
            }

        } else if (api.equals("insider/guess") && page > 1) {
            // For example a failed page 3 sets page back to 2, so the next load-more asks for page
            // 3 again; loadMoreFail marks the footer as failed.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Reloads from page 1 and refetches the user info; called by pull-to-refresh and once at the
     * end of init. The two requests use separate presenters and are told apart in showResult by
     * their api strings.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "20");
        new HttpsPresenter(PersonalCenterActivity.this, this).request(params, "insider/guess", false);

        //获取用户信息
        Map<String, String> user_params = new HashMap<>();
        user_params.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        new HttpsPresenter(PersonalCenterActivity.this, this).request(user_params, "api/getInsider_info", false);
    }

    /**
     * Click handler for every shortcut in the annotation; each case opens a screen, sometimes with
     * a Bundle of flags that the target reads. Keys differ by target: statue for some screens,
     * status for the order list.
     */
    @OnClick({R.id.collecting_goods_layout, R.id.authentication_layout, R.id.all_collection_layout, R.id.editing_information_text, R.id.back_inco,
            R.id.follow_layout, R.id.fans_layout, R.id.merchant_layout, R.id.coupon_layout, R.id.set_layout, R.id.my_bargain_layout, R.id.substitute_payment_layout,
            R.id.mLayout_Integral, R.id.my_dynamics_layout, R.id.my_collection_layout, R.id.mLayout_BigCollectionProduct, R.id.completed_layout, R.id.substitute_shipment_layout,
            R.id.auction_collection_layout, R.id.mLayout_MyTeam, R.id.mLayout_ContactUs, R.id.my_assemble_order_layout,R.id.security_check_layout, R.id.mLayout_Share,
            R.id.pending_inspection_layout})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.editing_information_text:
                Common.openActivity(this, PersonalInformationActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.follow_layout:
                Common.openActivity(this, HasFollowActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.fans_layout:
                Common.openActivity(this, FansActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.my_collection_layout:
                Common.openActivity(this, MyCollectionActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.my_dynamics_layout:
                Common.openActivity(this, MyDynamicsActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.auction_collection_layout:
                Common.openActivity(this, AuctionCollectionActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.my_bargain_layout:
                bundle = new Bundle();
                bundle.putInt("statue", 0);
                Common.openActivity(this, MyBargainActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.coupon_layout:
                bundle = new Bundle();
                bundle.putInt("statue", 1);
                Common.openActivity(this, CouponActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.set_layout:
                Common.openActivity(this, HammerSetActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.my_assemble_order_layout:
                bundle = new Bundle();
                bundle.putInt("statue", 0);
                Common.openActivity(this, MyAssembleOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.all_collection_layout:
                bundle = new Bundle();
                bundle.putInt("status", 1);
                // The order list takes a status number: 1 for both the all-orders and the
                // awaiting-payment entries, then 2, 3 and 6 for the shipment, receipt and
                // completed entries below.
                Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.substitute_payment_layout:
                bundle = new Bundle();
                bundle.putInt("status", 1);
                Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.substitute_shipment_layout:
                bundle = new Bundle();
                bundle.putInt("status", 2);
                Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.collecting_goods_layout:
                bundle = new Bundle();
                bundle.putInt("status", 3);
                Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.completed_layout:
                bundle = new Bundle();
                bundle.putInt("status", 6);
                Common.openActivity(this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            // Unverified users (is_authen 0) go to the verification form with statue 1; any other
            // value opens the verification status screen with statue 3.
            case R.id.authentication_layout:
                if (AppConfigManager.getInitedAppConfig().getIs_authen() == 0) {
                    bundle = new Bundle();
                    bundle.putInt("statue", 1);
                    bundle.putString("type", "");
                    Common.openActivity(this, AuthenticationActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                } else {
                    bundle = new Bundle();
                    bundle.putInt("statue", 3);
                    bundle.putString("type", "");
                    Common.openActivity(this, AuthenticationStatueActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                }
            case R.id.merchant_layout:
                // type is 1 for an unverified user and 2 otherwise, and is passed on to the form
                // or the status screen.
                String type;
                if (AppConfigManager.getInitedAppConfig().getIs_authen() == 0) {
                    type = "1";
                } else {
                    type = "2";
                }
                // is_shop picks the target: 0 opens the application form, 1 and 3 open the status
                // screen with statue 2, and 2 opens the user's own shop with sid set to the uid.
                // Any other value opens nothing.
                if (AppConfigManager.getInitedAppConfig().getIs_shop() == 0) {
                    bundle = new Bundle();
                    bundle.putInt("statue", 0);
                    bundle.putString("type", type);
                    Common.openActivity(this, AuthenticationActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (AppConfigManager.getInitedAppConfig().getIs_shop() == 1) {
                    bundle = new Bundle();
                    bundle.putInt("statue", 2);
                    bundle.putString("type", type);
                    Common.openActivity(this, AuthenticationStatueActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (AppConfigManager.getInitedAppConfig().getIs_shop() == 2) {
                    bundle = new Bundle();
                    bundle.putInt("is_my", 0);
                    bundle.putString("sid", AppConfigManager.getInitedAppConfig().getUid());
                    Common.openActivity(this, ShopCenterActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (AppConfigManager.getInitedAppConfig().getIs_shop() == 3) {
                    bundle = new Bundle();
                    bundle.putInt("statue", 2);
                    bundle.putString("type", type);
                    Common.openActivity(this, AuthenticationStatueActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
            case R.id.mLayout_Integral:
                Common.openActivity(this, IntegralActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);

                break;
            case R.id.mLayout_BigCollectionProduct:
                Common.openActivity(PersonalCenterActivity.this, BigProductOrderActivity.class,null,R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_MyTeam:
                Common.openActivity(this, MyTeamActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);

                break;
            case R.id.mLayout_ContactUs:
                // Builds the customer chat intent with the SDK's builder and starts it directly,
                // without the slide animations used by the other entries.
                MQIntentBuilder meiQiaService = new MQIntentBuilder(this);//初始化
                startActivity(meiQiaService.build());
                break;
            case R.id.security_check_layout:
                Common.openActivity(this, UnityPlayerActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
            break;
            case R.id.mLayout_Share:
                // Opens the share board with WeChat, WeChat circle, QQ and Qzone. A click there
                // only posts the platform to mHandler; the actual share and any install or
                // permission checks happen there.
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
                        })
                        .setCallback(umShareListener)
                        .open();
                break;
            default:
                break;
        }
    }

    /**
     * Checks storage access before a QQ or Qzone share. With it granted the share goes ahead at
     * once; otherwise a request is made with code 100, and onPermissionsGranted resumes the share
     * with the platform saved in share_media.
     */
    private void requestPermissions() {
        String[] mPerms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            shareToQQ(share_media);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, mPerms);
        }
    }

    /**
     * Builds the same web card as mHandler and shares it to QQ or Qzone, each only when the QQ
     * client is found; without it a toast is shown and no dialog is opened. Any other platform
     * does nothing.
     */
    public void shareToQQ(SHARE_MEDIA share_media) {
        String url = AppConfigManager.getInitedAppConfig().getMyshare();
        UMWeb web = new UMWeb(url);
        web.setTitle(getResources().getString(R.string.app_name));//标题
        web.setThumb(new UMImage(PersonalCenterActivity.this, R.drawable.ic_login_logo));  //缩略图
        web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            if (!Common.isQQClientAvailable(PersonalCenterActivity.this)) {
                ToastUtil.showShort("请安装QQ客户端");
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new RLoadingDialog(PersonalCenterActivity.this, false);
            }
            loadingDialog.show();
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();

        } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
            if (Common.isQQClientAvailable(PersonalCenterActivity.this)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(PersonalCenterActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(PersonalCenterActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
            } else {
                ToastUtil.showShort("请安装QQ客户端");
            }
        }
    }

    /**
     * Each return to the screen clears a loading dialog still showing, such as one raised before
     * leaving for a share app, and asks for fresh user info so the header counts update through
     * showResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Map<String, String> user_params = new HashMap<>();
        user_params.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        new HttpsPresenter(this, this).request(user_params, "api/getInsider_info", false);
    }

    // 拨打电话  checkPermission
    private void requestPermissions(String[] permissions) {
        // Acts only when the first permission is CALL_PHONE: it dials at once if all are held,
        // otherwise asks with RC_CALLPHONE so the answer comes back through onPermissionsGranted
        // or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                callPhone();
            }
        } else {
            // Do not have permissions, request them now
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                EasyPermissions.requestPermissions(this, "拨打电话之前需要获取拨打电话权限", RC_CALLPHONE, permissions);
            }
        }
    }

    /**
     * Reads the phone number from the about_photo key of the cached config JSON and opens the
     * dialer with it filled in; ACTION_DIAL leaves placing the call to the user. An empty config
     * or a missing key does nothing.
     */
    private void callPhone() {
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if (jsonObject.containsKey("about_photo")) {
                Uri uri = Uri.parse("tel:" + jsonObject.getString("about_photo"));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Hands the system's permission result to EasyPermissions, which then calls
     * onPermissionsGranted or onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The storage permission for QQ sharing and the call permission are acted on after a grant.
        if (requestCode == 100) {
            // Code 100 is the storage request made for QQ sharing, so the platform saved in
            // share_media is shared now.
            shareToQQ(share_media);
        } else if (list.get(0).equals(Manifest.permission.CALL_PHONE)) {
            // Any other grant is matched by its first permission name rather than by RC_CALLPHONE.
            callPhone();
        }
    }

    /**
     * A denial is acted on only every second time, tracked by hasDeniedPermission. For example, on
     * the first denial the flag is set and nothing is shown; on the second it is cleared and, if
     * the call permission is permanently denied, a dialog sends the user to app settings. A denied
     * storage request shows nothing either way.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        //有权限没有通过
        if (!hasDeniedPermission) {
            // 第一次拒绝时只记录标志位，不弹出设置对话框
            hasDeniedPermission = true;
            return;
        }
        // Cleared here so the toggle starts over, and a third denial is again only noted.
        hasDeniedPermission = false;
        // 当拒绝了权限申请
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            if (list.get(0).equals(Manifest.permission.CALL_PHONE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("拨打电话权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CALLPHONE)
                        .build()
                        .show();
            }
        }
    }

}
