package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in for the mall's backend: a small HTTP server on 127.0.0.1 (port 18089 unless the system
 * property {@code stubserver.port} says otherwise; 0 picks a free port) that answers the endpoints of
 * OKHttpService in the app's envelope {@code {errCode, errMsg, data}} ({@link #OK} is success), keeps what
 * users change in memory ({@link State}) and serves the rest from {@code /seed.json}.
 * Each area registers its routes in its own endpoint class {@code ...Endpoints.register(StubServer)}.
 * Tests call {@link #start()} (once per JVM); run it alone through {@link #main(String[])}.
 */
public class StubServer {

    /** errCode of a successful answer (the live library's server uses the same). */
    public static final String OK = "00";
    public static final int DEFAULT_PORT = 18089;
    /** Written in seed data for this server's base URL (images, downloads); replaced in each answer. */
    public static final String BASE = "{base}/";

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** What a route does with a request: returns the envelope's data, a {@link Raw} answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error envelope: the app shows errMsg and acts on some errCodes (see HttpExceptionEngine). */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer outside the envelope (plain JSON of another service, a file, an HTTP status). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Raw json(Object o) {
            String s = o instanceof String ? (String) o : GSON.toJson(o);
            return new Raw(200, "application/json;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Adds to the data another endpoint class's route answers (e.g. counts a class keeps into the user info). */
    public interface Extender {
        void extend(Req r, JsonObject data) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segs = trim(path).split("/");
            this.handler = handler;
        }

        /** The path parameters when {@code parts} matches this route, else null. */
        Map<String, String> match(String[] parts) {
            if (parts.length != segs.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), Req.decode(parts[i]));
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static StubServer instance;

    public final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            s.listen(Integer.getInteger("stubserver.port", DEFAULT_PORT));
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println("stand-in server listening on " + s.baseUrl() + " (Ctrl-C stops it)");
    }

    public StubServer() {
        state.loadSeed();
        // placeholder pictures for the seed's image URLs ({base}/img/NAME?w=..&h=..): one colour per name
        get("img/{name}", r -> new Raw(200, "image/png", Png.solid(
                Math.min(r.intParam("w", 240), 1200), Math.min(r.intParam("h", 120), 1200),
                0x404040 | (r.param("name").hashCode() & 0xBFBFBF))));
        StartEndpoints.register(this);
        LoginEndpoints.register(this);
        BrowseEndpoints.register(this);
        ProductEndpoints.register(this);
        OrderEndpoints.register(this);
        AfterSaleEndpoints.register(this);
        UserCentreEndpoints.register(this);
        MarketingEndpoints.register(this);
        // last, so that a one-segment route of an endpoint class comes first: the uploaded files under their key
        get("{key}", LoginEndpoints::file);
    }

    private void listen(int port) {
        IOException last = null;
        // another JVM (a test run beside this one) may hold the port a little while
        for (int attempt = 0; attempt < 60; attempt++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                break;
            } catch (BindException e) {
                last = e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (http == null) {
            throw new IllegalStateException("stand-in server: port " + port + " stays busy", last);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's settings should name, e.g. http://127.0.0.1:18089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Forgets every change: users, sessions and the endpoint classes' maps go back to the seed. */
    public void reset() {
        state.reset();
    }

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    public void put(String path, Handler h) {
        route("PUT", path, h);
    }

    public void patch(String path, Handler h) {
        route("PATCH", path, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, h);
    }

    public synchronized void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    /**
     * Lets an endpoint class add fields to the JsonObject data of a route registered by another, whatever the
     * registration order: {@code s.extend("GET", "user/users", (r, data) -> data.addProperty(...))}.
     */
    public synchronized void extend(String method, String path, Extender e) {
        pendingExtenders.add(new Object[]{method, StubServer.trim(path), e});
    }

    private final List<Object[]> pendingExtenders = new ArrayList<>();

    private synchronized List<Extender> extendersOf(Route route) {
        List<Extender> out = new ArrayList<>();
        String path = String.join("/", route.segs);
        for (Object[] p : pendingExtenders) {
            if (p[0].equals(route.method) && p[1].equals(path)) {
                out.add((Extender) p[2]);
            }
        }
        return out;
    }

    /** Route lookup: the whole path, then without leading segments (a base URL may carry a prefix such as /api/). */
    private synchronized Object[] find(String method, String path) {
        String[] parts = trim(path).split("/");
        for (int skip = 0; skip < parts.length; skip++) {
            String[] tail = java.util.Arrays.copyOfRange(parts, skip, parts.length);
            for (Route r : routes) {
                if (!r.method.equals(method)) {
                    continue;
                }
                Map<String, String> params = r.match(tail);
                if (params != null) {
                    return new Object[]{r, params};
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            Object[] found = find(method, path);
            if (found == null) {
                send(ex, noRoute(method, path));
                return;
            }
            @SuppressWarnings("unchecked")
            Req req = new Req(this, ex, (Map<String, String>) found[1], readAll(ex.getRequestBody()));
            Object out;
            Route route = (Route) found[0];
            try {
                out = route.handler.handle(req);
                if (out instanceof JsonObject) {
                    for (Extender e : extendersOf(route)) {
                        e.extend(req, (JsonObject) out);
                    }
                }
            } catch (ApiError e) {
                send(ex, Raw.json(envelope(e.code, e.getMessage(), null)));
                return;
            }
            if (out instanceof Raw) {
                send(ex, (Raw) out);
            } else {
                // seed URLs name this server as "{base}/..."
                String text = GSON.toJson(envelope(OK, "成功", out)).replace(BASE, baseUrl());
                send(ex, Raw.json(text));
            }
        } catch (Throwable t) {
            System.err.println("stubserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed");
            t.printStackTrace();
            send(ex, new Raw(500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    public static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMsg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    /** The answer to a request that no route (nor an uploaded file) answers. */
    static Raw noRoute(String method, String path) {
        System.err.println("stubserver: no route for " + method + " " + path);
        return new Raw(404, "text/plain", ("no route " + method + " " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(raw.body);
            os.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
