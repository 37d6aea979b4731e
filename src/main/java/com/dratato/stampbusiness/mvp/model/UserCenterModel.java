/*
 * Holds the profile fields for one user: nine string fields that default to empty, and one int
 * follow flag. Everything, the counts included, is kept as text, so a caller that needs numbers
 * must parse them.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * A user's public centre; is_follow 1 followed.
 */
public class UserCenterModel extends BaseModel {

    private String headPortrait = "";
    private String nicname = "";
    private String sex = "";
    private String age = "";
    private String industry = "";
    private String brief = "";
    /**
     * Follow, fan and like counts are strings, so a value such as "12" is returned exactly as it
     * was set.
     */
    private String follow_number = "";
    private String fans = "";
    private String like = "";
    /**
     * As an int with no initializer, this is 0 until set. Under the class rule that reads as not
     * followed, since only 1 means followed.
     */
    private int is_follow;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFollow_number() {
        return follow_number;
    }

    public void setFollow_number(String follow_number) {
        this.follow_number = follow_number;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
