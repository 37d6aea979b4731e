/*
 * Holds four text values and a long time for one entry. Both price fields are strings, so nothing
 * here sums them or compares them as numbers.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One auction message; time is in seconds.
 */
public class MessageModel_Auction extends BaseModel {

    private String title = "";
    private String final_price = "";
    private String my_price = "";
    private String show = "";
    /**
     * A long defaulting to 0; multiplying by 1000 gives milliseconds in long arithmetic, so 60
     * becomes 60,000.
     */
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getMy_price() {
        return my_price;
    }

    public void setMy_price(String my_price) {
        this.my_price = my_price;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
