/*
 * Settings screen whose rows all go through one click handler that switches on view id. One row
 * runs an update check against the stored config, two rows open web pages whose URLs come from
 * that config, and two rows open other activities. The config is a JSON string from appConfigPB,
 * parsed afresh on each click. No request is sent from here, so showResult is empty.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.dialog.UpdateVersionDialog;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

/**
 * 描述：设置
 */
public class HammerSetActivity extends HeadActivity implements IBaseView {

    /**
     * One bundle is reused for every click. Each web row clears "url" first, so a row whose key
     * the config lacks opens WebViewActivity's default page.
     */
    private Bundle webBundle = new Bundle();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hammer_set;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("设置");
    }

    @Override
    public void showResult(String backCode, String str, String API) { }

    @OnClick({R.id.mLayout_Update, R.id.mLayout_Word, R.id.mLayout_Push, R.id.mLayout_Feedback,
            R.id.mLayout_Law, R.id.mLayout_AboutUs, R.id.mLayout_ModifyPassword})
    public void onViewClicked(View view) {
        // Two rows are bound but do nothing: the Word and Push cases go straight to break.
        switch (view.getId()) {
            case R.id.mLayout_Update:
                // With no stored config the update row does nothing, not even a toast.
                if (!Common.empty(appConfigPB.getConfig())) {
                    // Declared final because the download callback below reads it after this
                    // method has returned.
                    final JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
                    if(jsonObject.containsKey("version")){
                        // Equal strings count as current without parsing; otherwise both are
                        // compared as floats, so both must be numeric or parseFloat throws
                        // NumberFormatException.
                        if(!jsonObject.getString("version").equals(Common.getVersionCode(this))){
                            // Example: a remote "1.3" against a local "1.2" gives 1.3 > 1.2 and
                            // opens the dialog, while a remote "1.1" reaches the else toast.
                            if(Float.parseFloat(jsonObject.getString("version"))>Float.parseFloat(Common.getVersionCode(this))){
                                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(this, jsonObject.getString("vs_text"), jsonObject.getString("version"), jsonObject.getString("download"));
                                updateVersionDialog.setOnUpdateVersionClick(new UpdateVersionDialog.OnUpdateVersionClick() {
                                    @Override
                                    public void onUpdateVersionClick(View view) {
                                        // The download starts only when the dialog's update button
                                        // is pressed, using the same download URL the dialog was
                                        // given.
                                        DownloadManager.getInstance(HammerSetActivity.this)
                                                .setApkName("一锤定音.apk")
                                                .setApkUrl(jsonObject.getString("download"))
                                                .setSmallIcon(R.drawable.ic_logo)
                                                .download();
                                    }
                                });
                                updateVersionDialog.show();
                            } else {
                                ToastUtil.showShort("当前已是最新版本");
                            }
                        }else {
                            ToastUtil.showShort("当前已是最新版本");
                        }
                    }else {
                        ToastUtil.showShort("当前已是最新版本");
                    }
                }
                break;
            case R.id.mLayout_Word:
                break;
            case R.id.mLayout_Push:
                break;
            case R.id.mLayout_Feedback:
                Common.openActivity(this, FeedBackActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_Law:
                webBundle.putString("title", "法务法规");
                webBundle.remove("url");
                // The config is read on each click, so a config stored after this screen opened is
                // still used.
                if (!Common.empty(appConfigPB.getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
                    if(jsonObject.containsKey("laws_show")){
                        webBundle.putString("url", jsonObject.getString("laws_show"));
                    }
                }
                Common.openActivity(this, WebViewActivity.class, webBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_AboutUs:
                // Same flow as the law row, with a different title and config key.
                webBundle.putString("title", "关于我们");
                webBundle.remove("url");
                if (!Common.empty(appConfigPB.getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
                    if(jsonObject.containsKey("about_show")){
                        webBundle.putString("url", jsonObject.getString("about_show"));
                    }
                }
                Common.openActivity(this, WebViewActivity.class, webBundle, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.mLayout_ModifyPassword:
                Common.openActivity(this, ModifyPasswordActivity_One.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
