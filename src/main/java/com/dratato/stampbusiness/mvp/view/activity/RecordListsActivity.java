/*
 * Shows sale records as a paged list, 20 rows per page, filtered by lid. Type 0 queries
 * "Collection/product_buy" and any other type queries "Integral/product_buy". onRefresh requests
 * page 1, and the load-more listener raises page and requests the next one. showResult replaces
 * the list on page 1 and appends otherwise, and it keeps load-more on only while full pages come
 * back. A failed later page steps page back so that it can be retried.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SaleRecordAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.BuyRecordModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordListsActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private List<BuyRecordModel> mList = new ArrayList<>();
    private SaleRecordAdapter mAdapter;
    /**
     * One-based page counter; it is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private int type = 0;
    /**
     * Stays empty when the intent has no lid, and is still sent as a parameter.
     */
    private String lid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("出售记录");
        mSwipeContainer.setOnRefreshListener(this);
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }
        // Selects the endpoint; a missing extra gives 0, the Collection one.
        type = getIntent().getIntExtra("type", 0);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new SaleRecordAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that showResult sees the page being loaded and
                // appends rather than clears.
                page++;
                Map<String, String> mMap = new HashMap<>();
                mMap.put("lid", lid);
                mMap.put("page", String.valueOf(page));
                mMap.put("limit", String.valueOf(20));
                if (type == 0) {
                    new HttpsPresenter(RecordListsActivity.this, RecordListsActivity.this).request(mMap, "Collection/product_buy", false);
                } else {
                    new HttpsPresenter(RecordListsActivity.this, RecordListsActivity.this).request(mMap, "Integral/product_buy", false);
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            // Page 1 means a refresh, so old rows are dropped; otherwise the adapter's load-more
            // spinner is ended.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<BuyRecordModel> list = JSON.parseArray(data, BuyRecordModel.class);
                // A full page hints at more rows: for example, 20 rows keep load-more on, while 7
                // rows turn it off.
                if (list.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(list);
            } else {
                // An empty payload also ends paging, and the existing rows stay.
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Reset so that showResult clears the old rows instead of appending.
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("lid", lid);
        mMap.put("page", String.valueOf(page));
        mMap.put("limit", String.valueOf(20));
        if (type == 0) {
            new HttpsPresenter(this, this).request(mMap, "Collection/product_buy", false);
        } else {
            new HttpsPresenter(this, this).request(mMap, "Integral/product_buy", false);
        }
    }
}
