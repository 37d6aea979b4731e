/*
 * Puts the views of MyBargainPriceActivity's layout into the activity's fields, and sends clicks
 * on three views to its onViewClicked. The constructor finds each required view by id under source
 * and casts it to the field's type. The description string names the field or method in the error
 * raised when a view is missing or has the wrong type. The three clickable views are also kept in
 * this object's fields, so that unbind can detach their listeners. unbind works once and throws on
 * a second call.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dratato.stampbusiness.R;

public class MyBargainPriceActivity_ViewBinding implements Unbinder {
    private MyBargainPriceActivity target;

    /**
     * This field and the next two hold the clickable views only so unbind can clear their
     * listeners; the activity gets no field for the rule layout.
     */
    private View statueTextView;

    private View shareTextView;

    private View mLayoutRuleView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set, or
     * every required lookup fails.
     */
    public MyBargainPriceActivity_ViewBinding(MyBargainPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBargainPriceActivity_ViewBinding(final MyBargainPriceActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws instead of returning null, so the activity's fields
        // are non-null after binding.
        target.timeRightLayout = Utils.findRequiredViewAsType(source, R.id.time_right_layout, "field 'timeRightLayout'", LinearLayout.class);
        target.commodiyPoho = Utils.findRequiredViewAsType(source, R.id.commodiy_poho, "field 'commodiyPoho'", ImageView.class);
        target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", TextView.class);
        target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
        target.kanPriceText = Utils.findRequiredViewAsType(source, R.id.kan_price_text, "field 'kanPriceText'", TextView.class);
        target.bargainProgress = Utils.findRequiredViewAsType(source, R.id.bargain_progress, "field 'bargainProgress'", ProgressBar.class);
        View view;
        // The description names both the field and the handler, because this one view fills a
        // field and also takes clicks.
        view = Utils.findRequiredView(source, R.id.statue_text, "field 'statueText' and method 'onViewClicked'");
        target.statueText = Utils.castView(view, R.id.statue_text, "field 'statueText'", TextView.class);
        statueTextView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onViewClicked, which must tell them
                // apart by the passed view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onViewClicked'");
        target.shareText = Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
        shareTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTime= Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
        // The rule layout only gets a click handler; there is no matching field on the target to
        // fill.
        view = Utils.findRequiredView(source, R.id.mLayout_Rule, "method 'onViewClicked'");
        mLayoutRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields are nulled makes any later unbind call hit the
        // null check and throw.
        MyBargainPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeRightLayout = null;
        target.commodiyPoho = null;
        target.commodityTitle = null;
        target.detailPrice = null;
        target.kanPriceText = null;
        target.bargainProgress = null;
        target.statueText = null;
        target.shareText = null;
        target.mRecyclerView = null;
        target.mTime= null;
        // Removing the listeners drops the anonymous callbacks, which hold a reference to the old
        // target activity.
        statueTextView.setOnClickListener(null);
        statueTextView = null;
        shareTextView.setOnClickListener(null);
        shareTextView = null;
        mLayoutRuleView.setOnClickListener(null);
        mLayoutRuleView = null;
    }
}
