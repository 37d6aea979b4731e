/*
 * Application subclass that, each time the process starts, stores itself as the global context,
 * clears the cached config, sets up Fresco and then loads the config through AppConfigManager.
 */
package com.dratato.stampbusiness;

import android.app.Application;
import android.content.Context;

import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.database.AppConfigPB;
import com.dratato.stampbusiness.fresco.FrescoHelper;

/**
 * 应用入口：保存全局 Context，初始化图片加载和本地配置
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate before anything else runs; holds the application itself, so it lives as long
     * as the process.
     */
    public static Context mContext;
    /**
     * 由 AppConfigManager.getInitedAppConfig() 第一次调用时创建并读取
     */
    public static AppConfigPB appConfigPB;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 每次启动都按当前 Context 重新读取本地配置
        appConfigPB = null;
        FrescoHelper.init(this);
        // Runs after the reset above, so the config is read again for this start rather than
        // reused.
        AppConfigManager.getInitedAppConfig();
    }
}
