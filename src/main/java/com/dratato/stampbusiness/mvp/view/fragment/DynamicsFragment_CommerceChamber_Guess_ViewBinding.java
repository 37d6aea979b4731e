/*
 * Butter Knife binding: the constructor finds the two views by id in source and assigns them to
 * the fragment, and Utils.findRequiredViewAsType fails if either view is missing or has another
 * type. unbind then sets those fields to null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class DynamicsFragment_CommerceChamber_Guess_ViewBinding implements Unbinder {
  private DynamicsFragment_CommerceChamber_Guess target;

  public DynamicsFragment_CommerceChamber_Guess_ViewBinding(DynamicsFragment_CommerceChamber_Guess target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicsFragment_CommerceChamber_Guess target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
