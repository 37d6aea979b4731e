/*
 * Collects a patient's visit details for a booking with a doctor and sends them as a registration
 * request. Intent extras read at start set the doctor id and the heading. The date, half-day and
 * sex fields are filled only through pickers opened from onViewClicked, while the name and ID card
 * number are typed. The register button checks the required fields in order, then asks for
 * confirmation, and only the confirm callback builds the request and sends it through
 * HttpsPresenter. The reply comes back to showResult, which shows a toast and leaves the screen
 * when the code is "0".
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.dialog.ActionSheetDialog;
import com.dratato.stampbusiness.dialog.TipDialog;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MedicalInformationActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mHours)
    TextView mHours;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_CardNumber)
    EditText etCardNumber;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.et_Remark)
    EditText etRemark;
    @BindView(R.id.mIntegralNum)
    TextView mIntegralNum;
    @BindView(R.id.mMyIntegralNum)
    TextView mMyIntegralNum;
    @BindView(R.id.btn_Register)
    TextView btnRegister;
    @BindView(R.id.mLayout_Bottom)
    LinearLayout mLayoutBottom;
    /**
     * Stays empty when the launching intent carries no doctor_id extra; the register request then
     * sends the empty string as doctor_id.
     */
    private String doctor_id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_medical_information;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("就诊信息");
        // The extra is read once for the test and once for the value, so the field changes only
        // when the extra is present and non-empty.
        if(!Common.empty(getIntent().getStringExtra("doctor_id"))){
            doctor_id = getIntent().getStringExtra("doctor_id");
        }
        // The heading is rewritten only when a partment extra is present, combining that extra, a
        // fixed clinic label and the doctorname extra; otherwise the layout's own text stays.
        if(!Common.empty(getIntent().getStringExtra("partment"))){
            String partment = getIntent().getStringExtra("partment");
            String doctorname = getIntent().getStringExtra("doctorname");
            mName.setText("预约信息："+partment+"骨科门诊-"+doctorname);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(String code, String result, String api) {
        // Only code "0" is acted on, and other codes leave the screen open with no message from
        // this method. The api argument is not checked because the register request is the only
        // one this screen sends.
        if (code.equals("0")){
           ToastUtil.showShort("预约成功");
            // Returns to the previous screen once the booking has succeeded.
            onBackPressed();
        }
    }


    /**
     * One handler serves all four bound views and branches on the clicked id.
     */
    @OnClick({R.id.mSex,R.id.mTime,R.id.mHours,R.id.btn_Register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTime:
                hideKeyBoard();
                // All three calendars start at the current time, so the picker opens on today and
                // offers no earlier day.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                int year = startDate.get(Calendar.YEAR);
                // For a current year Y, the latest selectable day becomes 31 December of year Y +
                // 50.
                endDate.set(year + 50, Calendar.DECEMBER, 31);
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen day is stored as yyyy-MM-dd text in mTime, and that displayed
                        // text is exactly what the register request later sends as time.
                        mTime.setText(TimeUtil.dateToString(date,"yyyy-MM-dd"));
                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLineSpacingMultiplier(3.0F)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setContentTextSize(Common.px2sp(mContext,mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_5)))//滚轮文字大小
                        .setContentTextSize(Common.px2sp(mContext,mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext,mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("选择就诊日期")
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.rgb(0,122,255))//标题文字颜色
                        .setSubmitColor(Color.rgb(0,122,255))//确定按钮文字颜色
                        .setCancelColor(Color.rgb(0,122,255))//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)
                        //选择的开始终止时间
                        .setLabel("年", "月", "日", "", "", "")
                        //设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false)
                        // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)
                        //是否显示为对话框样式
                        .build();
                // A new picker is built on every click, and nothing keeps it after show.
                pvTime.show();
                break;
            case R.id.mHours:
                // The half-day choice writes the label text itself into mHours, so the request's
                // hours value is whichever label was picked; cancelling leaves the previous text.
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                dialog.setTitle("选择就诊时间")
                        .addSheetItem("上午", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mHours.setText("上午");

                                    }
                                })
                        .addSheetItem("下午", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mHours.setText("下午");
                                    }
                                }).show();
                break;
            case R.id.mSex:
                // As with the half-day sheet, the chosen label is the value later sent as sex, and
                // an empty mSex blocks registration.
                ActionSheetDialog sexDialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                sexDialog.setTitle("选择性别")
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mSex.setText("男");

                                    }
                                })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mSex.setText("女");
                                    }
                                }).show();
                break;
            case R.id.btn_Register:
                // Checks run in the order date, half-day, name, ID card, sex; the first empty one
                // shows its toast and returns, so the user sees one missing field at a time.
                if (Common.empty(mTime.getText().toString())) {
                    ToastUtil.showShort("请选择就诊日期");
                    return;
                }
                if (Common.empty(mHours.getText().toString())) {
                    ToastUtil.showShort("请选择就诊时间");
                    return;
                }
                if (Common.empty(etName.getText().toString())) {
                    ToastUtil.showShort("请填写就诊人姓名");
                    return;
                }
                if (Common.empty(etCardNumber.getText().toString())) {
                    ToastUtil.showShort("请填写居民身份证号码");
                    return;
                }
                if (Common.empty(mSex.getText().toString())) {
                    ToastUtil.showShort("请选择性别");
                    return;
                }
                // No request is sent until the user confirms; the dialog warns that points are not
                // refunded once registration is confirmed.
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setTitle("挂号确认");
                tipDialog.setContent("确认挂号请仔细查看挂号预约说明，一旦确认，积分不做退还");
                tipDialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view) {
                        // The map is built inside the confirm callback, so it holds the field
                        // values at the moment of confirming; the remark field is not part of the
                        // request.
                        Map<String, String> map = new HashMap<>();
                        map.put("username",etName.getText().toString());
                        map.put("time",mTime.getText().toString());
                        map.put("card",etCardNumber.getText().toString());
                        map.put("sex",mSex.getText().toString());
                        map.put("doctor_id",doctor_id);
                        map.put("hours",mHours.getText().toString());
                        // The activity serves as both context and IBaseView, so the server's
                        // answer for Hospital/Register arrives in showResult.
                        new HttpsPresenter(MedicalInformationActivity.this,MedicalInformationActivity.this).execute(map,"Hospital/Register");

                    }
                });
                tipDialog.show();
                break;
        }
    }
}
