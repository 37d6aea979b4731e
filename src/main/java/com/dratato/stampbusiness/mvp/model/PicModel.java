package com.dratato.stampbusiness.mvp.model;

/**
 * One picture of EvalutionProductModel.
 */
public class PicModel extends BaseModel {

}
