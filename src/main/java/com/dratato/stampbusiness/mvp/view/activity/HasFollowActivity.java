/*
 * Paged list of followed users with pull to refresh and load more. onRefresh fetches page 1 and
 * the adapter's load-more callback fetches the next page, both at 20 rows. Every reply lands in
 * showResult, which resets or extends mList and decides whether more pages can be loaded. page is
 * moved before each request and read when its reply arrives, and mList feeds both the adapter and
 * the item-click handler.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.HasFollowAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.FollowBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HasFollowActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HasFollowAdapter mAdapter;
    private List<FollowBean> mList = new ArrayList<>();
    /**
     * Page of the request in flight or last loaded; 1 means the reply replaces the list.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        // The first load takes the same path as a pull to refresh.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("关注");
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HasFollowAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading placeholder until the first reply; it is replaced by a no-data view if that
        // reply brings no rows.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that showResult sees page > 1 and appends.
                page++;
                Map<String,String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(HasFollowActivity.this, HasFollowActivity.this).request(map, "insider/my_concern", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList directly, so mList must match what the adapter shows.
                bundle.putString("tid", mList.get(position).getId());
                bundle.putString("title", mList.get(position).getNicname());
                Common.openActivity(HasFollowActivity.this, UserPersonalCentreActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_right_in);
            }
        });
    }

    @Override
    public void showResult(String backCode, String str, String API) {
        // The spinner stops on every reply, including failures and replies for other APIs.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (backCode.equals("0") && API.equals("insider/my_concern")) {
            if (page == 1) {
                mList.clear();
            }else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(str)) {
                List<FollowBean> list = JSON.parseArray(str, FollowBean.class);
                // A full page may have more after it: 20 rows turn load more on, while 7 rows or
                // an empty body turn it off.
                if(list.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                }else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(list);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
            } else {
                // Only an empty list after a successful reply swaps in the no-data view; a failed
                // first page keeps whatever was shown.
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (API.equals("insider/my_concern") && page > 1) {
            // A failed later page steps the counter back and lets the footer offer a retry.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, this).request(map, "insider/my_concern", false);
    }
}
