/*
 * Shows a paged list of check records for one selected kind, with a horizontal kind selector above
 * it. initView wires both lists and asks the server only for the kinds, through "Appraisal/ifi".
 * showResult receives the replies: a successful kind reply selects the first kind and calls
 * onRefresh, which loads page 1 of "Appraisal/lists". Kind taps, pull-to-refresh and load-more all
 * build the same list request from the shared page and app_type fields, and showResult reads page
 * to decide whether to replace or append rows. Row buttons open the payment or detail screen, and
 * deleteTreasure later drops the row last opened for detail.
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
import com.dratato.stampbusiness.adapter.CheckAdapter_OnLine_Platform;
import com.dratato.stampbusiness.adapter.KindAdapter_Check;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.CheckModel;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.CheckDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckHistoryFragment_Platform extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    /**
     * Filled in by CheckHistoryFragment_Platform_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.mRecyclerView_Kind)
    RecyclerView mRecyclerView_Kind;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private CheckAdapter_OnLine_Platform mAdapter;
    /**
     * Backing list handed to mAdapter; the code only changes it in place (clear, addAll, remove)
     * and then calls notifyDataSetChanged, never assigning a new list.
     */
    private List<CheckModel> mList = new ArrayList<>();
    private KindAdapter_Check mAdapter_Kind;
    /**
     * Kinds for the selector; the click handler sets check on the tapped kind and clears it on all
     * others.
     */
    private List<KindModel> mKindList = new ArrayList<>();

    /**
     * Page last requested from "Appraisal/lists", starting at 1; showResult reads it to choose
     * clear-or-append and lowers it by one when a later page fails.
     */
    private int page = 1;
    /**
     * -1 means no row has been opened for detail yet, and deleteTreasure skips the removal in that
     * case.
     */
    private int curPosition = -1;
    /**
     * Kind id sent as app_type: "0" until the kind reply sets it to the first kind's id, then the
     * id of whichever kind is tapped.
     */
    private String app_type = "0";

    /**
     * Builds the fragment with an empty argument bundle; nothing is read from it here.
     */
    public static CheckHistoryFragment_Platform newInstance() {
        Bundle bundle = new Bundle();
        CheckHistoryFragment_Platform fragment = new CheckHistoryFragment_Platform();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_check_platform;
    }

    /**
     * Sets up the kind selector and record list, then requests only the kinds; the first record
     * page is requested later from showResult, once kinds arrive. If the kind reply is empty or
     * fails, no record request starts from here, and the list keeps its refreshing placeholder
     * until a pull-to-refresh.
     */
    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager kindManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_Kind.setLayoutManager(kindManager);
        mRecyclerView_Kind.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind = new KindAdapter_Check(mKindList);
        mRecyclerView_Kind.setAdapter(mAdapter_Kind);
        // The cast requires the host activity to be a CheckHistoryActivity; any other host throws
        // ClassCastException here. The kind request sends an empty parameter map.
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, (CheckHistoryActivity) getActivity());
        Map<String, String> map = new HashMap<>();
        httpsPresenter.request(map, "Appraisal/ifi");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CheckAdapter_OnLine_Platform(mList);
        mRecyclerView.setAdapter(mAdapter);
        // bindToRecyclerView comes before setEmptyView(int) because that overload inflates the
        // layout into the bound RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Refreshing placeholder shown until the first list reply swaps in rows or the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so with pages 1 and 2 loaded this asks for
                // page 3; showResult lowers it again if that request fails.
                page++;

                HttpsPresenter presenter = new HttpsPresenter(CheckHistoryFragment_Platform.this, (CheckHistoryActivity) getActivity());
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                // 20 per page matches the size check in showResult: a full page of 20 keeps
                // load-more on, and anything shorter turns it off.
                map.put("limit", "20");
                map.put("typeof", "3");
                map.put("app_type", app_type);
                presenter.request(map, "Appraisal/lists", false);

            }
        }, mRecyclerView);

        // Opens payment for the tapped row, passing its amount and number along with fixed isCheck
        // and payType values.
        mAdapter.setOnPayClick(new CheckAdapter_OnLine_Platform.OnPayClick() {
            @Override
            public void OnPayClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("priceValue", mList.get(position).getApi_moeny());
                bundle.putString("number", mList.get(position).getNumber());
                bundle.putBoolean("isCheck", true);
                bundle.putString("payType", "check_online");
                Common.openActivity(getActivity(), PaymentActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter_Kind.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching kind restarts paging at page 1 for the new app_type; the reply clears
                // mList before filling it, so rows of the old kind disappear.
                app_type = mKindList.get(position).getId();

                int size = mKindList.size();
                // Only the tapped kind ends up with check set; for example, tapping position 2 of
                // 4 leaves kinds 0, 1 and 3 unchecked.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mKindList.get(i).setCheck(true);
                    } else {
                        mKindList.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind.notifyDataSetChanged();


                page = 1;
                HttpsPresenter presenter = new HttpsPresenter(CheckHistoryFragment_Platform.this, (CheckHistoryActivity) getActivity());
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                map.put("limit", "20");
                map.put("typeof", "3");
                map.put("app_type", app_type);
                // Unlike refresh and load-more, this call uses the two-argument request overload.
                presenter.request(map, "Appraisal/lists");
            }
        });


        // Opens the detail screen with the tapped row's id passed as lid.
        mAdapter.setOnLookResultClick(new CheckAdapter_OnLine_Platform.OnLookResultClick() {
            @Override
            public void OnLookResultClick(View view, int position) {
                // Kept for deleteTreasure, which drops the opened record.
                curPosition = position;
                Bundle bundle2 = new Bundle();
                bundle2.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), CheckDetailActivity.class, bundle2, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });


    }

    /**
     * Reached from pull-to-refresh and from the kind reply; it restarts at page 1 with the current
     * app_type, and the reply replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpsPresenter presenter = new HttpsPresenter(this, (CheckHistoryActivity) getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        map.put("typeof", "3");
        map.put("app_type", app_type);
        presenter.request(map, "Appraisal/lists", false);
    }

    /**
     * Successful replies are told apart by API. For the list, page 1 replaces mList and later
     * pages append; a page shorter than 20 rows, or empty data, disables load-more. Example: page
     * 1 returns 20 rows and load-more stays on; page 2 returns 7, so mList holds 27 and load-more
     * turns off.
     */
    @Override
    public void showResult(String code, String data, String API) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Any code other than "0" stops the refresh indicator; a failed later page also ends the
        // pending load-more as failed and takes its page back.
        if (code.equals("0")) {
            if (API.equals("Appraisal/lists")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    // Ends the pending load-more for a later page before its rows are added; page
                    // 1 has no load-more to end.
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<CheckModel> list = JSON.parseArray(data, CheckModel.class);
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        //到底
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(list);
                } else {
                    //到底
                    mAdapter.setEnableLoadMore(false);
                }
                // With rows, header and footer views are cleared before one divider footer is
                // added, so repeated replies do not stack footers; with no rows, the no-data
                // layout replaces the placeholder.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (API.equals("Appraisal/ifi")) {
                // The kind list is rebuilt from scratch, and the first kind is marked selected to
                // match the app_type chosen just below.
                mKindList.clear();
                if (!Common.empty(data)) {
                    mKindList.addAll(JSON.parseArray(data, KindModel.class));
                    mKindList.get(0).setCheck(true);
                    mAdapter_Kind.notifyDataSetChanged();
                }
                if (mKindList.size() > 0) {
                    mRecyclerView_Kind.setVisibility(View.VISIBLE);
                    app_type = mKindList.get(0).getId();
                    // Loads the first record page for the default kind; this is where the initial
                    // list request starts.
                    onRefresh();
                } else {
                    mRecyclerView_Kind.setVisibility(View.GONE);
                }
            }
        } else if (API.equals("Appraisal/lists") && page != 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Removes the row last opened for detail, then redraws the footer or empty view the same way
     * showResult does. The bounds check skips removal when no row was opened or when the list has
     * shrunk below that index.
     */
    public void deleteTreasure() {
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

}
