/*
 * Serializable holder of bank_card, card, card_positive, card_side, result, status, upda_time,
 * username and time. Unlike the BaseModel classes, it extends nothing, so it has no toJson.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

public class AuthenInfoBean implements Serializable {

    /**
     * None of the fields has an initializer, so the strings start as null and the numbers at 0.
     */
    private String bank_card;
    private String card;
    private String card_positive;
    private String card_side;
    private String result;
    private int status;
    private long upda_time;
    private String username;
    private long time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getCard_positive() {
        return card_positive;
    }

    public void setCard_positive(String card_positive) {
        this.card_positive = card_positive;
    }

    public String getCard_side() {
        return card_side;
    }

    public void setCard_side(String card_side) {
        this.card_side = card_side;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpda_time() {
        return upda_time;
    }

    public void setUpda_time(long upda_time) {
        this.upda_time = upda_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The int overload of setTime widens its argument into the long field, so both overloads store
     * the same value; an int argument binds to this one.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
