/*
 * Hosts a row of paged dynamics lists with a search box and a horizontal category strip. initView
 * asks "article/getcate" for categories, and the pages are built only when showResult receives
 * that answer. Until then fragmentList is empty and searches do nothing. The fields curindex and
 * cate are shared by the search action, category taps and page changes, which all forward work to
 * the fragment at curindex. Index 3 is handled as the Guess page, and every other index as an Item
 * page that also takes the category. setPosition and clearEdit let outside callers switch the page
 * or empty the search box.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.KindAdapter_Check_Circle;
import com.dratato.stampbusiness.adapter.SimpeViewPaperAdaper;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishDynamicsActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.DragFloatActionButton;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicsFragment_CommerceChamber extends BaseFragment implements IBaseView {

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRadioButton_Kind)
    RadioButton mRadioButtonKind;
    @BindView(R.id.mRadioButton_Kind1)
    RadioButton mRadioButtonKind1;
    @BindView(R.id.mRadioButton_Kind2)
    RadioButton mRadioButtonKind2;
    @BindView(R.id.mRadioButton_Kind3)
    RadioButton mRadioButtonKind3;
    @BindView(R.id.mRadioButton_Kind4)
    RadioButton mRadioButtonKind4;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * One text per page, and its length decides how many pages showResult builds: every entry but
     * the last becomes an Item page, and the last becomes the Guess page.
     */
    @BindArray(R.array.dynamics)
    String tabTexts[];
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Replaced by a new list on each categories answer rather than cleared, and it stays empty
     * before the first answer arrives.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Page that search, category taps and scroll-settle callbacks act on; the value 3 selects the
     * Guess page's keyword-only search.
     */
    private int curindex = 0;
    @BindView(R.id.btn_PublishDynamics)
    DragFloatActionButton btnPublishDynamics;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.mLayout_Kind)
    RelativeLayout mLayout_Kind;
    @BindView(R.id.mRecyclerView_Kind)
    RecyclerView mRecyclerView_Kind;
    private KindAdapter_Check_Circle mAdapter_Kind;
    private List<KindModel> mKindList = new ArrayList<>();
    /**
     * Id of the checked category, "" until categories arrive; it is given to Item pages on
     * creation, search and page selection.
     */
    private String cate = "";

    /**
     * The "index" argument is the page that showResult opens once the pages exist; reading it
     * falls back to -1, which means no page is forced.
     */
    public static DynamicsFragment_CommerceChamber newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        DynamicsFragment_CommerceChamber fragment = new DynamicsFragment_CommerceChamber();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commercechamber;
    }

    @Override
    protected void initView() {
        // The tab strip takes sp, so the dimension in pixels is converted first.
        mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_13_5)));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Before the categories answer builds the pages there is nothing to search,
                    // but the action is still consumed.
                    if (fragmentList.isEmpty()) {
                        return true;
                    }
                    // The Guess page searches by keyword only; Item pages also filter by the
                    // checked category.
                    if (curindex == 3) {
                        ((DynamicsFragment_CommerceChamber_Guess) fragmentList.get(curindex)).searchData(etSearch.getText().toString());
                    } else {
                        ((DynamicsFragment_CommerceChamber_Item) fragmentList.get(curindex)).searchData(etSearch.getText().toString(), cate);
                    }
                    return true;
                }
                // Other editor actions return false, so they keep their default handling.
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_Kind.setLayoutManager(manager);
        mRecyclerView_Kind.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind = new KindAdapter_Check_Circle(mKindList);
        mRecyclerView_Kind.setAdapter(mAdapter_Kind);
        mAdapter_Kind.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that later searches and page switches use the same category.
                cate = mKindList.get(position).getId();
                // Single choice: only the tapped entry stays checked, e.g. tapping position 2 of 5
                // clears 0, 1, 3 and 4.
                for (int i = 0, size = mKindList.size(); i < size; i++) {
                    if (i == position) {
                        mKindList.get(i).setCheck(true);
                    } else {
                        mKindList.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind.notifyDataSetChanged();
                // The Guess page has no category filter, so taps only reach Item pages.
                if (curindex != 3) {
                    ((DynamicsFragment_CommerceChamber_Item) fragmentList.get(curindex)).searchData(etSearch.getText().toString(), cate);
                }
            }
        });
        // The answer comes back through showResult with url "article/getcate" and drives the page
        // setup.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        new HttpsPresenter(DynamicsFragment_CommerceChamber.this, (MainActivity) getActivity()).request(map, "article/getcate");
    }

    public void setPosition(int index) {
        // curindex takes the value even when the range check below returns early.
        curindex = index;
        if (curindex == -1 || curindex >= fragmentList.size()) {
            return;
        }
        mViewPager.setCurrentItem(curindex, false);
        // Only Item pages are refreshed; the Guess page is just shown.
        if (fragmentList.get(curindex) instanceof DynamicsFragment_CommerceChamber_Item) {
            ((DynamicsFragment_CommerceChamber_Item) fragmentList.get(curindex)).onRefresh();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Quick repeat taps are dropped by Common.isFastClick before the publish screen is opened.
     */
    @OnClick(R.id.btn_PublishDynamics)
    public void onViewClicked() {
        if (Common.isFastClick()) {
            return;
        }
        Common.openActivity(getActivity(), PublishDynamicsActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
    }

    public void clearEdit() {
        etSearch.setText("");
    }

    @Override
    public void showResult(String msg, String data, String url) {
        // The status bar styling runs on every answer, whatever its code or url.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.black)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // "0" is the success code; other codes leave the strip and pages as they are.
        if (msg.equals("0")) {
            if (url.equals("article/getcate")) {
                // Cleared even when data is empty, so an empty answer hides the strip below.
                mKindList.clear();
                if (!Common.empty(data)) {
                    mKindList.addAll(JSON.parseArray(data, KindModel.class));
                    if (mKindList.size() > 0) {
                        mKindList.get(0).setCheck(true);
                    }
                    mAdapter_Kind.notifyDataSetChanged();
                }
                if (mKindList.size()>0) {
                    mLayout_Kind.setVisibility(View.VISIBLE);
                    // The first category becomes the default filter that the new Item pages
                    // receive.
                    cate = mKindList.get(0).getId();
                }else{
                    mLayout_Kind.setVisibility(View.GONE);
                }
                fragmentList = new ArrayList<Fragment>();
                // The counter is increased inside the call, so with four tab texts this adds Items
                // typed "1", "2" and "3" at indexes 0 to 2, and the Guess page follows at index 3.
                for (int i = 0, length = tabTexts.length; i < length - 1; ) {
                    fragmentList.add(DynamicsFragment_CommerceChamber_Item.newInstance(++i + "", cate));
                }
                fragmentList.add(DynamicsFragment_CommerceChamber_Guess.newInstance());
                mAdapter = new SimpeViewPaperAdaper(this, fragmentList, Arrays.asList(tabTexts));
                mViewPager.setAdapter(mAdapter);//给ViewPager添加Adapter
                // The limit equals the page count, so every page stays alive while switching.
                mViewPager.setOffscreenPageLimit(tabTexts.length);//缓存的数量
                mPagerTab.setViewPager(mViewPager, 0);
                mPagerTab.setTypeface(null, Typeface.BOLD);
                mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select),true);
                //ViewPager的监听情况
                mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageSelected(int arg0) {
                        // Each page switch hides the keyboard, moves curindex, recolours the tabs
                        // and shows the strip for every page except 3.
                        hideKeyboard(etSearch);
                        curindex = arg0;
                        mPagerTab.setTextColor(Color.parseColor("#111111"), curindex, getResources().getColor(R.color.tab_select),true);
                        if (curindex == 3) {
                            mLayout_Kind.setVisibility(View.GONE);
                        } else {
                           mLayout_Kind.setVisibility(View.VISIBLE);
                        }
                        // The new Item page receives the current category, so a choice made on one
                        // page carries over to the next.
                        if (curindex != 3) {
                            ((DynamicsFragment_CommerceChamber_Item) fragmentList.get(curindex)).setKind(cate);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                        // Once scrolling settles, the page now shown is told it is visible through
                        // onHiddenChanged(false).
                        if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                            //切换完成
                            fragmentList.get(curindex).onHiddenChanged(false);
                        }
                    }
                });
                // The start page from newInstance is applied only after the adapter is set, so
                // setCurrentItem has pages to move to.
                if (getArguments().getInt("index", -1) != -1) {
                    curindex = getArguments().getInt("index", -1);
                    mViewPager.setCurrentItem(curindex, false);
                }
            }


        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again and Common.empty reports the category count as
            // empty, the categories are requested again, which rebuilds the pages.
            if (Common.empty(mKindList.size())) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                new HttpsPresenter(DynamicsFragment_CommerceChamber.this, (MainActivity) getActivity()).request(map, "article/getcate");
            }
        }
    }
}
