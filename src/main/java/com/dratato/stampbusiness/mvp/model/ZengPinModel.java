/*
 * Holds three text fields, class_chi, photo and class_ba, each starting as an empty string; each
 * setter stores its value and each getter returns it unchanged, with no null check.
 */
package com.dratato.stampbusiness.mvp.model;

public class ZengPinModel extends BaseModel{

    /**
     * class_chi :
     * photo :
     * class_ba :
     */

    private String class_chi = "";
    private String photo = "";
    private String class_ba = "";

    public String getClass_chi() {
        return class_chi;
    }

    public void setClass_chi(String class_chi) {
        this.class_chi = class_chi;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClass_ba() {
        return class_ba;
    }

    public void setClass_ba(String class_ba) {
        this.class_ba = class_ba;
    }

}
