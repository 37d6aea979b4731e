/*
 * Holds a name with a list of ShiModel entries; each ShiModel in turn holds its own QuModel list.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One province with its cities.
 */
public class GetCityModel extends BaseModel {

    private String name = "";
    /**
     * Starts empty, so callers can loop without a null check; getShi hands back this same list.
     */
    private List<ShiModel> shi = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShiModel> getShi() {
        return shi;
    }

    public void setShi(List<ShiModel> shi) {
        this.shi = shi;
    }
}
