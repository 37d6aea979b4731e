/*
 * Copies selected server responses into the app's stored preferences, picking the work by the API
 * path the response came from. A lazily created shared instance is returned by newUpdateManager,
 * which also refreshes the static appConfig on each call. The user-info response is parsed into a
 * UserInfoModel and spread across many preference keys. The city response is stored whole as one
 * string. Other paths change nothing, and updateLocalDataAfter does nothing.
 */
package com.dratato.stampbusiness.database;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.mvp.model.UserInfoModel;
import com.dratato.stampbusiness.utils.Common;

import org.json.JSONObject;

public class UpdateManager {

    private static UpdateManager curUpdateManager;
    /**
     * Reassigned on every newUpdateManager call, so it holds whatever getInitedAppConfig returned
     * most recently.
     */
    private static AppConfigPB appConfig;

    public static UpdateManager newUpdateManager() {
        if (curUpdateManager == null) curUpdateManager = new UpdateManager();
        appConfig = AppConfigManager.getInitedAppConfig();
        return curUpdateManager;
    }


    /**
     * Paths are matched with exact string equality, so a path with a leading slash or query string
     * matches neither branch and nothing is written; a null apiPath throws NullPointerException.
     */
    public void updateLocalDataBefore(String info, String apiPath) {

        if (apiPath.equals("api/getInsider_info")){
            // Parsing sits outside the try block, so malformed JSON propagates to the caller
            // before any preference is written.
            UserInfoModel model = JSON.parseObject(info, UserInfoModel.class);
            try {
                // Keys are written one at a time with no rollback: if a call throws, for example
                // when the parsed model is null, keys already written stay updated, the rest keep
                // old values, and the exception is only printed.
                AppConfigManager.getInitedAppConfig().updatePrefer("nicname",model.getNicname());
                AppConfigManager.getInitedAppConfig().updatePrefer("sex",model.getSex());
                AppConfigManager.getInitedAppConfig().updatePrefer("headPortrait",model.getHeadPortrait());
                AppConfigManager.getInitedAppConfig().updatePrefer("phone",model.getPhone());
                AppConfigManager.getInitedAppConfig().updatePrefer("level",model.getLevel());
                AppConfigManager.getInitedAppConfig().updatePrefer("total_balance",model.getTotal_balance());
                AppConfigManager.getInitedAppConfig().updatePrefer("available_balance",model.getAvailable_balance());
                // Some stored keys differ from the model names: getUser_balance goes to "balance",
                // getUser_integral to "integral", getBirth to "birthday", getProduct to
                // "userproduct", and the getMessags_ counts to "num_" keys.
                AppConfigManager.getInitedAppConfig().updatePrefer("balance",model.getUser_balance());
                AppConfigManager.getInitedAppConfig().updatePrefer("integral",model.getUser_integral());
                AppConfigManager.getInitedAppConfig().updatePrefer("available_integral",model.getAvailable_integral());
                AppConfigManager.getInitedAppConfig().updatePrefer("total_integral",model.getTotal_integral());
                AppConfigManager.getInitedAppConfig().updatePrefer("birthday",model.getBirth());
                AppConfigManager.getInitedAppConfig().updatePrefer("brief",model.getBrief());
                AppConfigManager.getInitedAppConfig().updatePrefer("industry",model.getIndustry());
                AppConfigManager.getInitedAppConfig().updatePrefer("card",model.getCard());
                AppConfigManager.getInitedAppConfig().updatePrefer("userproduct",model.getProduct());
                AppConfigManager.getInitedAppConfig().updatePrefer("is_authen",model.getIs_authen());
                AppConfigManager.getInitedAppConfig().updatePrefer("is_shop",model.getIs_shop());
                AppConfigManager.getInitedAppConfig().updatePrefer("num_system",model.getMessags_system());
                AppConfigManager.getInitedAppConfig().updatePrefer("num_article",model.getMessags_article());
                AppConfigManager.getInitedAppConfig().updatePrefer("num_auction",model.getMessags_auction());
                AppConfigManager.getInitedAppConfig().updatePrefer("num_shop",model.getMessags_shop());
                AppConfigManager.getInitedAppConfig().updatePrefer("num_all",model.getCount_messages());
                AppConfigManager.getInitedAppConfig().updatePrefer("username",model.getUsername());
                AppConfigManager.getInitedAppConfig().updatePrefer("code",model.getCode());
                AppConfigManager.getInitedAppConfig().updatePrefer("coupons",model.getCoupons());
                AppConfigManager.getInitedAppConfig().updatePrefer("fans",model.getFans());
                AppConfigManager.getInitedAppConfig().updatePrefer("follow",model.getFollow());
                AppConfigManager.getInitedAppConfig().updatePrefer("myordedr_one",model.getMy_order_one());
                AppConfigManager.getInitedAppConfig().updatePrefer("myordedr_two",model.getMy_order_two());
                AppConfigManager.getInitedAppConfig().updatePrefer("myordedr_three",model.getMy_order_three());
                AppConfigManager.getInitedAppConfig().updatePrefer("myordedr_four",model.getMy_order_four());
                AppConfigManager.getInitedAppConfig().updatePrefer("myshare",model.getMy_share());
                AppConfigManager.getInitedAppConfig().updatePrefer("team",model.getTeam());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (apiPath.equals("api/webCity")){
            // Skipped when Common.empty reports the body empty, so an empty response leaves the
            // previously stored config in place.
            if (!Common.empty(info)) {
                try {
                    // The raw response text is stored unparsed under "config", replacing any
                    // earlier value.
                    AppConfigManager.getInitedAppConfig().updatePrefer("config",info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //处理返回数据后的业务逻辑
    public void updateLocalDataAfter(JSONObject paraData, Context context) {

    }

}
