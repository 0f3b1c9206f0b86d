// Stand-in for the app's backend, written from the app's Retrofit interfaces: the in-memory state and its seed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state of one stand-in server, filled from the class-path resource stubserver/seed.json. Every public
 * method is synchronized on the store; the server handles each request while holding the same lock.
 */
public final class Store {

    public record Category(String id, String name, String iconUrl, Instant createdAt) {
    }

    public record Country(String code, String name) {
    }

    public record Term(String id, String title, String content, boolean isRequireAccept) {
    }

    /** A token's owner and when it stops being accepted. */
    static final class TokenInfo {
        final String userId;
        Instant expiresAt;

        TokenInfo(String userId, Instant expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    record Otp(String id, String userId, String phone, String code, Instant expiresAt) {
    }

    record Upload(byte[] bytes, String contentType) {
    }

    record FcmToken(String userId, int platform, boolean active) {
    }

    final Map<String, Category> categories = new LinkedHashMap<>();
    final List<Country> countries = new ArrayList<>();
    final List<Term> terms = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<String, TokenInfo> accessTokens = new HashMap<>();
    final Map<String, TokenInfo> refreshTokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtpByPhone = new HashMap<>();
    final Map<String, FcmToken> fcmTokens = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private int counter = 1000;

    Store() {
        loadSeed();
    }

    synchronized String nextId(String prefix) {
        return prefix + (++counter);
    }

    // ---- accessors for tests (copies, so a test can iterate while the server runs) ----

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** Articles including deleted ones (their deleted flag is set). */
    public synchronized List<Article> articles() {
        return new ArrayList<>(articles.values());
    }

    public synchronized Article article(String id) {
        return articles.get(id);
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments.values());
    }

    /** Comments and replies of one article, oldest first. */
    public synchronized List<Comment> commentsOf(String articleId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.articleId.equals(articleId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Notifications including deleted ones (their deleted flag is set), oldest first. */
    public synchronized List<Notification> notifications() {
        return new ArrayList<>(notifications);
    }

    public synchronized List<Notification> notificationsOf(String userId) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications) {
            if (n.userId.equals(userId) && !n.deleted) {
                out.add(n);
            }
        }
        return out;
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Category> categories() {
        return new ArrayList<>(categories.values());
    }

    public synchronized List<Country> countries() {
        return new ArrayList<>(countries);
    }

    public synchronized List<Term> terms() {
        return new ArrayList<>(terms);
    }

    /** Ids of the users who follow the given user. */
    public synchronized List<String> followersOf(String userId) {
        List<String> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.followingUserIds.contains(userId)) {
                out.add(u.id);
            }
        }
        return out;
    }

    /** Active FCM tokens of a user. */
    public synchronized List<String> fcmTokensOf(String userId) {
        List<String> out = new ArrayList<>();
        fcmTokens.forEach((token, t) -> {
            if (t.userId().equals(userId) && t.active()) {
                out.add(token);
            }
        });
        return out;
    }

    // ---- seed ----

    private void loadSeed() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Instant now = Instant.now();
        Instant launch = now.minus(Duration.ofDays(400));
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            categories.put(str(o, "id"), new Category(str(o, "id"), str(o, "name"), str(o, "iconUrl"), launch));
        }
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject o = e.getAsJsonObject();
            countries.add(new Country(str(o, "code"), str(o, "name")));
        }
        for (JsonElement e : seed.getAsJsonArray("terms")) {
            JsonObject o = e.getAsJsonObject();
            terms.add(new Term(str(o, "id"), str(o, "title"), str(o, "content"), o.get("isRequireAccept").getAsBoolean()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.numericId = str(o, "numericId");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.displayName = str(o, "displayName");
            u.firstName = str(o, "firstName");
            u.lastName = str(o, "lastName");
            u.gender = o.has("gender") && !o.get("gender").isJsonNull() ? o.get("gender").getAsInt() : null;
            u.dateOfBirth = str(o, "dateOfBirth");
            u.countryCode = str(o, "countryCode");
            u.phoneNumber = o.has("phoneNumber") ? str(o, "phoneNumber") : "";
            u.languageCode = o.has("languageCode") ? str(o, "languageCode") : "en";
            u.avatarUrl = o.has("avatarUrl") ? str(o, "avatarUrl") : "";
            u.createdAt = launch;
            u.updatedAt = launch;
            addAll(u.followedCategoryIds, o.getAsJsonArray("followedCategories"));
            addAll(u.followingUserIds, o.getAsJsonArray("followingUsers"));
            addAll(u.acceptedTermIds, o.getAsJsonArray("acceptedTerms"));
            u.answeredTermIds.addAll(u.acceptedTermIds);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = new Article();
            a.id = str(o, "id");
            a.authorId = str(o, "authorId");
            a.categoryId = str(o, "categoryId");
            a.title = str(o, "title");
            a.originLink = str(o, "originLink");
            StringBuilder html = new StringBuilder();
            for (JsonElement p : o.getAsJsonArray("paragraphs")) {
                html.append("<p>").append(p.getAsString()).append("</p>");
            }
            a.content = html.toString();
            addAll(a.hashtags, o.getAsJsonArray("hashtags"));
            addAll(a.mediaUrls, o.getAsJsonArray("images"));
            a.createdAt = now.minus(Duration.ofHours(o.get("hoursAgo").getAsLong()));
            a.updatedAt = a.createdAt;
            a.publishedAt = a.createdAt;
            a.status = 1;
            addAll(a.likedBy, o.getAsJsonArray("likedBy"));
            articles.put(a.id, a);
            if (o.has("comments")) {
                for (JsonElement ce : o.getAsJsonArray("comments")) {
                    JsonObject co = ce.getAsJsonObject();
                    Comment c = seedComment(a, co, null);
                    if (co.has("replies")) {
                        for (JsonElement re : co.getAsJsonArray("replies")) {
                            seedComment(a, re.getAsJsonObject(), c.id);
                        }
                    }
                }
            }
        }
    }

    private Comment seedComment(Article a, JsonObject o, String parentId) {
        Comment c = new Comment();
        c.id = nextId("c-");
        c.articleId = a.id;
        c.authorId = str(o, "authorId");
        c.parentId = parentId;
        c.content = str(o, "content");
        c.createdAt = a.createdAt.plus(Duration.ofMinutes(o.get("minutesAfter").getAsLong()));
        c.updatedAt = c.createdAt;
        comments.put(c.id, c);
        return c;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void addAll(java.util.Collection<String> to, JsonArray from) {
        if (from != null) {
            for (JsonElement e : from) {
                to.add(e.getAsString());
            }
        }
    }
}
