/*
 * Connects CheckSquareFragment_MyCheck to its layout: the constructor finds the two radio buttons
 * and their group by id and assigns them to the fragment's fields, and Butter Knife's
 * findRequiredViewAsType fails on a missing or mistyped view. unbind clears the target and all
 * three fields; calling it twice throws IllegalStateException because target is already null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CheckSquareFragment_MyCheck_ViewBinding implements Unbinder {
  private CheckSquareFragment_MyCheck target;

  public CheckSquareFragment_MyCheck_ViewBinding(CheckSquareFragment_MyCheck target,
      View source) {
    this.target = target;

    target.mRadioButtonOnLine = Utils.findRequiredViewAsType(source, R.id.mRadioButton_OnLine, "field 'mRadioButtonOnLine'", RadioButton.class);
    target.mRadioButtonUnderLine = Utils.findRequiredViewAsType(source, R.id.mRadioButton_UnderLine, "field 'mRadioButtonUnderLine'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CheckSquareFragment_MyCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButtonOnLine = null;
    target.mRadioButtonUnderLine = null;
    target.mRadioGroup = null;
  }
}
