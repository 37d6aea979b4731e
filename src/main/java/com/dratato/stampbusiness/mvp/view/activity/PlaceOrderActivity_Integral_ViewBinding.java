/*
 * Connects the activity's annotated fields to views in the inflated layout and routes four of them
 * to its onViewClicked handler. The constructor looks up each view by id, checks its type and
 * assigns it to the activity. It also keeps the clickable views so unbind can later clear both the
 * fields and their listeners. unbind may run only once per binding.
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

public class PlaceOrderActivity_Integral_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private PlaceOrderActivity_Integral target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View confirmationOrderView;
    private View addressAdsLayoutView;
    private View addressLayoutView;
    private View layoutNoaddressView;

    public PlaceOrderActivity_Integral_ViewBinding(PlaceOrderActivity_Integral target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlaceOrderActivity_Integral_ViewBinding(final PlaceOrderActivity_Integral target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the message names both the field and the
        // click method for that case.
        view = Utils.findRequiredView(source, R.id.confirmation_order, "field 'confirmationOrder' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so layout types and field types
        // must agree.
        target.confirmationOrder = Utils.castView(view, R.id.confirmation_order, "field 'confirmationOrder'", TextView.class);
        confirmationOrderView = view;
        // The debouncing listener drops further clicks until it re-enables itself on a later
        // main-thread pass. All four click views call the same handler, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in one call.
        target.allPriceText = Utils.findRequiredViewAsType(source, R.id.all_price_text, "field 'allPriceText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.addressAdsShow = Utils.findRequiredViewAsType(source, R.id.address_ads_show, "field 'addressAdsShow'", TextView.class);
        target.addressArrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'addressArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.address_ads_layout, "field 'addressAdsLayout' and method 'onViewClicked'");
        target.addressAdsLayout = Utils.castView(view, R.id.address_ads_layout, "field 'addressAdsLayout'", RelativeLayout.class);
        addressAdsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
        target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.placeOrderList = Utils.findRequiredViewAsType(source, R.id.place_order_list, "field 'placeOrderList'", RecyclerView.class);
        target.messageNotes = Utils.findRequiredViewAsType(source, R.id.message_notes, "field 'messageNotes'", TextView.class);
        target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.remarks_edit, "field 'remarksEdit'", EditText.class);
        target.mDiscountIntegral = Utils.findRequiredViewAsType(source, R.id.mDiscountIntegral, "field 'mDiscountIntegral'", TextView.class);
        target.mLogisticFee = Utils.findRequiredViewAsType(source, R.id.mLogisticFee, "field 'mLogisticFee'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.mIntegralNum, "field 'mIntegralNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_noaddress, "field 'layoutNoaddress' and method 'onViewClicked'");
        target.layoutNoaddress = Utils.castView(view, R.id.layout_noaddress, "field 'layoutNoaddress'", RelativeLayout.class);
        layoutNoaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.mLayout_Address, "field 'mLayoutAddress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target is cleared on the first one.
        PlaceOrderActivity_Integral target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops later code in the activity from touching views of a
        // layout that is gone.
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
        target.messageNotes = null;
        target.remarksEdit = null;
        target.mDiscountIntegral = null;
        target.mLogisticFee = null;
        target.mCheckBox = null;
        target.mIntegralNum = null;
        target.layoutNoaddress = null;
        target.mLayoutAddress = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous click handlers.
        confirmationOrderView.setOnClickListener(null);
        confirmationOrderView = null;
        addressAdsLayoutView.setOnClickListener(null);
        addressAdsLayoutView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        layoutNoaddressView.setOnClickListener(null);
        layoutNoaddressView = null;
    }
}
