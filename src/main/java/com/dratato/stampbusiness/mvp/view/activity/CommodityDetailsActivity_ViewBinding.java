/*
 * Connects a CommodityDetailsActivity to its layout. The constructor looks up each required view
 * by resource id, casts it to the field's declared type and stores it on the activity. It also
 * attaches debouncing click listeners, and every one of them forwards to the activity's single
 * onViewClicked handler. Each clicked view is kept in this object's own fields so unbind can later
 * detach its listener. Binding only works once the activity's content view is set, because a
 * missing view throws. unbind then nulls every activity field and listener, and it works once
 * only.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.courview.WrapperListView;
import com.dratato.stampbusiness.mywebview.MyWebView;

/**
 * Holds the activity and the clickable views from binding until unbind, and implements
 * ButterKnife's Unbinder so the owner can release everything through one call.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CommodityDetailsActivity target;

  /**
   * Each of the fourteen view fields keeps one clicked view so unbind can remove its listener;
   * they pair one-to-one with the fourteen listeners set in the constructor.
   */
  private View view7f09019a;

  private View view7f090110;

  private View view7f090479;

  private View view7f09021f;

  private View view7f09008d;

  private View view7f090507;

  private View view7f090213;

  private View view7f09013b;

  private View view7f090095;

  private View view7f09005c;

  private View view7f090187;

  private View view7f090057;

  private View view7f090492;

  private View view7f090365;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id is searched
   * across the full activity layout; call it only after setContentView, or the required lookups
   * throw.
   */
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found beneath source makes ButterKnife's Utils throw IllegalStateException partway
   * through, and the fields and listeners bound before that point stay set on the target.
   */
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, naming both the field and the
    // method that needed this view.
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customer_service_layout' and method 'onViewClicked'");
    // castView reports a wrong view class as IllegalStateException instead of a raw
    // ClassCastException, so the layout element must be a LinearLayout or a subclass of it.
    target.customer_service_layout = Utils.castView(view, R.id.customer_service_layout, "field 'customer_service_layout'", LinearLayout.class);
    // Kept here as well as on the activity because unbind nulls the activity's field before it
    // removes listeners, so only this copy is still available at that point.
    view7f09019a = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so a quick double tap does
    // not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same handler. The clicked view is its only
        // argument and the only thing that tells the fourteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one step and keeps no extra reference here.
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_layout, "field 'cart_layout' and method 'onViewClicked'");
    target.cart_layout = Utils.castView(view, R.id.cart_layout, "field 'cart_layout'", RelativeLayout.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_left_layout = Utils.findRequiredViewAsType(source, R.id.bottom_left_layout, "field 'bottom_left_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.original_price, "field 'original_price' and method 'onViewClicked'");
    target.original_price = Utils.castView(view, R.id.original_price, "field 'original_price'", TextView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_buying, "field 'group_buying' and method 'onViewClicked'");
    target.group_buying = Utils.castView(view, R.id.group_buying, "field 'group_buying'", TextView.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_inco, "field 'back_inco' and method 'onViewClicked'");
    target.back_inco = Utils.castView(view, R.id.back_inco, "field 'back_inco'", ImageView.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_inco, "field 'share_inco' and method 'onViewClicked'");
    target.share_inco = Utils.castView(view, R.id.share_inco, "field 'share_inco'", ImageView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footprint_inco, "field 'footprint_inco' and method 'onViewClicked'");
    target.footprint_inco = Utils.castView(view, R.id.footprint_inco, "field 'footprint_inco'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_yellow_inco, "field 'collection_yellow_inco' and method 'onViewClicked'");
    target.collection_yellow_inco = Utils.castView(view, R.id.collection_yellow_inco, "field 'collection_yellow_inco'", ImageView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group_price_text = Utils.findRequiredViewAsType(source, R.id.group_price_text, "field 'group_price_text'", TextView.class);
    target.assemble_bar_price_layout = Utils.findRequiredViewAsType(source, R.id.assemble_bar_price_layout, "field 'assemble_bar_price_layout'", RelativeLayout.class);
    target.bargain_price_bar_layout = Utils.findRequiredViewAsType(source, R.id.bargain_price_bar_layout, "field 'bargain_price_bar_layout'", RelativeLayout.class);
    target.commodity_title = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodity_title'", TextView.class);
    target.commodity_year = Utils.findRequiredViewAsType(source, R.id.commodity_year, "field 'commodity_year'", TextView.class);
    target.detail_price = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detail_price'", TextView.class);
    target.coupon_next = Utils.findRequiredViewAsType(source, R.id.coupon_next, "field 'coupon_next'", ImageView.class);
    target.coupon_text_layout = Utils.findRequiredViewAsType(source, R.id.coupon_text_layout, "field 'coupon_text_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_next_layout, "field 'coupon_next_layout' and method 'onViewClicked'");
    target.coupon_next_layout = Utils.castView(view, R.id.coupon_next_layout, "field 'coupon_next_layout'", RelativeLayout.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout_Evaluation = Utils.findRequiredViewAsType(source, R.id.mLayout_Evaluation, "field 'mLayout_Evaluation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pin_all_text, "field 'pin_all_text' and method 'onViewClicked'");
    target.pin_all_text = Utils.castView(view, R.id.pin_all_text, "field 'pin_all_text'", TextView.class);
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.directly_assemble_text = Utils.findRequiredViewAsType(source, R.id.directly_assemble_text, "field 'directly_assemble_text'", LinearLayout.class);
    // No type is requested, so the field is a plain View and any view class in the layout is
    // accepted for this id.
    target.directly_assemble_line = Utils.findRequiredView(source, R.id.directly_assemble_line, "field 'directly_assemble_line'");
    target.directly_assemble_list = Utils.findRequiredViewAsType(source, R.id.directly_assemble_list, "field 'directly_assemble_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bargain_all_text, "field 'bargain_all_text' and method 'onViewClicked'");
    target.bargain_all_text = Utils.castView(view, R.id.bargain_all_text, "field 'bargain_all_text'", TextView.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bargain_together_layout = Utils.findRequiredViewAsType(source, R.id.bargain_together_layout, "field 'bargain_together_layout'", LinearLayout.class);
    // WrapperListView and, further down, MyWebView are app classes; the layout must use these
    // classes or subclasses of them, or the cast check throws.
    target.bargain_together_list = Utils.findRequiredViewAsType(source, R.id.bargain_together_list, "field 'bargain_together_list'", WrapperListView.class);
    target.service_next = Utils.findRequiredViewAsType(source, R.id.service_next, "field 'service_next'", ImageView.class);
    target.service_text = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'service_text'", TextView.class);
    target.sale_record_line = Utils.findRequiredView(source, R.id.sale_record_line, "field 'sale_record_line'");
    view = Utils.findRequiredView(source, R.id.all_record, "field 'all_record' and method 'onViewClicked'");
    target.all_record = Utils.castView(view, R.id.all_record, "field 'all_record'", TextView.class);
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sale_record_layout = Utils.findRequiredViewAsType(source, R.id.sale_record_layout, "field 'sale_record_layout'", LinearLayout.class);
    target.sale_record_list_line = Utils.findRequiredView(source, R.id.sale_record_list_line, "field 'sale_record_list_line'");
    target.sale_record_list = Utils.findRequiredViewAsType(source, R.id.sale_record_list, "field 'sale_record_list'", RecyclerView.class);
    target.collection_comments_text = Utils.findRequiredViewAsType(source, R.id.collection_comments_text, "field 'collection_comments_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_comments_text, "field 'all_comments_text' and method 'onViewClicked'");
    target.all_comments_text = Utils.castView(view, R.id.all_comments_text, "field 'all_comments_text'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collection_evaluation_list = Utils.findRequiredViewAsType(source, R.id.collection_evaluation_list, "field 'collection_evaluation_list'", RecyclerView.class);
    target.collection_user_inco = Utils.findRequiredViewAsType(source, R.id.collection_user_inco, "field 'collection_user_inco'", ImageView.class);
    target.commodity_shop_name = Utils.findRequiredViewAsType(source, R.id.commodity_shop_name, "field 'commodity_shop_name'", TextView.class);
    target.commodity_shop_title = Utils.findRequiredViewAsType(source, R.id.commodity_shop_title, "field 'commodity_shop_title'", TextView.class);
    target.commodity_detail_web = Utils.findRequiredViewAsType(source, R.id.commodity_detail_web, "field 'commodity_detail_web'", MyWebView.class);
    target.my_follow_layout = Utils.findRequiredViewAsType(source, R.id.my_follow_layout, "field 'my_follow_layout'", LinearLayout.class);
    target.my_follow_gird = Utils.findRequiredViewAsType(source, R.id.my_follow_gird, "field 'my_follow_gird'", RecyclerView.class);
    target.my_follow_bottom = Utils.findRequiredViewAsType(source, R.id.my_follow_bottom, "field 'my_follow_bottom'", LinearLayout.class);
    // BGABanner and CountdownView come from third-party widget libraries, and the same cast rule
    // applies: the layout element must match or extend them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
    target.mNum_People = Utils.findRequiredViewAsType(source, R.id.mNum_People, "field 'mNum_People'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    // Click-only binding: the shop layout gets a listener but no field on the activity.
    // view7f090365 is therefore the only reference to it, and unbind has no activity field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.mLayout_Shop, "method 'onViewClicked'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It can run once only, because a second call finds
   * target already null and throws.
   */
  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call, even one made from inside this method,
    // fails the check above.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree; after this, activity
    // code that reads these fields gets null.
    target.customer_service_layout = null;
    target.cart_num = null;
    target.cart_layout = null;
    target.bottom_left_layout = null;
    target.original_price = null;
    target.group_buying = null;
    target.bottom_layout = null;
    target.back_inco = null;
    target.share_inco = null;
    target.footprint_inco = null;
    target.collection_yellow_inco = null;
    target.group_price_text = null;
    target.assemble_bar_price_layout = null;
    target.bargain_price_bar_layout = null;
    target.commodity_title = null;
    target.commodity_year = null;
    target.detail_price = null;
    target.coupon_next = null;
    target.coupon_text_layout = null;
    target.coupon_next_layout = null;
    target.mLayout_Evaluation = null;
    target.pin_all_text = null;
    target.directly_assemble_text = null;
    target.directly_assemble_line = null;
    target.directly_assemble_list = null;
    target.bargain_all_text = null;
    target.bargain_together_layout = null;
    target.bargain_together_list = null;
    target.service_next = null;
    target.service_text = null;
    target.sale_record_line = null;
    target.all_record = null;
    target.sale_record_layout = null;
    target.sale_record_list_line = null;
    target.sale_record_list = null;
    target.collection_comments_text = null;
    target.all_comments_text = null;
    target.collection_evaluation_list = null;
    target.collection_user_inco = null;
    target.commodity_shop_name = null;
    target.commodity_shop_title = null;
    target.commodity_detail_web = null;
    target.my_follow_layout = null;
    target.my_follow_gird = null;
    target.my_follow_bottom = null;
    target.mBanner = null;
    target.mTime = null;
    target.mNum_People = null;
    target.actionbar = null;
    target.mScrollView = null;

    // Each listener captures target, so removing it drops the view's path back to the activity;
    // the retained fields are used because the activity fields were already nulled above.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
