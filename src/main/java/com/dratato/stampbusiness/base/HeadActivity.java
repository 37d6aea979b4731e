/*
 * Base for activities that wrap their layout in a shared header with an ActionBar and a divider
 * line. onCreate registers the activity with ActivityStackManager, then the overridden
 * setContentView places the subclass layout inside the header's content frame. ButterKnife then
 * binds, initBundleData runs, ImmersionBar is set up around the title bar, and init runs last.
 * Teardown unbinds, hides the keyboard, clears input-method references and removes the activity
 * from the stack. The colour helpers change the bar and the status bar after onCreate.
 */
package com.dratato.stampbusiness.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.database.AppConfigPB;
import com.dratato.stampbusiness.listener.LifeCycleListener;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.widget.ActionBar;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>所有需要使用actionbar的基类</p>
 */

public abstract class HeadActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    protected Context mContext;
    protected Unbinder unBinder;
    protected ActionBar mActionBar;
    protected FrameLayout mContent;
    public LifeCycleListener mListener;
    private View mLineView;
    protected ImmersionBar mImmersionBar;
    /**
     * Read from AppConfigManager when the instance is constructed, before onCreate runs.
     */
    public AppConfigPB appConfigPB = AppConfigManager.getInitedAppConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将当前activity加入到堆中
        ActivityStackManager.getManager().push(this);
        // Goes through the override below, which fills mActionBar, mLineView and mContent. This
        // must happen before ImmersionBar's titleBar uses mActionBar.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        mContext = this;
        //绑定黄油刀
        unBinder = ButterKnife.bind(this);
        //接收Bundle中的数据
        initBundleData();
        //设置沉浸式状态
        mImmersionBar = ImmersionBar.with(this);
        // Sets a white status bar with dark icons, hides the navigation bar, lets the keyboard
        // resize content, and pads mActionBar below the status bar. The instance is kept so the
        // helpers below can reconfigure it.
        mImmersionBar
                .titleBar(mActionBar)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        //公用部分UI及功能的处理
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void initBundleData();

    @Override
    public void setContentView(int layoutResID) {
        // The header is inflated without a parent and becomes the window content. layoutResID
        // itself is not read; the body is inflated from getContentViewId instead.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_base_header, null);
        mActionBar = parent.findViewById(R.id.actionbar);
        mLineView = parent.findViewById(R.id.mLineView);
        mActionBar.mLeftContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Back runs only while the left text is hidden; when the left text is visible, a
                // tap on the left area does nothing here.
                if (mActionBar.mLeftText.getVisibility() != View.VISIBLE) {
                    onBackPressed();
                }
            }
        });
        mContent = parent.findViewById(R.id.content);
        View view = LayoutInflater.from(this).inflate(getContentViewId(), null);
        mContent.addView(view);
        // This resolves to the View overload, not to this method, so there is no recursion.
        setContentView(parent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            mListener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        // After unbinding, the keyboard is closed if a view still has focus, and then input-method
        // fields pointing at this activity's views are cleared.
        hideKeyBoard();
        fixInputMethodManagerLeak(mContext);
        //从堆中删除
        ActivityStackManager.getManager().remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //请求权限成功
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //请求权限失败
    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        this.mListener = listener;
    }

    /**
     * <p>修复 InputMethodManager 独有内存泄漏的问题</p>
     *
     * @param destContext 目标 {@code Context}
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        // Nothing is done outside API levels 19 to 22.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // A name missing on this platform throws inside the try, is caught, and the loop continues
        // with the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f == null) {
                    return;
                }
                f.setAccessible(true);
                obj_get = f.get(imm);
                // Fields holding this context's views are set to null. The first View belonging to
                // a different context returns at once, so any names after it stay untouched.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        // 不是想要目标清理的，直接返回
                        return;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back action first, then the keyboard is hidden and the exit animation
        // is replaced with push_left_in and push_right_out.
        super.onBackPressed();
        hideKeyBoard();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    protected void hideKeyBoard() {
        //隐藏键盘
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /**
     * Light scheme: a white-toned bar, a colorPrimary title, a black back arrow and dark
     * status-bar icons. Callable only after onCreate has set mActionBar and mImmersionBar.
     */
    public void setActionBarColor() {
        mActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_actionbar_white));
        mActionBar.setTiltColor(R.color.colorPrimary).setLeftImage(R.drawable.ic_leftarrow_black);
        mImmersionBar.titleBar(mActionBar)
                .statusBarColor(R.color.color_actionbar_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }

    /**
     * color is a colour resource id used for both the bar and the status bar, with a white title
     * and light status-bar icons.
     */
    public void setActionBarColor(int color) {
        mActionBar.setBackgroundColor(ContextCompat.getColor(this, color));
        mActionBar.setTiltColor(R.color.white);
        mImmersionBar.titleBar(mActionBar).statusBarColor(color).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).init();
    }

    /**
     * true makes the status bar transparent with light icons, and false restores the white bar
     * with dark icons that onCreate sets.
     */
    public void isTransparentStatusColor(boolean isColor) {
        if (isColor) {
            mImmersionBar.
                    statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }
    }

    /**
     * mLineView is assigned in setContentView, so this works only after onCreate has run.
     */
    public void hideLine() {
        mLineView.setVisibility(View.GONE);
    }
}
