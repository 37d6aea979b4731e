/*
 * Holds one popular-recommendation item: an id, three image strings, a class id, a child class and
 * a title. Every field is a String that defaults to empty, so the getters return "" and not null
 * until a setter is given null.
 */
package com.dratato.stampbusiness.mvp.model;

public class PopularModel extends BaseModel{
//    "id":"1", "picture":"主图", "shear_picture":"分享图", "thumb_picture":"缩略图", "class_id":"3",
//            "class_child":"183", "title":"本月热门推荐"

    private String id = "";
    /**
     * There are three separate image fields, and a view takes the one that suits its use. Each one
     * is "" when the source left it out.
     */
    private String picture = "";
    private String shear_picture = "";
    private String thumb_picture = "";
    /**
     * class_id and class_child are strings even though the sample values are numbers. Compare them
     * with equals(), and parse them before any numeric use.
     */
    private String class_id = "";
    private String class_child = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getShear_picture() {
        return shear_picture;
    }

    public void setShear_picture(String shear_picture) {
        this.shear_picture = shear_picture;
    }

    public String getThumb_picture() {
        return thumb_picture;
    }

    public void setThumb_picture(String thumb_picture) {
        this.thumb_picture = thumb_picture;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_child() {
        return class_child;
    }

    public void setClass_child(String class_child) {
        this.class_child = class_child;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
