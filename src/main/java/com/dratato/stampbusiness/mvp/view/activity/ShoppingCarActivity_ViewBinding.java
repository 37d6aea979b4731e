/*
 * Binds ShoppingCarActivity's annotated view fields by looking up each id under a root view, and
 * routes clicks on the settlement button and both action bar containers to onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the fields, the
 * listeners and target, so a second call throws.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the bindings as cleared.
     */
    private ShoppingCarActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View viewSettlement;
    private View viewLeftContainer;
    private View viewRightContainer;

    public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.btnAllCheck = Utils.findRequiredViewAsType(source, R.id.btn_AllCheck, "field 'btnAllCheck'", CheckBox.class);
        // The settlement button is both a field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_Settlement, "field 'btn_Settlement' and method 'onViewClicked'");
        target.btn_Settlement = Utils.castView(view, R.id.btn_Settlement, "field 'btn_Settlement'", TextView.class);
        viewSettlement = view;
        // Debounced listener; onViewClicked also drops fast clicks through Common.isFastClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.mLayout_LogisticFee = Utils.findRequiredViewAsType(source, R.id.mLayout_LogisticFee, "field 'mLayout_LogisticFee'", LinearLayout.class);
        target.mLogisticFee = Utils.findRequiredViewAsType(source, R.id.mLogisticFee, "field 'mLogisticFee'", TextView.class);
        // The action bar containers are not fields; they are looked up only to attach the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
        viewLeftContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        viewRightContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCarActivity target = this.target;
        // Fails on a repeated call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.btnAllCheck = null;
        target.btn_Settlement = null;
        target.mLayoutBottom = null;
        target.tvLeft = null;
        target.tvMiddle = null;
        target.tvRight = null;
        target.mLayout_LogisticFee = null;
        target.mLogisticFee = null;

        // Listeners are removed so these views no longer call into the activity.
        viewSettlement.setOnClickListener(null);
        viewSettlement = null;
        viewLeftContainer.setOnClickListener(null);
        viewLeftContainer = null;
        viewRightContainer.setOnClickListener(null);
        viewRightContainer = null;
    }
}
