// Stand-in for the app's backend server: the in-memory state and the answer to every API path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Every POST path gets {"response":{"retcode","message"},"body":...}. All state lives here and every
 * answer is computed from it. Methods are synchronized: the HTTP threads share one instance.
 */
final class Backend {
    static final int TOKEN_INVALID = -10003;
    private static final String R = "/runningman";

    /** A failed call: retcode below 0 and a message the app shows. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        ApiError(String message) {
            this(-1, message);
        }
    }

    /** body is the request's "body" object (never null); me is the logged-in user id or null. */
    interface Handler {
        JsonElement handle(JsonObject body, Long me) throws ApiError;
    }

    private static final class Route {
        final boolean needLogin;
        final Handler handler;

        Route(boolean needLogin, Handler handler) {
            this.needLogin = needLogin;
            this.handler = handler;
        }
    }

    /** One kind of published info and its paths. */
    private static final class Kind {
        final String type;

        Kind(String type) {
            this.type = type;
        }
    }

    /** Bytes served by GET. */
    static final class Blob {
        final String contentType;
        final byte[] data;

        Blob(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();

    // seeded configuration
    private final JsonArray schools;
    private final Map<Long, JsonObject[]> campusIndex = new HashMap<>(); // campus id -> {school, campus}
    private final JsonObject classify;
    private final JsonObject carouses;
    private final JsonObject version;
    private final String apkPath;

    // live state
    private final Map<String, Blob> images = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>(); // phone|type -> code
    private final Map<String, String> lastCaptcha = new HashMap<>(); // phone -> last code issued
    private final Map<Long, JsonObject> infos = new LinkedHashMap<>(); // info_id -> item (with "_kind")
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<Long, List<JsonObject>> notifications = new HashMap<>(); // user -> newest last
    private final List<JsonObject> systemMessages = new ArrayList<>();
    private final Map<Long, Set<Long>> systemRead = new HashMap<>();
    private final Map<Long, LinkedHashMap<Long, JsonObject>> collections = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private long nextUserId = 1, nextInfoId = 1, nextCommentId = 1, nextReplyId = 1, nextCollectId = 1,
            nextImageId = 1, nextSystemId = 1;

    Backend(String base, String seedText) {
        this.base = base;
        routes();
        JsonObject seed = new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject();
        schools = arr(seed, "schools");
        for (JsonElement s : schools) {
            JsonObject school = s.getAsJsonObject();
            for (JsonElement c : arr(school, "campus_list")) {
                JsonObject campus = c.getAsJsonObject();
                campus.add("school_id", school.get("school_id"));
                campusIndex.put(campus.get("campus_id").getAsLong(), new JsonObject[]{school, campus});
            }
        }
        classify = obj(seed, "classify");
        carouses = obj(seed, "carouses");
        version = obj(seed, "version");
        String url = str(version.get("url"));
        apkPath = url == null ? "/download/app.apk" : URI.create(url).getPath();
        for (Map.Entry<String, JsonElement> e : obj(seed, "images").entrySet()) {
            byte[] data = Base64.getMimeDecoder().decode(e.getValue().getAsString());
            images.put(e.getKey(), new Blob(contentType(data), data));
        }
        for (JsonElement u : arr(seed, "users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            long id = user.has("user_id") ? user.get("user_id").getAsLong() : nextUserId;
            user.addProperty("user_id", id);
            if (!user.has("j_password")) user.addProperty("j_password", randomHex(8));
            if (!user.has("disturbed")) user.addProperty("disturbed", "0");
            users.put(id, user);
            nextUserId = Math.max(nextUserId, id + 1);
        }
        for (JsonElement m : arr(seed, "system_messages")) {
            JsonObject msg = m.getAsJsonObject().deepCopy();
            msg.addProperty("_id", nextSystemId++);
            systemMessages.add(msg);
        }
        try {
            for (JsonElement i : arr(seed, "infos")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                Kind kind = kinds.get(str(item.remove("kind")));
                JsonElement status = item.remove("status");
                long id = publish(item.get("user_id").getAsLong(), kind, item);
                if (status != null) infos.get(id).add("status", status);
            }
            for (JsonElement c : arr(seed, "comments")) {
                JsonObject sc = c.getAsJsonObject();
                long commentId = addComment(sc.get("user_id").getAsLong(), sc.get("info_id").getAsLong(),
                        str(sc.get("comment")), str(sc.get("score")));
                for (JsonElement r : arr(sc, "replies")) {
                    JsonObject sr = r.getAsJsonObject();
                    addReply(sr.get("user_id").getAsLong(), commentId, null, str(sr.get("reply")));
                }
            }
        } catch (ApiError e) {
            throw new IllegalArgumentException("bad seed: " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------ entry points

    /** Answers one POST; returns null for a path that is not served. */
    synchronized String post(String path, String text) {
        Route route = routes.get(path);
        if (route == null) return null;
        int code = 0;
        String message = "成功";
        JsonElement out = null;
        try {
            JsonObject request;
            try {
                JsonElement parsed = new JsonParser().parse(text == null || text.isEmpty() ? "{}" : text);
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("请求格式错误");
            }
            JsonObject header = obj(request, "request");
            JsonElement b = request.get("body");
            JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
            Long me = tokens.get(str(header.get("token")));
            if (route.needLogin && me == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            out = route.handler.handle(body, me);
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        }
        JsonObject resp = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("retcode", code);
        head.addProperty("message", message);
        resp.add("response", head);
        if (out != null) resp.add("body", out);
        return gson.toJson(resp);
    }

    /** Answers one GET (images and the update download); null when nothing is there. */
    synchronized Blob get(String path) {
        if (path.startsWith("/img/")) return images.get(path.substring(5));
        if (path.equals(apkPath)) {
            // The update download is one line of UTF-8 text sent under the APK content type, so
            // unlike a real APK file it is not a package Android can install.
            String text = "campus market stub apk " + str(version.get("version_name")) + "\n";
            return new Blob("application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    synchronized String lastCaptcha(String phone) {
        return lastCaptcha.get(phone);
    }

    // ------------------------------------------------------------------ routes

    private final Map<String, Kind> kinds = new HashMap<>();

    private void on(String path, boolean needLogin, Handler h) {
        routes.put(path, new Route(needLogin, h));
    }

    private void kind(String type, String global, String mine, String detail, String submit, String update) {
        Kind k = new Kind(type);
        kinds.put(type, k);
        on(global, false, (b, me) -> list(k, b, null));
        on(mine, true, (b, me) -> list(k, b, me));
        on(detail, false, (b, me) -> out(findInfo(k, b, false)));
        on(submit, true, (b, me) -> {
            publish(me, k, b.deepCopy());
            return null;
        });
        on(update, true, (b, me) -> update(me, k, b));
    }

    private void routes() {
        String i = R + "/info/";
        kind("RUNNER_INFO", i + "get_runner_info_list_global", i + "get_runner_info_list",
                i + "get_runner_info_detail", i + "submit_runner_info", i + "update_runner_info");
        kind("OLD_GOODS", i + "get_old_goods_list_global", i + "get_old_goods_list",
                i + "get_old_goods_detail", i + "submit_old_goods", i + "update_old_goods_rent");
        kind("HOUSE_RENT", i + "get_house_rent_list_global", i + "get_house_rent_list",
                i + "get_house_rent_detail", i + "submit_house_rent", i + "edit_house_rent");
        kind("GOODS_RENT", i + "get_goods_rent_list_global", i + "get_goods_rent_list",
                i + "get_goods_rent_detail", i + "submit_goods_rent", i + "update_goods_rent");
        kind("FIND_INFO", i + "get_find_info_list_global", i + "get_find_info_list",
                i + "get_find_info_detail", i + "submit_find_info", i + "update_find_info");
        kind("COMBINE_TEAM", i + "get_combine_team_list_global", i + "get_combine_team_list",
                i + "get_combine_team_detail", i + "submit_combine_team", i + "update_combine_team");
        kind("SHARE_INFO", i + "get_share_info_list_global", i + "get_share_info_list",
                i + "get_share_info_detail", i + "submit_share_info", i + "update_share_info");
        kind("GENERAL", i + "get_general_info_list_global", i + "get_general_info_list",
                i + "get_general_info_detail", i + "submit_general", i + "update_general_info");
        kind("BEG_HOUSE_RENT", i + "get_beg_house_rent_list_global", i + "get_beg_house_rent_list",
                i + "get_beg_house_rent_detail", i + "submit_beg_house_rent_info", i + "update_beg_house_rent_info");
        String sc = R + "/student_community/";
        kind("STUDENT_COMMUNITY", sc + "get_global", sc + "my_release", sc + "get_detail", sc + "submit", sc + "update");

        // collections
        on(i + "submit_collection_info", true, this::collect);
        on(i + "delete_collection_info", true, (b, me) -> {
            if (userCollections(me).remove(lng(b, "info_id")) == null) throw new ApiError("尚未收藏该信息");
            return null;
        });
        on(i + "get_collect_info_detail", true, (b, me) -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", userCollections(me).containsKey(lng(b, "info_id")) ? "normal" : "none");
            return o;
        });
        on(i + "get_collections", true, (b, me) -> {
            List<JsonObject> all = new ArrayList<>(userCollections(me).values());
            Collections.reverse(all);
            JsonObject o = new JsonObject();
            o.add("collections", toArray(all));
            return o;
        });

        // comments and messages
        on(R + "/evaluation/get_comment_list", false, this::commentList);
        on(R + "/evaluation/submit", true, (b, me) -> {
            addComment(me, lng(b, "info_id"), str(b.get("comment")), str(b.get("score")));
            return null;
        });
        on(R + "/evaluation/reply_submit", true, (b, me) -> {
            JsonObject c = comment(lng(b, "comment_id"));
            long infoId = lng(b, "info_id");
            if (infoId != 0 && infoId != c.get("info_id").getAsLong()) throw new ApiError("评论不属于该信息");
            long replied = lng(b, "replied_id");
            addReply(me, c.get("comment_id").getAsLong(), replied == 0 ? null : replied, str(b.get("comment")));
            return null;
        });
        on(R + "/system/get_comment_messages", true, (b, me) -> {
            List<JsonObject> mine = new ArrayList<>(notifications.getOrDefault(me, new ArrayList<>()));
            Collections.reverse(mine);
            List<JsonObject> page = page(mine, b);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject n : page) {
                n.addProperty("_read", true);
                shown.add(strip(n));
            }
            JsonObject o = new JsonObject();
            o.addProperty("totle", mine.size());
            o.add("info_list", toArray(shown));
            return o;
        });
        on(R + "/system/get_system_messages", true, (b, me) -> {
            List<JsonObject> all = new ArrayList<>(systemMessages);
            Collections.reverse(all);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject m : page(all, b)) {
                systemRead.computeIfAbsent(me, k -> new HashSet<>()).add(m.get("_id").getAsLong());
                shown.add(strip(m));
            }
            JsonObject o = new JsonObject();
            o.addProperty("totle", all.size());
            o.add("notice_list", toArray(shown));
            return o;
        });
        on(R + "/system/get_count_notice", true, (b, me) -> {
            int unread = 0;
            for (JsonObject n : notifications.getOrDefault(me, new ArrayList<>())) {
                if (!n.get("_read").getAsBoolean()) unread++;
            }
            int unseen = systemMessages.size() - systemRead.getOrDefault(me, new HashSet<>()).size();
            JsonObject o = new JsonObject();
            o.addProperty("count_system_message", unseen);
            o.addProperty("count_notic_message", unread);
            return o;
        });

        // configuration
        on(R + "/common/get_carouses", false, (b, me) -> {
            String slot = str(b.get("carousel_type"));
            JsonArray list = new JsonArray();
            JsonElement seeded = slot == null ? null : carouses.get(slot);
            if (seeded != null) {
                for (JsonElement e : seeded.getAsJsonArray()) {
                    JsonObject ad = e.getAsJsonObject().deepCopy();
                    ad.addProperty("carousel_type", slot);
                    list.add(ad);
                }
            }
            JsonObject o = new JsonObject();
            o.add("carouses", list);
            return o;
        });
        on(R + "/get_all_schools", false, (b, me) -> {
            JsonObject o = new JsonObject();
            o.add("schools", schools.deepCopy());
            return o;
        });
        on(R + "/get_specie_detail", false, (b, me) -> {
            String flag = str(b.get("specie_flag"));
            JsonElement tree = flag == null ? null : classify.get(flag);
            if (tree == null) throw new ApiError("没有该分类: " + flag);
            JsonObject o = new JsonObject();
            o.add("class_set", tree.deepCopy());
            return o;
        });
        on(R + "/get_version", false, (b, me) -> version.deepCopy());
        on(R + "/suggestion/submit", true, (b, me) -> {
            if (blank(str(b.get("suggestion")))) throw new ApiError("请输入反馈内容");
            JsonObject f = b.deepCopy();
            f.addProperty("user_id", me);
            f.addProperty("time", now());
            feedback.add(f);
            return null;
        });
        on("/common/upload_img", false, this::upload);

        // users
        String u = R + "/user/";
        on(u + "send_captcha", false, this::sendCaptcha);
        on(u + "register", false, this::register);
        on(u + "login", false, (b, me) -> {
            JsonObject user = userByPhone(str(b.get("phone")));
            if (user == null || !str(user.get("password")).equals(str(b.get("password")))) {
                throw new ApiError("手机号或密码错误");
            }
            return loginAnswer(user);
        });
        on(u + "login_with_captcha", false, (b, me) -> {
            String phone = str(b.get("phone"));
            JsonObject user = userByPhone(phone);
            if (user == null) throw new ApiError("该手机号未注册");
            useCaptcha(phone, "1", str(b.get("captcha")));
            return loginAnswer(user);
        });
        on(u + "reset_password", false, (b, me) -> {
            String phone = str(b.get("phone"));
            JsonObject user = userByPhone(phone);
            if (user == null) throw new ApiError("该手机号未注册");
            String password = str(b.get("password"));
            if (blank(password)) throw new ApiError("请输入密码");
            useCaptcha(phone, "2", str(b.get("captcha")));
            user.addProperty("password", password);
            return null;
        });
        on(u + "change_phone", true, this::changePhone);
        on(u + "edit_personal_info", true, this::editInfo);
        on(u + "query_personal_info", false, (b, me) -> profile(user(lng(b, "user_id"))));
        on(u + "set_message_enable", true, (b, me) -> {
            String d = str(b.get("disturbed"));
            if (!"0".equals(d) && !"1".equals(d)) throw new ApiError("disturbed 只能是 0 或 1");
            users.get(me).addProperty("disturbed", d);
            return null;
        });
        on(u + "report_user", true, (b, me) -> {
            user(lng(b, "accused_person"));
            if (blank(str(b.get("content")))) throw new ApiError("请至少选择或填写一项举报内容");
            JsonObject r = b.deepCopy();
            r.addProperty("reporter_id", me);
            r.addProperty("time", now());
            reports.add(r);
            return null;
        });
    }

    // ------------------------------------------------------------------ users

    private JsonElement sendCaptcha(JsonObject b, Long me) throws ApiError {
        String phone = str(b.get("phone"));
        String type = str(b.get("type"));
        if (blank(phone)) throw new ApiError("请输入手机号");
        boolean registered = userByPhone(phone) != null;
        if ("0".equals(type) || "5".equals(type)) {
            if (registered) throw new ApiError("该手机号已注册");
        } else if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
            if (!registered) throw new ApiError("该手机号未注册");
        } else {
            throw new ApiError("验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone + "|" + type, code);
        lastCaptcha.put(phone, code);
        System.out.println("[stub-server] captcha for " + phone + " (type " + type + "): " + code);
        return null;
    }

    private void useCaptcha(String phone, String type, String code) throws ApiError {
        String want = captchas.get(phone + "|" + type);
        if (want == null || !want.equals(code)) throw new ApiError("验证码错误");
        captchas.remove(phone + "|" + type);
    }

    private JsonElement register(JsonObject b, Long me) throws ApiError {
        String phone = str(b.get("phone"));
        String password = str(b.get("password"));
        if (blank(phone)) throw new ApiError("请输入手机号");
        if (blank(password)) throw new ApiError("请输入密码");
        if (userByPhone(phone) != null) throw new ApiError("该手机号已注册");
        useCaptcha(phone, "0", str(b.get("captcha")));
        JsonObject user = new JsonObject();
        long id = nextUserId++;
        user.addProperty("user_id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("disturbed", "0");
        user.addProperty("j_password", randomHex(8));
        users.put(id, user);
        return null;
    }

    private JsonObject loginAnswer(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long id = user.get("user_id").getAsLong();
        tokens.put(token, id);
        JsonObject[] sc = schoolOf(user);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("user_id", id);
        o.add("nick_name", user.get("nick_name"));
        o.add("head_img_url", user.get("head_pic"));
        o.add("autograph", user.get("autograph"));
        o.add("j_password", user.get("j_password"));
        if (sc != null) {
            o.add("school", sc[0].get("school_name"));
            o.add("campus", sc[1].get("campus_name"));
        }
        return o;
    }

    private JsonElement changePhone(JsonObject b, Long me) throws ApiError {
        JsonObject user = users.get(me);
        String oldPhone = str(b.get("old_phone"));
        String newPhone = str(b.get("new_phone"));
        if (!str(user.get("phone")).equals(oldPhone)) throw new ApiError("原手机号不正确");
        if (blank(newPhone)) throw new ApiError("请输入新手机号");
        if (userByPhone(newPhone) != null) throw new ApiError("新手机号已注册");
        useCaptcha(oldPhone, "4", str(b.get("old_captcha")));
        useCaptcha(newPhone, "5", str(b.get("new_captcha")));
        user.addProperty("phone", newPhone);
        return null;
    }

    private JsonElement editInfo(JsonObject b, Long me) throws ApiError {
        JsonObject user = users.get(me);
        JsonElement s = b.get("school");
        if (s != null && s.isJsonObject()) {
            JsonObject school = s.getAsJsonObject();
            long campusId = lng(school, "campus_id");
            if (campusId != 0 && !campusIndex.containsKey(campusId)) throw new ApiError("校区不存在");
            JsonObject mine = user.has("school") ? user.getAsJsonObject("school") : new JsonObject();
            for (String k : new String[]{"is_graduate", "student_id", "education"}) {
                if (school.has(k) && !school.get(k).isJsonNull()) mine.add(k, school.get(k));
            }
            if (campusId != 0) mine.addProperty("campus_id", campusId);
            user.add("school", mine);
        }
        for (String k : new String[]{"head_pic", "nick_name", "gender", "autograph", "id_no", "real_name", "email"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) user.add(k, b.get(k));
        }
        return null;
    }

    private JsonObject profile(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "nick_name", "head_pic", "gender", "autograph", "disturbed",
                "real_name", "email"}) {
            if (user.has(k)) o.add(k, user.get(k));
        }
        JsonObject[] sc = schoolOf(user);
        if (sc != null) {
            JsonObject mine = user.getAsJsonObject("school");
            JsonObject s = new JsonObject();
            s.add("school_id", sc[0].get("school_id"));
            s.add("school_name", sc[0].get("school_name"));
            s.add("campus_id", sc[1].get("campus_id"));
            s.add("campus_name", sc[1].get("campus_name"));
            s.add("city", sc[1].get("city"));
            s.addProperty("is_graduate", mine.has("is_graduate") && mine.get("is_graduate").getAsBoolean());
            s.add("student_id", mine.get("student_id"));
            s.add("education", mine.get("education"));
            o.add("school", s);
        }
        return o;
    }

    private JsonObject user(long id) throws ApiError {
        JsonObject user = users.get(id);
        if (user == null) throw new ApiError("用户不存在");
        return user;
    }

    private JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u.get("phone")))) return u;
        }
        return null;
    }

    /** {school, campus} of the user's campus, or null. */
    private JsonObject[] schoolOf(JsonObject user) {
        JsonElement s = user.get("school");
        if (s == null || !s.isJsonObject()) return null;
        return campusIndex.get(lng(s.getAsJsonObject(), "campus_id"));
    }

    // ------------------------------------------------------------------ infos

    private long publish(long me, Kind kind, JsonObject item) throws ApiError {
        JsonObject user = user(me);
        for (String k : new String[]{"info_id", "user_id", "nick_name", "head_pic", "school", "school_id",
                "campus_id", "status", "update_time", "comments", "real_name"}) {
            item.remove(k);
        }
        if (blank(str(item.get("description"))) && blank(str(item.get("content")))) {
            throw new ApiError("请输入信息内容");
        }
        if (item.has("inStock")) item.add("in_stock", item.remove("inStock"));
        if (kind.type.equals("SHARE_INFO") && !item.has("species_name") && item.has("share_type")) {
            item.add("species_name", item.get("share_type"));
        }
        if (!kind.type.equals("BEG_HOUSE_RENT") || blank(str(item.get("info_type")))) {
            item.addProperty("info_type", kind.type);
        }
        long id = nextInfoId++;
        item.addProperty("info_id", id);
        item.addProperty("user_id", me);
        item.add("nick_name", user.get("nick_name"));
        item.add("head_pic", user.get("head_pic"));
        if (user.has("real_name")) item.add("real_name", user.get("real_name"));
        JsonObject[] sc = schoolOf(user);
        if (sc != null) {
            JsonObject s = new JsonObject();
            s.add("school_name", sc[0].get("school_name"));
            s.add("campus_name", sc[1].get("campus_name"));
            s.add("campus_address", sc[1].get("campus_address"));
            s.add("province", sc[1].get("province"));
            s.add("city", sc[1].get("city"));
            s.add("township", sc[1].get("township"));
            item.add("school", s);
            item.add("school_id", sc[0].get("school_id"));
            item.add("campus_id", sc[1].get("campus_id"));
        }
        item.addProperty("status", "shelf");
        item.addProperty("update_time", now());
        item.addProperty("_kind", kind.type);
        infos.put(id, item);
        return id;
    }

    private JsonElement update(long me, Kind kind, JsonObject b) throws ApiError {
        JsonObject item = findInfo(kind, b, true);
        if (item.get("user_id").getAsLong() != me) throw new ApiError("只能修改自己发布的信息");
        String status = str(b.get("status"));
        if (status != null && !status.equals("shelf") && !status.equals("drop_off") && !status.equals("delete")) {
            throw new ApiError("状态错误: " + status);
        }
        Set<String> fixed = new HashSet<>(Arrays.asList("info_id", "user_id", "nick_name", "head_pic",
                "school", "school_id", "campus_id", "update_time", "comments", "real_name", "_kind"));
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!fixed.contains(e.getKey()) && !e.getValue().isJsonNull()) item.add(e.getKey(), e.getValue());
        }
        if (item.has("inStock")) item.add("in_stock", item.remove("inStock"));
        if (kind.type.equals("SHARE_INFO") && b.has("species_name") && !b.has("share_type")) {
            item.add("share_type", b.get("species_name"));
        }
        if (!kind.type.equals("BEG_HOUSE_RENT") || blank(str(item.get("info_type")))) {
            item.addProperty("info_type", kind.type);
        }
        item.addProperty("update_time", now());
        return null;
    }

    /** The item named by body.info_id; deleted ones only when allowDeleted. */
    private JsonObject findInfo(Kind kind, JsonObject b, boolean allowDeleted) throws ApiError {
        JsonObject item = infos.get(lng(b, "info_id"));
        if (item == null || !str(item.get("_kind")).equals(kind.type)
                || (!allowDeleted && "delete".equals(str(item.get("status"))))) {
            throw new ApiError("信息不存在或已删除");
        }
        return item;
    }

    private JsonObject out(JsonObject item) {
        JsonObject o = strip(item);
        o.addProperty("comments", commentsOf(item.get("info_id").getAsLong()).size());
        return o;
    }

    /** mine == null: everyone's items on shelf; else the user's items that are not deleted. */
    private JsonElement list(Kind kind, JsonObject b, Long mine) {
        JsonObject keys = b.has("keys") && b.get("keys").isJsonObject() ? b.getAsJsonObject("keys") : new JsonObject();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : infos.values()) {
            if (!str(item.get("_kind")).equals(kind.type)) continue;
            String status = str(item.get("status"));
            if (mine == null ? !"shelf".equals(status)
                    : item.get("user_id").getAsLong() != mine || "delete".equals(status)) continue;
            if (matches(item, kind, keys)) hits.add(out(item));
        }
        // default order: newest first
        Collections.reverse(hits);
        hits.sort(Comparator.comparing((JsonObject o) -> str(o.get("update_time"))).reversed());
        String sortKey = str(keys.get("sort_key"));
        if (!blank(sortKey)) {
            boolean desc = !"asc".equalsIgnoreCase(str(keys.get("sort_type")));
            Comparator<JsonObject> c = (x, y) -> compare(sortValue(x, sortKey), sortValue(y, sortKey));
            hits.sort(desc ? c.reversed() : c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totle", hits.size());
        o.add("info_list", toArray(page(hits, b)));
        return o;
    }

    private boolean matches(JsonObject item, Kind kind, JsonObject keys) {
        for (Map.Entry<String, JsonElement> e : keys.entrySet()) {
            String k = e.getKey();
            String v = str(e.getValue());
            if (blank(v)) continue;
            switch (k) {
                case "sort_key":
                case "sort_type":
                case "area":
                    break;
                case "title":
                case "content":
                    if (!contains(item, "title", v) && !contains(item, "description", v) && !contains(item, "content", v)) {
                        return false;
                    }
                    break;
                case "species_name":
                case "feature_species_name":
                case "config_species_name":
                case "tags":
                case "share_type":
                    if (!contains(item, k, v)) return false;
                    break;
                case "price_low":
                case "price_high":
                case "price": {
                    Double p = number(price(item));
                    Double want = number(v);
                    if (p == null || want == null) return false;
                    if (k.equals("price_low") ? p < want : k.equals("price_high") ? p > want : p.doubleValue() != want) {
                        return false;
                    }
                    break;
                }
                case "info_type":
                    if (!v.equals(kind.type) && !v.equals(str(item.get("info_type")))) return false;
                    break;
                case "city":
                    if (!item.has("school") || !v.equals(str(item.getAsJsonObject("school").get("city")))) return false;
                    break;
                case "gender":
                    if (!same(item.has("gender") ? item.get("gender") : item.get("gender_claim"), e.getValue())) {
                        return false;
                    }
                    break;
                default:
                    if (!same(item.get(k), e.getValue())) return false;
            }
        }
        return true;
    }

    private JsonElement price(JsonObject item) {
        for (String k : new String[]{"price", "rent_price", "goods_rent_price", "reward", "reward_price"}) {
            if (item.has(k)) return item.get(k);
        }
        return null;
    }

    private Object sortValue(JsonObject item, String key) {
        if (key.equals("price")) return number(price(item));
        if (key.equals("reward")) return number(item.has("reward") ? item.get("reward") : item.get("reward_price"));
        JsonElement v = item.get(key);
        Double d = number(v);
        return d != null ? d : str(v);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.getClass() != b.getClass()) return a.toString().compareTo(b.toString());
        return ((Comparable) a).compareTo(b);
    }

    // ------------------------------------------------------------------ comments and notifications

    private List<JsonObject> commentsOf(long infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("info_id").getAsLong() == infoId) list.add(c);
        }
        return list;
    }

    private JsonObject comment(long id) throws ApiError {
        for (JsonObject c : comments) {
            if (c.get("comment_id").getAsLong() == id) return c;
        }
        throw new ApiError("评论不存在");
    }

    private long addComment(long me, long infoId, String text, String score) throws ApiError {
        JsonObject item = infos.get(infoId);
        if (item == null || "delete".equals(str(item.get("status")))) throw new ApiError("信息不存在或已删除");
        if (blank(text)) throw new ApiError("请输入评论内容");
        JsonObject c = new JsonObject();
        long id = nextCommentId++;
        c.addProperty("comment_id", id);
        c.addProperty("info_id", infoId);
        c.addProperty("commentor_id", me);
        c.addProperty("comment", text);
        if (score != null) c.addProperty("score", score);
        c.addProperty("comment_time", now());
        c.add("reply_list", new JsonArray());
        comments.add(c);
        Set<Long> to = new HashSet<>(Collections.singleton(item.get("user_id").getAsLong()));
        notify(to, me, item, id, 0, text);
        return id;
    }

    private void addReply(long me, long commentId, Long repliedId, String text) throws ApiError {
        JsonObject c = comment(commentId);
        JsonObject item = infos.get(c.get("info_id").getAsLong());
        if ("delete".equals(str(item.get("status")))) throw new ApiError("信息不存在或已删除");
        if (blank(text)) throw new ApiError("请输入评论内容");
        Set<Long> to = new HashSet<>();
        to.add(item.get("user_id").getAsLong());
        to.add(c.get("commentor_id").getAsLong());
        if (repliedId != null && repliedId != commentId) {
            JsonObject target = null;
            for (JsonElement r : c.getAsJsonArray("reply_list")) {
                if (r.getAsJsonObject().get("reply_id").getAsLong() == repliedId) target = r.getAsJsonObject();
            }
            if (target == null) throw new ApiError("回复的对象不存在");
            to.add(target.get("responder_id").getAsLong());
        }
        JsonObject r = new JsonObject();
        long id = nextReplyId++;
        r.addProperty("reply_id", id);
        r.addProperty("reply", text);
        r.addProperty("responder_id", me);
        r.addProperty("reply_time", now());
        c.getAsJsonArray("reply_list").add(r);
        notify(to, me, item, commentId, id, text);
    }

    private void notify(Set<Long> to, long actor, JsonObject item, long commentId, long replyId, String text) {
        JsonObject who = users.get(actor);
        JsonObject[] sc = schoolOf(who);
        for (long uid : to) {
            if (uid == actor || !users.containsKey(uid)) continue;
            JsonObject n = new JsonObject();
            n.addProperty("evalution_id", commentId);
            n.addProperty("reply_id", replyId);
            n.addProperty("evalution_content", text);
            n.addProperty("update_time", now());
            n.addProperty("user_id", actor);
            n.add("nick_name", who.get("nick_name"));
            n.add("head_pic", who.get("head_pic"));
            if (sc != null) {
                n.add("school", sc[0].get("school_name"));
                n.add("campus", sc[1].get("campus_name"));
            }
            n.add("info_id", item.get("info_id"));
            n.add("info_type", item.get("_kind"));
            n.addProperty("title", blank(str(item.get("title"))) ? str(item.get("content")) : str(item.get("title")));
            JsonElement medias = item.get("medias");
            if (medias != null && medias.isJsonArray() && medias.getAsJsonArray().size() > 0) {
                n.add("pic_address", medias.getAsJsonArray().get(0).getAsJsonObject().get("media_name"));
            }
            n.addProperty("_read", false);
            notifications.computeIfAbsent(uid, k -> new ArrayList<>()).add(n);
        }
    }

    private JsonElement commentList(JsonObject b, Long me) throws ApiError {
        long infoId = lng(b, "info_id");
        if (!infos.containsKey(infoId)) throw new ApiError("信息不存在或已删除");
        List<JsonObject> all = commentsOf(infoId);
        Collections.reverse(all);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : page(all, b)) {
            JsonObject o = c.deepCopy();
            o.remove("info_id");
            JsonObject who = users.get(c.get("commentor_id").getAsLong());
            o.add("commentor_nick_name", who.get("nick_name"));
            o.add("commentor_header_pic", who.get("head_pic"));
            for (JsonElement r : o.getAsJsonArray("reply_list")) {
                JsonObject reply = r.getAsJsonObject();
                reply.add("responder_nick_name", users.get(reply.get("responder_id").getAsLong()).get("nick_name"));
            }
            shown.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totle", all.size());
        o.add("datas", toArray(shown));
        return o;
    }

    // ------------------------------------------------------------------ collections, uploads

    private LinkedHashMap<Long, JsonObject> userCollections(long me) {
        return collections.computeIfAbsent(me, k -> new LinkedHashMap<>());
    }

    private JsonElement collect(JsonObject b, Long me) throws ApiError {
        long infoId = lng(b, "info_id");
        JsonObject item = infos.get(infoId);
        if (item == null || "delete".equals(str(item.get("status")))) throw new ApiError("信息不存在或已删除");
        JsonObject c = new JsonObject();
        JsonObject old = userCollections(me).remove(infoId);
        c.addProperty("collection_id", old != null ? old.get("collection_id").getAsLong() : nextCollectId++);
        c.addProperty("info_id", infoId);
        c.addProperty("info_type", blank(str(b.get("info_type"))) ? str(item.get("_kind")) : str(b.get("info_type")));
        c.add("info_own_user_id", item.get("user_id"));
        String title = blank(str(item.get("title"))) ? str(item.get("content")) : str(item.get("title"));
        c.addProperty("info_title", blank(str(b.get("info_title"))) ? title : str(b.get("info_title")));
        JsonObject school = item.has("school") ? item.getAsJsonObject("school") : new JsonObject();
        c.addProperty("info_school", blank(str(b.get("info_school"))) ? str(school.get("school_name")) : str(b.get("info_school")));
        c.addProperty("info_campus", blank(str(b.get("info_campus"))) ? str(school.get("campus_name")) : str(b.get("info_campus")));
        String pic = str(b.get("pic_address"));
        JsonElement medias = item.get("medias");
        if (blank(pic) && medias != null && medias.isJsonArray() && medias.getAsJsonArray().size() > 0) {
            pic = str(medias.getAsJsonArray().get(0).getAsJsonObject().get("media_name"));
        }
        if (pic != null) c.addProperty("pic_address", pic);
        userCollections(me).put(infoId, c);
        return null;
    }

    private JsonElement upload(JsonObject b, Long me) throws ApiError {
        String data = str(b.get("img_data"));
        if (blank(data)) throw new ApiError("图片数据为空");
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) data = data.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new ApiError("图片数据不是 base64");
        }
        if (bytes.length == 0) throw new ApiError("图片数据为空");
        String type = contentType(bytes);
        String ext = type.substring(type.indexOf('/') + 1);
        if (ext.equals("octet-stream")) {
            String t = str(b.get("img_type"));
            ext = t != null && t.matches("[A-Za-z0-9]{1,5}") ? t.toLowerCase() : "png";
        }
        if (ext.equals("jpeg")) ext = "jpg";
        String name = (nextImageId++) + "." + ext;
        images.put(name, new Blob(type, bytes));
        JsonObject o = new JsonObject();
        o.addProperty("img_path", base + "/img/" + name);
        return o;
    }

    private static String contentType(byte[] d) {
        if (d.length > 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E')
            return "image/webp";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ helpers

    /** page (from 1) and one_page_num (<= 0: everything) from the request body. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject b) {
        int size = (int) lng(b, "one_page_num");
        if (size <= 0) return all;
        int from = (int) Math.max(0, (lng(b, "page") <= 0 ? 0 : lng(b, "page") - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        List<String> hidden = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (e.getKey().startsWith("_")) hidden.add(e.getKey());
        }
        for (String k : hidden) c.remove(k);
        return c;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static boolean contains(JsonObject item, String key, String v) {
        String s = str(item.get(key));
        return s != null && s.contains(v);
    }

    private static boolean same(JsonElement a, JsonElement b) {
        String x = str(a), y = str(b);
        if (x == null || y == null) return false;
        Double dx = number(a), dy = number(b);
        if (dx != null && dy != null) return dx.doubleValue() == dy.doubleValue();
        return x.equals(y);
    }

    private static Double number(JsonElement e) {
        return number(str(e));
    }

    private static Double number(String s) {
        if (s == null) return null;
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static long lng(JsonObject o, String key) {
        Double d = number(o.get(key));
        return d == null ? 0 : d.longValue();
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
