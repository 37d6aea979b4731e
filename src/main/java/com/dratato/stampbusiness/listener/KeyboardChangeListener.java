/*
 * Detects the soft keyboard on every global layout pass by reading the decor view's visible window
 * frame and comparing its height with the last recorded height. The first pass only records a
 * baseline. Later passes report a show or a hide and move the baseline. Callers only use the
 * static setListener, which builds an instance and so attaches its layout listener.
 */
package com.dratato.stampbusiness.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出和收起：根布局可见高度明显变小视为弹出，恢复视为收起
 */
public class KeyboardChangeListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * Last accepted visible height. A value of 0 means no baseline has been recorded yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private KeyboardChangeListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only stores the height, for example 1920, and reports
                // nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 变化超过 200 像素才算键盘弹出或收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // From a baseline of 1920, a frame of 1100 gives 820, which is above 200, so
                    // keyBoardShow(820) fires and 1100 becomes the baseline. A change of 200 or
                    // less leaves the baseline as it was.
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves even when no listener is set, so later differences are
                    // measured from the last show or hide.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(activity);
        keyboardChangeListener.listener = onSoftKeyBoardChangeListener;
    }
}
