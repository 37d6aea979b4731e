/*
 * Shows the user's delivery addresses and lets them delete one after a confirmation dialog, toggle
 * its default status, or edit or add one through AddressActivity. When opened with a statue extra
 * of 1, tapping a row instead returns that address to the caller. Every network call goes through
 * HttpsPresenter and comes back to showResult, which branches on the url. addressId remembers the
 * address last acted on, so a successful delete can drop that row locally. Successful edits and
 * adds come back through onActivityResult and reload the list.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import com.dratato.stampbusiness.adapter.AddressListAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址
 */

public class ReceivingAddressActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.add_address_text)
    TextView addAddressText;
    private List<AddressBean> datas = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * Read from the launching intent; with value 1, row taps hand the address back, and the value
     * is also forwarded to AddressActivity when adding.
     */
    private int statue;//1:选择，0：不是选择
    /**
     * Set just before a delete or default-status request so that showResult can match the affected
     * row by id.
     */
    private String addressId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void init() {
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("收货地址");
        // A missing extra gives 0, so row taps then do nothing.
        statue = getIntent().getIntExtra("statue", 0);
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter reports row actions as tag strings with the row's AddressBean; tags other
        // than these three are ignored.
        addressListAdapter = new AddressListAdapter(datas, new MyTagListenner() {
            @Override
            public void onTagComplete(String tag, Object data) {
                if ("delete".equals(tag)) {
                    AddressBean addressBean = (AddressBean) data;
                    emptyAllDialog(addressBean);
                } else if ("check".equals(tag)) {
                    AddressBean addressBean = (AddressBean) data;
                    adsDefalutAds(addressBean);
                } else if ("edit".equals(tag)) {
                    AddressBean addressBean = (AddressBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putInt("statue", 1);
                    bundle.putSerializable("addressBean", addressBean);
                    // Request code 1 tells onActivityResult this was an edit.
                    Common.openActivity(ReceivingAddressActivity.this, AddressActivity.class, bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }
        });
        mRecyclerView.setAdapter(addressListAdapter);
        addressListAdapter.bindToRecyclerView(mRecyclerView);
        // The refreshing layout stays visible until the first response swaps in the list or the
        // no-data layout.
        addressListAdapter.setEmptyView(R.layout.include_refreshing);
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a tap has no effect; edit, delete and default are reached
                // only through the adapter tags.
                if (statue == 1) {
                    AddressBean addressBean = datas.get(position);
                    back(addressBean);
                }

            }
        });
    }

    /**
     * 获取列表
     */
    private void adsIndex() {
        Map<String, String> map = new HashMap<>();
        // No parameters are sent; the response reaches showResult under the url "ads/index".
        new HttpsPresenter(this, this).execute(map, "ads/index");
    }

    /**
     * 删除地址
     */
    private void emptyAllDialog(AddressBean addressBean) {
        // Both dialog buttons dismiss it; only the confirm button goes on to send the delete
        // request.
        View view = View.inflate(this, R.layout.delete_address_dialog, null);
        TextView cancelText = view.findViewById(R.id.cancel_text);
        TextView confirmText = view.findViewById(R.id.confirm_text);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(view);
        Dialog mDialog = mBuilder.create();
        mDialog.show();
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                deleteAddress(addressBean);
            }
        });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(AddressBean addressBean) {
        // Stored before the request because showResult only receives code, data and url, not which
        // address was deleted.
        addressId = addressBean.getId();
        Map<String, String> map = new HashMap<>();
        map.put("ads_id", addressId);
        new HttpsPresenter(this, this).execute(map, "ads/deleteAds");
    }

    /**
     * 改变地址状态
     */
    private void adsDefalutAds(AddressBean addressBean) {
        addressId = addressBean.getId();
        // Toggles the flag: a current status of 0 sends "1", and any other value sends "0"; for
        // example, status 1 becomes "0".
        String status = "0";
        if (addressBean.getStatus() == 0) {
            status = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("ads_id", addressId);
        map.put("status", status);
        new HttpsPresenter(this, this).execute(map, "ads/defalutAds");
    }

    /**
     * 选择地址回传地址
     */
    private void back(AddressBean addressBean) {
        // Reuses the launching intent as the result data and attaches the chosen address under
        // "addressBean" for the caller.
        Intent intent = getIntent();
        intent.putExtra("addressBean", addressBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        adsIndex();
    }

    @Override
    public void showResult(String code, String data, String url) {
        // The spinner is stopped for every response, whether it succeeded or not.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Non-zero codes are ignored, so the list stays as it was.
        if (code.equals("0")) {
            if (url.equals("ads/index")) {
                if (!Common.empty(data)) {
                    List<AddressBean> addressBeanList = JSON.parseArray(data, AddressBean.class);
                    datas.clear();
                    datas.addAll(addressBeanList);
                }
                if (datas.size() == 0) {
                    // Replaces the refreshing placeholder with the no-data layout once a load or
                    // delete leaves the list empty.
                    addressListAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    addressListAdapter.removeAllHeaderView();
                }
                addressListAdapter.notifyDataSetChanged();
            } else if (url.equals("ads/deleteAds")) {
                // Iterates over a copy so that removing from datas inside the loop does not throw
                // ConcurrentModificationException.
                List<AddressBean> list = new ArrayList();
                list.addAll(datas);
                for (AddressBean carBean : list) {
                    if (addressId.equals(carBean.getId())) {
                        datas.remove(carBean);
                    }
                }
                if (datas.size() == 0) {
                    addressListAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    addressListAdapter.removeAllHeaderView();
                }
                addressListAdapter.notifyDataSetChanged();
            } else if (url.equals("ads/defalutAds")) {
                // After a default-status change the whole list is fetched again rather than
                // patched in place.
                adsIndex();
            }
        }
    }

    @OnClick(R.id.add_address_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_text:
                Bundle bundle = new Bundle();
                bundle.putInt("statue", statue);
                // Request code 2 marks an add, and the current selection mode is passed along.
                Common.openActivity(this, AddressActivity.class, bundle, 2, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit and add both just reload the list; cancelled results and other request codes are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {// 修改成功
                onRefresh();
            } else if (requestCode == 2) {// 新加成功
                onRefresh();
            }
        }
    }
}
