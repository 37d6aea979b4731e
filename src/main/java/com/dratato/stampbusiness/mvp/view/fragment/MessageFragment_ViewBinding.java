/*
 * Binds MessageFragment to its layout. The constructor stores the avatar image, title text, tab
 * strip and ViewPager in the fragment's fields. It routes clicks on the avatar and on the
 * customer-service button to the fragment's onViewClicked, and it reads the tab titles from the
 * message string array. unbind nulls the view fields and detaches both click listeners, and a
 * second call throws.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Same view as target.userInco. It is kept here because unbind nulls that field before it clears
   * this listener.
   */
  private View userIncoClickView;

  /**
   * The customer-service button has no field on the fragment, so this reference is the only way
   * unbind can reach it.
   */
  private View customerServiceView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_inco, "field 'userInco' and method 'onViewClicked'");
    target.userInco = Utils.castView(view, R.id.user_inco, "field 'userInco'", SimpleDraweeView.class);
    userIncoClickView = view;
    // Both listeners call the same onViewClicked with the clicked view, so that method has to tell
    // the avatar and the button apart by that view. The debouncing base ignores a click that
    // arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_CustomerService, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The tab titles come from this resource array, read once when the binding is made.
    target.tabTexts = res.getStringArray(R.array.message);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInco = null;
    target.titleText = null;
    target.mPagerTab = null;
    target.mViewPager = null;

    userIncoClickView.setOnClickListener(null);
    userIncoClickView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
