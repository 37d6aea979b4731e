/*
 * Keeps four values, total, page_total, page_size and page_now, each behind a plain getter and
 * setter. total and page_now are Strings while page_total and page_size are ints that start at 0,
 * so a caller must convert before doing arithmetic across them.
 */
package com.dratato.stampbusiness.mvp.model;

public class Bnak_Paging extends BaseModel {
    private String total;
    private int page_total;
    private int page_size;
    private String page_now;

    public  void setTotal(String total){
        this.total=total;
    }
    public String getTotal(){
        return this.total;
    }
    public  void setPage_total(int page_total){
        this.page_total=page_total;
    }
    public int getPage_total(){
        return this.page_total;
    }
    public  void setPage_size(int page_size){
        this.page_size=page_size;
    }
    public int getPage_size(){
        return this.page_size;
    }
    public  void setPage_now(String page_now){
        this.page_now=page_now;
    }
    public String getPage_now(){
        return this.page_now;
    }
}
