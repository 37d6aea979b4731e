/*
 * Builds a seller's order screen as a swipeable tab strip in which each page is a
 * MyOrderFragment_Seller for one order status, with titles from the myorderstatus_seller string
 * array. initBundleData registers for EventBus events and reads the "typeof" extra. init then uses
 * that value to decide whether the first title gets a page and how the "status" extra maps to a
 * starting page, so typeof must be read before init builds the pages. curindex is shared by the
 * page listener, the preselect step and the refresh when scrolling stops. refreshAllData reloads
 * every list except the one whose status changed, and a "pay" event closes the screen.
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
import com.dratato.stampbusiness.mvp.view.fragment.MyOrderFragment_Seller;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity_Seller extends HeadActivity {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index into fragmentList of the selected page; set from the "status" extra and updated on
     * every page selection.
     */
    private int curindex = 0;
    /**
     * A value of 1 gives every title a page, and any other value drops the first title; it stays 1
     * when the intent has no "typeof" extra.
     */
    private int typeof=1;
    @BindArray(R.array.myorderstatus_seller)
    String[] tabTexts;
    /**
     * Titles kept in the same order as fragmentList, so index k titles the fragment at k.
     */
    private List<String> textString=new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
      int tabCount=tabTexts.length;
        // getDimension returns pixels, so the dimen goes through Common.px2sp before it is used as
        // the tab text size.
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_13_5)));
        // Both branches give page k the status string k+1; only the titles shift. With typeof 1,
        // page 0 is tabTexts[0] with "1". Otherwise page 0 is tabTexts[1] with "1", so N titles
        // yield N-1 pages.
        if (typeof==1){
    for (int i=0;i<tabCount;i++){
        textString.add(tabTexts[i]);
        fragmentList.add(MyOrderFragment_Seller.newInstance(i+1+"",typeof));
    }
}else {
     for (int i=1;i<tabCount;i++){
            textString.add(tabTexts[i]);
         fragmentList.add(MyOrderFragment_Seller.newInstance(i+"",typeof));

     }
        }
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, textString);
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        mPagerTab.setShouldExpand(false);
        // The limit is the title count, which is never below the page count, so every page's
        // fragment stays attached for refreshAllData and the idle refresh.
        mViewPager.setOffscreenPageLimit(tabCount);
        // Unselected tabs use #111111 and the tab at curindex uses tab_select; the call is
        // repeated on each selection to move the highlight.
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
                //去掉Fragment切换，重叠的问题，刷新对应的FragmentUI
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // This runs only once scrolling settles, so only the page the user lands on is
                    // refreshed, not each page passed while swiping.
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // -1 is the default for a missing "status" extra, so only an explicit status preselects a
        // page.
        if (getIntent().getIntExtra("status", -1) != -1) {
             // The offset differs because the page layout shifts: status 3 opens page 2 when
             // typeof is 1, and page 1 otherwise.
             if (typeof==1){
                 curindex = getIntent().getIntExtra("status", -1) - 1;
             }else {
                 curindex = getIntent().getIntExtra("status", -1) - 2;
             }
            // Passing false jumps to the page without the swipe animation.
            mViewPager.setCurrentItem(curindex, false);
        }

    }

    @Override
    protected void initBundleData() {
        // Registered here and unregistered in onDestroy, so events reach this screen only during
        // its lifetime.
        EventBus.getDefault().register(this);
        mActionBar.setTitle("我的订单");
        // init reads this to choose which titles get pages and how "status" is offset.
        typeof=  getIntent().getIntExtra("typeof", 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC delivers on an EventBus background thread, not the main thread; getType() must be
     * non-null or equals throws.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("pay")) {
            finish();
        }
    }

    //刷新除该状态对应列表外的其它列表
    public void refreshAllData(String typeStatus) {
        // Refreshes every list except the one for typeStatus, where index = status - 1. Index 4
        // is read only when there is a fifth fragment (typeof 1); the other tabs hold four.
        // Any other string refreshes nothing.
        switch (typeStatus) {
            case "1":
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
                }
                // ArrayList.get throws for an index past the end rather than returning null, so it
                // is the size check, not the null check, that lets a four-page screen skip index
                // 4.
                if (fragmentList.size() > 4 && fragmentList.get(4) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
                }
                break;
            case "2":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.size() > 4 && fragmentList.get(4) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
                }
                break;
            case "3":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
                }
                if (fragmentList.size() > 4 && fragmentList.get(4) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
                }
                break;
            case "4":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.size() > 4 && fragmentList.get(4) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
                }
                break;
            // Status "5" touches only indices 0 to 3, so it needs no size check.
            case "5":
                if (fragmentList.get(0) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
                }
                if (fragmentList.get(1) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
                }
                if (fragmentList.get(2) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
                }
                if (fragmentList.get(3) != null) {
                    ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
                }
                break;

        }
    }
}
