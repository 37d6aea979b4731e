/*
 * Lists the user's own posts ("is_my" set to 1) in a two-column staggered grid, with
 * pull-to-refresh, paged load-more of 20 per page and a per-item collect toggle. Each request goes
 * through a new HttpsPresenter that reports back to this activity's showResult. showResult
 * branches on the endpoint name. page and curPosition link each request to its response: page
 * decides between replacing and appending the list, and curPosition marks which item a collect
 * toggle changed. Tapping an item opens its article details, and the action-bar button opens
 * MainActivity and closes this screen.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyDynamicsAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.listener.MyTagClickListenner;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDynamicsActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private List<DynamicsModel> mList = new ArrayList<>();
    private MyDynamicsAdapter mAdapter;
    /**
     * page starts at 1; curPosition stays -1 until a tag is first clicked.
     */
    private int page = 1, curPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_dynamics;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to close
        // gaps.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration2 mDivider = new GridItemDecoration2.Builder(this)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_8_5)      //垂直间隔
                .setColorResource(R.color.dividecolor_recyclerview)       //间隔颜色
                .setShowLastLine(true)    //最后一行是否显示间隔
                .build();
        // The count check keeps a second divider from being added if init runs again on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(mDivider);
        }
        // The request sends the item's current collection state, and showResult flips the local
        // flag from that same prior value. The position is kept in curPosition because the
        // response does not say which item it was for.
        mAdapter = new MyDynamicsAdapter(mList, new MyTagClickListenner() {
            @Override
            public void onTagComplete(String str, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("lid", mList.get(position).getId());
                map.put("status", "" + mList.get(position).getIs_collection());
                new HttpsPresenter(MyDynamicsActivity.this, MyDynamicsActivity.this).
                        request(map, "Article/collection");
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is bound to the RecyclerView, and the refreshing layout shows as the empty
        // view until the first response replaces or fills the list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes straight into mList, the list the adapter shows.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(MyDynamicsActivity.this, ArticleDetailsActivity_Treasure.class,
                        bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up before the request; on failure showResult steps it back, so a
                // failed page 2 returns to 1 and the retry asks for 2 again.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                map.put("limit", "20");
                map.put("is_my", "1");
                new HttpsPresenter(MyDynamicsActivity.this, MyDynamicsActivity.this).request(map, "Treasure/lists", false);
            }
        }, mRecyclerView);
        // The first load goes through onRefresh, which uses the same page-1 path as
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的动态").setRightText("消息");
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear mList before it adds the new results instead of
        // appending them.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        map.put("is_my", "1");
        new HttpsPresenter(this, this).request(map, "Treasure/lists", false);
    }

    @Override
    public void showResult(String result1, String result2, String whichUrl) {
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);

        // Only "0" changes the list; a failed later page is stepped back for load-more to retry.
        // The refresh spinner has already stopped.
        if (result1.equals("0")) {
            if (whichUrl.equals("Treasure/lists")) {
                // Page 1 replaces the list; any later page appends to it and ends the load-more
                // spinner first.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result2)) {
                    List<DynamicsModel> list = JSON.parseArray(result2, DynamicsModel.class);
                    // A full page means there may be more: 20 items keep load-more on, and 13
                    // items mark the last page and turn it off.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // With no items at all, the refreshing placeholder is swapped for the no-data
                // layout.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (whichUrl.equals("Article/collection")) {
                // The toggle is decided from the stored state of the item at curPosition: 0
                // becomes 1 with the collected message, and 1 becomes 0 with the removed message.
                if (mList.get(curPosition).getIs_collection() == 0) {
                    ToastUtil.showShort("收藏成功");
                    mList.get(curPosition).setIs_collection(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort("取消收藏成功");
                    mList.get(curPosition).setIs_collection(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (whichUrl.equals("Treasure/lists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Opens MainActivity with index 4 and page 1 as extras, then finish takes this screen off the
     * back stack.
     */
    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 4);
        bundle.putInt("page", 1);
        Common.openActivity(this, MainActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
        finish();
    }
}
