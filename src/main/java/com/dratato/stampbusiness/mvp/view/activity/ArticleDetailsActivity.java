/*
 * Shows one article: its author, like/collection/follow state, a photo banner and a paged comment
 * list, and handles commenting, liking, following and sharing. `onRefresh` fires two requests,
 * `Article/details` and `Article/comment`, through `HttpsPresenter`. Every reply comes back
 * through `showResult`, which branches on the api name and updates `detailModel`, `mList` and the
 * views. The fields `pid`, `rid`, `page` and `curPosition` are shared between the click handlers
 * and `showResult`. A handler sets them before sending a request, and the matching branch of
 * `showResult` reads them back, so their values must not change while a request is in flight.
 * Sharing goes from the share board to `mHandler` and then to the Umeng `ShareAction`; QQ targets
 * first pass through a storage-permission check.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.EvaluationListAdapter_Dynamics;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.listener.KeyboardChangeListener;
import com.dratato.stampbusiness.mvp.model.DynamicsDetailModel;
import com.dratato.stampbusiness.mvp.model.EvaluationListModel_Dynamics;
import com.dratato.stampbusiness.mvp.model.EvaluationModel_Dynamics;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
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
 * 动态详情
 */
public class ArticleDetailsActivity extends BaseActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mStatus_Focus)
    TextView mStatus_Focus;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mImage_Like)
    ImageView mImage_Like;
    @BindView(R.id.mNum_Like)
    TextView mNum_Like;
    @BindView(R.id.mNum_Comment)
    TextView mNum_Comment;
    @BindView(R.id.mImage_Edit)
    ImageView mImage_Edit;
    @BindView(R.id.mLayout_Like)
    LinearLayout mLayout_Like;
    @BindView(R.id.mLayout_Comment)
    LinearLayout mLayout_Comment;
    @BindView(R.id.et_Content)
    EditText et_Content;
    /**
     * Shown only while the soft keyboard is up; the keyboard listener in `init` swaps it with the
     * like and comment layouts.
     */
    @BindView(R.id.btn_Publish)
    TextView btn_Publish;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The banner, description, time and comment-count views live in `headView`, which the list
     * adapter shows as its header row.
     */
    private BGABanner mBanner;
    private View headView;
    private TextView mDesc, mTime, mEvaluationNum;
    /**
     * Article id read from the intent extra `lid`; every request on this page sends it.
     */
    private String lid = "";
    /**
     * Parent comment id sent with comment and reply requests. `showResult` tests it with
     * `Common.empty` to tell a top-level page load from a reply expansion, and the reply-expansion
     * branch resets it to "0".
     */
    private String pid = "0";
    /**
     * Id of the comment being replied to; set by the reply click and cleared after a reply list
     * loads.
     */
    private String rid = "";
    /**
     * Replaced by the first element of the `Article/details` response. Until then it is a default
     * instance, so the toggles that read it send its default values.
     */
    private DynamicsDetailModel detailModel = new DynamicsDetailModel();
    /**
     * Backing list of the comment adapter; list index = adapter position - 1 because the header
     * takes position 0.
     */
    private List<EvaluationListModel_Dynamics> mList = new ArrayList<>();
    private EvaluationListAdapter_Dynamics mAdapter;
    private BGABanner.Adapter<RelativeLayout, String> mImagesAdapter; // banner图片适配器
    /**
     * Current comment page, starting at 1. Load-more increments it, refresh resets it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Index into `mList` of the comment last acted on; the `Article/views`, reply-expansion and
     * `Article/reply` branches of `showResult` read it.
     */
    private int curPosition = -1;
    private RLoadingDialog loadingDialog;  //等待框
    /**
     * Platform picked on the share board; kept in a field so `onPermissionsGranted` can finish a
     * QQ or QZONE share after the permission dialog.
     */
    public SHARE_MEDIA share_media;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    /**
     * Receives the platform picked on the share board as `msg.obj` and builds a web share of the
     * configured `myshare` URL with the app name, logo and a fixed description. Sina and WeChat
     * targets share at once behind the loading dialog; WeChat targets first check that the client
     * is installed. QQ and QZONE go through `requestPermissions` instead, which uses the
     * `share_media` stored here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any dialog still up from an earlier share is closed before a new one starts.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            share_media = (SHARE_MEDIA) msg.obj;
            String file_path = AppConfigManager.getInitedAppConfig().getMyshare();
            UMWeb web = new UMWeb(file_path);
            web.setTitle(getResources().getString(R.string.app_name));
            UMImage thumb = new UMImage(ArticleDetailsActivity.this, R.drawable.ic_login_logo);
            web.setThumb(thumb);
            web.setDescription("专业藏品收藏 鉴定 买卖软件");
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(ArticleDetailsActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(ArticleDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                if (Common.isWeixinAvilible(ArticleDetailsActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new RLoadingDialog(ArticleDetailsActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(ArticleDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (Common.isWeixinAvilible(ArticleDetailsActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new RLoadingDialog(ArticleDetailsActivity.this, false);
                    }
                    loadingDialog.show();
                    new ShareAction(ArticleDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                //申请权限
                requestPermissions();
            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                //申请权限
                requestPermissions();
            }
        }
    };

    /**
     * Closes the loading dialog opened for a share and toasts the outcome for success, error and
     * cancel.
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

    @Override
    protected void init() {
        // Sets a white status bar with dark icons, hides the navigation bar and lets the layout
        // adjust for the keyboard.
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).init();
        // While the keyboard is open, the like and comment layouts give way to the publish button;
        // closing the keyboard restores them.
        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mLayout_Like.setVisibility(View.GONE);
                mLayout_Comment.setVisibility(View.GONE);
                btn_Publish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mLayout_Like.setVisibility(View.VISIBLE);
                mLayout_Comment.setVisibility(View.VISIBLE);
                btn_Publish.setVisibility(View.GONE);
            }
        });
        // Triggers the first load of both the article details and page 1 of its comments.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        // `lid` stays "" when the intent has no usable `lid` extra.
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new EvaluationListAdapter_Dynamics(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated once and reused. The `Article/comment` branch removes all headers and adds this
        // one back, so the empty-state header never stacks.
        headView = LayoutInflater.from(this).inflate(R.layout.include_headview_dynamicsdetail, null);
        mBanner = headView.findViewById(R.id.mBanner);
        mDesc = headView.findViewById(R.id.mDesc);
        mTime = headView.findViewById(R.id.mTime);
        mEvaluationNum = headView.findViewById(R.id.mEvaluationNum);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setNestedScrollingEnabled(false);//禁用嵌套滑动
        //仅在列表滑到顶部时允许下拉刷新
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Despite its name, the variable holds the top pixel offset of the first visible
                // child. Pull-to-refresh stays enabled only while that child's top is at or below
                // the list top (offset >= 0), so a downward drag mid-list scrolls instead of
                // refreshing. With no children the value stays 0, which keeps refresh enabled.
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                mSwipeContainer.setEnabled(firstVisibleItemPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Advances `page` before the request; if it fails, the failure branch at the end of
        // `showResult` steps it back so the next attempt asks for the same page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("lid", lid);
                map.put("pid", pid);
                map.put("page", page + "");
                map.put("limit", "20");
                new HttpsPresenter(ArticleDetailsActivity.this, ArticleDetailsActivity.this).request(map, "Article/comment", false);
            }
        }, mRecyclerView);

        // Loads the replies under one comment by setting `pid` to that comment's id. `showResult`
        // then takes its reply branch and attaches the result to `mList[curPosition]`.
        mAdapter.setOnLookMoreReplyClick(new EvaluationListAdapter_Dynamics.OnLookMoreReplyClick() {
            @Override
            public void onLookMoreReplyClick(View view, int position) {
                // Subtracting 1 skips the header row: adapter position 3 maps to `mList` index 2.
                curPosition = position - 1;
                pid = mList.get(position - 1).getId();
                Map<String, String> map = new HashMap<>();
                map.put("lid", lid);
                map.put("pid", pid);
                map.put("page", page + "");
                map.put("limit", "20");
                new HttpsPresenter(ArticleDetailsActivity.this, ArticleDetailsActivity.this).request(map, "Article/comment");
            }
        });

        // Prepares a reply. `rid` is the clicked comment's id and `pid` is the `upid` the adapter
        // passes; `btn_Publish` later sends both.
        mAdapter.setonReplyClick(new EvaluationListAdapter_Dynamics.onReplyClick() {
            @Override
            public void onReplyClick(View view, int position, String upid) {
                curPosition = position - 1;
                rid = mList.get(position - 1).getId();
                pid = upid;
                et_Content.setHint("评论");
                // The publish button is hidden only while the keyboard is closed, so focus is
                // requested and the keyboard toggled only then.
                if (btn_Publish.getVisibility() != View.VISIBLE) {
                    et_Content.setFocusable(true);
                    et_Content.requestFocus();
                    //显示软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Sends the comment's current `is_like` as `status`. `showResult` flips it only after the
        // server answers with code "0".
        mAdapter.setOnLikeClick(new EvaluationListAdapter_Dynamics.OnLikeClick() {
            @Override
            public void onLikeClick(View view, int position) {
                curPosition = position - 1;
                Map<String, String> map = new HashMap<>();
                map.put("lid", lid);
                map.put("cid", mList.get(position - 1).getId());
                map.put("status", mList.get(position - 1).getIs_like() + "");
                new HttpsPresenter(ArticleDetailsActivity.this, ArticleDetailsActivity.this).request(map, "Article/views");
            }
        });
    }

    /**
     * Handles every presenter reply. A non-"0" code is ignored except for a failed top-level
     * comment page after page 1, which rolls `page` back and marks the load-more as failed.
     */
    @Override
    public void showResult(String code, String data, String api) {
        // The immersion settings are applied again each time a response arrives.
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).init();
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);//下拉刷新结束
        }
        if (code.equals("0")) {
            if (api.equals("Article/details")) {
                if (!Common.empty(data)) {
                    List<DynamicsDetailModel> list = JSON.parseArray(data, DynamicsDetailModel.class);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    detailModel = list.get(0);
                    initData();
                }
            } else if (api.equals("Article/views")) {
                // Flips the like on `mList[curPosition]` and adjusts its count by one. For
                // example, `is_like` 0 with 5 views becomes `is_like` 1 with 6; the reverse gives
                // 0 and 4.
                if (mList.get(curPosition).getIs_like() == 0) {
                    ToastUtil.showShort("点赞成功");
                    mList.get(curPosition).setIs_like(1);
                    mList.get(curPosition).setViews(mList.get(curPosition).getViews() + 1);
                } else {
                    ToastUtil.showShort("取消点赞成功");
                    mList.get(curPosition).setIs_like(0);
                    mList.get(curPosition).setViews(mList.get(curPosition).getViews() - 1);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Article/collection")) {
                // Same toggle for the article's collection state: `is_collection` 0 with 10 likes
                // becomes 1 with 11. The heart icon and counter are then redrawn from the new
                // state.
                if (detailModel.getIs_collection() == 0) {
                    ToastUtil.showShort("收藏成功");
                    detailModel.setIs_collection(1);
                    detailModel.setLikes(detailModel.getLikes() + 1);
                } else {
                    ToastUtil.showShort("取消收藏成功");
                    detailModel.setIs_collection(0);
                    detailModel.setLikes(detailModel.getLikes() - 1);
                }
                if (detailModel.getIs_collection() == 1) {
                    mImage_Like.setImageResource(R.drawable.red_heart_inco);
                } else {
                    mImage_Like.setImageResource(R.drawable.write_heart_inco);
                }
                mNum_Like.setText(detailModel.getLikes() + "");
            } else if (api.equals("Article/follow")) {
                // Flips the follow state, then restyles the follow button the same way `initData`
                // does.
                if (detailModel.getIs_follow() == 0) {
                    ToastUtil.showShort("关注成功");
                    detailModel.setIs_follow(1);
                } else {
                    ToastUtil.showShort("取消关注成功");
                    detailModel.setIs_follow(0);
                }
                if (detailModel.getIs_follow() == 1) {
                    mStatus_Focus.setText("已关注");
                    mStatus_Focus.setBackgroundResource(R.drawable.editing_information_arc);
                    mStatus_Focus.setTextColor(getResources().getColor(R.color.grey_text));
                } else {
                    mStatus_Focus.setText("关注");
                    mStatus_Focus.setBackgroundResource(R.drawable.bg_button_yellow);
                    mStatus_Focus.setTextColor(getResources().getColor(R.color.information_noselect_color));
                }
            } else if (api.equals("Article/comment")) {
                // A `pid` that `Common.empty` counts as empty means a top-level comment page. Page
                // 1 replaces the list; later pages append and close the load-more spinner.
                if (Common.empty(pid)) {
                    if (page == 1) {
                        mList.clear();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    if (!Common.empty(data)) {
                        EvaluationModel_Dynamics mModel = JSON.parseObject(data, EvaluationModel_Dynamics.class);
                        mEvaluationNum.setText("共" + mModel.getCount() + "条评论");
                        if (!Common.empty(mModel.getLists()) && mModel.getLists().size() > 0) {
                            List<EvaluationListModel_Dynamics> mList_t = mModel.getLists();
                            // A full page of 20 suggests more remain, so load-more stays on. Fewer
                            // than 20, or no lists at all, switches it off.
                            if (mList_t.size() >= 20) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            mList.addAll(mList_t);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // Both branches re-add `headView`; only an empty list also gets the no-data
                    // header below it.
                    if (mList.size() > 0) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(headView);
                    } else {
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(headView);
                        mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.not_has_data2, null));
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Reply-expansion branch: `pid` and `rid` are reset before parsing so later
                    // requests go back to top-level defaults.
                    pid = "0";
                    rid = "";
                    if (!Common.empty(data)) {
                        EvaluationModel_Dynamics mModel = JSON.parseObject(data, EvaluationModel_Dynamics.class);
                        if (!Common.empty(mModel.getLists()) && mModel.getLists().size() > 0) {
                            List<EvaluationListModel_Dynamics> mList_t = mModel.getLists();
                            // `is_cons` is set to 1 and the fetched replies are attached to the
                            // comment at `curPosition`, which the look-more click chose.
                            mList.get(curPosition).setIs_cons(1);
                            mList.get(curPosition).setReplyList(mList_t);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                    }
                }
            } else if (api.equals("Article/reply")) {
                ToastUtil.showShort("评论成功");
                et_Content.setText("");
                et_Content.setHint("说点什么。。。");
                // After a successful reply, a non-empty `pid` is replaced by the id at
                // `curPosition` before the full refresh, so the refresh's comment request carries
                // that id.
                if (!Common.empty(pid)) {
                    pid = mList.get(curPosition).getId();
                }
                onRefresh();
            }
        } else if (api.equals("Article/comment") && Common.empty(pid) && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Copies `detailModel` into the author row, follow button, heart icon, counters, banner and
     * header text; `showResult` calls it after each successful details load.
     */
    private void initData() {
        FrescoUtil.display(mImage, detailModel.getHeadPortrait(), true);
        mName.setText(detailModel.getNicname());
        if (detailModel.getIs_follow() == 1) {
            mStatus_Focus.setText("已关注");
            mStatus_Focus.setBackgroundResource(R.drawable.editing_information_arc);
            mStatus_Focus.setTextColor(getResources().getColor(R.color.grey_text));
        } else {
            mStatus_Focus.setText("关注");
            mStatus_Focus.setBackgroundResource(R.drawable.bg_button_yellow);
            mStatus_Focus.setTextColor(getResources().getColor(R.color.information_noselect_color));
        }
        if (detailModel.getIs_collection() == 1) {
            mImage_Like.setImageResource(R.drawable.red_heart_inco);
        } else {
            mImage_Like.setImageResource(R.drawable.write_heart_inco);
        }
        mNum_Like.setText(detailModel.getLikes() + "");
        mNum_Comment.setText(detailModel.getComment() + "");
        // `photo` is a JSON array of image URLs; the banner is built only when the field is
        // non-empty.
        if (!Common.empty(detailModel.getPhoto())) {
            final List<String> list = new ArrayList<>();
            list.addAll(JSON.parseArray(detailModel.getPhoto(), String.class));
            mBanner.setData(R.layout.item_fresco, list, null);
            mImagesAdapter = new BGABanner.Adapter<RelativeLayout, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, RelativeLayout itemView, String model, int position) {
                    FrescoUtil.display((SimpleDraweeView) itemView.findViewById(R.id.mImage), model);
                }
            };
            mBanner.setAdapter(mImagesAdapter);
            mBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    Bundle bundles = new Bundle();
                    bundles.putBoolean("isShowSave", true);
                    bundles.putInt("position", position);
                    // The banner click sends the full URL list and the clicked index, so
                    // `ImageBrowserActivity` opens on that image.
                    bundles.putSerializable("images", (Serializable) list);
                    Common.openActivity(mContext, ImageBrowserActivity.class, bundles);
                }
            });
        }
        mDesc.setText(detailModel.getShow());
        mTime.setText(detailModel.getCreate_time());
    }

    /**
     * Routes clicks on the bound toolbar and action views; the follow and collection toggles send
     * their current state and let `showResult` flip it.
     */
    @OnClick({R.id.back_inco, R.id.mLayout_Like, R.id.btn_Share, R.id.mStatus_Focus, R.id.mImage, R.id.btn_Publish,
            R.id.mImage_Edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.mImage_Edit:
                break;
            case R.id.mImage:
                // Tapping the avatar opens the author's profile, except when the author `tid`
                // equals the logged-in user's `uid`.
                if (!detailModel.getTid().equals(AppConfigManager.getInitedAppConfig().getUid())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", detailModel.getTid());
                    bundle.putString("title", detailModel.getNicname());
                    Common.openActivity(this, UserPersonalCentreActivity.class, bundle, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                }
                break;
            case R.id.mStatus_Focus: {
                Map<String, String> map = new HashMap<>();
                map.put("tid", detailModel.getTid());
                // Sends the current `is_follow` as `status`; `showResult` flips it when the
                // response code is "0".
                map.put("status", detailModel.getIs_follow() + "");
                new HttpsPresenter(this, this).request(map, "Article/follow");
                break;
            }
            case R.id.mLayout_Like: {
                Map<String, String> map = new HashMap<>();
                map.put("lid", detailModel.getId());
                // Sends the current `is_collection` as `status`, using the article id from
                // `detailModel` rather than `lid`.
                map.put("status", detailModel.getIs_collection() + "");
                new HttpsPresenter(this, this).request(map, "Article/collection");
                break;
            }
            // Opens the share board with WeChat, Moments, QQ and QZONE. The choice is posted to
            // `mHandler` rather than handled inline.
            case R.id.btn_Share:
                new ShareAction(this).withText("分享")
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
            case R.id.btn_Publish:
                // Blank input is rejected before any request. Otherwise the text is sent with the
                // current `pid` and `rid`, which a reply click sets.
                if (Common.empty(et_Content.getText().toString())) {
                    ToastUtil.showShort("内容不能为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("lid", detailModel.getId());
                map.put("pid", pid);
                map.put("text", et_Content.getText().toString());
                map.put("rid", rid);
                new HttpsPresenter(this, this).request(map, "Article/reply");
                break;
        }
    }

    /**
     * Resets paging and re-requests both the details and the first comment page, using whatever
     * `pid` currently holds.
     */
    @Override
    public void onRefresh() { //下拉刷新
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("lid", lid);
        // These two requests are sent with `execute`, while the click handlers use `request`; both
        // replies land in `showResult`.
        new HttpsPresenter(this, this).execute(map, "Article/details");

        Map<String, String> map2 = new HashMap<>();
        map2.put("lid", lid);
        map2.put("pid", pid);
        map2.put("page", page + "");
        map2.put("limit", "20");
        new HttpsPresenter(this, this).execute(map2, "Article/comment");
    }

    //分享
    private void requestPermissions() {
        // QQ and QZONE sharing requires external-storage write permission. If it is already
        // granted the share starts at once; otherwise request code 100 is used, and
        // `onPermissionsGranted` finishes the share when that code comes back.
        String[] permsCode = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permsCode)) {
            shareToQQ(share_media);
        } else {
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, permsCode);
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
     * 分享给QQ
     */
    public void shareToQQ(SHARE_MEDIA media) {
        // Builds the same web share as `mHandler` and sends it to QQ or QZONE only when the QQ
        // client is installed; any other platform value does nothing.
        String file_path = AppConfigManager.getInitedAppConfig().getMyshare();
        UMWeb web = new UMWeb(file_path);
        web.setTitle(getResources().getString(R.string.app_name));
        UMImage thumb = new UMImage(this, R.drawable.ic_login_logo);
        web.setThumb(thumb);
        web.setDescription("专业藏品收藏 鉴定 买卖软件");
        if (media.equals(SHARE_MEDIA.QQ)) {
            if (Common.isQQClientAvailable(this)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(this, false);
                }
                loadingDialog.show();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else {
                ToastUtil.showShort("请安装QQ客户端");
            }
        } else if (media.equals(SHARE_MEDIA.QZONE)) {
            if (Common.isQQClientAvailable(this)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(this, false);
                }
                loadingDialog.show();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else {
                ToastUtil.showShort("请安装QQ客户端");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog left open from a share is closed when the user returns to this screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
