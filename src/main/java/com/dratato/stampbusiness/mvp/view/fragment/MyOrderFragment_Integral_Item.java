/*
 * Shows one status tab of points-mall orders as a paged, pull-to-refresh list and runs row actions
 * on it. initView wires the adapter callbacks and starts the first load. onRefresh and the
 * load-more callback both send "Integral/orderLists" through the presenter, and every reply comes
 * back to showResult, which branches on the api string. page, mList and curOid link the requests
 * to their replies: page decides whether a list reply replaces or extends mList, and curOid tells
 * a remind or receipt reply which order it concerns. onResume repeats the load while a
 * shared-preference flag reads "true".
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
import com.dratato.stampbusiness.adapter.MyOrderListAdapter_Integral;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.OrderListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Integral;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment_Integral_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list handed to the adapter in initView; it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    List<OrderListModel> mList = new ArrayList<>();
    private MyOrderListAdapter_Integral mAdapter;
    private HttpsPresenter mHttpsPresenter;
    /**
     * Status sent with every list request; initView replaces it with the "status" argument from
     * newInstance.
     */
    private String status_order = "1";
    /**
     * 1-based page of the last list request; 1 makes the reply replace the list, higher values
     * append to it.
     */
    private int page = 1;
    /**
     * Row of the last remind, confirm or pay action; -1 until one is clicked. The remind and
     * confirm results find their row by curOid instead.
     */
    private int curPosition = -1;
    /**
     * Id of the order whose remind or confirm request is in flight; showResult finds its row by it.
     */
    private String curOid;

    /**
     * initView reads the "status" argument back, so build the fragment through this factory.
     */
    public static MyOrderFragment_Integral_Item newInstance(String status, String typeof) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("typeof", typeof);
        MyOrderFragment_Integral_Item fragmentTemp = new MyOrderFragment_Integral_Item();
        fragmentTemp.setArguments(bundle);
        return fragmentTemp;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host activity must be a MyOrderActivity; the cast fails for any other host.
        mHttpsPresenter = new HttpsPresenter(this, (MyOrderActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyOrderListAdapter_Integral(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout stays until the first list reply swaps in either rows or the
        // not_has_data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows with status 0 don't open the detail screen; every other status passes the
                // order id as "oid".
                if (mList.get(position).getStatus() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", mList.get(position).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity_Integral.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request is sent; showResult lowers it again if the
                // reply fails.
                page++;
                Map map = new HashMap<>();
                map.put("status", status_order);
                // The limit of 20 matches the threshold in showResult that keeps load-more
                // enabled.
                map.put("limit", "20");
                map.put("page", page + "");
                mHttpsPresenter.request(map, "Integral/orderLists", false);
            }
        }, mRecyclerView);
        // 取消订单
        mAdapter.setOnCancelOrderClick(new MyOrderListAdapter_Integral.OnCancelOrderClick() {
            @Override
            public void onCancelOrderClick(View view, int position) {
                curPosition = position;
            }
        });
        // 提醒发货
        mAdapter.setOnRemindDeliveryGoodsClick(new MyOrderListAdapter_Integral.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                // The id is kept so that showResult can find the row by id rather than by the
                // clicked position.
                curOid = mList.get(position).getId();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Collection/remind");
            }
        });
        // 确认收货
        mAdapter.setOnConfirmOrderClick(new MyOrderListAdapter_Integral.OnConfirmOrderClick() {
            @Override
            public void onConfirmOrderClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                // As with remind, the id rather than the position decides which row the receipt
                // reply removes.
                curOid = mList.get(position).getId();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Integral/orderReceipt");
            }
        });
        // 支付尾款
        mAdapter.setOnPayTailClick(new MyOrderListAdapter_Integral.OnPayTailClick() {
            @Override
            public void onPayTailClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                // No curOid is set here because the reply only opens PaymentActivity and leaves
                // the list unchanged.
                mHttpsPresenter.request(map, "Collection/pay_tail");
            }
        });
        // 倒计时结束后刷新列表
        mAdapter.setOnTimeFinishClick(new MyOrderListAdapter_Integral.OnTimeFinishClick() {
            @Override
            public void onTimeFinishClick() {
                // Reloads from page 1 when the adapter reports that a row's countdown has ended.
                onRefresh();
            }
        });
        // First load; its reply replaces the loading empty view set above.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes showResult clear mList instead of appending, so any load-more
        // progress is dropped.
        page = 1;
        Map map = new HashMap<>();
        map.put("status", status_order);
        map.put("limit", "20");
        map.put("page", page + "");
        mHttpsPresenter.request(map, "Integral/orderLists", false);
    }

    /**
     * Only code "0" changes the data. Any other code stops the refresh spinner and, for a failed
     * load-more, steps the page back and marks load-more as failed.
     */
    @Override
    public void showResult(String code, String data, String api) {
        // unbind in the view binding sets this field to null, so the check covers replies that
        // arrive after the view is gone.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("Integral/orderLists")) {
                // Page 1 replaces the list; later pages first finish the adapter's load-more state
                // and then append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<OrderListModel> list = JSON.parseArray(data, OrderListModel.class);
                    mList.addAll(list);
                    // A full page keeps load-more on. For example, 20 rows enables it, 7 rows
                    // disables it, and an empty data string also disables it.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // If the list is still empty after the load, the not_has_data layout replaces the
                // loading view.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
                // Clears the flag that onResume checks, so returning to the screen does not reload
                // again.
                SPUtil.putString("refreshingmyorderlist", "false");
            } else if (api.equals("Collection/remind")) {
                ToastUtil.showShort("提醒发货成功");
                // A negative index skips the flag update, but the adapter still redraws.
                int remindIndex = MyOrderFragment.indexOfOrder(mList, curOid);
                if (remindIndex >= 0) {
                    mList.get(remindIndex).setIs_remind(1);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Integral/orderReceipt")) {
                ToastUtil.showShort("确认收货成功");
                int receiptIndex = MyOrderFragment.indexOfOrder(mList, curOid);
                if (receiptIndex >= 0) {
                    // A received order leaves this tab's list; if it was the last row, the empty
                    // layout shows.
                    mList.remove(receiptIndex);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Collection/pay_tail")) {
                // Empty data opens nothing. number, price and back_pay_time are each copied only
                // when present: price goes in under "priceValue" and back_pay_time goes in as a
                // long under "time".
                if (!Common.empty(data)) {
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.containsKey("number")) {
                        bundle.putString("number", jsonObject.getString("number"));
                    }
                    if (jsonObject.containsKey("price")) {
                        bundle.putString("priceValue", jsonObject.getString("price"));
                    }
                    if (jsonObject.containsKey("back_pay_time")) {
                        bundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                    }
                    bundle.putString("payType", "myorder_tail");
                    Common.openActivity(getActivity(), PaymentActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        } else if (api.equals("Integral/orderLists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only while the shared "refreshingmyorderlist" flag is "true"; a
        // successful list load sets it back to "false".
        if(SPUtil.getString("refreshingmyorderlist","false").equals("true")){
            onRefresh();
        }
    }
}
