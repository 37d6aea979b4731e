/*
 * Holds a team summary: an amount and a member count, both as strings, plus the list of
 * MyTeamModel_Detail entries.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class MyTeamModel_New extends BaseModel {
    private String moeny = "";
    private String number = "";
    /**
     * Starts as an empty list so that rendering works before data arrives. setData replaces the
     * list reference.
     */
    private List<MyTeamModel_Detail> data = new ArrayList<>();

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<MyTeamModel_Detail> getData() {
        return data;
    }

    public void setData(List<MyTeamModel_Detail> data) {
        this.data = data;
    }
}
