/*
 * Collects the fields of a product being published: title, content, prices, ifi_id with
 * ifi_id_title, year, photos, stock, a type code and start and end times. Photos appear twice, as
 * brand_photo with brand_photo_path and as li_photo with li_photo_path, and the class does not tie
 * the two members of either pair together, so callers set each one on its own. Defaults are empty
 * strings and lists, 0 for both times, and 1 for both stock and typeof, so a fresh instance
 * already reports a stock of one and type code 1.
 */
package com.dratato.stampbusiness.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class PublishProductDetailModel extends BaseModel{

    /**
     * add_price :
     * bond :
     * guard_price :
     * brand_photo : ["","","",""]
     * content :
     * end_time :
     * id :
     * ifi_id :
     * li_photo_path :
     * ifi_id_title :
     * li_photo :
     * price :
     * start_time :
     * title :
     * year :
     * typeof : 1  /1 拍卖   3  直购
     */

    private List<String> brand_photo_path = new ArrayList<>();
    private String add_price = "";
    private String bond = "";
    private String guard_price = "";
    /**
     * No size rule links this list to brand_photo_path; the two lists are set and read
     * independently.
     */
    private List<String> brand_photo = new ArrayList<>();
    private String content = "";
    /**
     * end_time and start_time default to 0 and are not checked against each other here.
     */
    private long end_time = 0;
    private String id = "";
    /**
     * Defaults to 1 rather than 0; setStock accepts any int, including 0 or negative values,
     * without a check.
     */
    private int stock = 1;
    private String ifi_id = "";
    private String li_photo_path = "";
    private String ifi_id_title = "";
    private String li_photo = "";
    private String price = "";
    private long start_time = 0;
    private String title = "";
    private String year = "";
    /**
     * Defaults to 1; setTypeof stores any int, and no other field changes with it.
     */
    private int typeof = 1;

    /**
     * Returns the live list, so edits made by the caller change this model; getBrand_photo behaves
     * the same way.
     */
    public List<String> getBrand_photo_path() {
        return brand_photo_path;
    }

    public void setBrand_photo_path(List<String> brand_photo_path) {
        this.brand_photo_path = brand_photo_path;
    }

    public String getAdd_price() {
        return add_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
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

    public List<String> getBrand_photo() {
        return brand_photo;
    }

    public void setBrand_photo(List<String> brand_photo) {
        this.brand_photo = brand_photo;
    }

    public String getGuard_price() {
        return guard_price;
    }

    public void setGuard_price(String guard_price) {
        this.guard_price = guard_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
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

    public String getLi_photo_path() {
        return li_photo_path;
    }

    public void setLi_photo_path(String li_photo_path) {
        this.li_photo_path = li_photo_path;
    }

    public String getIfi_id_title() {
        return ifi_id_title;
    }

    public void setIfi_id_title(String ifi_id_title) {
        this.ifi_id_title = ifi_id_title;
    }

    public String getLi_photo() {
        return li_photo;
    }

    public void setLi_photo(String li_photo) {
        this.li_photo = li_photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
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

    public int getTypeof() {
        return typeof;
    }

    public void setTypeof(int typeof) {
        this.typeof = typeof;
    }

}
