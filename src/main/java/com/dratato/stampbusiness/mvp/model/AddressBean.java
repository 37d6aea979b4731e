/*
 * Serializable receiving-address record. Every String field starts as an empty string, so getters
 * return empty text rather than null unless null is explicitly set. status is the only numeric
 * field.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One receiving address; status 1 marks the default address.
 */
public class AddressBean implements Serializable {

    /**
     * id is text, so ids must be compared with equals and not with ==.
     */
    private String id = "";
    private String username = "";
    private String phone = "";
    private String province = "";
    private String district = "";
    private String county = "";
    private String stree = "";
    /**
     * ads_show is a separate field stored next to the individual province, district and county
     * parts. Setting those parts does not update it.
     */
    private String ads_show = "";
    /**
     * status defaults to 0, which is not the default-address value 1.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStree() {
        return stree;
    }

    public void setStree(String stree) {
        this.stree = stree;
    }

    public String getAds_show() {
        return ads_show;
    }

    public void setAds_show(String ads_show) {
        this.ads_show = ads_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
