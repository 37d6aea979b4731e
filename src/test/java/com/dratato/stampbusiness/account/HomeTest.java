/*
 * Drives MainActivity against the test server in three cases. With uid 1 stored, it waits until
 * the home data and that user's nickname have arrived, checks that the first banner page opens a
 * goods screen, and then taps each of the four bottom tabs in turn. Another test starts the
 * activity twice, so the config saved by the first start is compared on the second; an update
 * dialog then appears, and its download ends in a toast that names the saved file. With no uid
 * stored, the start screen asks the guest to log in.
 */
package com.dratato.stampbusiness.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.UpdateVersionDialog;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionFragment;
import com.dratato.stampbusiness.mvp.view.fragment.DynamicsFragment;
import com.dratato.stampbusiness.mvp.view.fragment.MessageFragment;
import com.dratato.stampbusiness.mvp.view.fragment.ShoppingFragment;
import com.dratato.stampbusiness.utils.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen, its home tab, the tabs, the user info and the update offer. */
public class HomeTest extends AccountTest {

    /**
     * More than one fragment can sit in the maincontent container, so hidden ones are skipped. The
     * method returns null when none is visible, which then fails the class comparison.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.maincontent && !f.isHidden()) return f.getClass();
        }
        return null;
    }

    @Test
    public void homeShowsTheServersDataAndTheTabsSwitch() throws Exception {
        // The uid is stored before the activity is built, so it is already in place at start-up.
        // The nickname the later wait expects belongs to this user 1.
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs two things: a title present in the view tree, and the nickname saved in
        // the config. That way neither later check runs ahead of its data.
        settle(() -> texts(main.getWindow().getDecorView()).contains("梅兰芳小型张")
                && "藏友小王".equals(AppConfigManager.getInitedAppConfig().getNicname()));
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("1980年庚申猴票", "行业资讯", "2024年生肖邮票发行")));
        assertTrue(AppConfigManager.getInitedAppConfig().getConfig().contains("vs_text"));

        // The two home banners: the first opens its goods.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.mBanner)).getChildAt(0);
        // The banner view holds a ViewPager as its first child, and its adapter count is the
        // number of banners, two here.
        assertEquals(2, pager.getAdapter().getCount());
        // Clicking the pager's first child must start CommodityDetailsActivity with lid 101.
        // getNextStartedActivity also takes that intent off the shadow's queue.
        pager.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("lid"));

        // The two arrays are paired by index: tapping tabs[i] must show fragments[i] and mark that
        // tab selected.
        int[] tabs = {R.id.ll_hypermarket, R.id.ll_forum, R.id.ll_shoppingcar, R.id.ll_mine};
        Class<?>[] fragments = {AuctionFragment.class, ShoppingFragment.class, DynamicsFragment.class, MessageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            settle(() -> true);
            assertEquals(fragments[i], shownTab(main));
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void aNewerVersionInTheConfigIsOfferedAndDownloaded() throws Exception {
        // The first start stores the server's config; the next start compares its version.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second start is only useful once the first has stored a non-empty config to compare
        // against.
        settle(() -> !Common.empty(AppConfigManager.getInitedAppConfig().getConfig()));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Dialogs from both starts stay in ShadowDialog's list, so the update dialog is picked by
        // its type and by still being shown. get() throws if there is none.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateVersionDialog && d.isShowing()).findFirst().get();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("1.1"));
        settle(() -> true);
        // The update button's fast-click guard is waited out first, so the click below is not
        // dropped.
        waitOutFastClick();
        dialog.findViewById(R.id.btn_Update).performClick();
        // The download ends in a toast made of a fixed prefix followed by the saved file's path.
        // The path is recovered by cutting that prefix off.
        settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成："));
        File apk = new File(ShadowToast.getTextOfLatestToast().substring("下载完成：".length()));
        assertEquals("一锤定音.apk", apk.getName());
        // The file's bytes, read as UTF-8, must equal what the server serves for version 1.1.
        assertEquals("stand-in package 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // No uid is stored in this test, so starting the main screen must raise the log-in toast.
        settle(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
