// Stand-in for the app's backend, for tests and local runs: a failed request, answered with the
// error body the app reads.
package stubserver;

import java.util.Arrays;
import java.util.List;

/**
 * Thrown by a handler to answer with a status and {"errors":{"message":[...]}}.
 */
final class ApiError extends RuntimeException {
    final int status;
    final List<String> messages;

    ApiError(int status, String message) {
        this(status, Arrays.asList(message));
    }

    ApiError(int status, List<String> messages) {
        super(messages.get(0));
        this.status = status;
        this.messages = messages;
    }

    static ApiError unauthorized() {
        return new ApiError(401, "Unauthenticated");
    }
}
