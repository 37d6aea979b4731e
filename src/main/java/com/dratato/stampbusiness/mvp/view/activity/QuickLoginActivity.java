/*
 * Drives a login screen where the user signs in with a phone number and an SMS code, with WeChat
 * login and links to password login, registration and a user agreement. init either reads the
 * agreement URL from the cached app config or requests "api/webCity". Every server reply arrives
 * in showResult, which picks a branch by comparing title with the request path. Requesting a code
 * stores the typed number in phone2, and landUrl sends "user/Land" only while the field still
 * holds that number. A successful code or WeChat login stores the uid, fetches
 * "api/getInsider_info", saves the user info and opens MainActivity before finishing.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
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
import com.dratato.stampbusiness.database.UpdateManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.CountDownButton;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录
 */
public class QuickLoginActivity extends HeadActivity implements IBaseView {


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
    @BindView(R.id.immediate_registration)
    TextView immediateRegistration;
    @BindView(R.id.register_button)
    TextView registerButton;
    @BindView(R.id.register_descript)
    TextView registerDescript;
    @BindView(R.id.btn_GetVerifyCode)
    CountDownButton btnGetVerifyCode;

    /**
     * Obtained in initBundleData and used only to start WeChat authorization; onActivityResult
     * fetches its own instance instead of using this field.
     */
    private UMShareAPI mShareAPI; // 分享
    /**
     * Shown by authListener.onStart and dismissed by the other three callbacks and by onResume.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Phone number captured when a code was last requested; it stays empty until then, so landUrl
     * never sends a login before a code request.
     */
    private String phone2 = "";
    /**
     * Agreement URL opened by the clickable span, filled from the "agreement" config key and empty
     * until then.
     */
    private String register_agreement = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void init() {
        // With a non-empty cached config the link is built at once, but only if the "agreement"
        // key exists; otherwise the setup finishes in the "api/webCity" branch of showResult.
        if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())){
            JSONObject jsonObjectm = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if(jsonObjectm.containsKey("agreement")){
                register_agreement = jsonObjectm.getString("agreement");
                initClick();
            }
        }else{
            Map<String, String> params = new HashMap<>();
            HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
            httpsPresenter.request(params, "api/webCity", false);
        }
    }

    @Override
    protected void initBundleData() {
        mShareAPI = UMShareAPI.get(this);
        loadingDialog = new RLoadingDialog(this, true);
        immediateRegistration.setVisibility(View.VISIBLE);
        auctionShareInco.setText(this.getResources().getString(R.string.pas_login_text));
        loginText.setText(this.getResources().getString(R.string.quick_login_text));
        //顶部导航栏
        mActionBar.setTitle(R.string.quick_login_text)
                .setRightText(R.string.login_text);
    }

    private void initClick() {
        // The span covers the last 12 characters of the resource text, so a 30-character text
        // makes positions 18 to 30 clickable; a text shorter than 12 gives a negative start, which
        // setSpan rejects.
        String text = this.getResources().getString(R.string.registeragreement);
        SpannableString ss = new SpannableString(text);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //设置文本的点击事件 登陆协议
                Bundle bundle = new Bundle();
                bundle.putString("title","平台用户协议");
                bundle.putString("url",register_agreement);
                // register_agreement is read at click time, so a URL loaded after the span was
                // built is still used.
                Common.openActivity(QuickLoginActivity.this, WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the base link styling, then overrides the colour and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(QuickLoginActivity.this, R.color.black_title));//设置文本颜色
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        }, text.length() - 12, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私协议的特殊设置
        registerDescript.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that LinkMovementMethod paints behind a
        // tapped span.
        registerDescript.setHighlightColor(Color.TRANSPARENT);
        registerDescript.setText(ss);

    }

    //快捷登录方法
    private void landUrl() {
        // The phone number is checked first and then the code; an empty value in either shows its
        // own toast and stops.
        String phone = photoEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(QuickLoginActivity.this, getResources().getString(R.string.photo_text_null), Toast.LENGTH_SHORT).show();
            return;
        }
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(QuickLoginActivity.this, getResources().getString(R.string.code_text_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // A number edited after the code was requested fails this match and shows a code error
        // without contacting the server.
        if(phone2.equals(photoEdit.getText().toString())){
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", code);
            // An empty password and type "1" go with the code, and the reply is handled by the
            // "user/Land" branch of showResult.
            params.put("password", "");
            params.put("type", "1");
            HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
            httpsPresenter.execute(params, "user/Land");
        }else{
            ToastUtil.showShort("验证码错误");
        }

    }

    /**
     * Both login paths end here, and the reply's branch in showResult saves the profile and moves
     * on to MainActivity.
     */
    private void apiGetInsiderInfo(String uid){
        //请求个人信息
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.execute(params, "api/getInsider_info");
    }

    @Override
    public void showResult(String code, String data, String title) {
        // Replies whose code is not "0" match no branch and do nothing here.
        if (code.equals("0")) {
            if(title.equals("api/send_phone_code")){ //发送验证码
                ToastUtil.showShort("验证码发送成功，请注意查收您的短信息");
                // The countdown starts only after the server confirms the SMS was sent, not when
                // the button is tapped.
                btnGetVerifyCode.start();
            }else if (title.equals("user/Land")) { //快捷登录
                //解析数据
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if(jsonObject.containsKey("uid")){
                        // A failure to store the uid is only printed, and the profile request
                        // below is still sent.
                        try {
                            AppConfigManager.getInitedAppConfig().updatePrefer("uid",jsonObject.getString("uid"));
                        } catch (Exception ss) {
                            ss.printStackTrace();
                        }
                        apiGetInsiderInfo(jsonObject.getString("uid"));
                    }
                }
            }else if(title.equals("api/getInsider_info")){ //请求个人信息
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    // Only saving depends on "userInfo"; any non-empty data opens MainActivity and
                    // finishes this screen.
                    if(jsonObject.containsKey("userInfo")){
                        UpdateManager.newUpdateManager().updateLocalDataBefore(jsonObject.getString("userInfo"),title);
                    }
                    Common.openActivity(QuickLoginActivity.this, MainActivity.class, null,
                            R.anim.anim_right_in, R.anim.anim_left_out);
                    QuickLoginActivity.this.finish();
                }
            }else if (title.equals("user/android_write_info")) { //第三方登录
                //解析数据
                if (!Common.empty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if(jsonObject.containsKey("status")){
                        // Status 1 stores "wid" as the uid and fetches the profile as the code
                        // login does, and any other status opens BindPhoneActivity with the wid.
                        if(jsonObject.getIntValue("status")==1){
                            try {
                                AppConfigManager.getInitedAppConfig().updatePrefer("uid",jsonObject.getString("wid"));
                            } catch (Exception ss) {
                                ss.printStackTrace();
                            }
                            apiGetInsiderInfo(jsonObject.getString("wid"));
                        }else{
                            //跳转手机号注册
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", jsonObject.getString("wid"));
                            Common.openActivity(this, BindPhoneActivity.class,
                                    bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }
                    }
                }
            }else if(title.equals("api/webCity")){
                // This parses the cached config, not the reply data; without an "agreement" key
                // the agreement text stays without a link.
                JSONObject jsonObjectm = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                if(jsonObjectm.containsKey("agreement")){
                    register_agreement = jsonObjectm.getString("agreement");
                    initClick();
                }
            }
        }
    }

    /**
     * All six ids share this handler, and each click reaches it through the listeners attached by
     * the binding class.
     */
    @OnClick({R.id.back_inco, R.id.register_button, R.id.mLayout_Wechat, R.id.commonui_actionbar_right_container,
            R.id.immediate_registration,R.id.btn_GetVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
                QuickLoginActivity.this.finish();
                break;
            case R.id.immediate_registration:
                Common.openActivity(QuickLoginActivity.this, RegisterActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.register_button:  //快捷登录
                landUrl();
                break;
            case R.id.mLayout_Wechat: //微信登录
                // Without the WeChat client a toast is shown; otherwise the outcome of
                // authorization arrives in authListener.
                if (!Common.isWeixinAvilible(this)) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                } else {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.commonui_actionbar_right_container: //密码登录
                Common.openActivity(QuickLoginActivity.this, PasswordLoginActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_GetVerifyCode:// 获取验证码
                if(!Common.empty(photoEdit.getText().toString())){
                    // phone2 is recorded before the request is sent, so it changes even if sending
                    // the code fails.
                    phone2 = photoEdit.getText().toString();
                    Map<String, String> params = new HashMap<>();
                    params.put("phone",photoEdit.getText().toString());
                    HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
                    httpsPresenter.execute(params, "api/send_phone_code");
                }else{
                    ToastUtil.showShort("手机号码不能为空");
                }
                break;
        }
    }

    /**
     * 微信登录回调
     */
    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            loadingDialog.show();
        }

        /**
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Only a result containing "openid" is forwarded, with the whole map serialized to
            // JSON under "data"; any other result just closes the dialog.
            if (data.containsKey("openid")) {
                //第三方登录成功
                Map<String, String> params = new HashMap<>();
                params.put("data", JSON.toJSONString(data));
                HttpsPresenter httpsPresenter = new HttpsPresenter(QuickLoginActivity.this, QuickLoginActivity.this);
                // Unlike the other calls this uses request, and its reply goes to the
                // "user/android_write_info" branch of showResult.
                httpsPresenter.request(params, "user/android_write_info");
            }

        }

        /**
         * @desc 授权错误的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The throwable's message is shown in a long toast after the dialog closes.
            Toast.makeText(QuickLoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(QuickLoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish the authorization started from
        // the WeChat button.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a dialog still showing when the screen returns to the foreground, such as after
        // coming back from the WeChat app.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
