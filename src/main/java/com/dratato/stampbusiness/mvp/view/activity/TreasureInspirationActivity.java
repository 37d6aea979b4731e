/*
 * Lists everyone's treasure-hunt questions in pages of 20 with pull-to-refresh and load-more, and
 * keeps the list in step with the screens it opens. Each fetch goes through getDatas with the
 * shared page counter, and showResult either replaces the list (page 1) or appends to it. That
 * page counter and curPosition are the state shared between the callbacks. Results from the detail
 * screen (code 1) and the publish screen (code 2) come back through onActivityResult, which either
 * drops the opened row or reloads from page 1.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.TreasureInspirationAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 寻宝引路: everyone's questions from Treasure/lists (is_my "0"), 20 per page. A row opens its
 * detail; the bottom bar opens the user's own posts and the publish screen.
 */
public class TreasureInspirationActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_MyTreasure)
    TextView btnMyTreasure;
    @BindView(R.id.btn_Publish)
    TextView btnPublish;

    /**
     * Built over mList itself, so the callbacks change mList and then notify the adapter instead
     * of handing it new lists.
     */
    private TreasureInspirationAdapter mAdapter;
    private List<TreasureInspirationModel> mList = new ArrayList<>();
    /**
     * The page last requested; load-more raises it before the request and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Index in mList of the last opened row, -1 until a row is tapped.
     */
    private int curPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_treasure_inspiration;
    }

    @Override
    protected void init() {
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("寻宝引路");
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TreasureInspirationAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView is what lets it show the empty view and footer
        // set just below and in showList.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that onActivityResult knows which row to remove if the detail screen
                // reports a deletion.
                curPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("lid", mList.get(position).getId());
                // The 1 passed here is the request code that onActivityResult checks for a
                // deletion.
                Common.openActivity(TreasureInspirationActivity.this, ArticleDetailsActivity_Treasure.class, bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDatas();
            }
        }, mRecyclerView);
    }

    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 20 + "");
        map.put("is_my", "0");
        new HttpsPresenter(this, this).request(map, "Treasure/lists", false);
    }

    @Override
    public void onRefresh() {
        // The old rows stay on screen until the reply arrives, because mList is cleared in
        // showResult and not here.
        page = 1;
        getDatas();
    }

    @Override
    public void showResult(String code, String data, String url) {
        // The spinner is stopped on every reply, success or failure, so a failed refresh does not
        // leave it spinning.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0") && url.equals("Treasure/lists")) {
            if (page == 1) {
                // Page 1 replaces the list, and any later page is appended after loadMoreComplete
                // ends the footer's loading state.
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<TreasureInspirationModel> tempList = JSON.parseArray(data, TreasureInspirationModel.class);
                // A full page of 20 suggests more may follow, while a short one ends paging; e.g.
                // 20 then 7 leaves 27 rows and load-more off.
                mAdapter.setEnableLoadMore(tempList.size() >= 20);
                mList.addAll(tempList);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            showList();
        } else if (url.equals("Treasure/lists") && page > 1) {
            // Undoes the increment from onLoadMoreRequested so a retry asks for the same page
            // again, e.g. failed page 3 is retried as 3. A failed page-1 load changes nothing.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    private void showList() {
        if (mList.size() > 0) {
            // The old footer is removed first so that repeated calls still leave exactly one
            // divider under the list.
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp14_5, null));
        } else {
            // Swaps the refreshing placeholder set at start for the no-data layout once a load
            // returns nothing.
            mAdapter.setEmptyView(R.layout.not_has_data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_MyTreasure, R.id.btn_Publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_MyTreasure: //我的寻宝
                Common.openActivity(this, MyTreasureInspirationActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_Publish: //去寻宝
                Common.openActivity(this, PublishTreasureInspirationActivity.class, null, 2, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The opened post was deleted on its detail screen.
            if (curPosition != -1 && curPosition < mList.size()) {
                // The bounds check covers a list that was reloaded shorter while the detail screen
                // was open.
                mList.remove(curPosition);
            }
            showList();
        } else if (requestCode == 2) {
            // Back from publishing: a new post shows at the top after a reload.
            onRefresh();
        }
    }
}
