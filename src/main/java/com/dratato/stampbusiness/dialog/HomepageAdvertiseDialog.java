/*
 * Shows an image loaded from a URL in a centered dialog that back presses and outside taps cannot
 * dismiss, so it closes through the mCancel view or a dismiss call. The constructor applies the
 * transparent theme, and then init sets and binds the layout, sizes the image and its root, and
 * loads the image through FrescoUtil. Taps on the image go to the OnTouchDialogClick listener if
 * one is set and do not dismiss the dialog.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

/**
 * 首页广告展示的Dialog
 */

public class HomepageAdvertiseDialog extends Dialog {
    private Context mContext;
    private int dialogWidth;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    private HomepageAdvertiseDialog.OnTouchDialogClick mOnTouchDialogClick;

    private void init(String imgUrl) {
        setContentView(R.layout.dialog_homepage_advertise);
        ButterKnife.bind(this);

        // The screen width minus the dp_60 dimension: a 1080-px screen with a 180-px dimension
        // gives 900 px, which is used for both the image and the root.
        dialogWidth = Common.getScreenWidth().intValue() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
        // Each params type must match the view's parent, a LinearLayout around the image and a
        // RelativeLayout around the root, or layout fails with a cast error.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mImage.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mRootView.setLayoutParams(layoutParam);
        //设定点击外界是否消失  这里false
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing both flags lets the dialog window take focus and work with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        FrescoUtil.displayImageView(mImage, imgUrl);
        mImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnTouchDialogClick != null) {
                    mOnTouchDialogClick.onTouchDialogClick(v);
                }
            }
        });
    }

    public HomepageAdvertiseDialog(Context context, String imgUrl) {
        // 此处设定Dialog主题:背景透明(自定义效果必须)
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        init(imgUrl);
    }

    @OnClick(R.id.mCancel)
    public void onViewClicked(View view) {
        // Clicks that Common.isFastClick reports as too quick are dropped here, on top of the
        // binding's own debouncing.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mCancel:
                dismiss();
                break;
        }
    }

    public void setOnTouchDialogClick(HomepageAdvertiseDialog.OnTouchDialogClick listener) {
        this.mOnTouchDialogClick = listener;
    }

    public interface OnTouchDialogClick {
        void onTouchDialogClick(View view);
    }

}
