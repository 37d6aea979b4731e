package com.dratato.stampbusiness.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.database.AppConfigManager;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the buying tests share: signing in, setting up through the server, finding rows and following taps. */
public abstract class ShopScreens extends AppTest {

    /** Runs what the last taps posted (Butter Knife takes taps again only once its posted re-enable has run). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void signIn(String uid) throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", uid);
    }

    /** The seeded buyer of these tests (data.json: 邮票新人, address 李娜), kept apart from the users other tests change. */
    static final String BUYER = "4";

    /** Calls the stand-in server as the buyer unless kv names another uid (to set up what other tests need). */
    static JSONObject post(String method, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("uid=" + BUYER);
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stampbusiness.baseUrl") + method).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(reply.toString(), "0", reply.getString("code"));
        return reply;
    }

    /** Opens the activity that the last tap on the screen started (once the app has started it). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view and opens the activity that the tap started. */
    static <T extends Activity> T tapTo(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The row of a list on the screen that shows the text, once the app has shown it. */
    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        View[] found = new View[1];
        settle(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        if (v instanceof RecyclerView)
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++)
                if (texts(((RecyclerView) v).getChildAt(i)).contains(text)) return ((RecyclerView) v).getChildAt(i);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (find(((ViewGroup) v).getChildAt(i), text) != null) return find(((ViewGroup) v).getChildAt(i), text);
        return null;
    }

    /** Taps the view of the dialog that shows the text. */
    static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
