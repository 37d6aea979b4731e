/*
 * Binds BigProductOrderActivity's tab strip, pager and status string array from a root view, and
 * clears the two view fields again in unbind.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class BigProductOrderActivity_ViewBinding implements Unbinder {
  private BigProductOrderActivity target;

  public BigProductOrderActivity_ViewBinding(BigProductOrderActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BigProductOrderActivity_ViewBinding(BigProductOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string array comes from the resources, not from a view, so unbind leaves it set.
    target.tabTexts = res.getStringArray(R.array.myorderstatus);
  }

  @Override
  public void unbind() {
    BigProductOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
