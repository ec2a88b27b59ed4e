package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the start: home page floors, bottom navigation, app version, advertisement,
 * growingio report, the product share code of MainActivity and the live-room account of MainPresenter.
 * Seed section "start".
 */
class StartEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    static void register(StubServer s) {
        // 首页楼层: the seed's floors without the items whose time window is over (or not begun),
        // and without the floors left empty
        s.post("user/front/users/homepage", r -> {
            failIfSet(r, "homepage");
            JsonObject home = section(r).getAsJsonObject("homepage");
            JsonArray floors = new JsonArray();
            for (JsonElement f : State.array(home.get("listHomepageFloor"))) {
                JsonObject floor = f.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement item : State.array(floor.get("list"))) {
                    if (inTime(item.getAsJsonObject(), new Date())) {
                        items.add(item);
                    }
                }
                if (items.size() > 0) {
                    floor.add("list", items);
                    floors.add(floor);
                }
            }
            home.add("listHomepageFloor", floors);
            return home;
        });

        // 底部导航: the items the seed enables, in their order
        s.get("user/front/users/gain/bottomNavigation", r -> {
            JsonObject nav = section(r).getAsJsonObject("bottomNavigation");
            JsonArray items = new JsonArray();
            for (JsonElement e : State.array(nav.get("bottomNavigationList"))) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("enabled") || item.get("enabled").getAsBoolean()) {
                    item.remove("enabled");
                    items.add(item);
                }
            }
            nav.add("bottomNavigationList", items);
            return nav;
        });

        // 最新版本: the highest versionCode of the client type asked for (type 1 = Android); none -> no data
        s.post("user/front/common/queryVersionInfo", r -> {
            failIfSet(r, "versions");
            String type = r.required("type");
            JsonObject latest = null;
            for (JsonElement e : State.array(section(r).get("versions"))) {
                JsonObject v = e.getAsJsonObject();
                if (type.equals(State.str(v, "type"))
                        && (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                    latest = v;
                }
            }
            return latest;
        });

        // the update files that versions name ({base}/download/NAME); the stand-in's file is a placeholder
        s.get("download/{file}", r -> {
            String file = r.param("file");
            for (JsonElement e : State.array(section(r).get("versions"))) {
                String address = State.str(e.getAsJsonObject(), "appAddress");
                if (address != null && address.endsWith("/download/" + file)) {
                    byte[] body = ("stand-in update package " + file).getBytes(StandardCharsets.UTF_8);
                    return new StubServer.Raw(200, "application/vnd.android.package-archive", body);
                }
            }
            return new StubServer.Raw(404, "text/plain", new byte[0]);
        });

        // the web pages the seed links to ({base}/page/NAME.html): a plain page naming itself
        s.get("page/{name}", r -> {
            String name = r.param("name").replaceAll("[^A-Za-z0-9._-]", "");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>乐富购 stand-in page</p></body></html>";
            return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // 广告: the first advertisement of the position (1 home, 2 cart, 3 login) running now; none -> no data
        s.get("marketing/front/activity/advertisement/queryAdvertisementDetailByPosition", r -> {
            String position = r.required("position");
            Date now = new Date();
            for (JsonElement e : State.array(section(r).get("advertisements"))) {
                JsonObject ad = e.getAsJsonObject();
                if (position.equals(State.str(ad, "position")) && inTime(ad, now)) {
                    return ad;
                }
            }
            return null;
        });

        // growingio 埋点: kept (the last 200) for a look; the app reads nothing back
        s.post("report/report/buryingpoint/receive", r -> {
            JsonElement report = r.json();
            if (!report.isJsonObject() || !report.getAsJsonObject().has("businessId")) {
                throw new StubServer.ApiError("10001", "参数businessId不能为空");
            }
            List<Object> reports = r.server.state.list("reports");
            synchronized (reports) {
                reports.add(report);
                while (reports.size() > 200) {
                    reports.remove(0);
                }
            }
            return null;
        });

        // 分享口令: a command (URL-safe Base64 of "skuId,user,image,price,type") gets a short code...
        s.post("product/product/app/save/shareCommand", r -> {
            String command = r.required("command");
            if (!decode(command).contains(",")) {
                throw new StubServer.ApiError("10002", "口令内容不正确");
            }
            Map<String, Object> codes = r.server.state.map("shareCodes");
            String code;
            synchronized (codes) {
                do {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 10; i++) {
                        b.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                    }
                    code = b.toString();
                } while (codes.containsKey(code) || section(r).getAsJsonObject("shareCodes").has(code));
                codes.put(code, command);
            }
            return code;
        });

        // ...and the code copied from the clipboard gives the command back (seeded codes hold plain records)
        s.get("product/product/app/select/{code}", r -> {
            String code = r.param("code");
            Object command = r.server.state.map("shareCodes").get(code);
            if (command != null) {
                return command;
            }
            String record = State.str(section(r).getAsJsonObject("shareCodes"), code);
            if (record == null) {
                throw new StubServer.ApiError("10003", "口令不存在或已失效");
            }
            record = record.replace(StubServer.BASE, r.server.baseUrl());
            return Base64.getUrlEncoder().withoutPadding().encodeToString(record.getBytes(StandardCharsets.UTF_8));
        });

        // 直播账号 (plain OkHttp of MainPresenter and LoginActivity, not the envelope): {re, data{ACC_ID, TOKEN, NAME}}
        s.post("user/front/users/wylive/queryAccount", r -> {
            String token = r.param("token");
            State.Session session = token == null ? null : r.server.state.sessions.get(token);
            JsonObject out = new JsonObject();
            if (session == null || !session.user.info.get("loveId").getAsString().equals(r.param("userId"))) {
                out.addProperty("re", 0);
                out.addProperty("msg", "用户未登录");
                return StubServer.Raw.json(out);
            }
            State.User u = session.user;
            JsonObject data = new JsonObject();
            data.addProperty("ACC_ID", "lg" + u.id);
            data.addProperty("TOKEN", "live" + Integer.toHexString(("lg" + u.id).hashCode()));
            data.addProperty("NAME", State.str(u.info, "nickname"));
            r.server.state.map("liveAccounts").put("lg" + u.id, data);
            out.addProperty("re", 1);
            out.add("data", data);
            return StubServer.Raw.json(out);
        });
    }

    /**
     * The seed's section "start", with the keys a test has put into the state map "start" laid over it
     * (e.g. another "homepage" or "versions"); an ApiError put there is the answer of that key's routes.
     */
    private static JsonObject section(Req r) {
        JsonElement e = r.server.state.seed("start");
        JsonObject out = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, Object> o : r.server.state.map("start").entrySet()) {
            if (o.getValue() instanceof JsonElement) {
                out.add(o.getKey(), (JsonElement) o.getValue());
            }
        }
        return out;
    }

    private static void failIfSet(Req r, String key) {
        Object o = r.server.state.map("start").get(key);
        if (o instanceof StubServer.ApiError) {
            throw (StubServer.ApiError) o;
        }
    }

    /** Whether now lies in the item's startTime..endTime ("yyyy-MM-dd HH:mm:ss"; a missing end is open). */
    static boolean inTime(JsonObject item, Date now) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String start = State.str(item, "startTime");
            String end = State.str(item, "endTime");
            return (start == null || start.isEmpty() || !now.before(f.parse(start)))
                    && (end == null || end.isEmpty() || now.before(f.parse(end)));
        } catch (ParseException e) {
            return true;
        }
    }

    private static String decode(String base64Url) {
        try {
            return new String(Base64.getUrlDecoder().decode(base64Url.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
