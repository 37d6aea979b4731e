package com.dratato.stampbusiness.social;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the social, wallet, seller and photo tests share: signing in, opening screens from taps, tapping texts. */
abstract class SocialTest extends AppTest {

    /** Signs out: the signed-in user is kept in memory across tests, and some tests begin signed out. */
    @After
    public void signOut() throws Exception {
        AppConfigManager.getInitedAppConfig().clearPref();
    }

    /** Lets the main looper run (which also reopens Butter Knife's tap guard), then taps the view. */
    static void tap(Activity a, int id) {
        settle(() -> true);
        a.findViewById(id).performClick();
    }

    static void tap(View v) {
        settle(() -> true);
        v.performClick();
    }

    /** Signs in as a seeded user (1, 2 or 3) and opens the personal centre from the home screen's menu, once it shows the user's code. */
    static PersonalCenterActivity personalCentre(String uid) throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mLayout_PersonalCenter);
        PersonalCenterActivity centre = open(main, PersonalCenterActivity.class);
        waitFor(centre, "UUID:YC1000" + uid);
        return centre;
    }

    /** Builds the activity that the given screen started last. */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the view and opens the activity it starts. */
    static <T extends Activity> T tapOpen(Activity from, int id, Class<T> type) throws Exception {
        tap(from, id);
        return open(from, type);
    }

    /** The view of a tab's page (the screens here keep every page alive). */
    static View page(Activity a, int tab) {
        return page(root(a), tab);
    }

    static View page(View screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void waitFor(Activity a, String text) {
        settle(() -> texts(root(a)).contains(text));
    }

    /** Taps the view under root whose text is the given one. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        v.performClick();
    }

    static void tapDialogText(String text) {
        tapText(dialogRoot(), text);
    }

    /** Taps the button text in the row (the nearest enclosing view) that shows rowText. */
    static void tapInRow(View root, String rowText, String button) {
        View row = find(root, rowText);
        assertNotNull("no " + rowText, row);
        while (find(row, button) == null) row = (View) row.getParent();
        tap(find(row, button));
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View find(View v, String text) {
        if (v == null) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the row at the adapter position once the list has laid it out. */
    static void tapRow(RecyclerView list, int position) {
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Puts one picture in the phone's gallery (the MediaStore rows PhotoPickerActivity reads) and grants storage access. */
    static void gallery() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        File img = new File(dir, "stamp.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] columns, String where, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(columns);   // DATA, DISPLAY_NAME, DATE_ADDED, MIME_TYPE, SIZE, _ID
                c.addRow(new Object[]{img.getPath(), img.getName(), 1L, "image/png", img.length(), 1L});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String w, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String w, String[] a) { return 0; }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** In the picker that caller just started: marks the gallery's picture, taps 完成 and hands the result back. */
    static void pickPhoto(Activity caller) throws Exception {
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        RecyclerView wall = picker.findViewById(com.zalveria.myphotowall.R.id.recyclerView);
        settle(() -> wall.findViewHolderForAdapterPosition(0) != null);
        ((ViewGroup) wall.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        picker.findViewById(com.zalveria.myphotowall.R.id.tv_commit).performClick();
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits out the app's guards against double taps (Common.isFastClick, 500 ms; Butter Knife's, until the main looper runs). */
    static void afterDebounce() throws InterruptedException {
        waitOutFastClick();
        settle(() -> true);
    }
}
