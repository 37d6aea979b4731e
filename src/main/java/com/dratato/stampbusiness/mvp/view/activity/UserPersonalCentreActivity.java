/*
 * Shows one user's profile page, picked by the "tid" intent extra. The page has a header filled
 * from an "Article/Center" response and a two-tab pager whose fragments are built with the same
 * tid. initBundleData copies tid from the intent, and init uses it to build the fragments and the
 * profile request. The follow button sends the cached follow state to "Article/follow". showResult
 * routes each reply by its api name, ignores any code other than "0", and keeps userCenterModel
 * and the follow button in step.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.UserCenterModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.fragment.UserPersonalCenterFragment_Information;
import com.dratato.stampbusiness.mvp.view.fragment.UserPersonalCentreFragment_Product;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserPersonalCentreActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindArray(R.array.userpersonalcentre)
    String[] tabTexts;
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Pages in the same order as tabTexts, so a pager position indexes both this list and the tab
     * titles.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList();
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mStatus_Focus)
    TextView mStatusFocus;
    @BindView(R.id.mImage_Sex)
    ImageView mImageSex;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.mIndustry)
    TextView mIndustry;
    @BindView(R.id.mIntroduce)
    TextView mIntroduce;
    @BindView(R.id.mNum_Focus)
    TextView mNumFocus;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.mNum_Fans)
    TextView mNumFans;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.mNum_Integral)
    TextView mNumIntegral;
    /**
     * Selected tab index. It starts at 0 and is changed by page selection or by the "status"
     * extra; the scroll-idle callback uses it to pick which fragment to notify.
     */
    private int curindex = 0;
    /**
     * Stays empty when the intent has no usable "tid", and is then sent as an empty parameter to
     * both fragments and both requests.
     */
    private String tid = "";
    /**
     * Starts as a fresh model so a follow click that comes before the profile reply still reads a
     * non-null model.
     */
    private UserCenterModel userCenterModel = new UserCenterModel();

    @Override
    protected void init() {
        // Also used as the offscreen page limit below, which keeps every tab's fragment alive
        // instead of recreating it on swipe.
        int tabLength = tabTexts.length;
        // getDimension returns pixels, so the value goes through Common.px2sp before it becomes
        // the tab text size.
        mPagerTab.setTextSize(Common.px2sp(this, this.getResources().getDimension(R.dimen.dp_14_5)));

        fragmentList.add(UserPersonalCenterFragment_Information.newInstance(tid));//资料
        fragmentList.add(UserPersonalCentreFragment_Product.newInstance(tid));//作品

        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
        mViewPager.setAdapter(mAdapter);
        // Ties the strip to the pager with tab 0 selected; curindex may move it later when a
        // "status" extra is present.
        mPagerTab.setViewPager(mViewPager, 0);
        mViewPager.setOffscreenPageLimit(tabLength);

        // Paints the tab at curindex in the tab_select colour and every other tab in the dark
        // grey.
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        // The listener is set on the strip rather than the pager, and it both tracks curindex and
        // repaints the tab colours.
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, the visible fragment gets onHiddenChanged(false), so it
                // can run its became-visible logic even though the pager never hides it.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragmentList.get(curindex).onHiddenChanged(false);
                }
            }
        });

        // -1 means the extra is absent. Any other value is used directly as the page index, so it
        // must be 0 or 1 for the two tabs. The jump is made without animation.
        if (getIntent().getIntExtra("status", -1) != -1) {
            curindex = getIntent().getIntExtra("status", -1);
            mViewPager.setCurrentItem(curindex, false);
        }

        // The profile reply comes back through showResult with api "Article/Center".
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        new HttpsPresenter(UserPersonalCentreActivity.this, this).request(params,"Article/Center");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_personal_centre;
    }

    @Override
    protected void initBundleData() {
        // Both extras are checked with Common.empty; when "title" is empty, the action bar keeps
        // whatever title it already had.
        if (!Common.empty(getIntent().getStringExtra("tid"))) {
            tid = getIntent().getStringExtra("tid");
        }

        if (!Common.empty(getIntent().getStringExtra("title"))) {
            mActionBar.setTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void showResult(String code, String result, String api) {
        // Replies with any code other than "0" are dropped for every api, so neither the header
        // nor the follow state changes.
        if (code.equals("0")){
            if (api.equals("Article/Center")) {
                if (!Common.empty(result)) {
                    // Replaces the cached model. Its is_follow value is what the next follow click
                    // sends and what the follow reply flips.
                    userCenterModel = JSON.parseObject(result,UserCenterModel.class);
                    FrescoUtil.display(mImage, userCenterModel.getHeadPortrait(), true);//头像
                    mName.setText(userCenterModel.getNicname());//用户名
                    //是否关注（0=未关注，1=已关注）
                    if (userCenterModel.getIs_follow()==1){
                        mStatusFocus.setText("已关注");
                        mStatusFocus.setBackgroundResource(R.drawable.editing_information_arc);
                        mStatusFocus.setTextColor(getResources().getColor(R.color.grey_text));
                    }else {
                        mStatusFocus.setText("关注");
                        mStatusFocus.setBackgroundResource(R.drawable.bg_button_yellow);
                        mStatusFocus.setTextColor(getResources().getColor(R.color.information_noselect_color));
                    }
                    //性别
                    if ("男".equals(userCenterModel.getSex())){
                        // Any sex value other than the exact male string, including null, shows
                        // the woman icon.
                        mImageSex.setImageResource(R.drawable.ic_sex_man_n);
                    }else {
                        mImageSex.setImageResource(R.drawable.ic_sex_woman);
                    }

                    // An empty age hides the label; otherwise the value gets the years suffix, so
                    // "25" shows as "25岁".
                    if (Common.empty(userCenterModel.getAge())){
                        mYear.setVisibility(View.GONE);
                    }else {
                        mYear.setVisibility(View.VISIBLE);
                        mYear.setText(userCenterModel.getAge() + "岁");
                    }

                    if (Common.empty(userCenterModel.getIndustry())){
                        mIndustry.setVisibility(View.GONE);
                    }else {
                        mIndustry.setVisibility(View.VISIBLE);
                        mIndustry.setText(userCenterModel.getIndustry());
                    }

                    if (Common.empty(userCenterModel.getBrief())){
                        // An empty brief shows a placeholder saying there is no introduction yet.
                        mIntroduce.setText("还没有简介");
                    }else {
                        mIntroduce.setText(userCenterModel.getBrief());
                    }

                    mNumFocus.setText(userCenterModel.getFollow_number());//关注数
                    mNumFans.setText(userCenterModel.getFans());//粉丝数
                    mNumIntegral.setText(userCenterModel.getLike());//积分
                }
            }else if (api.equals("Article/follow")){
                // The reply body is not read: the cached state is flipped. For example, 0 shows
                // the follow-success toast and becomes 1; 1 shows the unfollow toast and becomes
                // 0.
                if (userCenterModel.getIs_follow()==0){
                    ToastUtil.showShort("关注成功");
                    userCenterModel.setIs_follow(1);
                }else {
                    ToastUtil.showShort("取消关注成功");
                    userCenterModel.setIs_follow(0);
                }
                // Restyles the button from the flipped state, using the same two looks as the
                // profile header: grey "已关注" when following, the yellow "关注" button otherwise.
                if (userCenterModel.getIs_follow()==1){
                    mStatusFocus.setText("已关注");
                    mStatusFocus.setBackgroundResource(R.drawable.editing_information_arc);
                    mStatusFocus.setTextColor(getResources().getColor(R.color.grey_text));
                }else {
                    mStatusFocus.setText("关注");
                    mStatusFocus.setBackgroundResource(R.drawable.bg_button_yellow);
                    mStatusFocus.setTextColor(getResources().getColor(R.color.information_noselect_color));
                }
            }
        }
    }

    @OnClick({R.id.fans_layout,R.id.follow_layout, R.id.zan_layout,R.id.mStatus_Focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mStatus_Focus:
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                // Sends the state from before the toggle; the local state is flipped only when
                // showResult gets a code "0" reply for "Article/follow".
                params.put("status", userCenterModel.getIs_follow() + "");// 关注状态(0=未关注，1=已关注)
                new HttpsPresenter(UserPersonalCentreActivity.this, this).request(params,"Article/follow");
                break;
            case R.id.fans_layout:
            case R.id.follow_layout:
                break;
            case R.id.zan_layout:
                break;
        }
    }
}
