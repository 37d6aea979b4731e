/*
 * Connects CheckHistoryFragment_Platform to its layout: the constructor finds the kind list,
 * record list and refresh container in source by id and stores them in the fragment's fields, and
 * unbind clears them. Butter Knife's findRequiredViewAsType fails when a view is missing or has
 * another type, naming the field from its description string. A second unbind throws because
 * target is already null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CheckHistoryFragment_Platform_ViewBinding implements Unbinder {
  private CheckHistoryFragment_Platform target;

  public CheckHistoryFragment_Platform_ViewBinding(CheckHistoryFragment_Platform target,
      View source) {
    this.target = target;

    target.mRecyclerView_Kind = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Kind, "field 'mRecyclerView_Kind'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckHistoryFragment_Platform target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_Kind = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
