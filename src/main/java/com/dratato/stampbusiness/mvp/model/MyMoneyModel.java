/*
 * Holds the account money summary. The balance, unwithdrawn and total amounts are strings that
 * default to "0". The field named data holds the in-review amount. There is also an int amount not
 * yet counted into earnings and a page number.
 */
package com.dratato.stampbusiness.mvp.model;

public class MyMoneyModel extends BaseModel{
    private String moeny = "0";//"账户剩余金额",
    private String unmoeny = "0";//未提现金额,
    private String zounmoeny = "0";//"总计金额",
    /**
     * This defaults to an empty string and not to "0" like its neighbours, so code that parses it
     * as a number must handle "".
     */
    private String data = "";//审核中金额,
    /**
     * Unlike the other amounts this one is an int, so it holds whole numbers only.
     */
    private int sx_moeny = 0;//未收益金额,未统计的日分润,
    private int page = 0;

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getUnmoeny() {
        return unmoeny;
    }

    public void setUnmoeny(String unmoeny) {
        this.unmoeny = unmoeny;
    }

    public String getZounmoeny() {
        return zounmoeny;
    }

    public void setZounmoeny(String zounmoeny) {
        this.zounmoeny = zounmoeny;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSx_moeny() {
        return sx_moeny;
    }

    public void setSx_moeny(int sx_moeny) {
        this.sx_moeny = sx_moeny;
    }
}
