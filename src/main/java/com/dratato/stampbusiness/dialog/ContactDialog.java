/*
 * Shows a contact card for the person in a ForumModel: the name, a masked phone number and a photo
 * loaded through FrescoUtil. All three are filled once in the constructor, so later changes to the
 * model do not appear. Cancel dismisses the dialog, while confirm only notifies the OnConfirmClick
 * listener and leaves it open. onCreate centers the window and sets its width from the display.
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
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ForumModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactDialog extends Dialog {
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_Confirm)
    Button btnConfirm;
    private int dialogWidth;
    private OnConfirmClick mOnConfirmClick;
    /**
     * Overwritten by the constructor argument.
     */
    private ForumModel forumModel = new ForumModel();
    private Context mContext;

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }

    public ContactDialog(Context context, ForumModel forumModel) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        this.forumModel = forumModel;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_contact, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去除标题
        super.setContentView(contentView);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mName.setText(forumModel.getName());
        // The pattern keeps the first three and last two of eleven digits in a row and stars the
        // six between, so "13812345678" shows as "138******78". A number with fewer than eleven
        // consecutive digits is shown unchanged.
        mPhone.setText(forumModel.getPhone().replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        FrescoUtil.display(mImage, forumModel.getPhoto(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        dialogWidth = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
        // With a 1080 px display and a 180 px dimension, the window is 900 px wide.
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
                if (mOnConfirmClick != null) {
                    // The callback carries only the clicked view; anything else the listener needs
                    // must come from the caller's own state.
                    mOnConfirmClick.onConfirmClick(view);
                }
                break;
        }
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }
}
