/*
 * Wraps one list of TreasureInspirationDetailModel entries. The list starts empty, so a page with
 * no replies yields an empty list rather than null.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of replies to a question.
 */
public class EvaluationModel_Treasure extends BaseModel {

    private List<TreasureInspirationDetailModel> lists = new ArrayList<>();

    public List<TreasureInspirationDetailModel> getLists() {
        return lists;
    }

    public void setLists(List<TreasureInspirationDetailModel> lists) {
        this.lists = lists;
    }
}
