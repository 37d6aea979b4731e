/*
 * Puts MyCollectionActivity's tab strip and pager into its fields and sends debounced clicks on
 * the action-bar right container to onViewClicked. It also loads the mycollection string array
 * into tabTexts. unbind nulls the two views and detaches the click listener, leaves tabTexts set,
 * and throws if called a second time.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    private View rightContainerView;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        // The right container has no field on the activity; it is kept here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        rightContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The titles come from the source view's resources rather than a view lookup, so tabTexts
        // is filled before init reads its length.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tabTexts = res.getStringArray(R.array.mycollection);
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPagerTab = null;
        target.mViewPager = null;
        rightContainerView.setOnClickListener(null);
        rightContainerView = null;
    }
}
