package com.dratato.stampbusiness.mvp.model;

public class ShareDetailBean extends BaseModel {

    /**
     * cont : 分享内容
     * img : 分享图片1|分享图片1|分享图片1|…… 分享链接
     * url : 分享链接
     */

    public String cont = "";
    public String img = "";
    public String url = "";
    public String title = "";

}
