/*
 * Shows one category of articles as a two-column staggered list with pull-to-refresh, paging and a
 * per-item collect toggle. Each list load sends page, limit 20, type, keyword, cate and an empty
 * tid to Article/lists through HttpsPresenter. Replies to both list and collection requests come
 * back through showResult, which tells them apart by the api string. The page, keyword, cate and
 * curPosition fields carry state from the request that sets them to the showResult call that reads
 * them. The host activity must be a MainActivity, since every request and onRefresh cast to it.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyDynamicsAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.listener.MyTagClickListenner;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicsFragment_CommerceChamber_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    /**
     * Assigned by the binding class when the view is bound and set back to null by unbind, which
     * is why showResult checks mSwipeContainer before using it.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyDynamicsAdapter mAdapter;
    /**
     * Backing list handed to the adapter; every load clears or appends to this same instance and
     * then notifies, so it must not be swapped for a new list.
     */
    List<DynamicsModel> mList = new ArrayList<>();
    /**
     * Holds the "status" argument and is sent as the type parameter of each list request.
     */
    private String status_order = "";
    /**
     * Page number of the latest list request; showResult reads it to choose between replacing and
     * appending, so it must be set before the request goes out.
     */
    private int page = 1;
    /**
     * Row of the last collect tap, read by showResult when the Article/collection reply arrives;
     * -1 until the first tap.
     */
    private int curPosition = -1;

    /**
     * Packs status and kind into the arguments bundle so initView can read them back, including
     * after the system recreates the fragment.
     */
    public static DynamicsFragment_CommerceChamber_Item newInstance(String status, String kind) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("kind", kind);
        DynamicsFragment_CommerceChamber_Item fragment = new DynamicsFragment_CommerceChamber_Item();
        fragment.setArguments(args);
        return fragment;
    }

    private String keyword = "";
    private String cate = "";

    /**
     * Starts a fresh search: keyword and cate stay in fields so later load-more pages repeat the
     * same filter, and page is reset to 1 so showResult replaces rather than appends. Unlike
     * refresh and load-more, it uses the request overload without the false flag.
     */
    public void searchData(String keyword, String cate) {
        this.keyword = keyword;
        this.cate = cate;
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "20");
        params.put("type", status_order);
        params.put("keyword", keyword);
        params.put("cate", cate);
        params.put("tid", "");
        new HttpsPresenter(this, (MainActivity) getActivity()).request(params, "Article/lists");
    }

    /**
     * Only stores the category; nothing is fetched until the next refresh, search or load-more,
     * and initView sets cate from the arguments, replacing any value stored before the view is
     * built.
     */
    public void setKind(String cate) {
        this.cate = cate;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dynamics_cirle;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Arguments come from newInstance; a fragment created any other way has no bundle, and
        // getArguments returns null here.
        status_order = getArguments().getString("status");
        cate = getArguments().getString("kind");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to close
        // gaps, so cards keep their column while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls after a collect toggle redraw the
        // card without the default change animation.
        mRecyclerView.setItemAnimator(null);
        GridItemDecoration3 gridItemDecoration = new GridItemDecoration3.Builder(getActivity())
                .verColor(R.color.background)
                .horColor(R.color.transparent)
                .verSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_8_5))
                .horSize(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_0))
                .margin(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5), getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11_5))
                .isExistHead(false)
                .showHeadDivider(false)
                .showLastDivider(false).build();
        // Adds the spacing only once per RecyclerView; a second decoration would double the gaps
        // between cards.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
        mAdapter = new MyDynamicsAdapter(mList, new MyTagClickListenner() {
            @Override
            public void onTagComplete(String tag, int position) {
                // Remembers the row, because the reply is handled later in showResult, and sends
                // the item's current is_collection value (0 or 1) as status.
                curPosition = position;
                Map<String, String> params = new HashMap<>();
                params.put("lid", mList.get(position).getId());
                params.put("status", mList.get(position).getIs_collection() + "");
                new HttpsPresenter(DynamicsFragment_CommerceChamber_Item.this, (MainActivity) getActivity()).request(params, "Article/collection");
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Binds the adapter before setEmptyView, which inflates the layout id against the bound
        // RecyclerView; the refreshing placeholder stays until the first reply arrives.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the article details with the tapped item's id under the key lid.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request; if the reply fails, showResult steps page back so
                // the next scroll retries the same page.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("page", "" + page);
                params.put("limit", "20");
                params.put("type", status_order);
                params.put("keyword", keyword);
                params.put("tid", "");
                params.put("cate", cate);
                new HttpsPresenter(DynamicsFragment_CommerceChamber_Item.this, (MainActivity) getActivity()).request(params, "Article/lists", false);
            }
        }, mRecyclerView);
        // Loads the first page as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops any search: keyword is emptied and the host's search box is
        // cleared, while cate stays as it was.
        keyword = "";
        ((MainActivity) getActivity()).clearEdit();
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "20");
        params.put("type", status_order);
        params.put("keyword", keyword);
        params.put("tid", "");
        params.put("cate", cate);
        new HttpsPresenter(this, (MainActivity) getActivity()).request(params, "Article/lists", false);
    }

    @Override
    public void showResult(String code, String result, String api) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Failed list reply past the first page: for example, page 3 fails, page goes back to 2
        // and loadMoreFail shows the load-more failure state, so the next load-more asks for page
        // 3 again. A failed first page leaves page and list unchanged.
        if (!code.equals("0") && api.equals("Article/lists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
        if (code.equals("0")) {
            if (api.equals("Article/lists")) {
                // Page 1 replaces the list; later pages end the load-more spinner and append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(result)) {
                    List<DynamicsModel> list = JSON.parseArray(result, DynamicsModel.class);
                    // A full page of 20 means more may follow: 20 items keep load-more on, while
                    // 13 items or an empty result turn it off.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // When there are no rows at all, the empty view switches from the refreshing
                // placeholder to the no-data layout.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Article/collection")) {
                // Toggles the tapped item locally after the server accepts: is_collection 0 with
                // likes 5 becomes 1 with 6 and a success toast, while 1 with 6 goes back to 0 with
                // 5. The "list" payload is passed to the adapter's partial bind for that row.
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
        }
    }
}
