/*
 * Shows bulk order lists as a swipeable tab strip with one BigProductFragment page per entry of
 * the bound status string array, and can open on a tab picked by the "status" intent extra. init
 * builds the pages and wires the tab strip and pager together. curindex tracks the selected page,
 * which is used both to recolor the tab labels and to tell that page it is shown again. The
 * activity registers with EventBus in initBundleData and unregisters in onDestroy, and it closes
 * itself when a "pay" message arrives.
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
import com.dratato.stampbusiness.mvp.view.fragment.BigProductFragment;
import com.dratato.stampbusiness.mvp.view.fragment.MyOrderFragment_Seller;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigProductOrderActivity extends HeadActivity {
  @BindView(R.id.mPagerTab)
  PagerSlidingTabStrip mPagerTab;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  private SimpeViewPaperAdaper mAdapter;
  /**
   * Holds every page created in init, in tab order; refreshAllData indexes it directly by
   * position.
   */
  private ArrayList<Fragment> fragmentList = new ArrayList<>();
  @BindArray(R.array.myorderstatus)
  String[] tabTexts;
  /**
   * Zero-based position of the selected page, kept in step with the pager by the page listener
   * below and by the "status" extra.
   */
  private int curindex = 0;
  /**
   * Tab titles copied from tabTexts, in the same order as fragmentList.
   */
  private List<String> textString = new ArrayList<>();

  @Override
  protected int getContentViewId() {
    return R.layout.activity_my_collection;
  }

  @Override
  protected void init() {
    int len = tabTexts.length;
    mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_13_5)));
    for (int i = 0; i < len; i++) {
      textString.add(tabTexts[i]);
      // The first argument is the one-based page number as a string: i + 1 is added as ints before
      // the concatenation, so i = 0 gives "1" and i = 4 gives "5".
      fragmentList.add(BigProductFragment.newInstance(i + 1 + "", "1"));
    }
    mAdapter = new SimpeViewPaperAdaper(this, fragmentList, textString);
    mViewPager.setAdapter(mAdapter);
    mPagerTab.setViewPager(mViewPager, 0);
    mPagerTab.setShouldExpand(false);
    // Keeping len pages off screen keeps every fragment alive, so the fragmentList entries that
    // are used later still have live views.
    mViewPager.setOffscreenPageLimit(len);
    // Colors the label at curindex with the tab_select color and the other labels with the fixed
    // color, so the first tab is highlighted before any swipe.
    mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
    mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        curindex = position;
        // Recolors the labels on each selection, because setTextColor takes the highlighted index
        // as an argument and does not follow the pager by itself.
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if(state == ViewPager.SCROLL_STATE_IDLE){
          // Runs only once a swipe has settled, so the page being shown gets
          // onHiddenChanged(false) one time instead of on every scroll step.
          fragmentList.get(curindex).onHiddenChanged(false);
        }
      }
    });

    // The extra is one-based and -1 means it is absent. For example, status 3 gives curindex 2,
    // which selects the third tab without animation; the value must lie between 1 and the tab
    // count.
    if (getIntent().getIntExtra("status", -1) != -1) {
      curindex = getIntent().getIntExtra("status", -1) - 1;
      mViewPager.setCurrentItem(curindex, false);
    }
  }

  @Override
  protected void initBundleData() {
    EventBus.getDefault().register(this);
    mActionBar.setTitle("大宗质保藏品订单");
  }

  // Refreshes every order tab except the one for the given status
  public void refreshAllData(String orderstatus) {
    // Status "n" skips page n - 1 and visits the other four indexes, so fragmentList must hold at
    // least five pages; any other string does nothing.
    switch (orderstatus) {
      case "1":
        if (fragmentList.get(1) != null)
          ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
        if (fragmentList.get(2) != null)
          ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
        if (fragmentList.get(3) != null)
          ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
        if (fragmentList.get(4) != null)
          ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
        break;
      case "2":
        if (fragmentList.get(0) != null)
          ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
        if (fragmentList.get(2) != null)
          ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
        if (fragmentList.get(3) != null)
          ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
        if (fragmentList.get(4) != null)
          ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
        break;
      case "3":
        if (fragmentList.get(0) != null)
          ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
        if (fragmentList.get(1) != null)
          ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
        if (fragmentList.get(3) != null)
          ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
        if (fragmentList.get(4) != null)
          ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
        break;
      case "4":
        if (fragmentList.get(0) != null)
          ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
        if (fragmentList.get(1) != null)
          ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
        if (fragmentList.get(2) != null)
          ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
        if (fragmentList.get(4) != null)
          ((MyOrderFragment_Seller) fragmentList.get(4)).onRefresh();
        break;
      case "5":
        if (fragmentList.get(0) != null)
          ((MyOrderFragment_Seller) fragmentList.get(0)).onRefresh();
        if (fragmentList.get(1) != null)
          ((MyOrderFragment_Seller) fragmentList.get(1)).onRefresh();
        if (fragmentList.get(2) != null)
          ((MyOrderFragment_Seller) fragmentList.get(2)).onRefresh();
        if (fragmentList.get(3) != null)
          ((MyOrderFragment_Seller) fragmentList.get(3)).onRefresh();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * ASYNC delivery runs this handler on an EventBus background thread, not on the thread that
   * posted the event.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onMessageEvent3(MessageEvent event) {
    if (event.getType().equals("pay")) {
      finish();
    }
  }
}
