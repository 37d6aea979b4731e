/*
 * Drops a click that comes within 800 ms of the previous click and passes the rest to
 * onSingleClick. The last click time is static, so all subclasses share it: a click on one view
 * can block a click on another.
 */
package com.dratato.stampbusiness.drawer;

import android.view.View;

/**
 * Description: 按钮间隔点击处理
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {
    private static long lastClickTime = 0;
    private static final long spaceTime = 800;

    @Override
    public void onClick(View v) {
        if (isFastDuplicateClick()) {
            return;
        }
        onSingleClick(v);
    }

    protected boolean isFastDuplicateClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A zero or negative gap is not counted as a duplicate. A dropped click still moves
        // lastClickTime, so clicks at 0, 500 and 1000 ms let only the first through, because each
        // gap is 500 ms.
        if (0 < timeD && timeD < spaceTime) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    protected abstract void onSingleClick(View v);
}
