/*
 * Binds the activity's two EditText fields and its RecyclerView from the layout. It routes clicks
 * on the action bar's right container to onViewClicked through a DebouncingOnClickListener, which
 * drops rapid repeat clicks.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class PublishTreasureInspirationActivity_ViewBinding implements Unbinder {
  private PublishTreasureInspirationActivity target;

  private View view2131296606;

  @UiThread
  public PublishTreasureInspirationActivity_ViewBinding(
      PublishTreasureInspirationActivity target) {
    // Without an explicit source view, view lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTreasureInspirationActivity_ViewBinding(
      final PublishTreasureInspirationActivity target, View source) {
    this.target = target;

    View view;
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_Title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    // The clicked container is kept so that unbind can remove its listener.
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTreasureInspirationActivity target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Content = null;
    target.mRecyclerView = null;
    target.etTitle = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
