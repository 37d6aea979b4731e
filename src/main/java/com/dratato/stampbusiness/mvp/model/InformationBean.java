/*
 * Serializable holder for one item: five text fields, a list of photo strings and two int
 * counters. Being Serializable lets an instance go through Java object streams, and the default
 * values (empty Strings, an empty ArrayList, ints) all support that.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One news item of the circle lists.
 */
public class InformationBean implements Serializable {

    private String informationTitle = "";
    private String informationName = "";
    private String informationContent = "";
    private String informationPhoto = "";
    private String informationHeadPortrait = "";
    /**
     * Starts as an empty ArrayList. getPhotos hands out this same list, so adding to it changes
     * the bean. setPhotos stores the caller's list itself without copying, and a list that is not
     * serializable would then break writing the bean.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Plain int starting at 0; the setter checks no range.
     */
    private int comment;
    /**
     * Also an int defaulting to 0, so a bean whose value was never set reads 0 here.
     */
    private int isCollection;

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public String getInformationContent() {
        return informationContent;
    }

    public void setInformationContent(String informationContent) {
        this.informationContent = informationContent;
    }

    public String getInformationPhoto() {
        return informationPhoto;
    }

    public void setInformationPhoto(String informationPhoto) {
        this.informationPhoto = informationPhoto;
    }

    public String getInformationHeadPortrait() {
        return informationHeadPortrait;
    }

    public void setInformationHeadPortrait(String informationHeadPortrait) {
        this.informationHeadPortrait = informationHeadPortrait;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
