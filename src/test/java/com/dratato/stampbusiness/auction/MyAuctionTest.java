/*
 * Checks the personal centre's screens for user 1. call posts forms straight to the server at the
 * stampbusiness.baseUrl property, so paid can set up orders before any screen starts: a deposit on
 * lot 202 and a buy on lot 203. The my-auctions screen then shows 202 among the running lots, and
 * tapping it opens that lot's detail. Lot 203 appears among the finished ones, where a shipping
 * reminder and then a receipt confirmation carry it to its last state. Other tests open the
 * settings screen's update dialog and about page, and check that with no uid the screens ask for a
 * login.
 */
package com.dratato.stampbusiness.auction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.AuctionCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.HammerSetActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionCollectionFragment;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionCollectionFragment_Finish;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.dratato.stampbusiness.auction.AuctionTest.next;
import static com.dratato.stampbusiness.auction.AuctionTest.row;
import static com.dratato.stampbusiness.auction.AuctionTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My auctions (running and finished lots) and the settings screen, both from the personal centre. */
public class MyAuctionTest extends AppTest {

    /** Posts a form to the stand-in server as the app does, and returns the answer's data. */
    private static JSONObject call(String method, String form) throws IOException {
        // setDoOutput(true) makes HttpURLConnection send the form as the body of a POST to baseUrl
        // plus the method path.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stampbusiness.baseUrl") + method).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request and waits for the answer, which is then
        // parsed as JSON.
        JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // Any code other than 0 fails the test, with the server's msg as the failure message.
        assertEquals(answer.getString("msg"), "0", answer.getString("code"));
        return answer.getJSONObject("data");
    }

    /** User 1 orders through method (a deposit or a buy at the reserve) on lot pid and pays it from the balance. */
    private static void paid(String method, String pid) throws IOException {
        // The inner call places user 1's order and returns its number. The outer call sends that
        // number to pay/yi_pay.
        call("pay/yi_pay", "uid=1&number=" + call(method, "uid=1&ads_id=1&pid=" + pid).getString("number"));
    }

    private static <F extends Fragment> F tab(AuctionCollectionActivity a, Class<F> tab) {
        // The match is on the exact class, so a fragment of a subclass is never returned for its
        // parent. The test fails when no fragment matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass() == tab) return tab.cast(f);
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static RecyclerView list(AuctionCollectionActivity a, Class<? extends Fragment> tab) {
        // The fragment's view must already exist; if it is null, this line throws.
        return tab(a, tab).getView().findViewById(R.id.mRecyclerView);
    }

    /** Lets Butter Knife's click guard reset before the test's main looper is dropped. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runningAndFinishedLotsThroughRemindAndReceipt() throws Exception {
        // Both orders are made before any screen starts, so the lists pick them up on their first
        // load.
        paid("Auction/Bond", "202");
        paid("Auction/collection", "203");
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "1");
        PersonalCenterActivity pc = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        tap(pc.findViewById(R.id.auction_collection_layout));
        AuctionCollectionActivity mine = Robolectric.buildActivity(AuctionCollectionActivity.class, next(pc)).setup().get();

        // The running row offers a details action, and tapping it opens the lot the deposit was
        // paid on, pid 202.
        View running = row(list(mine, AuctionCollectionFragment.class), "第三套人民币1元拖拉机");
        assertTrue(texts(running).toString(), texts(running).contains("查看详情"));
        tap(running);
        Intent detail = next(mine);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("pid"));

        RecyclerView finished = list(mine, AuctionCollectionFragment_Finish.class);
        View lot = row(finished, "文革时期邮票散票十枚");
        assertTrue(texts(lot).toString(), texts(lot).containsAll(Arrays.asList("待发货", "¥900.00", "提醒发货")));
        // right_layout is the row's action area; for this finished lot, tapping it sends the
        // shipping reminder.
        tap(lot.findViewById(R.id.right_layout));
        settle(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again after the reminder, because the list may have rebound its
        // views. The fresh row must no longer offer the reminder.
        assertTrue(texts(finished).toString(), !texts(row(finished, "文革时期邮票散票十枚")).contains("提醒发货"));

        // Pulled down again, the lot (shipped by the stand-in seller on the reminder) waits for the receipt.
        tab(mine, AuctionCollectionFragment_Finish.class).onRefresh();
        // onRefresh stands in for the pull gesture; after it, the list must offer the receipt
        // confirmation.
        settle(() -> texts(finished).contains("确认收货"));
        // The same action area now confirms receipt, which moves the lot on to its completed
        // state.
        tap(row(finished, "文革时期邮票散票十枚").findViewById(R.id.right_layout));
        settle(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> texts(finished).contains("已完成"));
    }

    @Test
    public void settingsOfferTheNewerVersionAndTheAboutPage() throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait holds until the server's config is stored, before the settings screen is
        // reached.
        settle(() -> !AppConfigManager.getInitedAppConfig().getConfig().isEmpty());
        tap(main.findViewById(R.id.mLayout_PersonalCenter));
        PersonalCenterActivity pc = Robolectric.buildActivity(PersonalCenterActivity.class, next(main)).setup().get();
        tap(pc.findViewById(R.id.set_layout));
        HammerSetActivity set = Robolectric.buildActivity(HammerSetActivity.class, next(pc)).setup().get();
        // The dialog is read straight after the tap, with no wait, and must name version 1.1.
        tap(set.findViewById(R.id.mLayout_Update));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.mVersion)).getText().toString());
        update.dismiss();
        tap(set.findViewById(R.id.mLayout_AboutUs));
        Intent about = next(set);
        assertEquals("关于我们", about.getStringExtra("title"));
        // The about page gets a title extra and a url built on the same base URL that the requests
        // use.
        assertEquals(System.getProperty("stampbusiness.baseUrl") + "page/about", about.getStringExtra("url"));
    }

    @Test
    public void signedOutMyAuctionsAsksToLogIn() throws Exception {
        // An empty uid counts as signed out, and the personal centre shows the log-in toast as it
        // starts.
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", "");
        PersonalCenterActivity pc = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        settle(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts means the next wait can pass only on a new toast from the
        // my-auctions screen.
        ShadowToast.reset();
        tap(pc.findViewById(R.id.auction_collection_layout));
        AuctionCollectionActivity mine = Robolectric.buildActivity(AuctionCollectionActivity.class, next(pc)).setup().get();
        settle(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // With no uid, the running list keeps only its loading row, so texts finds that single
        // text.
        assertEquals("[加载中…]", texts(list(mine, AuctionCollectionFragment.class)).toString());
    }
}
