package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Account endpoints beside the login ones (LoginEndpoints): real-name authentication, the message switches and the
 * agreement pages. Seed: /account.json ("idAuth" by phone: UserIdAuthBean's JSON; "msgSettings": each message
 * type's switch, the start of every account's switches; "contracts" by type: title and paragraphs). What a user
 * submits or switches is kept per account.
 *
 * Real-name states (the app's authstate): 0 none, 1/2 under review, 3 passed, 4 rejected. The stand-in reviews
 * nothing: a submission stays under review (1).
 */
class AccountEndpoints {

    private static JsonObject seed;

    static void register(StubServer s) {
        // 提交实名认证 (JSON idcardNo, name, idcardFront, idcardNegative)
        s.post("user/users/authen", r -> {
            State.User u = r.user();
            String name = r.required("name");
            String idcardNo = r.required("idcardNo").toUpperCase();
            String front = r.required("idcardFront");
            String back = r.required("idcardNegative");
            if (!idcardNo.matches("\\d{17}[0-9X]")) {
                throw new StubServer.ApiError("20010", "身份证号码不合法");
            }
            synchronized (u) {
                JsonObject old = authRecord(r.server.state, u);
                if (old != null) {
                    String st = State.str(old, "auditStatus");
                    if ("1".equals(st) || "2".equals(st)) {
                        throw new StubServer.ApiError("20012", "实名认证审核中，请勿重复提交");
                    }
                    if ("3".equals(st)) {
                        throw new StubServer.ApiError("20012", "您已完成实名认证");
                    }
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("idcardNo", idcardNo);
                rec.addProperty("name", name);
                rec.addProperty("idcardFront", front);
                rec.addProperty("idcardNegative", back);
                rec.addProperty("auditStatus", "1");
                rec.addProperty("reason", "");
                rec.addProperty("createTime", System.currentTimeMillis());
                r.server.state.map("idAuth").put(u.id, rec);
                u.info.addProperty("authState", "1");
            }
            return null;
        });

        // 查询实名认证信息: none yet -> no data
        s.get("user/users/authen", r -> {
            State.User u = r.user();
            JsonObject rec = authRecord(r.server.state, u);
            return rec == null ? null : rec.deepCopy();
        });

        // 消息接收开关: the account's switch of each message type
        s.post("user/front/message/select/messageswitch", r -> msgSettings(r.server.state, r.user()).deepCopy());

        // 设置消息接收开关 (form msgType, msgSwitch 0/1)
        s.post("user/front/message/set/messageswitch", r -> {
            State.User u = r.user();
            int type = r.intParam("msgType", -1);
            String sw = r.required("msgSwitch");
            if (!sw.equals("0") && !sw.equals("1")) {
                throw new StubServer.ApiError("10001", "开关只能是0或1");
            }
            synchronized (u) {
                for (JsonElement e : msgSettings(r.server.state, u)) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("msgType").getAsInt() == type) {
                        o.addProperty("msgSwitch", Integer.parseInt(sw));
                        return "设置成功";
                    }
                }
            }
            throw new StubServer.ApiError("10001", "消息类型不存在");
        });

        // 协议页 (the ERP host's static/contract.html?type=N, in the web page screen): a plain page of the type's text
        s.get("static/contract.html", r -> {
            JsonElement c = seed().getAsJsonObject("contracts").get(r.param("type", ""));
            if (c == null) {
                return new StubServer.Raw(404, "text/plain", "no such contract".getBytes(StandardCharsets.UTF_8));
            }
            String title = State.str(c.getAsJsonObject(), "title");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>");
            for (JsonElement p : State.array(c.getAsJsonObject().get("text"))) {
                html.append("<p>").append(p.getAsString()).append("</p>");
            }
            html.append("</body></html>");
            return new StubServer.Raw(200, "text/html;charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The account's real-name record: what it submitted here, else the seed's for its phone. */
    static JsonObject authRecord(State state, State.User u) {
        Object mine = state.map("idAuth").get(u.id);
        if (mine != null) {
            return (JsonObject) mine;
        }
        JsonObject bySeed = seed().getAsJsonObject("idAuth");
        JsonElement rec = bySeed == null ? null : bySeed.get(u.phone);
        if (rec == null) {
            return null;
        }
        JsonObject copy = rec.getAsJsonObject().deepCopy();
        state.map("idAuth").put(u.id, copy);
        return copy;
    }

    private static JsonArray msgSettings(State state, State.User u) {
        return (JsonArray) state.map("msgSettings").computeIfAbsent(u.id,
                k -> State.array(seed().get("msgSettings")).deepCopy());
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/account.json");
        }
        return seed;
    }
}
