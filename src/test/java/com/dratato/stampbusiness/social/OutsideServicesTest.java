/*
 * Follows the personal centre's customer service, game and share entries as far as the app takes
 * them. The first two open the chat and game screens and wait for their notice text. Share picks
 * WeChat in the share dialog and checks the toast, which depends on whether a package with
 * WeChat's name is installed.
 */
package com.dratato.stampbusiness.social;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.jx.Money.UnityPlayerActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer service, share and the game screen: the app's code runs up to the stand-ins, which say the service is not here. */
public class OutsideServicesTest extends SocialTest {

    @Test
    public void customerServiceOpensTheChatStandIn() throws Exception {
        // Contact us opens MQConversationActivity, which shows a notice that the service is not
        // available.
        MQConversationActivity chat = tapOpen(personalCentre("1"), R.id.mLayout_ContactUs, MQConversationActivity.class);
        waitFor(chat, "客服服务不可用（替身）");
    }

    @Test
    public void gameOpensTheUnityStandIn() throws Exception {
        // The security_check_layout entry opens the game screen.
        UnityPlayerActivity game = tapOpen(personalCentre("1"), R.id.security_check_layout, UnityPlayerActivity.class);
        waitFor(game, "游戏引擎不在此版本中（替身）");
    }

    static void shareToWeChat(PersonalCenterActivity centre) {
        tap(centre, R.id.mLayout_Share);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);   // WEIXIN
        // Any toast ends the wait; each test then asserts which one it was.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void shareReachesTheStandInWhichReportsFailure() throws Exception {
        // Registers a package under WeChat's name with the shadow package manager, so the app
        // finds WeChat installed and goes on to share, which fails.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shareToWeChat(personalCentre("1"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutWeChatAsksToInstallIt() throws Exception {
        // Without that package, the app asks the user to install WeChat instead.
        shareToWeChat(personalCentre("1"));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
