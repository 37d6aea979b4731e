/*
 * Holds the detail of one of the user's bargain entries. It has the original, new, deal and cut
 * amounts as strings, a photo, a share link and the user's profile. It also has int codes for
 * status, the cut outcome and the deposit, plus two long values. Every field has an initializer,
 * so a fresh instance gives empty strings, zeros and a new UserInfoModel and not null.
 */
package com.dratato.stampbusiness.mvp.model;

public class MyBargainDetailModel extends BaseModel {
    /*
    "id": "8",
            "deal_money": "0.04",
            "title": "共和国邮票",
            "share_url": "分享链接",
            "user": {
                        "uid": "1",
                "headPortrait": "头像",
                "nicname": "昵称"
}*/
//我的砍价
    private String id = "";
    /**
     * All money values here are text, so any arithmetic must parse them first and must handle ""
     * when a key was absent. The field names must match the keys that fill them, spelled exactly
     * as they are.
     */
    private String yuan_moeny = "";
    private String li_photo = "";
    private String new_moeny = "";
    private String deal_money = "";
    private String title = "";
    private String share_url = "";
    /**
     * Created when the object is built, so getUser() is non-null unless setUser(null) is called.
     */
    private UserInfoModel user = new UserInfoModel();
    private String bargain_money = "";
    /**
     * The listed codes are not contiguous (0 to 3, then 7, then 100), so a range check cannot
     * validate them. A switch should have a branch for unknown values. The default of 0 falls into
     * the first listed case.
     */
    private int status = 0; //0 (线下支付) 1 已打款 2 自动退款 3 （违约）待缴纳押金   7 （取消）可以分享   100 失败
    /**
     * The sense is inverted: 0 means the cut landed and 1 means it did not. Reading this int as a
     * truthy flag gives the opposite meaning.
     */
    private int is_bargain = 0; //0 砍中 1 未砍中
    /**
     * This uses the same 0 for not-yet and 1 for done convention as is_bargain's opposite, so
     * check each flag against its own note.
     */
    private int is_judge = 0;     //是否交保证金 0是未  1是已
    private long end_time = 0;  //到期时间（截止目前的时间戳）
    /**
     * The name says time but the note calls it a count of cuts. It is held as a long, like
     * end_time.
     */
    private long bargain_time = 0;  //砍价次数

    public String getId() {
        return id;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYuan_moeny() {
        return yuan_moeny;
    }

    public void setYuan_moeny(String yuan_moeny) {
        this.yuan_moeny = yuan_moeny;
    }

    public String getNew_moeny() {
        return new_moeny;
    }

    public void setNew_moeny(String new_moeny) {
        this.new_moeny = new_moeny;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(String deal_money) {
        this.deal_money = deal_money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public UserInfoModel getUser() {
        return user;
    }

    public void setUser(UserInfoModel user) {
        this.user = user;
    }

    public String getBargain_money() {
        return bargain_money;
    }

    public void setBargain_money(String bargain_money) {
        this.bargain_money = bargain_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_bargain() {
        return is_bargain;
    }

    public void setIs_bargain(int is_bargain) {
        this.is_bargain = is_bargain;
    }

    public int getIs_judge() {
        return is_judge;
    }

    public void setIs_judge(int is_judge) {
        this.is_judge = is_judge;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getBargain_time() {
        return bargain_time;
    }

    public void setBargain_time(long bargain_time) {
        this.bargain_time = bargain_time;
    }
}
