/*
 * Base for fragments. onAttach keeps the host activity, and onCreateView inflates the layout from
 * getContentViewLayoutID. onViewCreated binds ButterKnife, fits any view with the id actionbar
 * under the status bar through ImmersionBar, and then calls initView. The binding is released in
 * onDestroyView. Two helpers set the status-bar colour and the icon shade for this fragment.
 */
package com.dratato.stampbusiness.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.stampbusiness.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 所有fragment的基类
 */

public abstract class BaseFragment extends Fragment {
    private ViewGroup rootView;
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract void initView();

    protected abstract int getContentViewLayoutID();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity; ImmersionBar uses mActivity
        // in onViewCreated.
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(getContentViewLayoutID(), container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after binding and the bar setup, so subclasses can use bound views and
        // mActivity there.
        unbinder = ButterKnife.bind(this, view);
        if (view != null) {
            //布局里有id为actionbar的标题栏时，自动处理沉浸
            View actionbar = view.findViewById(R.id.actionbar);
            if (actionbar != null) {
                ImmersionBar.setTitleBar(mActivity, actionbar);
            }
            View statusBarView = view.findViewById(0);
            if (statusBarView != null) {
                ImmersionBar.setStatusBarView(mActivity, statusBarView);
            }
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onViewCreated, so this depends on that method having run
        // for the same view.
        this.unbinder.unbind();
    }

    /**
     * The status bar is colorPrimary. isDarkFont set to true gives dark status-bar icons, and the
     * Flyme font colour is always black.
     */
    public void isTransparentStatusAndTextColor(boolean isDarkFont) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(isDarkFont)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }

    /**
     * color goes to statusBarColor unchanged and is used in the same way as the resource id in the
     * overload above.
     */
    public void isTransparentStatusAndTextColor(boolean isDarkFont, int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isDarkFont)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }


}
