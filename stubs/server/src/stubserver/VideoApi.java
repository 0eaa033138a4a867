// Stand-in for the app's backend, for tests and local runs: Suddenly Wendy and the video lists
// and details.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET /api/suddenly (categories), /api/suddenly/advvideo, /api/{suddenly|event}/{id}/{latestvideos|
 * favoritesvideos|popularvideos}, /api/video/{id}; POST /api/video/vote and
 * /api/video/{id}/addcomment. A video belongs to a Suddenly category by suddenly_category_id and
 * to an event by event_id; the favorites are the videos the caller voted for.
 */
final class VideoApi {
    private static final String TYPE = "video";

    private VideoApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/suddenly", VideoApi::categories);
        server.route("GET", "/api/suddenly/advvideo", VideoApi::ad);
        for (String source : new String[] {"suddenly", "event"}) {
            server.route("GET", "/api/" + source + "/{id}/latestvideos", req -> list(req, source, false, Content.NEWEST));
            server.route("GET", "/api/" + source + "/{id}/favoritesvideos", req -> list(req, source, true, Content.NEWEST));
            server.route("GET", "/api/" + source + "/{id}/popularvideos", req -> list(req, source, false, Content.POPULAR));
        }
        server.route("GET", "/api/video/{id}", VideoApi::show);
        server.route("POST", "/api/video/vote", req -> Content.vote(req, TYPE, req.store.videos));
        server.route("POST", "/api/video/{id}/addcomment", req -> Content.addComment(req, TYPE, req.store.videos));
    }

    /** SuddenlyCategoryListResponseDto: {"data": {"categories": [{id, title, description, image}]}}. */
    private static Reply categories(Req req) {
        JsonObject data = new JsonObject();
        data.add("categories", Content.array(new ArrayList<>(req.store.suddenlyCategories.values())));
        return Reply.data(data);
    }

    /** SuddenlyAdResponseDto: {"data": {video, title, content}}. */
    private static Reply ad(Req req) {
        if (req.store.suddenlyAd == null) {
            throw new ApiError(404, "There is no Suddenly Wendy promo.");
        }
        return Reply.data(req.store.suddenlyAd);
    }

    /** VideoListResponseDto: {"data": {"video": [VideoDto without comments]}}, paged. */
    private static Reply list(Req req, String source, boolean favorites, Comparator<JsonObject> order) {
        String key;
        int id;
        if (source.equals("suddenly")) {
            key = "suddenly_category_id";
            id = Content.find(req, req.store.suddenlyCategories, "Suddenly Wendy category").get("id").getAsInt();
        } else {
            key = "event_id";
            try {
                id = Integer.parseInt(req.pathParams.get("id"));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "The event " + req.pathParams.get("id") + " does not exist.");
            }
        }
        User caller = favorites ? req.user() : Content.caller(req);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : req.store.videos.values()) {
            if (video.has(key) && video.get(key).getAsInt() == id
                    && (!favorites || req.store.hasVoted(TYPE, video.get("id").getAsInt(), caller))) {
                videos.add(video);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject video : Content.page(req, videos, order)) {
            page.add(Content.item(req.store, TYPE, video, caller, "comments"));
        }
        JsonObject data = new JsonObject();
        data.add("video", Content.array(page));
        return Reply.data(data);
    }

    /** VideoResponseDto: the video with a page (count, shift) of its comments. */
    private static Reply show(Req req) {
        JsonObject video = Content.find(req, req.store.videos, "video");
        User caller = Content.caller(req);
        JsonObject json = Content.item(req.store, TYPE, video, caller);
        json.add("comments", Content.comments(req, TYPE, video.get("id").getAsInt(), caller));
        return Reply.data(json);
    }
}
