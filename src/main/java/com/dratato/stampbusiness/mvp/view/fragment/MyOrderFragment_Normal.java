/*
 * Hosts the regular order list as tabbed pages, with one MyOrderFragment_Normal_Item for each
 * entry of the myorderstatus string array. initView builds the children with the status strings
 * "1" to "n" in tab order and attaches them to the ViewPager and tab strip through
 * SimpeViewPaperAdaper. It keeps curindex in step with the selected page to color the tabs. The
 * "status" argument picks the starting page, and refreshAllData lets callers reload every tab but
 * one.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MyOrderFragment_Normal extends BaseFragment {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.myorderstatus)
    String[] tabTexts;
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Children in tab order; index i was created with status i + 1, and refreshAllData addresses
     * them by these indexes.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected tab; it sets the highlight color and decides which child is told it
     * became visible.
     */
    private int curindex = 0;
    /**
     * Passed unchanged to every child; initView replaces it with the "typeof" argument.
     */
    private String typeof = "1";

    /**
     * status is an int here, unlike the string status of the child fragments. 0 keeps the first
     * tab, and any other value is used directly as the page index.
     */
    public static MyOrderFragment_Normal newInstance(int status, String typeof) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("typeof",typeof);
        MyOrderFragment_Normal fragmentTemp = new MyOrderFragment_Normal();
        fragmentTemp.setArguments(bundle);
        return fragmentTemp;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView() {
        int length = tabTexts.length;
        typeof = getArguments().getString("typeof");
        // Converts the dp_13_5 dimension from pixels to sp for the tab labels.
        mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_13_5)));
        for (int i = 0; i < length; i++) {
            // Example: with four tab texts, the children get the statuses "1", "2", "3" and "4".
            fragmentList.add(MyOrderFragment_Normal_Item.newInstance(i + 1 + "", typeof));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // An offscreen limit equal to the tab count keeps every child page alive, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(length);
        // Colors every tab dark gray except the one at curindex, which gets tab_select.
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, the selected child gets onHiddenChanged(false) so it can
                // react to becoming visible; onPageSelected has already updated curindex.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        if(getArguments().getInt("status",0) != 0){
            // The status value is the page index itself: status 2 opens index 2, whose child was
            // created with status "3". Passing false to setCurrentItem skips the scroll animation.
            curindex = getArguments().getInt("status",0);
            mViewPager.setCurrentItem(curindex,false);
        }
    }

    // Refreshes every tab except the one matching the given type
    public void refreshAllData(String type){
        // Type "n" leaves out index n - 1; for "3" the calls go to indexes 0, 1, 3, 4, 5 and 6.
        // Any type outside "1" to "7" does nothing.
        switch (type){
            case "1":
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "2":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "3":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "4":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "5":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "6":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(6) != null) ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                break;
            case "7":
                if(fragmentList.get(0) != null) ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                if(fragmentList.get(1) != null) ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                if(fragmentList.get(2) != null) ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                if(fragmentList.get(3) != null) ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                if(fragmentList.get(4) != null) ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                if(fragmentList.get(5) != null) ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                break;
            default:
                break;
        }
    }
}
