/*
 * Holds three text values for one record, each defaulting to an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One recharge record.
 */
public class RechargeRecordsModel extends BaseModel {

    private String gdata = "";
    /**
     * Kept as text exactly as given; nothing here parses it into a time.
     */
    private String payTime = "";
    private String gcoin = "";

    public String getGdata() {
        return gdata;
    }

    public void setGdata(String gdata) {
        this.gdata = gdata;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getGcoin() {
        return gcoin;
    }

    public void setGcoin(String gcoin) {
        this.gcoin = gcoin;
    }
}
