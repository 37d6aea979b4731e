package com.dratato.stampbusiness.mvp.model;

/**
 * EventBus message; type "pay" tells the order screens that a payment went through.
 */
public class MessageEvent extends BaseModel {

    private String type = "";

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
