/*
 * Looks up the views of the dynamics screen in an inflated layout, stores them in fields of a
 * DynamicsFragment, and sends taps on five of them to that fragment's one onViewClicked method.
 * The constructor does all the binding in one pass. unbind reverses it by nulling the fragment's
 * view fields and detaching the click listeners, and it may run only once. The clickable views are
 * also kept in this object's own fields, so unbind can still reach them after the fragment's
 * references are cleared.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, and a later unbind uses that
     * null to detect a repeated call.
     */
    private DynamicsFragment target;

    /**
     * These are the views that carry click listeners. They are held here rather than read back
     * from the fragment, because unbind nulls the fragment's fields before it removes the
     * listeners.
     */
    private View mImageClickView;
    private View commerceShareIncoClickView;
    private View customerServiceIncoClickView;
    private View commerceTextLayoutClickView;
    private View commerceLiveTextLayoutClickView;

    /**
     * source must already contain the inflated layout. Each required lookup throws an exception
     * naming the field if the id is missing or the view has another type, so removing or retyping
     * any of these ids in the layout fails here, at bind time.
     */
    public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
        this.target = target;

        View view;
        // A clickable view is first found as a plain View so that one reference can be cast into
        // the fragment's typed field and also kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        mImageClickView = view;
        // All five click targets call the same handler, which receives the tapped view, so the
        // fragment has to tell them apart by that view's id. The debouncing listener ignores a
        // click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view the listener is attached to, here mImage, not a child that was
                // touched.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commerce_share_inco, "field 'commerceShareInco' and method 'onViewClicked'");
        target.commerceShareInco = Utils.castView(view, R.id.commerce_share_inco, "field 'commerceShareInco'", ImageView.class);
        commerceShareIncoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_service_inco, "field 'customerServiceInco' and method 'onViewClicked'");
        target.customerServiceInco = Utils.castView(view, R.id.customer_service_inco, "field 'customerServiceInco'", ImageView.class);
        customerServiceIncoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed are found and type-checked in one call; they get no
        // listener, so nothing is kept for unbind.
        target.mImageviewCommerce = Utils.findRequiredViewAsType(source, R.id.mImageview_Commerce, "field 'mImageviewCommerce'", ImageView.class);
        target.commerceText = Utils.findRequiredViewAsType(source, R.id.commerce_text, "field 'commerceText'", TextView.class);
        // The whole RelativeLayout row takes the click, so a tap on its icon or text also arrives
        // as this layout.
        view = Utils.findRequiredView(source, R.id.commerce_text_layout, "field 'commerceTextLayout' and method 'onViewClicked'");
        target.commerceTextLayout = Utils.castView(view, R.id.commerce_text_layout, "field 'commerceTextLayout'", RelativeLayout.class);
        commerceTextLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImageviewLive = Utils.findRequiredViewAsType(source, R.id.mImageview_Live, "field 'mImageviewLive'", ImageView.class);
        target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commerce_live_text_layout, "field 'commerceLiveTextLayout' and method 'onViewClicked'");
        target.commerceLiveTextLayout = Utils.castView(view, R.id.commerce_live_text_layout, "field 'commerceLiveTextLayout'", RelativeLayout.class);
        commerceLiveTextLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The action bar and content frame are only exposed to the fragment; this class attaches
        // no behaviour to them.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
        target.maincontent = Utils.findRequiredViewAsType(source, R.id.maincontent, "field 'maincontent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied into a local before the field is cleared, so the fragment's
        // fields can still be nulled below.
        DynamicsFragment target = this.target;
        // A second unbind finds target already null and fails instead of calling
        // setOnClickListener on the nulled click-view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.commerceShareInco = null;
        target.customerServiceInco = null;
        target.mImageviewCommerce = null;
        target.commerceText = null;
        target.commerceTextLayout = null;
        target.mImageviewLive = null;
        target.liveText = null;
        target.commerceLiveTextLayout = null;
        target.actionbar = null;
        target.maincontent = null;

        // Clearing each listener drops the anonymous listener that captured the fragment, so a
        // view that outlives the fragment no longer keeps it reachable.
        mImageClickView.setOnClickListener(null);
        mImageClickView = null;
        commerceShareIncoClickView.setOnClickListener(null);
        commerceShareIncoClickView = null;
        customerServiceIncoClickView.setOnClickListener(null);
        customerServiceIncoClickView = null;
        commerceTextLayoutClickView.setOnClickListener(null);
        commerceTextLayoutClickView = null;
        commerceLiveTextLayoutClickView.setOnClickListener(null);
        commerceLiveTextLayoutClickView = null;
    }
}
