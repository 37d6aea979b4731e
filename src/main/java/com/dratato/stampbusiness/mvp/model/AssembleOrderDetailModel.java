/*
 * Serializable holder of a share URL, an end time, a join count, ptnumber, ptstatus and a list of
 * UserInfoModel. Each field starts at an empty, zero or empty-list default, so a value a parser
 * never sets reads as that default rather than null.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class AssembleOrderDetailModel extends BaseModel {

    private String share_url = "";
    private long endtime = 0;
    private int join_count = 0;
    private int ptnumber = 0;
    private int ptstatus = 0;
    /**
     * setLists replaces the whole list and stores whatever it is given, including null; getLists
     * returns the live list, not a copy.
     */
    private List<UserInfoModel> lists = new ArrayList<>();

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getPtnumber() {
        return ptnumber;
    }

    public void setPtnumber(int ptnumber) {
        this.ptnumber = ptnumber;
    }

    public int getPtstatus() {
        return ptstatus;
    }

    public void setPtstatus(int ptstatus) {
        this.ptstatus = ptstatus;
    }

    public List<UserInfoModel> getLists() {
        return lists;
    }

    public void setLists(List<UserInfoModel> lists) {
        this.lists = lists;
    }
}
