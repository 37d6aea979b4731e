package com.dratato.stampbusiness.mvp.model;

/**
 * The recommended block of the home page.
 */
public class HomePageModel_Recommand extends BaseModel {

}
