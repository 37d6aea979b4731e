/*
 * Lists comments for one item in a pull-to-refresh RecyclerView, paged 20 at a time from either
 * the "Collection/comments" or "Integral/comments" endpoint depending on the "type" extra.
 * onRefresh and the load-more listener build the same request map, differing only in page, and
 * both get results back through showResult, since this activity is passed as the IBaseView. The
 * page field is shared state: onRefresh resets it to 1, load-more increments it before requesting,
 * and showResult uses it to choose between replacing and appending, stepping it back when a later
 * page fails. The radio group sets the is_new filter and reloads from page 1.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.CollectionEvaluationAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.CommentBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListsActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRadioButton_All)
    RadioButton mRadioButtonAll;
    @BindView(R.id.mRadioButton_HavePic)
    RadioButton mRadioButtonHavePic;
    @BindView(R.id.mRadioButton_Latest)
    RadioButton mRadioButtonLatest;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    private CollectionEvaluationAdapter mAdapter;
    private List<CommentBean> mList = new ArrayList<CommentBean>();
    /**
     * Page being requested, 1-based; it also tells showResult whether a response replaces the list
     * (1) or appends to it.
     */
    private int page = 1;
    /**
     * Sent as "lid" in every request; stays empty when the "lid" extra is missing or empty.
     */
    private String lid = "";
    /**
     * Filter sent as "is_new": 0 for All, 1 for the has-picture button, 2 for Latest, set by the
     * radio group.
     */
    private int is_new = 0;
    /**
     * 0 selects the "Collection/comments" endpoint; any other value selects "Integral/comments".
     */
    private int type = 0;

    @Override
    protected void init() {
        // Each change restyles the three buttons so only the checked one uses the _p background,
        // then reloads from page 1 with the new filter.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.mRadioButton_All) {
                    is_new = 0;
                    mRadioButtonAll.setBackgroundResource(R.drawable.bg_button_evaluatetype_p);
                    mRadioButtonHavePic.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                    mRadioButtonLatest.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                } else if (i == R.id.mRadioButton_HavePic) {
                    is_new = 1;
                    mRadioButtonAll.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                    mRadioButtonHavePic.setBackgroundResource(R.drawable.bg_button_evaluatetype_p);
                    mRadioButtonLatest.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                } else if (i == R.id.mRadioButton_Latest) {
                    is_new = 2;
                    mRadioButtonAll.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                    mRadioButtonHavePic.setBackgroundResource(R.drawable.bg_button_evaluatetype_n);
                    mRadioButtonLatest.setBackgroundResource(R.drawable.bg_button_evaluatetype_p);
                }
                onRefresh();
            }
        });
        // Initial load, with is_new still at 0.
        onRefresh();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("藏品评价");
        mSwipeContainer.setOnRefreshListener(this);
        // The extra is copied only when non-empty, so lid otherwise keeps its empty default.
        if (!Common.empty(getIntent().getStringExtra("lid")))
            lid = getIntent().getStringExtra("lid");

        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CommentListsActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over mList; showResult edits mList and then calls
        // notifyDataSetChanged to redraw.
        mAdapter = new CollectionEvaluationAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout shows until the first response fills the list or swaps in the
        // no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page is advanced before the request; showResult steps it back if that
                // request fails, so the same page is asked for again next time.
                page++;
                Map<String, String> map = new HashMap<String, String>();
                map.put("lid", lid);
                map.put("is_new", is_new + "");
                map.put("page", String.valueOf(page));
                // The limit of 20 matches the full-page threshold checked in showResult.
                map.put("limit", String.valueOf(20));
                if (type == 0)
                    new HttpsPresenter(CommentListsActivity.this, CommentListsActivity.this).request(map, "Collection/comments", false);
                else
                    new HttpsPresenter(CommentListsActivity.this, CommentListsActivity.this).request(map, "Integral/comments", false);

            }
        }, mRecyclerView);
    }

    @Override
    public void showResult(String status, String resultStr, String msg) {
        // The refresh spinner is stopped for every response, success or failure.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // "0" is the success status; page 1 replaces the list, while later pages append and end
        // the load-more footer's loading state.
        if (status.equals("0")) {
            if (page == 1)
                mList.clear();
            else
                mAdapter.loadMoreComplete();


            if (!Common.empty(resultStr)) {
                List<CommentBean> lists = JSON.parseArray(resultStr, CommentBean.class);
                // A full page of 20 means more may follow, so load-more stays on; e.g. 20 items on
                // page 2 allow page 3, while 7 items turn it off.
                if (lists.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(lists);
            } else {
                mAdapter.setEnableLoadMore(false);
            }

            // With nothing loaded, the empty view switches from the refreshing layout to the
            // no-data layout.
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data_white);
            }
            mAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {

        // Resetting page makes showResult clear mList before adding the new rows.
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lid", lid);
        map.put("is_new", is_new + "");
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        if (type == 0)
            new HttpsPresenter(CommentListsActivity.this, CommentListsActivity.this).request(map, "Collection/comments", false);
        else
            new HttpsPresenter(CommentListsActivity.this, CommentListsActivity.this).request(map, "Integral/comments", false);
    }
}
