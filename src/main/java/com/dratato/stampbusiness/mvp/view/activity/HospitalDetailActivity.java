/*
 * Shows one hospital's details and its departments, and opens a doctor list for the tapped
 * department. initBundleData reads the hospital id from the "lid" intent extra and init requests
 * "Hospital/lists" for that id with a limit of 1, so init depends on initBundleData having run
 * first. showResult fills the header views from the first returned row and only then requests
 * "Hospital/department", so departments are fetched only after a hospital is found. Department
 * rows are appended to mList, which the adapter renders and the click handler indexes.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.DepartmentAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.DepartmentModel;
import com.dratato.stampbusiness.mvp.model.HospitalListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医院详情
 */
public class HospitalDetailActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mLevel)
    TextView mLevel;
    @BindView(R.id.mSpecail)
    TextView mSpecail;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.btn_MoreHospitsal)
    TextView btnMoreHospitsal;
    private DepartmentAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays empty when the intent carries no non-empty "lid" extra.
     */
    private String lid = "";
    /**
     * Starts as an empty model and is replaced by the first row of the hospital response before
     * initData reads it.
     */
    private HospitalListModel detailModel = new HospitalListModel();
    private List<DepartmentModel> mList = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    protected void init() {
        //获取医院详情
        Map<String, String> map = new HashMap<>();
        map.put("lid",lid);
        map.put("page","1");
        map.put("limit","1");
        // Asks for a single row, since only the first hospital returned is shown.
        new HttpsPresenter(this,this).request(map,"Hospital/lists");

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("选择科室");

        // Overrides the empty default only when the extra is present and non-empty.
        if(!Common.empty(getIntent().getStringExtra("lid"))){
            lid = getIntent().getStringExtra("lid");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new DepartmentAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped department's id as "pid" to DoctorListActivity.
                bundle.putString("pid",mList.get(position).getId());
                Common.openActivity(HospitalDetailActivity.this, DoctorListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);

            }
        });
    }

    @Override
    public void showResult(String resultCode, String msg, String url) {
        if (resultCode.equals("0")) {
            if(url.equals("Hospital/lists")){
                if(!Common.empty(msg)) {
                    List<HospitalListModel> rows = JSON.parseArray(msg, HospitalListModel.class);
                    // With no matching hospital nothing is shown and departments are never
                    // requested.
                    if (rows == null || rows.isEmpty()) {
                        return;
                    }
                    detailModel = rows.get(0);
                    initData();
                    //获取科室
                    Map<String, String> map = new HashMap<>();
                    // The department request is sent with an empty parameter map.
                    new HttpsPresenter(this, this).request(map, "Hospital/department");
                }
            }else if(url.equals("Hospital/department")){
                //科室
                if(!Common.empty(msg)) {
                    // Parsed rows are appended to whatever mList already holds, then the list is
                    // redrawn.
                    mList.addAll(JSON.parseArray(msg, DepartmentModel.class));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies detailModel into the header views; the logo field holds JSON text, and an image is
     * loaded only when that object has a "url" key.
     */
    private void initData(){
        if(!Common.empty(detailModel.getLogo())) {
            JSONObject logo = JSON.parseObject(detailModel.getLogo());
            if (logo.containsKey("url")) {
                FrescoUtil.display(mImage, logo.getString("url"), true);
            }
        }
        mName.setText(detailModel.getName());
        mLevel.setText(detailModel.getLevel());
        // Shows the characteristic field after the "特色科室：" label.
        mSpecail.setText("特色科室："+detailModel.getCharacteristic());
        mAddress.setText(detailModel.getAddress());
        mPhone.setText(detailModel.getPhone());
    }
    /**
     * The "more hospitals" button just goes back to the previous screen.
     */
    @OnClick(R.id.btn_MoreHospitsal)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_MoreHospitsal:
                onBackPressed();
                break;
        }
    }
}
