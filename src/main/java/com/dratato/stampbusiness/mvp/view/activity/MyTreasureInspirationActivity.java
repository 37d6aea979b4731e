/*
 * Hosts two tabbed pages, a dynamics list and a reply list, in a ViewPager driven by a
 * PagerSlidingTabStrip whose titles come from a string array. init builds the fragment list,
 * attaches the adapter and tab strip, then jumps to the tab named by the "status" intent extra.
 * curindex is shared between the page listener and the tab colouring. Each time a swipe settles,
 * the page left on screen is told it is visible again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.view.fragment.MyTreasureInspirationFragment_Dynamics;
import com.dratato.stampbusiness.mvp.view.fragment.MyTreasureInspirationFragment_Reply;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MyTreasureInspirationActivity extends HeadActivity {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.mytreasureinspiration)
    String[] tabTexts;
    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected page; it starts at 0 and changes through onPageSelected or the status
     * extra.
     */
    private int curindex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
        int size = tabTexts.length;
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        // Insertion order fixes positions: index 0 is the dynamics page that onActivityResult
        // casts, and index 1 is the reply page, each paired with the title at the same index in
        // tabTexts.
        fragmentList.add(MyTreasureInspirationFragment_Dynamics.newInstance());
        fragmentList.add(MyTreasureInspirationFragment_Reply.newInstance());
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        // Keeps as many neighbouring pages as there are titles, so with two tabs both fragments
        // stay alive while switching.
        mViewPager.setOffscreenPageLimit(size);
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                // Recolours every tab so that only the selected one uses the tab_select colour and
                // the rest stay dark.
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Runs only when the pager comes to rest, so onHiddenChanged(false) reaches
                    // the page that ended up shown rather than each page passed over.
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // A missing extra reads as -1 and keeps tab 0; for example, status 1 sets curindex to 1
        // and opens the reply tab without animation.
        if (getIntent().getIntExtra("status", -1) != -1){
            curindex = getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的寻宝");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 reaches the dynamics page at index 0, which removes
        // the treasure from its list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ((MyTreasureInspirationFragment_Dynamics) fragmentList.get(0)).deleteTreasure();
        }
    }
}
