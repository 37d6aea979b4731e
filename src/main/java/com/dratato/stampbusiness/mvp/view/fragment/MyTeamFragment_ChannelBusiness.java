/*
 * Shows a paged team list in a swipe-to-refresh RecyclerView, requesting insider/my_team with
 * typeof 1 through HttpsPresenter and rendering MyTeamModel rows with MyTeamAdapter. initView
 * wires the list, adapter and load-more listener, then calls onRefresh, so the first request goes
 * out as soon as the views are bound. onRefresh resets page to 1 and the load-more listener raises
 * it before sending. showResult, the IBaseView callback that receives code, data and url, reads
 * page to decide whether to replace or append rows, so page has to describe the request in flight.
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
import com.dratato.stampbusiness.adapter.MyTeamAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.MyTeamModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyTeamActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamFragment_ChannelBusiness extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list handed to the adapter; showResult clears or extends it and then calls
     * notifyDataSetChanged.
     */
    List<MyTeamModel> mList = new ArrayList<>();
    private MyTeamAdapter mAdapter;
    /**
     * 1-based page of the latest request; load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    /**
     * Arguments are set to an empty Bundle; nothing in this class reads them.
     */
    public static MyTeamFragment_ChannelBusiness newInstance() {
        Bundle bundle = new Bundle();
        MyTeamFragment_ChannelBusiness agentFragment = new MyTeamFragment_ChannelBusiness();
        agentFragment.setArguments(bundle);
        return agentFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyTeamAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder until the first reply; showResult swaps it for the no-data layout when a
        // successful reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that showResult sees page > 1 and appends
                // rather than clears.
                page = page + 1;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", 20 + "");
                map.put("typeof", "1");//1直属端子小店 2平台用户
                // getActivity() is cast to MyTeamActivity, so this fragment has to be hosted by
                // that activity or the cast throws ClassCastException.
                new HttpsPresenter(MyTeamFragment_ChannelBusiness.this, (MyTeamActivity) getActivity())
                        .request(map, "insider/my_team", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful reply replace the list instead of appending to
        // it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 20 + "");
        map.put("typeof", "1");//1直属端子小店 2平台用户
        new HttpsPresenter(MyTeamFragment_ChannelBusiness.this, (MyTeamActivity) getActivity())
                .request(map, "insider/my_team", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // mSwipeContainer becomes null after the binding's unbind, so a reply arriving then skips
        // the spinner instead of throwing.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // Any other code leaves the list unchanged and stops the refresh spinner; a failed later
        // page is rolled back.
        if (code.equals("0")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<MyTeamModel> tempList = JSON.parseArray(data, MyTeamModel.class);
                // A full page of 20 means more rows may exist: 20 rows keeps load-more on, while
                // 13 rows turns it off and page stays where it is.
                if (tempList.size() >= 20)
                    mAdapter.setEnableLoadMore(true);
                else
                    mAdapter.setEnableLoadMore(false);
                mList.addAll(tempList);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() > 0) {
                // Clearing headers and footers first leaves a single divider footer however many
                // pages have been appended.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp6, null));
            } else
                mAdapter.setEmptyView(R.layout.not_has_data);
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("insider/my_team") && page > 1) {
            // Example: loading page 3 fails, page drops back to 2, and the next load-more asks for
            // page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
