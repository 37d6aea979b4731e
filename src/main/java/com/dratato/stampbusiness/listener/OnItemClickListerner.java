/*
 * Click callbacks for a tag mark, a camera view and a photo at a position.
 */
package com.dratato.stampbusiness.listener;

import android.view.View;

public interface OnItemClickListerner {
    void onMarkClick(String tag);

    void onCameraClick(View view);

    void onPhotoClick(View v, int position);
}
