/*
 * Connects MyAssembleOrderFragment to its layout. The constructor finds the RecyclerView and
 * SwipeRefreshLayout in source by id and stores them in the fragment; it fails with the given
 * description if either view is missing or has the wrong type. unbind nulls both fields.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyAssembleOrderFragment_ViewBinding implements Unbinder {
  private MyAssembleOrderFragment target;

  public MyAssembleOrderFragment_ViewBinding(MyAssembleOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAssembleOrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
