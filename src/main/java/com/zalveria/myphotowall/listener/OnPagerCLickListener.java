package com.zalveria.myphotowall.listener;

/**
 * The picker's name for the app's pager click callback.
 */
public interface OnPagerCLickListener extends com.dratato.stampbusiness.listener.OnPagerCLickListener {
}
