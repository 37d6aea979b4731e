/*
 * Shows a two-column staggered grid of products that is loaded in pages of 20 and refreshed by a
 * pull-down. initBundleData fills pid, keyword, type and is_ifi from the intent. onRefresh and the
 * load-more listener read those fields to build the same request map, and type picks the endpoint.
 * HttpsPresenter hands each answer back to showResult. showResult replaces the list for page 1,
 * appends for later pages, and steps page back when a load-more fails. init wires the adapter, the
 * click handler and load-more, then calls onRefresh to fetch the first page.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.FootPrintAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */

public class ProductListActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private FootPrintAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so showResult clears or appends to it and
     * then calls notifyDataSetChanged to redraw.
     */
    private List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * One-based page number: onRefresh sets it to 1, load-more raises it before sending, and
     * showResult lowers it again when a load-more fails.
     */
    private int page = 1;
    private int curPosition = -1;
    private String pid = "";
    private String title = "";
    private String keyword = "";
    /**
     * 0 sends requests to "Collection/lists" and any other value to "Integral/index". It is also
     * given to the adapter and passed to the detail screen.
     */
    private int type = 0;
    /**
     * Sent as the "is_ifi" string parameter on every request, for example "1" when the intent has
     * no extra.
     */
    private int is_ifi = 1;


    protected void init() {

        mSwipeContainer.setOnRefreshListener(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);//不处理间隙
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        final GridItemDecoration gridItemDecoration =
                new GridItemDecoration.Builder(this).setColorResource(R.color.background).setHorizontalSpan(
                        R.dimen.dp_0).setVerticalSpan(R.dimen.dp_8_5).setShowLastLine(true).build();
        // Adds the spacing decoration only if none exists, so running init again on the same
        // RecyclerView does not stack a second gap.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
        mAdapter = new FootPrintAdapter(mList, type);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing placeholder shows until the first answer arrives; showResult swaps it for
        // the no-data layout when the list stays empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putInt("statue", 0);
                b.putInt("type", type);
                // The position indexes mList directly, since showResult only adds a footer and
                // never adds a header.
                b.putString("lid", mList.get(position).getId());
                Common.openActivity(ProductListActivity.this,
                        CommodityDetailsActivity.class, b, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is raised before sending so that showResult sees page > 1 and appends. For
                // example, if the request for page 3 fails, page drops back to 2 and the next
                // scroll asks for 3 again.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                // ifi_id is sent only for a non-empty pid, while keyword is always sent, even as
                // "".
                if (!Common.empty(pid)) {
                    map.put("ifi_id", pid);
                }

                map.put("is_ifi", is_ifi + "");
                map.put("keyword", keyword);
                if(type ==0) {
                    new HttpsPresenter(ProductListActivity.this, ProductListActivity.this).request(map, "Collection/lists", false);
                }else{
                    new HttpsPresenter(ProductListActivity.this, ProductListActivity.this).request(map, "Integral/index", false);
                }
            }
        }, mRecyclerView);
        onRefresh();
    }

    protected int getContentViewId() {
        return R.layout.activity_my_dynamics;
    }


    // 初始化数据
    protected void initBundleData() {
        // Each string extra replaces its default only when it is non-empty; without a title, a
        // fixed default title is shown.
        if (!Common.empty(getIntent().getStringExtra("pid"))) {
            pid = getIntent().getStringExtra("pid");
        }
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
            mActionBar.setTitle(title);
        } else {
            mActionBar.setTitle("藏品列表");
        }
        if (!Common.empty(getIntent().getStringExtra("keyword"))) {
            keyword = getIntent().getStringExtra("keyword");
        }
        // A missing extra gives type 0, the collection endpoint, and is_ifi 1.
        type = getIntent().getIntExtra("type", 0);
        is_ifi = getIntent().getIntExtra("is_ifi", 1);
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showResult clear the list instead of appending to it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        if (!Common.empty(pid)) {
            map.put("ifi_id", pid);
        }
        map.put("is_ifi", is_ifi + "");
        map.put("keyword", keyword);
        if(type ==0) {
            new HttpsPresenter(ProductListActivity.this, ProductListActivity.this).request(map, "Collection/lists", false);
        }else{
            new HttpsPresenter(ProductListActivity.this, ProductListActivity.this).request(map, "Integral/index", false);
        }
    }


    /**
     * Only flag "0" updates the list; any other flag stops the spinner and fails a pending load-more. A null flag throws
     * here.
     */
    public void showResult(String flag, String data, String message) {
        if (null != mSwipeContainer) {
            mSwipeContainer.setRefreshing(false);
        }
        if (flag.equals("0")) {
            // Page 1 replaces the whole list, while later pages only mark the pending load-more as
            // done before appending.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<HomepageProductModel> mList1 = JSON.parseArray(data, HomepageProductModel.class);
                // A full page of 20 suggests more rows may follow; a short page, for example 7
                // rows, turns load-more off. An empty or blank data string also turns it off.
                if (mList1.size() >= 20) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mList.addAll(mList1);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // Removing the footers before adding one keeps a single divider footer, however many
            // pages have loaded.
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                View v1 = LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null);
                mAdapter.addFooterView(v1);
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }


}
