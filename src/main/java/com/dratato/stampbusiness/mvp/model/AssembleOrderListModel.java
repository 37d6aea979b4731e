/*
 * Group-buy order row that extends BaseModel. Every field starts non-null, including an empty
 * ProductModel, so product fields can be read before any data is set.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One group-buy order of mine; ptstatus 1 waiting, 2 formed, 3 failed.
 */
public class AssembleOrderListModel extends BaseModel {

    private String id = "";
    /**
     * addtime is a long and stays 0 when it is absent.
     */
    private long addtime;
    /**
     * ptstatus defaults to 0, which is outside the three listed states.
     */
    private int ptstatus;
    private ProductModel product = new ProductModel();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getPtstatus() {
        return ptstatus;
    }

    public void setPtstatus(int ptstatus) {
        this.ptstatus = ptstatus;
    }

    public ProductModel getProduct() {
        return product;
    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }
}
