// Stand-in for the app's backend, for tests and local runs: the JSON conventions of the app's
// clients.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Field names in snake_case (the app's Gson uses LOWER_CASE_WITH_UNDERSCORES) and dates as
 * util/DateUtils.API_DATE_PATTERN; null fields are left out.
 */
final class Json {
    static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat(DATE_PATTERN)
            .disableHtmlEscaping()
            .create();

    private Json() {
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonObject data(Object payload) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", tree(payload));
        return envelope;
    }

    /** {"errors":{"message":[...]}}, read by ErrorResponseDto/ErrorDto and v2 ServerError. */
    static JsonObject errors(List<String> messages) {
        JsonArray list = new JsonArray();
        for (String message : messages) {
            list.add(message);
        }
        JsonObject errors = new JsonObject();
        errors.add("message", list);
        JsonObject envelope = new JsonObject();
        envelope.add("errors", errors);
        return envelope;
    }
}
