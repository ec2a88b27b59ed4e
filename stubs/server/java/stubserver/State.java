package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's memory: the seed (read-only data of /seed.json), the accounts and their sessions,
 * and named maps and lists where each endpoint class keeps what users change (cart, addresses, orders, ...).
 * Handlers run on several threads: lock on this object (synchronized (s.state)) around compound changes.
 */
public class State {

    /** One account. {@code info} is the profile in the shape of UserInfoBean (keys as its @SerializedName). */
    public static class User {
        public final String id;
        public String phone;
        public String password;
        public boolean frozen;
        /** Whether the first-login red packet was handed out. */
        public boolean firstLoginDone;
        public final JsonObject info;

        User(String id, String phone, String password, JsonObject info) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.info = info;
        }
    }

    /** A live login: the pair of headers the app sends back (token, sessionId). */
    public static class Session {
        public final String token;
        public final String sessionId;
        public final User user;

        Session(String token, String sessionId, User user) {
            this.token = token;
            this.sessionId = sessionId;
            this.user = user;
        }
    }

    private JsonObject seed = new JsonObject();
    private final AtomicLong ids = new AtomicLong(1000);
    /** phone -> account */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** token -> live session */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** tokens replaced by a later login of the same account (answered as "logged in elsewhere") */
    public final Map<String, String> replacedTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> maps = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> lists = new ConcurrentHashMap<>();

    synchronized void loadSeed() {
        seed = resource("/seed.json");
        users.clear();
        sessions.clear();
        replacedTokens.clear();
        JsonObject login = seed.getAsJsonObject("login");
        if (login != null && login.has("users")) {
            for (JsonElement e : login.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                User user = new User(str(u, "id"), str(u, "mobile"), str(u, "password"), u.deepCopy());
                user.info.remove("password");
                user.info.remove("frozen");
                user.frozen = u.has("frozen") && u.get("frozen").getAsBoolean();
                user.firstLoginDone = u.has("firstLoginDone") && u.get("firstLoginDone").getAsBoolean();
                users.put(user.phone, user);
            }
        }
    }

    synchronized void reset() {
        maps.clear();
        lists.clear();
        loadSeed();
    }

    /** A fresh copy of the seed's section {@code key} (null when absent); change it freely. */
    public synchronized JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? null : e.deepCopy();
    }

    /** A fresh copy of the object {@code seed[section][key]}. */
    public JsonElement seed(String section, String key) {
        JsonElement s = seed(section);
        if (s == null || !s.isJsonObject()) {
            return null;
        }
        return s.getAsJsonObject().get(key);
    }

    /** An endpoint class's own map, made on first use (e.g. map("cart:" + userId)). */
    public Map<String, Object> map(String name) {
        return maps.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** An endpoint class's own list, made on first use. Lock on it while iterating. */
    public List<Object> list(String name) {
        return lists.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** A new numeric id, unique for this server. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public synchronized User addUser(String phone, String password) {
        String id = nextId();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("loveId", "LG" + id);
        info.addProperty("mobile", phone);
        info.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        info.addProperty("sex", "");
        info.addProperty("birthDay", "");
        info.addProperty("headUrl", "");
        info.addProperty("type", "1");
        info.addProperty("authState", "0");
        User u = new User(id, phone, password, info);
        users.put(phone, u);
        return u;
    }

    /** Logs {@code u} in: a new token/sessionId pair; an earlier login of the same account is replaced. */
    public synchronized Session login(User u) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.user == u) {
                sessions.remove(s.token);
                replacedTokens.put(s.token, u.id);
            }
        }
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString(), u);
        sessions.put(s.token, s);
        return s;
    }

    public synchronized void logout(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** Ends every login of {@code u} (after a password or phone change). */
    public synchronized void logoutAll(User u) {
        sessions.values().removeIf(s -> s.user == u);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The JSON object of the class-path resource {@code name} (a seed file of stubs/server/data). */
    static JsonObject resource(String name) {
        InputStream in = State.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path (stubs/server/data)");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A page of {@code all} by the request's currentPage (from 1) and pageSize (default 10), in the ListPageBean
     * shape {totalCount, totalPage, records}.
     */
    static JsonObject page(Req r, Iterable<? extends JsonElement> all) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int current = Math.max(1, r.intParam("currentPage", 1));
        JsonArray records = new JsonArray();
        int n = 0;
        for (JsonElement e : all) {
            if (n >= (current - 1) * size && n < current * size) {
                records.add(e);
            }
            n++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", n);
        out.addProperty("totalPage", (n + size - 1) / size);
        out.add("records", records);
        return out;
    }
}
