/*
 * Holds four text values for one entry, each starting as an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One team member.
 */
public class MyTeamModel extends BaseModel {

    private String id = "";
    private String nicname = "";
    private String headPortrait = "";
    /**
     * Stored as text. As strings, "10" comes before "9", so convert the value before ordering
     * entries by it.
     */
    private String create_time = "";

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
