/*
 * Centered confirmation dialog with a title, a message and cancel and confirm buttons, all of
 * whose text callers can replace through the setters. The constructor inflates and binds the
 * layout. onCreate narrows the window to the display width minus a fixed margin. Cancel dismisses.
 * Confirm calls the listener registered with setOnConfirmClick and then dismisses, but only when
 * that listener exists.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;

public class TipDialog extends Dialog {
    private int dialogWidth;
    private Context mContext;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;

    public interface OnConfirmClick {
        void onConfirmClick(View v);
    }

    private OnConfirmClick mOnConfirmClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        // Centering the window and taking a fixed margin off the width leaves equal gaps on the
        // left and right.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        int leftRightOffset = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_62);
        // For example, a 1080-pixel display with a 124-pixel offset gives a 956-pixel width. The
        // height keeps whatever the attributes already hold.
        lp.width = display.getWidth() - leftRightOffset;
        getWindow().setAttributes(lp);
    }

    public TipDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);

        mContext = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_tip, null);
        // Has to run before setContentView, which is why it comes between inflating and setting
        // the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        // Binds after the content view is set, so the required views can be found in the window.
        ButterKnife.bind(this);//绑定page
        setCancelable(true); //是否可以取消,点击返回键就可以取消
        // Unlike the reminder dialog, tapping outside this dialog also cancels it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Only changes the text view inside the layout, because the window title bar was removed.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setCancelText(String title) {
        btnCancel.setText(title);
    }

    public void setConfirmText(String title) {
        btnConfirm.setText(title);
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (null != mOnConfirmClick) {
                    mOnConfirmClick.onConfirmClick(view);
                    dismiss();
                }
                break;
        }
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }
}
