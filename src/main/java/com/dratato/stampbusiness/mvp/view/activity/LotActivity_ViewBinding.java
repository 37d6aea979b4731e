/*
 * Fills LotActivity's two bound view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view; each lookup finds the view
 * by id and casts it to the field's type. unbind clears the stored target first, so a second call
 * throws instead of running twice.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class LotActivity_ViewBinding implements Unbinder {
  private LotActivity target;

  public LotActivity_ViewBinding(LotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotActivity_ViewBinding(LotActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LotActivity target = this.target;
    // Guards against double unbinding: target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
