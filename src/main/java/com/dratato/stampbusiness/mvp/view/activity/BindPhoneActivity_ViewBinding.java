/*
 * Binds BindPhoneActivity's views and routes clicks on five views to its onViewClicked method
 * through debouncing listeners. Each clickable view is also kept in its own field so that unbind
 * can remove its listener. unbind nulls the activity's view fields and detaches every listener,
 * and it may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * view2131296397 and the four fields below each hold one clickable view, so that unbind can
   * reach it after the activity's own fields are cleared.
   */
  private View view2131296397;

  private View view2131297460;

  private View view2131297461;

  private View view2131296464;

  private View view2131296606;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so action bar views as well as content views can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // For clickable fields the view is found untyped first and then cast, so the same object fills
    // the typed field, the listener field and the listener.
    view = Utils.findRequiredView(source, R.id.back_inco, "field 'backInco' and method 'onViewClicked'");
    target.backInco = Utils.castView(view, R.id.back_inco, "field 'backInco'", ImageView.class);
    view2131296397 = view;
    // DebouncingOnClickListener filters quick repeat clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up; each lookup fails at once if the id is
    // missing or the type is wrong.
    target.auctionShareInco = Utils.findRequiredViewAsType(source, R.id.auction_share_inco, "field 'auctionShareInco'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.inputPwdEdit = Utils.findRequiredViewAsType(source, R.id.input_pwd_edit, "field 'inputPwdEdit'", EditText.class);
    target.inputConfrimPwd = Utils.findRequiredViewAsType(source, R.id.input_confrim_pwd, "field 'inputConfrimPwd'", EditText.class);
    target.immediateRegistration = Utils.findRequiredViewAsType(source, R.id.immediate_registration, "field 'immediateRegistration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_descript, "field 'registerDescript' and method 'onViewClicked'");
    target.registerDescript = Utils.castView(view, R.id.register_descript, "field 'registerDescript'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode'", CountDownButton.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar's right container gets a click listener only; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backInco = null;
    target.auctionShareInco = null;
    target.loginText = null;
    target.photoEdit = null;
    target.codeEdit = null;
    target.inputPwdEdit = null;
    target.inputConfrimPwd = null;
    target.immediateRegistration = null;
    target.registerButton = null;
    target.registerDescript = null;
    target.btnGetVerifyCode = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes that captured target.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
