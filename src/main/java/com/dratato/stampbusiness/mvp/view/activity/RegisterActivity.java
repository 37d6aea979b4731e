/*
 * Drives phone-number sign-up: the user requests an SMS code, enters the code and a password
 * twice, and a successful registration goes straight on to a login, a user-info fetch and a jump
 * to MainActivity. Every network call goes through HttpsPresenter, and every reply comes back to
 * showResult, which picks a branch by the url string. The success path is user/register, then
 * user/Land, then api/getInsider_info, each request started from the previous reply. The fields
 * phone, password and phone2 carry input across these asynchronous steps.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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

/**
 * Implements IBaseView so that each HttpsPresenter created here can report its response through
 * showResult.
 */
public class RegisterActivity extends HeadActivity implements IBaseView {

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
     * Number that was in the phone field when a code was last requested; it stays empty until
     * then, and register() will not proceed unless the field still equals it.
     */
    private String phone2 = "";
    /**
     * URL opened by the agreement link; empty until init or the api/webCity reply fills it, and
     * the link is only set up once it is filled.
     */
    private String register_agreement = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }


    @Override
    protected void init() {
        // With a cached config, the link is set up only if the parsed JSON has "agreement";
        // without that key nothing else happens and registerDescript stays plain text. With an
        // empty config, api/webCity is requested and showResult finishes the set-up.
        if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
            JSONObject info = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if(info.containsKey("agreement")){
                register_agreement = info.getString("agreement");
                initClick();
            }
        }else {
            Map<String, String> params1 = new HashMap<>();
            new HttpsPresenter(this, this).request(params1, "api/webCity");
        }
    }

    /**
     * Turns the end of the registeragreement string into a tappable link that opens
     * WebViewActivity with register_agreement as its url.
     */
    private void initClick() {
        //设置《用户注册协议和隐私权政策》颜色不一样
        String text = getResources().getString(R.string.registeragreement);
        SpannableString spannableString = new SpannableString(text);
        // The span covers the last 12 characters of the text: for a 30-character string that is
        // indices 18 to 30. A string shorter than 12 characters would give a negative start, and
        // setSpan would throw.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "平台用户协议");
                mBundle.putString("url", register_agreement);
                Common.openActivity(RegisterActivity.this, WebViewActivity.class, mBundle, R.anim.push_right_in, R.anim.push_left_out);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then sets the colour to black_title and turns
                // off the underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.black_title));
                ds.setUnderlineText(false);
            }
        }, text.length() - 12, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // hides the pressed background.
        registerDescript.setMovementMethod(LinkMovementMethod.getInstance());
        registerDescript.setHighlightColor(Color.TRANSPARENT);
        registerDescript.setText(spannableString);
    }

    @Override
    protected void initBundleData() {
        // Hides the immediate-registration entry and labels both the in-page text and the action
        // bar's right item with login_text; that right item opens QuickLoginActivity in
        // onViewClicked.
        immediateRegistration.setVisibility(View.GONE);
        auctionShareInco.setText(getResources().getString(R.string.login_text));
        mActionBar.setTitle(R.string.register_title).setRightText(R.string.login_text);
    }

    /**
     * One handler for every bound click; register_descript is bound but has no case, so taps on it
     * do something only through the span.
     */
    @OnClick({R.id.back_inco, R.id.register_button, R.id.commonui_actionbar_right_container, R.id.register_descript, R.id.btn_GetVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                onBackPressed();
                break;
            case R.id.register_button:
                register();
                break;
            case R.id.commonui_actionbar_right_container:
                Common.openActivity(this, QuickLoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_GetVerifyCode:
                // An empty phone stops here with a toast and no request. Otherwise the number is
                // saved in phone2 before sending, and the countdown starts only after a successful
                // reply in showResult.
                if (Common.empty(photoEdit.getText().toString())) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                phone2 = photoEdit.getText().toString();
                Map<String, String> params1 = new HashMap<>();
                params1.put("phone", photoEdit.getText().toString());
                new HttpsPresenter(this, this).execute(params1, "api/send_phone_code");
                break;
        }
    }

    private String password = "";
    private String phone ="";
    /**
     * Checks in order: phone, code, password, confirmation, that the two passwords match, and that
     * the phone still equals phone2. It stops at the first failure with a toast and only then
     * posts user/register. phone and password are kept in fields because showResult needs them for
     * the follow-up login.
     */
    private void register() {
        phone = photoEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, this.getResources().getString(R.string.photo_text_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, this.getResources().getString(R.string.code_text_null), Toast.LENGTH_SHORT).show();
            return;
        }
        password = inputPwdEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, this.getResources().getString(R.string.pwd_text_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String inputConfrimPwd2 = inputConfrimPwd.getText().toString();
        if (TextUtils.isEmpty(inputConfrimPwd2)) {
            Toast.makeText(this, this.getResources().getString(R.string.pwd_confrim_text_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (!password.equals(inputConfrimPwd2)) {
            Toast.makeText(this, this.getResources().getString(R.string.pwd_confrim_text_error),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // If no code was ever requested, phone2 is empty, so any non-empty phone fails here; the
        // same happens if the number was edited after the code was requested.
        if(!phone2.equals(photoEdit.getText().toString())){
            ToastUtil.showShort("验证码错误");
            return;
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("phone", phone);
        params1.put("code", code);
        params1.put("password", password);
        // repassword is sent as password, which the check above has already matched against the
        // confirmation field.
        params1.put("repassword", password);
        new HttpsPresenter(this, this).execute(params1, "user/register");
    }

    /**
     * Logs in with the just-registered phone and password, sending an empty code and a fixed type
     * of "2"; the user/Land branch of showResult handles the reply.
     */
    private void landUrl(String phoneStr,String passwordStr){
        Map<String, String> params1 = new HashMap<>();
        params1.put("phone", phoneStr);
        params1.put("code", "");
        params1.put("password", passwordStr);
        params1.put("type", "2");
        new HttpsPresenter(this, this).execute(params1, "user/Land");
    }
    /**
     * Fetches the user's info by uid; its successful reply is what moves the user on to
     * MainActivity.
     */
    private void apiGetInsiderInfo(String uid){
        Map<String, String> params1 = new HashMap<>();
        params1.put("uid", uid);
        new HttpsPresenter(this, this).execute(params1, "api/getInsider_info");
    }

    @Override
    public void showResult(String returnCode, String returnData, String url) {
        // Any code other than "0" is ignored, so a failed step ends the chain with no further
        // action from this class.
        if (returnCode.equals("0")) {
            if (url.equals("api/send_phone_code")) {
                ToastUtil.showShort("验证码发送成功，请注意查收您的短信息");
                btnGetVerifyCode.start();
            }else  if (url.equals("user/register")) {
                ToastUtil.showShort("注册成功");
                landUrl(phone,password);
            }else if(url.equals("user/Land")){
                // The uid is stored before info is requested; a storage exception is only printed,
                // and the chain still continues. Empty data, or a reply without uid, ends the
                // chain and leaves the user on this screen.
                if(!Common.empty(returnData)){
                    JSONObject info = JSON.parseObject(returnData);
                    if(info.containsKey("uid")){
                        try {
                            AppConfigManager.getInitedAppConfig().updatePrefer("uid",info.getString("uid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        apiGetInsiderInfo(info.getString("uid"));
                    }
                }
            }else if (url.equals("api/getInsider_info")) {
                // finish() removes the register screen from the back stack, so pressing back from
                // MainActivity does not return here.
                Common.openActivity(this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                this.finish();
            } else if (url.equals("api/webCity")) {
                // Parses the stored config again, not returnData, so the link appears only if that
                // config now holds "agreement".
                JSONObject info = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                if(info.containsKey("agreement")){
                    register_agreement = info.getString("agreement");
                    initClick();
                }
            }
        }
    }
}
