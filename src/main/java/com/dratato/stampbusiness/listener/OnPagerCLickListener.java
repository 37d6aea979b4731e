/*
 * Single no-argument callback invoked for a pager click.
 */
package com.dratato.stampbusiness.listener;

public interface OnPagerCLickListener {
    void onPagerClick();
}
