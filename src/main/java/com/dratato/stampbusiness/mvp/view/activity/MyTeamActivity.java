/*
 * Shows the user's team and coin figures above two tabs, a MyTeamFragment_ChannelBusiness page and
 * a MyTeamFragment_PlatformUser page. The figures come from appConfigPB. init writes them once,
 * and each onResume posts an "api/getInsider_info" request through HttpsPresenter. Its showResult
 * callback with topath "0" rewrites the same four labels from appConfigPB. The withdraw button
 * opens WithdrawActivity.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.fragment.MyTeamFragment_ChannelBusiness;
import com.dratato.stampbusiness.mvp.view.fragment.MyTeamFragment_PlatformUser;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MyTeamActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.mIntegralNum)
    TextView mIntegralNum;
    @BindView(R.id.mNum_MyTeam)
    TextView mNumMyTeam;
    @BindView(R.id.mLayout_MyTeam)
    LinearLayout mLayoutMyTeam;
    @BindView(R.id.mNum_MyCoin)
    TextView mNumMyCoin;
    @BindView(R.id.mLayout_MyCoin)
    LinearLayout mLayoutMyCoin;
    @BindView(R.id.mNum_WithDraw)
    TextView mNumWithDraw;
    @BindView(R.id.btn_WithDraw)
    TextView btnWithDraw;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindArray(R.array.myteam)
    String[] tabTexts;
    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Selected page index, set from the "status" extra and on each page selection; the idle
     * refresh reads it.
     */
    private int curindex = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The request sends an empty parameter map, and a new presenter is built on every resume,
        // so each return to this screen asks for fresh figures.
        HashMap<String, String> map = new HashMap<>();
        HttpsPresenter mHttpsPresenter = new HttpsPresenter(this, this);
        mHttpsPresenter.request(map, "api/getInsider_info", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void init() {
        mIntegralNum.setText("总锤币：" + appConfigPB.getTotal_balance());
        mNumMyTeam.setText(appConfigPB.getTeam());
        mNumMyCoin.setText(appConfigPB.getAvailable_balance());
        mNumWithDraw.setText("可提现金币" + appConfigPB.getAvailable_balance() + "个");
        int tabCount = tabTexts.length;
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        fragmentList.add(MyTeamFragment_ChannelBusiness.newInstance());
        fragmentList.add(MyTeamFragment_PlatformUser.newInstance());
        // The adapter pairs the myteam titles with the two fragments by index.
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setViewPager(mViewPager, 0);
        // With two pages, a limit of tabCount keeps the other page attached while either one is
        // shown.
        mViewPager.setOffscreenPageLimit(tabCount);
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
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });
        // Here the "status" extra is the page index itself, with no offset: 0 opens the channel
        // business tab and 1 opens the platform user tab.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex = getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex, false);
        }

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的团队");
    }


    /**
     * All three bound views call this method, but only the withdraw button has a case; it opens
     * WithdrawActivity with no extras, using the right-in and left-out animations.
     */
    @OnClick({R.id.btn_WithDraw,R.id.mLayout_MyCoin,R.id.mLayout_MyTeam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_WithDraw:
                Common.openActivity(this, WithdrawActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }

    @Override
    public void showResult(String topath, String jsondata, String data) {
        // Only a "0" result refreshes the labels. They are reread from appConfigPB rather than
        // parsed from jsondata or data, so appConfigPB must already hold the new values.
        if (topath.equals("0")) {
            mIntegralNum.setText("总锤币：" + appConfigPB.getTotal_balance());
            mNumMyTeam.setText(appConfigPB.getTeam());
            mNumMyCoin.setText(appConfigPB.getAvailable_balance());
            mNumWithDraw.setText("可提现金币" + appConfigPB.getAvailable_balance() + "个");
        }
    }

}
