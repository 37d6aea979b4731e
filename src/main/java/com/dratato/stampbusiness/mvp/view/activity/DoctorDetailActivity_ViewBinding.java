/*
 * Binds DoctorDetailActivity's views by id and connects the register button to its onViewClicked
 * method. The button is looked up as a plain View, cast to TextView for the field and kept in
 * btnRegisterView. This keeps the listener reachable for unbind, which clears every bound field
 * and then detaches that listener.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
    private DoctorDetailActivity target;

    private View btnRegisterView;

    public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.mLevel, "field 'mLevel'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
        target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.mHospitalName, "field 'mHospitalName'", TextView.class);
        View view;
        // The message names both the field and the click method, since both depend on this id
        // being present.
        view = Utils.findRequiredView(source, R.id.btn_Register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_Register, "field 'btnRegister'", TextView.class);
        btnRegisterView = view;
        // DebouncingOnClickListener forwards to doClick while dropping rapid repeated clicks, and
        // target is final so the anonymous listener can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorDetailActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mName = null;
        target.mLevel = null;
        target.mDesc = null;
        target.mIcon = null;
        target.mHospitalName = null;
        target.btnRegister = null;

        // The listener is removed from the kept view because the activity field holding the same
        // button was just cleared.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
