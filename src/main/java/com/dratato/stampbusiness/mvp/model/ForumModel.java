/*
 * Coin sale post record that extends BaseModel. Six fields (title, name, phone, photo, cont, addr)
 * are matched by six s-prefixed fields of the same kinds (stitle, sname, sphone, sphoto, scont,
 * saddr). Alongside them sit times as text, four int fields (gcoinc, gcoincd, chk and isapp) and a
 * float, verify. Every String starts as empty text and every number starts at 0.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One coin sale post; the s-prefixed fields describe the other party.
 */
public class ForumModel extends BaseModel {

    private String title = "";
    private String name = "";
    private String phone = "";
    private String photo = "";
    private String cont = "";
    private String addr = "";
    private String times = "";
    /**
     * gcoinc and gcoincd are ints, so these amounts are whole numbers with no fractional part.
     */
    private int gcoinc;
    private int gcoincd;
    /**
     * chk and isapp are int codes, and their setters do no range checks.
     */
    private int chk;
    private int isapp;
    /**
     * verify is a float, unlike the other numeric fields, so it can hold fractional values such as
     * 0.5.
     */
    private float verify;
    /**
     * The s-prefixed fields are independent of their plain counterparts. For example, setting name
     * does not change sname.
     */
    private String sname = "";
    private String sphone = "";
    private String sphoto = "";
    private String stitle = "";
    private String scont = "";
    private String saddr = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getGcoinc() {
        return gcoinc;
    }

    public void setGcoinc(int gcoinc) {
        this.gcoinc = gcoinc;
    }

    public int getGcoincd() {
        return gcoincd;
    }

    public void setGcoincd(int gcoincd) {
        this.gcoincd = gcoincd;
    }

    public int getChk() {
        return chk;
    }

    public void setChk(int chk) {
        this.chk = chk;
    }

    public int getIsapp() {
        return isapp;
    }

    public void setIsapp(int isapp) {
        this.isapp = isapp;
    }

    public float getVerify() {
        return verify;
    }

    public void setVerify(float verify) {
        this.verify = verify;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public String getSphoto() {
        return sphoto;
    }

    public void setSphoto(String sphoto) {
        this.sphoto = sphoto;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getScont() {
        return scont;
    }

    public void setScont(String scont) {
        this.scont = scont;
    }

    public String getSaddr() {
        return saddr;
    }

    public void setSaddr(String saddr) {
        this.saddr = saddr;
    }
}
