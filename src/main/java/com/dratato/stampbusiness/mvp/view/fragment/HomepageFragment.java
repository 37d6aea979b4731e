/*
 * Builds the home screen: a banner, tabbed information categories with their article lists, a
 * horizontal popular-goods strip, hot news, one featured auction, and a two-column "follow" grid
 * with product, live and information tabs. initView wires every list to an adapter that wraps a
 * field list, then calls onRefresh, which sends the network requests through HttpsPresenter. Every
 * response comes back to showResult, whose branches match the path or tag passed to execute or
 * request. Each branch parses the JSON into those same field lists with clear and addAll and then
 * notifies the adapter. Because of that, the adapters must exist before any response arrives, and
 * the lists are refilled in place rather than replaced.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.HomepageProductAdapter;
import com.dratato.stampbusiness.adapter.InformationAdapter;
import com.dratato.stampbusiness.adapter.InformationAdapter_Hot;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Information;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Live;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Product;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AuctionListModel;
import com.dratato.stampbusiness.mvp.model.BarBean;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.model.InformationListModel;
import com.dratato.stampbusiness.mvp.model.InformationListModel_Hot;
import com.dratato.stampbusiness.mvp.model.InformationTypeBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.InformationDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.InformationListActivity;
import com.dratato.stampbusiness.mvp.view.activity.LiveActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyFootPrintActivity_Information;
import com.dratato.stampbusiness.mvp.view.activity.WebViewActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.CacheUtils;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IBaseView so that HttpsPresenter, which is built with this fragment, can deliver
 * results to showResult. Implements OnRefreshListener so that a pull on mSwipeContainer reruns
 * onRefresh.
 */
public class HomepageFragment extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each view field is injected by ButterKnife from the id in its annotation. mImage shows the
     * user's avatar, and tapping it asks MainActivity for its popup window.
     */
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    /**
     * Shows the photo of the first Auction/lists result. A tap opens that auction only once
     * auctionListModelList has an entry.
     */
    @BindView(R.id.mImage_Selling)
    SimpleDraweeView mImage_Selling;
    @BindView(R.id.actionbar)
    RelativeLayout toolbar;
    @BindView(R.id.administration_text_title_right)
    LinearLayout administrationTextTitleRight;
    @BindView(R.id.home_footprint_inco)
    ImageView homeFootprintInco;
    @BindView(R.id.mBanner)
    BGABanner mBanner;
    @BindView(R.id.commodity_text_inco)
    ImageView commodityTextInco;
    @BindView(R.id.commodity_text)
    TextView commodityText;
    @BindView(R.id.commodity_text_layout)
    RelativeLayout commodityTextLayout;
    @BindView(R.id.live_inco)
    ImageView liveInco;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.live_text_layout)
    RelativeLayout liveTextLayout;
    @BindView(R.id.information_inco)
    ImageView informationInco;
    @BindView(R.id.information_text)
    TextView informationText;
    @BindView(R.id.information_text_layout)
    RelativeLayout informationTextLayout;
    @BindView(R.id.imim_inco)
    ImageView imimInco;
    @BindView(R.id.popular_goods_layout)
    LinearLayout popularGoodsLayout;
    @BindView(R.id.popular_auction_more_layout)
    LinearLayout popularAuctionMoreLayout;
    @BindView(R.id.home_goods_layout)
    RecyclerView homeGoodsLayout;
    @BindView(R.id.information_title_right)
    LinearLayout informationTitleRight;
    @BindView(R.id.information_list)
    RecyclerView informationList;
    @BindView(R.id.live_more_layout)
    LinearLayout liveMoreLayout;
    @BindView(R.id.live_broadcast_text)
    TextView liveBroadcastText;
    @BindView(R.id.live_bak_image)
    ImageView liveBakImage;
    @BindView(R.id.hot_news_list)
    RecyclerView hotNewsList;
    @BindView(R.id.hot_news_layout)
    LinearLayout hotNewsLayout;
    @BindView(R.id.my_follow_gird)
    RecyclerView myFollowGird;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Container for the category tabs. addHomeTypes empties it and inflates one item per
     * InformationTypeBean.
     */
    @BindView(R.id.dyn_type_layout)
    LinearLayout dynTypeLayout;
    @BindView(R.id.mTitle_Selling)
    TextView mTitle_Selling;
    /**
     * Filled from the first auction's is_over value in showResult.
     */
    @BindView(R.id.mAuctionStatus)
    TextView mAuctionStatus;

    /**
     * informationAdapter wraps informationBeans itself. informationTypeBeans holds the News/top
     * categories, and each one carries its own article list as a JSON string.
     */
    private InformationAdapter informationAdapter;
    private List<InformationListModel> informationBeans = new ArrayList<>();
    private List<InformationTypeBean> informationTypeBeans = new ArrayList<>();

    /**
     * Backs the hot-news list and is refilled from News/Popular responses.
     */
    private InformationAdapter_Hot hotNewsAdapter;
    private List<InformationListModel_Hot> hotNewsBeans = new ArrayList<>();

    /**
     * Created lazily by the first viewBarViewpage call with data and then reused. homeBarBeans is
     * the list it reads by position.
     */
    private BGABanner.Adapter<RelativeLayout, BarBean> mImagesAdapter;
    private List<BarBean> homeBarBeans = new ArrayList<>();

    /**
     * Backs the popular-goods strip. myFollowCommodityBeans is shared by the product and live
     * follow adapters, so switching between those tabs clears the same list.
     */
    private HomepageProductAdapter homepageProductAdapter;
    private List<HomepageProductModel> commodityBeans = new ArrayList<>();
    private List<HomepageProductModel> myFollowCommodityBeans = new ArrayList<>();

    /**
     * Rows for the information follow tab, parsed as DynamicsModel.
     */
    private List<DynamicsModel> myFollow_InformationList = new ArrayList<>();

    /**
     * Id of the selected information category. It stays null until the first non-empty News/top
     * response runs defaultInformations.
     */
    private String informationTypeId;

    /**
     * Page counters sent to the server. The follow fetch methods set their counter to 1 before
     * each request, and showResult treats page 1 as a reason to build a new adapter.
     */
    private int pageGoods = 1;
    private int pagePopular = 1;
    private int page_Product = 1;
    private int page_Play = 1;
    private int page_Information = 1;

    /**
     * Record which follow tab was last chosen. onViewClicked sets exactly one of them to true.
     */
    private boolean isProduct = true;
    private boolean isLive = false;
    private boolean isInformation = false;

    private MyFollowAdapter_Product myFollowAdapter_Product;
    private MyFollowAdapter_Live myFollowAdapter_Live;
    private MyFollowAdapter_Information myFollowAdapter_Information;

    /**
     * Holds the Auction/lists result. The request asks for one item, and only index 0 is displayed
     * or opened.
     */
    private List<AuctionListModel> auctionListModelList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle. No arguments are read in this class.
     */
    public static HomepageFragment newInstance() {
        Bundle args = new Bundle();

        HomepageFragment fragment = new HomepageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_fragment;
    }

    /**
     * Sets up every list and adapter first, then loads data. showResult notifies these adapters,
     * so onRefresh has to run last.
     */
    @Override
    protected void initView() {

        mSwipeContainer.setOnRefreshListener(this);

        viewUserInco();

        viewInformations();
        viewHotNews();
        viewMyFollow();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        homeGoodsLayout.setLayoutManager(linearLayoutManager);
        homeGoodsLayout.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to commodityBeans, so the clear and addAll in showResult
        // become visible after notifyDataSetChanged.
        homepageProductAdapter = new HomepageProductAdapter(commodityBeans);
        homeGoodsLayout.setAdapter(homepageProductAdapter);
        homepageProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Sends the product id under "lid" with "statue" 0, the same keys the banner and
                // follow-grid product clicks use.
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 0);
                bundle.putString("lid", commodityBeans.get(position).getId());
                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    /**
     * Reloads the avatar from the stored app config. It is also called from onHiddenChanged, so a
     * changed portrait appears when the fragment is shown again.
     */
    private void viewUserInco() {
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
    }

    /**
     * Requests the information categories for the current uid. The News/top branch of showResult
     * handles the reply.
     */
    private void getCollectionInformationDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        // The cast assumes the host activity is MainActivity. Any other host throws
        // ClassCastException here and in every other request method.
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "News/top");
    }

    /**
     * Rebuilds all category tabs from informationTypeBeans; an empty or null list leaves the
     * existing tabs untouched. When informationTypeId is empty, no tab gets the selected or
     * unselected styling, and each keeps the item layout's defaults.
     */
    private void addHomeTypes() {
        if (informationTypeBeans != null && informationTypeBeans.size() > 0) {
            dynTypeLayout.removeAllViews();
            for (int i = 0; i < informationTypeBeans.size(); i++) {
                // Inflated with no parent, then attached by addView at the end of the loop.
                View view = getActivity().getLayoutInflater().inflate(R.layout.home_dyn_type_item, null);
                TextView textView = view.findViewById(R.id.auction_type_item_text);
                final InformationTypeBean bean = informationTypeBeans.get(i);
                if (!TextUtils.isEmpty(informationTypeId)) {
                    // Only the tab whose id equals informationTypeId gets the highlight background
                    // and white-bak text colour; the rest get a transparent background and the
                    // not-selected colour.
                    if (informationTypeId.equals(bean.getId())) {
                        textView.setBackgroundResource(R.drawable.information_title_bak);
                        textView.setTextColor(getResources().getColor(R.color.write_bak));
                    } else {
                        textView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        textView.setTextColor(getResources().getColor(R.color.information_noselect_color));
                    }
                }
                textView.setText(bean.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab needs no network call. For categories with ids "1" and
                        // "2", tapping "2" sets the id to "2", refills the article list from that
                        // category's embedded lists, then rebuilds the tabs so the highlight moves
                        // to "2".
                        informationTypeId = bean.getId();
                        getInformationDatas();
                        addHomeTypes();
                    }
                });
                dynTypeLayout.addView(view);
            }
        }
    }

    /**
     * Selects the category at index i, which must be below the list size, and shows its articles.
     * showResult passes 0, so the first category is the default.
     */
    private void defaultInformations(int i) {
        if (informationTypeBeans != null && informationTypeBeans.size() > 0) {
            InformationTypeBean bean = informationTypeBeans.get(i);
            informationTypeId = bean.getId();
            getInformationDatas();
        }
    }

    /**
     * Finds the category matching informationTypeId and replaces informationBeans with its parsed
     * lists string. A category with empty lists clears the list, and an id with no match leaves
     * the list unchanged. It expects informationTypeId to be set, which both callers do first.
     */
    private void getInformationDatas() {

        int size = informationTypeBeans.size();
        for (int i = 0; i < size; i++) {
            if (informationTypeId.equals(informationTypeBeans.get(i).getId())) {
                informationBeans.clear();
                if (!Common.empty(informationTypeBeans.get(i).getLists())) {
                    informationBeans.addAll(JSON.parseArray(informationTypeBeans.get(i).getLists(), InformationListModel.class));
                }
                informationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Thin wrapper; the hot-news request itself is built in newsPopular.
     */
    private void getHotNewsDatas() {
        newsPopular();
    }

    private void getPopularGoodsDatas() {
        collectionGoodsLists();
    }

    /**
     * Asks Collection/lists for page pageGoods with 20 items per page. The stop, ifi_id and is_ifi
     * values are sent as fixed filters.
     */
    private void collectionGoodsLists() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageGoods));
        map.put("limit", String.valueOf(20));
        map.put("stop", "2");
        map.put("ifi_id", "");
        map.put("is_ifi", "1");
        map.put("keyword", "");//搜索关键字
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "Collection/lists");
    }

    /**
     * Always fetches the first five items of News/Popular. The showResult branch replaces the
     * whole hot-news list with them.
     */
    private void newsPopular() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        map.put("stop", "1");
        map.put("page", "1");
        map.put("limit", "5");
        HttpsPresenter presenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        presenter.execute(map, "News/Popular");
    }

    /**
     * Product and live follows use the same path and differ by typeof. The third argument,
     * "PRODUCT", is the tag that showResult matches on, so the two replies can be told apart.
     */
    private void getMyFollowDatas_Product() {
        page_Product = 1;
        Map map = new HashMap<>();
        map.put("typeof", "1");
        map.put("page", page_Product + "");
        map.put("limit", "20");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "insider/collection", "PRODUCT");
    }

    /**
     * Same request as the product tab but with typeof "2", tagged "PLAYING".
     */
    private void getMyFollowDatas_Live() {
        page_Play = 1;
        Map map = new HashMap<>();
        map.put("typeof", "2");
        map.put("page", page_Play + "");
        map.put("limit", "20");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "insider/collection", "PLAYING");
    }

    /**
     * Sends the user's uid as "tid". The reply is handled under the path itself, since no tag is
     * given.
     */
    private void getMyFollowDatas_Information() {
        page_Information = 1;
        Map map = new HashMap();
        map.put("tid", AppConfigManager.getInitedAppConfig().getUid());
        map.put("page", page_Information + "");
        map.put("limit", 20 + "");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "Article/Center_like");
    }

    /**
     * Requests the banner entries for key "index_brand" through request rather than execute. The
     * reply goes to the Brand/lists branch.
     */
    private void getBarDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "index_brand");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, (MainActivity) getActivity());
        httpsPresenter.request(map, "Brand/lists", false);
    }

    /**
     * setData runs on every call so that new entries show up. The adapter is made once, while the
     * click delegate is set again each time. fillBannerItem takes the image from homeBarBeans by
     * position and ignores the model argument.
     */
    private void viewBarViewpage() {
        if (homeBarBeans != null && homeBarBeans.size() > 0) {
            mBanner.setData(R.layout.item_fresco, homeBarBeans, null);
            if (mImagesAdapter == null) {
                mImagesAdapter = new BGABanner.Adapter<RelativeLayout, BarBean>() {

                    @Override
                    public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BarBean model, int position) {
                        SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.mImage);
                        FrescoUtil.display(simpleDraweeView, homeBarBeans.get(position).getImg());
                    }
                };
                mBanner.setAdapter(mImagesAdapter);
            }
            mBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    // Branches on src_type. A value of 1 does nothing, 2 opens an article by
                    // src_id, 3 opens a product by src_id, and -1 opens the entry's url in
                    // WebViewActivity. Any other value also does nothing.
                    if (homeBarBeans.get(position).getSrc_type() == 1) {
                        // type 1 opens nothing
                    } else if (homeBarBeans.get(position).getSrc_type() == 2) {//资讯
                        Bundle bundle = new Bundle();
                        bundle.putString("lid", homeBarBeans.get(position).getSrc_id());
                        Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    } else if (homeBarBeans.get(position).getSrc_type() == 3) {//商品
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 0);
                        bundle.putString("lid", homeBarBeans.get(position).getSrc_id());
                        Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    } else if (homeBarBeans.get(position).getSrc_type() == -1) {//外链
                        Bundle bundle = new Bundle();
                        bundle.putString("url", homeBarBeans.get(position).getUrl());
                        Common.openActivity(getActivity(), WebViewActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
            });
        }
    }

    /**
     * Vertical list for the selected category's articles. These rows open
     * InformationDetailActivity with the id under "sid", whereas the other article lists use "lid"
     * with ArticleDetailsActivity.
     */
    private void viewInformations() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        informationList.setLayoutManager(linearLayoutManager);
        informationList.setItemAnimator(new DefaultItemAnimator());
        informationAdapter = new InformationAdapter(informationBeans);
        informationList.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("sid", informationBeans.get(position).getId());
                Common.openActivity(getActivity(), InformationDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Vertical hot-news list. A tap opens ArticleDetailsActivity with the row id under "lid".
     */
    private void viewHotNews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        hotNewsList.setLayoutManager(linearLayoutManager);
        hotNewsList.setItemAnimator(new DefaultItemAnimator());
        hotNewsAdapter = new InformationAdapter_Hot(hotNewsBeans);
        hotNewsList.setAdapter(hotNewsAdapter);
        hotNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("lid", hotNewsBeans.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Only the layout and decoration are prepared here. The adapter is set later by showResult,
     * depending on which follow tab replied.
     */
    private void viewMyFollow() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        myFollowGird.setLayoutManager(gridLayoutManager);
        myFollowGird.setItemAnimator(new DefaultItemAnimator());

        GridItemDecoration2 gridItemDecoration = new GridItemDecoration2.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_9_5)
                .setColorResource(R.color.dividecolor_recyclerview)
                .setShowLastLine(true)
                .build();
        // Adds the divider only when none is present, so a repeat call does not stack spacing.
        if (myFollowGird.getItemDecorationCount() == 0) {
            myFollowGird.addItemDecoration(gridItemDecoration);
        }
    }

    /**
     * Runs for every reply. It first reapplies the transparent status bar with the hidden
     * navigation bar, then stops the refresh spinner. The spinner is null-checked because the
     * bound field may be null. Replies whose code is not "0" change nothing else.
     */
    @Override
    public void showResult(String code, String result, String requestCode) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.black)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            // Replaces the categories, stores them in CacheUtils, and selects index 0.
            // defaultInformations runs before addHomeTypes so that informationTypeId is already
            // set when the tabs are drawn and the first tab gets the highlight.
            if (requestCode.equals("News/top")) {
                if (!Common.empty(result)) {
                    List<InformationTypeBean> beans = JSON.parseArray(result, InformationTypeBean.class);
                    if (informationTypeBeans != null) {
                        informationTypeBeans.clear();
                        informationTypeBeans.addAll(beans);
                        CacheUtils.getInstance().setInformationTypeBeans(informationTypeBeans);
                    }
                    defaultInformations(0);
                    addHomeTypes();
                }
            } else if (requestCode.equals("Collection/lists")) {
                if (!Common.empty(result)) {
                    List<HomepageProductModel> beans = JSON.parseArray(result, HomepageProductModel.class);
                    commodityBeans.clear();
                    commodityBeans.addAll(beans);
                    homepageProductAdapter.notifyDataSetChanged();
                }
            } else if (requestCode.equals("PRODUCT")) {
                // On page 1 the shared list is cleared, and a new product adapter around it is
                // installed in the grid, which replaces whatever tab was showing. Any other page
                // would only end the adapter's load-more state.
                if (page_Product == 1) {
                    myFollowCommodityBeans.clear();
                    myFollowAdapter_Product = new MyFollowAdapter_Product(myFollowCommodityBeans);
                    myFollowGird.setAdapter(myFollowAdapter_Product);
                } else {
                    myFollowAdapter_Product.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<HomepageProductModel> productBeans = JSON.parseArray(result, HomepageProductModel.class);
                    // 20 is the requested limit. A full page of 20 keeps load-more on, while a
                    // short page of, say, 7 marks the end and turns it off.
                    if (productBeans.size() < 20) {
                        myFollowAdapter_Product.setEnableLoadMore(false);
                    } else {
                        myFollowAdapter_Product.setEnableLoadMore(true);
                    }
                    myFollowCommodityBeans.addAll(productBeans);
                    // The footer is swapped rather than added, so at most one footer stays. With
                    // data it is a divider; with an empty reply it is the not_has_data2 view.
                    myFollowAdapter_Product.removeAllFooterView();
                    myFollowAdapter_Product.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    myFollowAdapter_Product.setEnableLoadMore(false);
                    myFollowAdapter_Product.removeAllFooterView();
                    myFollowAdapter_Product.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.not_has_data2, null));
                }
                myFollowAdapter_Product.notifyDataSetChanged();
                // The listener is attached again on every reply because the adapter may have just
                // been replaced. The product id comes from getPid, not getId.
                myFollowAdapter_Product.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("statue", 0);
                        bundle.putString("lid", myFollowCommodityBeans.get(position).getPid());
                        Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else if (requestCode.equals("PLAYING")) {
                // Same flow as the product tab, using the live adapter over the same
                // myFollowCommodityBeans list. A tap only shows a toast.
                if (page_Play == 1) {
                    myFollowCommodityBeans.clear();
                    myFollowAdapter_Live = new MyFollowAdapter_Live(myFollowCommodityBeans);
                    myFollowGird.setAdapter(myFollowAdapter_Live);
                } else {
                    myFollowAdapter_Live.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<HomepageProductModel> productBeans = JSON.parseArray(result, HomepageProductModel.class);
                    if (productBeans.size() < 20) {
                        myFollowAdapter_Live.setEnableLoadMore(false);
                    } else {
                        myFollowAdapter_Live.setEnableLoadMore(true);
                    }
                    myFollowCommodityBeans.addAll(productBeans);
                    myFollowAdapter_Live.removeAllFooterView();
                    myFollowAdapter_Live.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    myFollowAdapter_Live.setEnableLoadMore(false);
                    myFollowAdapter_Live.removeAllFooterView();
                    myFollowAdapter_Live.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.not_has_data2, null));
                }
                myFollowAdapter_Live.notifyDataSetChanged();
                myFollowAdapter_Live.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        ToastUtil.showShort("直播");
                    }
                });
            } else if (requestCode.equals("Article/Center_like")) {
                // Same flow again, but with a separate list of DynamicsModel rows. A tap opens the
                // article by id under "lid".
                if (page_Information == 1) {
                    myFollow_InformationList.clear();
                    myFollowAdapter_Information = new MyFollowAdapter_Information(myFollow_InformationList);
                    myFollowGird.setAdapter(myFollowAdapter_Information);
                } else {
                    myFollowAdapter_Information.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<DynamicsModel> productBeans = JSON.parseArray(result, DynamicsModel.class);
                    if (productBeans.size() < 20) {
                        myFollowAdapter_Information.setEnableLoadMore(false);
                    } else {
                        myFollowAdapter_Information.setEnableLoadMore(true);
                    }
                    myFollow_InformationList.addAll(productBeans);
                    myFollowAdapter_Information.removeAllFooterView();
                    myFollowAdapter_Information.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    myFollowAdapter_Information.setEnableLoadMore(false);
                    myFollowAdapter_Information.removeAllFooterView();
                    myFollowAdapter_Information.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.not_has_data2, null));
                }
                myFollowAdapter_Information.notifyDataSetChanged();
                myFollowAdapter_Information.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lid", myFollow_InformationList.get(position).getId());
                        Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else if (requestCode.equals("News/Popular")) {
                // Replaces the hot-news rows only when parsing yields a non-null list.
                if (!Common.empty(result)) {
                    List<InformationListModel_Hot> beans = JSON.parseArray(result, InformationListModel_Hot.class);
                    if (beans != null) {
                        hotNewsBeans.clear();
                        hotNewsBeans.addAll(beans);
                        hotNewsAdapter.notifyDataSetChanged();
                    }
                }
            }else if (requestCode.equals("Auction/lists")) {
                if (!Common.empty(result)) {
                    auctionListModelList.clear();
                    auctionListModelList.addAll(JSON.parseArray(result,AuctionListModel.class));
                    if (auctionListModelList.isEmpty()) {
                        return;
                    }
                    FrescoUtil.display(mImage_Selling,auctionListModelList.get(0).getLi_photo());
                    mTitle_Selling.setText(auctionListModelList.get(0).getTitle());
                    // is_over values 0 through 5 each set their own status label. Any other value
                    // leaves the previous label in place.
                    int is_over = auctionListModelList.get(0).getIs_over();
                    if (is_over == 0) {
                        mAuctionStatus.setText("拍卖中");
                    } else if (is_over == 1) {
                        mAuctionStatus.setText("待支付");
                    } else if (is_over == 2) {
                        mAuctionStatus.setText("捡漏中");
                    } else if (is_over == 3) {
                        mAuctionStatus.setText("拍卖完成");
                    } else if (is_over == 4) {
                        mAuctionStatus.setText("流拍中");
                    } else if (is_over == 5) {
                        mAuctionStatus.setText("即将开拍");
                    }
                }
            } else if (requestCode.equals("Brand/lists")) {
                if (!Common.empty(result)) {
                    List<BarBean> beans = JSON.parseArray(result, BarBean.class);
                    if (beans != null) {
                        homeBarBeans.clear();
                        homeBarBeans.addAll(beans);
                        viewBarViewpage();
                    }
                }
            }
        }
    }

    /**
     * One ButterKnife handler for every clickable id listed. The view id picks the action.
     */
    @OnClick({R.id.home_footprint_inco, R.id.commodity_text_layout, R.id.live_text_layout, R.id.information_text_layout
            , R.id.imim_inco, R.id.popular_goods_layout, R.id.popular_auction_more_layout, R.id.information_title_right
            , R.id.live_more_layout, R.id.hot_news_layout, R.id.administration_text_title_right,R.id.mImage,R.id.mImage_Selling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.administration_text_title_right://个人收藏
                Common.openActivity(getActivity(), MyCollectionActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.home_footprint_inco://我的足迹
                Common.openActivity(getActivity(), MyFootPrintActivity_Information.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            // The three follow tabs work the same way. Each sets its flag, restyles the tab
            // header, and fetches page 1, and the reply installs that tab's adapter in the shared
            // grid.
            case R.id.commodity_text_layout:
                isProduct = true;
                isLive = false;
                isInformation = false;
                viewCommodity();
                getMyFollowDatas_Product();
                break;
            case R.id.live_text_layout:
                isProduct = false;
                isLive = true;
                isInformation = false;
                viewlive();
                getMyFollowDatas_Live();
                break;
            case R.id.information_text_layout:
                isProduct = false;
                isLive = false;
                isInformation = true;
                viewinformation();
                getMyFollowDatas_Information();
                break;
            // Opens the customer-service chat screen built by MQIntentBuilder.
            case R.id.imim_inco://客服
                startActivity(new MQIntentBuilder(getActivity()).build());
                break;
            // Unlike most cases, these switch MainActivity to another of its tabs by index instead
            // of opening a new activity.
            case R.id.popular_auction_more_layout://拍卖更多
                ((MainActivity) getActivity()).setFragmentTab(1, 0);
                break;
            case R.id.popular_goods_layout://商品更多
                ((MainActivity) getActivity()).setFragmentTab(2, 0);
                break;
            case R.id.information_title_right://资讯更多
                Common.openActivity(getActivity(), InformationListActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.live_more_layout://直播更多
                Common.openActivity(getActivity(), LiveActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.hot_news_layout://热门资讯更多
                ((MainActivity) getActivity()).setFragmentTab(3, 0);
                break;
            case R.id.mImage:
                ((MainActivity) getActivity()).showPopupWindow();
                break;
            // The image is tappable before any auction has loaded, so the empty check prevents an
            // IndexOutOfBoundsException.
            case R.id.mImage_Selling:
                if (!auctionListModelList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", auctionListModelList.get(0).getId());
                    Common.openActivity(getActivity(), AuctionDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends all home requests at once, and showResult handles each reply whenever it arrives. The
     * follow grid is reloaded for the product tab, whichever tab is selected.
     */
    @Override
    public void onRefresh() {
        getBarDatas();
        getCollectionInformationDatas();
        getPopularGoodsDatas();
        getHotNewsDatas();
        getMyFollowDatas_Product();
        newsPopular();
        // Featured auction request: page 1 with limit 1, filtered by is_rq "1" and stop "0". Its
        // reply fills the mImage_Selling block.
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        map.put("stop", "0");
        map.put("tid", "");
        map.put("is_rq", "1");
        map.put("page", "1");
        map.put("limit", "1");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, ((MainActivity) getActivity()));
        httpsPresenter.execute(map, "Auction/lists");
    }

    /**
     * Tab header styling. The chosen tab's icon is VISIBLE and its text uses text_main1. The other
     * icons are INVISIBLE, so they still take space and the layout does not shift, and their text
     * uses text_main2.
     */
    private void viewCommodity() {
        commodityTextInco.setVisibility(View.VISIBLE);
        commodityText.setTextColor(getActivity().getResources().getColor(R.color.text_main1));
        liveInco.setVisibility(View.INVISIBLE);
        liveText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
        informationInco.setVisibility(View.INVISIBLE);
        informationText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
    }

    private void viewlive() {
        commodityTextInco.setVisibility(View.INVISIBLE);
        commodityText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
        liveInco.setVisibility(View.VISIBLE);
        liveText.setTextColor(getActivity().getResources().getColor(R.color.text_main1));
        informationInco.setVisibility(View.INVISIBLE);
        informationText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
    }

    private void viewinformation() {
        commodityTextInco.setVisibility(View.INVISIBLE);
        commodityText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
        liveInco.setVisibility(View.INVISIBLE);
        liveText.setTextColor(getActivity().getResources().getColor(R.color.text_main2));
        informationInco.setVisibility(View.VISIBLE);
        informationText.setTextColor(getActivity().getResources().getColor(R.color.text_main1));
    }

    /**
     * Called when the fragment is shown or hidden with a transaction. Only when it becomes visible
     * again does it reload the avatar and reapply the same status-bar setup as showResult.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            viewUserInco();
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }
}
