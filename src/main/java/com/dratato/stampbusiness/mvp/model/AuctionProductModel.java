/*
 * Serializable holder combining list fields (id, title, photo, moenys, bond, is_over), order
 * fields (pay tail time, state, pay order, remind flag, remarks) and product fields (year, titles,
 * end time, bid price, payments). Only the first five fields are explicitly initialised; the
 * remaining strings start as null and the numbers at zero.
 */
package com.dratato.stampbusiness.mvp.model;

public class AuctionProductModel extends BaseModel {

    /**
     * A long timestamp defaulting to 0; its unit is set by whoever fills it.
     */
    private long pay_tail_time = 0;
    private int orderState = 0;
    private String pay_order = "";
    private int is_remind = 0;

    /**
     * The field is named Remarks but its accessors are getRemarks and setRemarks, so bean-style
     * property naming derives remarks from the accessors.
     */
    private String Remarks = "";
    /**
     * These string fields have no initializer, so they stay null until set, unlike the same fields
     * in AuctionListModel.
     */
    private String id;
    private String title;
    private String li_photo;
    private String moenys;
    private String bond;

    /**
     * Defaults to 0 here because it has no initializer, whereas AuctionListModel starts it at 1.
     */
    private int is_over;

    private String year;            //年份
    private String cate_product_ex_title;
    private String cate_product_id;
    private String cate_product_li_photo;
    /**
     * end_time and payments start at 0 and my_price at null until a setter fills them; the bid
     * stays a string that callers must parse.
     */
    private long end_time;
    private String my_price;        //出价
    private int payments;

    public long getPay_tail_time() {
        return pay_tail_time;
    }

    public String getPay_order() {
        return pay_order;
    }

    public void setPay_order(String pay_order) {
        this.pay_order = pay_order;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public void setPay_tail_time(long pay_tail_time) {
        this.pay_tail_time = pay_tail_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMoenys() {
        return moenys;
    }

    public void setMoenys(String moenys) {
        this.moenys = moenys;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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

    public String getCate_product_li_photo() {
        return cate_product_li_photo;
    }

    public void setCate_product_li_photo(String cate_product_li_photo) {
        this.cate_product_li_photo = cate_product_li_photo;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getMy_price() {
        return my_price;
    }

    public void setMy_price(String my_price) {
        this.my_price = my_price;
    }

    public int getPayments() {
        return payments;
    }

    public void setPayments(int payments) {
        this.payments = payments;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getRemarks() {
        return Remarks;
    }

    /**
     * Assigns the capitalised field directly, since the parameter name differs from it only in
     * case.
     */
    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
