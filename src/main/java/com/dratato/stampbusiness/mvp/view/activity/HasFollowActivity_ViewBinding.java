/*
 * Binds HasFollowActivity's RecyclerView and SwipeRefreshLayout from a root view into its fields
 * by id, and unbind clears both fields again so the activity no longer holds those views.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class HasFollowActivity_ViewBinding implements Unbinder {
  private HasFollowActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs or the required lookups fail.
   */
  public HasFollowActivity_ViewBinding(HasFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HasFollowActivity_ViewBinding(HasFollowActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HasFollowActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
