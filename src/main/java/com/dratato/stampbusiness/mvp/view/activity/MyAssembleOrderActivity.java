/*
 * Shows group-buy orders as swipeable tabs, with one MyAssembleOrderFragment for each entry of the
 * myassembleorderstatus string array. A ViewPager pages the fragments under a
 * PagerSlidingTabStrip. The strip's page listener keeps the selected index in curindex, recolours
 * the selected tab, and tells the current fragment it is shown once scrolling stops. An int
 * "status" extra, counted from 1, picks the starting tab, and refreshAllData lets other code
 * reload sibling tabs.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.view.fragment.MyAssembleOrderFragment;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MyAssembleOrderActivity extends HeadActivity {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.myassembleorderstatus)
    String[] tabTexts;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Zero-based index of the selected tab, shared by the page listener and the start-tab logic.
     */
    private int curindex = 0;

    private String typeof = "1";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
        int count = tabTexts.length;
        // getDimension returns pixels, so Common.px2sp converts the value before it is passed to
        // setTextSize.
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_13_5)));
        for (int i = 0; i < count; i++) {
            // Each fragment gets its zero-based index as a string, so the first tab gets "0".
            fragmentList.add(MyAssembleOrderFragment.newInstance(i + ""));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // A limit equal to the tab count keeps every page alive, so no fragment is torn down when
        // the user pages away.
        mViewPager.setOffscreenPageLimit(count);

        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once paging has settled, onHiddenChanged(false) is called directly on the
                // current fragment so it can react to being shown.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                curindex = index;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

        });
        if (getIntent().getIntExtra("status", -1) != -1) {
            // The status extra counts from 1, so status 2 gives curindex 1, which is the second
            // tab.
            curindex = getIntent().getIntExtra("status", -1) - 1;
            // Passing false jumps to the tab without the scroll animation.
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("拼团订单");
        if (!Common.empty(getIntent().getStringExtra("typeof"))) {
            typeof = getIntent().getStringExtra("typeof");
        }
    }

    /**
     * A "0" reloads tabs 1, 2 and 3, and any other value reloads tabs 0, 2 and 3, so tab 1 is
     * refreshed only in the "0" case. number must not be null, and the list needs at least four
     * fragments or get(3) throws IndexOutOfBoundsException.
     */
    public void refreshAllData(String number) {
        if (number.equals("0")) {
            if (fragmentList.get(1) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(1)).onRefresh();
            }
            if (fragmentList.get(2) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(2)).onRefresh();
            }
            if (fragmentList.get(3) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(3)).onRefresh();
            }
        } else {
            if (fragmentList.get(0) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(0)).onRefresh();
            }
            if (fragmentList.get(2) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(2)).onRefresh();
            }

            if (fragmentList.get(3) != null) {
                ((MyAssembleOrderFragment) fragmentList.get(3)).onRefresh();
            }
        }
    }
}
