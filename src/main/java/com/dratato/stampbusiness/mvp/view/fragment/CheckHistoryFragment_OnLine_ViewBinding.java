/*
 * Looks up the RecyclerView and SwipeRefreshLayout in the inflated layout and stores them in
 * CheckHistoryFragment_OnLine's fields. A missing id or a wrong view type makes the lookup throw.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;

/**
 * Wires the views and click handlers of CheckHistoryFragment_OnLine. unbind() undoes all of it.
 */
public class CheckHistoryFragment_OnLine_ViewBinding implements Unbinder {
  private CheckHistoryFragment_OnLine target;

  public CheckHistoryFragment_OnLine_ViewBinding(final CheckHistoryFragment_OnLine target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckHistoryFragment_OnLine target = this.target;
    // Clearing the target first makes a second unbind() throw here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
