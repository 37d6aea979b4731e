/*
 * Shows the current user's replies in a pull-to-refresh list, loaded in pages of 20 from
 * "Treasure/my_reply". onRefresh resets the page to 1 and requests it, and the adapter's load-more
 * listener advances the page and requests the next one. Both responses come back through
 * showResult, which uses the shared page counter to decide whether to replace the list or append
 * to it. Every request casts getActivity() to MyTreasureInspirationActivity, so the fragment must
 * be hosted by that activity. initView ends by calling onRefresh, so the first page is requested
 * as soon as the views are bound.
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
import com.dratato.stampbusiness.adapter.TreasureInspirationAdapter_MyReply;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel_MyReply;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyTreasureInspirationActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的灵感--回复列表
 */
public class MyTreasureInspirationFragment_Reply extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private TreasureInspirationAdapter_MyReply mAdapter;
    /**
     * Backing list handed to the adapter. showResult changes it in place and then calls
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<TreasureInspirationModel_MyReply> mList = new ArrayList<>();

    /**
     * One-based index of the most recently requested page, shared by onRefresh, the load-more
     * listener and showResult.
     */
    private int page = 1;

    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from it.
     */
    public static MyTreasureInspirationFragment_Reply newInstance() {
        Bundle bundle = new Bundle();
        MyTreasureInspirationFragment_Reply fragment = new MyTreasureInspirationFragment_Reply();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The praise and delete callbacks are empty, so those row buttons do nothing on this
        // screen.
        mAdapter = new TreasureInspirationAdapter_MyReply(mList, new TreasureInspirationAdapter_MyReply.OnItemButtonClickListener() {
            @Override
            public void addPraise(int position) {

            }

            @Override
            public void deletePraise(int position) {

            }

            @Override
            public void onDeleteItemButtonClick(int postion, String id) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets the empty views below be inflated from a
        // layout id.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown until the first response arrives; showResult swaps it for not_has_data
        // when the list stays empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {


            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent, and showResult steps it back if
                // that page fails.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                // The page size of 20 must match the "size >= 20" test in showResult, or load more
                // will switch off too early or stay on too long.
                map.put("limit", "20");
                new HttpsPresenter(MyTreasureInspirationFragment_Reply.this, (MyTreasureInspirationActivity) getActivity()).request(map, "Treasure/my_reply", false);
            }
        }, mRecyclerView);

        // Requests the first page immediately.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showResult clear the list instead of appending to it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        new HttpsPresenter(MyTreasureInspirationFragment_Reply.this, (MyTreasureInspirationActivity) getActivity()).request(map, "Treasure/my_reply", false);
    }

    /**
     * The page counter, not the request itself, decides how a response is merged: page 1 replaces
     * the list and any later page appends to it.
     */
    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Other codes and URLs leave the list unchanged; a failed later page is rolled back.
        if (code.equals("0") && url.equals("Treasure/my_reply")) {

            // If a refresh and a load more overlap, both responses are treated according to the
            // current page value.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            // Empty data adds no rows and disables load more.
            if (!Common.empty(data)) {
                List<TreasureInspirationModel_MyReply> list = JSON.parseArray(data, TreasureInspirationModel_MyReply.class);
                // Example: a first page of 20 keeps load more enabled, and a second page of 7
                // disables it. A final page of exactly 20 leaves it enabled until a later short or
                // empty page arrives.
                if (list.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);   //可能有下一页
                } else {
                    mAdapter.setEnableLoadMore(false);   //无下一页，不管是第一页还是非第一页，都显示没有更多数据了。
                }
                mList.addAll(list);
            } else {
                mAdapter.setEnableLoadMore(false);
            }

            if (mList.size() > 0) {
                // Clearing headers and footers before adding the divider footer keeps footers from
                // piling up when responses repeat.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
            } else {
                // The not_has_data view appears only when no rows were loaded at all.
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("Treasure/my_reply") && page > 1) {
            // Example: if page 3 fails, page drops back to 2, so the next load-more request asks
            // for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
