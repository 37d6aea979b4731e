/*
 * Shows the user's product collection as a two-column grid with pull-to-refresh, paging and
 * multi-select deletion. Tapping an item opens CommodityDetailsActivity for it. onRefresh and the
 * load-more listener both request "insider/collection" with typeof "1", and showResult handles
 * replies by uri, using the shared page field to choose between replacing mList and appending to
 * it. The delete button copies checked items into mSelectList and sends their ids to
 * "insider/delte_collection"; a reply code of "0" makes showResult remove those items.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.MyFollowAdapter_Product;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyCollectionActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.GridItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品收藏
 */
public class MyCollectionFragment_Product extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_AllCheck)
    CheckBox btnAllCheck;
    @BindView(R.id.btn_Delete)
    TextView btnDelete;
    @BindView(R.id.mLayout_Bottom)
    RelativeLayout mLayoutBottom;
    /**
     * Built on mList, so each change to mList here is followed by notifyDataSetChanged to redraw
     * the grid.
     */
    private MyFollowAdapter_Product mAdapter;
    /**
     * Every loaded product in display order. It is cleared when a page-1 reply arrives, appended
     * to by later pages, and pruned after a confirmed delete.
     */
    private List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * The products checked when delete was pressed. They stay here until the delete reply arrives,
     * when showResult removes exactly these from mList.
     */
    private List<HomepageProductModel> mSelectList = new ArrayList<>();

    /**
     * Last page requested. It starts at 1, is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;//页
    /**
     * Tracks whether all products are checked. The select-all button toggles based on this field
     * rather than on the CheckBox.
     */
    private boolean isAllCheck = false;

    /**
     * Takes no parameters; the argument bundle is empty.
     */
    public static MyCollectionFragment_Product newInstance() {
        Bundle args = new Bundle();
        MyCollectionFragment_Product fragment = new MyCollectionFragment_Product();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycollection_information;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        GridItemDecoration2 itemDecoration = new GridItemDecoration2.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0) //水平间隔
                .setVerticalSpan(R.dimen.dp_9_5) //垂直间隔
                .setColorResource(R.color.dividecolor_recyclerview) //间隔颜色
                .setShowLastLine(true) //是否绘制最后一行的底部水平间隔
                .build();
        if (mRecyclerView.getItemDecorationCount() == 0) {
            //recyclerview默认的ItemDecoration的数量是0如果>0表示已经是添加过了
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter = new MyFollowAdapter_Product(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading placeholder is shown until the first reply swaps in data or the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue", 0);
                // The details screen gets the tapped product's id as "lid" and a "statue" of 0.
                bundle.putString("lid", mList.get(position).getId());
                Common.openActivity(getActivity(), CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        // Runs when the user reaches the end while load-more is enabled. page is raised before the
        // request so showResult appends instead of replacing.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;

                Map<String, String> params = new HashMap<>();
                params.put("typeof","1");
                params.put("page", String.valueOf(page));
                params.put("limit", "20");
                // The host must be a MyCollectionActivity, or this cast throws ClassCastException.
                new HttpsPresenter(MyCollectionFragment_Product.this,(MyCollectionActivity)getActivity()).request(params, "insider/collection", false);
            }
        }, mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first laid-out child's top goes negative once the grid scrolls past the top.
                // An empty grid counts as 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Refresh by pulling is possible only at the top, so pulling down mid-list scrolls
                // the grid instead.
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAdapter.setOnCheckedChangeClick(new MyFollowAdapter_Product.OnCheckedChangeClick() {
            @Override
            public void onCheckedChangeClick(int position) {
                // A newly checked product may make the set complete, so every product is scanned.
                // For example, 4 products with 3 checked become all-checked when the fourth is
                // ticked. Any uncheck clears isAllCheck without a scan.
                if (mList.get(position).isCheck()){
                    isAllCheck = true;
                    for (HomepageProductModel item : mList){
                        if (!item.isCheck()){
                            isAllCheck = false;
                            break;
                        }
                    }
                    btnAllCheck.setChecked(isAllCheck);
                }else {
                    isAllCheck = false;
                    btnAllCheck.setChecked(isAllCheck);
                }
            }
        });
        // Requests page 1 as soon as the views are bound.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        // With page reset to 1, showResult replaces mList. The limit of 20 here must match the
        // size check in showResult.
        Map<String, String> params = new HashMap<>();
        params.put("typeof","1");
        params.put("page", String.valueOf(page));
        params.put("limit", "20");
        new HttpsPresenter(this,(MyCollectionActivity)getActivity()).request(params, "insider/collection",false);
    }

    @Override
    public void showResult(String code, String result, String uri) {
        // mSwipeContainer becomes null after unbinding, hence the check.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only code "0" changes the list. Any other code stops the refresh spinner, and a failed
        // load-more page is rolled back.
        if (code.equals("0")) {
            switch (uri) {
                case "insider/collection":
                    // A page-1 reply replaces the list. Later pages append to it and end the
                    // load-more spinner.
                    if (page == 1) {
                        mList.clear();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    if (!Common.empty(result)) {
                        List<HomepageProductModel> list = JSON.parseArray(result, HomepageProductModel.class);

                        // A page shorter than 20 items is treated as the last: exactly 20 leaves
                        // load-more on, 12 turns it off. An empty result string turns it off as
                        // well.
                        if (list.size()<20){
                            mAdapter.setEnableLoadMore(false);
                        }else {
                            mAdapter.setEnableLoadMore(true);
                        }
                        mList.addAll(list);
                        // Any non-empty page clears the select-all state.
                        if (!list.isEmpty()) {
                            isAllCheck = false;
                            btnAllCheck.setChecked(false);
                        }
                    }else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    if(mList.size()>0){
                        mAdapter.removeAllHeaderView();
                        // Removing footers first keeps exactly one divider footer after repeated
                        // loads.
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                    }else {
                        mAdapter.setEmptyView(R.layout.not_has_data);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                // Handles the reply to the delete request built in onViewClicked from mSelectList.
                case "insider/delte_collection":
                    ToastUtil.showShort("删除成功");
                    // Removal happens only when every selected product is still in mList;
                    // otherwise mList is left unchanged.
                    if (mList.containsAll(mSelectList)){
                        mList.removeAll(mSelectList);
                    }
                    if(mList.size()>0){
                        mAdapter.removeAllHeaderView();
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                    }else {
                        // After the last product is deleted, selection mode ends: select-all is
                        // cleared, the bottom bar hides and the adapter returns to mode 0.
                        mAdapter.setEmptyView(R.layout.not_has_data);
                        isAllCheck = false;
                        btnAllCheck.setChecked(false);
                        mLayoutBottom.setVisibility(View.GONE);
                        mAdapter.setMode(0);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        } else if ("insider/collection".equals(uri) && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Mode 0 hides the select/delete bar and any other value shows it. Either way the adapter gets
     * the mode and the grid is redrawn.
     */
    public void setMode(int mode){
        if (mode==0){
            mLayoutBottom.setVisibility(View.GONE);
            mAdapter.setMode(mode);
            mAdapter.notifyDataSetChanged();
        }else {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mAdapter.setMode(mode);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_AllCheck, R.id.btn_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AllCheck:
                // Flips every product to the opposite of isAllCheck, then redraws so each row
                // reflects it.
                if (isAllCheck){
                    isAllCheck = false;
                    for (HomepageProductModel item : mList){
                        item.setCheck(false);
                    }
                }else {
                    isAllCheck = true;
                    for (HomepageProductModel item : mList){
                        item.setCheck(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_Delete:
                int size = mList.size();
                mSelectList.clear();
                StringBuffer ids = new StringBuffer();

                // Gathers checked products in list order. With none checked, the user is prompted
                // and no request is made.
                for (int i = 0; i < size; i++){
                    if (mList.get(i).isCheck()){
                        mSelectList.add(mList.get(i));
                    }
                }
                if (mSelectList.size()<=0){
                    ToastUtil.showShort("请选择需要删除的商品");
                    return;
                }
                int length = mSelectList.size();
                // Ids are joined with commas and no trailing comma, so ids 5 and 9 give "5,9".
                for (int i = 0; i < length; i++){
                    if (i == length - 1){
                        ids.append(mSelectList.get(i).getId());
                    }else {
                        ids.append(mSelectList.get(i).getId()+",");
                    }
                }
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("cid",ids.toString());
                mapParams.put("typeof","1");
                // showResult recognises the reply by this uri and then drops mSelectList from
                // mList.
                new HttpsPresenter(this, (MyCollectionActivity) getActivity()).request(mapParams, "insider/delte_collection");
                break;
        }
    }
}
