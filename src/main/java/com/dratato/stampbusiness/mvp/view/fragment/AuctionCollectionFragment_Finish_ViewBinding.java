/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id in the inflated view and
 * stores them in its fields. unbind nulls them again. unbind may run only once per binding: a
 * second call throws IllegalStateException. Until bind, and after unbind, the fragment's view
 * fields are null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AuctionCollectionFragment_Finish_ViewBinding implements Unbinder {
    private AuctionCollectionFragment_Finish target;

    public AuctionCollectionFragment_Finish_ViewBinding(AuctionCollectionFragment_Finish target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AuctionCollectionFragment_Finish target = this.target;
        // The target reference is cleared on the first unbind, so a second unbind finds it null
        // and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
