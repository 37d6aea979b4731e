package com.zalveria.myphotowall.listener;

import com.zalveria.myphotowall.bean.ImageFolder;

/**
 * A folder was picked in the folder list.
 */
public interface OnPhotoDirSelected {
    void onSelected(ImageFolder folder);
}
