/*
 * Drives the auction tab and a lot's detail screen. auctionTab stores the uid, starts
 * MainActivity, taps the auction tab and waits until the AuctionFragment's list holds data. row
 * lays that list out and finds the row showing a given text, and next returns the intent that a
 * tapped screen starts. The main test pays a 500.00 deposit on a 5000.00 lot, first by Alipay,
 * which leaves it unpaid, and then from the balance; it then bids one step up to 5100.00 and is
 * refused at the same price. Other tests set a start reminder, which needs a phone, and filter the
 * list by tag; each tap idles the main looper first.
 */
package com.dratato.stampbusiness.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.AuctionGridAdapter;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.AdsIndexActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuctionDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.LotActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auction tab, a lot's detail, the deposit paid from the balance, then bids. */
public class AuctionTest extends AppTest {

    /** Signs in as uid and opens the auction tab of the home screen; returns its list once loaded. */
    static RecyclerView auctionTab(String uid) throws Exception {
        // The uid is stored before MainActivity starts, so the list loads as that user.
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_hypermarket));
        // A one-slot array lets the lambda hand the found list back out, since a lambda can
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        settle(() -> {
            // On early checks the fragment or its view may not exist yet, so each pass looks
            // again. The list counts as ready only once its adapter holds at least one item.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof AuctionFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.mRecyclerView);
            return list[0] != null && !((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().isEmpty();
        });
        return list[0];
    }

    /** Taps the row of the lot titled title on the auction tab; returns the started screen's intent. */
    static Intent openLot(String uid, String title) throws Exception {
        RecyclerView list = auctionTab(uid);
        tap(row(list, title));
        // The list was inflated inside MainActivity, so its context is that activity, and the lot
        // screen is read from it.
        return next((Activity) list.getContext());
    }

    /** The last row of list that shows text (headers come first), once laid out. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        settle(() -> {
            // Measure and layout are run by hand at a fixed 1080 by 8000 size, so the RecyclerView
            // creates and binds child rows to search; without a layout it has no children.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 8000);
            // The search counts down from the last child and stops at the first match, so it
            // returns the lowest row that contains the text.
            for (int i = list.getChildCount() - 1; i >= 0 && found[0] == null; i--)
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    static String shown(Activity a, int id) {
        // The cast assumes the id names a TextView; any other view throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps v once Butter Knife's click guard (reset through the main looper) lets it through. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Waits for a to start the next screen and returns its intent. */
    static Intent next(Activity a) {
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Lets Butter Knife's click guard reset before the test's main looper is dropped. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void depositFromBalanceThenBidRaisesThePrice() throws Exception {
        Intent lot = openLot("1", "梅兰芳小型张");
        AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, lot).setup().get();
        // The price comes from the server after start-up, so the wait is on the shown text. The
        // deposit label is checked only once that text has arrived.
        settle(() -> shown(detail, R.id.moenys_price).equals("¥5000.00"));
        assertEquals("交保证金¥500.00", shown(detail, R.id.immediate_bid));

        // The deposit: address, order, then Alipay (a stand-in: unpaid) and the balance.
        tap(detail.findViewById(R.id.immediate_bid));
        // The deposit button leads to the address screen, and the address must load before its
        // order button is tapped.
        AdsIndexActivity ads = Robolectric.buildActivity(AdsIndexActivity.class, next(detail)).setup().get();
        settle(() -> shown(ads, R.id.address_name).equals("王明"));
        tap(ads.findViewById(R.id.immediate_bid));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next(ads)).setup().get();
        assertEquals("¥500.00", shown(pay, R.id.payment_price));
        tap(pay.findViewById(R.id.alipay_payment_layout));
        // Alipay only toasts and leaves the order unpaid, so the same payment screen can still
        // take the balance.
        settle(() -> "支付宝支付不可用（替身），未支付".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.unionpay_payment_layout));
        // Paying from the balance starts MainActivity and shows the success toast.
        assertEquals(MainActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Back at the lot: a bid one step up raises the price; the same price again is refused.
        AuctionDetailActivity again = Robolectric.buildActivity(AuctionDetailActivity.class, lot).setup().get();
        // The same lot intent is reused. The button's label changing away from the deposit text
        // shows that the deposit was recorded.
        settle(() -> shown(again, R.id.moenys_price).equals("¥5000.00") && shown(again, R.id.immediate_bid).equals("立即出价"));  // the layout's own text is 立即出价
        // add_inco adds one step: 5000.00 becomes 5100.00, so a step here is 100.00.
        bid(again, R.id.add_inco);
        settle(() -> shown(again, R.id.moenys_price).equals("¥5100.00"));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        // Step 0 taps no step button, so the bid equals the current 5100.00 and is refused with
        // the current-price toast.
        bid(again, 0);
        settle(() -> "出价必须高于当前价 ¥5100.00".equals(ShadowToast.getTextOfLatestToast()));

        // view_all_text opens LotActivity, whose records must include code YC10001 and the new
        // price.
        tap(again.findViewById(R.id.view_all_text));
        LotActivity all = Robolectric.buildActivity(LotActivity.class, next(again)).setup().get();
        View root = all.getWindow().getDecorView();
        settle(() -> texts(root).contains("YC10001"));
        // If the price is missing, the message argument prints every text that was found.
        assertTrue(texts(root).toString(), texts(root).contains("¥5100.00"));
    }

    @Test
    public void reminderNeedsAPhoneAndIsKeptByTheServer() throws Exception {
        Intent lot = openLot("1", "1元纸币三版");
        AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, lot).setup().get();
        settle(() -> shown(detail, R.id.moenys_price).equals("¥300.00"));
        // The status says the lot has not started yet, so the detail offers a reminder rather than
        // bids.
        assertEquals("即将开拍", shown(detail, R.id.commodit_statue));
        tap(detail.findViewById(R.id.mLayout_SetRemind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开拍时提醒", ((TextView) dialog.findViewById(R.id.mTip)).getText().toString());
        // With the phone field empty, the toast is checked straight after the tap, with no wait.
        tap(dialog.findViewById(R.id.btn_Confirm));
        assertEquals("请输入您的电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_Phone)).setText("13800000001");
        tap(dialog.findViewById(R.id.btn_Confirm));
        // With a phone typed, the success toast is awaited rather than checked at once.
        settle(() -> "设置提醒成功".equals(ShadowToast.getTextOfLatestToast()));

        // A freshly built detail screen shows the reminder as set, so it was kept between screens
        // rather than held by the first one.
        AuctionDetailActivity again = Robolectric.buildActivity(AuctionDetailActivity.class, lot).setup().get();
        settle(() -> shown(again, R.id.moenys_price).equals("¥300.00"));
        assertEquals("已设置提醒", shown(again, R.id.mSettingRemind));
    }

    @Test
    public void aTagListsItsOwnLots() throws Exception {
        RecyclerView list = auctionTab("1");
        AuctionGridAdapter rows = (AuctionGridAdapter) list.getAdapter();
        // Before any tag is tapped, the list starts with the same lot the deposit test uses.
        assertEquals("梅兰芳小型张", rows.getData().get(0).getTitle());
        // The tag layout lives inside the list, so findViewById on the list reaches it; the
        // expected order is the tags' order.
        TagFlowLayout tags = list.findViewById(R.id.mFlowLayout);
        assertEquals("[精品专场, 捡漏专场]", texts(tags).toString());
        tap(tags.getChildAt(1));
        // The second tag narrows the list to a single lot. The wait holds until the adapter's data
        // has been swapped.
        settle(() -> rows.getData().size() == 1 && "文革邮票散票".equals(rows.getData().get(0).getTitle()));
        tap(row(list, "文革邮票散票"));
        // The filtered lot opens with pid 203.
        assertEquals("203", next((Activity) list.getContext()).getStringExtra("pid"));
    }

    /** Opens the bid dialog, taps the button step (0: none) and confirms. */
    private static void bid(AuctionDetailActivity detail, int step) {
        tap(detail.findViewById(R.id.immediate_bid));
        // The bid dialog is the latest dialog once the bid button has been tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // These clicks go to performClick directly, not through tap, so the looper is not idled
        // between the step and the confirm.
        if (step != 0) dialog.findViewById(step).performClick();
        dialog.findViewById(R.id.confirm_text).performClick();
    }
}
