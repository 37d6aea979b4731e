/*
 * Connects a TipDialog to its layout. The constructor finds the title and content text views. It
 * finds the cancel and confirm buttons once each, both to store them in the dialog's fields and to
 * send their taps to onViewClicked. unbind reverses this and throws if it runs a second time.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View view7f0900bd;

  private View view7f0900c5;

  public TipDialog_ViewBinding(TipDialog target) {
    // Searches under the window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    // The found view both fills btnCancel, after castView checks that it is a TextView, and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
    // Stored so unbind can detach the cancel listener.
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    TipDialog target = this.target;
    // Nulling target makes a second unbind fail here instead of at the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Detaching the listeners keeps late taps from calling onViewClicked on a dialog whose view
    // fields were cleared.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
