/*
 * Callback handing the implementer a tag string and an int position.
 */
package com.dratato.stampbusiness.listener;

public interface MyTagClickListenner {

    void onTagComplete(String activityTag, int position);
}
