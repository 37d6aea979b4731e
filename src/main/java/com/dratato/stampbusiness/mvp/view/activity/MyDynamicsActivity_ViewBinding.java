/*
 * Puts MyDynamicsActivity's RecyclerView and SwipeRefreshLayout into its fields and sends
 * debounced clicks on the action-bar right container to its no-argument onViewClicked. unbind
 * nulls the two fields, removes the listener and throws if called again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyDynamicsActivity_ViewBinding implements Unbinder {
    private MyDynamicsActivity target;

    private View rightContainerView;

    public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicsActivity_ViewBinding(final MyDynamicsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        View view;
        // The right container fills no field on the activity; the view is kept here only so unbind
        // can clear its listener.
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        rightContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyDynamicsActivity target = this.target;
        // Nulling target on the first unbind makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        rightContainerView.setOnClickListener(null);
        rightContainerView = null;
    }
}
