/*
 * Shows the cart as a flat list in which each shop contributes one header row followed by its
 * product rows, lets the user tick rows and change quantities, and then either deletes the ticked
 * products or passes their ids to PlaceOrderActivity. Every network call goes through
 * HttpsPresenter, and every reply comes back in showResult, which branches on the request path.
 * The quantity and delete replies rely on curPosition, num and mSelectList having been set before
 * the request went out. After each change to data or selection, the adapter is redrawn and
 * notifyAllCheckStatus rebuilds mSelectList and the bottom bar. The bar's mode (delete or
 * checkout) is read from whether mLayout_LogisticFee is gone, and a preferences flag decides
 * whether onResume reloads the list.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.ShoppingCarAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Content;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.LogUtils;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */

public class ShoppingCarActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_AllCheck)
    CheckBox btnAllCheck;
    @BindView(R.id.btn_Settlement)
    TextView btn_Settlement;
    @BindView(R.id.mLayout_Bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mLayout_LogisticFee)
    LinearLayout mLayout_LogisticFee;
    @BindView(R.id.mLogisticFee)
    TextView mLogisticFee;
    private ShoppingCarAdapter mAdapter;
    /**
     * Flattened rows: each shop's header (isHeader true, with content that carries only the shop
     * name) directly followed by its products. Rows are tied to their shop only by equal shop
     * names.
     */
    private ArrayList<ShoppingCarModel_Head> mList = new ArrayList<>();
    /**
     * Ticked product rows only, rebuilt from mList by notifyAllCheckStatus; the settlement button
     * and the delete reply both read it.
     */
    private ArrayList<ShoppingCarModel_Head> mSelectList = new ArrayList<>();
    /**
     * Mirrors btnAllCheck and is true only when every row, headers included, is ticked; the
     * all-check click toggles from this value, not from the CheckBox.
     */
    private boolean isAllCheck = false;
    private HttpsPresenter mHttpsPresenter;
    /**
     * Sum of number × price over mSelectList, recomputed only in checkout mode.
     */
    private float allPrice = 0;
    private int curPosition = -1;//记录点击位置
    /**
     * Quantity sent with the last cart/setNumber request; together with curPosition it is written
     * into mList only when the server replies with state 0.
     */
    private int num = 1;
    /**
     * Reset to 1 before every list request, which always asks for a limit of 20.
     */
    private int page = 1;
    /**
     * Read from the launching intent; when true, leaving the screen sets the refresh flag.
     */
    private boolean isFromShoppingFragment = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shoppingcar;
    }

    @Override
    protected void init() {
        // Builds the list, registers the tick, all-check and quantity listeners, then starts the
        // first load; the listeners index mList directly with the position they receive.
        mHttpsPresenter = new HttpsPresenter(this, this);
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // mList is passed to the adapter, and afterwards this class only mutates mList and calls
        // notifyDataSetChanged to update the list.
        mAdapter = new ShoppingCarAdapter(R.layout.item_shoppingcar_content, R.layout.item_shoppingcar_header, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Loading placeholder, shown until the first list reply either fills rows or sets the
        // no-data view.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnCheckedChangeClick(new ShoppingCarAdapter.OnCheckedChangeClick() {
            @Override
            public void onCheckedChangeClick(int position) {
                LogUtils.e(JSON.toJSONString(mList));
                if (mList.get(position).isHeader) {
                    // Header ticked: every row of the same shop is ticked and every row of other
                    // shops is unticked, so the selection stays within one shop. E.g. [A-head, A1,
                    // B-head, B1] with A-head ticked ends with the A rows true and the B rows
                    // false.
                    if (mList.get(position).getShoppingCarModel().isIscheck()) {
                        for (ShoppingCarModel_Head model : mList) {
                            //头部被选中了，同时也要将属于头部的内容也选中
                            if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name())) {
                                model.getShoppingCarModel().setIscheck(true);
                            } else {
                                model.getShoppingCarModel().setIscheck(false);
                            }
                        }
                    } else {
                        //头部没有被选中，将头部和属于头部的内容全部设为false
                        for (ShoppingCarModel_Head model : mList) {
                            if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name())) {
                                model.getShoppingCarModel().setIscheck(false);
                            }
                        }

                    }
                    // All rows are redrawn because rows of other shops may have changed; the
                    // selection and totals are then recomputed.
                    mAdapter.notifyDataSetChanged();
                    notifyAllCheckStatus();
                } else {
                    // A product tick always clears every row of other shops; only this shop's
                    // header depends on whether all of its products are now ticked.
                    if (mList.get(position).getShoppingCarModel().isIscheck()) {
                        //内容全部被选中的时候，头部必须设为true
                        boolean isTrue = true;
                        for (ShoppingCarModel_Head model : mList) {
                            if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name()) && !model.isHeader) {
                                if (model.getShoppingCarModel().isIscheck() == false) {
                                    isTrue = false;
                                    break;
                                }
                            }
                        }
                        if (isTrue) {
                            for (ShoppingCarModel_Head model : mList) {
                                if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name())) {
                                    if (model.isHeader) {
                                        model.getShoppingCarModel().setIscheck(true);
                                    }
                                } else {
                                    model.getShoppingCarModel().setIscheck(false);
                                }
                            }
                        } else {
                            // Some product of this shop is still unticked: clear this shop's
                            // header and every row of other shops, but leave this shop's product
                            // ticks as they are. E.g. ticking A1 while A2 is unticked leaves
                            // A-head false.
                            for (ShoppingCarModel_Head model : mList) {
                                if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name()) && model.isHeader) {
                                    model.getShoppingCarModel().setIscheck(false);
                                } else if (!model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name())) {
                                    model.getShoppingCarModel().setIscheck(false);
                                }
                            }
                        }
                    } else {
                        //内容没有被选中，头部设为false
                        for (ShoppingCarModel_Head model : mList) {
                            // Unticking a product only clears its shop's header; the loop stops at
                            // the first matching header.
                            if (model.getShoppingCarModel().getShop_name().equals(mList.get(position).getShoppingCarModel().getShop_name())) {
                                if (model.isHeader) {
                                    model.getShoppingCarModel().setIscheck(false);
                                    break;
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    notifyAllCheckStatus();
                }
            }
        });

        btnAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every row of every shop, headers included, to the toggled value;
                // notifyAllCheckStatus then writes the resolved state back to the CheckBox.
                if (isAllCheck) {
                    isAllCheck = false;
                    for (ShoppingCarModel_Head model : mList) {
                        model.getShoppingCarModel().setIscheck(false);
                    }
                } else {
                    isAllCheck = true;
                    for (ShoppingCarModel_Head model : mList) {
                        model.getShoppingCarModel().setIscheck(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                notifyAllCheckStatus();
            }
        });

        mAdapter.setOnAddNumClick(new ShoppingCarAdapter.OnAddNumClick() {
            @Override
            public void onAddNumClick(int position, int number) {
                // Only the request is sent here; the row's number in mList changes in showResult
                // after the server confirms.
                curPosition = position;
                num = number;
                Map<String, String> params = new HashMap<>();
                params.put("cid", mList.get(position).getShoppingCarModel().getId());
                params.put("number", number + "");
                mHttpsPresenter.request(params, "cart/setNumber");
            }
        });
        mAdapter.setOnReduceNumClick(new ShoppingCarAdapter.OnReduceNumClick() {
            @Override
            public void onReduceNumClick(int position, int number) {
                // Same request as the add handler: both send the given number as the quantity
                // under cart/setNumber.
                curPosition = position;
                num = number;
                Map<String, String> params = new HashMap<>();
                params.put("cid", mList.get(position).getShoppingCarModel().getId());
                params.put("number", number + "");
                mHttpsPresenter.request(params, "cart/setNumber");
            }
        });
        // Initial load; the reply fills mList in showResult.
        onRefresh();
    }

    /**
     * 刷新全选状态
     */
    private void notifyAllCheckStatus() {
        // An empty mList leaves isAllCheck true, because no row fails the test, so the all-check
        // box shows ticked on an empty cart.
        mSelectList.clear();
        isAllCheck = true;
        for (ShoppingCarModel_Head model : mList) {
            if (!model.getShoppingCarModel().isIscheck()) {
                isAllCheck = false;
                break;
            }
        }
        btnAllCheck.setChecked(isAllCheck);
        // Header rows are excluded, so mSelectList holds only products and its size is the count
        // shown on the button.
        for (ShoppingCarModel_Head model : mList) {
            if (model.getShoppingCarModel().isIscheck() && !model.isHeader) {
                mSelectList.add(model);
            }
        }
        // The mode is read from the view: a gone fee bar means delete mode, where only the count
        // is shown and no total is computed.
        if (mLayout_LogisticFee.getVisibility() == View.GONE) {
            if (mSelectList.size() > 0) {
                btn_Settlement.setText("删除(" + mSelectList.size() + ")");
            } else {
                btn_Settlement.setText("删除");
            }
        } else {
            allPrice = 0;
            // Rows with an empty price add nothing. E.g. numbers 2 at "3.5" and 1 at "10" give
            // 17.0, shown as ¥17.0 because the float is concatenated without formatting.
            for (int i = 0, len = mSelectList.size(); i < len; i++) {
                if (!Common.empty(mSelectList.get(i).getShoppingCarModel().getPrice())) {
                    //计算总价格
                    allPrice += mSelectList.get(i).getShoppingCarModel().getNumber() * Float.parseFloat(mSelectList.get(i).getShoppingCarModel().getPrice());
                }
            }
            tvMiddle.setText("¥" + allPrice);
            if (mSelectList.size() > 0) {
                btn_Settlement.setText("去结算(" + mSelectList.size() + ")");
            } else {
                btn_Settlement.setText("去结算");
            }
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle(R.string.shoppingcar).setRightText("编辑");
        // Decides whether onBackPressed sets the refresh flag.
        isFromShoppingFragment = getIntent().getBooleanExtra("isFromShoppingFragment", false);
    }

    @OnClick({R.id.commonui_actionbar_left_container, R.id.commonui_actionbar_right_container, R.id.btn_Settlement})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped before any branch runs.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.commonui_actionbar_left_container:
                this.onBackPressed();
                break;
            // The fee bar's visibility is the only stored mode: gone switches to checkout mode,
            // and visible switches to delete mode, with the adapter told which mode applies.
            case R.id.commonui_actionbar_right_container:
                //切换编辑状态
                if (mLayout_LogisticFee.getVisibility() == View.GONE) {
                    //编辑
                    mAdapter.setDeletePage(false);
                    mLayout_LogisticFee.setVisibility(View.VISIBLE);
                    if (mSelectList.size() > 0) {
                        btn_Settlement.setText("去结算(" + mSelectList.size() + ")");
                    } else {
                        btn_Settlement.setText("去结算");
                    }
                    mActionBar.setRightText("编辑");
                    tvLeft.setText("合计：");
                    // The total is reset here; notifyAllCheckStatus below recomputes it from the
                    // current selection.
                    tvMiddle.setText("¥0.00");
                    tvRight.setText("元");
                } else {
                    //完成
                    mAdapter.setDeletePage(true);
                    mLayout_LogisticFee.setVisibility(View.GONE);
                    if (mSelectList.size() > 0) {
                        btn_Settlement.setText("删除(" + mSelectList.size() + ")");
                    } else {
                        btn_Settlement.setText("删除");
                    }
                    mActionBar.setRightText("完成");
                    tvLeft.setText("");
                    tvMiddle.setText("");
                    tvRight.setText("件套餐");
                }
                mAdapter.notifyDataSetChanged();
                notifyAllCheckStatus();
                break;
            case R.id.btn_Settlement:
                if (mSelectList.size() > 0) {
                    // Every entry in mSelectList is a product, so each one contributes an id and
                    // only the last gets no trailing comma. E.g. ids 5 and 9 give "5,9".
                    int len = mSelectList.size();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        if (!mSelectList.get(i).isHeader) {
                            if (i == len - 1) {
                                sb.append(mSelectList.get(i).getShoppingCarModel().getId());
                            } else {
                                sb.append(mSelectList.get(i).getShoppingCarModel().getId() + ",");
                            }
                        }
                    }
                    // Delete mode sends the ids and waits for showResult; checkout mode hands the
                    // same string to PlaceOrderActivity under key cid.
                    if (mLayout_LogisticFee.getVisibility() == View.GONE) {
                        //删除
                        Map<String, String> params = new HashMap<>();
                        params.put("cid", sb.toString());
                        mHttpsPresenter.request(params, "cart/deleteCart");
                    } else {
                        //去结算
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", sb.toString());
                        Common.openActivity(ShoppingCarActivity.this, PlaceOrderActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                } else {
                    if (mLayout_LogisticFee.getVisibility() == View.GONE) {
                        ToastUtil.showShort("请选择要删除的商品！");
                    } else {
                        ToastUtil.showShort("请选择要去结算的商品！");
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (isFromShoppingFragment) {
            //需要通知购物车列表刷新
            SPUtil.putString("refreshingshoppingcarlist", "true");
        }
        super.onBackPressed();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Always requests page 1 with 20 rows and the stored token through a new presenter; the
        // reply still arrives in showResult.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("yi_token", AppConfigManager.getInitedAppConfig().getToken());
        params.put("page", page + "");
        params.put("limit", "20");
        new HttpsPresenter(this, this).request(params, "cart/listsCart", false);
    }

    /**
     * 网络请求回调结果
     */
    @Override
    public void showResult(String state, String result, String requestUrl) {
        // Stops the refresh spinner for every reply; any state other than "0" changes nothing
        // else.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
        if (state.equals("0")) {
            if (requestUrl.equals("cart/listsCart")) {
                //购物车列表
                SPUtil.putString("refreshingshoppingcarlist", "false");
                if (!Common.empty(result)) {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mActionBar.showRightContainer();
                    mList.clear();
                    // The body is parsed as shop groups and flattened. Each group gives a header
                    // whose content holds only the shop name, then each product stamped with that
                    // shop name, with only the shop's final product marked by setLast(true). E.g.
                    // shop A with p1 and p2 gives [A-head, p1 (last false), p2 (last true)].
                    List<ShoppingCarModel> list = JSON.parseArray(result, ShoppingCarModel.class);
                    for (int i = 0, len = list.size(); i < len; i++) {
                        ShoppingCarModel_Content model = new ShoppingCarModel_Content();
                        model.setShop_name(list.get(i).getShop_name());
                        mList.add(new ShoppingCarModel_Head(true, list.get(i).getShop_name(), model));
                        for (int j = 0, size = list.get(i).getProduct().size(); j < size; j++) {
                            list.get(i).getProduct().get(j).setShop_name(list.get(i).getShop_name());
                            if (j == size - 1) {
                                list.get(i).getProduct().get(j).setLast(true);
                            } else {
                                list.get(i).getProduct().get(j).setLast(false);
                            }
                            mList.add(new ShoppingCarModel_Head(false, "", list.get(i).getProduct().get(j)));
                        }
                    }
                    LogUtils.e(JSON.toJSONString(mList));
                    mAdapter.notifyDataSetChanged();
                    notifyAllCheckStatus();
                } else {
                    // Empty body: hide the edit button and bottom bar and show the no-data view.
                    mActionBar.hideRightContainer();
                    mList.clear();
                    mAdapter.setEmptyView(R.layout.not_has_data);
                    mAdapter.notifyDataSetChanged();
                    mLayoutBottom.setVisibility(View.GONE);
                    notifyAllCheckStatus();
                }
            } else if (requestUrl.equals("cart/setNumber")) {
                //修改购物车数量
                if (curPosition != -1 && curPosition < mList.size()) {
                    mList.get(curPosition).getShoppingCarModel().setNumber(num);
                }
                mAdapter.notifyDataSetChanged();
                ToastUtil.showShort("购物车数量修改成功");
                notifyAllCheckStatus();
            } else if (requestUrl.equals("cart/deleteCart")) {
                //删除购物车
                int len = mSelectList.size();
                // Removes the rows selected at the time the reply arrives, matched by equality
                // with mList entries.
                for (int i = 0; i < len; i++) {
                    if (mList.contains(mSelectList.get(i))) {
                        mList.remove(mSelectList.get(i));
                    }
                }
                // Walks backwards, dropping any header whose shop has no product rows left; going
                // backwards keeps the lower indices valid after a removal. E.g. [A-head, A1,
                // B-head, B1] with A1 deleted leaves [B-head, B1].
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (mList.get(i).isHeader) {
                        String shop_name = mList.get(i).getShoppingCarModel().getShop_name();
                        boolean deleteHeader = true;
                        for (int j = 0, size = mList.size(); j < size; j++) {
                            if (mList.get(j).getShoppingCarModel().getShop_name().equals(shop_name) && !mList.get(j).isHeader) {
                                //该店铺还有未删除的商品
                                deleteHeader = false;
                                break;
                            }
                        }
                        if (deleteHeader) {
                            mList.remove(mList.get(i));
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // An emptied cart switches to the no-data view and hides the bottom bar and the
                // edit button.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                    mLayoutBottom.setVisibility(View.GONE);
                    mActionBar.hideRightContainer();
                } else {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mActionBar.showRightContainer();
                }
                ToastUtil.showShort("购物车删除成功");
                notifyAllCheckStatus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag reads "true"; a successful list reply sets it back to
        // "false".
        if (SPUtil.getString("refreshingshoppingcarlist", "false").equals("true")) {
            //更新购物车数据
            onRefresh();
        }
    }
}
