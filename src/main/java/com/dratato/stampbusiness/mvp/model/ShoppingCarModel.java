/*
 * Groups a shop_name with the list of ShoppingCarModel_Content items under it; the list starts
 * empty.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop of the cart with its products.
 */
public class ShoppingCarModel extends BaseModel {

    private String shop_name = "";
    /**
     * getProduct returns this list itself, so adding or removing items through it changes this
     * group directly.
     */
    private List<ShoppingCarModel_Content> product = new ArrayList<>();

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<ShoppingCarModel_Content> getProduct() {
        return product;
    }

    public void setProduct(List<ShoppingCarModel_Content> product) {
        this.product = product;
    }
}
