/*
 * Runs a two-page tabbed screen: a ViewPager holds two fragments, and a PagerSlidingTabStrip shows
 * the tab titles from a string array. The index of the selected page is kept in curindex. The page
 * listener updates curindex, recolours the tabs, and when scrolling stops it tells the fragment at
 * curindex that it is visible again. An Intent int extra "status" can pick the starting page. The
 * activity is registered with EventBus from initBundleData until onDestroy, and it closes itself
 * when a "pay" MessageEvent arrives.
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
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionCollectionFragment;
import com.dratato.stampbusiness.mvp.view.fragment.AuctionCollectionFragment_Finish;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionCollectionActivity extends HeadActivity {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.auctioncollection)
    String[] tabTexts;
    /**
     * The pages in adapter order: index 0 is the unfinished list and index 1 is the finished list,
     * so curindex and the "status" extra index into this list.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Index of the highlighted tab and visible page, starting at 0 and updated by onPageSelected
     * or the "status" extra.
     */
    private int curindex = 0;
    private boolean isFromePay = false;

    @Override
    protected void init() {
        // The offscreen limit is set to the tab count, so pages are kept in memory rather than
        // destroyed while swiping; this holds only while the array and fragmentList have matching
        // sizes.
        final int length = tabTexts.length;
        // The dimension comes back in pixels and is converted to sp, because the tab strip's text
        // size is given in sp.
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        fragmentList.add(AuctionCollectionFragment.newInstance("0"));
        fragmentList.add(AuctionCollectionFragment_Finish.newInstance("1"));
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mViewPager.setOffscreenPageLimit(length);
        // Shows tab curindex (0 at this point) in the selected colour and the other tabs in
        // #111111.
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
                // State 0 is ViewPager's idle state, so the visible fragment is notified once per
                // settled swipe rather than on every scroll frame.
                if (i == 0) {
                    Fragment fragment = fragmentList.get(curindex);
                    fragment.onHiddenChanged(false);
                }
            }
        });
        // -1 means no extra was passed; any other value is taken as a page index, e.g. status=1
        // opens the finished page at once, with no scroll animation.
        if((getIntent().getIntExtra("status",-1))!=-1){
            curindex=getIntent().getIntExtra("status",-1);
            mViewPager.setCurrentItem(curindex,false);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initBundleData() {
        EventBus.getDefault().register(this);
        mActionBar.setTitle("竞拍藏品");
        isFromePay = getIntent().getBooleanExtra("isFromePay", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode runs this on a background thread, not the main thread; finish() is called from
     * there for the "pay" type, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent event) {
        String type = event.getType();
        if (type.equals("pay")) {
            finish();
        }
    }
}
