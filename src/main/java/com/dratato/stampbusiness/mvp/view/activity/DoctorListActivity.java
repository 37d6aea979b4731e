/*
 * Lists the doctors returned by "Hospital/doctor" for the "pid" extra, with pull-to-refresh and no
 * paging. Each pull or the first init sends one request; showResult replaces the list and decides
 * between rows with a footer divider or the no-data view. Tapping a row passes that DoctorModel as
 * the serializable "item" extra to DoctorDetailActivity.
 */
package com.dratato.stampbusiness.mvp.view.activity;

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
import com.dratato.stampbusiness.adapter.DoctorListAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.DoctorModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorListActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<DoctorModel> mList = new ArrayList<>();
    private DoctorListAdapter mAdapter;
    /**
     * Stays empty when the extra is missing or empty, and is sent as-is in the "pid" request
     * field.
     */
    private String pid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("专家医生");
        if(!Common.empty(getIntent().getStringExtra("pid"))){
            pid = getIntent().getStringExtra("pid");
        }
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new DoctorListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets it show layout-id empty views. The
        // refreshing layout is shown until the first reply replaces it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passed by serialization, so DoctorDetailActivity receives its own copy of the
                // model.
                bundle.putSerializable("item",(Serializable) mList.get(position));
                Common.openActivity(DoctorListActivity.this, DoctorDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void init() {
        onRefresh();
    }

    @Override
    public void showResult(String code, String data, String api) {
        // Null once the binding has been cleared, so a late reply skips stopping the spinner.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("Hospital/doctor")) {
                // Every successful reply replaces the whole list, because there is no page counter
                // here.
                mList.clear();
                if (!Common.empty(data)) {
                    List<DoctorModel> list = JSON.parseArray(data, DoctorModel.class);
                    // Load-more is disabled in both branches, so the list never pages.
                    mAdapter.setEnableLoadMore(false);
                    mList.addAll(list);
                }else{
                    mAdapter.setEnableLoadMore(false);
                }
                if(mList.size() > 0){
                    mAdapter.removeAllHeaderView();
                    // Removing footers first keeps repeated refreshes from stacking extra divider
                    // footers.
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_divider_dp8_5, null));
                }else{
                    // With no doctors, the no-data layout takes the place of the refreshing view.
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        // The same pid is sent on every refresh, as read once in initBundleData.
        map.put("pid", pid);
        new HttpsPresenter(DoctorListActivity.this, DoctorListActivity.this).request(map, "Hospital/doctor", false);
    }
}
