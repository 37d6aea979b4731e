/*
 * Binds the login screen's two EditTexts and three TextViews to the activity. Taps on the register
 * button, the immediate-registration text, the forgot-password text and the action bar's right
 * container all go to one onViewClicked method, which must tell them apart by the view it
 * receives. The four clicked views are kept in fields so unbind() can detach the same listeners it
 * attached. Any missing id or wrong view class throws IllegalStateException during construction,
 * naming the field.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;

/**
 * Wires the views and click handlers of PasswordLoginActivity. unbind() undoes all of it.
 */
public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View view_register_button;
  private View view_commonui_actionbar_right_container;
  private View view_immediate_registration;
  private View view_forget_password;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the first required lookup throws.
   */
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEdit'", EditText.class);
    target.inputPwdEdit = Utils.findRequiredViewAsType(source, R.id.input_pwd_edit, "field 'inputPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    view_register_button = view;
    // The debouncing listener drops a click that follows another before the main thread resets it,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediate_registration, "field 'immediateRegistration' and method 'onViewClicked'");
    target.immediateRegistration = Utils.castView(view, R.id.immediate_registration, "field 'immediateRegistration'", TextView.class);
    view_immediate_registration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right container gets only a listener and no activity field;
    // view_commonui_actionbar_right_container is its only reference, kept for unbind().
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view_commonui_actionbar_right_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and this.target is cleared first, so a second unbind() hits the
    // null check and throws.
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoEdit = null;
    target.inputPwdEdit = null;
    target.registerButton = null;
    target.immediateRegistration = null;
    target.forgetPassword = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer hold it.
    view_register_button.setOnClickListener(null);
    view_register_button = null;
    view_commonui_actionbar_right_container.setOnClickListener(null);
    view_commonui_actionbar_right_container = null;
    view_immediate_registration.setOnClickListener(null);
    view_immediate_registration = null;
    view_forget_password.setOnClickListener(null);
    view_forget_password = null;
  }
}
