/*
 * Exercises the forgotten-password flow from PasswordLoginActivity through step one, where a phone
 * and its sent code are entered, to step two, where the new password is set. Each hop waits for
 * the previous activity to queue a start, checks its class, and builds the next activity from that
 * intent so its extras carry over. A fresh user is made for each test, so the seeded accounts keep
 * their passwords. After the change, the old password is refused and the new one logs in as the
 * same uid; entries that differ keep the user on step two.
 */
package com.dratato.stampbusiness.account;

import android.app.Activity;
import android.content.Intent;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.ModifyPasswordActivity_One;
import com.dratato.stampbusiness.mvp.view.activity.ModifyPasswordActivity_Two;
import com.dratato.stampbusiness.mvp.view.activity.PasswordLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password is changed with a code; then the new one logs in and the old one is refused. */
public class ModifyPasswordTest extends AccountTest {

    private static Intent next(Activity from, Class<?> expected) {
        // The method waits for a queued start, checks its target class, and returns the intent so
        // the caller can build that activity with its extras.
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the password login screen through "忘记密码" and the code to the second step. */
    private static ModifyPasswordActivity_Two secondStep(String phone) {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        tap(login, R.id.forget_password);
        ModifyPasswordActivity_One one = Robolectric.buildActivity(ModifyPasswordActivity_One.class, next(login, ModifyPasswordActivity_One.class)).setup().get();
        type(one, R.id.et_Phone, phone);
        tap(one, R.id.btn_GetVerifyCode);
        // The code is typed only once the server holds one for this phone and the success toast
        // has shown.
        settle(() -> sentCode(phone) != null && "验证码发送成功，请注意查收您的短信息".equals(ShadowToast.getTextOfLatestToast()));
        type(one, R.id.et_VerifyCode, sentCode(phone));
        tap(one, R.id.btn_NextStep);
        return Robolectric.buildActivity(ModifyPasswordActivity_Two.class, next(one, ModifyPasswordActivity_Two.class)).setup().get();
    }

    private static void logIn(PasswordLoginActivity login, String phone, String password) {
        type(login, R.id.photo_edit, phone);
        type(login, R.id.input_pwd_edit, password);
        tap(login, R.id.register_button);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        // newUser returns the uid of the user it made. It is kept so the final login can be
        // checked to land on that same account.
        String uid = newUser("13900000601", "old601");
        ModifyPasswordActivity_Two two = secondStep("13900000601");
        type(two, R.id.et_Password, "new601");
        type(two, R.id.et_RePassword, "new601");
        // The confirm button's fast-click guard is waited out first, so the tap below is not
        // dropped.
        waitOutFastClick();
        tap(two, R.id.btn_Confirm);
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class, next(two, PasswordLoginActivity.class)).setup().get();
        // The toast is checked after the login screen is built; nothing has shown a newer toast in
        // between.
        assertEquals("密码修改成功，请使用新密码登录账号", ShadowToast.getTextOfLatestToast());

        // The old password goes first: it must toast a refusal and start nothing. Then the new
        // password must start MainActivity.
        logIn(login, "13900000601", "old601");
        settle(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, "13900000601", "new601");
        next(login, MainActivity.class);
        assertEquals(uid, AppConfigManager.getInitedAppConfig().getUid());
    }

    @Test
    public void passwordsThatDifferAreRefused() throws Exception {
        newUser("13900000602", "old602");
        ModifyPasswordActivity_Two two = secondStep("13900000602");
        type(two, R.id.et_Password, "new602");
        // The two entries differ only in their swapped last digits. The toast is asserted right
        // after the tap, with no wait, so the mismatch is caught on the screen.
        type(two, R.id.et_RePassword, "new620");
        waitOutFastClick();
        tap(two, R.id.btn_Confirm);
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
    }
}
