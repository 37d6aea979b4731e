/*
 * Drives the team and wallet screens as user 1. It reads the withdrawable balance, adds a bank
 * card through a chain of screens each started for a result, withdraws to that card, and checks
 * the balance and the record afterwards. Each screen started for a result is built with
 * openForResult, which only peeks at the started intent. handBack later takes that same intent and
 * delivers the finished screen's result code and intent to its caller. The refusal test relies on
 * the add-card form checking its fields in a fixed order, one toast per failed field.
 */
package com.dratato.stampbusiness.social;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AddBankCardActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyBankCardListActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyTeamActivity;
import com.dratato.stampbusiness.mvp.view.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My team and the wallet: binding a bank card and withdrawing to it. */
public class WalletTest extends SocialTest {

    /**
     * Waits for the 可提现金币 text, then keeps only its digits and dots and parses them. For example,
     * 可提现金币：250.00 becomes 250.00 and then 250.0. The first matching text is used.
     */
    static double available(MyTeamActivity team) {
        settle(() -> texts(root(team)).stream().anyMatch(t -> t.startsWith("可提现金币")));
        return texts(root(team)).stream().filter(t -> t.startsWith("可提现金币")).mapToDouble(t -> Double.parseDouble(t.replaceAll("[^\\d.]", ""))).findFirst().getAsDouble();
    }

    /**
     * Peeks at the started intent rather than taking it, so it stays queued for handBack to take
     * once the screen is done.
     */
    static <T extends Activity> T openForResult(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Takes the caller's queued start and delivers the done screen's code and data as
     * onActivityResult would. It must follow openForResult for the same caller; with nothing
     * queued, reading .intent fails.
     */
    static void handBack(Activity from, Activity done) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void withdrawalToANewCardLowersTheBalance() throws Exception {
        MyTeamActivity team = tapOpen(personalCentre("1"), R.id.mLayout_MyTeam, MyTeamActivity.class);
        // Both team tabs must load before the balance is read, and their seeded members confirm
        // that user 1's data is the one shown.
        settle(() -> texts(page(team, 0)).contains("集邮小铺") && texts(page(team, 1)).contains("钱币老张"));
        double before = available(team);
        WithdrawActivity withdraw = tapOpen(team, R.id.btn_WithDraw, WithdrawActivity.class);

        tap(withdraw, R.id.btn_ChooseBankCard);
        // The withdraw screen started the card list for a result, and that list hands the chosen
        // card back through handBack further down.
        MyBankCardListActivity cards = openForResult(withdraw, MyBankCardListActivity.class);
        waitFor(cards, "中国工商银行");
        tap(cards, R.id.mLayout_AddBankCard);
        AddBankCardActivity add = openForResult(cards, AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.et_Name)).setText("王明");
        ((EditText) add.findViewById(R.id.et_CardNumber)).setText("6217000010008888");
        ((EditText) add.findViewById(R.id.et_BankName)).setText("中国建设银行");
        ((EditText) add.findViewById(R.id.et_BranchBankName)).setText("东城支行");
        // Opens the city picker and accepts it as it opens, which fills in the city the form
        // checks.
        tap(add, R.id.mCity);
        tapDialogText("确定");
        tap(add, R.id.btn_Confirm);
        settle(add::isFinishing);
        handBack(cards, add);
        // The card list reloads after the add screen's result and must show the new bank before a
        // row is chosen.
        waitFor(cards, "中国建设银行");
        tapRow(cards.findViewById(R.id.mRecyclerView), 0);          // newest card first
        handBack(withdraw, cards);
        // The withdraw form names the chosen card by its bank and its last four digits, so 8888
        // ties it to the number typed above.
        assertTrue(texts(root(withdraw)).contains("中国建设银行（尾号8888）"));

        ((EditText) withdraw.findViewById(R.id.et_money)).setText(String.valueOf(before + 1));
        tap(withdraw, R.id.btn_WithDraw);
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        tap(withdraw, R.id.btn_WithDraw);
        settle(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        MyTeamActivity after = tapOpen(personalCentre("1"), R.id.mLayout_MyTeam, MyTeamActivity.class);
        // A fresh team screen for user 1 must show the balance lowered by exactly 100. The 0.001
        // tolerance absorbs double rounding, as when 250.0 − 100 is compared with a parsed 150.0.
        settle(() -> Math.abs(available(after) - (before - 100)) < 0.001);
        WithdrawActivity records = tapOpen(after, R.id.btn_WithDraw, WithdrawActivity.class);
        tap(records, R.id.btn_WithDrawRecord);
        // The record dialog is found by its title; its 100.00 line is the withdrawal just made,
        // shown to two decimal places.
        settle(() -> find(dialogRoot(), "提现记录") != null);
        assertNotNull(find(dialogRoot(), "100.00"));
    }

    @Test
    public void cardWithoutNumberIsRefused() throws Exception {
        WithdrawActivity withdraw = tapOpen(tapOpen(personalCentre("1"), R.id.mLayout_MyTeam, MyTeamActivity.class), R.id.btn_WithDraw, WithdrawActivity.class);
        tap(withdraw, R.id.btn_ChooseBankCard);
        MyBankCardListActivity cards = openForResult(withdraw, MyBankCardListActivity.class);
        waitFor(cards, "中国工商银行");
        tap(cards, R.id.mLayout_AddBankCard);
        AddBankCardActivity add = openForResult(cards, AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.et_Name)).setText("王明");
        // With only a name filled in, the first refusal names the card number. Once the number and
        // bank are set, the next refusal names the city, so the number is checked before the city.
        tap(add, R.id.btn_Confirm);
        assertEquals("请输入银行卡卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_CardNumber)).setText("6222020200112233446");
        ((EditText) add.findViewById(R.id.et_BankName)).setText("中国银行");
        tap(add, R.id.btn_Confirm);
        assertEquals("请选择开户行城市", ShadowToast.getTextOfLatestToast());
    }
}
