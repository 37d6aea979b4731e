/*
 * Holds seven text values for one record, each defaulting to an empty string so the getters return
 * "" until set.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One hospital registration record.
 */
public class RegisterRecordModel extends BaseModel {

    /**
     * time and register_time are separate strings; nothing here relates them or parses them.
     */
    private String time = "";
    private String hospital = "";
    private String partment = "";
    /**
     * Text, so numeric use needs parsing first. Integer.parseInt("") throws NumberFormatException,
     * and "" is what an unset value gives.
     */
    private String integ = "";
    private String username = "";
    private String register_time = "";
    /**
     * Stored as text, keeping any leading zeros or letters exactly as given.
     */
    private String card = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPartment() {
        return partment;
    }

    public void setPartment(String partment) {
        this.partment = partment;
    }

    public String getInteg() {
        return integ;
    }

    public void setInteg(String integ) {
        this.integ = integ;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
