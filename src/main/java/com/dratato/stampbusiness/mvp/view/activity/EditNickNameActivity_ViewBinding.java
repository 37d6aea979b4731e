/*
 * Connects the activity's views and click handling. The constructor finds three required views by
 * id under the source view, stores them into the activity's fields, and attaches debouncing click
 * listeners to the close icon and the confirm text that forward to onViewClicked. The two clicked
 * views are kept so unbind can detach their listeners. unbind clears the fields and listeners and
 * may run only once; a second call throws.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View view2131296558;
  private View view2131296618;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when no view with
    // this id exists.
    view = Utils.findRequiredView(source, R.id.close_inco, "field 'closeInco' and method 'onViewClicked'");
    target.closeInco = Utils.castView(view, R.id.close_inco, "field 'closeInco'", ImageView.class);
    view2131296558 = view;
    // The debouncing listener drops further clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickEdit = Utils.findRequiredViewAsType(source, R.id.nick_edit, "field 'nickEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_text, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = Utils.castView(view, R.id.confirm_text, "field 'confirmText'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeInco = null;
    target.nickEdit = null;
    target.confirmText = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
