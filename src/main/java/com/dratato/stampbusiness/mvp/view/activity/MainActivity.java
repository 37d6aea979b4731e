/*
 * Main screen that hosts five tab fragments in the maincontent container and switches them from
 * the bottom-bar layouts. init sets up the immersive bar, adds the home fragment, sends the city,
 * push-token and insider-info requests and may offer an update; initBundleData checks notification
 * permission and asks for the unread counts, which showResult then puts in the badge.
 * setFragmentTab creates each tab's fragment on first use and marks exactly one bottom layout
 * selected; onResume and clearEdit read that selection to find the active tab. home_hammer_layout
 * is an overlay menu that back presses and its own entries close. Tabs can also be chosen from
 * intent extras delivered through onNewIntent.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.MyAlertDialog;
import com.dratato.stampbusiness.dialog.UpdateVersionDialog;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionFragment;
import com.dratato.stampbusiness.mvp.view.fragment.DynamicsFragment;
import com.dratato.stampbusiness.mvp.view.fragment.FragmentManagerOperator;
import com.dratato.stampbusiness.mvp.view.fragment.HomepageFragment;
import com.dratato.stampbusiness.mvp.view.fragment.MessageFragment;
import com.dratato.stampbusiness.mvp.view.fragment.ShoppingFragment;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.TipView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_hypermarket)
    LinearLayout llHypermarket;
    @BindView(R.id.ll_forum)
    LinearLayout llForum;
    @BindView(R.id.ll_shoppingcar)
    LinearLayout llShoppingcar;
    @BindView(R.id.ll_mine)
    RelativeLayout llMine;
    @BindView(R.id.home_hammer_layout)
    LinearLayout home_hammer_layout;
    @BindView(R.id.mNum_Message)
    TipView mNum_Message;
    @BindView(R.id.mAllNum)
    TextView mAllNum;

    /**
     * Shows and hides the tab fragments inside R.id.maincontent.
     */
    private FragmentManagerOperator mFragmentManagerOperator;
    private HomepageFragment mHomePageFragment;
    private AuctionFragment mAuctionFragment;
    private ShoppingFragment mShoppingFragment;
    private MessageFragment mMessageFragment;
    private DynamicsFragment mDynamicsFragment;

    /**
     * Time of the last back press that showed the exit hint; 0 until then.
     */
    private long mExitTime = 0;
    private ImmersionBar mImmersionBar;
    /**
     * Settings.System key watched by mNavigationStatusObserver.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * Tab index from the latest intent extras; kept in a field, so it keeps its old value when a
     * later bundle has no "index" key.
     */
    private int index = 0;

    @Override
    protected void init() {
        // Hides the navigation bar; keyboardEnable lets the layout adjust while the soft keyboard
        // is shown.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        //EMUI 3.1 上监听虚拟导航栏的显示与隐藏
        if (OSUtils.isEMUI3_1()) {
            // Registered only when OSUtils.isEMUI3_1 is true; onDestroy unregisters under the same
            // check.
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);
        }
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        mHomePageFragment = HomepageFragment.newInstance();
        // Only the home fragment exists at start; the other four are created when their tab is
        // first chosen.
        mFragmentManagerOperator.add(mHomePageFragment);
        llHome.setSelected(true);
        HashMap<String, String> map = new HashMap<>();
        // Sent with no parameters; showResult here reacts only to the insider-info tag.
        new HttpsPresenter(this, this).request(map, "api/webCity", false);

        //上传推送token
        if (!Common.empty(SPUtil.getString("device_token_umengpush", ""))) {
            Map<String, String> map_p = new HashMap<>();
            map_p.put("platform", "1");
            map_p.put("push_token", SPUtil.getString("device_token_umengpush", ""));
            new HttpsPresenter(this, this).request(map_p, "user/is_pushtoken", false);
        }

        // Concatenating with "" turns the config value into text whatever its type.
        mAllNum.setText("" + AppConfigManager.getInitedAppConfig().getUserproduct());
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            final JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if (jsonObject.containsKey("version")) {
                // The update dialog needs the server version to differ and to be larger as a
                // float, e.g. server "2.1" against local "2.0" shows it, "1.9" does not. Both
                // strings must parse as floats, otherwise Float.parseFloat throws
                // NumberFormatException.
                if (!jsonObject.getString("version").equals(Common.getVersionCode(this))) {
                    if (Float.parseFloat(jsonObject.getString("version")) > Float.parseFloat(Common.getVersionCode(this))) {
                        UpdateVersionDialog dialog = new UpdateVersionDialog(this, jsonObject.getString("vs_text"), jsonObject.getString("version"), jsonObject.getString("download"));
                        dialog.setOnUpdateVersionClick(new UpdateVersionDialog.OnUpdateVersionClick() {
                            @Override
                            public void onUpdateVersionClick(View view) {
                                // Downloads the APK from the config's "download" URL only after
                                // the user taps update in the dialog.
                                DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
                                manager.setApkName("一锤定音.apk")
                                        .setApkUrl(jsonObject.getString("download"))
                                        .setSmallIcon(R.drawable.ic_logo)
                                        .download();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Repeats the unread-count request of initBundleData so other screens can refresh the badge
     * later.
     */
    public void notifyNum() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        new HttpsPresenter(this, this).request(map, "api/getInsider_info", false);
    }

    @Override
    protected void initBundleData() {
        checkNotification();
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        new HttpsPresenter(this, this).request(map, "api/getInsider_info", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processExtraData reads the new extras rather than those
        // that started the activity.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Reads a tab index and a page number from the current intent and switches tab 100 ms later.
     * With a bundle, both are read as strings and parsed, e.g. "index"="4" and "page"="2" select
     * tab 4. Without extras, both reads fall back to 0 and the home tab is selected.
     */
    private void processExtraData() {
        int page = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 获取intent中所有的key
            for (String key : bundle.keySet()) {
                if (key.equals("index")) {
                    if (!Common.empty(bundle.getString(key))) {
                        index = Integer.parseInt(bundle.getString(key));
                    }
                } else if (key.equals("page")) {
                    if (!Common.empty(bundle.getString(key))) {
                        page = Integer.parseInt(bundle.getString(key));
                    }
                }
            }
            // Indexes 0 to 4 are the tabs; 5 and above leave the current tab as is.
            if (index < 5) {
                final int finalPage = page;
                // The switch is posted 100 ms later on the main looper rather than run at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFragmentTab(index, finalPage);
                    }
                }, 100);
            }

        } else {
            index = getIntent().getIntExtra("index", 0);
            if (!Common.empty(getIntent().getIntExtra("page", 0))) {
                page = getIntent().getIntExtra("page", 0);
            }
            if (index < 5) {
                final int finalPage = page;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFragmentTab(index, finalPage);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay menu is open, back only closes it.
        if(home_hammer_layout.getVisibility() == View.VISIBLE){
            home_hammer_layout.setVisibility(View.GONE);
            return;
        }else if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort(R.string.tip_extiapp);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getManager().exitApp(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (OSUtils.isEMUI3_1()) {
            // Matches the registration made in init under the same check.
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        super.onDestroy();
    }

    /**
     * 设置选中的tab
     *
     * @param index
     */
    public void setFragmentTab(int index, int page) {
        // Index to tab: 0 home on ll_home, 1 auction on ll_hypermarket, 2 shopping on ll_forum, 3
        // dynamics on ll_shoppingcar, 4 messages on ll_mine. Each case creates its fragment if
        // needed, shows it, and marks only its own layout selected, which onResume and clearEdit
        // rely on.
        switch (index) {
            case 0:
                //首页
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomepageFragment.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mHomePageFragment);

                llHome.setSelected(true);
                llHypermarket.setSelected(false);
                llForum.setSelected(false);
                llShoppingcar.setSelected(false);
                llMine.setSelected(false);
                break;
            case 1:
                if (mAuctionFragment == null) {
                    mAuctionFragment = AuctionFragment.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mAuctionFragment);
                llHome.setSelected(false);
                llHypermarket.setSelected(true);
                llForum.setSelected(false);
                llShoppingcar.setSelected(false);
                llMine.setSelected(false);
                break;
            case 2:
                if (mShoppingFragment == null) {
                    mShoppingFragment = ShoppingFragment.newInstance();
                }
                mFragmentManagerOperator.changeFragment(mShoppingFragment);

                llHome.setSelected(false);
                llHypermarket.setSelected(false);
                llForum.setSelected(true);
                llShoppingcar.setSelected(false);
                llMine.setSelected(false);
                break;
            case 3:
                if (mDynamicsFragment == null) {
                    mDynamicsFragment = DynamicsFragment.newInstance(0);
                }
                mFragmentManagerOperator.changeFragment(mDynamicsFragment);

                llHome.setSelected(false);
                llHypermarket.setSelected(false);
                llForum.setSelected(false);
                llShoppingcar.setSelected(true);
                llMine.setSelected(false);
                break;
            case 4:
                if (mMessageFragment == null) {
                    // The message fragment opens on the first category with a non-empty count, in
                    // the order system, article, auction, shop (positions 0 to 3), and on 0 when
                    // none has one.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_system())) {
                        mMessageFragment = MessageFragment.newInstance(0);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_article())) {
                        mMessageFragment = MessageFragment.newInstance(1);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_auction())) {
                        mMessageFragment = MessageFragment.newInstance(2);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_shop())) {
                        mMessageFragment = MessageFragment.newInstance(3);
                    } else {
                        mMessageFragment = MessageFragment.newInstance(0);
                    }
                } else {
                    // Same order as above for an existing fragment; if no count is set its
                    // position is left unchanged.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_system())) {
                        mMessageFragment.setPosition(0);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_article())) {
                        mMessageFragment.setPosition(1);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_auction())) {
                        mMessageFragment.setPosition(2);
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_shop())) {
                        mMessageFragment.setPosition(3);
                    }
                }
                mFragmentManagerOperator.changeFragment(mMessageFragment);

                llHome.setSelected(false);
                llHypermarket.setSelected(false);
                llForum.setSelected(false);
                llShoppingcar.setSelected(false);
                llMine.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_hypermarket, R.id.ll_forum, R.id.ll_mine, R.id.ll_shoppingcar, R.id.mLayout_Close,
            R.id.mLayout_PersonalCenter, R.id.mLayout_HealthLive, R.id.mLayout_FindTip, R.id.mLayout_Check})
    public void onViewClicked(View view) {
        // Clicks map to tab indexes, not layout order: ll_forum gives 2 and ll_shoppingcar gives
        // 3.
        switch (view.getId()) {
            // 首页
            case R.id.ll_home:
                setFragmentTab(0, 0);
                break;
            case R.id.ll_shoppingcar:
                setFragmentTab(3, 0);
                break;
            case R.id.ll_hypermarket:
                setFragmentTab(1, 0);
                break;
            case R.id.ll_forum:
                setFragmentTab(2, 0);
                break;
            case R.id.ll_mine:
                setFragmentTab(4, 0);
                break;
            // Each overlay entry below opens its screen and then hides the overlay menu.
            case R.id.mLayout_Close:
                home_hammer_layout.setVisibility(View.GONE);
                break;
            case R.id.mLayout_PersonalCenter:
                //个人中心
                Common.openActivity(this, PersonalCenterActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                home_hammer_layout.setVisibility(View.GONE);
                break;
            case R.id.mLayout_HealthLive:
                //健康直播
                Common.openActivity(this, HealthLiveActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                home_hammer_layout.setVisibility(View.GONE);
                break;
            case R.id.mLayout_FindTip:
                //寻宝引路
                Common.openActivity(this, TreasureInspirationActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                home_hammer_layout.setVisibility(View.GONE);
                break;
            case R.id.mLayout_Check:
                //查验
                Common.openActivity(this, CheckActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                home_hammer_layout.setVisibility(View.GONE);
                break;
        }
    }

    //监听虚拟导航键实时切换
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A value of 1 makes the navigation bar transparent; any other value, including the
            // default 0 when unset, restores a black bar and turns full screen off.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //隐藏虚拟导航栏的代码
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //显示虚拟导航栏的代码
                mImmersionBar.navigationBarColor(android.R.color.black).fullScreen(false).init();
            }
        }
    };

    private void checkNotification() {
        // The dialog appears only when notifications are off; cancel just closes it and confirm
        // opens the settings screen.
        if (!NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled()) {
            new MyAlertDialog(MainActivity.this).builder()
                    .setTitle("温馨提示").setMsg("您还未开启通知,前往开启?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goSetting();
                        }
                    }).show();
        }
    }

    private void goSetting() {
        Intent intent = new Intent();

        // API 26 and up opens the app's notification page with the package extra; 21 to 25 pass
        // the package and uid under the older extra names; anything older opens the app-details
        // page.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }

        // Added so startActivity also works when it is not started from an activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 显示首页弹出菜单
     */

    public void showPopupWindow() {
        // The touch listener returns true, so touches on the overlay are consumed there and do not
        // reach the views under it.
        home_hammer_layout.setVisibility(View.VISIBLE);
        home_hammer_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @Override
    public void showResult(String result, String msg, String tag) {
        // Reacts only to a successful insider-info answer, and reads the count from the app config
        // rather than from msg.
        if (result.equals("0")) {
            if (tag.equals("api/getInsider_info")) {
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_all())) {
                    mNum_Message.setText(AppConfigManager.getInitedAppConfig().getNum_all());
                } else {
                    mNum_Message.setText(0);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selected bottom layout identifies the visible tab, whose fragment then runs its
        // on-show logic again. That fragment is never null here, because setFragmentTab creates it
        // before selecting its layout and init creates the home fragment.
        if (llHome.isSelected()) {
            mHomePageFragment.onHiddenChanged(false);
        } else if (llHypermarket.isSelected()) {
            mAuctionFragment.onHiddenChanged(false);
        } else if (llForum.isSelected()) {
            mShoppingFragment.onHiddenChanged(false);
        } else if (llShoppingcar.isSelected()) {
            mDynamicsFragment.onHiddenChanged(false);
        } else if (llMine.isSelected()) {
            mMessageFragment.onHiddenChanged(false);
        }
    }

    public void clearEdit() {
        // Forwarded only while the dynamics tab (ll_shoppingcar) is selected and its fragment
        // exists.
        if (llShoppingcar.isSelected()) {
            if (mDynamicsFragment != null) {
                mDynamicsFragment.clearEdit();
            }
        }
    }
}
