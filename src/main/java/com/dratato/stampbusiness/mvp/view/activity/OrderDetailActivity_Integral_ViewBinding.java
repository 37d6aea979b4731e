/*
 * Connects OrderDetailActivity_Integral to its layout. It looks up each view by id under a root
 * view and stores it in the matching activity field. The button and back icon get click listeners
 * that forward to onViewClicked. The constructor must run before the activity touches its view
 * fields. unbind reverses the work and may be called only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity_Integral_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity_Integral target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View btnButtonView;
  private View backIncoView;

  public OrderDetailActivity_Integral_ViewBinding(OrderDetailActivity_Integral target) {
    // With no root given, lookups start from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_Integral_ViewBinding(final OrderDetailActivity_Integral target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLayoutBackground = Utils.findRequiredViewAsType(source, R.id.mLayout_Background, "field 'mLayoutBackground'", FrameLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mStatusDesc = Utils.findRequiredViewAsType(source, R.id.mStatusDesc, "field 'mStatusDesc'", TextView.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.mLayout_Image, "field 'mLayoutImage'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.mContact, "field 'mContact'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mPrice_Integral = Utils.findRequiredViewAsType(source, R.id.mPrice_Integral, "field 'mPrice_Integral'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mPriceLogistics = Utils.findRequiredViewAsType(source, R.id.mPrice_Logistics, "field 'mPriceLogistics'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.mPayMoney, "field 'mPayMoney'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mLayoutStatus1 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status1, "field 'mLayoutStatus1'", LinearLayout.class);
    target.mPriceEnsure = Utils.findRequiredViewAsType(source, R.id.mPrice_Ensure, "field 'mPriceEnsure'", TextView.class);
    // btn_Button is both a field and a click target, so its view is found once, cast for the field
    // and given a listener.
    View view = Utils.findRequiredView(source, R.id.btn_Button, "field 'btn_Button' and method 'onViewClicked'");
    target.btn_Button = Utils.castView(view, R.id.btn_Button, "field 'btn_Button'", TextView.class);
    btnButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not send the
    // same order request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutStatus2 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status2, "field 'mLayoutStatus2'", LinearLayout.class);
    target.mCompleteStatus = Utils.findRequiredViewAsType(source, R.id.mCompleteStatus, "field 'mCompleteStatus'", TextView.class);
    // back_inco is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    backIncoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind hits the null check and
    // throws IllegalStateException.
    OrderDetailActivity_Integral target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLayoutBackground = null;
    target.mStatus = null;
    target.mStatusDesc = null;
    target.mLayoutImage = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mImage = null;
    target.mTitle = null;
    target.mNum = null;
    target.mYear = null;
    target.mPrice = null;
    target.mContact = null;
    target.mPhone = null;
    target.mPrice_Integral = null;
    target.mDetailAddress = null;
    target.mPriceLogistics = null;
    target.mPayType = null;
    target.mRemark = null;
    target.mPayMoney = null;
    target.actionbar = null;
    target.mLayoutStatus1 = null;
    target.mPriceEnsure = null;
    target.btn_Button = null;
    target.mLayoutStatus2 = null;
    target.mCompleteStatus = null;

    // Detaching the listeners stops the views from holding listeners that reference the activity
    // after unbinding.
    btnButtonView.setOnClickListener(null);
    btnButtonView = null;
    backIncoView.setOnClickListener(null);
    backIncoView = null;
  }
}
