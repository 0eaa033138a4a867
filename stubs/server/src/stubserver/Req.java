// Stand-in for the app's backend, for tests and local runs: one incoming request and its
// parameters.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query, form (url-encoded), multipart and JSON parameters, plus the user of the bearer token.
 * The body is read in full when the request arrives.
 */
final class Req {

    /** One multipart part: text, or a file when fileName is set. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final Store store;
    final Map<String, String> pathParams;
    private final HttpExchange exchange;
    private final Map<String, String> query;
    private final byte[] body;

    Req(HttpExchange exchange, Store store, Map<String, String> pathParams) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.pathParams = pathParams;
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    Map<String, String> query() {
        return query;
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    Map<String, String> form() {
        return parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
    }

    JsonObject json() {
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "The request body is not a JSON object");
    }

    /** The parts of a multipart/form-data body by name. */
    Map<String, Part> parts() {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, "The request is not multipart");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break; // closing delimiter
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw new ApiError(400, "Malformed multipart body");
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            // The part's bytes end with the CRLF that comes before the next delimiter.
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    /** The token of "Authorization: bearer <token>", or null. */
    String token() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.toLowerCase().startsWith("bearer ")) {
            return null;
        }
        return authorization.substring("bearer ".length()).trim();
    }

    /** The user the bearer token belongs to; a missing or unknown token answers 401. */
    User user() {
        User user = store.userByToken(token());
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String[] pair = piece.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(name)) {
                return pair[1].trim().replace("\"", "");
            }
        }
        return null;
    }

    private static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "Malformed parameters");
        }
        return params;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
