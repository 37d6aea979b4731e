/*
 * Wires WritePhoneActivity's two input fields, its countdown button and its modify button to the
 * layout. Taps on the countdown and modify buttons are routed to the activity's onViewClicked.
 * Both clickable views are also held here so unbind can remove their listeners, and unbind clears
 * the activity's four fields. Butter Knife's findRequiredView throws if any listed id is absent
 * from the root view.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.CountDownButton;

public class WritePhoneActivity_ViewBinding implements Unbinder {
    private WritePhoneActivity target;

    private View view7f0900d0;
    private View view7f090445;

    public WritePhoneActivity_ViewBinding(WritePhoneActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WritePhoneActivity_ViewBinding(final WritePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        // castView throws if the view under this id is not a CountDownButton, so the layout must
        // use that widget for btn_GetVerifyCode.
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_GetVerifyCode, "field 'btnGetVerifyCode'", CountDownButton.class);
        view7f0900d0 = view;
        // Debouncing drops a click that arrives while another is still being handled, which keeps
        // one tap from sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_photo_button, "field 'modifyPhotoButton' and method 'onViewClicked'");
        target.modifyPhotoButton = Utils.castView(view, R.id.modify_photo_button, "field 'modifyPhotoButton'", TextView.class);
        view7f090445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WritePhoneActivity target = this.target;
        // target is nulled first, so unbind works only once. Calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoEdit = null;
        target.btnGetVerifyCode = null;
        target.codeEdit = null;
        target.modifyPhotoButton = null;

        // Detaching the listeners releases their captured reference to the activity.
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f090445.setOnClickListener(null);
        view7f090445 = null;
    }
}
