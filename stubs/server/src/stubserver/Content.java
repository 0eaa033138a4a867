// Stand-in for the app's backend, for tests and local runs: the rules the content areas share
// (paging, votes, comments, the caller's voted flags).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Items are kept as JsonObjects whose "votes" is their vote count; voted and count_comments are
 * worked out per caller. A type is the item's RequestType path text (blog, ourblog, shops, video,
 * comment, ...), the same in /api/{type}/vote and /api/{type}/{id}/addcomment.
 */
final class Content {
    /** BaseRequest.DEFAULT_COUNT. */
    static final int DEFAULT_COUNT = 20;

    /** Newest first by created_at ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject item) -> string(item, "created_at"),
            Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed();

    /** Most votes first, then newest. */
    static final Comparator<JsonObject> POPULAR = Comparator.comparingInt((JsonObject item) -> -item.get("votes").getAsInt())
            .thenComparing(NEWEST);

    private Content() {
    }

    /** The user of the bearer token, or null for a request without a (known) token. */
    static User caller(Req req) {
        return req.store.userByToken(req.token());
    }

    /** The user of the bearer token, who must hold the role permission (comment, vote, moderate). */
    static User allowed(Req req, String permission) {
        User user = req.user();
        if (!can(req.store, user, permission)) {
            throw new ApiError(403, "Your account may not " + permission + ".");
        }
        return user;
    }

    static boolean can(Store store, User user, String permission) {
        for (String slug : user.roles) {
            Store.Role role = store.roles.get(slug);
            if (role != null && Boolean.TRUE.equals(role.permissions.get(permission))) {
                return true;
            }
        }
        return false;
    }

    /** The item of the path parameter "id"; an unknown or non-numeric id answers 404. */
    static <T> T find(Req req, Map<Integer, T> items, String what) {
        return find(req.pathParams.get("id"), items, what);
    }

    static <T> T find(String id, Map<Integer, T> items, String what) {
        if (id == null || id.isEmpty()) {
            throw new ApiError(422, "The " + what + " id is required.");
        }
        T item = null;
        try {
            item = items.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            // answered below
        }
        if (item == null) {
            throw new ApiError(404, "The " + what + " " + id + " does not exist.");
        }
        return item;
    }

    /** Query count (default 20) and shift (default 0); other values than whole numbers ≥ 0 answer 422. */
    static int number(Req req, String key, int fallback) {
        String value = req.query().get(key);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int number = Integer.parseInt(value.trim());
            if (number >= 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(422, "The " + key + " must be a whole number of at least 0.");
    }

    /** The page of count items from shift, in the given order. */
    static <T> List<T> page(Req req, Collection<T> items, Comparator<? super T> order) {
        List<T> sorted = new ArrayList<>(items);
        if (order != null) {
            sorted.sort(order);
        }
        int shift = Math.min(number(req, "shift", 0), sorted.size());
        int count = number(req, "count", DEFAULT_COUNT);
        return new ArrayList<>(sorted.subList(shift, Math.min(sorted.size(), shift + count)));
    }

    /** A copy of the item with the caller's voted flag and its comment count; the keys given are left out. */
    static JsonObject item(Store store, String type, JsonObject item, User caller, String... without) {
        JsonObject json = item.deepCopy();
        int id = item.get("id").getAsInt();
        json.addProperty("voted", store.hasVoted(type, id, caller));
        json.addProperty("count_comments", store.countComments(type, id));
        for (String key : without) {
            json.remove(key);
        }
        return json;
    }

    /** Only id and the keys named in the comma lists fields and with, or the whole item without fields. */
    static JsonObject select(JsonObject item, String fields, String with) {
        if (fields == null || fields.isEmpty()) {
            return item;
        }
        List<String> keys = new ArrayList<>(Arrays.asList(fields.split(",")));
        if (with != null) {
            keys.addAll(Arrays.asList(with.split(",")));
        }
        JsonObject json = new JsonObject();
        json.add("id", item.get("id"));
        for (String key : keys) {
            if (item.has(key.trim())) {
                json.add(key.trim(), item.get(key.trim()));
            }
        }
        return json;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** The page (count, shift) of the item's comments, newest first, without those the caller flagged. */
    static JsonArray comments(Req req, String type, int id, User caller) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment comment : req.store.comments.values()) {
            if (comment.commentableId == id && comment.commentableType.equals(type)
                    && (caller == null || !comment.flags.containsKey(caller.id))) {
                list.add(comment);
            }
        }
        JsonArray array = new JsonArray();
        for (Store.Comment comment : page(req, list, Comparator.comparing((Store.Comment c) -> c.createdAt)
                .thenComparingInt(c -> c.id).reversed())) {
            array.add(commentJson(req.store, comment, caller));
        }
        return array;
    }

    /** CommentDto: id, comment, votes, voted, created_at and the author. */
    static JsonObject commentJson(Store store, Store.Comment comment, User caller) {
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("comment", comment.comment);
        json.addProperty("votes", comment.votes);
        json.addProperty("voted", store.hasVoted("comment", comment.id, caller));
        json.add("created_at", Json.tree(comment.createdAt));
        json.add("author", store.authorJson(comment.userId));
        return json;
    }

    /**
     * POST /api/{type}/vote?id=: the caller's vote on the item is added, or taken back when given
     * before. VoteResultDto {"direction": 1 added / -1 taken back, "votes"}.
     */
    static Reply vote(Req req, String type, Map<Integer, JsonObject> items) {
        User user = allowed(req, "vote");
        JsonObject item = find(req.query().get("id"), items, type);
        boolean voted = req.store.toggleVote(type, item.get("id").getAsInt(), user);
        int votes = item.get("votes").getAsInt() + (voted ? 1 : -1);
        item.addProperty("votes", votes);
        return Reply.data(voteJson(voted, votes));
    }

    static JsonObject voteJson(boolean voted, int votes) {
        JsonObject json = new JsonObject();
        json.addProperty("direction", voted ? 1 : -1);
        json.addProperty("votes", votes);
        return json;
    }

    /**
     * POST /api/{type}/{id}/addcomment with the text in query comment (or a JSON body
     * {"comment"}). Answers CommentResponseDto {"data": CommentDto}.
     */
    static Reply addComment(Req req, String type, Map<Integer, JsonObject> items) {
        User user = allowed(req, "comment");
        JsonObject item = find(req, items, type);
        String text = req.query().get("comment");
        if (text == null && req.contentType().startsWith("application/json")) {
            JsonElement value = req.json().get("comment");
            text = value == null || value.isJsonNull() ? null : value.getAsString();
        }
        Store.Comment comment = new Store.Comment();
        comment.comment = text(text);
        comment.userId = user.id;
        comment.commentableType = type;
        comment.commentableId = item.get("id").getAsInt();
        comment.createdAt = new Date();
        comment.updatedAt = comment.createdAt;
        req.store.add(comment);
        return Reply.data(commentJson(req.store, comment, user));
    }

    /** The trimmed comment text; a missing or blank one answers 422. */
    static String text(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(422, "The comment field is required.");
        }
        return text.trim();
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
