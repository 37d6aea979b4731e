/*
 * Stores title, typeof, moeny and time behind plain getters and setters; title and moeny start as
 * "", while typeof and time start at 0.
 */
package com.dratato.stampbusiness.mvp.model;

public class IntegralDetailModel extends  BaseModel{
    private String title="";
    private int typeof=0;
    private String moeny="";
    /**
     * time is a long, so values beyond the int range, such as 3000000000, fit without overflow.
     */
    private long time=0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeof() {
        return typeof;
    }

    public void setTypeof(int typeof) {
        this.typeof = typeof;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
