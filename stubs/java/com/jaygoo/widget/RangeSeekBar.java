// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with two thumbs holding a left and right value between a minimum and maximum, dragged by touch.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private float mMin = 0;
    private float mMax = 100;
    private float mLeft = 0;
    private float mRight = 100;
    private boolean mDraggingLeft;
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes from XML go only to View here, so the range starts at 0 to 100 in this stub; the
     * library also reads its own rsb_ attributes, such as the minimum, maximum and mode.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        mLeft = Math.max(min, Math.min(max, mLeft));
        mRight = Math.max(mLeft, Math.min(max, mRight));
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeft = Math.max(mMin, Math.min(mMax, leftValue));
        mRight = Math.max(mLeft, Math.min(mMax, rightValue));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private float radius() {
        return 10 * mDensity;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float length = getWidth() - getPaddingRight() - radius() - start;
        return mMax == mMin ? start : start + length * (value - mMin) / (mMax - mMin);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float length = getWidth() - getPaddingRight() - radius() - start;
        float fraction = length <= 0 ? 0 : Math.max(0, Math.min(1, (x - start) / length));
        return mMin + (mMax - mMin) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2 + getPaddingTop() + getPaddingBottom() + 4 * mDensity);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setStrokeWidth(2 * mDensity);
        // Colors and thumb size are fixed in this stub, whereas the library takes them from its
        // attributes.
        mPaint.setColor(0xFFD7D7D7);
        canvas.drawLine(xOf(mMin), cy, xOf(mMax), cy, mPaint);
        mPaint.setColor(0xFFE5A33F);
        canvas.drawLine(xOf(mLeft), cy, xOf(mRight), cy, mPaint);
        canvas.drawCircle(xOf(mLeft), cy, radius(), mPaint);
        canvas.drawCircle(xOf(mRight), cy, radius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingLeft = Math.abs(event.getX() - xOf(mLeft)) <= Math.abs(event.getX() - xOf(mRight))
                        && !(mLeft == mRight && value > mRight);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mDraggingLeft);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mDraggingLeft);
                }
                return true;
            default:
                return true;
        }
    }

    private void move(float value) {
        if (mDraggingLeft) {
            mLeft = Math.min(value, mRight);
        } else {
            mRight = Math.max(value, mLeft);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, true);
        }
    }
}
