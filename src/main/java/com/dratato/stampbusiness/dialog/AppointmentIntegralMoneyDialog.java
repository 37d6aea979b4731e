/*
 * Shows a centered, cancelable dialog where the user types a whole-number amount and confirms it
 * against a limit read from the ForumModel passed in. The constructor inflates the layout and
 * binds the three views, onCreate sizes the window to the display width minus a dimension, and
 * onViewClicked either dismisses on cancel or validates the text and hands it to the
 * OnConfirmClick listener. The confirm path never dismisses the dialog, so the listener's owner
 * decides when to close it.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.ForumModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

public class AppointmentIntegralMoneyDialog extends Dialog {
    @BindView(R.id.et_Money)
    EditText et_Money;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_Confirm)
    Button btnConfirm;
    private int dialogWidth;
    private OnConfirmClick mOnConfirmClick;
    /**
     * Replaced by the constructor argument, so this default instance is not read by the shown
     * code.
     */
    private ForumModel forumModel = new ForumModel();
    private Context mContext;

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }

    public AppointmentIntegralMoneyDialog(Context context, ForumModel forumModel) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        this.forumModel = forumModel;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_appointment_intergalmoney, null);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去除标题
        super.setContentView(contentView);
        // Binding after the content is set lets ButterKnife find et_Money and both buttons in the
        // window's view tree, and the setters above depend on those fields being filled.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        dialogWidth = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
        // The dimension is taken off the full display width, so a 1080 px display and a 180 px
        // dimension give a 900 px wide dialog.
        mLayoutParams.width = mDisplay.getWidth() - dialogWidth;
        getWindow().setAttributes(mLayoutParams);
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                // Blank text is caught here, so the user sees the toast before parsing is tried.
                if (Common.empty(et_Money.getText().toString())) {
                    ToastUtil.showShort("请输入百万币数额");
                    return;
                }
                int money;
                // Non-numeric text and values outside int range, such as "3000000000", both throw
                // here and get the same toast.
                try {
                    money = Integer.parseInt(et_Money.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入百万币数额");
                    return;
                }
                // The limit is getGcoinc() minus getGcoincd(), so with 500 and 200 an entry of 300
                // passes and 301 is rejected.
                if (money > (forumModel.getGcoinc() - forumModel.getGcoincd())) {
                    ToastUtil.showShort("输入百万币数额不得超过售出百万币");
                    return;
                }
                if (mOnConfirmClick != null) {
                    // The listener gets the raw text rather than the parsed int, so "007" arrives
                    // as "007" even though it was checked as 7.
                    mOnConfirmClick.onConfirmClick(view, et_Money.getText().toString());
                }
                break;
        }
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view, String money);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }
}
