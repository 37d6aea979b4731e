/*
 * Stores p_title, p_photo, p_number and p_price as Strings behind plain getters and setters, with
 * no conversion or checks.
 */
package com.dratato.stampbusiness.mvp.model;

public class CollectionOrderModel extends BaseModel {
    /**
     * Only p_title starts as ""; the other three stay null until their setters run, so readers of
     * p_photo, p_number or p_price must allow for null.
     */
    private String p_title="";
    private String p_photo;
    private String p_number;
    private String p_price;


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

    public String getP_number() {
        return p_number;
    }

    public void setP_number(String p_number) {
        this.p_number = p_number;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }
}
