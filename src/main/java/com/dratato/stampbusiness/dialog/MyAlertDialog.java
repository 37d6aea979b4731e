/*
 * Builds an alert dialog through chained calls: builder inflates the layout, hides every optional
 * part and creates the Dialog. The setters then fill in texts, buttons or a custom view, and
 * record in the show flags which parts were asked for. Nothing is made visible until show, which
 * runs setLayout to turn those flags into visibility and default texts before showing. Because the
 * setters touch views that builder creates, builder must be called first, or they fail with a
 * NullPointerException.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

/**
 * 提示窗
 */
public class MyAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    /**
     * Public so that callers can read or change the input directly; getResult reads the same text.
     */
    public EditText edittxt_result;
    private TextView mWithDrawRule;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private ImageView dialog_marBottom;
    private LinearLayout dialog_Group;
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showEditText = false;
    private boolean showLayout = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Read when the positive button is clicked, so setDissDialog works before or after
     * setPositiveButton; the negative button ignores it.
     */
    private boolean isDismiss = true; //点击是否消失对话框

    public MyAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public MyAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view_alertdialog, null);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        // 获取自定义Dialog布局中的控件
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        mWithDrawRule = (TextView) view.findViewById(R.id.mWithDrawRule);
        txt_msg.setVisibility(View.GONE);

        edittxt_result = (EditText) view.findViewById(R.id.edittxt_result);
        edittxt_result.setVisibility(View.GONE);

        dialog_Group = (LinearLayout) view.findViewById(R.id.dialog_Group);
        dialog_Group.setVisibility(View.GONE);
        dialog_marBottom = (ImageView) view.findViewById(R.id.dialog_marBottom);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlphaDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * 标题
     *
     * @param title
     * @return
     */
    public MyAlertDialog setTitle(String title) {
        showTitle = true;
        // An empty string is replaced with a default label here and in the other text setters.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * 输入框
     *
     * @param str
     * @return
     */
    public MyAlertDialog setEditText(String str) {
        showEditText = true;
        // The text becomes the input's hint, not its content; setEditText_Real sets the content.
        if ("".equals(str)) {
            edittxt_result.setHint("内容");
        } else {
            edittxt_result.setHint(str);
        }
        return this;
    }

    public MyAlertDialog setEditText_Real(String str) {
        edittxt_result.setText(str);
        return this;
    }

    public String getResult() {
        return edittxt_result.getText().toString();
    }

    /**
     * 内容
     *
     * @param msg
     * @return
     */
    public MyAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public MyAlertDialog setView(View view) {
        // A null view turns the custom area off again, but views added by earlier calls stay in
        // the group, and each non-null call adds one more view.
        showLayout = true;
        if (view == null) {
            showLayout = false;
        } else {
            dialog_Group.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public MyAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置点击是否消失对话框
     */
    public MyAlertDialog setDissDialog(boolean v) {
        isDismiss = v;
        return this;
    }


    /**
     * The listener is called without a null check, so it must not be null; the dialog closes
     * afterwards only while isDismiss is true.
     */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (isDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // The negative button always closes the dialog after its listener runs.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Applies the show flags; views only become visible here and are never hidden again, so a
     * second show keeps whatever the first one showed.
     */
    private void setLayout() {
        // With neither a title nor a message, the title is shown with a default prompt text so the
        // dialog is not blank.
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showEditText) {
            edittxt_result.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        if (showLayout) {
            dialog_Group.setVisibility(View.VISIBLE);
            // The bottom spacer is hidden when a custom view fills the group.
            dialog_marBottom.setVisibility(View.GONE);
        }

        // 默认确定
        if (!showPosBtn && !showNegBtn) {
            // With no button set, a default positive button is shown. If the input is shown, the
            // button closes the dialog only when Common.empty reports the input not empty, and
            // otherwise it shows a toast.
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_button_findpassword);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showEditText) {//判断是否需要输入内容
                        if (Common.empty(getResult())) {
                            ToastUtil.showShort("请输入手机号码后四位！");
                        } else {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }

        // 两个按钮
        if (showPosBtn && showNegBtn) {
            // Both buttons are shown with the divider line between them; a single button is shown
            // without it.
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 设置行间距
     */
    public void setTextLineSpacing() {
        // Adds -6 px to each line's spacing with a multiplier of 1, pulling the message lines
        // closer together.
        txt_msg.setLineSpacing(-6, (float) 1);
    }

    /**
     * 显示规则
     */
    public void showRule() {
        // Shows the rule text right away rather than in setLayout, so it needs builder to have run
        // and may be called before or after show.
        mWithDrawRule.setVisibility(View.VISIBLE);
    }

}
