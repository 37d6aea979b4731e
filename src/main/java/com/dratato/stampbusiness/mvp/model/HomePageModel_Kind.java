package com.dratato.stampbusiness.mvp.model;

/**
 * One kind cell of the home page.
 */
public class HomePageModel_Kind extends BaseModel {

}
