// Stand-in for the app's backend, for tests and local runs: one HTTP answer.
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Status, content type and body of an answer, written by StubServer after the handler returns.
 */
final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=UTF-8",
                Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** 200 with {"data": payload}, the envelope of BaseResponseDto and v2 Result. */
    static Reply data(Object payload) {
        return json(200, Json.data(payload));
    }

    static Reply error(int status, String message) {
        return json(status, Json.errors(Collections.singletonList(message)));
    }

    static Reply errors(int status, List<String> messages) {
        return json(status, Json.errors(messages));
    }
}
