/*
 * Base for activities that do not use the shared header. onCreate registers the activity with
 * ActivityStackManager and sets the layout when getContentViewId is nonzero. It then binds
 * ButterKnife views and calls initBundleData and init, in that order. onDestroy unbinds, clears
 * input-method references to this activity's views and removes the activity from the stack. Each
 * lifecycle callback is forwarded to one optional LifeCycleListener after the framework call, and
 * the permission hooks do nothing unless a subclass overrides them.
 */
package com.dratato.stampbusiness.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.stampbusiness.listener.LifeCycleListener;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>所有Activity的基类</p>
 */

public abstract class BaseActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    protected Context mContext;
    protected Unbinder unBinder;
    /**
     * Single listener slot: setting a new listener replaces the old one, and null stops the
     * forwarding.
     */
    public LifeCycleListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将当前activity加入到堆中
        ActivityStackManager.getManager().push(this);
        // A subclass that returns 0 gets no layout set here.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        mContext = this;
        //绑定黄油刀
        unBinder = ButterKnife.bind(this);

        initBundleData();

        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void initBundleData();

    /**
     * Does nothing when no view has focus; hideSoftInputFromWindow needs the window token of the
     * focused view.
     */
    protected void hideKeyBoard() {
        //隐藏键盘
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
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

        // mContext is this activity, so only input-method fields that point at its own views are
        // cleared.
        fixInputMethodManagerLeak(mContext);
        //从堆中删除
        ActivityStackManager.getManager().remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands fragments their own requests' results, then forwards to EasyPermissions, which in
        // turn calls onPermissionsGranted or onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

        // Only API levels 19 through 22 are handled; every other level returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each name is looked up by reflection on the concrete InputMethodManager class. A field
        // that does not exist throws, the exception is caught, and the loop moves on to the next
        // name.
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
                // A null or non-View value is skipped, and a View owned by destContext is set to
                // null. A View owned by another context ends the whole method. For example, if
                // mCurRootView belongs to another activity, mServedView and mNextServedView are
                // never checked.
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

}
