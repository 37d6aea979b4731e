/*
 * Plain holder for one reply row. It has five string fields that start as the empty string, so
 * each getter returns "" rather than null until its setter runs. It adds no behaviour of its own
 * beyond what it inherits from BaseModel.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One of my replies with its question's title.
 */
public class TreasureInspirationModel_MyReply extends BaseModel {

    /**
     * The empty-string defaults hold only until a setter runs. The setters store whatever they are
     * given, null included.
     */
    private String headPortrait = "";
    private String nicname = "";
    private String title = "";
    private String show = "";
    private String time = "";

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
