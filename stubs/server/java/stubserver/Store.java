// Stand-in server for the app's backend: the in-memory state, seeded from data.json, and the helpers every handler shares.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {

    /** A refusal: the reply carries this code and message instead of data. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface H {
        Object run(Req r) throws Exception;
    }

    /** One call: its parameters, uploaded files, the caller found by uid, and the count to report. */
    class Req {
        final Map<String, String> p;
        final List<Object[]> files = new ArrayList<>();
        JSONObject u;
        int count;

        Req(Map<String, String> p) {
            this.p = p;
            u = byId("users", s("uid"));
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String what) {
            if (s(k).isEmpty()) throw fail(what + "不能为空");
            return s(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** No uid: not logged in (code 1). A uid that names no user (the login is no longer valid): code 2, the app's forced log-out. */
        JSONObject me() {
            if (u == null) throw s("uid").isEmpty() ? fail("请先登录") : new Fail("2", "登录已失效，请重新登录");
            return u;
        }

        String uid() {
            return me().getString("id");
        }
    }

    final JSONObject db;
    final long t0 = now();
    final Map<String, H> api = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Random rnd = new Random();
    int seq = 1000;

    Store(String seed) {
        db = JSON.parseObject(seed.substring(seed.indexOf('{')));
        times(db);
    }

    /** Seed times are relative: "x_in" becomes x = start + value, "x_ago" becomes x = start - value ("ago" alone is "time"). */
    private void times(Object o) {
        if (o instanceof JSONArray) for (Object e : (JSONArray) o) times(e);
        if (!(o instanceof JSONObject)) return;
        JSONObject j = (JSONObject) o;
        for (String k : new ArrayList<>(j.keySet())) {
            Object v = j.get(k);
            if (k.endsWith("_in") || k.endsWith("ago")) {
                String n = k.replaceAll("_?(in|ago)$", "");
                j.put(n.isEmpty() ? "time" : n, t0 + (k.endsWith("_in") ? 1 : -1) * j.getLongValue(k));
                j.remove(k);
            } else times(v);
        }
    }

    void on(String name, H h) {
        api.put(name, h);
    }

    // ---- tables ----

    @SuppressWarnings("unchecked")
    List<JSONObject> t(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) db.put(name, a = new JSONArray());
        return (List<JSONObject>) (List<?>) a;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> f) {
        return t(table).stream().filter(f).collect(Collectors.toList());
    }

    JSONObject first(String table, Predicate<JSONObject> f) {
        return t(table).stream().filter(f).findFirst().orElse(null);
    }

    JSONObject byId(String table, String id) {
        return id == null || id.isEmpty() ? null : first(table, x -> id.equals(x.getString("id")));
    }

    JSONObject get(String table, String id, String what) {
        JSONObject x = byId(table, id);
        if (x == null) throw fail(what + "不存在");
        return x;
    }

    JSONObject add(String table, JSONObject x) {
        if (!x.containsKey("id")) x.put("id", nid());
        t(table).add(0, x);
        return x;
    }

    String nid() {
        return String.valueOf(++seq);
    }

    /** An array held in a row, created empty when absent. */
    JSONArray arr(JSONObject x, String key) {
        if (x.getJSONArray(key) == null) x.put(key, new JSONArray());
        return x.getJSONArray(key);
    }

    @SuppressWarnings("unchecked")
    List<JSONObject> list(JSONObject x, String key) {
        return (List<JSONObject>) (List<?>) arr(x, key);
    }

    /** The kinds of one group (shop, auction, article, appraisal), named both ways the screens read them. */
    List<JSONObject> kinds(String group, String pid) {
        return where("kinds", k -> group.equals(k.getString("g")) && (pid == null || pid.equals(k.getString("pid") == null ? "" : k.getString("pid")))).stream()
                .map(k -> o("id", k.get("id"), "title", k.getString("title") != null ? k.get("title") : k.get("name"),
                        "name", k.getString("name") != null ? k.get("name") : k.get("title"), "ico_photo", k.get("ico_photo"), "type", k.getIntValue("type")))
                .collect(Collectors.toList());
    }

    /** Lists the rows of a table that a user owns (field "uid"). */
    List<JSONObject> mine(String table, String uid) {
        return where(table, x -> uid.equals(x.getString("uid")));
    }

    // ---- values ----

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v + 1e-9);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000));
    }

    static boolean in(Collection<?> c, Object v) {
        return c != null && c.contains(v);
    }

    /** The page the app asks for ("page" from 1, "limit" rows); sets the count to the whole list's size. */
    <T> List<T> page(Req r, List<T> all) {
        int limit = Math.max(1, r.i("limit", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * limit;
        r.count = all.size();
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    // ---- users and shared records ----

    JSONObject user(String id) {
        JSONObject u = byId("users", id);
        return u != null ? u : o("id", id, "nicname", "用户" + id, "headPortrait", "/img/user.png");
    }

    /** Name and avatar of a user, merged into a row. */
    JSONObject who(JSONObject row, String uid) {
        JSONObject u = user(uid);
        row.put("nicname", u.getString("nicname"));
        row.put("headPortrait", u.getString("headPortrait"));
        return row;
    }

    void credit(String uid, double amount) {
        JSONObject u = byId("users", uid);
        if (u != null) u.put("balance", num(u.get("balance")) + amount);
    }

    /** A message in the user's box (1 system, 2 circle, 3 auction, 4 shopping); in the system and shopping boxes "type" is the row's kind: 1 a notice, 2 a registration. */
    void msg(String uid, int box, JSONObject m) {
        m.put("uid", uid);
        m.put("box", box);
        m.putIfAbsent("type", 1);
        m.put("time", now());
        add("messages", m);
    }

    /** Something the user must pay: pay/payment and pay/yi_pay find it by its number. */
    JSONObject payable(String uid, String kind, Object ref, double price) {
        JSONObject pay = add("pays", o("number", "P" + now() + nid(), "uid", uid, "kind", kind, "ref", ref, "price", price, "paid", false));
        return o("is_pay", 1, "price", money(price), "number", pay.getString("number"), "back_pay_time", now() + 1800);
    }

    /** Image paths may be upload ids (as the app sends them back) or paths/URLs. */
    String pic(String v) {
        JSONObject up = byId("uploads", v);
        return up != null ? up.getString("src") : v;
    }

    List<String> pics(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) l.add(pic(s.trim()));
        return l;
    }

    JSONObject address(Req r) {
        JSONObject a = byId("addresses", r.need("ads_id", "收货地址"));
        check(a != null && r.uid().equals(a.getString("uid")), "收货地址不存在");
        return a;
    }
}
