/*
 * Binds MyBargainActivity's tab strip, pager and tab title array, taking views from the window's
 * decor view unless a source view is given.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyBargainActivity_ViewBinding implements Unbinder {
  private MyBargainActivity target;

  @UiThread
  public MyBargainActivity_ViewBinding(MyBargainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBargainActivity_ViewBinding(MyBargainActivity target, View source) {
    this.target = target;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    // Tab titles are read straight from resources, not from a view, and unbind does not clear
    // them.
    target.tabTexts = context.getResources().getStringArray(R.array.mybargain);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargainActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
