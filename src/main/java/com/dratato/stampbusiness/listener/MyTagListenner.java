/*
 * Callback handing a tag string together with an arbitrary result object.
 */
package com.dratato.stampbusiness.listener;

public interface MyTagListenner {

    void onTagComplete(String activityTag, Object o);
}
