/*
 * Holds one user's profile, account figures and app settings as plain fields with string keys, and
 * relies on the PreferenceBeanHelper superclass for loading, saving and clearing. init sets up the
 * superclass with a Context and then runs the inherited loadFromPref, while initNoSync stops after
 * the superclass setup. Setters change only the in-memory fields; updateAll calls the inherited
 * updatePreferAll, and setDataInvalid empties id before calling clearPref. isDataInvalid treats
 * the record as unusable whenever Common.empty reports id empty. Failures in these steps are
 * logged or printed instead of thrown.
 */
package com.dratato.stampbusiness.database;

import android.content.Context;

import com.dratato.stampbusiness.utils.Common;

import java.io.Serializable;

/**
 * 存放APP配置信息
 */
public class AppConfigPB extends PreferenceBeanHelper implements Serializable {
    /**
     * Fixed at 1 so that instances serialized before a field is added or removed can still be read
     * back; otherwise Java derives the id from the class shape and rejects the older data.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Each key constant holds exactly the name of the field it pairs with, for example
     * HEADPORTRAIT is "headPortrait" for the headPortrait field and IS_SHOP is "is_shop" for
     * is_shop, so a field rename should be matched in its constant.
     */
    public static final String ID = "id";//ID
    public static final String TOKEN = "token";//TOKEN
    public static final String NICNAME = "nicname";//昵称
    public static final String HEADPORTRAIT = "headPortrait";//头像
    public static final String PHONE = "phone";//手机号
    public static final String LEVEL = "level";//普通会员或会员
    public static final String STAT = "stat";//状态
    public static final String ADDTIME = "addTime";

    /**
     * Keys from here on have no inline note; their spelling, including forms such as myordedr and
     * reslult, must stay as written to keep matching the field names.
     */
    public static final String SEX = "sex";
    public static final String SERVICEPHONE = "servicephone";
    public static final String CONFIG = "config";
    public static final String CARD = "card";
    public static final String INDUSTRY = "industry";
    public static final String BRIEF = "brief";
    public static final String BIRTHDAY = "birthday";
    public static final String INTEGRAL = "integral";
    public static final String BALANCE = "balance";
    public static final String IS_AUTHEN = "is_authen";
    public static final String IS_SHOP = "is_shop";
    public static final String MYORDEDR_ONE = "myordedr_one";
    public static final String MYORDEDR_TWO = "myordedr_two";
    public static final String MYORDEDR_THREE = "myordedr_three";
    public static final String MYORDEDR_FOUR = "myordedr_four";
    public static final String USERPRODUCT = "userproduct";
    public static final String TOTAL_BALANCE = "total_balance";
    public static final String AVAILABLE_BALANCE = "available_balance";
    public static final String UNAVAILABLE_BALANCE = "unavailable_balance";
    public static final String TOTAL_INTEGRAL = "total_integral";
    public static final String AVAILABLE_INTEGRAL = "available_integral";
    public static final String UNAVAILABLE_INTEGRAL = "unavailable_integral";

    public static final String LEVEL_TIME = "level_time";
    public static final String LEVEL_STATUS = "level_status";
    public static final String RESLULT = "reslult";
    public static final String SHOP_TITLE = "shop_title";
    public static final String SHOP_RESULT = "shop_result";
    public static final String APP_NAME = "app_name";
    public static final String APP_LOGO = "app_logo";
    public static final String ABLUE_SHOW = "ablue_show";
    public static final String REGISTRATION_AGREEMENT = "registration_agreement";
    public static final String APP_PHONE = "app_phone";
    public static final String SHARE_LINKS = "share_links";
    public static final String UID = "uid";
    public static final String LAST_CLICK_TIME = "last_click_time";
    public static final String TEAM = "team";

    public static final String CURPROVINCE = "curprovince";
    public static final String CURCITY = "curcity";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String ESTATE = "estate";
    public static final String ENO = "eno";

    public static final String GCOIN = "gcoin";
    public static final String GCOINC = "gcoinc";
    public static final String GCOINT = "gcoint";
    public static final String GCOINX = "gcoinx";
    public static final String UNGCOINX = "ungcoinx";
    public static final String PAYPASSWPRD = "paypasswprd";


    public static final String USERNAME = "username";
    public static final String CODE = "code";//邀请码
    public static final String COUPONS = "coupons";//优惠券
    public static final String FANS = "fans";//粉丝
    public static final String FOLLOW = "follow";//关注
    public static final String MYSHARE = "myshare";//我的分享

    /**
     * Fields start as empty strings or zero rather than null, so before init, a load or any setter
     * runs, each getter returns "" or 0.
     */
    private String id = "";
    private String token = "";
    private String nicname = "";
    private String headPortrait = "";
    private String phone = "";
    private String level = "";
    private String sex = "";
    private String servicephone = "";
    private String config = "";
    private String card = "";
    private String industry = "";
    private String brief = "";
    private String birthday = "";
    private String integral = "";
    private String balance = "";
    /**
     * These values are stored as int, unlike most fields beside them, which are Strings even where
     * they hold figures such as total_balance; text from elsewhere must be parsed before it is
     * stored here.
     */
    private int is_shop = 0;
    private int is_authen = 0;
    private int myordedr_one = 0;
    private int myordedr_two = 0;
    private int myordedr_three = 0;
    private int myordedr_four = 0;
    private int userproduct = 0;
    private String total_balance = "";
    private String username = "";
    private String code = "";
    private String coupons = "";
    private String fans = "";
    private String follow = "";
    private String myshare = "";
    private String team = "";
    private String available_balance = "";
    private String unavailable_balance = "";
    private String total_integral = "";
    private String available_integral = "";
    private String unavailable_integral = "";
    private String stat = "";
    private String addTime = "";
    private String level_time = "";
    private int level_status = 0;
    private String reslult = "";
    private String shop_title = "";
    private String shop_result = "";
    private String app_name = "";
    private String app_logo = "";
    private String ablue_show = "";
    private String registration_agreement = "";
    private String app_phone = "";
    private String share_links = "";
    private String uid = "";
    /**
     * last_click_time is the only long field and stays 0 until it is set.
     */
    private long last_click_time = 0;
    private String province = "";
    private String city = "";
    private String curprovince = "";
    private String curcity = "";
    private String area = "";
    private String estate = "";
    private String eno = "";

    private String gcoin = "";
    private String gcoinc = "";
    private String gcoint = "";
    private String gcoinx = "";
    private String ungcoinx = "";
    private String paypasswprd = "";

    /**
     * The num_ counters have no matching key constant, unlike every other field in the class, and
     * default to 0.
     */
    private int num_system = 0;
    private int num_article = 0;
    private int num_auction = 0;
    private int num_shop = 0;
    private int num_all = 0;


    /**
     * The superclass is set up with the Context before the inherited loadFromPref runs; any
     * exception from loading is caught and logged, so a failed load returns normally and callers
     * learn of it only through isDataInvalid or the values themselves.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        try {
            loadFromPref();
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    /**
     * Does the same superclass setup as init but skips loadFromPref, so the fields keep their
     * current values, which on a new instance are the empty and zero defaults.
     */
    public void initNoSync(Context context) {
        super.init(context);
    }

    /**
     * Only id decides validity: a record with token and phone filled in but an id that
     * Common.empty rejects counts as invalid, while one holding just an id passes.
     */
    @Override
    public boolean isDataInvalid() {
        if (Common.empty(this.id)) {
            return true;
        }
        return false;
    }

    /**
     * Clears id before calling clearPref, so the in-memory id is empty even when clearPref throws;
     * the other fields keep their values, and the exception is printed rather than logged as it is
     * in init and updateAll.
     */
    @Override
    public void setDataInvalid() {
        this.id = "";
        try {
            clearPref();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the inherited updatePreferAll and logs any exception instead of throwing, so a
     * caller that has just used the setters gets no signal if the write fails.
     */
    public void updateAll() {
        try {
            super.updatePreferAll();
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    /**
     * The num_ getters and setters read and write plain ints with no key constant; nothing in this
     * class bounds them, so negative values are stored as given.
     */
    public int getNum_system() {
        return num_system;
    }

    public void setNum_system(int num_system) {
        this.num_system = num_system;
    }

    public int getNum_article() {
        return num_article;
    }

    public void setNum_article(int num_article) {
        this.num_article = num_article;
    }

    public int getNum_auction() {
        return num_auction;
    }

    public void setNum_auction(int num_auction) {
        this.num_auction = num_auction;
    }

    public int getNum_shop() {
        return num_shop;
    }

    public void setNum_shop(int num_shop) {
        this.num_shop = num_shop;
    }

    /**
     * num_all is a separate field and is not computed from the other num_ counters here; setting
     * those leaves it unchanged.
     */
    public int getNum_all() {
        return num_all;
    }

    public void setNum_all(int num_all) {
        this.num_all = num_all;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns is_authen exactly as stored, 0 by default; this class gives no meaning to any
     * particular value.
     */
    public int getIs_authen() {
        return is_authen;
    }

    public void setIs_authen(int is_authen) {
        this.is_authen = is_authen;
    }

    public int getUserproduct() {
        return userproduct;
    }

    public void setUserproduct(int userproduct) {
        this.userproduct = userproduct;
    }

    /**
     * Held as a plain String like the other fields, with the key constant PAYPASSWPRD spelled the
     * same way as the field.
     */
    public String getPaypasswprd() {
        return paypasswprd;
    }

    public void setPaypasswprd(String paypasswprd) {
        this.paypasswprd = paypasswprd;
    }

    /**
     * curprovince and curcity are separate fields from province and city; setting one pair leaves
     * the other unchanged.
     */
    public String getCurprovince() {
        return curprovince;
    }

    public void setCurprovince(String curprovince) {
        this.curprovince = curprovince;
    }

    public String getCurcity() {
        return curcity;
    }

    public void setCurcity(String curcity) {
        this.curcity = curcity;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getEno() {
        return eno;
    }

    public void setEno(String eno) {
        this.eno = eno;
    }

    /**
     * id is the only field that isDataInvalid reads, and setDataInvalid resets it to empty.
     */
    public String getId() {
        return id;
    }

    /**
     * Storing a value that Common.empty accepts is what makes isDataInvalid return false; no other
     * setter affects validity.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Like every setter here, this only assigns the field and makes no persistence call itself;
     * updateAll is the method in this class that triggers one.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    /**
     * Balance and integral figures are kept as Strings, so the total, available and unavailable
     * values are neither parsed nor checked against each other here.
     */
    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getUnavailable_balance() {
        return unavailable_balance;
    }

    public void setUnavailable_balance(String unavailable_balance) {
        this.unavailable_balance = unavailable_balance;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getAvailable_integral() {
        return available_integral;
    }

    public void setAvailable_integral(String available_integral) {
        this.available_integral = available_integral;
    }

    public String getUnavailable_integral() {
        return unavailable_integral;
    }

    public void setUnavailable_integral(String unavailable_integral) {
        this.unavailable_integral = unavailable_integral;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getLevel_time() {
        return level_time;
    }

    public void setLevel_time(String level_time) {
        this.level_time = level_time;
    }

    /**
     * level_status is an int, while the related level and level_time fields are Strings.
     */
    public int getLevel_status() {
        return level_status;
    }

    public void setLevel_status(int level_status) {
        this.level_status = level_status;
    }

    public String getReslult() {
        return reslult;
    }

    public void setReslult(String reslult) {
        this.reslult = reslult;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_result() {
        return shop_result;
    }

    public void setShop_result(String shop_result) {
        this.shop_result = shop_result;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getAblue_show() {
        return ablue_show;
    }

    public void setAblue_show(String ablue_show) {
        this.ablue_show = ablue_show;
    }

    public String getRegistration_agreement() {
        return registration_agreement;
    }

    public void setRegistration_agreement(String registration_agreement) {
        this.registration_agreement = registration_agreement;
    }

    public String getApp_phone() {
        return app_phone;
    }

    public void setApp_phone(String app_phone) {
        this.app_phone = app_phone;
    }

    public String getShare_links() {
        return share_links;
    }

    public void setShare_links(String share_links) {
        this.share_links = share_links;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns a long that is 0 until set; the class does not interpret it in any time unit.
     */
    public long getLast_click_time() {
        return last_click_time;
    }

    public void setLast_click_time(long last_click_time) {
        this.last_click_time = last_click_time;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * area, estate and eno are plain Strings with no validation and no link to the province or
     * city fields.
     */
    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    /**
     * The five gcoin-style values are independent Strings with no arithmetic between them in this
     * class.
     */
    public String getGcoin() {
        return gcoin;
    }

    public void setGcoin(String gcoin) {
        this.gcoin = gcoin;
    }

    public String getGcoinc() {
        return gcoinc;
    }

    public void setGcoinc(String gcoinc) {
        this.gcoinc = gcoinc;
    }

    public String getGcoint() {
        return gcoint;
    }

    public void setGcoint(String gcoint) {
        this.gcoint = gcoint;
    }

    public String getGcoinx() {
        return gcoinx;
    }

    public void setGcoinx(String gcoinx) {
        this.gcoinx = gcoinx;
    }

    public String getUngcoinx() {
        return ungcoinx;
    }

    public void setUngcoinx(String ungcoinx) {
        this.ungcoinx = ungcoinx;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getServicephone() {
        return servicephone;
    }

    public void setServicephone(String servicephone) {
        this.servicephone = servicephone;
    }

    /**
     * The four myordedr counters are ints that default to 0 and are stored exactly as set.
     */
    public int getMyordedr_one() {
        return myordedr_one;
    }

    public void setMyordedr_one(int myordedr_one) {
        this.myordedr_one = myordedr_one;
    }

    public int getMyordedr_two() {
        return myordedr_two;
    }

    public void setMyordedr_two(int myordedr_two) {
        this.myordedr_two = myordedr_two;
    }

    public int getMyordedr_three() {
        return myordedr_three;
    }

    public void setMyordedr_three(int myordedr_three) {
        this.myordedr_three = myordedr_three;
    }

    public int getMyordedr_four() {
        return myordedr_four;
    }

    public void setMyordedr_four(int myordedr_four) {
        this.myordedr_four = myordedr_four;
    }

    /**
     * username is distinct from nicname; each has its own key constant and field.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /**
     * Like the other accessors, this returns the field as held, which is null only if null was
     * stored into it.
     */
    public String getMyshare() {
        return myshare;
    }

    public void setMyshare(String myshare) {
        this.myshare = myshare;
    }
}
