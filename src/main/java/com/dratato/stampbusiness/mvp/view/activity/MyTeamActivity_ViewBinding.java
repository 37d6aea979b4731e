/*
 * Binds MyTeamActivity's views through ButterKnife: it finds the labels, layouts, tab strip and
 * pager, loads the myteam titles into tabTexts, and wires the two layouts and the withdraw button
 * to onViewClicked. The three clickable views are kept in fields of their own so unbind can detach
 * their listeners after it clears the activity's fields. A second unbind throws.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View layoutMyTeamClickView;
  private View layoutMyCoinClickView;
  private View btnWithDrawClickView;
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;
    target.mIntegralNum=Utils.findRequiredViewAsType(source, R.id.mIntegralNum, "field 'mIntegralNum'", TextView.class);
    target.mNumMyTeam=Utils.findRequiredViewAsType(source, R.id.mNum_MyTeam, "field 'mNumMyTeam'", TextView.class);
  // findRequiredView and castView are separate calls so one lookup feeds both the field and the
  // click listener; the description names both, so an error for a missing view reports each use.
  View   view2=Utils.findRequiredView(source, R.id.mLayout_MyTeam, "field 'mLayoutMyTeam' and method 'onViewClicked'");
    target.mLayoutMyTeam=Utils.castView(view2, R.id.mLayout_MyTeam, "field 'mLayoutMyTeam'", LinearLayout.class);
    layoutMyTeamClickView = view2;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap normally calls
    // onViewClicked only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, so clicks still reach
        // the activity after this.target is cleared, unless the listener is removed.
        target.onViewClicked(p0);
      }
    });
    target.mNumMyCoin=Utils.findRequiredViewAsType(source, R.id.mNum_MyCoin, "field 'mNumMyCoin'", TextView.class);
    View view3=Utils.findRequiredView(source, R.id.mLayout_MyCoin, "field 'mLayoutMyCoin' and method 'onViewClicked'");
    target.mLayoutMyCoin=Utils.castView(view3, R.id.mLayout_MyCoin, "field 'mLayoutMyCoin'", LinearLayout.class);
    layoutMyCoinClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumWithDraw=Utils.findRequiredViewAsType(source, R.id.mNum_WithDraw, "field 'mNumWithDraw'", TextView.class);
    View  view4=Utils.findRequiredView(source, R.id.btn_WithDraw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw=Utils.castView(view4, R.id.btn_WithDraw, "field 'btnWithDraw'", TextView.class);
    btnWithDrawClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPagerTab=Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager=Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

    // String arrays are read through the source view's context; unbind does not clear tabTexts.
    Context context = source.getContext();
    target.tabTexts=context.getResources().getStringArray(R.array.myteam);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIntegralNum=null;
    target.mNumMyTeam=null;
    target.mLayoutMyTeam=null;
    target.mNumMyCoin=null;
    target.mLayoutMyCoin=null;
    target.mNumWithDraw=null;
    target.btnWithDraw=null;
    target.mPagerTab=null;
    target.mViewPager=null;
    // Removing the listeners drops the views' references to the captured activity; all three
    // fields are set in the constructor, so these calls need no null checks.
    layoutMyTeamClickView.setOnClickListener(null);
    layoutMyTeamClickView = null;
    layoutMyCoinClickView.setOnClickListener(null);
    layoutMyCoinClickView = null;
    btnWithDrawClickView.setOnClickListener(null);
    btnWithDrawClickView = null;
  }
}
