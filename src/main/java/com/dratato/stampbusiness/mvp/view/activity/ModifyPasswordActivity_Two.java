/*
 * Runs the second step of a password change. It takes a code from the starting intent, checks the
 * two new-password inputs, and posts code, password and repassword to "user/write_password"
 * through HttpsPresenter. The presenter reports back through showResult. On a "0" result it clears
 * the stored preferences, opens PasswordLoginActivity and finishes the activities held by
 * ActivityStackManager, so the user has to sign in again with the new password.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity_Two extends HeadActivity implements IBaseView {
    @BindView(R.id.et_Password)
    EditText etPassword;
    @BindView(R.id.et_RePassword)
    EditText etRePassword;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;

    /**
     * Stays "" when the intent has no non-empty "code" extra, and the request then sends an empty
     * code.
     */
    private String code = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modifypassword_two;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改密码");
        // The extra is copied only when Common.empty reports it non-empty; otherwise the default
        // is kept.
        if (!Common.empty(getIntent().getStringExtra("code"))) {
            code = getIntent().getStringExtra("code");
        }
    }

    @OnClick(R.id.btn_Confirm)
    public void onViewClicked(View view) {
        // Common.isFastClick returns early on a rapid repeat tap, so one tap sends at most one
        // request.
        if (Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // The checks run in order: empty new password, empty confirmation, then mismatch,
                // and the first failure shows a toast and stops. For example, "abc" and "abd" pass
                // the first two checks and stop at the mismatch.
                if (Common.empty(etPassword.getText().toString())) {
                    ToastUtil.showShort("请输入新密码");
                    return;
                }
                if (Common.empty(etRePassword.getText().toString())) {
                    ToastUtil.showShort("请确认新密码");
                    return;
                }
                if (!etRePassword.getText().toString().equals(etPassword.getText().toString())) {
                    ToastUtil.showShort("两次新密码输入不一致");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("code", code);
                map.put("repassword", etRePassword.getText().toString());
                map.put("password", etPassword.getText().toString());
                // A new presenter is made on each valid tap, and its reply arrives in showResult
                // below.
                HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
                httpsPresenter.request(map, "user/write_password");
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String resultCode, String result, String type) {
        // Only resultCode "0" is handled; any other code leaves the screen as it is and shows no
        // message from here.
        if (resultCode.equals("0")) {
            ToastUtil.showShort("密码修改成功，请使用新密码登录账号");
            // If clearing the preferences throws, the exception is printed and ignored, so the
            // login screen still opens.
            try {
                appConfigPB.clearPref();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Common.openActivity(this, PasswordLoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);

            // Runs after the login screen has been requested, and closes the activities the stack
            // manager tracks.
            ActivityStackManager.getManager().finishAllActivity();
        }
    }
}
