/*
 * Builds a bottom sheet entirely in code: a rounded white panel holding a hidden title and the
 * added rows, then a separate rounded cancel button, all inside a Dialog pinned to the bottom of
 * the window at full width. builder() creates every view and the Dialog itself, so each setter,
 * addSheetItem and show need it to have run first. Row numbers come from a counter that only
 * grows, and a one-pixel divider is inserted as each row is added.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratato.stampbusiness.R;

/**
 * 底部选项菜单: a sheet at the bottom of the screen with an optional title, the added items and
 * a "取消" button. Call builder() first, then the setters, then show(). Items are numbered from 1
 * in the order they were added, and a tap closes the sheet before calling the item's listener.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    /**
     * The number given to each row's listener; only ever incremented.
     */
    private int itemCount = 0;

    /**
     * Each constant holds a color string that Color.parseColor reads for the row text.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding of 8 dp on the sides and bottom, none on top.
        root.setPadding(dp(8), 0, dp(8), dp(8));

        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        lLayout_content.setBackground(roundWhite());
        // The title row is created hidden and stays first in the panel; setTitle only reveals it.
        txt_title = newRow("", "#8F8F8F", 13);
        txt_title.setVisibility(View.GONE);
        lLayout_content.addView(txt_title);
        root.addView(lLayout_content);

        TextView txt_cancel = newRow("取消", "#333333", 17);
        txt_cancel.setBackground(roundWhite());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(txt_cancel, cancelParams);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.AlphaDialogStyle);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_top);
        // A full-width, content-height window, so the sheet spans the screen and grows with its
        // rows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        // Call this before adding items: addSheetItem reads this visibility to decide on a
        // divider, so a title set later has no divider below it.
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Captured in a final local so each row reports its own number; the third call reports 3.
        final int which = ++itemCount;
        // A divider goes above every row except a first row that has no visible title above it.
        if (which > 1 || txt_title.getVisibility() == View.VISIBLE) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            lLayout_content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = newRow(strItem, color.getName(), 17);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first and the listener then gets the row's number; with a null
                // listener the tap only closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        lLayout_content.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView newRow(String text, String color, int sizeSp) {
        TextView row = new TextView(context);
        row.setText(text);
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a color.
        row.setTextColor(Color.parseColor(color));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        return row;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.0, dp(8) is 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
