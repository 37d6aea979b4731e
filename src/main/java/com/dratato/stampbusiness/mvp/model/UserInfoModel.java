/*
 * Holds the account page data for one user: profile text, balance and integral texts, follow, fans
 * and coupons, identity fields, four my_order counts, share and team values, and unread message
 * counts per category plus a total. The String fields start as null and the int fields at 0, so
 * any String getter may return null before its setter runs. Each field has one getter and one
 * setter, which return and store values unchanged, with no parsing, range checks or links between
 * fields.
 */
package com.dratato.stampbusiness.mvp.model;

public class UserInfoModel extends BaseModel{

    /**
     * nicname :
     * headPortrait :
     * phone :
     * level :
     * code :
     * product :
     * total_balance :
     * available_balance :
     * user_balance :
     * total_integral :
     * available_integral :
     * user_integral :
     * follow :
     * fans :
     * coupons :
     * birth :
     * brief :
     * industry :
     * sex :
     * username :  姓名
     * card :       身份证号
     * is_authen : 1     是否已认证 0 = 认证失败 1 = 已认证
     * is_shop : 1       是否已开通公众号 0 = 开通失败 1=已开通
     * my_order_one :   待付款数量
     * my_order_two :    待收货数量
     * my_order_three :  待评价数量
     * my_order_four :   售后数量
     * my_share : 查看我的分享链接
     * team : 查看我的团队资料
     * messags_system : 4 系统消息数量
     * messags_article : 0 社区消息数量
     * messags_auction : 7 拍卖消息数量
     * messags_shop : 23 公众号消息数量

     */

    private String nicname;
    private String headPortrait;
    private String phone;
    private String level;
    /**
     * code is plain text like the fields around it; nothing here checks its format.
     */
    private String code;
    private String product;
    /**
     * total_balance, available_balance and user_balance are stored separately, and the class never
     * derives one from the others, so a caller that shows them must keep them in step itself.
     */
    private String total_balance;
    private String available_balance;
    private String user_balance;
    private String total_integral;
    private String available_integral;
    private String user_integral;
    /**
     * follow, fans and coupons are counts held as text, not ints; parsing them needs a null check
     * first, because they start as null and Integer.parseInt(null) throws NumberFormatException.
     */
    private String follow;
    private String fans;
    private String coupons;
    private String birth;
    private String brief;
    private String industry;
    private String sex;
    private String username;
    private String card;
    /**
     * is_authen and is_shop start at 0, Java's default for int, and their setters accept any int.
     */
    private int is_authen;
    private int is_shop;
    /**
     * The four my_order counts also start at 0, so an instance that was never filled in reports
     * zero for each.
     */
    private int my_order_one;
    private int my_order_two;
    private int my_order_three;
    private int my_order_four;
    /**
     * my_share and team are text fields that start as null.
     */
    private String my_share;
    private String team;
    /**
     * The four per-category message counts are set to 0 explicitly, the same value Java would give
     * them.
     */
    private int messags_system = 0;
    private int messags_article = 0;
    private int messags_auction = 0;
    private int messags_shop = 0;
    /**
     * count_messages is a field of its own: no method sums messags_system, messags_article,
     * messags_auction and messags_shop into it, so it holds only what setCount_messages last
     * stored. For example, after the four counts are set to 4, 0, 7 and 23, it still returns 0
     * until it is set.
     */
    private int count_messages = 0;

    /**
     * Returns null until setNicname runs, since nicname has no initialiser.
     */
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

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

    public String getUser_balance() {
        return user_balance;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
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

    public String getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(String user_integral) {
        this.user_integral = user_integral;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getIs_authen() {
        return is_authen;
    }

    public void setIs_authen(int is_authen) {
        this.is_authen = is_authen;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    /**
     * Returns 0 until set; like the other order counts it is an int, unlike follow and fans, which
     * are text.
     */
    public int getMy_order_one() {
        return my_order_one;
    }

    public void setMy_order_one(int my_order_one) {
        this.my_order_one = my_order_one;
    }

    public int getMy_order_two() {
        return my_order_two;
    }

    public void setMy_order_two(int my_order_two) {
        this.my_order_two = my_order_two;
    }

    public int getMy_order_three() {
        return my_order_three;
    }

    public void setMy_order_three(int my_order_three) {
        this.my_order_three = my_order_three;
    }

    public int getMy_order_four() {
        return my_order_four;
    }

    public void setMy_order_four(int my_order_four) {
        this.my_order_four = my_order_four;
    }

    public String getMy_share() {
        return my_share;
    }

    public void setMy_share(String my_share) {
        this.my_share = my_share;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public int getMessags_system() {
        return messags_system;
    }

    public void setMessags_system(int messags_system) {
        this.messags_system = messags_system;
    }

    public int getMessags_article() {
        return messags_article;
    }

    public void setMessags_article(int messags_article) {
        this.messags_article = messags_article;
    }

    public int getMessags_auction() {
        return messags_auction;
    }

    public void setMessags_auction(int messags_auction) {
        this.messags_auction = messags_auction;
    }

    public int getMessags_shop() {
        return messags_shop;
    }

    public void setMessags_shop(int messags_shop) {
        this.messags_shop = messags_shop;
    }

    public int getCount_messages() {
        return count_messages;
    }

    public void setCount_messages(int count_messages) {
        this.count_messages = count_messages;
    }

}
