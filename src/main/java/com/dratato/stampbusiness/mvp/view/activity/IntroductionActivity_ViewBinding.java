/*
 * Binds IntroductionActivity's editor and confirm button to its fields and sends confirm clicks to
 * onViewClicked; unbind() may run once and clears both fields and the listener.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;

/**
 * Wires the views and click handlers of IntroductionActivity. unbind() undoes all of it.
 */
public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View view_confirm_text;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.introductionEdit = Utils.findRequiredViewAsType(source, R.id.introduction_edit, "field 'introductionEdit'", EditText.class);
    // The description string appears in the exception message if the confirm view is missing.
    view = Utils.findRequiredView(source, R.id.confirm_text, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = Utils.castView(view, R.id.confirm_text, "field 'confirmText'", TextView.class);
    view_confirm_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // A repeated unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introductionEdit = null;
    target.confirmText = null;

    view_confirm_text.setOnClickListener(null);
    view_confirm_text = null;
  }
}
