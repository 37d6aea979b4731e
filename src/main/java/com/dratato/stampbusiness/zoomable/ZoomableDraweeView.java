/*
 * Each touch event first refreshes the bounds the controller works with. It then passes through a
 * pinch detector that scales the controller and a gesture detector that forwards taps to the tap
 * listener and pans while zoomed. Drawing wraps the image in the controller's matrix, so zooming
 * never changes layout. While zoomed the view asks its parent not to intercept, unless
 * setAllowTouchInterceptionWhileZoomed(true) was called. The default tap listener does nothing, so
 * taps have no effect until one is set.
 */
package com.dratato.stampbusiness.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView that zooms with a pinch and pans with a drag while zoomed. Taps, double taps
 * and long presses go to the listener set with setTapListener; the zoom itself is read and moved
 * through getZoomableController().
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private final AbstractAnimatedZoomableController mZoomableController;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private GestureDetector.SimpleOnGestureListener mTapListener = new GestureDetector.SimpleOnGestureListener();
    private boolean mAllowTouchInterceptionWhileZoomed = false;
    private final RectF mViewBounds = new RectF();
    private final RectF mImageBounds = new RectF();

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER shows the whole image at scale 1, which is the lowest zoom the controller
        // allows.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Called from the constructor, so an override runs before a subclass's own fields are
        // initialised.
        mZoomableController = createZoomableController();
        mZoomableController.attach(this);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mZoomableController.scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // Double tap and drag is left to the tap listener.
        mScaleDetector.setQuickScaleEnabled(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return mTapListener.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return mTapListener.onDoubleTapEvent(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mTapListener.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only while zoomed and not mid-pinch: a drag at scale 1 does nothing, and a
                // pinch does not also pan.
                if (mZoomableController.isZoomed() && !mScaleDetector.isInProgress()) {
                    // GestureDetector distances are the last position minus the new one, so they
                    // are negated to move the image with the finger.
                    mZoomableController.translateBy(-distanceX, -distanceY);
                }
                return true;
            }
        });
    }

    /**
     * The controller this view zooms with; a subclass may hand out its own kind.
     */
    protected AbstractAnimatedZoomableController createZoomableController() {
        // Anonymous subclass with no overrides; the base class holds all the behaviour.
        return new AbstractAnimatedZoomableController() {
        };
    }

    public AbstractAnimatedZoomableController getZoomableController() {
        return mZoomableController;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        mTapListener = tapListener;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        mGestureDetector.setIsLongpressEnabled(enabled);
    }

    /**
     * When false, a zoomed image keeps the parent (a ViewPager) from taking over its drags.
     */
    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        mAllowTouchInterceptionWhileZoomed = allow;
    }

    private void updateBounds() {
        mViewBounds.set(0, 0, getWidth(), getHeight());
        // Before the image loads this rect can be empty, and the controller then uses the whole
        // view instead.
        getHierarchy().getActualImageBounds(mImageBounds);
        mZoomableController.setBounds(mViewBounds, mImageBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateBounds();
        // Both detectors see every event, the scale detector first, so isInProgress is current
        // when onScroll runs.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null && !mAllowTouchInterceptionWhileZoomed && mZoomableController.isZoomed()) {
            // Repeated on every event while zoomed, so a pager parent cannot take over the drag;
            // at scale 1 the parent may still intercept.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event, so the whole gesture stream stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateBounds();
        // Saving and restoring keeps the zoom matrix from affecting anything drawn afterwards.
        int saveCount = canvas.save();
        canvas.concat(mZoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
