/*
 * Lets a user enter a phone number, a verification code and a password twice, and submit them with
 * the "wid" intent value to bind the phone. Every request goes through HttpsPresenter, and every
 * reply returns to showResult, which branches on the api name. A successful bind starts a chain of
 * calls: a password login, then saving the returned uid, then an info request, and finally
 * MainActivity opens and this screen closes. The fields phone and password are set in register and
 * read again when the bind reply arrives. phone2 links the code request to the later submit.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.back_inco)
    ImageView backInco;
    @BindView(R.id.auction_share_inco)
    TextView auctionShareInco;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.photo_edit)
    EditText photoEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.input_pwd_edit)
    EditText inputPwdEdit;
    @BindView(R.id.input_confrim_pwd)
    EditText inputConfrimPwd;
    @BindView(R.id.immediate_registration)
    TextView immediateRegistration;
    @BindView(R.id.register_button)
    TextView registerButton;
    @BindView(R.id.register_descript)
    TextView registerDescript;
    @BindView(R.id.btn_GetVerifyCode)
    CountDownButton btnGetVerifyCode;

    /**
     * Number that the last code request was sent for. It stays empty until the code button is
     * used, so register stops at the phone2 check until a code has been asked for that exact
     * number. For example, requesting a code for one number and then typing another one is
     * rejected.
     */
    private String phone2 = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // wid is replaced only by a non-empty extra; otherwise it keeps its empty default and is
        // sent that way.
        if (!Common.empty(getIntent().getStringExtra("wid")))
            wid = getIntent().getStringExtra("wid");
        immediateRegistration.setVisibility(View.GONE);
        auctionShareInco.setText(getResources().getString(R.string.login_text));
        mActionBar.setTitle(R.string.register_title).setRightText(R.string.login_text);

    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: phone, code,
     * password, confirmation, equality, then phone2. phone and password go into fields so that
     * landUrl can reuse them after the bind succeeds.
     */
    private void register() {
        phone = photoEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.photo_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        String code = codeEdit.getText().toString();

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getResources().getString(R.string.code_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        password = inputPwdEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.pwd_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        String confirmPassword = inputConfrimPwd.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, getResources().getString(R.string.pwd_confrim_text_null), Toast.LENGTH_SHORT).show();
            return;
        }

        // Plain string equality, so the two entries must match exactly, including case and spaces.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, getResources().getString(R.string.pwd_confrim_text_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The phone must be the one the code was sent to; the server checks the code
        if (!phone2.equals(photoEdit.getText().toString())) {
            ToastUtil.showShort("验证码错误");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("wid", wid);
        params.put("password", password);
        // The reply returns to showResult under "user/write_info_phone".
        new HttpsPresenter(this, this).execute(params, "user/write_info_phone");

    }

    /**
     * Logs in with the phone and password, an empty code and type "2"; the reply is handled in
     * showResult under "user/Land".
     */
    private void landUrl(String phonenum, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phonenum);
        params.put("code", "");
        params.put("password", pwd);
        params.put("type", "2");
        new HttpsPresenter(this, this).execute(params, "user/Land");
    }


    /**
     * Only a successful reply matters: showResult then opens MainActivity and ignores the body.
     */
    private void apiGetInsiderInfo(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        new HttpsPresenter(this, this).execute(params, "api/getInsider_info");
    }
    /**
     * phone and password are set by register and read by showResult; wid starts empty and is only
     * replaced in initBundleData.
     */
    private String  phone="", password="",wid = "";


    @Override
    public void showResult(String status, String response, String api) {
        // Any status other than "0" is ignored, so a failed step leaves the user on this screen
        // and shows no message.
        if (status.equals("0")) {
            if (api.equals("api/send_phone_code")) {
                ToastUtil.showShort("验证码发送成功，请注意查收您的短信息");
                // The countdown starts only after the server confirms the send, so a failed
                // request leaves the button usable.
                btnGetVerifyCode.start();

            } else if (api.equals("user/write_info_phone")) {
                ToastUtil.showShort("绑定手机成功");
               // Uses the values saved when the form was submitted, not whatever the fields hold
               // now.
               landUrl(phone,password);
            }else if (api.equals("user/Land")){
                if (!Common.empty(response)) {
                    JSONObject jsonObject1 = JSON.parseObject(response);
                    // Without a "uid" key the chain ends here, and MainActivity is never opened.
                    if (jsonObject1.containsKey("uid")) {
                        try {
                            // Failures while saving the uid are caught and printed, so the info
                            // request below still runs.
                            AppConfigManager.getInitedAppConfig().updatePrefer("uid", jsonObject1.getString("uid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        apiGetInsiderInfo(jsonObject1.getString("uid"));
                    }
                }

            }else if(api.equals("api/getInsider_info")){
                // finish() after opening MainActivity takes this screen off the back stack.
                Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
            }
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container,R.id.register_button, R.id.register_descript, R.id.btn_GetVerifyCode,R.id.back_inco})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                this.onBackPressed();
                break;
            case R.id.commonui_actionbar_right_container:
                // The action bar's right text is set to the login label in initBundleData, and it
                // leads to QuickLoginActivity.
                Common.openActivity(this, QuickLoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.register_button:
                register();
                break;
            case R.id.register_descript:
                // This click is bound but does nothing.
                break;
            case R.id.btn_GetVerifyCode:
                if (Common.empty(photoEdit.getText().toString())) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                // phone2 is saved before the request is sent, so it changes even when sending
                // fails.
                phone2 = photoEdit.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("phone", photoEdit.getText().toString());
                new HttpsPresenter(this, this).execute(params, "api/send_phone_code");
                break;
            default:
                break;
        }
    }
}
