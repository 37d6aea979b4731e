/*
 * Holds one buyer's order. It has six text values, two int flags, a long back_pay_time and a list
 * of ProductModel rows. The strings start empty, the numbers at 0 and the list as an empty
 * ArrayList, so a freshly built instance has no nulls.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One buyer order; back_pay_time is in seconds.
 */
public class OrderListModel extends BaseModel {

    private String id = "";
    private String order_number = "";
    /**
     * total_price, price, ear_moeny and tail_moeny are all text, and nothing in this class checks
     * that they add up; compare them only after parsing.
     */
    private String total_price = "";
    private String price = "";
    private String ear_moeny = "";
    private String tail_moeny = "";
    /**
     * Plain int code defaulting to 0; the class defines no constants for its values, and the
     * setter accepts any int.
     */
    private int status;
    private int is_remind;
    /**
     * A long, so multiplying by 1000 to get milliseconds is done in long arithmetic; 30 becomes
     * 30,000.
     */
    private long back_pay_time;
    /**
     * getProduct returns this same list and setProduct keeps the caller's list, so edits through
     * either reference show up here.
     */
    private List<ProductModel> product = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEar_moeny() {
        return ear_moeny;
    }

    public void setEar_moeny(String ear_moeny) {
        this.ear_moeny = ear_moeny;
    }

    public String getTail_moeny() {
        return tail_moeny;
    }

    public void setTail_moeny(String tail_moeny) {
        this.tail_moeny = tail_moeny;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public long getBack_pay_time() {
        return back_pay_time;
    }

    public void setBack_pay_time(long back_pay_time) {
        this.back_pay_time = back_pay_time;
    }

    public List<ProductModel> getProduct() {
        return product;
    }

    public void setProduct(List<ProductModel> product) {
        this.product = product;
    }
}
