/*
 * Shows a paged list of check records with pull-to-refresh and load-more, using a fixed query of
 * typeof "2" and app_type "0". initView wires the list and then calls onRefresh to request page 1
 * of "Appraisal/lists". Load-more asks for the next page, and showResult receives the replies,
 * using the shared page field to choose between replacing and appending mList.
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
import com.dratato.stampbusiness.adapter.CheckAdapter_UnderLine;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.CheckModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckHistoryFragment_UnderLine extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private CheckAdapter_UnderLine mAdapter;
    /**
     * Backing list handed to mAdapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<CheckModel> mList = new ArrayList<>();

    /**
     * Page last requested; showResult clears mList when it is 1 and appends otherwise.
     */
    private int page = 1;
    private int curPosition = -1;

    public static CheckHistoryFragment_UnderLine newInstance() {
        Bundle bundle = new Bundle();
        CheckHistoryFragment_UnderLine fragment = new CheckHistoryFragment_UnderLine();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    /**
     * Unlike the platform list, there is no kind request here; the first page is requested
     * directly at the end of setup.
     */
    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CheckAdapter_UnderLine(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Refreshing placeholder until the first reply swaps in rows or the no-data layout;
        // setEmptyView(int) needs the adapter bound to the RecyclerView first.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; if that page fails, showResult lowers it again so the
                // same page is requested next time. Example: with pages 1 and 2 loaded, page
                // becomes 3, and on failure it returns to 2.
                page++;

                // The host activity must be a CheckHistoryActivity, or this cast throws
                // ClassCastException.
                HttpsPresenter presenter = new HttpsPresenter(CheckHistoryFragment_UnderLine.this, (CheckHistoryActivity) getActivity());
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                // 20 per page, matching the full-page check in showResult.
                map.put("limit", "20");
                map.put("typeof", "2");
                map.put("app_type", "0");
                presenter.request(map, "Appraisal/lists", false);

            }
        }, mRecyclerView);


        // Starts the first load directly from setup.
        onRefresh();
    }

    /**
     * Restarts at page 1; the reply replaces mList rather than appending to it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpsPresenter presenter = new HttpsPresenter(this, (CheckHistoryActivity) getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        map.put("typeof", "2");
        map.put("app_type", "0");
        presenter.request(map, "Appraisal/lists", false);
    }

    /**
     * Stops the swipe indicator for any reply. On a successful list reply, 20 rows keep load-more
     * on, and fewer or none turn it off; for example, page 1 with 20 rows then page 2 with 5
     * leaves 25 rows and no further loading. A failed later page undoes the page increase and
     * marks the load-more as failed; a failed page 1 changes nothing else.
     */
    @Override
    public void showResult(String code, String data, String API) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (API.equals("Appraisal/lists")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<CheckModel> list = JSON.parseArray(data, CheckModel.class);
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        //到底
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    //到底
                    mAdapter.setEnableLoadMore(false);
                }
                // Footers are cleared before one divider is added, so each reply leaves exactly
                // one; an empty list shows the no-data layout instead.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (API.equals("Appraisal/lists") && page != 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Removes the row at curPosition only when it is a valid index, since the -1 default or an
     * index past the end skips the removal, then redraws the footer or empty view.
     */
    public void deleteTreasure() {
        if (curPosition < mList.size() && curPosition != -1) {
            mList.remove(curPosition);
        }
        if (mList.size() > 0) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
        } else {
            mAdapter.setEmptyView(R.layout.not_has_data);
        }
        mAdapter.notifyDataSetChanged();
    }

}
