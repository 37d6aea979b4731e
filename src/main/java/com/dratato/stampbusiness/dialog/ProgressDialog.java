/*
 * Shows a ring progress bar in a centered dialog that back presses and outside taps cannot
 * dismiss, so the caller has to close it. The constructor sets the transparent theme, the content
 * and the bindings, and showProgress passes a percent to the bar.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratato.stampbusiness.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ProgressDialog extends Dialog {
    @BindView(R.id.mRingProgressBar)
    RingProgressBar mRingProgressBar;

    private void init() {
        setContentView(R.layout.include_toast_progress);
        ButterKnife.bind(this);
        //设定点击外界是否消失  这里false
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing these flags makes the window focusable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public ProgressDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        init();
    }


    public void showProgress(int percent) {
        mRingProgressBar.setProgress(percent);
    }
}
