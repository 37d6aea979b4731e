/*
 * Serializable holder of an id, title, photo, the moenys and bond strings and an is_over flag,
 * each with a non-null default.
 */
package com.dratato.stampbusiness.mvp.model;

public class AuctionListModel extends BaseModel {

    private String id = "";
    private String title = "";
    private String li_photo = "";
    /**
     * Amounts are kept as strings, so callers parse them before any arithmetic.
     */
    private String moenys = "";
    private String bond = "";

    /**
     * Defaults to 1 rather than 0, so a record that never sets it reports 1.
     */
    private int is_over = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public String getMoenys() {
        return moenys;
    }

    public void setMoenys(String moenys) {
        this.moenys = moenys;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }
}
