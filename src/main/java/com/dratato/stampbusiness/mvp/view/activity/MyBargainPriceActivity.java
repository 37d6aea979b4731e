/*
 * Shows one bargain for the current sid: its prices, cut progress, status, countdown and a paged
 * list of participants. init fires the detail request and the first participants page; showResult
 * dispatches every response by endpoint name, parsing the detail into detailModel for viewDetai or
 * appending participants to mList. The status button joins the bargain, opens a share board or
 * goes to AdsIndexActivity, depending on is_judge and status. A share board pick is posted to
 * mHandler, which shares directly or, for QQ and QZONE, goes through the storage permission check
 * in requestPermissions and onRequestPermissionsResult, which then call shareToQQ.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.PartBargainAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.RuleDialog;
import com.dratato.stampbusiness.mvp.model.MyBargainDetailModel;
import com.dratato.stampbusiness.mvp.model.PartBargainModel;
import com.dratato.stampbusiness.mvp.model.ProductDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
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

import pub.devrel.easypermissions.EasyPermissions;

public class MyBargainPriceActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.commodity_title)
    TextView commodityTitle;
    @BindView(R.id.commodiy_poho)
    ImageView commodiyPoho;
    @BindView(R.id.kan_price_text)
    TextView kanPriceText;
    @BindView(R.id.bargain_progress)
    ProgressBar bargainProgress;
    @BindView(R.id.statue_text)
    TextView statueText;
    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.time_right_layout)
    LinearLayout timeRightLayout;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ProductDetailModel commodityBean;
    /**
     * Starts as an empty model, so the click handlers can read it before the detail response
     * arrives.
     */
    private MyBargainDetailModel detailModel = new MyBargainDetailModel();
    /**
     * The platform last picked on the share board, kept so the permission result callback can
     * resume the same share.
     */
    public SHARE_MEDIA share_media;
    private RLoadingDialog loadingDialog;
    /**
     * One-based page of the participants list, sent with a limit of 20.
     */
    private int page = 1;

    private PartBargainAdapter mAdapter;
    /**
     * Backs mAdapter directly; responses add to or clear this list in place and then notify the
     * adapter.
     */
    private List<PartBargainModel> mList = new ArrayList<>();
    /**
     * Sent with every request; it stays "" if neither the intent nor the product's prog_info
     * supplies one.
     */
    private String sid = "";

    @Override
    protected void init() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PartBargainAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets setEmptyView inflate a layout resource
        // against it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading placeholder until the first participants page answers; showResult swaps in the
        // no-data layout if the list is still empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed response steps it back in
                // showResult so the next load-more asks for the same page.
                page++;
                Map<String, String> parms = new HashMap<>();
                parms.put("sid", sid);
                parms.put("page", page + "");
                parms.put("limit", "20");
                new HttpsPresenter(MyBargainPriceActivity.this, MyBargainPriceActivity.this).request(parms, "Shopping/bargain_PartBargain", false);
            }
        }, mRecyclerView);
        // Both requests run independently, and their responses can reach showResult in either
        // order.
        shoppingMyBargainShow();
        shoppingPartBargainShow();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的砍价");
        // sid comes from the "sid" key of the product's prog_info JSON when prog_info is
        // non-empty; the "sid" intent extra is used only when there is no product or its prog_info
        // is empty.
        if (!Common.empty(getIntent().getSerializableExtra("commodityBean"))) {
            commodityBean = (ProductDetailModel) getIntent().getSerializableExtra("commodityBean");
            if (!Common.empty(commodityBean.getProg_info())) {
                JSONObject jsonResult = JSON.parseObject(commodityBean.getProg_info());
                if (jsonResult.containsKey("sid")) {
                    sid = jsonResult.getString("sid");
                }
            } else if (!Common.empty(getIntent().getStringExtra("sid"))) {
                sid = getIntent().getStringExtra("sid");
            }
        } else if (!Common.empty(getIntent().getStringExtra("sid"))) {
            sid = getIntent().getStringExtra("sid");
        }
    }
    //砍价参与请求
    private void shoppingBargainParticipate() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        new HttpsPresenter(this, this).execute(params, "Shopping/bargain_Help");
    }
    //我的砍价详情
    private void shoppingMyBargainShow(){
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        params.put("is_user", "1");
        params.put("is_judge", "1");
        new HttpsPresenter(this, this).execute(params, "Shopping/my_bargain_show");
    }
    //参与砍价列表
    private void shoppingPartBargainShow(){
        // Resetting to page 1 makes showResult clear mList before adding, so a refresh replaces
        // the list.
        page = 1;
        Map<String, String> parms = new HashMap<>();
        parms.put("sid", sid);
        parms.put("page", page + "");
        parms.put("limit", "20");
        new HttpsPresenter(this, this).request(parms, "Shopping/bargain_PartBargain", false);
    }

    /**
     * Redraws the whole header from detailModel; it is called only after a successful detail
     * response.
     */
    private void viewDetai() {
        detailPrice.setText(getResources().getString(R.string.money_text) + detailModel.getYuan_moeny());
        commodityTitle.setText(detailModel.getTitle());
        if (!TextUtils.isEmpty(detailModel.getLi_photo())) {
            Glide.with(this)
                    .load(Uri.parse(detailModel.getLi_photo()))
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .centerCrop()
                    .into(commodiyPoho);
        }
        float originalPrice = Float.valueOf(detailModel.getYuan_moeny());
        float currentPrice = Float.valueOf(detailModel.getNew_moeny());
        float dealPrice = Float.valueOf(detailModel.getDeal_money());
        // Worked example: original 100, current 80, deal 50. Then cutSoFar = 20 has been cut,
        // leftToCut = 30 is still to cut, and progress = 20 / (100 - 50) * 100 = 40.
        float cutSoFar = originalPrice - currentPrice;
        float leftToCut = currentPrice - dealPrice;
        String text = "<font  color=\"#000000\">" + getString(R.string.bargain_leiji) +
                "</font>" + "<font  color=\"#A92D2D\">" + cutSoFar + "</font>" +
                "<font  color=\"#000000\">" + getString(R.string.bargain_leiji2) + "</font>" +
                "<font  color=\"#A92D2D\">" + leftToCut + "</font>" +
                "<font  color=\"#000000\">" + getString(R.string.bargain_leiji3) + "</font>";
        kanPriceText.setText(Html.fromHtml(text));
        // The ratio is truncated to an int: original 90, current 80, deal 60 gives 10 / 30 * 100 =
        // 33.3, shown as 33.
        bargainProgress.setProgress((int) ((cutSoFar / (originalPrice - dealPrice)) * 100));
        int status = detailModel.getStatus();
        // is_judge 0 wins over any status; the status_text click handler branches in the same
        // order, so the label and its action must change together.
        if (detailModel.getIs_judge() == 0) {
            statueText.setText(getResources().getString(R.string.my_bargain_statue_text));
            shareText.setVisibility(View.VISIBLE);
        } else if (status == 0) {
            statueText.setText(getResources().getString(R.string.my_bargain_statue_text2));
            shareText.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            statueText.setText(getResources().getString(R.string.to_paid));
            shareText.setVisibility(View.GONE);
        } else if (status == 2) {
            statueText.setText(getResources().getString(R.string.my_bargain_statue_text3));
            shareText.setVisibility(View.VISIBLE);
        }
        // end_time is in seconds: an end one hour from now gives 3600 * 1000 ms left to count
        // down.
        mTime.start(detailModel.getEnd_time() * 1000L - System.currentTimeMillis());
    }

    @Override
    public void showResult(String status, String result, String network) {
        // Only responses with status "0" are handled; a failed later page of participants steps
        // the page back and lets load-more retry.
        if (status.equals("0")) {
            if (network.equals("Shopping/bargain_Help")) {
                ToastUtil.showShort("砍价成功");
                shoppingMyBargainShow();
                shoppingPartBargainShow();
            } else if (network.equals("Shopping/my_bargain_show")) {
                if (!Common.empty(result)) {
                    detailModel = JSON.parseObject(result, MyBargainDetailModel.class);
                    viewDetai();
                }
            } else if (network.equals("Shopping/bargain_PartBargain")) {
                // Page 1 replaces the list; any later page ends the adapter's load-more state
                // before appending.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<PartBargainModel> thisList = JSON.parseArray(result, PartBargainModel.class);
                    // 20 matches the requested limit: a full page of 20 leaves load-more on, while
                    // a page of 7 or an empty result turns it off.
                    if (thisList.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(thisList);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    // With no participants at all, the loading placeholder is replaced by the
                    // no-data layout.
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (network.equals("Shopping/bargain_PartBargain") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.mLayout_Rule, R.id.share_text, R.id.statue_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Rule:
                // The rule dialog opens only when the app config is non-empty and has a "bargain"
                // key; otherwise the click does nothing.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("bargain")) {
                        new RuleDialog(this, "砍价规则", jsonObject.getString("bargain")).show();
                    }
                }
                break;
            case R.id.share_text:
                if (detailModel != null) {
                    Bundle bundle = new Bundle();
                    // The same extras as the pay branch below except is_direct "1" and the added
                    // sid; commodityBean is sent when the screen was opened with one, else the
                    // fetched detailModel.
                    bundle.putInt("statue", 4);
                    bundle.putString("is_price", "");
                    bundle.putString("is_direct", "1");
                    bundle.putString("type", "");
                    if (commodityBean == null) {
                        bundle.putSerializable("detailModel", detailModel);
                    } else {
                        bundle.putSerializable("commodityBean", commodityBean);
                    }
                    bundle.putString("sid", sid);
                    Common.openActivity(this, AdsIndexActivity.class, bundle,
                            R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
            case R.id.statue_text:
                if (detailModel != null) {
                    int status = detailModel.getStatus();
                    if (detailModel.getIs_judge() == 0) {
                        shoppingBargainParticipate();
                    } else if (status == 0) {//砍价
                        // Picking a platform on the board does not share at once; it posts the
                        // platform to mHandler, which builds the share content.
                        new ShareAction(MyBargainPriceActivity.this).withText("分享")
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(new ShareBoardlistener() {
                                    @Override
                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                        Message msg = new Message();
                                        msg.obj = share_media;
                                        mHandler.sendMessage(msg);
                                    }
                                }).setCallback(umShareListener).open();
                    } else if (status == 1) {//去支付
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 4);
                        bundle.putString("is_price", "");
                        bundle.putString("is_direct", "0");
                        bundle.putString("type", "");
                        if (commodityBean == null) {
                            bundle.putSerializable("detailModel", detailModel);
                        } else {
                            bundle.putSerializable("commodityBean", commodityBean);
                        }
                        Common.openActivity(this, AdsIndexActivity.class, bundle,
                                R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_bargain_price;
    }

    /**
     * Runs each share board pick: it stores the platform in share_media, builds the web share from
     * detailModel's share URL, and for the platforms it handles shows a loading dialog before
     * sharing, which umShareListener or onResume dismisses.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            share_media = (SHARE_MEDIA) msg.obj;
            String shareURL = detailModel.getShare_url();
            UMWeb web = new UMWeb(shareURL);
            web.setTitle(getResources().getString(R.string.app_name));
            web.setThumb(new UMImage(MyBargainPriceActivity.this, R.drawable.ic_login_logo));
            web.setDescription("专业藏品收藏 鉴定 买卖软件");
            // SINA is not in the board's display list, so this branch runs only if a message
            // carries it some other way.
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(MyBargainPriceActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(MyBargainPriceActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                // Without the client installed only a toast is shown, and no dialog is opened.
                if (!Common.isWeixinAvilible(MyBargainPriceActivity.this)) {
                    ToastUtil.showShort("请安装微信客户端");
                } else {
                    if (loadingDialog == null) {
                        loadingDialog = new RLoadingDialog(MyBargainPriceActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(MyBargainPriceActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                }
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (!Common.isWeixinAvilible(MyBargainPriceActivity.this)) {
                    ToastUtil.showShort("请安装微信客户端");
                } else {
                    if (loadingDialog == null) {
                        loadingDialog = new RLoadingDialog(MyBargainPriceActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(MyBargainPriceActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                }
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                // QQ and QZONE need the storage permission first; the platform is already in
                // share_media for the resumed share.
                requestPermissions();
            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                requestPermissions();
            }
        }
    };

    /**
     * Every outcome except onStart dismisses the loading dialog and shows a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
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
     * @Desc 申请权限
     */
    private void requestPermissions() {
        // Request code 100 is the one onRequestPermissionsResult checks before resuming the share.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            shareToQQ(share_media);
        } else {
            // If the user grants the permission, the share goes on in onRequestPermissionsResult;
            // a denial ends it there.
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, perms);
        }
    }

    /**
     * @Desc 分享到QQ
     */
    public void shareToQQ(SHARE_MEDIA share_media) {
        // Acts only on QQ and QZONE; any other platform builds the web object and returns without
        // sharing.
        UMWeb web = new UMWeb(detailModel.getShare_url());
        web.setTitle(getResources().getString(R.string.app_name));
        web.setThumb(new UMImage(this, R.drawable.ic_login_logo));
        web.setDescription("专业藏品收藏 鉴定 买卖软件");
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            // A missing QQ client ends the share with a toast before any loading dialog appears.
            if (!Common.isQQClientAvailable(this)) {
                ToastUtil.showShort("请安装QQ客户端");
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(this, false);
                }
                loadingDialog.show();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
            if (!Common.isQQClientAvailable(this)) {
                ToastUtil.showShort("请安装QQ客户端");
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(this, false);
                }
                loadingDialog.show();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog still showing when the activity returns to the foreground, for instance
        // after leaving for a share client, is closed here even if no share callback has come yet.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share resumes only for this screen's request code, with a platform picked and the
        // storage permission now held.
        if (requestCode == 100 && share_media != null
                && EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareToQQ(share_media);
        }
    }
}
