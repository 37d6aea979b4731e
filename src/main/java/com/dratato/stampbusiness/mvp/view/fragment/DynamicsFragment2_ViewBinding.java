/*
 * Connects DynamicsFragment2 to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to target; for five of the views it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes both halves
 * by nulling the fields and removing the listeners, and it may be called only once per binder.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicsFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second call to unbind is detected.
   */
  private DynamicsFragment2 target;

  /**
   * The five views that get click listeners are kept in their own fields so unbind can still
   * remove the listeners after target's fields have been cleared.
   */
  private View mImageClickView;

  private View commerceShareClickView;

  private View customerServiceClickView;

  private View commerceTextLayoutClickView;

  private View commerceLiveTextLayoutClickView;

  public DynamicsFragment2_ViewBinding(final DynamicsFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout that drops a view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    mImageClickView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid repeated
    // taps do not run onViewClicked several times; the clicked view is passed on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commerce_share_inco, "field 'commerceShareInco' and method 'onViewClicked'");
    target.commerceShareInco = Utils.castView(view, R.id.commerce_share_inco, "field 'commerceShareInco'", ImageView.class);
    commerceShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_inco, "field 'customerServiceInco' and method 'onViewClicked'");
    target.customerServiceInco = Utils.castView(view, R.id.customer_service_inco, "field 'customerServiceInco'", ImageView.class);
    customerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need field binding, so findRequiredViewAsType finds and casts them in one
    // call and no view reference is kept.
    target.mImageviewCommerce = Utils.findRequiredViewAsType(source, R.id.mImageview_Commerce, "field 'mImageviewCommerce'", ImageView.class);
    target.commerceText = Utils.findRequiredViewAsType(source, R.id.commerce_text, "field 'commerceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commerce_text_layout, "field 'commerceTextLayout' and method 'onViewClicked'");
    target.commerceTextLayout = Utils.castView(view, R.id.commerce_text_layout, "field 'commerceTextLayout'", RelativeLayout.class);
    commerceTextLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageviewLive = Utils.findRequiredViewAsType(source, R.id.mImageview_Live, "field 'mImageviewLive'", ImageView.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commerce_live_text_layout, "field 'commerceLiveTextLayout' and method 'onViewClicked'");
    target.commerceLiveTextLayout = Utils.castView(view, R.id.commerce_live_text_layout, "field 'commerceLiveTextLayout'", RelativeLayout.class);
    commerceLiveTextLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.maincontent = Utils.findRequiredViewAsType(source, R.id.maincontent, "field 'maincontent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else is cleared, so
    // a repeated unbind throws instead of clearing the fields twice.
    DynamicsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.commerceShareInco = null;
    target.customerServiceInco = null;
    target.mImageviewCommerce = null;
    target.commerceText = null;
    target.commerceTextLayout = null;
    target.mImageviewLive = null;
    target.liveText = null;
    target.commerceLiveTextLayout = null;
    target.actionbar = null;
    target.maincontent = null;

    // Listeners are removed through the kept views rather than through target's fields, which were
    // nulled just above.
    mImageClickView.setOnClickListener(null);
    mImageClickView = null;
    commerceShareClickView.setOnClickListener(null);
    commerceShareClickView = null;
    customerServiceClickView.setOnClickListener(null);
    customerServiceClickView = null;
    commerceTextLayoutClickView.setOnClickListener(null);
    commerceTextLayoutClickView = null;
    commerceLiveTextLayoutClickView.setOnClickListener(null);
    commerceLiveTextLayoutClickView = null;
  }
}
