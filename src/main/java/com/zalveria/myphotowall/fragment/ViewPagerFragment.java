/*
 * Shows one local image file as a page using one of two viewers. Wide enough images go to a
 * ZoomableDraweeView loaded through Fresco, with single-tap and double-tap zoom gestures; taller
 * ones go to a SubsamplingScaleImageView. The image path is given through setAsset before the view
 * is created, and onSaveInstanceState with onCreateView carries it across re-creation. A confirmed
 * single tap on the drawee view, or a click on the subsampling view, goes to the
 * OnPagerCLickListener. The double-tap handler keeps its state in the mDoubleTap fields between
 * the down, move and up events of one gesture, while shouldStartDoubleTapScroll and calcScale turn
 * finger movement into a zoom level.
 */
package com.zalveria.myphotowall.fragment;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.listener.OnPagerCLickListener;
import com.zalveria.myphotowall.util.Common;
import com.zalveria.myphotowall.zoomable.AbstractAnimatedZoomableController;
import com.zalveria.myphotowall.zoomable.ZoomableDraweeView;

public class ViewPagerFragment extends Fragment {
    private static final int DURATION_MS = 300;
    /**
     * Distance, in pixels, that the second tap must travel before it becomes a drag-to-zoom.
     */
    private static final int DOUBLE_TAP_SCROLL_THRESHOLD = 20;
    private static final String BUNDLE_ASSET = "asset";
    private String asset;
    private OnPagerCLickListener mOnPagerCLickListener;
    private ZoomableDraweeView zoomableDraweeView;
    private SubsamplingScaleImageView imageView;

    /**
     * Screen point, image point and scale captured at the down event of a double tap; every later
     * move and the final up measure from these values.
     */
    private final PointF mDoubleTapViewPoint = new PointF();
    private final PointF mDoubleTapImagePoint = new PointF();
    private float mDoubleTapScale = 1f;
    /**
     * Set once the second tap has moved past the threshold, and cleared on up.
     */
    private boolean mDoubleTapScroll = false;


    public ViewPagerFragment() {
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setOnPagerCLickListener(OnPagerCLickListener onPagerCLickListener) {
        this.mOnPagerCLickListener = onPagerCLickListener;
    }

    /**
     * Inflates view and control widgets.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager_page_myphoto, container, false);

        // retrieve asset
        if (savedInstanceState != null && asset == null) {
            // The saved value is used only when setAsset was not called, so a newly set path wins
            // over restored state.
            if (savedInstanceState.containsKey(BUNDLE_ASSET)) {
                asset = savedInstanceState.getString(BUNDLE_ASSET);
            }
        }

        // image id ref
        zoomableDraweeView = (ZoomableDraweeView) rootView.findViewById(R.id.iv_pager);
        imageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.imageView);
        // Images with a width/height ratio of at least 9:16 use the zoomable drawee view,
        // taller ones use the subsampling view
        if (asset != null) {
            // A 1080x1920 image gives 0.5625, exactly 9/16, and uses the zoomable view; a
            // 1080x2400 image gives 0.45 and uses the subsampling view.
            float dp = (float) Common.getImageWidthHeight(asset)[0] / Common.getImageWidthHeight(asset)[1];
            if (dp >= 9f / 16f) {

                imageView.setVisibility(View.GONE);
                zoomableDraweeView.setVisibility(View.VISIBLE);

                zoomableDraweeView.setAllowTouchInterceptionWhileZoomed(true);
                zoomableDraweeView.setIsLongpressEnabled(false);
                zoomableDraweeView.setTapListener(new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        mOnPagerCLickListener.onPagerClick();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent event) {
                        // The cast relies on the view's controller being an
                        // AbstractAnimatedZoomableController.
                        AbstractAnimatedZoomableController zc =
                                (AbstractAnimatedZoomableController) zoomableDraweeView.getZoomableController();
                        PointF vp = new PointF(event.getX(), event.getY());
                        PointF ip = zc.mapViewToImage(vp);

                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                // The second tap's down event fixes the anchor: the image point
                                // under the finger is later held at this screen point while
                                // zooming.
                                mDoubleTapViewPoint.set(vp);
                                mDoubleTapImagePoint.set(ip);
                                mDoubleTapScale = zc.getScaleFactor();
                                break;
                            case MotionEvent.ACTION_UP:
                                if (mDoubleTapScroll) {
                                    // The drag has ended, so the scale reached by the drag is
                                    // applied around the anchor.
                                    zc.zoomToPoint(calcScale(vp), mDoubleTapImagePoint, mDoubleTapViewPoint);
                                } else {
                                    float minScale = zc.getMinScaleFactor();
                                    float maxScale = zc.getMaxScaleFactor();
                                    // A plain double tap toggles the zoom. Below the midpoint of
                                    // min and max it zooms in to max, otherwise out to min,
                                    // animated over DURATION_MS. With min 1 and max 3, a scale of
                                    // 1.5 goes to 3 and a scale of 2.5 goes to 1.
                                    if (zc.getScaleFactor() < (minScale + maxScale) / 2) {
                                        zc.zoomToPoint(maxScale, ip, vp,
                                                AbstractAnimatedZoomableController.LIMIT_ALL,
                                                DURATION_MS, null);
                                    } else {
                                        zc.zoomToPoint(minScale, ip, vp,
                                                AbstractAnimatedZoomableController.LIMIT_ALL,
                                                DURATION_MS, null);
                                    }
                                }
                                mDoubleTapScroll = false;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Once started, drag mode stays on for the rest of the gesture,
                                // even if the finger returns near the start point.
                                if (mDoubleTapScroll || shouldStartDoubleTapScroll(vp)) {
                                    mDoubleTapScroll = true;
                                    zc.zoomToPoint(calcScale(vp), mDoubleTapImagePoint, mDoubleTapViewPoint);
                                }
                                break;
                        }

                        // Returning false leaves the event unconsumed.
                        return false;
                    }
                });

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse("file://" + asset))
                        .build();
                zoomableDraweeView.setController(controller);

            } else {
                imageView.setVisibility(View.VISIBLE);
                zoomableDraweeView.setVisibility(View.GONE);
                imageView.setImage(ImageSource.uri("file://" + asset));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnPagerCLickListener.onPagerClick();
                    }
                });
            }


        }


        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only while a view exists.
        if (getView() != null) {
            outState.putString(BUNDLE_ASSET, asset);
        }
    }

    /**
     * A move of (12, 16) pixels is exactly 20 and does not start dragging; a move of (15, 16) is
     * about 21.9 and does.
     */
    private boolean shouldStartDoubleTapScroll(PointF vp) {
        double dist = Math.hypot(
                vp.x - mDoubleTapViewPoint.x,
                vp.y - mDoubleTapViewPoint.y);
        return dist > DOUBLE_TAP_SCROLL_THRESHOLD;
    }

    private float calcScale(PointF vp) {
        float dy = (vp.y - mDoubleTapViewPoint.y);
        // Dragging down by 200 px gives 1.2, and dragging up by 200 px gives 1/1.2 ≈ 0.833. Equal
        // moves up and down therefore give reciprocal factors, and the factor stays positive. The
        // result is relative to the scale recorded at the down event.
        float scaleFactor = (dy < 0 ? 1 / (1 - dy * 0.001f) : (1 + dy * 0.001f));
        return mDoubleTapScale * scaleFactor;
    }
}
