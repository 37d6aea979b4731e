/*
 * ButterKnife view binding for MyOrderFragment_Integral: the constructor fills mPagerTab and
 * mViewPager from the layout by id and loads tabTexts from the myorderstatus_integral string
 * array; unbind clears the two views.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class MyOrderFragment_Integral_ViewBinding implements Unbinder {
    private MyOrderFragment_Integral target;

    public MyOrderFragment_Integral_ViewBinding(MyOrderFragment_Integral target, View source) {
        this.target = target;

        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

        // tabTexts is read once at bind time, and unbind leaves it set, unlike the view fields.
        Resources res = source.getContext().getResources();
        target.tabTexts = res.getStringArray(R.array.myorderstatus_integral);
    }

    @Override
    public void unbind() {
        MyOrderFragment_Integral target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTab = null;
        target.mViewPager = null;
    }
}
