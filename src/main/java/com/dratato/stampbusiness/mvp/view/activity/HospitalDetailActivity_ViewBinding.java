/*
 * Finds HospitalDetailActivity's hospital info views, search box, department list and "more
 * hospitals" button by id and stores them in its fields, and routes clicks on that button to
 * onViewClicked. unbind nulls every field and detaches the button's click listener.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View btnMoreHospitsalView;

  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.mLevel, "field 'mLevel'", TextView.class);
    target.mSpecail = Utils.findRequiredViewAsType(source, R.id.mSpecail, "field 'mSpecail'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    // The button is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_MoreHospitsal, "field 'btnMoreHospitsal' and method 'onViewClicked'");
    target.btnMoreHospitsal = Utils.castView(view, R.id.btn_MoreHospitsal, "field 'btnMoreHospitsal'", TextView.class);
    btnMoreHospitsalView = view;
    // Debounced so a quick double tap on the button triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HospitalDetailActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mLevel = null;
    target.mSpecail = null;
    target.mAddress = null;
    target.mPhone = null;
    target.etSearch = null;
    target.btnMoreHospitsal = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // listener.
    btnMoreHospitsalView.setOnClickListener(null);
    btnMoreHospitsalView = null;
  }
}
