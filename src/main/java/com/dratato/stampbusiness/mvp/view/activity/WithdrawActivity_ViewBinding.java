/*
 * Wires the withdraw screen's views into WithdrawActivity's fields and sends clicks on three of
 * them to its single onViewClicked handler, which tells them apart by view id. The constructor
 * looks each view up by resource id under a root view, and Butter Knife's findRequiredView throws
 * if an id is missing. The three clickable views are also kept in private fields so unbind can
 * later detach their listeners. unbind clears the activity's fields and this object's references,
 * and it can run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View view7f0900f8;
    private View view7f0900f7;
    private View view7f0900c0;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.mBankCardNumber = Utils.findRequiredViewAsType(source, R.id.mBankCardNumber, "field 'mBankCardNumber'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.mMoneyAvailable = Utils.findRequiredViewAsType(source, R.id.mMoney_Available, "field 'mMoneyAvailable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_WithDrawRecord, "field 'btnWithDrawRecord' and method 'onViewClicked'");
        target.btnWithDrawRecord = Utils.castView(view, R.id.btn_WithDrawRecord, "field 'btnWithDrawRecord'", TextView.class);
        view7f0900f8 = view;
        // A debouncing listener ignores a click that arrives while an earlier click is still being
        // dispatched, so a double tap cannot start two withdraw actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_WithDraw, "field 'btnWithDraw' and method 'onViewClicked'");
        target.btnWithDraw = Utils.castView(view, R.id.btn_WithDraw, "field 'btnWithDraw'", TextView.class);
        view7f0900f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The choose-bank-card view gets no activity field, only a listener. It is kept in
        // view7f0900c0 just so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.btn_ChooseBankCard, "method 'onViewClicked'");
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is cleared before anything else, so a second unbind fails here instead of
        // dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankCardNumber = null;
        target.etMoney = null;
        target.mMoneyAvailable = null;
        target.btnWithDrawRecord = null;
        target.btnWithDraw = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer keep the activity reachable.
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
