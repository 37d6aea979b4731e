/*
 * Fills the activity's tab strip and pager fields with views found by id under a source view,
 * which is the window's decor view when none is given. It also loads tabTexts from the
 * productmanage string array through the source view's context resources. unbind nulls only the
 * two view fields.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.NoScrollViewPager;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class ProductManageActivity_ViewBinding implements Unbinder {
    private ProductManageActivity target;

    public ProductManageActivity_ViewBinding(ProductManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductManageActivity_ViewBinding(ProductManageActivity target, View source) {
        this.target = target;
        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The string array is read from resources rather than from a view, so it needs only the
        // source view's context.
        target.tabTexts = res.getStringArray(R.array.productmanage);
    }

    @Override
    public void unbind() {
        ProductManageActivity target = this.target;
        // Unbinding works once: the target is cleared first, so a repeat call throws, and tabTexts
        // keeps its value.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPagerTab = null;
        target.mViewPager = null;
    }
}
