/*
 * Shows a two-column grid of articles for the id passed in at creation. It loads them from
 * Article/lists in pages of twenty, with pull-to-refresh and load-more on scroll. initView reads
 * the id, sets up the grid and adapter, then calls onRefresh to fetch page one. Each request goes
 * through an HttpsPresenter that reports back to showResult, which replaces or extends mList, the
 * list the adapter displays. onRefresh and load-more share page: onRefresh resets it to 1,
 * load-more raises it before sending, and showResult reads it to choose between replacing and
 * appending.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Information;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.UserPersonalCentreActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPersonalCenterFragment_Information extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyFollowAdapter_Information mAdapter;
    /**
     * Page of the latest request. It starts at 1 and rises above 1 only through load-more.
     */
    private int page = 1;
    /**
     * Id taken from the arguments and sent as the tid parameter with every request.
     */
    private String tid = "";

    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter shows the changes
     * once notified.
     */
    List<DynamicsModel> mList = new ArrayList<>();

    /**
     * Puts the id in the arguments bundle, and initView reads it back from there.
     */
    public static UserPersonalCenterFragment_Information newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("tid", id);
        UserPersonalCenterFragment_Information fragment = new UserPersonalCenterFragment_Information();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycollection_information;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // getArguments is null if the fragment was built without newInstance, and this line would
        // then throw.
        tid = getArguments().getString("tid");

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration itemSpace = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_9_5)
                .setColorResource(R.color.dividecolor_recyclerview)
                .setShowLastLine(true)
                .build();
        // The count check keeps a second decoration from being added if initView runs again on the
        // same RecyclerView, which would double the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemSpace);
        }

        mAdapter = new MyFollowAdapter_Information(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown while the first page loads. showResult replaces it with a no-data layout if
        // nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        // Passing mRecyclerView lets the adapter call this when the user scrolls to the end of the
        // list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before sending so the request asks for the next page. showResult lowers
                // it again if that request fails.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page", "" + page);
                params.put("limit", "20");
                params.put("type", "1");
                params.put("keyword", "");
                params.put("tid", tid);
                // The cast needs the host activity to be a UserPersonalCentreActivity; any other
                // host throws ClassCastException.
                new HttpsPresenter(UserPersonalCenterFragment_Information.this, (UserPersonalCentreActivity) getActivity()).request(params, "Article/lists", false);
            }
        }, mRecyclerView);
        // This listener replaces the empty one set above. position indexes mList directly, so the
        // id comes from the tapped item.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes showResult clear the list and replace its contents instead of
        // appending.
        page = 1;

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "20");
        params.put("type", "1");
        params.put("keyword", "");
        params.put("tid", tid);
        new HttpsPresenter(UserPersonalCenterFragment_Information.this, (UserPersonalCentreActivity) getActivity()).request(params, "Article/lists", false);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // The null check covers a result that arrives after the views were unbound.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);

        // Any other code stops the spinner and leaves the list unchanged; a failed later page is
        // rolled back.
        if (code.equals("0")) {
            if (url.equals("Article/lists")) {
                // On page 1 the old items are dropped. On later pages the adapter's loading footer
                // is ended instead.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(msg)) {
                    List<DynamicsModel> t = JSON.parseArray(msg, DynamicsModel.class);
                    // A full page means more may follow: 20 items keeps load-more on, 13 items
                    // turns it off.
                    if (t.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(t);
                } else {
                    // A response with no payload counts as the end of the data.
                    mAdapter.setEnableLoadMore(false);
                }

                // Clearing headers and footers before adding the divider means repeated loads
                // never stack more than one footer.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    View footer = LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null);
                    mAdapter.addFooterView(footer);
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }

                // A full refresh is needed because one result can both clear and refill the list.
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("Article/lists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
