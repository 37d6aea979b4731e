/*
 * Binds the views of an AddressActivity: it finds each required view by id under a root view,
 * casts it to the declared field type and stores it in the activity's field. Clicks on three of
 * those views are forwarded to the activity's single onViewClicked handler through debouncing
 * listeners. The one-argument constructor searches the window's decor view. unbind releases the
 * fields and listeners and may run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0901a4;

  private View view7f0902bc;

  private View view7f0904d7;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.default_address_inco, "field 'defaultAddressInco' and method 'onViewClicked'");
    target.defaultAddressInco = Utils.castView(view, R.id.default_address_inco, "field 'defaultAddressInco'", ImageView.class);
    view7f0901a4 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then passes
    // the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are found and cast in one call.
    target.contactsEdit = Utils.findRequiredViewAsType(source, R.id.contacts_edit, "field 'contactsEdit'", EditText.class);
    target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEdit'", EditText.class);
    target.locationTextLeft = Utils.findRequiredViewAsType(source, R.id.location_text_left, "field 'locationTextLeft'", TextView.class);
    target.locationRight = Utils.findRequiredViewAsType(source, R.id.location_right, "field 'locationRight'", ImageView.class);
    target.regionText = Utils.findRequiredViewAsType(source, R.id.region_text, "field 'regionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_text_layout, "field 'locationTextLayout' and method 'onViewClicked'");
    target.locationTextLayout = Utils.castView(view, R.id.location_text_layout, "field 'locationTextLayout'", RelativeLayout.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationDescript = Utils.findRequiredViewAsType(source, R.id.location_descript, "field 'locationDescript'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_address_button, "field 'saveAddressButton' and method 'onViewClicked'");
    target.saveAddressButton = Utils.castView(view, R.id.save_address_button, "field 'saveAddressButton'", TextView.class);
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first so a second call fails fast instead of touching stale views.
   */
  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultAddressInco = null;
    target.contactsEdit = null;
    target.photoEdit = null;
    target.locationTextLeft = null;
    target.locationRight = null;
    target.regionText = null;
    target.locationTextLayout = null;
    target.locationDescript = null;
    target.saveAddressButton = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
  }
}
