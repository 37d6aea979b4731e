/*
 * Shows a paged list of messages fetched from "insider/messages" with type "4", 20 per page,
 * inside a pull-to-refresh RecyclerView. initView builds the adapter over mList and then calls
 * onRefresh, so page 1 loads as soon as the views are bound. Scrolling to the end calls the
 * load-more listener, which raises page before asking for the next page. Every reply comes back
 * through showResult. It uses the shared page field to decide whether to replace mList or append
 * to it, and it steps page back when a later page fails.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MessageAdapter_Shopping;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.MessageModel_System;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_Shopping extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Wraps mList itself, so showResult edits the list in place and then notifies the adapter.
     */
    private MessageAdapter_Shopping mAdapter;
    List<MessageModel_System> mList = new ArrayList<>();
    /**
     * One-based page of the latest request. onRefresh resets it to 1, load-more raises it, and
     * showResult reads it to tell a first page from a later one.
     */
    private int page = 1;

    public static MessageFragment_Shopping newInstance() {
        Bundle args = new Bundle();
        MessageFragment_Shopping fragment = new MessageFragment_Shopping();
        fragment.setArguments(args);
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
        mAdapter = new MessageAdapter_Shopping(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown while page 1 loads. showResult replaces it with not_has_data when the
        // list stays empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showResult sees the new value. After a full
                // first page of 20 this asks for page 2, and a failed reply brings page back to 1
                // so the next scroll retries page 2.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", "20");
                map.put("type", "4");
                // The host must be a MainActivity, or this cast throws ClassCastException.
                HttpsPresenter presenter = new HttpsPresenter(MessageFragment_Shopping.this, (MainActivity) getActivity());
                presenter.request(map, "insider/messages", false);
            }
        },mRecyclerView);
        // Called last because showResult uses mAdapter on every reply.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        map.put("type", "4");
        HttpsPresenter presenter = new HttpsPresenter(this, (MainActivity) getActivity());
        presenter.request(map, "insider/messages", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // unbind sets mSwipeContainer to null, so a reply that arrives after the views are gone
        // skips this step.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Any code other than "0" leaves the list and empty view as they were and stops the
        // refresh spinner; a failed later page is rolled back.
        if (code.equals("0")) {
            if(page == 1){
                mList.clear();
            }else{
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<MessageModel_System> models = JSON.parseArray(data, MessageModel_System.class);
                // A full page of 20 means more rows may follow. 20 rows keeps load-more on, 7 rows
                // turns it off, and empty data turns it off as well.
                if(models.size() >= 20){
                    mAdapter.setEnableLoadMore(true);
                }else{
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(models);
            }else{
                mAdapter.setEnableLoadMore(false);
            }
            if(mList.size() > 0){
                // Removing the old footers first keeps exactly one divider footer however many
                // pages arrive.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp6, null));
            }else{
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
            ((MainActivity)getActivity()).notifyNum();
        } else if (url.equals("insider/messages") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
