/*
 * Serializable carrier for one commodity's values: text fields, money amounts kept as Strings, int
 * status and time fields, two List<String> fields, a nested CommodityShopBean, and lists of
 * LotBean and UserInfo. No method computes or validates anything, so whatever a setter receives,
 * including null or an empty list, is stored and later returned as is. Getters of the list fields
 * return the stored list itself, so a caller that adds to one changes this bean.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityBean implements Serializable {

    private String commodityName;
    /**
     * commodityYears starts as "", unlike commodityName and most of the other String fields, which
     * stay null until set.
     */
    private String commodityYears ="";
    /**
     * commodityPrice, commodityGroupPrice, commodityAddPrice and commodityMoenys all default to
     * "0", so a bean filled without those setters still yields a numeric-looking String instead of
     * null.
     */
    private String commodityPrice ="0";
    /**
     * Starts as an empty list; setDetailImags can replace it with any list, null included, and
     * getDetailImags then returns that value.
     */
    private List<String> detailImags=new ArrayList<>();
    private String commodityId;
    private String commodityUrl;
    private String commodityIfiId;
    private String commodityLiPhoto;
    private String commodityTitle;
    /**
     * commodityProgStatus, commodityPtstatus, commodityIsPay and commodityIsRemk are ints that
     * read as 0 until set, and the bean places no limit on their range.
     */
    private int commodityProgStatus;
    private String commodityGroupPrice = "0";
    private String commodityJoinCount;
    /**
     * commodityEndTime and commodityAddtime are ints, so their setters cannot take a value above
     * 2147483647; a long has to be cast by the caller first.
     */
    private int commodityEndTime;
    /**
     * commoditySignNum and commodityVolume are ints starting at 0, while commodityJoinCount is a
     * String, so these counts come in two different types.
     */
    private int commoditySignNum;
    private int commodityVolume;
    private int commodityAddtime;
    private String commodityAddPrice = "0";
    private int commodityPtstatus;
    /**
     * barImags is kept apart from detailImags; both start empty, and this class never merges them.
     */
    private List<String> barImags=new ArrayList<>();
    /**
     * Stays null until setCommodityShopBean is called; no default instance is created, unlike the
     * list fields.
     */
    private CommodityShopBean commodityShopBean;
    private String commodityMoenys = "0";
    private String commodityType;
    private String commodityProgId;
    private String commodityOrderNumber;
    /**
     * pinLotBeans and userInfos follow the same pattern: each is an empty list at construction and
     * is replaced wholesale by its setter.
     */
    private List<LotBean> pinLotBeans=new ArrayList<>();
    private String commodityProgInfoSid;
    /**
     * isSelect and isEdit are both false at construction and change only through setSelect and
     * setEdit.
     */
    private boolean isSelect;
    private boolean isEdit;
    /**
     * commodityBond, commodityContent and commodityHelp are plain Strings that stay null until
     * their setters run.
     */
    private String commodityBond;
    private String commodityContent;
    private String commodityHelp;
    private int commodityIsPay;
    private int commodityIsRemk;
    private List<UserInfo> userInfos = new ArrayList<>();

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityYears() {
        return commodityYears;
    }

    public void setCommodityYears(String commodityYears) {
        this.commodityYears = commodityYears;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    /**
     * Returns the stored list rather than a copy; for example, after adding two Strings to the
     * result, the next call shows those two entries.
     */
    public List<String> getDetailImags() {
        return detailImags;
    }

    public void setDetailImags(List<String> detailImags) {
        this.detailImags = detailImags;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityIfiId() {
        return commodityIfiId;
    }

    public void setCommodityIfiId(String commodityIfiId) {
        this.commodityIfiId = commodityIfiId;
    }

    public String getCommodityLiPhoto() {
        return commodityLiPhoto;
    }

    public void setCommodityLiPhoto(String commodityLiPhoto) {
        this.commodityLiPhoto = commodityLiPhoto;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public int getCommodityProgStatus() {
        return commodityProgStatus;
    }

    public void setCommodityProgStatus(int commodityProgStatus) {
        this.commodityProgStatus = commodityProgStatus;
    }

    public String getCommodityGroupPrice() {
        return commodityGroupPrice;
    }

    public void setCommodityGroupPrice(String commodityGroupPrice) {
        this.commodityGroupPrice = commodityGroupPrice;
    }

    public String getCommodityJoinCount() {
        return commodityJoinCount;
    }

    public void setCommodityJoinCount(String commodityJoinCount) {
        this.commodityJoinCount = commodityJoinCount;
    }

    public int getCommodityEndTime() {
        return commodityEndTime;
    }

    public void setCommodityEndTime(int commodityEndTime) {
        this.commodityEndTime = commodityEndTime;
    }

    public CommodityShopBean getCommodityShopBean() {
        return commodityShopBean;
    }

    public void setCommodityShopBean(CommodityShopBean commodityShopBean) {
        this.commodityShopBean = commodityShopBean;
    }

    public List<String> getBarImags() {
        return barImags;
    }

    public void setBarImags(List<String> barImags) {
        this.barImags = barImags;
    }

    public String getCommodityMoenys() {
        return commodityMoenys;
    }

    public void setCommodityMoenys(String commodityMoenys) {
        this.commodityMoenys = commodityMoenys;
    }

    public int getCommoditySignNum() {
        return commoditySignNum;
    }

    public void setCommoditySignNum(int commoditySignNum) {
        this.commoditySignNum = commoditySignNum;
    }

    public int getCommodityVolume() {
        return commodityVolume;
    }

    public void setCommodityVolume(int commodityVolume) {
        this.commodityVolume = commodityVolume;
    }

    public int getCommodityAddtime() {
        return commodityAddtime;
    }

    public void setCommodityAddtime(int commodityAddtime) {
        this.commodityAddtime = commodityAddtime;
    }

    public int getCommodityPtstatus() {
        return commodityPtstatus;
    }

    public void setCommodityPtstatus(int commodityPtstatus) {
        this.commodityPtstatus = commodityPtstatus;
    }

    public String getCommodityAddPrice() {
        return commodityAddPrice;
    }

    public void setCommodityAddPrice(String commodityAddPrice) {
        this.commodityAddPrice = commodityAddPrice;
    }

    public String getCommodityBond() {
        return commodityBond;
    }

    public void setCommodityBond(String commodityBond) {
        this.commodityBond = commodityBond;
    }

    public String getCommodityContent() {
        return commodityContent;
    }

    public void setCommodityContent(String commodityContent) {
        this.commodityContent = commodityContent;
    }

    public String getCommodityHelp() {
        return commodityHelp;
    }

    public void setCommodityHelp(String commodityHelp) {
        this.commodityHelp = commodityHelp;
    }

    public int getCommodityIsPay() {
        return commodityIsPay;
    }

    public void setCommodityIsPay(int commodityIsPay) {
        this.commodityIsPay = commodityIsPay;
    }

    public int getCommodityIsRemk() {
        return commodityIsRemk;
    }

    public void setCommodityIsRemk(int commodityIsRemk) {
        this.commodityIsRemk = commodityIsRemk;
    }

    public List<LotBean> getPinLotBeans() {
        return pinLotBeans;
    }

    /**
     * Replaces the list reference instead of copying into the existing list, so a list built by
     * the caller is shared with this bean from then on.
     */
    public void setPinLotBeans(List<LotBean> pinLotBeans) {
        this.pinLotBeans = pinLotBeans;
    }

    public String getCommodityProgInfoSid() {
        return commodityProgInfoSid;
    }

    public void setCommodityProgInfoSid(String commodityProgInfoSid) {
        this.commodityProgInfoSid = commodityProgInfoSid;
    }

    public String getCommodityOrderNumber() {
        return commodityOrderNumber;
    }

    public void setCommodityOrderNumber(String commodityOrderNumber) {
        this.commodityOrderNumber = commodityOrderNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getCommodityProgId() {
        return commodityProgId;
    }

    public void setCommodityProgId(String commodityProgId) {
        this.commodityProgId = commodityProgId;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
