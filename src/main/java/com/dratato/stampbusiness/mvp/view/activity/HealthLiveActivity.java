/*
 * Shows a paged hospital list from the "Hospital/lists" endpoint, 20 rows per request, with
 * pull-to-refresh and load-more, and opens a hospital's detail screen on tap. onRefresh sets page
 * to 1 and requests the first page, and the adapter's load-more listener raises page and requests
 * the next one. Both responses arrive in showResult, which clears mList on page 1 or appends to it
 * otherwise, decides whether more pages may exist, and on a failed later page steps page back so
 * it can be retried. mList is the list the adapter renders and the one the click handler indexes.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.HealthLiveAdapter;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.mvp.model.HospitalListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康直播
 */
public class HealthLiveActivity extends BaseActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initBundleData over mList and used by showResult to toggle load-more, footers and
     * the empty view.
     */
    private HealthLiveAdapter mAdapter;
    /**
     * The adapter renders this exact instance, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<HospitalListModel> mList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; showResult reads it to tell a refresh (1) from a
     * load-more (above 1).
     */
    private int page=1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_healthlive;
    }

    @Override
    protected void init() {
        // Makes the bars transparent with light status-bar text, hides the navigation bar and sets
        // actionbar as the title bar.
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(false)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // Loads the first page as soon as the screen starts.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        // Pulling down calls onRefresh, which restarts from page 1.
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new HealthLiveAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets it show empty views given by layout id, as
        // the next call does.
        mAdapter.bindToRecyclerView(mRecyclerView);//设置RecycleView
        //加载更多
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // Fires when the user scrolls to the end while load-more is enabled; showResult turns it
        // off once a short page arrives.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request is sent; if the request fails, showResult lowers it
                // again.
                page++;
                Map<String, String> map= new HashMap<>();
                map.put("lid", "");
                map.put("page",String.valueOf(page));
                map.put("limit",String.valueOf(20));
                new HttpsPresenter(HealthLiveActivity.this,HealthLiveActivity.this).request(map,"Hospital/lists",false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped hospital's id as "lid", which HospitalDetailActivity reads to
                // load that hospital.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(HealthLiveActivity.this, HospitalDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);

            }
        });
    }
    @Override
    public void showResult(String resultCode, String msg, String url) {
        ImmersionBar.with(this)
                .titleBar(actionbar, false)
                .statusBarDarkFont(false)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        //刷新完成
        if (mSwipeContainer != null) {
            // Stops the pull-to-refresh spinner for every response, success or failure.
            mSwipeContainer.setRefreshing(false);
        }
        if (resultCode.equals("0")) {
            if (url.equals("Hospital/lists")) {
                // Page 1 is a refresh, so old rows are dropped before new ones are added; later
                // pages end the load-more spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(msg)) {
                    List<HospitalListModel> mList2 = JSON.parseArray(msg, HospitalListModel.class);
                    // A page shorter than the limit of 20 is the last one, e.g. 13 rows disable
                    // load-more while exactly 20 keep it on.
                    if (mList2.size() < 20) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                    }
                    mList.addAll(mList2);
                } else {
                    // An empty body means no more rows, so load-more is turned off.
                    mAdapter.setEnableLoadMore(false);
                }
                // Footers are removed before one is added so repeated responses leave a single
                // 24dp divider; an empty list shows the no-data layout in place of the refreshing
                // placeholder.
                if(mList.size()>0){
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp24, null));
                }else{
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                // mList was changed in place, so the whole adapter is redrawn.
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("Hospital/lists") && page > 1) {
            // A failed later page rolls back, e.g. page 3 failing sets page to 2 so the next
            // load-more asks for 3 again; a failed page 1 only stops the spinner.
            page--;
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the old rows when this response arrives.
        page=1;
        Map<String, String> map= new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(20));
        map.put("lid", "");
        new HttpsPresenter(this,this).request(map,"Hospital/lists",false);
    }

    /**
     * The back icon closes the screen and set_text opens RegisterRecordActivity with no extras.
     */
    @OnClick({R.id.back_inco, R.id.set_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.set_text:
                Common.openActivity(HealthLiveActivity.this, RegisterRecordActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
