/*
 * Signs in as user 1 and follows the unread badge on the home screen while the message tab loads
 * its four boxes. The seeded welcome message keeps the badge visible until every box has loaded,
 * and after that the badge goes. messages finds the tab's view through the fragment manager and
 * returns null until MessageFragment is added.
 */
package com.dratato.stampbusiness.social;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message tab of the home screen: four boxes read from the server, which marks them read. */
public class MessageTest extends SocialTest {

    static View messages(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) return f.getView();
        return null;
    }

    @Test
    public void readingTheBoxesClearsTheUnreadBadge() throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.mNum_Message);
        settle(() -> badge.getVisibility() == View.VISIBLE);       // the seeded welcome message is unread
        // ll_mine is the tab that adds MessageFragment here.
        tap(main, R.id.ll_mine);
        settle(() -> messages(main) != null);
        View messages = messages(main), system = page(messages, 0);
        settle(() -> texts(system).contains("完善资料可获得积分奖励"));
        // Box 0 is checked above. Boxes 1 to 3 each need some text and no loading text, so each
        // has been read.
        for (int box = 1; box < 4; box++) {
            View page = page(messages, box);
            settle(() -> texts(page).size() > 0 && !texts(page).contains("加载中…"));
        }
        settle(() -> badge.getVisibility() == View.GONE);          // all four boxes read: no unread count left

        // The system message's detail link starts CheckHistoryActivity.
        tapText(system, "查看详情 >");
        assertEquals(CheckHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
