/*
 * Connects AppointmentIntegralMoneyDialog to its layout. The constructor finds the required views
 * in the given root, stores them in the dialog's fields, and routes clicks on both buttons to
 * onViewClicked. The one-argument constructor uses the dialog's decor view as root, so the content
 * view must already be set. unbind undoes this work once and throws if called again.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AppointmentIntegralMoneyDialog_ViewBinding implements Unbinder {
  private AppointmentIntegralMoneyDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public AppointmentIntegralMoneyDialog_ViewBinding(AppointmentIntegralMoneyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentIntegralMoneyDialog_ViewBinding(final AppointmentIntegralMoneyDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, rather than leaving a null field.
    target.et_Money = Utils.findRequiredViewAsType(source, R.id.et_Money, "field 'et_Money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    // The button view is kept so unbind can detach its listener after the dialog's fields are
    // cleared.
    btnCancelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentIntegralMoneyDialog target = this.target;
    // Clearing target first makes a second unbind throw here instead of reaching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Money = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
