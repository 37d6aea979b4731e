/*
 * Stores two Strings, top and body, behind plain getters and setters; both start as "" rather than
 * null.
 */
package com.dratato.stampbusiness.mvp.model;

public class IncomeModel extends BaseModel {
    private String top="";
    private String body="";

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
