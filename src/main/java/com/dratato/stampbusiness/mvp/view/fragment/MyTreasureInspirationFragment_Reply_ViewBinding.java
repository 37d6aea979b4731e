/*
 * Binds the reply fragment's two view fields to views in its inflated layout by id, and clears
 * them on unbind. The constructor sets mRecyclerView and mSwipeContainer; each lookup is required
 * and must match its type. unbind nulls both fields and drops the stored target, so the binding
 * can be used only once.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyTreasureInspirationFragment_Reply_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  private MyTreasureInspirationFragment_Reply target;

  public MyTreasureInspirationFragment_Reply_ViewBinding(MyTreasureInspirationFragment_Reply target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTreasureInspirationFragment_Reply target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
