/*
 * Connects PaymentActivity's view fields and click handlers to the inflated layout and undoes that
 * in unbind. The constructor looks up each required view by id, casts it to the field's type and
 * stores the three payment layouts, giving each one a listener that forwards to onViewClicked.
 * unbind nulls the fields, removes the three listeners and drops the target. A second unbind call
 * throws because target is already null.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dratato.stampbusiness.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private PaymentActivity target;

  /**
   * The three view fields keep the clickable layouts so unbind can remove their listeners.
   */
  private View view2131297750;

  private View view2131296340;

  private View view2131297723;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_payment_layout, "field 'wechatPaymentLayout' and method 'onViewClicked'");
    target.wechatPaymentLayout = Utils.castView(view, R.id.wechat_payment_layout, "field 'wechatPaymentLayout'", RelativeLayout.class);
    view2131297750 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_payment_layout, "field 'alipayPaymentLayout' and method 'onViewClicked'");
    target.alipayPaymentLayout = Utils.castView(view, R.id.alipay_payment_layout, "field 'alipayPaymentLayout'", RelativeLayout.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_payment_layout, "field 'unionpayPaymentLayout' and method 'onViewClicked'");
    target.unionpayPaymentLayout = Utils.castView(view, R.id.unionpay_payment_layout, "field 'unionpayPaymentLayout'", RelativeLayout.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMoneyType = Utils.findRequiredViewAsType(source, R.id.mMoneyType, "field 'mMoneyType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
    target.mLayout_Time = Utils.findRequiredViewAsType(source, R.id.mLayout_Time, "field 'mLayout_Time'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Throws if bindings were already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentPrice = null;
    target.wechatPaymentLayout = null;
    target.alipayPaymentLayout = null;
    target.unionpayPaymentLayout = null;
    target.mMoneyType = null;
    target.mTime = null;
    target.mLayout_Time = null;

    // Clearing the listeners stops the views from keeping references to the activity after unbind.
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
  }
}
