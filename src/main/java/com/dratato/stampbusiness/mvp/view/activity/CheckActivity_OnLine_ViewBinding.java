/*
 * Wires CheckActivity_OnLine to its layout: the constructor looks up each required view by id into
 * the activity's fields and routes commit-button clicks to onViewClicked. unbind clears the fields
 * and the listener.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckActivity_OnLine_ViewBinding implements Unbinder {
  private CheckActivity_OnLine target;

  private View btnCommit;

  public CheckActivity_OnLine_ViewBinding(CheckActivity_OnLine target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_OnLine_ViewBinding(final CheckActivity_OnLine target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_Commit, "method 'onViewClicked'");
    btnCommit = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked, which also applies
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckActivity_OnLine target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.etContent = null;
    target.mRecyclerView = null;
    target.mFlowLayout = null;
    target.etPrice = null;

    // Removing the listener stops clicks from reaching the released activity.
    btnCommit.setOnClickListener(null);
    btnCommit = null;
  }
}
