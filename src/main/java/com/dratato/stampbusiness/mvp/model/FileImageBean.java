package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * An uploaded image as the upload reply names it.
 */
public class FileImageBean implements Serializable {

    private int id;
    private String src = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
