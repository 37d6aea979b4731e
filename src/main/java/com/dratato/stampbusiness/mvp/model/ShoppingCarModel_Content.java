/*
 * Holds nine text values, an int number and two boolean flags for one entry; the strings start
 * empty, number at 0 and both flags at false.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One cart product; ischeck and last are screen state.
 */
public class ShoppingCarModel_Content extends BaseModel {

    private String id = "";
    /**
     * ShoppingCarModel also has a shop_name; nothing keeps the two values equal.
     */
    private String shop_name = "";
    private String product = "";
    private String title = "";
    private String li_photo = "";
    private String year = "";
    /**
     * price, total_price and integral are strings, and total_price is not worked out here from
     * price and number. For "4.00" and number 3, the 12.00 total must be computed after parsing.
     */
    private String price = "";
    private String total_price = "";
    private String integral = "";
    /**
     * int with no lower-bound check; setNumber accepts 0 or negative values as given.
     */
    private int number;
    /**
     * ischeck and last both start false and change only through their setters; neither is tied to
     * the other or to the item's place in a list.
     */
    private boolean ischeck;
    private boolean last;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
