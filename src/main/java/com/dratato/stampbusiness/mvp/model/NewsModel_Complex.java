/*
 * Holds two news items side by side. Suffix 1 marks the first item and suffix 2 the second, and
 * each has a title, an add time and an id. All six fields start empty, so an object with only one
 * item filled leaves the other slot as empty strings.
 */
package com.dratato.stampbusiness.mvp.model;

public class NewsModel_Complex extends BaseModel {
    /**
     * "title1":"标题",
     * "addtime":"1500968402",
     * "id":8,
     * "title2":"标题",
     * "addtime":"1500968402",
     * "id":8
     * */
    private String title1 = "";
    /**
     * The add time and the id are strings, even though the sample shows numbers. Sorting or
     * formatting needs parsing, and id checks must use equals().
     */
    private String addtime1 = "";
    private String id1 = "";

    /**
     * The second slot mirrors the first. Test for an empty title2 to see whether a second item is
     * present.
     */
    private String title2 = "";
    private String addtime2 = "";
    private String id2 = "";

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getAddtime1() {
        return addtime1;
    }

    public void setAddtime1(String addtime1) {
        this.addtime1 = addtime1;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getAddtime2() {
        return addtime2;
    }

    public void setAddtime2(String addtime2) {
        this.addtime2 = addtime2;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }
}
