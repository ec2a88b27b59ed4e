/*
 * Registers product handlers on StubServer that answer from the seed's "product" object, finding a
 * product by any of its SKU ids across the "products" and "virtual" arrays. Per-user data lives in
 * State under keys built from the user id ("collect:", "redPacketsTaken:", "cartAndOrders:"), and
 * shared lists are locked with synchronized while read or changed. New reviews are put at the
 * front of the shared "reviews" list and are listed ahead of the seed's evaluations. Failures are
 * thrown as StubServer.ApiError with a code and a message, and the combined-product detail changes
 * only a deep copy.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of products: the product detail (normal, red-packet mall and virtual products, by SKU id),
 * the delivery fee, collections (is collected, remove one or several, the paged list; adding is OrderEndpoints's
 * order/orders/collect/addCollect, which keeps the same list "collect:" + userId of SKU ids), the reviews of a
 * product (summary, paged list by score level) and writing the reviews of a finished order, the products of a
 * promotion, the red-packet mall list (sorted, paged), the red packets a product offers (each once per user)
 * and the suites of a virtual product.
 * Seed: the "product" key of seed.json. What users change (reviews, red packets taken) is kept in State.
 */
class ProductEndpoints {

    static void register(StubServer s) {
        // 商品详情 (id: a SKU id; version 0 normal, 1 red-packet mall, 2 virtual)
        s.get("product/product/sku/app/{id}", r -> {
            String id = r.param("id");
            JsonObject p = product(r.server.state, id);
            if (p == null) {
                throw new StubServer.ApiError("20003", "商品不存在或已下架");
            }
            if ("1".equals(r.param("version"))) {
                JsonObject red = redItem(r.server.state, id);
                if (red == null) {
                    throw new StubServer.ApiError("20003", "该商品不是红包商城商品");
                }
                for (JsonElement e : State.array(p.get("skuDetailsDtos"))) {
                    JsonObject sku = e.getAsJsonObject();
                    if (id.equals(State.str(sku, "id"))) {
                        sku.addProperty("isRedpacket", "1");
                        sku.addProperty("redpacketPrice", red.get("redpacketPrice").getAsDouble());
                        sku.addProperty("redStock", red.get("redStock").getAsInt());
                        sku.addProperty("maxNum", red.get("maxNum").getAsInt());
                        sku.addProperty("poolCode", State.str(red, "poolCode"));
                    }
                }
            }
            return combined(r.server.state, p, id);
        });

        // 运费 (skuId, provinceId, cityId, countyId, count): free from the seed's amount, else a flat fee
        s.post("order/orders/calculAppFreAmount", r -> {
            JsonObject sku = sku(r.server.state, r.required("skuId"));
            if (sku == null) {
                throw new StubServer.ApiError("20003", "商品不存在或已下架");
            }
            if (r.param("provinceId") == null || r.param("provinceId").isEmpty()) {
                throw new StubServer.ApiError("10001", "请选择配送地址");
            }
            JsonObject freight = seed(r.server.state).getAsJsonObject("freight");
            int count = Math.max(1, r.intParam("count", 1));
            double total = sku.get("salePrice").getAsDouble() * count;
            double fee = total >= freight.get("freeFrom").getAsDouble() ? 0 : freight.get("amount").getAsDouble();
            return String.format("%.2f", fee);
        });

        // ---------------------------------------------------------------- collections
        // 是否已收藏 (spuId): "1" collected, "0" not
        s.get("order/orders/collect/selectCollectInfoBySpu/{spuId}", r -> {
            String spuId = r.param("spuId");
            for (Object skuId : snapshot(collect(r))) {
                JsonObject sku = sku(r.server.state, String.valueOf(skuId));
                if (sku != null && spuId.equals(State.str(sku, "spuId"))) {
                    return "1";
                }
            }
            return "0";
        });

        // 取消收藏 (spuId)
        s.delete("order/orders/collect/{spuId}", r -> {
            if (removeCollected(r, r.param("spuId")) == 0) {
                throw new StubServer.ApiError("20030", "该商品未收藏");
            }
            return null;
        });

        // 批量取消收藏 (spuIds joined by ",")
        s.delete("order/orders/collect/listDelCollect/{spuIds}", r -> {
            int removed = 0;
            for (String spuId : r.param("spuIds").split(",")) {
                if (!spuId.trim().isEmpty()) {
                    removed += removeCollected(r, spuId.trim());
                }
            }
            if (removed == 0) {
                throw new StubServer.ApiError("20030", "请选择要删除的商品");
            }
            return null;
        });

        // 我的收藏 (currentPage, pageSize)
        s.post("order/orders/collect/getCollect", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Object skuId : snapshot(collect(r))) {
                JsonObject sku = sku(r.server.state, String.valueOf(skuId));
                if (sku == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("skuId", State.str(sku, "id"));
                row.addProperty("spuId", State.str(sku, "spuId"));
                row.addProperty("skuName", State.str(sku, "skuName"));
                row.addProperty("mainImg", State.str(sku, "mainImg"));
                row.addProperty("price", sku.get("salePrice").getAsDouble());
                row.addProperty("repertoryCount", sku.get("stockNumber").getAsInt());
                row.addProperty("status", "1".equals(State.str(sku, "status")) ? 1 : 0);
                row.addProperty("specsValues", State.str(sku, "specsValues"));
                row.addProperty("productType", product(r.server.state, State.str(sku, "id")).get("productType").getAsInt());
                row.addProperty("virtualProductCategory", product(r.server.state, State.str(sku, "id")).get("virtualProductCategory").getAsInt());
                rows.add(row);
            }
            return State.page(r, rows);
        });

        // ---------------------------------------------------------------- reviews
        // 评价摘要 (spuId): counts, good rate, the newest review
        s.get("user/front/users/product/goodsTopEvaluationInfo", r -> {
            List<JsonObject> all = reviews(r.server.state, r.required("spuId"), 0);
            JsonObject total = new JsonObject();
            int good = count(all, 1), middle = count(all, 2), bad = count(all, 3);
            total.addProperty("count", all.size());
            total.addProperty("goodEvaluationCount", good);
            total.addProperty("middleEvaluationCount", middle);
            total.addProperty("badEvaluationCount", bad);
            total.addProperty("goodEvaluationRate", all.isEmpty() ? "100" : String.valueOf(Math.round(good * 100.0 / all.size())));
            JsonObject out = new JsonObject();
            out.add("goodsEvaluationTotal", total);
            if (!all.isEmpty()) {
                out.add("goodsEvaluation", all.get(0));
            }
            return out;
        });

        // 评价列表 (spuId, scoreLevel 0 all / 1 good / 2 middle / 3 bad, currentPage, pageSize)
        s.get("user/front/users/product/goodsEvaluationPage", r -> State.page(r,
                reviews(r.server.state, r.required("spuId"), r.intParam("scoreLevel", 0))));

        // 待评价的商品 (orderId): the products of a finished order not reviewed yet
        s.get("user/front/users/product/goodsEvaluationList", r -> {
            JsonObject order = order(r, r.required("orderId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : State.array(order.get("pageOrderSkuDtos"))) {
                JsonObject d = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("orderId", State.str(order, "id"));
                row.addProperty("skuId", State.str(d, "skuId"));
                row.addProperty("skuName", State.str(d, "skuName"));
                row.addProperty("mainImg", State.str(d, "mainImg"));
                out.add(row);
            }
            return out;
        });

        // 发表评价 ([{orderId, orderSkuId, score, content, isAnonymous}])
        s.post("user/front/users/product/goodsEvaluation", r -> {
            State.User u = r.user();
            JsonArray list = State.array(r.json());
            if (list.size() == 0) {
                throw new StubServer.ApiError("10001", "请填写评价");
            }
            List<JsonObject> adds = new ArrayList<>();
            JsonObject order = null;
            for (JsonElement e : list) {
                JsonObject ev = e.getAsJsonObject();
                order = order(r, State.str(ev, "orderId"));
                String content = State.str(ev, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw new StubServer.ApiError("20040", "评价内容不能为空");
                }
                if (content.length() > 500) {
                    throw new StubServer.ApiError("20041", "评价内容不能超过500字");
                }
                int score = ev.has("score") ? ev.get("score").getAsInt() : 0;
                if (score < 1 || score > 5) {
                    throw new StubServer.ApiError("20042", "请为商品打分");
                }
                JsonObject sku = sku(r.server.state, State.str(ev, "orderSkuId"));
                if (sku == null) {
                    throw new StubServer.ApiError("20003", "商品不存在");
                }
                boolean anonymous = ev.has("isAnonymous") && ev.get("isAnonymous").getAsInt() == 0;
                JsonObject review = new JsonObject();
                review.addProperty("spuId", State.str(sku, "spuId"));
                review.addProperty("userLogo", anonymous ? "" : State.str(u.info, "headUrl"));
                review.addProperty("userNick", anonymous ? "匿名用户" : State.str(u.info, "nickname"));
                review.addProperty("score", score);
                review.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                review.addProperty("content", content.trim());
                review.addProperty("replyContent", "");
                review.addProperty("spec", State.str(sku, "specsValues"));
                adds.add(review);
            }
            List<Object> mine = r.server.state.list("reviews");
            synchronized (mine) {
                for (JsonObject review : adds) {
                    mine.add(0, review);
                }
            }
            order.addProperty("isEvaluationed", 1);
            return "评价成功";
        });

        // ---------------------------------------------------------------- promotions, red-packet mall
        // 活动商品 (activityInfoId, currentPage, pageSize): the products whose SKU carries the activity
        s.get("marketing/front/activity/activitySku/queryActivitySku", r -> {
            String actId = r.required("activityInfoId");
            List<JsonObject> rows = new ArrayList<>();
            String name = null;
            for (JsonElement e : State.array(seed(r.server.state).get("products"))) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement se : State.array(p.get("skuDetailsDtos"))) {
                    JsonObject sku = se.getAsJsonObject();
                    JsonObject act = sku.getAsJsonObject("skuPreferentialDto");
                    if (act != null && actId.equals(State.str(act, "id")) && "1".equals(State.str(sku, "isMain"))) {
                        name = State.str(act, "activityName");
                        JsonObject row = new JsonObject();
                        row.addProperty("id", State.str(sku, "id"));
                        row.addProperty("spuCode", State.str(p, "spuCode"));
                        row.addProperty("name", State.str(p, "name"));
                        row.addProperty("skuName", State.str(sku, "skuName"));
                        row.addProperty("salePrice", sku.get("salePrice").getAsDouble());
                        row.addProperty("originPrice", sku.get("marketPrice").getAsDouble());
                        row.addProperty("stock", sku.get("stockNumber").getAsInt());
                        row.addProperty("mainImg", State.str(sku, "mainImg"));
                        row.addProperty("preferentialType", act.get("preferentialType").getAsInt());
                        // the price the list shows for these types (ProclassifyGoodsListAdapater): the promotion's, else the sale price
                        row.addProperty("specPrice", act.has("specPrice") ? act.get("specPrice").getAsDouble() : sku.get("salePrice").getAsDouble());
                        row.addProperty("productType", p.get("productType").getAsInt());
                        rows.add(row);
                    }
                }
            }
            if (name == null) {
                throw new StubServer.ApiError("20050", "活动不存在或已结束");
            }
            JsonObject out = State.page(r, rows);
            out.addProperty("activityName", name);
            out.addProperty("isTop", 0);
            return out;
        });

        // 红包商城 (sort 0 overall / 1 sales / 2 price up / 3 price down, currentPage, pageSize)
        s.get("marketing/front/redpackageSku/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : State.array(seed(r.server.state).get("redpacket"))) {
                rows.add(e.getAsJsonObject());
            }
            int sort = r.intParam("sort", 0);
            if (sort == 1) {
                rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("sales").getAsInt()).reversed());
            } else if (sort == 2) {
                rows.sort(Comparator.comparingDouble(o -> o.get("price").getAsDouble()));
            } else if (sort == 3) {
                rows.sort(Comparator.comparingDouble((JsonObject o) -> o.get("price").getAsDouble()).reversed());
            }
            return State.page(r, rows);
        });

        // 新品红包 / 藏宝红包 / 寻宝红包 (spuId): the amount a product offers, once per user ("0" after)
        s.post("marketing/front/redpackageSku/receiveNewGoodsRedPackage", r -> redPacket(r, "newGoods"));
        s.get("marketing/front/redpackageSku/getTreasureRedpackage", r -> redPacket(r, "hideTreasure"));
        s.get("marketing/front/redpackageSku/getTreasureHuntRedpackage", r -> redPacket(r, "findTreasure"));

        // 虚拟商品的套装 (skuId: the SKU's activitySuitIds, suite ids joined by commas); the seed keeps them by SKU
        s.get("marketing/back/activity/suitActivities/app/queryActivitySuitInfo", r -> {
            List<String> ids = java.util.Arrays.asList(r.required("skuId").split(","));
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> bySku : seed(r.server.state).getAsJsonObject("suites").entrySet()) {
                for (JsonElement suite : State.array(bySku.getValue())) {
                    if (ids.contains(State.str(suite.getAsJsonObject(), "id"))) {
                        out.add(suite);
                    }
                }
            }
            return out;
        });
    }

    private static JsonObject seed(State st) {
        return st.seed("product").getAsJsonObject();
    }

    /** The product (detail) that has a SKU with this id, from the normal and the virtual products. */
    static JsonObject product(State st, String skuId) {
        JsonObject seed = seed(st);
        for (String kind : new String[]{"products", "virtual"}) {
            for (JsonElement e : State.array(seed.get(kind))) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement se : State.array(p.get("skuDetailsDtos"))) {
                    if (skuId != null && skuId.equals(State.str(se.getAsJsonObject(), "id"))) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    static JsonObject sku(State st, String skuId) {
        JsonObject p = product(st, skuId);
        if (p != null) {
            for (JsonElement se : State.array(p.get("skuDetailsDtos"))) {
                if (skuId.equals(State.str(se.getAsJsonObject(), "id"))) {
                    return se.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject redItem(State st, String skuId) {
        for (JsonElement e : State.array(seed(st).get("redpacket"))) {
            if (skuId.equals(State.str(e.getAsJsonObject(), "skuId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Object> collect(Req r) {
        return r.server.state.list("collect:" + r.user().id);
    }

    private static List<Object> snapshot(List<Object> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** Removes the collected SKUs of spuId; answers how many. */
    private static int removeCollected(Req r, String spuId) {
        List<Object> list = collect(r);
        int removed = 0;
        synchronized (list) {
            for (Object skuId : new ArrayList<>(list)) {
                JsonObject sku = sku(r.server.state, String.valueOf(skuId));
                if (sku != null && spuId.equals(State.str(sku, "spuId"))) {
                    list.remove(skuId);
                    removed++;
                }
            }
        }
        return removed;
    }

    /** The reviews of a product (the seed's, then those written here, newest first), by score level. */
    private static List<JsonObject> reviews(State st, String id, int level) {
        // the detail pages send their product id (a SKU id) as spuId
        JsonObject sku = sku(st, id);
        String spuId = sku == null ? id : State.str(sku, "spuId");
        List<JsonObject> all = new ArrayList<>();
        List<Object> written = st.list("reviews");
        synchronized (written) {
            for (Object o : written) {
                JsonObject review = (JsonObject) o;
                if (spuId.equals(State.str(review, "spuId"))) {
                    all.add(review);
                }
            }
        }
        for (JsonElement e : State.array(seed(st).getAsJsonObject("evaluations").get(spuId))) {
            all.add(e.getAsJsonObject());
        }
        if (level == 0) {
            return all;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject review : all) {
            if (level(review) == level) {
                out.add(review);
            }
        }
        return out;
    }

    /** 1 good (4-5 stars), 2 middle (3), 3 bad (1-2). */
    private static int level(JsonObject review) {
        int score = review.get("score").getAsInt();
        return score >= 4 ? 1 : score == 3 ? 2 : 3;
    }

    private static int count(List<JsonObject> reviews, int level) {
        int n = 0;
        for (JsonObject review : reviews) {
            if (level(review) == level) {
                n++;
            }
        }
        return n;
    }

    /** An order of the logged-in user (kept by OrderEndpoints) that is finished and not reviewed yet. */
    @SuppressWarnings("unchecked")
    private static JsonObject order(Req r, String orderId) {
        State.User u = r.user();
        Object orders = r.server.state.map("cartAndOrders:" + u.id).get("orders");
        if (orders instanceof List) {
            for (Object o : new ArrayList<>((List<Object>) orders)) {
                JsonObject order = (JsonObject) o;
                if (orderId != null && (orderId.equals(State.str(order, "id")) || orderId.equals(State.str(order, "orderNo")))) {
                    if (order.has("orderStatus") && order.get("orderStatus").getAsInt() != 4) {
                        throw new StubServer.ApiError("20043", "订单完成后才能评价");
                    }
                    if (order.has("isEvaluationed") && order.get("isEvaluationed").getAsInt() == 1) {
                        throw new StubServer.ApiError("20044", "该订单已评价");
                    }
                    return order;
                }
            }
        }
        throw new StubServer.ApiError("20045", "订单不存在");
    }

    private static JsonObject redPacket(Req r, String kind) {
        String spuId = r.required("spuId");
        JsonObject out = new JsonObject();
        JsonObject offers = seed(r.server.state).getAsJsonObject("redPackets").getAsJsonObject(kind);
        String amount = offers == null ? null : State.str(offers, spuId);
        State.User u = r.userOrNull();
        if (amount != null && u != null) {
            Map<String, Object> taken = r.server.state.map("redPacketsTaken:" + u.id);
            if (taken.putIfAbsent(kind + ":" + spuId, Boolean.TRUE) == null) {
                out.addProperty("amount", amount);
                return out;
            }
        }
        out.addProperty("amount", "0");
        return out;
    }

    /**
     * The detail of a combined product (组合商品: its SKUs have parts in OrderEndpoints's catalogue) as asked for SKU id:
     * isCombined 1, each SKU's stock as its parts make it up and its market price as theirs add up, and groupSkus,
     * the parts of that SKU. Any other product as it is.
     */
    private static JsonObject combined(State st, JsonObject p, String id) {
        JsonArray parts = OrderEndpoints.parts(st, id, 1);
        if (parts == null) {
            return p;
        }
        JsonObject out = p.deepCopy();
        out.addProperty("isCombined", 1);
        for (JsonElement e : State.array(out.get("skuDetailsDtos"))) {
            JsonObject sku = e.getAsJsonObject();
            JsonArray its = OrderEndpoints.parts(st, State.str(sku, "id"), 1);
            if (its == null) {
                continue;
            }
            double market = 0;
            for (JsonElement c : its) {
                market += c.getAsJsonObject().get("salePrice").getAsDouble() * c.getAsJsonObject().get("quantity").getAsInt();
            }
            sku.addProperty("isCombined", 1);
            sku.addProperty("stockNumber", OrderEndpoints.stock(st, State.str(sku, "id")));
            sku.addProperty("marketPrice", Math.round(market * 100) / 100.0);
            if (id.equals(State.str(sku, "id"))) {
                out.addProperty("stock", sku.get("stockNumber").getAsInt());
            }
        }
        JsonArray group = new JsonArray();
        for (JsonElement e : parts) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = new JsonObject(); // LGProChildSkuBean; a tap opens the part's detail
            g.addProperty("id", State.str(c, "skuId"));
            g.addProperty("skuName", State.str(c, "skuName"));
            g.addProperty("mainImg", State.str(c, "mainImg"));
            g.addProperty("quantity", c.get("quantity").getAsInt());
            group.add(g);
        }
        out.add("groupSkus", group);
        return out;
    }
}
