/*
 * Binds the product fragment's two view fields to views in its inflated layout by id, and clears
 * them on unbind. The constructor sets mRecyclerView and mSwipeContainer, and each lookup is
 * required and type-checked. unbind nulls both fields and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ProductManageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs.
   */
  private ProductManageFragment target;

  public ProductManageFragment_ViewBinding(ProductManageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductManageFragment target = this.target;
    // Prevents the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
