/*
 * Holds one string value and a checked flag, each with its own getter and setter, on top of
 * BaseModel.
 */
package com.dratato.stampbusiness.drawer;

import com.dratato.stampbusiness.mvp.model.BaseModel;

public class Vals extends BaseModel {
    private String val;

    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getV() {
        return val;
    }

    public void setV(String val) {
        this.val = val;
    }
}
