/*
 * Shows the user's fans as a paged, pull-to-refresh list and lets each row follow or unfollow.
 * page, mList and curPosition are shared by the refresh, load-more and follow callbacks. Every
 * server answer comes back through showResult, which branches on the API name. A refresh sets page
 * to 1 and replaces the list; a load-more raises page first and lowers it again if the request
 * fails.
 */
package com.dratato.stampbusiness.mvp.view.activity;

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
import com.dratato.stampbusiness.adapter.FansAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.FollowBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's fans from insider/my_fans, 20 per page. Each row can follow the fan back or unfollow
 * through Article/follow.
 */
public class FansActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private FansAdapter mAdapter;
    private List<FollowBean> mList = new ArrayList<>();
    /**
     * 1-based number of the page last asked for. After a failed load-more it is rolled back, so it
     * matches the last page that actually loaded.
     */
    private int page = 1;
    /**
     * Row whose follow button was tapped last; showResult flips its is_gz.
     */
    private int curPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        // The first load goes through the pull-to-refresh path, so it starts from page 1 and the
        // answer clears the list.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("粉丝");
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FansAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown while the first page is loading. showResult replaces it with
        // not_has_data when the list ends up empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pages 1 and 2 loaded, this asks for page 3 with limit 20.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(FansActivity.this, FansActivity.this).request(map, "insider/my_fans", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The fan's id is passed as tid and the nickname under title.
                bundle.putString("tid", mList.get(position).getId());
                bundle.putString("title", mList.get(position).getNicname());
                Common.openActivity(FansActivity.this, UserPersonalCentreActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnFocusClick(new FansAdapter.OnFocusClick() {
            @Override
            public void onFocusClick(View view, int position) {
                // showResult reads the tapped row from this field rather than from the server
                // answer, so the index has to be stored before the request.
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("tid", mList.get(position).getId());
                // 关注状态(0=未关注，1=已关注)
                map.put("status", mList.get(position).getIs_gz() + "");
                // The current is_gz is sent as it is, and the row is left unchanged until a code-0
                // answer arrives.
                new HttpsPresenter(FansActivity.this, FansActivity.this).request(map, "Article/follow");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that the answer takes the page == 1 branch and clears the
        // old rows.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, this).request(map, "insider/my_fans", false);
    }

    @Override
    public void showResult(String backCode, String str, String API) {
        // The null check covers an answer that arrives after the bound views have been cleared.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // On any non-zero code nothing else changes. Only a failed load-more of page 2 or later is
        // undone: for example, page 3 fails, page goes back to 2, and the adapter shows its
        // load-failed footer.
        if (!backCode.equals("0")) {
            if (API.equals("insider/my_fans") && page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
            return;
        }
        if (API.equals("insider/my_fans")) {
            if (page == 1) {
                // Page 1 replaces the whole list; later pages end the adapter's loading state and
                // append.
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(str)) {
                List<FollowBean> list = JSON.parseArray(str, FollowBean.class);
                // A full page of 20 means more may follow. For example, 20 rows keep load-more on,
                // while 13 rows turn it off.
                mAdapter.setEnableLoadMore(list.size() >= 20);
                mList.addAll(list);
            } else {
                // An empty answer means there are no further pages.
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (API.equals("Article/follow")) {
            // The state flips only after the server confirms, as on UserPersonalCentreActivity.
            if (curPosition != -1 && curPosition < mList.size()) {
                FollowBean bean = mList.get(curPosition);
                // An is_gz of 0 means the request has just followed, so the toast and the new
                // value say followed; any other value means it unfollowed and resets to 0.
                if (bean.getIs_gz() == 0) {
                    ToastUtil.showShort("关注成功");
                    bean.setIs_gz(1);
                } else {
                    ToastUtil.showShort("取消关注成功");
                    bean.setIs_gz(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
