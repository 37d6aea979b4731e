package com.dratato.stampbusiness.mvp.model;

/**
 * One news row of the home page.
 */
public class HomePageModel_Info extends BaseModel {

}
