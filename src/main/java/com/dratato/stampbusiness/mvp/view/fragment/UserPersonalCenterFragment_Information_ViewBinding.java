/*
 * Fills the fragment's grid and refresh-container fields from the layout by id, and clears them
 * again in unbind.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class UserPersonalCenterFragment_Information_ViewBinding implements Unbinder {
  private UserPersonalCenterFragment_Information target;

  public UserPersonalCenterFragment_Information_ViewBinding(UserPersonalCenterFragment_Information target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the found view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPersonalCenterFragment_Information target = this.target;
    // A second unbind throws here, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
