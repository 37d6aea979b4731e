package com.dratato.stampbusiness.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dratato.stampbusiness.AppTest;

import org.junit.Before;
import org.junit.BeforeClass;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The account tests: tapping and typing, the codes the server sends, and users of their own made on the
 * server (so that no seeded user changes).
 */
public abstract class AccountTest extends AppTest {

    private static final Pattern SENT = Pattern.compile("code for (\\d+): (\\d+)");
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static boolean reading;

    /**
     * The server prints each code it sends ("code for PHONE: CODE"), in place of a text message; the tests
     * read them there, as the phone's owner would. (Robolectric loads AppTest once per sandbox, so its server
     * field is set only in the sandbox that started the server.)
     */
    @BeforeClass
    public static void readSentCodes() {
        if (reading) return;
        reading = true;
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                Matcher m = SENT.matcher(String.valueOf(line));
                if (m.matches()) codes.put(m.group(1), m.group(2));
                super.println(line);
            }
        });
    }

    /** The last code sent to the phone, or null. */
    static String sentCode(String phone) {
        return codes.get(phone);
    }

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
