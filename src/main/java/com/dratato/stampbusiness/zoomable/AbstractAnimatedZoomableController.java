/*
 * Keeps one Matrix for the owning view. Every change is built on a copy, clamped by limit, then
 * copied in by setTransform, which redraws the attached view. The view must call setBounds with
 * current view and image rects before any zoom math, since limit and the image-point mapping read
 * them. zoomToPoint builds a target matrix from a relative image point, then applies it at once or
 * tweens the nine matrix values toward it. scaleBy and translateBy apply gesture steps at once
 * under every limit.
 */
package com.dratato.stampbusiness.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * Holds the zoom of a ZoomableDraweeView as a matrix from view to screen, keeps it within the
 * scale limits and the image edges, and moves it at once or animated. Image points are relative
 * to the image bounds: (0, 0) is its top left corner and (1, 1) its bottom right.
 */
public abstract class AbstractAnimatedZoomableController {
    /**
     * Bit flags for zoomToPoint; combine them with | to choose which limits apply.
     */
    public static final int LIMIT_NONE = 0;
    public static final int LIMIT_TRANSLATION_X = 1;
    public static final int LIMIT_TRANSLATION_Y = 2;
    public static final int LIMIT_SCALE = 4;
    public static final int LIMIT_ALL = LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y | LIMIT_SCALE;

    private final Matrix mTransform = new Matrix();
    private final RectF mViewBounds = new RectF();
    private final RectF mImageBounds = new RectF();
    /**
     * Scale range used by limit and isZoomed. These fields are private and nothing here changes
     * them, so they stay 1 and 3.
     */
    private float mMinScaleFactor = 1f;
    private float mMaxScaleFactor = 3f;
    private View mView;
    private ValueAnimator mAnimator;

    void attach(View view) {
        mView = view;
    }

    /**
     * An empty image rect (nothing loaded yet) stands for the whole view.
     */
    void setBounds(RectF viewBounds, RectF imageBounds) {
        mViewBounds.set(viewBounds);
        mImageBounds.set(imageBounds.isEmpty() ? viewBounds : imageBounds);
    }

    public Matrix getTransform() {
        return mTransform;
    }

    public float getScaleFactor() {
        return scaleOf(mTransform);
    }

    public float getMinScaleFactor() {
        return mMinScaleFactor;
    }

    public float getMaxScaleFactor() {
        return mMaxScaleFactor;
    }

    boolean isZoomed() {
        // A small margin keeps rounding left by an animation from counting as zoomed.
        return getScaleFactor() > mMinScaleFactor + 0.001f;
    }

    public PointF mapViewToImage(PointF viewPoint) {
        float[] point = {viewPoint.x, viewPoint.y};
        Matrix inverse = new Matrix();
        mTransform.invert(inverse);
        inverse.mapPoints(point);
        // The screen point is mapped back through the inverse into view space, then made relative
        // to the image rect, so the image's centre gives (0.5, 0.5).
        return new PointF((point[0] - mImageBounds.left) / mImageBounds.width(),
                (point[1] - mImageBounds.top) / mImageBounds.height());
    }

    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint) {
        zoomToPoint(scale, imagePoint, viewPoint, LIMIT_ALL, 0, null);
    }

    /**
     * Zooms to scale so that imagePoint ends up at viewPoint, within limitFlags; with durationMs
     * above 0 the change is animated and onAnimationComplete runs at its end.
     */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs,
                            final Runnable onAnimationComplete) {
        // The relative point is turned into view coordinates. The matrix then scales about the
        // origin and shifts so that this point lands on viewPoint. E.g. scale 2, x 100,
        // viewPoint.x 150: translate by 150 - 200 = -50.
        float x = mImageBounds.left + imagePoint.x * mImageBounds.width();
        float y = mImageBounds.top + imagePoint.y * mImageBounds.height();
        Matrix target = new Matrix();
        target.setScale(scale, scale);
        target.postTranslate(viewPoint.x - scale * x, viewPoint.y - scale * y);
        // Limits can pull the point off viewPoint, for example near an edge.
        limit(target, limitFlags);
        if (mAnimator != null) {
            // A running animation is cancelled first so two never write the transform. Cancelling
            // still fires its end listener, so its own callback runs.
            mAnimator.cancel();
        }
        if (durationMs <= 0) {
            setTransform(target);
            if (onAnimationComplete != null) {
                onAnimationComplete.run();
            }
            return;
        }
        // The matrix is tweened value by value, translation included, in a straight line from the
        // current matrix to the target.
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] now = new float[9];
        mTransform.getValues(from);
        target.getValues(to);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMs);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    // Linear blend: with f at 0.5, a scale going from 1 to 3 reads 2.
                    now[i] = from[i] + (to[i] - from[i]) * f;
                }
                Matrix m = new Matrix();
                m.setValues(now);
                setTransform(m);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationComplete != null) {
                    onAnimationComplete.run();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Pinch zoom by factor around the focus point.
     */
    void scaleBy(float factor, float focusX, float focusY) {
        Matrix m = new Matrix(mTransform);
        // Scales about the pinch focus, so the point under the fingers stays put, then clamps.
        m.postScale(factor, factor, focusX, focusY);
        limit(m, LIMIT_ALL);
        setTransform(m);
    }

    void translateBy(float dx, float dy) {
        Matrix m = new Matrix(mTransform);
        m.postTranslate(dx, dy);
        limit(m, LIMIT_ALL);
        setTransform(m);
    }

    private void limit(Matrix m, int flags) {
        if ((flags & LIMIT_SCALE) != 0) {
            float scale = scaleOf(m);
            // Clamps to the scale range and, if clamped, rescales about the view centre. E.g.
            // scale 4 with max 3 is multiplied by 0.75.
            float limited = Math.max(mMinScaleFactor, Math.min(mMaxScaleFactor, scale));
            if (limited != scale) {
                m.postScale(limited / scale, limited / scale, mViewBounds.centerX(), mViewBounds.centerY());
            }
        }
        // Image rect as it appears under the matrix, checked edge by edge against the view.
        RectF b = new RectF(mImageBounds);
        m.mapRect(b);
        float dx = 0;
        float dy = 0;
        if ((flags & LIMIT_TRANSLATION_X) != 0) {
            dx = offset(b.left, b.right, mViewBounds.left, mViewBounds.right);
        }
        if ((flags & LIMIT_TRANSLATION_Y) != 0) {
            dy = offset(b.top, b.bottom, mViewBounds.top, mViewBounds.bottom);
        }
        m.postTranslate(dx, dy);
    }

    /**
     * An image narrower than the view is centred; a wider one may not leave a gap at either edge.
     */
    private static float offset(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        if (imageEnd - imageStart <= viewEnd - viewStart) {
            // E.g. view 0 to 1000 and image 100 to 500: shift by 500 - 300 = 200 to centre it.
            return (viewStart + viewEnd) / 2 - (imageStart + imageEnd) / 2;
        } else if (imageStart > viewStart) {
            // A gap at the start edge is closed: image start 50 with view start 0 shifts by -50.
            return viewStart - imageStart;
        } else if (imageEnd < viewEnd) {
            return viewEnd - imageEnd;
        }
        return 0;
    }

    private static float scaleOf(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        // Only the x scale is read. Every matrix here scales x and y equally and never rotates.
        return values[Matrix.MSCALE_X];
    }

    private void setTransform(Matrix m) {
        mTransform.set(m);
        if (mView != null) {
            mView.invalidate();
        }
    }
}
