// A replacement for the app's backend server (ApiService) and its speed-test server, which can't be had.
package com.almezo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * Serves ApiService's paths from the data in backend-data.json, keeping users, tokens and
 * messages in memory for the run. Settings (system properties): noy.server.port (8787),
 * noy.server.tokenSeconds (3600), noy.server.androidVersion, noy.server.data (a path to the data
 * file instead of the classpath copy).
 */
public final class BackendServer {

    static final class User {
        int __v;
        String _id, cert, deviceId, groupId, key, pushToken, deviceType, type = "user";
        String currentPlan, coupon, currentPlanEndDate;
        boolean enabled = true, notifEnabled = true;
        transient String token, refreshToken;
        transient long expires;
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] GARBAGE = new byte[1 << 20];
    private static HttpServer server;
    private static JsonObject data;
    private static long tokenSeconds;
    private static final Map<String, User> byDevice = new HashMap<>(), byToken = new HashMap<>(), byRefresh = new HashMap<>();
    private static final List<JsonObject> messages = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        System.out.println("Backend replacement listening on " + start(Integer.getInteger("noy.server.port", 8787)));
    }

    /** Starts with fresh state; port 0 takes a free port. Returns the base URL for noy.api.url. */
    public static synchronized String start(int port) throws IOException {
        stop();
        data = loadData();
        JsonObject conf = data.getAsJsonObject("configuration");
        String defaultCountry = conf.get("defaultServer").getAsString();
        for (JsonElement s : conf.getAsJsonArray("servers")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("serverCommon").entrySet()) s.getAsJsonObject().add(e.getKey(), e.getValue());
            if (s.getAsJsonObject().get("country").getAsString().equals(defaultCountry)) conf.add("defaultServer", s);
        }
        String version = System.getProperty("noy.server.androidVersion");
        if (version != null) data.getAsJsonObject("config").addProperty("androidVersion", version);
        tokenSeconds = Long.getLong("noy.server.tokenSeconds", 3600);
        new Random().nextBytes(GARBAGE);
        byDevice.clear(); byToken.clear(); byRefresh.clear(); messages.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Lets a test have a coupon accepted until the next start; the shipped data has none. */
    public static synchronized void addCoupon(String code, String planId, int days) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("plan", planId);
        coupon.addProperty("days", days);
        data.getAsJsonObject("coupons").add(code, coupon);
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty("noy.server.data");
        InputStream in = path != null ? Files.newInputStream(Paths.get(path)) : BackendServer.class.getResourceAsStream("backend-data.json");
        if (in == null) throw new IOException("backend-data.json is not on the classpath; set noy.server.data");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("speedtest/")) speedTest(ex, path.substring(10));
            else {
                Object answer;
                synchronized (BackendServer.class) { answer = api(ex, path); }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            JsonObject error = new JsonObject();
            error.addProperty("message", f.getMessage());
            send(ex, f.code, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client went away mid-transfer
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object api(HttpExchange ex, String path) throws IOException {
        String route = ex.getRequestMethod() + " " + path;
        if (route.equals("POST register")) {
            JsonObject body = body(ex);
            String deviceId = text(body, "deviceId");
            if (deviceId == null || deviceId.isEmpty()) throw new Fail(400, "deviceId is required");
            User u = byDevice.get(deviceId);
            if (u == null) {
                u = new User();
                u._id = hex(12);
                u.deviceId = deviceId;
                u.groupId = data.getAsJsonObject("configuration").get("_id").getAsString();
                u.key = pem("PRIVATE KEY", 96);
                u.cert = pem("CERTIFICATE", 144);
                byDevice.put(deviceId, u);
            }
            u.pushToken = text(body, "pushToken");
            u.deviceType = text(body, "deviceType");
            return issueTokens(u);
        }
        if (route.equals("POST user/refresh")) {
            User u = byRefresh.get(text(body(ex), "refreshToken"));
            if (u == null) throw new Fail(401, "Invalid refresh token");
            return issueTokens(u);
        }
        User u = byToken.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
        if (u == null || u.expires < System.currentTimeMillis()) throw new Fail(401, "Unauthorized");
        switch (route) {
            case "GET user": {
                // a premium server's address is given only to a user with a plan; the app reads a
                // missing ip as premium-only
                JsonObject conf = data.getAsJsonObject("configuration").deepCopy();
                // a plan whose end date has passed counts as no plan
                if (u.currentPlanEndDate != null && Instant.parse(u.currentPlanEndDate).isBefore(Instant.now()))
                    u.currentPlan = u.currentPlanEndDate = null;
                if (u.currentPlan == null)
                    for (JsonElement s : conf.getAsJsonArray("servers"))
                        if (!s.getAsJsonObject().get("free").getAsBoolean()) s.getAsJsonObject().remove("ip");
                return Map.of("configuration", conf, "user", u);
            }
            case "GET config": return data.get("config");
            case "GET plans": return data.get("plans");
            case "GET faq": return data.get("faq");
            case "POST user/push": {
                JsonElement enabled = body(ex).get("notifEnabled");
                if (enabled == null || !enabled.isJsonPrimitive() || !enabled.getAsJsonPrimitive().isBoolean()) throw new Fail(400, "notifEnabled is required");
                u.notifEnabled = enabled.getAsBoolean();
                return u.notifEnabled;
            }
            case "POST billing": {
                JsonObject body = body(ex);
                JsonObject purchase = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
                if (text(body, "token") == null) throw new Fail(400, "token is required");
                // purchaseState 1 is a completed purchase; a pending one grants nothing
                if (!purchase.has("purchaseState") || purchase.get("purchaseState").getAsInt() != 1) throw new Fail(400, "Purchase is not completed");
                String sku = text(body, "plan");
                for (JsonElement p : data.getAsJsonArray("plans")) {
                    JsonObject plan = p.getAsJsonObject();
                    int days = sku == null ? 0 : sku.equals(text(plan, "weeklyKey")) ? 7 : sku.equals(text(plan, "monthlyKey")) ? 30 : sku.equals(text(plan, "yearlyKey")) ? 365 : 0;
                    if (days > 0) return grant(u, text(plan, "_id"), days);
                }
                throw new Fail(400, "Unknown plan " + sku);
            }
            case "POST user/coupon": {
                String code = text(body(ex), "coupon");
                JsonElement coupon = code == null ? null : data.getAsJsonObject("coupons").get(code);
                if (coupon == null) throw new Fail(400, "Invalid coupon");
                u.coupon = code;
                return grant(u, text(coupon.getAsJsonObject(), "plan"), coupon.getAsJsonObject().get("days").getAsInt());
            }
            case "POST contact": {
                JsonObject message = body(ex);
                if (text(message, "message") == null) throw new Fail(400, "message is required");
                message.addProperty("_id", hex(12));
                message.addProperty("user", u._id);
                message.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                messages.add(message);
                return message;
            }
            default: throw new Fail(404, "No route " + route);
        }
    }

    private static Map<String, String> issueTokens(User u) {
        byToken.remove(u.token);
        byRefresh.remove(u.refreshToken);
        u.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(24));
        u.refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(24));
        u.expires = System.currentTimeMillis() + tokenSeconds * 1000;
        byToken.put(u.token, u);
        byRefresh.put(u.refreshToken, u);
        return Map.of("token", u.token, "refreshToken", u.refreshToken);
    }

    private static User grant(User u, String planId, int days) {
        u.currentPlan = planId;
        u.currentPlanEndDate = Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        return u;
    }

    private static void speedTest(HttpExchange ex, String name) throws IOException {
        switch (name) {
            case "garbage": {
                String q = ex.getRequestURI().getQuery();
                int chunks = 4;
                if (q != null && q.matches("(.*&)?ckSize=\\d{1,9}(&.*)?")) chunks = Integer.parseInt(q.replaceAll("(.*&)?ckSize=(\\d+).*", "$2"));
                chunks = Math.max(1, Math.min(chunks, 100));
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                ex.sendResponseHeaders(200, (long) chunks * GARBAGE.length);
                try (OutputStream out = ex.getResponseBody()) {
                    for (int i = 0; i < chunks; i++) out.write(GARBAGE);
                }
                return;
            }
            case "empty":
                ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                ex.sendResponseHeaders(200, -1);
                return;
            case "getIP":
                send(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
                return;
            default: throw new Fail(404, "No route speedtest/" + name);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            JsonElement e = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new Fail(400, "A JSON object body is required");
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes(n)) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String pem(String kind, int n) {
        return "-----BEGIN " + kind + "-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(bytes(n)) + "\n-----END " + kind + "-----";
    }
}
