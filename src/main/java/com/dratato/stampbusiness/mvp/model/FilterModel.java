/*
 * Stores attr_value_name, attr_value_id and value Strings, two separate lists of Vals, an isoPen
 * flag and a showStr. The accessors only store and return values, and nothing keeps SelectVals in
 * step with vals, so any code that selects items must update both lists itself.
 */
package com.dratato.stampbusiness.mvp.model;

import com.dratato.stampbusiness.drawer.Vals;

import java.util.List;

public class FilterModel extends BaseModel {
    private String attr_value_name;
    private String value;
    /**
     * vals and SelectVals are not initialized, so both getters return null until their setters
     * have run.
     */
    private List<Vals> vals;
    private String attr_value_id;
    private List<Vals> SelectVals;
    /**
     * isoPen starts true; only setIsoPen can change it.
     */
    private boolean isoPen=true;
    private String showStr="";//要显示的字符串

    public String getAttr_value_name() {
        return attr_value_name;
    }

    public void setAttr_value_name(String attr_value_name) {
        this.attr_value_name = attr_value_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Vals> getVals() {
        return vals;
    }

    public void setVals(List<Vals> vals) {
        this.vals = vals;
    }

    public String getAttr_value_id() {
        return attr_value_id;
    }

    public void setAttr_value_id(String attr_value_id) {
        this.attr_value_id = attr_value_id;
    }

    public List<Vals> getSelectVals() {
        return SelectVals;
    }

    public void setSelectVals(List<Vals> selectVals) {
        SelectVals = selectVals;
    }

    public boolean isIsoPen() {
        return isoPen;
    }

    public void setIsoPen(boolean isoPen) {
        this.isoPen = isoPen;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }
}
