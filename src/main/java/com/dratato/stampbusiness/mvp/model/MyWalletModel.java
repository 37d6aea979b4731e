/*
 * Holds the wallet view. The total, withdrawable and not-yet-available amounts are strings that
 * default to "0", and a link string defaults to empty.
 */
package com.dratato.stampbusiness.mvp.model;

public class MyWalletModel extends BaseModel {
    /*
    * "moeny":"元",
            "available_moeny":"可提现金额",
            "unavailable_moeny":"未入账金额+审核通过未提现金额"*/

    private String moeny = "0";
    private String available_moeny = "0";
    /**
     * According to the sample, this amount combines funds not yet credited with funds approved but
     * not yet withdrawn.
     */
    private String unavailable_moeny = "0";
    /**
     * This key is not in the sample above. It stays empty until it is set.
     */
    private String link = "";

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getAvailable_moeny() {
        return available_moeny;
    }

    public void setAvailable_moeny(String available_moeny) {
        this.available_moeny = available_moeny;
    }

    public String getUnavailable_moeny() {
        return unavailable_moeny;
    }

    public void setUnavailable_moeny(String unavailable_moeny) {
        this.unavailable_moeny = unavailable_moeny;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
