/*
 * Serializable holder for a shop's name, photo and district text, two int counters and two nested
 * order objects.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * A shop centre with its latest orders.
 */
public class ShopBean implements Serializable {

    private String name = "";
    private String photo = "";
    private String district = "";
    /**
     * follow and fans are int counters defaulting to 0; nothing stops a negative value from being
     * set.
     */
    private int follow;
    private int fans;
    /**
     * Unlike the string fields, these have no default object, so getCollection_order and
     * getAuction_order return null until set; check before use. If either nested object's class is
     * not Serializable, writing a ShopBean that holds one throws NotSerializableException.
     */
    private CollectionOrderModel collection_order;
    private AuctionOrderModel auction_order;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public CollectionOrderModel getCollection_order() {
        return collection_order;
    }

    public void setCollection_order(CollectionOrderModel collection_order) {
        this.collection_order = collection_order;
    }

    public AuctionOrderModel getAuction_order() {
        return auction_order;
    }

    public void setAuction_order(AuctionOrderModel auction_order) {
        this.auction_order = auction_order;
    }
}
