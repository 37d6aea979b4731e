/*
 * Shows one status tab of the buyer's orders as a paged list. Pages of 20 come from
 * "Collection/orderLists" through HttpsPresenter. Pull-to-refresh, an adapter countdown and
 * onResume reload page 1, and scrolling to the end asks for the next page. Row buttons send
 * remind, confirm-receipt and pay-tail requests. Every reply arrives in showResult, which branches
 * on the url. The page field is shared state: showResult uses it to choose between replacing and
 * appending rows, and rolls it back when a next-page load fails.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyOrderListAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.OrderListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单列表
 */
public class MyOrderFragment_Normal_Item extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyOrderListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here and then calling
     * notifyDataSetChanged is what changes the screen.
     */
    List<OrderListModel> mList = new ArrayList<>();
    /**
     * Sent as the "status" filter on every list request; initView overwrites this default with the
     * "status" argument.
     */
    private String status_order = "1";
    private HttpsPresenter mHttpsPresenter;
    /**
     * One-based number of the last page requested; page 1 means the next list reply replaces the
     * rows instead of appending them.
     */
    private int page = 1;
    /**
     * Holds the index of the row whose action was last tapped; -1 until one is. Responses to
     * remind and orderReceipt find their row by curOid instead.
     */
    private int curPosition = -1;
    /**
     * Id of the order whose remind or confirm request is in flight; showResult finds its row by it.
     */
    private String curOid;

    /**
     * Builds the fragment with its arguments; only "status" is read back in this class, by
     * initView.
     */
    public static MyOrderFragment_Normal_Item newInstance(String status,String type) {
        Bundle args = new Bundle();
        args.putString("status",status);
        args.putString("typeof",type);
        MyOrderFragment_Normal_Item fragment = new MyOrderFragment_Normal_Item();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host activity is cast to MyOrderActivity, so this fragment must be shown inside that
        // activity or the cast throws.
        this.mHttpsPresenter = new HttpsPresenter(this, (MyOrderActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        status_order = getArguments().getString("status");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so binding has to
        // come before the next line.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The "refreshing" placeholder stays until the first list reply; an empty reply then swaps
        // it for the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        //块点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //status为0时不进入订单详情
                if(mList.get(position).getStatus() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("oid",mList.get(position).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request is sent. If the reply fails, showResult
                // steps it back; for example, 2 becomes 3 and returns to 2, so a retry asks for
                // page 3 again.
                page++;
                Map<String, String> mMap = new HashMap<>();
                mMap.put("status", status_order);
                mMap.put("limit", "20");
                mMap.put("page", page + "");
                mHttpsPresenter.request(mMap, "Collection/orderLists", false);
            }
        }, mRecyclerView);
        //取消订单
        mAdapter.setOnCancelOrderClick(new MyOrderListAdapter.OnCancelOrderClick() {
            @Override
            public void onCancelOrderClick(View view, int position) {
                curPosition = position;
            }
        });
        //提醒发货
        mAdapter.setOnRemindDeliveryGoodsClick(new MyOrderListAdapter.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                // Record the id before the request so that showResult can find the row even after
                // the list has been reloaded.
                curOid = mList.get(position).getId();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Collection/remind");
            }
        });
        //确认收货
        mAdapter.setOnConfirmOrderClick(new MyOrderListAdapter.OnConfirmOrderClick() {
            @Override
            public void onConfirmOrderClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                curOid = mList.get(position).getId();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Collection/orderReceipt");
            }
        });
        //支付尾款
        mAdapter.setOnPayTailClick(new MyOrderListAdapter.OnPayTailClick() {
            @Override
            public void onPayTailClick(View view, int position) {
                // No curOid is set here; the pay-tail reply carries everything PaymentActivity
                // needs, so the row is not looked up again.
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Collection/pay_tail");
            }
        });
        //时间到 - 刷新
        mAdapter.setOnTimeFinishClick(new MyOrderListAdapter.OnTimeFinishClick() {
            @Override
            public void onTimeFinishClick() {
                // When a row's countdown ends, the whole list reloads from page 1 so that statuses
                // match the server.
                onRefresh();
            }
        });
        // First load of the list, once the listeners and adapter are in place.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult clear the list instead of appending, and it drops any
        // pages loaded so far.
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("status", status_order);
        mMap.put("limit", "20");
        mMap.put("page", page + "");
        mHttpsPresenter.request(mMap, "Collection/orderLists", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any reply, including failures and button actions, stops the pull-to-refresh spinner. The
        // null check covers a reply that arrives after the views were unbound.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // Only the code "0" counts as success; every other code reaches the else branch at the
        // end.
        if(code.equals("0")){
            if (url.equals("Collection/orderLists")) {
                // A first-page reply replaces the rows; a later page ends the adapter's load-more
                // footer state instead.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<OrderListModel> mList1 = JSON.parseArray(data, OrderListModel.class);
                    mList.addAll(mList1);
                    // A full page suggests more rows may exist. With 20 rows, loading more stays
                    // on; with 7 rows, it turns off. With exactly 40 orders, the third request
                    // returns no data, and that turns it off.
                    if (mList1.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // An empty list switches to the no-data view; a non-empty list drops any header
                // views.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
                // Clears the flag that onResume checks, so returning to this screen does not
                // reload again.
                SPUtil.putString("refreshingmyorderlist", "false");
            } else if (url.equals("Collection/remind")) {
                ToastUtil.showShort("提醒发货成功");
                // A negative index means the order is no longer in the current rows, for example
                // after a reload, so nothing is marked.
                int remindIndex = MyOrderFragment.indexOfOrder(mList, curOid);
                if (remindIndex >= 0) {
                    // Marks the row as reminded; the notify below redraws it.
                    mList.get(remindIndex).setIs_remind(1);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Collection/orderReceipt")) {
                ToastUtil.showShort("确认收货成功");
                int receiptIndex = MyOrderFragment.indexOfOrder(mList, curOid);
                if (receiptIndex >= 0) {
                    // A confirmed order leaves this status list, which may leave it empty; the
                    // check below handles that case.
                    mList.remove(receiptIndex);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Collection/pay_tail")) {
                // With empty data, nothing opens.
                if(!(Common.empty(data))){
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = JSON.parseObject(data);
                    // Each key is optional; a missing key is simply left out of the bundle that
                    // PaymentActivity receives.
                    if (jsonObject.containsKey("number")) {
                        bundle.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("price")) {
                        bundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        bundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    // Tags the payment as a tail payment from this order list.
                    bundle.putString("payType", "myorder_tail");
                    Common.openActivity(getActivity(), PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        } else if (url.equals("Collection/orderLists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when some other screen has stored "true" under this key; a
        // missing key defaults to "false", so no reload happens.
        if (SPUtil.getString("refreshingmyorderlist", "false").equals("true"))
            onRefresh();
    }
}
