/*
 * Connects the views of the order-placing screen to fields of a PlaceOrderActivity and sends
 * clicks on five of those views to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under a source view, casts it to the field's type, and stores it on the
 * target. For each clickable view it also keeps a reference here, so that unbind can later detach
 * the listener without looking the view up again. The binding must be built after the layout
 * exists. unbind may be called only once, because it clears the target and then nulls every bound
 * field.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

/**
 * Holds the activity only until unbind; a null target afterwards marks the bindings as cleared.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
    private PlaceOrderActivity target;

    /**
     * These five fields are the views that got click listeners; unbind reads them to remove those
     * listeners.
     */
    private View confirmationOrderClickView;
    private View addressAdsLayoutClickView;
    private View addressLayoutClickView;
    private View couponLayoutClickView;
    private View layoutNoaddressClickView;

    public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the exception message if no view with this id exists or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.confirmation_order, "field 'confirmationOrder' and method 'onViewClicked'");
        target.confirmationOrder = Utils.castView(view, R.id.confirmation_order, "field 'confirmationOrder'", TextView.class);
        // Keeps the uncast View so unbind can clear its listener through the plain View type.
        confirmationOrderClickView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so fast repeated taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call the same method with the tapped view, so
                // onViewClicked must tell them apart, for example by the view's id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; it is used for fields
        // that need no click listener.
        target.allPriceText = Utils.findRequiredViewAsType(source, R.id.all_price_text, "field 'allPriceText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.addressAdsShow = Utils.findRequiredViewAsType(source, R.id.address_ads_show, "field 'addressAdsShow'", TextView.class);
        target.addressArrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'addressArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.address_ads_layout, "field 'addressAdsLayout' and method 'onViewClicked'");
        target.addressAdsLayout = Utils.castView(view, R.id.address_ads_layout, "field 'addressAdsLayout'", RelativeLayout.class);
        addressAdsLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
        target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        addressLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.placeOrderList = Utils.findRequiredViewAsType(source, R.id.place_order_list, "field 'placeOrderList'", RecyclerView.class);
        target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
        target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
        couponLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.messageNotes = Utils.findRequiredViewAsType(source, R.id.message_notes, "field 'messageNotes'", TextView.class);
        target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.remarks_edit, "field 'remarksEdit'", EditText.class);
        target.mDiscountIntegral = Utils.findRequiredViewAsType(source, R.id.mDiscountIntegral, "field 'mDiscountIntegral'", TextView.class);
        target.mLogisticFee = Utils.findRequiredViewAsType(source, R.id.mLogisticFee, "field 'mLogisticFee'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.mIntegralNum, "field 'mIntegralNum'", TextView.class);
        // This is the fifth and last clickable view; unbind clears listeners for exactly these
        // five: confirmationOrder, addressAdsLayout, addressLayout, couponLayout and
        // layoutNoaddress.
        view = Utils.findRequiredView(source, R.id.layout_noaddress, "field 'layoutNoaddress' and method 'onViewClicked'");
        target.layoutNoaddress = Utils.castView(view, R.id.layout_noaddress, "field 'layoutNoaddress'", RelativeLayout.class);
        layoutNoaddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.mLayout_Address, "field 'mLayoutAddress'", LinearLayout.class);
        target.mLayout_Integral = Utils.findRequiredViewAsType(source, R.id.mLayout_Integral, "field 'mLayout_Integral'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlaceOrderActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the cleared state is recorded
        // even if a later step throws.
        this.target = null;

        // After this block every bound field on the activity is null, so activity code that runs
        // after unbind must not touch these views.
        target.confirmationOrder = null;
        target.allPriceText = null;
        target.bottomLayout = null;
        target.addressAdsShow = null;
        target.addressArrow = null;
        target.addressAdsLayout = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressLayout = null;
        target.placeOrderList = null;
        target.couponText = null;
        target.couponLayout = null;
        target.messageNotes = null;
        target.remarksEdit = null;
        target.mDiscountIntegral = null;
        target.mLogisticFee = null;
        target.mCheckBox = null;
        target.mIntegralNum = null;
        target.layoutNoaddress = null;
        target.mLayoutAddress = null;
        target.mLayout_Integral = null;

        // Each anonymous listener captures the target, so removing the listeners stops the views
        // from keeping the activity reachable through them.
        confirmationOrderClickView.setOnClickListener(null);
        confirmationOrderClickView = null;
        addressAdsLayoutClickView.setOnClickListener(null);
        addressAdsLayoutClickView = null;
        addressLayoutClickView.setOnClickListener(null);
        addressLayoutClickView = null;
        couponLayoutClickView.setOnClickListener(null);
        couponLayoutClickView = null;
        layoutNoaddressClickView.setOnClickListener(null);
        layoutNoaddressClickView = null;
    }
}
