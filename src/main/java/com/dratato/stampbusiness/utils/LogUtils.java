/*
 * Forwards error and warning messages to the Android log, all under one fixed tag.
 */
package com.dratato.stampbusiness.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
