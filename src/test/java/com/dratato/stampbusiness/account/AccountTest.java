package com.dratato.stampbusiness.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dratato.stampbusiness.AppTest;

import org.junit.Before;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The account tests: tapping and typing, and users of their own made on the server (so that no seeded
 * user changes).
 */
public abstract class AccountTest extends AppTest {

    /**
     * Butter Knife's click listeners take one click and wait for the main looper to allow the next; a test that
     * ended before the looper ran leaves clicks off for the next test, so each test starts with them on.
     */
    @Before
    public void allowClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps a view once the main looper has let Butter Knife take clicks again. */
    static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
