/*
 * Serializable coupon record. It holds a type code, two amounts kept as text (price and money), a
 * numeric discount, and title and area text.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One coupon; type 1 and 2 are money off, 3 a discount.
 */
public class CouponBean implements Serializable {

    private String id = "";
    /**
     * type defaults to 0, which is none of the listed coupon kinds.
     */
    private int type;
    /**
     * price and money are Strings, so they must be parsed before amounts can be compared or
     * subtracted.
     */
    private String price = "";
    private String money = "";
    /**
     * discount defaults to 0.0 when it is not set.
     */
    private double discount;
    private String title = "";
    private String area = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
