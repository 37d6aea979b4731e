/*
 * Registers through RegisterActivity, which is reached from the code login screen's register link.
 * The helper types the phone and waits until the server has sent a code. One test then types that
 * code and a matching password pair, and expects MainActivity with the new uid, nickname and phone
 * stored. The other types a wrong code and expects the refusal toast with no screen started.
 */
package com.dratato.stampbusiness.account;

import android.content.Intent;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.QuickLoginActivity;
import com.dratato.stampbusiness.mvp.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register with the code the server sent, then the app is logged in as the new user. */
public class RegisterTest extends AccountTest {

    /** From the code login screen to the register screen, with the code sent to the phone. */
    private static RegisterActivity registerWithCodeSentTo(String phone) {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        tap(quick, R.id.immediate_registration);
        // The register link's start is read straight away, with no wait.
        Intent next = shadowOf(quick).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        type(register, R.id.photo_edit, phone);
        tap(register, R.id.btn_GetVerifyCode);
        settle(() -> sentCode(phone) != null && "验证码发送成功，请注意查收您的短信息".equals(ShadowToast.getTextOfLatestToast()));
        return register;
    }

    @Test
    public void registeringLogsTheNewUserIn() {
        // Each test has its own phone, so the two never register the same number.
        String phone = "13900000201";
        RegisterActivity register = registerWithCodeSentTo(phone);
        type(register, R.id.code_edit, sentCode(phone));
        type(register, R.id.input_pwd_edit, "abc123");
        type(register, R.id.input_confrim_pwd, "abc123");
        tap(register, R.id.register_button);
        settle(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppConfigManager.getInitedAppConfig().getUid().isEmpty());
        // The expected nickname is made from the phone's last four digits: 13900000201 gives 0201.
        assertEquals("用户0201", AppConfigManager.getInitedAppConfig().getNicname());
        assertEquals(phone, AppConfigManager.getInitedAppConfig().getPhone());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String phone = "13900000202";
        RegisterActivity register = registerWithCodeSentTo(phone);
        // The typed code is chosen to differ from the sent one: 000000, or 111111 if 000000 was
        // the code sent.
        type(register, R.id.code_edit, sentCode(phone).equals("000000") ? "111111" : "000000");
        type(register, R.id.input_pwd_edit, "abc123");
        type(register, R.id.input_confrim_pwd, "abc123");
        tap(register, R.id.register_button);
        settle(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())); // the server checks the code
        // A refused code leaves the register screen without any started activity.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
