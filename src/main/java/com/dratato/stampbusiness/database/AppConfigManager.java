/*
 * Returns the AppConfigPB held in MyApplication, first creating and initializing one with
 * MyApplication.mContext when none is stored.
 */
package com.dratato.stampbusiness.database;

import com.dratato.stampbusiness.MyApplication;

public class AppConfigManager {

    public static AppConfigPB getInitedAppConfig() {
        if (MyApplication.appConfigPB == null) {
            AppConfigPB pb = new AppConfigPB();
            pb.init(MyApplication.mContext);
            MyApplication.appConfigPB = pb;
        }
        return MyApplication.appConfigPB;
    }
}
