package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts four message tabs. Their order in fragmentList must match tabTexts, the badge indices 0 to
 * 3 and the casts in setPosition.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindArray(R.array.message)
    String[] tabTexts;
    @BindView(R.id.user_inco)
    SimpleDraweeView userInco;
    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int curindex = 0;

    public static MessageFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // White status bar with dark font and a hidden navigation bar. This is repeated in
        // onHiddenChanged when the fragment is shown again.
        ImmersionBar.with(this).statusBarColor(R.color.white).
                statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        FrescoUtil.display(userInco, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
        mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_13)));
        fragmentList = new ArrayList<>();
        fragmentList.add(MessageFragment_System.newInstance());
        fragmentList.add(MessageFragment_Circle.newInstance());
        fragmentList.add(MessageFragment_Auction.newInstance());
        fragmentList.add(MessageFragment_Shopping.newInstance());
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 keeps all four pages alive, so setPosition can call onRefresh on any of
        // them directly.
        mViewPager.setOffscreenPageLimit(4);
        mPagerTab.setViewPager(mViewPager,0);
        // A tab gets a badge only when its count from the app config is non-empty.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_system())) {
            mPagerTab.setMsgToast(0, true);
        }
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_article())) {
            mPagerTab.setMsgToast(1, true);
        }
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_auction())) {
            mPagerTab.setMsgToast(2, true);
        }
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getNum_shop())) {
            mPagerTab.setMsgToast(3, true);
        }
        mPagerTab.setTypeface(null, Typeface.BOLD);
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
                // State 0 is idle. Once a swipe settles, the selected child is told it is visible
                // through onHiddenChanged(false).
                if (state == 0) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // -1 is the default for a missing "index". In that case the pager stays on tab 0.
        if (getArguments().getInt("index", -1) != -1) {
            curindex = getArguments().getInt("index",-1);
            mViewPager.setCurrentItem(curindex,false);
        }
    }

    /**
     * Shown again by the host, so reload the avatar and reapply the status bar style.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            FrescoUtil.display(userInco, AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
            ImmersionBar.with(this).statusBarColor(R.color.white).
                    statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    /**
     * Switches to a tab and refreshes it.
     */
    public void setPosition(int index){
        curindex = index;
        // An index of -1 or past the last tab is ignored for paging, though curindex still takes
        // it.
        if(curindex!=-1&&curindex<fragmentList.size()) {
            mViewPager.setCurrentItem(curindex, false);
            if (curindex == 0) {
                ((MessageFragment_System) fragmentList.get(curindex)).onRefresh();
            }else if(curindex == 1){
                ((MessageFragment_Circle) fragmentList.get(curindex)).onRefresh();
            }else if(curindex == 2){
                ((MessageFragment_Auction) fragmentList.get(curindex)).onRefresh();
            }else if(curindex == 3){
                ((MessageFragment_Shopping) fragmentList.get(curindex)).onRefresh();
            }
        }
    }

    @OnClick({R.id.btn_CustomerService, R.id.user_inco})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_CustomerService:
                MQIntentBuilder intentBuilder = new MQIntentBuilder(getActivity());
                Intent intent = intentBuilder.build();
                startActivity(intent);
                break;
            case R.id.user_inco:
                Common.openActivity(getActivity(), PersonalCenterActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
