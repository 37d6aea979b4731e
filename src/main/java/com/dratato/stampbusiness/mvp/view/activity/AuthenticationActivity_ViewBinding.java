/*
 * Binds AuthenticationActivity's view fields to views found under a source view, and sends clicks
 * from six of them to the activity's single onViewClicked handler. The one-argument constructor
 * uses the window's decor view as the search root, so the activity's layout must already be set.
 * Each clickable view is also kept in its own field here, so that unbind can detach its listener
 * later. unbind clears both the activity fields and the listeners, and it works only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AuthenticationActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so that unbind can remove its
   * click listener.
   */
  private View view2131297221;

  private View view2131296861;

  private View view2131296771;

  private View view2131296772;

  private View view2131297223;

  private View view2131297216;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With the decor view as the root, every required lookup below fails if the layout has not
    // been set on the window yet.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing and uses the description text
    // in the error. The view is fetched as a plain View first because it is needed both as a typed
    // field and as a click source; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.confrim_text, "field 'confrim_text' and method 'onViewClicked'");
    target.confrim_text = Utils.castView(view, R.id.confrim_text, "field 'confrim_text'", TextView.class);
    view2131297221 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. Every listener here forwards
    // the clicked view, so the one shared handler has to tell the six sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call, and no listener field is kept
    // for them.
    target.merchant_name_edit = Utils.findRequiredViewAsType(source, R.id.merchant_name_edit, "field 'merchant_name_edit'", EditText.class);
    target.merchant_layout = Utils.findRequiredViewAsType(source, R.id.merchant_layout, "field 'merchant_layout'", LinearLayout.class);
    target.real_name_edit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'real_name_edit'", EditText.class);
    target.ID_hint_number_edit = Utils.findRequiredViewAsType(source, R.id.ID_hint_number_edit, "field 'ID_hint_number_edit'", EditText.class);
    target.bank_number_edit = Utils.findRequiredViewAsType(source, R.id.bank_number_edit, "field 'bank_number_edit'", EditText.class);
    target.location_text_left = Utils.findRequiredViewAsType(source, R.id.location_text_left, "field 'location_text_left'", TextView.class);
    // The location row is bound as a LinearLayout and also acts as a click target, so the whole
    // row responds to a tap.
    view = Utils.findRequiredView(source, R.id.location_text_layout, "field 'location_text_layout' and method 'onViewClicked'");
    target.location_text_layout = Utils.castView(view, R.id.location_text_layout, "field 'location_text_layout'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location_descript = Utils.findRequiredViewAsType(source, R.id.location_descript, "field 'location_descript'", EditText.class);
    // The ID-card front and back images and the business-licence image are Fresco
    // SimpleDraweeViews, and each one is clickable.
    view = Utils.findRequiredView(source, R.id.id_card_front_imag, "field 'id_card_front_imag' and method 'onViewClicked'");
    target.id_card_front_imag = Utils.castView(view, R.id.id_card_front_imag, "field 'id_card_front_imag'", SimpleDraweeView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back_imag, "field 'id_card_back_imag' and method 'onViewClicked'");
    target.id_card_back_imag = Utils.castView(view, R.id.id_card_back_imag, "field 'id_card_back_imag'", SimpleDraweeView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_imag, "field 'business_license_imag' and method 'onViewClicked'");
    target.business_license_imag = Utils.castView(view, R.id.business_license_imag, "field 'business_license_imag'", SimpleDraweeView.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.business_license_text = Utils.findRequiredViewAsType(source, R.id.business_license_text, "field 'business_license_text'", TextView.class);
    // check_inco is bound as an ImageView and also forwards its clicks to the handler.
    view = Utils.findRequiredView(source, R.id.check_inco, "field 'check_inco' and method 'onViewClicked'");
    target.check_inco = Utils.castView(view, R.id.check_inco, "field 'check_inco'", ImageView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.merchant_agreement_text = Utils.findRequiredViewAsType(source, R.id.merchant_agreement_text, "field 'merchant_agreement_text'", TextView.class);
    target.authentication_layout = Utils.findRequiredViewAsType(source, R.id.authentication_layout, "field 'authentication_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call throws instead of clearing the fields twice.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer holds any of the bound views.
    target.confrim_text = null;
    target.merchant_name_edit = null;
    target.merchant_layout = null;
    target.real_name_edit = null;
    target.ID_hint_number_edit = null;
    target.bank_number_edit = null;
    target.location_text_left = null;
    target.location_text_layout = null;
    target.location_descript = null;
    target.id_card_front_imag = null;
    target.id_card_back_imag = null;
    target.business_license_imag = null;
    target.business_license_text = null;
    target.check_inco = null;
    target.merchant_agreement_text = null;
    target.authentication_layout = null;

    // Each anonymous listener captured the target, so removing it breaks the view-to-activity
    // link. Nulling the field then drops this binding's own hold on the view.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
