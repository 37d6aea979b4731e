/*
 * Stores string values in one private SharedPreferences file, fetched from the application context
 * on each call. apply saves in the background, yet later reads see the new value at once.
 */
package com.dratato.stampbusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratato.stampbusiness.MyApplication;

/**
 * 简单的键值保存（SharedPreferences）
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences getSp() {
        return MyApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }
}
