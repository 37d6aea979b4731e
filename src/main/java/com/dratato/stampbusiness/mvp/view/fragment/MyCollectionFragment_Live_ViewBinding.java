/*
 * Connects MyCollectionFragment_Live to its inflated layout. The constructor looks up each
 * required view in source, stores it in the fragment's fields, and routes clicks on the select-all
 * and delete buttons to onViewClicked. unbind undoes all of this.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MyCollectionFragment_Live_ViewBinding implements Unbinder {
    private MyCollectionFragment_Live target;

    /**
     * Kept so that unbind can detach the click listeners set in the constructor.
     */
    private View btnAllCheckView;
    private View btnDeleteView;

    public MyCollectionFragment_Live_ViewBinding(final MyCollectionFragment_Live target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a mismatched layout fails at binding time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_AllCheck, "field 'btnAllCheck' and method 'onViewClicked'");
        target.btnAllCheck = Utils.castView(view, R.id.btn_AllCheck, "field 'btnAllCheck'", CheckBox.class);
        btnAllCheckView = view;
        // The debouncing listener filters out fast repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_Delete, "field 'btnDelete'", TextView.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionFragment_Live target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, fragment code that runs later must check for null, as
        // showResult does for mSwipeContainer.
        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.btnAllCheck = null;
        target.btnDelete = null;
        target.mLayoutBottom = null;

        btnAllCheckView.setOnClickListener(null);
        btnAllCheckView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
