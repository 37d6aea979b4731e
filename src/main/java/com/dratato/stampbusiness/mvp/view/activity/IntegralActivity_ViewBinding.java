/*
 * Looks up the IntegralActivity layout's views by id and stores them in the activity's fields.
 * Clicks on the sign and more buttons both go to the activity's single onViewClicked handler. A
 * binding must be built after the activity's content view is set, because every lookup is
 * required. unbind() may run once: it clears the fields and detaches the two listeners.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;

/**
 * Wires the views and click handlers of IntegralActivity. unbind() undoes all of it.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the binding as already cleared.
   */
  private IntegralActivity target;

  /**
   * The clickable views are kept here so unbind() can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View view_btn_Sign;
  private View view_btn_More;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.mNumIntegral = Utils.findRequiredViewAsType(source, R.id.mNum_Integral, "field 'mNumIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_Sign, "field 'btnSign'", TextView.class);
    view_btn_Sign = view;
    // Both buttons call the same onViewClicked, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewSign = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Sign, "field 'mRecyclerViewSign'", RecyclerView.class);
    target.mRule = Utils.findRequiredViewAsType(source, R.id.mRule, "field 'mRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_More, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_More, "field 'btnMore'", TextView.class);
    view_btn_More = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind() fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumIntegral = null;
    target.btnSign = null;
    target.mRecyclerViewSign = null;
    target.mRule = null;
    target.btnMore = null;
    target.mSwipeContainer = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their reference to the activity held through the anonymous
    // classes.
    view_btn_Sign.setOnClickListener(null);
    view_btn_Sign = null;
    view_btn_More.setOnClickListener(null);
    view_btn_More = null;
  }
}
