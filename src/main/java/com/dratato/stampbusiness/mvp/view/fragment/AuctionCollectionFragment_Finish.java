/*
 * Shows a paged list of the user's auction records for one status, refreshed by swipe or on resume
 * and extended by load-more, with item taps opening detail screens. The status arrives through
 * newInstance arguments and is sent as "typeof" in every list request. All requests go through a
 * new HttpsPresenter and return in showResult, which tells them apart by apiName. The page,
 * curPosition and mList fields are shared between the request handlers and showResult, so a
 * response is read against whatever page or row was set when it was sent.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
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
import com.dratato.stampbusiness.adapter.AuctionCollectionAdapter_Finish;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.AuctionProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.AuctionCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Auction;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionCollectionFragment_Finish extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Backing list owned by the adapter; showResult and deleteTreasure change it in place and then
     * call notifyDataSetChanged.
     */
    private List<AuctionProductModel> mList = new ArrayList<>();
    private AuctionCollectionAdapter_Finish mAdapter;

    /**
     * One-based page number; load-more raises it before sending, and a failed load-more lowers it
     * again.
     */
    private int page = 1;

    /**
     * Row last acted on by the confirm or remind buttons, or -1 when none has been; showResult and
     * deleteTreasure read it later.
     */
    private int curPosition = -1;

    /**
     * A value of "0" makes taps open the auction detail screen; any other value opens the order
     * detail screen.
     */
    private String status = "0";

    /**
     * The fragment must be created here, because initView reads "status" from getArguments and
     * would get null arguments otherwise.
     */
    public static AuctionCollectionFragment_Finish newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        AuctionCollectionFragment_Finish fragment = new AuctionCollectionFragment_Finish();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);

        status = getArguments().getString("status");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AuctionCollectionAdapter_Finish(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setType(status);
        // Binding to the RecyclerView is needed for the adapter's empty view and load-more
        // callbacks to have a view to work on.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder empty view shown until the first response replaces it, either with rows or
        // with the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so showResult appends rather than clears;
                // on failure showResult steps it back, so the next attempt asks for the same page.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("limit", "20");
                map.put("typeof", status);
                // The host activity must be an AuctionCollectionActivity or this cast throws.
                HttpsPresenter mHttpsPresenter = new HttpsPresenter(AuctionCollectionFragment_Finish.this, (AuctionCollectionActivity) getActivity());
                mHttpsPresenter.request(map, "Auction/my_Auction", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                if (status.equals("0")) {
                    bundle.putString("pid", mList.get(i).getCate_product_id());
                    bundle.putString("statue", "0");
                    Common.openActivity(getActivity(), AuctionDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    bundle.putString("oid", mList.get(i).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity_Auction.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }
        });
        mAdapter.setOnConfirmOrderClick(new AuctionCollectionAdapter_Finish.OnConfirmOrderClick() {
            @Override
            public void onConfirmOrderClick(View view, int position) {
                // The row is remembered so the response handler and deleteTreasure can find it.
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                HttpsPresenter mHttpsPresenter = new HttpsPresenter(AuctionCollectionFragment_Finish.this, (AuctionCollectionActivity) getActivity());
                mHttpsPresenter.request(map, "Auction/receiving");
            }
        });
        mAdapter.setOnRemindDeliveryGoodsClick(new AuctionCollectionAdapter_Finish.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                HttpsPresenter mHttpsPresenter = new HttpsPresenter(AuctionCollectionFragment_Finish.this, (AuctionCollectionActivity) getActivity());
                mHttpsPresenter.request(map, "Auction/order_remind");
            }
        });

        // Loads the first page as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list instead of appending the new rows.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        map.put("typeof", status);
        HttpsPresenter mHttpsPresenter = new HttpsPresenter(AuctionCollectionFragment_Finish.this, (AuctionCollectionActivity) getActivity());
        mHttpsPresenter.request(map, "Auction/my_Auction", false);
    }

    @Override
    public void showResult(String code, String resultObject, String apiName) {
        // The view fields are nulled on unbind, so a response that arrives after the view is gone
        // must not touch them.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        if (code.equals("0")) {
            if (apiName.equals("Auction/my_Auction")) {
                SPUtil.putString("refreshingmyorderlist_auction", "false");

                // Page 1 replaces the list; later pages end the load-more spinner and append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(resultObject)) {
                    List<AuctionProductModel> temp_list = JSON.parseArray(resultObject, AuctionProductModel.class);
                    // A full page suggests more rows may follow: 20 rows keeps load-more on, while
                    // 7 rows turns it off.
                    if (temp_list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }

                    mList.addAll(temp_list);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() > 0) {
                    // Clearing headers and footers first keeps exactly one divider footer after
                    // repeated loads.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (apiName.equals("Auction/order_remind")) {
                ToastUtil.showShort("提醒发货成功");
                // Updated locally instead of reloading, so the row keeps its place in the list.
                mList.get(curPosition).setIs_remind(1);
                mAdapter.notifyDataSetChanged();
            } else if (apiName.equals("Auction/receiving")) {
                ToastUtil.showShort("确认收货成功");
                // Confirming receipt reloads from page 1 so the list reflects the new server
                // state.
                onRefresh();
            }
        } else if (apiName.equals("Auction/my_Auction") && page > 1) {
            // Only a failed load-more is rolled back; a failed page-1 load leaves the current list
            // as it is.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 移除当前选中的条目并刷新列表
     */
    public void deleteTreasure() {
        // Skips the removal when no row has been chosen (-1) or the index is past the end, but
        // still redraws the footer or empty view.
        if (curPosition < mList.size() && curPosition != -1) {
            mList.remove(curPosition);
        }

        if (mList.size() > 0) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
        } else {
            mAdapter.setEmptyView(R.layout.not_has_data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the stored flag reads "true"; a successful list load sets it back to
        // "false".
        if (SPUtil.getString("refreshingmyorderlist_auction", "false").equals("true")) {
            onRefresh();
        }
    }
}
