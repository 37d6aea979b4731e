package com.dratato.stampbusiness.mvp.model;

/**
 * One value row of RankListModel.
 */
public class RankListModel_Detail extends BaseModel {

}
