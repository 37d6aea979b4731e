/*
 * Binds the live fragment's RecyclerView and SwipeRefreshLayout fields by id from the inflated
 * layout, throwing if either is missing or of another type; unbind sets both back to null. Calling
 * unbind twice throws, because the first call drops the target reference.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class DynamicsFragment_Live_ViewBinding implements Unbinder {
  private DynamicsFragment_Live target;

  public DynamicsFragment_Live_ViewBinding(DynamicsFragment_Live target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicsFragment_Live target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
