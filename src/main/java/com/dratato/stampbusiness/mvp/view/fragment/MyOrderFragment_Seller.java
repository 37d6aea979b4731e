/*
 * Shows one status tab of the seller's orders as a paged list. Pages of 20 come from
 * "Store/orderInfo" through HttpsPresenter. The typeof value is sent with each request, passed to
 * the adapter, and chooses the detail screen a tapped row opens. Pull-to-refresh and the first
 * setup reset page to 1, and scrolling to the end loads the next page. showResult handles only
 * list replies. It replaces or appends rows depending on page, and steps page back when a
 * next-page load fails. A successful load stores "false" under the "refreshingmyorderlist" key,
 * the same key the buyer list checks.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyOrderListAdapter_Seller;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.OrderListModel_Seller;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity_Seller;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Seller_Auction;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Seller_Collection;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家订单列表
 */
public class MyOrderFragment_Seller extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyOrderListAdapter_Seller mAdapter;
    List<OrderListModel_Seller> mList = new ArrayList<>();
    private String status_order = "1";
    private HttpsPresenter mHttpsPresenter;
    private int page = 1;
    private int curPosition = -1;
    /**
     * Defaults to 1. initView also falls back to 1 when the argument is missing; 1 selects the
     * Collection detail screen and any other value selects Auction.
     */
    private int typeof = 1;

    /**
     * Unlike the buyer list, typeof is stored as an int here, and initView reads it with getInt.
     */
    public static MyOrderFragment_Seller newInstance(String status,int type) {
        Bundle args = new Bundle();
        args.putString("status",status);
        args.putInt("typeof",type);
        MyOrderFragment_Seller fragment = new MyOrderFragment_Seller();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host must be MyOrderActivity_Seller, or this cast throws.
        this.mHttpsPresenter = new HttpsPresenter(this, (MyOrderActivity_Seller) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        typeof = getArguments().getInt("typeof", 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives typeof together with the shared list, so rows can be drawn by order
        // type.
        mAdapter = new MyOrderListAdapter_Seller(mList,typeof);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        //进入订单详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is passed as "oid" to whichever detail screen is chosen
                // below.
                bundle.putString("oid",mList.get(position).getId());
                //typeof==1 进入Collection订单详情 否则进入Auction订单详情
                if(typeof == 1){
                    Common.openActivity(getActivity(), OrderDetailActivity_Seller_Collection.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }else{
                    Common.openActivity(getActivity(), OrderDetailActivity_Seller_Auction.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }

            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before sending; a failed reply in showResult steps it back, so the same
                // page is asked for on retry.
                page++;
                Map<String, String> mMap = new HashMap<>();
                mMap.put("status", status_order);
                mMap.put("limit", "20");
                mMap.put("page", page + "");
                // typeof is also a request parameter, so each instance lists only its own order
                // type.
                mMap.put("typeof",typeof + "");
                mHttpsPresenter.request(mMap, "Store/orderInfo", false);
            }
        }, mRecyclerView);
        //确认发货
        mAdapter.setOnConfirmDeliverGoodsClick(new MyOrderListAdapter_Seller.OnConfirmDeliverGoodsClick() {
            @Override
            public void onConfirmDeliverGoodsClick(View view, int position) {
                curPosition = position;
            }
        });
        // Initial load after the adapter and listeners are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next reply replace the list rather than append to it.
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("status", status_order);
        mMap.put("limit", "20");
        mMap.put("page", page + "");
        mMap.put("typeof",typeof + "");
        mHttpsPresenter.request(mMap, "Store/orderInfo", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Stops the spinner for every reply; the null check covers views that are already unbound.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        if(code.equals("0")){
            if (url.equals("Store/orderInfo")) {
                // First page: old rows are cleared. Later pages: the load-more footer is told the
                // load finished.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<OrderListModel_Seller> mList1 = JSON.parseArray(data, OrderListModel_Seller.class);
                    mList.addAll(mList1);
                    // Exactly 20 rows keeps loading more enabled and fewer disables it; with 20
                    // orders in total, the second request comes back empty and disables it.
                    if (mList1.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Shows the no-data layout for an empty list, otherwise removes header views
                // before redrawing.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
                // Clears the shared reload flag after a successful list load.
                SPUtil.putString("refreshingmyorderlist", "false");
            }
        } else if (url.equals("Store/orderInfo") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
