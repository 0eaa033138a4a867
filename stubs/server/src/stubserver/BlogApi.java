// Stand-in for the app's backend, for tests and local runs: Our Blog.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET /api/ourblog/newest, /api/ourblog/popular (most votes first), /api/ourblog/{id}; POST
 * /api/ourblog/vote and /api/ourblog/{id}/addcomment.
 */
final class BlogApi {
    private static final String TYPE = "ourblog";

    private BlogApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/ourblog/newest", req -> list(req, Content.NEWEST));
        server.route("GET", "/api/ourblog/popular", req -> list(req, Content.POPULAR));
        server.route("GET", "/api/ourblog/{id}", BlogApi::show);
        server.route("POST", "/api/ourblog/vote", req -> Content.vote(req, TYPE, req.store.blogs));
        server.route("POST", "/api/ourblog/{id}/addcomment", req -> Content.addComment(req, TYPE, req.store.blogs));
    }

    /** BlogListResponseDto: {"data": {"blogs": [BlogDto]}}. */
    private static Reply list(Req req, Comparator<JsonObject> order) {
        User caller = Content.caller(req);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject blog : Content.page(req, req.store.blogs.values(), order)) {
            page.add(Content.item(req.store, TYPE, blog, caller));
        }
        JsonObject data = new JsonObject();
        data.add("blogs", Content.array(page));
        return Reply.data(data);
    }

    /** BlogResponseDto: the entry with a page (count, shift) of its comments. */
    private static Reply show(Req req) {
        JsonObject blog = Content.find(req, req.store.blogs, "blog entry");
        User caller = Content.caller(req);
        JsonObject json = Content.item(req.store, TYPE, blog, caller);
        json.add("comments", Content.comments(req, TYPE, blog.get("id").getAsInt(), caller));
        return Reply.data(json);
    }
}
