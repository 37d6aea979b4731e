/*
 * Serializable comment record that holds the author, the text, a rating and an image list. The
 * strings and the list all start non-null.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product comment; time is in seconds.
 */
public class CommentBean implements Serializable {

    private String headPortrait = "";
    private String nicname = "";
    /**
     * time counts seconds, so it must be multiplied by 1000 before use with Java's millisecond
     * date APIs. For example, 1000 becomes 1000000 ms.
     */
    private long time;
    private String text = "";
    /**
     * star_level is a float, so fractional ratings such as 4.5 fit.
     */
    private float star_level;
    /**
     * setThumb stores the given list itself, so passing null replaces the empty default.
     */
    private List<String> thumb = new ArrayList<>();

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getStar_level() {
        return star_level;
    }

    public void setStar_level(float star_level) {
        this.star_level = star_level;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }
}
