/*
 * Offers two choices, camera or album, in a centered dialog, reports the choice to an
 * OnCameraClick listener as an int tag, then closes. init sets the layout, binds the two TextViews
 * and configures the window. onViewClicked drops fast repeat taps before acting.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.utils.Common;

public class ChoosePicDialog extends Dialog {
    @BindView(R.id.mCamera)
    TextView mCamera;
    @BindView(R.id.mAlbum)
    TextView mAlbum;
    private OnCameraClick mOnCameraClick;

    private void init() {
        setContentView(R.layout.dialog_choose_pic);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing both flags lets the dialog window take focus and work with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public ChoosePicDialog(@NonNull Context context) {
        super(context, R.style.AlphaDialogStyle);
        init();
    }

    public interface OnCameraClick {
        void onCameraClick(View view, int tag);
    }

    @OnClick({R.id.mCamera, R.id.mAlbum})
    public void onViewClicked(View view) {
        // When Common.isFastClick() returns true, the click ends with no callback and no
        // dismissal.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mCamera:
                // Tag 0 stands for the camera row and 1 for the album row. The listener must be
                // set before the first tap, because it is called without a null check.
                mOnCameraClick.onCameraClick(view, 0);
                dismiss();
                break;
            case R.id.mAlbum:
                mOnCameraClick.onCameraClick(view, 1);
                dismiss();
                break;
        }
    }

    public void setOnCameraClick(OnCameraClick onCameraClick) {
        mOnCameraClick = onCameraClick;
    }
}
