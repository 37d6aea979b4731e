/*
 * Shows a paged list of news items for one category id, with pull-to-refresh and load-more. Both
 * actions request "News/lists" with a page number, a limit of 20 and the id as "nid", and the
 * response comes back through showResult. showResult replaces the list on page 1 and appends on
 * later pages. Load-more stays on only while full pages of 20 arrive, and a failed later page
 * steps the page counter back. The host activity must be an InformationListActivity, since
 * getActivity is cast to it for each request.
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
import com.dratato.stampbusiness.adapter.InformationAdapter_Full;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.InformationListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.InformationDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.InformationListActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private InformationAdapter_Full mAdapter;
    List<InformationListModel> mList = new ArrayList<>();
    private HttpsPresenter mHttpsPresenter;
    /**
     * Category id read from the arguments in initView and sent as "nid" with every request.
     */
    private String status_order = "";
    /**
     * Page number of the latest request. Refresh resets it to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int curPosition = -1;

    /**
     * Stores the id under "status", the key initView reads back, so the fragment should be created
     * here for getArguments to be non-null.
     */
    public static InformationListFragment newInstance(String oid) {
        Bundle bundle = new Bundle();
        bundle.putString("status", oid);
        InformationListFragment fragment = new InformationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mHttpsPresenter = new HttpsPresenter(this, (InformationListActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new InformationAdapter_Full(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding attaches the adapter to the RecyclerView so the layout-id form of setEmptyView
        // can inflate its view; the refreshing placeholder shows until the first response.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped item's id under "sid", with request code
                // 1.
                bundle.putString("sid",mList.get(position).getId());
                Common.openActivity(getActivity(), InformationDetailActivity.class, bundle, 1, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so showResult can tell a later page from
                // a refresh.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", "20");
                map.put("nid", status_order);
                new HttpsPresenter(InformationListFragment.this, (InformationListActivity) getActivity()).request(map, "News/lists", false);
            }
        }, mRecyclerView);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first attached child, or 0 when there are no children, so an
                // empty list still allows refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // The swipe gesture is enabled only while the first attached row's top is at or
                // below the list's top edge, so pulling down mid-list scrolls instead of
                // refreshing.
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Triggers the first load as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the old items before adding the new ones.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        map.put("nid", status_order);
        new HttpsPresenter(this, (InformationListActivity) getActivity()).request(map, "News/lists", false);
    }

    @Override
    public void showResult(String code, String result, String interfaceType) {
        // The spinner is stopped for any response, including failures and other endpoints.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
        if (code.equals("0") && interfaceType.equals("News/lists")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(result)) {
                List<InformationListModel> models = JSON.parseArray(result, InformationListModel.class);
                // A full page, e.g. 20 items, keeps load-more on; a short page of 7 means the end
                // was reached, so it turns off.
                if (models.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(models);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() > 0) {
                // Removing first keeps a single divider header across repeated refreshes.
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp6, null));
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (interfaceType.equals("News/lists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
