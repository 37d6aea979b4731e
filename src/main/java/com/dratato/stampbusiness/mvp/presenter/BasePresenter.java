/*
 * Generic base that keeps the view and activity handed to its constructor and returns them as
 * given. Both fields are private with no setters, so they cannot be reassigned after construction.
 */
package com.dratato.stampbusiness.mvp.presenter;

/**
 * Presenter 基类，持有界面和所在的 Activity
 */
public class BasePresenter<V, A> {

    private V mView;
    private A mActivity;

    public BasePresenter(V view, A activity) {
        mView = view;
        mActivity = activity;
    }

    public V getView() {
        return mView;
    }

    public A getActivity() {
        return mActivity;
    }
}
