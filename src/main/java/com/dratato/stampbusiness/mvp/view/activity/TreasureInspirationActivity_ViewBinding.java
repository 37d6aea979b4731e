/*
 * Binds TreasureInspirationActivity's views to its fields and routes taps on both bottom buttons
 * to onViewClicked. The clickable views are kept in fields so that unbind can detach their
 * listeners later.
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
 * Wires the views and click handlers of TreasureInspirationActivity. unbind() undoes all of it.
 */
public class TreasureInspirationActivity_ViewBinding implements Unbinder {
  private TreasureInspirationActivity target;

  private View view_btn_MyTreasure;
  private View view_btn_Publish;

  public TreasureInspirationActivity_ViewBinding(TreasureInspirationActivity target) {
    // With no source view given, the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TreasureInspirationActivity_ViewBinding(final TreasureInspirationActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is absent or of the wrong type, so a layout
    // change fails at bind time and not later on a null field.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_MyTreasure, "field 'btnMyTreasure' and method 'onViewClicked'");
    target.btnMyTreasure = Utils.castView(view, R.id.btn_MyTreasure, "field 'btnMyTreasure'", TextView.class);
    view_btn_MyTreasure = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_Publish, "field 'btnPublish'", TextView.class);
    view_btn_Publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreasureInspirationActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeContainer = null;
    target.mRecyclerView = null;
    target.btnMyTreasure = null;
    target.btnPublish = null;

    // Removing the listeners means the views no longer reach the activity through the click
    // callbacks.
    view_btn_MyTreasure.setOnClickListener(null);
    view_btn_MyTreasure = null;
    view_btn_Publish.setOnClickListener(null);
    view_btn_Publish = null;
  }
}
