/*
 * Connects an AuctionCollectionActivity to its views: it looks up the tab strip and the pager by
 * id in a view tree and loads the tab labels from string resources. It then clears the two view
 * fields on unbind.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class AuctionCollectionActivity_ViewBinding implements Unbinder {
  private AuctionCollectionActivity target;

  @UiThread
  public AuctionCollectionActivity_ViewBinding(AuctionCollectionActivity target) {
    // With no view given, the activity's whole window decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionCollectionActivity_ViewBinding(AuctionCollectionActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view has another class, so the
    // layout and the field types must agree.
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tabTexts = res.getStringArray(R.array.auctioncollection);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionCollectionActivity target = this.target;
    // Unbinding a second time is an error, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tabTexts is left as is; only the view references are dropped.
    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
