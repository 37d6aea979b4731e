/*
 * Shows one doctor passed in as the serializable "item" extra: name, title, description and an
 * avatar whose address is read from a JSON string. The register button opens
 * MedicalInformationActivity with that doctor's id, department and name. The header title is set
 * before the extra is read, so it appears even without an item.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.DoctorModel;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

public class DoctorDetailActivity extends HeadActivity implements IBaseView {
    /**
     * Initialized so the field is never null, even when no "item" extra was supplied and
     * onViewClicked still reads it.
     */
    private DoctorModel doctorModel = new DoctorModel();
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mLevel)
    TextView mLevel;
    @BindView(R.id.mDesc)
    TextView mDesc;
    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;
    @BindView(R.id.mHospitalName)
    TextView mHospitalName;
    @BindView(R.id.btn_Register)
    TextView btnRegister;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("专家医生");
        if(!Common.empty(getIntent().getSerializableExtra("item"))){
            doctorModel = (DoctorModel) getIntent().getSerializableExtra("item");
            mName.setText(doctorModel.getName());
            mLevel.setText(doctorModel.getTitle());
            mDesc.setText(doctorModel.getDescription());
            if(!Common.empty(doctorModel.getAvatar())){
                // The avatar is stored as a JSON object string. The image is shown only when the
                // object has a "url" key, and true is passed as FrescoUtil.display's third
                // argument.
                JSONObject avaterjson = JSON.parseObject(doctorModel.getAvatar());
                if(avaterjson.containsKey("url")){
                    FrescoUtil.display(mImage,avaterjson.getString("url"),true);
                }
            }
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String data, String api) {
        if (code.equals("0")) {
            if (api.equals("Hospital/lists")) {
                if (!Common.empty(data)) {

                }
            }
        }
    }

    /**
     * Wired by DoctorDetailActivity_ViewBinding through a debounced click listener, so rapid
     * repeated taps do not open several screens.
     */
    @OnClick(R.id.btn_Register)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The keys "doctor_id", "partment" and "doctorname" must match what
        // MedicalInformationActivity reads.
        bundle.putString("doctor_id",doctorModel.getId());
        bundle.putString("partment",doctorModel.getDepartment());
        bundle.putString("doctorname",doctorModel.getName());
        Common.openActivity(this, MedicalInformationActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
    }
}
