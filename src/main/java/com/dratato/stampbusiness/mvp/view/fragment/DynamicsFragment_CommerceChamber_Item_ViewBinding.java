/*
 * Wires the list fragment's two @BindView fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and throws an IllegalStateException
 * naming the field if a view is missing or has the wrong type; unbind nulls the fields and throws
 * if called a second time.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class DynamicsFragment_CommerceChamber_Item_ViewBinding implements Unbinder {
  private DynamicsFragment_CommerceChamber_Item target;

  public DynamicsFragment_CommerceChamber_Item_ViewBinding(
      DynamicsFragment_CommerceChamber_Item target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicsFragment_CommerceChamber_Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
