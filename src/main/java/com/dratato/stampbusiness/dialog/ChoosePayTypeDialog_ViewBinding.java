/*
 * Finds the RecyclerView for ChoosePayTypeDialog in the dialog's decor view, or in a given root,
 * and stores it in mRecyclerView. unbind clears that field and throws if it runs twice.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ChoosePayTypeDialog_ViewBinding implements Unbinder {
  private ChoosePayTypeDialog target;

  @UiThread
  public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog target, View source) {
    this.target = target;

    // The dialog's constructor sets the layout manager and adapter on this field right after
    // binding, so this lookup has to succeed first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
