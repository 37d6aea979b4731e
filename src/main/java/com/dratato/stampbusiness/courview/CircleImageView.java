/*
 * Clips an ImageView to a centered circle whose diameter is the smaller side, while center-crop
 * scaling fills that circle. The clip path is rebuilt on every draw from the current size, so it
 * follows resizes.
 */
package com.dratato.stampbusiness.courview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像: an ImageView whose picture is cut to the largest circle that fits in it.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Example: a 200 x 100 view gets a circle centered at (100, 50) with radius 50.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // The image is drawn inside the clip, and restore removes the clip before anything else is
        // drawn.
        super.onDraw(canvas);
        canvas.restore();
    }
}
