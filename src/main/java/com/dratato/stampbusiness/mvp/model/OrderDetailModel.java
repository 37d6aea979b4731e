/*
 * Holds the full detail of one order. This covers the ids, the product's title, photo, quantity
 * and price, and the recipient's name and phone. The address is split into four parts. It also
 * holds the coupon, points and freight amounts, the payment method, full-payment or deposit mode,
 * the total, deposit and balance amounts, the courier number and company, the year, remarks, the
 * order state and a reminder flag. Most fields are strings with no initializer, so they read null
 * until set. Only create_time, payments, orderState and is_remind have numeric defaults.
 */
package com.dratato.stampbusiness.mvp.model;

public class OrderDetailModel extends BaseModel {
    //    "id":"8",
//            "orderNumber":"订单号",
//            "create_time":"1543048780",
//            "p_id":"1",
//            "p_title":"共和国邮票",
//            "p_photo":"头像",
//            "p_number":"1",
//            "p_price":"0.01",
//            "s_username":"收货人",
//            "s_phone":"手机号",
//            "s_sf":"省",
//            "s_city":"市",
//            "s_town":"区",
//            "s_stree":"详细地址",
//            "coupon_moenys":"优惠券优惠金额",
//            "integ_moeny":"积分抵扣金额",
//            "freight":"运费",
//            "payments":"1 (1、支付宝，2、微信，3线下",
//            "is_dj":"0  0 一次性付款 1 支付定金",
//            "total_price":"总价",
//            "ear_moeny":"定金",
//            "tail_moeny":"尾款",
//            "logistics_number":"快递单号"
//            "logistics_com":"物流公司",
//            "year":"邮票年份",
//            "remarks”：“备注”
    private String id;
    /**
     * The field is spelled order_number, while the sample above shows orderNumber. Whatever fills
     * this object must use the field's spelling.
     */
    private String order_number;
    /**
     * This defaults to 0, so code that formats it as a date should treat 0 as not set.
     */
    private long create_time = 0;
    private String p_id;
    private String p_title;
    private String p_photo;
    /**
     * Quantity and unit price are strings. Any product of them must be parsed first, and each must
     * be checked for null.
     */
    private String p_number;
    private String p_price;
    private String s_username;
    private String s_phone;
    /**
     * The address arrives in four parts, from province down to street. Nothing here joins them, so
     * a view builds the full line itself.
     */
    private String s_sf;
    private String s_city;
    private String s_town;
    private String s_stree;
    /**
     * The discount, points and freight amounts are strings. Nothing here checks that total_price
     * agrees with the price, freight and deductions.
     */
    private String coupon_moenys;
    private String integ_moeny;
    private String freight;
    /**
     * Payment method code from the sample list: 1, 2 or 3. It defaults to 1, so an order whose
     * method was never set reads as the first method.
     */
    private int payments = 1;
    /**
     * Unlike payments, this flag is a String. Compare it with "0" (one-off payment) or "1"
     * (deposit) using equals(), not as an int.
     */
    private String is_dj;
    private String total_price;
    /**
     * According to the sample, the deposit and balance amounts belong to deposit orders, where
     * is_dj is "1".
     */
    private String ear_moeny;
    private String tail_moeny;
    /**
     * The tracking number and courier company are null until set, for example on an order that has
     * not shipped.
     */
    private String logistics_number;
    private String logistics_com;
    private String year;
    /**
     * This is not in the sample above. It is an int that defaults to 0.
     */
    private int orderState = 0;
    private String remarks;
    /**
     * It defaults to 0, meaning no reminder has been sent, following the inline 0/1 note.
     */
    private int is_remind = 0;  //是否提醒 0是未  1是已

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getP_title() {
        return p_title;
    }

    public void setP_title(String p_title) {
        this.p_title = p_title;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getP_number() {
        return p_number;
    }

    public void setP_number(String p_number) {
        this.p_number = p_number;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }

    public String getS_username() {
        return s_username;
    }

    public void setS_username(String s_username) {
        this.s_username = s_username;
    }

    public String getS_phone() {
        return s_phone;
    }

    public void setS_phone(String s_phone) {
        this.s_phone = s_phone;
    }

    public String getS_sf() {
        return s_sf;
    }

    public void setS_sf(String s_sf) {
        this.s_sf = s_sf;
    }

    public String getS_city() {
        return s_city;
    }

    public void setS_city(String s_city) {
        this.s_city = s_city;
    }

    public String getS_town() {
        return s_town;
    }

    public void setS_town(String s_town) {
        this.s_town = s_town;
    }

    public String getS_stree() {
        return s_stree;
    }

    public void setS_stree(String s_stree) {
        this.s_stree = s_stree;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCoupon_moenys() {
        return coupon_moenys;
    }

    public void setCoupon_moenys(String coupon_moenys) {
        this.coupon_moenys = coupon_moenys;
    }

    public String getInteg_moeny() {
        return integ_moeny;
    }

    public void setInteg_moeny(String integ_moeny) {
        this.integ_moeny = integ_moeny;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getPayments() {
        return payments;
    }

    public void setPayments(int payments) {
        this.payments = payments;
    }

    public String getIs_dj() {
        return is_dj;
    }

    public void setIs_dj(String is_dj) {
        this.is_dj = is_dj;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getEar_moeny() {
        return ear_moeny;
    }

    public void setEar_moeny(String ear_moeny) {
        this.ear_moeny = ear_moeny;
    }

    public String getTail_moeny() {
        return tail_moeny;
    }

    public void setTail_moeny(String tail_moeny) {
        this.tail_moeny = tail_moeny;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getLogistics_com() {
        return logistics_com;
    }

    public void setLogistics_com(String logistics_com) {
        this.logistics_com = logistics_com;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }
}
