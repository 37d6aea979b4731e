/*
 * Hosts a pager of order tabs, one page per entry of the tab-title string array. Each page is a
 * MyOrderFragment_Integral_Item built with its 1-based position as the status string and the
 * typeof argument. curindex, set from the "status" argument and from page selection, picks which
 * tab is coloured as selected and which page gets onHiddenChanged(false) once a swipe settles.
 * refreshAllData refreshes every tab but one, chosen by a 1-based string.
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

/**
 * 我的订单
 */
public class MyOrderFragment_Integral extends BaseFragment {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindArray(R.array.myorderstatus_integral)
    String[] tabTexts;
    //fragment集合
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * 0-based index of the selected page; the tab colouring and the idle-scroll callback both read
     * it.
     */
    private int curindex = 0;
    /**
     * Passed unchanged to every page; initView replaces this default with the "typeof" argument.
     */
    private String typeof = "1";

    /**
     * status is the 0-based tab to open at start; 0 keeps the first tab.
     */
    public static MyOrderFragment_Integral newInstance(int status, String typeof) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("typeof", typeof);
        MyOrderFragment_Integral fragment = new MyOrderFragment_Integral();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView() {

        int size = tabTexts.length;
        typeof = getArguments().getString("typeof");
        mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_13_5)));
        for (int i = 0; i < tabTexts.length; i++) {
            // Status strings start at "1": tab 0 gets "1" and tab 2 gets "3".
            fragmentList.add(MyOrderFragment_Integral_Item.newInstance(
                    (i + 1) + "", typeof));
        }

        // Pages and titles go in the same order, so title i labels page i.
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // An offscreen limit equal to the tab count keeps every page alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(size);
        // Draws tab curindex in the selected colour and the others in #111111; onPageSelected
        // repeats this for each new tab.
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is the idle scroll state, so the selected page is told it is shown only after
                // a swipe has settled.
                if (state == 0) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });

        // A nonzero status jumps straight to that tab without animation and moves curindex there
        // as well.
        if (getArguments().getInt("status", 0) != 0) {
            curindex = getArguments().getInt("status", 0);
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    /**
     * The parameter, not the field of the same name, picks the case: it names the 1-based tab to
     * leave out, and the other indices from 0 to 6 are refreshed. Example: "3" refreshes indices
     * 0, 1, 3, 4, 5 and 6, skipping 2. Values other than "1" to "7" do nothing. Every case but "7"
     * reads index 6, so the list needs at least seven pages or get throws
     * IndexOutOfBoundsException.
     */
    public void refreshAllData(String typeof) {
        // A null typeof throws NullPointerException here, since a switch on a String calls its
        // hashCode.
        switch (typeof) {
            // "1" skips index 0.
            case "1":
                // These checks only catch a null stored in the list; an index past its end throws
                // before the check.
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "2" skips index 1.
            case "2":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "3" skips index 2.
            case "3":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "4" skips index 3.
            case "4":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "5" skips index 4.
            case "5":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "6" skips index 5.
            case "6":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(6) != null) {
                    ((MyOrderFragment) fragmentList.get(6)).onRefresh();
                }
                break;
            // "7" skips index 6, the last one, so it reads only indices 0 to 5.
            case "7":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.get(4) != null) {
                    ((MyOrderFragment) fragmentList.get(4)).onRefresh();
                }
                if (fragmentList.get(5) != null) {
                    ((MyOrderFragment) fragmentList.get(5)).onRefresh();
                }
                break;
        }
    }
}
