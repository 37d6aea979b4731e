/*
 * Shows a centered version prompt with a version name and description that only its cancel image
 * or update button can close. init sets the layout, binds views, sizes the root to the screen
 * width minus dp_110 and fills in the text. onViewClicked drops fast repeat clicks, passes an
 * update click to the registered OnUpdateVersionClick if any, and dismisses in both cases.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.utils.Common;

/**
 * 更新版本
 */
public class UpdateVersionDialog extends Dialog {

    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mVersion)
    TextView mVersion;
    @BindView(R.id.mDesc)
    TextView mDesc;
    @BindView(R.id.btn_Update)
    TextView btnUpdate;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    private OnUpdateVersionClick mOnUpdateVersionClick;
    private Context mContext;
    private int dialogWidth;

    public UpdateVersionDialog(Context context, String desc, String versionName, String versionCode) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        init(desc, versionName, versionCode);
    }

    private void init(String desc, String versionName, String versionCode) {
        setContentView(R.layout.dialog_updateversion);
        ButterKnife.bind(this);

        // On a 1080 px wide screen with dp_110 at 330 px, the root is 750 px wide.
        dialogWidth = Common.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_110);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootView.setLayoutParams(layoutParams);

        // Neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //允许弹窗获取焦点及弹出输入法
        //设置View 参数
        mVersion.setText(versionName);
        mDesc.setText(desc);
    }

    @OnClick({R.id.mCancel, R.id.btn_Update})
    public void onViewClicked(View view) {
        // A click that Common.isFastClick reports as too soon is ignored before any action.
        if (Common.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_Update:
                // The listener is optional; without one, update only closes the dialog.
                if (mOnUpdateVersionClick != null) {
                    mOnUpdateVersionClick.onUpdateVersionClick(view);
                }
                dismiss();
                break;
            case R.id.mCancel:
                dismiss();
                break;
        }
    }

    /**
     * 设置更新按钮的监听
     */
    public void setOnUpdateVersionClick(OnUpdateVersionClick onUpdateVersionClick) {
        // A null argument is allowed and leaves the update button just dismissing.
        this.mOnUpdateVersionClick = onUpdateVersionClick;
    }

    //若有多个监听,则在此添加多个业务
    public interface OnUpdateVersionClick {
        void onUpdateVersionClick(View v);
    }
}
