/*
 * Serializable record for a followed user or a fan. id, nicname and headPortrait describe the
 * user, article and fans are text fields, and is_gz holds the follow state.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One followed user or fan; is_gz 0 not followed.
 */
public class FollowBean implements Serializable {

    private String id = "";
    private String nicname = "";
    private String headPortrait = "";
    /**
     * article and fans are Strings, so any numeric use needs parsing first.
     */
    private String article = "";
    private String fans = "";
    /**
     * is_gz defaults to 0, the not-followed value. Any other value passed to the setter is stored
     * without checks.
     */
    private int is_gz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public int getIs_gz() {
        return is_gz;
    }

    public void setIs_gz(int is_gz) {
        this.is_gz = is_gz;
    }
}
