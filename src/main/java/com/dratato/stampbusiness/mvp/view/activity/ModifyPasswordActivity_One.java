/*
 * First step of changing a password: the user enters a phone number, asks the server for an SMS
 * code, then types the code and moves to the second step. A successful reply for
 * api/send_phone_code arrives in showResult and starts the countdown on the code button. The
 * number the code was requested for is remembered in phone. The next-step button proceeds only
 * while the typed number still matches it, and passes the typed code on in a Bundle.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity_One extends HeadActivity implements IBaseView {
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.et_VerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btn_GetVerifyCode)
    CountDownButton btnGetVerifyCode;
    @BindView(R.id.mLayout_VerifyCode)
    LinearLayout mLayoutVerifyCode;
    @BindView(R.id.btn_NextStep)
    TextView btnNextStep;
    /**
     * Set when a code is requested, before the server answers, so it records the number the
     * request was made for even if sending then fails.
     */
    private String phone = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modifypassword_one;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改密码");
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String result, String api) {
        // Only a success reply for the send-code api starts the countdown; failures and other apis
        // change nothing here.
        if (code.equals("0")) {
            if (api.equals("api/send_phone_code")) {
                ToastUtil.showShort("验证码发送成功，请注意查收您的短信息");
                btnGetVerifyCode.start();

            }

        }
    }

    @OnClick({R.id.btn_GetVerifyCode,R.id.btn_NextStep})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_GetVerifyCode:
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                // Recorded before sending, so a later edit of the number is caught at the next
                // step.
                phone = etPhone.getText().toString();
                Map<String, String> map = new HashMap<>();
                map.put("phone", etPhone.getText().toString());
                new HttpsPresenter(this, this).execute(map, "api/send_phone_code");
                break;
            case R.id.btn_NextStep:
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                if (Common.empty(etVerifyCode.getText().toString())) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                // The code itself is checked by the server when the new password is sent.
                if (!phone.equals(etPhone.getText().toString())) {
                    // Stops the user when the number was edited after requesting a code, since the
                    // code went to the earlier number.
                    ToastUtil.showShort("验证码错误");
                    return;
                }
                // Only the code goes into the Bundle; the phone number is not passed on to the
                // second step.
                Bundle bundle = new Bundle();
                bundle.putString("code", etVerifyCode.getText().toString());
                Common.openActivity(this,ModifyPasswordActivity_Two.class,bundle,R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

}
