/*
 * Connects QuickLoginActivity's annotated fields and click handler to the views under a root view.
 * The constructor looks up each required view, casts it into the matching activity field, and
 * gives six views a DebouncingOnClickListener that forwards to onViewClicked. It keeps those six
 * views in private fields. unbind reverses this once: it clears the activity fields, removes each
 * listener and drops the stored views.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.CountDownButton;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null to mark the binding as spent.
   */
  private QuickLoginActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, and the same holds for the five
   * similar fields below.
   */
  private View view7f09008d;

  private View view7f090250;

  private View view7f0904b4;

  private View view7f0900d0;

  private View view7f090377;

  private View view7f09015e;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with a message built from this description of
    // the field and method.
    view = Utils.findRequiredView(source, R.id.back_inco, "field 'backInco' and method 'onViewClicked'");
    target.backInco = Utils.castView(view, R.id.back_inco, "field 'backInco'", ImageView.class);
    view7f09008d = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.auctionShareInco = Utils.findRequiredViewAsType(source, R.id.auction_share_inco, "field 'auctionShareInco'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.immediate_registration, "field 'immediateRegistration' and method 'onViewClicked'");
    target.immediateRegistration = Utils.castView(view, R.id.immediate_registration, "field 'immediateRegistration'", TextView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerDescript = Utils.findRequiredViewAsType(source, R.id.register_descript, "field 'registerDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode'", CountDownButton.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no activity field, so only a click listener is attached to them.
    view = Utils.findRequiredView(source, R.id.mLayout_Wechat, "method 'onViewClicked'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backInco = null;
    target.auctionShareInco = null;
    target.loginText = null;
    target.photoEdit = null;
    target.codeEdit = null;
    target.immediateRegistration = null;
    target.registerButton = null;
    target.registerDescript = null;
    target.btnGetVerifyCode = null;

    // Removing each listener also releases the anonymous listener's reference to the activity.
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
  }
}
