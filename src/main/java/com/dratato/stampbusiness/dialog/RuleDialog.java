/*
 * Shows a titled page loaded from a URL into a MyWebView, in a dialog placed at the bottom of the
 * screen. The constructor sets the layout, binds it and loads the title and URL at once. onCreate,
 * which runs when the dialog is first created or shown, sets its gravity, size and window
 * animation. The back key can close it but outside taps cannot, and the close and confirm buttons
 * both dismiss it.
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
import com.dratato.stampbusiness.mywebview.MyWebView;

public class RuleDialog extends Dialog {
    private Context mContext;
    private int dialogWidth;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mWebView)
    MyWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);//这里可以控制Dialog位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽（Activity或Dialog）
        WindowManager.LayoutParams q = getWindow().getAttributes();//获取DialogUI布局属性
        q.width = d.getWidth();//修改相应属性
        // The dialog takes the full width and the display height less the dp_61 dimension; for
        // example, 1920 minus 183 gives 1737 px.
        q.height = d.getHeight() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_61);//修改相应属性
        q.windowAnimations = R.style.dialog_bottom_top;//修改相应属性
        getWindow().setAttributes(q);//修改后设置Dialog参数
    }

    public RuleDialog(Context context, String title, String url) {
        // 此处设定Dialog主题:背景透明(自定义效果必须)
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_rule, null);
        //去掉默认自带头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        ButterKnife.bind(this);

        //设定点击外界是否消失
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        mTitle.setText(title);
        mWebView.loadUrl(url);
    }

    /**
     * Overloads Dialog.setTitle for String and changes the layout's title text, not the window
     * title.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String url) {
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.btn_Close, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
            case R.id.btn_Confirm:
                dismiss();
                break;
        }
    }
}
