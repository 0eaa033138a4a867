// Stand-in for the app's backend, for tests and local runs: actions on one comment (vote, flag,
// edit, delete), whatever item it belongs to.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Date;

/**
 * GET /api/comment/get_flags and POST /api/comment/vote, /flag_comment, /{id}, /{id}/delete.
 * Only the author edits a comment; the author or a moderator deletes it; others vote and flag.
 */
final class CommentApi {

    private CommentApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/comment/get_flags", CommentApi::flags);
        server.route("POST", "/api/comment/vote", CommentApi::vote);
        server.route("POST", "/api/comment/flag_comment", CommentApi::flag);
        server.route("POST", "/api/comment/{id}", CommentApi::update);
        server.route("POST", "/api/comment/{id}/delete", CommentApi::delete);
    }

    /** CommentFlagListResponseDto: {"data": [{"id", "title"}]}. */
    private static Reply flags(Req req) {
        return Reply.data(req.store.commentFlags);
    }

    /** Query id: VoteResultDto; the author's own comment cannot be voted for. */
    private static Reply vote(Req req) {
        User user = Content.allowed(req, "vote");
        Store.Comment comment = Content.find(req.query().get("id"), req.store.comments, "comment");
        if (comment.userId == user.id) {
            throw new ApiError(422, "You cannot vote for your own comment.");
        }
        boolean voted = req.store.toggleVote("comment", comment.id, user);
        comment.votes += voted ? 1 : -1;
        return Reply.data(Content.voteJson(voted, comment.votes));
    }

    /**
     * JSON {comment_id, flag_id}: the caller flags another user's comment once, after which it is
     * left out of the caller's lists; flagging takes the comment permission. Answers
     * {"data": {comment_id, flag_id}}.
     */
    private static Reply flag(Req req) {
        User user = Content.allowed(req, "comment");
        JsonObject body = req.json();
        Store.Comment comment = Content.find(Content.string(body, "comment_id"), req.store.comments, "comment");
        String flagId = Content.string(body, "flag_id");
        JsonObject flag = null;
        for (JsonObject each : req.store.commentFlags) {
            if (each.get("id").getAsString().equals(flagId)) {
                flag = each;
            }
        }
        if (flag == null) {
            throw new ApiError(422, "The selected flag is invalid.");
        }
        if (comment.userId == user.id) {
            throw new ApiError(422, "You cannot flag your own comment.");
        }
        if (comment.flags.containsKey(user.id)) {
            throw new ApiError(422, "You have already flagged this comment.");
        }
        comment.flags.put(user.id, flag.get("id").getAsInt());
        JsonObject result = new JsonObject();
        result.addProperty("comment_id", comment.id);
        result.add("flag_id", flag.get("id"));
        return Reply.data(result);
    }

    /** JSON {id, comment} (the path id counts): the author's new text. Answers {"data": CommentDto}. */
    private static Reply update(Req req) {
        User user = req.user();
        Store.Comment comment = Content.find(req, req.store.comments, "comment");
        if (comment.userId != user.id) {
            throw new ApiError(403, "Only the author may edit this comment.");
        }
        comment.comment = Content.text(Content.string(req.json(), "comment"));
        comment.updatedAt = new Date();
        return Reply.data(Content.commentJson(req.store, comment, user));
    }

    /** Removes the comment and its votes (author or moderator). Answers {"data": {"id"}}. */
    private static Reply delete(Req req) {
        User user = req.user();
        Store.Comment comment = Content.find(req, req.store.comments, "comment");
        if (comment.userId != user.id && !Content.can(req.store, user, "moderate")) {
            throw new ApiError(403, "Only the author may delete this comment.");
        }
        req.store.comments.remove(comment.id);
        req.store.votes.remove("comment:" + comment.id);
        JsonObject result = new JsonObject();
        result.addProperty("id", comment.id);
        return Reply.data(result);
    }
}
