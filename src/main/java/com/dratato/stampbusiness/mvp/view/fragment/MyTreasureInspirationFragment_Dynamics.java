/*
 * Lists the user's own Treasure/lists entries (is_my 1) page by page in a swipe-to-refresh
 * RecyclerView with TreasureInspirationAdapter. initView wires item clicks, load-more and
 * pull-to-refresh, then calls onRefresh for page 1. Tapping a row records its index in curPosition
 * and opens ArticleDetailsActivity_Treasure with that row's id. deleteTreasure later removes the
 * row at curPosition and redraws the list. showResult, the IBaseView callback, only changes the
 * list for the Treasure/lists url, using page to decide between replacing and appending.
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
import com.dratato.stampbusiness.adapter.TreasureInspirationAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Treasure;
import com.dratato.stampbusiness.mvp.view.activity.MyTreasureInspirationActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTreasureInspirationFragment_Dynamics extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Created in initView over mList, so showResult and deleteTreasure need initView to have run
     * first.
     */
    private TreasureInspirationAdapter mAdapter;

    /**
     * Rows shown by the adapter; indexes match the positions reported by item clicks and stored in
     * curPosition.
     */
    private List<TreasureInspirationModel> mList = new ArrayList<>();
    /**
     * 1-based page of the latest Treasure/lists request.
     */
    private int page = 1;
    /**
     * Index of the last tapped row, or -1 before any tap; deleteTreasure uses it to pick the row
     * to drop.
     */
    private int curPosition = -1;

    /**
     * The arguments Bundle is empty and not read anywhere in this class.
     */
    public static MyTreasureInspirationFragment_Dynamics newInstance() {
        Bundle bundle = new Bundle();
        MyTreasureInspirationFragment_Dynamics agentFragment = new MyTreasureInspirationFragment_Dynamics();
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
        mAdapter = new TreasureInspirationAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading placeholder until the first reply; the no-data layout replaces it if a
        // successful reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before leaving the screen so deleteTreasure can find this row after the
                // details screen returns.
                curPosition = position;
                Bundle bundle = new Bundle();
                // The details screen receives the row's id under the key lid.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity_Treasure.class, bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised first so the reply is treated as an additional page in showResult.
                page = page + 1;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", 20 + "");
                // is_my is sent on both refresh and load-more so every page comes from the same
                // filtered list.
                map.put("is_my", "1");
                // getActivity() must be a MyTreasureInspirationActivity, or this cast throws
                // ClassCastException.
                new HttpsPresenter(MyTreasureInspirationFragment_Dynamics.this, (MyTreasureInspirationActivity) getActivity())
                        .request(map, "Treasure/lists", false);
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the next successful reply replace all rows.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 20 + "");
        map.put("is_my", "1");
        new HttpsPresenter(MyTreasureInspirationFragment_Dynamics.this, (MyTreasureInspirationActivity) getActivity())
                .request(map, "Treasure/lists", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // mSwipeContainer is null after unbind, so a reply arriving then leaves the spinner alone.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        if (code.equals("0")) {
            // A successful reply for any other url is ignored here.
            if (url.equals("Treasure/lists")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<TreasureInspirationModel> tempList = JSON.parseArray(data, TreasureInspirationModel.class);
                    // Twenty rows, the requested limit, keeps load-more on; fewer, say 11, marks
                    // the last page and turns it off.
                    if (tempList.size() >= 20)
                        mAdapter.setEnableLoadMore(true);
                    else
                        mAdapter.setEnableLoadMore(false);
                    mList.addAll(tempList);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    // Clearing footers before adding one keeps a single divider footer however
                    // many pages were appended.
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else
                    mAdapter.setEmptyView(R.layout.not_has_data);
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("Treasure/lists") && page > 1) {
            // A failed later page is rolled back, e.g. a failed page 4 leaves page at 3 so the
            // retry requests 4 again; a failed page 1 changes nothing.
            page = page - 1;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Removes the row at curPosition when it is a valid index, then restores the footer or empty
     * view and redraws. Example: with 5 rows and curPosition 3 the fourth row goes and 4 remain;
     * with curPosition -1 or 5 nothing is removed but the list is still redrawn.
     */
    public void deleteTreasure() {
        if (curPosition < mList.size() && curPosition != -1) {
            mList.remove(curPosition);
        }
        // Same rule as showResult: one divider footer when rows remain, the no-data view when the
        // last row was removed.
        if (mList.size() > 0) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
        } else
            mAdapter.setEmptyView(R.layout.not_has_data);
        mAdapter.notifyDataSetChanged();
    }
}
