/*
 * Connects a RuleDialog to its inflated views. The constructor stores the web view and title into
 * the dialog's fields. It sends taps on both the confirm and close buttons to the dialog's one
 * onViewClicked method, which tells them apart by the view passed in. unbind undoes all of this
 * and may run only once.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mywebview.MyWebView;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  private View view7f0900c5;

  private View view7f0900c2;

  public RuleDialog_ViewBinding(RuleDialog target) {
    // Looks the views up under the dialog window's decor view, so the layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RuleDialog_ViewBinding(final RuleDialog target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    // Kept so unbind can remove this listener later.
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleDialog target = this.target;
    // A second unbind fails here instead of calling into the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;

    // Removing the listeners stops later taps from reaching a dialog whose fields are gone.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
