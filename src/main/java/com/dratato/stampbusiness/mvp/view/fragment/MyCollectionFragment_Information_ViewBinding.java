/*
 * Connects MyCollectionFragment_Information's layout fields to views inside the given root view,
 * and sends clicks on the select-all and delete views to its onViewClicked. The two clickable
 * views are also held in their own fields so that unbind can detach their listeners. unbind then
 * sets every bound field and the target back to null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyCollectionFragment_Information_ViewBinding implements Unbinder {
  private MyCollectionFragment_Information target;

  /**
   * Holds the select-all view so unbind can remove its click listener.
   */
  private View view7f0900b6;

  /**
   * Holds the delete view so unbind can remove its click listener.
   */
  private View view7f0900c8;

  public MyCollectionFragment_Information_ViewBinding(final MyCollectionFragment_Information target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_AllCheck, "field 'btnAllCheck' and method 'onViewClicked'");
    target.btnAllCheck = Utils.castView(view, R.id.btn_AllCheck, "field 'btnAllCheck'", CheckBox.class);
    view7f0900b6 = view;
    // The debouncing listener drops clicks that come in quick succession; both buttons call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_Delete, "field 'btnDelete'", TextView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionFragment_Information target = this.target;
    // The target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.btnAllCheck = null;
    target.btnDelete = null;
    target.mLayoutBottom = null;

    // The listeners are removed so these views can no longer call into the fragment after unbind.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
