/*
 * Wires MyOrderFragment_Normal to its layout. It finds the tab strip and ViewPager by id and reads
 * the tab titles from the string array myorderstatus. unbind clears only the two view fields;
 * tabTexts keeps its strings, and a second unbind throws.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyOrderFragment_Normal_ViewBinding implements Unbinder {
  private MyOrderFragment_Normal target;

  public MyOrderFragment_Normal_ViewBinding(MyOrderFragment_Normal target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    // The titles come from resources through the view's Context, so they follow the current
    // locale's string array.
    target.tabTexts = context.getResources().getStringArray(R.array.myorderstatus);
  }

  @Override
  public void unbind() {
    MyOrderFragment_Normal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
