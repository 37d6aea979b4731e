/*
 * Shows the user's points balance and sign-in state above a paged two-column grid of points goods,
 * with pull to refresh. A refresh requests both the sign-in summary and page 1 of goods. Every
 * answer comes back through showResult, which routes by API name. Sign-in answers replace
 * integralModel and redraw the header. Goods answers fill mList, and page is rolled back when a
 * load-more fails. The sign button posts Integral/sign, whose answer redraws the header in the
 * same way.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.FootPrintAdapter;
import com.dratato.stampbusiness.adapter.IntegralAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.model.IntegralModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分: available points and the daily sign-in strip (Integral/sign_lists, Integral/sign), above the
 * points goods (Integral/index, 20 per page) that open CommodityDetailsActivity with type 1.
 */
public class IntegralActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mNum_Integral)
    TextView mNumIntegral;
    @BindView(R.id.btn_Sign)
    TextView btnSign;
    @BindView(R.id.mRecyclerView_Sign)
    RecyclerView mRecyclerViewSign;
    @BindView(R.id.mRule)
    TextView mRule;
    @BindView(R.id.btn_More)
    TextView btnMore;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private FootPrintAdapter mAdapter;
    private List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * 1-based goods page. It is shared by refresh, which resets it, and load-more, which raises
     * it.
     */
    private int page = 1;
    /**
     * Starts as an empty model so the field is never null before the first answer. Each sign-in
     * answer replaces it outright.
     */
    private IntegralModel integralModel = new IntegralModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void init() {
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("积分");
        mSwipeContainer.setOnRefreshListener(this);
        // Seven columns, so seven sign-in entries fill a single row.
        mRecyclerViewSign.setLayoutManager(new GridLayoutManager(this, 7));
        // Two columns whose cells keep their own heights.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // type 1: prices shown in points.
        mAdapter = new FootPrintAdapter(mList, 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putInt("statue", 0);
                b.putInt("type", 1);
                b.putString("lid", mList.get(position).getId());
                Common.openActivity(IntegralActivity.this, CommodityDetailsActivity.class, b, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. showResult lowers it again if this page fails.
                page++;
                getProducts();
            }
        }, mRecyclerView);
    }

    private void getProducts() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        map.put("is_ifi", "1");
        map.put("keyword", "");
        new HttpsPresenter(this, this).request(map, "Integral/index", false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The sign-in summary is reloaded only on refresh and after signing in, never on
        // load-more.
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "Integral/sign_lists", false);
        getProducts();
    }

    private void showSign() {
        mNumIntegral.setText(integralModel.getAvailable_integral());
        mRule.setText(integralModel.getShow());
        // An is_sign of 1 shows the signed label and disables the button so it cannot be sent
        // again; any other value enables it.
        if (integralModel.getIs_sign() == 1) {
            btnSign.setText("已签到");
            btnSign.setEnabled(false);
        } else {
            btnSign.setText("签到");
            btnSign.setEnabled(true);
        }
        // The adapter takes the signed-day count at construction, so it is made anew each time.
        mRecyclerViewSign.setAdapter(new IntegralAdapter(integralModel.getData(), integralModel.getSign_num()));
    }

    @Override
    public void showResult(String code, String data, String api) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // On failure only a load-more of page 2 or later is undone. For example, page 3 fails,
        // page becomes 2, and the footer shows the failure.
        if (!code.equals("0")) {
            if (api.equals("Integral/index") && page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
            return;
        }
        // Both sign-in APIs return the same summary, so they share one parse and redraw.
        if (api.equals("Integral/sign_lists") || api.equals("Integral/sign")) {
            if (api.equals("Integral/sign")) {
                ToastUtil.showShort("签到成功");
            }
            // An empty answer leaves the header as it was.
            if (!Common.empty(data)) {
                integralModel = JSON.parseObject(data, IntegralModel.class);
                showSign();
            }
        } else if (api.equals("Integral/index")) {
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                List<HomepageProductModel> list = JSON.parseArray(data, HomepageProductModel.class);
                // A full page of 20 keeps load-more on. A shorter page, for example 7, turns it
                // off.
                mAdapter.setEnableLoadMore(list.size() >= 20);
                mList.addAll(list);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() == 0) {
                // Replaces the loading placeholder only when no goods arrived at all.
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_Sign, R.id.btn_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Sign: //签到
                // The button is left as it is until the answer redraws the header.
                new HttpsPresenter(this, this).request(new HashMap<String, String>(), "Integral/sign");
                break;
            case R.id.btn_More: //积分商城
                Bundle bundle = new Bundle();
                // Passes the same type value, 1, that this screen uses for its points goods.
                bundle.putInt("type", 1);
                bundle.putString("title", "积分商城");
                Common.openActivity(this, ProductListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
