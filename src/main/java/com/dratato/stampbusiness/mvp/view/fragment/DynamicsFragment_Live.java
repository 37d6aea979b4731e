/*
 * Shows a vertical, paged list of live news items from News/lists with pull-to-refresh, and opens
 * InformationDetailActivity for a tapped item. onRefresh and load-more only set page and call
 * requestNews; showResult later replaces or extends mList based on that same page value. Before
 * the first reply, ten empty models fill the list, and the first successful page-1 reply clears
 * them.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Live;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.InformationDetailActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicsFragment_Live extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyFollowAdapter_Live mAdapter;
    List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * Current page of News/lists, shared by requestNews, which sends it, and showResult, which
     * reads it to choose between replacing and appending.
     */
    private int page = 1;

    public static DynamicsFragment_Live newInstance() {
        Bundle args = new Bundle();
        DynamicsFragment_Live fragment = new DynamicsFragment_Live();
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
        mRecyclerView.setItemAnimator(null);
        // Placeholder items shown in the list
        for (int i = 0; i < 10; i++) {
            HomepageProductModel model = new HomepageProductModel();
            mList.add(model);
        }
        mAdapter = new MyFollowAdapter_Live(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the tapped item's id to the detail screen under the key sid.
                bundle.putString("sid", mList.get(position).getId());
                Common.openActivity(getActivity(), InformationDetailActivity.class, bundle, 1, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The loading state ends when showResult handles the later page and calls
                // loadMoreComplete.
                page++;
                requestNews();
            }
        }, mRecyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes showResult clear the list, placeholders included, before adding the reply.
        page = 1;
        requestNews();
    }

    private void requestNews() {
        // Builds the request from the page field, so callers must set page first; limit 20 matches
        // the full-page check in showResult.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        map.put("nid", "3");  // the 直播 kind of news
        new HttpsPresenter(this, (RxAppCompatActivity) getActivity()).request(map, "News/lists", false);
    }

    @Override
    public void showResult(String code, String result, String api) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("News/lists")) {
                // Page 1 replaces the rows; later pages end the load-more spinner and append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<HomepageProductModel> list = JSON.parseArray(result, HomepageProductModel.class);
                    // A full page of 20 keeps load-more on; 19 or fewer items, or an empty result,
                    // switch it off.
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
                    mAdapter.removeAllHeaderView();
                    // Footers are cleared before the divider is added, so after any number of
                    // successful loads the list ends with exactly one divider footer.
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (api.equals("News/lists") && page > 1) {
            // A failed later page steps page back, for example from 4 to 3, so the next load-more
            // asks for page 4 again; a failed page 1 changes nothing except stopping the refresh
            // spinner.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
