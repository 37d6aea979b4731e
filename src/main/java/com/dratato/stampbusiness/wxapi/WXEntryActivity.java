/*
 * Empty subclass that takes all its WeChat callback handling from the Umeng share library's
 * WXCallbackActivity.
 */
package com.dratato.stampbusiness.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
