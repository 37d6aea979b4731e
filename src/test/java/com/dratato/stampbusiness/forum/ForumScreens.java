package com.dratato.stampbusiness.forum;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;

import java.util.function.Predicate;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the forum tests share: the signed-in launcher, finding shown texts, tapping rows and following started screens.
 * The screen is tall so that a list lays out all its rows; the looper is idled after each test so that Butter Knife's
 * click guard (a static flag that a posted task clears) is open for the next one.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class ForumScreens extends AppTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher with the user signed in, its home page shown. */
    static MainActivity signedIn(String uid) throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> texts(root(main)).size() > 10);
        return main;
    }

    /** The launcher's 圈子 tab, once its article list has loaded. */
    static MainActivity forum(String uid) throws Exception {
        MainActivity main = signedIn(uid);
        click(main.findViewById(R.id.ll_shoppingcar));
        until(main, () -> shown(main, "如何辨别猴票真伪"));
        return main;
    }

    /** An article opened from the forum tab's list. */
    static ArticleDetailsActivity article(MainActivity main) throws Exception {
        tapRow(main, "如何辨别猴票真伪");
        ArticleDetailsActivity a = opened(main, ArticleDetailsActivity.class);
        until(a, () -> shown(a, "看齿孔、看刷色、看背胶……") && shown(a, "学到了！"));
        return a;
    }

    static int number(Activity a, int id) {
        return Integer.parseInt(((TextView) byId(a, id)).getText().toString());
    }

    /** settle, naming what the screen shows when it times out. */
    static void until(Activity a, java.util.function.BooleanSupplier done) {
        try {
            settle(done);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + texts(root(a)), e);
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static boolean shown(Activity a, String text) {
        return texts(root(a)).contains(text);
    }

    /** The first shown view under v that matches, not looking into lists when inLists is false. */
    static View first(View v, Predicate<View> match, boolean inLists) {
        if (v.getVisibility() != View.VISIBLE || (!inLists && v instanceof RecyclerView)) {
            return null;
        }
        for (int i = 0; !match.test(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), match, inLists);
            if (found != null) {
                return found;
            }
        }
        return match.test(v) ? v : null;
    }

    static View find(View v, String text) {
        return first(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()), true);
    }

    /** The shown view with the id outside the lists (rows reuse the screen's ids). */
    static View byId(Activity a, int id) {
        return first(root(a), x -> x.getId() == id, false);
    }

    /** The list row that shows the text. */
    static View row(Activity a, String text) {
        View v = find(root(a), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tapRow(Activity a, String text) {
        click(row(a, text));
    }

    /** A tap, then the looper runs what it posted (Butter Knife takes no second tap before that). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text where the screen listens for it (the text itself or the part of the row around it). */
    static void tap(Activity a, String text) {
        View v = find(root(a), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Common.isFastClick ignores a second guarded tap within half a second. */
    static void pauseBetweenTaps() throws Exception {
        Thread.sleep(510);
    }
}
