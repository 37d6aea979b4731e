/*
 * Shows a tabbed pager with one ProductManageFragment per string in the productmanage array, and
 * each fragment is given its one-based index as a string. The tab strip recolors the selected tab
 * on each page change. When scrolling settles, the current fragment gets onHiddenChanged(false).
 * An optional "status" extra preselects a page, and onRefreshData lets one page make the other two
 * reload.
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
import com.dratato.stampbusiness.mvp.view.fragment.ProductManageFragment;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoScrollViewPager;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商品管理
 */
public class ProductManageActivity extends HeadActivity {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindArray(R.array.productmanage)
    String[] tabTexts;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected page, written by the page listener and by the status preselect, and
     * read when scrolling settles.
     */
    private int curindex = 0;

    protected void init() {
        int length = tabTexts.length;
        // 设置字号
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        for (int i = 0; i < length; i++) {
            // For example, three tab strings give fragments created with "1", "2" and "3".
            fragmentList.add(ProductManageFragment.newInstance((i + 1) + ""));
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);//第二个参数默认从第1个tab开始
        // With the limit equal to the page count, every fragment is kept alive, so onRefreshData
        // can reach pages that are not on screen.
        mViewPager.setOffscreenPageLimit(length);
        mViewPager.setScrollable(true);

        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                curindex = i;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is the idle state, so the visible fragment is told it is shown only
                // after a swipe has fully settled.
                if (i == 0) {
                    Fragment mProductManageFragment = fragmentList.get(curindex);
                    mProductManageFragment.onHiddenChanged(false);
                }
            }
        });
        // -1 marks a missing extra. Any other value is used directly as the page index and jumps
        // there without animation.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex=getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex,false);
        }
    }


    // 初始化数据
    protected void initBundleData() {
        mActionBar.setTitle("商品管理");
    }


    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    public void onRefreshData(String type) {
        // The type is the caller's one-based page id, and the other two pages are refreshed; "2",
        // for example, refreshes indexes 0 and 2. This needs at least three fragments, any other
        // type does nothing, and a null type throws.
        if (type.equals("1")) {
            ((ProductManageFragment) fragmentList.get(1)).onRefresh();
            ((ProductManageFragment) fragmentList.get(2)).onRefresh();
        } else if (type.equals("2")) {
            ((ProductManageFragment) fragmentList.get(0)).onRefresh();
            ((ProductManageFragment) fragmentList.get(2)).onRefresh();
        } else if (type.equals("3")) {
            ((ProductManageFragment) fragmentList.get(0)).onRefresh();
            ((ProductManageFragment) fragmentList.get(1)).onRefresh();
        }
    }


}
