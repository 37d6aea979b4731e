/*
 * Holds a page number and two lists, level and value, which are returned and replaced as live
 * references.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class RankListModel extends BaseModel{

    /**
     * page starts at 10, not 0 or 1, until setPage runs.
     */
    private int page = 10;
    /**
     * Both lists start empty, so their getters return non-null lists unless a setter stores null.
     */
    private List<RankListModel_Item> level = new ArrayList<>();
    private List<RankListModel_Detail> value = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RankListModel_Item> getLevel() {
        return level;
    }

    public void setLevel(List<RankListModel_Item> level) {
        this.level = level;
    }

    public List<RankListModel_Detail> getValue() {
        return value;
    }

    public void setValue(List<RankListModel_Detail> value) {
        this.value = value;
    }

}
