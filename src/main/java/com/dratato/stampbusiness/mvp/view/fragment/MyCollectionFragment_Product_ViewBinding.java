/*
 * Connects a fragment's views to its fields by id. The constructor looks up the list, the swipe
 * container, the bottom bar and two buttons in the source view, and sends clicks on both buttons
 * to the same onViewClicked method. unbind must then run exactly once; it nulls those fields and
 * detaches both listeners.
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

public class MyCollectionFragment_Product_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyCollectionFragment_Product target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listener after those
   * fields are nulled.
   */
  private View allCheckView;

  private View deleteView;

  public MyCollectionFragment_Product_ViewBinding(final MyCollectionFragment_Product target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // so the layout must hold all five ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_AllCheck, "field 'btnAllCheck' and method 'onViewClicked'");
    target.btnAllCheck = Utils.castView(view, R.id.btn_AllCheck, "field 'btnAllCheck'", CheckBox.class);
    allCheckView = view;
    // Both buttons share one handler; onViewClicked tells them apart by the clicked view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_Delete, "field 'btnDelete'", TextView.class);
    deleteView = view;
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
    MyCollectionFragment_Product target = this.target;
    // A second call throws here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.btnAllCheck = null;
    target.btnDelete = null;
    target.mLayoutBottom = null;

    allCheckView.setOnClickListener(null);
    allCheckView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
