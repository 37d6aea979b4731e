/*
 * Shows one paged order list inside a swipe-to-refresh RecyclerView and lets the user act on
 * single orders. initView reads the arguments, wires the adapter callbacks and calls onRefresh,
 * which resets page to 1 and requests the list; load-more increments page and requests again.
 * Every server reply comes back through showResult, which branches on the request path. This
 * covers the list and the remind, receipt and tail-payment actions. The action handlers record
 * curPosition before sending, and showResult uses it to update that row of mList, which the
 * adapter shares.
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
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大宗质保藏品订单列表：one status tab of BigProductOrderActivity, loaded 20 rows per page from
 * "Collection/orderLists" with the "typeof" passed to newInstance.
 */
public class BigProductFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyOrderListAdapter mAdapter;
    List<OrderListModel> mList = new ArrayList<>();
    /**
     * Both defaults are replaced from the arguments in initView, so the fragment has to be created
     * through newInstance.
     */
    private String status_order = "1";
    private String typeof = "1";
    private HttpsPresenter mHttpsPresenter;
    /**
     * 1-based page index sent to the server; it is rolled back by one when a later page fails to
     * load.
     */
    private int page = 1;
    /**
     * Row that the last remind, receipt or tail-payment request was sent for; it stays -1 until
     * one of those buttons is tapped.
     */
    private int curPosition = -1;

    public static BigProductFragment newInstance(String status, String typeof) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("typeof", typeof);
        BigProductFragment fragment = new BigProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host activity has to be an RxAppCompatActivity, or this cast throws.
        this.mHttpsPresenter = new HttpsPresenter(this, (RxAppCompatActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        typeof = getArguments().getString("typeof");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        //进入订单详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with status 0 open nothing; any other status opens the order's detail by
                // its id.
                if (mList.get(position).getStatus() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", mList.get(position).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                orderLists();
            }
        }, mRecyclerView);
        //提醒发货
        mAdapter.setOnRemindDeliveryGoodsClick(new MyOrderListAdapter.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                // The reply arrives in showResult under "Collection/remind", which marks the row
                // at curPosition as reminded.
                mHttpsPresenter.request(map, "Collection/remind");
            }
        });
        //确认收货
        mAdapter.setOnConfirmOrderClick(new MyOrderListAdapter.OnConfirmOrderClick() {
            @Override
            public void onConfirmOrderClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                // On success, showResult removes the row at curPosition from the list.
                mHttpsPresenter.request(map, "Collection/orderReceipt");
            }
        });
        //支付尾款
        mAdapter.setOnPayTailClick(new MyOrderListAdapter.OnPayTailClick() {
            @Override
            public void onPayTailClick(View view, int position) {
                curPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("oid", mList.get(position).getId());
                // A successful reply carries the payment data that showResult hands on to
                // PaymentActivity.
                mHttpsPresenter.request(map, "Collection/pay_tail");
            }
        });
        //时间到 - 刷新
        mAdapter.setOnTimeFinishClick(new MyOrderListAdapter.OnTimeFinishClick() {
            @Override
            public void onTimeFinishClick() {
                // A countdown ending in any row reloads the whole list from page 1.
                onRefresh();
            }
        });
        onRefresh();
    }

    private void orderLists() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("status", status_order);
        // The page size of 20 must match the >= 20 check in showResult that decides whether more
        // pages exist.
        mMap.put("limit", "20");
        mMap.put("page", page + "");
        mMap.put("typeof", typeof);
        mHttpsPresenter.request(mMap, "Collection/orderLists", false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderLists();
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Runs for every reply, success or not, so the pull-to-refresh spinner always stops. The
        // null check covers a reply that arrives after the views are unbound.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
        // Code "0" is treated as success. Any other code is ignored, except for a failed later
        // page of the list.
        if (code.equals("0")) {
            if (url.equals("Collection/orderLists")) {
                // Page 1 replaces the list, while a later page is appended and ends the load-more
                // spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<OrderListModel> mList1 = JSON.parseArray(data, OrderListModel.class);
                    mList.addAll(mList1);
                    // A full page means more may follow. For example, 20 rows keep load-more on,
                    // while 13 rows, or an empty data string, turn it off.
                    if (mList1.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Swaps the refreshing placeholder for the no-data layout only when the combined
                // list is empty.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
                // Clears the flag that onResume checks, so a finished load is not repeated on the
                // next resume.
                SPUtil.putString("refreshingmyorderlist", "false");
            } else if (url.equals("Collection/remind")) {
                ToastUtil.showShort("提醒发货成功");
                // Marks the row as reminded locally instead of reloading the list.
                mList.get(curPosition).setIs_remind(1);
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Collection/orderReceipt")) {
                ToastUtil.showShort("确认收货成功");
                // The received order leaves this tab; if it was the last row, the no-data layout
                // is set.
                mList.remove(curPosition);
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Collection/pay_tail")) {
                // The fields number, price and back_pay_time are each copied only if present, with
                // price stored under "priceValue". When data is empty, no payment screen opens.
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
        } else if (url.equals("Collection/orderLists") && page > 1) {
            // Undoes the increment made in onLoadMoreRequested, so the next load-more asks for the
            // same page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on return when the stored "refreshingmyorderlist" flag reads "true".
        if (SPUtil.getString("refreshingmyorderlist", "false").equals("true"))
            onRefresh();
    }
}
