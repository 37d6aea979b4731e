/*
 * Serializable holder of five private String fields, all null at construction, with no accessors
 * declared.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

public class CircleBean implements Serializable  {

    private String circleName;
    private String circleTitle;
    private String circleUrl;
    private String circleUserInco;
    private String circleUserGive;

}
