// Stand-in for the app's backend, for tests and local runs: Hot Topics (the posts the app calls
// "blog" in its paths).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * GET /api/blog/index (all, newest first), /api/blog/hotblogs (most votes first), /api/blog/myblogs
 * (the caller's), /api/blog/show/{id}; POST /api/blog/vote and /api/blog/{id}/addcomment. The
 * fields and with parameters pick the keys sent (id and share_link always), so the counts-only
 * poll gets id, share_link, votes, voted and count_comments.
 */
final class PostApi {
    private static final String TYPE = "blog";

    private PostApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/blog/index", req -> list(req, req.store.posts.values(), Content.NEWEST));
        server.route("GET", "/api/blog/hotblogs", req -> list(req, req.store.posts.values(), Content.POPULAR));
        server.route("GET", "/api/blog/myblogs", PostApi::myPosts);
        server.route("GET", "/api/blog/show/{id}", PostApi::show);
        server.route("POST", "/api/blog/vote", req -> Content.vote(req, TYPE, req.store.posts));
        server.route("POST", "/api/blog/{id}/addcomment", req -> Content.addComment(req, TYPE, req.store.posts));
    }

    /** PostListResponseDto: {"data": {"posts": [PostDto]}}. */
    private static Reply list(Req req, Collection<JsonObject> posts, Comparator<JsonObject> order) {
        User caller = Content.caller(req);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject post : Content.page(req, posts, order)) {
            page.add(select(req, postJson(req.store, post, caller)));
        }
        JsonObject data = new JsonObject();
        data.add("posts", Content.array(page));
        return Reply.data(data);
    }

    private static Reply myPosts(Req req) {
        User user = req.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject post : req.store.posts.values()) {
            if (post.get("user_id").getAsInt() == user.id) {
                mine.add(post);
            }
        }
        return list(req, mine, Content.NEWEST);
    }

    /** PostResponseDto: the post with a page of its comments; the first page counts as a view. */
    private static Reply show(Req req) {
        JsonObject post = Content.find(req, req.store.posts, "post");
        if (Content.number(req, "shift", 0) == 0) {
            post.addProperty("views", post.has("views") ? post.get("views").getAsInt() + 1 : 1);
        }
        User caller = Content.caller(req);
        JsonObject json = postJson(req.store, post, caller);
        json.add("comments", Content.comments(req, TYPE, post.get("id").getAsInt(), caller));
        return Reply.data(select(req, json));
    }

    /** The keys the fields and with parameters name, and the share_link the share action needs, like id. */
    private static JsonObject select(Req req, JsonObject post) {
        JsonObject json = Content.select(post, req.query().get("fields"), req.query().get("with"));
        if (post.has("share_link")) {
            json.add("share_link", post.get("share_link"));
        }
        return json;
    }

    private static JsonObject postJson(Store store, JsonObject post, User caller) {
        return Content.item(store, TYPE, store.postJson(post), caller);
    }
}
