/*
 * Binds ModifyPasswordActivity_Two's two password inputs and its confirm button by id, and sends
 * confirm-button clicks to onViewClicked. unbind reverses this once: it clears the three fields
 * and the button's listener.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ModifyPasswordActivity_Two_ViewBinding implements Unbinder {
  private ModifyPasswordActivity_Two target;

  /**
   * Kept so that unbind can still reach the confirm button after the activity's field has been set
   * to null.
   */
  private View view7f0900c5;

  public ModifyPasswordActivity_Two_ViewBinding(ModifyPasswordActivity_Two target) {
    // Uses the window decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_Two_ViewBinding(final ModifyPasswordActivity_Two target,
      View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_RePassword, "field 'etRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity_Two target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etRePassword = null;
    target.btnConfirm = null;

    // Detaching the listener releases its captured reference to the activity.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
