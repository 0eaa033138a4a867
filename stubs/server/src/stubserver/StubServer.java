// Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1 that
// answers the REST paths the app calls (ValvaNorService, WendyApi) from in-memory state seeded
// from seed.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the server and routes each request to the handler of its area (StartApi, AccountApi,
 * CommentApi, PostApi, BlogApi, ShopApi, VideoApi); among the routes that fit a path, the first
 * registered wins.
 * EventApi, TriviaApi, ShoeApi and LiveApi keep their areas' state beside the store; LiveSocket
 * serves the live chat on a port of its own; UploadApi the pictures under /uploads/.
 * Requests run one at a time against the store, so handlers need no locking of their own.
 */
public final class StubServer {

    /** The app's default R.string.host is http://127.0.0.1:8089. */
    public static final int DEFAULT_PORT = 8089;

    /** The port of the live chat (LiveSocket); the app's default socket URL is http://127.0.0.1:8090. */
    public static final int DEFAULT_SOCKET_PORT = 8090;

    /** The protocol version the app sends in App-Protocol-Version; older clients get a 401. */
    static final int PROTOCOL_VERSION = 25;

    interface Handler {
        Reply handle(Req req) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** Path parameters by name if the path fits the pattern, otherwise null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private LiveSocket liveSocket;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        store = Store.load("http://127.0.0.1:" + getPort());
        StartApi.register(this);
        AccountApi.register(this);
        CommentApi.register(this);
        PostApi.register(this);
        BlogApi.register(this);
        ShopApi.register(this);
        VideoApi.register(this);
        EventApi.register(this, store);
        TriviaApi.register(this, store);
        ShoeApi.register(this, store);
        LiveApi.register(this, store);
        UploadApi.register(this);
    }

    /**
     * Starts on the given port of 127.0.0.1, the live chat on DEFAULT_SOCKET_PORT; port 0 gives both
     * any free port (see getPort and getSocketPort).
     */
    public static StubServer start(int port) throws IOException {
        return start(port, port == 0 ? 0 : DEFAULT_SOCKET_PORT);
    }

    /** Starts on the given ports (0 = any free port) of 127.0.0.1: HTTP on port, the live chat on socketPort. */
    public static StubServer start(int port, int socketPort) throws IOException {
        StubServer stubServer = new StubServer(port);
        try {
            stubServer.liveSocket = LiveSocket.start(stubServer, socketPort);
        } catch (IOException | RuntimeException e) {
            stubServer.server.stop(0);
            stubServer.executor.shutdownNow();
            throw e;
        }
        stubServer.server.start();
        return stubServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The port of the live chat's socket.io server. */
    public int getSocketPort() {
        return liveSocket.getPort();
    }

    public void stop() {
        liveSocket.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (ApiError e) {
            reply = Reply.errors(e.status, e.messages);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal Server Error");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        String version = exchange.getRequestHeaders().getFirst("App-Protocol-Version");
        if (version != null && isOutdated(version.trim())) {
            throw new ApiError(401, "APP_PROTOCOL_VERSION " + version.trim()
                    + " is no longer supported, please update the app");
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params != null) {
                pathKnown = true;
                if (route.method.equals(exchange.getRequestMethod())) {
                    Req req = new Req(exchange, store, params);
                    synchronized (store) {
                        return route.handler.handle(req);
                    }
                }
            }
        }
        throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "Not found");
    }

    /** True for a protocol version below PROTOCOL_VERSION, or one that is not a number. */
    private static boolean isOutdated(String version) {
        try {
            return Integer.parseInt(version) < PROTOCOL_VERSION;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Starts on port 8089 (live chat 8090), or the ports given as the arguments, and runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_SOCKET_PORT);
        System.out.println("Stub server on http://127.0.0.1:" + stubServer.getPort()
                + ", live chat on http://127.0.0.1:" + stubServer.getSocketPort());
        // The server's dispatcher thread is not a daemon, so the process keeps running.
    }
}
