/*
 * Hosts a tabbed pager with one MyBargainFragment per entry of the mybargain string array and
 * keeps the tab strip's highlight in step with the selected page. init builds the fragments,
 * adapter and tab strip and wires a page listener that updates curindex. An optional "status"
 * intent extra picks the first page to show.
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
import com.dratato.stampbusiness.mvp.view.fragment.MyBargainFragment;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MyBargainActivity extends HeadActivity {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.mybargain)
    String[] tabTexts;
    /**
     * One fragment per tab title, in the same order as tabTexts, so a pager index is also a list
     * index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;

    /**
     * Zero-based index of the selected page, read by the scroll-state callback.
     */
    private int curindex = 0;
    private String typeof = "1";

    @Override
    protected void init() {
        int titleSize = tabTexts.length;
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_13_5)));
        for (int i = 0; i < titleSize; i++) {
            // Each fragment gets its zero-based tab index as a string.
            fragmentList.add(MyBargainFragment.newInstance("" + i));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // A limit equal to the tab count keeps every page alive, so no fragment is rebuilt when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(titleSize);
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex,
                        getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE: once a swipe settles, the current
                // fragment gets onHiddenChanged(false).
                if (state == 0) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // "status" is one-based: a value of 2 gives curindex 1 and opens the second tab without
        // animation; a missing extra (-1) keeps the first tab.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex = getIntent().getIntExtra("status", -1) - 1;
            mViewPager.setCurrentItem(curindex, false);
        }

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的砍价");
        // typeof keeps its default "1" unless the intent carries a non-empty "typeof" extra.
        if (!Common.empty(getIntent().getStringExtra("typeof"))) {
            typeof = getIntent().getStringExtra("typeof");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }
}
