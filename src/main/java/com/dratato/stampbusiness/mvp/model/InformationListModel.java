/*
 * Holds four text values for one row, each defaulting to an empty string so the getters never
 * return null unless null is set.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One news row.
 */
public class InformationListModel extends BaseModel {

    private String id = "";
    private String title = "";
    /**
     * Kept as text exactly as given; nothing here parses or formats it as a time.
     */
    private String update_time = "";
    private String thumb = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
