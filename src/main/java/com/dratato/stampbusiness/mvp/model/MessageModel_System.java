/*
 * Represents one system message with the fields of the sample record above: a timestamp, display
 * text, several descriptive strings, a points string and a title type code. Every String field
 * starts as an empty string and type starts at 1. A record that lacks those keys still gives
 * usable defaults and not null.
 */
package com.dratato.stampbusiness.mvp.model;

public class MessageModel_System extends BaseModel {
    /**
     * 	 "time":"1546620913",
     * 	 "show":"恭喜您~订单更新状态为【待提货】",
     * 	 "card":"123456789",
     * 	 "hospital":"北京中医院",
     * 	 "hour":"10:00",
     * 	 "integ":"4",
     * 	 "partment":"北京市中医院",
     * 	 "registration_time":"10:00",
     * 	 "title":"苏州工艺美术四方连",
     * 	 "username":"武则天"
     * 	 "type": 1  标题类型（1-4 1：恭喜您，2：押金，3：看中，4：砍价）
     */
    private long time = 0;
    /**
     * show holds the ready-made message text, as in the sample line, so a view can display it
     * without building it from the other fields.
     */
    private String show = "";
    private String card = "";
    private String hospital = "";
    private String hour = "";
    /**
     * integ is text, so a numeric use must parse it first and must handle the empty-string
     * default.
     */
    private String integ = "";
    private String partment = "";
    private String registration_time = "";
    private String title = "";
    private String username = "";
    /**
     * The code selects one of four title styles. Because the default is 1, an entry whose type is
     * never set is treated as the first style.
     */
    private int type = 1;  //1-4 1：恭喜您，2：押金，3：看中，4：砍价



    public long getTime() {
        return time;
    }

    /**
     * This is stored as a long even though the sample quotes it as a string. A value of 0 means it
     * was never set.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getInteg() {
        return integ;
    }

    public void setInteg(String integ) {
        this.integ = integ;
    }

    public String getPartment() {
        return partment;
    }

    public void setPartment(String partment) {
        this.partment = partment;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
