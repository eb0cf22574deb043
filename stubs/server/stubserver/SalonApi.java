// A stand-in of the salon app's backend for local runs and tests: the state (seeded from seed.json) and the
// answer of every PHP path the app calls, in the JSON shapes its network tasks and entities read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class SalonApi {
    static final int PAGE = 10, COMMENT_PAGE = 20;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject labels, banner;
    private final List<JsonObject> regions, stores, dressers, users, reserves, fashion, posts, comments;
    /** Likes and collections, one "state|s_state|user_id|ex_id" each (state news/initiator, s_state dianzhan/shouchang). */
    private final Set<String> marks = new LinkedHashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    SalonApi(JsonObject seed) {
        labels = seed.getAsJsonObject("labels");
        banner = seed.getAsJsonObject("banner");
        regions = list(seed, "regions");
        stores = list(seed, "stores");
        dressers = list(seed, "hairdressers");
        users = list(seed, "users");
        reserves = list(seed, "reserves");
        fashion = list(seed, "fashion");
        posts = list(seed, "posts");
        comments = list(seed, "comments");
        for (JsonElement m : seed.getAsJsonArray("marks")) marks.add(m.getAsString());
    }

    /** The answer to one PHP path (without leading '/'), or null for a path the app never calls. */
    synchronized String answer(String path, Map<String, String> p, Map<String, byte[]> files, String base) {
        switch (path) {
            case "json/user.php": return login(p);
            case "json/reg.php": return register(p);
            case "json/userInfo.php": return editInfo(p);
            case "sms/sms.php": return sms(p);
            case "share/index.php": return share(p);
        }
        if (!path.startsWith("wk_interface/")) return null;
        switch (path.substring("wk_interface/".length())) {
            case "wk_app.php": return obj("row", banner).toString();
            case "wk_store.php": return storeRegions(p);
            case "wk_store_select_interface.php": return storeSelect(p);
            case "wk_hairdresser.php": return storeDetail(p);
            case "wk_hairdresser_info.php": return dresserDetail(p);
            case "wk_reserve_add.php": return reserveAdd(p);
            case "wk_reserve_cancel.php": return reserveCancel(p);
            case "wk_myduty.php": return myDuty(p);
            case "wk_estimate.php": return estimate(p);
            case "wk_gethairlist.php": return hairList(p, base);
            case "wk_getcollection.php": return collections(p);
            case "userewm.php": return qrCode(p);
            case "wk_person_center.php": return person(find(users, "user_id", p.get("user_id")));
            case "wk_person_center_post_app.php": return avatarUpload(p, files);
            case "wk_resetpw.php": return resetPassword(p);
            case "wk_fashion.php": return fashionList(p);
            case "wk_fashion_info.php": return String.valueOf(find(fashion, "fashion_id", p.get("fashion_id")));
            case "wk_fashion_xx.php": return fashionCounts(p);
            case "wk_fashion_ex.php": return toggleMark(p);
            case "wk_community.php": return community(p);
            case "wk_community_sissi.php": return postComments(p);
            case "wk_community_reply_get.php": return addComment(p);
            case "wk_delcommunity.php": return delete(p);
            case "wk_community_initiator_post.php": return addPost(p);
            case "wk_community_initiator_post_app.php": return postPhoto(p, files);
            default: return null;
        }
    }

    // ---- accounts ----

    private String login(Map<String, String> p) {
        JsonObject u = userByPhone(p.get("user"));
        if (u == null || !s(u, "password").equals(p.get("pwd")))
            return obj("code", 0, "info", "用户名或密码错误").toString();
        return obj("code", 1, "info", obj("user_id", s(u, "user_id"), "username", s(u, "mobile_phone"),
                "user_name", s(u, "user_name"), "store_id", s(u, "store_id"),
                "hairdresser_id", s(u, "hairdresser_id"))).toString();
    }

    private String register(Map<String, String> p) {
        String phone = p.getOrDefault("mobile", ""), pwd = p.getOrDefault("pwd", "");
        if (userByPhone(phone) != null) return obj("code", 2, "info", "该手机号已注册").toString();
        if (phone.isEmpty() || pwd.isEmpty()) return obj("code", 0, "info", "手机号和密码不能为空").toString();
        String sex = p.getOrDefault("sex", "none");
        JsonObject u = obj("user_id", String.valueOf(++nextId), "mobile_phone", phone,
                "user_name", p.getOrDefault("user", phone), "password", pwd, "real_name", phone,
                "sex", sex.equals("1") || sex.equals("2") ? sex : "0", "headimg", "images/avatar_default.png",
                "point", "0", "store_id", "", "hairdresser_id", "");
        users.add(u);
        return obj("code", 1, "info", obj("user_id", s(u, "user_id"), "user_name", s(u, "user_name"),
                "mobile_phone", phone, "real_name", s(u, "real_name"), "sex", s(u, "sex"),
                "headimg", s(u, "headimg"))).toString();
    }

    private String editInfo(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("uid"));
        if (u == null || !"edit_info".equals(p.get("act"))) return obj("code", 0, "info", "0").toString();
        if (p.containsKey("real_name")) u.addProperty("real_name", p.get("real_name"));
        if (p.containsKey("sex")) u.addProperty("sex", p.get("sex"));
        return obj("code", 1, "info", "1").toString();
    }

    private String sms(Map<String, String> p) {
        String phone = p.getOrDefault("mobile", ""), text = p.getOrDefault("content", "");
        if (phone.isEmpty() || text.isEmpty()) return "false";
        System.out.println("[SMS] to " + phone + ": " + text);
        System.out.flush();
        return "true";
    }

    private String resetPassword(Map<String, String> p) {
        JsonObject u = userByPhone(p.get("mobile"));
        String pwd = p.getOrDefault("newpw", "");
        if (u == null || pwd.isEmpty()) return "false";
        u.addProperty("password", pwd);
        return "true";
    }

    private String person(JsonObject u) {
        if (u == null) return "null";
        return obj("user_id", s(u, "user_id"), "user_name", s(u, "user_name"), "headimg", s(u, "headimg"),
                "real_name", s(u, "real_name"), "sex", s(u, "sex"), "mobile_phone", s(u, "mobile_phone"),
                "point", s(u, "point")).toString();
    }

    private String avatarUpload(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        byte[] img = files.get("user_img");
        if (u == null || img == null || img.length == 0) return "error";
        u.addProperty("headimg", saveUpload("avatar", img));
        return "upload_ok";
    }

    private String qrCode(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        return (u == null ? new JsonArray() : arr(obj("ewm_img", qrPath(u)))).toString();
    }

    private static String qrPath(JsonObject u) {
        return "data/ewm/" + s(u, "mobile_phone") + ".png";
    }

    /** The text the QR code image of data/ewm/NAME.* encodes, NAME being the user's phone; null if none. */
    synchronized String qrText(String name) {
        JsonObject u = userByPhone(name);
        return u == null ? null : "jianai:user:" + s(u, "user_id") + ":" + s(u, "mobile_phone");
    }

    // ---- stores and hairdressers ----

    private String storeRegions(Map<String, String> p) {
        if (p.containsKey("region_type")) return regionsUnder("0");
        if (p.containsKey("province_id")) return regionsUnder(p.get("province_id"));
        String region = p.getOrDefault("city_id", ""), search = p.getOrDefault("store_search", "");
        return stores(st -> (region.isEmpty() || inRegion(s(st, "region_id"), region))
                && (s(st, "store_name").contains(search) || s(st, "store_address").contains(search)), null, p.get("page"));
    }

    private String regionsUnder(String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject r : regions) if (s(r, "parent").equals(parent)) out.add(obj("id", s(r, "id"), "name", s(r, "name")));
        return out.toString();
    }

    private boolean inRegion(String id, String ancestor) {
        for (JsonObject r = find(regions, "id", id); r != null; r = find(regions, "id", s(r, "parent")))
            if (s(r, "id").equals(ancestor)) return true;
        return false;
    }

    private String storeSelect(Map<String, String> p) {
        if (!"1".equals(p.get("store_id"))) return stores(st -> true, null, p.get("page"));
        String region = p.getOrDefault("region_id", "");
        Comparator<JsonObject> order = "price".equals(p.get("s_desc"))
                ? Comparator.comparingDouble(st -> num(s(st, "store_price")))
                : Comparator.comparingDouble(st -> -num(s(st, "store_estimate")));
        return stores(st -> region.isEmpty() || inRegion(s(st, "region_id"), region), order, p.get("page"));
    }

    private String stores(Predicate<JsonObject> filter, Comparator<JsonObject> order, String page) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject st : stores) if (filter.test(st)) hits.add(st);
        if (order != null) hits.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject st : page(hits, page, PAGE)) out.add(st);
        return out.toString();
    }

    private String storeDetail(Map<String, String> p) {
        JsonObject st = find(stores, "id", p.get("store_id")), u = find(users, "user_id", p.get("user_id"));
        JsonArray info = new JsonArray();
        if (st != null) {
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject h : dressers) if (s(h, "store_id").equals(s(st, "id"))) staff.add(h);
            for (JsonObject h : page(staff, p.get("page"), PAGE)) info.add(dresserJson(h));
        }
        boolean bound = st != null && u != null && s(u, "store_id").equals(s(st, "id"));
        return obj("bind", bound ? "1" : "0", "img", st, "info", info).toString();
    }

    private JsonObject dresserJson(JsonObject h) {
        JsonObject o = h.deepCopy();
        int booked = 0, served = 0;
        for (JsonObject r : reserves)
            if (s(r, "hairdresser_id").equals(s(h, "hairdresser_id")) && !r.get("cancelled").getAsBoolean()) {
                booked++;
                if (isPast(s(r, "start_time"))) served++;
            }
        o.addProperty("hairdresser_book", String.valueOf(booked));
        o.addProperty("hairdresser_count", String.valueOf(served));
        return o;
    }

    private String dresserDetail(Map<String, String> p) {
        JsonObject h = find(dressers, "hairdresser_id", p.get("hairdresser_id"));
        if (h == null) return "{}";
        return obj("hairdresser_info", dresserJson(h), "store_info", find(stores, "id", s(h, "store_id"))).toString();
    }

    // ---- bookings ----

    private String reserveAdd(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id")), h = find(dressers, "hairdresser_id", p.get("hairdresser_id"));
        String date = p.getOrDefault("reserve_date", ""), service = p.getOrDefault("reserve_content", "");
        if (u == null || h == null || !s(h, "store_id").equals(p.get("store_id")) || parse(date) == null || service.isEmpty())
            return "error";
        for (JsonObject r : reserves)
            if (s(r, "hairdresser_id").equals(s(h, "hairdresser_id")) && s(r, "start_time").equals(date)
                    && !r.get("cancelled").getAsBoolean()) return "double";
        reserves.add(obj("reserve_id", String.valueOf(++nextId), "user_id", s(u, "user_id"), "store_id", s(h, "store_id"),
                "hairdresser_id", s(h, "hairdresser_id"), "start_time", date, "service_content", service,
                "cancelled", false, "estimate", null, "supplies", ""));
        return "insert_ok";
    }

    private String reserveCancel(Map<String, String> p) {
        JsonObject r = find(reserves, "reserve_id", p.get("reserve_id"));
        if (r == null || r.get("cancelled").getAsBoolean() || isPast(s(r, "start_time"))) return "error";
        r.addProperty("cancelled", true);
        return "update_ok";
    }

    /** The user's bookings, and for a hairdresser account also those made with its hairdresser; newest first. */
    private String myDuty(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        String hid = u == null ? "" : s(u, "hairdresser_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : reserves)
            if (u != null && (s(r, "user_id").equals(s(u, "user_id")) || (!hid.isEmpty() && s(r, "hairdresser_id").equals(hid))))
                mine.add(r);
        mine.sort(Comparator.comparing((JsonObject r) -> s(r, "start_time")).reversed());
        JsonArray info = new JsonArray();
        for (JsonObject r : page(mine, p.get("page"), PAGE)) {
            JsonObject h = find(dressers, "hairdresser_id", s(r, "hairdresser_id")), st = find(stores, "id", s(r, "store_id"));
            String status = r.get("cancelled").getAsBoolean() ? "cancelled" : isPast(s(r, "start_time")) ? "done" : "pending";
            info.add(obj("reserve_id", s(r, "reserve_id"), "hairdresser_name", s(h, "hairdresser_name"),
                    "hairdresser_img", s(h, "hairdresser_img"), "hairdresser_level", s(h, "hairdresser_level"),
                    "store_name", s(st, "store_name"), "store_phone", s(st, "store_phone"),
                    "store_address", s(st, "store_address"), "start_time", s(r, "start_time"),
                    "service_content", s(r, "service_content"), "status", s(labels, status),
                    "is_estimate", s(labels, r.get("estimate").isJsonNull() ? "unrated" : "rated")));
        }
        return obj("info", info, "userypte", hid.isEmpty() ? "user" : "hairdresser").toString();
    }

    private String estimate(Map<String, String> p) {
        JsonObject r = find(reserves, "reserve_id", p.get("reserve_id"));
        String[] keys = {"store_e", "serive_e", "hairdressor_e"};
        if (r == null || r.get("cancelled").getAsBoolean() || !isPast(s(r, "start_time")) || !r.get("estimate").isJsonNull())
            return "error";
        JsonObject e = new JsonObject();
        for (String k : keys) {
            double v = num(p.get(k));
            if (!(v > 0)) return "error";
            e.addProperty(k, v);
        }
        r.add("estimate", e);
        JsonObject st = find(stores, "id", s(r, "store_id"));
        if (st != null) {
            int votes = st.get("votes").getAsInt();
            double avg = (num(s(st, "store_estimate")) * votes + num(p.get("store_e"))) / (votes + 1);
            st.addProperty("votes", votes + 1);
            st.addProperty("store_estimate", String.format(Locale.ROOT, "%.1f", avg));
        }
        return "insert_ok";
    }

    /** Hair records: the user's served (past, not cancelled) bookings. user_headimg is a full URL. */
    private String hairList(Map<String, String> p, String base) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject r : reserves)
            if (u != null && s(r, "user_id").equals(s(u, "user_id")) && !r.get("cancelled").getAsBoolean() && isPast(s(r, "start_time")))
                done.add(r);
        done.sort(Comparator.comparing((JsonObject r) -> s(r, "start_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : page(done, p.get("page"), PAGE)) {
            JsonObject h = find(dressers, "hairdresser_id", s(r, "hairdresser_id")), st = find(stores, "id", s(r, "store_id"));
            out.add(obj("Hairdressing_supplies", s(r, "supplies"),
                    "hairdresser_level", s(h, "hairdresser_level"), "hairdresser_name", s(h, "hairdresser_name"),
                    "service_content", s(r, "service_content"), "start_time", s(r, "start_time").replace("-", "").substring(0, 8),
                    "store_name", s(st, "store_name"), "user_headimg", base + s(u, "headimg")));
        }
        return out.toString();
    }

    // ---- fashion ----

    private String fashionList(Map<String, String> p) {
        String title = p.getOrDefault("s_title", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject f : fashion) if (s(f, "title").contains(title)) hits.add(f);
        hits.sort(Comparator.comparing((JsonObject f) -> s(f, "crt_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject f : page(hits, p.get("page"), PAGE)) out.add(f);
        return out.toString();
    }

    private String fashionCounts(Map<String, String> p) {
        String id = p.getOrDefault("fashion_id", ""), user = p.getOrDefault("user_id", "");
        return obj("count", String.valueOf(countMarks("news|dianzhan|", id)),
                "is_D", marks.contains("news|dianzhan|" + user + "|" + id) ? "1" : "0",
                "is_S", marks.contains("news|shouchang|" + user + "|" + id) ? "1" : "0").toString();
    }

    /** Like or collect (s_state dianzhan/shouchang) a fashion item (state news) or like a post (state initiator). */
    private String toggleMark(Map<String, String> p) {
        String state = p.getOrDefault("state", ""), kind = p.getOrDefault("s_state", ""), id = p.getOrDefault("ex_id", "");
        boolean target = state.equals("news") ? find(fashion, "fashion_id", id) != null
                : state.equals("initiator") && kind.equals("dianzhan") && find(posts, "id", id) != null;
        if (find(users, "user_id", p.get("user_id")) == null || !target || !(kind.equals("dianzhan") || kind.equals("shouchang")))
            return "error";
        String key = state + "|" + kind + "|" + p.get("user_id") + "|" + id;
        if (marks.remove(key)) return "del_ok";
        marks.add(key);
        return "insert_ok";
    }

    private String collections(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (String m : marks) {
            String[] k = m.split("\\|");
            if (k[0].equals("news") && k[1].equals("shouchang") && k[2].equals(p.get("user_id")))
                mine.add(find(fashion, "fashion_id", k[3]));
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : page(mine, p.get("page"), PAGE)) out.add(f);
        return obj("state", out).toString();
    }

    /** The web page at "/": the stores, and the fashion items each linking to its share page. */
    synchronized String indexPage() {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>美发沙龙</title></head><body><h1>门店</h1><ul>");
        for (JsonObject st : stores)
            b.append("<li>").append(esc(s(st, "store_name"))).append(" ").append(esc(s(st, "store_address"))).append(" ")
                    .append(esc(s(st, "store_phone"))).append("</li>");
        b.append("</ul><h1>时尚资讯</h1><ul>");
        for (JsonObject f : fashion)
            b.append("<li><a href=\"share/index.php?fashion_id=").append(s(f, "fashion_id")).append("\">")
                    .append(esc(s(f, "title"))).append("</a></li>");
        return b.append("</ul></body></html>").toString();
    }

    private String share(Map<String, String> p) {
        JsonObject f = find(fashion, "fashion_id", p.get("fashion_id"));
        if (f == null) return "<html><body><p>没有这条时尚资讯</p></body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(s(f, "title")) + "</title></head><body><h1>"
                + esc(s(f, "title")) + "</h1><img src=\"/" + s(f, "img_url") + "\"><p>"
                + esc(s(f, "content")).replace("//", "<br>") + "</p></body></html>";
    }

    // ---- community ----

    private String community(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        JsonObject h = u == null ? null : find(dressers, "hairdresser_id", s(u, "hairdresser_id"));
        JsonObject st = h == null ? null : find(stores, "id", s(h, "store_id"));
        List<JsonObject> sorted = new ArrayList<>(posts);
        sorted.sort(Comparator.comparing((JsonObject x) -> s(x, "initiator_create_time"))
                .thenComparingDouble(x -> num(s(x, "id"))).reversed());
        JsonArray info = new JsonArray();
        for (JsonObject post : page(sorted, p.get("page"), PAGE)) info.add(postJson(post, p.get("user_id")));
        return obj("hairdresser_info", h == null ? null : obj("hairdresser_id", s(h, "hairdresser_id"),
                        "hairdresser_img", s(h, "hairdresser_img"), "hairdresser_info", s(h, "hairdresser_info"),
                        "hairdresser_level", s(h, "hairdresser_level"), "hairdresser_name", s(h, "hairdresser_name")),
                "jsoninfo", info,
                "preferential_info", st == null ? null : obj("preferential_info", st.get("preferential_info"))).toString();
    }

    private JsonObject postJson(JsonObject post, String viewer) {
        JsonObject a = find(users, "user_id", s(post, "initiator_user_id"));
        JsonObject o = post.deepCopy();
        o.addProperty("real_name", s(a, "real_name"));
        o.addProperty("headimg", s(a, "headimg"));
        int n = 0;
        for (JsonObject c : comments) if (s(c, "initiator_id").equals(s(post, "id"))) n++;
        o.addProperty("dcount", String.valueOf(countMarks("initiator|dianzhan|", s(post, "id"))));
        o.addProperty("scount", String.valueOf(n));
        o.addProperty("is_dianzhan", marks.contains("initiator|dianzhan|" + viewer + "|" + s(post, "id")) ? "y" : "n");
        o.add("sissi", JsonNull.INSTANCE);
        return o;
    }

    private String postComments(Map<String, String> p) {
        JsonObject post = find(posts, "id", p.get("initiator_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) if (post != null && s(c, "initiator_id").equals(s(post, "id"))) list.add(c);
        JsonArray sissi = new JsonArray();
        for (JsonObject c : page(list, p.get("page"), COMMENT_PAGE)) {
            JsonObject a = find(users, "user_id", s(c, "initiator_user_id")), o = c.deepCopy();
            o.addProperty("real_name", s(a, "real_name"));
            o.addProperty("headimg", s(a, "headimg"));
            sissi.add(o);
        }
        return obj("sissi", sissi).toString();
    }

    private String addComment(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id")), post = find(posts, "id", p.get("initiator_id"));
        String text = p.getOrDefault("sissi_content", "").trim();
        if (u == null || post == null || text.isEmpty()) return "error";
        comments.add(obj("id", String.valueOf(++nextId), "initiator_id", s(post, "id"), "initiator_user_id", s(u, "user_id"),
                "sissi_content", text, "sissi_create_time", now()));
        return "insert_ok";
    }

    private String delete(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        if ("community_sisi".equals(p.get("type"))) return comments.remove(find(comments, "id", id)) ? "del_ok" : "error";
        JsonObject post = "community".equals(p.get("type")) ? find(posts, "id", id) : null;
        if (post == null) return "error";
        posts.remove(post);
        comments.removeIf(c -> s(c, "initiator_id").equals(id));
        marks.removeIf(m -> m.startsWith("initiator|") && m.endsWith("|" + id));
        return "del_ok";
    }

    private String addPost(Map<String, String> p) {
        JsonObject u = find(users, "user_id", p.get("user_id"));
        String text = p.getOrDefault("initiator_content", "").trim();
        if (u == null || text.isEmpty() || !"words".equals(p.get("status"))) return "error";
        String id = String.valueOf(++nextId), timemodel = System.currentTimeMillis() + id;
        posts.add(obj("id", id, "initiator_user_id", s(u, "user_id"), "initiator_content", text, "initiator_img", null,
                "initiator_create_time", now(), "timemodel", timemodel));
        return obj("state", "insert_ok", "timemodel", timemodel).toString();
    }

    private String postPhoto(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject post = find(posts, "timemodel", p.get("timemodel"));
        byte[] img = files.get("initiator_img");
        if (post == null || img == null || img.length == 0) return "error";
        post.addProperty("initiator_img", saveUpload("community", img));
        return "upload_ok";
    }

    // ---- uploads ----

    private String saveUpload(String dir, byte[] data) {
        String path = "uploads/" + dir + "/" + (++nextId) + (data.length > 3 && data[1] == 'P' && data[2] == 'N' ? ".png" : ".jpg");
        uploads.put(path, data);
        return path;
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    // ---- helpers ----

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (s(u, "mobile_phone").equals(phone) || s(u, "user_name").equals(phone)) return u;
        return null;
    }

    private int countMarks(String prefix, String id) {
        int n = 0;
        for (String m : marks) if (m.startsWith(prefix) && m.endsWith("|" + id)) n++;
        return n;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (value != null && s(o, key).equals(value)) return o;
        return null;
    }

    /** Page n (1-based; a missing or bad number reads as 1) of the list. */
    private static <T> List<T> page(List<T> list, String page, int size) {
        int n = Math.max(1, (int) num(page == null ? "1" : page));
        int from = Math.min(list.size(), (n - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    private static Date parse(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.ROOT);
            f.setLenient(false);
            return f.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static boolean isPast(String time) {
        Date d = parse(time);
        return d != null && d.before(new Date());
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
