/*
 * Binds the personal-information screen's widgets to fields on the activity and routes their
 * clicks to it. The constructor finds each view by resource id under a root view, casts it and
 * stores it on the activity. For ten clickable views it also keeps its own reference and installs
 * a debouncing listener that forwards to the activity's single click handler. unbind reverses this
 * by clearing the activity's fields, detaching those listeners and dropping its references, and it
 * may run only once per binding.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; a null value marks the bindings as already
   * cleared.
   */
  private PersonalInformationActivity target;

  /**
   * These fields hold the views that got click listeners so unbind can detach them. The action bar
   * container is bound only for its click and has no field on the activity, so this class holds
   * its only reference.
   */
  private View nickNameLayoutView;
  private View headPortraitLayoutView;
  private View selfIntroductionLayoutView;
  private View dateBirthLayoutView;
  private View industryLayoutView;
  private View sexLayoutView;
  private View phoneNumberLayoutView;
  private View receivingAddressLayoutView;
  private View loginOutTextView;
  private View actionbarRightContainerView;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. All lookups are required, so a missing id or a view
   * of the wrong type throws at once, with the quoted description naming the field or method.
   */
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which is found untyped first so it can be
    // both cast for the field and given a listener.
    View view;
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The description names both the field and the click method, so a lookup failure points at
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.nick_name_layout, "field 'nickNameLayout' and method 'onViewClicked'");
    target.nickNameLayout = Utils.castView(view, R.id.nick_name_layout, "field 'nickNameLayout'", RelativeLayout.class);
    nickNameLayoutView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs its next posted task, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with the clicked view, so the handler
        // must tell the sources apart from that argument. The anonymous listener keeps a reference
        // to target, which is why unbind removes it.
        target.onViewClicked(clicked);
      }
    });
    target.personalUserInco = Utils.findRequiredViewAsType(source, R.id.personal_user_inco, "field 'personalUserInco'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.head_portrait_layout, "field 'headPortraitLayout' and method 'onViewClicked'");
    target.headPortraitLayout = Utils.castView(view, R.id.head_portrait_layout, "field 'headPortraitLayout'", RelativeLayout.class);
    headPortraitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.introductionText = Utils.findRequiredViewAsType(source, R.id.introduction_text, "field 'introductionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.self_introduction_layout, "field 'selfIntroductionLayout' and method 'onViewClicked'");
    target.selfIntroductionLayout = Utils.castView(view, R.id.self_introduction_layout, "field 'selfIntroductionLayout'", RelativeLayout.class);
    selfIntroductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dateBirthText = Utils.findRequiredViewAsType(source, R.id.date_birth_text, "field 'dateBirthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_birth_layout, "field 'dateBirthLayout' and method 'onViewClicked'");
    target.dateBirthLayout = Utils.castView(view, R.id.date_birth_layout, "field 'dateBirthLayout'", RelativeLayout.class);
    dateBirthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.industryText = Utils.findRequiredViewAsType(source, R.id.industry_text, "field 'industryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industry_layout, "field 'industryLayout' and method 'onViewClicked'");
    target.industryLayout = Utils.castView(view, R.id.industry_layout, "field 'industryLayout'", RelativeLayout.class);
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number_layout, "field 'phoneNumberLayout' and method 'onViewClicked'");
    target.phoneNumberLayout = Utils.castView(view, R.id.phone_number_layout, "field 'phoneNumberLayout'", RelativeLayout.class);
    phoneNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userNicname = Utils.findRequiredViewAsType(source, R.id.user_nicname, "field 'userNicname'", TextView.class);
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", TextView.class);
    target.receivingAddressLeft = Utils.findRequiredViewAsType(source, R.id.receiving_address_left, "field 'receivingAddressLeft'", TextView.class);
    // The right-hand part of the receiving address row is bound as a LinearLayout, unlike the
    // TextView on its left. The layout must declare these types, or the cast throws.
    target.receivingAddressRight = Utils.findRequiredViewAsType(source, R.id.receiving_address_right, "field 'receivingAddressRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.receiving_address_layout, "field 'receivingAddressLayout' and method 'onViewClicked'");
    target.receivingAddressLayout = Utils.castView(view, R.id.receiving_address_layout, "field 'receivingAddressLayout'", RelativeLayout.class);
    receivingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This clickable view is cast to TextView rather than RelativeLayout like the other rows, so
    // its layout element must be a TextView.
    view = Utils.findRequiredView(source, R.id.login_out_text, "field 'loginOutText' and method 'onViewClicked'");
    target.loginOutText = Utils.castView(view, R.id.login_out_text, "field 'loginOutText'", TextView.class);
    loginOutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personalLayout = Utils.findRequiredViewAsType(source, R.id.personal_layout, "field 'personalLayout'", LinearLayout.class);
    target.mReceivingGoodsName = Utils.findRequiredViewAsType(source, R.id.mReceivingGoodsName, "field 'mReceivingGoodsName'", TextView.class);
    target.mReceivingGoodsPhone = Utils.findRequiredViewAsType(source, R.id.mReceivingGoodsPhone, "field 'mReceivingGoodsPhone'", TextView.class);
    target.mReceivingGoodsAddress = Utils.findRequiredViewAsType(source, R.id.mReceivingGoodsAddress, "field 'mReceivingGoodsAddress'", TextView.class);
    // This lookup binds only a method, so no cast or activity field is involved. The id still has
    // to exist under source, or construction throws.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    actionbarRightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Should run before the activity's views go away. After it, the activity's bound fields are
   * null, and touching them will fail.
   */
  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means that even if a later step here throws, a retry
    // reports the bindings as cleared.
    this.target = null;

    target.userId = null;
    target.userName = null;
    target.nickNameLayout = null;
    target.personalUserInco = null;
    target.headPortraitLayout = null;
    target.introductionText = null;
    target.selfIntroductionLayout = null;
    target.dateBirthText = null;
    target.dateBirthLayout = null;
    target.industryText = null;
    target.industryLayout = null;
    target.sexText = null;
    target.sexLayout = null;
    target.userMobile = null;
    target.phoneNumberLayout = null;
    target.userNicname = null;
    target.userCard = null;
    target.receivingAddressLeft = null;
    target.receivingAddressRight = null;
    target.receivingAddressLayout = null;
    target.loginOutText = null;
    target.personalLayout = null;
    target.mReceivingGoodsName = null;
    target.mReceivingGoodsPhone = null;
    target.mReceivingGoodsAddress = null;

    // Each removed listener held the activity through target. Detaching it and then nulling the
    // view field leaves neither the views nor this binding holding the activity.
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    headPortraitLayoutView.setOnClickListener(null);
    headPortraitLayoutView = null;
    selfIntroductionLayoutView.setOnClickListener(null);
    selfIntroductionLayoutView = null;
    dateBirthLayoutView.setOnClickListener(null);
    dateBirthLayoutView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    phoneNumberLayoutView.setOnClickListener(null);
    phoneNumberLayoutView = null;
    receivingAddressLayoutView.setOnClickListener(null);
    receivingAddressLayoutView = null;
    loginOutTextView.setOnClickListener(null);
    loginOutTextView = null;
    actionbarRightContainerView.setOnClickListener(null);
    actionbarRightContainerView = null;
  }
}
