/*
 * Describes one day in the sign-in list, following the sample entry: a day label, a signed points
 * string such as "+10", and a flag for whether that day is signed.
 */
package com.dratato.stampbusiness.mvp.model;

public class IntegralModel_Item extends BaseModel {
    /*
    * "day":"8","integ":"+10","isSign":true}
    * */
    private String day = "";
    private String integ = "";
    /**
     * The getter is isSign() and the setter is setSign(), so JavaBeans tools see a boolean
     * property named sign, not isSign.
     */
    private boolean isSign = false;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getInteg() {
        return integ;
    }

    public void setInteg(String integ) {
        this.integ = integ;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
