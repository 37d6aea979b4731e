/*
 * Robolectric tests of shop bargains, built on ShopScreens helpers. The test users are switched
 * with signIn, and a screen is opened from a shared intent to act as another user. Each step waits
 * on shown texts or on a screen finishing, and the next screen is taken from what the previous one
 * started. The first test starts a bargain, has a friend cut its price once, and checks the
 * lowered price in the owner's list. The second buys bargain goods outright at the original price.
 */
package com.dratato.stampbusiness.order;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AdsIndexActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CutPriceListActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyBargainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyBargainPriceActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bargain is started from the shop, friends cut its price, it is listed as mine, and the goods can be ordered. */
public class BargainTest extends ShopScreens {

    @Test
    public void bargainIsStartedCutByAFriendAndListed() throws Exception {
        signIn(BUYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_forum).performClick();
        // The bargain entry is looked up only after the tab has built it.
        settle(() -> main.findViewById(R.id.price_cutting_time) != null);
        CutPriceListActivity list = tapTo(main, R.id.price_cutting_time, CutPriceListActivity.class);
        row(list, "熊猫金币(砍价)").performClick();
        CommodityDetailsActivity goods = next(list, CommodityDetailsActivity.class);
        settle(() -> shown(goods).contains("¥600.00"));
        goods.findViewById(R.id.group_buying).performClick();
        // Starting a bargain finishes the goods screen and starts the bargain screen.
        settle(goods::isFinishing);
        // Peeking leaves the started intent queued for next() below; its sid extra opens the same
        // bargain for the friend.
        Intent bargain = shadowOf(goods).peekNextStartedActivity();
        MyBargainPriceActivity mine = next(goods, MyBargainPriceActivity.class);
        settle(() -> shown(mine).contains("砍价中"));
        assertTrue(shown(mine).toString(), shown(mine).containsAll(List.of("熊猫金币(砍价)", "¥600.00")));
        mine.findViewById(R.id.mLayout_Rule).performClick();   // the rules are a page of the server's
        String rules = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The rules page is fetched over HTTP from the loaded URL, and it must hold the expected
        // text.
        assertTrue(rules, new String(new URL(rules).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("砍到底价"));

        // A friend opens the shared bargain (by its id) and cuts; a second cut is refused.
        signIn("3");
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), MyBargainPriceActivity.class).putExtra("sid", bargain.getStringExtra("sid"));
        MyBargainPriceActivity friend = Robolectric.buildActivity(MyBargainPriceActivity.class, shared).setup().get();
        settle(() -> shown(friend).contains("帮TA砍一刀"));
        friend.findViewById(R.id.statue_text).performClick();
        // The friend's row appears in the bargain once the cut is made.
        View cut = row(friend, "钱币老张");
        assertEquals("砍价成功", ShadowToast.getTextOfLatestToast());
        // The price text starts with a currency sign, which is dropped: "¥12.50" gives 12.5.
        double money = Double.parseDouble(((TextView) cut.findViewById(R.id.mPrice)).getText().toString().substring(1));
        idle();
        // The same friend taps cut a second time and must be refused.
        friend.findViewById(R.id.statue_text).performClick();
        settle(() -> "您已经帮砍过了".equals(ShadowToast.getTextOfLatestToast()));

        // The owner's bargains list it in progress at the lowered price.
        signIn(BUYER);
        MyBargainActivity bargains = tapTo(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get(), R.id.my_bargain_layout, MyBargainActivity.class);
        View item = row(bargains, "熊猫金币(砍价)");
        // The list shows the original price minus the cut: a 12.5 cut gives 587.5, compared within
        // 0.001.
        assertEquals(600 - money, Double.parseDouble(((TextView) item.findViewById(R.id.mCurPrice)).getText().toString()), 0.001);
        item.performClick();
        MyBargainPriceActivity again = next(bargains, MyBargainPriceActivity.class);
        // The reopened bargain still shows the friend's cut.
        row(again, "钱币老张");
    }

    /** Without a bargain of one's own, the goods are bought outright at the original price, from the goods or from a friend's bargain. */
    @Test
    public void bargainGoodsAreOrderedAtTheOriginalPrice() throws Exception {
        // The friend's bargain is set up by a direct server call, and its id from the response's
        // data is used to open it later.
        String friends = post("Shopping/bargain_participate", "sid", "105", "uid", "3").getJSONObject("data").getString("id");
        signIn(BUYER);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("statue", 2).putExtra("lid", "105");
        CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, open).setup().get();
        // The goods screen is opened with intent extras alone and must list the friend's bargain
        // in progress.
        settle(() -> shown(goods).contains("¥600.00") && shown(goods).contains("钱币老张"));  // the bargains going on the goods
        assertTrue(shown(goods).toString(), shown(goods).stream().noneMatch(t -> t.startsWith("1970")));
        // The original-price button skips the bargain and goes straight to ordering.
        AdsIndexActivity order = tapTo(goods, R.id.original_price, AdsIndexActivity.class);
        settle(() -> shown(order).contains("李娜"));
        order.findViewById(R.id.immediate_bid).performClick();
        settle(order::isFinishing);
        PaymentActivity pay = next(order, PaymentActivity.class);
        // The payment screen shows the full price, not a lowered one.
        assertTrue(shown(pay).contains("¥600.00"));
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        settle(pay::isFinishing);
        MyOrderActivity orders = OrderTest.orders(R.id.substitute_shipment_layout);
        // The paid order must be listed as awaiting shipment.
        assertTrue(texts(row(orders, "熊猫金币(砍价)")).contains("待发货"));

        // The friend's bargain screen buys the same way.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), MyBargainPriceActivity.class).putExtra("sid", friends);
        MyBargainPriceActivity bargain = Robolectric.buildActivity(MyBargainPriceActivity.class, shared).setup().get();
        settle(() -> shown(bargain).contains("帮TA砍一刀"));
        // On a friend's bargain, the share-text button leads to the same order screen.
        AdsIndexActivity again = tapTo(bargain, R.id.share_text, AdsIndexActivity.class);
        settle(() -> shown(again).contains("李娜"));
        again.findViewById(R.id.immediate_bid).performClick();
        settle(again::isFinishing);
        // The price passed to payment is the original, with no cut applied.
        assertEquals("600.00", next(again, PaymentActivity.class).getIntent().getStringExtra("priceValue"));
    }
}
