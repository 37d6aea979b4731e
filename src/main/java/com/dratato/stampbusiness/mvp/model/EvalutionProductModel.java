/*
 * Exposes pno, num, img, conts, title, pics and mCashpics as public fields that callers read and
 * write directly. num starts at 1 and both PicModel lists start empty. Only conts also has a
 * getter and setter.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class EvalutionProductModel extends BaseModel {
    public String pno="";
    public int num=1;
    public String img="";
    public String conts="";
    public String title="";
    public List<PicModel> pics=new ArrayList<>();
    public List<PicModel> mCashpics=new ArrayList<>();

    public String getConts() {
        return conts;
    }

    public void setConts(String conts) {
        this.conts = conts;
    }
}
