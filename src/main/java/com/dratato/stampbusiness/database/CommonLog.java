/*
 * Writes a throwable to the Android error log under a tag that can be changed and defaults to
 * CommonLog.
 */
package com.dratato.stampbusiness.database;

import android.util.Log;

/**
 * 带 tag 的日志输出，由 LogFactory 创建
 */
public class CommonLog {

    private String tag = "CommonLog";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void error(Throwable e) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
