/*
 * Holds one withdrawal record: the time and amount as strings defaulting to empty, and an int
 * status. The amount stays text, so any arithmetic on it needs parsing by the caller.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One withdrawal; stat 0 pending, 1 paid, 2 rejected.
 */
public class WithdrawModel extends BaseModel {

    private String time = "";
    private String moeny = "";
    /**
     * An unset stat is 0, which the class rule reads as pending.
     */
    private int stat;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
