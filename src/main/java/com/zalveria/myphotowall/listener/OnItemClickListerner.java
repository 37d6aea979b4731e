package com.zalveria.myphotowall.listener;

/**
 * The picker's name for the app's photo wall callbacks (photo tap, mark tap, camera tap).
 */
public interface OnItemClickListerner extends com.dratato.stampbusiness.listener.OnItemClickListerner {
}
