/*
 * Looks up the RecyclerView and SwipeRefreshLayout in the inflated layout by ID and assigns them
 * to the fragment; unbind nulls both. A missing or mistyped view makes findRequiredViewAsType fail
 * in the constructor, and calling unbind twice throws IllegalStateException since target is
 * cleared the first time.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyTeamFragment_PlatformUser_ViewBinding implements Unbinder {
  private MyTeamFragment_PlatformUser target;

  public MyTeamFragment_PlatformUser_ViewBinding(MyTeamFragment_PlatformUser target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamFragment_PlatformUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
