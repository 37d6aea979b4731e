/*
 * Holds a user's profile, balance and integral fields and status flags, and implements
 * Serializable so an instance can be written with Java object serialization. Unlike the BaseModel
 * classes, it does not extend BaseModel, and its String fields start as null, so any String getter
 * can return null until its setter runs. userProduct and the two int flags start at 0. The balance
 * and integral values are text, and this class neither parses them nor keeps them consistent with
 * each other.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * Because of Serializable, every field must stay a serialisable type; a field of a
 * non-serialisable type would make writing an instance fail with NotSerializableException.
 */
public class UserInfo implements Serializable{

    /**
     * user_id : 1
     * user_niceName : 系统编辑
     * user_mobile :
     * user_product: 9
     * profile_picUrl :
     *  user_level, user_total_balance, user_available_balance, user_balance, user_total_integral
     * user_available_integral, user_integral, is_authen, user_brief, user_birth, user_industry, user_sex, user_card
     */

    private String userId;  /* userid */
    private String userNiceName;  /*nickname*/
    private String userMobile;  /*phone*/
    private String profilePicurl;  /*head*/
    private String userLevel;  /*等级*/
    /**
     * The three balance fields are independent texts; setting userTotalBalance changes neither
     * userAvailableBalance nor userBalance.
     */
    private String userTotalBalance;  /*总余额*/
    private String userAvailableBalance; /*可用余额*/
    private String userBalance;  /*余额*/
    /**
     * The same holds for the three integral fields: each is set and read on its own.
     */
    private String userTotalIntegral;  /*总积分*/
    private String userAvailableIntegral;  /*可用积分*/
    private String userIntegral;  /*积分*/
    /**
     * userProduct is an int, unlike the text amounts around it, and defaults to 0.
     */
    private int userProduct = 0;
    private String userBrief;   /*简介*/
    private String userBirth;  /*生日*/
    private String userIndustry;  /*行业*/
    private String userSex;
    private String userCard;  /*身份证*/
    /**
     * isAuthen and isShop are ints that default to 0; the class does not limit them to 0 and 1.
     */
    private int isAuthen = 0;
    private int isShop = 0;


    /**
     * Like every getter here, returns the stored reference with no substitute value, so a caller
     * that displays it must handle null.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getProfilePicurl() {
        return profilePicurl;
    }

    public void setProfilePicurl(String profilePicurl) {
        this.profilePicurl = profilePicurl;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserTotalBalance() {
        return userTotalBalance;
    }

    public void setUserTotalBalance(String userTotalBalance) {
        this.userTotalBalance = userTotalBalance;
    }

    public String getUserAvailableBalance() {
        return userAvailableBalance;
    }

    public void setUserAvailableBalance(String userAvailableBalance) {
        this.userAvailableBalance = userAvailableBalance;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserTotalIntegral() {
        return userTotalIntegral;
    }

    public void setUserTotalIntegral(String userTotalIntegral) {
        this.userTotalIntegral = userTotalIntegral;
    }

    public String getUserAvailableIntegral() {
        return userAvailableIntegral;
    }

    public void setUserAvailableIntegral(String userAvailableIntegral) {
        this.userAvailableIntegral = userAvailableIntegral;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public int getUserProduct() {
        return userProduct;
    }

    public void setUserProduct(int userProduct) {
        this.userProduct = userProduct;
    }

    public String getUserBrief() {
        return userBrief;
    }

    public void setUserBrief(String userBrief) {
        this.userBrief = userBrief;
    }

    public String getUserBirth() {
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public String getUserIndustry() {
        return userIndustry;
    }

    public void setUserIndustry(String userIndustry) {
        this.userIndustry = userIndustry;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public int getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
    }

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

}
