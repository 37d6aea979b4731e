/*
 * Receives a coupon from the full coupon list reached through a product's details, then buys the
 * product now and picks that coupon on the order screen. The first test shows a coupon whose
 * threshold is met lowering the order and payment totals, after which it is gone from my coupons.
 * The second test shows a coupon below its threshold being refused. pickCoupon stands between the
 * order and the coupon list: it catches the intent the order starts for a result, runs the list in
 * picking mode, and hands the list's result back to the order.
 */
package com.dratato.stampbusiness.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CouponActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PlaceOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All coupons, receiving one, and picking it from my coupons for an order, which lowers its price. */
public class CouponTest extends ShopBase {

    @Test
    public void receivedCouponLowersTheOrderPrice() throws Exception {
        // User 1 opens the 1200 stamp; coupon_next_layout opens the list of all coupons, which
        // holds three seeded ones.
        CommodityDetailsActivity detail = CartTest.detail("1", "1980年庚申猴票");
        detail.findViewById(R.id.coupon_next_layout).performClick();
        CouponActivity all = opened(detail, CouponActivity.class);
        settle(() -> shown(all, "满200减20") && shown(all, "无门槛5元券") && shown(all, "满100打9折"));
        row(all, R.id.mRecyclerView, "满200减20").findViewById(R.id.right_layout).performClick();
        settle(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> shown(all, "满200减20"));
        Thread.sleep(1010);  // the row's button (NoDoubleClickListener) drops a second tap within a second
        // Receiving the same coupon a second time is refused with its own toast.
        row(all, R.id.mRecyclerView, "满200减20").findViewById(R.id.right_layout).performClick();
        settle(() -> "已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // group_buying buys now, so the order holds one item at 1200.00.
        detail.findViewById(R.id.group_buying).performClick();
        PlaceOrderActivity order = opened(detail, PlaceOrderActivity.class);
        settle(() -> shown(order, "王明") && shown(order, "¥1200.00"));
        assertTrue(shown(order, "可用3000积分抵扣"));   // the points that the deduction of ¥30.00 uses
        // The 200 threshold is met by 1200, so the coupon applies: 1200.00 − 20.00 = 1180.00,
        // shown both on the coupon line and as the total.
        Intent pick = pickCoupon(order, "满200减20");
        assertEquals("满200减20  -¥20.00", ((TextView) order.findViewById(R.id.coupon_text)).getText().toString());
        assertEquals("¥1180.00", ((TextView) order.findViewById(R.id.all_price_text)).getText().toString());

        // The payment screen takes over the discounted 1180.00.
        order.findViewById(R.id.confirmation_order).performClick();
        settle(() -> order.isFinishing());
        PaymentActivity pay = opened(order, PaymentActivity.class);
        assertEquals("¥1180.00", ((TextView) pay.findViewById(R.id.payment_price)).getText().toString());
        // Running the same picking intent again shows no data: the coupon used by the order no
        // longer appears among my coupons.
        CouponActivity used = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        settle(() -> shown(used, "暂无数据"));
    }

    /** A coupon with a threshold, of any type, is not applied to an order below it. */
    @Test
    public void couponBelowItsThresholdIsNotApplied() throws Exception {
        // User 3 buys the 85.00 coin, which is below the 100 threshold of the 9-discount coupon.
        CommodityDetailsActivity detail = CartTest.detail("3", "建国纪念币");
        detail.findViewById(R.id.coupon_next_layout).performClick();
        CouponActivity all = opened(detail, CouponActivity.class);
        settle(() -> shown(all, "满100打9折"));
        row(all, R.id.mRecyclerView, "满100打9折").findViewById(R.id.right_layout).performClick();
        settle(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.group_buying).performClick();
        PlaceOrderActivity order = opened(detail, PlaceOrderActivity.class);
        settle(() -> shown(order, "¥85.00"));
        // 85 < 100, so the pick is answered with the threshold toast and the total stays 85.00
        // instead of 85 × 0.9 = 76.50.
        pickCoupon(order, "满100打9折");
        assertEquals("满¥100可用", ShadowToast.getTextOfLatestToast());
        assertEquals("¥85.00", ((TextView) order.findViewById(R.id.all_price_text)).getText().toString());
    }

    /** Picks the coupon from my coupons for the order, and hands the pick back to it; answers the picker's intent. */
    private static Intent pickCoupon(PlaceOrderActivity order, String title) {
        order.findViewById(R.id.coupon_layout).performClick();
        // Takes the intent the order started for a result. Robolectric does not launch it, so the
        // test builds the list from that intent.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        // Opened from the order, the list is my coupons, with a 使用 button on each row.
        settle(() -> shown(mine, "我的优惠券") && shown(mine, title) && shown(mine, "使用"));
        row(mine, R.id.mRecyclerView, title).findViewById(R.id.right_layout).performClick();
        // Tapping the row sets RESULT_OK; receiveResult then delivers that result intent to the
        // order as if the list had finished.
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(mine).getResultIntent());
        return pick;
    }
}
