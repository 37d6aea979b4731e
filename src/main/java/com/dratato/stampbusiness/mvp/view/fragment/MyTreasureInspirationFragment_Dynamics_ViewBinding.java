/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated layout by ID, and
 * unbind resets both to null so callbacks in the fragment can detect released views.
 * findRequiredViewAsType makes the constructor fail if either view is absent or of another type,
 * and a second unbind throws IllegalStateException because target is already cleared.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyTreasureInspirationFragment_Dynamics_ViewBinding implements Unbinder {
  private MyTreasureInspirationFragment_Dynamics target;

  public MyTreasureInspirationFragment_Dynamics_ViewBinding(
      MyTreasureInspirationFragment_Dynamics target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTreasureInspirationFragment_Dynamics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
