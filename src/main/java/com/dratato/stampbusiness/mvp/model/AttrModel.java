/*
 * Pairs an attribute title with its list of ValueModel choices. Both start non-null, so an
 * attribute with no values yields an empty list.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One product attribute with its selectable values.
 */
public class AttrModel extends BaseModel {

    private String title = "";
    private List<ValueModel> value = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ValueModel> getValue() {
        return value;
    }

    /**
     * The list reference itself is stored, so passing null makes getValue return null.
     */
    public void setValue(List<ValueModel> value) {
        this.value = value;
    }
}
