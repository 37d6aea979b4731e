/*
 * Lazily created singleton that holds a stack of activities. Calls to push and remove keep the
 * stack in step with activity creation and destruction. finishAllActivity drains the stack and
 * finishes each activity that is not already finishing.
 */
package com.dratato.stampbusiness.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity/HeadActivity 创建时入栈，销毁时出栈
 */
public class ActivityStackManager {

    /**
     * Created on the first getManager call. Because that method is synchronized, two threads
     * cannot build separate instances.
     */
    private static ActivityStackManager sManager;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static synchronized ActivityStackManager getManager() {
        if (sManager == null) {
            sManager = new ActivityStackManager();
        }
        return sManager;
    }

    private ActivityStackManager() {
    }

    public void push(Activity activity) {
        mActivityStack.push(activity);
    }

    public void remove(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 结束栈中所有 Activity（之后才创建的 Activity 不受影响）
     */
    public void finishAllActivity() {
        while (!mActivityStack.isEmpty()) {
            // Popping empties the stack as it goes, so activities are finished starting from the
            // most recently pushed.
            Activity activity = mActivityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity
     */
    public void exitApp(Context context) {
        finishAllActivity();
        // The passed activity is finished as well, even if it was never pushed onto the stack.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
