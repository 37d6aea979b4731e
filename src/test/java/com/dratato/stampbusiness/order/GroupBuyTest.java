/*
 * Drives the group-buy flow through the app's screens and checks what each screen shows. The first
 * test goes as the seeded buyer from the main screen's forum tab through the group list, goods
 * detail, order and payment screens, then reopens the buyer's groups from the personal centre, and
 * finally switches users to try joining the same group. The second test opens and pays a group
 * with direct server calls and then cancels it from the list. Each screen is taken from the one
 * before by following the activity its tap started, so the steps must run in this order.
 */
package com.dratato.stampbusiness.order;

import android.app.Dialog;
import android.view.View;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AdsIndexActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CutPriceListActivity;
import com.dratato.stampbusiness.mvp.view.activity.GroupOrderDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyAssembleOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A group buy is opened from the shop and paid, listed with its members, offered to others, and cancelled. */
public class GroupBuyTest extends ShopScreens {

    /**
     * Builds a new personal centre and follows its group-orders entry, so each call gives a
     * freshly loaded list of the signed-in user's groups rather than an earlier screen.
     */
    static MyAssembleOrderActivity myGroups() {
        return tapTo(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get(), R.id.my_assemble_order_layout, MyAssembleOrderActivity.class);
    }

    @Test
    public void groupIsOpenedPaidListedAndOffered() throws Exception {
        signIn(BUYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_forum).performClick();
        // The tab's content appears only after the click, so the group icon may not exist yet;
        // tapping it earlier would find no view.
        settle(() -> main.findViewById(R.id.assemble_inco) != null);
        CutPriceListActivity list = tapTo(main, R.id.assemble_inco, CutPriceListActivity.class);
        // The list shows a different price from the group price checked on the goods screen, so
        // the two prices are checked on separate screens.
        assertTrue(texts(row(list, "邮票年册(拼团)")).contains("¥ 280.00"));
        row(list, "邮票年册(拼团)").performClick();
        CommodityDetailsActivity goods = next(list, CommodityDetailsActivity.class);
        settle(() -> shown(goods).containsAll(List.of("199.00", "3人团")));
        AdsIndexActivity order = tapTo(goods, R.id.group_buying, AdsIndexActivity.class);
        settle(() -> shown(order).containsAll(List.of("李娜", "¥199.00")));
        order.findViewById(R.id.immediate_bid).performClick();
        // Waits for the order screen to finish before reading the activity it started.
        settle(order::isFinishing);
        PaymentActivity pay = next(order, PaymentActivity.class);
        assertTrue(shown(pay).contains("¥199.00"));
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        // The payment must finish before the group list is opened, or the new group may not be
        // listed yet.
        settle(pay::isFinishing);

        MyAssembleOrderActivity groups = myGroups();
        View item = row(groups, "邮票年册(拼团)");
        // The row's texts serve as the failure message, so a failed check shows what the row held.
        assertTrue(texts(item).toString(), texts(item).containsAll(List.of("待成团", "¥199.00")));
        item.performClick();
        GroupOrderDetailsActivity group = next(groups, GroupOrderDetailsActivity.class);
        settle(() -> shown(group).contains("拼团中，快邀请好友参团吧"));
        // In a group of three with only the buyer in it, two more members are still needed.
        assertTrue(shown(group).toString(), shown(group).containsAll(List.of("邮票新人", "还差2人")));

        // Another user sees the open group on the goods, but joining needs an address first.
        signIn("3");
        // Reuses the goods screen's intent so the second user opens the same goods; signIn only
        // changes the stored uid, so screens built after it act as user 3.
        CommodityDetailsActivity other = Robolectric.buildActivity(CommodityDetailsActivity.class, goods.getIntent()).setup().get();
        row(other, "邮票新人").findViewById(R.id.btn_JoinAssemble).performClick();
        AdsIndexActivity join = next(other, AdsIndexActivity.class);
        settle(() -> shown(join).contains("¥199.00"));
        join.findViewById(R.id.immediate_bid).performClick();
        // User 3 has no receiving address, so the join is refused with a toast.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openGroupIsCancelled() throws Exception {
        signIn(BUYER);
        // Opens the group through the server rather than the screens, and reads the order number
        // from the reply's data.
        String number = post("Assemble/Place", "aid", "106", "is_price", "1", "Join_id", "", "ads_id", "4").getJSONObject("data").getString("number");
        // Pays it so that the list shows an open, paid group that has a cancel button.
        post("pay/yi_pay", "number", number, "tran_sn", "0");
        MyAssembleOrderActivity groups = myGroups();
        row(groups, "邮票年册(拼团)").findViewById(R.id.btn_Cancel).performClick();
        // The cancel button only opens a confirmation dialog; its confirm button sends the
        // cancellation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_Confirm).performClick();
        // The toast arrives before the row changes, so the two are waited on in turn.
        settle(() -> "取消拼团成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> texts(row(groups, "邮票年册(拼团)")).contains("已失败"));  // the row is redrawn after the answer
    }
}
