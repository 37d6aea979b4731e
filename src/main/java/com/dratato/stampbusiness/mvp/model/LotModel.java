/*
 * Pairs an int count with a list of LotBean entries. count is set on its own and is not tied to
 * lists.size(), so the two can differ.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of bids with the total count.
 */
public class LotModel extends BaseModel {

    private int count;
    private List<LotBean> lists = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LotBean> getLists() {
        return lists;
    }

    public void setLists(List<LotBean> lists) {
        this.lists = lists;
    }
}
