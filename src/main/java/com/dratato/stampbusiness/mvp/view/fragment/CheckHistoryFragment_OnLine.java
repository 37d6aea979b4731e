/*
 * Lists appraisal records page by page in a swipe-to-refresh RecyclerView. onRefresh resets page
 * to 1 and load-more increments it; both go through appraisalLists, which posts "Appraisal/lists".
 * The reply returns in showResult, which replaces or extends mList and decides whether more pages
 * exist. The pay and look-result buttons read the tapped row from mList and open PaymentActivity
 * or CheckDetailActivity.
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
import com.dratato.stampbusiness.adapter.CheckAdapter_OnLine;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.CheckModel;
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

/**
 * The user's online appraisals: same list flow as the offline list, with typeof "1"; unpaid rows
 * can be paid and finished rows open their result. The host activity must be a
 * CheckHistoryActivity for the presenter casts.
 */
public class CheckHistoryFragment_OnLine extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private CheckAdapter_OnLine mAdapter;
    private List<CheckModel> mList = new ArrayList<>();

    /**
     * 1-based page number; showResult compares it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;

    public static CheckHistoryFragment_OnLine newInstance() {
        Bundle bundle = new Bundle();
        CheckHistoryFragment_OnLine fragment = new CheckHistoryFragment_OnLine();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CheckAdapter_OnLine(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                appraisalLists();
            }
        }, mRecyclerView);

        mAdapter.setOnPayClick(new CheckAdapter_OnLine.OnPayClick() {
            @Override
            public void OnPayClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Pays this row's fee: the amount returned by getApi_moeny and the row's number go
                // to PaymentActivity with payType "check_online".
                bundle.putString("priceValue", mList.get(position).getApi_moeny());
                bundle.putString("number", mList.get(position).getNumber());
                bundle.putBoolean("isCheck", true);
                bundle.putString("payType", "check_online");
                Common.openActivity(getActivity(), PaymentActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        mAdapter.setOnLookResultClick(new CheckAdapter_OnLine.OnLookResultClick() {
            @Override
            public void OnLookResultClick(View view, int position) {
                Bundle bundle2 = new Bundle();
                // The result screen receives the record's id under "lid".
                bundle2.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), CheckDetailActivity.class, bundle2, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        onRefresh();
    }

    private void appraisalLists() {
        // A new presenter is built for each request and bound to this fragment, which receives the
        // reply.
        HttpsPresenter presenter = new HttpsPresenter(this, (CheckHistoryActivity) getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        // typeof and app_type are fixed for this list. The limit of 20 must match the >= 20 test
        // in showResult.
        map.put("typeof", "1");
        map.put("app_type", "0");
        presenter.request(map, "Appraisal/lists", false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        appraisalLists();
    }

    @Override
    public void showResult(String code, String data, String API) {
        // Stops the spinner for every reply; the null check covers a reply that arrives after
        // unbind.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (API.equals("Appraisal/lists")) {
                // Page 1 replaces the rows; a later page is appended and closes the load-more
                // spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<CheckModel> list = JSON.parseArray(data, CheckModel.class);
                    // A full page of 20 keeps load-more on; for example, a reply of 7 records ends
                    // paging.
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
                // With rows, any old footer is removed before one divider footer is added, so
                // repeated loads never stack dividers. With no rows, the no-data layout replaces
                // the placeholder.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (API.equals("Appraisal/lists") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
