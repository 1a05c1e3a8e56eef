package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local stand-in for the three servers the app calls, on http://127.0.0.1:18080:
 * MaBaas under /mabaas (POST /mabaas/platformapi, see {@link MaBaasServer}), ReNU under /renu
 * ({@link ReNUServer}), TokuPass under /tokupass ({@link TokuPassServer}), and small pages for the
 * in-app browser at /web/&lt;name&gt;.html (sample, second, shop). State starts from seed.json and
 * changes with what the app sends; reset() reloads it.
 * <p>
 * Seeded members (card numbers compare as numbers, so "1234567" finds "01234567"):
 * <ul>
 * <li>card 01234567, phone 09012345678, migration code 246810, 1520 points, last purchase 2025/05/01,
 *     smart card, home shop tsc 0123 (shop 42), TokuPass: 3 tickets, code TP01234567, TP02 active,
 *     birthday/sex unset ("0").</li>
 * <li>card 87654321, phone 09087654321, migration code 135790, plastic (rewrite) card, no home shop
 *     (ReNU 404001), no TokuPass code (TokuPass 404), no tickets.</li>
 * </ul>
 * Tests read the SMS code with {@link #smsCode(String)} and stored logs with {@link #logs(String)}.
 */
public final class LocalApiServer {
    public static final int PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    static JsonObject db;
    static boolean maintenance;
    static final Map<String, JsonObject> renuTokens = new HashMap<>();
    static final Map<String, TokuPassServer.Token> tokupassTokens = new HashMap<>();
    static final Map<String, String[]> smsCodes = new HashMap<>();
    static final Map<String, String> lastSms = new HashMap<>();
    static final Map<String, String> owners = new HashMap<>();
    static final Set<String> migratedInstalls = new HashSet<>();
    static final Map<String, String> windowCards = new HashMap<>();
    static final Map<String, String> contactCodes = new HashMap<>();
    static final Map<String, List<String>> logs = new HashMap<>();
    /** When a request last came in or was answered, so tests can wait for the app's calls to settle. */
    public static volatile long lastServed;

    private LocalApiServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/mabaas", ex -> serve(ex, "/mabaas", MaBaasServer::handle));
        server.createContext("/renu", ex -> serve(ex, "/renu", ReNUServer::handle));
        server.createContext("/tokupass", ex -> serve(ex, "/tokupass", TokuPassServer::handle));
        server.createContext("/web", ex -> serve(ex, "/web", LocalApiServer::page));
        server.start();
    }

    public static synchronized void reset() {
        db = JsonParser.parseString(seed()).getAsJsonObject();
        maintenance = false;
        renuTokens.clear();
        tokupassTokens.clear();
        smsCodes.clear();
        lastSms.clear();
        owners.clear();
        migratedInstalls.clear();
        windowCards.clear();
        contactCodes.clear();
        logs.clear();
    }

    /** The last SMS code sent to this mobile number, or null. */
    public static synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Log lines stored by path, e.g. "/renu/log/storeOperationLog", "/renu/log/storeCouponDisplayLog", "/tokupass/log/storeOperationLog". */
    public static synchronized List<String> logs(String path) {
        return new ArrayList<>(logs.getOrDefault(path, List.of()));
    }

    /** The member record (seed.json keys) for a card number, or null. */
    public static synchronized JsonObject member(String cardNo) {
        JsonObject m = findMember(cardNo);
        return m == null ? null : m.deepCopy();
    }

    /** While on, ReNU answers 503 (503001) and TokuPass 503. */
    public static synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Makes every TokuPass token issued so far expire, so the next TokuPass call answers 403. */
    public static synchronized void expireTokuPassTokens() {
        tokupassTokens.values().forEach(t -> t.expires = 0);
    }

    private static String seed() {
        try (InputStream in = LocalApiServer.class.getResourceAsStream("/localserver/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/localserver/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    static final class Req {
        final String method, path, body;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        String issuedInstallId;

        Req(HttpExchange ex, String prefix) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(prefix.length());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String header(String key) {
            String v = ex.getRequestHeaders().getFirst(key);
            return v == null ? "" : v.trim();
        }

        JsonObject json() {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        /** The device's install id; one is issued (and answered in the XML) when the app sent none. */
        String installId() {
            if (!p("a_install_id").isEmpty()) return p("a_install_id");
            if (issuedInstallId == null) issuedInstallId = "inst-" + randomDigits(12);
            return issuedInstallId;
        }
    }

    static final class Reply {
        final int status;
        final String type, body;
        final byte[] bytes;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.bytes = body.getBytes(StandardCharsets.UTF_8);
        }

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.body = "";
            this.bytes = bytes;
        }
    }

    private static void serve(HttpExchange ex, String prefix, Handler handler) throws IOException {
        Reply reply;
        lastServed = System.currentTimeMillis();
        try {
            synchronized (LocalApiServer.class) {
                reply = handler.handle(new Req(ex, prefix));
            }
        } catch (Exception e) {
            reply = error(500, "500001", "サーバーエラーが発生しました。時間をおいて再度お試しください。");
        }
        byte[] bytes = reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply.type.startsWith("image/") ? reply.type : reply.type + "; charset=UTF-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        lastServed = System.currentTimeMillis();
    }

    private static Reply page(Req r) throws IOException {
        // Images the seed's URLs name (coupons, tabs, flyers, TokuPass banners): a plain tile per name.
        if (r.path.matches("/img/[\\w/-]+\\.(png|jpg)")) {
            java.awt.image.BufferedImage tile = new java.awt.image.BufferedImage(640, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = tile.createGraphics();
            g.setColor(new java.awt.Color(r.path.hashCode() & 0x7f7f7f | 0x404040));
            g.fillRect(0, 0, 640, 240);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(tile, "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        }
        JsonElement html = r.path.matches("/[\\w-]+\\.html")
                ? db.getAsJsonObject("pages").get(r.path.substring(1, r.path.length() - 5)) : null;
        return html == null ? new Reply(404, "text/html", "<html><body>Not Found</body></html>")
                : new Reply(200, "text/html", html.getAsString());
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", GSON.toJson(body));
    }

    /** The ReNU/TokuPass envelope: {"result":[object]}. */
    static Reply result(int status, JsonObject object) {
        JsonArray list = new JsonArray();
        list.add(object);
        JsonObject body = new JsonObject();
        body.add("result", list);
        return json(status, body);
    }

    /** The ReNU/TokuPass error form (ReNUError and TokuPassError share reason, reasonCode, guidanceText). */
    static Reply error(int status, String reasonCode, String guidanceText) {
        JsonObject e = new JsonObject();
        e.addProperty("reason", "error " + reasonCode);
        e.addProperty("reasonCode", reasonCode);
        e.addProperty("guidanceText", guidanceText);
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject object = new JsonObject();
        object.add("errorMessages", list);
        return result(status, object);
    }

    static void log(Req r, JsonObject body) {
        List<String> store = logs.computeIfAbsent(r.ex.getRequestURI().getPath(), k -> new ArrayList<>());
        if (body != null && body.get("logs") instanceof JsonArray) {
            body.getAsJsonArray("logs").forEach(line -> store.add(line.getAsString()));
        }
    }

    static JsonObject findMember(String cardNo) {
        String n = norm(cardNo);
        if (n.isEmpty()) return null;
        for (JsonElement e : db.getAsJsonArray("members")) {
            if (norm(str(e.getAsJsonObject(), "cardNo")).equals(n)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject shopByTsc(String tsc) {
        String n = norm(tsc);
        for (JsonElement e : db.getAsJsonArray("shops")) {
            if (!n.isEmpty() && norm(str(e.getAsJsonObject(), "tsc_cd")).equals(n)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Digit strings compare as numbers (leading zeros dropped); anything else as is. */
    static String norm(String s) {
        s = s == null ? "" : s.trim();
        return s.matches("\\d+") ? s.replaceFirst("^0+(?=.)", "") : s;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", RANDOM.nextInt(256)));
        return b.toString();
    }

    /** Now in JST as yyyyMMddHHmmss. */
    static String now() {
        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(ZonedDateTime.now(ZoneId.of("Asia/Tokyo")));
    }
}
