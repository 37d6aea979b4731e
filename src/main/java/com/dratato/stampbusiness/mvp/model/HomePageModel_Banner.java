/*
 * Holds two text values, a title and a picture string, each starting empty so the getters return
 * "" until a setter runs.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One home page picture with its title.
 */
public class HomePageModel_Banner extends BaseModel {

    private String title = "";
    private String pic = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
