/*
 * Connects ImageBrowserActivity's view fields to the views with ids jvp_images and tv_save, and
 * clears them again. findRequiredViewAsType fails if either view is missing or has the wrong type.
 * The one-argument constructor searches the window's decor view.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.dratato.stampbusiness.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.jvp_images, "field 'mViewPager'", BGAViewPager.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageBrowserActivity target = this.target;
    // After the first unbind, target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSave = null;
  }
}
