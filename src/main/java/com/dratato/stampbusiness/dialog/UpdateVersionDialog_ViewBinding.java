/*
 * Connects UpdateVersionDialog's annotated fields and click handler to its views. Each required
 * view is looked up by id under the source view and cast to its field's type; mCancel and
 * btn_Update get DebouncingOnClickListener wrappers that forward to onViewClicked. unbind clears
 * the fields and listeners and works only once.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a later call detectable.
     */
    private UpdateVersionDialog target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0902e0;
    private View view7f0900f5;

    public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
        // With only a target, lookups start from the window's decor view, so init must have set
        // the content view already.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
        this.target = target;

        View view;
        // mCancel is both a field and a click source, so it is found, cast and given a listener in
        // one step.
        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned; they get no listener.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.mVersion, "field 'mVersion'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_Update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_Update, "field 'btnUpdate'", TextView.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateVersionDialog target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancel = null;
        target.mImage = null;
        target.mVersion = null;
        target.mDesc = null;
        target.btnUpdate = null;
        target.mRootView = null;

        // Removing the listeners stops a later click from reaching a target whose fields are now
        // null.
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
    }
}
