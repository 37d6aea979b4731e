/*
 * Collects a description of the collection, a name, a phone number and an appraisal date for an
 * offline appraisal request, submits them, and then routes the user based on the server's answer.
 * Clicks on the date field and the submit button reach onViewClicked through the view binding. The
 * date field opens a year-month-day picker that writes its choice back into mCheckTime. Submit
 * validates the four inputs and posts them to "Appraisal/raise". HttpsPresenter calls back into
 * showResult, which either opens PaymentActivity with the payment details or returns to the
 * previous screen.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 鉴定
 */
public class CheckActivity_UnderLine extends HeadActivity implements IBaseView {
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    /**
     * Shows the picked date as yyyy-MM-dd, and this text is sent unchanged as the "time" field, so
     * the view also holds the form value.
     */
    @BindView(R.id.mCheckTime)
    TextView mCheckTime;
    @BindView(R.id.btn_Commit)
    TextView btnCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_underline;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("线下鉴定");
    }

    @Override
    protected void init() {

    }

    /**
     * Acts only on a successful "Appraisal/raise" reply; other codes or apis do nothing here. The
     * success toast is shown before data is checked, so an empty data string leaves the user on
     * this screen with only the toast.
     */
    @Override
    public void showResult(String code, String data, String api) {
        if (code.equals("0")) {
            if (api.equals("Appraisal/raise")) {
                ToastUtil.showShort("提交成功");
                if(!Common.empty(data)){
                    JSONObject object=JSON.parseObject(data);
                    // A missing is_pay key counts as 0, which leads to the onBackPressed branch.
                    int is_pay = 0;
                    if (object.containsKey("is_pay")) {
                        is_pay = object.getIntValue("is_pay");
                    }
                    Bundle bundle = new Bundle();
                    // Only an is_pay of exactly 1 leads to payment; any other value, such as 0 or
                    // 2, just leaves this form via back.
                    if (is_pay == 1) {
                        if (object.containsKey("price")) {
                            bundle.putString("priceValue", object.getString("price"));
                        }
                        if (object.containsKey("number")) {
                            bundle.putString("number", object.getString("number"));
                        }
                        if (object.containsKey("back_pay_time")) {//支付到期时间
                            // The payment deadline is stored as a long under "time". Keys absent
                            // from the reply are left out of the bundle rather than filled with
                            // defaults.
                            bundle.putLong("time", object.getLongValue("back_pay_time"));
                        }
                        bundle.putString("payType", "check_underline");
                        Common.openActivity(this, PaymentActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        // Finishing here keeps this already-submitted form off the back stack
                        // behind PaymentActivity.
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            }
        }
    }

    @OnClick({R.id.mCheckTime, R.id.btn_Commit})
    public void onViewClicked(View view) {
        // Drops any click that Common.isFastClick flags, so a quick second tap cannot send the
        // same request twice.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mCheckTime:
                // Hides the keyboard so it does not cover the picker.
                hideKeyBoard();
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The selectable range runs from the current moment to the last day of the year
                // fifty years ahead. set changes only the date fields and keeps the current time
                // of day, and the picker opens on today.
                endDate.set(startDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the date part is kept, matching the picker type, which hides hours,
                        // minutes and seconds.
                        mCheckTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLineSpacingMultiplier(3f)
                        .setCancelText("取消").setSubmitText("确认").setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_5)))
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择鉴定时间").setOutSideCancelable(true).isCyclic(true).setTitleColor(0xFF007AFF).setSubmitColor(0xFF007AFF)
                        .setCancelColor(0xFF007AFF).setTitleBgColor(0xFFFFFFFF).setBgColor(0xFFFFFFFF).setDate(selectedDate).setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).isDialog(false).build();
                pvTime.show();
                break;
            case R.id.btn_Commit:
                // The map is filled in form order. Each check stops at the first empty field with
                // its own prompt and sends no request, so with both name and phone blank only the
                // name prompt appears.
                Map<String, String> map = new HashMap<>();
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请描述一下您的藏品");
                    return;
                } else {
                    map.put("show", etContent.getText().toString());
                }
                if (Common.empty(etName.getText().toString())) {
                    ToastUtil.showShort("请填写您的姓名");
                    return;
                } else {
                    map.put("username", etName.getText().toString());
                }
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请填写您的联系电话");
                    return;
                } else {
                    map.put("phone", etPhone.getText().toString());
                }
                if (Common.empty(mCheckTime.getText().toString())) {
                    ToastUtil.showShort("请选择鉴定时间");
                    return;
                } else {
                    map.put("time", mCheckTime.getText().toString());
                }
                // The fixed typeof value is sent with every submission from this screen.
                map.put("typeof", "2");
                // This activity serves as both the context and the IBaseView, and showResult acts
                // only when the api it receives equals this path.
                new HttpsPresenter(this, this).request(map, "Appraisal/raise");
                break;
        }
    }
}
