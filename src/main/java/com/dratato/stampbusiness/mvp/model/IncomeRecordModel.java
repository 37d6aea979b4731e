/*
 * Keeps moeny and data as Strings behind plain getters and setters; both default to "", so a
 * record that was never filled reads as empty text.
 */
package com.dratato.stampbusiness.mvp.model;

public class IncomeRecordModel extends BaseModel {
    private String moeny="";
    private String data="";

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
