/*
 * Full-screen menu with a transparent system bar and a hidden navigation bar, whose buttons open
 * the offline check screen, the online check screen or the check history screen, or go back. There
 * is no state and no network work; every forward action calls Common.openActivity with no bundle
 * and the same slide animation pair.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseActivity;
import com.dratato.stampbusiness.utils.Common;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class CheckActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    LinearLayout actionbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check;
    }

    @Override
    protected void init() {
        // titleBar keeps the actionbar layout clear of the status bar, and
        // statusBarDarkFont(false) keeps the status icons light. The navigation bar is hidden, and
        // nothing takes effect until init() is called at the end of the chain.
        ImmersionBar.with(this).titleBar(actionbar, false).statusBarDarkFont(false)
                .transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * There is no default case, so a view id outside these four does nothing.
     */
    @OnClick({R.id.back_inco, R.id.btn_UnderLine, R.id.btn_OnLine, R.id.set_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_inco:
               onBackPressed();
                break;
            case R.id.btn_UnderLine:
                Common.openActivity(this, CheckActivity_UnderLine.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.btn_OnLine:
                Common.openActivity(this, CheckActivity_OnLine.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;

            case R.id.set_text:
                Common.openActivity(this, CheckHistoryActivity.class, null,
                        R.anim.anim_right_in, R.anim.anim_left_out);
                break;
        }
    }
}
