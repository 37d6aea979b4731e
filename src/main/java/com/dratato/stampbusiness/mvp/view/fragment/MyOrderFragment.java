/*
 * Shows one status page of orders in a pull-to-refresh list, fetched 20 at a time through the
 * presenter's "Collection/orderLists" request. Row buttons send remind, confirm-receipt and
 * pay-tail requests, and every reply arrives in showResult, which picks its branch by request
 * name. page drives paging across onRefresh, the load-more listener and showResult, while curOid
 * ties a remind or confirm reply back to its row. onResume reloads when a shared-preference flag
 * reads "true", and a successful list load sets it back to "false".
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

public class MyOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how rows update.
     */
    List<OrderListModel> mList = new ArrayList<>();
    /**
     * Sent as the "status" parameter of every list request; initView replaces this default with
     * the "status" argument.
     */
    private String status_order = "1";
    private MyOrderListAdapter mAdapter;

    private HttpsPresenter mHttpsPresenter;
    /**
     * 1-based page last requested: onRefresh resets it to 1, load-more raises it before asking,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Index of the row whose action was last tapped; -1 until one is. The remind and confirm
     * results find their row by curOid instead.
     */
    private int curPosition = -1;
    /**
     * Id of the order whose remind or confirm request is in flight; showResult finds its row by it.
     */
    private String curOid;

    /**
     * Only "status" is read back by this class; "typeof" is stored but not used here.
     */
    public static MyOrderFragment newInstance(String status, String typeof) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("typeof", typeof);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host activity must be a MyOrderActivity, or this cast throws ClassCastException.
        mHttpsPresenter = new HttpsPresenter(this, (MyOrderActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        // Arguments must be set, as newInstance does; a fragment made any other way fails here on
        // null.
        status_order = getArguments().getString("status");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ////设置RecyclerView 布局
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ////设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyOrderListAdapter(mList);
        ////设置适配器
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing placeholder stays until the first successful list reply; showResult swaps
        // in not_has_data if that reply leaves the list empty.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Orders with status 0 do not open the detail screen; every other status passes
                // the order id as "oid".
                if (mList.get(position).getStatus() != 0) {

                    Bundle bundle = new Bundle();
                    bundle.putString("oid", mList.get(position).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showResult sees page > 1 and appends; after page 1
                // this asks for page 2, and a failure drops it back to 1.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("status", status_order);
                map.put("limit", "20");
                map.put("page", page + "");
                mHttpsPresenter.request(map, "Collection/orderLists", false);
            }
        }, mRecyclerView);
        //取消订单
        mAdapter.setOnCancelOrderClick(new MyOrderListAdapter.OnCancelOrderClick() {
            @Override
            public void onCancelOrderClick(View view, int position) {
                // Only records the row; no request is sent and no reply for it is handled in
                // showResult.
                curPosition = position;
            }
        });
        //提醒发货
        mAdapter.setOnRemindDeliveryGoodsClick(new MyOrderListAdapter.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                // Saved so the reply finds the row by id, since a refresh can move or drop rows
                // before the reply arrives.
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
                // Does not set curOid; the pay-tail reply itself carries the fields the payment
                // screen is given.
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                mHttpsPresenter.request(map, "Collection/pay_tail");
            }
        });
        mAdapter.setOnTimeFinishClick(new MyOrderListAdapter.OnTimeFinishClick() {
            @Override
            public void onTimeFinishClick() {
                // A finished countdown reloads the list from page 1.
                onRefresh();
            }
        });
        // The first load starts as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("status", status_order);
        map.put("limit", "20");
        map.put("page", page + "");
        mHttpsPresenter.request(map, "Collection/orderLists", false);
    }

    @Override
    public void showResult(String codestr, String data, String requestName) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Any code other than "0" only rolls back a failed load-more page; the refresh spinner has
        // already been stopped above.
        if (codestr.equals("0")) {//成功
            if (requestName.equals("Collection/orderLists")) {

                // Page 1 replaces the list (refresh); a later page is appended and the load-more
                // footer is closed.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<OrderListModel> orderListModels = JSON.parseArray(data, OrderListModel.class);
                    mList.addAll(orderListModels);
                    // A full page may have more behind it: 20 rows turn load-more on, while 13
                    // rows or an empty body turn it off.
                    if (orderListModels.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
                // Clears the flag onResume checks, so the next resume does not reload again.
                SPUtil.putString("refreshingmyorderlist", "false");
            } else if (requestName.equals("Collection/remind")) {//提醒发货
                ToastUtil.showShort("提醒发货成功");
                // -1 when the order has left the list, in which case no row is marked.
                int remindIndex = indexOfOrder(mList, curOid);
                if (remindIndex >= 0) {
                    mList.get(remindIndex).setIs_remind(1);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestName.equals("Collection/orderReceipt")) {//确认收货
                ToastUtil.showShort("确认收货成功");
                int receiptIndex = indexOfOrder(mList, curOid);
                if (receiptIndex >= 0) {
                    // The confirmed order leaves this status page; the empty view is shown if it
                    // was the last row.
                    mList.remove(receiptIndex);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestName.equals("Collection/pay_tail")) {//支付尾款
                // An empty body opens nothing. Each key is optional; price is passed on as
                // "priceValue" and back_pay_time as a long under "time".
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
        } else if (requestName.equals("Collection/orderLists") && page > 1) {
            // The failed page is requested again on the next load-more.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /** Index of the order with this id in the list, or -1; the order fragments find a row again by it. */
    static int indexOfOrder(List<OrderListModel> orders, String oid) {
        // Compares ids with equals, so rows with a null id are skipped, a null oid matches nothing
        // and the first of duplicate ids wins.
        for (int i = 0; i < orders.size(); i++) {
            String id = orders.get(i).getId();
            if (id != null && id.equals(oid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting this key to "true" elsewhere forces a reload from page 1 when the fragment comes
        // back into view.
        if (SPUtil.getString("refreshingmyorderlist", "false").equals("true")) {
            onRefresh();
        }
    }
}
