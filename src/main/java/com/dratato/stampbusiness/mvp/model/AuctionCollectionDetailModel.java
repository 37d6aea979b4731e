/*
 * Serializable holder pairing a product title, id and photo with long timestamps, order fields,
 * int flags, string price and freight, and several s_ text fields; it adds nothing beyond
 * accessors and BaseModel.toJson.
 */
package com.dratato.stampbusiness.mvp.model;

public class AuctionCollectionDetailModel extends BaseModel {

    /**
     * Timestamps are longs defaulting to 0, so an unset time cannot be told apart from zero here,
     * and this class does not fix their unit.
     */
    private long bond_time = 0;
    private String cate_product_ex_title = "";
    private String cate_product_id = "";
    private String cate_product_li_photo = "";
    private long create_time = 0;
    private long update_time = 0;
    /**
     * Identifiers are held as strings defaulting to empty, not as numbers.
     */
    private String id = "";
    private String number = "";
    private String pay_order = "";
    /**
     * orderState and typeof default to 1 while the other int flags default to 0, so a record whose
     * source omits them reads as state 1 and type 1.
     */
    private int orderState = 1;
    private int typeof = 1;
    private int payments = 0;
    /**
     * is_remind and payments are plain ints defaulting to 0; the class does not limit them to 0 or
     * 1.
     */
    private int is_remind = 0;
    /**
     * Money amounts are strings, so any arithmetic needs an explicit parse that handles the empty
     * default first.
     */
    private String price = "";
    private String freight = "";
    /**
     * These s_ fields default to empty strings and are independent text values; nothing here
     * validates or combines them.
     */
    private String s_city = "";
    private String s_phone = "";
    private String s_sf = "";
    private String s_stree = "";
    private String s_town = "";
    /**
     * year is text defaulting to empty, not a number.
     */
    private String year = "";
    private String s_username = "";

    public long getBond_time() {
        return bond_time;
    }

    public void setBond_time(long bond_time) {
        this.bond_time = bond_time;
    }

    public String getPay_order() {
        return pay_order;
    }

    /**
     * Setters assign whatever they receive, including null, which then replaces the empty default.
     */
    public void setPay_order(String pay_order) {
        this.pay_order = pay_order;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCate_product_ex_title() {
        return cate_product_ex_title;
    }

    public void setCate_product_ex_title(String cate_product_ex_title) {
        this.cate_product_ex_title = cate_product_ex_title;
    }

    public String getCate_product_id() {
        return cate_product_id;
    }

    public void setCate_product_id(String cate_product_id) {
        this.cate_product_id = cate_product_id;
    }

    public int getPayments() {
        return payments;
    }

    public void setPayments(int payments) {
        this.payments = payments;
    }

    public String getCate_product_li_photo() {
        return cate_product_li_photo;
    }

    public void setCate_product_li_photo(String cate_product_li_photo) {
        this.cate_product_li_photo = cate_product_li_photo;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getTypeof() {
        return typeof;
    }

    public void setTypeof(int typeof) {
        this.typeof = typeof;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getS_city() {
        return s_city;
    }

    public void setS_city(String s_city) {
        this.s_city = s_city;
    }

    public String getS_phone() {
        return s_phone;
    }

    public void setS_phone(String s_phone) {
        this.s_phone = s_phone;
    }

    public String getS_sf() {
        return s_sf;
    }

    public void setS_sf(String s_sf) {
        this.s_sf = s_sf;
    }

    public String getS_stree() {
        return s_stree;
    }

    public void setS_stree(String s_stree) {
        this.s_stree = s_stree;
    }

    public String getS_town() {
        return s_town;
    }

    public void setS_town(String s_town) {
        this.s_town = s_town;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getS_username() {
        return s_username;
    }

    public void setS_username(String s_username) {
        this.s_username = s_username;
    }
}
