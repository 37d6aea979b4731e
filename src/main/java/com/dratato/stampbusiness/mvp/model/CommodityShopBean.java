/*
 * Serializable shop record with four String fields that start empty and two int fields, stat and
 * end, that default to 0.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * The shop that sells a product.
 */
public class CommodityShopBean implements Serializable {

    /**
     * id is text, so shop ids must be compared with equals and not with ==.
     */
    private String id = "";
    private String name = "";
    private String title = "";
    /**
     * photo defaults to empty text rather than null.
     */
    private String photo = "";
    /**
     * stat and end are plain ints, and their setters do no range checks.
     */
    private int stat;
    private int end;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
