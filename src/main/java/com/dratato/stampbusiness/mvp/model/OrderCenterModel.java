/*
 * Holds five text values for one row, each defaulting to an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One product row of an order.
 */
public class OrderCenterModel extends BaseModel {

    private String photo = "";
    private String title = "";
    private String shows = "";
    /**
     * price and number are both strings, so a line total needs parsing: for "2.50" and "3", parse
     * each, then 2.50 × 3 gives 7.50.
     */
    private String price = "";
    private String number = "";

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShows() {
        return shows;
    }

    public void setShows(String shows) {
        this.shows = shows;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
