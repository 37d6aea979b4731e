/*
 * Shows appraisal history as two swipeable pages under a tab strip whose titles come from the
 * checkhistory string array. init builds the fragment list and attaches it to the ViewPager
 * through SimpeViewPaperAdaper. It keeps curindex in step with the selected page so the tab strip
 * can color the current title. An optional "status" extra opens a specific page at start.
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
import com.dratato.stampbusiness.mvp.view.fragment.CheckHistoryFragment_Platform;
import com.dratato.stampbusiness.mvp.view.fragment.CheckSquareFragment_MyCheck;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @ClassName: CheckHistoryActivity
 */
public class CheckHistoryActivity extends HeadActivity {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.checkhistory)
    String[] tabTexts;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected page, shared by the tab coloring and the refresh that runs when
     * scrolling stops.
     */
    private int curindex = 0;
    @Override
    protected void init() {
        int count = tabTexts.length;
        mPagerTab.setTextSize(Common.px2sp(this,getResources().getDimension(R.dimen.dp_14_5)));
        // Pages are paired with tabTexts by position, so reordering the pages also requires
        // reordering the titles.
        fragmentList.add(CheckHistoryFragment_Platform.newInstance());
        fragmentList.add(CheckSquareFragment_MyCheck.newInstance(0));
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        // Using the title count as the offscreen limit keeps every page alive once it is created,
        // instead of letting the pager destroy distant ones.
        mViewPager.setOffscreenPageLimit(count);//左右预加载页面的个数
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex,getResources().getColor(R.color.tab_select),true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                curindex = i;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex,getResources().getColor(R.color.tab_select),true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state. Once a swipe settles, the current fragment
                // receives onHiddenChanged(false) so it can react to being visible.
                if (state == 0) {//滑动停止 不能拖动状态 do something
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // -1 is the default that means the "status" extra is absent. Any other value is used
        // directly as the page index and applied without animation.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex = getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex,false);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("历史鉴定");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_history;
    }
}
