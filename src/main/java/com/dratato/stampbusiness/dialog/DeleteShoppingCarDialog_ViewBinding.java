/*
 * Connects a DeleteShoppingCarDialog's title, cancel and confirm views to its fields and sends
 * both button clicks to the dialog's onViewClicked through ButterKnife's debouncing listener. The
 * dialog tells the two clicks apart by view id. The two clickable views are kept so that unbind
 * can remove their listeners after clearing the dialog's fields. Unbind works once and throws on a
 * second call.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class DeleteShoppingCarDialog_ViewBinding implements Unbinder {
  private DeleteShoppingCarDialog target;

  private View view7f0900bd;

  private View view7f0900c5;

  /**
   * Uses the decor view, so this must run after the dialog's content view is set, as the dialog's
   * constructor does.
   */
  public DeleteShoppingCarDialog_ViewBinding(DeleteShoppingCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteShoppingCarDialog_ViewBinding(final DeleteShoppingCarDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or if the view is not of
    // the expected type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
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
  }

  @Override
  public void unbind() {
    DeleteShoppingCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
