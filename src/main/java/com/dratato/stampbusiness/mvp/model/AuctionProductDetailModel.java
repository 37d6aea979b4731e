/*
 * Serializable holder of product details: a list of brand photo strings, text fields, an is_coll
 * flag, and a second group of assemble, price and prog fields. Every field starts at a non-null
 * default, and the class adds only getters and setters.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class AuctionProductDetailModel extends BaseModel {
    /**
     * Starts as an empty ArrayList, so getBrand_photo returns non-null unless setBrand_photo was
     * given null; it returns the live list, not a copy.
     */
    private List<String> brand_photo = new ArrayList<>();
    private String content = "";
    /**
     * Money values such as earnest_money, purchase_price, group_price and price are strings, so
     * any comparison or sum needs parsing that allows for the empty default.
     */
    private String earnest_money = "";
    private String evaluate = "";
    private String id = "";
    /**
     * ifi_id and ifi_id_num are separate text fields, both empty by default.
     */
    private String ifi_id = "";
    private String ifi_id_num = "";
    private String li_photo = "";
    private String purchase_price = "";
    private String shop = "";
    private String title = "";
    /**
     * year is a string defaulting to empty, not a number.
     */
    private String year = "";
    /**
     * Plain int defaulting to 0; the class does not restrict it to particular values.
     */
    private int is_coll = 0;
    //拼团
    private String assemble_lists = "";
    private String group_price = "";
    private String price = "";
    /**
     * prog_status is an int defaulting to 0 and prog_id a string defaulting to empty; the two are
     * set independently.
     */
    private int prog_status = 0;
    private String prog_id = "";

    public List<String> getBrand_photo() {
        return brand_photo;
    }

    public void setBrand_photo(List<String> brand_photo) {
        this.brand_photo = brand_photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public String getProg_id() {
        return prog_id;
    }

    public void setProg_id(String prog_id) {
        this.prog_id = prog_id;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfi_id() {
        return ifi_id;
    }

    public void setIfi_id(String ifi_id) {
        this.ifi_id = ifi_id;
    }

    public String getIfi_id_num() {
        return ifi_id_num;
    }

    public void setIfi_id_num(String ifi_id_num) {
        this.ifi_id_num = ifi_id_num;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getIs_coll() {
        return is_coll;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
    }

    public String getAssemble_lists() {
        return assemble_lists;
    }

    public void setAssemble_lists(String assemble_lists) {
        this.assemble_lists = assemble_lists;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProg_status() {
        return prog_status;
    }

    public void setProg_status(int prog_status) {
        this.prog_status = prog_status;
    }
}
