/*
 * Declares one method for each of six Activity lifecycle steps. None of them takes arguments or
 * returns a value.
 */
package com.dratato.stampbusiness.listener;

/**
 * Activity 生命周期回调，由 BaseActivity/HeadActivity 转发
 */
public interface LifeCycleListener {

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
