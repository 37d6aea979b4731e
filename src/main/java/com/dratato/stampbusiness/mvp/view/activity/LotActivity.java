/*
 * Shows a paged, pull-to-refresh list of auction offers for the id passed in the "pid" intent
 * extra, fetched from the "Auction/offer" endpoint 20 rows at a time. onRefresh resets page to 1
 * and requests the first page, and the adapter's load-more listener raises page and requests the
 * next one. Both answers arrive in showResult, which reads the current page to decide whether to
 * replace or append rows in mList, the list the adapter displays. Load-more stays on only while
 * full pages of 20 keep arriving, and a failed later page rolls page back so a retry asks for the
 * same page.
 */
package com.dratato.stampbusiness.mvp.view.activity;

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
import com.dratato.stampbusiness.adapter.LotAdapter_All;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.mvp.model.LotModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部竞买
 */
public class LotActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Built over mList itself, so rows change by editing mList and then calling
     * notifyDataSetChanged.
     */
    private LotAdapter_All mAdapter;
    private List<LotBean> mList = new ArrayList<>();
    /**
     * Number of the most recently requested page, starting at 1; showResult reads it to tell a
     * refresh answer (1) from a load-more answer (above 1).
     */
    private int page = 1;
    /**
     * Sent unchanged as the "pid" parameter of every request; stays null when the extra is absent.
     */
    private String pid;

    @Override
    protected void init() {
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("查看全部");

        if (!Common.empty(pid = getIntent().getStringExtra("pid"))) {
            pid = getIntent().getStringExtra("pid");
        }

        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new LotAdapter_All(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view set next shows the refreshing layout until the first answer replaces it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request is sent; showResult lowers it again if this request
                // fails.
                page++;

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("pid", pid);
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(LotActivity.this, LotActivity.this).request(map, "Auction/offer", false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lot;
    }

    @Override
    public void showResult(String result, String msg, String tag) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // A result of "0" counts as success; any other value takes the failure branch below.
        if (result.equals("0")) {
            if (tag.equals("Auction/offer")) {
                // Page 1 is an answer to onRefresh, so old rows are dropped; a later page only
                // finishes the load-more spinner and keeps existing rows.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    LotModel model = JSON.parseObject(msg, LotModel.class);
                    if (!Common.empty(model.getLists()) && model.getLists().size() > 0) {
                        // A full page suggests more rows may exist: 20 rows keeps load-more on, 7
                        // rows turns it off.
                        if (model.getLists().size() >= 20) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mList.addAll(model.getLists());
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Footers are removed before one is added, so repeated answers never stack several
                // divider footers.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("Auction/offer")) {
            // On a failed later page the counter steps back, e.g. page 3 fails, page returns to 2,
            // and the next scroll asks for 3 again.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reset so showResult clears the list when this answer arrives.
        page = 1;

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pid", pid);
        map.put("limit", String.valueOf(20));
        // Uses the same tag as load-more, so both answers go through the same branch of
        // showResult.
        new HttpsPresenter(this, this).request(map, "Auction/offer", false);
    }
}
