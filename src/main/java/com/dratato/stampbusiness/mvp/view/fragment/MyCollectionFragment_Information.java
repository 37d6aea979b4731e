/*
 * Shows the DynamicsModel items in mList in a two-column grid, with pull-to-refresh, paging and a
 * selection mode for deleting several items at once. initView sets up the grid and its listeners
 * and loads page 1 through onRefresh. Load-more asks for the next page of 20, and showResult
 * merges each reply into mList, which the adapter draws. setMode shows or hides the bottom bar
 * holding the select-all box and the delete button, and passes the same mode to the adapter. A
 * delete click gathers the checked items into mSelectList and sends their ids; when the delete
 * reply succeeds, showResult removes those items from mList.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Information;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyCollectionActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionFragment_Information extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private MyFollowAdapter_Information mAdapter;
    /**
     * List shared with the adapter; each item's check flag is the selection state that select-all
     * and delete both read.
     */
    private List<DynamicsModel> mList = new ArrayList<>();
    /**
     * Items picked by the latest delete, kept until its reply arrives so showResult knows which to
     * drop.
     */
    private List<DynamicsModel> mSelectList = new ArrayList<>();
    /**
     * 1-based page of the last list request; showResult replaces the list on 1 and appends above
     * 1.
     */
    private int page = 1;
    @BindView(R.id.btn_AllCheck)
    CheckBox btnAllCheck;
    @BindView(R.id.btn_Delete)
    TextView btnDelete;
    @BindView(R.id.mLayout_Bottom)
    RelativeLayout mLayoutBottom;
    /**
     * Tracks what btnAllCheck shows; the item listener, the select-all click and list replies keep
     * the two in step.
     */
    private boolean isAllCheck = false;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycollection_information;
    }



    /**
     * Takes no arguments; the requests use the uid from the app config instead.
     */
    public static MyCollectionFragment_Information newInstance() {
        Bundle bundle = new Bundle();
        MyCollectionFragment_Information fragment = new MyCollectionFragment_Information();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {


        mSwipeContainer.setOnRefreshListener(this);

        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration decoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_9_5)
                .setColorResource(R.color.dividecolor_recyclerview)
                .setShowLastLine(true)
                .build();
        // The guard stops a repeated initView on the same RecyclerView from adding a second
        // divider decoration and doubling the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = new MyFollowAdapter_Information(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each item opens the article detail screen with its id under "lid".
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request goes out; a failed reply steps it back in
                // showResult.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("tid", AppConfigManager.getInitedAppConfig().getUid());
                map.put("page", "" + page);
                map.put("limit", "20");
                // A new presenter is built for each request with the activity cast to
                // MyCollectionActivity, so this fragment has to be hosted by that activity.
                new HttpsPresenter(MyCollectionFragment_Information.this, (MyCollectionActivity) getActivity()).request(map, "Article/Center_like", false);
            }
        }, mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // top stays 0 with no children, so refresh stays enabled on an empty list; a first
                // child scrolled partly off screen has a negative top and turns refresh off.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                //只有列表滑到顶部的时候才允许下拉刷新
                mSwipeContainer.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Runs after the adapter toggles an item. A checked item sets select-all only if a scan
        // finds every item checked, while an unchecked item clears select-all at once without a
        // scan.
        mAdapter.setOnCheckedChangeClick(new MyFollowAdapter_Information.OnCheckedChangeClick() {
            @Override
            public void onCheckedChangeClick(int position) {
                if(mList.get(position).isCheck()) {
                    isAllCheck = true;
                    for(DynamicsModel model:mList) {
                        if(!model.isCheck()) {
                            isAllCheck = false;
                            break;
                        }
                    }
                    btnAllCheck.setChecked(isAllCheck);
                }else{
                    isAllCheck = false;
                    btnAllCheck.setChecked(isAllCheck);
                }
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list before it adds the reply.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("tid", AppConfigManager.getInitedAppConfig().getUid());
        map.put("page", "" + page);
        map.put("limit", "20");
        new HttpsPresenter(this, (MyCollectionActivity) getActivity()).request(map, "Article/Center_like", false);
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The spinner is stopped for every reply; the view is null once the bindings are cleared.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("Article/Center_like")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<DynamicsModel> list = JSON.parseArray(data, DynamicsModel.class);
                    // Exactly 20 items leave load-more on because another page may exist, while 19
                    // or fewer turn it off.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                    // Added rows mean the select-all box no longer speaks for the whole list, so
                    // it is cleared.
                    if (!list.isEmpty()) {
                        isAllCheck = false;
                        btnAllCheck.setChecked(isAllCheck);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // All footers are removed before one divider is added, so repeated replies keep a
                // single divider.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }else if (api.equals("insider/delte_collection")) {
                ToastUtil.showShort("删除成功");
                // Removal is skipped entirely if any selected item is no longer found in mList, as
                // judged by DynamicsModel's equality.
                if(mList.containsAll(mSelectList)) {
                    mList.removeAll(mSelectList);
                }
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                    isAllCheck = false;
                    btnAllCheck.setChecked(isAllCheck);
                    mLayoutBottom.setVisibility(View.GONE);
                    mAdapter.setMode(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (api.equals("Article/Center_like") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Mode 0 hides the bottom bar and any other value shows it; either way the adapter gets the
     * mode and redraws.
     */
    public void setMode(int mode) {
        if(mode == 0) {
            mLayoutBottom.setVisibility(View.GONE);
            mAdapter.setMode(mode);
            mAdapter.notifyDataSetChanged();
        }else{
            mLayoutBottom.setVisibility(View.VISIBLE);
            mAdapter.setMode(mode);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_AllCheck, R.id.btn_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AllCheck:
                // The toggle follows isAllCheck rather than the checkbox's own state, and sets
                // every item's flag to match.
                if(isAllCheck) {
                    isAllCheck = false;
                    for(DynamicsModel model:mList) {
                        model.setCheck(false);
                    }
                }else {
                    isAllCheck = true;
                    for(DynamicsModel model:mList) {
                        model.setCheck(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_Delete:
                // Gathers the checked items, then joins their ids with commas and no trailing
                // comma; for example, ids 5, 8 and 12 become "5,8,12".
                int size = mList.size();
                mSelectList.clear();
                StringBuffer sb = new StringBuffer();
                for(int i=0;i<size;i++) {
                    if(mList.get(i).isCheck()) {
                        mSelectList.add(mList.get(i));
                    }
                }
                if(mSelectList.size() > 0) {
                    size = mSelectList.size();
                    for(int i=0;i<size;i++) {
                        if(i == size-1) {
                            sb.append(mSelectList.get(i).getId());
                        }else{
                            sb.append(mSelectList.get(i).getId()+",");
                        }
                    }
                    Map<String, String> nMap = new HashMap<>();
                    nMap.put("cid", sb.toString());
                    nMap.put("typeof", "3");
                    new HttpsPresenter(this, (MyCollectionActivity) getActivity()).request(nMap, "insider/delte_collection");
                }else {
                    ToastUtil.showShort("请选择需要删除的资讯");
                }
                break;
        }
    }
}
