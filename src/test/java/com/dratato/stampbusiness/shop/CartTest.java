/*
 * Drives the shop from a product's details into the cart, then on to an order and its payment,
 * checking the toasts and labels each screen shows. The static helper detail signs in a user and
 * opens a product from the hot list. addToCart adds that product and opens the cart. CouponTest
 * and PaymentTest reuse detail. Each test builds on what earlier steps leave in the app's data;
 * for example, a later, freshly built cart screen must no longer show a line that was ordered or
 * deleted.
 */
package com.dratato.stampbusiness.shop;

import android.widget.EditText;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PlaceOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.ShoppingCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Add to cart, the cart's count and delete, placing the order and paying it from the balance. */
public class CartTest extends ShopBase {

    /**
     * Takes the uid to sign in as and the exact title of a product in the hot list; the returned
     * details screen already shows that title.
     */
    static CommodityDetailsActivity detail(String uid, String title) throws Exception {
        MainActivity main = shopTab(uid);
        row(main, R.id.mRecyclerView_Hot, title).performClick();
        CommodityDetailsActivity detail = opened(main, CommodityDetailsActivity.class);
        settle(() -> shown(detail, title));
        return detail;
    }

    static ShoppingCarActivity addToCart(CommodityDetailsActivity detail) {
        // The view with id original_price acts as the add-to-cart button here. The wait needs both
        // the success toast and the cart_num badge, so the badge is up before the cart opens.
        detail.findViewById(R.id.original_price).performClick();
        settle(() -> "购物车添加成功".equals(ShadowToast.getTextOfLatestToast()) && detail.findViewById(R.id.cart_num).isShown());
        // Tapping the cart layout starts the cart screen, which opened hands back.
        detail.findViewById(R.id.cart_layout).performClick();
        return opened(detail, ShoppingCarActivity.class);
    }

    @Test
    public void cartLineCountedOrderedAndPaidFromBalance() throws Exception {
        // User 1 adds the coin. The line arrives in the cart unchecked, so the first tap on settle
        // is refused with a toast.
        ShoppingCarActivity cart = addToCart(detail("1", "建国纪念币"));
        TextView settlement = cart.findViewById(R.id.btn_Settlement);
        settle(() -> shown(cart, "建国纪念币"));
        waitOutFastClick();
        settlement.performClick();
        assertEquals("请选择要去结算的商品！", ShadowToast.getTextOfLatestToast());

        // Checking the line puts its count into the label. Adding one more makes the quantity 2,
        // and at 85.00 each (the single-coin price in CouponTest) the total is 2 × 85.00 = 170.0.
        row(cart, R.id.mRecyclerView, "建国纪念币").findViewById(R.id.mChechBox).performClick();
        assertEquals("去结算(1)", settlement.getText().toString());
        row(cart, R.id.mRecyclerView, "建国纪念币").findViewById(R.id.btn_Add).performClick();
        settle(() -> "购物车数量修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥170.0", ((TextView) cart.findViewById(R.id.tv_middle)).getText().toString());

        waitOutFastClick();  // the settle button drops a second tap within half a second
        settlement.performClick();
        PlaceOrderActivity order = opened(cart, PlaceOrderActivity.class);
        // The order screen lists the seeded consignee, the quantity x2 and the same 170 total, now
        // with two decimals.
        settle(() -> shown(order, "王明") && shown(order, "x2") && shown(order, "¥170.00"));
        ((EditText) order.findViewById(R.id.remarks_edit)).setText("请用硬卡保护");
        // Confirming closes the order screen and starts payment for the same amount.
        order.findViewById(R.id.confirmation_order).performClick();
        settle(() -> order.isFinishing());
        PaymentActivity pay = opened(order, PaymentActivity.class);
        assertEquals("¥170.00", ((TextView) pay.findViewById(R.id.payment_price)).getText().toString());

        // The unionpay layout pays from the balance. A second tap on the same screen is refused
        // because the order is already paid.
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        settle(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        settle(() -> "该订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // A newly built cart, once past its loading text, no longer holds the line: ordering took
        // it out of the cart.
        ShoppingCarActivity after = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        settle(() -> !shown(after, "加载中…"));
        assertFalse(shown(after, "建国纪念币"));
    }

    @Test
    public void refreshedCartDropsTheOldSelection() throws Exception {
        // Runs as user 3, unlike the other two tests here, which use user 1.
        ShoppingCarActivity cart = addToCart(detail("3", "建国纪念币"));
        row(cart, R.id.mRecyclerView, "建国纪念币").findViewById(R.id.mChechBox).performClick();
        TextView settlement = cart.findViewById(R.id.btn_Settlement);
        assertEquals("去结算(1)", settlement.getText().toString());
        cart.onRefresh();   // pulled down: the line comes again, unchecked
        // Lets the refresh's posted work run before the label is read. With nothing checked, the
        // label carries no count.
        idleMainLooper();
        assertEquals("去结算", settlement.getText().toString());
    }

    @Test
    public void checkedLineIsDeletedInEditMode() throws Exception {
        ShoppingCarActivity cart = addToCart(detail("1", "生肖邮票全套"));
        settle(() -> shown(cart, "生肖邮票全套"));
        waitOutFastClick();
        // The action bar's right container switches the cart to edit mode, where the same button
        // deletes instead of settling and reads 删除(n).
        cart.findViewById(R.id.commonui_actionbar_right_container).performClick();
        row(cart, R.id.mRecyclerView, "生肖邮票全套").findViewById(R.id.mChechBox).performClick();
        TextView delete = cart.findViewById(R.id.btn_Settlement);
        assertEquals("删除(1)", delete.getText().toString());
        waitOutFastClick();  // Butter Knife and isFastClick drop a second tap within half a second
        delete.performClick();
        settle(() -> "购物车删除成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> !shown(cart, "生肖邮票全套"));  // the list is redrawn after the answer
        // A new cart screen shows that the delete reached the stored cart, not only the redrawn
        // list.
        ShoppingCarActivity again = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        settle(() -> !shown(again, "加载中…"));
        assertFalse(shown(again, "生肖邮票全套"));
    }
}
