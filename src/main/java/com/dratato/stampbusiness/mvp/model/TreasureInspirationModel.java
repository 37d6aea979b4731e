/*
 * Holds six text values, a list of photo strings and two int counters for one entry; the strings
 * start empty, the counters at 0 and the list as an empty ArrayList.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One question; photo holds its image URLs.
 */
public class TreasureInspirationModel extends BaseModel {

    private String id = "";
    private String headPortrait = "";
    private String nicname = "";
    private String title = "";
    private String show = "";
    /**
     * Stored as text. As strings, "9" sorts after "10", so parse the value before sorting by it.
     */
    private String update_time = "";
    /**
     * Empty by default, so loops over it need no null check; setPhoto(null) takes that away, since
     * the setter stores whatever it is given.
     */
    private List<String> photo = new ArrayList<>();
    /**
     * int defaulting to 0 with no range check.
     */
    private int is_delte;
    /**
     * Changes only through setReply; it is not the size of any list here.
     */
    private int reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public int getIs_delte() {
        return is_delte;
    }

    public void setIs_delte(int is_delte) {
        this.is_delte = is_delte;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }
}
