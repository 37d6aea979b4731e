/*
 * Binds MyOrderActivity_Seller's views through ButterKnife: the constructor looks up the tab strip
 * and pager by id and loads the myorderstatus_seller titles into tabTexts, and unbind clears the
 * two view fields. findRequiredViewAsType fails when a view is missing or has the wrong type, so
 * the layout must contain both ids.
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

public class MyOrderActivity_Seller_ViewBinding implements Unbinder {
  private MyOrderActivity_Seller target;

  @UiThread
  public MyOrderActivity_Seller_ViewBinding(MyOrderActivity_Seller target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_Seller_ViewBinding(MyOrderActivity_Seller target, View source) {
    this.target = target;
    target.mPagerTab=Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager=Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

    Context context = source.getContext();
    target.tabTexts=context.getResources().getStringArray(R.array.myorderstatus_seller);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity_Seller target = this.target;
    // A second unbind throws; tabTexts stays set because it holds no views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPagerTab=null;
    target.mViewPager=null;
  }
}
