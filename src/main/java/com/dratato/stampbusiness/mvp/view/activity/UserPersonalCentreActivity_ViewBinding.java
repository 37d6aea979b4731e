/*
 * Connects UserPersonalCentreActivity's annotated fields to views found under a root view, and
 * routes four clickable views to onViewClicked through debouncing listeners. Every lookup is
 * required, so the activity layout must already be set when the binding is built, or the lookup
 * fails. The tab titles are read from the string array resource through the root view's context.
 * unbind clears the fields and the click listeners, and a second call throws.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserPersonalCentreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private UserPersonalCentreActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, including the one for
   * zan_layout, which has no field.
   */
  private View statusFocusView;
  private View followLayoutView;
  private View fansLayoutView;
  private View zanLayoutView;

  public UserPersonalCentreActivity_ViewBinding(UserPersonalCentreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserPersonalCentreActivity_ViewBinding(final UserPersonalCentreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.mStatus_Focus, "field 'mStatusFocus' and method 'onViewClicked'");
    target.mStatusFocus = Utils.castView(view, R.id.mStatus_Focus, "field 'mStatusFocus'", TextView.class);
    statusFocusView = view;
    // The debouncing listener filters clicks that come in quick succession before it forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImageSex = Utils.findRequiredViewAsType(source, R.id.mImage_Sex, "field 'mImageSex'", ImageView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.mIndustry, "field 'mIndustry'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.mIntroduce, "field 'mIntroduce'", TextView.class);
    target.mNumFocus = Utils.findRequiredViewAsType(source, R.id.mNum_Focus, "field 'mNumFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNumFans = Utils.findRequiredViewAsType(source, R.id.mNum_Fans, "field 'mNumFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_layout, "field 'fansLayout' and method 'onViewClicked'");
    target.fansLayout = Utils.castView(view, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNumIntegral = Utils.findRequiredViewAsType(source, R.id.mNum_Integral, "field 'mNumIntegral'", TextView.class);
    // zan_layout has no matching field; it is looked up only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.zan_layout, "method 'onViewClicked'");
    zanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Filled during binding, so tabTexts is already available when init reads its length.
    target.tabTexts = res.getStringArray(R.array.userpersonalcentre);
  }

  @Override
  public void unbind() {
    UserPersonalCentreActivity target = this.target;
    // Guards against clearing twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so code that touches a view after unbind gets a null reference
    // rather than a detached view.
    target.mPagerTab = null;
    target.mViewPager = null;
    target.mImage = null;
    target.mName = null;
    target.mStatusFocus = null;
    target.mImageSex = null;
    target.mYear = null;
    target.mIndustry = null;
    target.mIntroduce = null;
    target.mNumFocus = null;
    target.followLayout = null;
    target.mNumFans = null;
    target.fansLayout = null;
    target.mNumIntegral = null;

    // The anonymous listeners hold the activity through target, so removing them stops the views
    // from keeping it reachable.
    statusFocusView.setOnClickListener(null);
    statusFocusView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    zanLayoutView.setOnClickListener(null);
    zanLayoutView = null;
  }
}
