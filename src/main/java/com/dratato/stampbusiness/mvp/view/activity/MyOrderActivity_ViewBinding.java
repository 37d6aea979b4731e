/*
 * Binds MyOrderActivity's radio group and its normal and integral radio buttons through
 * ButterKnife, and clears them on unbind. No click listeners are attached here, so unbind only has
 * to release the three field references.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;


  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mRadioGroup= Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonNormal=Utils.findRequiredViewAsType(source, R.id.mRadioButton_Normal, "field 'mRadioButtonNormal'", RadioButton.class);
    target.mRadioButtonIntegral=Utils.findRequiredViewAsType(source, R.id.mRadioButton_Integral, "field 'mRadioButtonIntegral'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioButtonNormal = null;
    target.mRadioButtonIntegral = null;


  }
}
