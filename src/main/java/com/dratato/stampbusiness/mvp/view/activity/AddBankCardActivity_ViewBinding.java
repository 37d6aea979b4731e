/*
 * Connects AddBankCardActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's field, and attaches click handlers to the city field and the confirm button
 * that both call onViewClicked. unbind undoes this by clearing the fields and listeners, and may
 * run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    private View mCityView;
    private View btnConfirmView;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has the wrong type. The quoted
        // text names the field in that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_CardNumber, "field 'etCardNumber'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_BankName, "field 'etBankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mCity, "field 'mCity' and method 'onViewClicked'");
        target.mCity = Utils.castView(view, R.id.mCity, "field 'mCity'", TextView.class);
        mCityView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap results in a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etBranchBankName = Utils.findRequiredViewAsType(source, R.id.et_BranchBankName, "field 'etBranchBankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etCardNumber = null;
        target.etBankName = null;
        target.mCity = null;
        target.etBranchBankName = null;

        // Detaching the listeners releases the anonymous handlers, which hold the activity as
        // target.
        mCityView.setOnClickListener(null);
        mCityView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
