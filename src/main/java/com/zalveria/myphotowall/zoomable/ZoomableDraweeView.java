package com.zalveria.myphotowall.zoomable;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picker's zoomable image: the app's ZoomableDraweeView, handing out the picker's controller
 * type so that the picker's pages can cast to it.
 */
public class ZoomableDraweeView extends com.dratato.stampbusiness.zoomable.ZoomableDraweeView {

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected com.dratato.stampbusiness.zoomable.AbstractAnimatedZoomableController createZoomableController() {
        return new AbstractAnimatedZoomableController() {
        };
    }
}
