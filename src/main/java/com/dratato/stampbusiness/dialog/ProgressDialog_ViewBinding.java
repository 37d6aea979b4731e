/*
 * Binds a ProgressDialog's ring progress bar to its mRingProgressBar field, looked up in the
 * source view or, by default, in the window's decor view. Unbind clears that field once, and a
 * second unbind throws.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RingProgressBar.
    target.mRingProgressBar = Utils.findRequiredViewAsType(source, R.id.mRingProgressBar, "field 'mRingProgressBar'", RingProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRingProgressBar = null;
  }
}
