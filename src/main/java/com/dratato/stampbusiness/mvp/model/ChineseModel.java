/*
 * Stores three Strings, shen, shi and qu, behind plain getters and setters; each starts as "", so
 * a fresh instance reads as empty text rather than null.
 */
package com.dratato.stampbusiness.mvp.model;

public class ChineseModel extends BaseModel{
    private String shen="";
    private String shi="";
    private String qu="";

    public String getShen() {
        return shen;
    }

    public void setShen(String shen) {
        this.shen = shen;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }
}
