// Stand-in for the app's backend, for tests and local runs: the in-memory state, seeded from
// seed.json on the class path.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts, access tokens and the content the app shows. StubServer runs one request at a time
 * against it. The seed may write {host} in strings; it becomes the server's own base URL.
 */
final class Store {
    static final String ROLE_SIMPLE = "simple";
    static final String ROLE_USER = "user";

    /** A role as the app's v2 Role reads it (the pivot is added per user). */
    static final class Role {
        int id;
        String slug;
        String name;
        Map<String, Boolean> permissions;
        Date createdAt;
        Date updatedAt;
    }

    /** A comment on the content of one kind (RequestType path text: blog, ourblog, shops, video, ...). */
    static final class Comment {
        int id;
        int userId;
        String commentableType;
        int commentableId;
        String comment;
        int votes;
        Date createdAt;
        Date updatedAt;
        /** Flagging user id → flag id; a flagged comment is left out of its flagger's lists. */
        Map<Integer, Integer> flags = new LinkedHashMap<>();
    }

    /** The layout of seed.json. */
    private static final class Seed {
        List<Role> roles;
        List<User> users;
        List<JsonObject> posts;
        List<JsonObject> videos;
        int trendPostId;
        int startVideoId;
        JsonObject backgrounds;
        List<JsonObject> blogs;
        List<JsonObject> shopCategories;
        List<JsonObject> shops;
        List<JsonObject> suddenlyCategories;
        JsonObject suddenlyAd;
        List<Comment> comments;
        List<JsonObject> commentFlags;
        Map<String, Set<Integer>> votes;
        List<JsonObject> interests;
    }

    final Map<String, Role> roles = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** Access token → user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    int trendPostId;
    int startVideoId;
    JsonObject backgrounds;
    /** Our Blog entries, shop categories (special offers among them) and shops (with their shopitems). */
    final Map<Integer, JsonObject> blogs = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shopCategories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> suddenlyCategories = new LinkedHashMap<>();
    JsonObject suddenlyAd;
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    List<JsonObject> commentFlags;
    /** "<type>:<id>" → ids of the users whose vote counts in that item's votes. */
    final Map<String, Set<Integer>> votes = new HashMap<>();
    /** The profile interests a user may pick (User.userInterests holds the picked ids). */
    List<JsonObject> interests;
    /** Uploaded files by "<folder>/<name>", served under /uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The picture names (.jpg, .png) that seed.json gives; UploadApi serves them as placeholders. */
    final Set<String> pictures = new HashSet<>();
    /** Reset token → e-mail: the password-reset mails the real backend would send. */
    final Map<String, String> passwordResets = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextCommentId = 1;

    static Store load(String host) throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            StringWriter out = new StringWriter();
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buffer = new char[8192];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            text = out.toString();
        }
        Seed seed = Json.GSON.fromJson(text.replace("{host}", host), Seed.class);
        Store store = new Store();
        Matcher names = Pattern.compile("[\\w.-]+\\.(?:jpg|png)").matcher(text);
        while (names.find()) {
            store.pictures.add(names.group());
        }
        for (Role role : seed.roles) {
            store.roles.put(role.slug, role);
        }
        for (User user : seed.users) {
            store.users.put(user.id, user);
            store.nextUserId = Math.max(store.nextUserId, user.id + 1);
        }
        for (JsonObject post : seed.posts) {
            store.posts.put(post.get("id").getAsInt(), post);
        }
        for (JsonObject video : seed.videos) {
            store.videos.put(video.get("id").getAsInt(), video);
        }
        store.trendPostId = seed.trendPostId;
        store.startVideoId = seed.startVideoId;
        store.backgrounds = seed.backgrounds;
        putAll(store.blogs, seed.blogs);
        putAll(store.shopCategories, seed.shopCategories);
        putAll(store.shops, seed.shops);
        putAll(store.suddenlyCategories, seed.suddenlyCategories);
        store.suddenlyAd = seed.suddenlyAd;
        for (Comment comment : seed.comments) {
            store.add(comment);
        }
        store.commentFlags = seed.commentFlags;
        store.votes.putAll(seed.votes);
        store.interests = seed.interests;
        return store;
    }

    private static void putAll(Map<Integer, JsonObject> map, List<JsonObject> items) {
        for (JsonObject item : items) {
            map.put(item.get("id").getAsInt(), item);
        }
    }

    /** A new account with the next id; the caller fills it in and keeps it with add(). */
    User newUser(String registerMethod, String role) {
        User user = new User();
        user.registerMethod = registerMethod;
        user.roles.add(role);
        user.createdAt = new Date();
        user.updatedAt = user.createdAt;
        return user;
    }

    void add(User user) {
        user.id = nextUserId++;
        users.put(user.id, user);
    }

    /** Keeps the comment; a new one (id 0) gets the next id. */
    void add(Comment comment) {
        if (comment.id == 0) {
            comment.id = nextCommentId;
        }
        nextCommentId = Math.max(nextCommentId, comment.id + 1);
        comments.put(comment.id, comment);
    }

    /** The number of comments on one item. */
    int countComments(String type, int id) {
        int count = 0;
        for (Comment comment : comments.values()) {
            if (comment.commentableId == id && comment.commentableType.equals(type)) {
                count++;
            }
        }
        return count;
    }

    boolean hasVoted(String type, int id, User user) {
        Set<Integer> voters = votes.get(type + ":" + id);
        return user != null && voters != null && voters.contains(user.id);
    }

    /** Adds or takes back the user's vote on the item; true when the user now votes for it. */
    boolean toggleVote(String type, int id, User user) {
        Set<Integer> voters = votes.computeIfAbsent(type + ":" + id, key -> new LinkedHashSet<>());
        if (voters.remove(user.id)) {
            return false;
        }
        voters.add(user.id);
        return true;
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    User userBySocialId(String socialId) {
        for (User user : users.values()) {
            if (socialId.equals(user.socialId)) {
                return user;
            }
        }
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A fresh access token for the user. */
    String issueToken(User user) {
        String token = randomHex(20);
        tokens.put(token, user.id);
        return token;
    }

    void revokeTokens(User user) {
        tokens.values().removeIf(id -> id == user.id);
    }

    String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The user as the app's UserData; token is added when given. */
    JsonObject userJson(User user, String token) {
        JsonObject json = Json.GSON.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        json.remove("social_id");
        json.remove("push_tokens");
        json.remove("user_interests");
        json.add("roles", rolesJson(user));
        if (token != null) {
            json.addProperty("token", token);
        }
        return json;
    }

    /** The user's roles as the app's v2 Role list, each with its pivot. */
    JsonArray rolesJson(User user) {
        JsonArray list = new JsonArray();
        for (String slug : user.roles) {
            Role role = roles.get(slug);
            JsonObject json = Json.GSON.toJsonTree(role).getAsJsonObject();
            JsonObject pivot = new JsonObject();
            pivot.addProperty("user_id", user.id);
            pivot.addProperty("role_id", role.id);
            pivot.add("created_at", Json.tree(user.createdAt));
            pivot.add("updated_at", Json.tree(user.createdAt));
            json.add("pivot", pivot);
            list.add(json);
        }
        return list;
    }

    /** The author of a post or comment, as the app's UserDto. */
    JsonObject authorJson(int userId) {
        User user = users.get(userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", userId);
        if (user != null) {
            json.addProperty("first_name", user.firstName);
            json.addProperty("last_name", user.lastName);
            json.addProperty("pic", user.pic);
            json.addProperty("official", user.official);
        }
        return json;
    }

    /** A post with its author and comment count filled in. */
    JsonObject postJson(JsonObject post) {
        JsonObject json = post.deepCopy();
        json.add("author", authorJson(post.get("user_id").getAsInt()));
        json.addProperty("count_comments", countComments("blog", post.get("id").getAsInt()));
        return json;
    }
}
