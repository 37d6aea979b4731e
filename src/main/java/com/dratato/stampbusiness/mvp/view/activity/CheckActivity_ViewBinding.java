/*
 * Binds CheckActivity's actionbar field and routes clicks on four views to its single
 * onViewClicked handler. Only actionbar is written into the activity. The four clickable views are
 * kept only here, so onViewClicked has to tell them apart by view id. unbind clears the field and
 * every listener, and it may run only once per binding.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * These four references exist only so unbind can detach their listeners; the activity itself
   * never receives them.
   */
  private View btnOnLineView;
  private View btnUnderLineView;
  private View backIncoView;
  private View setTextView;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    // The description names only the method, so a missing btn_OnLine view fails with a message
    // that points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_OnLine, "method 'onViewClicked'");
    btnOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_UnderLine, "method 'onViewClicked'");
    btnUnderLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    backIncoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_text, "method 'onViewClicked'");
    setTextView = view;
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
    CheckActivity target = this.target;
    // target doubles as the unbound flag: it becomes null after the first unbind, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;

    btnOnLineView.setOnClickListener(null);
    btnOnLineView = null;
    btnUnderLineView.setOnClickListener(null);
    btnUnderLineView = null;
    backIncoView.setOnClickListener(null);
    backIncoView = null;
    setTextView.setOnClickListener(null);
    setTextView = null;
  }
}
