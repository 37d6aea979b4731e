/*
 * Wires the views of a ShoppingFragment layout into the fragment's fields and sends clicks on six
 * of them to the fragment's onViewClicked. unbind undoes all of this. The constructor finds each
 * view by id under the given root and casts it to the field's type. It also keeps every clickable
 * view in its own field, so unbind can detach that view's listener later. Call unbind at most once
 * after construction, because the first call clears target and a second call throws.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. It is set in the constructor and nulled by unbind, which checks for
   * null to detect a repeated call.
   */
  private ShoppingFragment target;

  /**
   * Views that were given click listeners, kept so unbind can remove each listener. They stay
   * referenced until unbind runs.
   */
  private View imageClickView;
  private View shoppingShareLayoutClickView;
  private View shoppingFootprintIncoClickView;
  private View understandUsLayoutClickView;
  private View priceCuttingTimeClickView;
  private View assembleIncoClickView;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, so construction
    // fails if the layout lacks any bound id. The description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    // Held apart from target.mImage because unbind nulls the fragment's field before it clears
    // this view's listener.
    imageClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, and the fragment tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step and need no field in this class.
    target.shoppingShareInco = Utils.findRequiredViewAsType(source, R.id.shopping_share_inco, "field 'shoppingShareInco'", ImageView.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TipView.class);
    view = Utils.findRequiredView(source, R.id.shopping_share_layout, "field 'shoppingShareLayout' and method 'onViewClicked'");
    target.shoppingShareLayout = Utils.castView(view, R.id.shopping_share_layout, "field 'shoppingShareLayout'", RelativeLayout.class);
    shoppingShareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_footprint_inco, "field 'shoppingFootprintInco' and method 'onViewClicked'");
    target.shoppingFootprintInco = Utils.castView(view, R.id.shopping_footprint_inco, "field 'shoppingFootprintInco'", ImageView.class);
    shoppingFootprintIncoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchInco = Utils.findRequiredViewAsType(source, R.id.search_inco, "field 'searchInco'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.understand_us_layout, "field 'understandUsLayout' and method 'onViewClicked'");
    target.understandUsLayout = Utils.castView(view, R.id.understand_us_layout, "field 'understandUsLayout'", RelativeLayout.class);
    understandUsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewKind = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Kind, "field 'mRecyclerViewKind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.price_cutting_time, "field 'priceCuttingTime' and method 'onViewClicked'");
    target.priceCuttingTime = Utils.castView(view, R.id.price_cutting_time, "field 'priceCuttingTime'", ImageView.class);
    priceCuttingTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assemble_inco, "field 'assembleInco' and method 'onViewClicked'");
    target.assembleInco = Utils.castView(view, R.id.assemble_inco, "field 'assembleInco'", ImageView.class);
    assembleIncoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.mRecyclerViewRecommand = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Recommand, "field 'mRecyclerViewRecommand'", RecyclerView.class);
    target.mRecyclerViewBigCollectionProduct = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_BigCollectionProduct, "field 'mRecyclerViewBigCollectionProduct'", RecyclerView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    // Lookups run in order, so if one throws, the fields before it are already assigned on the
    // fragment.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    ShoppingFragment target = this.target;
    // Stops a second unbind, which would otherwise reach the click-view fields after they were set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the view tree be released while the fragment
    // object stays alive.
    target.mImage = null;
    target.shoppingShareInco = null;
    target.cartNum = null;
    target.shoppingShareLayout = null;
    target.shoppingFootprintInco = null;
    target.searchInco = null;
    target.mBanner = null;
    target.understandUsLayout = null;
    target.mRecyclerViewKind = null;
    target.priceCuttingTime = null;
    target.assembleInco = null;
    target.etSearch = null;
    target.mRecyclerViewRecommand = null;
    target.mRecyclerViewBigCollectionProduct = null;
    target.mRecyclerViewHot = null;
    target.mSwipeContainer = null;

    // Each anonymous listener holds the fragment, so the listeners are removed to keep the views
    // from keeping the fragment reachable.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    shoppingShareLayoutClickView.setOnClickListener(null);
    shoppingShareLayoutClickView = null;
    shoppingFootprintIncoClickView.setOnClickListener(null);
    shoppingFootprintIncoClickView = null;
    understandUsLayoutClickView.setOnClickListener(null);
    understandUsLayoutClickView = null;
    priceCuttingTimeClickView.setOnClickListener(null);
    priceCuttingTimeClickView = null;
    assembleIncoClickView.setOnClickListener(null);
    assembleIncoClickView = null;
  }
}
