/*
 * Connects the activity's annotated fields to the views of its layout and wires the back and
 * action buttons to onViewClicked. The constructor looks up each view by id and stores it in the
 * target's fields. unbind later clears those fields and the two click listeners so that the views
 * no longer reference the activity. unbind may be called only once per instance.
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

public class OrderDetailActivity_Seller_Collection_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value here marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity_Seller_Collection target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnButtonView;

  private View backIncoView;

  public OrderDetailActivity_Seller_Collection_ViewBinding(
      OrderDetailActivity_Seller_Collection target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_Seller_Collection_ViewBinding(
      final OrderDetailActivity_Seller_Collection target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout change therefore fails as soon as the screen binds, not
    // later when a field is used.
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
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mPriceCoupon = Utils.findRequiredViewAsType(source, R.id.mPrice_Coupon, "field 'mPriceCoupon'", TextView.class);
    target.mPriceIntegral = Utils.findRequiredViewAsType(source, R.id.mPrice_Integral, "field 'mPriceIntegral'", TextView.class);
    target.mPriceLogistics = Utils.findRequiredViewAsType(source, R.id.mPrice_Logistics, "field 'mPriceLogistics'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.mPayMoney, "field 'mPayMoney'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mLayoutStatus1 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status1, "field 'mLayoutStatus1'", LinearLayout.class);
    target.mPriceEnsure = Utils.findRequiredViewAsType(source, R.id.mPrice_Ensure, "field 'mPriceEnsure'", TextView.class);
    target.mTailPrice = Utils.findRequiredViewAsType(source, R.id.mTailPrice, "field 'mTailPrice'", TextView.class);
    // btn_Button is needed both as a field and as a click source, so it is found once and then
    // cast. The message names both uses so that a failure points to both.
    view = Utils.findRequiredView(source, R.id.btn_Button, "field 'btn_Button' and method 'onViewClicked'");
    target.btn_Button = Utils.castView(view, R.id.btn_Button, "field 'btn_Button'", TextView.class);
    btnButtonView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked. This
    // keeps one tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutStatus2 = Utils.findRequiredViewAsType(source, R.id.mLayout_Status2, "field 'mLayoutStatus2'", LinearLayout.class);
    target.mCompleteStatus = Utils.findRequiredViewAsType(source, R.id.mCompleteStatus, "field 'mCompleteStatus'", TextView.class);
    // back_inco has no field in the activity and is looked up only so that it can receive the
    // click handler.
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
    OrderDetailActivity_Seller_Collection target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer holds any of the
    // layout's views.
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
    target.mDetailAddress = null;
    target.mPriceCoupon = null;
    target.mPriceIntegral = null;
    target.mPriceLogistics = null;
    target.mPayType = null;
    target.mRemark = null;
    target.mPayMoney = null;
    target.actionbar = null;
    target.mLayoutStatus1 = null;
    target.mPriceEnsure = null;
    target.mTailPrice = null;
    target.btn_Button = null;
    target.mLayoutStatus2 = null;
    target.mCompleteStatus = null;

    // Removing the listeners drops the anonymous classes, and with them their reference to the
    // target activity.
    btnButtonView.setOnClickListener(null);
    btnButtonView = null;
    backIncoView.setOnClickListener(null);
    backIncoView = null;
  }
}
