/*
 * Serializable holder of three names, each starting as an empty string. All fields are Strings, so
 * instances can go through Java serialization as they are.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One region row of the region picker.
 */
public class RegionBean implements Serializable {

    /**
     * Not checked against the other two names; any combination is stored as given.
     */
    private String provinceName = "";
    private String shiName = "";
    private String quName = "";

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getShiName() {
        return shiName;
    }

    public void setShiName(String shiName) {
        this.shiName = shiName;
    }

    public String getQuName() {
        return quName;
    }

    public void setQuName(String quName) {
        this.quName = quName;
    }
}
