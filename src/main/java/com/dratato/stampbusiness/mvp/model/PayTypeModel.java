/*
 * Holds a title, a title_e string and a check flag that starts false.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One payment type; title_e is its code.
 */
public class PayTypeModel extends BaseModel {

    private String title = "";
    private String title_e = "";
    /**
     * Changes only through setCheck; nothing here clears the flag on other PayTypeModel instances.
     */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_e() {
        return title_e;
    }

    public void setTitle_e(String title_e) {
        this.title_e = title_e;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
