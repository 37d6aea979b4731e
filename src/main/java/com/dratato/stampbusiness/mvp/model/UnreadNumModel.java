/*
 * Holds a title, a time text and max, which starts as "0" rather than as an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

public class UnreadNumModel extends BaseModel{

    /**
     * max : 10
     * stime : 2018-02-01 10:32:00
     * title : 社区
     */

    public String max = "0";
    public String stime = "";
    public String title = "";

}
