package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One news type; lists is the JSON array text of its InformationListModel rows.
 */
public class InformationTypeBean implements Serializable {

    private String id = "";
    private String name = "";
    private String lists = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLists() {
        return lists;
    }

    public void setLists(String lists) {
        this.lists = lists;
    }
}
