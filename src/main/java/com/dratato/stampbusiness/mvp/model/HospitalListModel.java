/*
 * Plain holder of seven text values for one entry; each starts as an empty string, so the getters
 * return "" rather than null unless a setter is given null.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One hospital; logo is a JSON object text holding "url".
 */
public class HospitalListModel extends BaseModel {

    private String id = "";
    private String name = "";
    private String level = "";
    private String characteristic = "";
    private String address = "";
    /**
     * Stored as text, so leading zeros and separators survive exactly as given.
     */
    private String phone = "";
    /**
     * Kept as raw text and never parsed in this class; whoever reads it must pull out the inner
     * value.
     */
    private String logo = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
