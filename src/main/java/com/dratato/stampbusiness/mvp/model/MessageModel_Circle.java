/*
 * Holds four text values, a long time and a list of photo strings for one entry; the strings start
 * empty, time at 0 and the list as an empty ArrayList.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One circle message; time is in seconds.
 */
public class MessageModel_Circle extends BaseModel {

    private String aid = "";
    private String nicname = "";
    private String title = "";
    private String headPortrait = "";
    /**
     * A long defaulting to 0, so an entry whose time was never set reads 0 rather than failing.
     */
    private long time;
    /**
     * Shared, not copied: getPhoto returns this list and setPhoto keeps the list passed in.
     * Passing null to setPhoto makes getPhoto return null, so the empty-list default no longer
     * holds.
     */
    private List<String> photo = new ArrayList<>();

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }
}
