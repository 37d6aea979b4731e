/*
 * Shows messages of type 2 from the "insider/messages" endpoint in a paged list with
 * pull-to-refresh and load-more. onRefresh and the load-more listener each send page, limit 20 and
 * type 2 through a new HttpsPresenter, whose reply comes back into showResult through IBaseView.
 * The page field decides whether showResult replaces the list or appends to it. A reply under 20
 * items turns load-more off. Tapping an item opens ArticleDetailsActivity for that item's aid.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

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
import com.dratato.stampbusiness.adapter.MessageAdapter_Circle;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.MessageModel_Circle;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment_Circle extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MessageAdapter_Circle mAdapter;
    /**
     * Shared with the adapter by reference; the item click handler also reads it by position, so
     * it must match what the adapter shows.
     */
    List<MessageModel_Circle> mList = new ArrayList<>();

    /**
     * One-based page number. It is reset by onRefresh, raised before each load-more, and lowered
     * only by a failure reported for this endpoint.
     */
    private int page = 1;

    public static MessageFragment_Circle newInstance() {

        Bundle args = new Bundle();

        MessageFragment_Circle fragment = new MessageFragment_Circle();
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
        // setEmptyView below needs the adapter bound to mRecyclerView first, which is why
        // bindToRecyclerView comes before it.
        mAdapter = new MessageAdapter_Circle(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. For example, page 1 becomes 2 for the first
                // load-more.
                page++;
                // 网络请求
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                map.put("limit", "" + 20);
                map.put("type", "2");
                new HttpsPresenter(MessageFragment_Circle.this, (MainActivity) getActivity()).request(map, "insider/messages", false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // Passes the tapped item's aid under the key "lid"; position indexes mList
                // directly.
                bundle.putString("lid", mList.get(position).getAid());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        // Loads page 1 as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes showResult clear the list rather than append.
        page = 1;
        // 网络请求
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + 20);
        map.put("type", "2");
        new HttpsPresenter(MessageFragment_Circle.this, (MainActivity) getActivity()).request(map, "insider/messages", false);
    }

    @Override
    public void showResult(String status, String msg, String error) {
        if (mSwipeContainer != null) {
            // The spinner stops on every reply, success or not.
            mSwipeContainer.setRefreshing(false);
        }
        // Only status "0" changes the list. For any other status the spinner stops and the list
        // stays as it was; a failed later page is rolled back.
        if (status.equals("0")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(msg)) {
                List<MessageModel_Circle> list = JSON.parseArray(msg, MessageModel_Circle.class);
                // A full page of 20 keeps load-more on, and anything shorter turns it off. For
                // example, a reply of 12 ends paging.
                if (list.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(list);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() > 0) {
                // Only headers are cleared here; no divider footer is added, unlike the type 3
                // list.
                mAdapter.removeAllHeaderView();
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
            ((MainActivity)getActivity()).notifyNum();
        } else if (error.equals("insider/messages") && page > 1) {
            // The rollback happens only when error equals "insider/messages" and a later page was
            // asked for. For example, a failed page 2 with that error sets page to 1, while a
            // failure with any other error leaves page at 2.
            page--;
            mAdapter.loadMoreFail();
        }
    }

}
