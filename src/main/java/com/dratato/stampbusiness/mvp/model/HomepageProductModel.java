/*
 * Serializable holder of thirteen String fields plus a type int and an isCheck flag. No method
 * converts or checks a value: each setter stores its argument and each getter returns it
 * unchanged.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

public class HomepageProductModel implements Serializable {

   /**
    * All thirteen String fields start as null, so the getter of any field whose setter was never
    * called returns null.
    */
   private String id;
    private String title;
    private String li_photo;  // image
    /**
     * Prices are kept as text, so purchase_price, group_price and price need a parse by the caller
     * before any arithmetic; a value such as "12.50" stays exactly as received.
     */
    private String purchase_price;  //价格
    private String ifi_id;   // 分类
    private String year; // 年份
    private String group_price;
    private String join_count;
    private String li_photo_num;
    /**
     * prog_status is held as a String, so comparing it with an int status value needs a conversion
     * first.
     */
    private String prog_status;
    private String price;
    private String pid;
    private String integral;
    /**
     * type starts at 0 and isCheck at false; neither is tied to the other or to prog_status.
     */
    private int type=0;
    private boolean isCheck=false;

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

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getIfi_id() {
        return ifi_id;
    }

    public void setIfi_id(String ifi_id) {
        this.ifi_id = ifi_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public String getLi_photo_num() {
        return li_photo_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLi_photo_num(String li_photo_num) {
        this.li_photo_num = li_photo_num;
    }

    public String getProg_status() {
        return prog_status;
    }

    public void setProg_status(String prog_status) {
        this.prog_status = prog_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
