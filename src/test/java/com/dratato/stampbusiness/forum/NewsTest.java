/*
 * Tests of news lists by type, a news item, the forum's live tab and the news footprints. The
 * footprint test reads an item, then checks it is recorded and can be cleared. A cancelled clear
 * must keep the records; a confirmed one must empty the list, including for a newly signed-in
 * launcher.
 */
package com.dratato.stampbusiness.forum;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.InformationDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.InformationListActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyFootPrintActivity_Information;
import com.dratato.stampbusiness.mvp.view.fragment.DynamicsFragment_Live;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** News lists by type, a news item, the forum's 直播 tab, and the news footprints. */
public class NewsTest extends ForumScreens {

    static String title(InformationDetailActivity d) {
        return ((TextView) d.findViewById(R.id.mTitle)).getText().toString();
    }

    /**
     * Opens the footprints from the home screen and waits until the loading text is gone, so
     * callers see the loaded list.
     */
    static MyFootPrintActivity_Information footprints(MainActivity main) throws Exception {
        click(byId(main, R.id.home_footprint_inco));
        MyFootPrintActivity_Information f = opened(main, MyFootPrintActivity_Information.class);
        until(f, () -> !shown(f, "加载中…"));
        return f;
    }

    @Test
    public void readNewsByTypeThenClearTheFootprints() throws Exception {
        MainActivity main = signedIn("2");
        click(byId(main, R.id.information_title_right));
        InformationListActivity list = opened(main, InformationListActivity.class);
        // The type tabs and a first list are loaded before a type is chosen.
        until(list, () -> shown(list, "行业资讯") && shown(list, "拍卖快讯") && shown(list, "纪念币预约开始"));
        tap(list, "拍卖快讯");
        until(list, () -> shown(list, "秋拍邮品专场成交过亿"));
        tapRow(list, "秋拍邮品专场成交过亿");
        InformationDetailActivity d = opened(list, InformationDetailActivity.class);
        // The detail title is checked rather than shown texts, so a list row with the same text
        // cannot pass.
        until(d, () -> title(d).equals("秋拍邮品专场成交过亿"));

        MyFootPrintActivity_Information f = footprints(main);
        until(f, () -> shown(f, "秋拍邮品专场成交过亿") && shown(f, "清空全部"));
        click(f.findViewById(R.id.commonui_actionbar_right_container));
        Dialog sure = ShadowDialog.getLatestDialog();
        // Cancel first: the records must stay after dismissing the confirmation.
        click(sure.findViewById(R.id.cancel_text));
        assertTrue(shown(f, "秋拍邮品专场成交过亿"));
        click(f.findViewById(R.id.commonui_actionbar_right_container));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text));
        settle(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new launcher and footprint screen check that the clearing reached the server.
        MyFootPrintActivity_Information again = footprints(signedIn("2"));
        until(again, () -> !shown(again, "秋拍邮品专场成交过亿") && shown(again, "暂无数据"));
    }

    @Test
    public void theForumsLiveTabOpensNews() throws Exception {
        MainActivity main = forum("1");
        click(byId(main, R.id.commerce_live_text_layout));
        // Waits while the list is missing or holds ten or more items.
        until(main, () -> lives(main) != null && lives(main).getAdapter().getItemCount() < 10);
        // The first laid-out row of the live list.
        click(lives(main).getChildAt(0));
        InformationDetailActivity d = opened(main, InformationDetailActivity.class);
        until(d, () -> title(d).equals("直播：邮票鉴定讲座"));   // the live news alone
    }

    /** The 直播 tab's list, once the tab is built. */
    static RecyclerView lives(MainActivity main) {
        // The live list sits in a child fragment of one of the launcher's fragments, so each
        // top-level fragment's children are searched.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A fragment can exist before its view does; such a fragment is skipped.
                if (f instanceof DynamicsFragment_Live && f.getView() != null) {
                    return f.getView().findViewById(R.id.mRecyclerView);
                }
            }
        }
        // Null until the tab is built, which the caller's wait condition allows for.
        return null;
    }
}
