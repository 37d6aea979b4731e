/*
 * Serializable banner record that pairs an image with a src_type code, a src_id and a url.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One banner: src_type 1 home, 2 article, 3 product, -1 outside link.
 */
public class BarBean implements Serializable {

    private String img = "";
    /**
     * src_type defaults to 0, which matches none of the listed types.
     */
    private int src_type;
    private String src_id = "";
    /**
     * url defaults to empty text rather than null.
     */
    private String url = "";

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSrc_type() {
        return src_type;
    }

    public void setSrc_type(int src_type) {
        this.src_type = src_type;
    }

    public String getSrc_id() {
        return src_id;
    }

    public void setSrc_id(String src_id) {
        this.src_id = src_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
