/*
 * Holds five text values, a list of thumb strings and two int counters for one entry. The strings
 * start empty, the counters at 0 and the list as an empty ArrayList.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply to a question; thumb holds its image URLs.
 */
public class TreasureInspirationDetailModel extends BaseModel {

    private String id = "";
    private String headPortrait = "";
    private String nicname = "";
    private String show = "";
    /**
     * Text, unlike the long time fields in the message models, so it is shown or compared as a
     * string.
     */
    private String time = "";
    /**
     * getThumb returns this same list and setThumb keeps the list passed in; no copy is made
     * either way.
     */
    private List<String> thumb = new ArrayList<>();
    /**
     * int flag defaulting to 0; the class does not restrict it to 0 or 1.
     */
    private int is_delte;
    /**
     * A counter set from outside; adding replies elsewhere does not update it.
     */
    private int reply_number;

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

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public int getIs_delte() {
        return is_delte;
    }

    public void setIs_delte(int is_delte) {
        this.is_delte = is_delte;
    }

    public int getReply_number() {
        return reply_number;
    }

    public void setReply_number(int reply_number) {
        this.reply_number = reply_number;
    }
}
