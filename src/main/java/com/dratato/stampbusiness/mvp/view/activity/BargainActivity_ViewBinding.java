/*
 * Binds BargainActivity's three view fields under a source view, with no click handling. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class BargainActivity_ViewBinding implements Unbinder {
  private BargainActivity target;

  public BargainActivity_ViewBinding(BargainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainActivity_ViewBinding(BargainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.backInco = Utils.findRequiredViewAsType(source, R.id.back_inco, "field 'backInco'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lotList = Utils.findRequiredViewAsType(source, R.id.lot_list, "field 'lotList'", ListView.class);
  }

  @Override
  public void unbind() {
    BargainActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backInco = null;
    target.titleText = null;
    target.lotList = null;
  }
}
