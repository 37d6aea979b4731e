/*
 * Holds four text values, an int type and a boolean check flag for one entry; the strings start
 * empty, type at 0 and check at false.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One kind (category or tag).
 */
public class KindModel extends BaseModel {

    private String id = "";
    private String title = "";
    private String name = "";
    private String ico_photo = "";
    private int type;
    /**
     * Defaults to false and changes only through setCheck. Nothing in this class clears the flag
     * on other KindModel instances, so keeping only one entry checked has to happen where the list
     * is handled.
     */
    private boolean check;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco_photo() {
        return ico_photo;
    }

    public void setIco_photo(String ico_photo) {
        this.ico_photo = ico_photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
