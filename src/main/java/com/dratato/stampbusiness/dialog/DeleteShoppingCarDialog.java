/*
 * Shows a centered confirmation dialog with a title and with cancel and confirm buttons whose
 * texts callers can replace. The constructor inflates and binds the layout. Sizing happens in
 * onCreate, which the platform runs the first time the dialog is created or shown. Cancel
 * dismisses the dialog, but confirm only calls the registered OnConfirmClick listener, so that
 * listener has to dismiss the dialog if it should close.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;

public class DeleteShoppingCarDialog extends Dialog {
    private Context mContext;
    private int dialogWidth;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_Confirm)
    Button btnConfirm;

    private OnConfirmClick mOnConfirmClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);//这里可以控制Dialog位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽（Activity或Dialog）
        WindowManager.LayoutParams q = getWindow().getAttributes();//获取DialogUI布局属性
        // Width is the display width less the dp_60 dimension; for example, a 1080-px display and
        // a 180-px dimension give a 900-px dialog.
        q.width = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);//修改相应属性
        getWindow().setAttributes(q);//修改后设置Dialog参数
    }

    public DeleteShoppingCarDialog(Context context) {
        // 此处设定Dialog主题:背景透明(自定义效果必须)
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_deleteshoppingcar, null);
        //去掉默认自带头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is set after the no-title feature request, since window features must be
        // requested before content is added.
        super.setContentView(contentView);
        // Binding needs the content already set, because it searches the window's decor view for
        // the ids.
        ButterKnife.bind(this);

        //设定点击外界是否消失
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(view);
                }
                break;
        }
    }

    /**
     * Overloads Dialog.setTitle for String only and sets the layout's mTitle text, not the window
     * title; a CharSequence that is not a String still reaches Dialog.setTitle.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }

    public void setOnConfirmClick(OnConfirmClick listener) {
        this.mOnConfirmClick = listener;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view);
    }
}
