package com.dratato.stampbusiness.mvp.model;

/**
 * One city under a BindArea_ProvinceModel.
 */
public class BindArea_CityModel extends BaseModel {

}
