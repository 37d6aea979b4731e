/*
 * Covers changing the phone from PersonalInformationActivity, and the forced log-out.
 * writePhoneFrom opens WritePhoneActivity for a result and has a code sent to the new phone; each
 * test then types the right code or a wrong one. On success the write screen finishes with
 * RESULT_OK, and its result intent is fed back to the info screen, which must then show the new
 * number. With a uid the server does not know, MainActivity shows a notice; confirming it clears
 * the uid and opens PasswordLoginActivity with isOtherLogin set, where user 1 logs back in.
 */
package com.dratato.stampbusiness.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PasswordLoginActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalInformationActivity;
import com.dratato.stampbusiness.mvp.view.activity.WritePhoneActivity;
import com.dratato.stampbusiness.utils.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the phone (WritePhoneActivity), and the forced log-out when the server answers code "2". */
public class PhoneAndLogOutTest extends AccountTest {

    private static WritePhoneActivity writePhoneFrom(PersonalInformationActivity info, String phone) {
        tap(info, R.id.phone_number_layout);
        // The info screen starts the phone screen for a result, so the intent is read from the
        // for-result queue, not the plain one.
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        WritePhoneActivity write = Robolectric.buildActivity(WritePhoneActivity.class, next).setup().get();
        type(write, R.id.photo_edit, phone);
        tap(write, R.id.btn_GetVerifyCode);
        settle(() -> sentCode(phone) != null && "验证码发送成功，请注意查收您的短信息".equals(ShadowToast.getTextOfLatestToast()));
        return write;
    }

    @Test
    public void theNewPhoneIsSavedAndShown() throws Exception {
        // A fresh user is stored as logged in, so changing the phone touches no seeded account.
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", newUser("13900000501", "pw0501"));
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        WritePhoneActivity write = writePhoneFrom(info, "13900000502");
        type(write, R.id.code_edit, sentCode("13900000502"));
        tap(write, R.id.modify_photo_button);
        // Finishing shows the code was accepted. The result code and result intent are read only
        // after that point.
        settle(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // Robolectric does not pass results between activities that were built separately, so the
        // write screen's result intent is delivered by hand.
        shadowOf(info).receiveResult(new Intent(info, WritePhoneActivity.class), Activity.RESULT_OK, shadowOf(write).getResultIntent());
        assertEquals("13900000502", ((TextView) info.findViewById(R.id.user_mobile)).getText().toString());
    }

    @Test
    public void aWrongCodeLeavesThePhone() throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", newUser("13900000503", "pw0503"));
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        WritePhoneActivity write = writePhoneFrom(info, "13900000504");
        // The typed code is chosen to differ from the sent one: 000000, or 111111 if 000000 was
        // the code sent.
        type(write, R.id.code_edit, sentCode("13900000504").equals("000000") ? "111111" : "000000");
        tap(write, R.id.modify_photo_button);
        settle(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())); // the server checks the code
        // On a refused code the screen stays open.
        assertFalse(write.isFinishing());
    }

    /** A uid that the server no longer knows (its login is gone) gets code "2": the app logs out, and the password logs in again. */
    @Test
    public void aLoginTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog may not exist yet, so the condition checks for null before searching
        // its views for the notice title.
        settle(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下线通知"));
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.btn_pos).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PasswordLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isOtherLogin", false));
        // Confirming the notice must already have emptied the stored uid before the login screen
        // is used.
        assertTrue(Common.empty(AppConfigManager.getInitedAppConfig().getUid()));

        // Logging in again with the password.
        PasswordLoginActivity again = Robolectric.buildActivity(PasswordLoginActivity.class, login).setup().get();
        // Phone 13800000001 with password 123456 logs back in as uid 1 and restores that user's
        // nickname.
        type(again, R.id.photo_edit, "13800000001");
        type(again, R.id.input_pwd_edit, "123456");
        tap(again, R.id.register_button);
        settle(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", AppConfigManager.getInitedAppConfig().getUid());
        assertEquals("藏友小王", AppConfigManager.getInitedAppConfig().getNicname());
    }
}
