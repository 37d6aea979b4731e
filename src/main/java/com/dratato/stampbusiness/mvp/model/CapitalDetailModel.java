/*
 * Capital detail row that extends BaseModel. gcoin and times stay as text, so any number or date
 * formatting is left to the caller.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One capital detail row; chk 0 unread, 1 read.
 */
public class CapitalDetailModel extends BaseModel {

    private String title = "";
    private String times = "";
    private String gcoin = "";
    /**
     * chk defaults to 0, which is the unread value, until it is set.
     */
    private int chk;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getGcoin() {
        return gcoin;
    }

    public void setGcoin(String gcoin) {
        this.gcoin = gcoin;
    }

    public int getChk() {
        return chk;
    }

    public void setChk(int chk) {
        this.chk = chk;
    }
}
