/*
 * Fills the RecyclerView and SwipeRefreshLayout fields of AuctionCollectionFragment from the given
 * view by id, failing if either view is missing. unbind sets both fields back to null and releases
 * the target. Calling unbind a second time throws IllegalStateException, because the target has
 * already been cleared.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AuctionCollectionFragment_ViewBinding implements Unbinder {
    private AuctionCollectionFragment target;

    public AuctionCollectionFragment_ViewBinding(AuctionCollectionFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AuctionCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no reference to views that may no longer
        // exist.
        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
