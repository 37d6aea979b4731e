/*
 * Connects OrderDetailActivity_Seller_Auction to its layout. The constructor finds each bound view
 * in source by id, casts it to the field's type and stores it on target, then attaches debounced
 * listeners to btn_Button and back_inco that both call onViewClicked. The lookups are required, so
 * a missing id or a wrong view type fails at bind time with the quoted field description. unbind
 * reverses everything: it nulls each field, detaches both listeners and clears target, so a second
 * call throws.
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

public class OrderDetailActivity_Seller_Auction_ViewBinding implements Unbinder {
  private OrderDetailActivity_Seller_Auction target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnButtonView;

  /**
   * back_inco has no field on the activity; this reference exists only for unbind.
   */
  private View backIncoView;

  public OrderDetailActivity_Seller_Auction_ViewBinding(
      OrderDetailActivity_Seller_Auction target) {
    // Binds against the activity's whole window decor view, so ids anywhere in the window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_Seller_Auction_ViewBinding(
      final OrderDetailActivity_Seller_Auction target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLayoutBackground = Utils.findRequiredViewAsType(source, R.id.mLayout_Background, "field 'mLayoutBackground'", FrameLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mStatusDesc = Utils.findRequiredViewAsType(source, R.id.mStatusDesc, "field 'mStatusDesc'", TextView.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.mLayout_Image, "field 'mLayoutImage'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.mContact, "field 'mContact'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mPriceLogistics = Utils.findRequiredViewAsType(source, R.id.mPrice_Logistics, "field 'mPriceLogistics'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mTatalPrice = Utils.findRequiredViewAsType(source, R.id.mTatalPrice, "field 'mTatalPrice'", TextView.class);
    // Found once and used both as a field and as a click target; the description names both uses
    // so an error message covers either.
    view = Utils.findRequiredView(source, R.id.btn_Button, "field 'btn_Button' and method 'onViewClicked'");
    target.btn_Button = Utils.castView(view, R.id.btn_Button, "field 'btn_Button'", TextView.class);
    btnButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, which limits repeated taps from sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buttom_left_layout = Utils.findRequiredViewAsType(source, R.id.buttom_left_layout, "field 'buttom_left_layout'", LinearLayout.class);
    target.payment_deadline_text = Utils.findRequiredViewAsType(source, R.id.payment_deadline_text, "field 'payment_deadline_text'", TextView.class);
    target.time_price_txt = Utils.findRequiredViewAsType(source, R.id.time_price_txt, "field 'time_price_txt'", TextView.class);
    // Only the click is bound here, and the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    backIncoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity_Seller_Auction target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind fails
    // immediately instead of nulling fields twice.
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
    target.mYear = null;
    target.mPrice = null;
    target.mContact = null;
    target.mPhone = null;
    target.mDetailAddress = null;
    target.mPriceLogistics = null;
    target.mPayType = null;
    target.actionbar = null;
    target.mTatalPrice = null;
    target.btn_Button = null;
    target.buttom_left_layout = null;
    target.payment_deadline_text = null;
    target.time_price_txt = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    btnButtonView.setOnClickListener(null);
    btnButtonView = null;
    backIncoView.setOnClickListener(null);
    backIncoView = null;
  }
}
