package com.dratato.stampbusiness.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments with one title each (read by PagerSlidingTabStrip). Built from an
 * activity it uses the activity's fragment manager, from a fragment its child fragment manager.
 */
public class SimpeViewPaperAdaper extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final List<String> titles;

    public SimpeViewPaperAdaper(FragmentActivity activity, List<Fragment> fragmentList, List<String> titles) {
        this(activity.getSupportFragmentManager(), fragmentList, titles);
    }

    public SimpeViewPaperAdaper(Fragment fragment, List<Fragment> fragmentList, List<String> titles) {
        this(fragment.getChildFragmentManager(), fragmentList, titles);
    }

    private SimpeViewPaperAdaper(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : "";
    }
}
