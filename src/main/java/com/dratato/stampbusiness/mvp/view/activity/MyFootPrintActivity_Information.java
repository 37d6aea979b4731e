/*
 * Lists the user's browsed news items with pull-to-refresh, paged loading and a clear-all action
 * in the action bar. Requests to news/Browse go through HttpsPresenter with a page number and a
 * limit of 20, and return into showResult. showResult replaces mList on page 1 and appends to it
 * on later pages. The action bar's right button appears only while the list has items. Tapping it
 * opens a confirmation dialog whose confirm button calls news/delte_browse, and the success branch
 * for that endpoint clears the list locally.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFootprintAdapter_Information;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.InformationListModel_Hot;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootPrintActivity_Information extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private MyFootprintAdapter_Information mAdapter;
    private List<InformationListModel_Hot> mList = new ArrayList<>();
    /**
     * Page of the last list request: onRefresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        // The first load reuses the refresh path, so mAdapter must already exist from
        // initBundleData when the response arrives.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("足迹");
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyFootprintAdapter_Information(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholder shown until the first response arrives; it is replaced by the no-data layout
        // if nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent; showResult undoes this on
                // failure so the same page is requested again.
                page += 1;

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("limit", String.valueOf(20));
                new HttpsPresenter(MyFootPrintActivity_Information.this, MyFootPrintActivity_Information.this)
                        .request(map, "news/Browse", false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the clicked item's id as "sid" to the detail screen.
                bundle.putString("sid",mList.get(position).getId());
                Common.openActivity(MyFootPrintActivity_Information.this,InformationDetailActivity.class,bundle, R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The spinner stops on every response, whichever endpoint it came from.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (api.equals("news/Browse")) {
                // Page 1 replaces the list; later pages append to it and end the load-more
                // spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<InformationListModel_Hot> temp = JSON.parseArray(data, InformationListModel_Hot.class);
                    // Exactly 20 or more items keep load-more on. For example, 20 on page 1
                    // followed by 5 on page 2 turns it off with 25 items listed.
                    if (temp.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mList.addAll(temp);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The clear-all button is shown only while there is something to clear; an empty
                // result hides it and shows the no-data layout.
                if (mList.size() > 0) {
                    mActionBar.showRightContainer();
                    mActionBar.setRightText("清空全部");
                    mAdapter.removeAllHeaderView();
                } else {
                    mActionBar.hideRightContainer();
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (api.equals("news/delte_browse")) {
                ToastUtil.showShort("清空成功");
                mActionBar.hideRightContainer();
                mList.clear();
                mAdapter.setEmptyView(R.layout.not_has_data);
                mAdapter.notifyDataSetChanged();
            }
        } else if (api.equals("news/Browse") && page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        new HttpsPresenter(this, this).request(map, "news/Browse", false);
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        // Builds the confirmation dialog from a custom layout whose two text views act as its
        // buttons.
        View layout = View.inflate(this, R.layout.empty_all_dialog, null);
        TextView cancel_text, confirm_text;
        cancel_text = layout.findViewById(R.id.cancel_text);
        confirm_text = layout.findViewById(R.id.confirm_text);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(layout);
        final Dialog mDialog = mBuilder.create();
        mDialog.show();
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so the outcome is seen only
                // through showResult.
                mDialog.dismiss();

                // The clear request sends no parameters.
                HashMap<String, String> map = new HashMap<>();
                new HttpsPresenter(MyFootPrintActivity_Information.this, MyFootPrintActivity_Information.this).request(map, "news/delte_browse");
            }
        });
    }
}
