/*
 * Connects MyFootPrintActivity_Information to its layout. It looks up the recycler view and swipe
 * container into the activity's fields and routes clicks on the action bar's right container to
 * onViewClicked. unbind reverses both, and it may run only once after binding.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyFootPrintActivity_Information_ViewBinding implements Unbinder {
  private MyFootPrintActivity_Information target;

  /**
   * Kept so that unbind can detach the click listener and drop the reference.
   */
  private View rightContainerView;

  public MyFootPrintActivity_Information_ViewBinding(MyFootPrintActivity_Information target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootPrintActivity_Information_ViewBinding(final MyFootPrintActivity_Information target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    rightContainerView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyFootPrintActivity_Information target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
