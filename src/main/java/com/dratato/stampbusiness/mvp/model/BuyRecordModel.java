/*
 * Stores one record made of p_number, headPortrait, nicname and create_time, each behind a plain
 * getter and setter with no checks.
 */
package com.dratato.stampbusiness.mvp.model;

public class BuyRecordModel extends BaseModel{
    private String p_number="";
    private String headPortrait="";
    private String nicname="";
    /**
     * Every field starts non-null, with the Strings as "" and create_time as 0L, so a record whose
     * setters never ran can be read without null checks.
     */
    private long create_time=0;

    public String getP_number() {
        return p_number;
    }

    public void setP_number(String p_number) {
        this.p_number = p_number;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
