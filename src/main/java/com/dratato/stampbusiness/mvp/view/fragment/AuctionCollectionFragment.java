/*
 * Shows one status tab of the user's auction items as a paged list with pull-to-refresh and
 * load-more. Items come from Auction/my_Auction, 20 per page. The status comes from newInstance
 * and selects both the server filter and which screen an item opens. page, mList and curPosition
 * are shared between the request callbacks and showResult, which handles every reply and patches
 * or reloads the list. The shared-preference flag refreshingmyorderlist_auction, when set to
 * "true", makes onResume reload, and each successful list load resets it to "false".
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
import com.dratato.stampbusiness.adapter.AuctionUnderwayAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.AuctionProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.AuctionCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Auction;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionCollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private AuctionUnderwayAdapter mAdapter;
    private List<AuctionProductModel> mList = new ArrayList<>();
    /**
     * page is the page most recently requested, starting at 1. Load-more raises it before sending,
     * and showResult lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * curPosition is -1 until a confirm or remind tap. It is the row index that showResult and
     * deleteTreasure act on when the reply arrives.
     */
    private int curPosition = -1;
    private String status = "0";

    public static AuctionCollectionFragment newInstance(String index) {
        Bundle bundle = new Bundle();
        bundle.putString("status", index);
        AuctionCollectionFragment collectionFragment = new AuctionCollectionFragment();
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // The fragment must be created through newInstance, since the status argument is read here
        // without a null check.
        status = getArguments().getString("status");

        LinearLayoutManager mLayoutManage = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManage);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AuctionUnderwayAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setType(status);
        // The adapter is bound to the list before setEmptyView(int) so that the empty layout has a
        // parent to be inflated into. The refreshing layout shows until the first reply arrives.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the reply can tell an append (page above 1)
                // from a fresh load.
                page++;
                Map<String, String> parameter = new HashMap<>();
                parameter.put("page", "" + page);
                parameter.put("limit", "20");
                parameter.put("typeof", status);
                // The host must be an AuctionCollectionActivity, or this cast throws when a
                // request is made.
                HttpsPresenter p = new HttpsPresenter(AuctionCollectionFragment.this, (AuctionCollectionActivity) getActivity());
                p.request(parameter, "Auction/my_Auction", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Status "0" opens the auction detail by product id. Every other status opens the
                // order detail by order id.
                if (status.equals("0")) {
                    bundle.putString("pid", mList.get(position).getCate_product_id());
                    bundle.putString("statue", "0");
                    Common.openActivity(getActivity(), AuctionDetailActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    bundle.putString("oid", mList.get(position).getId());
                    Common.openActivity(getActivity(), OrderDetailActivity_Auction.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }
        });
        mAdapter.setOnConfirmOrderClick(new AuctionUnderwayAdapter.OnConfirmOrderClick() {
            @Override
            public void onConfirmOrderClick(View view, int position) {
                // Stored so the reply, which carries only the api name, can update the tapped row.
                curPosition = position;
                Map<String, String> parameter = new HashMap<>();
                parameter.put("oid", mList.get(position).getId());
                HttpsPresenter p = new HttpsPresenter(AuctionCollectionFragment.this, (AuctionCollectionActivity) getActivity());
                p.request(parameter, "Auction/receiving");
            }
        });
        mAdapter.setOnRemindDeliveryGoodsClick(new AuctionUnderwayAdapter.OnRemindDeliveryGoodsClick() {
            @Override
            public void onRemindDeliveryGoodsClick(View view, int position) {
                curPosition = position;
                Map<String, String> parameter = new HashMap<>();
                parameter.put("oid", mList.get(position).getId());
                HttpsPresenter p = new HttpsPresenter(AuctionCollectionFragment.this, (AuctionCollectionActivity) getActivity());
                p.request(parameter, "Auction/order_remind");
            }
        });
        onRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showResult replace the list instead of appending to it.
        page = 1;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("page", "" + page);
        parameter.put("limit", "20");
        parameter.put("typeof", status);
        HttpsPresenter p = new HttpsPresenter(this, (AuctionCollectionActivity) getActivity());
        p.request(parameter, "Auction/my_Auction", false);
    }

    @Override
    public void showResult(String result, String data, String api) {
        // Stops the refresh spinner for every reply, successful or not, when the view is present.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (result.equals("0")) {
            if (api.equals("Auction/my_Auction")) {
                SPUtil.putString("refreshingmyorderlist_auction", "false");
                // On page 1 the old rows are discarded. A later page appends and also ends the
                // load-more spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<AuctionProductModel> tempArray = JSON.parseArray(data, AuctionProductModel.class);
                    // A full page suggests there may be more. For example, 20 rows keeps load-more
                    // on and 7 rows turns it off. With exactly 20 items in total, one more request
                    // returns empty data, and the else branch then turns load-more off.
                    if (tempArray.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(tempArray);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The header and footer are rebuilt each time, so only one divider footer exists.
                // An empty list shows the no-data layout instead.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Auction/order_remind")) {
                ToastUtil.showShort("提醒发货成功");
                // Marks the row as reminded in place, without a reload. This relies on curPosition
                // still indexing the tapped row.
                mList.get(curPosition).setIs_remind(1);
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("Auction/receiving")) {
                ToastUtil.showShort("确认收货成功");
                // Confirming receipt reloads from page 1 instead of patching the single row.
                onRefresh();
            }
        } else if (api.equals("Auction/my_Auction") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Drops the row at curPosition when it is a valid index, then applies the same footer or
     * empty-view handling as a list load.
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

    @Override
    public void onResume() {
        super.onResume();
        // An unset flag reads as "false", so this reloads only after some code has stored "true".
        if (SPUtil.getString("refreshingmyorderlist_auction", "false").equals("true")) {
            onRefresh();
        }
    }
}
