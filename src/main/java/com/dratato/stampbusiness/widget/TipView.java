/*
 * Draws a pill-shaped badge sized to its text. setText turns the count into a label, toggles
 * visibility, and asks for a new measure and redraw. onMeasure fits the pill around the text and
 * onDraw paints it. The view starts hidden until a positive count arrives.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 红色数字角标: setText(num) shows the count in a red round badge, "99+" above 99, and hides the
 * badge for 0 or less.
 */
public class TipView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E02E24"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        setVisibility(GONE);
    }

    public void setText(int num) {
        if (num <= 0) {
            text = "";
            setVisibility(GONE);
        } else {
            text = num > 99 ? "99+" : String.valueOf(num);
            setVisibility(VISIBLE);
        }
        // The shown label doubles as the accessibility description, and is empty while hidden.
        setContentDescription(text);
        // Width depends on the text length, so a new measure is needed, not only a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.6 times the text size. Width is the text width plus 0.6 of the height but
        // never below the height, so a single digit gives a circle.
        int height = (int) (textPaint.getTextSize() * 1.6f);
        int width = Math.max(height, (int) (textPaint.measureText(text) + height * 0.6f));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        float h = getHeight();
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is moved by half of ascent plus descent, so the glyphs are centred
        // vertically instead of sitting on the middle line.
        canvas.drawText(text, getWidth() / 2f, h / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
