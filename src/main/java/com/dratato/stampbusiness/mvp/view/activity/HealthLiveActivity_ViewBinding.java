/*
 * Finds HealthLiveActivity's list, refresh layout, search box and action bar by id and stores them
 * in its fields, and routes clicks on the back icon and the set_text view to onViewClicked. unbind
 * nulls those fields and detaches both click listeners.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

/**
 * 健康直播
 */
public class HealthLiveActivity_ViewBinding implements Unbinder {
  private HealthLiveActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View backIncoView;
  private View setTextView;

  public HealthLiveActivity_ViewBinding(HealthLiveActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthLiveActivity_ViewBinding(final HealthLiveActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
    backIncoView = view;
    // The debouncing listener drops clicks arriving while an earlier one is still being handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_text, "method 'onViewClicked'");
    setTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthLiveActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.etSearch = null;
    target.actionbar = null;

    // Removing the listeners breaks the link from these views back to the activity held by the
    // anonymous listeners.
    backIncoView.setOnClickListener(null);
    backIncoView = null;
    setTextView.setOnClickListener(null);
    setTextView = null;
  }
}
