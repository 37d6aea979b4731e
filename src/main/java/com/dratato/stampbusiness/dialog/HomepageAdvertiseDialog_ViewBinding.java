/*
 * Binds a HomepageAdvertiseDialog's image and root views to its fields and sends clicks on the
 * mCancel view to its onViewClicked through ButterKnife's debouncing listener. Only the mCancel
 * view is kept, since it is the one listener that unbind must remove. Unbind also clears the
 * fields, and it throws if called twice.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class HomepageAdvertiseDialog_ViewBinding implements Unbinder {
  private HomepageAdvertiseDialog target;

  private View view7f0902e0;

  /**
   * Searches the decor view, so the dialog must have set its content first, as init does before
   * binding.
   */
  public HomepageAdvertiseDialog_ViewBinding(HomepageAdvertiseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageAdvertiseDialog_ViewBinding(final HomepageAdvertiseDialog target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onViewClicked'");
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomepageAdvertiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mRootView = null;

    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
