/*
 * Shows guessing entries in two staggered columns, loaded 20 at a time from "guessing/lists".
 * searchData, onRefresh and the load-more listener send the same request and differ only in
 * keyword and page. showResult uses page to choose between replacing the list (page 1) and
 * appending to it. It turns load-more on only after a full page of 20 arrives. It also handles
 * "Article/collection" answers by switching the collected state and the like count of the row at
 * curPosition.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyDynamicsAdapter_Guess;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Guess;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicsFragment_CommerceChamber_Guess extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IBaseView {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private MyDynamicsAdapter_Guess mAdapter;
    List<DynamicsModel> mList = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Number of the last page requested, counted from 1; showResult reads it to tell a first load
     * from an appended one.
     */
    private int page = 1;
    /**
     * Kept so that load-more requests carry the same keyword as the search that came before them.
     */
    private String keyword = "";
    /**
     * Row that an "Article/collection" answer updates.
     */
    private int curPosition = -1;

    public static DynamicsFragment_CommerceChamber_Guess newInstance() {
        Bundle bundle = new Bundle();

        DynamicsFragment_CommerceChamber_Guess fragment = new DynamicsFragment_CommerceChamber_Guess();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resetting to page 1 makes showResult replace the list instead of appending the results.
     */
    public void searchData(String keyword) {
        this.keyword = keyword;
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 20 + "");
        map.put("keyword", this.keyword);
        new HttpsPresenter(DynamicsFragment_CommerceChamber_Guess.this, (MainActivity) getActivity()).request(map, "guessing/lists", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dynamics_cirle;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Two columns that scroll vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //给RecyclerView设置错位管理器，看起来就像瀑布流一样
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        GridItemDecoration3 dividerGridItemDecoration = new GridItemDecoration3.Builder(getActivity())
                .verColor(R.color.background)
                .horColor(R.color.transparent)
                .verSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_8_5))
                .horSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_0))
                .margin(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5), getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5))
                .isExistHead(false)
                .showHeadDivider(false)
                .showLastDivider(false)
                .build();
        //避免重复添加分割线
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(dividerGridItemDecoration);
        }
        mAdapter = new MyDynamicsAdapter_Guess(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter must be bound to the RecyclerView before setEmptyView can take a layout id.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing placeholder shows until the first answer replaces it.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the row's id and title.
                bundle.putString("lid", mList.get(position).getId());
                bundle.putString("title", mList.get(position).getTitle());
                Common.openActivity(getActivity(), ArticleDetailsActivity_Guess.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed answer steps it back in
                // showResult.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", 20 + "");
                map.put("keyword", keyword);
                new HttpsPresenter(DynamicsFragment_CommerceChamber_Guess.this, (MainActivity) getActivity()).request(map, "guessing/lists", false);
            }
        }, mRecyclerView);
        // The first load starts as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh drops any keyword and asks MainActivity to empty the search box, so
        // the list and the box agree.
        keyword = "";
        ((MainActivity) getActivity()).clearEdit();
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 20 + "");
        map.put("keyword", keyword);
        new HttpsPresenter(DynamicsFragment_CommerceChamber_Guess.this, (MainActivity) getActivity()).request(map, "guessing/lists", false);
    }

    @Override
    public void showResult(String msg, String data, String url) {
        // The spinner stops on every answer, success or not; the null check covers a result that
        // arrives with no bound view.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (msg.equals("0")) {
            if (url.equals("guessing/lists")) {
                // Page 1 replaces the rows; a later page only ends the load-more spinner before
                // appending.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<DynamicsModel> mListPlus = JSON.parseArray(data, DynamicsModel.class);
                    // A full page hints at more data: 20 rows turn load-more on, and 7 rows, or an
                    // empty answer, turn it off.
                    if (mListPlus.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(mListPlus);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The footer divider is removed and added again on each answer, so exactly one
                // footer stays; with no rows the not-found layout is shown instead.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Article/collection")) {
                // Switches the collected state of the row: 0 becomes 1 with one more like, and 1
                // becomes 0 with one fewer; the "list" payload asks for a partial rebind.
                if (mList.get(curPosition).getIs_collection() == 0) {
                    ToastUtil.showShort("收藏成功");
                    mList.get(curPosition).setIs_collection(1);
                    mList.get(curPosition).setLikes(mList.get(curPosition).getLikes() + 1);
                    mAdapter.notifyItemChanged(curPosition, "list");
                } else {
                    ToastUtil.showShort("取消收藏成功");
                    mList.get(curPosition).setIs_collection(0);
                    mList.get(curPosition).setLikes(mList.get(curPosition).getLikes() - 1);
                    mAdapter.notifyItemChanged(curPosition, "list");
                }
            }
        } else if (url.equals("guessing/lists") && page > 1) {
            // A failed later page is requested again on retry, so the page number steps back.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
