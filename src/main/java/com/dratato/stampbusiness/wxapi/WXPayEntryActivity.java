/*
 * Receives the WeChat SDK's payment results and turns each outcome into a toast and, on success, a
 * redirect. init() builds the IWXAPI and hands it the launching intent, and onNewIntent does the
 * same for later intents, so the SDK calls back onResp on this activity. onResp drops responses
 * that are not payments. On success it waits 50 ms, broadcasts a "pay" MessageEvent, then opens an
 * order or collection screen chosen by the extData tag the payment request carried. On cancel or
 * failure it closes the activity.
 */
package com.dratato.stampbusiness.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.view.activity.AuctionCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyAssembleOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyBargainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity_Seller;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    /**
     * Created in init() and reused by onNewIntent, so init must have run before a later intent
     * arrives.
     */
    private IWXAPI api;

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void init() {
        // The api is bound to this activity and the given app id; handleIntent reads the SDK data
        // in the intent and calls back onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the existing activity
        // receives it instead of a new one being created.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish,errCode=" + resp.errCode);
        final PayResp payResp = (PayResp)resp;
        // Only pay responses are routed; any other response type returns here without a toast or
        // finish().
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // WeChat's codes are 0 for success, -2 for a user cancel and -1 for failure; any other
        // code matches no case, so nothing is shown and the activity stays open.
        switch (resp.errCode) {
            case 0:
                //成功
                ToastUtil.showShort("支付成功");
                // A Handler built with no arguments posts to the current thread's Looper, so the
                // routing below runs on that same thread 50 ms after the toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted before any branch runs, so subscribers hear of the payment
                        // whatever extData holds.
                        EventBus.getDefault().post(new MessageEvent("pay"));
                        Bundle bundle = new Bundle();
                        // extData is the tag the app attached to the pay request. Each branch maps
                        // it to a target screen and usually a status value, always adding
                        // isFromePay true. For example, "myorder_tail" opens MyOrderActivity with
                        // status 4, while "myorder" opens the same screen with status 2.
                        if (payResp.extData.equals("auctioncollection")) {
                            bundle.putInt("status", 1);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("myorder")) {
                            bundle.putInt("status", 2);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("myorder_tail")) {
                            bundle.putInt("status", 4);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("myorder_integral")) {
                            // Only this branch adds page 1, alongside the same status 2 used by
                            // "myorder".
                            bundle.putInt("page", 1);
                            bundle.putInt("status", 2);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("otherproduct")) {
                            // This branch passes no bundle and does not call finish().
                            Common.openActivity(WXPayEntryActivity.this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                        } else if (payResp.extData.equals("check_online")) {
                            bundle.putInt("status", 0);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("check_underline")) {
                            bundle.putInt("status", 1);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, CheckHistoryActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("orderdetail")) {
                            bundle.putInt("status", 2);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("orderdetail_auction")) {
                            bundle.putInt("status", 1);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("orderdetail_auction_seller")) {
                            bundle.putInt("status", 2);
                            // Here typeof 2 goes with status 2; the collection-seller branch below
                            // uses 1 for both.
                            bundle.putInt("typeof", 2);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("orderdetail_collection_seller")) {
                            bundle.putInt("status", 1);
                            bundle.putInt("typeof", 1);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity_Seller.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("product")) {
                            bundle.putInt("status", 2);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("assembleproduct")) {
                            // Assemble and bargain orders get no status key, only the isFromePay
                            // flag.
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyAssembleOrderActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("bargainproduct")) {
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, MyBargainActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else if (payResp.extData.equals("jianlou")) {
                            // Stores the string "true" under refreshingauctiondetail in
                            // preferences, then opens the same target as "auctioncollection" with
                            // status 1.
                            SPUtil.putString("refreshingauctiondetail", "true");
                            bundle.putInt("status", 1);
                            bundle.putBoolean("isFromePay", true);
                            Common.openActivity(WXPayEntryActivity.this, AuctionCollectionActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            finish();
                        } else {
                            // Any unmatched tag falls back to MainActivity with no bundle and no
                            // finish().
                            Common.openActivity(WXPayEntryActivity.this, MainActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                        }
                    }
                }, 50);
                // Success does not close the activity here; the delayed branches call finish()
                // themselves.
                break;
                //取消
            case -2:
                // A cancel shows its toast and closes at once, without posting the "pay" event.
                ToastUtil.showShort("支付取消");
                finish();
                break;
                //失败
            case -1:
                // A failure closes the same way as a cancel, with no event and no redirect.
                ToastUtil.showShort("支付失败");
                finish();
                break;
        }
    }
}
