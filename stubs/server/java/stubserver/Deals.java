// Stand-in server for the app's backend: auctions with deposits and bids, bargains with helpers, group buys, and the seller's shop.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class Deals extends Market {

    // Seller tabs: collection orders by state (1 awaiting inspection, 2 unpaid, 3 to ship, 4 shipped, 5 done), auction lots (1 unpaid .. 4 done).
    static final int[][] SELLER_TABS = {{}, {1}, {0, 2}, {3}, {4}, {5, 6}}, SELLER_LOT_TABS = {{}, {2}, {3}, {4}, {5}};

    Deals(String seed) {
        super(seed);
        // auctions
        on("Auction/tages", r -> kinds("auction", null));
        on("Auction/lists", r -> page(r, where("auctions", a -> a.getIntValue("off") == 0 && (r.s("tid").isEmpty() || r.s("tid").equals(a.getString("tid")))
                && (!"1".equals(r.s("stop")) || a.getIntValue("banner") == 1) && (!"1".equals(r.s("is_rq")) || a.getIntValue("rq") == 1))
                .stream().sorted(Comparator.comparingInt(a -> Arrays.asList(0, 5, 1, 2, 3).indexOf(tick(a)))).map(this::lotItem).collect(Collectors.toList())));
        on("Auction/shows", r -> Collections.singletonList(auctionDetail(r, get("auctions", r.s("pid"), "拍品"))));
        on("Auction/offer", r -> {
            List<JSONObject> bids = new ArrayList<>(bids(get("auctions", r.s("pid"), "拍品")));
            Collections.reverse(bids);
            List<?> l = page(r, bids.stream().map(b -> who(o("id", b.getString("time"), "moenys", money(num(b.get("price"))), "time", date(b.getLongValue("time")),
                    "code", user(b.getString("uid")).getString("code")), b.getString("uid"))).collect(Collectors.toList()));
            return o("count", r.count, "lists", l);
        });
        on("Auction/Markup", this::bid);
        on("Auction/remind", r -> {
            JSONObject a = get("auctions", r.s("pid"), "拍品");
            r.need("phone", "手机号");
            if (!in(a.getJSONArray("reminds"), r.uid())) arr(a, "reminds").add(r.uid());
            return "";
        });
        on("Auction/Bond", r -> {
            JSONObject a = get("auctions", r.s("pid"), "拍品");
            check(tick(a) == 0 || tick(a) == 5, "该拍品已结束");
            check(myLot(r.uid(), a) == null, "已缴纳过保证金");
            return payable(r.uid(), "bond", o("aid", a.getString("id"), "ads", address(r)), num(a.get("bond")));
        });
        on("Auction/collection", r -> {
            JSONObject a = get("auctions", r.s("pid"), "拍品");
            check(tick(a) == 2, "该拍品不可捡漏");
            return payable(r.uid(), "jianlou", o("aid", a.getString("id"), "ads", address(r)), num(a.get("guard_price")));
        });
        on("Auction/my_Auction", r -> page(r, mine("lots", r.uid()).stream().filter(l -> {
            tick(byId("auctions", l.getString("aid")));
            return "0".equals(r.s("typeof")) == (l.getIntValue("state") <= 1);
        }).map(this::lotView).collect(Collectors.toList())));
        on("Auction/order_shows", r -> {
            JSONObject l = lot(r, false), a = byId("auctions", l.getString("aid")), s = l.getJSONObject("ads");
            return o("id", l.getString("id"), "number", l.getString("number"), "pay_order", l.getString("pay_order"), "orderState", l.getIntValue("state"),
                    "typeof", 2, "payments", l.getIntValue("payments"), "is_remind", l.getIntValue("is_remind"), "price", l.getString("my_price"), "freight", "0.00",
                    "bond_time", l.getLongValue("bond_time"), "create_time", l.getLongValue("create_time"), "update_time", l.getLongValue("update_time"),
                    "cate_product_ex_title", a.getString("ex_title"), "cate_product_id", a.getString("id"), "cate_product_li_photo", a.getString("li_photo"), "year", a.getString("year"),
                    "s_username", s.get("username"), "s_phone", s.get("phone"), "s_sf", s.get("province"), "s_city", s.get("district"), "s_town", s.get("county"), "s_stree", s.get("stree"));
        });
        // The buyer's reminder or the seller's 确认发货: either ships the lot.
        on("Auction/order_remind", r -> {
            JSONObject l = lot(r, false);
            check(l.getIntValue("state") == 3, "订单不是待发货状态");
            l.putAll(o("is_remind", 1, "state", 4, "update_time", now()));
            msg(l.getString("uid"), 3, o("title", byId("auctions", l.getString("aid")).getString("title"), "show", "拍品已发货", "my_price", l.get("my_price"), "final_price", l.get("my_price")));
            return "";
        });
        on("Auction/receiving", r -> {
            JSONObject l = lot(r, true);
            check(l.getIntValue("state") == 4, "订单不是待收货状态");
            l.putAll(o("state", 5, "update_time", now()));
            credit(byId("auctions", l.getString("aid")).getString("sid"), num(l.get("my_price")));
            return "";
        });
        // bargains
        on("Shopping/bargain_show", r -> {
            JSONObject g = good(r.s("sid"), "bargain"), d = detail(r, g), b = r.u == null ? null : myBargain(r.uid(), g.getString("id"));
            d.putAll(o("prog_status", b == null ? 0 : bargainStatus(b) == 0 ? 1 : 2, "prog_id", b == null ? "" : b.getString("id"),
                    "prog_info", o("sid", (b == null ? g : b).getString("id")).toJSONString()));
            return d;
        });
        on("Shopping/bargain_lists", r -> page(r, where("bargains", b -> r.s("sid").equals(b.getString("gid")) && bargainStatus(b) == 0).stream()
                .map(b -> o("id", b.getString("id"), "overTime", byId("goods", b.getString("gid")).getLongValue("end_time"), "deal_money", money(num(b.get("price"))),
                        "moenys", money(num(b.get("price"))), "user", who(o("id", b.getString("uid")), b.getString("uid")))).collect(Collectors.toList())));
        on("Shopping/bargain_participate", r -> {
            JSONObject g = good(r.s("sid"), "bargain"), b = myBargain(r.uid(), g.getString("id"));
            check(now() < g.getLongValue("end_time"), "砍价活动已结束");
            if (b == null) b = add("bargains", o("uid", r.uid(), "gid", g.getString("id"), "price", num(g.get("price")), "helpers", new JSONArray(), "time", now(), "state", 0));
            return o("id", b.getString("id"));
        });
        on("Shopping/my_bargain", r -> page(r, mine("bargains", r.uid()).stream().filter(b -> bargainStatus(b) == r.i("status", 0))
                .map(this::bargainView).collect(Collectors.toList())));
        on("Shopping/my_bargain_show", r -> {
            JSONObject b = bargain(r), v = bargainView(b), g = byId("goods", b.getString("gid"));
            v.putAll(o("yuan_moeny", money(num(g.get("price"))), "new_moeny", money(num(b.get("price"))), "deal_money", money(num(g.get("deal"))),
                    "bargain_money", money(num(g.get("price")) - num(b.get("price"))), "user", who(o("id", b.getString("uid")), b.getString("uid")), "share_url", "/page/share",
                    "is_judge", r.u != null && r.uid().equals(b.getString("uid")) ? 1 : 0, "bargain_time", b.getLongValue("time")));
            return v;
        });
        on("Shopping/bargain_Help", r -> {
            JSONObject b = bargain(r), g = byId("goods", b.getString("gid"));
            check(bargainStatus(b) == 0, "砍价已结束");
            check(b.getJSONArray("helpers").stream().noneMatch(h -> r.uid().equals(((JSONObject) h).getString("uid"))), "您已经帮砍过了");
            double left = num(b.get("price")) - num(g.get("deal")), cut = Math.max(0.01, Math.min(left, Math.round(left * (0.05 + rnd.nextDouble() * 0.25) * 100) / 100.0));
            b.put("price", Math.round((num(b.get("price")) - cut) * 100) / 100.0);
            b.getJSONArray("helpers").add(0, o("uid", r.uid(), "money", cut, "time", now()));
            return o("bargain_money", money(cut));
        });
        on("Shopping/bargain_PartBargain", r -> page(r, bargain(r).getJSONArray("helpers").stream()
                .map(h -> who(o("create_time", ((JSONObject) h).getLongValue("time"), "bargain_money", money(num(((JSONObject) h).get("money")))), ((JSONObject) h).getString("uid")))
                .collect(Collectors.toList())));
        on("Shopping/bargain_order", r -> {
            // Bought outright (is_direct 1) the goods cost their full price, whichever bargain on them the sid names.
            boolean direct = "1".equals(r.s("is_direct"));
            JSONObject b = byId("bargains", r.s("sid")), g = b != null ? byId("goods", b.getString("gid")) : good(r.need("sid", "砍价商品"), "bargain");
            b = direct ? null : b != null ? b : myBargain(r.uid(), g.getString("id"));
            check(b == null || r.uid().equals(b.getString("uid")) && b.getIntValue("state") == 0, "砍价订单不存在");
            check(g.getIntValue("stock") > 0, "库存不足");
            double price = b == null ? num(g.get("price")) : num(b.get("price"));
            JSONObject it = line(g, 1, "");
            it.putAll(o("price", money(price), "total_price", money(price)));
            JSONObject d = newOrder(r.me(), g.getString("sid"), "bargain", new JSONArray(Collections.singletonList(it)), address(r), price);
            d.put("bargain", b == null ? "" : b.getString("id"));
            g.put("stock", g.getIntValue("stock") - 1);
            return payable(r.uid(), "bargain", d.getString("id"), price);
        });
        // group buys
        on("Assemble/show", r -> {
            JSONObject g = good(r.s("aid"), "assemble"), d = detail(r, g);
            JSONObject my = r.u == null ? null : first("groups", gr -> g.getString("id").equals(gr.getString("gid")) && member(gr, r.uid()) != null && pt(gr) < 3);
            d.putAll(o("prog_status", my == null ? 0 : 1, "prog_id", my == null ? "" : my.getString("id"),
                    "assemble_lists", new JSONArray(where("groups", gr -> g.getString("id").equals(gr.getString("gid")) && pt(gr) == 1).stream()
                            .map(gr -> who(o("id", gr.getString("id"), "ptnumber", active(gr).size(), "join_count", gr.getIntValue("size"), "endtime", gr.getLongValue("end_time"),
                                    "overTime", gr.getLongValue("end_time")), active(gr).get(0).getString("uid"))).collect(Collectors.toList())).toJSONString()));
            return d;
        });
        on("Assemble/Place", r -> {
            JSONObject g = good(r.s("aid"), "assemble"), ads = address(r);
            check(g.getIntValue("stock") > 0, "库存不足");
            boolean alone = "2".equals(r.s("is_price"));
            if (!alone && !r.s("Join_id").isEmpty()) {
                JSONObject gr = get("groups", r.s("Join_id"), "拼团");
                check(pt(gr) == 1 && member(gr, r.uid()) == null, "该团不可参加");
            }
            double price = num(g.get(alone ? "purchase_price" : "group_price"));
            JSONObject it = line(g, 1, "");
            it.putAll(o("price", money(price), "total_price", money(price)));
            JSONObject d = newOrder(r.me(), g.getString("sid"), "assemble", new JSONArray(Collections.singletonList(it)), ads, price);
            d.put("join", r.s("Join_id"));
            g.put("stock", g.getIntValue("stock") - 1);
            return alone ? payable(r.uid(), "order", Collections.singletonList(d.getString("id")), price) : payable(r.uid(), "group", d.getString("id"), price);
        });
        on("Assemble/my_order", r -> page(r, where("groups", gr -> member(gr, r.uid()) != null).stream().map(gr -> {
            JSONObject m = member(gr, r.uid()), g = byId("goods", gr.getString("gid"));
            return o("id", gr.getString("id"), "addtime", m.getLongValue("time"), "ptstatus", m.getBooleanValue("out") ? 3 : pt(gr),
                    "product", o("title", g.get("title"), "li_photo", g.get("li_photo"), "year", g.get("year"), "group_price", g.get("group_price"), "num", "1",
                            "price", g.get("group_price"), "p_title", g.get("title"), "p_photo", g.get("li_photo"), "p_number", "1", "p_price", g.get("group_price")));
        }).filter(x -> r.i("status", 0) == 0 || x.getIntValue("ptstatus") == r.i("status", 0)).collect(Collectors.toList())));
        on("Assemble/cancel_order", r -> {
            JSONObject gr = get("groups", r.s("aid"), "拼团"), m = member(gr, r.uid());
            check(m != null && !m.getBooleanValue("out"), "您不在该团中");
            check(pt(gr) == 1, "已成团，不能取消");
            refund(m);
            return "";
        });
        on("Assemble/my_order_show", r -> {
            JSONObject gr = get("groups", r.s("aid"), "拼团");
            return o("share_url", "/page/share", "endtime", gr.getLongValue("end_time"), "join_count", gr.getIntValue("size"), "ptnumber", active(gr).size(),
                    "ptstatus", pt(gr), "lists", active(gr).stream().map(m -> who(o("id", m.getString("uid")), m.getString("uid"))).collect(Collectors.toList()));
        });
        // the seller's shop
        on("Store/info", r -> {
            String sid = r.s("sid").isEmpty() ? r.uid() : r.s("sid");
            JSONObject s = user(sid).getJSONObject("shop");
            check(s != null && s.getIntValue("status") == 1, "店铺不存在");
            JSONObject d = first("orders", x -> sid.equals(x.getString("sid")) && x.getIntValue("state") >= 3), l = first("lots", x -> sid.equals(auctionOf(x).getString("sid")) && x.getIntValue("state") >= 3);
            JSONObject it = d == null ? new JSONObject() : items(d).get(0), a = l == null ? new JSONObject() : auctionOf(l);
            return o("name", s.get("name"), "photo", s.get("photo"), "district", s.get("district"), "follow", where("follows", f -> sid.equals(f.getString("uid"))).size(),
                    "fans", where("follows", f -> sid.equals(f.getString("tid"))).size(),
                    "collection_order", o("p_title", it.get("title"), "p_photo", it.get("li_photo"), "p_number", it.getString("number"), "p_price", it.get("price")),
                    "auction_order", o("cate_product_ex_title", a.get("ex_title"), "cate_product_li_photo", a.get("li_photo"), "p_photo", a.get("li_photo"), "price", l == null ? null : l.get("my_price")));
        });
        on("Store/my_product", r -> {
            int st = r.i("status", 1);
            List<JSONObject> l = where("goods", g -> r.uid().equals(g.getString("sid")) && (st == 2 ? g.getIntValue("off") == 1 : g.getIntValue("off") == 0 && (st == 3) == (g.getIntValue("stock") <= 0)))
                    .stream().map(this::item).collect(Collectors.toList());
            for (JSONObject a : where("auctions", a -> r.uid().equals(a.getString("sid")) && (st == 2 ? a.getIntValue("off") == 1 : a.getIntValue("off") == 0 && (st == 3) == (tick(a) == 1 || tick(a) == 3))))
                l.add(o("id", a.getString("id"), "pid", a.getString("id"), "title", a.getString("title"), "li_photo", a.getString("li_photo"), "year", a.getString("year"),
                        "purchase_price", money(cur(a)), "price", a.getString("price"), "type", 2));
            return page(r, l);
        });
        on("Store/status", r -> {
            product(r).put("off", "0".equals(r.s("status")) ? 1 : 0);
            return "";
        });
        on("Store/product_delte", r -> {
            JSONObject x = product(r);
            check(x.getJSONArray("bids") == null || x.getJSONArray("bids").isEmpty(), "已有出价，不能删除");
            t("2".equals(r.s("typeof")) ? "auctions" : "goods").remove(x);
            return "";
        });
        on("Store/product_info", r -> {
            JSONObject x = product(r);
            return o("id", x.get("id"), "typeof", r.i("typeof", 1), "title", x.get("title"), "year", x.get("year"), "ifi_id", x.get("ifi_id"), "ifi_id_title", kindTitle(x.getString("ifi_id")),
                    "price", x.containsKey("bond") ? x.get("price") : x.get("purchase_price"), "bond", x.containsKey("bond") ? x.get("bond") : x.get("earnest"),
                    "add_price", x.get("add_price"), "guard_price", x.get("guard_price"), "stock", x.getIntValue("stock"), "content", x.get("content"),
                    "li_photo", x.get("li_photo"), "li_photo_path", x.get("li_photo"), "brand_photo", x.get("brand_photo"), "brand_photo_path", x.get("brand_photo"),
                    "start_time", x.getLongValue("start_time"), "end_time", x.getLongValue("end_time"));
        });
        on("Store/addproduct", this::publish);
        on("Store/orderInfo", r -> {
            int tab = r.i("status", 1);
            if ("2".equals(r.s("typeof"))) {
                int[] st = tab > 0 && tab < SELLER_LOT_TABS.length ? SELLER_LOT_TABS[tab] : new int[0];
                return page(r, t("lots").stream().filter(l -> r.uid().equals(auctionOf(l).getString("sid")) && Arrays.stream(st).anyMatch(s -> s == l.getIntValue("state"))).map(l -> {
                    JSONObject a = auctionOf(l);
                    return o("id", l.getString("id"), "number", l.getString("number"), "cate_product_li_photo", a.get("li_photo"), "cate_product_ex_title", a.get("ex_title"),
                            "p_year", a.get("year"), "price", l.get("my_price"), "orderState", l.getIntValue("state"), "create_time", l.getLongValue("create_time"),
                            "bond_time", l.getLongValue("bond_time"), "tail_time", l.getLongValue("pay_tail_time"));
                }).collect(Collectors.toList()));
            }
            int[] st = tab > 0 && tab < SELLER_TABS.length ? SELLER_TABS[tab] : new int[0];
            return page(r, where("orders", d -> r.uid().equals(d.getString("sid")) && Arrays.stream(st).anyMatch(s -> s == d.getIntValue("state"))).stream().map(d -> {
                JSONObject it = items(d).get(0);
                return o("id", d.getString("id"), "order_number", d.getString("number"), "p_title", it.get("title"), "p_photo", it.get("li_photo"), "p_price", it.get("price"),
                        "p_number", it.getString("number"), "p_year", it.get("year"), "total_price", money(num(d.get("price"))), "price", money(num(d.get("price"))),
                        "create_time", d.getLongValue("create_time"), "orderState", d.getIntValue("state"), "tail_time", d.getLongValue("back_pay_time"));
            }).collect(Collectors.toList()));
        });
    }

    // ---- auctions ----

    List<JSONObject> bids(JSONObject a) {
        return list(a, "bids");
    }

    double cur(JSONObject a) {
        List<JSONObject> b = bids(a);
        return b.isEmpty() ? num(a.get("price")) : num(b.get(b.size() - 1).get("price"));
    }

    JSONObject auctionOf(JSONObject lot) {
        return byIdOr("auctions", lot.getString("aid"));
    }

    JSONObject myLot(String uid, JSONObject a) {
        return first("lots", l -> uid.equals(l.getString("uid")) && a.getString("id").equals(l.getString("aid")));
    }

    /** 0 on sale, 5 not started, 1 won and awaiting payment, 2 unsold (open to a buy at the reserve), 3 sold. Settles the lots once it has ended. */
    @Override
    int tick(JSONObject a) {
        if (a == null) return 3;
        if (a.getIntValue("sold") == 1) return 3;
        if (now() < a.getLongValue("start_time")) return 5;
        if (now() < a.getLongValue("end_time")) return 0;
        if (!a.getBooleanValue("settled")) {
            a.put("settled", true);
            List<JSONObject> b = bids(a);
            JSONObject top = b.isEmpty() ? null : b.get(b.size() - 1);
            if (top != null && num(top.get("price")) >= num(a.get("guard_price"))) a.put("winner", top.getString("uid"));
            for (JSONObject l : where("lots", l -> a.getString("id").equals(l.getString("aid")))) {
                JSONObject u = byId("users", l.getString("uid"));
                double bond = num(a.get("bond"));
                u.put("frozen", num(u.get("frozen")) - bond);
                if (l.getString("uid").equals(a.getString("winner"))) {
                    JSONObject p = payable(l.getString("uid"), "auction", l.getString("id"), Math.max(0, num(top.get("price")) - bond));
                    l.putAll(o("state", 2, "pay_order", o("number", p.get("number"), "api_moeny", p.get("price"), "back_pay_time", p.get("back_pay_time")).toJSONString(),
                            "pay_tail_time", now() + 3 * 86400, "number", p.get("number"), "remarks", "恭喜您拍得此拍品，保证金已抵扣，请在三日内支付"));
                    msg(l.getString("uid"), 3, o("title", a.getString("title"), "show", "恭喜您竞拍成功", "final_price", money(cur(a)), "my_price", l.get("my_price")));
                } else {
                    credit(l.getString("uid"), bond);
                    l.putAll(o("state", 7, "remarks", "拍卖已结束，保证金已退还"));
                }
            }
        }
        return a.getString("winner") == null ? 2 : 1;
    }

    JSONObject lotItem(JSONObject a) {
        return o("id", a.getString("id"), "title", a.getString("title"), "li_photo", a.getString("li_photo"), "moenys", money(cur(a)), "bond", a.getString("bond"),
                "is_over", tick(a), "year", a.getString("year"), "end_time", a.getLongValue("end_time"), "start_time", a.getLongValue("start_time"));
    }

    JSONObject auctionDetail(Req r, JSONObject a) {
        JSONObject d = lotItem(a);
        d.putAll(o("ex_title", a.get("ex_title"), "brand_photo", a.get("brand_photo"), "price", a.get("price"), "add_price", a.get("add_price"), "guard_price", a.get("guard_price"),
                "content", a.get("content"), "content_link", "", "help", "", "help_link", "", "shop", shop(a.getString("sid")).toJSONString(),
                "sign_num", where("lots", l -> a.getString("id").equals(l.getString("aid"))).size(), "volume", String.valueOf(bids(a).size()),
                "is_pay", r.u != null && myLot(r.uid(), a) != null ? 1 : 0, "is_remk", r.u != null && in(a.getJSONArray("reminds"), r.uid()) ? 1 : 0));
        return d;
    }

    /** A bid: needs the deposit, the auction running, and a price above the current one (at least the start price for the first bid). */
    Object bid(Req r) {
        JSONObject a = get("auctions", r.s("pid"), "拍品"), l = myLot(r.uid(), a);
        check(tick(a) == 0, "拍卖未开始或已结束");
        check(l != null, "请先缴纳保证金");
        double price = num(r.need("price", "出价")), cur = cur(a);
        List<JSONObject> b = bids(a);
        check(b.isEmpty() ? price >= cur : price > cur, "出价必须高于当前价 ¥" + money(cur));
        JSONObject prev = b.isEmpty() ? null : myLot(b.get(b.size() - 1).getString("uid"), a);
        b.add(o("uid", r.uid(), "price", price, "time", now()));
        l.putAll(o("state", 0, "my_price", money(price)));
        if (prev != null && prev != l) {
            prev.put("state", 1);
            msg(prev.getString("uid"), 3, o("title", a.getString("title"), "show", "您的出价已被超过", "final_price", money(price), "my_price", prev.get("my_price")));
        }
        return o("moenys", money(price));
    }

    JSONObject lot(Req r, boolean buyerOnly) {
        JSONObject l = get("lots", r.s("oid"), "订单");
        check(r.uid().equals(l.getString("uid")) || !buyerOnly && r.uid().equals(auctionOf(l).getString("sid")), "订单不存在");
        tick(auctionOf(l));
        return l;
    }

    JSONObject lotView(JSONObject l) {
        JSONObject a = auctionOf(l), v = lotItem(a);
        v.putAll(o("id", l.getString("id"), "orderState", l.getIntValue("state"), "my_price", l.getString("my_price"), "cate_product_ex_title", a.get("ex_title"),
                "cate_product_li_photo", a.get("li_photo"), "cate_product_id", a.get("id"), "pay_order", l.getString("pay_order"), "pay_tail_time", l.getLongValue("pay_tail_time"),
                "remarks", l.getString("remarks"), "is_remind", l.getIntValue("is_remind"), "payments", l.getIntValue("payments")));
        return v;
    }

    @Override
    void paidAuction(JSONObject pay, String kind) {
        String uid = pay.getString("uid");
        if ("auction".equals(kind)) {
            JSONObject l = byId("lots", pay.getString("ref"));
            l.putAll(o("state", 3, "payments", 3, "update_time", now(), "remarks", "已付款，等待卖家发货"));
            auctionOf(l).put("sold", 1);
            return;
        }
        JSONObject ref = pay.getJSONObject("ref"), a = byId("auctions", ref.getString("aid")), l = myLot(uid, a);
        if (l == null) l = add("lots", o("uid", uid, "aid", a.getString("id"), "my_price", "0.00", "create_time", now(), "bond_time", now(), "state", 1, "remarks", ""));
        l.put("ads", ref.getJSONObject("ads"));
        if ("bond".equals(kind)) {
            JSONObject u = byId("users", uid);
            u.put("frozen", num(u.get("frozen")) + num(pay.get("price")));
        } else {
            l.putAll(o("state", 3, "my_price", money(num(pay.get("price"))), "number", pay.get("number"), "payments", 3, "remarks", "捡漏成功，等待卖家发货"));
            a.putAll(o("sold", 1, "winner", uid));
        }
    }

    // ---- bargains ----

    /** The bargain that the sid names, or the caller's latest bargain on the goods that it names (prog_info names the goods before a bargain is started). */
    JSONObject bargain(Req r) {
        JSONObject b = byId("bargains", r.s("sid"));
        if (b == null && r.u != null) b = first("bargains", x -> r.uid().equals(x.getString("uid")) && r.s("sid").equals(x.getString("gid")));
        if (b == null) throw fail("砍价不存在");
        return b;
    }

    JSONObject myBargain(String uid, String gid) {
        return first("bargains", b -> uid.equals(b.getString("uid")) && gid.equals(b.getString("gid")) && b.getIntValue("state") == 0);
    }

    /** 0 in progress, 1 at the floor price (to pay), 2 over (ordered or expired). */
    int bargainStatus(JSONObject b) {
        JSONObject g = byId("goods", b.getString("gid"));
        if (b.getIntValue("state") != 0 || g == null || now() >= g.getLongValue("end_time")) return 2;
        return num(b.get("price")) <= num(g.get("deal")) + 0.001 ? 1 : 0;
    }

    JSONObject bargainView(JSONObject b) {
        JSONObject g = byId("goods", b.getString("gid"));
        return o("id", b.getString("id"), "title", g.get("title"), "li_photo", g.get("li_photo"), "yuan_moeny", num(g.get("price")), "new_moeny", num(b.get("price")),
                "deal_money", num(g.get("deal")), "status", bargainStatus(b), "end_time", g.getLongValue("end_time"),
                "is_bargain", b.getIntValue("state") == 2 && num(b.get("price")) <= num(g.get("deal")) + 0.001 ? 1 : 0);
    }

    // ---- group buys ----

    List<JSONObject> active(JSONObject gr) {
        return list(gr, "members").stream().filter(m -> !m.getBooleanValue("out")).collect(Collectors.toList());
    }

    JSONObject member(JSONObject gr, String uid) {
        return list(gr, "members").stream().filter(m -> uid.equals(m.getString("uid"))).findFirst().orElse(null);
    }

    /** 1 gathering, 2 complete, 3 failed (time out with members refunded). */
    int pt(JSONObject gr) {
        if (active(gr).size() >= gr.getIntValue("size")) return 2;
        if (now() >= gr.getLongValue("end_time") || active(gr).isEmpty()) {
            for (JSONObject m : active(gr)) refund(m);
            return 3;
        }
        return 1;
    }

    void refund(JSONObject m) {
        JSONObject d = byId("orders", m.getString("oid"));
        m.put("out", true);
        d.put("state", 8);
        credit(m.getString("uid"), num(d.get("price")));
    }

    @Override
    void joinGroup(JSONObject d) {
        JSONObject gr = byId("groups", d.getString("join")), g = byId("goods", items(d).get(0).getString("gid"));
        if (gr == null || pt(gr) != 1)
            gr = add("groups", o("gid", g.getString("id"), "size", (int) num(g.get("join_count")), "end_time", now() + 86400, "members", new JSONArray()));
        list(gr, "members").add(o("uid", d.getString("uid"), "oid", d.getString("id"), "time", now()));
        d.putAll(o("state", 7, "payments", 3, "group", gr.getString("id")));
        if (pt(gr) == 2) for (JSONObject m : active(gr)) {
            byId("orders", m.getString("oid")).put("state", 3);
            msg(m.getString("uid"), 4, o("title", "拼团成功", "show", g.getString("title") + " 已成团，等待商家发货"));
        }
    }

    // ---- the seller's goods ----

    JSONObject product(Req r) {
        JSONObject x = get("2".equals(r.s("typeof")) ? "auctions" : "goods", r.s("pid"), "商品");
        check(r.uid().equals(x.getString("sid")), "商品不存在");
        return x;
    }

    static long parseTime(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(f).parse(s).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        throw fail("时间格式不正确：" + s);
    }

    /** Publishes or edits a goods (typeof 1) or an auction (typeof 2) of the caller's shop. */
    Object publish(Req r) {
        JSONObject s = r.me().getJSONObject("shop");
        check(s != null && s.getIntValue("status") == 1, "请先开通店铺");
        boolean auction = "2".equals(r.s("typeof"));
        JSONObject x = r.s("pid").isEmpty() ? add(auction ? "auctions" : "goods", o("sid", r.uid(), "mode", "shop", "stop", "0")) : product(r);
        x.putAll(o("title", r.need("title", "标题"), "ex_title", r.s("title"), "year", r.need("year", "年份"), "ifi_id", r.need("ifi_id", "分类"), "content", r.s("content")));
        String price = money(num(r.need("price", "价格")));
        if (auction) {
            x.putAll(o("price", price, "bond", money(num(r.need("earnest", "保证金"))), "add_price", r.need("markup", "加价幅度"), "guard_price", money(num(r.need("guard", "保留价"))),
                    "start_time", parseTime(r.need("start_time", "开始时间")), "end_time", parseTime(r.need("end_time", "结束时间")), "tid", r.s("ifi_id")));
            check(x.getLongValue("end_time") > x.getLongValue("start_time"), "结束时间须晚于开始时间");
        } else
            x.putAll(o("purchase_price", price, "earnest", r.s("earnest"), "stock", Math.max(1, r.i("number", 1))));
        List<String> photos = pics(r.s("photo")), thumb = pics(r.s("thumb"));
        if (!thumb.isEmpty()) x.put("li_photo", thumb.get(0));
        if (!photos.isEmpty() || !thumb.isEmpty()) x.put("brand_photo", photos.isEmpty() ? thumb : photos);
        check(x.getString("li_photo") != null, "请上传商品图片");
        return o("id", x.getString("id"));
    }
}
