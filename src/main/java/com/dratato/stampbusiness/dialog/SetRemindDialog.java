/*
 * Bottom-anchored dialog that shows when a reminder will fire and asks for a phone number. The
 * constructor inflates the layout, binds its views and fills the tip and time text from the end
 * time and type. onCreate then sizes the window to the full display width and the display height
 * minus a fixed offset. Confirm passes the entered number to the listener set through
 * setOnConfirmClick and then dismisses. Close only dismisses.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

public class SetRemindDialog extends Dialog {
    private int dialogWidth;
    private Context mContext;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRemindTime)
    TextView mRemindTime;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.btn_Close)
    RelativeLayout btnClose;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;
    @BindView(R.id.mLayout_Top)
    LinearLayout mLayoutTop;
    @BindView(R.id.mTip)
    TextView mTip;

    public interface OnConfirmClick {
        void onConfirmClick(View v, String phoneNum);
    }

    private OnConfirmClick mOnConfirmClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // With bottom gravity, taking this offset off the display height leaves a strip of that
        // many pixels above the dialog uncovered.
        int bottomOffset = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_61);
        lp.width = display.getWidth();
        lp.height = display.getHeight() - bottomOffset;
        lp.windowAnimations = R.style.dialog_bottom_top;
        getWindow().setAttributes(lp);
    }

    public SetRemindDialog(Context context, long mEndTime, int type) {
        super(context, R.style.AlphaDialogStyle);

        mContext = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_setremind, null);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        // Binding runs after the content view is set, since the binder looks the views up in the
        // window.
        ButterKnife.bind(this);//绑定page
        setCancelable(true); //是否可以取消,点击返回键就可以取消
        // The back key dismisses the dialog, but taps outside it do not, so the phone input is not
        // lost by accident.
        setCanceledOnTouchOutside(false);

        // mEndTime is multiplied by 1000 before formatting. Type 5 shows the end time itself, and
        // every other type shows 30 minutes (1800) earlier. For example, mEndTime 10000 gives
        // (10000 - 1800) * 1000 = 8200000.
        if (type == 5) {
            mTip.setText("开拍时提醒");
            mRemindTime.setText(TimeUtil.longToString(mEndTime * 1000, "MM-dd HH:mm:ss"));
        } else {
            mTip.setText("结束前30分钟提醒");
            mRemindTime.setText(TimeUtil.longToString((mEndTime - 30 * 60) * 1000, "MM-dd HH:mm:ss"));
        }
    }

    /**
     * Writes to the title view inside the layout, since the window's own title bar is removed by
     * FEATURE_NO_TITLE.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @OnClick({R.id.btn_Close, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                dismiss();
                break;
            case R.id.btn_Confirm:
                // When Common.empty reports the input as empty, the method stops with a toast and
                // the dialog stays open.
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入您的电话号码");
                    return;
                }
                // Without a registered listener, confirm neither reports the number nor dismisses
                // the dialog.
                if (null != mOnConfirmClick) {
                    mOnConfirmClick.onConfirmClick(view, etPhone.getText().toString());
                    dismiss();
                }
                break;
        }
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }
}
