package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in server, with the parameter styles OKHttpService sends: @Path segments,
 * the query string (@Query/@QueryMap), form bodies (@Field/@FieldMap) and JSON bodies (@Body), plus the
 * headers OkHttpInterceptor adds (token, sessionId, platform, appVersion, signValue, ...).
 */
public class Req {

    public final StubServer server;
    public final String method;
    public final String path;
    public final Map<String, String> pathParams;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final byte[] body;
    private final HttpExchange ex;
    private JsonElement json;

    Req(StubServer server, HttpExchange ex, Map<String, String> pathParams, byte[] body) {
        this.server = server;
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.pathParams = pathParams;
        this.body = body;
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        String type = contentType();
        this.form = type.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<String, String>();
    }

    public String contentType() {
        String t = ex.getRequestHeaders().getFirst("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    public String header(String name) {
        List<String> values = ex.getRequestHeaders().get(name);
        if (values == null || values.isEmpty()) {
            return null;
        }
        // OkHttpInterceptor appends its headers, so a value set by the caller comes first
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return values.get(0);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body (JsonNull when there is none or it is no JSON). */
    public JsonElement json() {
        if (json == null) {
            try {
                String text = bodyText().trim();
                json = text.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(text);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    public JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A parameter by name, wherever it came: path, query, form, or a top-level field of the JSON body. */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement e = json();
        if (e.isJsonObject()) {
            return State.str(e.getAsJsonObject(), name);
        }
        return null;
    }

    /** The first of several names that is given and not empty (callers name one thing differently). */
    public String param(String... names) {
        for (String n : names) {
            String v = param(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A parameter the endpoint cannot do without: missing, it answers the real server's error. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new StubServer.ApiError("10001", "参数" + name + "不能为空");
        }
        return v.trim();
    }

    public String token() {
        return header("token");
    }

    /** The logged-in session, or null when the request carries none (or an ended one). */
    public State.Session session() {
        String t = token();
        return t == null ? null : server.state.sessions.get(t);
    }

    /**
     * The logged-in user; without a live login answers the session codes HttpExceptionEngine handles:
     * 30013 when a later login replaced this one, 20014 when there is no (or an ended) login,
     * 33150 when the account is frozen.
     */
    public State.User user() {
        State.Session s = session();
        if (s == null) {
            String t = token();
            if (t != null && server.state.replacedTokens.containsKey(t)) {
                throw new StubServer.ApiError("30013", "您的账号已在其他设备登录，请重新登录");
            }
            throw new StubServer.ApiError("20014", "登录已失效，请重新登录");
        }
        if (s.user.frozen) {
            throw new StubServer.ApiError("33150", "您的账号已被冻结");
        }
        return s.user;
    }

    /** The logged-in user, or null (for endpoints that answer logged-out users too). */
    public State.User userOrNull() {
        State.Session s = session();
        return s == null ? null : s.user;
    }

    /** One field of a multipart/form-data body. */
    public static class Part {
        public String name;
        public String filename;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The fields of a multipart/form-data body by name (empty for other bodies). */
    public Map<String, Part> multipart() {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            if (p.name != null) {
                parts.put(p.name, p);
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
