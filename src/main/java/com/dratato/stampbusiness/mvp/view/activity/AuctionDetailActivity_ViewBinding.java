/*
 * Connects an AuctionDetailActivity to its layout. Each view is found by id in a source tree and
 * stored in the matching field of the activity. Ten clickable views get a
 * DebouncingOnClickListener, and each of them sends the click to the single target.onViewClicked.
 * A reference to each of those ten views is kept in this object, so unbind can take the listeners
 * off again after it has set every bound field of the activity to null.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mywebview.MyWebView;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  private AuctionDetailActivity target;

  /**
   * The ten fields below hold the views that got click listeners. unbind uses them to remove the
   * listeners, including the one on the reminder layout, which has no field of its own in the
   * activity.
   */
  private View view7f09024f;

  private View view7f09008d;

  private View view7f090507;

  private View view7f090213;

  private View view7f0902ca;

  private View view7f0901b1;

  private View view7f09022c;

  private View view7f0905cd;

  private View view7f09050b;

  private View view7f090362;

  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    // Searches the activity's window decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionDetailActivity_ViewBinding(final AuctionDetailActivity target, View source) {
    this.target = target;

    // A temporary used for each clickable view: it is found once and then cast, stored and given a
    // listener.
    View view;
    // findRequiredView fails with this description if the id is missing. castView then checks that
    // the view is a TextView, so a layout change that drops or retypes the view fails here, not
    // later in the activity.
    view = Utils.findRequiredView(source, R.id.immediate_bid, "field 'immediate_bid' and method 'onViewClicked'");
    target.immediate_bid = Utils.castView(view, R.id.immediate_bid, "field 'immediate_bid'", TextView.class);
    view7f09024f = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a quick double tap on the bid button does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method; the clicked view is passed in, so the
        // method can tell the sources apart, for example by their ids.
        target.onViewClicked(p0);
      }
    });
    // Views bound only with findRequiredViewAsType are assigned without a listener; they are still
    // required, and their type is checked.
    target.mRemindTip2 = Utils.findRequiredViewAsType(source, R.id.mRemindTip2, "field 'mRemindTip2'", TextView.class);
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
    // The banner and the countdown come from third-party libraries, so their classes must match
    // the library types used in the layout.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
    target.price_right_layout = Utils.findRequiredViewAsType(source, R.id.price_right_layout, "field 'price_right_layout'", LinearLayout.class);
    target.moenys_price = Utils.findRequiredViewAsType(source, R.id.moenys_price, "field 'moenys_price'", TextView.class);
    target.commodity_title = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodity_title'", TextView.class);
    target.commodity_year = Utils.findRequiredViewAsType(source, R.id.commodity_year, "field 'commodity_year'", TextView.class);
    target.commodit_statue = Utils.findRequiredViewAsType(source, R.id.commodit_statue, "field 'commodit_statue'", TextView.class);
    target.sign_num_text = Utils.findRequiredViewAsType(source, R.id.sign_num_text, "field 'sign_num_text'", TextView.class);
    target.volume_text = Utils.findRequiredViewAsType(source, R.id.volume_text, "field 'volume_text'", TextView.class);
    target.lot_follow_inco = Utils.findRequiredViewAsType(source, R.id.lot_follow_inco, "field 'lot_follow_inco'", ImageView.class);
    // The three title rows for lots, detail and help are clickable, while their follow icons are
    // bound only as plain ImageViews without a handler.
    view = Utils.findRequiredView(source, R.id.lot_title_layout, "field 'lot_title_layout' and method 'onViewClicked'");
    target.lot_title_layout = Utils.castView(view, R.id.lot_title_layout, "field 'lot_title_layout'", RelativeLayout.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_follow_inco = Utils.findRequiredViewAsType(source, R.id.detail_follow_inco, "field 'detail_follow_inco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_title_layout, "field 'detail_title_layout' and method 'onViewClicked'");
    target.detail_title_layout = Utils.castView(view, R.id.detail_title_layout, "field 'detail_title_layout'", RelativeLayout.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.help_follow_inco = Utils.findRequiredViewAsType(source, R.id.help_follow_inco, "field 'help_follow_inco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_title_layout, "field 'help_title_layout' and method 'onViewClicked'");
    target.help_title_layout = Utils.castView(view, R.id.help_title_layout, "field 'help_title_layout'", RelativeLayout.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lot_count = Utils.findRequiredViewAsType(source, R.id.lot_count, "field 'lot_count'", TextView.class);
    // The view-all text shares the handler with the title rows, so the activity must tell it apart
    // by its view.
    view = Utils.findRequiredView(source, R.id.view_all_text, "field 'view_all_text' and method 'onViewClicked'");
    target.view_all_text = Utils.castView(view, R.id.view_all_text, "field 'view_all_text'", TextView.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lot_list = Utils.findRequiredViewAsType(source, R.id.lot_list, "field 'lot_list'", RecyclerView.class);
    target.moenys_text = Utils.findRequiredViewAsType(source, R.id.moenys_text, "field 'moenys_text'", TextView.class);
    target.add_price_text = Utils.findRequiredViewAsType(source, R.id.add_price_text, "field 'add_price_text'", TextView.class);
    target.bond_text = Utils.findRequiredViewAsType(source, R.id.bond_text, "field 'bond_text'", TextView.class);
    target.guard_price_text = Utils.findRequiredViewAsType(source, R.id.guard_price_text, "field 'guard_price_text'", TextView.class);
    target.lot_layout = Utils.findRequiredViewAsType(source, R.id.lot_layout, "field 'lot_layout'", LinearLayout.class);
    // shop_line is bound as a plain View with no cast, so any view type in the layout is accepted
    // for this id.
    target.shop_line = Utils.findRequiredView(source, R.id.shop_line, "field 'shop_line'");
    target.shop_photo = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shop_photo'", ImageView.class);
    target.commodity_shop_name = Utils.findRequiredViewAsType(source, R.id.commodity_shop_name, "field 'commodity_shop_name'", TextView.class);
    target.already_filmed_text = Utils.findRequiredViewAsType(source, R.id.already_filmed_text, "field 'already_filmed_text'", TextView.class);
    target.popular_auctioning_text = Utils.findRequiredViewAsType(source, R.id.popular_auctioning_text, "field 'popular_auctioning_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_detai_layout, "field 'shop_detai_layout' and method 'onViewClicked'");
    target.shop_detai_layout = Utils.castView(view, R.id.shop_detai_layout, "field 'shop_detai_layout'", LinearLayout.class);
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both web views must be the project's MyWebView class; a plain WebView under these ids fails
    // the type check.
    target.detail_web = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'detail_web'", MyWebView.class);
    target.detail_help_web = Utils.findRequiredViewAsType(source, R.id.detail_help_web, "field 'detail_help_web'", MyWebView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.mSettingRemind = Utils.findRequiredViewAsType(source, R.id.mSettingRemind, "field 'mSettingRemind'", TextView.class);
    target.mTimeTip = Utils.findRequiredViewAsType(source, R.id.mTimeTip, "field 'mTimeTip'", TextView.class);
    // Only the click handler is bound here: the activity has no field for this layout, so
    // view7f090362 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.mLayout_SetRemind, "method 'onViewClicked'");
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and setting the field to null first makes any later unbind call
    // fail with the exception below.
    AuctionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is set back to null, so the activity keeps no views
    // after unbinding; tabTexts-style resource fields do not exist here.
    target.immediate_bid = null;
    target.mRemindTip2 = null;
    target.bottom_layout = null;
    target.back_inco = null;
    target.share_inco = null;
    target.footprint_inco = null;
    target.mBanner = null;
    target.mTime = null;
    target.price_right_layout = null;
    target.moenys_price = null;
    target.commodity_title = null;
    target.commodity_year = null;
    target.commodit_statue = null;
    target.sign_num_text = null;
    target.volume_text = null;
    target.lot_follow_inco = null;
    target.lot_title_layout = null;
    target.detail_follow_inco = null;
    target.detail_title_layout = null;
    target.help_follow_inco = null;
    target.help_title_layout = null;
    target.lot_count = null;
    target.view_all_text = null;
    target.lot_list = null;
    target.moenys_text = null;
    target.add_price_text = null;
    target.bond_text = null;
    target.guard_price_text = null;
    target.lot_layout = null;
    target.shop_line = null;
    target.shop_photo = null;
    target.commodity_shop_name = null;
    target.already_filmed_text = null;
    target.popular_auctioning_text = null;
    target.shop_detai_layout = null;
    target.detail_web = null;
    target.detail_help_web = null;
    target.web_layout = null;
    target.actionbar = null;
    target.mSettingRemind = null;
    target.mTimeTip = null;

    // Each anonymous listener holds the final target, so leaving it on a view would keep the
    // activity reachable from that view. The listener is removed first, and then the stored
    // reference is dropped.
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    // The reminder layout is cleared like the others, although the activity never had a field for
    // it.
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
  }
}
