/*
 * Holds five text values and a list of photo strings for one row; the strings start empty and the
 * list starts as an empty ArrayList.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One hot news row.
 */
public class InformationListModel_Hot extends BaseModel {

    private String id = "";
    private String title = "";
    private String show = "";
    private String description = "";
    private String thumb = "";
    /**
     * getPhoto returns this very list, and setPhoto stores the caller's list itself, so a change
     * made through either reference shows up in the model. After setPhoto(null), getPhoto returns
     * null.
     */
    private List<String> photo = new ArrayList<>();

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

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }
}
