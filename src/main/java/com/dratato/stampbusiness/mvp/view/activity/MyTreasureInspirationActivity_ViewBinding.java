/*
 * Connects the tab strip and the pager from the activity's view tree, loads its tab titles from
 * resources, and clears the view references again on unbind.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyTreasureInspirationActivity_ViewBinding implements Unbinder {
  private MyTreasureInspirationActivity target;

  public MyTreasureInspirationActivity_ViewBinding(MyTreasureInspirationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTreasureInspirationActivity_ViewBinding(MyTreasureInspirationActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tabTexts = source.getContext().getResources().getStringArray(R.array.mytreasureinspiration);
  }

  @Override
  public void unbind() {
    MyTreasureInspirationActivity target = this.target;
    // A second unbind finds the target already null and throws. tabTexts is left set because it
    // holds strings, not views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
