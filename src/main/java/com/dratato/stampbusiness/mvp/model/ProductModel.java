/*
 * Carries one product row with text fields for title, photo, year, count and several prices, each
 * defaulting to an empty string, so getters never return null unless a setter passes null. The
 * p_-prefixed fields are a second, separate set, and nothing copies values between title and
 * p_title or between price and p_price.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 *  发售记录
 *  直购商品
 */
public class ProductModel extends BaseModel {

    /**
     * group_price : 108800
     * title : T139
     * li_photo :
     * year : 2000
     * num : 3
     * price:
     */

    private String group_price = "";
    private String title = "";
    private String li_photo = "";
    private String year = "";
    /**
     * num is text, not an int; a caller that counts with it must parse it and handle the empty
     * default.
     */
    private String num = "";

    private String p_title = "";
    private String p_photo = "";
    private String price = "";
    private String p_number = "";
    /**
     * Kept as text like the other amounts; no method here adds it to price or p_price or compares
     * it with them.
     */
    private String integ_moeny = "";
    private String p_price = "";

    public String getGroup_price() {
        return group_price;
    }

    public String getInteg_moeny() {
        return integ_moeny;
    }

    public void setInteg_moeny(String integ_moeny) {
        this.integ_moeny = integ_moeny;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getP_title() {
        return p_title;
    }

    public void setP_title(String p_title) {
        this.p_title = p_title;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getP_number() {
        return p_number;
    }

    public void setP_number(String p_number) {
        this.p_number = p_number;
    }

}
