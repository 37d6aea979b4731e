package com.dratato.stampbusiness.utils;

import android.content.Context;

/**
 * 提供给网页 JS 调用的对象，以 "TopicButtonClickEvent" 注入 WebView。
 * 应用代码中没有写出网页调用的方法名，这里只保存所在界面。
 */
public class AndroidtoJs {

    private final Context mContext;

    public AndroidtoJs(Context context) {
        this.mContext = context;
    }
}
