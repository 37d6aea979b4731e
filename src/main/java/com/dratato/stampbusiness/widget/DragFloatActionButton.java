/*
 * Handles dragging entirely in onTouchEvent, and the start positions and isDrag carry state
 * between the events of one gesture. DOWN records the start. MOVE becomes a drag past the touch
 * slop and keeps the view inside its parent. UP snaps the view to an edge or performs a click.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮: follows the finger inside its parent and, when let go, slides to the nearer
 * side edge. A touch that does not move past the touch slop is a normal click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private float downRawX, downRawY, downX, downY;
    private boolean isDrag;
    private final int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true from DOWN is needed to receive the MOVE and UP events that
                // follow.
                isDrag = false;
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift coordinates measured relative to the view.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Below the slop, a slightly shaky tap still counts as a click; once past it, the
                // press highlight is cleared.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && parent != null) {
                    // Clamped to [0, parent size minus view size]: in a parent 1080 wide, a view
                    // 150 wide with downX 900 and dx 100 gives min(1000, 930) = 930.
                    setX(Math.max(0, Math.min(downX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(downY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    if (parent != null) {
                        // Snaps by the view's centre: at x 300 with width 150, the centre is 375,
                        // left of 540 in a 1080 parent, so the view slides to 0.
                        float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(toX).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
