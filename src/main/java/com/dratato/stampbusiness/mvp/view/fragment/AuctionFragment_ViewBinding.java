/*
 * Looks up each bound view in the fragment's inflated layout, stores it in the matching
 * AuctionFragment field, and attaches a click listener to the three clickable views. The
 * constructor needs the layout to exist already. unbind() later nulls the fields and detaches the
 * listeners; a second call throws because the first one clears the target reference.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Wires the views and click handlers of AuctionFragment. unbind() undoes all of it.
 */
public class AuctionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here means the bindings are already
   * gone.
   */
  private AuctionFragment target;

  /**
   * The clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View view_auction_footprint_inco;
  private View view_auction_share_inco;
  private View view_mImage;

  public AuctionFragment_ViewBinding(final AuctionFragment target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    // The view is fetched as a plain View and then cast, so the same reference can also hold the
    // listener. A missing id or a different view type makes the lookup throw with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.auction_footprint_inco, "field 'auctionFootprintInco' and method 'onViewClicked'");
    target.auctionFootprintInco = Utils.castView(view, R.id.auction_footprint_inco, "field 'auctionFootprintInco'", ImageView.class);
    view_auction_footprint_inco = view;
    // All three clickable views forward to the same onViewClicked, which has to tell them apart by
    // the view passed in. The debouncing base drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auction_share_inco, "field 'auctionShareInco' and method 'onViewClicked'");
    target.auctionShareInco = Utils.castView(view, R.id.auction_share_inco, "field 'auctionShareInco'", ImageView.class);
    view_auction_share_inco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    view_mImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.auctionFootprintInco = null;
    target.auctionShareInco = null;
    target.mImage = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    view_auction_footprint_inco.setOnClickListener(null);
    view_auction_footprint_inco = null;
    view_auction_share_inco.setOnClickListener(null);
    view_auction_share_inco = null;
    view_mImage.setOnClickListener(null);
    view_mImage = null;
  }
}
