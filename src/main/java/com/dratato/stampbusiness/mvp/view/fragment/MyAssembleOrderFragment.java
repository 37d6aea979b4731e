/*
 * Shows one status tab of the user's orders. The list comes from "Assemble/my_order", 20 rows at a
 * time, filtered by the status given to newInstance, with pull-to-refresh and load-more. Tapping a
 * row opens GroupOrderDetailsActivity for that order's id. The cancel button asks for confirmation
 * and then posts "Assemble/cancel_order". Both kinds of reply return through showResult, which
 * branches on the url. List replies replace or extend mList according to the shared page field. A
 * successful cancel finds the order again by curAid, updates or removes its row, and asks
 * MyAssembleOrderActivity to refresh.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyAssembleOrderListAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.dialog.TipDialog;
import com.dratato.stampbusiness.mvp.model.AssembleOrderListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.GroupOrderDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyAssembleOrderActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAssembleOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyAssembleOrderListAdapter mAdapter;
    List<AssembleOrderListModel> mList = new ArrayList<>();
    /**
     * Status filter sent with each list request. initView replaces this default with the "status"
     * argument, and showResult compares it with "0" to choose how a cancel is shown.
     */
    private String status_order = "0";
    private int page = 1;
    /**
     * Used for the list requests from onRefresh and load-more; the cancel request creates its own
     * presenter.
     */
    private HttpsPresenter mHttpsPresenter;

    /**
     * Row of the order being cancelled. showResult looks it up again by curAid, because a refresh
     * may have moved or dropped the row while the cancel was in flight; -1 when it is gone.
     */
    private int curPosition = -1;

    /**
     * Id of the order being cancelled, used to find its current row when the cancel succeeds.
     */
    private String curAid;

    /**
     * The status is stored under "status" and read back in initView, so fragments for different
     * tabs differ only by this value.
     */
    public static MyAssembleOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        MyAssembleOrderFragment fragment = new MyAssembleOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host must be a MyAssembleOrderActivity. showResult casts it the same way after a
        // cancel.
        mHttpsPresenter = new HttpsPresenter(this, (MyAssembleOrderActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        status_order = getArguments().getString("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged after a cancel redraws the row without a change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mAdapter = new MyAssembleOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position comes straight from the click, so it indexes mList as currently shown.
                bundle.putString("aid", mList.get(position).getId());
                Common.openActivity(getActivity(), GroupOrderDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. If page 2 fails, showResult sets page back to 1 so
                // the next scroll retries page 2.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("status", status_order);
                map.put("limit", "20");
                map.put("page", "" + page);
                mHttpsPresenter.request(map, "Assemble/my_order", false);
            }
        },mRecyclerView);
        mAdapter.setOnCancelOrderClick(new MyAssembleOrderListAdapter.OnCancelOrderClick() {
            @Override
            public void onCancelOrderClick(View view, final int position) {
                // Saved at tap time. showResult does not rely on it and searches by curAid
                // instead.
                MyAssembleOrderFragment.this.curPosition= position;
                TipDialog dialog = new TipDialog(getActivity());
                dialog.setTitle("确认取消拼团订单？");
                dialog.setContent("您确认要取消当前取消拼团订单吗？");
                dialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View confirmView) {
                        Map<String, String> map = new HashMap<>();
                        // Read when the user confirms, so the id is that of whatever row sits at
                        // position at that moment.
                        curAid = mList.get(position).getId();
                        map.put("aid", curAid);
                        new HttpsPresenter(MyAssembleOrderFragment.this, (MyAssembleOrderActivity) getActivity()).request(map, "Assemble/cancel_order");
                    }
                });
                dialog.show();
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("status", status_order);
        map.put("limit", "20");
        map.put("page", "" + page);
        mHttpsPresenter.request(map, "Assemble/my_order", false);
    }

    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            // The code check above comes first, so a failed cancel reply never reaches the row
            // updates below.
            if(url.equals("Assemble/my_order")){
                if(page == 1){
                    mList.clear();
                }else{
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<AssembleOrderListModel> models = JSON.parseArray(data, AssembleOrderListModel.class);
                    mList.addAll(models);
                    // 20 rows means another page may exist. Fewer rows, or empty data, turn
                    // load-more off.
                    if(models.size() >= 20){
                        mAdapter.setEnableLoadMore(true);
                    }else{
                        mAdapter.setEnableLoadMore(false);
                    }
                }else{
                    mAdapter.setEnableLoadMore(false);
                }
                if(mList.size() > 0){
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                }else{
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }else if(url.equals("Assemble/cancel_order")){
                ToastUtil.showShort("取消拼团成功");
                // Reset before the search, so an order that a refresh has already dropped leaves
                // curPosition at -1 and no row is touched. The activity is still asked to refresh.
                curPosition = -1;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(curAid)) {
                        curPosition = i;
                        break;
                    }
                }
                // In the "0" tab the cancelled order stays listed with ptstatus set to 3 and
                // refreshAllData gets "0". In any other tab the row is removed, the footer or
                // empty view is redone as after a list load, and refreshAllData gets "1".
                if(status_order.equals("0")){
                    if (curPosition >= 0) {
                        mList.get(curPosition).setPtstatus(3);
                        mAdapter.notifyItemChanged(curPosition);
                    }
                    ((MyAssembleOrderActivity)getActivity()).refreshAllData("0");
                }else{
                    if (curPosition >= 0) {
                        mList.remove(curPosition);
                    }
                    if(mList.size() > 0){
                        mAdapter.removeAllHeaderView();
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                    }else{
                        mAdapter.setEmptyView(R.layout.not_has_data);
                    }
                    mAdapter.notifyDataSetChanged();
                    ((MyAssembleOrderActivity)getActivity()).refreshAllData("1");
                }
            }
        } else if (url.equals("Assemble/my_order") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
