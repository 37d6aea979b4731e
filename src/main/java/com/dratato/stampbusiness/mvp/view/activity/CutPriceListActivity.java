/*
 * Shows a pull-to-refresh, paged product list with a banner above it, in one of two modes chosen
 * by the "statue" intent extra. Mode 0 loads "Shopping/bargain" into CutPriceAdapter, and any
 * other value loads "Assemble/index" into CutPriceAdapter2. onRefresh resets the page to 1 and
 * sends two requests through HttpsPresenter: one for the banner ("Brand/lists", with a key that
 * depends on the mode) and one for the first 20 items. The load-more listeners advance the page
 * and request the next one. Every reply comes back to showResult, which dispatches on the api name
 * and updates the shared list, the adapters or the banner.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.CutPriceAdapter;
import com.dratato.stampbusiness.adapter.CutPriceAdapter2;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.BarBean;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IBaseView so HttpsPresenter can deliver replies to showResult, and OnRefreshListener
 * so a pull gesture calls onRefresh.
 */
public class CutPriceListActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list shared by both adapters, since each is constructed over this same list;
     * whichever adapter is attached shows its contents after notifyDataSetChanged.
     */
    private List<HomepageProductModel> mList = new ArrayList<>();
    private CutPriceAdapter mAdapter;
    private CutPriceAdapter2 mAdapter2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Last requested page. A value of 1 means the reply replaces mList, and higher values append
     * to it. Load-more increments it before sending, and showResult decrements it again when that
     * page fails.
     */
    private int page = 1;
    private int statue = 0;//0:砍价 1:拼团
    /**
     * Entries from the latest "Brand/lists" reply; the banner item filler and the click delegate
     * both index into it by position.
     */
    private List<BarBean> mList_Banner = new ArrayList<>();
    /**
     * Created on the first non-empty banner reply and reused on later refreshes.
     */
    private BGABanner.Adapter<RelativeLayout, BarBean> mImagesAdapter;
    @BindView(R.id.mBanner)
    BGABanner mBanner;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cut_price;
    }

    @Override
    protected void initBundleData() {
        // Defaults to 0 when the extra is absent, which selects the bargain endpoint, adapter and
        // title.
        statue = getIntent().getIntExtra("statue", 0);
        if (statue == 0) {
            mActionBar.setTitle(getResources().getString(R.string.price_limit_text));
        } else {
            mActionBar.setTitle(getResources().getString(R.string.cost_effective_combination));
        }
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both adapters are built and given listeners whatever the mode, but only the one set on
        // the RecyclerView receives scroll and click events.
        mAdapter = new CutPriceAdapter(mList);
        mAdapter2 = new CutPriceAdapter2(mList);
        if (statue == 0) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setAdapter(mAdapter2);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Details opened from the bargain list carry statue 2, while the group list below
                // passes 1; both pass the item id as "lid".
                bundle.putInt("statue", 2);
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(CutPriceListActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 1);
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(CutPriceListActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so showResult sees page > 1 and appends. For
                // example, after page 1 has loaded, reaching the end sends page=2 and limit=20.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map, "Shopping/bargain", false);
            }
        }, mRecyclerView);

        mAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging as above, but against "Assemble/index" so the reply is routed to
                // CutPriceAdapter2.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map, "Assemble/index", false);
            }
        }, mRecyclerView);

    }

    @Override
    protected void init() {
        // The first load runs exactly the same path as a manual pull-to-refresh.
        onRefresh();
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The field is null once the binding has been cleared, so a reply arriving after that
        // skips stopping the spinner.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only a failed load-more is rolled back. A failed first page leaves page at 1 and the
        // current list unchanged. The api name picks which adapter gets loadMoreFail.
        if (!code.equals("0") && page > 1) {
            if (api.equals("Shopping/bargain")) {
                page--;
                mAdapter.loadMoreFail();
            } else if (api.equals("Assemble/index")) {
                page--;
                mAdapter2.loadMoreFail();
            }
        }
        if (code.equals("0")) {
            if (api.equals("Shopping/bargain")) {
                // A first page replaces the list. Later pages only close the load-more footer and
                // then append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<HomepageProductModel> list = JSON.parseArray(data, HomepageProductModel.class);
                    // A full page of 20 keeps load-more enabled. For example, 20 items enables it,
                    // while 13 disables it and ends paging.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    // An empty reply stops further paging but keeps the rows already loaded,
                    // unless this was page 1.
                    mAdapter.setEnableLoadMore(false);
                }
                // With rows present the header views are removed; with none, the no-data layout
                // becomes the empty view.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Assemble/index")) {
                // Same flow as the bargain branch, applied to CutPriceAdapter2.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter2.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<HomepageProductModel> list = JSON.parseArray(data, HomepageProductModel.class);
                    if (list.size() >= 20) {
                        mAdapter2.setEnableLoadMore(true);
                    } else {
                        mAdapter2.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    mAdapter2.setEnableLoadMore(false);
                }
                if (mList.size() > 0) {
                    mAdapter2.removeAllHeaderView();
                } else {
                    mAdapter2.setEmptyView(R.layout.not_has_data);
                }
                mAdapter2.notifyDataSetChanged();
            } else if (api.equals("Brand/lists")) {
                // The banner list is replaced on every reply. An empty reply hides the banner and
                // leaves the list cleared.
                mList_Banner.clear();
                if (!Common.empty(data)) {
                    mBanner.setVisibility(View.VISIBLE);
                    List<BarBean> list = JSON.parseArray(data, BarBean.class);
                    mList_Banner.addAll(list);
                    // The banner is given the item layout and the entries; the adapter below fills
                    // each inflated item with its image.
                    mBanner.setData(R.layout.item_fresco_allkind, mList_Banner, null);
                    if (mImagesAdapter == null) {
                        mImagesAdapter = new BGABanner.Adapter<RelativeLayout, BarBean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BarBean model, int position) {
                                SimpleDraweeView mImage = (SimpleDraweeView) itemView.findViewById(R.id.mImage);
                                // Reads mList_Banner by position rather than the model argument,
                                // so that list must stay the one passed to setData.
                                FrescoUtil.display(mImage, mList_Banner.get(position).getImg());
                            }
                        };
                        mBanner.setAdapter(mImagesAdapter);
                    }
                    // A new click delegate is set on every non-empty banner reply, replacing the
                    // previous one.
                    mBanner.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                            // src_type 1 returns to MainActivity with index 2 and closes this
                            // screen. Type 2 opens an article and type 3 opens a product with
                            // statue 0, both passing src_id as "lid". Any other type does nothing.
                            if (mList_Banner.get(position).getSrc_type() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 2);
                                Common.openActivity(CutPriceListActivity.this, MainActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                                finish();
                            } else if (mList_Banner.get(position).getSrc_type() == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("lid", mList_Banner.get(position).getSrc_id());
                                Common.openActivity(CutPriceListActivity.this, ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (mList_Banner.get(position).getSrc_type() == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("statue", 0);
                                bundle.putString("lid", mList_Banner.get(position).getSrc_id());
                                Common.openActivity(CutPriceListActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            }
                        }
                    });
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes the list reply clear mList instead of appending to it.
        page = 1;
        if (statue == 0) {
            Map<String, String> map = new HashMap<>();
            // Banner and list are separate requests, so their replies may arrive in either order;
            // showResult handles each independently by api name.
            map.put("key", "index_bargain_bran");
            new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map, "Brand/lists", false);
            Map<String, String> map1 = new HashMap<>();
            map1.put("page", String.valueOf(page));
            map1.put("limit", String.valueOf(20));
            new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map1, "Shopping/bargain", false);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("key", "index_assemble_brand");
            new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map, "Brand/lists", false);
            Map<String, String> map1 = new HashMap<>();
            map1.put("page", String.valueOf(page));
            map1.put("limit", String.valueOf(20));
            new HttpsPresenter(CutPriceListActivity.this, CutPriceListActivity.this).request(map1, "Assemble/index", false);
        }
    }
}
