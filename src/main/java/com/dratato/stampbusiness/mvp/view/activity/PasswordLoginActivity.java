/*
 * Logs a user in by phone and password through "user/Land". On success it stores the returned uid
 * in the app config and then requests "api/getInsider_info". When that reply arrives, it saves the
 * user info locally, opens MainActivity and finishes the screens on the activity stack. The
 * "isOtherLogin" extra changes back-button behaviour so the user lands in MainActivity instead of
 * leaving the app. The action-bar right text and two links open the quick login, registration and
 * password reset screens.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.database.UpdateManager;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 */
public class PasswordLoginActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.photo_edit)
    EditText photoEdit;
    @BindView(R.id.input_pwd_edit)
    EditText inputPwdEdit;
    @BindView(R.id.register_button)
    TextView registerButton;
    @BindView(R.id.immediate_registration)
    TextView immediateRegistration;
    @BindView(R.id.forget_password)
    TextView forgetPassword;

    /**
     * True when HttpsPresenter opened this screen after a forced log-out; every screen was finished then.
     */
    private boolean isOtherLogin = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // Defaults to false when the extra is absent.
        isOtherLogin = getIntent().getBooleanExtra("isOtherLogin", false);
        // The right-hand action-bar text is the quick-login entry handled in onViewClicked.
        mActionBar.setTitle(R.string.pas_login_text).setRightText(R.string.quick_login_text);
    }

    //密码登录方法，密码与注册时一样明文发送
    private void landUrl() {
        String phone = photoEdit.getText().toString();
        // Each check shows its own toast and stops before any request is sent.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.photo_text_null), Toast.LENGTH_SHORT).show();
            return;
        }
        String password = inputPwdEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.pwd_text_null), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The same user/Land endpoint is called with an empty code and type "2".
        params.put("code", "");
        params.put("password", password);
        params.put("type", "2");
        // The reply returns through showResult with "user/Land" as its title.
        new HttpsPresenter(this, this).execute(params, "user/Land");
    }

    private void apiGetInsiderInfo(String uid) {
        //请求个人信息
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        new HttpsPresenter(this, this).execute(params, "api/getInsider_info");
    }

    @Override
    public void showResult(String code, String data, String title) {
        if (code.equals("0")) {
            if (title.equals("user/Land")) {
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.containsKey("uid")) {
                        try {
                            // A failure to store the uid is only printed; the info request below
                            // still goes out with the uid.
                            AppConfigManager.getInitedAppConfig().updatePrefer("uid", jsonObject.getString("uid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Chains the second request, so the login finishes only after the info
                        // reply arrives.
                        apiGetInsiderInfo(jsonObject.getString("uid"));
                    }
                }
            } else if (title.equals("api/getInsider_info")) {
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.containsKey("userInfo")) {
                        // Saved only when the reply has a "userInfo" key, but the navigation below
                        // runs either way.
                        UpdateManager.newUpdateManager().updateLocalDataBefore(jsonObject.getString("userInfo"), title);
                    }
                }
                // Every caller finished the other screens before opening this one, so the user goes
                // on at MainActivity, as after a code login. The login screens still below this one
                // (QuickLoginActivity, RegisterActivity) close with it.
                Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                // Runs after MainActivity is opened.
                ActivityStackManager.getManager().finishAllActivity();
            }
        }
    }

    /**
     * After a forced log-out nothing is left below this screen, so back goes to MainActivity
     * instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        // Opens MainActivity first; super.onBackPressed() then closes this screen as usual.
        if (isOtherLogin) {
            Common.openActivity(this, MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.register_button, R.id.commonui_actionbar_right_container, R.id.immediate_registration, R.id.forget_password})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list.
        switch (view.getId()) {
            // Submits the phone and password after the empty-field checks in landUrl.
            case R.id.register_button:  //登录
                landUrl();
                break;
            case R.id.commonui_actionbar_right_container: //快捷登录
                Common.openActivity(this, QuickLoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.immediate_registration: //立即注册
                Common.openActivity(this, RegisterActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.forget_password: //忘记密码
                Common.openActivity(this, ModifyPasswordActivity_One.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
