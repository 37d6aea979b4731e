/*
 * Article list row that extends BaseModel. Besides its text fields and the ints likes and
 * is_collection, it holds a boolean check that starts false.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One article in a list; photo is a JSON array text of image URLs.
 */
public class DynamicsModel extends BaseModel {

    private String id = "";
    private String title = "";
    private String nicname = "";
    private String headPortrait = "";
    /**
     * photo must be parsed from JSON array text before its images can be used. thumb is a separate
     * text field.
     */
    private String photo = "";
    private String thumb = "";
    /**
     * likes defaults to 0 and changes only through setLikes.
     */
    private int likes;
    private int is_collection;
    /**
     * check is a boolean, unlike the int flag is_collection, so it is read through isCheck rather
     * than a get method.
     */
    private boolean check;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
