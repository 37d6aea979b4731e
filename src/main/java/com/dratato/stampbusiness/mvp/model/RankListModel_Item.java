package com.dratato.stampbusiness.mvp.model;

/**
 * One level row of RankListModel.
 */
public class RankListModel_Item extends BaseModel {

}
