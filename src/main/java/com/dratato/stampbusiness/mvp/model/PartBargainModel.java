/*
 * Records one participant's cut on a bargain: when it happened, the amount cut as text, and the
 * participant's nickname and avatar. The fields follow the sample keys, and each has an
 * initializer, so none reads null until a setter is given null.
 */
package com.dratato.stampbusiness.mvp.model;

public class PartBargainModel extends BaseModel {
    /*"create_time":"1541145600","bargain_money":"砍掉金额","nicname":"昵称","headPortrait":"头像"*/

    private long create_time = 0;
    /**
     * The amount is held as text. Summing cuts across participants means parsing each value and
     * handling the "" default.
     */
    private String bargain_money = "";
    private String nicname = "";
    private String headPortrait = "";

    /**
     * Returns 0 when no time was set, so a view should check for 0 before formatting it as a date.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getBargain_money() {
        return bargain_money;
    }

    public void setBargain_money(String bargain_money) {
        this.bargain_money = bargain_money;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
