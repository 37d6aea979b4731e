/*
 * Holds four text values and two int states for one entry; the strings default to empty and both
 * ints to 0.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One coin transaction; chk and sschk are its states.
 */
public class MyTranscationModel extends BaseModel {

    private String photo = "";
    private String sphoto = "";
    private String times = "";
    /**
     * A string, not a number, so it must be parsed before any arithmetic, for example
     * Double.parseDouble("12.5").
     */
    private String gcoinc = "";
    /**
     * int with no range check; an entry where neither setter was called reads 0 for both states.
     */
    private int chk;
    private int sschk;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSphoto() {
        return sphoto;
    }

    public void setSphoto(String sphoto) {
        this.sphoto = sphoto;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getGcoinc() {
        return gcoinc;
    }

    public void setGcoinc(String gcoinc) {
        this.gcoinc = gcoinc;
    }

    public int getChk() {
        return chk;
    }

    public void setChk(int chk) {
        this.chk = chk;
    }

    public int getSschk() {
        return sschk;
    }

    public void setSschk(int sschk) {
        this.sschk = sschk;
    }
}
