/*
 * Holds one page of comments. lists contains this page's entries while count is the total, so
 * lists.size() can be smaller than count.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of article comments with the total count.
 */
public class EvaluationModel_Dynamics extends BaseModel {

    private int count;
    /**
     * lists starts empty, so an empty page can be looped over directly.
     */
    private List<EvaluationListModel_Dynamics> lists = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<EvaluationListModel_Dynamics> getLists() {
        return lists;
    }

    public void setLists(List<EvaluationListModel_Dynamics> lists) {
        this.lists = lists;
    }
}
