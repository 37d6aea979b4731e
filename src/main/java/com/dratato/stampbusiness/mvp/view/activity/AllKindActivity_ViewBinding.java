/*
 * Copies four views from an AllKindActivity layout into the activity's fields, and later sets
 * those fields back to null. The one-argument constructor searches under the window's decor view.
 * The two-argument constructor searches under whatever root view it is given. The unbind method
 * can succeed only once for each binding object.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dratato.stampbusiness.R;

public class AllKindActivity_ViewBinding implements Unbinder {
    private AllKindActivity target;

    public AllKindActivity_ViewBinding(AllKindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if source has no view with that id or if the view has a different type.
     * The layout must therefore contain both recycler views, the banner and the title text.
     */
    public AllKindActivity_ViewBinding(AllKindActivity target, View source) {
        this.target = target;

        target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Left, "field 'mRecyclerViewLeft'", RecyclerView.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", BGABanner.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AllKindActivity target = this.target;
        // After the first unbind, target is null, so any later call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewLeft = null;
        target.mRecyclerViewRight = null;
        target.mBanner = null;
        target.mTitle = null;
    }
}
