/*
 * Serializable grouping of ProductDetailModel items under one shop_name and cartId. It also has
 * two boolean flags, isSelect and isEdit, which start false and change only through their setters.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartBean implements Serializable {
    private String shop_name;
    private String cartId;
    private boolean isSelect;
    private boolean isEdit;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * The list starts empty, so getCommodityBeans returns null only after setCommodityBeans is
     * given null. The getter hands back the stored list itself, so adding to the result changes
     * this bean.
     */
    private List<ProductDetailModel> commodityBeans=new ArrayList<ProductDetailModel>();

    public List<ProductDetailModel> getCommodityBeans() {
        return commodityBeans;
    }

    public void setCommodityBeans(List<ProductDetailModel> commodityBeans) {
        this.commodityBeans = commodityBeans;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
