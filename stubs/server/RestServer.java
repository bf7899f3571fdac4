/*
 * Alipay signs order info and notifies with RSA keys (sign_type "RSA"). This server instead signs
 * with a hex SHA-256 of the fixed KEY followed by the text, and only its own notifyOrder checks
 * that signature.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zentaro.app.db.types.CurriculumType;
import com.zentaro.app.webservices.params.OrderType;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.zentaro.app.webservices.results.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the app's REST backend, the server behind the Retrofit interfaces of
 * com.zentaro.app.webservices (AuthenticationService, AccountService, AccountEducationService,
 * EducationService, OrderService), plus the order-notify URL a payment channel calls back.
 * That server can't be had, so this one serves every path on the loopback address with in-memory
 * state: sessions by cookie (HTTP 401 under /mobile/student/account/ without one, and for a token
 * login with a wrong access token), verify codes
 * (given back in the answer, as no SMS can be sent), users, teachers, orders, lessons, comments
 * and dynamics. Errors are HTTP 200 bodies {"code":ErrorCode,"message":...}. The catalogue is
 * read from server/catalogue.json on the class path.
 * Start: java -cp target/classes:$(cat target/cp.txt) server.RestServer [port], default 18080.
 */
public class RestServer {
    static final String A = "/mobile/student/studentAuthenticationService/",
            AC = "/mobile/student/account/studentAccountService/",
            AE = "/mobile/student/account/studentAccountEducationService/",
            E = "/mobile/student/studentEducationService/", O = "/mobile/student/account/studentOrderService/",
            NOTIFY = "/mobile/pay/orderNotify", COOKIE = "JSESSIONID", KEY = "zentaro-stand-in";
    static final long MIN = 60000, HOUR = 60 * MIN, DAY = 24 * HOUR, CODE_LIFE = 5 * MIN;
    static final Pattern REL_TIME = Pattern.compile("(-?\\d+) (\\d{1,2}):(\\d\\d)");
    static final String[] CARD = {"picture", "name", "teachHours", "rank", "teachAge", "studentCount",
            "accumulateStudentCount", "genderType", "ads", "fansCount", "concernCount"};

    interface Route {
        Object run(Call c) throws Exception;
    }

    /** One request: path arguments, JSON body, session and its user. */
    static class Call {
        HttpExchange ex;
        String[] args;
        JsonObject body;
        String raw, session;
        User user;

        String arg(int i) { return args[i]; }

        long num(int i) { return Long.parseLong(args[i]); }

        int page() { return Integer.parseInt(args[args.length - 2]); }

        int size() { return Integer.parseInt(args[args.length - 1]); }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(ErrorCode e, String message) {
            super(message == null ? e.getHint() : message);
            code = e.getCode();
        }
    }

    /** HTTP 401: a token login with a wrong (old) access token. */
    static class Unauthorized extends RuntimeException {
    }

    static class User {
        JsonObject json;
        String password;
        final Set<Long> concerns = new HashSet<>(), supports = new HashSet<>(), usedCoupons = new HashSet<>();
    }

    static class Teacher {
        long id, subjectId, price = Long.MAX_VALUE;
        JsonObject raw, card, detail, contact;
        final Set<Long> grades = new HashSet<>();
        final List<JsonObject> comments = new ArrayList<>(), dynamics = new ArrayList<>();
    }

    static class Lesson {
        Teacher teacher;
        String type;
        JsonObject json;
    }

    static class Order {
        User user;
        Teacher teacher;
        Lesson lesson;
        long gradeId, couponId;
        JsonObject json;
    }

    static class Curriculum {
        Order order;
        JsonObject json;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final long baseDay;
    HttpServer http;
    JsonObject cat;
    final Map<Long, JsonObject> grades = new HashMap<>(), subjects = new HashMap<>(), counselors = new HashMap<>(),
            cities = new LinkedHashMap<>();
    final Map<Long, String[]> childFilters = new HashMap<>();
    final Map<Long, Teacher> teachers = new LinkedHashMap<>();
    final Map<Long, Lesson> lessons = new HashMap<>();
    final Map<Long, JsonObject> dynamics = new HashMap<>();
    final Map<Long, List<JsonObject>> dynamicComments = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>(), devices = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Long, Curriculum> curriculums = new LinkedHashMap<>();
    final List<JsonObject> feedbacks = new ArrayList<>(), conversations = new ArrayList<>();
    long nextUser = 2, nextOrder = 1, nextCurriculum = 1, nextComment = 1;

    RestServer() throws IOException {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        baseDay = day.getTimeInMillis();
        try (InputStream in = RestServer.class.getResourceAsStream("catalogue.json")) {
            cat = relativeTimes(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        }
        load();
        routes();
    }

    public static void main(String[] args) throws IOException {
        RestServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("RestServer on http://127.0.0.1:" + server.getPort());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static RestServer start(int port) throws IOException {
        RestServer server = new RestServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "RestServer");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- transport

    void handle(HttpExchange ex) throws IOException {
        String out, type = "application/json;charset=UTF-8";
        try {
            String[] seg = ex.getRequestURI().getRawPath().split("/");
            String path = "";
            Route route = null;
            int i = 1;
            while (route == null && i < seg.length) {
                path += "/" + seg[i++];
                route = routes.get(path);
            }
            if (route == null) {
                send(ex, 404, "", type);
                return;
            }
            Call c = new Call();
            c.ex = ex;
            c.args = new String[seg.length - i];
            for (int j = 0; j < c.args.length; j++) {
                c.args[j] = URLDecoder.decode(seg[i + j], "UTF-8");
            }
            c.raw = read(ex.getRequestBody());
            JsonElement body = c.raw.startsWith("{") ? new JsonParser().parse(c.raw) : null;
            c.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                c.session = cookie(ex.getRequestHeaders().getFirst("Cookie"));
                Long uid = c.session == null ? null : sessions.get(c.session);
                c.user = uid == null ? null : users.get(uid);
                if (c.user == null && path.startsWith("/mobile/student/account/")) {
                    send(ex, 401, "", type);
                    return;
                }
                Object result = route.run(c);
                if (result instanceof String) {
                    out = (String) result;
                    type = "text/plain;charset=UTF-8";
                } else {
                    out = gson.toJson(result);
                }
            }
        } catch (Unauthorized u) {
            send(ex, 401, "", type);
            return;
        } catch (Fail f) {
            out = error(f.code, f.getMessage());
        } catch (Exception e) {
            out = error(ErrorCode.ERROR.getCode(), "请求有误：" + e);
        }
        send(ex, 200, out, type);
    }

    String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":" + gson.toJson(message) + "}";
    }

    static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8").trim();
    }

    static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : gson.toJsonTree(item));
        }
        return a;
    }

    /** {key: [the page'th slice of size]}; pages count from 0. */
    JsonObject page(String key, List<?> all, Call c) {
        int from = Math.min(all.size(), c.page() * c.size());
        return obj(key, array(all.subList(from, Math.min(all.size(), from + c.size()))));
    }

    /**
     * Turns every "D HH:mm" string (day D from the start day) into epoch millis, and every picture
     * "pictures/NAME" (a file beside this class) into its file: URL, which the app's image loader reads.
     */
    JsonElement relativeTimes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, relativeTimes(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(relativeTimes(entry.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_TIME.matcher(e.getAsString());
            if (m.matches()) {
                return gson.toJsonTree(baseDay + Long.parseLong(m.group(1)) * DAY
                        + Long.parseLong(m.group(2)) * HOUR + Long.parseLong(m.group(3)) * MIN);
            }
            if (e.getAsString().startsWith("pictures/")) {
                return gson.toJsonTree("file://" + RestServer.class.getResource(e.getAsString()).getPath());
            }
        }
        return e;
    }

    /** Fills what o lacks from defaults (deep copies), merging nested objects. */
    static JsonObject merge(JsonObject o, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
            JsonElement v = o.get(d.getKey());
            if (v == null) {
                o.add(d.getKey(), d.getValue().deepCopy());
            } else if (v.isJsonObject() && d.getValue().isJsonObject()) {
                merge(v.getAsJsonObject(), d.getValue().getAsJsonObject());
            }
        }
        return o;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    static String sign(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((KEY + text).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- catalogue

    void load() {
        for (JsonObject p : list(cat, "phrases")) {
            for (JsonObject g : list(p, "grades")) {
                grades.put(l(g, "id"), g);
            }
        }
        for (JsonObject s : list(cat, "subjects")) {
            subjects.put(l(s, "id"), s);
        }
        for (JsonObject c : list(cat, "contacts")) {
            counselors.put(l(c, "memberId"), c);
        }
        for (JsonObject f : list(cat, "filters")) {
            for (JsonObject child : list(f, "childFilters")) {
                childFilters.put(l(child, "id"), new String[]{s(child, "key"), s(child, "value")});
            }
        }
        for (JsonObject city : list(cat, "cities")) {
            cities.put(l(city, "id"), city);
            for (JsonObject d : list(city, "districts")) {
                childFilters.put(l(d, "id"), new String[]{"districtId", s(d, "id")});
            }
        }
        for (JsonObject raw : list(cat, "teachers")) {
            loadTeacher(merge(raw, cat.getAsJsonObject("teacherDefaults")));
        }
        for (JsonObject u : list(cat, "users")) {
            User user = newUser(s(u, "phone"), l(u, "cityId"));
            user.password = s(u, "password");
            for (String key : new String[]{"realName", "genderType", "school", "address"}) {
                if (u.has(key)) {
                    user.json.add(key, u.get(key));
                }
            }
            setGrade(user, l(u, "gradeId"));
            for (JsonObject o : list(u, "orders")) {
                long paid = l(o, "paidTime");
                Order order = signUp(user, l(o, "lessonId"), l(o, "gradeId"), (int) l(o, "hours"), 0,
                        paid > 0 ? paid - HOUR : now());
                if (paid > 0) {
                    pay(order, paid);
                }
            }
        }
    }

    void loadTeacher(JsonObject raw) {
        Teacher t = new Teacher();
        t.raw = raw;
        t.id = l(raw, "id");
        t.subjectId = l(raw, "subjectId");
        t.detail = raw.getAsJsonObject("detail");
        t.detail.addProperty("id", t.id);
        t.card = obj("id", t.id, "subject", s(subjects.get(t.subjectId), "name"),
                "hasGroupLesson", t.detail.getAsJsonArray("lessons").size() > 0,
                "score", t.detail.getAsJsonObject("comment").get("score"));
        for (String key : CARD) {
            if (raw.has(key)) {
                t.card.add(key, raw.get(key));
            }
        }
        t.contact = obj("memberId", "" + t.id, "name", s(raw, "name"), "picture", s(raw, "picture"), "type", "TEACHER",
                "phone", String.format("139%08d", t.id));
        t.card.add("contacts", array(Arrays.asList(t.contact, counselors.get(l(raw, "counselorId")))));
        long n = t.id * 100;
        for (String type : new String[]{"EXPERIENCE", "ONE_2_ONE", "GROUP"}) {
            String key = type.equals("EXPERIENCE") ? "experienceLessons" : type.equals("GROUP") ? "lessons" : "oneToOneLessons";
            for (JsonObject json : list(t.detail, key)) {
                Lesson lesson = new Lesson();
                lesson.teacher = t;
                lesson.type = type;
                lesson.json = json;
                json.addProperty("id", ++n);
                lessons.put(n, lesson);
                for (JsonObject gp : list(json, "gradePrices")) {
                    gp.add("grade", grades.get(l(gp, "gradeId")));
                    t.grades.add(l(gp, "gradeId"));
                    t.price = Math.min(t.price, l(gp, "price"));
                }
            }
        }
        t.card.addProperty("priceInfo", "￥" + yuan(t.price) + "/课时");
        n = t.id * 100;
        for (JsonObject comment : list(raw, "comments")) {
            comment.addProperty("id", ++n);
            t.comments.add(comment);
        }
        n = t.id * 100;
        for (JsonObject d : list(raw, "dynamics")) {
            List<JsonObject> comments = list(d, "comments");
            d.remove("comments");
            d.addProperty("id", ++n);
            d.addProperty("commentCount", comments.size());
            d.add("teacher", t.card);
            for (JsonObject comment : comments) {
                comment.addProperty("id", nextComment++);
            }
            comments.sort(Comparator.comparingLong(x -> -l(x, "updateTime")));
            dynamicComments.put(n, comments);
            dynamics.put(n, d);
            t.dynamics.add(d);
        }
        t.dynamics.sort(Comparator.comparingLong(x -> -l(x, "updateTime")));
        t.detail.add("dynamics", array(t.dynamics));
        teachers.put(t.id, t);
    }

    Teacher teacher(long id) {
        Teacher t = teachers.get(id);
        if (t == null) {
            throw new Fail(ErrorCode.ERROR, "老师不存在");
        }
        return t;
    }

    // ---------------------------------------------------------------- users and sessions

    User newUser(String phone, long cityId) {
        User u = new User();
        long id = nextUser++;
        u.json = obj("id", id, "phone", phone, "cityId", cityId, "accessToken", UUID.randomUUID().toString(),
                "genderType", "UNSET", "inviteCode", String.format("ZT%05d", id), "createTime", now());
        if (cities.containsKey(cityId)) {
            u.json.add("city", obj("id", cityId, "name", s(cities.get(cityId), "name")));
        }
        users.put(id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.json.get("phone").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User existing(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            throw new Fail(ErrorCode.USER_NONE_EXISTS, null);
        }
        return u;
    }

    void setGrade(User u, long gradeId) {
        u.json.addProperty("gradeId", gradeId);
        u.json.add("grade", grades.get(gradeId));
    }

    void checkCode(JsonObject body, VerifyCodeType type) {
        String key = s(body, "phone") + "/" + type;
        String[] code = codes.get(key);
        if (code == null || !code[0].equals(s(body, "verifyCode")) || now() > Long.parseLong(code[1])) {
            throw new Fail(ErrorCode.VERIFY_CODE_ERROR, null);
        }
        codes.remove(key);
    }

    String rotateToken(User u) {
        String token = UUID.randomUUID().toString();
        u.json.addProperty("accessToken", token);
        return token;
    }

    void startSession(Call c, User u) {
        if (c.session != null) {
            sessions.remove(c.session);
        }
        c.session = UUID.randomUUID().toString();
        sessions.put(c.session, l(u.json, "id"));
        c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + c.session + "; Path=/; HttpOnly");
    }

    JsonObject login(Call c, User u) {
        rotateToken(u);
        devices.put(s(c.body, "deviceId"), l(u.json, "id"));
        startSession(c, u);
        return u.json;
    }

    JsonObject contact(User u) {
        return obj("memberId", s(u.json, "id"), "name", s(u.json, "realName"), "picture", s(u.json, "picture"),
                "type", "STUDENT", "phone", s(u.json, "phone"));
    }

    // ---------------------------------------------------------------- orders

    Order signUp(User u, long lessonId, long gradeId, int hours, long couponId, long time) {
        Lesson lesson = lessons.get(lessonId);
        if (lesson == null) {
            throw new Fail(ErrorCode.ERROR, "课程不存在");
        }
        Teacher t = lesson.teacher;
        JsonObject json = lesson.json;
        String subject = s(subjects.get(t.subjectId), "name"), content, address = s(u.json, "address");
        long unit;
        if (lesson.type.equals("EXPERIENCE")) {
            unit = l(json, "unitPrice");
            hours = (int) l(json, "hours");
            content = subject + "体验课";
        } else if (lesson.type.equals("GROUP")) {
            if (l(json, "remainStudentCount") <= 0) {
                throw new Fail(ErrorCode.ERROR, "名额已满");
            }
            unit = l(json, "unitPrice");
            hours = (int) l(json, "availableHours");
            content = s(json, "title");
            address = s(json, "address");
        } else {
            gradeId = gradeId == 0 ? l(json, "defaultGradeId") : gradeId;
            unit = -1;
            for (JsonObject gp : list(json, "gradePrices")) {
                unit = l(gp, "gradeId") == gradeId ? l(gp, "price") : unit;
            }
            if (unit < 0 || hours < l(json, "minHours") || hours > l(json, "maxHours")) {
                throw new Fail(ErrorCode.ERROR, unit < 0 ? "该年级暂无报价" : "课时数不在可选范围内");
            }
            content = s(grades.get(gradeId), "name") + subject + "一对一";
        }
        long total = unit * hours, pay = total;
        if (couponId != 0) {
            JsonObject coupon = null;
            for (JsonObject cp : list(cat, "coupons")) {
                coupon = l(cp, "id") == couponId ? cp : coupon;
            }
            if (coupon == null || !u.usedCoupons.add(couponId)) {
                throw new Fail(ErrorCode.ERROR, "优惠券不可用");
            }
            if (total >= l(coupon, "worthPrice")) {
                pay = total - l(coupon, "price");
            } else {
                u.usedCoupons.remove(couponId);
                couponId = 0;
            }
        }
        Order o = new Order();
        o.user = u;
        o.teacher = t;
        o.lesson = lesson;
        o.gradeId = gradeId == 0 ? l(u.json, "gradeId") : gradeId;
        o.couponId = couponId;
        long id = nextOrder++;
        String type = lesson.type;
        o.json = obj("id", id, "orderStatus", "WAIT_FOR_PAY", "contact", t.contact, "content", content,
                "curriculumType", type, "unitPrice", unit, "hours", hours, "payAmount", pay,
                "number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time)) + String.format("%06d", id),
                "curriculums", new JsonArray(), "address", address, "name", s(t.raw, "name") + "老师 " + content,
                "details", CurriculumType.valueOf(type).getName() + " " + hours + "课时 单价" + yuan(unit) + "元",
                "createTime", time, "updateTime", time);
        orders.add(o);
        return o;
    }

    /** Marks the order paid (DOING) and creates its curriculums. */
    void pay(Order o, long time) {
        JsonObject lesson = o.lesson.json;
        List<long[]> times = new ArrayList<>();
        if (o.lesson.type.equals("GROUP")) {
            lesson.addProperty("remainStudentCount", l(lesson, "remainStudentCount") - 1);
            for (JsonObject r : list(lesson, "ranges")) {
                if (l(r, "beginTime") >= time) {
                    times.add(new long[]{l(r, "beginTime"), l(r, "endTime")});
                }
            }
        } else {
            // one session a day at 19:00 from the next day, two hours each
            long day = baseDay + Math.floorDiv(time - baseDay, DAY) * DAY;
            for (long left = l(o.json, "hours"); left > 0; left -= 2) {
                day += DAY;
                times.add(new long[]{day + 19 * HOUR, day + 19 * HOUR + Math.min(2, left) * HOUR});
            }
        }
        JsonArray list = o.json.getAsJsonArray("curriculums");
        for (long[] range : times) {
            Curriculum cu = new Curriculum();
            cu.order = o;
            cu.json = obj("id", nextCurriculum, "content", s(o.json, "content"), "beginTime", range[0],
                    "endTime", range[1], "number", s(o.json, "number"), "type", o.lesson.type,
                    "contact", o.teacher.contact, "commented", false);
            curriculums.put(nextCurriculum++, cu);
            list.add(cu.json);
        }
        o.json.addProperty("orderStatus", "DOING");
        o.json.addProperty("updateTime", time);
    }

    /** The user's orders, newest first; a paid order whose curriculums have all ended is DONE. */
    List<Order> orders(User u) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == u) {
                boolean ended = true;
                for (JsonElement cu : o.json.getAsJsonArray("curriculums")) {
                    ended &= l(cu.getAsJsonObject(), "endTime") < now();
                }
                if (ended && s(o.json, "orderStatus").equals("DOING")) {
                    o.json.addProperty("orderStatus", "DONE");
                }
                mine.add(0, o);
            }
        }
        return mine;
    }

    Order order(Call c, long id) {
        for (Order o : orders(c.user)) {
            if (l(o.json, "id") == id) {
                return o;
            }
        }
        throw new Fail(ErrorCode.ERROR, "订单不存在");
    }

    static String group(String status) {
        return status.equals("WAIT_FOR_PAY") || status.equals("PAY_FAILED") ? "UN_PAY"
                : status.equals("DOING") || status.equals("PAYING") ? "DOING" : status;
    }

    List<Curriculum> curriculums(User u) {
        orders(u);
        return curriculums.values().stream().filter(cu -> cu.order.user == u).collect(Collectors.toList());
    }

    /** Alipay-style notify: out_trade_no, optional trade_status and total_fee (yuan), query or body. */
    String notifyOrder(Call c) throws Exception {
        Map<String, String> p = new HashMap<>();
        String text = (c.ex.getRequestURI().getRawQuery() == null ? "" : c.ex.getRequestURI().getRawQuery()) + "&" + c.raw;
        for (String part : text.split("&")) {
            String[] kv = part.split("=", 2);
            if (kv.length == 2) {
                p.put(kv[0].trim(), URLDecoder.decode(kv[1], "UTF-8").replaceAll("^\"|\"$", ""));
            }
        }
        // Alipay computes a notify signature over its parameters sorted by name, leaving out sign
        // and sign_type. Here the hash covers the raw body exactly as sent, up to "&sign=".
        // Reordered fields therefore fail, and so does a sign sent only in the query string,
        // because signAt is looked up in the body.
        int signAt = c.raw.indexOf("&sign=");
        if (p.containsKey("sign") && (signAt < 0 || !sign(c.raw.substring(0, signAt)).equals(p.get("sign")))) {
            return "fail";
        }
        for (Order o : orders) {
            if (s(o.json, "number").equals(p.get("out_trade_no"))) {
                String status = group(s(o.json, "orderStatus")), trade = p.get("trade_status");
                if (p.containsKey("total_fee")
                        && new BigDecimal(p.get("total_fee")).movePointRight(2).longValue() != l(o.json, "payAmount")
                        || status.equals("CANCELED")) {
                    return "fail";
                }
                if (status.equals("UN_PAY")) {
                    // Alipay's notifies always carry trade_status; here a notify without one
                    // counts as paid, the same as TRADE_SUCCESS or TRADE_FINISHED.
                    if (trade == null || trade.equals("TRADE_SUCCESS") || trade.equals("TRADE_FINISHED")) {
                        pay(o, now());
                    } else {
                        o.json.addProperty("orderStatus", "PAY_FAILED");
                    }
                }
                return "success";
            }
        }
        return "fail";
    }

    // ---------------------------------------------------------------- dynamics and comments

    JsonObject myDynamic(User u, JsonObject d) {
        return obj("id", l(d, "id"), "dynamic", d, "support", u.supports.contains(l(d, "id")));
    }

    List<JsonObject> myDynamics(User u, List<JsonObject> list) {
        list.sort(Comparator.comparingLong(x -> -l(x, "updateTime")));
        return list.stream().map(d -> myDynamic(u, d)).collect(Collectors.toList());
    }

    JsonObject dynamic(long id) {
        JsonObject d = dynamics.get(id);
        if (d == null) {
            throw new Fail(ErrorCode.ERROR, "动态不存在");
        }
        return d;
    }

    /** Adds a curriculum comment to the teacher and folds its scores into the teacher's averages. */
    void comment(Curriculum cu, JsonObject body) {
        Teacher t = cu.order.teacher;
        Map<String, Long> scores = new HashMap<>();
        long sum = 0;
        List<JsonObject> ratings = list(body, "ratingParams");
        for (JsonObject r : ratings) {
            for (JsonObject rating : list(cat, "ratings")) {
                if (l(rating, "id") == l(r, "id")) {
                    scores.put(s(rating, "name"), l(r, "score"));
                }
            }
            sum += l(r, "score");
        }
        float score = ratings.isEmpty() ? 5 : (float) sum / ratings.size();
        JsonObject aggregate = t.detail.getAsJsonObject("comment");
        long count = l(aggregate, "count");
        aggregate.addProperty("count", count + 1);
        float total = (aggregate.get("score").getAsFloat() * count + score) / (count + 1);
        aggregate.addProperty("score", total);
        t.card.addProperty("score", total);
        for (JsonObject item : list(aggregate, "scoreItems")) {
            Long s = scores.get(s(item, "content"));
            if (s != null) {
                item.addProperty("score", (item.get("score").getAsFloat() * count + s) / (count + 1));
            }
        }
        t.comments.add(0, obj("id", nextComment++, "curriculumType", s(cu.json, "type"),
                "curriculumTime", l(cu.json, "beginTime"), "score", score, "contact", contact(cu.order.user),
                "content", s(body, "comment"), "comments", new JsonArray(), "createTime", now(), "updateTime", now()));
        cu.json.addProperty("commented", true);
    }

    // ---------------------------------------------------------------- routes

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void routes() {
        // ----- AuthenticationService
        route(A + "generateVerifyCode", c -> {
            String phone = c.arg(0);
            VerifyCodeType type = VerifyCodeType.valueOf(c.arg(1));
            if (type == VerifyCodeType.REGISTER && byPhone(phone) != null) {
                throw new Fail(ErrorCode.ERROR, "该手机号已注册");
            }
            if (type == VerifyCodeType.FORGOT_PASSWORD) {
                existing(phone);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            long expire = now() + CODE_LIFE;
            codes.put(phone + "/" + type, new String[]{code, "" + expire});
            JsonObject o = ok("验证码" + code + "，有效期至"
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expire)));
            o.addProperty("verifyCode", code);
            o.addProperty("expireTime", expire);
            return o;
        });
        route(A + "register", c -> {
            checkCode(c.body, VerifyCodeType.REGISTER);
            if (byPhone(s(c.body, "phone")) != null) {
                throw new Fail(ErrorCode.ERROR, "该手机号已注册");
            }
            User u = newUser(s(c.body, "phone"), l(c.body, "cityId"));
            u.password = s(c.body, "password");
            devices.put(s(c.body, "deviceId"), l(u.json, "id"));
            return u.json;
        });
        route(A + "loginByPassword", c -> {
            User u = existing(s(c.body, "phone"));
            if (u.password == null || !u.password.equals(s(c.body, "password"))) {
                throw new Fail(ErrorCode.LOGIN_ERROR, null);
            }
            return login(c, u);
        });
        route(A + "loginByVerifyCode", c -> {
            checkCode(c.body, VerifyCodeType.LOGIN);
            User u = byPhone(s(c.body, "phone"));
            return login(c, u != null ? u : newUser(s(c.body, "phone"), l(c.body, "cityId")));
        });
        route(A + "loginByAccessToken", c -> {
            User u = byPhone(s(c.body, "phone"));
            Long device = devices.get(s(c.body, "deviceId"));
            if (u == null) {
                throw new Fail(ErrorCode.AUTO_LOGIN_ERROR_NO_ACCOUNT, null);
            } else if (device == null) {
                throw new Fail(ErrorCode.AUTO_LOGIN_ERROR_NO_DEVICE, null);
            } else if (device != l(u.json, "id")) {
                throw new Fail(ErrorCode.AUTO_LOGIN_ERROR_MISMATCH_ACCOUNT, null);
            } else if (!s(u.json, "accessToken").equals(s(c.body, "accessToken"))) {
                throw new Unauthorized();
            }
            startSession(c, u);
            return ok("");
        });
        route(A + "forgotPassword", c -> {
            checkCode(c.body, VerifyCodeType.FORGOT_PASSWORD);
            User u = existing(s(c.body, "phone"));
            u.password = s(c.body, "password");
            return obj("accessToken", rotateToken(u));
        });
        route(A + "modifyPhone", c -> {
            User u = existing(s(c.body, "oldPhone"));
            if (byPhone(s(c.body, "phone")) != null) {
                throw new Fail(ErrorCode.ERROR, "新手机号已被使用");
            }
            long amount = l(c.body, "payAmount");
            for (Order o : orders(u)) {
                long unit = l(o.json, "unitPrice"), pay = l(o.json, "payAmount");
                if (!group(s(o.json, "orderStatus")).matches("UN_PAY|CANCELED")
                        && s(o.teacher.raw, "name").equals(s(c.body, "teacherName"))
                        && o.teacher.subjectId == l(c.body, "subjectId") && o.gradeId == l(c.body, "gradeId")
                        && (amount == unit || amount * 100 == unit || amount == pay || amount * 100 == pay)) {
                    u.json.addProperty("phone", s(c.body, "phone"));
                    return ok("");
                }
            }
            throw new Fail(ErrorCode.ERROR, "验证信息与订单不符");
        });
        route(A + "logout", c -> {
            sessions.remove(c.session);
            return ok("");
        });
        route(A + "postFeedback", c -> {
            c.body.addProperty("createTime", now());
            feedbacks.add(c.body);
            return ok("");
        });

        // ----- AccountService
        route(AC + "getContacts", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : c.arg(0).split("_")) {
                long n = id.matches("\\d+") ? Long.parseLong(id) : -1;
                JsonObject contact = users.containsKey(n) ? contact(users.get(n))
                        : teachers.containsKey(n) ? teachers.get(n).contact : counselors.get(n);
                if (contact != null) {
                    found.add(contact);
                }
            }
            return obj("contacts", array(found));
        });
        route(AC + "modifyPassword", c -> {
            if (c.user.password != null && !c.user.password.equals(s(c.body, "oldPassword"))) {
                throw new Fail(ErrorCode.LOGIN_ERROR, null);
            }
            c.user.password = s(c.body, "password");
            return obj("accessToken", rotateToken(c.user));
        });
        route(AC + "getCurriculums", c -> obj("curriculums", array(curriculums(c.user).stream()
                .filter(cu -> l(cu.json, "beginTime") >= c.num(0) && l(cu.json, "beginTime") < c.num(1))
                .sorted(Comparator.comparingLong(cu -> l(cu.json, "beginTime")))
                .map(cu -> cu.json).collect(Collectors.toList()))));
        String[][] fields = {{"savePortrait", "portrait", "picture"}, {"saveRealName", "realName", "realName"},
                {"saveAddress", "address", "address"}, {"saveGender", "genderType", "genderType"},
                {"saveSchool", "school", "school"}, {"savePhone", "phone", "phone"}};
        for (String[] f : fields) {
            route(AC + f[0], c -> {
                User other = f[1].equals("phone") ? byPhone(s(c.body, "phone")) : null;
                if (other != null && other != c.user) {
                    throw new Fail(ErrorCode.ERROR, "该手机号已被使用");
                }
                c.user.json.add(f[2], c.body.get(f[1]));
                return ok("");
            });
        }
        route(AC + "saveGrade", c -> {
            setGrade(c.user, l(c.body, "gradeId"));
            return ok("");
        });
        route(AC + "saveConversation", c -> {
            c.body.addProperty("userId", l(c.user.json, "id"));
            conversations.add(c.body);
            return ok("");
        });
        route(AC + "getCoupons", c -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject cp : list(cat, "coupons")) {
                JsonObject coupon = cp.deepCopy();
                coupon.addProperty("status", c.user.usedCoupons.contains(l(cp, "id")) ? 1 : 0);
                coupons.add(coupon);
            }
            return obj("coupons", array(coupons));
        });

        // ----- AccountEducationService
        route(AE + "getMyTeacher", c -> {
            Teacher t = teacher(c.num(0));
            JsonObject my = obj("teacher", t.card, "concern", c.user.concerns.contains(t.id));
            JsonObject both = my.deepCopy();
            both.add("myTeacher", my);
            both.add("myDynamics", array(myDynamics(c.user, new ArrayList<>(t.dynamics))));
            return both;
        });
        route(AE + "concernTeacher", c -> {
            Teacher t = teacher(l(c.body, "teacherId"));
            boolean concern = c.body.get("concern").getAsBoolean();
            if (concern ? c.user.concerns.add(t.id) : c.user.concerns.remove(t.id)) {
                t.card.addProperty("fansCount", l(t.card, "fansCount") + (concern ? 1 : -1));
            }
            return ok("");
        });
        route(AE + "getUnCommentCurriculums", c -> page("unCommentCurriculums", curriculums(c.user).stream()
                .filter(cu -> l(cu.json, "endTime") < now() && !cu.json.get("commented").getAsBoolean())
                .sorted(Comparator.comparingLong(cu -> -l(cu.json, "endTime")))
                .map(cu -> obj("id", l(cu.json, "id"), "contact", cu.order.teacher.contact, "curriculum", cu.json))
                .collect(Collectors.toList()), c));
        route(AE + "postCurriculumComment", c -> {
            Curriculum cu = curriculums.get(l(c.body, "unCommentCurriculumId"));
            if (cu == null || cu.order.user != c.user) {
                throw new Fail(ErrorCode.ERROR, "课程不存在");
            } else if (cu.json.get("commented").getAsBoolean() || l(cu.json, "endTime") > now()) {
                throw new Fail(ErrorCode.ERROR, "该课程现在不能评价");
            }
            comment(cu, c.body);
            return ok("");
        });
        route(AE + "getMyDynamics", c ->
                page("myDynamics", myDynamics(c.user, new ArrayList<>(teacher(c.num(0)).dynamics)), c));
        route(AE + "getForumTeacherDynamics", c -> {
            List<JsonObject> concerned = new ArrayList<>(), others = new ArrayList<>();
            for (Teacher t : teachers.values()) {
                (c.user.concerns.contains(t.id) ? concerned : others).addAll(t.dynamics);
            }
            return obj("myConcernTeacherDynamics", array(myDynamics(c.user, concerned)),
                    "recommendTeacherDynamics", array(myDynamics(c.user, others)));
        });
        route(AE + "supportDynamic", c -> {
            JsonObject d = dynamic(l(c.body, "dynamicId"));
            if (!c.user.supports.add(l(d, "id"))) {
                throw new Fail(ErrorCode.ERROR, "您已经点过赞了~");
            }
            d.addProperty("supportCount", l(d, "supportCount") + 1);
            return ok("");
        });
        route(AE + "getDynamicComments", c -> {
            long id = l(dynamic(c.num(0)), "id");
            return page("dynamicComments", dynamicComments.get(id), c);
        });
        route(AE + "postDynamicComment", c -> {
            long id = l(c.body, "dynamicId");
            JsonObject d = dynamic(id), comment = obj("id", nextComment++, "contact", contact(c.user),
                    "content", s(c.body, "comment"), "createTime", now(), "updateTime", now());
            dynamicComments.get(id).add(0, comment);
            d.addProperty("commentCount", l(d, "commentCount") + 1);
            return comment;
        });

        // ----- EducationService
        route(E + "getFixedData", c -> {
            List<JsonObject> cityList = new ArrayList<>();
            for (JsonObject city : cities.values()) {
                cityList.add(obj("id", l(city, "id"), "name", s(city, "name")));
            }
            String host = c.ex.getRequestHeaders().getFirst("Host");
            return obj("cities", array(cityList), "phrases", cat.get("phrases"), "subjects", cat.get("subjects"),
                    "filters", cat.get("filters"), "ratings", cat.get("ratings"), "reasons", cat.get("reasons"),
                    "orderNotifyUrl", obj("notifyUrl", "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + NOTIFY));
        });
        route(E + "getAreaFilter", c -> {
            JsonObject city = cities.get(c.num(0));
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject d : city == null ? Collections.<JsonObject>emptyList() : list(city, "districts")) {
                children.add(obj("id", l(d, "id"), "name", s(d, "name"), "layer", 1));
            }
            return obj("filter", obj("id", 2, "name", "区域", "layer", 0, "childFilters", array(children)));
        });
        route(E + "getTeachers", c -> {
            String keyword = c.arg(0);
            long cityId = c.num(1), phraseId = c.num(2), gradeId = c.num(3), subjectId = c.num(4);
            double lat = Double.parseDouble(c.arg(6)), lng = Double.parseDouble(c.arg(7));
            Map<String, Set<String>> wanted = new HashMap<>();
            String sort = "";
            for (String id : c.arg(5).split("_")) {
                String[] kv = childFilters.get(Long.parseLong(id));
                if (kv != null && kv[0].equals("sort")) {
                    sort = kv[1];
                } else if (kv != null) {
                    wanted.computeIfAbsent(kv[0], k -> new HashSet<>()).add(kv[1]);
                }
            }
            Set<Long> phraseGrades = new HashSet<>();
            for (JsonObject p : list(cat, "phrases")) {
                for (JsonObject g : list(p, "grades")) {
                    if (l(p, "id") == phraseId) {
                        phraseGrades.add(l(g, "id"));
                    }
                }
            }
            List<Teacher> found = teachers.values().stream().filter(t ->
                    (keyword.equals("0") || s(t.raw, "name").contains(keyword) || s(t.card, "subject").contains(keyword))
                            && (cityId == 0 || l(t.raw, "cityId") == cityId)
                            && (phraseId == 0 || !Collections.disjoint(t.grades, phraseGrades))
                            && (gradeId == 0 || t.grades.contains(gradeId))
                            && (subjectId == 0 || t.subjectId == subjectId)
                            && wanted.entrySet().stream().allMatch(w -> w.getValue().contains(s(t.raw, w.getKey()))))
                    .collect(Collectors.toList());
            Comparator<Teacher> byPrice = Comparator.comparingLong(t -> t.price);
            if (sort.equals("price_asc") || sort.equals("price_desc")) {
                found.sort(sort.equals("price_asc") ? byPrice : byPrice.reversed());
            } else if (sort.equals("distance")) {
                found.sort(Comparator.comparingDouble(t -> Math.hypot(l2(t.raw, "latitude") - lat,
                        (l2(t.raw, "longitude") - lng) * Math.cos(Math.toRadians(lat)))));
            }
            return page("teachers", found.stream().map(t -> t.card).collect(Collectors.toList()), c);
        });
        route(E + "getTeacherDetails", c -> obj("teacherDetail", teacher(c.num(0)).detail));
        route(E + "getCurriculumComments", c -> page("curriculumComments", teacher(c.num(0)).comments, c));

        // ----- OrderService
        route(O + "getOrder", c -> obj("order", order(c, c.num(0)).json));
        route(O + "getOrders", c -> {
            String type = OrderType.valueOf(c.arg(0)).name();
            return page("orders", orders(c.user).stream()
                    .filter(o -> type.equals("ALL") || type.equals(group(s(o.json, "orderStatus"))))
                    .map(o -> o.json).collect(Collectors.toList()), c);
        });
        route(O + "signUp", c -> obj("order", signUp(c.user, l(c.body, "id"), l(c.body, "gradeId"),
                (int) l(c.body, "hours"), l(c.body, "couponId"), now()).json));
        route(O + "cancelOrder", c -> {
            Order o = order(c, l(c.body, "orderId"));
            if (!group(s(o.json, "orderStatus")).equals("UN_PAY")) {
                throw new Fail(ErrorCode.ERROR, "该订单不能取消");
            }
            o.json.addProperty("orderStatus", "CANCELED");
            o.json.addProperty("cancelReason", s(c.body, "reason"));
            o.json.addProperty("updateTime", now());
            c.user.usedCoupons.remove(o.couponId);
            return obj("order", o.json);
        });
        route(O + "getOrderOverview", c -> {
            Map<String, Integer> n = new HashMap<>();
            for (Order o : orders(c.user)) {
                n.merge(group(s(o.json, "orderStatus")), 1, Integer::sum);
            }
            return obj("orderOverview", obj("waitForPayCount", n.getOrDefault("UN_PAY", 0),
                    "doingCount", n.getOrDefault("DOING", 0), "doneCount", n.getOrDefault("DONE", 0)));
        });
        route(O + "signPayInfo", c -> {
            String info = s(c.body, "payInfo");
            // The payInfo text is signed exactly as the app sends it, with no check of its fields,
            // and is labelled "SHA256" rather than Alipay's "RSA"; PayChannel here does not check
            // sign or sign_type.
            return obj("payInfo", info + "&sign=\"" + sign(info) + "\"&sign_type=\"SHA256\"");
        });
        route(NOTIFY, this::notifyOrder);
    }

    static double l2(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }
}
