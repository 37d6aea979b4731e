/*
 * Finds RecordListsActivity's recycler and swipe-refresh views by id under the given root and
 * assigns them to its fields; unbind nulls those fields.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class RecordListsActivity_ViewBinding implements Unbinder {
  private RecordListsActivity target;

  @UiThread
  public RecordListsActivity_ViewBinding(RecordListsActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListsActivity_ViewBinding(RecordListsActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListsActivity target = this.target;
    // Clearing twice fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
