/*
 * Connects CheckHistoryFragment_UnderLine to its layout: the constructor looks up the record list
 * and refresh container by id and assigns them to the fragment, and Butter Knife fails if either
 * is missing or has the wrong type. unbind sets both fields back to null and throws if called
 * after the bindings are already cleared.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CheckHistoryFragment_UnderLine_ViewBinding implements Unbinder {
  private CheckHistoryFragment_UnderLine target;

  public CheckHistoryFragment_UnderLine_ViewBinding(CheckHistoryFragment_UnderLine target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckHistoryFragment_UnderLine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
