/*
 * Fills MyAssembleOrderActivity's tab strip and view pager from the view tree, and loads its
 * tabTexts from the myassembleorderstatus string array. No click handlers are wired here. unbind
 * clears the two view fields once and leaves tabTexts in place.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyAssembleOrderActivity_ViewBinding implements Unbinder {
  private MyAssembleOrderActivity target;

  public MyAssembleOrderActivity_ViewBinding(MyAssembleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAssembleOrderActivity_ViewBinding(MyAssembleOrderActivity target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // Resources are read through the source view's context; with the one-argument constructor that
    // view is the window's decor view.
    Context context = source.getContext();
    target.tabTexts = context.getResources().getStringArray(R.array.myassembleorderstatus);
  }

  @Override
  public void unbind() {
    MyAssembleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
