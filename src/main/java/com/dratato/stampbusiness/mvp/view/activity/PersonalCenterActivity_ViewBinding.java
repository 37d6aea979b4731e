/*
 * Attaches the personal center screen's views to PersonalCenterActivity: the header with avatar,
 * name and counters, the order-status rows with their five TipView badges, the menu rows, and the
 * RecyclerView inside a SwipeRefreshLayout. Twenty-five of these views get a debounced click
 * listener that forwards to the one onViewClicked(View) method, which must branch on the view's
 * id. Each clicked view is also stored in a view_ field so unbind() can remove exactly those
 * listeners. Any id missing from the layout, or bound to a view of the wrong class, throws
 * IllegalStateException during construction, so a layout change must keep every id and type listed
 * here.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Wires the views and click handlers of PersonalCenterActivity. unbind() undoes all of it.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() relies on the null value to detect a
   * second call.
   */
  private PersonalCenterActivity target;

  /**
   * One field per view that has a click listener, whether or not the activity also keeps that
   * view. All 25 are cleared in unbind(), and adding a listener below needs a matching field and
   * cleanup there.
   */
  private View view_collecting_goods_layout;
  private View view_authentication_layout;
  private View view_all_collection_layout;
  private View view_editing_information_text;
  private View view_back_inco;
  private View view_follow_layout;
  private View view_fans_layout;
  private View view_merchant_layout;
  private View view_coupon_layout;
  private View view_set_layout;
  private View view_my_bargain_layout;
  private View view_substitute_payment_layout;
  private View view_mLayout_Integral;
  private View view_my_dynamics_layout;
  private View view_my_collection_layout;
  private View view_mLayout_BigCollectionProduct;
  private View view_completed_layout;
  private View view_substitute_shipment_layout;
  private View view_auction_collection_layout;
  private View view_mLayout_MyTeam;
  private View view_mLayout_ContactUs;
  private View view_my_assemble_order_layout;
  private View view_security_check_layout;
  private View view_mLayout_Share;
  private View view_pending_inspection_layout;

  /**
   * The decor view is the lookup root, so this constructor works only after the activity has set
   * its content view. Otherwise the first required lookup throws.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any inflated view tree, as long as it contains every id listed below with the
   * expected view class.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field,
    // remembered in its view_ field, and then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text is used only in the
    // exception message when the id is absent or the class does not match.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    // The description names both the field and the method because this view fills both roles. It
    // shows up only in the error text.
    view = Utils.findRequiredView(source, R.id.back_inco, "field 'backInco' and method 'onViewClicked'");
    target.backInco = Utils.castView(view, R.id.back_inco, "field 'backInco'", ImageView.class);
    view_back_inco = view;
    // Every listener here forwards the clicked view itself, so onViewClicked sees the same object
    // that is stored in the activity field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under personal_user_inco must be a SimpleDraweeView, or the cast throws while
    // binding.
    target.personalUserInco = Utils.findRequiredViewAsType(source, R.id.personal_user_inco, "field 'personalUserInco'", SimpleDraweeView.class);
    // Plain display fields with no listener. Taps on them are not routed to onViewClicked by this
    // binding.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhto = Utils.findRequiredViewAsType(source, R.id.user_phto, "field 'userPhto'", TextView.class);
    // The edit-information text is both kept as a field and made clickable, so it needs a view_
    // entry as well as the field.
    view = Utils.findRequiredView(source, R.id.editing_information_text, "field 'editingInformationText' and method 'onViewClicked'");
    target.editingInformationText = Utils.castView(view, R.id.editing_information_text, "field 'editingInformationText'", TextView.class);
    view_editing_information_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four counters are bound only as fields. Nothing in this binding reacts to taps on the
    // counters themselves.
    target.mNumFocus = Utils.findRequiredViewAsType(source, R.id.mNum_Focus, "field 'mNumFocus'", TextView.class);
    target.mNumFans = Utils.findRequiredViewAsType(source, R.id.mNum_Fans, "field 'mNumFans'", TextView.class);
    target.mNumIntegral = Utils.findRequiredViewAsType(source, R.id.mNum_Integral, "field 'mNumIntegral'", TextView.class);
    target.mNumCoupon = Utils.findRequiredViewAsType(source, R.id.mNum_Coupon, "field 'mNumCoupon'", TextView.class);
    // Icon and label for the merchant row, bound as fields only. The row that receives the clicks
    // is merchantLayout, further down.
    target.merchantInco = Utils.findRequiredViewAsType(source, R.id.merchant_inco, "field 'merchantInco'", ImageView.class);
    target.merchantText = Utils.findRequiredViewAsType(source, R.id.merchant_text, "field 'merchantText'", TextView.class);
    // From here most rows are cast to LinearLayout. If a row in the layout becomes another
    // ViewGroup type, the class passed to castView must change with it, or binding throws.
    view = Utils.findRequiredView(source, R.id.my_dynamics_layout, "field 'myDynamicsLayout' and method 'onViewClicked'");
    target.myDynamicsLayout = Utils.castView(view, R.id.my_dynamics_layout, "field 'myDynamicsLayout'", LinearLayout.class);
    view_my_dynamics_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_layout, "field 'myCollectionLayout' and method 'onViewClicked'");
    target.myCollectionLayout = Utils.castView(view, R.id.my_collection_layout, "field 'myCollectionLayout'", LinearLayout.class);
    view_my_collection_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The follow and fans rows are clickable parents of the counters bound above.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    view_follow_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "field 'fansLayout' and method 'onViewClicked'");
    target.fansLayout = Utils.castView(view, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    view_fans_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the rows around it, this one is a field plus a listener. Renaming its id in the layout
    // breaks the required lookup at startup.
    view = Utils.findRequiredView(source, R.id.auction_collection_layout, "field 'auctionCollectionLayout' and method 'onViewClicked'");
    target.auctionCollectionLayout = Utils.castView(view, R.id.auction_collection_layout, "field 'auctionCollectionLayout'", LinearLayout.class);
    view_auction_collection_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    view_coupon_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_collection_layout, "field 'allCollectionLayout' and method 'onViewClicked'");
    target.allCollectionLayout = Utils.castView(view, R.id.all_collection_layout, "field 'allCollectionLayout'", LinearLayout.class);
    view_all_collection_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // merchantLayout is the click target for the merchant icon and text bound earlier.
    view = Utils.findRequiredView(source, R.id.merchant_layout, "field 'merchantLayout' and method 'onViewClicked'");
    target.merchantLayout = Utils.castView(view, R.id.merchant_layout, "field 'merchantLayout'", LinearLayout.class);
    view_merchant_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order-status rows start here. Every one of them except evaluatedLayout gets a listener.
    view = Utils.findRequiredView(source, R.id.pending_inspection_layout, "field 'pendingInspectionLayout' and method 'onViewClicked'");
    target.pendingInspectionLayout = Utils.castView(view, R.id.pending_inspection_layout, "field 'pendingInspectionLayout'", LinearLayout.class);
    view_pending_inspection_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_shipment_layout, "field 'substituteShipmentLayout' and method 'onViewClicked'");
    target.substituteShipmentLayout = Utils.castView(view, R.id.substitute_shipment_layout, "field 'substituteShipmentLayout'", LinearLayout.class);
    view_substitute_shipment_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collecting_goods_layout, "field 'collectingGoodsLayout' and method 'onViewClicked'");
    target.collectingGoodsLayout = Utils.castView(view, R.id.collecting_goods_layout, "field 'collectingGoodsLayout'", LinearLayout.class);
    view_collecting_goods_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its neighbours, evaluatedLayout gets no listener and no view_ field. Making it
    // clickable needs both a listener here and its removal in unbind().
    target.evaluatedLayout = Utils.findRequiredViewAsType(source, R.id.evaluated_layout, "field 'evaluatedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.completed_layout, "field 'completedLayout' and method 'onViewClicked'");
    target.completedLayout = Utils.castView(view, R.id.completed_layout, "field 'completedLayout'", LinearLayout.class);
    view_completed_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five TipView badges are bound only as fields. The activity reaches them as mNum1 to
    // mNum5, matching ids mNum1 to mNum5.
    target.mNum1 = Utils.findRequiredViewAsType(source, R.id.mNum1, "field 'mNum1'", TipView.class);
    target.mNum2 = Utils.findRequiredViewAsType(source, R.id.mNum2, "field 'mNum2'", TipView.class);
    target.mNum3 = Utils.findRequiredViewAsType(source, R.id.mNum3, "field 'mNum3'", TipView.class);
    target.mNum4 = Utils.findRequiredViewAsType(source, R.id.mNum4, "field 'mNum4'", TipView.class);
    target.mNum5 = Utils.findRequiredViewAsType(source, R.id.mNum5, "field 'mNum5'", TipView.class);
    // myBargainLayout is cast to RelativeLayout, unlike the LinearLayout rows around it.
    view = Utils.findRequiredView(source, R.id.my_bargain_layout, "field 'myBargainLayout' and method 'onViewClicked'");
    target.myBargainLayout = Utils.castView(view, R.id.my_bargain_layout, "field 'myBargainLayout'", RelativeLayout.class);
    view_my_bargain_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings row is an ordinary clickable LinearLayout. It shares onViewClicked with every
    // other row.
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onViewClicked'");
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", LinearLayout.class);
    view_set_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = Utils.castView(view, R.id.authentication_layout, "field 'authenticationLayout'", LinearLayout.class);
    view_authentication_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_payment_layout, "field 'substitutePaymentLayout' and method 'onViewClicked'");
    target.substitutePaymentLayout = Utils.castView(view, R.id.substitute_payment_layout, "field 'substitutePaymentLayout'", LinearLayout.class);
    view_substitute_payment_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also a RelativeLayout, so the layout must keep that class under this id.
    view = Utils.findRequiredView(source, R.id.my_assemble_order_layout, "field 'myAssembleOrderLayout' and method 'onViewClicked'");
    target.myAssembleOrderLayout = Utils.castView(view, R.id.my_assemble_order_layout, "field 'myAssembleOrderLayout'", RelativeLayout.class);
    view_my_assemble_order_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is to View, so the layout may use any view class under mLayout_Share without
    // breaking binding.
    view = Utils.findRequiredView(source, R.id.mLayout_Share, "field 'mLayoutShare' and method 'onViewClicked'");
    target.mLayoutShare = Utils.castView(view, R.id.mLayout_Share, "field 'mLayoutShare'", View.class);
    view_mLayout_Share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_ContactUs, "field 'mLayoutContactUs' and method 'onViewClicked'");
    target.mLayoutContactUs = Utils.castView(view, R.id.mLayout_ContactUs, "field 'mLayoutContactUs'", LinearLayout.class);
    view_mLayout_ContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a CardView. A layout that wraps it differently must keep the CardView on this id.
    view = Utils.findRequiredView(source, R.id.mLayout_MyTeam, "field 'mLayoutMyTeam' and method 'onViewClicked'");
    target.mLayoutMyTeam = Utils.castView(view, R.id.mLayout_MyTeam, "field 'mLayoutMyTeam'", CardView.class);
    view_mLayout_MyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Integral, "field 'mLayoutIntegral' and method 'onViewClicked'");
    target.mLayoutIntegral = Utils.castView(view, R.id.mLayout_Integral, "field 'mLayoutIntegral'", LinearLayout.class);
    view_mLayout_Integral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its refresh container are fields only. Adapter and refresh wiring are left to
    // the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.security_check_layout, "field 'securityCheckLayout' and method 'onViewClicked'");
    target.securityCheckLayout = Utils.castView(view, R.id.security_check_layout, "field 'securityCheckLayout'", LinearLayout.class);
    view_security_check_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a listener but no activity field. view_mLayout_BigCollectionProduct is its
    // only reference, used only to detach the listener.
    view = Utils.findRequiredView(source, R.id.mLayout_BigCollectionProduct, "method 'onViewClicked'");
    view_mLayout_BigCollectionProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target first makes a repeated unbind() fail at
    // the null check. Without this, the fields would be nulled twice.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the 42 activity fields stops the activity from holding views after unbinding.
    // Activity code that touches them afterwards gets null.
    target.actionbar = null;
    target.backInco = null;
    target.personalUserInco = null;
    target.userName = null;
    target.userPhto = null;
    target.editingInformationText = null;
    target.mNumFocus = null;
    target.mNumFans = null;
    target.mNumIntegral = null;
    target.mNumCoupon = null;
    target.merchantInco = null;
    target.merchantText = null;
    target.myDynamicsLayout = null;
    target.myCollectionLayout = null;
    target.followLayout = null;
    target.fansLayout = null;
    target.auctionCollectionLayout = null;
    target.couponLayout = null;
    target.allCollectionLayout = null;
    target.merchantLayout = null;
    target.pendingInspectionLayout = null;
    target.substituteShipmentLayout = null;
    target.collectingGoodsLayout = null;
    target.evaluatedLayout = null;
    target.completedLayout = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.mNum4 = null;
    target.mNum5 = null;
    target.myBargainLayout = null;
    target.setLayout = null;
    target.authenticationLayout = null;
    target.substitutePaymentLayout = null;
    target.myAssembleOrderLayout = null;
    target.mLayoutShare = null;
    target.mLayoutContactUs = null;
    target.mLayoutMyTeam = null;
    target.mLayoutIntegral = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.securityCheckLayout = null;

    // Listeners are removed in a different order than they were set. Each view is independent, so
    // the order has no effect, and all 25 set in the constructor are removed.
    view_collecting_goods_layout.setOnClickListener(null);
    view_collecting_goods_layout = null;
    view_authentication_layout.setOnClickListener(null);
    view_authentication_layout = null;
    view_all_collection_layout.setOnClickListener(null);
    view_all_collection_layout = null;
    view_editing_information_text.setOnClickListener(null);
    view_editing_information_text = null;
    view_back_inco.setOnClickListener(null);
    view_back_inco = null;
    view_follow_layout.setOnClickListener(null);
    view_follow_layout = null;
    view_fans_layout.setOnClickListener(null);
    view_fans_layout = null;
    view_merchant_layout.setOnClickListener(null);
    view_merchant_layout = null;
    view_coupon_layout.setOnClickListener(null);
    view_coupon_layout = null;
    view_set_layout.setOnClickListener(null);
    view_set_layout = null;
    view_my_bargain_layout.setOnClickListener(null);
    view_my_bargain_layout = null;
    view_substitute_payment_layout.setOnClickListener(null);
    view_substitute_payment_layout = null;
    view_mLayout_Integral.setOnClickListener(null);
    view_mLayout_Integral = null;
    view_my_dynamics_layout.setOnClickListener(null);
    view_my_dynamics_layout = null;
    view_my_collection_layout.setOnClickListener(null);
    view_my_collection_layout = null;
    // This row had no activity field, so detaching its listener is all the cleanup it needs.
    view_mLayout_BigCollectionProduct.setOnClickListener(null);
    view_mLayout_BigCollectionProduct = null;
    view_completed_layout.setOnClickListener(null);
    view_completed_layout = null;
    view_substitute_shipment_layout.setOnClickListener(null);
    view_substitute_shipment_layout = null;
    view_auction_collection_layout.setOnClickListener(null);
    view_auction_collection_layout = null;
    view_mLayout_MyTeam.setOnClickListener(null);
    view_mLayout_MyTeam = null;
    view_mLayout_ContactUs.setOnClickListener(null);
    view_mLayout_ContactUs = null;
    view_my_assemble_order_layout.setOnClickListener(null);
    view_my_assemble_order_layout = null;
    view_security_check_layout.setOnClickListener(null);
    view_security_check_layout = null;
    view_mLayout_Share.setOnClickListener(null);
    view_mLayout_Share = null;
    view_pending_inspection_layout.setOnClickListener(null);
    view_pending_inspection_layout = null;
  }
}
