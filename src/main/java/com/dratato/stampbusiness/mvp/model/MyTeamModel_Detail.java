package com.dratato.stampbusiness.mvp.model;

/**
 * One member of MyTeamModel_New.
 */
public class MyTeamModel_Detail extends BaseModel {

}
