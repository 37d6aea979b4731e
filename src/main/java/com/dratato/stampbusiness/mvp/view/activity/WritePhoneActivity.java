/*
 * Changes the account's phone number in two steps, driven by taps and by server replies in
 * showResult. The get-code tap remembers the typed number and asks the server to send a code. On
 * success the CountDownButton starts counting. The modify tap checks that both fields are filled
 * and that the number still matches the one the code was sent to, then posts user/write_Phone.
 * After that succeeds it fetches api/getInsider_info, and only success of that call finishes the
 * activity with RESULT_OK.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class WritePhoneActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.photo_edit)
    EditText photoEdit;
    @BindView(R.id.btn_GetVerifyCode)
    CountDownButton btnGetVerifyCode;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.modify_photo_button)
    TextView modifyPhotoButton;
    /**
     * This holds the number the last code was requested for and stays empty until the first
     * get-code tap. writePhone compares the field against it, so if the user edits the number
     * after requesting a code, the change is refused locally.
     */
    private String phone = "";

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改手机号");
    }

    @Override
    protected void init() {
    }

    //发送短信验证码
    private void sendPhoneCode() {
        String telephone = photoEdit.getText().toString();

        if (TextUtils.isEmpty(telephone)) {
            Toast.makeText(this, getResources().getString(R.string.photo_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> parameter = new HashMap<>();
        parameter.put("phone", telephone);
        HttpsPresenter p = new HttpsPresenter(this, this);
        p.request(parameter, "api/send_phone_code");
    }

    private void writePhone() {
        String telephone = photoEdit.getText().toString();

        if (TextUtils.isEmpty(telephone)) {
            Toast.makeText(this, getResources().getString(R.string.photo_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        if (Common.empty(codeEdit.getText().toString())) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        // For example, if the code was requested for one number and the field was later changed to
        // another, the texts differ and the user only sees the wrong-code toast; no request is
        // sent.
        if (!telephone.equals(phone)) {
            ToastUtil.showShort("验证码错误");
            return;
        }

        String verifyCode = codeEdit.getText().toString();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("ress_phone", telephone);
        parameter.put("code", verifyCode);
        HttpsPresenter p = new HttpsPresenter(this, this);
        p.request(parameter, "user/write_Phone");
    }

    private void apiGetInsiderInfo() {
        HashMap<String, String> parameter = new HashMap<>();
        HttpsPresenter p = new HttpsPresenter(this, this);
        p.request(parameter, "api/getInsider_info", false);
    }

    private void complete() {
        // Hands the launching intent back unchanged, so the caller only learns that the change
        // succeeded and must reload any phone data itself.
        setResult(Activity.RESULT_OK, this.getIntent());
        finish();
    }

    @Override
    public void showResult(String result, String data, String api) {
        // A result other than "0" is dropped silently: no toast, no countdown, no finish.
        if (result.equals("0")) {
            if (api.equals("api/getInsider_info")) {
                complete();
            } else if (api.equals("user/write_Phone")) {
                ToastUtil.showShort("修改成功");
                // A successful write does not close the screen yet. The activity closes only when
                // this follow-up request also returns "0".
                apiGetInsiderInfo();
            } else if (api.equals("api/send_phone_code")) {
                if (api.equals("api/send_phone_code")) {
                    ToastUtil.showShort("验证码发送成功，请注意查收您的短信息");
                    // The countdown starts only once the server accepts the send, not at the tap,
                    // so a failed send leaves the button usable at once.
                    btnGetVerifyCode.start();
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_write_phone;
    }

    @OnClick({R.id.btn_GetVerifyCode, R.id.modify_photo_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_GetVerifyCode:
                if (Common.empty(photoEdit.getText().toString())) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                // The number is recorded before the request goes out, so it is updated even if
                // sending the code then fails.
                phone = photoEdit.getText().toString();
                Map<String, String> parameter = new HashMap<>();
                parameter.put("phone", photoEdit.getText().toString());
                HttpsPresenter p = new HttpsPresenter(this, this);
                p.execute(parameter, "api/send_phone_code");
                break;
            case R.id.modify_photo_button:
                writePhone();
                break;
        }
    }
}
