/*
 * Checks the buyer's ordinary orders through each state by placing and paying them on the server,
 * then reading and acting on the rows the order screens show. The helpers build a new personal
 * centre for each step, follow one of its entries into an order screen, optionally move its pager
 * to a tab, and find the row for an order number in the tab being shown. Because each step opens a
 * new screen, each list reflects the server state that the step before left behind. Every test
 * runs as the seeded buyer, who is set before each test.
 */
package com.dratato.stampbusiness.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.BigProductOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.EvaluateActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders are paid, shipped, received and evaluated, and the lists and the detail show each state. */
public class OrderTest extends ShopScreens {

    /**
     * Runs before every test, so each test starts signed in as the seeded buyer whatever user an
     * earlier test left stored.
     */
    @Before
    public void signInAsBuyer() throws Exception {
        signIn(BUYER);
    }

    /** Places an order of one goods for the buyer, pays it from the balance if asked, and answers the order's number. */
    static String order(String pid, boolean paid) throws Exception {
        // Orders one unit for address 4. Payment takes the number from this reply, while the
        // method answers the order_number read from the list.
        String number = post("Collection/increase", "pid", pid, "number", "1", "ads_id", "4").getJSONObject("data").getString("number");
        if (paid) post("pay/yi_pay", "number", number, "tran_sn", "0");
        // Answers the first order listed with status 0, which is taken to be the one just placed.
        // An empty list makes getJSONObject(0) fail.
        return post("Collection/orderLists", "status", "0").getJSONArray("data").getJSONObject(0).getString("order_number");
    }

    /** Taps an entry of the personal centre and opens the order screen (at the tab) that it starts. */
    static <T extends FragmentActivity> T orders(int entry, Class<T> cls, int tab) {
        // A new personal centre each time, so the list it opens loads afresh.
        T a = tapTo(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get(), entry, cls);
        // A negative tab leaves the pager on the tab the entry chose. Passing false switches the
        // page at once, without the smooth scroll.
        if (tab >= 0) ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(tab, false);
        return a;
    }

    static MyOrderActivity orders(int entry) {
        // -1 keeps the tab that the entry itself selects.
        return orders(entry, MyOrderActivity.class, -1);
    }

    /** The row of the shown tab that holds the order number (or the text, when it is not a number). */
    static View orderRow(FragmentActivity a, String number) {
        ViewPager pager = a.findViewById(R.id.mViewPager);
        // Asks the adapter for the fragment at the current position and takes its view, so only
        // the shown tab is searched and not the neighbouring pages the pager keeps.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Numbers starting with YC are matched as the full label the row shows. For example, YC123
        // is looked for as "订单编号：YC123". Any other text, such as an empty-list message, is matched
        // as given.
        return row(tab, number.startsWith("YC") ? "订单编号：" + number : number);
    }

    @Test
    public void paidOrderIsShippedReceivedAndEvaluated() throws Exception {
        // Goods 102 is paid from the balance, so the order starts out waiting for shipment.
        String number = order("102", true);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        settle(() -> centre.findViewById(R.id.mNum3).getVisibility() == View.VISIBLE);   // the badge of 待发货, not of 待验货
        // The new order lights only the shipment badge; the neighbouring badge stays gone.
        assertEquals(View.GONE, centre.findViewById(R.id.mNum2).getVisibility());
        View row = orderRow(orders(R.id.substitute_shipment_layout), number);
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("待发货", "建国纪念币", "¥85.00", "提醒发货")));
        // On this row the button sends a shipment reminder, which the toast confirms.
        row.findViewById(R.id.btn_Button).performClick();
        settle(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));

        // The order is next found under the receiving entry, where the same button confirms
        // receipt.
        row = orderRow(orders(R.id.collecting_goods_layout), number);
        assertTrue(texts(row).toString(), texts(row).contains("待收货"));
        row.findViewById(R.id.btn_Button).performClick();
        settle(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));

        // Now in the tab to evaluate: its row opens the detail, whose button opens the evaluation.
        MyOrderActivity list = orders(R.id.all_collection_layout, MyOrderActivity.class, 3);
        orderRow(list, number).performClick();
        // The detail is opened from the intent the row's tap started.
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        settle(() -> shown(detail).contains("立即评价"));
        // The detail shows the state, the full number label, the address name and the payment
        // method together.
        assertTrue(shown(detail).toString(), shown(detail).containsAll(List.of("待评价", "订单编号：" + number, "李娜", "银行卡")));
        EvaluateActivity evaluate = tapTo(detail, R.id.btn_Button, EvaluateActivity.class);
        evaluate.findViewById(R.id.submission_text).performClick();
        // Submitting without text is refused with a toast.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        idle(); // lets the button take a tap again
        ((EditText) evaluate.findViewById(R.id.evaluate_edit)).setText("品相很好，发货快");
        ((ScaleRatingBar) evaluate.findViewById(R.id.mRatingBar)).setRating(4);
        // A photo: the picker entry opens the sheet, the album opens the picker, whose result the screen takes.
        RecyclerView pics = evaluate.findViewById(R.id.mRecyclerView);
        pics.getChildAt(0).performClick();
        // Storage permission is granted before the album is chosen, so that choice can go on to
        // the picker.
        shadowOf(evaluate.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(ShadowDialog.getLatestDialog(), "手机相册");
        File photo = new File(evaluate.getCacheDir(), "evaluate.png");
        // Writes a few bytes so that the picked file exists on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the picker's start with the photo path under SELECTED_PHOTOS, as if a photo had
        // been chosen.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath()))));
        // Waits until the grid holds two items, which means the photo has been added next to the
        // entry tapped above.
        settle(() -> pics.getAdapter().getItemCount() == 2);
        evaluate.findViewById(R.id.submission_text).performClick();
        settle(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        assertTrue(texts(orderRow(orders(R.id.completed_layout), number)).contains("已完成"));
        // Reads the first comment on goods 102 from the server to check that the text, the rating
        // and the photo were all stored.
        JSONObject comment = post("Collection/comments", "lid", "102", "is_new", "2").getJSONArray("data").getJSONObject(0);
        assertEquals("品相很好，发货快", comment.getString("text"));
        assertEquals(4, comment.getIntValue("star_level"));
        // The stored photo path must lie under /uploads/, which shows the file was uploaded and
        // not only kept locally.
        assertTrue(comment.toString(), comment.getJSONArray("thumb").getString(0).contains("/uploads/"));
    }

    @Test
    public void unpaidOrderIsPaidFromTheList() throws Exception {
        // Left unpaid, so the order is listed under the payment entry.
        String number = order("103", false);
        MyOrderActivity list = orders(R.id.substitute_payment_layout);
        View row = orderRow(list, number);
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("待支付", "生肖邮票全套", "立即付款")));
        row.findViewById(R.id.btn_Button).performClick();
        PaymentActivity pay = next(list, PaymentActivity.class);
        assertTrue(shown(pay).contains("¥360.00"));
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        settle(pay::isFinishing);
        // Once it is paid on the payment screen, the order moves to the shipment list.
        assertTrue(texts(orderRow(orders(R.id.substitute_shipment_layout), number)).contains("待发货"));
    }

    @Test
    public void depositOrderPaysTheRestAndIsABigGoodsOrder() throws Exception {
        // Goods 104 is paid from the balance but still owes a remainder, which the row below
        // shows.
        String number = order("104", true);
        // Tab 4 of this screen holds the orders that still have a remainder to pay.
        MyOrderActivity list = orders(R.id.substitute_payment_layout, MyOrderActivity.class, 4);
        View row = orderRow(list, number);
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("待付尾款", "¥2000.00", "¥18000.00")));
        row.findViewById(R.id.btn_Button).performClick();
        // The payment screen is not built here; the started intent is inspected instead, so the
        // amount it carries can be checked.
        settle(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is asked for 18000.00, the remainder shown on the row.
        assertEquals("18000.00", pay.getStringExtra("priceValue"));

        // The big goods orders list it too, and no order bought without an earnest.
        order("102", true);
        // Tab 4 of the big-goods screen lists the deposit order; orderRow returns only once the
        // row is found.
        BigProductOrderActivity big = orders(R.id.mLayout_BigCollectionProduct, BigProductOrderActivity.class, 4);
        orderRow(big, number);
        ((ViewPager) big.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        // Tab 1 shows only the empty message, so the ordinary order placed just above is not
        // listed there.
        orderRow(big, "暂无数据");
    }
}
