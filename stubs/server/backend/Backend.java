// Stand-in for the insurer's backend (tests only): one HTTPS server on port 443 of the address the
// run's hosts file gives the app's hosts (127.0.0.1) that answers the app's
// hard-coded https://<host>.example/... calls from the customers and policies in data.json, held in memory;
// the same on port 80 for the OTP check service, which the app calls as https://otp-service.example:80.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** One request as the handlers see it. */
    public static final class Req {
        public String method, path;
        public final Map<String, String> query = new HashMap<>();
        public final List<String> bareKeys = new ArrayList<>();
        public final Map<String, String> headers = new HashMap<>();
        public String raw = "";
        public JsonObject body = new JsonObject();
        public Backend b;

        public String header(String name) { return headers.get(name.toLowerCase()); }
        public String q(String name) { return query.get(name); }
        public String s(String name) { return Json.str(body, name); }
        /** Last path segment, for paths that carry an id. */
        public String last() { return path.substring(path.lastIndexOf('/') + 1); }

        /** The signed-in customer: by token, else by the ids the body or headers carry. */
        public JsonObject customer() {
            String tok = header("token_id");
            if (tok == null) tok = header("token");
            if (tok != null && b.sessions.containsKey(tok)) return b.customerByUserId(b.sessions.get(tok));
            for (String k : new String[]{"customer_id", "customerId", "cp_id", "cpId", "party_id", "partyId"}) {
                JsonObject c = b.customerByCustomerId(s(k));
                if (c != null) return c;
            }
            for (String k : new String[]{"user_id", "userId", "login_id", "loginId"}) {
                JsonObject c = b.customerByLogin(s(k));
                if (c != null) return c;
            }
            JsonObject c = b.customerByCustomerId(header("customer_id"));
            return c != null ? c : b.customerByLogin(header("user_id"));
        }

        /** The customer id the request is about (body, header, else the customer's first). */
        public String customerId() {
            for (String k : new String[]{"customer_id", "customerId", "cp_id", "cpId"})
                if (b.customerByCustomerId(s(k)) != null) return s(k);
            String h = header("customer_id");
            if (b.customerByCustomerId(h) != null) return h;
            JsonObject c = customer();
            return c == null ? null : Json.str(c.getAsJsonArray("customer_ids").get(0).getAsJsonObject(), "customer_id");
        }
    }

    public interface Route { JsonElement handle(Req r) throws Exception; }

    /** One issued OTP. */
    static final class Otp {
        int requestId; String code, userId, target, purpose; long expires; boolean verified;
    }

    private static Backend instance;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<Integer, Otp> otps = new ConcurrentHashMap<>();
    final Map<String, String> lastOtps = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, Integer> lastAadhaarRequest = new ConcurrentHashMap<>();
    final List<JsonObject> srs = Collections.synchronizedList(new ArrayList<>());
    JsonObject data;
    long srSeq;
    private HttpsServer https, otpPort;
    private volatile boolean stopped;

    private Backend() {
        reset();
        LoginApi.register(this);
        HomeApi.register(this);
        ServiceApi.register(this);
        PolicyApi.register(this);
        FundApi.register(this);
        MandateApi.register(this);
    }

    /** Starts the one server (idempotent). Call it after Robolectric has started (e.g. in @Before). */
    public static synchronized Backend start() {
        if (instance == null || instance.stopped) {
            Backend b = new Backend();
            try {
                // a server left by another Robolectric sandbox (another class loader) holds the ports: stop it first
                Object old = System.getProperties().get("backend.stop");
                if (old instanceof Runnable) ((Runnable) old).run();
                SSLContext ssl = sslContext();
                b.https = b.listen(443, ssl);
                b.otpPort = b.listen(80, ssl);
                System.getProperties().put("backend.stop", (Runnable) () -> { b.stopped = true; b.https.stop(0); b.otpPort.stop(0); });
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
            instance = b;
        }
        return instance;
    }

    /** The running instance (started if need be). */
    public static Backend get() { return start(); }

    /** Reseeds customers, policies, OTPs, sessions and service requests from data.json. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json not readable", e);
        }
        otps.clear(); lastOtps.clear(); sessions.clear(); srs.clear(); lastAadhaarRequest.clear();
        srSeq = data.get("sr_seed").getAsLong();
    }

    /** The last OTP issued for a user id, mobile number or email (null if none). */
    public String lastOtp(String userOrMobile) {
        if (userOrMobile == null) return null;
        String v = lastOtps.get(userOrMobile.trim().toLowerCase());
        if (v != null) return v;
        JsonObject c = customerByLogin(userOrMobile);
        return c == null ? null : lastOtps.get(Json.str(c, "user_id").toLowerCase());
    }

    /** The service requests recorded so far (sr_no, type, policy_no, customer_id, status, date, request). */
    public List<JsonObject> serviceRequests() {
        synchronized (srs) { return new ArrayList<>(srs); }
    }

    /** The current password of a customer (after set/change password). */
    public String password(String userOrMobile) {
        JsonObject c = customerByLogin(userOrMobile);
        return c == null ? null : Json.str(c, "password");
    }

    /** The in-memory state (customers, policies, lists), for checks. */
    public JsonObject state() { return data; }

    // ---- state lookups -------------------------------------------------------------------------

    JsonArray customers() { return data.getAsJsonArray("customers"); }

    JsonObject customerByLogin(String id) {
        if (id == null || id.trim().isEmpty()) return null;
        String v = id.trim();
        for (JsonElement e : customers()) {
            JsonObject c = e.getAsJsonObject();
            if (v.equalsIgnoreCase(Json.str(c, "user_id")) || v.equalsIgnoreCase(Json.str(c, "email"))
                    || digits(v).equals(Json.str(c, "mobile")) || digits(v).equals(Json.str(c, "isd_code") + Json.str(c, "mobile")))
                return c;
        }
        return customerByCustomerId(v);
    }

    JsonObject customerByUserId(String userId) { return customerByLogin(userId); }

    JsonObject customerByCustomerId(String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonElement e : customers())
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("customer_ids"))
                if (id.equals(Json.str(p.getAsJsonObject(), "customer_id")) || id.equals(Json.str(p.getAsJsonObject(), "party_id")))
                    return e.getAsJsonObject();
        return null;
    }

    /** Policies of one customer id, or of all the customer's ids when customerId is null. */
    List<JsonObject> policies(JsonObject customer, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        if (customer == null) return out;
        for (JsonElement e : data.getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            String owner = Json.str(p, "cp_id");
            if (customerId != null ? customerId.equals(owner) : customerByCustomerId(owner) == customer) out.add(p);
        }
        return out;
    }

    JsonObject policy(String policyNo) {
        if (policyNo == null) return null;
        for (JsonElement e : data.getAsJsonArray("policies"))
            if (policyNo.trim().equals(Json.str(e.getAsJsonObject(), "policy_no"))) return e.getAsJsonObject();
        return null;
    }

    /** Issues a random OTP of the given length for a customer (userId may be null) to a target. */
    Otp issueOtp(String userId, String target, int length) {
        Otp o = new Otp();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        o.code = sb.toString();
        do { o.requestId = 100000 + random.nextInt(900000); } while (otps.containsKey(o.requestId));
        o.userId = userId; o.target = target;
        o.expires = System.currentTimeMillis() + 180_000;
        otps.put(o.requestId, o);
        if (userId != null) {
            JsonObject c = customerByLogin(userId);
            lastOtps.put(userId.toLowerCase(), o.code);
            if (c != null) for (String k : new String[]{"user_id", "mobile", "email"}) lastOtps.put(Json.str(c, k).toLowerCase(), o.code);
        }
        if (target != null && !target.isEmpty()) lastOtps.put(target.trim().toLowerCase(), o.code);
        return o;
    }

    /** Checks an OTP against its request id; marks it used when it matches. */
    String checkOtp(Integer requestId, String code) {
        Otp o = requestId == null ? null : otps.get(requestId);
        if (o == null) return "Invalid request, please request a new OTP.";
        if (o.verified) return "This OTP has already been used, please request a new OTP.";
        if (System.currentTimeMillis() > o.expires) return "The OTP has expired, please request a new OTP.";
        if (code == null || !o.code.equals(code.trim())) return "The OTP entered is incorrect. Please enter the correct OTP.";
        o.verified = true;
        return null;
    }

    String newToken(JsonObject customer) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, Json.str(customer, "user_id"));
        return t;
    }

    /** Records a service request and returns it with its new SR number. */
    JsonObject recordSr(String type, String policyNo, String customerId, JsonObject request) {
        JsonObject sr = new JsonObject();
        synchronized (srs) {
            sr.addProperty("sr_no", String.valueOf(++srSeq));
            sr.addProperty("type", type);
            sr.addProperty("policy_no", policyNo);
            sr.addProperty("customer_id", customerId);
            JsonObject c = customerByCustomerId(customerId);
            sr.addProperty("customer_name", c == null ? null : Json.str(c, "name"));
            sr.addProperty("status", "Open");
            sr.addProperty("date", today());
            sr.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
            sr.add("request", request == null ? JsonNull.INSTANCE : request.deepCopy());
            srs.add(sr);
        }
        return sr;
    }

    static String today() { return new SimpleDateFormat("dd/MM/yyyy").format(new Date()); }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 4 ? "" : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    void route(String suffix, Route r) { routes.put(suffix, r); }

    // ---- HTTP ----------------------------------------------------------------------------------

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(new File(System.getProperty("test.tls.dir", "target/test-tls"), "server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private HttpsServer listen(int port, SSLContext ssl) throws Exception {
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("la-gateway.example"), port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; }));
        s.createContext("/", this::serve);
        s.start();
        return s;
    }

    private void serve(HttpExchange ex) {
        int code = 200;
        String out;
        try {
            Req r = new Req();
            r.b = this;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                else if (!kv.isEmpty()) r.bareKeys.add(URLDecoder.decode(kv, "UTF-8"));
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            r.raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (r.raw.trim().startsWith("{")) r.body = JsonParser.parseString(r.raw).getAsJsonObject();
            Route route = find(r.path);
            if (route == null) {
                code = 404;
                out = "{\"status\":\"Failure\",\"status_code\":\"404\",\"status_msg\":\"Not Found: " + r.path + "\"}";
            } else {
                JsonElement res;
                synchronized (this) { res = route.handle(r); }
                out = res.isJsonPrimitive() ? res.getAsString() : gson.toJson(res);
                // a refused session or unknown record goes out with its HTTP status, as the app's error handling expects
                String sc = res.isJsonObject() ? Json.str(res.getAsJsonObject(), "status_code") : null;
                if (sc != null && sc.matches("[45]\\d\\d")) code = Integer.parseInt(sc);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = "{\"status\":\"Failure\",\"status_code\":\"500\",\"status_msg\":\"Internal Server Error\",\"message\":\"Internal Server Error\"}";
        }
        try {
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", out.startsWith("{") || out.startsWith("[") ? "application/json" : "text/plain");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    /** The route registered for the longest suffix of the path; a "*" segment stands for any one segment (an id). */
    private Route find(String path) {
        String[] p = path.split("/");
        Route best = null;
        int len = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] k = e.getKey().substring(1).split("/");
            if (k.length > p.length || k.length * 1000 + e.getKey().length() <= len) continue;
            boolean ok = true;
            for (int i = 1; i <= k.length && ok; i++) ok = k[k.length - i].equals("*") || k[k.length - i].equals(p[p.length - i]);
            if (ok) { best = e.getValue(); len = k.length * 1000 + e.getKey().length(); }
        }
        return best;
    }
}
