/*
 * Holds three text values, a long times and an int chk for one entry, with the strings empty and
 * the numbers 0 by default.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One system notice; times is in seconds, timen the link.
 */
public class MessageCenterModel_Item extends BaseModel {

    private String title = "";
    private String cont = "";
    /**
     * A long defaulting to 0; converting seconds to milliseconds means multiplying by 1000, so 90
     * becomes 90,000.
     */
    private long times;
    private String timen = "";
    /**
     * Any int is stored as given; no values are checked.
     */
    private int chk;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getTimen() {
        return timen;
    }

    public void setTimen(String timen) {
        this.timen = timen;
    }

    public int getChk() {
        return chk;
    }

    public void setChk(int chk) {
        this.chk = chk;
    }
}
