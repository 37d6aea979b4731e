/*
 * Binds CutPriceListActivity's view fields by id: the RecyclerView, SwipeRefreshLayout and
 * BGABanner found under the source view are assigned straight into the activity's package-visible
 * fields. unbind nulls them again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dratato.stampbusiness.R;

public class CutPriceListActivity_ViewBinding implements Unbinder {
    private CutPriceListActivity target;

    public CutPriceListActivity_ViewBinding(CutPriceListActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CutPriceListActivity_ViewBinding(CutPriceListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has another type; the
        // string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
    }

    @Override
    public void unbind() {
        CutPriceListActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.mBanner = null;
    }
}
