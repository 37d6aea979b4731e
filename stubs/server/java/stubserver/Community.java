// Stand-in server for the app's backend: accounts and profile, forum, guessing, questions, news, hospital, appraisal, messages, team, bank cards.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class Community extends Deals {

    Community(String seed) {
        super(seed);
        // accounts
        on("api/send_phone_code", r -> {
            String phone = r.need("phone", "手机号"), code = String.format("%06d", rnd.nextInt(1000000));
            check(phone.matches("1\\d{10}"), "手机号格式不正确");
            codes.put(phone, code);
            System.out.println("code for " + phone + ": " + code);
            return "";
        });
        on("user/register", r -> {
            String phone = r.need("phone", "手机号"), pw = r.need("password", "密码");
            code(phone, r.s("code"));
            check(pw.equals(r.s("repassword")), "两次密码不一致");
            check(byPhone(phone) == null, "该手机号已注册");
            return o("uid", newUser(phone, pw, "").getString("id"));
        });
        on("user/Land", r -> {
            JSONObject u = byPhone(r.need("phone", "手机号"));
            check(u != null, "该手机号未注册");
            if ("1".equals(r.s("type"))) code(u.getString("phone"), r.s("code"));
            else check(u.getString("password").equals(r.need("password", "密码")), "密码错误");
            return o("uid", u.getString("id"));
        });
        on("user/android_write_info", r -> {
            JSONObject w = JSON.parseObject(r.need("data", "授权信息"));
            String openid = w.getString("openid");
            check(openid != null, "授权信息无效");
            JSONObject u = first("users", x -> openid.equals(x.getString("openid")));
            if (u != null) return o("status", 1, "wid", u.getString("id"));
            JSONObject p = first("wechat", x -> openid.equals(x.getString("openid")));
            if (p == null) p = add("wechat", o("openid", openid, "name", w.getString("name"), "iconurl", w.getString("iconurl")));
            return o("status", 0, "wid", p.getString("id"));
        });
        on("user/write_info_phone", r -> {
            JSONObject w = get("wechat", r.s("wid"), "授权信息");
            String phone = r.need("phone", "手机号"), pw = r.need("password", "密码");
            code(phone, r.s("code"));
            JSONObject u = byPhone(phone);
            if (u == null) u = newUser(phone, pw, w.getString("name"));
            check(u.getString("password").equals(pw), "密码错误");
            u.put("openid", w.getString("openid"));
            return "";
        });
        on("user/write_Phone", r -> {
            String phone = r.need("ress_phone", "手机号");
            code(phone, r.s("code"));
            check(byPhone(phone) == null, "该手机号已被使用");
            r.me().put("phone", phone);
            return "";
        });
        on("user/write_password", r -> {
            String code = r.need("code", "验证码"), pw = r.need("password", "新密码");
            String phone = r.u != null ? r.u.getString("phone") : codes.entrySet().stream().filter(e -> e.getValue().equals(code)).map(e -> e.getKey()).findFirst().orElse("");
            code(phone, code);
            check(pw.equals(r.s("repassword")), "两次密码不一致");
            JSONObject u = byPhone(phone);
            check(u != null, "该手机号未注册");
            u.put("password", pw);
            return "";
        });
        on("user/is_pushtoken", r -> {
            if (r.u != null) r.u.putAll(o("push_token", r.s("push_token"), "platform", r.s("platform")));
            return "";
        });
        on("api/getInsider_info", r -> {
            JSONObject i = info(r.me());
            i.put("userInfo", info(r.me()));
            return i;
        });
        on("api/webCity", r -> db.getJSONObject("config"));
        on("api/getCity", r -> t("cities"));
        // profile, verification and the shop application
        on("insider/modifying", r -> {
            JSONObject u = r.me();
            u.putAll(o("nicname", r.need("nicname", "昵称"), "brief", r.s("brief"), "birth", r.s("birth"), "industry", r.s("industry"), "sex", r.s("sex")));
            if (!r.s("portrait").isEmpty() && !"0".equals(r.s("portrait"))) u.put("headPortrait", pic(r.s("portrait")));
            return "";
        });
        on("insider/feedback", r -> {
            add("feedback", o("uid", r.uid(), "phone", r.s("phone"), "show", r.need("show", "反馈内容"), "photo", pics(r.s("photo")), "time", now()));
            return "";
        });
        on("insider/authen", r -> {
            r.me().put("authen", review(r, false));
            return "";
        });
        on("insider/shop", r -> {
            JSONObject s = review(r, true);
            if (!"2".equals(r.s("type")) || r.me().getJSONObject("authen") == null) r.u.put("authen", review(r, false));
            s.putAll(o("name", r.need("name", "店铺名称"), "title", "", "photo", r.u.getString("headPortrait"), "license", pic(r.need("license", "营业执照")),
                    "district", r.need("province", "所在地区") + r.s("district") + r.s("county") + r.need("stree", "详细地址")));
            r.u.put("shop", s);
            return "";
        });
        on("insider/authen_info", r -> verification(r.me().getJSONObject("authen"), "未提交实名认证"));
        on("insider/shop_info", r -> {
            JSONObject s = (JSONObject) verification(r.me().getJSONObject("shop"), "未申请开店"), v = new JSONObject(true);
            if (r.u.getJSONObject("authen") != null) v.putAll(r.u.getJSONObject("authen"));
            v.putAll(s);
            return v;
        });
        on("insider/resub_authen", r -> {
            boolean reset = false;
            for (String k : new String[]{"authen", "shop"})
                if (r.me().getJSONObject(k) != null && r.u.getJSONObject(k).getIntValue("status") == 2) reset = r.u.remove(k) != null;
            check(reset, "认证未被驳回，无需重置");
            return "";
        });
        // follows
        on("Article/follow", r -> {
            JSONObject t = get("users", r.s("tid"), "用户");
            check(!t.getString("id").equals(r.uid()), "不能关注自己");
            t("follows").removeIf(f -> r.uid().equals(f.getString("uid")) && t.getString("id").equals(f.getString("tid")));
            if (!"1".equals(r.s("status"))) add("follows", o("uid", r.uid(), "tid", t.getString("id")));
            return "";
        });
        on("Article/Center", r -> {
            JSONObject t = get("users", r.s("tid"), "用户");
            String id = t.getString("id"), birth = t.getString("birth");
            return o("headPortrait", t.get("headPortrait"), "nicname", t.get("nicname"), "sex", t.get("sex"), "industry", t.get("industry"), "brief", t.get("brief"),
                    "age", birth == null || birth.length() < 4 ? "" : String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(birth.substring(0, 4))),
                    "follow_number", String.valueOf(where("follows", f -> id.equals(f.getString("uid"))).size()),
                    "fans", String.valueOf(where("follows", f -> id.equals(f.getString("tid"))).size()),
                    "like", String.valueOf(where("articles", a -> id.equals(a.getString("tid"))).stream().mapToInt(a -> arr(a, "likes").size()).sum()),
                    "is_follow", follows(r, id) ? 1 : 0);
        });
        on("insider/my_concern", r -> page(r, mine("follows", r.uid()).stream().map(f -> {
            String id = f.getString("tid");
            return who(o("id", id, "is_gz", 1, "article", String.valueOf(where("articles", a -> id.equals(a.getString("tid"))).size()),
                    "fans", String.valueOf(where("follows", x -> id.equals(x.getString("tid"))).size())), id);
        }).collect(Collectors.toList())));
        on("insider/my_fans", r -> page(r, where("follows", f -> r.uid().equals(f.getString("tid"))).stream().map(f -> {
            String id = f.getString("uid");
            return who(o("id", id, "is_gz", follows(r, id) ? 1 : 0, "article", String.valueOf(where("articles", a -> id.equals(a.getString("tid"))).size()),
                    "fans", String.valueOf(where("follows", x -> id.equals(x.getString("tid"))).size())), id);
        }).collect(Collectors.toList())));
        // forum
        on("article/getcate", r -> kinds("article", null));
        on("Article/lists", r -> {
            String key = r.s("keyword"), cate = r.s("cate"), tid = r.s("tid");
            List<JSONObject> l = where("articles", a -> (tid.isEmpty() || tid.equals(a.getString("tid"))) && (cate.isEmpty() || cate.equals(a.getString("cate")))
                    && (a.getString("title") + a.getString("show")).contains(key) && (!"3".equals(r.s("type")) || a.getIntValue("type") == 3));
            if ("2".equals(r.s("type"))) l.sort(Comparator.comparingInt(a -> -arr(a, "likes").size() - arr(a, "comments").size()));
            return page(r, l.stream().map(a -> post(r, a)).collect(Collectors.toList()));
        });
        on("Article/Center_like", r -> page(r, where("articles", a -> in(a.getJSONArray("likes"), r.s("tid"))).stream().map(a -> post(r, a)).collect(Collectors.toList())));
        on("Article/details", r -> Collections.singletonList(postDetail(r, get("articles", r.s("lid"), "文章"))));
        on("Article/collection", r -> {
            JSONObject a = byId("articles", r.s("lid"));
            JSONArray likes = arr(a != null ? a : get("guesses", r.s("lid"), "文章"), "likes");
            likes.remove(r.uid());
            if (!"1".equals(r.s("status"))) likes.add(r.uid());
            return "";
        });
        on("Article/comment", r -> {
            JSONObject a = get("articles", r.s("lid"), "文章");
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            List<?> l = page(r, list(a, "comments").stream().filter(c -> pid.equals(root(c))).map(c -> comment(r, a, c)).collect(Collectors.toList()));
            return o("count", r.count, "lists", l);
        });
        on("Article/reply", r -> {
            JSONObject a = get("articles", r.s("lid"), "文章");
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            check("0".equals(pid) || byIdIn(a, pid) != null, "评论不存在");
            list(a, "comments").add(o("id", nid(), "uid", r.uid(), "pid", pid, "rid", r.s("rid"), "content", r.need("text", "评论内容"), "likes", new JSONArray(), "time", now()));
            if (!r.uid().equals(a.getString("tid")))
                msg(a.getString("tid"), 2, who(o("aid", a.getString("id"), "title", " 评论了你的文章：" + a.getString("title"), "photo", a.get("thumb")), r.uid()));
            return "";
        });
        on("Article/views", r -> {
            JSONObject c = byIdIn(get("articles", r.s("lid"), "文章"), r.s("cid"));
            check(c != null, "评论不存在");
            JSONArray likes = arr(c, "likes");
            likes.remove(r.uid());
            if (!"1".equals(r.s("status"))) likes.add(r.uid());
            return "";
        });
        on("Article/release", r -> {
            add("articles", o("tid", r.uid(), "title", r.need("title", "标题"), "show", r.need("show", "内容"), "cate", r.s("cate"), "type", 1,
                "thumb", pics(r.s("thumb")), "create_time", now(), "likes", new JSONArray(), "comments", new JSONArray()));
            return "";
        });
        // guessing
        on("guessing/lists", r -> page(r, where("guesses", g -> (g.getString("title") + g.getString("show")).contains(r.s("keyword"))).stream().map(g -> post(r, g)).collect(Collectors.toList())));
        on("guessing/show", r -> postDetail(r, get("guesses", r.s("lid"), "竞猜")));
        on("guessing/comment", r -> {
            JSONObject g = get("guesses", r.s("lid"), "竞猜");
            return page(r, list(g, "comments").stream().map(c -> comment(r, g, c)).collect(Collectors.toList()));
        });
        on("guessing/add_comment", r -> {
            list(get("guesses", r.s("lid"), "竞猜"), "comments").add(0, o("id", nid(), "uid", r.uid(), "content", r.need("content", "评论内容"), "time", now()));
            return "";
        });
        // questions and answers
        on("Treasure/lists", r -> page(r, where("treasures", q -> !"1".equals(r.s("is_my")) || r.uid().equals(q.getString("uid"))).stream()
                .map(q -> question(r, q)).collect(Collectors.toList())));
        on("Treasure/show", r -> Collections.singletonList(question(r, get("treasures", r.s("lid"), "问题"))));
        on("Treasure/puslic_post", r -> {
            add("treasures", o("uid", r.uid(), "title", r.need("title", "标题"), "show", r.s("show"), "photo", pics(r.s("thumb")),
                "create_time", now(), "replies", new JSONArray()));
            return "";
        });
        on("Treasure/delte_treasure", r -> {
            JSONObject q = get("treasures", r.s("lid"), "问题");
            check(r.uid().equals(q.getString("uid")), "只能删除自己的问题");
            t("treasures").remove(q);
            return "";
        });
        on("Treasure/reply", r -> {
            JSONObject q = get("treasures", r.s("lid"), "问题");
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            return o("lists", page(r, list(q, "replies").stream().filter(x -> pid.equals(x.getString("pid"))).map(x -> who(o("id", x.getString("id"), "show", x.get("show"),
                    "thumb", x.get("thumb"), "time", date(x.getLongValue("time")), "is_delte", r.u != null && (r.uid().equals(x.getString("uid")) || r.uid().equals(q.getString("uid"))) ? 1 : 0,
                    "reply_number", list(q, "replies").stream().filter(y -> x.getString("id").equals(y.getString("pid"))).count()), x.getString("uid"))).collect(Collectors.toList())));
        });
        on("Treasure/add_reply", r -> {
            JSONObject q = get("treasures", r.s("lid"), "问题");
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            check("0".equals(pid) || byIdIn(q, pid, "replies") != null, "回复不存在");
            check(!r.s("show").isEmpty() || !r.s("thumb").isEmpty(), "回复内容不能为空");
            list(q, "replies").add(0, o("id", nid(), "uid", r.uid(), "pid", pid, "show", r.s("show"), "thumb", pics(r.s("thumb")), "time", now()));
            if (!r.uid().equals(q.getString("uid")))
                msg(q.getString("uid"), 2, who(o("aid", q.getString("id"), "title", " 回答了你的问题：" + q.getString("title"), "photo", q.get("photo")), r.uid()));
            return "";
        });
        on("Treasure/delte_reply", r -> {
            JSONObject q = get("treasures", r.s("lid"), "问题"), x = byIdIn(q, r.s("rid"), "replies");
            check(x != null, "回复不存在");
            check(r.uid().equals(x.getString("uid")) || r.uid().equals(q.getString("uid")), "只能删除自己的回复");
            list(q, "replies").removeIf(y -> y == x || x.getString("id").equals(y.getString("pid")));
            return "";
        });
        on("Treasure/my_reply", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject q : t("treasures"))
                for (JSONObject x : list(q, "replies"))
                    if (r.uid().equals(x.getString("uid")))
                        l.add(who(o("title", q.get("title"), "show", x.get("show"), "time", date(x.getLongValue("time"))), r.uid()));
            return page(r, l);
        });
        // news
        on("News/top", r -> t("newstypes").stream().map(n -> o("id", n.get("id"), "name", n.get("name"), "lists", JSON.toJSONString(
                where("news", x -> n.getString("id").equals(x.getString("nid"))).stream().limit(5).map(this::news).collect(Collectors.toList())))).collect(Collectors.toList()));
        on("News/Popular", r -> page(r, t("news").stream().sorted(Comparator.comparingInt(x -> -x.getIntValue("hot"))).map(this::news).collect(Collectors.toList())));
        on("News/lists", r -> page(r, where("news", x -> r.s("nid").isEmpty() || r.s("nid").equals(x.getString("nid"))).stream().map(this::news).collect(Collectors.toList())));
        on("News/details", r -> {
            JSONObject x = get("news", r.s("sid"), "资讯");
            if (r.u != null) {
                t("newsprints").removeIf(f -> r.uid().equals(f.getString("uid")) && x.getString("id").equals(f.getString("nid")));
                add("newsprints", o("uid", r.uid(), "nid", x.getString("id"), "time", now()));
            }
            return news(x);
        });
        on("news/Browse", r -> page(r, mine("newsprints", r.uid()).stream().map(f -> byId("news", f.getString("nid"))).filter(x -> x != null).map(this::news).collect(Collectors.toList())));
        on("news/delte_browse", r -> {
            t("newsprints").removeAll(mine("newsprints", r.uid()));
            return "";
        });
        // hospital
        on("Hospital/lists", r -> page(r, where("hospitals", h -> r.s("lid").isEmpty() || "0".equals(r.s("lid")) || r.s("lid").equals(h.getString("id")))));
        on("Hospital/department", r -> t("departments"));
        on("Hospital/doctor", r -> where("doctors", d -> r.s("pid").isEmpty() || r.s("pid").equals(d.getString("pid"))));
        on("Hospital/Register", r -> {
            JSONObject d = get("doctors", r.need("doctor_id", "医生"), "医生"), u = r.me(), h = t("hospitals").get(0);
            int integ = (int) num(d.get("integ"));
            JSONObject reg = o("uid", r.uid(), "username", r.need("username", "姓名"), "card", r.need("card", "身份证号"), "sex", r.need("sex", "性别"),
                    "registration_time", r.need("time", "就诊日期"), "hour", r.need("hours", "就诊时段"), "hospital", h.get("name"), "partment", d.get("department"),
                    "doctor", d.get("name"), "integ", String.valueOf(integ), "create_time", now());
            check(u.getIntValue("integral") >= integ, "积分不足，挂号需要" + integ + "积分");
            u.put("integral", u.getIntValue("integral") - integ);
            add("registrations", reg);
            JSONObject m = reg.clone();
            m.putAll(o("type", 2, "title", "挂号成功", "show", d.get("department") + " " + d.get("name") + " " + reg.get("registration_time") + " " + reg.get("hour")));
            msg(r.uid(), 1, m);
            return "";
        });
        on("Hospital/record", r -> page(r, mine("registrations", r.uid()).stream().map(x -> o("time", date(x.getLongValue("create_time")), "hospital", x.get("hospital"), "partment", x.get("partment"),
                "integ", x.get("integ"), "username", x.get("username"), "card", x.get("card"), "register_time", x.get("registration_time") + " " + x.get("hour"))).collect(Collectors.toList())));
        // appraisal
        on("Appraisal/ifi", r -> kinds("appraisal", null));
        on("Appraisal/raise", r -> {
            boolean online = !"2".equals(r.s("typeof"));
            JSONObject c = add("checks", o("uid", r.uid(), "typeof", online ? 1 : 2, "app_type", r.s("app_type"), "show", r.need("show", "藏品描述"), "thumb", pics(r.s("thumb")),
                    "price", r.s("price"), "create_time", now(), "orderState", 0, "remarks", "", "beizhu", "待支付鉴定费"));
            if (!online) c.putAll(o("username", r.need("username", "联系人"), "phone", r.need("phone", "联系电话"), "time", r.need("time", "鉴定时间")));
            double fee = num(db.getJSONObject("config").get(online ? "check_online" : "check_underline"));
            JSONObject p = payable(r.uid(), "check", c.getString("id"), fee);
            c.putAll(o("number", p.get("number"), "api_moeny", money(fee)));
            return p;
        });
        on("Appraisal/lists", r -> page(r, where("checks", c -> "3".equals(r.s("typeof"))
                ? c.getIntValue("orderState") >= 1 && (r.s("app_type").isEmpty() || "0".equals(r.s("app_type")) || r.s("app_type").equals(c.getString("app_type")))
                : r.uid().equals(c.getString("uid")) && r.s("typeof").equals(c.getString("typeof"))).stream().map(this::checkView).collect(Collectors.toList())));
        on("Appraisal/remarks", r -> Collections.singletonList(checkView(get("checks", r.s("lid"), "鉴定"))));
        // messages, team, bank cards
        on("insider/messages", r -> {
            List<JSONObject> l = where("messages", m -> r.uid().equals(m.getString("uid")) && r.s("type").equals(m.getString("box")));
            l.forEach(m -> m.put("read", true));
            return page(r, l);
        });
        on("insider/my_team", r -> page(r, where("users", u -> r.uid().equals(u.getString("parent"))
                && ("1".equals(r.s("typeof")) == (u.getJSONObject("shop") != null && u.getJSONObject("shop").getIntValue("status") == 1)))
                .stream().map(u -> o("id", u.get("id"), "nicname", u.get("nicname"), "headPortrait", u.get("headPortrait"), "create_time", date(u.getLongValue("create_time"))))
                .collect(Collectors.toList())));
        on("Putforward/bank", r -> {
            String card = r.need("card", "银行卡号").replace(" ", "");
            check(card.matches("\\d{16,19}"), "银行卡号不正确");
            add("bankcards", o("uid", r.uid(), "card", card, "username", r.need("username", "持卡人"), "name", r.need("bank", "开户银行"), "ads", r.s("ads"),
                    "province", r.s("province"), "district", r.s("district"), "county", r.s("county"), "logo", "/img/bank.png", "type", "储蓄卡"));
            return "";
        });
        on("Putforward/bank_card", r -> page(r, mine("bankcards", r.uid()).stream().map(b -> o("id", b.get("id"), "name", b.get("name"), "logo", b.get("logo"), "type", b.get("type"),
                "card", b.getString("card").replaceAll("^(\\d{4})\\d+(\\d{4})$", "$1 **** **** $2"))).collect(Collectors.toList())));
        on("Putforward/withdraw", r -> {
            JSONObject u = r.me(), b = byId("bankcards", r.need("bid", "银行卡"));
            double m = num(r.need("moeny", "提现金额"));
            check(b != null && r.uid().equals(b.getString("uid")), "银行卡不存在");
            check(m > 0, "提现金额不正确");
            check(num(u.get("balance")) >= m, "可提现余额不足");
            u.put("balance", num(u.get("balance")) - m);
            add("withdrawals", o("uid", r.uid(), "bid", b.get("id"), "moeny", money(m), "stat", 0, "time", date(now())));
            return "";
        });
        on("Putforward/lists", r -> page(r, mine("withdrawals", r.uid()).stream().map(w -> o("time", w.get("time"), "moeny", w.get("moeny"), "stat", w.get("stat")))
                .collect(Collectors.toList())));
    }

    // ---- accounts ----

    JSONObject byPhone(String phone) {
        return first("users", u -> phone.equals(u.getString("phone")));
    }

    void code(String phone, String code) {
        check(!code.isEmpty() && code.equals(codes.get(phone)), "验证码错误");
        codes.remove(phone);
    }

    JSONObject newUser(String phone, String pw, String name) {
        String id = nid();
        JSONObject u = add("users", o("id", id, "phone", phone, "password", pw, "nicname", name == null || name.isEmpty() ? "用户" + phone.substring(7) : name,
                "headPortrait", "/img/user" + id + ".png", "sex", "", "birth", "", "brief", "", "industry", "", "level", "1", "balance", 0, "frozen", 0, "integral", 0,
                "code", "YC" + id, "parent", "", "create_time", now()));
        msg(id, 1, o("title", "欢迎加入一锤定音", "show", "完善资料可获得积分奖励"));
        return u;
    }

    /** The user's info as UserInfoModel reads it (balances, points, counts, unread messages). */
    JSONObject info(JSONObject u) {
        String id = u.getString("id");
        JSONObject a = u.getJSONObject("authen"), s = u.getJSONObject("shop");
        List<JSONObject> orders = mine("orders", id);
        int[] unread = new int[5];
        for (JSONObject m : mine("messages", id)) if (!m.getBooleanValue("read")) unread[m.getIntValue("box")]++;
        double balance = num(u.get("balance")), frozen = num(u.get("frozen"));
        return o("nicname", u.get("nicname"), "headPortrait", u.get("headPortrait"), "phone", u.get("phone"), "level", u.get("level"), "code", u.get("code"),
                "sex", u.get("sex"), "birth", u.get("birth"), "brief", u.get("brief"), "industry", u.get("industry"),
                "username", a == null ? "" : a.get("username"), "card", a == null ? "" : a.get("card"),
                "user_balance", money(balance), "available_balance", money(balance), "total_balance", money(balance + frozen),
                "user_integral", u.getString("integral"), "available_integral", u.getString("integral"), "total_integral", u.getString("integral"),
                "follow", String.valueOf(where("follows", f -> id.equals(f.getString("uid"))).size()), "fans", String.valueOf(where("follows", f -> id.equals(f.getString("tid"))).size()),
                "coupons", String.valueOf(mine("mycoupons", id).stream().filter(c -> !c.getBooleanValue("used")).count()),
                "product", String.valueOf(mine("favs", id).size()), "is_authen", a == null ? 0 : 1, "is_shop", s == null ? 0 : new int[]{1, 2, 3}[s.getIntValue("status")],
                // the order badges count the states of their labels: 待付款, 待验货, 待发货 and 待评价
                "my_order_one", count(orders, 0), "my_order_two", count(orders, 1), "my_order_three", count(orders, 3), "my_order_four", count(orders, 5),
                "my_share", "/page/share", "team", String.valueOf(where("users", x -> id.equals(x.getString("parent"))).size()),
                "messags_system", unread[1], "messags_article", unread[2], "messags_auction", unread[3], "messags_shop", unread[4],
                "count_messages", unread[1] + unread[2] + unread[3] + unread[4]);
    }

    static int count(List<JSONObject> orders, int state) {
        return (int) orders.stream().filter(d -> d.getIntValue("state") == state).count();
    }

    /** A stand-in review: an 18-character ID card and a 16-19 digit bank card pass (status 1); anything else is rejected (2). */
    JSONObject review(Req r, boolean shop) {
        String card = r.need("card", "身份证号"), bank = r.need("bank_card", "银行卡号").replace(" ", "");
        boolean ok = card.matches("\\d{17}[\\dXx]") && bank.matches("\\d{16,19}");
        JSONObject v = o("username", r.need("username", "真实姓名"), "card", card, "bank_card", bank, "status", ok ? 1 : 2,
                "result", ok ? "" : "身份证号或银行卡号不正确", "time", now(), "upda_time", now());
        if (!shop) v.putAll(o("card_positive", pic(r.need("card_positive", "身份证正面")), "card_side", pic(r.need("card_side", "身份证背面"))));
        return v;
    }

    Object verification(JSONObject v, String none) {
        check(v != null, none);
        return v;
    }

    boolean follows(Req r, String id) {
        return r.u != null && first("follows", f -> r.uid().equals(f.getString("uid")) && id.equals(f.getString("tid"))) != null;
    }

    // ---- posts (articles and guesses) ----

    JSONObject byIdIn(JSONObject x, String id) {
        return byIdIn(x, id, "comments");
    }

    JSONObject byIdIn(JSONObject x, String id, String key) {
        return list(x, key).stream().filter(c -> id.equals(c.getString("id"))).findFirst().orElse(null);
    }

    /** A post in a list (DynamicsModel): photo is the JSON text of its pictures, thumb the first one. */
    JSONObject post(Req r, JSONObject a) {
        JSONArray th = a.getJSONArray("thumb");
        return who(o("id", a.get("id"), "tid", a.get("tid"), "title", a.get("title"), "show", a.get("show"), "photo", th == null || th.isEmpty() ? "" : th.toJSONString(),
                "thumb", th == null || th.isEmpty() ? "" : th.get(0), "likes", arr(a, "likes").size(), "is_collection", r.u != null && in(a.getJSONArray("likes"), r.uid()) ? 1 : 0,
                "comment", list(a, "comments").size(), "create_time", date(a.getLongValue("create_time")), "update_time", date(a.getLongValue("create_time"))), a.getString("tid"));
    }

    JSONObject postDetail(Req r, JSONObject a) {
        JSONObject d = post(r, a);
        d.putAll(o("href", a.getString("href") == null ? "" : a.getString("href"), "is_follow", follows(r, a.getString("tid")) ? 1 : 0));
        return d;
    }

    /** The top-level comment a reply hangs under ("rid"; a direct reply names it as "pid"); "0" for a top-level comment. */
    static String root(JSONObject c) {
        String rid = c.getString("rid"), pid = c.getString("pid");
        return rid != null && !rid.isEmpty() ? rid : pid == null || pid.isEmpty() ? "0" : pid;
    }

    /** A comment: is_cons is the number of replies under it; is_xh 1 marks a reply to another reply, part_name names that reply's author. */
    JSONObject comment(Req r, JSONObject a, JSONObject c) {
        String pid = c.getString("pid") == null ? "0" : c.getString("pid");
        JSONObject to = "0".equals(pid) || pid.equals(root(c)) ? null : byIdIn(a, pid);
        return who(o("id", c.get("id"), "content", c.get("content"), "views", arr(c, "likes").size(), "is_like", r.u != null && in(c.getJSONArray("likes"), r.uid()) ? 1 : 0,
                "is_cons", list(a, "comments").stream().filter(x -> c.getString("id").equals(root(x))).count(), "is_xh", to == null ? 0 : 1,
                "part_name", to == null ? "" : user(to.getString("uid")).getString("nicname"), "time", date(c.getLongValue("time"))), c.getString("uid"));
    }

    JSONObject question(Req r, JSONObject q) {
        JSONArray ph = q.getJSONArray("photo");
        return who(o("id", q.get("id"), "title", q.get("title"), "show", q.get("show"), "photo", ph == null || ph.isEmpty() ? null : ph, "thumb", ph == null || ph.isEmpty() ? "" : ph.get(0),
                "update_time", date(q.getLongValue("create_time")), "is_delte", r.u != null && r.uid().equals(q.getString("uid")) ? 1 : 0,
                "reply", list(q, "replies").stream().filter(x -> "0".equals(x.getString("pid"))).count(), "likes", 0, "is_collection", 0), q.getString("uid"));
    }

    JSONObject news(JSONObject x) {
        return o("id", x.get("id"), "title", x.get("title"), "description", x.get("description"), "show", x.get("show"), "thumb", x.get("thumb"), "li_photo", x.get("thumb"),
                "photo", Collections.singletonList(x.get("thumb")), "update_time", date(x.getLongValue("time")));
    }

    JSONObject checkView(JSONObject c) {
        JSONObject k = byIdOr("kinds", c.getString("app_type"));
        return o("id", c.get("id"), "number", c.get("number"), "app_type", k.getString("name") == null ? "" : k.getString("name"), "orderState", c.getIntValue("orderState"),
                "show", c.get("show"), "thumb", c.get("thumb"), "create_time", date(c.getLongValue("create_time")), "username", c.get("username"), "phone", c.get("phone"),
                "time", c.get("time"), "beizhu", c.get("beizhu"), "remarks", c.get("remarks"), "api_moeny", c.get("api_moeny"), "app_tag", c.getIntValue("app_tag"));
    }
}
