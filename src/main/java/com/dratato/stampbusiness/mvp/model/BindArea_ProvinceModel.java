/*
 * Serializable holder of a prov string and a list of BindArea_CityModel items; both start empty,
 * and getItem returns the stored list itself, not a copy.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class BindArea_ProvinceModel extends BaseModel {

    private String prov = "";
    private List<BindArea_CityModel> item = new ArrayList<>();

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public List<BindArea_CityModel> getItem() {
        return item;
    }

    public void setItem(List<BindArea_CityModel> item) {
        this.item = item;
    }
}
