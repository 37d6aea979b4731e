/*
 * Shows the auction screen: a header holding a row of category tags and a banner carousel, above a
 * two-column grid of auction products with pull-to-refresh and paged loading. initView builds the
 * grid and header and asks only for the tag list. Each network reply comes back through
 * showResult, where the `other` value picks the branch. The "Auction/tages" reply picks the
 * current tag id and starts the banner and list requests, whose replies fill the carousel and the
 * grid. The fields tid and page are shared by tag clicks, refresh and load-more, and each of those
 * requests reads them. Sharing runs from the share board through mHandler to a per-platform share,
 * and the QQ targets first pass a storage-permission check.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.AuctionGridAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AuctionProductModel;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyFootPrintActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration3;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拍卖模块
 */
public class AuctionFragment extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.auction_footprint_inco)
    ImageView auctionFootprintInco;
    @BindView(R.id.auction_share_inco)
    ImageView auctionShareInco;
    /**
     * User avatar. It is loaded in initView, reloaded in onHiddenChanged, and a click on it opens
     * PersonalCenterActivity.
     */
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    //Gridview+Item
    private AuctionGridAdapter mAdapter;
    /**
     * Starts at 1. Load-more adds 1, and refresh and tag clicks set it back to 1. The "list"
     * branch of showResult clears mList only when it is 1, so it must be set before a request is
     * built.
     */
    private int page = 1;//页码
    /**
     * The same instance is handed to AuctionGridAdapter, so it is only cleared or appended in
     * place and followed by notifyDataSetChanged; replacing the reference would leave the adapter
     * showing the old list.
     */
    private List<AuctionProductModel> mList = new ArrayList<>();
    /**
     * Banner items. The list is cleared and refilled on each "banner" reply, and the banner's fill
     * and click callbacks index into it by position.
     */
    private List<AuctionProductModel> homeBarBeans = new ArrayList<>();
    /**
     * Current tag id. It stays empty until the tag reply arrives, so a pull-to-refresh before that
     * sends an empty "tid".
     */
    private String tid = "";

    //头部
    private TagFlowLayout mFlowLayout;
    private BGABanner mBanner;
    private ImageView mLastPage;
    private ImageView mNextPage;
    private BGABanner.Adapter<RelativeLayout, AuctionProductModel> mImagesAdapter;
    private View headView;
    private int curPosition = 0;

    /**
     * Builds the fragment with an empty arguments Bundle; nothing here reads arguments back.
     */
    public static AuctionFragment newInstance() {
        Bundle args = new Bundle();
        AuctionFragment fragment = new AuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.auction_fragment;
    }

    /**
     * Runs the grid, header and listener setup, then sends only the tag request. The banner and
     * list loads wait for that reply.
     */
    @Override
    protected void initView() {
        //用户头像
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
        mSwipeContainer.setOnRefreshListener(this);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // isExistHead(true) is set because headView is later added to the adapter as a header row,
        // so the decoration has to skip it when spacing grid cells.
        GridItemDecoration3 gridItemDecoration = new GridItemDecoration3.Builder(getActivity())
                .verColor(R.color.white)//竖分割线颜色
                .horColor(R.color.red)//横分割线颜色
                .verSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10_5))//竖分割线大小
                .horSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_0))//横分割线大小
                .margin(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5), getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5))//左右边距
                .isExistHead(true)//是否有头布局
                .showHeadDivider(false)//是否显示头布局下面的分割线
                .showLastDivider(false)//是否显示最后面的分割线
                .build();
        // If initView runs again on the same RecyclerView, adding a second decoration would stack
        // the spacing. The count check keeps it to one.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
        // Backed by mList, so changes to mList show up after a notify call.
        mAdapter = new AuctionGridAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        //头部
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_headview_auctionfragment, null);
        mFlowLayout = headView.findViewById(R.id.mFlowLayout);
        mBanner = headView.findViewById(R.id.mBanner);
        mLastPage = headView.findViewById(R.id.mLastPage);
        mNextPage = headView.findViewById(R.id.mNextPage);

        // The arrow images step the banner back or forward by one page. NoDoubleClickListener
        // filters rapid repeat taps.
        mLastPage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mBanner.setCurrentItem(mBanner.getCurrentItem() - 1);
            }
        });
        mNextPage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mBanner.setCurrentItem(mBanner.getCurrentItem() + 1);
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                auctionLists(tid);
            }
        }, mRecyclerView);

        //itemclick
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", mList.get(position).getId());
                Common.openActivity(getActivity(), AuctionDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        //请求接口
        HashMap<String, String> map = new HashMap<>();
        new HttpsPresenter(this, (MainActivity) (getActivity())).request(map, "Auction/tages");
    }

    /**
     * Handles every reply. Only code "0" changes data; any other code just stops the refresh
     * spinner and leaves the lists as they were.
     */
    @Override
    public void showResult(String code, String result, String other) {
        // Status-bar styling is reapplied on each reply, the same call made in onHiddenChanged.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        // The spinner is stopped for any reply, matched branch or not, so a refresh that returns
        // an error code does not leave it spinning.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            //头部
            if (other.equals("banner")) {
                // Clearing before the emptiness check means an empty reply hides the banner with
                // no stale items behind it.
                homeBarBeans.clear();
                if (!Common.empty(result)) {
                    mBanner.setVisibility(View.VISIBLE);
                    homeBarBeans.addAll(JSON.parseArray(result, AuctionProductModel.class));
                    mBanner.setData(R.layout.item_auctionfragment_banner, homeBarBeans, null);
                    // A new adapter is set on each reply. It reads from the field homeBarBeans by
                    // position instead of the model argument; both follow the same list order.
                    mImagesAdapter = new BGABanner.Adapter<RelativeLayout, AuctionProductModel>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, RelativeLayout itemView, AuctionProductModel model, int position) {
                            SimpleDraweeView mImage = itemView.findViewById(R.id.mImage);
                            TextView mTitle = itemView.findViewById(R.id.mTitle);
                            TextView mYear = itemView.findViewById(R.id.mYear);
                            TextView mPrice = itemView.findViewById(R.id.mPrice);
                            FrescoUtil.display(mImage, homeBarBeans.get(position).getLi_photo());
                            mTitle.setText(homeBarBeans.get(position).getTitle());
                            mYear.setText(homeBarBeans.get(position).getYear());
                            mPrice.setText("当前价：¥" + homeBarBeans.get(position).getMoenys());
                        }
                    };
                    mBanner.setAdapter(mImagesAdapter);
                    // A tap on a banner page opens the detail screen with that item's id as "pid",
                    // the same key the grid click uses.
                    mBanner.setDelegate(new BGABanner.Delegate<RelativeLayout, AuctionProductModel>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, AuctionProductModel model, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pid", homeBarBeans.get(position).getId());
                            Common.openActivity(getActivity(), AuctionDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }
                    });
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            } else if (other.equals("list")) {
                //列表
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    // This local shadows the banner field and holds only this page's items.
                    List<AuctionProductModel> homeBarBeans = JSON.parseArray(result, AuctionProductModel.class);
                    // The request asks for 20 per page. A full page of 20 leaves load-more on; a
                    // page of, say, 13 turns it off. If the total is exactly 40, page 3 comes back
                    // empty and the else branch turns it off.
                    if (homeBarBeans.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(homeBarBeans);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // All headers are removed before adding, so headView is never attached twice. With
                // no items, a second header showing the empty-state layout is placed under it.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    mAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.not_has_data2, null));
                }
                mAdapter.notifyDataSetChanged();
            } else if (other.equals("Auction/tages")) {
                //tags
                if (!Common.empty(result)) {
                    List<KindModel> kindModelList = JSON.parseArray(result, KindModel.class);
                    // The first tag becomes current and is flagged checked so the tag adapter
                    // draws it selected.
                    tid = kindModelList.get(0).getId();//首次进入，主动拉取第一个模块
                    kindModelList.get(0).setCheck(true);
                    //请求banner
                    auctionBars(tid);
                    //请求list
                    auctionLists(tid);
                    //标签
                    mFlowLayout.setAdapter(new TagAdapter<KindModel>(kindModelList) {
                        @Override
                        public View getView(FlowLayout parent, final int position, KindModel o) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_scale_item, mFlowLayout, false);
                            LinearLayout mRootView = view.findViewById(R.id.mRootView);
                            TextView mTitle = view.findViewById(R.id.mTitle);
                            mTitle.setSelected(kindModelList.get(position).isCheck());
                            if (kindModelList.get(position).isCheck()) {
                                mRootView.setBackgroundResource(R.drawable.bg_scale_p);
                            } else {
                                mRootView.setBackgroundResource(R.drawable.bg_scale_n);
                            }
                            mTitle.setText(kindModelList.get(position).getTitle());
                            return view;
                        }
                    });
                    // On a tap, tid switches to the tapped tag, the check flag moves to that index
                    // alone, the tags are redrawn, and both lists reload from page 1. Returning
                    // true reports the click as handled.
                    mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            tid = kindModelList.get(position).getId();
                            //置换标签状态
                            for (int i = 0, len = kindModelList.size(); i < len; i++) {
                                if (i == position) {
                                    kindModelList.get(i).setCheck(true);
                                } else {
                                    kindModelList.get(i).setCheck(false);
                                }
                            }
                            mFlowLayout.getAdapter().notifyDataChanged();
                            //开始请求数据
                            page = 1;
                            auctionBars(tid);
                            auctionLists(tid);
                            return true;
                        }
                    });
                }
            }
        }
    }

    //列表数据
    private void auctionLists(String tid) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("stop", "0");
        map.put("is_rq", "0");
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, (MainActivity) (getActivity())).execute(map, "Auction/lists", "list");
    }

    //轮播数据
    private void auctionBars(String tid) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("stop", "1");
        map.put("is_rq", "0");
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, (MainActivity) (getActivity())).execute(map, "Auction/lists", "banner");
    }

    /**
     * Click handler for the avatar, the share icon and the footprint icon, chosen by view id.
     */
    @OnClick({R.id.auction_footprint_inco, R.id.auction_share_inco, R.id.mImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage:
                Common.openActivity(getActivity(), PersonalCenterActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.auction_share_inco:
                // Opens a share board limited to four platforms. The chosen platform is not shared
                // from here but posted to mHandler, and umShareListener receives the share
                // outcome.
                new ShareAction(getActivity()).withText("分享")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // The SHARE_MEDIA choice travels in obj, and handleMessage casts
                                // it back.
                                Message message = new Message();
                                message.obj = share_media;
                                mHandler.sendMessage(message);
                            }
                        }).setCallback(umShareListener).open();
                break;
            case R.id.auction_footprint_inco:
                Common.openActivity(getActivity(), MyFootPrintActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        //请求banner
        auctionBars(tid);
        //请求list
        auctionLists(tid);
    }

    // 分享平台
    public SHARE_MEDIA share_media;
    /**
     * Created on first use and reused. It is dismissed on share result, error or cancel, and when
     * the fragment is shown again.
     */
    private RLoadingDialog loadingDialog;

    /**
     * Dismisses any dialog left open, stores the chosen platform, and builds one web link from the
     * configured share URL with the app name, logo thumbnail and a fixed description. Then it
     * branches per platform.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            share_media = (SHARE_MEDIA) msg.obj;
            UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());

            /*自定义分享*/
            web.setTitle(getActivity().getResources().getString(R.string.app_name));
            web.setThumb(new UMImage(getActivity(), R.drawable.ic_login_logo));
            web.setDescription("专业藏品收藏 鉴定 买卖软件");

            /*新浪分享*/
            if (share_media.equals(SHARE_MEDIA.SINA)) {

                // 创建加载框
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();

                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener).withMedia(web).share();

                /*微信分享*/
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {

                //判断是否安装微信客户端
                if (!Common.isWeixinAvilible(getActivity())) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }

                // 创建加载框
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();

                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withMedia(web).share();

                /*朋友圈分享*/
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {

                //判断是否安装微信客户端
                if (!Common.isWeixinAvilible(getActivity())) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }

                // 创建加载框
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();

                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withMedia(web).share();

                /*QQ分享*/
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {

                //动态权限申请
                requestPermissions();

                /*QQ空间分享*/
            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {

                //动态权限申请
                requestPermissions();

            }
        }
    };

    /**
     * Each finishing callback dismisses the loading dialog before its toast. onStart does nothing,
     * so the dialog shown before share() stays up while the share runs.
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
     * Request code 100 must match the check in onRequestPermissionsResult, or a granted permission
     * never resumes the share.
     */
    private void requestPermissions() {

        //动态权限申请
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {

            //分享到QQ
            shareToQQ(share_media);

        } else {
            //没有权限，请求它
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, perms);
        }
    }

    /**
     * After the user answers, permission is re-checked directly rather than read from
     * grantResults. The share resumes only if a platform was stored and the permission is now
     * held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && share_media != null
                && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareToQQ(share_media);
        }
    }

    /**
     * Rebuilds the same web link as the handler does. It checks that the QQ client is installed
     * before showing the dialog, and does nothing for platforms other than QQ and QZONE.
     */
    public void shareToQQ(SHARE_MEDIA share_media) {

        UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());

        /*自定义分享*/
        web.setTitle(getActivity().getResources().getString(R.string.app_name));
        web.setThumb(new UMImage(getActivity(), R.drawable.ic_login_logo));
        web.setDescription("专业藏品收藏 鉴定 买卖软件");

        if (share_media.equals(SHARE_MEDIA.QQ)) {

            //判断是否安装QQ客户端
            if (!Common.isQQClientAvailable(getActivity())) {
                ToastUtil.showShort("请安装QQ客户端");
                return;
            }

            // 创建加载框
            if (loadingDialog == null) {
                loadingDialog = new RLoadingDialog(getActivity(), false);
            }
            loadingDialog.show();

            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener).withMedia(web).share();

        } else if (share_media.equals(SHARE_MEDIA.QZONE)) {

            //判断是否安装QQ客户端
            if (!Common.isQQClientAvailable(getActivity())) {
                ToastUtil.showShort("请安装QQ客户端");
                return;
            }

            // 创建加载框
            if (loadingDialog == null) {
                loadingDialog = new RLoadingDialog(getActivity(), false);
            }
            loadingDialog.show();

            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener).withMedia(web).share();

        }

    }

    /**
     * Runs when the fragment is shown again after being hidden. It drops a leftover loading
     * dialog, reloads the avatar from the current config and reapplies the status-bar styling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
            ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

}
