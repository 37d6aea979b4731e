/*
 * Connects ShopCenterActivity's view fields to views in its layout and forwards clicks on eleven
 * of them to onViewClicked. The constructor looks up each view by id, stops with an exception if
 * one is missing or has the wrong type, and assigns it to the activity's field. For clickable
 * views it also installs a debouncing listener and keeps the view in a field of its own. unbind
 * reverses this: it clears the activity's fields, removes each listener and drops the kept views,
 * and it works only once per binding.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the activity and each clickable view so the listeners can be removed later; a null target
 * marks a binding already cleared.
 */
public class ShopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a second unbind call sees null here
   * and fails.
   */
  private ShopCenterActivity target;

  /**
   * Each of these view fields keeps one clickable view found in the constructor, used only so
   * unbind can remove its listener.
   */
  private View view7f090136;

  private View view7f09007f;

  private View view7f090485;

  private View view7f090202;

  private View view7f090540;

  private View view7f090132;

  private View view7f090169;

  private View view7f090357;

  private View view7f09033c;

  private View view7f09008d;

  private View view7f090502;

  /**
   * Searches the whole window, starting from the activity's decor view, so the content view must
   * already be set or every required lookup fails.
   */
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each field, the view is found by id and cast to the field's type. The message strings name
   * the field, and the method where there is one, so a lookup error says which binding broke.
   */
  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    // Scratch variable holding the current clickable view between lookup, cast, listener setup and
    // storing it in its own field.
    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDistrict = Utils.findRequiredViewAsType(source, R.id.shop_district, "field 'shopDistrict'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.follow_num_text, "field 'followNumText'", TextView.class);
    target.fansNumText = Utils.findRequiredViewAsType(source, R.id.fans_num_text, "field 'fansNumText'", TextView.class);
    // The underline is bound as a plain View, matching the field's type, so no cast is needed.
    target.collectionOrderLine = Utils.findRequiredView(source, R.id.collection_order_line, "field 'collectionOrderLine'");
    // findRequiredView throws when the id is absent. castView then throws if the found view is not
    // a RelativeLayout, so a layout change breaks loudly here instead of at first use.
    view = Utils.findRequiredView(source, R.id.collection_order_layout, "field 'collectionOrderLayout' and method 'onViewClicked'");
    target.collectionOrderLayout = Utils.castView(view, R.id.collection_order_layout, "field 'collectionOrderLayout'", RelativeLayout.class);
    view7f090136 = view;
    // The debouncing listener holds back a second click that comes before the first has been
    // handled, so a quick double tap does not open a screen twice. doClick passes the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionOrderLine = Utils.findRequiredView(source, R.id.auction_order_line, "field 'auctionOrderLine'");
    view = Utils.findRequiredView(source, R.id.auction_order_layout, "field 'auctionOrderLayout' and method 'onViewClicked'");
    target.auctionOrderLayout = Utils.castView(view, R.id.auction_order_layout, "field 'auctionOrderLayout'", RelativeLayout.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pending-inspection row always gets a listener; the activity hiding it with GONE on the
    // auction tab is what stops its clicks there.
    view = Utils.findRequiredView(source, R.id.pending_inspection_layout, "field 'pendingInspectionLayout' and method 'onViewClicked'");
    target.pendingInspectionLayout = Utils.castView(view, R.id.pending_inspection_layout, "field 'pendingInspectionLayout'", LinearLayout.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment label is only a text target; the activity rewrites it whenever the tab changes.
    target.mWaitPay = Utils.findRequiredViewAsType(source, R.id.mWaitPay, "field 'mWaitPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.final_payment_layout, "field 'finalPaymentLayout' and method 'onViewClicked'");
    target.finalPaymentLayout = Utils.castView(view, R.id.final_payment_layout, "field 'finalPaymentLayout'", LinearLayout.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_shipment_layout, "field 'substituteShipmentLayout' and method 'onViewClicked'");
    target.substituteShipmentLayout = Utils.castView(view, R.id.substitute_shipment_layout, "field 'substituteShipmentLayout'", LinearLayout.class);
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collecting_goods_layout, "field 'collectingGoodsLayout' and method 'onViewClicked'");
    target.collectingGoodsLayout = Utils.castView(view, R.id.collecting_goods_layout, "field 'collectingGoodsLayout'", LinearLayout.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_layout, "field 'completedLayout' and method 'onViewClicked'");
    target.completedLayout = Utils.castView(view, R.id.completed_layout, "field 'completedLayout'", LinearLayout.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order card's image and text views take no listener; the activity fills them from the
    // parsed bean.
    target.mImage_Order = Utils.findRequiredViewAsType(source, R.id.mImage_Order, "field 'mImage_Order'", SimpleDraweeView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderYear = Utils.findRequiredViewAsType(source, R.id.order_year, "field 'orderYear'", TextView.class);
    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'orderNumberText'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.topLearyLayout = Utils.findRequiredViewAsType(source, R.id.top_leary_layout, "field 'topLearyLayout'", LinearLayout.class);
    // The publish and manage items each get their own debounced listener, stored so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.mLayout_PublishGoods, "field 'mLayoutPublishGoods' and method 'onViewClicked'");
    target.mLayoutPublishGoods = Utils.castView(view, R.id.mLayout_PublishGoods, "field 'mLayoutPublishGoods'", RelativeLayout.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_GoodsManage, "field 'mLayoutGoodsManage' and method 'onViewClicked'");
    target.mLayoutGoodsManage = Utils.castView(view, R.id.mLayout_GoodsManage, "field 'mLayoutGoodsManage'", RelativeLayout.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is cast to ImageView; its click reaches onViewClicked, which calls
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.back_inco, "field 'backInco' and method 'onViewClicked'");
    target.backInco = Utils.castView(view, R.id.back_inco, "field 'backInco'", ImageView.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_text, "field 'setText' and method 'onViewClicked'");
    target.setText = Utils.castView(view, R.id.set_text, "field 'setText'", TextView.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // actionbar is bound so the activity can hand it to ImmersionBar as the title bar, and
    // mLayout_Order so it can show or hide the order card.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mLayout_Order = Utils.findRequiredViewAsType(source, R.id.mLayout_Order, "field 'mLayout_Order'", CardView.class);
  }

  /**
   * Clears target first and fails with IllegalStateException if it is already null, so every later
   * step runs at most once.
   */
  @Override
  public void unbind() {
    ShopCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field on the activity so it no longer holds the views after unbinding.
    target.mImage = null;
    target.shopImage = null;
    target.shopName = null;
    target.shopDistrict = null;
    target.followNumText = null;
    target.fansNumText = null;
    target.collectionOrderLine = null;
    target.collectionOrderLayout = null;
    target.auctionOrderLine = null;
    target.auctionOrderLayout = null;
    target.pendingInspectionLayout = null;
    target.mWaitPay = null;
    target.finalPaymentLayout = null;
    target.substituteShipmentLayout = null;
    target.collectingGoodsLayout = null;
    target.completedLayout = null;
    target.mImage_Order = null;
    target.orderName = null;
    target.orderYear = null;
    target.orderNumberText = null;
    target.orderPrice = null;
    target.topLearyLayout = null;
    target.mLayoutPublishGoods = null;
    target.mLayoutGoodsManage = null;
    target.backInco = null;
    target.titleText = null;
    target.setText = null;
    target.actionbar = null;
    target.mLayout_Order = null;

    // Each anonymous listener keeps the activity through the captured target parameter, so setting
    // them to null cuts the views' link back to the activity.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
  }
}
