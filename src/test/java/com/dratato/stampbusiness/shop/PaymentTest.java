/*
 * Buys a product now and tries each way to pay on the payment screen. The WeChat and Alipay taps
 * are each followed by an answer that leaves the order unpaid, so the balance payment at the end
 * still succeeds. WeChat's answer is fed in the way the WeChat SDK delivers it: a PayResp packed
 * into a bundle is sent through MMessageActV2 to WXPayEntryActivity, and the test then runs the
 * intent that send started.
 */
package com.dratato.stampbusiness.shop;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.activity.PlaceOrderActivity;
import com.dratato.stampbusiness.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying now and paying: WeChat (answering through WXPayEntryActivity) and Alipay leave the order unpaid, the balance pays it. */
public class PaymentTest extends ShopBase {

    @Test
    public void boughtNowThenWeChatAndAlipayLeaveItUnpaid() throws Exception {
        // User 1's 1200 stamp at quantity x1; the order's total matches the detail price.
        CommodityDetailsActivity detail = CartTest.detail("1", "1980年庚申猴票");
        settle(() -> shown(detail, "¥1200.00"));
        detail.findViewById(R.id.group_buying).performClick();
        PlaceOrderActivity order = opened(detail, PlaceOrderActivity.class);
        settle(() -> shown(order, "王明") && shown(order, "x1") && shown(order, "¥1200.00"));
        order.findViewById(R.id.confirmation_order).performClick();
        settle(() -> order.isFinishing());
        PaymentActivity pay = opened(order, PaymentActivity.class);

        // After the WeChat tap, the wait ends once the latest dialog has closed.
        pay.findViewById(R.id.wechat_payment_layout).performClick();
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The Alipay path ends with a toast saying the order was not paid.
        pay.findViewById(R.id.alipay_payment_layout).performClick();
        settle(() -> "支付宝支付不可用（替身），未支付".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat answers through its entry screen, as the WeChat app would: the payment was cancelled.
        PayResp resp = new PayResp();
        // In the WeChat SDK's error codes, -2 is the user cancelling, which the entry screen turns
        // into the 支付取消 toast.
        resp.errCode = -2;
        resp.extData = "myorder";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        args.content = "weixin://sendresp";
        // The wrapper reports WeChat's package name, so the message looks as if the WeChat app
        // sent it. Its startActivity still goes to the application, whose shadow records the
        // intent.
        MMessageActV2.send(new ContextWrapper(pay.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent fromWeChat = shadowOf(pay.getApplication()).getNextStartedActivity();
        // The entry screen handles the answer during setup and finishes itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // Since nothing was paid, paying from the balance still succeeds.
        pay.findViewById(R.id.unionpay_payment_layout).performClick();
        settle(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
