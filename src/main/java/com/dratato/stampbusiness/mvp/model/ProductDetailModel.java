/*
 * Holds one product detail record as mutable fields with getters and setters, and extends
 * BaseModel. Every text and price field starts as an empty string, and the int flags, counts and
 * the two long times start at 0, so a getter returns a non-null default until a setter replaces
 * it. Prices, amounts and counts such as join_count are kept as text, and nothing here parses or
 * checks them. A caller that turns price into a number must handle the empty default, since
 * Integer.parseInt("") and Double.parseDouble("") both throw NumberFormatException.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailModel extends BaseModel{

    /**
     * content_link :
     * content :
     * earnest_money :
     * join_count :
     * evaluate :
     * id :
     * ifi_id :
     * li_photo :
     * purchase_price :
     * shop :
     * title :
     * year :
     * group_price : 团购价
     * price :
     * ex_title :
     * help :
     * moenys :
     * is_remk : 是否有出价记录
     *  prog_info : 拍卖过程
     *  add_price 加价幅度
     *  guard_price 封顶价格
     */

    private String prog_info = "";
    /**
     * Starts as an empty, modifiable list rather than null, so callers can iterate or add to it
     * without a null check until setBrand_photo stores something else.
     */
    private List<String> brand_photo = new ArrayList<>();

    private String  content = "", content_link = "";
    private String earnest_money = "", join_count = "";
    private String evaluate = "";
    private String id = "";
    private String integral = "";
    /**
     * ifi_id and ifi_id_num are separate fields with separate setters; setting one never updates
     * the other.
     */
    private String ifi_id = "", ifi_id_num = "";
    private String li_photo = "";
    private String purchase_price = "", shop = "";
    private String title = "", year = "";
    /**
     * is_coll is an int rather than a boolean, so any integer can be stored, and the class itself
     * never compares it with anything.
     */
    private int is_coll = 0;
    /**
     * Held as one String; this class does no splitting or parsing of its contents.
     */
    private String assemble_lists = "";
    private String group_price = "", price = "";
    /**
     * prog_status and prog_id are independent of prog_info; none of the three is derived from
     * another.
     */
    private int prog_status = 0;
    private String prog_id = "";


    private String add_price = "";  /*加价幅度*/
    private String bond = "";  /*保障金*/
    private String ex_title = "";  /*商品描述*/
    private String guard_price = "";
    private String help = "";  /*免责声明*/
    private String help_link = "";
    private String moenys = "";  /*收藏价格*/
    /**
     * Like the other int flags here, is_over starts at 0 and changes only through setIs_over; no
     * method reads start_time or end_time to set it.
     */
    private int is_over = 0;  /*是否结束*/
    private int is_pay = 0;  /*是否需要支付保障金*/
    private int is_remk = 0;
    private int sign_num = 0;
    private String volume = "";
    /**
     * Both times share one declaration and default to 0; the class keeps no rule that start_time
     * comes before end_time and attaches no unit to either.
     */
    private long start_time = 0, end_time = 0;

    public String getProg_info() {
        return prog_info;
    }

    public void setProg_info(String prog_info) {
        this.prog_info = prog_info;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<String> getBrand_photo() {
        return brand_photo;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Stores the given reference as it is; passing null makes getBrand_photo return null
     * afterwards, losing the empty-list default.
     */
    public void setBrand_photo(List<String> brand_photo) {
        this.brand_photo = brand_photo;
    }

    public String getContent() {
        return content;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    public String getHelp_link() {
        return help_link;
    }

    public void setHelp_link(String help_link) {
        this.help_link = help_link;
    }

    /**
     * Like every setter here, stores the argument unchanged with no null or format check, so
     * passing null replaces the empty-string default.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public String getProg_id() {
        return prog_id;
    }

    public void setProg_id(String prog_id) {
        this.prog_id = prog_id;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfi_id() {
        return ifi_id;
    }

    public void setIfi_id(String ifi_id) {
        this.ifi_id = ifi_id;
    }

    public String getIfi_id_num() {
        return ifi_id_num;
    }

    public void setIfi_id_num(String ifi_id_num) {
        this.ifi_id_num = ifi_id_num;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getIs_coll() {
        return is_coll;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
    }

    public String getAssemble_lists() {
        return assemble_lists;
    }

    public void setAssemble_lists(String assemble_lists) {
        this.assemble_lists = assemble_lists;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProg_status() {
        return prog_status;
    }

    public void setProg_status(int prog_status) {
        this.prog_status = prog_status;
    }

    public String getAdd_price() {
        return add_price;
    }

    public void setAdd_price(String add_price) {
        this.add_price = add_price;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getEx_title() {
        return ex_title;
    }

    public void setEx_title(String ex_title) {
        this.ex_title = ex_title;
    }

    public String getGuard_price() {
        return guard_price;
    }

    public void setGuard_price(String guard_price) {
        this.guard_price = guard_price;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getMoenys() {
        return moenys;
    }

    public void setMoenys(String moenys) {
        this.moenys = moenys;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_remk() {
        return is_remk;
    }

    public void setIs_remk(int is_remk) {
        this.is_remk = is_remk;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Returns the stored value as it is; 0 means either that no setter has run or that one passed
     * 0, and the class cannot tell these apart.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

}
