// Stand-in for the app's backend, for tests and local runs: what the app loads at start
// (start video, trend post, own profile, menu backgrounds).
package stubserver;

import com.google.gson.JsonObject;

/**
 * GET /api/startvideo, /api/trendpost, /api/user/me and /api/info/backgrounds.
 */
final class StartApi {

    private StartApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/startvideo", StartApi::startVideo);
        server.route("GET", "/api/trendpost", StartApi::trendPost);
        server.route("GET", "/api/user/me", StartApi::me);
        server.route("GET", "/api/info/backgrounds", StartApi::backgrounds);
    }

    /** VideoResponseDto: {"data": VideoDto}. */
    private static Reply startVideo(Req req) {
        JsonObject video = req.store.videos.get(req.store.startVideoId);
        if (video == null) {
            throw new ApiError(404, "There is no start video");
        }
        return Reply.data(video);
    }

    /** TrendPostResponseDto: {"data": PostDto} with its author. */
    private static Reply trendPost(Req req) {
        JsonObject post = req.store.posts.get(req.store.trendPostId);
        if (post == null) {
            throw new ApiError(404, "There is no trend post");
        }
        return Reply.data(req.store.postJson(post));
    }

    /** UserResponseDto: {"data": UserData} of the token's user. */
    private static Reply me(Req req) {
        return Reply.data(req.store.userJson(req.user(), null));
    }

    /** BackgroundListResponseDto: {"data": BackgroundListDto}. */
    private static Reply backgrounds(Req req) {
        return Reply.data(req.store.backgrounds);
    }
}
