/*
 * Binds AuthenticationStatueActivity's six view fields under a source view, and routes clicks from
 * three views to its onViewClicked. The one-argument constructor searches the window's decor view,
 * so the layout must already be set. unbind clears the fields and the three listeners, and it can
 * run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AuthenticationStatueActivity_ViewBinding implements Unbinder {
  private AuthenticationStatueActivity target;

  /**
   * These three fields hold the clickable views, kept only so that unbind can detach their
   * listeners.
   */
  private View view2131296719;

  private View view2131296603;

  private View view2131296391;

  public AuthenticationStatueActivity_ViewBinding(AuthenticationStatueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationStatueActivity_ViewBinding(final AuthenticationStatueActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, and castView throws when a view has the wrong
    // type. The description string is what appears in either error.
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'reset_text' and method 'onViewClicked'");
    target.reset_text = Utils.castView(view, R.id.reset_text, "field 'reset_text'", TextView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authenInfo_layout, "field 'authenInfo_layout' and method 'onViewClicked'");
    target.authenInfo_layout = Utils.castView(view, R.id.authenInfo_layout, "field 'authenInfo_layout'", LinearLayout.class);
    view2131296603 = view;
    // Butter Knife's debouncing listener drops rapid repeat taps. Each tap passes the clicked
    // view, so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statue_text = Utils.findRequiredViewAsType(source, R.id.statue_text, "field 'statue_text'", TextView.class);
    target.authentication_statue = Utils.findRequiredViewAsType(source, R.id.authentication_statue, "field 'authentication_statue'", TextView.class);
    target.authentication_time = Utils.findRequiredViewAsType(source, R.id.authentication_time, "field 'authentication_time'", TextView.class);
    target.user_time = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'user_time'", TextView.class);
    // The action-bar back container gets a click listener only, with no field, so nothing on the
    // activity is nulled for it in unbind.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationStatueActivity target = this.target;
    // The target field is cleared first, so a second unbind throws instead of clearing everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset_text = null;
    target.authenInfo_layout = null;
    target.statue_text = null;
    target.authentication_statue = null;
    target.authentication_time = null;
    target.user_time = null;

    // Removing the listeners drops the references to the activity that each one captured.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
