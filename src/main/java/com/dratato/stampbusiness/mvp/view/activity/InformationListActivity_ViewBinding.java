/*
 * Binds InformationListActivity's tab strip and view pager from a root view and nulls them in
 * unbind. Both lookups are required, so a layout missing either id makes construction throw. No
 * listeners are attached here.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

/**
 * Wires the views and click handlers of InformationListActivity. unbind() undoes all of it.
 */
public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Uses the decor view as the root, so the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
