/*
 * Connects a SetRemindDialog to its layout. The constructor finds the title, reminder time, phone
 * input, top layout and tip into the dialog's fields. It also stores the close and confirm buttons
 * in their fields and sends their taps to onViewClicked, which picks the action by view id. unbind
 * clears the fields and listeners and throws if it is called twice.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class SetRemindDialog_ViewBinding implements Unbinder {
  private SetRemindDialog target;

  private View view7f0900c2;

  private View view7f0900c5;

  public SetRemindDialog_ViewBinding(SetRemindDialog target) {
    // Uses the decor view as the search root, so the dialog must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetRemindDialog_ViewBinding(final SetRemindDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnClose field and the click listener. castView then checks that
    // the view is a RelativeLayout and fails with this description if it is not.
    view = Utils.findRequiredView(source, R.id.btn_Close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_Close, "field 'btnClose'", RelativeLayout.class);
    // Kept only so unbind can detach this listener.
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRemindTime = Utils.findRequiredViewAsType(source, R.id.mRemindTime, "field 'mRemindTime'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.mLayout_Top, "field 'mLayoutTop'", LinearLayout.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
    // As with close, a single lookup feeds both the btnConfirm field and the tap routing.
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRemindDialog target = this.target;
    // A repeated unbind throws here before it can reach the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.mTitle = null;
    target.mRemindTime = null;
    target.etPhone = null;
    target.mLayoutTop = null;
    target.mTip = null;
    target.btnConfirm = null;

    // Removing the listeners stops taps after unbind from calling into a dialog with nulled
    // fields.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
