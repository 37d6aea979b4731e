/*
 * Lists items for the id given at creation in a two-column grid, fetched from Article/Center_like
 * twenty at a time, with pull-to-refresh and load-more on scroll. initView sets up the grid and
 * adapter and triggers onRefresh. Requests go out through an HttpsPresenter, and showResult merges
 * the returned JSON array into mList. Both paths share the page counter, which showResult uses to
 * decide whether to replace or append. Tapping an item opens ArticleDetailsActivity with that
 * item's id.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Information;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.UserPersonalCentreActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.GridItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class UserPersonalCentreFragment_Product extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyFollowAdapter_Information mAdapter;
    /**
     * Page of the latest request. onRefresh resets it to 1 and load-more raises it.
     */
    private int page = 1;
    /**
     * Id read from the arguments and sent as tid with every request.
     */
    private String tid = "";

    /**
     * The same list object the adapter displays. showResult edits it in place and then notifies
     * the adapter.
     */
    List<DynamicsModel> mList = new ArrayList<>();

    /**
     * The id travels in the arguments bundle, so initView reads it back from there.
     */
    public static UserPersonalCentreFragment_Product newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("tid", id);
        UserPersonalCentreFragment_Product fragment = new UserPersonalCentreFragment_Product();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycollection_information;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Throws if no arguments were set, that is, if the fragment was not created through
        // newInstance.
        tid = getArguments().getString("tid");

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration2 itemSpace = new GridItemDecoration2.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_9_5)
                .setColorResource(R.color.dividecolor_recyclerview)
                .setShowLastLine(true)
                .build();
        // Adds the decoration only once, so running initView again does not stack spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemSpace);
        }

        mAdapter = new MyFollowAdapter_Information(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown until the first response. It turns into the no-data layout if the list
        // stays empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        // Given mRecyclerView, the adapter fires this when the last rows scroll into view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up first, so a request for page 3 follows page 2. A failed request
                // undoes this in showResult.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                params.put("page", "" + page);
                params.put("limit", "20");
                // The host must be a UserPersonalCentreActivity, or this cast throws.
                new HttpsPresenter(UserPersonalCentreFragment_Product.this, (UserPersonalCentreActivity) getActivity()).request(params, "Article/Center_like", false);
            }
        }, mRecyclerView);
        // Overrides the empty listener above. position indexes mList, which holds the adapter's
        // items.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With page at 1, showResult replaces the list instead of appending.
        page = 1;

        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("page", "" + page);
        params.put("limit", "20");
        new HttpsPresenter(UserPersonalCentreFragment_Product.this, (UserPersonalCentreActivity) getActivity()).request(params, "Article/Center_like", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Results can arrive after unbind has nulled the views, hence the null check.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);

        // Only code "0" with this url updates the list. Otherwise a pending load-more is marked failed.
        if (code.equals("0")) {
            if (url.equals("Article/Center_like")) {
                // A first page replaces the items. A later page only ends the adapter's loading
                // indicator before appending.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(msg)) {
                    List<DynamicsModel> t = JSON.parseArray(msg, DynamicsModel.class);
                    // Twenty or more items imply another page may exist. For example, 20 keeps
                    // load-more on and 7 turns it off.
                    if (t.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(t);
                } else {
                    // An empty response also ends load-more.
                    mAdapter.setEnableLoadMore(false);
                }

                // One divider footer is rebuilt after removing any existing headers and footers,
                // so footers never pile up.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    View footer = LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null);
                    mAdapter.addFooterView(footer);
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }

                // Refreshes all rows, since the list may have been cleared and refilled in one
                // call.
                mAdapter.notifyDataSetChanged();
            }
        } else if (page > 1 && "Article/Center_like".equals(url)) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
