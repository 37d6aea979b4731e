/*
 * Binds the homepage's views from an inflated layout to fields of a HomepageFragment and sends
 * taps on thirteen of them to that fragment's single onViewClicked method. The constructor finds
 * every view by id and checks its type, assigning each one in layout order. unbind later nulls all
 * 31 fragment view fields and removes the thirteen listeners, and it may be called only once.
 * Views that take clicks are also stored in this object's own fields, because unbind clears the
 * fragment's references before it detaches the listeners.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which lets a repeated unbind be detected.
     */
    private HomepageFragment target;

    /**
     * There is one field per clickable view, thirteen in all, each matching a listener set in the
     * constructor and cleared in unbind. A new clickable binding needs an entry in both places, or
     * its listener is never removed.
     */
    private View mImageClickView;
    private View homeFootprintIncoClickView;
    private View imimIncoClickView;
    private View informationTitleRightClickView;
    private View popularGoodsLayoutClickView;
    private View liveMoreLayoutClickView;
    private View popularAuctionMoreLayoutClickView;
    private View hotNewsLayoutClickView;
    private View administrationTextTitleRightClickView;
    private View commodityTextLayoutClickView;
    private View liveTextLayoutClickView;
    private View informationTextLayoutClickView;
    private View mImageSellingClickView;

    /**
     * Every lookup is required: if an id is missing from source, or the view is not the declared
     * class or a subclass, the constructor throws an exception naming the field. The fragment is
     * then left partly bound.
     */
    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        View view;
        // The refresh container and banner are display-only, so only the fragment gets a reference
        // and no listener is set.
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
        // Each clickable view follows the same four steps: find it as a View, cast it into the
        // fragment field, keep it for unbind, and attach the listener.
        view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        mImageClickView = view;
        // Every listener forwards to the same onViewClicked with the view it is attached to, so
        // the fragment tells the thirteen targets apart by view id. Debouncing drops a click that
        // arrives too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_footprint_inco, "field 'homeFootprintInco' and method 'onViewClicked'");
        target.homeFootprintInco = Utils.castView(view, R.id.home_footprint_inco, "field 'homeFootprintInco'", ImageView.class);
        homeFootprintIncoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imim_inco, "field 'imimInco' and method 'onViewClicked'");
        target.imimInco = Utils.castView(view, R.id.imim_inco, "field 'imimInco'", ImageView.class);
        imimIncoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clickable element is a LinearLayout, so a tap anywhere inside it, not only on one
        // child, reaches the handler as this layout.
        view = Utils.findRequiredView(source, R.id.information_title_right, "field 'informationTitleRight' and method 'onViewClicked'");
        target.informationTitleRight = Utils.castView(view, R.id.information_title_right, "field 'informationTitleRight'", LinearLayout.class);
        informationTitleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerViews found here are only looked up. This class sets no adapter or layout
        // manager on them.
        target.dynTypeLayout = Utils.findRequiredViewAsType(source, R.id.dyn_type_layout, "field 'dynTypeLayout'", LinearLayout.class);
        target.informationList = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'informationList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.popular_goods_layout, "field 'popularGoodsLayout' and method 'onViewClicked'");
        target.popularGoodsLayout = Utils.castView(view, R.id.popular_goods_layout, "field 'popularGoodsLayout'", LinearLayout.class);
        popularGoodsLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeGoodsLayout = Utils.findRequiredViewAsType(source, R.id.home_goods_layout, "field 'homeGoodsLayout'", RecyclerView.class);
        // The live broadcast label and background image are display-only; the clickable part of
        // that section is liveMoreLayout below.
        target.liveBroadcastText = Utils.findRequiredViewAsType(source, R.id.live_broadcast_text, "field 'liveBroadcastText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_more_layout, "field 'liveMoreLayout' and method 'onViewClicked'");
        target.liveMoreLayout = Utils.castView(view, R.id.live_more_layout, "field 'liveMoreLayout'", LinearLayout.class);
        liveMoreLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveBakImage = Utils.findRequiredViewAsType(source, R.id.live_bak_image, "field 'liveBakImage'", ImageView.class);
        // The popular-auction and hot-news "more" areas bind like the others, and their lists,
        // such as hotNewsList, are bound without listeners.
        view = Utils.findRequiredView(source, R.id.popular_auction_more_layout, "field 'popularAuctionMoreLayout' and method 'onViewClicked'");
        target.popularAuctionMoreLayout = Utils.castView(view, R.id.popular_auction_more_layout, "field 'popularAuctionMoreLayout'", LinearLayout.class);
        popularAuctionMoreLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_news_layout, "field 'hotNewsLayout' and method 'onViewClicked'");
        target.hotNewsLayout = Utils.castView(view, R.id.hot_news_layout, "field 'hotNewsLayout'", LinearLayout.class);
        hotNewsLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hotNewsList = Utils.findRequiredViewAsType(source, R.id.hot_news_list, "field 'hotNewsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.administration_text_title_right, "field 'administrationTextTitleRight' and method 'onViewClicked'");
        target.administrationTextTitleRight = Utils.castView(view, R.id.administration_text_title_right, "field 'administrationTextTitleRight'", LinearLayout.class);
        administrationTextTitleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commodity, live and information rows each bind their icon and text as separate
        // display fields. The click is set only on the surrounding RelativeLayout, so
        // onViewClicked receives the layout, never the icon or text.
        target.commodityTextInco = Utils.findRequiredViewAsType(source, R.id.commodity_text_inco, "field 'commodityTextInco'", ImageView.class);
        target.commodityText = Utils.findRequiredViewAsType(source, R.id.commodity_text, "field 'commodityText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_text_layout, "field 'commodityTextLayout' and method 'onViewClicked'");
        target.commodityTextLayout = Utils.castView(view, R.id.commodity_text_layout, "field 'commodityTextLayout'", RelativeLayout.class);
        commodityTextLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveInco = Utils.findRequiredViewAsType(source, R.id.live_inco, "field 'liveInco'", ImageView.class);
        target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
        // The live row's layout has the id live_text_layout. The DynamicsFragment binding uses a
        // differently named id for its live row, so the two screens do not share this id.
        view = Utils.findRequiredView(source, R.id.live_text_layout, "field 'liveTextLayout' and method 'onViewClicked'");
        target.liveTextLayout = Utils.castView(view, R.id.live_text_layout, "field 'liveTextLayout'", RelativeLayout.class);
        liveTextLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.informationInco = Utils.findRequiredViewAsType(source, R.id.information_inco, "field 'informationInco'", ImageView.class);
        target.informationText = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'informationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_text_layout, "field 'informationTextLayout' and method 'onViewClicked'");
        target.informationTextLayout = Utils.castView(view, R.id.information_text_layout, "field 'informationTextLayout'", RelativeLayout.class);
        informationTextLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The follow grid is a RecyclerView bound by type only; how its items respond to taps is
        // not set here.
        target.myFollowGird = Utils.findRequiredViewAsType(source, R.id.my_follow_gird, "field 'myFollowGird'", RecyclerView.class);
        // The field named toolbar is bound to the id actionbar and must be a RelativeLayout here.
        // In the dynamics layout the same id is a LinearLayout, so each layout has to keep the
        // type its binding expects.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'toolbar'", RelativeLayout.class);
        // The selling image is the thirteenth click target. Its keep-field drops the underscore
        // from the fragment field's name, but it holds the same view.
        view = Utils.findRequiredView(source, R.id.mImage_Selling, "field 'mImage_Selling' and method 'onViewClicked'");
        target.mImage_Selling = Utils.castView(view, R.id.mImage_Selling, "field 'mImage_Selling'", SimpleDraweeView.class);
        mImageSellingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The selling title and auction status are display-only text. They are the last lookups,
        // so the layout must contain every earlier id before these are reached.
        target.mTitle_Selling = Utils.findRequiredViewAsType(source, R.id.mTitle_Selling, "field 'mTitle_Selling'", TextView.class);
        target.mAuctionStatus = Utils.findRequiredViewAsType(source, R.id.mAuctionStatus, "field 'mAuctionStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied into a local before the field is cleared, so the fragment can
        // still be used for the nulling below.
        HomepageFragment target = this.target;
        // A second call throws here, before it would reach the click-view fields that the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 31 fragment fields lets the fragment stop holding the old view tree. The
        // fragment must not use these fields after unbind.
        target.mSwipeContainer = null;
        target.mBanner = null;
        target.mImage = null;
        target.homeFootprintInco = null;
        target.imimInco = null;
        target.informationTitleRight = null;
        target.dynTypeLayout = null;
        target.informationList = null;
        target.popularGoodsLayout = null;
        target.homeGoodsLayout = null;
        target.liveBroadcastText = null;
        target.liveMoreLayout = null;
        target.liveBakImage = null;
        target.popularAuctionMoreLayout = null;
        target.hotNewsLayout = null;
        target.hotNewsList = null;
        target.administrationTextTitleRight = null;
        target.commodityTextInco = null;
        target.commodityText = null;
        target.commodityTextLayout = null;
        target.liveInco = null;
        target.liveText = null;
        target.liveTextLayout = null;
        target.informationInco = null;
        target.informationText = null;
        target.informationTextLayout = null;
        target.myFollowGird = null;
        target.toolbar = null;
        target.mImage_Selling = null;
        target.mTitle_Selling = null;
        target.mAuctionStatus = null;

        // Removing each listener releases the anonymous listener that captured the fragment.
        // Nulling the field then lets this object release the view as well.
        mImageClickView.setOnClickListener(null);
        mImageClickView = null;
        homeFootprintIncoClickView.setOnClickListener(null);
        homeFootprintIncoClickView = null;
        imimIncoClickView.setOnClickListener(null);
        imimIncoClickView = null;
        informationTitleRightClickView.setOnClickListener(null);
        informationTitleRightClickView = null;
        popularGoodsLayoutClickView.setOnClickListener(null);
        popularGoodsLayoutClickView = null;
        liveMoreLayoutClickView.setOnClickListener(null);
        liveMoreLayoutClickView = null;
        popularAuctionMoreLayoutClickView.setOnClickListener(null);
        popularAuctionMoreLayoutClickView = null;
        hotNewsLayoutClickView.setOnClickListener(null);
        hotNewsLayoutClickView = null;
        administrationTextTitleRightClickView.setOnClickListener(null);
        administrationTextTitleRightClickView = null;
        commodityTextLayoutClickView.setOnClickListener(null);
        commodityTextLayoutClickView = null;
        liveTextLayoutClickView.setOnClickListener(null);
        liveTextLayoutClickView = null;
        informationTextLayoutClickView.setOnClickListener(null);
        informationTextLayoutClickView = null;
        mImageSellingClickView.setOnClickListener(null);
        mImageSellingClickView = null;
    }
}
