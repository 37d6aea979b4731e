/*
 * Lets the user withdraw from the available balance to a bank card and view past withdrawals. A
 * card picked in MyBankCardListActivity comes back through onActivityResult, is kept in bankCard,
 * and is shown masked. withdraw checks the card, the amount and the balance before sending the
 * request. Both server replies arrive in showResult, told apart by the method name: a withdrawal
 * closes the screen, and a record list opens in a dialog.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.WithdrawAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.BankCardListModel;
import com.dratato.stampbusiness.mvp.model.WithdrawModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现：picks a bound card through MyBankCardListActivity, submits "Putforward/withdraw", and
 * shows past withdrawals from "Putforward/lists".
 */
public class WithdrawActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.mBankCardNumber)
    TextView mBankCardNumber;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.mMoney_Available)
    TextView mMoneyAvailable;
    @BindView(R.id.btn_WithDrawRecord)
    TextView btnWithDrawRecord;
    @BindView(R.id.btn_WithDraw)
    TextView btnWithDraw;

    /**
     * The request code used both when opening the card list and when matching its result.
     */
    private static final int bankCardRequst = 1;
    private BankCardListModel bankCard;//选中的银行卡

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init() {
        // The balance comes from the cached app config, so it is shown as it stood when that
        // config was last loaded.
        mMoneyAvailable.setText("可提现金额：" + getResources().getString(R.string.money_text) + appConfigPB.getAvailable_balance());
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("提现");
    }

    @OnClick({R.id.btn_WithDrawRecord, R.id.btn_WithDraw, R.id.btn_ChooseBankCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ChooseBankCard:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromWithDraw", true);
                Common.openActivity(this, MyBankCardListActivity.class, bundle, bankCardRequst, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_WithDraw:
                withdraw();
                break;
            case R.id.btn_WithDrawRecord:
                Map<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("limit", "20");
                // Only the first page of up to 20 records is asked for, and the dialog shows no
                // more than that.
                new HttpsPresenter(this, this).request(map, "Putforward/lists");
                break;
        }
    }

    private void withdraw() {
        if (bankCard == null) {
            ToastUtil.showShort("请选择银行卡");
            return;
        }
        String money = etMoney.getText().toString().trim();
        // Text that is not a number becomes 0, so "abc" gets the same prompt as an empty field.
        float value;
        try {
            value = Float.parseFloat(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }
        float available = 0;
        // With no stored balance, available stays 0, so every positive amount is rejected.
        if (!Common.empty(appConfigPB.getAvailable_balance())) {
            available = Float.parseFloat(appConfigPB.getAvailable_balance());
        }
        // E.g. with a balance of "100.50", an input of "120" is refused while "50" goes on.
        if (value > available) {
            ToastUtil.showShort("提现金额不能大于可提现金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bid", bankCard.getId());
        // The amount is sent as the trimmed text the user typed, not as the parsed float.
        map.put("moeny", money);
        new HttpsPresenter(this, this).request(map, "Putforward/withdraw");
    }

    /**
     * 卡号只显示后四位
     */
    private void viewBankCard() {
        // E.g. "6222021234567890" is shown as its last four characters, "7890", and a number of
        // four characters or fewer is shown whole.
        String card = bankCard.getCard();
        if (card.length() > 4) {
            card = card.substring(card.length() - 4);
        }
        mBankCardNumber.setText(bankCard.getName() + "（尾号" + card + "）");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card must arrive as a Serializable extra named "item"; if the picker is cancelled or
        // returns no data, the previous choice is kept.
        if (resultCode == RESULT_OK && requestCode == bankCardRequst && data != null) {
            bankCard = (BankCardListModel) data.getSerializableExtra("item");
            viewBankCard();
        }
    }

    @Override
    public void showResult(String code, String data, String method) {
        // Any reply with a non-zero code is ignored here, so a failed request changes nothing on
        // this screen.
        if (code.equals("0")) {
            if (method.equals("Putforward/withdraw")) {
                ToastUtil.showShort("提现申请已提交");
                // The balance shown by MyTeamActivity reloads when it resumes.
                finish();
            } else if (method.equals("Putforward/lists")) {
                List<WithdrawModel> list = null;
                if (!Common.empty(data)) {
                    list = JSON.parseArray(data, WithdrawModel.class);
                }
                if (list == null || list.size() == 0) {
                    ToastUtil.showShort("暂无提现记录");
                    return;
                }
                // The records are shown in a RecyclerView built in code and placed in the dialog,
                // not in this screen's layout.
                RecyclerView recyclerView = new RecyclerView(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(new WithdrawAdapter(list));
                new AlertDialog.Builder(this)
                        .setTitle("提现记录")
                        .setView(recyclerView)
                        .setPositiveButton("确定", null)
                        .show();
            }
        }
    }
}
