/*
 * Holds four public text fields, account, name, phone and photo, each starting as an empty string.
 */
package com.dratato.stampbusiness.mvp.model;

public class QRCodeModel extends BaseModel{

    /**
     * account :
     * name :
     * phone :
     * photo :
     */

    public String account= "";
    public String name = "";
    public String phone = "";
    public String photo = "";

}
