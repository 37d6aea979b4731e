/*
 * Asks for a payment password in a centered dialog that back presses and outside touches cannot
 * close. The constructor inflates and binds the views, and onCreate sizes the window.
 * onViewClicked dismisses on cancel, and on confirm hands a non-empty password to OnConfirmClick
 * without closing. dismiss is overridden so the soft keyboard is hidden before the window goes
 * away, whichever path closes it.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

public class ConfirmOrderDialog extends Dialog {
    @BindView(R.id.et_Password)
    EditText et_Password;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_Confirm)
    Button btnConfirm;
    private int dialogWidth;
    private OnConfirmClick mOnConfirmClick;
    private Context mContext;

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }

    public ConfirmOrderDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_confirmorder, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去除标题
        super.setContentView(contentView);
        ButterKnife.bind(this);
        // With both settings off, the cancel button or a dismiss() call from the listener's owner
        // are the only ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        dialogWidth = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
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
                // Only emptiness is checked here; length and format are left to the listener.
                if (Common.empty(et_Password.getText().toString())) {
                    ToastUtil.showShort("请输入支付密码");
                    return;
                }
                if (mOnConfirmClick != null) {
                    // The password is passed as plain text and the dialog stays open, so the
                    // caller must call dismiss() once it has handled the password.
                    mOnConfirmClick.onConfirmClick(view, et_Password.getText().toString());
                }
                break;
        }
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view, String money);
    }

    public void setOnConfirmClick(ConfirmOrderDialog.OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    @Override
    public void dismiss() {
        // The focused view is read before super.dismiss() tears the window down, while its window
        // token is still current.
        hideKeyBoard();
        super.dismiss();
    }

    protected void hideKeyBoard() {
        // With no focused view there is no token to hide the keyboard from, so nothing is done.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
