/*
 * Serializable holder of a product title, two photo strings and a price string.
 */
package com.dratato.stampbusiness.mvp.model;

public class AuctionOrderModel extends BaseModel {

    /**
     * Only the title has an empty default; the photo and price fields stay null until set, so
     * reads before assignment must handle null.
     */
    private String cate_product_ex_title = "";
    private String cate_product_li_photo;
    private String p_photo;
    private String price;

    public String getCate_product_ex_title() {
        return cate_product_ex_title;
    }

    public void setCate_product_ex_title(String cate_product_ex_title) {
        this.cate_product_ex_title = cate_product_ex_title;
    }

    public String getCate_product_li_photo() {
        return cate_product_li_photo;
    }

    public void setCate_product_li_photo(String cate_product_li_photo) {
        this.cate_product_li_photo = cate_product_li_photo;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
