/*
 * Stores one entry with id, content, headPortrait, nicname and part_name Strings, several int
 * counters and flags, and a replyList of the same type, so entries nest into a reply tree of any
 * depth. Every field starts non-null or zero: Strings as "", ints as 0 and replyList as an empty
 * list.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListModel_Dynamics extends BaseModel {
    private String content="";
    private String headPortrait="";
    /**
     * is_cons, is_like and is_xh are ints defaulting to 0; the class sets no range, so any int
     * passed to a setter is kept.
     */
    private int is_cons=0;
    private String id="";
    private int is_like=0;
    private int is_xh=0;
    private int views=0;
    private String part_name="";
    private String nicname="";
    /**
     * Nested entries are held by reference, and no check stops an entry from being added to its
     * own replyList.
     */
    private List<EvaluationListModel_Dynamics> replyList=new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIs_cons() {
        return is_cons;
    }

    public void setIs_cons(int is_cons) {
        this.is_cons = is_cons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_xh() {
        return is_xh;
    }

    public void setIs_xh(int is_xh) {
        this.is_xh = is_xh;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public List<EvaluationListModel_Dynamics> getReplyList() {
        return replyList;
    }

    /**
     * Replaces the list reference; passing null makes getReplyList return null instead of the
     * empty default.
     */
    public void setReplyList(List<EvaluationListModel_Dynamics> replyList) {
        this.replyList = replyList;
    }
}
