/*
 * Shows a list of MyBargainModel items, filtered by a status string, as a paged RecyclerView with
 * pull-to-refresh. newInstance stores the status in the arguments, and initView reads it back,
 * wires the adapter and its click and load-more listeners, then calls onRefresh for the first
 * page. Both onRefresh and the load-more listener send the same request with status, a limit of 20
 * and the current page. showResult handles every reply: it replaces the list when page is 1,
 * appends otherwise, and turns load-more off once a page brings fewer than 20 items. The page
 * field is shared by these paths, so it must match the request in flight.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyBargainAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.MyBargainModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyBargainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyBargainPriceActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBargainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private MyBargainAdapter mAdapter;
    List<MyBargainModel> mList = new ArrayList<>();
    private HttpsPresenter mHttpsPresenter;

    /**
     * Status filter sent with every request; initView overwrites it from the "status" argument, so
     * the "0" default only lasts until then.
     */
    private String status_order = "0";
    /**
     * 1-based page of the last request; showResult reads it to choose between replacing and
     * appending, so it is set before each request goes out.
     */
    private int page = 1;
    private int curPosition = -1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    /**
     * Stores the status under the "status" key, which initView reads back with getArguments(), so
     * the fragment is expected to be created through this method.
     */
    public static MyBargainFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        MyBargainFragment fragment = new MyBargainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The activity is cast to MyBargainActivity, so this fragment has to be hosted by that
        // activity.
        mHttpsPresenter = new HttpsPresenter(this, (MyBargainActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter draws mList itself, so the list on screen changes by changing mList and then
        // calling notifyDataSetChanged.
        mAdapter = new MyBargainAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout shows while the first request is pending; showResult swaps it for the
        // no-data layout if nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with status 2 open nothing; every other item opens the price screen with
                // its id under "sid".
                if (mList.get(position).getStatus() != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", mList.get(position).getId());
                    Common.openActivity(getActivity(), MyBargainPriceActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request goes out; if the request fails,
                // showResult steps it back.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("status", status_order);
                map.put("limit", "20");
                map.put("page", page + "");
                mHttpsPresenter.request(map, "Shopping/my_bargain",false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list before it adds the reply.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("status", status_order);
        map.put("limit", "20");
        map.put("page", page + "");
        mHttpsPresenter.request(map, "Shopping/my_bargain",false);
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The spinner is stopped for every reply, good or bad; the null check covers replies that
        // arrive after the views are unbound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0") && api.equals("Shopping/my_bargain")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<MyBargainModel> list = JSON.parseArray(data, MyBargainModel.class);
                mList.addAll(list);
                // A full page may mean more pages exist: 20 items keep load-more on, while 7 items
                // turn it off and the list ends there.
                if (list.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // All footers are removed before one divider is added, so repeated replies do not
            // stack footers.
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (api.equals("Shopping/my_bargain") && page > 1) {
            // A failed load-more steps the page back so the retry asks for the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }



}
