/*
 * Shows the user's browsed-product history as a two-column grid with pull-to-refresh and paged
 * loading. Each fetch goes through HttpsPresenter to Collection/Browse with a page number and a
 * limit of 20. The response comes back into showResult, which this class handles as its IBaseView.
 * onRefresh and the load-more listener share the page field: refresh resets it to 1 and load-more
 * raises it. showResult reads page to decide whether to replace or append mList, the list the
 * adapter displays directly.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.FootPrintAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootPrintActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private FootPrintAdapter mAdapter;
    /**
     * Backing list of the adapter; it is changed in place and followed by notifyDataSetChanged, so
     * it must not be reassigned.
     */
    private List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1; showResult treats page 1 as a full
     * replacement of the list.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_myfootprint;
    }

    @Override
    protected void init() {
        // The first load reuses the refresh path, so showResult relies on mAdapter having already
        // been created in initBundleData.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的足迹");
        mSwipeContainer.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_8_5)
                .setShowLastLine(true)
                .build();
        // Keeps a second spacing decoration from stacking on the first if this setup runs again on
        // the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter = new FootPrintAdapter(mList,0);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown while the list is still empty, before the first response arrives;
        // showResult swaps it for the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent; if the request fails, showResult
                // steps it back so the next attempt asks for the same page.
                page += 1;

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(MyFootPrintActivity.this, MyFootPrintActivity.this)
                        .request(map, "Collection/Browse", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue",0);
                bundle.putString("lid",mList.get(position).getId());
                Common.openActivity(MyFootPrintActivity.this,CommodityDetailsActivity.class,bundle, R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });
    }

    @Override
    public void showResult(String code, String data, String api) {
        // Every response, success or failure, ends the swipe-refresh spinner.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("Collection/Browse")) {
                // Page 1 replaces the list; later pages append to it and end the load-more
                // spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<HomepageProductModel> temp = JSON.parseArray(data, HomepageProductModel.class);
                    // A full page of 20 means more may exist. For example, page 1 returning 20
                    // items keeps load-more on, and page 2 returning 7 turns it off with 27 items
                    // shown.
                    if (temp.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(temp);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Footers are removed first, so exactly one divider footer remains however many
                // pages have loaded.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (api.equals("Collection/Browse") && page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, this).request(map, "Collection/Browse", false);
    }
}
