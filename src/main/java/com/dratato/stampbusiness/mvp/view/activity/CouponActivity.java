/*
 * Shows a paged list of coupons in one of two modes chosen by the launching intent: the user's own
 * coupons, or coupons that can still be claimed. Swipe-to-refresh and init both request page 1
 * through onRefresh, and scrolling to the end requests the next page. Every server reply comes
 * back through showResult, keyed by the endpoint tag, which merges the pages into mList and flips
 * the load-more state. Claiming a coupon calls a third endpoint and then reloads. When opened for
 * a result, tapping an owned coupon hands it back to the caller.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.CouponAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.CouponBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the IBaseView sink for every HttpsPresenter request it starts and as the refresh
 * listener for its own swipe container.
 */
public class CouponActivity extends HeadActivity implements
    IBaseView, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.mSwipeContainer) SwipeRefreshLayout mSwipeContainer;

  private CouponAdapter mAdapter;
  private List<CouponBean> mList = new ArrayList<>();
  /**
   * 1-based index of the page most recently requested. It is raised before each load-more request
   * and lowered again if that request fails.
   */
  private int page = 1;
  /**
   * 1 selects the user's own coupons and any other value selects the claimable list; the value is
   * read from the intent in initBundleData.
   */
  private int statue;
  private boolean isResultOk = false;//如果是true 则点击item返回卡劵

  @Override protected void init() {
    mSwipeContainer.setOnRefreshListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    // The adapter takes statue's value when it is built, so initBundleData must already have run
    // here, or the adapter sees the default 0.
    mAdapter = new CouponAdapter(mList, statue);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.bindToRecyclerView(mRecyclerView);
    // The refreshing placeholder shows until the first page arrives; showResult replaces it with
    // the no-data layout if the list stays empty.
    mAdapter.setEmptyView(R.layout.include_refreshing);
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // Raised before the reply arrives, for example from 1 to 2 to fetch coupons 21 to 40;
        // showResult lowers it again if the reply fails.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        if (statue == 1) {
          new HttpsPresenter(CouponActivity.this, CouponActivity.this).request(params,
              "Coupon/my_lists", false);

        } else {
          new HttpsPresenter(CouponActivity.this, CouponActivity.this).request(params,
              "Coupon/lists", false);
        }
      }
    }, mRecyclerView);
    mAdapter.setOnGetCouponClick(new CouponAdapter.OnGetCouponClick() {
      @Override public void onGetCouponClick(View view, int position) {
        if (statue == 1) {//已领取
          if (isResultOk) {//如果是true 则点击item返回卡卷
            // position indexes mList, which is the same list the adapter displays.
            back(mList.get(position));
          } else {//去使用
            ToastUtil.showShort("使用");
          }
        } else {//未领取
          ToastUtil.showShort("领取");
          Map<String, String> params = new HashMap<>();
          // The claim request carries only the coupon id, and its reply is routed by the
          // Coupon/Receive tag.
          params.put("cid", mList.get(position).getId());
          new HttpsPresenter(CouponActivity.this, CouponActivity.this).request(params,
              "Coupon/Receive");
        }
      }
    });
    // Loads the first page as soon as the screen is set up.
    onRefresh();
  }

  @Override protected void initBundleData() {
    // A missing extra gives 0, which opens the claimable list.
    statue = getIntent().getIntExtra("statue", 0);
    if (statue == 1) {
      mActionBar.setTitle("我的优惠券");
    } else {
      mActionBar.setTitle(getResources().getString(R.string.conpon_title));
    }
    isResultOk = getIntent().getBooleanExtra("isResultOk", false);
  }

  @Override protected int getContentViewId() {
    return R.layout.include_recyclerview;
  }

  @Override public void showResult(String code, String msg, String tag) {
    // The refresh spinner stops on every reply, even one with a nonzero code, which otherwise only
    // fails a pending load-more.
    if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
    // This method treats code "0" as success; any other code is a failure.
    if (code.equals("0")) {
      if (tag.equals("Coupon/lists") || tag.equals("Coupon/my_lists")) {
        // Page 1 replaces the list; a later page is appended after the load-more footer is closed.
        if (page == 1) {
          mList.clear();
        } else {
          mAdapter.loadMoreComplete();
        }
        if (!Common.empty(msg)) {
          List<CouponBean> array = JSON.parseArray(msg, CouponBean.class);
          // Only a full page of 20 keeps load-more on: 20 items leave it enabled, while 13 mean
          // the last page was reached.
          if (array.size() >= 20) {
            mAdapter.setEnableLoadMore(true);
          } else {
            mAdapter.setEnableLoadMore(false);
          }
          mList.addAll(array);
        } else {
          mAdapter.setEnableLoadMore(false);
        }
        if (mList.size() > 0) mAdapter.removeAllHeaderView();
        else {
          mAdapter.setEmptyView(R.layout.not_has_data);
        }
        mAdapter.notifyDataSetChanged();
      } else if (tag.equals("Coupon/Receive")) {//领取成功
        ToastUtil.showShort("领取成功");
        // Reloads from page 1 so the claimed coupon's new state is shown.
        onRefresh();
      }
    } else if ((tag.equals("Coupon/lists") || tag.equals("Coupon/my_lists")) && page > 1) {
      page--;
      mAdapter.loadMoreFail();
    }
  }

  /**
   * Always restarts paging at page 1; it is also called from init and after a successful claim.
   */
  @Override public void onRefresh() {
    page = 1;
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(page));
    params.put("limit", String.valueOf(20));
    if (statue == 1) {
      new HttpsPresenter(this, this).request(params,
          "Coupon/my_lists", false);
    } else {
      new HttpsPresenter(this, this).request(params,
          "Coupon/lists", false);
    }
  }

  /**
   * 返回优惠券
   */
  private void back(CouponBean bean) {
    // Reuses the launching intent as the result, with the chosen coupon under "item"; putExtra
    // accepts it only because CouponBean is Serializable or Parcelable.
    Intent intent = getIntent();
    intent.putExtra("item", bean);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
