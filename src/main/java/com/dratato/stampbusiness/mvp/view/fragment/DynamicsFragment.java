/*
 * Hosts a two-tab screen, a commerce tab shown first and a lazily built live tab, inside the
 * maincontent container, and handles the share, customer-service and avatar buttons in its action
 * bar. Sharing takes a fixed path: the share icon opens a board, a board tap posts the chosen
 * platform to mHandler, and the handler stores it in share_media. It then either shares to a
 * WeChat or Sina target directly or sends QQ and Qzone through a storage-permission check that
 * ends in shareToQQ. The loading dialog and share_media are shared by all these steps, and
 * umShareListener closes the dialog when a share ends.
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

public class DynamicsFragment extends BaseFragment {
    @BindView(R.id.commerce_share_inco)
    ImageView commerceShareInco;
    @BindView(R.id.maincontent)
    FrameLayout maincontent;
    @BindView(R.id.commerce_text)
    TextView commerceText;
    @BindView(R.id.commerce_text_layout)
    RelativeLayout commerceTextLayout;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.commerce_live_text_layout)
    RelativeLayout commerceLiveTextLayout;
    @BindView(R.id.customer_service_inco)
    ImageView customerServiceInco;
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mImageview_Commerce)
    ImageView mImageviewCommerce;
    @BindView(R.id.mImageview_Live)
    ImageView mImageviewLive;
    /**
     * Built in initView over the child fragment manager and the maincontent container; every tab
     * switch in onViewClicked goes through it, so initView must run before any tab click.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    /**
     * Cached so each tab fragment is created once and reused; the live tab stays null until its
     * tab is first clicked.
     */
    private DynamicsFragment_CommerceChamber mCommerceChamberFragment;
    private DynamicsFragment_Live mLiveFragment;
    /**
     * The platform picked most recently on the share board; written by mHandler and read again by
     * requestPermissions and onRequestPermissionsResult, which run after the permission dialog
     * with no message to carry it.
     */
    public SHARE_MEDIA share_media;
    /**
     * Created lazily by whichever share path runs first and reused afterwards; umShareListener,
     * the start of mHandler and onHiddenChanged all close it.
     */
    private RLoadingDialog loadingDialog;


    //获取fragment实例，跟随index标记
    public static DynamicsFragment newInstance(int index) {
        DynamicsFragment fragment = new DynamicsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs each share-board choice as a posted message; msg.obj must be a SHARE_MEDIA, because the
     * cast below fails on anything else.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes any dialog left open by an earlier share before a new one may be shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Kept in the field so the permission path can still find the platform after an
            // asynchronous permission result.
            share_media = (SHARE_MEDIA) msg.obj;
            // The link comes from the app config and is built for every branch, but the QQ and
            // Qzone branches do not use it; shareToQQ builds its own copy.
            UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());
            web.setTitle(getActivity().getResources().getString(R.string.app_name));//标题
            web.setThumb(new UMImage(getActivity(), R.drawable.ic_login_logo));  //缩略图
            web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)//回调监听器
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                // Returns before the dialog is shown, so a missing WeChat client leaves no spinner
                // behind, only the toast.
                if (!Common.isWeixinAvilible(getActivity())) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)//回调监听器
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (!Common.isWeixinAvilible(getActivity())) {
                    ToastUtil.showShort("请安装微信客户端");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)//回调监听器
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                // QQ and Qzone need external-storage permission first; requestPermissions reads
                // the stored share_media field rather than this message.
                requestPermissions();

            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                requestPermissions();

            }
        }

    };

    /**
     * One listener shared by every ShareAction here; each end callback closes the dialog and then
     * shows a result toast. onStart does nothing because the dialog is already shown before
     * share() is called.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享取消");

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        // Sets a white status bar with dark text and hides the navigation bar; onHiddenChanged
        // repeats this because showing a hidden fragment does not run initView again.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        mFragmentManagerOperator = new FragmentManagerOperator(getChildFragmentManager(), R.id.maincontent);
        // The commerce tab is added first as the default, which matches the icon and text states
        // set for it in onViewClicked.
        mCommerceChamberFragment = DynamicsFragment_CommerceChamber.newInstance(0);
        mFragmentManagerOperator.add(mCommerceChamberFragment);
        // Loads the avatar from the stored config; onHiddenChanged reloads it each time the
        // fragment is shown, so a changed avatar appears on return.
        FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only when the fragment becomes visible; it also clears a loading dialog still open
        // from a share started before the fragment was hidden.
        if (!hidden) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            FrescoUtil.display(mImage, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }

    }

    @OnClick({R.id.commerce_live_text_layout, R.id.commerce_share_inco, R.id.commerce_text_layout, R.id.customer_service_inco, R.id.mImage})
    public void onViewClicked(View view) {
        // The two tab cases swap the fragment in the container, then move the underline icon and
        // the highlight colour together so that only the chosen tab looks active.
        switch (view.getId()) {
            case R.id.commerce_text_layout:
                if (mCommerceChamberFragment == null) {
                    mCommerceChamberFragment = DynamicsFragment_CommerceChamber.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mCommerceChamberFragment);
                //图标显示
                mImageviewCommerce.setVisibility(View.VISIBLE);
                mImageviewLive.setVisibility(View.INVISIBLE);
                //文字颜色
                commerceText.setTextColor(getResources().getColor(R.color.black_title));
                liveText.setTextColor(getResources().getColor(R.color.grey_text));
                break;
            case R.id.commerce_live_text_layout:
                // The live fragment is created here on first use, and later clicks reuse the
                // cached one.
                if (mLiveFragment == null) {
                    mLiveFragment = DynamicsFragment_Live.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mLiveFragment);
                //图标显示
                mImageviewCommerce.setVisibility(View.INVISIBLE);
                mImageviewLive.setVisibility(View.VISIBLE);
                //文字颜色
                commerceText.setTextColor(getResources().getColor(R.color.grey_text));
                liveText.setTextColor(getResources().getColor(R.color.black_title));
                break;

            case R.id.commerce_share_inco:
                // Opens a board with WeChat, WeChat Moments, QQ and Qzone; the board callback only
                // posts a message, and the actual share is built in mHandler.
                new ShareAction(getActivity())
                        .withText("分享")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // The platform travels in obj, which is where handleMessage casts
                                // it back from.
                                Message message = new Message();
                                message.obj = share_media;
                                mHandler.sendMessage(message);
                            }
                        })
                        .setCallback(umShareListener).open();
                break;
            case R.id.customer_service_inco:
                startActivity(new MQIntentBuilder(getActivity()).build());
                break;
            case R.id.mImage:
                Common.openActivity(getActivity(), PersonalCenterActivity.class, null, R.anim.anim_right_in,
                        R.anim.anim_left_out);
                break;
        }
    }

    //权限
    private void requestPermissions() {
        // Storage permission is checked as a gate for both QQ and Qzone sharing.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If the permission is already held, the share goes out at once, using the field that
        // mHandler set just before.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            shareToQQ(share_media);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "分享之前需要获取本地存储权限",
                    100, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes only when the code matches, a platform was stored and the permission is now
        // held; a denial ends the flow silently with no toast.
        if (requestCode == 100 && share_media != null
                && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareToQQ(share_media);
        }
    }

    /**
     * Builds the same web link as mHandler; QQ returns early when no QQ client is found, while
     * Qzone reaches the same outcome through an else branch. Any other platform does nothing.
     */
    public void shareToQQ(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(AppConfigManager.getInitedAppConfig().getMyshare());
        web.setTitle(getActivity().getResources().getString(R.string.app_name));//标题
        web.setThumb(new UMImage(getActivity(), R.drawable.ic_login_logo));  //缩略图
        web.setDescription("专业藏品收藏 鉴定 买卖软件");//描述
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            if (!Common.isQQClientAvailable(getActivity())) {
                ToastUtil.showShort("请安装QQ客户端");
                return;
            }
            // Same lazy creation as in mHandler, so whichever path runs first creates the dialog
            // and the rest reuse it.
            if (loadingDialog == null) {
                loadingDialog = new RLoadingDialog(getActivity(), false);
            }
            loadingDialog.show();
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)//回调监听器
                    .withMedia(web)
                    .share();
        } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
            if (!Common.isQQClientAvailable(getActivity())) {
                ToastUtil.showShort("请安装QQ客户端");
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(getActivity(), false);
                }
                loadingDialog.show();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)//回调监听器
                        .withMedia(web)
                        .share();
            }
        }
    }

    /**
     * Forwards to the commerce tab, and does nothing when initView has not yet created that
     * fragment.
     */
    public void clearEdit() {
        if (mCommerceChamberFragment != null) {
            mCommerceChamberFragment.clearEdit();
        }
    }

}
