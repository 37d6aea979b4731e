package com.zalveria.myphotowall.util;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * The picker's helpers.
 */
public class Common {

    /**
     * null and empty arrays are empty; anything else is judged as the app's Common.empty does.
     */
    public static boolean empty(Object o) {
        if (o instanceof Object[]) {
            return ((Object[]) o).length == 0;
        }
        return com.dratato.stampbusiness.utils.Common.empty(o);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * {width, height} of the image file, read without decoding its pixels; {-1, -1} when the file
     * is not an image.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
