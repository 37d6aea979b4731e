/*
 * Carries one draw entry between screens. It holds an id, counts, the winner's nickname, draw
 * times, price strings, an invite code and the user's profile. It implements Serializable and does
 * not extend BaseModel, so Java serialization can write it. Apart from user, no field has an
 * initializer, so strings read null and numbers read 0 until they are set.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

public class LotBean implements Serializable {
    private String id;
    private int ptnumber;
    private int join_count;//参与人数
    private String nicname;//中奖人
    /**
     * endtime, overTime and time all carry the same inline label. The first two are longs and time
     * is a String, so code that shows the draw time must pick whichever one is filled.
     */
    private long endtime;//开奖时间
    private String headPortrait;//参与人头像
    /**
     * Both price fields are strings, so any comparison or sum must parse them first. A missing
     * value reads as null, not as an empty string.
     */
    private String moenys;//最低捡漏价
    private long overTime;//开奖时间
    private String time;//开奖时间
    private String code;//邀请码
    private String deal_money;//原价
    /**
     * This is the only field with an initializer. It is a new UserInfoModel, so getUser() is
     * non-null unless setUser(null) is called.
     */
    private UserInfoModel user = new UserInfoModel();//用户信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPtnumber() {
        return ptnumber;
    }

    public void setPtnumber(int ptnumber) {
        this.ptnumber = ptnumber;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMoenys() {
        return moenys;
    }

    public void setMoenys(String moenys) {
        this.moenys = moenys;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(String deal_money) {
        this.deal_money = deal_money;
    }

    public UserInfoModel getUser() {
        return user;
    }

    public void setUser(UserInfoModel user) {
        this.user = user;
    }
}
