// Stand-in server for the app's backend: the market (goods, cart, orders, payment, auctions, bargains, group buys, points, coupons, addresses, seller).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Market extends Store {

    // Order states as the app reads them: 0 unpaid, 1 deposit paid, 2 tail due, 3 to ship, 4 shipped, 5 to evaluate, 6 done;
    // 7 waiting for its group, 8 cancelled. The app's tab numbers map onto them:
    static final int[] BUYER_TABS = {-1, 0, 3, 4, 5, 2, 6}, POINT_TABS = {-1, 0, 3, 4, 5, 6};

    Market(String seed) {
        super(seed);
        // goods
        on("Brand/lists", r -> where("brands", b -> r.s("key").equals(b.getString("key"))));
        on("Shopping/cate", r -> page(r, kinds("shop", r.s("pid"))));
        on("Collection/lists", r -> page(r, goods(r, "shop")));
        on("Integral/index", r -> page(r, goods(r, "integral")));
        on("Integral/sign_lists", r -> signs(r.me()));
        on("Integral/sign", r -> {
            JSONObject u = r.me();
            check(!in(u.getJSONArray("signs"), java.time.LocalDate.now().toString()), "今天已签到");
            arr(u, "signs").add(java.time.LocalDate.now().toString());
            u.put("integral", u.getIntValue("integral") + SIGN_POINTS);
            return signs(u);
        });
        on("Shopping/bargain", r -> page(r, goods(r, "bargain")));
        on("Assemble/index", r -> page(r, goods(r, "assemble")));
        on("insider/guess", r -> page(r, where("goods", g -> "shop".equals(g.getString("mode")) && g.getIntValue("off") == 0).stream()
                .sorted(Comparator.comparingInt(g -> -g.getIntValue("sales"))).map(this::item).collect(Collectors.toList())));
        on("Collection/shows", r -> Arrays.asList(detail(r, good(r.s("lid"), "shop"))));
        on("Integral/shows", r -> detail(r, good(r.s("lid"), "integral")));
        on("Collection/enshrine", r -> {
            JSONObject g = get("goods", r.s("lid"), "商品");
            t("favs").removeIf(f -> r.uid().equals(f.getString("uid")) && g.getString("id").equals(f.getString("gid")));
            if (!"2".equals(r.s("typeof"))) add("favs", o("uid", r.uid(), "gid", g.getString("id"), "type", "1"));
            return "";
        });
        on("insider/collection", r -> page(r, mine("favs", r.uid()).stream().filter(f -> r.s("typeof").equals(f.getString("type")))
                .map(f -> byId("goods", f.getString("gid"))).filter(g -> g != null).map(this::item).collect(Collectors.toList())));
        on("insider/delte_collection", r -> {
            List<String> ids = Arrays.asList(r.need("cid", "收藏").split(","));
            if ("3".equals(r.s("typeof"))) {
                for (JSONObject a : t("articles")) if (ids.contains(a.getString("id"))) arr(a, "likes").remove(r.uid());
            } else t("favs").removeIf(f -> r.uid().equals(f.getString("uid")) && r.s("typeof").equals(f.getString("type")) && ids.contains(f.getString("gid")));
            return "";
        });
        on("Collection/Browse", r -> page(r, mine("prints", r.uid()).stream().map(f -> byId("goods", f.getString("gid")))
                .filter(g -> g != null).map(this::item).collect(Collectors.toList())));
        on("Collection/comments", this::comments);
        on("Integral/comments", this::comments);
        on("Collection/product_buy", this::buyers);
        on("Integral/product_buy", this::buyers);
        // cart
        on("cart/addCart", r -> {
            JSONObject g = good(r.s("pid"), "shop"), c = first("cart", x -> r.uid().equals(x.getString("uid")) && g.getString("id").equals(x.getString("gid")));
            int n = c == null ? 1 : c.getIntValue("number") + 1;
            check(n <= g.getIntValue("stock"), "库存不足");
            if (c == null) add("cart", o("uid", r.uid(), "gid", g.getString("id"), "number", 1));
            else c.put("number", n);
            return "";
        });
        on("cart/cart_number", r -> o("number", r.u == null ? 0 : mine("cart", r.uid()).stream().mapToInt(c -> c.getIntValue("number")).sum()));
        on("cart/listsCart", r -> new ArrayList<>(groupByShop(page(r, mine("cart", r.uid()).stream().filter(c -> byId("goods", c.getString("gid")) != null)
                .map(c -> line(byId("goods", c.getString("gid")), c.getIntValue("number"), c.getString("id"))).collect(Collectors.toList()))).values()));
        on("cart/setNumber", r -> {
            JSONObject c = cartRow(r, r.s("cid")), g = get("goods", c.getString("gid"), "商品");
            int n = r.i("number", 0);
            check(n >= 1, "数量至少为1");
            check(n <= g.getIntValue("stock"), "库存不足");
            c.put("number", n);
            return "";
        });
        on("cart/deleteCart", r -> {
            for (String id : r.need("cid", "购物车商品").split(",")) t("cart").remove(cartRow(r, id.trim()));
            return "";
        });
        // orders and payment
        on("Collection/plance", r -> preview(r, "shop"));
        on("Integral/plance", r -> preview(r, "integral"));
        on("Collection/increase", r -> place(r, "shop"));
        on("Integral/increase", r -> place(r, "integral"));
        on("Collection/orderLists", r -> orders(r, m -> !"integral".equals(m), BUYER_TABS));
        on("Integral/orderLists", r -> orders(r, "integral"::equals, POINT_TABS));
        on("Collection/order_shows", r -> orderDetail(order(r, false)));
        on("Integral/order_shows", r -> orderDetail(order(r, false)));
        on("Collection/remind", r -> {
            JSONObject d = order(r, true);
            check(d.getIntValue("state") == 3, "订单不是待发货状态");
            d.put("is_remind", 1);
            ship(d);
            return "";
        });
        on("Collection/orderReceipt", this::receipt);
        on("Integral/orderReceipt", this::receipt);
        on("Collection/pay_tail", r -> {
            JSONObject d = order(r, true);
            check(d.getIntValue("state") == 2, "该订单无需支付尾款");
            return payable(r.uid(), "tail", d.getString("id"), num(d.get("tail")));
        });
        on("Collection/evaluate", this::evaluate);
        on("Integral/evaluate", this::evaluate);
        on("pay/payment", r -> {
            JSONObject pay = pay(r);
            check(Arrays.asList("1", "2").contains(r.s("payments")), "请选择支付方式");
            // Neither payment way yields a payment that can be completed here: method 1 returns
            // fixed app and partner ids and the literal sign "unsigned", which the WeChat payment
            // SDK rejects because it needs a merchant signature, and method 2 returns a bare
            // unsigned order string. Nothing in pay/payment marks the payment paid, so in this
            // stub only pay/yi_pay (paying from the balance) moves an order on.
            JSONObject data = "1".equals(r.s("payments"))
                    ? o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + pay.getString("number"), "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(rnd.nextLong()), "timestamp", String.valueOf(now()), "sign", "unsigned")
                    : o("order_data", "out_trade_no=" + pay.getString("number") + "&total_amount=" + money(num(pay.get("price"))));
            return o("is_pay", 1, "pay_data", data.toJSONString());
        });
        on("pay/yi_pay", r -> {
            JSONObject pay = pay(r), u = r.me();
            double price = num(pay.get("price"));
            check(num(u.get("balance")) >= price - 1e-9, "余额不足");
            u.put("balance", num(u.get("balance")) - price);
            pay.put("paid", true);
            paid(pay);
            return "";
        });
        // coupons and addresses
        on("Coupon/lists", r -> page(r, t("coupons")));
        on("Coupon/my_lists", r -> page(r, mine("mycoupons", r.uid()).stream().filter(c -> !c.getBooleanValue("used"))
                .map(c -> byId("coupons", c.getString("cid"))).collect(Collectors.toList())));
        on("Coupon/Receive", r -> {
            JSONObject c = get("coupons", r.s("cid"), "优惠券");
            check(first("mycoupons", x -> r.uid().equals(x.getString("uid")) && c.getString("id").equals(x.getString("cid"))) == null, "已领取过该优惠券");
            add("mycoupons", o("uid", r.uid(), "cid", c.getString("id"), "used", false));
            return "";
        });
        on("ads/index", r -> mine("addresses", r.uid()).stream().map(a -> {
            a.put("ads_show", a.getString("province") + a.getString("district") + a.getString("county") + a.getString("stree"));
            return a;
        }).collect(Collectors.toList()));
        on("ads/addAds", r -> {
            JSONObject f = o("username", r.need("username", "收货人"), "phone", r.need("phone", "手机号"), "province", r.need("province", "所在地区"),
                    "district", r.need("district", "所在地区"), "county", r.need("county", "所在地区"), "stree", r.need("stree", "详细地址"));
            JSONObject a = r.s("ads_id").isEmpty() ? add("addresses", o("uid", r.uid())) : address(r);
            a.putAll(f);
            setDefault(r.uid(), a, r.i("status", 0));
            return "";
        });
        on("ads/defalutAds", r -> {
            setDefault(r.uid(), address(r), r.i("status", 1));
            return "";
        });
        on("ads/deleteAds", r -> {
            t("addresses").remove(address(r));
            return "";
        });
    }

    // ---- daily sign-in: SIGN_POINTS a day, shown in cycles of seven days ----

    static final int SIGN_POINTS = 10;

    JSONObject signs(JSONObject u) {
        java.time.LocalDate today = java.time.LocalDate.now(), d = today;
        boolean signed = in(u.getJSONArray("signs"), today.toString());
        if (!signed) d = d.minusDays(1);
        int streak = 0;
        while (in(u.getJSONArray("signs"), d.minusDays(streak).toString())) streak++;
        int num = signed ? (streak - 1) % 7 + 1 : streak % 7;
        java.time.LocalDate first = today.minusDays(signed ? num - 1 : num);
        List<JSONObject> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(o("day", String.format("%02d.%02d", first.plusDays(i).getMonthValue(), first.plusDays(i).getDayOfMonth()), "integ", String.valueOf(SIGN_POINTS)));
        return o("show", "每日签到得" + SIGN_POINTS + "积分，积分可在积分商城兑换藏品", "sign_num", num, "data", days,
                "available_integral", u.getString("integral"), "is_sign", signed ? 1 : 0);
    }

    // ---- goods ----

    JSONObject good(String id, String mode) {
        JSONObject g = get("goods", id, "商品");
        check(mode.equals(g.getString("mode")), "商品不存在");
        return g;
    }

    String kindTitle(String id) {
        JSONObject k = byId("kinds", id);
        return k == null ? "" : k.getString("title");
    }

    /** Goods of one mode, filtered by kind (or its parent kind), keyword and the "stop" shelf. */
    List<JSONObject> goods(Req r, String mode) {
        String kind = r.s("ifi_id"), key = r.s("keyword"), stop = r.s("stop");
        return where("goods", g -> mode.equals(g.getString("mode")) && g.getIntValue("off") == 0
                && (kind.isEmpty() || kind.equals(g.getString("ifi_id")) || kind.equals(byIdOr("kinds", g.getString("ifi_id")).getString("pid")))
                && g.getString("title").contains(key) && (stop.isEmpty() || stop.equals("0") || g.getString("stop") != null && g.getString("stop").contains(stop)))
                .stream().sorted(Comparator.comparingInt(g -> "0".equals(stop) ? -g.getIntValue("sales") : 0)).map(this::item).collect(Collectors.toList());
    }

    JSONObject byIdOr(String table, String id) {
        JSONObject x = byId(table, id);
        return x == null ? new JSONObject() : x;
    }

    /** A goods row as the lists read it (HomepageProductModel). */
    JSONObject item(JSONObject g) {
        return o("id", g.getString("id"), "pid", g.getString("id"), "title", g.getString("title"), "li_photo", g.getString("li_photo"), "year", g.getString("year"),
                "purchase_price", g.getString("purchase_price"), "ifi_id", kindTitle(g.getString("ifi_id")), "group_price", g.getString("group_price"),
                "join_count", g.getString("join_count"), "price", g.getString("price"), "integral", g.getString("integral"), "type", 1, "prog_status", "0");
    }

    /** A goods row as the detail screen reads it (ProductDetailModel); also records the footprint. */
    JSONObject detail(Req r, JSONObject g) {
        JSONObject d = item(g);
        String id = g.getString("id");
        d.putAll(o("brand_photo", g.get("brand_photo"), "content", g.getString("content"), "content_link", "", "shop", shop(g.getString("sid")).toJSONString(),
                "earnest_money", g.getString("earnest"), "evaluate", String.valueOf(where("comments", c -> id.equals(c.getString("gid"))).size()),
                "sign_num", g.getIntValue("sales"), "volume", String.valueOf(g.getIntValue("stock")), "end_time", g.getLongValue("end_time"), "is_coll", 0));
        if (r.u != null) {
            d.put("is_coll", first("favs", f -> r.uid().equals(f.getString("uid")) && id.equals(f.getString("gid"))) == null ? 0 : 1);
            t("prints").removeIf(f -> r.uid().equals(f.getString("uid")) && id.equals(f.getString("gid")));
            add("prints", o("uid", r.uid(), "gid", id, "time", now()));
        }
        return d;
    }

    /** The shop as the detail screens read it (CommodityShopBean), keyed by the seller's uid. */
    JSONObject shop(String sid) {
        JSONObject s = user(sid).getJSONObject("shop");
        List<JSONObject> as = where("auctions", a -> sid.equals(a.getString("sid")));
        return o("id", sid, "name", s == null ? user(sid).getString("nicname") : s.getString("name"), "title", s == null ? "" : s.getString("title"),
                "photo", s == null ? user(sid).getString("headPortrait") : s.getString("photo"),
                "stat", as.stream().filter(a -> tick(a) == 0).count(), "end", as.stream().filter(a -> tick(a) == 3).count());
    }

    Object comments(Req r) {
        // is_new: 0 all (best first), 1 only those with photos, 2 newest first
        List<JSONObject> l = where("comments", c -> r.s("lid").equals(c.getString("gid")) && (!"1".equals(r.s("is_new")) || !arr(c, "thumb").isEmpty()));
        l.sort("2".equals(r.s("is_new")) ? Comparator.comparingLong(c -> -c.getLongValue("time")) : Comparator.comparingDouble(c -> -c.getDoubleValue("star_level")));
        return page(r, l.stream().map(c -> who(o("time", c.get("time"), "text", c.get("text"), "star_level", c.get("star_level"), "thumb", c.get("thumb")), c.getString("uid")))
                .collect(Collectors.toList()));
    }

    Object buyers(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : where("orders", d -> d.getIntValue("state") >= 2 && d.getIntValue("state") <= 6))
            for (JSONObject it : items(d))
                if (r.s("lid").equals(it.getString("gid")))
                    l.add(who(o("p_number", it.getString("number"), "create_time", d.getLongValue("create_time")), d.getString("uid")));
        return page(r, l);
    }

    // ---- cart and orders ----

    JSONObject cartRow(Req r, String id) {
        JSONObject c = byId("cart", id);
        check(c != null && r.uid().equals(c.getString("uid")), "购物车商品不存在");
        return c;
    }

    /** One goods line of a cart or order (ShoppingCarModel_Content). */
    JSONObject line(JSONObject g, int n, String id) {
        double price = num(g.get("integral".equals(g.getString("mode")) ? "price" : "purchase_price"));
        return o("id", id, "product", g.getString("title"), "gid", g.getString("id"), "shop_name", shop(g.getString("sid")).getString("name"), "sid", g.getString("sid"),
                "title", g.getString("title"), "li_photo", g.getString("li_photo"), "year", g.getString("year"), "price", money(price), "total_price", money(price * n),
                "integral", g.getString("integral"), "number", n);
    }

    Map<String, JSONObject> groupByShop(List<JSONObject> lines) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject l : lines) m.computeIfAbsent(l.getString("sid"), k -> o("shop_name", l.getString("shop_name"), "product", new JSONArray())).getJSONArray("product").add(l);
        return m;
    }

    /** The lines an order is placed for: one goods (type 1, pid and number) or cart rows (cid). */
    List<JSONObject> lines(Req r, String mode) {
        List<JSONObject> l = new ArrayList<>();
        if (!r.s("pid").isEmpty()) l.add(line(good(r.s("pid"), mode), Math.max(1, r.i("number", 1)), ""));
        else for (String id : r.s("cid").split(","))
            if (!id.trim().isEmpty()) {
                JSONObject c = cartRow(r, id.trim());
                l.add(line(good(c.getString("gid"), mode), c.getIntValue("number"), c.getString("id")));
            }
        check(!l.isEmpty(), "请选择要购买的商品");
        for (JSONObject x : l) check(x.getIntValue("number") <= byId("goods", x.getString("gid")).getIntValue("stock"), x.getString("title") + " 库存不足");
        return l;
    }

    Object preview(Req r, String mode) {
        List<JSONObject> l = lines(r, mode);
        double cash = l.stream().mapToDouble(x -> num(x.get("total_price"))).sum();
        int points = l.stream().mapToInt(x -> (int) num(x.get("integral")) * x.getIntValue("number")).sum();
        int spare = Math.max(0, r.me().getIntValue("integral") - points);
        double byPoints = Math.min(cash, spare / 100.0);
        JSONObject shops = new JSONObject(true);
        shops.putAll(groupByShop(l));
        // integral: what points goods cost; for other goods, the points that the deduction (available_integral) uses.
        return o("product", shops, "price", money(cash), "api_moenys", money(cash), "integral", String.valueOf("integral".equals(mode) ? points : Math.round(byPoints * 100)),
                "available_integral", money(byPoints), "freight", "0.00");
    }

    /** Places the order(s), one per shop, and answers what to pay: coupon (yid) and points (is_integ, 100 points = 1 yuan) reduce it. */
    Object place(Req r, String mode) {
        JSONObject u = r.me(), ads = address(r);
        List<JSONObject> l = lines(r, mode);
        double cash = l.stream().mapToDouble(x -> num(x.get("total_price"))).sum(), off = 0;
        int points = l.stream().mapToInt(x -> (int) num(x.get("integral")) * x.getIntValue("number")).sum();
        check(u.getIntValue("integral") >= points, "积分不足");
        JSONObject mc = null;
        if (!r.s("yid").isEmpty()) {
            mc = first("mycoupons", x -> r.uid().equals(x.getString("uid")) && r.s("yid").equals(x.getString("cid")) && !x.getBooleanValue("used"));
            check(mc != null, "优惠券不可用");
            JSONObject c = byId("coupons", r.s("yid"));
            check(cash >= num(c.get("money")), "未达到优惠券使用门槛");
            off = c.getIntValue("type") == 3 ? cash * c.getDoubleValue("discount") : Math.min(cash, num(c.get("price")));
        }
        double byPoints = "1".equals(r.s("is_integ")) ? Math.min(cash - off, (u.getIntValue("integral") - points) / 100.0) : 0;
        if (mc != null) mc.put("used", true);
        u.put("integral", u.getIntValue("integral") - points - (int) Math.round(byPoints * 100));
        List<String> ids = new ArrayList<>();
        double total = 0;
        for (JSONObject shopLines : groupByShop(l).values()) {
            JSONArray its = shopLines.getJSONArray("product");
            double sum = its.stream().mapToDouble(x -> num(((JSONObject) x).get("total_price"))).sum(), share = cash > 0 ? sum / cash : 0;
            double pay = sum - (off + byPoints) * share, ear = 0;
            for (Object x : its) {
                JSONObject it = (JSONObject) x, g = byId("goods", it.getString("gid"));
                g.put("stock", g.getIntValue("stock") - it.getIntValue("number"));
                ear += num(g.get("earnest")) * it.getIntValue("number");
                if (!it.getString("id").isEmpty()) t("cart").remove(byId("cart", it.getString("id")));
            }
            JSONObject d = newOrder(u, ((JSONObject) its.get(0)).getString("sid"), mode, its, ads, pay);
            d.putAll(o("coupon", money(off * share), "integ_moeny", money(byPoints * share), "integral", points, "remarks", r.s("remarks"),
                    "ear", Math.min(ear, pay), "tail", ear > 0 ? pay - Math.min(ear, pay) : 0));
            ids.add(d.getString("id"));
            total += ear > 0 ? Math.min(ear, pay) : pay;
        }
        if (total > 0.004) return payable(r.uid(), "order", ids, total);
        paid(o("uid", r.uid(), "kind", "order", "ref", ids));
        return o("is_pay", 0);
    }

    JSONObject newOrder(JSONObject u, String sid, String mode, List<?> items, JSONObject ads, double price) {
        return add("orders", o("number", "YC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + nid(), "uid", u.getString("id"), "sid", sid,
                "mode", mode, "items", items, "price", price, "state", 0, "is_remind", 0, "payments", 0, "create_time", now(), "back_pay_time", now() + 1800,
                "ads", ads.clone(), "coupon", "0.00", "integ_moeny", "0.00", "freight", "0.00", "remarks", "", "ear", 0, "tail", 0));
    }

    @SuppressWarnings("unchecked")
    List<JSONObject> items(JSONObject d) {
        return (List<JSONObject>) (List<?>) d.getJSONArray("items");
    }

    Object orders(Req r, java.util.function.Predicate<String> mode, int[] tabs) {
        int tab = r.i("status", 0), state = tab > 0 && tab < tabs.length ? tabs[tab] : -1;
        // typeof 1 (the big quality-guaranteed goods screen) lists only orders of goods bought with an earnest.
        return page(r, mine("orders", r.uid()).stream().filter(d -> mode.test(d.getString("mode")) && (state < 0 || d.getIntValue("state") == state)
                        && (!"1".equals(r.s("typeof")) || num(d.get("ear")) > 0))
                .map(d -> o("id", d.getString("id"), "order_number", d.getString("number"), "total_price", money(num(d.get("price"))),
                        "price", money(num(d.get("price"))), "ear_moeny", money(num(d.get("ear"))), "tail_moeny", money(num(d.get("tail"))), "status", d.getIntValue("state"),
                        "is_remind", d.getIntValue("is_remind"), "back_pay_time", d.getLongValue("back_pay_time"),
                        "product", items(d).stream().map(it -> points(d, it, o("p_title", it.get("title"), "p_photo", it.get("li_photo"), "p_number", it.getString("number"),
                                "p_price", it.get("price"), "price", it.get("price"), "year", it.get("year"), "title", it.get("title"), "li_photo", it.get("li_photo"),
                                "num", it.getString("number"), "integ_moeny", d.get("integ_moeny")))).collect(Collectors.toList())))
                .collect(Collectors.toList()));
    }

    /** The order named by oid: the buyer's own, or (when not only the buyer's) one sold by the caller's shop. */
    JSONObject order(Req r, boolean buyerOnly) {
        JSONObject d = get("orders", r.s("oid"), "订单");
        check(r.uid().equals(d.getString("uid")) || !buyerOnly && r.uid().equals(d.getString("sid")), "订单不存在");
        return d;
    }

    /** The points screens read integ_moeny as the points a line cost and p_price as its cash (empty when none). */
    JSONObject points(JSONObject d, JSONObject it, JSONObject row) {
        if ("integral".equals(d.getString("mode")))
            row.putAll(o("integ_moeny", String.valueOf((int) num(it.get("integral")) * it.getIntValue("number")), "p_price", num(it.get("price")) > 0 ? it.get("price") : ""));
        return row;
    }

    JSONObject orderDetail(JSONObject d) {
        JSONObject it = items(d).get(0), a = d.getJSONObject("ads");
        return points(d, it, o("id", d.getString("id"), "order_number", d.getString("number"), "create_time", d.getLongValue("create_time"), "p_id", it.get("gid"),
                "p_title", it.get("title"), "p_photo", it.get("li_photo"), "p_number", it.getString("number"), "p_price", it.get("price"), "year", it.get("year"),
                "s_username", a.get("username"), "s_phone", a.get("phone"), "s_sf", a.get("province"), "s_city", a.get("district"), "s_town", a.get("county"), "s_stree", a.get("stree"),
                "coupon_moenys", d.get("coupon"), "integ_moeny", d.get("integ_moeny"), "freight", d.get("freight"), "payments", d.getIntValue("payments"),
                "is_dj", num(d.get("ear")) > 0 ? "1" : "0", "total_price", money(num(d.get("price"))), "ear_moeny", money(num(d.get("ear"))), "tail_moeny", money(num(d.get("tail"))),
                "logistics_number", d.getString("logistics_number"), "logistics_com", d.getString("logistics_com"), "orderState", d.getIntValue("state"),
                "remarks", d.getString("remarks"), "is_remind", d.getIntValue("is_remind")));
    }

    /** The seller (played by this stand-in) ships once the buyer reminds. */
    void ship(JSONObject d) {
        d.putAll(o("state", 4, "logistics_com", "顺丰速运", "logistics_number", "SF" + (1000000000L + rnd.nextInt(900000000))));
        msg(d.getString("uid"), 4, o("title", "您的订单已发货", "show", "订单" + d.getString("number") + "已由顺丰速运发出"));
    }

    /**
     * The platform, the seller of points goods, ships a paid points order by itself once it has waited the seconds that
     * the system property stubserver.pointsShipSeconds names (30 by default). Checked before every call.
     */
    void due(JSONObject d) {
        if ("integral".equals(d.getString("mode")) && d.getIntValue("state") == 3
                && now() >= d.getLongValue("paid_time") + Long.getLong("stubserver.pointsShipSeconds", 30)) ship(d);
    }

    Object receipt(Req r) {
        JSONObject d = order(r, true);
        check(d.getIntValue("state") == 4, "订单不是待收货状态");
        d.put("state", 5);
        credit(d.getString("sid"), num(d.get("price")));
        return "";
    }

    Object evaluate(Req r) {
        JSONObject d = order(r, true);
        check(d.getIntValue("state") == 5, "订单不是待评价状态");
        String text = r.need("text", "评价内容");
        for (JSONObject it : items(d))
            add("comments", o("gid", it.getString("gid"), "uid", r.uid(), "text", text, "star_level", num(r.s("star_level")), "thumb", pics(r.s("photo")), "time", now()));
        d.put("state", 6);
        return "";
    }

    JSONObject pay(Req r) {
        // The order list pays by the order's own number: that is the payment still owed for the order.
        JSONObject d = first("orders", x -> r.s("number").equals(x.getString("number")));
        JSONObject pay = first("pays", p -> r.s("number").equals(p.getString("number")) || d != null && !p.getBooleanValue("paid")
                && (d.getString("id").equals(p.getString("ref")) || p.get("ref") instanceof List && ((List<?>) p.get("ref")).contains(d.getString("id"))));
        check(pay != null && r.uid().equals(pay.getString("uid")), "订单不存在");
        check(!pay.getBooleanValue("paid"), "该订单已支付");
        return pay;
    }

    /** What a payment (from the balance) brings about, by the kind of thing paid for. */
    void paid(JSONObject pay) {
        String kind = pay.getString("kind"), uid = pay.getString("uid");
        Object ref = pay.get("ref");
        switch (kind) {
            case "order":
                for (Object id : (List<?>) ref) {
                    JSONObject d = byId("orders", id.toString());
                    d.putAll(o("state", num(d.get("ear")) > 0 ? 2 : 3, "payments", 3, "paid_time", now()));
                    for (JSONObject it : items(d)) {
                        JSONObject g = byId("goods", it.getString("gid"));
                        g.put("sales", g.getIntValue("sales") + it.getIntValue("number"));
                    }
                    msg(uid, 4, o("title", "支付成功", "show", "订单" + d.getString("number") + "已支付，等待商家发货"));
                }
                break;
            case "tail":
                byId("orders", ref.toString()).put("state", 3);
                break;
            case "bargain":
                JSONObject d = byId("orders", ref.toString()), b = byId("bargains", d.getString("bargain"));
                d.putAll(o("state", 3, "payments", 3));
                if (b != null) b.put("state", 2);
                break;
            case "check":
                byId("checks", ref.toString()).putAll(o("orderState", 1, "beizhu", "已支付，等待鉴定"));
                break;
            case "group":
                joinGroup(byId("orders", ref.toString()));
                break;
            default:
                paidAuction(pay, kind);
        }
    }

    void setDefault(String uid, JSONObject a, int status) {
        if (status == 1) for (JSONObject x : mine("addresses", uid)) x.put("status", 0);
        a.put("status", status);
    }

    // ---- hooks that Deals fills in: auction state, auction payments, group buys ----

    int tick(JSONObject a) {
        return 0;
    }

    void paidAuction(JSONObject pay, String kind) {
    }

    void joinGroup(JSONObject d) {
    }
}
