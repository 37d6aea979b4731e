/*
 * ButterKnife view binding for MyOrderFragment_Integral_Item: the constructor finds mRecyclerView
 * and mSwipeContainer by id in the inflated layout and assigns them to the fragment, and unbind
 * sets both back to null.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyOrderFragment_Integral_Item_ViewBinding implements Unbinder {
    private MyOrderFragment_Integral_Item target;

    public MyOrderFragment_Integral_Item_ViewBinding(MyOrderFragment_Integral_Item target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderFragment_Integral_Item target = this.target;
        // A second unbind throws, because the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
