/*
 * Wires a ModifyPasswordActivity_One to its layout. The constructor looks up the phone input, the
 * code input, the code-request button, the code row and the next-step button by id and stores them
 * in the activity's fields. Clicks on both buttons are routed to the activity's onViewClicked. The
 * two clicked views are also kept here so that unbind can detach their listeners after it has
 * cleared the activity's fields; unbind may be called only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.CountDownButton;

public class ModifyPasswordActivity_One_ViewBinding implements Unbinder {
  private ModifyPasswordActivity_One target;

  /**
   * Kept only so unbind can remove the listener from the code-request button after the activity's
   * field has been nulled.
   */
  private View view7f0900d0;

  private View view7f0900e0;

  public ModifyPasswordActivity_One_ViewBinding(ModifyPasswordActivity_One target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_One_ViewBinding(final ModifyPasswordActivity_One target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_VerifyCode, "field 'etVerifyCode'", EditText.class);
    // findRequiredView throws if the id is missing from the tree, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode'", CountDownButton.class);
    view7f0900d0 = view;
    // The debouncing listener filters repeated taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutVerifyCode = Utils.findRequiredViewAsType(source, R.id.mLayout_VerifyCode, "field 'mLayoutVerifyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_NextStep, "field 'btnNextStep'", TextView.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity_One target = this.target;
    // A second unbind fails at once with IllegalStateException instead of working on views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.mLayoutVerifyCode = null;
    target.btnNextStep = null;

    // Removing the listeners drops the anonymous listeners' captured references to the activity.
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
