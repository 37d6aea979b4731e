/*
 * Shows one image in a pager page, chosen by the asset string passed through setAsset before the
 * view is built, or restored from saved state. onCreateView routes the asset. Local paths, and
 * remote URLs whose trailing "-WxH" size is taller than 9:16, go to the SubsamplingScaleImageView.
 * Other remote URLs go to the ZoomableDraweeView. Single taps on either view call the pager click
 * listener, so that listener must be set first because it is called without a null check. On the
 * drawee view, a double tap toggles between minimum and maximum zoom, and a double tap followed by
 * a vertical drag zooms continuously, with the start of the gesture kept in the mDoubleTap fields
 * across touch events.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoHelper;
import com.dratato.stampbusiness.listener.OnPagerCLickListener;
import com.dratato.stampbusiness.zoomable.AbstractAnimatedZoomableController;
import com.dratato.stampbusiness.zoomable.ZoomableDraweeView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

/**
 * Item of ViewPager, a Fragment showing one image either in a ZoomableDraweeView
 * or in a SubsamplingScaleImageView.
 */
public class ViewPagerFragment extends Fragment {

  /**
   * View and image coordinates of the double tap's ACTION_DOWN, and the scale at that moment; drag
   * zooming is computed relative to these.
   */
  private final PointF mDoubleTapViewPoint = new PointF();
  private final PointF mDoubleTapImagePoint = new PointF();
  private float mDoubleTapScale = 1f;
  private static final int DURATION_MS = 300;
  private static final int DOUBLE_TAP_SCROLL_THRESHOLD = 20;
  /**
   * Set once a double-tap drag passes the threshold and kept until ACTION_UP, so the gesture does
   * not fall back to a plain double tap when the finger returns near its start.
   */
  private boolean mDoubleTapScroll = false;
  private static final String BUNDLE_ASSET = "asset";
  private String asset;
  private ZoomableDraweeView zoomableDraweeView;
  private SubsamplingScaleImageView imageView;
  private OnPagerCLickListener mOnPagerCLickListener;

  public void setAsset(String asset) {
    this.asset = asset;
  }

  public void setOnPagerCLickListener(OnPagerCLickListener onPagerCLickListener){
    mOnPagerCLickListener=onPagerCLickListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_pager_page, container, false);
    // Saved state restores the asset only when none was set, so a value passed through setAsset
    // takes precedence.
    if (savedInstanceState != null && (asset == null && savedInstanceState.containsKey(BUNDLE_ASSET))) {
      asset = savedInstanceState.getString(BUNDLE_ASSET, asset);
    }
    zoomableDraweeView = (ZoomableDraweeView) rootView.findViewById(R.id.iv_pager);
    imageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.imageView);
    if (asset != null) {
      if (asset.startsWith("http://") || asset.startsWith("https://")) {
        if (asset.contains("-")) {
          // the last "-" part of the url holds the image size as "<width>x<height>"
          String size = asset.split("-")[asset.split("-").length - 1];
          // Capping each side at nine digits keeps Integer.parseInt within int range; for example
          // "photo-1080x2400" gives width 1080 and height 2400.
          if (size != null && size.matches("\\d{1,9}x\\d{1,9}")) {
            String width = size.split("x")[0];
            String height = size.split("x")[1];
            float w = Integer.parseInt(width);
            float h = Integer.parseInt(height);
            // For example, 1080/2400 = 0.45 is below 0.5625 and goes to the subsampling view,
            // while 1080x1920 equals 0.5625 and stays on the drawee view. A zero height makes the
            // float ratio infinite or NaN, so "5x0" picks the drawee view and "0x0" picks the
            // subsampling one.
            if (w / h >= 9f / 16f) {
                showZoomableDraweeView(asset);
            } else {
              imageView.setVisibility(View.VISIBLE);
              zoomableDraweeView.setVisibility(View.GONE);
              imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  mOnPagerCLickListener.onPagerClick();
                }
              });
              FrescoHelper.loadBigImage(getActivity(),imageView,asset, R.mipmap.ic_launcher);
            }

          } else {
          showZoomableDraweeView(asset);
          }
        } else {
          showZoomableDraweeView(asset);
        }
      } else {
        imageView.setVisibility(View.VISIBLE);
        zoomableDraweeView.setVisibility(View.GONE);

        imageView.setImage(ImageSource.uri("file://" + asset));
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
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
    if (getView() != null) {
      outState.putString(BUNDLE_ASSET, asset);
    }
  }

  /**
   * True once the finger is more than 20 px from the ACTION_DOWN point; a move of (12, 16) is
   * exactly 20 and does not count, while (15, 16), at about 21.9, does.
   */
  private boolean shouldStartDoubleTapScroll(PointF currentViewPoint) {
    double dragDiff =
            Math.hypot(currentViewPoint.x - mDoubleTapViewPoint.x,
                    currentViewPoint.y - mDoubleTapViewPoint.y);
    return dragDiff > DOUBLE_TAP_SCROLL_THRESHOLD;
  }

  // Compute the zoom ratio for double tap zoom
  private float calcScale(PointF currentViewPoint) {
    float diffViewY = currentViewPoint.y - mDoubleTapViewPoint.y;

    // map to zoom ratio, based on a linear function of the vertical drag
    float zoom = Math.abs(diffViewY) * 0.001f + 1f;
    // Dragging down multiplies the start scale and dragging up divides it; from scale 2, a 200 px
    // drag gives zoom 1.2, so down yields 2.4 and up about 1.67. The result is not clamped here.
    if (diffViewY < 0) {
      return mDoubleTapScale / zoom;
    }
    return mDoubleTapScale * zoom;
  }

  private void showZoomableDraweeView(String url) {
    imageView.setVisibility(View.GONE);
    zoomableDraweeView.setVisibility(View.VISIBLE);
    zoomableDraweeView.setAllowTouchInterceptionWhileZoomed(true);
    zoomableDraweeView.setIsLongpressEnabled(false);

    zoomableDraweeView.setTapListener(
            new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onSingleTapConfirmed(MotionEvent e) {
                mOnPagerCLickListener.onPagerClick();
                return true;
              }

              @Override
              public boolean onDoubleTapEvent(MotionEvent event) {
                // URLs containing a comma get no double-tap zoom, and the event is reported as
                // consumed.
                if (url.contains(",")) {

                  return true;
                } else {
                  AbstractAnimatedZoomableController zc =
                          zoomableDraweeView.getZoomableController();
                  PointF vp = new PointF(event.getX(), event.getY());
                  PointF ip = zc.mapViewToImage(vp);
                  int action = event.getActionMasked();
                  switch (action) {
                    case MotionEvent.ACTION_DOWN:
                      mDoubleTapViewPoint.set(vp);
                      mDoubleTapImagePoint.set(ip);
                      mDoubleTapScale = zc.getScaleFactor();
                      break;
                    case MotionEvent.ACTION_MOVE:
                      // in double tap move mode, if the finger goes too close to the
                      // starting point, treat it as a zero-move and do not scroll
                      mDoubleTapScroll =
                              mDoubleTapScroll || shouldStartDoubleTapScroll(vp);
                      if (mDoubleTapScroll) {
                        float scale = calcScale(vp);
                        zc.zoomToPoint(scale, mDoubleTapImagePoint, mDoubleTapViewPoint);
                      }
                      break;
                    case MotionEvent.ACTION_UP:
                      if (mDoubleTapScroll) {
                        float scale = calcScale(vp);
                        zc.zoomToPoint(scale, mDoubleTapImagePoint, mDoubleTapViewPoint);
                      } else {
                        // this was a double tap, let's zoom in/out
                        float maxScale = zc.getMaxScaleFactor();
                        float minScale = zc.getMinScaleFactor();
                        // Zooms in when below the midpoint of the allowed range and out otherwise,
                        // animating over DURATION_MS; with min 1 and max 3, scale 1.5 goes to 3
                        // and scale 2.5 goes to 1.
                        if (zc.getScaleFactor() < (maxScale + minScale) / 2) {
                          zc.zoomToPoint(
                                  maxScale,
                                  ip,
                                  vp,
                                  AbstractAnimatedZoomableController.LIMIT_ALL,
                                  DURATION_MS,
                                  null);
                        } else {
                          zc.zoomToPoint(
                                  minScale,
                                  ip,
                                  vp,
                                  AbstractAnimatedZoomableController.LIMIT_ALL,
                                  DURATION_MS,
                                  null);
                        }
                      }
                      // Clears the drag flag so the next double tap starts as a plain tap.
                      mDoubleTapScroll = false;
                      break;
                  }
                }
                return false;
              }
            });



    AbstractDraweeController controller;
    if (url.startsWith("http://") || url.startsWith("https://")) {
      controller = Fresco.newDraweeControllerBuilder()
              .setUri(Uri.parse(url))
              .build();
    } else {
      controller = Fresco.newDraweeControllerBuilder()
              .setUri(Uri.parse("file://" + url))
              .build();
    }
    zoomableDraweeView.setController(controller);


  }
}
