/*
 * Looks up the publish-dynamics screen's views by id, stores them in the activity's fields, and
 * sends taps on the publish button to the activity's onViewClicked. The constructor must run after
 * the activity's layout is in place, because each lookup searches the given root and fails on a
 * missing id. unbind undoes the work by clearing the fields and detaching the listener, and it may
 * be called only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class PublishDynamicsActivity_ViewBinding implements Unbinder {
  private PublishDynamicsActivity target;

  private View view7f080070;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity content.
   */
  public PublishDynamicsActivity_ViewBinding(PublishDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicsActivity_ViewBinding(final PublishDynamicsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioButtonKind1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind1, "field 'mRadioButtonKind1'", RadioButton.class);
    target.mRadioButtonKind2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind2, "field 'mRadioButtonKind2'", RadioButton.class);
    target.mRadioButtonKind3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind3, "field 'mRadioButtonKind3'", RadioButton.class);
    target.mRadioButtonKind4 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind4, "field 'mRadioButtonKind4'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_Title, "field 'etTitle'", EditText.class);
    target.mRecyclerView_Kind = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Kind, "field 'mRecyclerView_Kind'", RecyclerView.class);
    target.mLayout_Kind = Utils.findRequiredViewAsType(source, R.id.mLayout_Kind, "field 'mLayout_Kind'", RelativeLayout.class);
    // The publish button is looked up only to attach a listener and is not stored on the activity;
    // view7f080070 keeps it so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_Publish, "method 'onViewClicked'");
    view7f080070 = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, so one quick double tap cannot publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.et_Content = null;
    target.mRecyclerView = null;
    target.mRadioButtonKind1 = null;
    target.mRadioButtonKind2 = null;
    target.mRadioButtonKind3 = null;
    target.mRadioButtonKind4 = null;
    target.mRadioGroup = null;
    target.etTitle = null;
    target.mRecyclerView_Kind = null;
    target.mLayout_Kind = null;

    // Removes the listener, which captures the activity, so the button no longer keeps the
    // activity reachable.
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
