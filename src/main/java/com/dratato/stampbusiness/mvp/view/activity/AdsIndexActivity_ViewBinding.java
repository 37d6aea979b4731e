/*
 * Connects AdsIndexActivity's annotated fields to views found under a root view through
 * ButterKnife, and routes clicks on three of them to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. The two-argument
 * constructor does the lookups and throws if a required id is missing or has the wrong type.
 * unbind reverses the work once: it nulls every field and removes the three click listeners, and a
 * second call throws IllegalStateException.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AdsIndexActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AdsIndexActivity target;

    /**
     * The three clickable views are also kept here, so unbind can still remove their listeners
     * after the activity's fields have been cleared.
     */
    private View view7f09024f;
    private View view7f09004c;
    private View view7f09028c;

    /**
     * Searches the whole window content, so it only finds the ids once the activity's layout has
     * been set.
     */
    public AdsIndexActivity_ViewBinding(AdsIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdsIndexActivity_ViewBinding(final AdsIndexActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in the error; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.immediate_bid, "field 'immediateBid' and method 'onViewClicked'");
        target.immediateBid = Utils.castView(view, R.id.immediate_bid, "field 'immediateBid'", TextView.class);
        view7f09024f = view;
        // DebouncingOnClickListener ignores clicks that follow another one in quick succession, so
        // a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bondDescript = Utils.findRequiredViewAsType(source, R.id.bond_descript, "field 'bondDescript'", TextView.class);
        target.bondText = Utils.findRequiredViewAsType(source, R.id.bond_text, "field 'bondText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.commodityInco = Utils.findRequiredViewAsType(source, R.id.commodity_inco, "field 'commodityInco'", ImageView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
        target.bondDescript2 = Utils.findRequiredViewAsType(source, R.id.bond_descript2, "field 'bondDescript2'", TextView.class);
        target.bondText2 = Utils.findRequiredViewAsType(source, R.id.bond_text2, "field 'bondText2'", TextView.class);
        target.bondDesript1 = Utils.findRequiredViewAsType(source, R.id.bond_desript1, "field 'bondDesript1'", TextView.class);
        target.bondDesript2 = Utils.findRequiredViewAsType(source, R.id.bond_desript2, "field 'bondDesript2'", TextView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        target.addressAdsShow = Utils.findRequiredViewAsType(source, R.id.address_ads_show, "field 'addressAdsShow'", TextView.class);
        target.addressArrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'addressArrow'", ImageView.class);
        // All three listeners call the same onViewClicked, and the clicked view passed to it is
        // the only thing that tells the sources apart.
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
        target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        view7f09004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_noaddress, "field 'layout_noaddress' and method 'onViewClicked'");
        target.layout_noaddress = Utils.castView(view, R.id.layout_noaddress, "field 'layout_noaddress'", RelativeLayout.class);
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still reach it; a second call finds null and throws.
        AdsIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.immediateBid = null;
        target.bondDescript = null;
        target.bondText = null;
        target.bottomLayout = null;
        target.commodityInco = null;
        target.commodityName = null;
        target.bondDescript2 = null;
        target.bondText2 = null;
        target.bondDesript1 = null;
        target.bondDesript2 = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressAdsShow = null;
        target.addressArrow = null;
        target.addressLayout = null;
        target.layout_noaddress = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // refer to the activity.
        view7f09024f.setOnClickListener(null);
        view7f09024f = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
    }
}
