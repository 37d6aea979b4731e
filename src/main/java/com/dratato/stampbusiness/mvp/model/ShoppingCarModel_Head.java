/*
 * Section row for a list adapter whose content type is ShoppingCarModel_Content, with an extra
 * shoppingCarModel field of its own.
 */
package com.dratato.stampbusiness.mvp.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShoppingCarModel_Head extends SectionEntity<ShoppingCarModel_Content> {

    private ShoppingCarModel_Content shoppingCarModel = new ShoppingCarModel_Content();

    /**
     * The content goes only into the inherited section item; shoppingCarModel keeps the fresh
     * default instance.
     */
    public ShoppingCarModel_Head(ShoppingCarModel_Content content) {
        super(content);
    }

    /**
     * Builds a header row and keeps the passed model in shoppingCarModel.
     */
    public ShoppingCarModel_Head(boolean isHeader, String header, ShoppingCarModel_Content shoppingCarModel) {
        super(isHeader, header);
        this.shoppingCarModel = shoppingCarModel;
    }

    public ShoppingCarModel_Content getShoppingCarModel() {
        return shoppingCarModel;
    }

    public void setShoppingCarModel(ShoppingCarModel_Content shoppingCarModel) {
        this.shoppingCarModel = shoppingCarModel;
    }

}
