/*
 * Shows a pull-to-refresh, paged list of Hospital/record entries, twenty per page. onRefresh
 * resets page to 1 and the adapter's load-more callback increments it; both send the same request,
 * and showResult tells them apart by page. A full page of 20 keeps load-more on, while a shorter
 * or empty page turns it off. A failed load-more rolls page back, so the next attempt asks for the
 * same page again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.RegisterRecordAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.RegisterRecordModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterRecordActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private RegisterRecordAdapter mAdapter;
    /**
     * Backing list shared with the adapter; changes show after notifyDataSetChanged, and it is
     * cleared only when a page-1 reply arrives.
     */
    private List<RegisterRecordModel> mList = new ArrayList<>();
    /**
     * Number of the page last requested; reset to 1 by each refresh.
     */
    private int page = 1;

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
        mActionBar.setTitle("挂号记录");
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RegisterRecordAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout serves as the empty view until the first reply; an empty result
        // then replaces it with not_has_data.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> params1 = new HashMap<>();
                params1.put("page", String.valueOf(page));
                params1.put("limit", String.valueOf(20));
                new HttpsPresenter(RegisterRecordActivity.this, RegisterRecordActivity.this).request(params1, "Hospital/record", false);
            }
        }, mRecyclerView);
    }

    @Override
    public void showResult(String returnCode, String returnData, String url) {
        if (mSwipeContainer != null) {
            // Stops the refresh spinner for every reply, success or not; the null check covers a
            // reply that arrives while the field is null, as after unbind.
            mSwipeContainer.setRefreshing(false);
        }
        if (returnCode.equals("0")) {
            if (url.equals("Hospital/record")) {
                // Page 1 replaces the list contents; later pages append and close the load-more
                // state.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(returnData)) {
                    List<RegisterRecordModel> list = JSON.parseArray(returnData, RegisterRecordModel.class);
                    // Example: 20 items keep load-more on so page 3 can follow page 2; 7 items
                    // mark the last page and turn it off.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // With data, any earlier header and footer are replaced by a single divider
                // footer; with none, not_has_data is shown.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("Hospital/record") && page > 1) {
            // Only a failed load-more is undone: page goes back by one so the next scroll requests
            // the same page; a failed refresh leaves page at 1.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 first makes showResult clear mList when this reply arrives.
        page = 1;
        Map<String, String> params1 = new HashMap<>();
        params1.put("page", String.valueOf(page));
        params1.put("limit", String.valueOf(20));
        new HttpsPresenter(this, this).request(params1, "Hospital/record", false);
    }
}
