/*
 * Connects MainActivity's layout to its fields and click handler through ButterKnife's Unbinder
 * contract. The constructor looks up each required view under a root view and casts it into the
 * matching target field. Clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, so one method receives every click and must branch on the view id. Those
 * clickable views are kept in this class's own fields so that unbind, called once after the
 * constructor, can detach the listeners and drop every reference to the activity and its views.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.TipView;

/**
 * Holds the activity until unbind runs; the ten View fields exist only so that unbind can remove
 * the listeners later.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks that unbinding already
     * happened, which unbind checks.
     */
    private MainActivity target;
    private View llHomeView;
    private View llHypermarketView;
    private View llForumView;
    private View llShoppingcarView;
    private View llMineView;
    private View mLayoutCloseView;
    private View mLayoutHealthLiveView;
    private View mLayoutFindTipView;
    private View mLayoutCheckView;
    private View mLayoutPersonalCenterView;

    /**
     * Uses the window's decor view as the search root, so each id may sit anywhere in the
     * activity's content; the layout must already be set, or the required lookups find nothing and
     * throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    // 2.实例化，初始化UI控件
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // 找到UI控件，代表R文件中的某一个控件ID,然后强转类型
        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before assigning it, and fails
        // with a described error otherwise.
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        llHomeView = view;
        // The debouncing base class ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);// 点击方法后调用onViewClicked
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hypermarket, "field 'llHypermarket' and method 'onViewClicked'");
        target.llHypermarket = Utils.castView(view, R.id.ll_hypermarket, "field 'llHypermarket'", LinearLayout.class);
        llHypermarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = Utils.findRequiredView(source, R.id.ll_forum, "field 'llForum' and method 'onViewClicked'");
        target.llForum = Utils.castView(view, R.id.ll_forum, "field 'llForum'", LinearLayout.class);
        llForumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoppingcar, "field 'llShoppingcar' and method 'onViewClicked'");
        target.llShoppingcar = Utils.castView(view, R.id.ll_shoppingcar, "field 'llShoppingcar'", LinearLayout.class);
        llShoppingcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        // Unlike the four tabs above, ll_mine is cast to RelativeLayout, so changing its layout
        // type means changing both this cast and the activity's field type.
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", RelativeLayout.class);
        llMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are bound as fields only; they get no click listener and so have no
        // stored View for unbind.
        target.home_hammer_layout = Utils.findRequiredViewAsType(source, R.id.home_hammer_layout, "field 'home_hammer_layout'", LinearLayout.class);
        target.mAllNum = Utils.findRequiredViewAsType(source, R.id.mAllNum, "field 'mAllNum'", TextView.class);
        target.mNum_Message = Utils.findRequiredViewAsType(source, R.id.mNum_Message, "field 'mNum_Message'", TipView.class);


        // The five mLayout views are clickable but not assigned to any activity field; only this
        // class keeps them, so onViewClicked can tell them apart by id alone.
        view = Utils.findRequiredView(source, R.id.mLayout_Close, "method 'onViewClicked'");
        mLayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_HealthLive, "method 'onViewClicked'");
        mLayoutHealthLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_FindTip, "method 'onViewClicked'");
        mLayoutFindTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Check, "method 'onViewClicked'");
        mLayoutCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_PersonalCenter, "method 'onViewClicked'");
        mLayoutPersonalCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the method null the field before clearing, so a second
        // call hits the check and throws instead of touching views that are already cleared.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity instance
        // outlives its layout.
        target.llHome = null;
        target.llHypermarket = null;
        target.llForum = null;
        target.llShoppingcar = null;
        target.llMine = null;//空指针，防止内存泄漏
        target.home_hammer_layout = null;
        target.mAllNum = null;
        target.mNum_Message = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target and would otherwise keep the activity reachable from its view.
        llHomeView.setOnClickListener(null);
        llHomeView = null;
        llHypermarketView.setOnClickListener(null);
        llHypermarketView = null;
        llForumView.setOnClickListener(null);
        llForumView = null;
        llShoppingcarView.setOnClickListener(null);
        llShoppingcarView = null;
        llMineView.setOnClickListener(null);
        llMineView = null;
        mLayoutCloseView.setOnClickListener(null);
        mLayoutCloseView = null;
        mLayoutHealthLiveView.setOnClickListener(null);
        mLayoutHealthLiveView = null;
        mLayoutFindTipView.setOnClickListener(null);
        mLayoutFindTipView = null;
        mLayoutCheckView.setOnClickListener(null);
        mLayoutCheckView = null;
        mLayoutPersonalCenterView.setOnClickListener(null);
        mLayoutPersonalCenterView = null;
    }
}
