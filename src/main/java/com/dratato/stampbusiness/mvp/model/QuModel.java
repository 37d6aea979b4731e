/*
 * Innermost level under ShiModel, holding just a name that starts as an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One district.
 */
public class QuModel extends BaseModel {

    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
