package com.dratato.stampbusiness.mvp.view.activity;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.view.fragment.DynamicsFragment_Live;
import com.dratato.stampbusiness.mvp.view.fragment.FragmentManagerOperator;

/**
 * 直播: the homepage's "直播更多" opens the live list, the same DynamicsFragment_Live that the
 * dynamics tabs show.
 */
public class LiveActivity extends HeadActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live;
    }

    @Override
    protected void init() {
        new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent).add(DynamicsFragment_Live.newInstance());
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("直播");
    }
}
