package com.zalveria.myphotowall.zoomable;

/**
 * The picker's name for the app's zoom controller (com.dratato.stampbusiness.zoomable), which
 * does all the work.
 */
public abstract class AbstractAnimatedZoomableController extends com.dratato.stampbusiness.zoomable.AbstractAnimatedZoomableController {
}
