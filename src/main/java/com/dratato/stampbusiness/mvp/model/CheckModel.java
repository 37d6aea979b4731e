/*
 * Appraisal order record that extends BaseModel with fourteen fields. Most of them are Strings
 * that start as empty text, so getters do not return null unless null is set. The two int codes,
 * app_tag and orderState, default to 0, and for orderState that is the unpaid value. thumb starts
 * as an empty list, so an order without images can be iterated directly.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One appraisal order; orderState 0 unpaid, 1 in progress, 2 done.
 */
public class CheckModel extends BaseModel {

    private String id = "";
    private String number = "";
    private String app_type = "";
    /**
     * app_tag is an int code, while app_type just above it is text.
     */
    private int app_tag;
    private int orderState;
    private String show = "";
    /**
     * create_time and time are both text, so their format is whatever was stored.
     */
    private String create_time = "";
    /**
     * setThumb keeps the passed list reference without copying it, so later changes to that list
     * show through getThumb.
     */
    private List<String> thumb = new ArrayList<>();
    private String username = "";
    private String phone = "";
    private String time = "";
    private String beizhu = "";
    private String remarks = "";
    /**
     * api_moeny is text, so it must be parsed before any arithmetic.
     */
    private String api_moeny = "";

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

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public int getApp_tag() {
        return app_tag;
    }

    public void setApp_tag(int app_tag) {
        this.app_tag = app_tag;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApi_moeny() {
        return api_moeny;
    }

    public void setApi_moeny(String api_moeny) {
        this.api_moeny = api_moeny;
    }
}
