package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Marketing endpoints: bargains (乐砍价), group buys (乐拼团), the messages, and the live library's server
 * (room password, live channels). Seed: /marketing.json ("bargains" and "collages": the products
 * on offer, "userBargains" and "groups": the bargains users started and the groups being formed, with
 * times relative to now; "messages" ("userId" empty: for everyone); "live": the room password and the
 * channels). What users change lives in State: started bargains (launch, buy now, their order), the
 * user's unpaid orders opening or joining a group ("groupOrders:" user), the messages read (per user);
 * a test may replace the live channels ("marketing" "liveChannels"). The server never marks an order paid.
 * Bargain progress: 0 not started, 1 waiting for payment, 2 going, 3 bought, 4 failed.
 * My bargains by userCutState: 0 the last 30 days, 1 all, 2 going (1, 2), 3 bought, 4 failed.
 * Group progress in the detail: 1 not joined (start one), 2 / 3 the user's unpaid order opening / joining it,
 * 4 someone else's group to join, 5 in the group; orders of bargains and group buys (OrderEndpoints's tally and
 * submit ask sku, priced and ordered here) are priced by the activity and stay unpaid;
 * in "my group buys": 5 opened but unpaid, 6 forming (unpaid joins first, showPayFlag), 7 formed, 8 failed;
 * userCutState 0/1 all, 2 forming, 3 formed, 4 failed.
 */
class MarketingEndpoints {

    private static final long HOUR = 3600_000L;
    private static JsonObject seed;

    static void register(StubServer s) {
        // ---- bargains ----
        s.get("marketing/front/activity/cutPriceIndexAdInfo", r -> seed().get("bargainBanners").deepCopy());

        s.get("marketing/front/activity/cutPriceIndex", r -> {
            State.User u = r.userOrNull();
            JsonArray all = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("bargains")) {
                JsonObject p = product(e.getAsJsonObject());
                JsonObject mine = u == null ? null : activeBargainOf(r.server.state, u.id, State.str(p, "activitySkuId"));
                p.addProperty("isTakenIn", mine != null ? 1 : 0);
                if (mine != null) {
                    p.addProperty("userCutActivityId", State.str(mine, "userCutActivityId"));
                }
                all.add(p);
            }
            JsonObject page = page(all, r);
            page.addProperty("mybarchange", u != null && !bargainsOf(r.server.state, u.id).isEmpty() ? 1 : 0);
            return page;
        });

        s.get("marketing/front/activity/myCutPrice", r -> {
            State.User u = r.user();
            int state = r.intParam("userCutState", 1);
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            List<JsonObject> mine = bargainsOf(r.server.state, u.id);
            mine.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));//newest first
            for (JsonObject b : mine) {
                int progress = progress(b);
                boolean in;
                switch (state) {
                    case 0:
                        in = now - b.get("startTime").getAsLong() <= 30L * 24 * HOUR;
                        break;
                    case 2:
                        in = progress == 1 || progress == 2;
                        break;
                    case 3:
                        in = progress == 3;
                        break;
                    case 4:
                        in = progress == 4;
                        break;
                    default:
                        in = true;
                }
                if (in) {
                    out.add(bargainOut(b));
                }
            }
            return page(out, r);
        });

        s.get("marketing/front/activity/launchCutPrice", r -> {
            State.User u = r.user();
            String activitySkuId = r.required("activitySkuId");
            JsonObject product = bargainProduct(activitySkuId);
            if (product == null) {
                throw new StubServer.ApiError("40001", "砍价活动不存在");
            }
            if (product.get("isSaleOut").getAsInt() == 1) {
                throw new StubServer.ApiError("40002", "商品已抢光");
            }
            if (activeBargainOf(r.server.state, u.id, activitySkuId) != null) {
                throw new StubServer.ApiError("40003", "您已发起过该商品的砍价");
            }
            long now = System.currentTimeMillis();
            JsonObject b = new JsonObject();
            b.addProperty("userCutActivityId", r.server.state.nextId());
            b.addProperty("userId", u.id);
            b.addProperty("activitySkuId", activitySkuId);
            b.addProperty("progress", 2);
            b.addProperty("startTime", now);
            // the one who starts it makes the first cut: a tenth of the way to the floor price
            JsonObject first = new JsonObject();
            first.addProperty("nickName", State.str(u.info, "nickname"));
            first.addProperty("headImg", State.str(u.info, "headUrl"));
            first.addProperty("bargainAmount", round((product.get("startPrice").getAsFloat() - product.get("endPrice").getAsFloat()) / 10));
            first.addProperty("time", now);
            JsonArray helpers = new JsonArray();
            helpers.add(first);
            b.add("helpers", helpers);
            bargains(r.server.state).add(b);
            JsonObject out = new JsonObject();
            out.addProperty("activitySkuId", activitySkuId);
            out.addProperty("userCutActivityId", State.str(b, "userCutActivityId"));
            return out;
        });

        s.get("marketing/front/activity/queryCutPriceInfo", r -> {
            String id = r.param("id");
            if (id != null && !id.isEmpty()) {
                State.User u = r.user();
                JsonObject b = bargain(r.server.state, id);
                if (b == null || !u.id.equals(State.str(b, "userId"))) {
                    throw new StubServer.ApiError("40004", "砍价记录不存在");
                }
                return bargainOut(b);
            }
            JsonObject product = bargainProduct(r.required("activitySkuId"));
            if (product == null) {
                throw new StubServer.ApiError("40001", "砍价活动不存在");
            }
            JsonObject p = product(product);
            p.addProperty("progress", 0);
            p.addProperty("currentPrice", p.get("startPrice").getAsFloat());
            p.addProperty("bargainPeople", 0);
            p.add("helpCutRecords", new JsonArray());
            return p;
        });

        s.get("marketing/front/activity/queryCutPriceList", r -> {
            JsonObject b = bargain(r.server.state, r.param("userCutId", "userCutActivityId"));
            if (b == null) {
                throw new StubServer.ApiError("40004", "砍价记录不存在");
            }
            return page(records(b), r);
        });

        s.get("marketing/front/activity/immediatelyBuy", r -> {
            State.User u = r.user();
            JsonObject b = bargain(r.server.state, r.required("userCutActivityId"));
            if (b == null || !u.id.equals(State.str(b, "userId"))) {
                throw new StubServer.ApiError("40004", "砍价记录不存在");
            }
            int progress = progress(b);
            if (progress != 2 && progress != 1) {
                throw new StubServer.ApiError("40005", progress == 4 ? "砍价已失败" : "该砍价已购买");
            }
            // bargaining stops at the price reached; the order is made (and paid) on the order screens
            b.addProperty("progress", 1);
            return "";
        });

        // ---- group buys ----
        s.get("marketing/front/activity/groupBuyIndexAdInfo", r -> seed().get("collageBanners").deepCopy());

        s.get("marketing/front/activity/groupBuyIndex", r -> {
            State.User u = r.userOrNull();
            JsonArray all = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("collages")) {
                JsonObject c = collage(e.getAsJsonObject());
                JsonObject mine = u == null ? null : groupOf(State.str(c, "id"), u.id);
                c.addProperty("isTakenIn", mine != null ? 1 : 0);
                if (mine != null) {
                    c.addProperty("userCutActivityId", State.str(mine, "id"));
                }
                all.add(c);
            }
            return page(all, r);
        });

        s.get("marketing/front/activity/groupByDetail", r -> {
            State.User u = r.userOrNull();
            JsonObject product = collageProduct(r.param("activityInfoId"));
            if (product == null) {
                throw new StubServer.ApiError("40011", "拼团活动不存在");
            }
            String groupId = r.param("userCutActivityId");
            JsonObject group = groupId == null || groupId.isEmpty() ? null : group(groupId);
            // the group the user opened by an order not paid yet
            JsonObject pending = pendingGroupOrder(r.server.state, u, groupId);
            if (groupId != null && !groupId.isEmpty() && group == null && (pending == null || !State.str(product, "id").equals(State.str(pending, "activityInfoId")))) {
                throw new StubServer.ApiError("40012", "该团不存在");
            }
            long now = System.currentTimeMillis();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"activityId", "activitySkuId", "skuId", "skuName", "mainImg", "startPrice", "endPrice", "collageNumber"}) {
                d.add(k, product.get(k));
            }
            d.addProperty("activityInfoId", State.str(product, "id"));
            d.addProperty("currentTime", now);
            d.add("adInfoList", new JsonArray());
            if (pending != null) {
                for (String k : new String[]{"orderNo", "orderOverdueTime", "orderPayAmount", "receiverName", "receiverMobile", "receiveAddress"}) {
                    d.add(k, pending.get(k));
                }
            }
            if (group == null) {
                // the group opened waits for its payment (2), else one can be opened (1)
                d.addProperty("progress", pending != null ? 2 : 1);
                if (pending != null) {
                    d.addProperty("userCutActivityId", groupId);
                    d.addProperty("nickName", State.str(u.info, "nickname"));
                }
                long start = pending != null ? pending.get("startTime").getAsLong() : now;
                d.addProperty("startTime", start);
                d.addProperty("finishTime", start + product.get("hours").getAsLong() * HOUR);
            } else {
                boolean member = u != null && contains(group.getAsJsonArray("memberIds"), u.id);
                d.addProperty("progress", member ? 5 : pending != null ? 3 : 4);
                d.addProperty("userCutActivityId", State.str(group, "id"));
                d.addProperty("nickName", State.str(group, "nickName"));
                long start = now - group.get("startedHoursAgo").getAsLong() * HOUR;
                d.addProperty("startTime", start);
                d.addProperty("finishTime", start + product.get("hours").getAsLong() * HOUR);
                d.add("helpCutRecords", group.get("members").deepCopy());
            }
            // the groups of this product still forming (but the one shown)
            JsonArray forming = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!State.str(product, "id").equals(State.str(g, "activityInfoId")) || (group != null && State.str(g, "id").equals(State.str(group, "id")))) {
                    continue;
                }
                forming.add(participant(g, product, u, now, u == null ? null : pendingGroupOrder(r.server.state, u, State.str(g, "id"))));
            }
            d.add("userCutList", forming);
            return d;
        });

        s.get("marketing/front/activity/myGroupBuy", r -> {
            State.User u = r.user();
            int state = r.intParam("userCutState", 1);
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!contains(g.getAsJsonArray("memberIds"), u.id)) {
                    continue;
                }
                JsonObject product = collageProduct(State.str(g, "activityInfoId"));
                long start = now - g.get("startedHoursAgo").getAsLong() * HOUR;
                long finish = start + product.get("hours").getAsLong() * HOUR;
                int members = g.getAsJsonArray("memberIds").size();
                int collageNumber = product.get("collageNumber").getAsInt();
                int progress = members >= collageNumber ? 7 : finish > now ? 6 : 8;
                if ((state == 2 && progress != 6) || (state == 3 && progress != 7) || (state == 4 && progress != 8)) {
                    continue;
                }
                JsonObject c = collage(product);
                c.addProperty("userCutActivityId", State.str(g, "id"));
                c.addProperty("cutNumber", members);
                c.addProperty("progress", progress);
                c.addProperty("finishTime", finish);
                c.addProperty("currentTime", now);
                String ym = new SimpleDateFormat("yyyy-MM").format(new Date(start));
                c.addProperty("year", ym.substring(0, 4));
                c.addProperty("month", ym.substring(5));
                c.addProperty("yearMonth", ym);
                out.add(c);
            }
            // first the groups the user opened (5, to be opened) or joined (6) by an order not paid yet
            JsonArray unpaid = new JsonArray();
            if (state <= 2) {
                for (Map.Entry<String, Object> e : r.server.state.map("groupOrders:" + u.id).entrySet()) {
                    JsonObject o = (JsonObject) e.getValue();
                    JsonObject product = collageProduct(State.str(o, "activityInfoId"));
                    JsonObject g = group(e.getKey());
                    long start = g == null ? o.get("startTime").getAsLong() : now - g.get("startedHoursAgo").getAsLong() * HOUR;
                    JsonObject c = collage(product);
                    c.addProperty("userCutActivityId", e.getKey());
                    c.addProperty("cutNumber", g == null ? 0 : g.getAsJsonArray("memberIds").size());
                    c.addProperty("progress", g == null ? 5 : 6);
                    c.addProperty("showPayFlag", true);
                    c.addProperty("finishTime", start + product.get("hours").getAsLong() * HOUR);
                    c.addProperty("currentTime", now);
                    String ym = new SimpleDateFormat("yyyy-MM").format(new Date(start));
                    c.addProperty("year", ym.substring(0, 4));
                    c.addProperty("month", ym.substring(5));
                    c.addProperty("yearMonth", ym);
                    unpaid.add(c);
                }
            }
            unpaid.addAll(out);
            return page(unpaid, r);
        });

        // ---- messages ----
        s.post("user/front/message/select/message", r -> {
            State.User u = r.user();
            int msgType = r.intParam("msgType", 1);
            long now = System.currentTimeMillis();
            Map<String, Object> read = r.server.state.map("messagesRead:" + u.id);
            JsonArray unread = new JsonArray();
            int[] counts = new int[4];
            JsonArray records = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                String to = State.str(m, "userId");
                if (to != null && !to.isEmpty() && !to.equals(u.id)) {
                    continue;
                }
                int type = m.get("msgType").getAsInt();
                if (!m.get("read").getAsBoolean() && !read.containsKey(State.str(m, "id")) && type < counts.length) {
                    counts[type]++;
                }
                if (type == msgType) {
                    records.add(messageOut(m, now));
                }
            }
            for (int t = 1; t < counts.length; t++) {
                JsonObject c = new JsonObject();
                c.addProperty("msgType", t);
                c.addProperty("unReadNum", counts[t]);
                unread.add(c);
            }
            JsonObject out = page(records, r);
            out.add("msgUnReadNum", unread);
            return out;
        });

        s.post("user/front/message/update/messageisread", r -> {
            State.User u = r.user();
            String id = r.required("id");
            for (JsonElement e : seed().getAsJsonArray("messages")) {
                if (id.equals(State.str(e.getAsJsonObject(), "id"))) {
                    r.server.state.map("messagesRead:" + u.id).put(id, Boolean.TRUE);
                    return "";
                }
            }
            throw new StubServer.ApiError("40021", "消息不存在");
        });

        // ---- the live library's server (DemoServerHttpClient, EnterAudienceActivity) ----
        s.post("user/front/users/wylive/validatePassword", r -> {
            String password = r.param("password");
            if (password == null || !password.equals(State.str(seed().getAsJsonObject("live"), "password"))) {
                throw new StubServer.ApiError("40031", "密码错误");
            }
            return "";
        });

        // the channels ("marketing" "liveChannels" when a test changed them, e.g. an anchor went off air)
        s.post("user/front/users/wylive/channellist", r -> {
            Object changed = r.server.state.map("marketing").get("liveChannels");
            return changed != null ? changed : seed().getAsJsonObject("live").get("channels").deepCopy();
        });
    }

    // ---- bargains ----

    /** A product on bargain in the shape of LGBargainProBean, with its times from now. */
    private static JsonObject product(JsonObject seedItem) {
        JsonObject p = seedItem.deepCopy();
        long now = System.currentTimeMillis();
        p.remove("hours");
        p.addProperty("startTime", now - HOUR);
        p.addProperty("finishTime", now + seedItem.get("hours").getAsLong() * HOUR);
        p.addProperty("currentTime", now);
        p.addProperty("quantity", 1);
        return p;
    }

    private static JsonObject bargainProduct(String activitySkuId) {
        for (JsonElement e : seed().getAsJsonArray("bargains")) {
            if (e.getAsJsonObject().get("activitySkuId").getAsString().equals(activitySkuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every started bargain (seed's first, then the ones started here), made on first use. */
    private static List<Object> bargains(State state) {
        List<Object> list = state.list("bargains");
        synchronized (list) {
            if (list.isEmpty() && state.map("marketing").putIfAbsent("bargainsLoaded", Boolean.TRUE) == null) {
                long now = System.currentTimeMillis();
                for (JsonElement e : seed().getAsJsonArray("userBargains")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("startTime", now - b.get("startedHoursAgo").getAsLong() * HOUR);
                    JsonArray helpers = new JsonArray();
                    for (JsonElement h : b.getAsJsonArray("helpers")) {
                        JsonObject o = h.getAsJsonObject().deepCopy();
                        o.addProperty("time", now - o.remove("minutesAgo").getAsLong() * 60_000L);
                        helpers.add(o);
                    }
                    b.add("helpers", helpers);
                    list.add(b);
                }
            }
        }
        return list;
    }

    private static List<JsonObject> bargainsOf(State state, String userId) {
        List<JsonObject> out = new ArrayList<>();
        List<Object> list = bargains(state);
        synchronized (list) {
            for (Object o : list) {
                if (userId.equals(State.str((JsonObject) o, "userId"))) {
                    out.add((JsonObject) o);
                }
            }
        }
        return out;
    }

    private static JsonObject bargain(State state, String userCutActivityId) {
        List<Object> list = bargains(state);
        synchronized (list) {
            for (Object o : list) {
                if (State.str((JsonObject) o, "userCutActivityId").equals(userCutActivityId)) {
                    return (JsonObject) o;
                }
            }
        }
        return null;
    }

    /** The user's bargain on a product that is still going (or waiting for payment). */
    private static JsonObject activeBargainOf(State state, String userId, String activitySkuId) {
        for (JsonObject b : bargainsOf(state, userId)) {
            int p = progress(b);
            if (activitySkuId.equals(State.str(b, "activitySkuId")) && (p == 1 || p == 2)) {
                return b;
            }
        }
        return null;
    }

    /** A going bargain whose time is up has failed. */
    private static int progress(JsonObject b) {
        int progress = b.get("progress").getAsInt();
        JsonObject product = bargainProduct(State.str(b, "activitySkuId"));
        long finish = b.get("startTime").getAsLong() + product.get("hours").getAsLong() * HOUR;
        return progress == 2 && finish <= System.currentTimeMillis() ? 4 : progress;
    }

    /** A started bargain in the shape of LGBargainDetailBean (a LGBargainProBean with its record). */
    private static JsonObject bargainOut(JsonObject b) {
        JsonObject product = bargainProduct(State.str(b, "activitySkuId"));
        JsonObject p = product(product);
        long start = b.get("startTime").getAsLong();
        p.addProperty("startTime", start);
        p.addProperty("finishTime", start + product.get("hours").getAsLong() * HOUR);
        float startPrice = product.get("startPrice").getAsFloat();
        float endPrice = product.get("endPrice").getAsFloat();
        float cut = 0;
        for (JsonElement h : b.getAsJsonArray("helpers")) {
            cut += h.getAsJsonObject().get("bargainAmount").getAsFloat();
        }
        cut = Math.min(round(cut), startPrice - endPrice);
        float current = round(startPrice - cut);
        int progress = progress(b);
        p.addProperty("userCutActivityId", State.str(b, "userCutActivityId"));
        p.addProperty("isTakenIn", 1);
        p.addProperty("progress", progress);
        p.addProperty("cutPrice", cut);
        p.addProperty("currentPrice", current);
        p.addProperty("leftPrice", round(current - endPrice));
        p.addProperty("yearMonth", new SimpleDateFormat("yyyy年MM月").format(new Date(start)));
        p.addProperty("bargainPeople", b.getAsJsonArray("helpers").size());
        p.add("helpCutRecords", records(b));
        p.addProperty("shareUrl", "activity/bargain/detail");
        p.addProperty("orderPayAmount", current);
        if (b.has("orderNo")) {
            p.addProperty("orderNo", State.str(b, "orderNo"));
            p.addProperty("orderOverdueTime", b.get("orderOverdueTime").getAsLong());
        }
        p.add("adInfoList", new JsonArray());
        return p;
    }

    /** The helpers' cuts in the shape of LGBargainRecordItem, latest first. */
    private static JsonArray records(JsonObject b) {
        JsonArray out = new JsonArray();
        JsonArray helpers = b.getAsJsonArray("helpers");
        for (int i = helpers.size() - 1; i >= 0; i--) {
            out.add(helpers.get(i).deepCopy());
        }
        return out;
    }

    // ---- group buys ----

    private static JsonObject collageProduct(String id) {
        for (JsonElement e : seed().getAsJsonArray("collages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A product of the group buys in the shape of LGCollageProBean. */
    private static JsonObject collage(JsonObject seedItem) {
        JsonObject c = seedItem.deepCopy();
        c.remove("hours");
        c.addProperty("isSaleOut", seedItem.get("activityStock").getAsInt() == 0 ? 1 : 0);
        return c;
    }

    private static JsonObject group(String id) {
        for (JsonElement e : seed().getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The (first) group of a product that has the user in it. */
    private static JsonObject groupOf(String activityInfoId, String userId) {
        for (JsonElement e : seed().getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (activityInfoId.equals(State.str(g, "activityInfoId")) && contains(g.getAsJsonArray("memberIds"), userId)) {
                return g;
            }
        }
        return null;
    }

    /** A group being formed, in the shape of CollageParticipateBean (progress 4: join it, 9: yours, look). */
    private static JsonObject participant(JsonObject g, JsonObject product, State.User u, long now, JsonObject pending) {
        JsonObject p = new JsonObject();
        p.addProperty("id", State.str(g, "id"));
        p.addProperty("activityInfoId", State.str(g, "activityInfoId"));
        p.addProperty("userId", State.str(g, "openerId"));
        p.addProperty("nickName", State.str(g, "nickName"));
        p.addProperty("userMobile", State.str(g, "userMobile"));
        p.addProperty("headPortrait", State.str(g, "headPortrait"));
        long start = now - g.get("startedHoursAgo").getAsLong() * HOUR;
        p.addProperty("begainTime", start);
        p.addProperty("endTime", start + product.get("hours").getAsLong() * HOUR);
        p.addProperty("currentTime", now);
        p.addProperty("collageNumber", product.get("collageNumber").getAsInt());
        p.addProperty("cutNumber", g.getAsJsonArray("memberIds").size());
        p.addProperty("progress", u != null && contains(g.getAsJsonArray("memberIds"), u.id) ? 9 : pending != null ? 3 : 4);
        if (pending != null) {
            for (String k : new String[]{"orderNo", "orderOverdueTime", "orderPayAmount"}) {
                p.add(k, pending.get(k));
            }
        }
        return p;
    }

    // ---- orders of bargains and group buys (called by OrderEndpoints's tally and order submit) ----

    /** A SKU on bargain or group buy in the shape of OrderEndpoints's seed SKUs, at its usual price; else null. */
    static JsonObject sku(String skuId) {
        for (String kind : new String[]{"bargains", "collages"}) {
            for (JsonElement e : seed().getAsJsonArray(kind)) {
                JsonObject p = e.getAsJsonObject();
                if (skuId != null && skuId.equals(State.str(p, "skuId"))) {
                    JsonObject sku = new JsonObject();
                    sku.addProperty("skuId", skuId);
                    sku.addProperty("skuName", State.str(p, "skuName"));
                    sku.addProperty("mainImg", State.str(p, "mainImg"));
                    sku.addProperty("specsValues", State.str(p, "specsValues"));
                    sku.addProperty("price", p.get("startPrice").getAsDouble());
                    sku.addProperty("warehouseId", "31");
                    sku.addProperty("stock", kind.equals("bargains") ? (p.get("isSaleOut").getAsInt() == 1 ? 0 : 50) : p.get("activityStock").getAsInt());
                    return sku;
                }
            }
        }
        return null;
    }

    private static int activityType(JsonObject line) {
        JsonElement act = line.get("activityInfoDto");
        return act == null || !act.isJsonObject() || !act.getAsJsonObject().has("preferentialType") ? 0 : act.getAsJsonObject().get("preferentialType").getAsInt();
    }

    /**
     * The SKU of an order line at the price of its activity: a bargain (6, the user's bargain userCutId,
     * stopped by "buy now") at the price cut to; a group buy (7, joining the group userCutId or opening one)
     * at the group price. Other lines as they are.
     */
    static JsonObject priced(State st, State.User u, JsonObject sku, JsonObject line) {
        int type = activityType(line);
        String cutId = State.str(line, "userCutId");
        if (type == 6) {
            JsonObject b = cutId == null ? null : bargain(st, cutId);
            if (b == null || !u.id.equals(State.str(b, "userId")) || progress(b) != 1 || b.has("orderNo")) {
                throw new StubServer.ApiError("40006", "该砍价不能下单");
            }
            sku.addProperty("price", bargainOut(b).get("currentPrice").getAsDouble());
        } else if (type == 7) {
            JsonObject product = collageProduct(State.str(line.getAsJsonObject("activityInfoDto"), "id"));
            if (product == null || !State.str(sku, "skuId").equals(State.str(product, "skuId"))) {
                throw new StubServer.ApiError("40011", "拼团活动不存在");
            }
            if (cutId != null && !cutId.isEmpty()) {
                JsonObject g = group(cutId);
                if (g == null) {
                    throw new StubServer.ApiError("40012", "该团不存在");
                }
                if (contains(g.getAsJsonArray("memberIds"), u.id)) {
                    throw new StubServer.ApiError("40013", "您已在该团中");
                }
            }
            sku.addProperty("price", product.get("endPrice").getAsDouble());
        }
        return sku;
    }

    /**
     * An order was made (unpaid): a bargain's order, or the user's order opening a group (a new one, for
     * the order only) or joining one. Returns the group's id (OrderSubmitRes.userCutId), else null.
     */
    static String ordered(State st, State.User u, JsonObject body, JsonObject order) {
        String groupId = null;
        for (JsonElement e : State.array(body.get("skuList"))) {
            JsonObject line = e.getAsJsonObject();
            int type = activityType(line);
            String cutId = State.str(line, "userCutId");
            if (type == 6) {
                JsonObject b = bargain(st, cutId);
                b.addProperty("orderNo", State.str(order, "orderNo"));
                b.addProperty("orderOverdueTime", order.get("orderExpirationTime").getAsLong());
            } else if (type == 7) {
                JsonObject o = new JsonObject();
                o.addProperty("orderNo", State.str(order, "orderNo"));
                o.addProperty("orderOverdueTime", order.get("orderExpirationTime").getAsLong());
                o.addProperty("orderPayAmount", order.get("realpayAmount").getAsDouble());
                o.addProperty("receiverName", State.str(order, "receiverName"));
                o.addProperty("receiverMobile", State.str(order, "receiverMobile"));
                o.addProperty("receiveAddress", State.str(order, "receiveAddress"));
                o.addProperty("activityInfoId", State.str(line.getAsJsonObject("activityInfoDto"), "id"));
                o.addProperty("startTime", order.get("orderTime").getAsLong());
                groupId = cutId == null || cutId.isEmpty() ? st.nextId() : cutId;
                st.map("groupOrders:" + u.id).put(groupId, o);
            }
        }
        return groupId;
    }

    /** The user's unpaid order opening or joining group groupId. */
    private static JsonObject pendingGroupOrder(State st, State.User u, String groupId) {
        return u == null || groupId == null ? null : (JsonObject) st.map("groupOrders:" + u.id).get(groupId);
    }

    // ---- messages ----

    /** A message in the shape of MsgItemBean: its rows (time, title, picture, text) and where it leads. */
    private static JsonObject messageOut(JsonObject m, long now) {
        JsonElement skip = m.get("skip") == null || m.get("skip").isJsonNull() ? JsonNull.INSTANCE : m.get("skip").deepCopy();
        JsonArray rows = new JsonArray();
        rows.add(row(1, m, skip, now));
        rows.add(row(2, m, skip, now));
        String pic = State.str(m, "msgPic");
        if (pic != null && !pic.isEmpty()) {
            rows.add(row(3, m, skip, now));
        }
        rows.add(row(4, m, skip, now));
        JsonObject out = new JsonObject();
        out.addProperty("id", State.str(m, "id"));
        out.add("msgSubList", rows);
        return out;
    }

    private static JsonObject row(int type, JsonObject m, JsonElement skip, long now) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("msgSendTime", now - m.get("minutesAgo").getAsLong() * 60_000L);
        row.addProperty("msgTitle", State.str(m, "msgTitle"));
        row.addProperty("msgContent", State.str(m, "msgContent"));
        row.addProperty("msgPic", State.str(m, "msgPic"));
        if (type == 3) {
            row.addProperty("imageWidth", "750");
            row.addProperty("imageHeight", "300");
        }
        row.add("msgSkipTarget", skip);
        return row;
    }

    // ---- common ----

    /** A page of {@code all} (currentPage from 1, pageSize) in the shape of ListPageBean with its records. */
    private static JsonObject page(JsonArray all, Req r) {
        JsonObject out = State.page(r, all);
        out.addProperty("currentPage", Math.max(1, r.intParam("currentPage", 1)));
        return out;
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(s)) {
                return true;
            }
        }
        return false;
    }

    private static float round(float f) {
        return Math.round(f * 100) / 100f;
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/marketing.json");
        }
        return seed;
    }
}
