/*
 * Connects CheckActivity_UnderLine's fields to views in its layout, sends clicks on the date field
 * and the submit button to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as the search root. Every lookup is required,
 * so a missing or wrongly typed view fails during construction instead of surfacing later as a
 * null field. The two clickable views are kept so that unbind can detach their listeners.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CheckActivity_UnderLine_ViewBinding implements Unbinder {
    private CheckActivity_UnderLine target;

    /**
     * Held only so unbind can remove the click listener; target.mCheckTime is cleared separately.
     */
    private View mCheckTimeView;
    private View btnCommitView;

    @UiThread
    public CheckActivity_UnderLine_ViewBinding(CheckActivity_UnderLine target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckActivity_UnderLine_ViewBinding(final CheckActivity_UnderLine target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
        // One lookup serves both the field and the click handler, so the same view instance is
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.mCheckTime, "field 'mCheckTime' and method 'onViewClicked'");
        target.mCheckTime = Utils.castView(view, R.id.mCheckTime, "field 'mCheckTime'", TextView.class);
        mCheckTimeView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks repeated in quick succession, in
        // addition to the isFastClick check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_Commit, "field 'btnCommit'", TextView.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckActivity_UnderLine target = this.target;
        // target also acts as the unbound flag: it is nulled on the first call, so a second unbind
        // throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.etName = null;
        target.etPhone = null;
        target.mCheckTime = null;
        target.btnCommit = null;

        mCheckTimeView.setOnClickListener(null);
        mCheckTimeView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
