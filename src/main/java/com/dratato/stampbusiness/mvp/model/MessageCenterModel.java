/*
 * Holds four text values and an int num for one entry; the strings default to empty and num to 0.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One message centre entry.
 */
public class MessageCenterModel extends BaseModel {

    private String icon = "";
    private String title = "";
    private String text = "";
    /**
     * Kept as text, so no time arithmetic happens here; MessageCenterModel_Item stores its times
     * as a long instead.
     */
    private String times = "";
    /**
     * Plain int with no bound check; an entry never given a value reads 0.
     */
    private int num;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
