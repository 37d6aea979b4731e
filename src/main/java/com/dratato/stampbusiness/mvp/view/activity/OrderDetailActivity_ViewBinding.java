/*
 * Binds OrderDetailActivity's order views to its fields, including the ensure, tail, coupon and
 * integral price rows, the remark, the completion status and two status layouts. Clicks on
 * btn_Button and the back icon both go to the activity's onViewClicked. The binding needs the
 * content view already set, because every lookup is required. unbind() may run once and clears
 * every field and both listeners.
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

/**
 * Wires the views and click handlers of OrderDetailActivity. unbind() undoes all of it.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept so unbind() can clear their listeners directly.
   */
  private View view_back_inco;
  private View view_btn_Button;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type raises IllegalStateException with this field named.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mStatusDesc = Utils.findRequiredViewAsType(source, R.id.mStatusDesc, "field 'mStatusDesc'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    // Field names such as mNum follow the activity's fields exactly; this binding only assigns
    // them.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.mContact, "field 'mContact'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mPriceEnsure = Utils.findRequiredViewAsType(source, R.id.mPrice_Ensure, "field 'mPriceEnsure'", TextView.class);
    target.mTailPrice = Utils.findRequiredViewAsType(source, R.id.mTailPrice, "field 'mTailPrice'", TextView.class);
    target.mPriceCoupon = Utils.findRequiredViewAsType(source, R.id.mPrice_Coupon, "field 'mPriceCoupon'", TextView.class);
    target.mPriceIntegral = Utils.findRequiredViewAsType(source, R.id.mPrice_Integral, "field 'mPriceIntegral'", TextView.class);
    target.mPriceLogistics = Utils.findRequiredViewAsType(source, R.id.mPrice_Logistics, "field 'mPriceLogistics'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
    target.mCompleteStatus = Utils.findRequiredViewAsType(source, R.id.mCompleteStatus, "field 'mCompleteStatus'", TextView.class);
    // btn_Button is both a stored field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_Button, "field 'btn_Button' and method 'onViewClicked'");
    target.btn_Button = Utils.castView(view, R.id.btn_Button, "field 'btn_Button'", TextView.class);
    view_btn_Button = view;
    // Clicks go to onViewClicked, which tells the two bound views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBackground = Utils.findRequiredViewAsType(source, R.id.mLayout_Background, "field 'mLayoutBackground'", FrameLayout.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.mLayout_Image, "field 'mLayoutImage'", LinearLayout.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.mPayMoney, "field 'mPayMoney'", TextView.class);
    target.mLayoutStatus1 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status1, "field 'mLayoutStatus1'", LinearLayout.class);
    target.mLayoutStatus2 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status2, "field 'mLayoutStatus2'", LinearLayout.class);
    // back_inco is bound for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    view_back_inco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this constructor assigned is nulled here.
    target.mTitle = null;
    target.toolbar = null;
    target.actionbar = null;
    target.mStatus = null;
    target.mStatusDesc = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mImage = null;
    target.mYear = null;
    target.mNum = null;
    target.mPrice = null;
    target.mContact = null;
    target.mPhone = null;
    target.mDetailAddress = null;
    target.mPriceEnsure = null;
    target.mTailPrice = null;
    target.mPriceCoupon = null;
    target.mPriceIntegral = null;
    target.mPriceLogistics = null;
    target.mPayType = null;
    target.mRemark = null;
    target.mCompleteStatus = null;
    target.btn_Button = null;
    target.mLayoutBackground = null;
    target.mLayoutImage = null;
    target.mPayMoney = null;
    target.mLayoutStatus1 = null;
    target.mLayoutStatus2 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view_back_inco.setOnClickListener(null);
    view_back_inco = null;
    view_btn_Button.setOnClickListener(null);
    view_btn_Button = null;
  }
}
