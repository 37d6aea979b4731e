/*
 * Shows short or long toasts through the application context, so callers need no activity;
 * Toast.makeText needs a Looper thread, normally the main thread.
 */
package com.dratato.stampbusiness.utils;

import android.widget.Toast;

import com.dratato.stampbusiness.MyApplication;

public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
    }
}
