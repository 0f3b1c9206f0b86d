// Stand-in for the app's backend, written from the app's Retrofit interfaces (data/remote/api) and their request/response classes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small HTTP server that answers every endpoint of the app's Retrofit interfaces (AccountService,
 * ArticleService, NotificationService, RegisterService, RefreshTokenService) from in-memory state seeded from
 * stubserver/seed.json. Answers are BaseResponse envelopes {version, statusCode, message, data}; errors carry
 * the HTTP status and {statusCode, message, messageCode, errorDetail.detailMessage}. Dates are
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC.
 *
 * Seeded accounts (all with password "Password1!"): reader@example.com (terms accepted, follows six
 * categories), newbie@example.com (no terms accepted, no categories), and the writers ana@example.com,
 * ben@example.com, chloe@example.com.
 */
public final class StubServer {

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final long OTP_LIFETIME_MILLIS = 3 * 60 * 1000L;
    private static final int REPLIES_IN_COMMENT = 5;

    private static volatile long accessTokenLifetimeMillis = 60 * 60 * 1000L;
    private static volatile long refreshTokenLifetimeMillis = 30L * 24 * 60 * 60 * 1000L;
    private static volatile long reviewDelayMillis = 0L;
    private static volatile StubServer current;

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService executor;
    private final ScheduledExecutorService timer;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler {
        Object handle(Call c);
    }

    private record Route(String method, String[] parts, Auth auth, Handler handler) {
    }

    /** One request as the handlers see it. */
    private static final class Call {
        final Map<String, String> path;
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        final String base;
        String token;
        User user;

        Call(Map<String, String> path, Map<String, String> query, JsonObject body, byte[] raw, String contentType, String base) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
            this.base = base;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            if (v == null) {
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            return v;
        }

        int qInt(String name, int fallback) {
            try {
                String v = q(name);
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "ERR_UNHANDLED", name + " must be a number");
            }
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        JsonElement e(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e;
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private record Paging(int index, int size) {
        <T> List<T> slice(List<T> all) {
            int from = (index - 1) * size;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        int remaining(int total) {
            return Math.max(0, total - index * size);
        }

        int pageTotal(int total) {
            return Math.max(1, (total + size - 1) / size);
        }
    }

    private record Part(byte[] data, String contentType) {
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-review");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        addRoutes();
    }

    // ---- public API ----

    /** Starts a server with freshly seeded state on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            current = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ (ends in '/'). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        timer.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    /** This server's state: users, articles, comments, notifications, follows, reports. */
    public Store store() {
        return store;
    }

    /** The server started last (and not stopped), which the static helpers below act on. */
    public static StubServer current() {
        StubServer s = current;
        if (s == null) {
            throw new IllegalStateException("no stand-in server is running");
        }
        return s;
    }

    /** Runs until killed. -Dstubserver.accessTokenMillis=N shortens the access token lifetime for manual trials. */
    public static void main(String[] args) throws InterruptedException {
        String lifetime = System.getProperty("stubserver.accessTokenMillis");
        if (lifetime != null) {
            setAccessTokenLifetimeMillis(Long.parseLong(lifetime));
        }
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend running at " + server.baseUrl());
        System.out.println("Seeded user: reader@example.com / Password1!");
        new CountDownLatch(1).await();
    }

    // ---- static helpers for tests ----

    /** Lifetime of access tokens issued from now on (default one hour). */
    public static void setAccessTokenLifetimeMillis(long millis) {
        accessTokenLifetimeMillis = millis;
    }

    /** Lifetime of refresh tokens issued from now on (default 30 days). */
    public static void setRefreshTokenLifetimeMillis(long millis) {
        refreshTokenLifetimeMillis = millis;
    }

    /** How long a new article stays in review (status 0) before it is published; 0 (default) publishes at once. */
    public static void setReviewDelayMillis(long millis) {
        reviewDelayMillis = millis;
    }

    /** Issues tokens for a stored user without going through login. */
    public static TokenPair loginAs(String email) {
        StubServer s = current();
        synchronized (s.store) {
            User u = s.store.userByEmail(email);
            if (u == null) {
                throw new IllegalArgumentException("no user with email " + email);
            }
            return s.issueTokens(u);
        }
    }

    /** The last OTP code sent to a phone number, or null. */
    public static String lastOtp(String phone) {
        StubServer s = current();
        synchronized (s.store) {
            return s.store.lastOtpByPhone.get(phone);
        }
    }

    /** Makes an issued access token expired now, so the next call with it answers 401 ERR_ACCESS_TOKEN_EXPIRED. */
    public static void expireAccessToken(String accessToken) {
        StubServer s = current();
        synchronized (s.store) {
            Store.TokenInfo t = s.store.accessTokens.get(accessToken);
            if (t != null) {
                t.expiresAt = Instant.now().minusMillis(1);
            }
        }
    }

    /** Changes an article's status as a reviewer would (notifies the author); rejectedReason is used for status 4. */
    public static void setArticleStatus(String articleId, int status, String rejectedReason) {
        StubServer s = current();
        synchronized (s.store) {
            Article a = s.store.articles.get(articleId);
            if (a == null) {
                throw new IllegalArgumentException("no article " + articleId);
            }
            s.changeStatus(a, status, rejectedReason);
        }
    }

    // ---- routes ----

    private void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern.split("/", -1), auth, handler));
    }

    private void addRoutes() {
        // AccountService / RefreshTokenService
        route("POST", "auth/api/users/login", Auth.NONE, this::login);
        route("POST", "auth/api/users/login/facebook", Auth.NONE, this::loginFacebook);
        route("POST", "auth/api/users/refreshtoken", Auth.NONE, this::refreshToken);
        route("POST", "auth/api/otps/change-phonenumber/send", Auth.REQUIRED, this::sendOtp);
        route("POST", "auth/api/otps/change-phonenumber/validate", Auth.REQUIRED, this::validateOtp);
        route("POST", "auth/api/users/resetpassword", Auth.NONE, this::resetPassword);
        route("POST", "auth/api/users/logout", Auth.OPTIONAL, this::logout);
        route("GET", "auth/api/searchs", Auth.OPTIONAL, this::searchUsers);
        route("POST", "mgmt/api/userterms/accept", Auth.REQUIRED, this::acceptTerms);
        route("GET", "mgmt/api/userterms/Unaccepted", Auth.REQUIRED, this::unacceptedTerms);
        route("GET", "mgmt/api/terms/active", Auth.OPTIONAL, this::activeTerms);
        route("PUT", "auth/api/settings/users/{userID}", Auth.REQUIRED, this::updateLanguage);
        route("GET", "auth/api/users/me", Auth.REQUIRED, c -> userJson(c, c.user));
        // RegisterService
        route("GET", "auth/api/countries", Auth.NONE, this::countries);
        route("POST", "auth/api/users/register", Auth.NONE, this::register);
        route("PUT", "auth/api/users/{userId}", Auth.REQUIRED, this::updateUser);
        route("GET", "auth/api/users/{userId}", Auth.OPTIONAL, this::otherUserDetail);
        route("POST", "media/api/media/avatar/upload", Auth.REQUIRED, this::upload);
        route("POST", "media/api/media/image/upload", Auth.REQUIRED, this::upload);
        // ArticleService
        route("GET", "article/api/categories", Auth.OPTIONAL, this::categories);
        route("GET", "article/api/categories/articles/query", Auth.OPTIONAL, this::articlesByCategoryIds);
        route("GET", "article/api/categories/articles", Auth.OPTIONAL, this::discoverArticles);
        route("GET", "article/api/users/{userId}/articles", Auth.OPTIONAL, this::articlesByUser);
        route("GET", "article/api/users/{userId}/followings/categories", Auth.REQUIRED, this::myCategories);
        route("POST", "article/api/users/{userId}/followings/categories", Auth.REQUIRED, this::updateFavCategories);
        route("GET", "article/api/users/{userId}/followings/categories/articles", Auth.REQUIRED, this::forYou);
        route("POST", "article/api/users/{userId}/followings/categories/{categoryId}", Auth.REQUIRED, this::followCategory);
        route("GET", "article/api/users/{userId}/followings/users/categories/recommend", Auth.OPTIONAL, this::recommendByCategories);
        route("GET", "article/api/users/{userId}/followings/users/recommend", Auth.OPTIONAL, this::recommendUsers);
        route("POST", "article/api/users/{userId}/followings/users/{followedUserId}", Auth.REQUIRED, this::followUser);
        route("GET", "article/api/users/{userId}", Auth.OPTIONAL, this::moreUserInfo);
        route("GET", "article/api/articles", Auth.OPTIONAL, this::articlesFeed);
        route("POST", "article/api/articles", Auth.REQUIRED, this::createArticle);
        route("GET", "article/api/articles/{articleId}", Auth.OPTIONAL, this::articleDetail);
        route("PUT", "article/api/articles/{articleId}", Auth.REQUIRED, this::updateArticle);
        route("DELETE", "article/api/articles/{articleId}", Auth.REQUIRED, this::deleteArticle);
        route("GET", "article/api/articles/{articleId}/relatives", Auth.OPTIONAL, this::relatives);
        route("GET", "article/api/articles/{articleId}/comments", Auth.OPTIONAL, this::comments);
        route("GET", "article/api/comments/{commentId}/replies", Auth.OPTIONAL, this::replies);
        route("GET", "article/api/searchs", Auth.OPTIONAL, this::searchPosts);
        route("POST", "article/api/users/{userId}/comments/articles/{articleId}", Auth.REQUIRED, this::postComment);
        route("POST", "article/api/users/{userId}/reply/comments/{commentId}", Auth.REQUIRED, this::replyComment);
        route("POST", "article/api/users/{userId}/likes/articles/{articleId}", Auth.REQUIRED, this::likeArticle);
        route("POST", "article/api/users/{userId}/reports/articles/{articleId}", Auth.REQUIRED, this::reportArticle);
        route("POST", "article/api/users/{userId}/reports/users/{reportUserId}", Auth.REQUIRED, this::reportUser);
        // NotificationService
        route("GET", "notification/api/users/{userId}/notifications", Auth.REQUIRED, this::listNotifications);
        route("DELETE", "notification/api/users/{userId}/notifications", Auth.REQUIRED, this::deleteAllNotifications);
        route("GET", "notification/api/users/{userId}/notifications/unread/count", Auth.REQUIRED, this::unreadCount);
        route("PUT", "notification/api/users/{userId}/notifications/mark-as-read", Auth.REQUIRED, this::readAllNotifications);
        route("PUT", "notification/api/users/{userId}/notifications/{notificationId}/mark-as-read", Auth.REQUIRED, this::readNotification);
        route("DELETE", "notification/api/users/{userId}/notifications/{notificationId}", Auth.REQUIRED, this::deleteNotification);
        route("POST", "notification/api/users/{userId}/fcm/token", Auth.REQUIRED, this::registerFcmToken);
        route("PUT", "notification/api/users/{userId}/fcm/token/deactivate", Auth.REQUIRED, this::deactivateFcmToken);
        route("GET", "notification/api/settings/users/{userId}/notifications", Auth.REQUIRED, this::notificationSettings);
        route("PUT", "notification/api/settings/users/{userId}/notifications", Auth.REQUIRED, this::updateNotificationSetting);
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = ex.getRequestURI().getRawPath();
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        int status = 500;
        try {
            if (method.equals("GET") && (path.startsWith("media/files/") || path.startsWith("static/img/"))) {
                status = serveFile(ex, path);
                return;
            }
            String[] parts = path.split("/", -1);
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> m = match(r.parts(), parts);
                if (m != null) {
                    pathKnown = true;
                    if (r.method().equals(method)) {
                        found = r;
                        params = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw pathKnown ? new ApiError(405, "ERR_UNHANDLED", "Method not allowed")
                        : new ApiError(404, "ERR_UNHANDLED", "Not found: " + path);
            }
            for (String v : params.values()) {
                if (v.isEmpty()) {
                    throw new ApiError(404, "ERR_UNHANDLED", "Not found: an id in the path is empty");
                }
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Call c = new Call(params, parseQuery(ex.getRequestURI().getRawQuery()), parseBody(raw, contentType), raw,
                    contentType, baseFor(ex));
            Object data;
            synchronized (store) {
                authenticate(ex, found.auth(), c);
                data = found.handler().handle(c);
            }
            status = 200;
            send(ex, 200, envelope(200, "Success", data));
        } catch (ApiError e) {
            status = e.status;
            send(ex, e.status, error(e));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            send(ex, 500, error(new ApiError(500, "ERR_UNHANDLED", "Server error: " + e)));
        } finally {
            System.out.println("[stub-server] " + method + " /" + path + " -> " + status);
            ex.close();
        }
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject parseBody(byte[] raw, String contentType) {
        if (raw.length == 0 || (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/"))) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "ERR_UNHANDLED", "The body is not valid JSON");
        }
    }

    private String baseFor(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
    }

    private void authenticate(HttpExchange ex, Auth auth, Call c) {
        if (auth == Auth.NONE) {
            return;
        }
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        if (token.isEmpty()) {
            if (auth == Auth.REQUIRED) {
                throw new ApiError(401, "ERR_UNAUTHORIZED", "Please sign in first");
            }
            return;
        }
        Store.TokenInfo t = store.accessTokens.get(token);
        if (t == null || store.users.get(t.userId) == null) {
            throw new ApiError(401, "ERR_UNAUTHORIZED", "The access token is not valid");
        }
        if (!Instant.now().isBefore(t.expiresAt)) {
            throw new ApiError(401, "ERR_ACCESS_TOKEN_EXPIRED", "The access token has expired");
        }
        c.token = token;
        c.user = store.users.get(t.userId);
    }

    private static Map<String, Object> envelope(int statusCode, String message, Object data) {
        return obj("version", "1.0", "statusCode", statusCode, "message", message, "data", data);
    }

    private static Map<String, Object> error(ApiError e) {
        String title = switch (e.status) {
            case 400 -> "Bad request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not found";
            default -> "Server error";
        };
        Map<String, Object> m = envelope(e.status, e.getMessage(), null);
        m.put("messageCode", e.code);
        m.put("errorDetail", obj("detailMessage", obj("title", title, "messageCode", e.code, "message", e.getMessage())));
        return m;
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private int serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        if (path.startsWith("media/files/")) {
            Store.Upload u;
            synchronized (store) {
                u = store.uploads.get(path.substring("media/files/".length()));
            }
            if (u == null) {
                send(ex, 404, error(new ApiError(404, "ERR_UNHANDLED", "No such file")));
                return 404;
            }
            bytes = u.bytes();
            type = u.contentType();
        } else {
            Matcher m = Pattern.compile("static/img/(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})\\.png").matcher(path);
            if (!m.matches()) {
                send(ex, 404, error(new ApiError(404, "ERR_UNHANDLED", "No such image")));
                return 404;
            }
            int w = Math.min(1600, Math.max(1, Integer.parseInt(m.group(1))));
            int h = Math.min(1600, Math.max(1, Integer.parseInt(m.group(2))));
            synchronized (pngCache) {
                bytes = pngCache.computeIfAbsent(path, k -> solidPng(w, h, Integer.parseInt(m.group(3), 16)));
            }
            type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        return 200;
    }

    /** A PNG of one colour, for the seed's category icons and article pictures. */
    private static byte[] solidPng(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            pngChunk(out, "IHDR", ihdr);
            pngChunk(out, "IDAT", raw.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(n >> 24);
        out.write(n >> 16);
        out.write(n >> 8);
        out.write(n);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write((int) (v >> 24));
        out.write((int) (v >> 16));
        out.write((int) (v >> 8));
        out.write((int) v);
    }

    // ---- helpers ----

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String fmt(Instant t) {
        return t == null ? null : DATE.format(t);
    }

    private static String abs(Call c, String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url == null ? "" : url;
        }
        return c.base + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static Paging paging(Call c, int defaultSize) {
        int index = Math.max(1, c.qInt("PageIndex", 1));
        int size = c.qInt("PageSize", defaultSize);
        return new Paging(index, size > 0 ? size : defaultSize);
    }

    private static String required(Call c, String key) {
        String v = c.s(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, "ERR_UNHANDLED", key + " is required");
        }
        return v;
    }

    /** The path's user must be the caller. */
    private static User self(Call c, String param) {
        if (c.user == null) {
            throw new ApiError(401, "ERR_UNAUTHORIZED", "Please sign in first");
        }
        if (!c.user.id.equals(c.p(param))) {
            throw new ApiError(403, "ERR_UNAUTHORIZED", "The path names another user");
        }
        return c.user;
    }

    private User userOr404(String id) {
        User u = store.users.get(id);
        if (u == null) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such user");
        }
        return u;
    }

    /** A published article, or any non-deleted one for its author. */
    private Article visibleArticle(Call c, String id) {
        Article a = store.articles.get(id);
        if (a == null || a.deleted || (a.status != 1 && (c.user == null || !c.user.id.equals(a.authorId)))) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such article");
        }
        return a;
    }

    private Article ownArticle(Call c, String id) {
        Article a = store.articles.get(id);
        if (a == null || a.deleted) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such article");
        }
        if (!a.authorId.equals(c.user.id)) {
            throw new ApiError(403, "ERR_UNAUTHORIZED", "Only the author may change this article");
        }
        return a;
    }

    private String randomToken(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    TokenPair issueTokens(User u) {
        Instant now = Instant.now();
        long access = accessTokenLifetimeMillis;
        long refresh = refreshTokenLifetimeMillis;
        TokenPair t = new TokenPair(randomToken("at-"), randomToken("rt-"), u.id,
                (int) Math.max(1, (access + 999) / 1000), (int) Math.max(1, (refresh + 999) / 1000));
        store.accessTokens.put(t.accessToken(), new Store.TokenInfo(u.id, now.plusMillis(access)));
        store.refreshTokens.put(t.refreshToken(), new Store.TokenInfo(u.id, now.plusMillis(refresh)));
        return t;
    }

    private boolean requiresTerms(User u) {
        for (Store.Term t : store.terms) {
            if (t.isRequireAccept() && !u.acceptedTermIds.contains(t.id())) {
                return true;
            }
        }
        return false;
    }

    private int followerCount(String userId) {
        int n = 0;
        for (User u : store.users.values()) {
            if (u.followingUserIds.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    private List<Article> published() {
        List<Article> out = new ArrayList<>();
        for (Article a : store.articles.values()) {
            if (!a.deleted && a.status == 1) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((Article a) -> a.publishedAt).reversed());
        return out;
    }

    private List<Article> publishedIn(String categoryId) {
        List<Article> out = new ArrayList<>();
        for (Article a : published()) {
            if (a.categoryId.equals(categoryId)) {
                out.add(a);
            }
        }
        return out;
    }

    private int commentCount(Article a) {
        int n = 0;
        for (Comment c : store.comments.values()) {
            if (c.articleId.equals(a.id)) {
                n++;
            }
        }
        return n;
    }

    private static List<String> splitIds(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String id : s.split("[,\\s\\[\\]\"]+")) {
                if (!id.isEmpty()) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    private static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle);
    }

    private void notify(String recipientId, String actorId, int actionType, int entityType, Article a, int newData, String actionId) {
        User r = store.users.get(recipientId);
        if (r == null || Boolean.FALSE.equals(r.notificationSettings.get(4))
                || (actionType == 0 && Boolean.FALSE.equals(r.notificationSettings.get(3)))) {
            return;
        }
        Notification n = new Notification();
        n.id = store.nextId("n-");
        n.userId = recipientId;
        n.actorId = actorId;
        n.actionType = actionType;
        n.entityType = entityType;
        n.entityId = a.id;
        n.title = a.title;
        n.newData = newData;
        n.actionId = actionId;
        n.createdAt = Instant.now();
        store.notifications.add(n);
    }

    void changeStatus(Article a, int status, String reason) {
        if (a.status == status) {
            return;
        }
        Instant now = Instant.now();
        a.status = status;
        a.updatedAt = now;
        if (status == 1 && a.publishedAt == null) {
            a.publishedAt = now;
        }
        a.rejectedReason = status == 4 ? (reason == null ? "" : reason) : null;
        a.rejectedAt = status == 4 ? now : null;
        notify(a.authorId, null, 1, 0, a, status, a.id);
    }

    // ---- JSON views ----

    private Map<String, Object> authorJson(Call c, String userId) {
        User u = store.users.get(userId);
        return u == null ? obj("displayName", "Unknown", "avatarUrl", "", "id", userId == null ? "" : userId)
                : obj("displayName", u.displayName, "avatarUrl", abs(c, u.avatarUrl), "id", u.id);
    }

    private Map<String, Object> loginJson(User u, TokenPair t) {
        return obj("melnevexNumbericId", u.numericId, "accessToken", t.accessToken(), "refreshToken", t.refreshToken(),
                "expiresIn", t.expiresIn(), "refreshExpiresIn", t.refreshExpiresIn(), "isRequireAcceptTerm", requiresTerms(u));
    }

    private Map<String, Object> userJson(Call c, User u) {
        boolean me = c.user != null && c.user.id.equals(u.id);
        Store.Country country = null;
        for (Store.Country k : store.countries) {
            if (k.code().equalsIgnoreCase(u.countryCode == null ? "" : u.countryCode)) {
                country = k;
            }
        }
        return obj("avatarUrl", abs(c, u.avatarUrl), "displayName", u.displayName, "email", me ? u.email : "",
                "firstName", u.firstName, "lastName", u.lastName, "gender", u.gender, "dateOfBirth", u.dateOfBirth,
                "country", country == null ? null : obj("code", country.code(), "name", country.name()),
                "melnevexNumbericId", u.numericId, "phoneNumber", me ? u.phoneNumber : "",
                "isRequireAcceptTerm", requiresTerms(u), "status", u.status, "id", u.id, "languageCode", u.languageCode);
    }

    private Map<String, Object> recommendUserJson(Call c, User viewer, User u) {
        return obj("id", u.id, "displayName", u.displayName, "followerCount", followerCount(u.id),
                "avatarUrl", abs(c, u.avatarUrl), "createdAt", fmt(u.createdAt), "updatedAt", fmt(u.updatedAt),
                "isFollowed", viewer != null && viewer.followingUserIds.contains(u.id));
    }

    private Map<String, Object> categoryJson(Call c, Store.Category k) {
        return obj("name", k.name(), "id", k.id(), "iconUrl", abs(c, k.iconUrl()));
    }

    private Map<String, Object> categoryInfoJson(Call c, Store.Category k) {
        return obj("name", k.name(), "iconUrl", abs(c, k.iconUrl()), "id", k.id(), "createdAt", fmt(k.createdAt()),
                "updatedAt", fmt(k.createdAt()), "isFollow", c.user != null && c.user.followedCategoryIds.contains(k.id()));
    }

    /** The fields of HomeArticleItem, DiscoverArticleItem and HomeArticleListResponseBy together. */
    private Map<String, Object> articleJson(Call c, Article a) {
        List<Object> media = new ArrayList<>();
        for (String url : a.mediaUrls) {
            media.add(obj("mediaUrl", abs(c, url)));
        }
        return obj("title", a.title, "content", a.content, "mediaContents", media, "id", a.id,
                "createdAt", fmt(a.createdAt), "updatedAt", fmt(a.updatedAt), "publishedAt", fmt(a.publishedAt),
                "originPublishedDate", fmt(a.publishedAt != null ? a.publishedAt : a.createdAt),
                "createdBy", authorJson(c, a.authorId), "likeCount", String.valueOf(a.likedBy.size()),
                "commentCount", String.valueOf(commentCount(a)),
                "isReacted", c.user != null && a.likedBy.contains(c.user.id), "status", a.status,
                "rejectedReason", a.rejectedReason, "rejectedAt", fmt(a.rejectedAt), "categoryId", a.categoryId);
    }

    /** ArticleDetailResponse (also answers create and update, whose CreateArticleResponse is a subset). */
    private Map<String, Object> articleDetailJson(Call c, Article a) {
        Map<String, Object> m = articleJson(c, a);
        Store.Category k = store.categories.get(a.categoryId);
        m.put("categoryInfo", k == null ? obj("name", "", "iconUrl", "", "id", a.categoryId, "createdAt", fmt(a.createdAt),
                "updatedAt", fmt(a.createdAt), "isFollow", false) : categoryInfoJson(c, k));
        m.put("originLink", a.originLink);
        m.put("hashTags", new ArrayList<>(a.hashtags));
        // The source: the host of the origin link, or the article itself when it has none.
        m.put("resourceId", a.originLink == null ? a.id : java.net.URI.create(a.originLink).getHost());
        m.put("isOpenLinkFirst", false);
        return m;
    }

    /** One category with its newest articles (HomeArticleListResponse / DiscoverArticleListResponse). */
    private Map<String, Object> groupJson(Call c, Store.Category k, int amount) {
        List<Article> all = publishedIn(k.id());
        List<Object> items = new ArrayList<>();
        for (Article a : all.subList(0, Math.min(all.size(), Math.max(0, amount)))) {
            items.add(articleJson(c, a));
        }
        return obj("name", k.name(), "iconUrl", abs(c, k.iconUrl()), "articles", items, "id", k.id(),
                "createdAt", fmt(k.createdAt()), "updatedAt", fmt(k.createdAt()),
                "isFollow", c.user != null && c.user.followedCategoryIds.contains(k.id()), "articleCount", all.size());
    }

    private Map<String, Object> replyJson(Call c, Comment r) {
        return obj("id", r.id, "commentId", r.parentId, "articleId", r.articleId, "content", r.content,
                "createdAt", fmt(r.createdAt), "updatedAt", fmt(r.updatedAt), "createdBy", authorJson(c, r.authorId));
    }

    /** Replies of a comment, newest first. */
    private List<Comment> repliesOf(String commentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment r : store.comments.values()) {
            if (commentId.equals(r.parentId)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((Comment r) -> r.createdAt).reversed());
        return out;
    }

    /** A page of replies, oldest to newest within the page; page 1 is the newest replies. */
    private Map<String, Object> replyPageJson(Call c, String commentId, Paging p) {
        List<Comment> all = repliesOf(commentId);
        List<Comment> slice = p.slice(all);
        Collections.reverse(slice);
        List<Object> items = new ArrayList<>();
        for (Comment r : slice) {
            items.add(replyJson(c, r));
        }
        return obj("currentPage", p.index(), "remainingTotal", p.remaining(all.size()), "items", items);
    }

    private Map<String, Object> commentJson(Call c, Comment k) {
        return obj("id", k.id, "articleId", k.articleId, "content", k.content, "createdAt", fmt(k.createdAt),
                "updatedAt", fmt(k.updatedAt), "createdBy", authorJson(c, k.authorId),
                "replies", replyPageJson(c, k.id, new Paging(1, REPLIES_IN_COMMENT)),
                "commentCount", commentCount(store.articles.get(k.articleId)));
    }

    private Map<String, Object> notificationJson(Call c, Notification n) {
        Map<String, Object> by;
        User actor = n.actorId == null ? null : store.users.get(n.actorId);
        by = actor == null ? obj("displayName", "Editors", "avatarUrl", "")
                : obj("displayName", actor.displayName, "avatarUrl", abs(c, actor.avatarUrl));
        return obj("id", n.id, "isRead", n.isRead, "entityType", n.entityType, "actionType", n.actionType,
                "content", obj("title", n.title, "newData", n.newData, "actionId", n.actionId),
                "createdBy", by, "createdAt", fmt(n.createdAt), "entityId", n.entityId);
    }

    private Map<String, Object> articlePage(Call c, List<Article> all, Paging p) {
        List<Object> items = new ArrayList<>();
        for (Article a : p.slice(all)) {
            items.add(articleJson(c, a));
        }
        return obj("remainingTotal", p.remaining(all.size()), "currentPage", p.index(), "pageTotal", p.pageTotal(all.size()),
                "items", items);
    }

    // ---- AccountService ----

    private Object login(Call c) {
        String email = c.s("Email");
        String password = c.s("Password");
        User u = email == null ? null : store.userByEmail(email.trim());
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new ApiError(400, "ERR_LOGIN_FAILED", "The email or password is incorrect");
        }
        return loginJson(u, issueTokens(u));
    }

    private Object loginFacebook(Call c) {
        String token = c.s("facebookAccessToken");
        if (token == null || token.isBlank()) {
            throw new ApiError(400, "ERR_LOGIN_FAILED", "The Facebook access token is missing");
        }
        String appId = c.s("facebookAppId");
        // The Facebook stand-in's token is "<Facebook user id>.<random part>": accounts are keyed on that user id.
        String key = (appId == null ? "" : appId) + ":" + token.split("\\.", 2)[0];
        User u = null;
        for (User x : store.users.values()) {
            if (key.equals(x.facebookKey)) {
                u = x;
            }
        }
        if (u == null) {
            u = new User();
            u.id = store.nextId("u-");
            u.numericId = store.nextId("");
            u.facebookKey = key;
            u.email = "fb" + u.numericId + "@facebook.example";
            u.displayName = "Facebook user " + u.numericId;
            u.createdAt = Instant.now();
            u.updatedAt = u.createdAt;
            store.users.put(u.id, u);
        }
        return obj("tokenInfo", loginJson(u, issueTokens(u)));
    }

    private Object refreshToken(Call c) {
        String rt = c.s("RefreshToken") != null ? c.s("RefreshToken") : c.s("refreshToken");
        Store.TokenInfo t = rt == null ? null : store.refreshTokens.get(rt);
        if (t == null || !Instant.now().isBefore(t.expiresAt) || store.users.get(t.userId) == null) {
            throw new ApiError(401, "ERR_UNAUTHORIZED", "The refresh token is not valid");
        }
        store.refreshTokens.remove(rt);
        User u = store.users.get(t.userId);
        TokenPair p = issueTokens(u);
        return obj("melnevexNumbericId", u.numericId, "accessToken", p.accessToken(), "refreshToken", p.refreshToken(),
                "expiresIn", p.expiresIn(), "refreshExpiresIn", p.refreshExpiresIn());
    }

    private Object sendOtp(Call c) {
        String phone = c.s("NewPhoneNumber");
        if (phone == null || !phone.trim().matches("0[0-9]{9}")) {
            throw new ApiError(400, "ERR_UNHANDLED", "The phone number is not valid");
        }
        phone = phone.trim();
        String code = String.format("%06d", random.nextInt(1_000_000));
        String id = store.nextId("otp-");
        Instant expires = Instant.now().plusMillis(OTP_LIFETIME_MILLIS);
        store.otps.put(id, new Store.Otp(id, c.user.id, phone, code, expires));
        store.lastOtpByPhone.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
        return obj("otpId", id, "expiredTime", fmt(expires));
    }

    private Object validateOtp(Call c) {
        String id = c.s("otpId");
        Store.Otp o = id == null ? null : store.otps.get(id);
        if (o == null || !o.userId().equals(c.user.id)) {
            throw new ApiError(400, "ERR_UNHANDLED", "The code is not valid");
        }
        if (!Instant.now().isBefore(o.expiresAt())) {
            throw new ApiError(400, "ERR_UNHANDLED", "The code has expired");
        }
        if (!o.code().equals(c.s("otpCode"))) {
            throw new ApiError(400, "ERR_UNHANDLED", "The code does not match");
        }
        store.otps.remove(id);
        c.user.phoneNumber = o.phone();
        c.user.updatedAt = Instant.now();
        return obj();
    }

    private Object resetPassword(Call c) {
        String email = c.s("Email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new ApiError(400, "ERR_INVALID_EMAIL", "The email is not valid");
        }
        User u = store.userByEmail(email.trim());
        if (u == null || u.password == null) {
            throw new ApiError(400, "ERR_RESET_PASSWORD_FAILED", "No account signs in with this email");
        }
        System.out.println("Password reset mail sent to " + u.email);
        return obj("isSuccess", true, "userMessage", true);
    }

    private Object logout(Call c) {
        String rt = c.s("refreshToken");
        if (rt != null) {
            store.refreshTokens.remove(rt);
        }
        if (c.token != null) {
            store.accessTokens.remove(c.token);
        }
        return obj();
    }

    private Object searchUsers(Call c) {
        String q = c.q("SearchQuery") == null ? "" : c.q("SearchQuery").trim().toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : store.users.values()) {
            if (contains(u.displayName, q) || contains(u.firstName, q) || contains(u.lastName, q)) {
                found.add(u);
            }
        }
        Paging p = paging(c, 18);
        List<Object> items = new ArrayList<>();
        for (User u : p.slice(found)) {
            items.add(recommendUserJson(c, c.user, u));
        }
        return obj("remainingTotal", p.remaining(found.size()), "currentPage", p.index(), "items", items);
    }

    private Map<String, Object> termJson(Store.Term t) {
        return obj("isRequireAccept", t.isRequireAccept(), "title", t.title(), "content", t.content(), "id", t.id());
    }

    private Object acceptTerms(Call c) {
        JsonElement terms = c.e("terms");
        if (terms != null && terms.isJsonArray()) {
            recordTerms(c.user, terms.getAsJsonArray());
        }
        c.user.updatedAt = Instant.now();
        return obj();
    }

    private void recordTerms(User u, JsonArray answers) {
        for (JsonElement e : answers) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            JsonElement id = o.get("termId");
            JsonElement accepted = o.get("isAccepted");
            if (id == null || id.isJsonNull()) {
                continue;
            }
            String termId = id.getAsString();
            if (store.terms.stream().noneMatch(t -> t.id().equals(termId))) {
                continue;
            }
            u.answeredTermIds.add(termId);
            if (accepted != null && !accepted.isJsonNull() && accepted.getAsBoolean()) {
                u.acceptedTermIds.add(termId);
            } else {
                u.acceptedTermIds.remove(termId);
            }
        }
    }

    private Object unacceptedTerms(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Term t : store.terms) {
            boolean pending = !c.user.acceptedTermIds.contains(t.id())
                    && (t.isRequireAccept() || !c.user.answeredTermIds.contains(t.id()));
            if (pending) {
                out.add(termJson(t));
            }
        }
        return obj("unacceptedTerms", out);
    }

    private Object activeTerms(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Term t : store.terms) {
            out.add(termJson(t));
        }
        return obj("unacceptedTerms", out);
    }

    private Object updateLanguage(Call c) {
        User u = self(c, "userID");
        u.languageCode = required(c, "languageCode").trim().toLowerCase(Locale.ROOT);
        u.updatedAt = Instant.now();
        return obj("languageCode", u.languageCode);
    }

    // ---- RegisterService ----

    private Object countries(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Country k : store.countries) {
            out.add(obj("code", k.code(), "name", k.name()));
        }
        return obj("country", out);
    }

    private Object register(Call c) {
        String email = c.s("Email") == null ? "" : c.s("Email").trim();
        String password = c.s("Password");
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(400, "ERR_INVALID_EMAIL", "The email is not valid");
        }
        if (password == null || password.trim().length() < 4) {
            throw new ApiError(400, "ERR_REGISTER_USER_FAILED", "The password needs at least 4 characters");
        }
        if (store.userByEmail(email) != null) {
            throw new ApiError(400, "ERR_EXISTING_EMAIL", "This email is already registered");
        }
        User u = new User();
        u.id = store.nextId("u-");
        u.numericId = store.nextId("");
        u.email = email;
        u.password = password;
        u.displayName = email.substring(0, email.indexOf('@'));
        u.createdAt = Instant.now();
        u.updatedAt = u.createdAt;
        JsonElement terms = c.e("terms");
        if (terms != null && terms.isJsonArray()) {
            recordTerms(u, terms.getAsJsonArray());
        }
        store.users.put(u.id, u);
        TokenPair t = issueTokens(u);
        Map<String, Object> tokenInfo = obj("melnevexNumbericId", u.numericId, "accessToken", t.accessToken(),
                "refreshToken", t.refreshToken(), "expiresIn", t.expiresIn(), "refreshExpiresIn", t.refreshExpiresIn());
        Map<String, Object> m = obj("email", u.email, "displayName", u.displayName, "status", u.status, "id", u.id);
        m.putAll(tokenInfo);
        m.put("tokenInfo", tokenInfo);
        return m;
    }

    private Object updateUser(Call c) {
        User u = self(c, "userId");
        String displayName = c.s("displayName");
        if (displayName != null && !displayName.isBlank()) {
            u.displayName = displayName.trim();
        }
        if (c.s("firstName") != null) {
            u.firstName = c.s("firstName").trim();
        }
        if (c.s("lastName") != null) {
            u.lastName = c.s("lastName").trim();
        }
        if (c.e("gender") != null) {
            try {
                u.gender = c.e("gender").getAsInt();
            } catch (RuntimeException e) {
                throw new ApiError(400, "ERR_UNHANDLED", "gender must be 0, 1 or 2");
            }
        }
        if (c.s("dateOfBirth") != null) {
            u.dateOfBirth = normalizeDate(c.s("dateOfBirth"));
        }
        if (c.s("countryCode") != null) {
            String code = c.s("countryCode").trim();
            u.countryCode = code.isEmpty() ? null : code;
        }
        if (c.s("avatarUrl") != null) {
            u.avatarUrl = c.s("avatarUrl").trim();
        }
        u.updatedAt = Instant.now();
        return obj("email", u.email, "melnevexNumbericId", u.numericId);
    }

    /** Keeps dateOfBirth as yyyy-MM-dd'T'HH:mm:ss, the form the profile screens parse; empty clears it. */
    private static String normalizeDate(String s) {
        s = s.trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return s + "T00:00:00";
        }
        if (s.length() >= 19 && s.substring(0, 19).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}")) {
            return s.substring(0, 19);
        }
        throw new ApiError(400, "ERR_UNHANDLED", "dateOfBirth must look like yyyy-MM-ddTHH:mm:ss");
    }

    private Object otherUserDetail(Call c) {
        return userJson(c, userOr404(c.p("userId")));
    }

    private Object upload(Call c) {
        Part part = c.contentType == null ? null : firstFilePart(c.raw, c.contentType);
        if (part == null || part.data().length == 0) {
            throw new ApiError(400, "ERR_UPLOAD_AVATAR_FAILED", "No file was uploaded");
        }
        byte[] d = part.data();
        String type;
        String ext;
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            type = "image/jpeg";
            ext = ".jpg";
        } else if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            type = "image/png";
            ext = ".png";
        } else if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            type = "image/gif";
            ext = ".gif";
        } else if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') {
            type = "image/webp";
            ext = ".webp";
        } else {
            type = part.contentType() != null ? part.contentType() : "application/octet-stream";
            ext = ".bin";
        }
        String name = store.nextId("img-") + ext;
        store.uploads.put(name, new Store.Upload(d, type));
        return obj("cdnImagePath", c.base + "media/files/" + name);
    }

    /** The first part that carries a file name (else the first part) of a multipart body. */
    private static Part firstFilePart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return null;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Part first = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                break;
            }
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            Part part = new Part(Arrays.copyOfRange(body, headerEnd + 4, end), ct.find() ? ct.group(1).trim() : null);
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
                return part;
            }
            if (first == null) {
                first = part;
            }
            pos = end + 2;
        }
        return first;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- ArticleService ----

    private Object categories(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Category k : store.categories.values()) {
            out.add(categoryJson(c, k));
        }
        return obj("categories", out);
    }

    private Object articlesByCategoryIds(Call c) {
        List<Object> items = new ArrayList<>();
        for (String id : splitIds(c.q("CategoryIds"))) {
            Store.Category k = store.categories.get(id);
            if (k != null) {
                items.add(groupJson(c, k, c.qInt("ArticlesAmount", 6)));
            }
        }
        return obj("currentPage", 1, "pageTotal", 1, "items", items);
    }

    private Object discoverArticles(Call c) {
        List<Object> items = new ArrayList<>();
        for (Store.Category k : store.categories.values()) {
            items.add(groupJson(c, k, c.qInt("ArticlesAmount", 3)));
        }
        return obj("currentPage", 1, "pageTotal", 1, "items", items);
    }

    private Object articlesByUser(Call c) {
        User author = userOr404(c.p("userId"));
        boolean own = c.user != null && c.user.id.equals(author.id);
        List<Article> list = new ArrayList<>();
        for (Article a : store.articles.values()) {
            if (!a.deleted && a.authorId.equals(author.id) && (own || a.status == 1)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((Article a) -> a.createdAt).reversed());
        return articlePage(c, list, paging(c, 10));
    }

    private Object myCategories(Call c) {
        User u = self(c, "userId");
        List<Object> out = new ArrayList<>();
        for (String id : u.followedCategoryIds) {
            Store.Category k = store.categories.get(id);
            if (k != null) {
                out.add(categoryJson(c, k));
            }
        }
        return obj("categories", out);
    }

    private Object updateFavCategories(Call c) {
        User u = self(c, "userId");
        List<String> ids = new ArrayList<>();
        JsonElement e = c.e("categoryIds");
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                if (!id.isJsonNull() && store.categories.containsKey(id.getAsString())) {
                    ids.add(id.getAsString());
                }
            }
        }
        u.followedCategoryIds.clear();
        u.followedCategoryIds.addAll(ids);
        return obj("categoryIds", ids);
    }

    private Object forYou(Call c) {
        User u = self(c, "userId");
        List<Object> items = new ArrayList<>();
        for (String id : u.followedCategoryIds) {
            Store.Category k = store.categories.get(id);
            if (k != null) {
                items.add(groupJson(c, k, c.qInt("ArticlesAmount", 6)));
            }
        }
        return obj("currentPage", 1, "pageTotal", 1, "items", items);
    }

    private Object followCategory(Call c) {
        User u = self(c, "userId");
        String id = c.p("categoryId");
        if (!store.categories.containsKey(id)) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such category");
        }
        boolean followed = !u.followedCategoryIds.remove(id);
        if (followed) {
            u.followedCategoryIds.add(id);
        }
        return obj("categoryId", id, "status", followed ? 1 : 0);
    }

    /** Users other than the excluded ones, most followed first. */
    private List<User> recommended(List<User> candidates, String... excluded) {
        List<String> skip = Arrays.asList(excluded);
        List<User> out = new ArrayList<>();
        for (User u : candidates) {
            if (!skip.contains(u.id)) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparingInt((User u) -> -followerCount(u.id)).thenComparing(u -> u.displayName));
        return out;
    }

    private Object recommendByCategories(Call c) {
        User viewer = c.user != null ? c.user : userOr404(c.p("userId"));
        Paging p = paging(c, 10);
        List<Object> out = new ArrayList<>();
        for (String id : splitIds(c.q("CategoryIds"))) {
            List<User> authors = new ArrayList<>();
            for (Article a : publishedIn(id)) {
                User u = store.users.get(a.authorId);
                if (u != null && !authors.contains(u)) {
                    authors.add(u);
                }
            }
            List<User> list = recommended(authors, viewer.id);
            List<Object> items = new ArrayList<>();
            for (User u : p.slice(list)) {
                items.add(recommendUserJson(c, viewer, u));
            }
            out.add(obj("id", id, "recommendUsers", obj("currentPage", p.index(), "pageTotal", p.pageTotal(list.size()),
                    "items", items)));
        }
        return obj("categories", out);
    }

    private Object recommendUsers(Call c) {
        User owner = userOr404(c.p("userId"));
        User viewer = c.user != null ? c.user : owner;
        String watching = c.q("WatchingUserId") == null ? owner.id : c.q("WatchingUserId");
        List<User> list = recommended(new ArrayList<>(store.users.values()), owner.id, watching, viewer.id);
        Paging p = paging(c, 10);
        List<Object> items = new ArrayList<>();
        for (User u : p.slice(list)) {
            items.add(recommendUserJson(c, viewer, u));
        }
        return obj("currentPage", p.index(), "pageTotal", p.pageTotal(list.size()), "items", items);
    }

    private Object followUser(Call c) {
        User u = self(c, "userId");
        User target = userOr404(c.p("followedUserId"));
        if (target.id.equals(u.id)) {
            throw new ApiError(400, "ERR_FOLLOW_MYSELF", "You cannot follow yourself");
        }
        boolean followed = !u.followingUserIds.remove(target.id);
        if (followed) {
            u.followingUserIds.add(target.id);
        }
        return obj("followUserId", target.id, "status", followed ? 1 : 0);
    }

    private Object moreUserInfo(Call c) {
        User u = userOr404(c.p("userId"));
        int articles = 0;
        for (Article a : store.articles.values()) {
            if (!a.deleted && a.status == 1 && a.authorId.equals(u.id)) {
                articles++;
            }
        }
        int reports = 0;
        for (Report r : store.reports) {
            if (r.targetType().equals("user") && r.targetId().equals(u.id)) {
                reports++;
            }
        }
        return obj("isFollowed", c.user != null && c.user.followingUserIds.contains(u.id), "followerCount", followerCount(u.id),
                "articleCount", articles, "reportCount", reports, "id", u.id, "displayName", u.displayName,
                "firstName", u.firstName, "lastName", u.lastName, "avatarUrl", abs(c, u.avatarUrl));
    }

    private Object articlesFeed(Call c) {
        String type = c.q("Type");
        Map<String, Object> info;
        List<Article> list;
        Instant epoch = Instant.now().minus(Duration.ofDays(400));
        if (type != null && !type.isEmpty()) {
            list = published();
            if (type.equalsIgnoreCase("Trending")) {
                list.sort(Comparator.comparingInt((Article a) -> -(2 * a.likedBy.size() + commentCount(a))));
                info = obj("name", "Trending", "iconUrl", "", "id", "Trending", "createdAt", fmt(epoch), "updatedAt", fmt(epoch),
                        "isFollow", false);
            } else if (type.equalsIgnoreCase("HotNews")) {
                info = obj("name", "Hot News", "iconUrl", "", "id", "HotNews", "createdAt", fmt(epoch), "updatedAt", fmt(epoch),
                        "isFollow", false);
            } else {
                throw new ApiError(400, "ERR_UNHANDLED", "Type must be Trending or HotNews");
            }
        } else {
            Store.Category k = store.categories.get(c.q("CategoryId") == null ? "" : c.q("CategoryId"));
            if (k == null) {
                throw new ApiError(404, "ERR_UNHANDLED", "No such category");
            }
            info = categoryInfoJson(c, k);
            list = publishedIn(k.id());
        }
        return obj("categoryInfo", info, "articles", articlePage(c, list, paging(c, 20)));
    }

    private Article articleFromBody(Call c, Article a) {
        String title = c.s("title");
        String content = c.s("content");
        String categoryId = c.s("categoryId");
        if (a.id == null || title != null) {
            if (title == null || title.isBlank()) {
                throw new ApiError(400, "ERR_UNHANDLED", "title is required");
            }
            a.title = title.trim();
        }
        if (a.id == null || content != null) {
            if (content == null || content.isBlank()) {
                throw new ApiError(400, "ERR_UNHANDLED", "content is required");
            }
            a.content = content;
            a.mediaUrls.clear();
            Matcher m = IMG_SRC.matcher(content);
            while (m.find()) {
                a.mediaUrls.add(m.group(1));
            }
        }
        if (a.id == null || categoryId != null) {
            if (categoryId == null || !store.categories.containsKey(categoryId)) {
                throw new ApiError(400, "ERR_UNHANDLED", "categoryId names no category");
            }
            a.categoryId = categoryId;
        }
        JsonElement tags = c.e("hashtags");
        if (tags != null && tags.isJsonArray()) {
            a.hashtags.clear();
            for (JsonElement t : tags.getAsJsonArray()) {
                if (!t.isJsonNull() && !t.getAsString().isBlank()) {
                    a.hashtags.add(t.getAsString().trim());
                }
            }
        }
        return a;
    }

    private Object createArticle(Call c) {
        Article a = articleFromBody(c, new Article());
        a.id = store.nextId("a-");
        a.authorId = c.user.id;
        a.status = 0;
        a.createdAt = Instant.now();
        a.updatedAt = a.createdAt;
        store.articles.put(a.id, a);
        long delay = reviewDelayMillis;
        if (delay <= 0) {
            changeStatus(a, 1, null);
        } else {
            timer.schedule(() -> {
                synchronized (store) {
                    if (!a.deleted && a.status == 0) {
                        changeStatus(a, 1, null);
                    }
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
        return articleDetailJson(c, a);
    }

    private Object articleDetail(Call c) {
        return articleDetailJson(c, visibleArticle(c, c.p("articleId")));
    }

    private Object updateArticle(Call c) {
        Article a = articleFromBody(c, ownArticle(c, c.p("articleId")));
        a.updatedAt = Instant.now();
        return articleDetailJson(c, a);
    }

    private Object deleteArticle(Call c) {
        Article a = ownArticle(c, c.p("articleId"));
        a.deleted = true;
        a.updatedAt = Instant.now();
        return obj("id", a.id);
    }

    private Object relatives(Call c) {
        Article a = visibleArticle(c, c.p("articleId"));
        int n = c.qInt("AverageNum", 3);
        n = n > 0 ? n : 3;
        List<Object> out = new ArrayList<>();
        List<Article> pool = publishedIn(a.categoryId);
        pool.addAll(published());
        List<String> taken = new ArrayList<>(List.of(a.id));
        for (Article r : pool) {
            if (out.size() >= n) {
                break;
            }
            if (!taken.contains(r.id)) {
                taken.add(r.id);
                out.add(articleJson(c, r));
            }
        }
        return obj("relatives", out);
    }

    private Object comments(Call c) {
        Article a = visibleArticle(c, c.p("articleId"));
        List<Comment> top = new ArrayList<>();
        for (Comment k : store.comments.values()) {
            if (k.articleId.equals(a.id) && k.parentId == null) {
                top.add(k);
            }
        }
        top.sort(Comparator.comparing((Comment k) -> k.createdAt).reversed());
        Paging p = paging(c, 5);
        List<Object> items = new ArrayList<>();
        for (Comment k : p.slice(top)) {
            items.add(commentJson(c, k));
        }
        return obj("currentPage", p.index(), "remainingTotal", p.remaining(top.size()), "pageTotal", p.pageTotal(top.size()),
                "items", items);
    }

    private Object replies(Call c) {
        Comment k = store.comments.get(c.p("commentId"));
        if (k == null) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such comment");
        }
        return replyPageJson(c, k.id, paging(c, 5));
    }

    private Object searchPosts(Call c) {
        String q = c.q("SearchQuery") == null ? "" : c.q("SearchQuery").trim().toLowerCase(Locale.ROOT);
        if (q.startsWith("#")) {
            q = q.substring(1);
        }
        List<Article> found = new ArrayList<>();
        for (Article a : published()) {
            boolean tag = false;
            for (String h : a.hashtags) {
                tag |= contains(h, q);
            }
            if (tag || contains(a.title, q) || contains(a.content.replaceAll("<[^>]*>", " "), q)) {
                found.add(a);
            }
        }
        Paging p = paging(c, 10);
        Map<String, Object> page = articlePage(c, found, p);
        return obj("remainingTotal", page.get("remainingTotal"), "currentPage", p.index(), "items", page.get("items"));
    }

    private Comment newComment(Call c, Article a, String parentId) {
        String text = c.s("content") != null ? c.s("content") : c.s("comment");
        if (text == null || text.isBlank()) {
            throw new ApiError(400, "ERR_UNHANDLED", "content is required");
        }
        Comment k = new Comment();
        k.id = store.nextId("c-");
        k.articleId = a.id;
        k.authorId = c.user.id;
        k.parentId = parentId;
        k.content = text.trim();
        k.createdAt = Instant.now();
        k.updatedAt = k.createdAt;
        store.comments.put(k.id, k);
        return k;
    }

    private Object postComment(Call c) {
        self(c, "userId");
        Article a = visibleArticle(c, c.p("articleId"));
        if (a.status != 1) {
            throw new ApiError(400, "ERR_UNHANDLED", "Only published articles take comments");
        }
        Comment k = newComment(c, a, null);
        if (!a.authorId.equals(c.user.id)) {
            notify(a.authorId, c.user.id, 2, 1, a, 0, k.id);
        }
        return commentJson(c, k);
    }

    private Object replyComment(Call c) {
        self(c, "userId");
        Comment parent = store.comments.get(c.p("commentId"));
        if (parent == null) {
            throw new ApiError(404, "ERR_UNHANDLED", "No such comment");
        }
        if (parent.parentId != null) {
            parent = store.comments.get(parent.parentId);
        }
        Article a = visibleArticle(c, parent.articleId);
        Comment r = newComment(c, a, parent.id);
        if (!parent.authorId.equals(c.user.id)) {
            notify(parent.authorId, c.user.id, 3, 1, a, 0, r.id);
        }
        return replyJson(c, r);
    }

    private Object likeArticle(Call c) {
        User u = self(c, "userId");
        Article a = visibleArticle(c, c.p("articleId"));
        boolean liked = !a.likedBy.remove(u.id);
        if (liked) {
            a.likedBy.add(u.id);
            if (!a.authorId.equals(u.id)) {
                notify(a.authorId, u.id, 0, 0, a, 0, a.id);
            }
        }
        return obj("articleId", a.id, "isReacted", liked, "likeCount", a.likedBy.size());
    }

    private Object report(Call c, String targetType, String targetId) {
        JsonElement type = c.e("reportType");
        int reportType;
        try {
            reportType = type == null ? 0 : type.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, "ERR_UNHANDLED", "reportType must be a number");
        }
        String content = c.s("content") == null ? "" : c.s("content");
        store.reports.add(new Report(store.nextId("r-"), c.user.id, targetType, targetId, reportType, content, Instant.now()));
        return obj("content", content, "reportType", reportType);
    }

    private Object reportArticle(Call c) {
        self(c, "userId");
        return report(c, "article", visibleArticle(c, c.p("articleId")).id);
    }

    private Object reportUser(Call c) {
        self(c, "userId");
        return report(c, "user", userOr404(c.p("reportUserId")).id);
    }

    // ---- NotificationService ----

    private List<Notification> notificationsOf(User u) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : store.notifications) {
            if (n.userId.equals(u.id) && !n.deleted) {
                out.add(n);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Notification notificationOr404(User u, String id) {
        for (Notification n : notificationsOf(u)) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new ApiError(404, "ERR_UNHANDLED", "No such notification");
    }

    private Object listNotifications(Call c) {
        List<Notification> all = notificationsOf(self(c, "userId"));
        Paging p = paging(c, 20);
        List<Object> items = new ArrayList<>();
        for (Notification n : p.slice(all)) {
            items.add(notificationJson(c, n));
        }
        return obj("remainingTotal", p.remaining(all.size()), "currentPage", p.index(), "items", items);
    }

    private Object unreadCount(Call c) {
        int n = 0;
        for (Notification x : notificationsOf(self(c, "userId"))) {
            if (!x.isRead) {
                n++;
            }
        }
        return obj("unreadCount", n);
    }

    private Object readAllNotifications(Call c) {
        for (Notification n : notificationsOf(self(c, "userId"))) {
            n.isRead = true;
        }
        return obj();
    }

    private Object readNotification(Call c) {
        notificationOr404(self(c, "userId"), c.p("notificationId")).isRead = true;
        return obj();
    }

    private Object deleteAllNotifications(Call c) {
        for (Notification n : notificationsOf(self(c, "userId"))) {
            n.deleted = true;
        }
        return obj();
    }

    private Object deleteNotification(Call c) {
        notificationOr404(self(c, "userId"), c.p("notificationId")).deleted = true;
        return obj();
    }

    private Object registerFcmToken(Call c) {
        User u = self(c, "userId");
        JsonElement platform = c.e("platform");
        store.fcmTokens.put(required(c, "token"), new Store.FcmToken(u.id, platform == null ? 1 : platform.getAsInt(), true));
        return obj();
    }

    private Object deactivateFcmToken(Call c) {
        User u = self(c, "userId");
        String token = c.s("token");
        Store.FcmToken t = token == null ? null : store.fcmTokens.get(token);
        if (t != null && t.userId().equals(u.id)) {
            store.fcmTokens.put(token, new Store.FcmToken(u.id, t.platform(), false));
        }
        return obj();
    }

    private Object notificationSettings(Call c) {
        User u = self(c, "userId");
        List<Object> out = new ArrayList<>();
        u.notificationSettings.forEach((type, value) -> out.add(obj("value", value, "notificationType", type)));
        return obj("notificationSettings", out);
    }

    private Object updateNotificationSetting(Call c) {
        User u = self(c, "userId");
        JsonElement type = c.e("notificationType") != null ? c.e("notificationType") : c.e("type");
        JsonElement value = c.e("value");
        if (type == null || value == null) {
            throw new ApiError(400, "ERR_UNHANDLED", "notificationType and value are required");
        }
        int t;
        boolean v;
        try {
            t = type.getAsInt();
            v = value.getAsBoolean();
        } catch (RuntimeException e) {
            throw new ApiError(400, "ERR_UNHANDLED", "notificationType must be a number and value a boolean");
        }
        u.notificationSettings.put(t, v);
        return obj("value", v, "notificationType", t);
    }
}
