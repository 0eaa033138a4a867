// Stand-in for the app's backend, for tests and local runs: the Live Wendy streams (the REST half;
// LiveSocket serves the live chat).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the Kotlin LiveStreamApi: GET /api/stream/future[/{id}], /api/stream/past[/{id}],
 * /api/stream/past/favorite, /api/stream/reactions; POST /api/stream/past/vote and
 * /api/stream/past/{id}/addcomment (the comment vote, flag and edit paths are CommentApi's). A
 * stream is "planned", "live" or "past"; a past one has its recorded video, whose votes are the
 * stream's (the favorites are the past streams the caller voted for) and whose comments are the
 * stream's. Errors carry their status as errors.code, which WendyResponse reads.
 */
final class LiveApi {
    private static final String TYPE = "stream";
    private static final Comparator<JsonObject> BY_PLAN = Comparator.comparing((JsonObject stream) -> Content.string(stream, "planned_at"))
            .thenComparingInt(stream -> stream.get("id").getAsInt());

    /** The Live Wendy sections of seed.json. */
    private static final class Seed {
        List<JsonObject> streams;
        /** ReactionEntity: id, image, images_folder. */
        List<JsonObject> streamReactions;
    }

    private final Map<Integer, JsonObject> streams = new LinkedHashMap<>();
    private List<JsonObject> reactions;

    private LiveApi() {
    }

    static void register(StubServer server, Store store) throws IOException {
        Seed seed = AreaSeed.read(server, Seed.class);
        LiveApi api = new LiveApi();
        AreaSeed.putAll(store, TYPE, api.streams, seed.streams);
        api.reactions = seed.streamReactions;
        server.route("GET", "/api/stream/future", live(req -> api.list(req, false, false)));
        server.route("GET", "/api/stream/future/{id}", live(req -> api.show(req, false)));
        server.route("GET", "/api/stream/reactions", live(req -> Reply.data(Content.array(api.reactions))));
        server.route("GET", "/api/stream/past", live(req -> api.list(req, true, false)));
        server.route("GET", "/api/stream/past/favorite", live(req -> api.list(req, true, true)));
        server.route("POST", "/api/stream/past/vote", live(api::vote));
        server.route("GET", "/api/stream/past/{id}", live(req -> api.show(req, true)));
        server.route("POST", "/api/stream/past/{id}/addcomment", live(req -> Content.addComment(req, TYPE, api.streams(true))));
    }

    /** WendyResponse<StreamResponse>: {"data": {"streams": [StreamEntity]}}; future soonest first, past latest first, paged. */
    private Reply list(Req req, boolean past, boolean favorites) {
        User caller = favorites ? req.user() : Content.caller(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stream : streams(past).values()) {
            if (!favorites || req.store.hasVoted(TYPE, stream.get("id").getAsInt(), caller)) {
                found.add(stream);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject stream : Content.page(req, found, past ? BY_PLAN.reversed() : BY_PLAN)) {
            page.add(streamJson(req, stream, caller, false));
        }
        JsonObject data = new JsonObject();
        data.add("streams", Content.array(page));
        return Reply.data(data);
    }

    /** WendyResponse<StreamEntity>; a past stream's video carries all its comments, newest first. */
    private Reply show(Req req, boolean past) {
        return Reply.data(streamJson(req, Content.find(req, streams(past), past ? "past stream" : "stream"), Content.caller(req), past));
    }

    /** JSON VoteBody {id} of a past stream: the caller's vote is added or taken back. WendyResponse<VoteResultDto>. */
    private Reply vote(Req req) {
        User user = Content.allowed(req, "vote");
        JsonObject stream = Content.find(Content.string(req.json(), "id"), streams(true), "past stream");
        JsonObject video = stream.getAsJsonObject("video");
        boolean voted = req.store.toggleVote(TYPE, stream.get("id").getAsInt(), user);
        video.addProperty("votes", video.get("votes").getAsInt() + (voted ? 1 : -1));
        return Reply.data(Content.voteJson(voted, video.get("votes").getAsInt()));
    }

    /** The past streams, or the planned and live ones. */
    private Map<Integer, JsonObject> streams(boolean past) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject stream : streams.values()) {
            if (stream.get("status").getAsString().equals("past") == past) {
                map.put(stream.get("id").getAsInt(), stream);
            }
        }
        return map;
    }

    /** StreamEntity with its video's voted flag and comment count (and, with comments, the comments). */
    private static JsonObject streamJson(Req req, JsonObject stream, User caller, boolean withComments) {
        JsonObject json = stream.deepCopy();
        if (json.has("video")) {
            int id = stream.get("id").getAsInt();
            JsonObject video = json.getAsJsonObject("video");
            video.addProperty("voted", req.store.hasVoted(TYPE, id, caller));
            video.addProperty("count_comments", req.store.countComments(TYPE, id));
            JsonArray comments = new JsonArray();
            if (withComments) {
                List<Store.Comment> list = new ArrayList<>();
                for (Store.Comment comment : req.store.comments.values()) {
                    if (comment.commentableType.equals(TYPE) && comment.commentableId == id
                            && (caller == null || !comment.flags.containsKey(caller.id))) {
                        list.add(comment);
                    }
                }
                list.sort(Comparator.comparing((Store.Comment comment) -> comment.createdAt).thenComparingInt(comment -> comment.id).reversed());
                for (Store.Comment comment : list) {
                    JsonObject each = Content.commentJson(req.store, comment, caller);
                    each.addProperty("flagged", false);
                    comments.add(each);
                }
            }
            video.add("comments", comments);
        }
        return json;
    }

    /** Answers an ApiError as WendyResponse reads it: {"errors": {"code": status, "message": [...]}}. */
    private static StubServer.Handler live(StubServer.Handler handler) {
        return req -> {
            try {
                return handler.handle(req);
            } catch (ApiError e) {
                JsonObject body = Json.errors(e.messages);
                body.getAsJsonObject("errors").addProperty("code", e.status);
                return Reply.json(e.status, body);
            }
        };
    }
}
