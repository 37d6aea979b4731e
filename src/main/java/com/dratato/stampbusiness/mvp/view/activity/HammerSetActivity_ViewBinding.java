/*
 * Attaches HammerSetActivity's single click handler to seven rows of its layout, and removes those
 * listeners in unbind. Each row gets its own debounced listener, but every one forwards the
 * clicked view to onViewClicked(View), whose switch tells the rows apart by id. The activity
 * declares no bound view fields, so the binding sets nothing on the target and keeps only its own
 * references to the rows.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class HammerSetActivity_ViewBinding implements Unbinder {
    private HammerSetActivity target;

    /**
     * Held only so unbind can clear each row's listener; they are the binding's sole handles to
     * those rows.
     */
    private View mLayoutUpdateView;
    private View mLayoutPushView;
    private View mLayoutWordView;
    private View mLayoutFeedbackView;
    private View mLayoutLawView;
    private View mLayoutAboutUsView;
    private View mLayoutModifyPasswordView;

    /**
     * Searches the activity's whole window, so each of the seven ids must be present there.
     */
    public HammerSetActivity_ViewBinding(HammerSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HammerSetActivity_ViewBinding(final HammerSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these rows fails
        // at bind time, not on click.
        view = Utils.findRequiredView(source, R.id.mLayout_Update, "method 'onViewClicked'");
        mLayoutUpdateView = view;
        // Passing v rather than a fixed id is what lets one target method serve all seven rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Push, "method 'onViewClicked'");
        mLayoutPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Word, "method 'onViewClicked'");
        mLayoutWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Feedback, "method 'onViewClicked'");
        mLayoutFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Law, "method 'onViewClicked'");
        mLayoutLawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_AboutUs, "method 'onViewClicked'");
        mLayoutAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_ModifyPassword, "method 'onViewClicked'");
        mLayoutModifyPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws; target is cleared first so that any later call trips the
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so after unbind the rows no
        // longer call into the activity.
        mLayoutUpdateView.setOnClickListener(null);
        mLayoutUpdateView = null;
        mLayoutPushView.setOnClickListener(null);
        mLayoutPushView = null;
        mLayoutWordView.setOnClickListener(null);
        mLayoutWordView = null;
        mLayoutFeedbackView.setOnClickListener(null);
        mLayoutFeedbackView = null;
        mLayoutLawView.setOnClickListener(null);
        mLayoutLawView = null;
        mLayoutAboutUsView.setOnClickListener(null);
        mLayoutAboutUsView = null;
        mLayoutModifyPasswordView.setOnClickListener(null);
        mLayoutModifyPasswordView = null;
    }
}
