/*
 * Describes one order row in a seller's order list. It holds ids, the order number, the product's
 * title, photo, price and quantity, the total and the order state. It also has long timestamps for
 * the deposit, balance, confirmation, completion and bond stages, a category photo and title, and
 * an extra price. Only create_time and orderState have initializers, so the other strings read
 * null and the other numbers read 0 until set.
 */
package com.dratato.stampbusiness.mvp.model;

public class OrderListModel_Seller extends BaseModel {
    /** "id":"8",
     "orderNumber":"订单号",
     "p_id":"1",
     "p_title":"共和国邮票",
     "p_photo":"头像",
     "p_price":"0.01",
     "number":"1",
     "total_price":"总价",
     "orderState":"2（待支付）",
     **/
    private String id;
    /**
     * As in OrderDetailModel, the field is order_number even though the sample shows orderNumber.
     */
    private String order_number;
    private String p_title;
    private String p_photo;
    private String p_price;
    /**
     * Both p_number and number exist, as do p_price and price. The sample shows number and
     * p_price, so check which one is filled before displaying a quantity or price.
     */
    private String p_number;
    private String total_price;
    private long create_time = 0;
    /**
     * This is an int, while the sample shows the state with a text label, so only the numeric part
     * fits. The value is 0 when unset.
     */
    private int orderState = 0;
    private String number;
    private String p_year;
    /**
     * None of these stage timestamps has an initializer. Each one is 0 until set, so a caller
     * should treat 0 as "stage not reached" before formatting it.
     */
    private long earnest_time;
    private long tail_time;
    private long confirm_time;
    private long confirm_complete_time;
    private long bond_time;
    /**
     * The category photo and title are kept apart from p_photo and p_title, so a view must choose
     * which pair to show.
     */
    private String cate_product_li_photo;
    private String cate_product_ex_title;
    /**
     * This is a third price string alongside p_price and total_price. No relation among the three
     * is enforced here.
     */
    private String price;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getP_number() {
        return p_number;
    }

    public void setP_number(String p_number) {
        this.p_number = p_number;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getEarnest_time() {
        return earnest_time;
    }

    public void setEarnest_time(long earnest_time) {
        this.earnest_time = earnest_time;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }

    public String getP_title() {
        return p_title;
    }

    public void setP_title(String p_title) {
        this.p_title = p_title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public long getTail_time() {
        return tail_time;
    }

    public void setTail_time(long tail_time) {
        this.tail_time = tail_time;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public long getConfirm_complete_time() {
        return confirm_complete_time;
    }

    public void setConfirm_complete_time(long confirm_complete_time) {
        this.confirm_complete_time = confirm_complete_time;
    }

    public String getP_year() {
        return p_year;
    }

    public void setP_year(String p_year) {
        this.p_year = p_year;
    }

    public long getBond_time() {
        return bond_time;
    }

    public void setBond_time(long bond_time) {
        this.bond_time = bond_time;
    }

    public String getCate_product_ex_title() {
        return cate_product_ex_title;
    }

    public void setCate_product_ex_title(String cate_product_ex_title) {
        this.cate_product_ex_title = cate_product_ex_title;
    }

    public String getCate_product_li_photo() {
        return cate_product_li_photo;
    }

    public void setCate_product_li_photo(String cate_product_li_photo) {
        this.cate_product_li_photo = cate_product_li_photo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
