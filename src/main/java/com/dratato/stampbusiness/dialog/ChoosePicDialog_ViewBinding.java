/*
 * Wires ChoosePicDialog to its views. It finds the camera and album TextViews in the given root or
 * in the decor view, fills the dialog's fields, and attaches a debounced click listener to each
 * that calls onViewClicked. References to the two views are kept only so unbind can remove their
 * listeners.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ChoosePicDialog_ViewBinding implements Unbinder {
  private ChoosePicDialog target;

  private View cameraViewRef;
  private View albumViewRef;

  @UiThread
  public ChoosePicDialog_ViewBinding(ChoosePicDialog target) {
    // This uses the window's decor view as root, so the dialog's content must be set before it
    // runs, as init does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePicDialog_ViewBinding(final ChoosePicDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCamera, "field 'mCamera' and method 'onViewClicked'");
    target.mCamera = Utils.castView(view, R.id.mCamera, "field 'mCamera'", TextView.class);
    cameraViewRef = view;
    // Both rows share one handler, and onViewClicked decides by view id which tag to report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAlbum, "field 'mAlbum' and method 'onViewClicked'");
    target.mAlbum = Utils.castView(view, R.id.mAlbum, "field 'mAlbum'", TextView.class);
    albumViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePicDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCamera = null;
    target.mAlbum = null;

    cameraViewRef.setOnClickListener(null);
    cameraViewRef = null;
    albumViewRef.setOnClickListener(null);
    albumViewRef = null;
  }
}
