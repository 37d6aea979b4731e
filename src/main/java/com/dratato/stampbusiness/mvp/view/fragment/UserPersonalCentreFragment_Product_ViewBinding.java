/*
 * Fills the fragment's grid and refresh-container fields from the layout by id, and unbind clears
 * them once.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class UserPersonalCentreFragment_Product_ViewBinding implements Unbinder {
  private UserPersonalCentreFragment_Product target;

  public UserPersonalCentreFragment_Product_ViewBinding(UserPersonalCentreFragment_Product target,
      View source) {
    this.target = target;

    // Fails if an id is missing from the layout or the view there is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPersonalCentreFragment_Product target = this.target;
    // Nulling target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
