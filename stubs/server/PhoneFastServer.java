// Stand-in for the app's backend (http://203.0.113.10:8000/phone-fast/): a small working server on
// 127.0.0.1, JDK only. Start: java stubs/server/PhoneFastServer.java [port]   (default 8000)
// Data: stubs/server/data.properties (or -Dphonefast.stub.config=FILE); feedback is appended to
// target/stub-data/feedback.txt (or -Dphonefast.stub.data=DIR). Users live in memory, keyed by phoneId.
// Payment is never taken here: toPayAsApp only hands out an order string, no user ever becomes VIP.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PhoneFastServer {

    /** The data file's values; tests may change them (e.g. DATA.setProperty("property.showAlert", "1,0")). */
    public static final Properties DATA = new Properties();

    private static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>(); // by phoneId
    private static final List<String> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)");
    private static HttpServer server;
    private static byte[] apk;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("PhoneFastServer on http://127.0.0.1:" + port + "/phone-fast/ (Ctrl-C stops)");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port; if running, returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            String config = System.getProperty("phonefast.stub.config", "stubs/server/data.properties");
            try (InputStream in = new FileInputStream(config)) {
                DATA.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            apk = buildApk();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", PhoneFastServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "PhoneFastServer"); t.setDaemon(true); return t; }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** The feedback bodies stored since start, oldest first. */
    public static List<String> feedback() {
        synchronized (FEEDBACK) { return new ArrayList<>(FEEDBACK); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> req = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            if (path.equals(DATA.getProperty("downloadPath"))) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/automaticRenewalClauseCB.html")) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>自动续费服务协议</title></head><body>"
                        + "<h3>自动续费服务协议</h3><p>开通自动续费后，会员到期时将按所选套餐价格自动扣费续期。</p>"
                        + "<p>您可以随时在支付宝中关闭自动续费，关闭后不再扣费。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                String answer = answer(path.replaceFirst("^/phone-fast/", ""), req, ex.getRequestHeaders().getFirst("Host"));
                if (answer == null) {
                    sendJson(ex, 404, "{\"error\":\"no such endpoint or user\"}");
                } else {
                    sendJson(ex, 200, answer);
                }
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, "{\"error\":" + quote(String.valueOf(e)) + "}");
        }
    }

    /** The JSON answer of one endpoint, or null when the endpoint or the user is unknown. */
    private static String answer(String endpoint, Map<String, String> req, String host) throws IOException {
        Map<String, Object> user = req.get("userId") == null ? null : byId(req.get("userId"));
        switch (endpoint) {
            case "phoneClean/getUserInfo":
                String phoneId = req.get("phoneId");
                if (phoneId == null) return null;
                user = USERS.computeIfAbsent(phoneId, PhoneFastServer::newUser);
                return "{\"activeTime\":" + quote(DATA.getProperty("activeTime", "24")) + ",\"userInfoVo\":" + json(user) + "}";
            case "phoneClean/getUserInfoAndAgree":
                return user == null ? null : json(user);
            case "phoneClean/permissionSetup":
                if (user == null) return null;
                user.put("personalizedAd", "1".equals(req.get("personalizedAd")) ? "1" : "0");
                return "{}";
            case "phoneClean/queryProperty":
                StringBuilder list = new StringBuilder();
                for (String key : new TreeSet<>(DATA.stringPropertyNames())) {
                    if (key.startsWith("property.")) {
                        String[] v = DATA.getProperty(key).split(",", 2);
                        list.append(list.length() == 0 ? "" : ",").append("{\"key\":").append(quote(key.substring(9)))
                                .append(",\"isEnable\":").append(quote(v[0])).append(",\"value\":").append(quote(v.length > 1 ? v[1] : "")).append('}');
                    }
                }
                return "{\"propertyVoList\":[" + list + "]}";
            case "phoneClean/queryDeduction":
                Map<String, Object> vo = new LinkedHashMap<>();
                for (String key : new TreeSet<>(DATA.stringPropertyNames())) {
                    if (key.startsWith("price.")) vo.put(key.substring(6), DATA.getProperty(key));
                }
                vo.put("applicationId", req.getOrDefault("applicationId", "com.ralrobex.phonefast"));
                vo.put("applicationName", DATA.getProperty("applicationName", ""));
                return "{\"deductionAmountConfigVo\":" + json(vo) + "}";
            case "phoneClean/submitFeedback":
                String line = json(new LinkedHashMap<String, Object>(req));
                FEEDBACK.add(line);
                Path dir = Paths.get(System.getProperty("phonefast.stub.data", "target/stub-data"));
                Files.createDirectories(dir);
                Files.write(dir.resolve("feedback.txt"), (System.currentTimeMillis() + " " + line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return "{\"success\":true}";
            case "phoneClean/checkVersion":
                return "{\"latestVersion\":" + quote(DATA.getProperty("latestVersion")) + ",\"downloadUrl\":"
                        + quote("http://" + host + DATA.getProperty("downloadPath")) + "}";
            case "aliPay/toPayAsApp":
                if (user == null) return null;
                String type = String.valueOf(req.get("vipType"));
                boolean exclusive = "1".equals(req.get("isExclusive"));
                String amount = DATA.getProperty("price." + ("1".equals(type) ? "experienceAmount" : "2".equals(type) ? "monthAmount"
                        : "3".equals(type) ? (exclusive ? "yearExclusiveAmount" : "yearAmount") : (exclusive ? "lifeExclusiveAmount" : "lifeAmount")));
                String order = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=PF" + System.nanoTime()
                        + "&total_amount=" + amount + "&vip_type=" + type + "&user_id=" + user.get("userId")
                        + "&subject=" + URLEncoder.encode("超级会员", "UTF-8") + "&sign=stand-in";
                return quote(order);
            default:
                return null;
        }
    }

    private static Map<String, Object> newUser(String phoneId) {
        Map<String, Object> user = new ConcurrentHashMap<>();
        user.put("userId", IDS.incrementAndGet());
        user.put("phoneId", phoneId);
        user.put("registerDate", System.currentTimeMillis());
        user.put("vipType", "0");
        user.put("hasBuyExperienceVip", "0");
        user.put("personalizedAd", "1");
        return user;
    }

    private static Map<String, Object> byId(String userId) {
        for (Map<String, Object> user : USERS.values()) {
            if (String.valueOf(user.get("userId")).equals(userId)) return user;
        }
        return null;
    }

    /** Reads the fields of a flat JSON object; nested values are not supported. */
    static Map<String, String> parse(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(json);
        while (m.find()) {
            map.put(m.group(1), m.group(3) != null ? unescape(m.group(3)) : m.group(2).equals("null") ? null : m.group(2));
        }
        return map;
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { b.append(c); continue; }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(e);
            }
        }
        return b.toString();
    }

    /** A flat JSON object: numbers and booleans as they are, everything else as strings; nulls left out. */
    private static String json(Map<String, Object> map) {
        StringBuilder b = new StringBuilder("{");
        for (String key : new TreeSet<>(map.keySet())) {
            Object v = map.get(key);
            if (v == null) continue;
            b.append(b.length() > 1 ? "," : "").append(quote(key)).append(':')
                    .append(v instanceof Number || v instanceof Boolean ? v.toString() : quote(v.toString()));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** A tiny zip served as the "latest" package; it is not a signed APK, so the app refuses to install it. */
    private static byte[] buildApk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("PhoneFastServer stand-in package, version ".concat(DATA.getProperty("latestVersion")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
