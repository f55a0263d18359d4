/*
 * Stand-in for the app's backend server (the "/f/portApp/*" API behind MyConst.baseURL), for Tencent
 * COS object storage (uploads PUT to /cos/{bucket}/{key}, served back on GET), for the files the
 * backend serves (/files/*) and for WeChat's sign-in API (/wx/sns/...), none of which can be reached
 * here. Answers are computed from what the app sends and from an in-memory store seeded from
 * seed.json (areas, find-type dictionary, area managers, users); SMS codes go through SmsGateway.
 * Every /f/portApp/* reply is {"success":..,"msg":..,"body":..}; requests are forms (UTF-8) or JSON.
 * Start: BackendServer.start(port) (0 = a free port), or main with args[0] / -Dserver.port (8080).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TABLES = {"areas", "dict", "managers", "users", "patrols", "finds", "messages", "joins"};
    private static final String[] PATROL_FIELDS = {"userId", "startAddress", "endAddress", "startTime", "endTime",
            "startLatitude", "startLongitude", "endLatitude", "endLongitude", "rangeAll", "points", "imgUrl"};
    private static final String[] FIND_FIELDS = {"patrolCode", "userId", "findType", "toolType", "tools", "remarks",
            "imgUrl", "videoUrl", "findAddress", "provinceId", "cityId", "areaId", "longitude", "latitude"};
    private static final String[] DETAIL_FIELDS = {"id", "findType", "findAddress", "latitude", "longitude", "remarks",
            "imgUrl", "videoUrl", "status", "dealStatus", "statusOpinion", "statusTime", "dealOpinion", "dealTime",
            "imgsDealUrl", "videoDealUrl"};
    private static final String[] JOIN_FIELDS = {"userId", "userName", "sex", "identification", "mobile",
            "provinceId", "cityId", "areaId", "identificationImg", "certificateImg"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SmsGateway sms = new SmsGateway();
    private final Random random = new Random();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final List<String> agreement;
    /** mobile -> the last code made for it */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat access token -> {openid, unionid} */
    private final Map<String, JSONObject> wxTokens = new HashMap<>();
    /** stored objects and served files by path ("/cos/bucket/key", "/files/x.png") */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    private static class Fail extends RuntimeException {
        final int status;

        Fail(String msg) {
            this(msg, 200);
        }

        Fail(String msg, int status) {
            super(msg);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        for (String name : TABLES) {
            List<JSONObject> rows = new ArrayList<>();
            JSONArray seeded = seed.getJSONArray(name);
            for (int i = 0; seeded != null && i < seeded.size(); i++) {
                rows.add(seeded.getJSONObject(i));
            }
            tables.put(name, rows);
        }
        agreement = seed.getJSONArray("agreement").toJavaList(String.class);
        for (JSONObject manager : tables.get("managers")) {
            putPng(manager.getString("imgUrl"));
        }
        putPng("/files/wxavatar.png");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        BackendServer backend = start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + backend.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code the SMS gateway last sent to the number (what the phone received), or null. */
    public String lastSmsCode(String mobile) {
        return sms.lastCode(mobile);
    }

    /** A copy of a stored collection: areas, dict, managers, users, patrols, finds, messages, joins. */
    public synchronized List<JSONObject> table(String name) {
        return new ArrayList<>(tables.get(name));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        try {
            if (path.startsWith("/f/portApp/")) {
                portApp(ex, path.substring("/f/portApp/".length()));
            } else if (path.startsWith("/cos/") && "PUT".equals(ex.getRequestMethod())) {
                byte[] data = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                files.put(path, data);
                fileTypes.put(path, type != null ? type : contentType(path));
                ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                send(ex, 200, null, new byte[0]);
            } else if ((path.startsWith("/cos/") || path.startsWith("/files/")) && files.containsKey(path)) {
                send(ex, 200, fileTypes.get(path), files.get(path));
            } else if (path.equals("/wx/sns/oauth2/access_token")) {
                sendJson(ex, 200, wxAccessToken(query(ex)));
            } else if (path.equals("/wx/sns/userinfo")) {
                sendJson(ex, 200, wxUserInfo(query(ex), ex.getRequestHeaders().getFirst("Host")));
            } else {
                // A missing COS object gets this plain-text 404, where COS answers with an XML
                // NoSuchKey error.
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(false, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private void portApp(HttpExchange ex, String name) throws IOException {
        JSONObject p = params(ex);
        if (name.equals("agreement")) {
            sendHtml(ex, 200, agreementPage());
            return;
        }
        if (name.equals("share")) {
            String page;
            synchronized (this) {
                page = sharePage(find("finds", "id", p.getString("id")));
            }
            sendHtml(ex, page == null ? 404 : 200, page == null ? "<html><body>该发现不存在</body></html>" : page);
            return;
        }
        try {
            Object body;
            synchronized (this) {
                body = call(name, p);
            }
            sendJson(ex, 200, envelope(true, "操作成功", body));
        } catch (Fail f) {
            sendJson(ex, f.status, envelope(false, f.getMessage(), null));
        }
    }

    private static String envelope(boolean success, String msg, Object body) {
        return "{\"success\":" + success + ",\"msg\":" + JSON.toJSONString(msg) + ",\"body\":" + JSON.toJSONString(body) + "}";
    }

    /** Query parameters plus the form or JSON body. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = query(ex);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            if (!text.isBlank()) {
                p.putAll(JSON.parseObject(text));
            }
        } else {
            form(p, text);
        }
        return p;
    }

    private static JSONObject query(HttpExchange ex) {
        JSONObject p = new JSONObject(true);
        form(p, ex.getRequestURI().getRawQuery());
        return p;
    }

    private static void form(JSONObject p, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- /f/portApp endpoints ----

    private Object call(String name, JSONObject p) {
        switch (name) {
            case "getSmsCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.getString("mobile"), code);
                sms.send(p.getString("mobile"), code);
                return null;
            }
            case "login": {
                checkSmsCode(p);
                JSONObject user = find("users", "mobile", p.getString("mobile"));
                if (user == null) {
                    throw new Fail("该手机号未注册");
                }
                return user;
            }
            case "regeditMoblie": {
                checkSmsCode(p);
                String mobile = p.getString("mobile");
                JSONObject owner = find("users", "mobile", mobile);
                if (!isEmpty(p.getString("openid"))) {
                    JSONObject user = get("users", "openid", p.getString("openid"), "微信用户不存在");
                    if (owner != null && owner != user) {
                        throw new Fail("该手机号已绑定其他账号");
                    }
                    user.put("mobile", mobile);
                    copy(user, p, true, "province", "city", "country");
                    return user;
                }
                if (owner != null) {
                    throw new Fail("该手机号已注册");
                }
                JSONObject user = insert("users");
                user.put("mobile", mobile);
                user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                copy(user, p, false, "province", "city", "country");
                user.put("userType", "1");
                user.put("isShare", "0");
                return user;
            }
            case "regeditWx": {
                JSONObject byOpenid = find("users", "openid", p.getString("openid"));
                if (!isEmpty(p.getString("mobile"))) {
                    JSONObject user = get("users", "mobile", p.getString("mobile"), "该手机号未注册");
                    if (byOpenid != null && byOpenid != user) {
                        throw new Fail("该微信已绑定其他账号");
                    }
                    copy(user, p, false, "openid", "unionid");
                    copy(user, p, true, "nickname", "sex", "headimgurl");
                    return user;
                }
                if (byOpenid != null) {
                    return byOpenid;
                }
                JSONObject user = insert("users");
                copy(user, p, false, "openid", "unionid", "nickname", "sex", "headimgurl");
                user.put("userType", "1");
                user.put("isShare", "0");
                return user;
            }
            case "my": {
                JSONObject user = get("users", "id", p.getString("userId"), "用户不存在");
                List<JSONObject> finds = where("finds", "userId", user.getString("id"));
                TreeSet<String> types = new TreeSet<>();
                for (JSONObject d : tables.get("dict")) {
                    types.add(d.getString("findType"));
                }
                JSONArray counts = new JSONArray();
                for (String type : types) {
                    int n = 0;
                    for (JSONObject f : finds) {
                        if (type.equals(f.getString("findType"))) {
                            n++;
                        }
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("findType", type);
                    row.put("levelType", level(n));
                    row.put("findCount", String.valueOf(n));
                    // the badge picture: levels 1 to 4, the last one for every level above
                    row.put("level", Math.min(level(n), 4));
                    counts.add(row);
                }
                JSONObject body = new JSONObject(true);
                body.put("isShare", user.getString("isShare"));
                body.put("level", level(finds.size()));
                body.put("userinfo", user);
                body.put("findInfoCountList", counts);
                return body;
            }
            case "updateUser": {
                JSONObject user = get("users", "id", p.getString("id"), "用户不存在");
                copy(user, p, false, "nickname", "sex", "headimgurl");
                return user;
            }
            case "patrolList": {
                List<JSONObject> rows = where("patrols", "userId", p.getString("userId"));
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "getPatrolById":
                return get("patrols", "id", p.getString("id"), "巡护记录不存在");
            case "patrolAdd": {
                JSONObject patrol = insert("patrols");
                copy(patrol, p, false, PATROL_FIELDS);
                Duration d = Duration.between(LocalDateTime.parse(p.getString("startTime"), TIME),
                        LocalDateTime.parse(p.getString("endTime"), TIME));
                patrol.put("timeLong", String.format("%02d:%02d:%02d", d.toHours(), d.toMinutesPart(), d.toSecondsPart()));
                patrol.put("createDate", now());
                return patrol;
            }
            case "findType": {
                JSONArray items = new JSONArray();
                for (JSONObject d : tables.get("dict")) {
                    if (d.getString("parentId").equals(p.getString("parentId"))
                            && (isEmpty(p.getString("findType")) || d.getString("findType").equals(p.getString("findType")))) {
                        JSONObject item = new JSONObject(true);
                        item.put("id", d.getString("id"));
                        item.put("name", d.getString("name"));
                        items.add(item);
                    }
                }
                return items;
            }
            case "findAdd": {
                JSONObject f = insert("finds");
                copy(f, p, false, FIND_FIELDS);
                Object findTime = p.get("findTime");
                if (findTime instanceof Number) {
                    f.put("findTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(((Number) findTime).longValue()), ZoneId.systemDefault()).format(TIME));
                } else {
                    f.put("findTime", isEmpty(p.getString("findTime")) ? now() : p.getString("findTime"));
                }
                f.put("status", "0");
                f.put("createDate", now());
                return f;
            }
            case "findMyList": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject f : tables.get("finds")) {
                    // 其他 ("3") lists every handling outcome but 0 and 1, such as 无需处理 ("2").
                    String deal = f.getString("dealStatus");
                    if (matches(f, p, "userId", "findType", "status", "managerId", "cityId", "areaId") && ("3".equals(p.getString("dealStatus"))
                            ? !isEmpty(deal) && !"0".equals(deal) && !"1".equals(deal) : matches(f, p, "dealStatus"))) {
                        JSONObject row = new JSONObject(true);
                        row.put("id", f.getString("id"));
                        row.put("imgUrl", f.getString("imgUrl") == null ? null : f.getString("imgUrl").split(";")[0]);
                        row.put("remarks", f.getString("remarks"));
                        row.put("status", f.getString("status"));
                        row.put("dealStatus", f.getString("dealStatus"));
                        row.put("findTimeStr", f.getString("findTime"));
                        rows.add(row);
                    }
                }
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "findDetail": {
                JSONObject f = get("finds", "id", p.getString("id"), "发现不存在");
                JSONObject finder = find("users", "id", f.getString("userId"));
                JSONObject d = new JSONObject(true);
                for (String key : DETAIL_FIELDS) {
                    d.put(key, f.getString(key));
                }
                d.put("toolTypeName", dictName(f.getString("toolType")));
                d.put("toolsName", dictName(f.getString("tools")));
                d.put("checkSucc", String.valueOf(countFinds(f.getString("userId"), "1")));
                d.put("checkFail", String.valueOf(countFinds(f.getString("userId"), "2")));
                d.put("userMobile", finder == null ? null : finder.getString("mobile"));
                return d;
            }
            case "findCheck": {
                JSONObject f = get("finds", "id", p.getString("id"), "发现不存在");
                String status = p.getString("status");
                f.put("status", status);
                f.put("statusOpinion", p.getString("statusOpinion"));
                f.put("statusTime", now());
                f.put("checkUserId", p.getString("userId"));
                copy(f, p, false, "managerId");
                if ("1".equals(status)) {
                    f.put("dealStatus", "0");
                }
                message(f, "1".equals(status) ? "您上报的发现已审核通过" : "您上报的发现审核不通过",
                        "审核意见：" + p.getString("statusOpinion"));
                return f;
            }
            case "findDeal": {
                JSONObject f = get("finds", "id", p.getString("findId"), "发现不存在");
                f.put("dealStatus", p.getString("status"));
                f.put("dealOpinion", p.getString("verifyContent"));
                f.put("dealTime", now());
                f.put("dealUserId", p.getString("userId"));
                f.put("imgsDealUrl", isEmpty(p.getString("imgsUrl")) ? "" : p.getString("imgsUrl"));
                f.put("videoDealUrl", isEmpty(p.getString("videoUrl")) ? "" : p.getString("videoUrl"));
                message(f, "1".equals(p.getString("status")) ? "您上报的发现已处理" : "您上报的发现无需处理",
                        "处理意见：" + p.getString("verifyContent"));
                return f;
            }
            case "myMessage": {
                List<JSONObject> rows = where("messages", "userId", p.getString("userId"));
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "manageArea": {
                List<JSONObject> rows = tables.get("managers");
                if (!isEmpty(p.getString("findId"))) {
                    JSONObject f = get("finds", "id", p.getString("findId"), "发现不存在");
                    rows = new ArrayList<>();
                    for (JSONObject m : tables.get("managers")) {
                        JSONArray codes = m.getJSONArray("areaCodes");
                        if (codes.contains(f.getString("areaId")) || codes.contains(f.getString("cityId"))) {
                            rows.add(m);
                        }
                    }
                }
                return page(rows, p);
            }
            case "areaList": {
                JSONArray items = new JSONArray();
                for (JSONObject a : where("areas", "parentCode", p.getString("parentCode"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", a.getString("code"));
                    item.put("name", a.getString("name"));
                    items.add(item);
                }
                return items;
            }
            case "joinAdd": {
                JSONObject join = insert("joins");
                copy(join, p, false, JOIN_FIELDS);
                join.put("createDate", now());
                return join;
            }
            case "findRanking": {
                Map<String, int[]> byCity = new LinkedHashMap<>();
                for (JSONObject f : where("finds", "findType", p.getString("findType"))) {
                    int[] c = byCity.computeIfAbsent(f.getString("cityId"), k -> new int[2]);
                    c[0]++;
                    if ("1".equals(f.getString("status"))) {
                        c[1]++;
                    }
                }
                List<Map.Entry<String, int[]>> entries = new ArrayList<>(byCity.entrySet());
                entries.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : b.getValue()[1] - a.getValue()[1]);
                JSONArray rows = new JSONArray();
                for (Map.Entry<String, int[]> e : entries) {
                    JSONObject area = find("areas", "code", e.getKey());
                    JSONObject row = new JSONObject(true);
                    row.put("cityId", e.getKey());
                    row.put("cityName", area == null ? e.getKey() : area.getString("name"));
                    row.put("findCount", String.valueOf(e.getValue()[0]));
                    row.put("statusCount", String.valueOf(e.getValue()[1]));
                    rows.add(row);
                }
                return rows;
            }
            default:
                throw new Fail("没有这个接口: " + name, 404);
        }
    }

    private void checkSmsCode(JSONObject p) {
        String code = p.getString("smsCode");
        if (isEmpty(code) || !code.equals(smsCodes.get(p.getString("mobile")))) {
            throw new Fail("验证码错误");
        }
    }

    /** One level for every 5 finds, starting at 1. */
    private static int level(int finds) {
        return 1 + finds / 5;
    }

    private int countFinds(String userId, String status) {
        int n = 0;
        for (JSONObject f : where("finds", "userId", userId)) {
            if (status.equals(f.getString("status"))) {
                n++;
            }
        }
        return n;
    }

    private String dictName(String id) {
        JSONObject d = find("dict", "id", id);
        return d == null ? null : d.getString("name");
    }

    /** Tells the finder about the find with a message. */
    private void message(JSONObject f, String title, String content) {
        JSONObject m = insert("messages");
        m.put("userId", f.getString("userId"));
        m.put("findId", f.getString("id"));
        m.put("messageTitle", title);
        m.put("messageContent", "发现：" + f.getString("remarks") + "\n" + content);
        m.put("messageTime", now());
    }

    // ---- store helpers ----

    private JSONObject insert(String table) {
        List<JSONObject> rows = tables.get(table);
        int max = 0;
        for (JSONObject row : rows) {
            max = Math.max(max, Integer.parseInt(row.getString("id")));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(max + 1));
        rows.add(row);
        return row;
    }

    /** The first row whose key equals the value; null for an empty value. */
    private JSONObject find(String table, String key, String value) {
        if (isEmpty(value)) {
            return null;
        }
        for (JSONObject row : tables.get(table)) {
            if (value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    private JSONObject get(String table, String key, String value, String failMsg) {
        JSONObject row = find(table, key, value);
        if (row == null) {
            throw new Fail(failMsg);
        }
        return row;
    }

    private List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : tables.get(table)) {
            if (value != null && value.equals(row.getString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** True when the row equals every given (non-empty) parameter of these keys. */
    private static boolean matches(JSONObject row, JSONObject p, String... keys) {
        for (String key : keys) {
            if (!isEmpty(p.getString(key)) && !p.getString(key).equals(row.getString(key))) {
                return false;
            }
        }
        return true;
    }

    /** Copies the given non-empty values; with onlyMissing, only where the target has none. */
    private static void copy(JSONObject to, JSONObject from, boolean onlyMissing, String... keys) {
        for (String key : keys) {
            if (!isEmpty(from.getString(key)) && !(onlyMissing && !isEmpty(to.getString(key)))) {
                to.put(key, from.getString(key));
            }
        }
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject p) {
        int size = isEmpty(p.getString("pageSize")) ? rows.size() : p.getIntValue("pageSize");
        int no = isEmpty(p.getString("pageNo")) ? 1 : p.getIntValue("pageNo");
        int from = Math.min(rows.size(), Math.max(0, (no - 1) * size));
        JSONObject body = new JSONObject(true);
        body.put("count", rows.size());
        body.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return body;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- pages, files, WeChat ----

    private String agreementPage() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3>");
        for (String paragraph : agreement) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private String sharePage(JSONObject f) {
        if (f == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(f.getString("remarks"))).append("</title></head><body>")
                .append("<h3>").append(escape(f.getString("remarks"))).append("</h3>")
                .append("<p>类型：").append(escape(dictName(f.getString("toolType"))))
                .append(" ").append(escape(dictName(f.getString("tools")))).append("</p>")
                .append("<p>地点：").append(escape(f.getString("findAddress"))).append("</p>")
                .append("<p>时间：").append(escape(f.getString("findTime"))).append("</p>");
        if (!isEmpty(f.getString("imgUrl"))) {
            for (String url : f.getString("imgUrl").split(";")) {
                html.append("<img src=\"").append(escape(url)).append("\" width=\"100%\">");
            }
        }
        if (!isEmpty(f.getString("videoUrl"))) {
            html.append("<video src=\"").append(escape(f.getString("videoUrl"))).append("\" controls width=\"100%\"></video>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small solid-colour PNG, its colour taken from the path. */
    private void putPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        files.put(path, out.toByteArray());
        fileTypes.put(path, "image/png");
    }

    private static String contentType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null && path.endsWith(".mp4")) {
            type = "video/mp4";
        }
        return type != null ? type : "application/octet-stream";
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** code -> access token, with an openid (and unionid) derived from the code. */
    private synchronized String wxAccessToken(JSONObject q) {
        // The code is not checked against an appid or secret, no grant_type is needed and a code
        // may be used again, whereas WeChat accepts each code only once, briefly, and for one app.
        String code = q.getString("code");
        if (isEmpty(code)) {
            return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
        }
        JSONObject token = new JSONObject(true);
        // No refresh_token is returned, and the token never expires here despite expires_in,
        // unlike WeChat's access token.
        token.put("access_token", "at_" + UUID.randomUUID().toString().replace("-", ""));
        token.put("expires_in", 7200);
        // The openid and unionid are built from the code, so the same code always gives the same
        // user; in WeChat they belong to the account, whatever code was used.
        token.put("openid", "oid_" + code);
        token.put("unionid", "uid_" + code);
        token.put("scope", "snsapi_userinfo");
        wxTokens.put(token.getString("access_token"), token);
        return token.toJSONString();
    }

    /** The profile of the user a known token was given for. */
    private synchronized String wxUserInfo(JSONObject q, String host) {
        JSONObject token = wxTokens.get(q.getString("access_token"));
        if (token == null || !token.getString("openid").equals(q.getString("openid"))) {
            return "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid or not latest\"}";
        }
        String openid = token.getString("openid");
        // The profile lacks the province, city, country and privilege fields that WeChat's
        // userinfo returns, and a lang parameter is ignored.
        JSONObject user = new JSONObject(true);
        user.put("openid", openid);
        user.put("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        // Gives 1 or 2 from the openid's hash, never the 0 that WeChat uses for an unknown sex.
        user.put("sex", 1 + (openid.hashCode() & 1));
        // The avatar URL points at this server, built from the request's Host header, rather than
        // at WeChat's own image host.
        user.put("headimgurl", "http://" + host + "/files/wxavatar.png");
        user.put("unionid", token.getString("unionid"));
        return user.toJSONString();
    }
}
