/*
 * PlatformServer: a STAND-IN for the platform's servers, for local runs and tests only.
 *
 * It plays, in memory and on 127.0.0.1 only: sign-in/OAuth (prelogin, the PKCE authorize page,
 * OAuth2/access_token, legacyLogin), the platform API (user info, avatar, logout), the attachment
 * server, the GPS server, the H5 pages, and ISUS's device status and command stream (server-sent
 * events). It signs in one demo user without a password page. It is not the real platform and
 * must never be deployed.
 *
 * TLS: the key store server.p12 beside this file (password below) holds a certificate for
 * localhost / 127.0.0.1 signed by the CA shipped as the app asset src/main/assets/ischool-ca.cert.pem.
 * TLS ends in TlsFront (see there why), which passes each request to the JDK HTTP server here.
 *
 * Run: java -cp <classes>:gson-2.10.1.jar stubserver.PlatformServer [port]   (0 = a free port)
 * Tests: PlatformServer s = PlatformServer.start(0); ... s.baseUrl() ...; s.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlatformServer {
    /** Password of stubs/stubserver/server.p12 (a test key store, not a secret). */
    public static final String KEYSTORE_PASSWORD = "stubserver";
    /** The GPS access key pair the app signs with (see PlatformApiRepository). */
    public static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    /** The one demo user every sign-in gives. */
    public static final int DEMO_USER_ID = 10001;
    public static final String DEMO_USER_NAME = "Demo User";

    public record Tokens(String access, String refresh, long expiresIn) {}
    public record Upload(String id, String uid, String field, String name, String contentType, byte[] data) {
        public int size() { return data.length; }
    }
    public record StatusPost(String body, String userAgent) {}

    private record Session(int userId, long expiresAtMillis) {}
    private record AuthCode(String clientId, String challenge, String method) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern GPS_PATH = Pattern.compile("/gps/client/CmdbDevice/cmdb:([^/]+)/(UserLogin|LocationGPS|UserLogout)");
    private static final long KEEP_ALIVE_MILLIS = 15_000;

    private final HttpServer server; // plain HTTP on 127.0.0.1; clients reach it through the TLS front
    private final TlsFront front;
    private final ExecutorService executor;
    private final byte[] avatarPng = solidPng(64, 0x3A7BD5);
    private volatile boolean running = true;
    private volatile String preloginFailure;
    private volatile long tokenLifetimeSeconds = 7200;

    private final Map<String, AuthCode> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(); // refresh -> access
    private final AtomicInteger logouts = new AtomicInteger();
    private final Map<String, Boolean> gpsLoggedIn = new ConcurrentHashMap<>();
    private final Map<String, String> lastLocation = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final List<Upload> uploadList = new CopyOnWriteArrayList<>();
    private final List<StatusPost> statusPosts = new CopyOnWriteArrayList<>();
    private final Map<String, BlockingDeque<String>> commandQueues = new ConcurrentHashMap<>();
    private final Map<String, Object> streamOwners = new ConcurrentHashMap<>(); // newest stream per cmdb wins

    private PlatformServer(int port) throws Exception {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        try {
            front = new TlsFront(sslContext(), port, server.getAddress().getPort(), executor);
        } catch (Exception e) {
            server.stop(0);
            executor.shutdownNow();
            throw e;
        }
    }

    public static void main(String[] args) throws Exception {
        PlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join(); // keep running until killed
    }

    public static PlatformServer start(int port) {
        try {
            return new PlatformServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    // ---- public API for tests ----
    public int port() { return front.port(); }
    public String baseUrl() { return "https://localhost:" + port() + "/"; }
    public void stop() {
        running = false;
        front.close();
        server.stop(0);
        executor.shutdownNow();
    }
    /** Makes prelogin answer errno 1 with this message; null makes it succeed again. */
    public void failPrelogin(String message) { preloginFailure = message; }
    public void setTokenLifetimeSeconds(long seconds) { tokenLifetimeSeconds = seconds; }
    /** A fresh valid token pair for the demo user, e.g. to seed an app's stored token. */
    public Tokens issueTokens() {
        long lifetime = tokenLifetimeSeconds;
        String access = randomToken(), refresh = randomToken();
        accessTokens.put(access, new Session(DEMO_USER_ID, System.currentTimeMillis() + lifetime * 1000));
        refreshTokens.put(refresh, access);
        return new Tokens(access, refresh, lifetime);
    }
    /** Every access and refresh token and every unused code stops working. */
    public void revokeAll() { accessTokens.clear(); refreshTokens.clear(); codes.clear(); }
    public boolean isValidAccessToken(String token) { return userFor("Bearer " + token) != null; }
    public int logoutCount() { return logouts.get(); }
    public boolean gpsLoggedIn(String cmdb) { return gpsLoggedIn.getOrDefault(cmdb, false); }
    public String lastLocation(String cmdb) { return lastLocation.get(cmdb); }
    public List<Upload> uploads() { return List.copyOf(uploadList); }
    public List<StatusPost> statusPosts() { return List.copyOf(statusPosts); }
    /** Queues a command for the device cmdb; it is sent on its stream now or when it connects. */
    public void queueCommand(String cmdb, String json) { queue(cmdb).add(oneLineJson(json)); }
    /** Whether a device with this cmdb has its command stream open now. */
    public boolean streamOpen(String cmdb) { return streamOwners.containsKey(cmdb); }

    // ---- routing ----
    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().normalize().getPath(); // "/iam/../SSO/..." -> "/SSO/..."
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Matcher gps = GPS_PATH.matcher(path);
            if (method.equals("GET") && path.equals("/SSO/login/prelogin")) prelogin(ex);
            else if (method.equals("GET") && path.equals("/SSO/Login/code")) authorize(ex, query);
            else if (method.equals("POST") && path.endsWith("/OAuth2/access_token")) accessToken(ex);
            else if (method.equals("GET") && path.equals("/SSO/Login/legacyLogin")) legacyLogin(ex);
            else if (method.equals("GET") && path.equals("/Yuser/Info/LoginData")) loginData(ex);
            else if (method.equals("GET") && path.matches("/avatar/[^/]+\\.png")) send(ex, 200, "image/png", avatarPng);
            else if (method.equals("GET") && path.equals("/mapi/logout")) { logouts.incrementAndGet(); envelope(ex, 0, "", null); }
            else if (method.equals("POST") && gps.matches()) gps(ex, gps.group(1), gps.group(2), query);
            else if (method.equals("POST") && path.startsWith("/attachment/put/open/project/")) upload(ex, path.substring(29));
            else if (method.equals("GET") && path.startsWith("/attachment/get/")) download(ex, path.substring(16));
            else if (method.equals("POST") && path.equals("/isus/status")) status(ex);
            else if (method.equals("POST") && path.equals("/isus/command")) postCommand(ex, query.get("cmdb"));
            else if (method.equals("GET") && path.equals("/isus/command/stream")) stream(ex, query.get("cmdb"));
            else if (method.equals("GET") && path.startsWith("/html/")) html(ex, path);
            else error(ex, 404, "not found: " + path);
        } catch (Exception e) {
            try { error(ex, 500, String.valueOf(e)); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    // ---- sign-in / OAuth ----
    private void prelogin(HttpExchange ex) throws IOException {
        String failure = preloginFailure;
        if (failure != null) envelope(ex, 1, failure, null);
        else envelope(ex, 0, "", obj("release", true));
    }

    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        String clientId = q.get("client_id"), challenge = q.get("code_challenge");
        if (!"code".equals(q.get("response_type")) || clientId == null || challenge == null || challenge.isEmpty()) {
            json(ex, 400, obj("error", "invalid_request"));
            return;
        }
        String code = randomToken();
        codes.put(code, new AuthCode(clientId, challenge, q.getOrDefault("code_challenge_method", "plain")));
        String redirect = q.getOrDefault("redirect_uri", "https://welnoto.oauth2");
        String location = redirect + (redirect.endsWith("/") ? "" : "/") + "?code=" + enc(code)
                + (q.containsKey("state") ? "&state=" + enc(q.get("state")) : "");
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/plain; charset=utf-8", ("Signed in as " + DEMO_USER_NAME + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private void accessToken(HttpExchange ex) throws Exception {
        Map<String, String> f = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("authorization_code")) {
            AuthCode auth = f.get("code") == null ? null : codes.remove(f.get("code")); // one-time
            String verifier = f.getOrDefault("code_verifier", "");
            if (auth == null || !auth.clientId().equals(f.get("client_id")) || !auth.challenge().equals(auth.method().equals("S256") ? pkceChallenge(verifier) : verifier)) {
                json(ex, 400, obj("error", "invalid_grant"));
                return;
            }
        } else if (grant.equals("refresh_token")) {
            String oldAccess = f.get("refresh_token") == null ? null : refreshTokens.remove(f.get("refresh_token"));
            if (oldAccess == null) {
                json(ex, 400, obj("error", "invalid_grant"));
                return;
            }
            accessTokens.remove(oldAccess);
        } else {
            json(ex, 400, obj("error", "unsupported_grant_type"));
            return;
        }
        Tokens t = issueTokens();
        json(ex, 200, obj("token_type", "Bearer", "expires_in", t.expiresIn(),
                "access_token", t.access(), "refresh_token", t.refresh()));
    }

    private void legacyLogin(HttpExchange ex) throws IOException {
        Session s = userFor(ex.getRequestHeaders().getFirst("Authorization"));
        if (s == null) { envelope(ex, 401, "invalid or expired token", null); return; }
        envelope(ex, 0, "", obj("user_id", (long) s.userId(),
                "deploy", obj("web", baseUrl(), "api", baseUrl(), "att", baseUrl())));
    }

    // ---- platform API ----
    private void loginData(HttpExchange ex) throws IOException {
        Session s = userFor(ex.getRequestHeaders().getFirst("Authorization"));
        if (s == null) { envelope(ex, 401, "invalid or expired token", null); return; }
        envelope(ex, 0, "", obj("userId", s.userId(), "name", DEMO_USER_NAME,
                "avatar", baseUrl() + "avatar/" + s.userId() + ".png"));
    }

    private Session userFor(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Session s = accessTokens.get(authorization.substring(7).trim());
        return s != null && System.currentTimeMillis() < s.expiresAtMillis() ? s : null;
    }

    // ---- GPS ----
    private void gps(HttpExchange ex, String cmdb, String action, Map<String, String> q) throws Exception {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String keyId = q.getOrDefault("AccessKeyId", ""), method = q.getOrDefault("SignatureMethod", "");
        String signed = keyId + body + method + q.getOrDefault("SignatureNonce", "") + q.getOrDefault("Timestamp", "");
        if (!keyId.equals(ACCESS_KEY_ID) || !method.equals("HMAC-SHA1")
                || !MessageDigest.isEqual(gpsSignature(signed).getBytes(StandardCharsets.UTF_8),
                                          q.getOrDefault("Signature", "").getBytes(StandardCharsets.UTF_8))) {
            json(ex, 403, obj("code", 403, "msg", "bad signature"));
            return;
        }
        switch (action) {
            case "UserLogin" -> gpsLoggedIn.put(cmdb, true);
            case "UserLogout" -> gpsLoggedIn.put(cmdb, false);
            default -> lastLocation.put(cmdb, body);
        }
        json(ex, 200, obj("code", 0, "msg", "ok"));
    }

    /** What the app's createSignature computes: Base64 URL-safe, padded, unwrapped HMAC-SHA1. */
    public static String gpsSignature(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- attachments ----
    private void upload(HttpExchange ex, String uid) throws IOException {
        if (userFor(ex.getRequestHeaders().getFirst("Authorization")) == null) {
            error(ex, 401, "invalid or expired token");
            return;
        }
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) { error(ex, 400, "not multipart/form-data"); return; }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Object> stored = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length;
            if (headStart + 1 < body.length && body[headStart] == '-' && body[headStart + 1] == '-') break; // closing
            headStart += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String field = headerParam(head, "name"), name = headerParam(head, "filename");
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String id = randomToken().substring(0, 16);
            Upload u = new Upload(id, uid, field, name, ct.find() ? ct.group(1).trim() : "application/octet-stream", data);
            uploads.put(id, u);
            uploadList.add(u);
            stored.add(obj("field", field, "name", name, "size", data.length, "url", baseUrl() + "attachment/get/" + id));
            at = next + 2;
        }
        json(ex, 200, obj("errno", 0, "data", stored));
    }

    private void download(HttpExchange ex, String id) throws IOException {
        Upload u = uploads.get(id);
        if (u == null) error(ex, 404, "no such attachment");
        else send(ex, 200, u.contentType(), u.data());
    }

    private static String headerParam(String head, String param) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- ISUS device status and command stream ----
    private void status(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        statusPosts.add(new StatusPost(body, ex.getRequestHeaders().getFirst("User-Agent")));
        json(ex, 200, obj("errno", 0));
    }

    private void postCommand(HttpExchange ex, String cmdb) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (cmdb == null || cmdb.isEmpty()) { error(ex, 400, "cmdb missing"); return; }
        try {
            queueCommand(cmdb, body);
        } catch (RuntimeException e) {
            error(ex, 400, "body is not JSON");
            return;
        }
        json(ex, 200, obj("errno", 0));
    }

    private void stream(HttpExchange ex, String cmdb) throws IOException, InterruptedException {
        if (cmdb == null || cmdb.isEmpty()) { error(ex, 400, "cmdb missing"); return; }
        Object me = new Object();
        streamOwners.put(cmdb, me);
        try {
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            ex.sendResponseHeaders(200, 0); // chunked, open until the client leaves or the server stops
            log(ex, 200);
            OutputStream out = ex.getResponseBody();
            out.flush();
            BlockingDeque<String> queue = queue(cmdb);
            long lastWrite = System.currentTimeMillis();
            while (running && streamOwners.get(cmdb) == me) {
                String command = queue.poll(200, TimeUnit.MILLISECONDS);
                try {
                    if (command != null) {
                        // Probe first: if the client has gone, the write after it fails and the
                        // command is kept for the next connection instead of being lost.
                        out.write(": ping\n\n".getBytes(StandardCharsets.UTF_8)); // an SSE comment
                        out.flush();
                        Thread.sleep(50);
                        out.write(("data: " + command + "\n\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        lastWrite = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastWrite > KEEP_ALIVE_MILLIS) {
                        out.write(": keep-alive\n\n".getBytes(StandardCharsets.UTF_8)); // an SSE comment
                        out.flush();
                        lastWrite = System.currentTimeMillis();
                    }
                } catch (IOException gone) {
                    if (command != null) queue.offerFirst(command); // keep it for the next connection
                    return;
                }
            }
        } finally {
            streamOwners.remove(cmdb, me);
        }
    }

    private BlockingDeque<String> queue(String cmdb) {
        return commandQueues.computeIfAbsent(cmdb, k -> new LinkedBlockingDeque<>());
    }

    private static String oneLineJson(String json) {
        JsonElement e = JsonParser.parseString(json); // throws on bad JSON
        if (!e.isJsonObject()) throw new IllegalArgumentException("a command must be a JSON object");
        return GSON.toJson(e);
    }

    // ---- H5 pages ----
    private void html(HttpExchange ex, String path) throws IOException {
        String safe = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stub page</title></head>"
                + "<body><h1>Stub page</h1><p>" + safe + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----
    private void envelope(HttpExchange ex, int errno, String error, Object data) throws IOException {
        json(ex, 200, obj("ts", System.currentTimeMillis() / 1000, "errno", errno, "error", error, "data", data));
    }

    /** An ordered JSON object from key, value, key, value... */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        json(ex, status, obj("errno", status, "error", message));
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        log(ex, status);
    }

    private static void log(HttpExchange ex, int status) {
        System.out.println("stubserver " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String enc(String s) { return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** PKCE S256: base64url without padding of SHA-256 over the verifier's UTF-8 bytes. */
    public static String pkceChallenge(String verifier) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    private static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] solidPng(int size, int rgb) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** server.p12 from -Dstubserver.keystore, the class path, or stubs/stubserver/ under the working dir. */
    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = openKeyStore()) { ks.load(in, KEYSTORE_PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static InputStream openKeyStore() throws IOException {
        String override = System.getProperty("stubserver.keystore");
        if (override != null) return new FileInputStream(override);
        InputStream res = PlatformServer.class.getResourceAsStream("server.p12");
        if (res != null) return res;
        for (String p : new String[] {"stubs/stubserver/server.p12", "stubserver/server.p12", "server.p12"}) {
            if (new java.io.File(p).isFile()) return new FileInputStream(p);
        }
        throw new IOException("server.p12 not found: set -Dstubserver.keystore=/path/to/server.p12");
    }
}
