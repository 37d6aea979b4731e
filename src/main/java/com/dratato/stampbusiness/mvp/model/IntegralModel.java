/*
 * Holds the daily sign-in and points summary: a display string, a sign-in count, the available
 * points as text, a 0/1 sign-in flag, and one IntegralModel_Item per listed day. Every field has
 * an initializer, so a fresh object returns an empty string, 0 or an empty list, and never null
 * unless a setter is given null.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class IntegralModel extends BaseModel{
    private String show = "";
    private int sign_num = 0;
    /**
     * Starts as an empty ArrayList, so iteration works before data arrives. setData stores the
     * list it is given as the new reference and does not copy the entries.
     */
    private List<IntegralModel_Item> data = new ArrayList<>();
    private String available_integral = "";
    /**
     * This is an int and not a boolean, so callers compare it with 0 or 1.
     */
    private int is_sign = 0; //是否签到 0 否 1是

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public List<IntegralModel_Item> getData() {
        return data;
    }

    public void setData(List<IntegralModel_Item> data) {
        this.data = data;
    }

    public String getAvailable_integral() {
        return available_integral;
    }

    public void setAvailable_integral(String available_integral) {
        this.available_integral = available_integral;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
