// Stand-in for the app's backend, for tests and local runs: the Live Wendy chat, a socket.io server
// (netty-socketio) on 127.0.0.1 for the app's RxSocketIO.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * One room for everybody (the app sends no room or stream id). Each event from a client is a JSON
 * text (or object); each event to the clients is the envelope {"user": {"id", "info"}, "data"}:
 * <ul>
 * <li>setUserInfo {name, avatarUrl}: the client becomes a viewer; every viewer gets setUserInfo
 * with that client as user and data {count} (the viewers online), as they do when a viewer leaves.
 * A client's first setUserInfo is about itself, so the app takes its user.id as its own.</li>
 * <li>comment {text}: every client gets comment with the sender and data {text}; blank text is
 * dropped.</li>
 * <li>upvote {emojiId}: every client gets upvote with the sender and data {emojiId}; an id that is
 * not one of /api/stream/reactions is dropped.</li>
 * </ul>
 */
final class LiveSocket {

    /** The stream_reactions section of seed.json. */
    private static final class Seed {
        List<JsonObject> streamReactions;
    }

    private final SocketIOServer server;
    private final int port;
    private final Set<String> reactionIds;
    /** The viewers' infos by session id. */
    private final Map<UUID, Map<String, Object>> viewers = new LinkedHashMap<>();

    private LiveSocket(int port, Set<String> reactionIds) {
        this.port = port;
        this.reactionIds = reactionIds;
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        // A run right after another may find the port still closing.
        configuration.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(configuration);
        server.addEventListener("setUserInfo", Object.class, (client, data, ack) -> setUserInfo(client, data));
        server.addEventListener("comment", Object.class, (client, data, ack) -> relay(client, "comment", "text", data));
        server.addEventListener("upvote", Object.class, (client, data, ack) -> relay(client, "upvote", "emojiId", data));
        server.addDisconnectListener(this::leave);
    }

    /** Starts on the port of 127.0.0.1 (0 = any free port); the reaction ids come from seed.json. */
    static LiveSocket start(StubServer stubServer, int port) throws IOException {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        Seed seed = AreaSeed.read(stubServer, Seed.class);
        LiveSocket socket = new LiveSocket(port, seed.streamReactions.stream()
                .map(reaction -> reaction.get("id").getAsString()).collect(Collectors.toSet()));
        try {
            socket.server.start();
        } catch (Exception e) {
            // Also a BindException, which netty throws undeclared: its threads must not linger.
            socket.server.stop();
            throw e;
        }
        return socket;
    }

    int getPort() {
        return port;
    }

    void stop() {
        server.stop();
    }

    private synchronized void setUserInfo(SocketIOClient client, Object data) {
        JsonObject info = object(data);
        Map<String, Object> kept = new LinkedHashMap<>();
        for (String key : new String[] {"name", "avatarUrl"}) {
            if (info != null && info.has(key) && info.get(key).isJsonPrimitive()) {
                kept.put(key, info.get(key).getAsString());
            }
        }
        viewers.put(client.getSessionId(), kept);
        countViewers(client.getSessionId(), kept);
    }

    private synchronized void leave(SocketIOClient client) {
        Map<String, Object> info = viewers.remove(client.getSessionId());
        if (info != null) {
            countViewers(client.getSessionId(), info);
        }
    }

    /** Tells every viewer the number of viewers, with the one who came or left as user. */
    private void countViewers(UUID id, Map<String, Object> info) {
        Map<String, Object> message = envelope(id, info, "count", viewers.size());
        for (UUID viewer : viewers.keySet()) {
            SocketIOClient client = server.getClient(viewer);
            if (client != null) {
                client.sendEvent("setUserInfo", message);
            }
        }
    }

    /** Sends the client's event, with the key's value as its only data, to every client. */
    private synchronized void relay(SocketIOClient client, String event, String key, Object data) {
        JsonObject body = object(data);
        JsonElement value = body == null ? null : body.get(key);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()
                || event.equals("upvote") && !reactionIds.contains(value.getAsString())) {
            return;
        }
        Map<String, Object> info = viewers.get(client.getSessionId());
        server.getBroadcastOperations().sendEvent(event, envelope(client.getSessionId(),
                info == null ? new LinkedHashMap<>() : info, key, value.getAsString()));
    }

    /** {"user": {"id", "info"}, "data": {key: value}} as plain maps, which netty-socketio writes as JSON objects. */
    private static Map<String, Object> envelope(UUID id, Map<String, Object> info, String key, Object value) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id.toString());
        user.put("info", info);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("user", user);
        message.put("data", data);
        return message;
    }

    /** The event's JSON object, sent as text (as the app does) or as an object; otherwise null. */
    private static JsonObject object(Object data) {
        try {
            JsonElement json = data instanceof String ? JsonParser.parseString((String) data) : Json.GSON.toJsonTree(data);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
