/*
 * Bank card row that extends BaseModel with five String fields. Each starts as an empty string, so
 * getters do not return null unless null is set.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One bound bank card.
 */
public class BankCardListModel extends BaseModel {

    private String id = "";
    private String logo = "";
    private String name = "";
    /**
     * card holds the number as text, so leading zeros are kept.
     */
    private String card = "";
    /**
     * type is also text rather than a numeric code.
     */
    private String type = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
