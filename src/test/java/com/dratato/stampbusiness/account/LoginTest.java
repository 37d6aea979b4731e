/*
 * Covers logging in on QuickLoginActivity. A code sent to a registered phone starts MainActivity
 * and stores that user's uid and nickname. An unregistered phone is refused and no screen starts.
 * The WeChat entry first needs the WeChat package installed. For a new WeChat user, the test calls
 * the activity's private auth listener itself, follows the intent to BindPhoneActivity, and binds
 * a phone with a code and a password before landing logged in.
 */
package com.dratato.stampbusiness.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.BindPhoneActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.QuickLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with a code, through WeChat (and binding a phone to it). */
public class LoginTest extends AccountTest {

    /** Types the phone, has the code sent and types it. */
    private static void typePhoneAndSentCode(Activity screen, String phone) {
        type(screen, R.id.photo_edit, phone);
        tap(screen, R.id.btn_GetVerifyCode);
        // Both conditions are needed: the server must hold a code for this phone, and the screen
        // must have shown its success toast. Only then is the typed code the one just issued.
        settle(() -> sentCode(phone) != null && "验证码发送成功，请注意查收您的短信息".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.code_edit, sentCode(phone));
    }

    private static void settleOnMain(Activity screen) {
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can take it and check that it targets MainActivity.
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeLogsTheUserIn() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        typePhoneAndSentCode(quick, "13800000002");
        tap(quick, R.id.register_button);
        settleOnMain(quick);
        // Phone 13800000002 logs in as uid 2; the nickname is read back from the stored config.
        assertEquals("2", AppConfigManager.getInitedAppConfig().getUid());
        assertEquals("集邮小铺", AppConfigManager.getInitedAppConfig().getNicname());
    }

    @Test
    public void aPhoneThatIsNotRegisteredIsRefused() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        typePhoneAndSentCode(quick, "13900000301");
        tap(quick, R.id.register_button);
        // A refusal shows the toast, and the assertion after it checks that no activity was
        // started.
        settle(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(quick).getNextStartedActivity());
    }

    @Test
    public void weChatLoginNeedsWeChatAndTheServiceIsNotThere() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        tap(quick, R.id.mLayout_Wechat);
        // With no WeChat package installed, the toast is checked straight after the tap, with no
        // wait.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a PackageInfo for com.tencent.mm in the shadow package manager lets the
        // second tap get past the install check. It then reaches the login service, which answers
        // with a failure toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(quick, R.id.mLayout_Wechat);
        assertEquals("失败：第三方登录服务不可用（替身）", ShadowToast.getTextOfLatestToast());
    }

    /** The login service is a stand-in, so the test answers the authorisation as WeChat would, with a new openid. */
    @Test
    public void aNewWeChatUserBindsAPhoneAndIsLoggedIn() throws Exception {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // The name must match the activity's private field; renaming that field breaks this test
        // with NoSuchFieldException.
        Field listener = QuickLoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        // The openid is new to the server, so the answer leads to BindPhoneActivity rather than
        // straight to the main screen.
        Map<String, String> auth = new HashMap<>();
        auth.put("openid", "wx-openid-401");
        auth.put("name", "微信藏友");
        auth.put("iconurl", "/img/wx.png");
        ((UMAuthListener) listener.get(quick)).onComplete(SHARE_MEDIA.WEIXIN, 0, auth);
        settle(() -> shadowOf(quick).peekNextStartedActivity() != null);
        Intent next = shadowOf(quick).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is passed on, so BindPhoneActivity receives the extras
        // QuickLoginActivity put on it.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        typePhoneAndSentCode(bind, "13900000401");
        type(bind, R.id.input_pwd_edit, "wx1234");
        type(bind, R.id.input_confrim_pwd, "wx1234");
        tap(bind, R.id.register_button);
        settleOnMain(bind);
        // The nickname comes from the name given in the auth map, and the phone comes from the
        // binding.
        assertEquals("微信藏友", AppConfigManager.getInitedAppConfig().getNicname());
        assertEquals("13900000401", AppConfigManager.getInitedAppConfig().getPhone());
    }
}
