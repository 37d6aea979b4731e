/*
 * Builds a tabbed pager of news lists once the type list arrives from News/top, which is requested
 * with the stored uid. showResult creates one InformationListFragment per type, in the order the
 * server sends them. It then wires the adapter, the tab strip and a page listener that updates
 * curindex so the tab colours follow the selected page. The fragmentList check means the tabs are
 * built once only.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.model.InformationTypeBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.fragment.InformationListFragment;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯: one tab per news type from News/top (the homepage's types), each an InformationListFragment
 * listing that type's news.
 */
public class InformationListActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private SimpeViewPaperAdaper mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabTexts = new ArrayList<>();
    /**
     * Index of the selected tab. It starts at 0 to match the first page shown.
     */
    private int curindex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        new HttpsPresenter(this, this).request(map, "News/top");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("资讯");
    }

    @Override
    public void showResult(String code, String result, String api) {
        // Returns on failure, on any other API, and on any answer that arrives after the tabs
        // already exist, so a repeated answer cannot add duplicate tabs.
        if (!code.equals("0") || !api.equals("News/top") || fragmentList.size() > 0) {
            return;
        }
        if (!Common.empty(result)) {
            // Each type adds its fragment and its tab label together, keeping the two lists the
            // same length and in step.
            List<InformationTypeBean> beans = JSON.parseArray(result, InformationTypeBean.class);
            for (InformationTypeBean bean : beans) {
                fragmentList.add(InformationListFragment.newInstance(bean.getId()));
                tabTexts.add(bean.getName());
            }
        }
        // Without types, a single tab lists every news item (empty nid).
        if (fragmentList.size() == 0) {
            fragmentList.add(InformationListFragment.newInstance(""));
            tabTexts.add("资讯");
        }
        // getDimension returns pixels, which go through Common.px2sp before being given to
        // setTextSize.
        mPagerTab.setTextSize(Common.px2sp(this, getResources().getDimension(R.dimen.dp_14_5)));
        mAdapter = new SimpeViewPaperAdaper(this, fragmentList, tabTexts);
        mViewPager.setAdapter(mAdapter);
        // Starts on page 0. curindex is also 0 at this point, so the colouring below marks the
        // first tab.
        mPagerTab.setViewPager(mViewPager, 0);
        // Keeps every page in memory, so tabs already visited are not rebuilt. For example, with 5
        // types all 5 fragments stay alive.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
        mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colours are reapplied on each page change using the new index.
                curindex = position;
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
