/*
 * Binds ConfirmOrderDialog to its layout. It finds the password field and the two buttons in the
 * given root or in the decor view, stores them in the dialog, and routes clicks on both buttons to
 * onViewClicked through debounced listeners. unbind reverses this exactly once.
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

public class ConfirmOrderDialog_ViewBinding implements Unbinder {
  private ConfirmOrderDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public ConfirmOrderDialog_ViewBinding(ConfirmOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderDialog_ViewBinding(final ConfirmOrderDialog target, View source) {
    this.target = target;

    View view;
    // The password field gets no listener; its text is read only when confirm is clicked.
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'et_Password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    // The view is kept so unbind can detach its listener even after the dialog's field is set to
    // null.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debounce ignores a second tap that arrives before the first has been handled, so a quick
    // double tap on confirm yields one listener call.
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
    ConfirmOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated call stops at the check above.
    this.target = null;

    target.et_Password = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
