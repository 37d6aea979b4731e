package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dratato.stampbusiness.R;

/**
 * 网页长按弹窗. type is the WebView hit-test type that was long-pressed; the callers pass only
 * the image type (5), so the window always offers "查看图片" (item_longclicked_viewImage) and
 * "保存图片" (item_longclicked_saveImage), whose clicks the caller sets through getView.
 */
public class ItemLongClickedPopWindow extends PopupWindow {
    private final View itemLongClickedPopWindowView;

    public ItemLongClickedPopWindow(Context context, int type, int width, int height) {
        super(context);
        itemLongClickedPopWindowView = LayoutInflater.from(context).inflate(R.layout.popwindow_item_longclicked, null);
        setContentView(itemLongClickedPopWindowView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getView(int id) {
        return itemLongClickedPopWindowView.findViewById(id);
    }
}
