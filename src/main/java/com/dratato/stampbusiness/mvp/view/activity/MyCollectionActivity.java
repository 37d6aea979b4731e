/*
 * Shows the user's collections on three tabs (products, live, information) in a ViewPager under a
 * sliding tab strip. The action-bar button switches all three pages between normal and edit mode.
 * init pairs the fragments with the tab titles by index, keeps every page in memory and recolours
 * the selected tab on each page change. curindex tracks the visible page; when a swipe settles,
 * that fragment gets onHiddenChanged(false). An int extra "status" picks the starting page.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.view.fragment.MyCollectionFragment_Information;
import com.dratato.stampbusiness.mvp.view.fragment.MyCollectionFragment_Live;
import com.dratato.stampbusiness.mvp.view.fragment.MyCollectionFragment_Product;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCollectionActivity extends HeadActivity {

    /**
     * The titles are paired with fragmentList by index, so this array's order must match the order
     * in which init adds the fragments.
     */
    @BindArray(R.array.mycollection)
    String[] tabTexts;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Written by onPageSelected and by the "status" extra; read when scrolling stops to find the
     * fragment to notify.
     */
    private int curindex = 0;

    private int mode = 0;//0表示普通模式,1表示编辑模式

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
        final int size = tabTexts.length;
        // getDimension returns pixels, so the value is converted by Common.px2sp before it goes to
        // the tab strip.
        mPagerTab.setTextSize(Common.px2sp(MyCollectionActivity.this, getResources().getDimension(R.dimen.dp_14_5)));
        // Fixed order: product 0, live 1, information 2. onViewClicked casts each fragment by
        // these indexes.
        fragmentList.add(MyCollectionFragment_Product.newInstance());
        fragmentList.add(MyCollectionFragment_Live.newInstance());
        fragmentList.add(MyCollectionFragment_Information.newInstance());
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        // The limit is the title count; with three tabs, a limit of 3 keeps every page alive, so
        // the edit mode pushed to each fragment is not lost to page recreation.
        mViewPager.setOffscreenPageLimit(size);
        // At this point curindex is still 0, so the first tab starts highlighted.
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex,
                getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex,
                        getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 0 is ViewPager's idle scroll state, so the current fragment is told it is
                // visible only after the swipe has fully ended.
                if (i == 0)////禁止滑动时进行一系列耗时行为
                    fragmentList.get(curindex).onHiddenChanged(false);
            }
        });

        // -1 marks a missing extra; for example, status=2 opens the information tab without an
        // animated scroll.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex = getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex, false);
        }
    }

    @Override
    protected void initBundleData() {
        // The initial right-hand text matches mode 0; onViewClicked switches it with each toggle.
        mActionBar.setTitle("我的收藏").setRightText("管理");
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked(View view) {
        if (Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                // The first tap sets mode to 1 and shows the done label; the next tap restores 0.
                // The new mode then goes to all three fragments, so they stay in step.
                if (mode == 0) {
                    mode = 1;
                    mActionBar.setRightText("完成");
                } else {
                    mode = 0;
                    mActionBar.setRightText("管理");
                }

                ((MyCollectionFragment_Product) (fragmentList.get(0))).setMode(mode);
                ((MyCollectionFragment_Live) (fragmentList.get(1))).setMode(mode);
                ((MyCollectionFragment_Information) (fragmentList.get(2))).setMode(mode);
                break;
        }
    }
}
