/*
 * Binds OrderDetailActivity_Auction's status, product, address, price and bottom-bar views to its
 * fields. Clicks on btn_Button and the back icon are routed to its single onViewClicked. The
 * binding must be created after the content view exists, since each lookup is required. unbind()
 * may run once and nulls every field and both listeners.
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
 * Wires the views and click handlers of OrderDetailActivity_Auction. unbind() undoes all of it.
 */
public class OrderDetailActivity_Auction_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null then marks the binding as spent.
   */
  private OrderDetailActivity_Auction target;

  /**
   * The two clickable views are kept so their listeners can be removed without going through the
   * activity.
   */
  private View view_back_inco;
  private View view_btn_Button;

  public OrderDetailActivity_Auction_ViewBinding(OrderDetailActivity_Auction target) {
    // Uses the decor view as root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_Auction_ViewBinding(final OrderDetailActivity_Auction target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view type differs.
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
    // btn_Button is both stored in a field and given a click listener; the description string
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_Button, "field 'btn_Button' and method 'onViewClicked'");
    target.btn_Button = Utils.castView(view, R.id.btn_Button, "field 'btn_Button'", TextView.class);
    view_btn_Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttom_left_layout = Utils.findRequiredViewAsType(source, R.id.buttom_left_layout, "field 'buttom_left_layout'", LinearLayout.class);
    target.payment_deadline_text = Utils.findRequiredViewAsType(source, R.id.payment_deadline_text, "field 'payment_deadline_text'", TextView.class);
    target.time_price_txt = Utils.findRequiredViewAsType(source, R.id.time_price_txt, "field 'time_price_txt'", TextView.class);
    // back_inco has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    view_back_inco = view;
    // Shares onViewClicked with btn_Button, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity_Auction target = this.target;
    // Calling unbind() a second time throws here.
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

    // Detaching the listeners drops the references the anonymous classes hold to the activity.
    view_back_inco.setOnClickListener(null);
    view_back_inco = null;
    view_btn_Button.setOnClickListener(null);
    view_btn_Button = null;
  }
}
