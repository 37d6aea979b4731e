/*
 * Wires the views of a ContactDialog to its fields and routes clicks on its cancel and confirm
 * buttons to the dialog's onViewClicked method through ButterKnife's debouncing click listener.
 * The constructor looks up each required view by id in the source view. It also keeps the two
 * clickable views so that unbind can later detach their listeners. Unbind clears the dialog's
 * fields and those listeners, and it may be called only once.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactDialog_ViewBinding implements Unbinder {
  private ContactDialog target;

  private View view7f0900bd;
  private View view7f0900c5;

  /**
   * Binds against the dialog window's decor view, so the dialog's content view must already be set
   * when this runs.
   */
  public ContactDialog_ViewBinding(ContactDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactDialog_ViewBinding(final ContactDialog target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", Button.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactDialog target = this.target;
    // A second unbind fails here instead of touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
    target.mImage = null;
    target.mName = null;
    target.mPhone = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
