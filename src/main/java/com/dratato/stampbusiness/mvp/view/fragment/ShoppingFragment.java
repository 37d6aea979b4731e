/*
 * Builds the shop home screen: a banner, a five-column category grid, two horizontal product
 * strips, a vertical hot-product list and a cart badge, plus a search box and shortcut icons that
 * open other screens. initView binds each RecyclerView to an adapter over one of this class's
 * lists, then calls onRefresh. onRefresh fires six network requests through HttpsPresenter. Each
 * reply comes back to showResult, which picks the list to refill by the category string and then
 * notifies that list's adapter. The host activity must be MainActivity, because every request and
 * the banner's tab switch cast getActivity() to it.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.KindAdapter;
import com.dratato.stampbusiness.adapter.ShoppingAdapter_HotProduct;
import com.dratato.stampbusiness.adapter.ShoppingAdapter_RecommandProduct;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.BarBean;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.AllKindActivity;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CutPriceListActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyFootPrintActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.activity.ProductListActivity;
import com.dratato.stampbusiness.mvp.view.activity.ShoppingCarActivity;
import com.dratato.stampbusiness.mvp.view.activity.UnderstandUsActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商城
public class ShoppingFragment extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView_Kind)
    RecyclerView mRecyclerViewKind;
    @BindView(R.id.mBanner)
    BGABanner mBanner;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Badge showing the cart item count. It is updated only from the "cart/cart_number" reply, and
     * only when that reply has a "number" key.
     */
    @BindView(R.id.cart_num)
    TipView cartNum;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.search_inco)
    ImageView searchInco;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.shopping_footprint_inco)
    ImageView shoppingFootprintInco;
    @BindView(R.id.shopping_share_inco)
    ImageView shoppingShareInco;
    @BindView(R.id.shopping_share_layout)
    RelativeLayout shoppingShareLayout;
    @BindView(R.id.understand_us_layout)
    RelativeLayout understandUsLayout;
    @BindView(R.id.mRecyclerView_Recommand)
    RecyclerView mRecyclerViewRecommand;
    @BindView(R.id.mRecyclerView_Hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.price_cutting_time)
    ImageView priceCuttingTime;
    @BindView(R.id.assemble_inco)
    ImageView assembleInco;
    /**
     * Second horizontal product strip. It reuses the recommend adapter class but is fed from
     * bigProductList by the "BIGPRODUCT" request.
     */
    @BindView(R.id.mRecyclerView_BigCollectionProduct)
    RecyclerView mRecyclerViewBigCollectionProduct;

    /**
     * Created once, on the first non-empty "Brand/lists" reply. Later refreshes keep it, since it
     * reads homeBarBeans by position and that list is refilled in place.
     */
    private BGABanner.Adapter<RelativeLayout, BarBean> mImagesAdapter; //Banner
    /**
     * Banner entries, cleared and refilled on each successful brand reply. The banner's click
     * delegate also indexes into this list.
     */
    private List<BarBean> homeBarBeans = new ArrayList<>();

    private KindAdapter mAdapter_Kind;
    /**
     * Backing list of mAdapter_Kind: the server's categories plus one local entry appended last.
     * Replace its contents in place, never the list object, because the adapter keeps this
     * reference.
     */
    private List<KindModel> kindModelList = new ArrayList<>();

    private ShoppingAdapter_RecommandProduct mAdapter_Recommand;
    /**
     * Holds the "RECOMMAND" reply. Like the other product lists, it is mutated in place so its
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<HomepageProductModel> recommandProductList = new ArrayList<>();

    private ShoppingAdapter_HotProduct mAdapter_Hot;
    private List<HomepageProductModel> hotProductList = new ArrayList<>();


    /**
     * Second instance of the recommend adapter, bound to bigProductList, so the two horizontal
     * strips share item layout but not data.
     */
    private ShoppingAdapter_RecommandProduct mAdapter_Big;
    private List<HomepageProductModel> bigProductList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.shopping_fragment;
    }

    /**
     * Creates the fragment with an empty argument Bundle; nothing reads arguments in this class.
     */
    public static ShoppingFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingFragment fragment = new ShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once the views are bound. It sets up the status bar, the avatar, the four lists and the
     * search box, then starts the first data load through onRefresh.
     */
    @Override
    protected void initView() {

        // Status bar is white with dark font, and the navigation bar is hidden. showResult and
        // onHiddenChanged apply the same settings again, so change all three together.
        ImmersionBar.with(this).statusBarColor(R.color.white).
                keyboardEnable(true).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        //下拉刷新监听
        mSwipeContainer.setOnRefreshListener(this);


        /**
         * 头像
         */
        com.dratato.stampbusiness.fresco.FrescoUtil.display(this.mImage,
                AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);

        /**
         * Kind
         */
        GridLayoutManager mGridLayoutManager_kind = new GridLayoutManager(getActivity(), 5);
        mRecyclerViewKind.setLayoutManager(mGridLayoutManager_kind);
        // The grid has 5 columns. The category request asks for limit 4, and one local entry is
        // added after it, so a full reply gives 4 + 1 = 5 cells, one row.
        mAdapter_Kind = new KindAdapter(kindModelList);
        mRecyclerViewKind.setAdapter(mAdapter_Kind);
        mAdapter_Kind.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The appended local entry has this fixed title and no id, so matching on the
                // title sends that cell to the all-categories screen instead of a product list.
                if (kindModelList.get(position).getTitle().equals("\u5168\u90e8\u5206\u7c7b")) {
                    Common.openActivity(getActivity(), AllKindActivity.class, null, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                } else {
                    Bundle bundle = new Bundle();
                    // Every category click opens ProductListActivity with is_ifi set to 1, the
                    // same value the product-list requests in onRefresh send.
                    bundle.putInt("is_ifi", 1);

                    // When Common.empty reports the type as empty and the title contains the
                    // second fixed string, type 1 is sent. In every other case the item's own type
                    // is passed on unchanged.
                    if (Common.empty(kindModelList.get(position).getType())) {
                        if (kindModelList.get(position).getTitle().contains("\u79ef\u5206")) {
                            bundle.putInt("type", 1);
                        } else {
                            bundle.putInt("type", kindModelList.get(position).getType());
                        }
                    } else {
                        bundle.putInt("type", kindModelList.get(position).getType());
                    }
                    // pid carries the category id and title the label, for the product list screen
                    // to use.
                    bundle.putString("pid", kindModelList.get(position).getId());
                    bundle.putString("title", kindModelList.get(position).getTitle());
                    Common.openActivity(getActivity(), ProductListActivity.class, bundle, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                }
            }
        });


        /**
         * [Recommand]
         */
        LinearLayoutManager mGridLayoutManager_Recommand = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewRecommand.setLayoutManager(mGridLayoutManager_Recommand);
        mAdapter_Recommand = new ShoppingAdapter_RecommandProduct(recommandProductList);
        mRecyclerViewRecommand.setAdapter(mAdapter_Recommand);
        mAdapter_Recommand.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Product clicks in all three product lists open the detail screen the same way:
                // statue 0 plus the product id under "lid". The banner's product case uses the
                // same pair.
                bundle.putInt("statue", 0);
                bundle.putString("lid", recommandProductList.get(position).getId());
                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });

        /**
         * [精选]--推荐商品下面那个
         */
        LinearLayoutManager mGridLayoutManager_BigCollectionProduct = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewBigCollectionProduct.setLayoutManager(mGridLayoutManager_BigCollectionProduct);
        mAdapter_Big = new ShoppingAdapter_RecommandProduct(bigProductList);
        mRecyclerViewBigCollectionProduct.setAdapter(mAdapter_Big);
        mAdapter_Big.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 0);
                bundle.putString("lid", bigProductList.get(position).getId());
                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });







        /**
         * [Hot]
         */
        LinearLayoutManager mGridLayoutManager_Hot = new LinearLayoutManager(getActivity());
        mRecyclerViewHot.setLayoutManager(mGridLayoutManager_Hot);
        // Vertical list with the default LinearLayoutManager, unlike the two horizontal strips
        // above.
        mAdapter_Hot = new ShoppingAdapter_HotProduct(hotProductList);
        mRecyclerViewHot.setAdapter(mAdapter_Hot);
        mAdapter_Hot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("statue", 0);
                bundle.putString("lid", hotProductList.get(position).getId());
                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });

        //搜索监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; any
                // other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    Bundle bundle = new Bundle();
                    // The raw text is passed as-is, so an empty box still opens the product list
                    // with an empty keyword.
                    bundle.putString("keyword", etSearch.getText().toString());
                    Common.openActivity(getActivity(), ProductListActivity.class, bundle, R.anim.anim_right_in,
                            R.anim.anim_left_out);
                    return true;
                }
                return false;
            }
        });
        // Triggers the first load directly; later loads come from the pull-to-refresh gesture,
        // which calls the same method.
        onRefresh();
    }


    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * One handler for the six bound click targets; the switch on the view id picks the screen to
     * open.
     */
    @OnClick({R.id.understand_us_layout, R.id.mImage, R.id.shopping_share_layout, R.id.shopping_footprint_inco,
            R.id.price_cutting_time, R.id.assemble_inco

    })
    public
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Both this icon and price_cutting_time open CutPriceListActivity; only the "statue"
            // extra differs, 1 here and 0 for the other.
            case R.id.assemble_inco:
                Bundle bundle6 = new Bundle();
                bundle6.putInt("statue", 1);
                Common.openActivity(getActivity(), CutPriceListActivity.class, bundle6, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;
            case R.id.price_cutting_time:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("statue", 0);
                Common.openActivity(getActivity(), CutPriceListActivity.class, bundle5, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;

            case R.id.shopping_footprint_inco: //我的足迹

                Common.openActivity(getActivity(), MyFootPrintActivity.class, null, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;
            // This layout opens the cart screen, not a share action, and flags that the cart was
            // opened from this fragment.
            case R.id.shopping_share_layout:

                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isFromShoppingFragment", true);
                Common.openActivity(getActivity(), ShoppingCarActivity.class, bundle2, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;

            case R.id.mImage://个人中心
                Common.openActivity(getActivity(), PersonalCenterActivity.class, null, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;
            // Opens UnderstandUsActivity with statue 1.
            case R.id.understand_us_layout:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("statue", 1);
                Common.openActivity(getActivity(), UnderstandUsActivity.class, bundle3, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;


        }
    }

    /**
     * Sends all six requests at once, and their replies may arrive in any order. Each request
     * creates its own HttpsPresenter, passing this fragment as the view that receives showResult.
     * Replies to request(...) are matched in showResult by their path. Replies to execute(...) are
     * matched by the third argument, the label.
     */
    @Override
    public void onRefresh() {
        Map map = new HashMap();
        map.put("key", "shop_brand");
        // getActivity() is cast to MainActivity here and in each call below; any other host
        // activity throws ClassCastException.
        new HttpsPresenter(this, ((MainActivity) getActivity())).request(map, "Brand/lists", false);

        Map map2 = new HashMap();
        // limit 4 sizes the five-column grid: four server categories plus the appended local
        // entry.
        map2.put("stop", "0");
        map2.put("page", "1");
        map2.put("limit", "4");
        map2.put("pid", "");
        new HttpsPresenter(this, ((MainActivity) getActivity())).request(map2, "Shopping/cate", false);


        // The three "Collection/lists" requests below are identical except for "stop": 1 for
        // RECOMMAND, 0 for HOT, 3 for BIGPRODUCT. Each asks for page 1, 20 items.
        Map map4 = new HashMap();
        map4.put("page", "1");
        map4.put("limit", String.valueOf(20));
        map4.put("stop", "1");
        map4.put("ifi_id", "");
        map4.put("is_ifi", "1");
        map4.put("keyword", "");
        new HttpsPresenter(this, ((MainActivity) getActivity())).execute(map4,
                "Collection/lists", "RECOMMAND");


        Map map5 = new HashMap();
        map5.put("page", "1");
        map5.put("limit", String.valueOf(20));
        map5.put("stop", "0");
        map5.put("ifi_id", "");
        map5.put("is_ifi", "1");
        map5.put("keyword", "");
        new HttpsPresenter(this, ((MainActivity) getActivity())).execute(map5,
                "Collection/lists", "HOT");

        Map map6 = new HashMap();
        map6.put("page", "1");
        map6.put("limit", String.valueOf(20));
        map6.put("stop", "3");
        map6.put("ifi_id", "");

        map6.put("is_ifi", "1");
        map6.put("keyword", "");
        new HttpsPresenter(this, ((MainActivity) getActivity())).execute(map6,
                "Collection/lists", "BIGPRODUCT");


        // The cart count request sends no parameters.
        HashMap map7 = new HashMap();
        new HttpsPresenter(this, ((MainActivity) getActivity())).request(map7, "cart/cart_number",
                false);
    }

    /**
     * Called once per reply from onRefresh or onHiddenChanged. It stops the refresh spinner for
     * every reply, then updates the matching section only when statue is "0". Unmatched categories
     * and other statue values change nothing else.
     */
    @Override
    public void showResult(String statue, String result, String mCategory) {
        ImmersionBar.with(this).statusBarColor(R.color.white).
                keyboardEnable(true).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        // The spinner reference is null-checked here, unlike the other views, because a reply can
        // arrive when the view is not bound.
        if (this.mSwipeContainer != null) {
            this.mSwipeContainer.setRefreshing(false);
        }

        // When the status is not "0" or the result is empty, the section keeps the data from the
        // last successful reply; nothing is cleared.
        if (statue.equals("0")) {

            if (mCategory.equals("Brand/lists")) {

                if (!Common.empty(result)) {
                    // Parsed before the list is cleared, so a parse exception leaves the old
                    // banner entries in place.
                    List<BarBean> temp1 = JSON.parseArray(result, BarBean.class);
                    homeBarBeans.clear();
                    homeBarBeans.addAll(temp1);
                    // Uses item_fresco as the page layout, with null as the third argument.
                    mBanner.setData(R.layout.item_fresco, homeBarBeans,
                            null);
                    if (mImagesAdapter == null) {
                        mImagesAdapter = new BGABanner.Adapter<RelativeLayout, BarBean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BarBean model,
                                                       int position) {
                                com.dratato.stampbusiness.fresco.FrescoUtil.display((SimpleDraweeView) itemView.findViewById(R.id.mImage),
                                        homeBarBeans.get(position).getImg());

                            }
                        };
                        mBanner.setAdapter(mImagesAdapter);
                    }
                    // A new delegate replaces the old one on each brand reply. It reads
                    // homeBarBeans at click time, so it always sees the latest entries.
                    mBanner.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, Object model,
                                                      int position) {

                            // src_type 1 switches MainActivity to tab 0; 2 opens the article whose
                            // id is src_id; 3 opens that product's details with statue 0. Any
                            // other value ignores the click.
                            if (homeBarBeans.get(position).getSrc_type() == 1) { //首页
                                ((MainActivity) getActivity()).setFragmentTab(0, 0);
                            } else if (homeBarBeans.get(position).getSrc_type() == 2) { //文章
                                Bundle bundle5 = new Bundle();
                                bundle5.putString("lid", homeBarBeans.get(position).getSrc_id());
                                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle5,
                                        R.anim.anim_right_in, R.anim.anim_left_out);

                            } else if (homeBarBeans.get(position).getSrc_type() == 3) { //商品
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("statue", 0);
                                bundle5.putString("lid", homeBarBeans.get(position).getSrc_id());
                                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle5,
                                        R.anim.anim_right_in, R.anim.anim_left_out);

                            }
                        }
                    });

                }
            } else if (mCategory.equals("Shopping/cate")) {
                if (!Common.empty(result)) {
                    kindModelList.clear();
                    // Unlike the banner, the list is cleared before parsing here. A parse
                    // exception would leave it empty, and the adapter would not be notified.
                    kindModelList.addAll(JSON.parseArray(result, KindModel.class));
                    // The appended entry has only the fixed title set. The click handler in
                    // initView recognises it by that title.
                    KindModel kindModel = new KindModel();
                    kindModel.setTitle("\u5168\u90e8\u5206\u7c7b");
                    kindModelList.add(kindModel);
                    mAdapter_Kind.notifyDataSetChanged();
                }
            } else if (mCategory.equals("RECOMMAND")) {
                if (!Common.empty(result)) {
                    recommandProductList.clear();
                    // The product branches all follow the same steps: clear, append the parsed
                    // reply, then notify the adapter bound to that list.
                    recommandProductList.addAll(JSON.parseArray(result, HomepageProductModel.class));
                    mAdapter_Recommand.notifyDataSetChanged();
                }
            } else if (mCategory.equals("BIGPRODUCT")) {
                if (!Common.empty(result)) {
                    bigProductList.clear();
                    bigProductList.addAll(JSON.parseArray(result, HomepageProductModel.class));
                    mAdapter_Big.notifyDataSetChanged();
                }
            } else if (mCategory.equals("HOT")) {
                if (!Common.empty(result)) {
                    hotProductList.clear();
                    hotProductList.addAll(JSON.parseArray(result, HomepageProductModel.class));
                    mAdapter_Hot.notifyDataSetChanged();
                }
            } else if (mCategory.equals("cart/cart_number")) {
                if (!Common.empty(result)) {
                    // Example: a reply of {"number":3} passes 3 to cartNum.setText. A reply
                    // without a "number" key leaves the badge unchanged.
                    JSONObject jb = JSON.parseObject(result);
                    if (jb.containsKey("number")) {
                        int cartNumber = jb.getIntValue("number");
                        cartNum.setText(cartNumber);
                    }
                }
            }

        }
    }

    /**
     * Runs when this fragment is shown or hidden within the host. Only the reshow path does work,
     * and it does not reload the product lists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // On reshow it reloads the avatar and the cart count, which may have changed on other
        // screens, and reapplies the status bar settings.
        if (!hidden) {
            com.dratato.stampbusiness.fresco.FrescoUtil.display(this.mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(),
                    true);

            // Same empty-parameter request as in onRefresh. The reply goes through showResult,
            // which also stops the refresh spinner.
            HashMap map7 = new HashMap();
            new HttpsPresenter(this, ((MainActivity) getActivity())).request(map7, "cart/cart_number",
                    false);
            ImmersionBar.with(this).statusBarColor(R.color.white).
                    keyboardEnable(true).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).
                    hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        }

    }
}
