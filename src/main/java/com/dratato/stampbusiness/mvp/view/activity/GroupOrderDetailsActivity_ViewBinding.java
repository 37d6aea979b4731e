/*
 * Connects GroupOrderDetailsActivity's four view fields and its invite-row click handler to the
 * inflated layout, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any root it is given.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dratato.stampbusiness.R;

public class GroupOrderDetailsActivity_ViewBinding implements Unbinder {
    private GroupOrderDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's own field is cleared.
     */
    private View mLayoutInviteView;

    public GroupOrderDetailsActivity_ViewBinding(GroupOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupOrderDetailsActivity_ViewBinding(final GroupOrderDetailsActivity target,
            View source) {
        this.target = target;

        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
        target.groupOrderText1 = Utils.findRequiredViewAsType(source, R.id.group_order_text1, "field 'groupOrderText1'", TextView.class);
        target.userTypeLayout = Utils.findRequiredViewAsType(source, R.id.user_type_layout, "field 'userTypeLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click binding; a missing view throws rather
        // than leaving a null field.
        view = Utils.findRequiredView(source, R.id.mLayout_Invite, "field 'mLayoutInvite' and method 'onViewClicked'");
        target.mLayoutInvite = Utils.castView(view, R.id.mLayout_Invite, "field 'mLayoutInvite'", LinearLayout.class);
        mLayoutInviteView = view;
        // Debounced, so a rapid second tap is dropped before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupOrderDetailsActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTime = null;
        target.groupOrderText1 = null;
        target.userTypeLayout = null;
        target.mLayoutInvite = null;

        mLayoutInviteView.setOnClickListener(null);
        mLayoutInviteView = null;
    }
}
