/*
 * Article detail record that extends BaseModel. It has nine String fields that all start as empty
 * text. It also has four int fields that start at 0: two flags, is_collection and is_follow, and
 * two counts, likes and comment.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * An article's detail; photo is a JSON array text of image URLs.
 */
public class DynamicsDetailModel extends BaseModel {

    private String id = "";
    private String tid = "";
    private String headPortrait = "";
    private String nicname = "";
    /**
     * photo is JSON text, not a list, so it must be parsed into an array before the images can be
     * shown. A caller that changes the images has to write the whole text back through setPhoto.
     */
    private String photo = "";
    private String show = "";
    /**
     * create_time and update_time are text, so they must be parsed into dates before they can be
     * compared.
     */
    private String create_time = "";
    private String update_time = "";
    private String href = "";
    /**
     * is_collection and is_follow are ints, not booleans. Their setters accept any value, not only
     * 0 and 1.
     */
    private int is_collection;
    private int is_follow;
    /**
     * likes and comment are plain counts. Adjusting one means calling its setter with the new
     * total, and no lower bound is enforced.
     */
    private int likes;
    private int comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
