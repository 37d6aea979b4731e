/*
 * Tests points goods end to end: the daily sign-in for points, buying a goods with points from the
 * store, confirming receipt and evaluating it, plus two cases on the points order screen. The
 * pointsTab helper finds the points fragment inside the order screen and returns the view of its
 * current or chosen tab, so rows can be looked for there. One test handles the address pick by
 * hand, pausing and resuming the order screen to check that the picked address survives the
 * reload. Another test signs in as a user with too few points and removes the address it added in
 * a finally block.
 */
package com.dratato.stampbusiness.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.EvaluateActivity_Integral;
import com.dratato.stampbusiness.mvp.view.activity.IntegralActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Integral;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.activity.PlaceOrderActivity_Integral;
import com.dratato.stampbusiness.mvp.view.activity.ProductListActivity;
import com.dratato.stampbusiness.mvp.view.activity.ReceivingAddressActivity;
import com.dratato.stampbusiness.mvp.view.fragment.MyOrderFragment_Integral;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points goods are found in the points store, bought with points taken on the server, received and evaluated. */
public class PointsTest extends ShopScreens {

    /** The page of the points orders (at the tab, unless -1) once shown. */
    static View pointsTab(MyOrderActivity a, int tab) {
        // A one-element array lets the lambda store the fragment it finds, because a lambda can
        // only capture effectively final locals.
        Fragment[] points = new Fragment[1];
        // Waits until the points fragment has been added and has a view; the order screen may hold
        // other fragments before it.
        settle(() -> (points[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyOrderFragment_Integral && f.getView() != null).findFirst().orElse(null)) != null);
        ViewPager pager = points[0].getView().findViewById(R.id.mViewPager);
        // -1 keeps the pager on its current tab.
        if (tab >= 0) pager.setCurrentItem(tab, false);
        // Only the view of the current tab is returned, so rows on other tabs are not searched.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void pointsGoodsAreBoughtReceivedAndEvaluated() throws Exception {
        signIn(BUYER);
        IntegralActivity store = tapTo(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get(), R.id.mLayout_Integral, IntegralActivity.class);
        // The daily sign-in adds its points.
        TextView points = store.findViewById(R.id.mNum_Integral);
        TextView rule = store.findViewById(R.id.mRule);
        settle(() -> rule.length() > 0 && shown(store).contains("签到"));  // the layout shows 签到 and 0 until the sign-in list answers
        // The count is read after the list has answered, so the check below compares against the
        // real starting value.
        int before = Integer.parseInt(points.getText().toString());
        store.findViewById(R.id.btn_Sign).performClick();
        settle(() -> shown(store).contains("已签到"));
        // One sign-in adds exactly 10 points; for example, 900 becomes 910.
        assertEquals(String.valueOf(before + 10), points.getText().toString());
        ProductListActivity list = tapTo(store, R.id.btn_More, ProductListActivity.class);
        row(list, "集邮放大镜").performClick();
        CommodityDetailsActivity goods = next(list, CommodityDetailsActivity.class);
        // The goods costs 800 points.
        settle(() -> shown(goods).contains("积分：800"));
        // On this goods screen the group_buying button starts the points order screen.
        PlaceOrderActivity_Integral place = tapTo(goods, R.id.group_buying, PlaceOrderActivity_Integral.class);
        settle(() -> shown(place).containsAll(List.of("800积分", "李娜")));
        // Confirming spends points only, so no payment screen follows and the app goes straight to
        // the orders.
        place.findViewById(R.id.confirmation_order).performClick();
        // Paid in points alone, the order waits for shipment in the points orders.
        MyOrderActivity orders = next(place, MyOrderActivity.class);
        // -1 keeps the tab that the order screen opened on.
        View item = row(pointsTab(orders, -1), "集邮放大镜");
        assertTrue(texts(item).toString(), texts(item).containsAll(List.of("待发货", "800积分")));
        TextView after = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get().findViewById(R.id.mNum_Integral);
        // A new personal centre shows the balance after the charge. Continuing the example, 910
        // minus 800 leaves 110.
        settle(() -> after.getText().toString().equals(String.valueOf(before + 10 - 800)));

        // The platform ships by itself once its wait is over; the buyer confirms receipt on the detail and evaluates from the list.
        String number = texts(item).stream().filter(t -> t.startsWith("订单编号：")).findFirst().get();
        // Setting the wait to zero seconds lets the automatic shipment happen at once, so the
        // detail can offer receipt confirmation.
        System.setProperty("stubserver.pointsShipSeconds", "0");
        item.performClick();
        OrderDetailActivity_Integral detail = next(orders, OrderDetailActivity_Integral.class);
        settle(() -> shown(detail).contains("确认收货"));
        // The detail's button confirms receipt and then becomes the evaluation button.
        detail.findViewById(R.id.btn_Button).performClick();
        settle(() -> shown(detail).contains("立即评价"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());

        MyOrderActivity all = OrderTest.orders(R.id.all_collection_layout);
        // The all-orders screen opens on ordinary orders; this switches it to the points orders.
        all.findViewById(R.id.mRadioButton_Integral).performClick();
        // Tab 3 holds the orders to evaluate. The row is found by the full number label taken from
        // the earlier row, prefix included, and its button starts the evaluation.
        row(pointsTab(all, 3), number).findViewById(R.id.btn_Button).performClick();
        EvaluateActivity_Integral evaluate = next(all, EvaluateActivity_Integral.class);
        ((EditText) evaluate.findViewById(R.id.evaluate_edit)).setText("放大镜很清晰");
        evaluate.findViewById(R.id.submission_text).performClick();
        settle(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The first comment on goods 107 on the server must hold the submitted text.
        assertEquals("放大镜很清晰", post("Integral/comments", "lid", "107", "is_new", "2").getJSONArray("data").getJSONObject(0).getString("text"));
    }

    @Test
    public void pickedAddressStaysWhenTheOrderScreenComesBack() throws Exception {
        signIn(BUYER);
        // Adds a second address, so the book has one to pick besides 李娜.
        post("ads/addAds", "username", "赵强", "phone", "13800000044", "province", "北京市", "district", "北京市", "county", "东城区",
                "stree", "长安街4号", "status", "0");
        // Opens goods 107 directly as points goods (type 1), not through the store.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("type", 1).putExtra("lid", "107");
        CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, open).setup().get();
        settle(() -> shown(goods).contains("积分：800"));
        goods.findViewById(R.id.group_buying).performClick();
        settle(() -> shadowOf(goods).peekNextStartedActivity() != null);
        // Kept as a controller so the test can pause and resume the screen around the pick.
        ActivityController<PlaceOrderActivity_Integral> screen = Robolectric.buildActivity(PlaceOrderActivity_Integral.class, shadowOf(goods).getNextStartedActivity()).setup();
        PlaceOrderActivity_Integral place = screen.get();
        settle(() -> shown(place).contains("李娜"));
        place.findViewById(R.id.address_layout).performClick();
        // The address tap starts the book for a result; its intent is used both to open the book
        // and to hand back the answer.
        Intent pick = shadowOf(place).getNextStartedActivityForResult().intent;
        // Pausing puts the order screen in the background while the book is open.
        screen.pause();
        ReceivingAddressActivity book = Robolectric.buildActivity(ReceivingAddressActivity.class, pick).setup().get();
        row(book, "赵强").performClick();
        // The book's result is delivered before the screen resumes, the same order Android uses
        // when returning from a result.
        shadowOf(place).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        screen.resume();   // the screen asks for the address book again as it comes back
        // Runs the reload that resuming asked for; the check below fails if that reload brings
        // back the default address.
        idleMainLooper();
        assertTrue(shown(place).toString(), shown(place).contains("赵强") && !shown(place).contains("李娜"));
    }

    @Test
    public void notEnoughPointsIsRefused() throws Exception {
        // User 3 has fewer than the 800 points the goods costs.
        signIn("3");
        // Passes uid 3 so that the address goes to that user and the order screen has one to show.
        post("ads/addAds", "uid", "3", "username", "张伟", "phone", "13800000003", "province", "北京市", "district", "北京市", "county", "东城区",
                "stree", "长安街3号", "status", "1");
        // The address is removed in finally, so even a failed check leaves user 3 without an
        // address, which the group-join check relies on.
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("type", 1).putExtra("lid", "107");
            CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, open).setup().get();
            settle(() -> shown(goods).contains("积分：800"));
            PlaceOrderActivity_Integral place = tapTo(goods, R.id.group_buying, PlaceOrderActivity_Integral.class);
            settle(() -> shown(place).contains("张伟"));
            place.findViewById(R.id.confirmation_order).performClick();
            settle(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Takes user 3's first address, which is the one just added as long as the user had
            // none before.
            String ads = post("ads/index", "uid", "3").getJSONArray("data").getJSONObject(0).getString("id");
            post("ads/deleteAds", "uid", "3", "ads_id", ads);
        }
    }
}
