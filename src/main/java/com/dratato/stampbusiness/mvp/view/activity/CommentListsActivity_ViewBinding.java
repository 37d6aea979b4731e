/*
 * Connects CommentListsActivity's six @BindView fields to views looked up by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so it has to run after the content view is set. Each lookup goes through
 * Utils.findRequiredViewAsType, whose string argument names the field in the error raised when a
 * view is missing or of the wrong type.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CommentListsActivity_ViewBinding implements Unbinder {
  private CommentListsActivity target;

  @UiThread
  public CommentListsActivity_ViewBinding(CommentListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListsActivity_ViewBinding(CommentListsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mRadioButtonAll = Utils.findRequiredViewAsType(source, R.id.mRadioButton_All, "field 'mRadioButtonAll'", RadioButton.class);
    target.mRadioButtonHavePic = Utils.findRequiredViewAsType(source, R.id.mRadioButton_HavePic, "field 'mRadioButtonHavePic'", RadioButton.class);
    target.mRadioButtonLatest = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Latest, "field 'mRadioButtonLatest'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  /**
   * Works only once: the target reference is dropped first, so a second call finds it null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.mRadioButtonAll = null;
    target.mRadioButtonHavePic = null;
    target.mRadioButtonLatest = null;
    target.mRadioGroup = null;
  }
}
