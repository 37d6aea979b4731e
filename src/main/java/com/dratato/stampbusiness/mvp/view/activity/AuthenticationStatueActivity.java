/*
 * Shows the status of either a shop verification (statue 0 or 2) or a personal verification
 * (statue 1 or 3). initBundleData reads statue and type from the intent, sets the titles and
 * requests the matching info. showResult parses the reply into authenInfoBean, and
 * viewAuthenticationStatue renders the status, both times and the reset link. A successful reset
 * request sets resetInit to 1. That value lets the info row open the form and changes what the
 * back button returns for statue 2 and 3.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AuthenInfoBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.HashMap;

/**
 * 认证状况
 */
public class AuthenticationStatueActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.reset_text)
    TextView reset_text;
    @BindView(R.id.authenInfo_layout)
    LinearLayout authenInfo_layout;
    @BindView(R.id.statue_text)
    TextView  statue_text;
    @BindView(R.id.authentication_statue)
    TextView  authentication_statue;
    @BindView(R.id.authentication_time)
    TextView  authentication_time;
    @BindView(R.id.user_time)
    TextView  user_time;

    private int statue;//0、2：店铺认证，1、3：个人认证
    /**
     * Stays null until a reply with non-empty data arrives, and viewAuthenticationStatue draws
     * nothing while it is null.
     */
    private AuthenInfoBean authenInfoBean;//认证返回的信息


    //重置资料为1 正常为0
    private int resetInit;
    /**
     * Overwritten only when the intent's extra passes Common.empty, so otherwise it stays null. It
     * is passed on unchanged to the form screen.
     */
    private String type;

    //入口  传入 statue

    @Override
    protected void init() {
    }

    /**
     * Writes to statue_text, so the views must already be bound when this runs, or setText throws
     * NullPointerException.
     */
    @Override
    protected void initBundleData() {
        // A missing extra defaults to 0, which means the shop-verification case.
        statue = getIntent().getIntExtra("statue" , 0);
        if(!Common.empty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
        // Both shop cases use the same text for the action bar and the label. The personal branch
        // gives the label different text from the title, and it also catches any value other than
        // 0 or 2.
        if(statue == 0 || statue == 2){
            mActionBar.setTitle(getResources().getString(R.string.merchant_authentication_text));
            statue_text.setText(getResources().getString(R.string.merchant_authentication_text));
        }else{
            mActionBar.setTitle(getResources().getString(R.string.personal_authentication_text));
            statue_text.setText(getResources().getString(R.string.authentication_text));
        }

        // 0 and 2 fetch shop_info, and 1 and 3 fetch authen_info. Any other value sends no
        // request, so the status fields stay empty.
        if(statue == 0){
            insiderShopInfo();
        }else if(statue == 1){
            insiderAuthenInfo();
        }else if(statue == 2){
            insiderShopInfo();
        }else if(statue == 3){
            insiderAuthenInfo();
        }
    }

    //获取个人实名认证状态
    private void  insiderAuthenInfo(){
        HashMap<String, String> params = new HashMap<>();
        // The request path is also the key that showResult matches on to tell the replies apart.
        new HttpsPresenter(this , this).request(params, "insider/authen_info");
    }

    //获取商家认证
    private void  insiderShopInfo(){
        HashMap<String, String> params = new HashMap<>();
        new HttpsPresenter(this , this).request(params, "insider/shop_info");
    }


    //显示认证结果
    private void  viewAuthenticationStatue(){

        // Status 0 means in audit and 1 means passed, and only the passed state shows the audit
        // time. Status 2 means not passed. Any other status leaves the status text unchanged, but
        // the times below are still filled in.
        if(authenInfoBean != null){

            if(statue == 0 || statue == 2){
                if(authenInfoBean.getStatus() == 0){
                    authentication_statue.setText(getResources().getString(R.string.in_audit_text));
                    authentication_time.setVisibility(View.GONE);
                }else if(authenInfoBean.getStatus() == 1){
                    authentication_statue.setText(getResources().getString(R.string.authentication_pass_text));
                    authentication_time.setVisibility(View.VISIBLE);
                }else if(authenInfoBean.getStatus() == 2){
                    authentication_statue.setText(getResources().getString(R.string.not_pass_text));
                    authentication_time.setVisibility(View.GONE);
                }
            }else{
                if(authenInfoBean.getStatus() == 0){
                    authentication_statue.setText(getResources().getString(R.string.in_audit_text));
                    authentication_time.setVisibility(View.GONE);
                }else if(authenInfoBean.getStatus() == 1){
                    // A passed personal verification uses its own string, pass_text2, not the shop
                    // wording.
                    authentication_statue.setText(getResources().getString(R.string.authentication_pass_text2));
                    authentication_time.setVisibility(View.VISIBLE);
                }else if(authenInfoBean.getStatus() == 2){
                    authentication_statue.setText(getResources().getString(R.string.not_pass_text));
                    authentication_time.setVisibility(View.GONE);
                }
            }
            // The times are multiplied by 1000 to turn seconds into milliseconds. The L suffix
            // forces long arithmetic, so a value such as 1,700,000,000 becomes 1,700,000,000,000
            // without passing the int limit of about 2,147,000,000.
            authentication_time.setText(TimeUtil.longToString(authenInfoBean.getUpda_time() * 1000L , "yyyy-MM-dd HH:mm:ss"));
            user_time.setText(TimeUtil.longToString(authenInfoBean.getTime() * 1000L , "yyyy-MM-dd HH:mm:ss"));

            // The reset link is offered only for status 2, the not-passed state.
            if(authenInfoBean.getStatus() == 2){
                reset_text.setVisibility(View.VISIBLE);
            }else{
                reset_text.setVisibility(View.GONE);
            }
        }
    }
    //重置实名认证资料
    private void  insiderResubAuthen(){
        HashMap<String, String> params = new HashMap<>();
        // Sent with no parameters. resetInit changes only when showResult gets a success for this
        // key, not when the link is tapped.
        new HttpsPresenter(this , this).request(params, "insider/resub_authen");
    }


    private void complete(){
        // Hands the launching intent back as the result data, with RESULT_OK, before closing.
        setResult(Activity.RESULT_OK,getIntent());
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication_statue;
    }

    @Override
    public void showResult(String state, String data, String key) {
        // Replies whose state is anything other than "0" are ignored, so a failed request leaves
        // the screen as it was.
        if(state.equals("0")){
            if(key.equals("insider/authen_info")){//获取个人认证状态
                if(!Common.empty(data)){
                    authenInfoBean = JSON.parseObject(data , AuthenInfoBean.class);
                    viewAuthenticationStatue();
                }
            }else if(key.equals("insider/shop_info")){//获取商家认证状态
                if(!Common.empty(data)){
                    authenInfoBean = JSON.parseObject(data , AuthenInfoBean.class);
                    viewAuthenticationStatue();
                }
            }else if(key.equals("insider/resub_authen")){//重置资料
                // This flag is what unlocks the info row and makes back return RESULT_OK for
                // statue 2 and 3.
                resetInit = 1;
                ToastUtil.showShort("重置认证资料成功");
            }
        }
    }

    @OnClick({R.id.authenInfo_layout ,R.id.reset_text , R.id.commonui_actionbar_left_container})
    public void onViewClicked(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.authenInfo_layout:
                // Only when resetInit is 1 does tapping the info open the form. It then opens the
                // shop form (0) for statue 0 and 2 or the personal form (1) for 1 and 3, with this
                // screen's type, and this screen is closed.
                if(resetInit == 1){
                    Bundle bundle = new Bundle();
                    // statue % 2 maps 2 to 0 and 3 to 1, so 0 and 1 pass through unchanged.
                    bundle.putInt("statue" ,statue % 2);
                    bundle.putString("type" ,type);
                    Common.openActivity(this, AuthenticationActivity.class ,bundle, R.anim.anim_right_in , R.anim.anim_left_out);
                    // Closing here keeps this status screen from staying on the stack under the
                    // form.
                    finish();
                }
                break;
            case R.id.reset_text:
                insiderResubAuthen();//重置实名状态
                break;
            case R.id.commonui_actionbar_left_container:
                // Back returns RESULT_OK at once for 0 and 1. For 2 and 3 it does so only after a
                // successful reset; otherwise the screen closes with the default result,
                // RESULT_CANCELED. For any other statue value, back does nothing.
                if(statue == 0){
                    complete();
                }else if(statue == 1){
                    complete();
                }else if(statue == 2){
                    if(resetInit == 1){
                        complete();
                    }else{
                        finish();
                    }
                }else if(statue == 3){
                    if(resetInit == 1){
                        complete();
                    }else{
                        finish();
                    }
                }
                break;
        }
    }
}
