/*
 * Shows a two-tab screen with a profile avatar, a share button and a customer-service button, and
 * swaps child fragments in the maincontent container between a commerce tab and a live tab. Share
 * clicks open a share board and pass the picked platform to mHandler. For WeChat targets mHandler
 * builds the web link and shares it directly. For QQ targets it first goes through a
 * storage-permission check in requestPermissions and onRequestPermissionsResult, then calls
 * shareToQQ. The loading dialog and the chosen platform in share_media are shared across these
 * steps, and umShareListener closes the dialog when a share reports a result, error or cancel.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import pub.devrel.easypermissions.EasyPermissions;

public class DynamicsFragment2 extends BaseFragment {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.commerce_share_inco)
    ImageView commerceShareInco;
    @BindView(R.id.customer_service_inco)
    ImageView customerServiceInco;
    @BindView(R.id.mImageview_Commerce)
    ImageView mImageviewCommerce;
    @BindView(R.id.commerce_text)
    TextView commerceText;
    @BindView(R.id.commerce_text_layout)
    RelativeLayout commerceTextLayout;
    @BindView(R.id.mImageview_Live)
    ImageView mImageviewLive;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.commerce_live_text_layout)
    RelativeLayout commerceLiveTextLayout;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.maincontent)
    FrameLayout maincontent;

    /**
     * Handles child fragment swapping inside R.id.maincontent; it is built once in initView, so
     * the tab clicks in onViewClicked rely on initView having run first.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    private DynamicsFragment_CommerceChamber mCommerceChamberFragment;
    /**
     * Created only on the first tap of the live tab, whereas the commerce fragment is created up
     * front in initView.
     */
    private DynamicsFragment_Live mLiveFragment;

    /**
     * One dialog is reused for every share; it is created on first need and dismissed by each
     * share callback and whenever the fragment is shown again.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Last platform picked on the share board; mHandler sets it, and onRequestPermissionsResult
     * reads it after the permission prompt returns, which is why it is kept in a field rather than
     * a local.
     */
    public SHARE_MEDIA share_media;

    /**
     * Puts index into the arguments bundle under the key "index" before returning the new
     * fragment.
     */
    public static DynamicsFragment2 newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        DynamicsFragment2 chatFragment = new DynamicsFragment2();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) // 状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.black) // 修改 flyme OS 状态栏字体颜色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  //隐藏导航栏
                .init();
        // The child fragment manager scopes the tab fragments to this fragment; the commerce tab
        // is added immediately so the container is never empty on first display.
        mFragmentManagerOperator = new FragmentManagerOperator(getChildFragmentManager(), R.id.maincontent);
        mCommerceChamberFragment = DynamicsFragment_CommerceChamber.newInstance(0);
        mFragmentManagerOperator.add(mCommerceChamberFragment);
        // The avatar also serves as the entry to the personal center, as handled in onViewClicked.
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the parent shows this fragment again. A dialog left open by an unfinished
        // share is closed, the avatar is reloaded from the current app config, and the bar styling
        // from initView is applied again, because showing a hidden fragment does not rerun
        // initView.
        if (!hidden) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white) //状态栏颜色
                    .statusBarDarkFont(true) // 状态栏字体是深色
                    .flymeOSStatusBarFontColor(R.color.black) // 修改 flyme OS 状态栏字体颜色
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  //隐藏导航栏
                    .init();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dynamic;
    }

    @OnClick({R.id.mImage, R.id.commerce_share_inco, R.id.customer_service_inco, R.id.commerce_text_layout, R.id.commerce_live_text_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage:
                Common.openActivity(getActivity(), PersonalCenterActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.commerce_share_inco:
                // The board lists WeChat, WeChat circle, QQ and Qzone; its click callback only
                // hands the choice to mHandler, and the actual share happens in handleMessage.
                new ShareAction(getActivity())
                        .withText("分享")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Posting a message instead of sharing here lets the board's own
                                // click handling return before a new ShareAction starts; msg.obj
                                // carries the chosen platform.
                                Message msg = new Message();
                                msg.obj = share_media;
                                mHandler.sendMessage(msg);
                            }
                        })
                        .setCallback(umShareListener)
                        .open();
                break;
            case R.id.customer_service_inco:
                startActivity(new MQIntentBuilder(getActivity()).build());
                break;
            case R.id.commerce_text_layout:
                // The commerce fragment already exists from initView, so this normally just
                // switches; the indicator image and title colours then mark the commerce tab as
                // selected and grey out the live tab.
                if (mCommerceChamberFragment == null) {
                    mCommerceChamberFragment = DynamicsFragment_CommerceChamber.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mCommerceChamberFragment);//切换fragment
                mImageviewCommerce.setVisibility(View.VISIBLE);
                mImageviewLive.setVisibility(View.INVISIBLE);
                commerceText.setTextColor(getResources().getColor(R.color.black_title));
                liveText.setTextColor(getResources().getColor(R.color.grey_text));
                break;
            case R.id.commerce_live_text_layout:
                // Mirror of the commerce case: the live fragment is created lazily, then shown,
                // and the indicator and text colours are swapped the other way.
                if (mLiveFragment == null) {
                    mLiveFragment = DynamicsFragment_Live.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mLiveFragment);//切换fragment
                mImageviewCommerce.setVisibility(View.INVISIBLE);
                mImageviewLive.setVisibility(View.VISIBLE);
                commerceText.setTextColor(getResources().getColor(R.color.grey_text));
                liveText.setTextColor(getResources().getColor(R.color.black_title));
                break;

        }
    }

    /**
     * Receives the platform from the share board. It builds one UMWeb from the configured share
     * link with the app name, logo thumbnail and a fixed description. For WeChat and WeChat circle
     * it checks that the client is installed, shows the loading dialog and shares. For QQ and
     * Qzone it defers to requestPermissions, and shareToQQ later builds the same link again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            share_media = (SHARE_MEDIA) msg.obj;
            UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());
            web.setTitle(getActivity().getResources().getString(R.string.app_name));//标题
            web.setThumb(new UMImage(getActivity(),R.drawable.ic_login_logo));  //缩略图
            web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述

            if(share_media.equals(SHARE_MEDIA.SINA)){
                if(loadingDialog == null){
                    loadingDialog = new RLoadingDialog(getActivity(), false);        }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(web).share();
            }else if(share_media.equals(SHARE_MEDIA.WEIXIN)){
                // Without the WeChat client only a toast is shown and no dialog is opened, so
                // nothing is left for umShareListener to dismiss.
                if(!Common.isWeixinAvilible(getActivity())){
                    ToastUtil.showShort("请安装微信客户端");
                }else {
                    if(loadingDialog == null){
                        loadingDialog = new RLoadingDialog(getActivity(), false);        }
                    loadingDialog.show();
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                }
            } else if(share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                if(!Common.isWeixinAvilible(getActivity())){
                    ToastUtil.showShort("请安装微信客户端");
                }else {
                    if(loadingDialog == null){
                        loadingDialog = new RLoadingDialog(getActivity(), false);        }
                    loadingDialog.show();
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                }
            }else if(share_media.equals(SHARE_MEDIA.QQ)){
                requestPermissions();
            }else if(share_media.equals(SHARE_MEDIA.QZONE)){
                requestPermissions();
            }
        }
    };


    /**
     * Each outcome other than onStart closes the loading dialog and then shows a toast, so the
     * dialog opened before a share is closed once the share ends in any way.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享取消");
        }
    };

    /**
     * QQ and Qzone shares need external storage write access. If it is already granted the share
     * runs at once; otherwise EasyPermissions asks with request code 100, and
     * onRequestPermissionsResult resumes the share.
     */
    private void requestPermissions() {
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            shareToQQ(share_media);
        } else {
            //提示用户本App即将使用上述权限
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限", 100, params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the share only for request code 100 from requestPermissions, only if a platform
        // was chosen, and only if the permission is now held; a denial ends the flow without
        // sharing.
        if (requestCode == 100 && share_media != null
                && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareToQQ(share_media);
        }
    }

    /**
     * Called with the platform stored in share_media. QQ and Qzone both require the QQ client, and
     * any other platform matches neither branch, so nothing is shared. Example: share_media =
     * QZONE with QQ installed shows the dialog and shares the link to Qzone.
     */
    public void shareToQQ(SHARE_MEDIA share_media){
        UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());
        web.setTitle(getActivity().getResources().getString(R.string.app_name));//标题
        web.setThumb(new UMImage(getActivity(),R.drawable.ic_login_logo));  //缩略图
        web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
        if(share_media.equals(SHARE_MEDIA.QQ)){
            if(!Common.isQQClientAvailable(getActivity())){
                ToastUtil.showShort("请安装QQ客户端");
            }else {
                if(loadingDialog == null){
                    loadingDialog = new RLoadingDialog(getActivity(), false);        }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
            }
        }else if(share_media.equals(SHARE_MEDIA.QZONE)) {
            if(Common.isQQClientAvailable(getActivity())){
                if(loadingDialog == null){
                    loadingDialog = new RLoadingDialog(getActivity(), false);        }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
            }else {
                ToastUtil.showShort("请安装QQ客户端");
            }
        }
    }


    /**
     * Forwards the clear request to the commerce tab only; the live tab is left alone, and nothing
     * happens while the commerce fragment is still null.
     */
    public void clearEdit() {
        if(mCommerceChamberFragment!=null){
            mCommerceChamberFragment.clearEdit();
        }
    }
}
