/*
 * Represents one row in the user's bargain list. It holds prices as floats, status and outcome
 * codes, an end timestamp, a title and a photo. Only id has an initializer, so title and li_photo
 * read null and the numbers read 0 until set.
 */
package com.dratato.stampbusiness.mvp.model;

public class MyBargainModel extends BaseModel {
    /*"id", "yuan_moeny":"18013.32", "new_moeny":"2000", "deal_money":"1200",
            "status":"(线下支付)", "is_bargain":"0", "end_time":"1546500988",*/
    private String id = "";
    /**
     * Prices are floats here, while MyBargainDetailModel keeps them as strings. A value such as
     * the sample 18013.32 is held only to float precision, so formatting for display should round
     * it.
     */
    private float yuan_moeny;
    private float new_moeny;
    private float deal_money;
    /**
     * These are the same sparse codes as in the detail model. Here the sample shows a text label
     * for status, but the field is an int, so only numeric values fit it.
     */
    private int status; // 0 (线下支付) 1 已打款 2 自动退款 3 （违约）待缴纳押金   7 （取消）可以分享   100 失败
    /**
     * 0 means the cut succeeded and 1 means it did not. This is inverted compared with a usual
     * boolean reading.
     */
    private int is_bargain; // 0 砍中 1 未砍中
    private long end_time;
    private String title;
    private String li_photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getYuan_moeny() {
        return yuan_moeny;
    }

    public void setYuan_moeny(float yuan_moeny) {
        this.yuan_moeny = yuan_moeny;
    }

    public float getNew_moeny() {
        return new_moeny;
    }

    public void setNew_moeny(float new_moeny) {
        this.new_moeny = new_moeny;
    }

    public float getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(float deal_money) {
        this.deal_money = deal_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_bargain() {
        return is_bargain;
    }

    public void setIs_bargain(int is_bargain) {
        this.is_bargain = is_bargain;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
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
}
