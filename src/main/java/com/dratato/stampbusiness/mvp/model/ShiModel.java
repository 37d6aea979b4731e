/*
 * Middle level of a name tree: GetCityModel lists ShiModel entries, and each one here lists
 * QuModel entries under its name.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One city with its districts.
 */
public class ShiModel extends BaseModel {

    private String name = "";
    /**
     * Starts empty, so a ShiModel whose list was never set yields an empty list, not null.
     */
    private List<QuModel> qu = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuModel> getQu() {
        return qu;
    }

    public void setQu(List<QuModel> qu) {
        this.qu = qu;
    }
}
