/*
 * Registers handlers on a StubServer that answer the app's cart, checkout, order, voucher and pay
 * calls from a catalogue read once from /order.json and from per-user data kept in State maps
 * keyed by user id. Each user's cart and order list are copied from the seed on first use and then
 * changed in place, most changes while holding the user object's lock; stock lives in one shared
 * "stock" map, and a combined SKU has no stock of its own but counts and draws on its parts.
 * Submitting an order runs tally and then deduct before newOrder builds the order and the stock is
 * taken; cancelling puts that stock back. The virtual-goods flow needs balanceOrderInfo before
 * commitOrder, since the first stores each SKU's quantity under "brPending:" and the second reads
 * it, using 1 when it is absent. Claiming gifts rebuilds the cart answer to find the activity's
 * reached rule, and the gifts stored under "cartGifts:" appear on that activity group's first cart
 * line only while a rule is still reached.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the cart and orders: the cart (query, add, count, select, delete, clear the invalid goods,
 * gifts of an activity), the tally and submit of an order (and of a virtual-product order), the orders (list
 * with paging, detail, cancel with a reason, receive, delete, refund of a paid unshipped order), the vouchers
 * and travellers of an order, the pick-up stores, and the pay calls.
 * Seed: /order.json (catalogue of SKUs by warehouse, activities and their rules, each user's starting cart
 * and orders, reasons, stores). What a user changes is kept per user in State.
 *
 * Nothing here pays: the pay calls hand out parameters for the pay apps (which can't pay in this host) and
 * the pay status always answers unpaid (payStatus 0); no order ever leaves "to pay" (1) by paying.
 * Order states: 1 to pay, 2 to ship, 3 to receive, 4 done, 5 to use (virtual), 11 cancelled, 21 refunding.
 */
class OrderEndpoints {

    private static JsonObject seed;

    static void register(StubServer s) {
        // ---------------------------------------------------------------- cart
        // 查询购物车
        s.get("order/orders/shoppingCar", r -> cartAnswer(r.server.state, r.user()));

        // 加入购物车 ({"shoppingCarList":[{skuId, count, ...}]})
        s.post("order/orders/shoppingCar", r -> {
            State.User u = r.user();
            JsonArray list = State.array(r.jsonObject().get("shoppingCarList"));
            if (list.size() == 0) {
                throw new StubServer.ApiError("10001", "参数shoppingCarList不能为空");
            }
            synchronized (u) {
                List<JsonObject> cart = cart(r.server.state, u);
                for (JsonElement e : list) {
                    JsonObject p = e.getAsJsonObject();
                    String skuId = State.str(p, "skuId");
                    JsonObject sku = sku(skuId);
                    if (sku == null || isInvalid(sku) || bool(sku, "giftOnly")) {
                        throw new StubServer.ApiError("20003", "商品已下架");
                    }
                    int count = Math.max(1, intOf(p, "count", 1));
                    JsonObject line = line(cart, skuId);
                    int total = count + (line == null ? 0 : intOf(line, "count", 0));
                    if (total > stock(r.server.state, skuId)) {
                        throw new StubServer.ApiError("20010", "商品库存不足");
                    }
                    if (line == null) {
                        line = new JsonObject();
                        line.addProperty("skuId", skuId);
                        line.addProperty("selected", 1);
                        cart.add(0, line);
                    }
                    line.addProperty("count", total);
                }
            }
            return null;
        });

        // 删除购物车商品 ({"shoppingCarList":[{skuId}]}), answers the cart
        s.delete("order/orders/shoppingCar", r -> {
            State.User u = r.user();
            synchronized (u) {
                List<JsonObject> cart = cart(r.server.state, u);
                for (JsonElement e : State.array(r.jsonObject().get("shoppingCarList"))) {
                    JsonObject line = line(cart, State.str(e.getAsJsonObject(), "skuId"));
                    if (line == null) {
                        throw new StubServer.ApiError("20004", "购物车中没有该商品");
                    }
                    cart.remove(line);
                }
            }
            return cartAnswer(r.server.state, u);
        });

        // 修改商品数量 ({"shoppingCarList":[{skuId, count, selected, ruleId}]}): count is the step of the
        // cart's plus/minus buttons (+1 / -1, ShopCartSingleProListAdapater2); the result stays within 1 .. stock
        s.patch("order/orders/shoppingCar/product/change/num", r -> {
            State.User u = r.user();
            synchronized (u) {
                List<JsonObject> cart = cart(r.server.state, u);
                for (JsonElement e : State.array(r.jsonObject().get("shoppingCarList"))) {
                    JsonObject p = e.getAsJsonObject();
                    String skuId = State.str(p, "skuId");
                    JsonObject line = line(cart, skuId);
                    if (line == null) {
                        throw new StubServer.ApiError("20004", "购物车中没有该商品");
                    }
                    int count = intOf(line, "count", 1) + intOf(p, "count", 0);
                    if (count < 1) {
                        throw new StubServer.ApiError("20011", "商品数量不能少于1件");
                    }
                    if (count > stock(r.server.state, skuId)) {
                        throw new StubServer.ApiError("20010", "商品库存不足");
                    }
                    line.addProperty("count", count);
                    int selected = intOf(p, "selected", -1);
                    if (selected == 0 || selected == 1) {
                        line.addProperty("selected", selected);
                    }
                }
            }
            return cartAnswer(r.server.state, u);
        });

        // 勾选商品 ([{skuId, selected}])
        s.post("order/orders/shoppingCar/dealSelectedSku", r -> {
            State.User u = r.user();
            synchronized (u) {
                List<JsonObject> cart = cart(r.server.state, u);
                for (JsonElement e : State.array(r.json())) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject line = line(cart, State.str(p, "skuId"));
                    if (line != null) {
                        line.addProperty("selected", intOf(p, "selected", 0) == 1 ? 1 : 0);
                    }
                }
            }
            return cartAnswer(r.server.state, u);
        });

        // 清空失效商品
        s.patch("order/orders/shoppingCar/product/clear/invalid", r -> {
            State.User u = r.user();
            synchronized (u) {
                List<JsonObject> cart = cart(r.server.state, u);
                cart.removeIf(line -> {
                    JsonObject sku = sku(State.str(line, "skuId"));
                    return sku == null || isInvalid(sku) || stock(r.server.state, State.str(line, "skuId")) == 0;
                });
            }
            return null;
        });

        // 满赠活动的赠品 (activityInfoId)
        s.get("marketing/front/activity/activitySku/queryActivityGiftInfo", r -> {
            JsonObject act = activity(r.required("activityInfoId"));
            if (act == null) {
                throw new StubServer.ApiError("20020", "活动不存在或已结束");
            }
            JsonObject out = new JsonObject();
            out.addProperty("preferentialType", act.get("preferentialType").getAsInt());
            JsonArray rules = new JsonArray();
            for (JsonElement e : State.array(act.get("rules"))) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", State.str(rule, "id"));
                o.addProperty("fullNum", State.str(rule, "fullNum"));
                o.addProperty("activityNum", rule.get("activityNum").getAsInt());
                JsonArray gifts = new JsonArray();
                for (JsonElement g : State.array(rule.get("gifts"))) {
                    JsonObject sku = sku(g.getAsString());
                    JsonObject gift = new JsonObject();
                    gift.addProperty("id", State.str(rule, "id") + "-" + State.str(sku, "skuId"));
                    gift.addProperty("activityInfoId", State.str(act, "id"));
                    gift.addProperty("activityRuleId", State.str(rule, "id"));
                    gift.addProperty("skuId", State.str(sku, "skuId"));
                    gift.addProperty("skuName", State.str(sku, "skuName"));
                    gift.addProperty("specsValues", State.str(sku, "specsValues"));
                    gift.addProperty("mainImg", State.str(sku, "mainImg"));
                    int stock = stock(r.server.state, State.str(sku, "skuId"));
                    gift.addProperty("inventoryNum", stock);
                    gift.addProperty("activityNum", Math.min(stock, rule.get("activityNum").getAsInt()));
                    gift.addProperty("giftNum", rule.get("activityNum").getAsInt());
                    gift.addProperty("salePrice", sku.get("price").getAsDouble());
                    gift.addProperty("status", stock > 0 ? 1 : 0);
                    gifts.add(gift);
                }
                o.add("activityGiftSkus", gifts);
                rules.add(o);
            }
            out.add("activityRuleDtos", rules);
            return out;
        });

        // 领取赠品 ([{skuId, activityId, num, skuName, wareId}]): at most the number the reached rule grants
        s.post("order/orders/shoppingCar/addGift", r -> {
            State.User u = r.user();
            JsonArray list = State.array(r.json());
            if (list.size() == 0) {
                throw new StubServer.ApiError("20021", "请选择赠品");
            }
            // ShopCartFragment hands the cart line's skuId over as "activityId" and the popup's rule id as
            // "wareId" (ShopCartPresenter.addGiftSkus): the activity is the one of that rule, or of that sku
            JsonObject first = list.get(0).getAsJsonObject();
            String actId = State.str(first, "activityId");
            JsonObject ofSku = sku(actId);
            if (ofSku != null && State.str(ofSku, "activityId") != null) {
                actId = State.str(ofSku, "activityId");
            }
            for (JsonElement a : State.array(seed().get("activities"))) {
                for (JsonElement rule : State.array(a.getAsJsonObject().get("rules"))) {
                    if (State.str(rule.getAsJsonObject(), "id").equals(State.str(first, "wareId"))) {
                        actId = State.str(a.getAsJsonObject(), "id");
                    }
                }
            }
            synchronized (u) {
                JsonObject group = cartGroup(r.server.state, u, actId);
                JsonObject current = group == null ? null : group.getAsJsonObject("currentRuleDto");
                if (current == null) {
                    throw new StubServer.ApiError("20022", "未满足活动条件，暂不能领取赠品");
                }
                int allowed = (int) current.get("activityNum").getAsDouble();
                int total = 0;
                JsonArray gifts = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject g = e.getAsJsonObject();
                    String skuId = State.str(g, "skuId");
                    int num = intOf(g, "num", 0);
                    if (num <= 0) {
                        continue;
                    }
                    if (!giftOfRule(actId, State.str(current, "id"), skuId)) {
                        throw new StubServer.ApiError("20023", "赠品不属于当前活动");
                    }
                    if (num > stock(r.server.state, skuId)) {
                        throw new StubServer.ApiError("20010", "赠品库存不足");
                    }
                    total += num;
                    JsonObject gift = new JsonObject();
                    gift.addProperty("skuId", skuId);
                    gift.addProperty("num", num);
                    gifts.add(gift);
                }
                if (total == 0) {
                    throw new StubServer.ApiError("20021", "请选择赠品");
                }
                if (total > allowed) {
                    throw new StubServer.ApiError("20024", "最多可领取" + allowed + "件赠品");
                }
                r.server.state.map("cartGifts:" + u.id).put(actId, gifts);
            }
            return actId;
        });

        // 收藏商品 (skuId)
        s.post("order/orders/collect/addCollect", r -> {
            State.User u = r.user();
            String skuId = r.required("skuId");
            List<Object> collect = r.server.state.list("collect:" + u.id);
            synchronized (collect) {
                if (!collect.contains(skuId)) {
                    collect.add(0, skuId);
                }
            }
            return null;
        });

        // 推荐商品
        s.get("perception/perception/userRecommender", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : State.array(seed().get("recommend"))) {
                JsonObject sku = sku(e.getAsString());
                JsonObject p = new JsonObject();
                p.addProperty("id", State.str(sku, "skuId"));
                p.addProperty("mainSkuId", State.str(sku, "skuId"));
                p.addProperty("spuCode", State.str(sku, "spuId"));
                p.addProperty("name", State.str(sku, "skuName"));
                p.addProperty("skuName", State.str(sku, "skuName"));
                p.addProperty("salePrice", sku.get("price").getAsDouble());
                p.addProperty("originPrice", round(sku.get("price").getAsDouble() * 1.2));
                p.addProperty("stock", stock(r.server.state, State.str(sku, "skuId")));
                p.addProperty("mainImg", State.str(sku, "mainImg"));
                p.addProperty("virtualProductCategory", intOf(sku, "virtualProductCategory", 0));
                p.addProperty("productType", intOf(sku, "virtualProductCategory", 0) > 0 ? 1 : 0); // 1 opens the virtual goods page
                out.add(p);
            }
            return out;
        });

        // ---------------------------------------------------------------- order submit
        // 订单预结算 (OrderCheckResPara)
        s.post("order/orders/tallyOrderInfo", r -> {
            State.User u = r.user();
            return tally(r.server.state, u, r.jsonObject(), true);
        });

        // 抵扣后重新结算 (CutDownDisBeam): each deduction up to what the account holds and the rest to pay
        s.post("order/rock/orders/user/cutDownDiscount", r -> {
            State.User u = r.user();
            JsonObject b = r.jsonObject();
            return deduct(r.server.state, u, dbl(b, "totalAmount"), dbl(b, "needDeductRedPackage"),
                    dbl(b, "needDeductPoint"), dbl(b, "needDeductOil"));
        });

        // 提交订单 (OrderCheckResPara): one order of the goods, priced by the server; then to pay
        s.post("order/orders", r -> {
            State.User u = r.user();
            JsonObject body = r.jsonObject();
            String addressId = State.str(body, "consignAddressId");
            boolean store = body.has("storeDto") && body.get("storeDto").isJsonObject();
            if ((addressId == null || addressId.isEmpty()) && !store) {
                throw new StubServer.ApiError("20128", "请选择收货地址");
            }
            synchronized (u) {
                JsonObject pre;
                try {
                    pre = tally(r.server.state, u, body, false);
                } catch (StubServer.ApiError e) {
                    throw new StubServer.ApiError("20129", e.getMessage() + "，请返回重新下单");
                }
                if (State.array(pre.get("invalidShoppingCarList")).size() > 0 || State.array(pre.get("warehouseList")).size() == 0) {
                    throw new StubServer.ApiError("20129", "订单中有已失效的商品，请返回重新下单");
                }
                double payable = pre.get("skuAmount").getAsDouble();
                JsonObject d = deduct(r.server.state, u, payable,
                        intOf(body, "userRedPacket", 0) == 1 ? dbl(body, "accountRedpackage") : 0,
                        intOf(body, "userPoint", 0) == 1 ? dbl(body, "accountPoint") : 0,
                        intOf(body, "userOil", 0) == 1 ? dbl(body, "accountOil") : 0);
                List<JsonObject> items = new ArrayList<>();
                StringBuilder remark = new StringBuilder();
                for (JsonElement w : State.array(pre.get("warehouseList"))) {
                    JsonObject wh = w.getAsJsonObject();
                    for (JsonElement p : State.array(wh.get("resShoppingCarList"))) {
                        JsonObject pro = p.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("skuId", State.str(pro, "skuId"));
                        item.addProperty("quantity", pro.get("count").getAsInt());
                        item.add("giftSkuDtos", pro.has("giftSkuDtos") ? pro.get("giftSkuDtos") : new JsonArray());
                        items.add(item);
                    }
                }
                for (JsonElement e : State.array(body.get("skuList"))) {
                    String msg = State.str(e.getAsJsonObject(), "buyMessage");
                    if (msg != null && !msg.trim().isEmpty() && remark.indexOf(msg.trim()) < 0) {
                        remark.append(remark.length() > 0 ? "；" : "").append(msg.trim());
                    }
                }
                JsonObject addr = address(r.server.state, u, addressId);
                long now = System.currentTimeMillis();
                JsonObject order = newOrder(r.server.state, u, intOf(body, "orderType", 1) == 0 ? 1 : intOf(body, "orderType", 1),
                        items, now, now + 30 * 60_000L, addr);
                order.addProperty("skuAmount", pre.get("allProductAmount").getAsDouble());
                order.addProperty("activityAmount", pre.get("activityAmount").getAsDouble());
                order.addProperty("freightAmount", pre.get("freightAmount").getAsDouble());
                amounts(order, d);
                order.addProperty("remark", remark.toString());
                if (store) {
                    order.add("storeDto", body.get("storeDto"));
                }
                for (JsonObject item : items) {
                    takeStock(r.server.state, State.str(item, "skuId"), item.get("quantity").getAsInt());
                }
                if (intOf(body, "isShoppingCar", 0) == 1) {
                    List<JsonObject> cart = cart(r.server.state, u);
                    for (JsonObject item : items) {
                        cart.remove(line(cart, State.str(item, "skuId")));
                    }
                    r.server.state.map("cartGifts:" + u.id).clear();
                }
                orders(r.server.state, u).add(0, order);
                JsonObject res = submitRes(order);
                res.addProperty("userCutId", MarketingEndpoints.ordered(r.server.state, u, body, order)); // a group buy's group, else null
                return res;
            }
        });

        // 虚拟商品预结算 ([BRSubmitGoodsBean]): the goods by supplier, amounts and deductions available
        s.post("order/rock/orders/user/balanceOrderInfo", r -> {
            State.User u = r.user();
            JsonArray goods = State.array(r.json());
            if (goods.size() == 0) {
                throw new StubServer.ApiError("10001", "请选择商品");
            }
            Map<String, JsonArray> bySupplier = new LinkedHashMap<>();
            JsonArray all = new JsonArray();
            int quantity = 0;
            double amount = 0;
            int category = 0;
            Map<String, Object> pending = r.server.state.map("brPending:" + u.id);
            pending.clear();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                JsonObject sku = sku(State.str(g, "skuId"));
                if (sku == null || isInvalid(sku)) {
                    throw new StubServer.ApiError("20003", "商品已下架");
                }
                int q = 0; // the count of each ticket line (VirtualProParamPopupWindow), else the quantity
                for (JsonElement t : State.array(g.get("rockOrderSkuDetailDtos"))) {
                    q += intOf(t.getAsJsonObject(), "quantity", 0);
                }
                q = Math.max(1, q > 0 ? q : intOf(g, "quantity", 1));
                if (q > stock(r.server.state, State.str(sku, "skuId"))) {
                    throw new StubServer.ApiError("20010", "商品库存不足");
                }
                JsonObject o = new JsonObject();
                o.addProperty("suitActivity", State.str(g, "suitActivity"));
                o.addProperty("skuId", State.str(sku, "skuId"));
                o.addProperty("skuName", State.str(sku, "skuName"));
                o.addProperty("imageUrl", State.str(sku, "mainImg"));
                o.addProperty("specsValues", State.str(sku, "specsValues"));
                o.addProperty("salePrice", sku.get("price").getAsDouble());
                o.addProperty("quantity", q);
                o.addProperty("hasInventoryType", 0);
                JsonArray coupons = new JsonArray();
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", State.str(sku, "skuId") + "-1");
                coupon.addProperty("skuId", State.str(sku, "skuId"));
                coupon.addProperty("skuName", State.str(sku, "skuName"));
                coupon.addProperty("specValues", State.str(sku, "specsValues"));
                coupon.addProperty("mainImg", State.str(sku, "mainImg"));
                coupon.addProperty("quantity", q);
                coupon.addProperty("salePrice", sku.get("price").getAsDouble());
                coupon.addProperty("voucherValue", sku.get("price").getAsDouble());
                coupon.addProperty("hasInventoryType", 0);
                coupons.add(coupon);
                o.add("rockOrderSkuDetailDtos", coupons);
                all.add(o);
                String supplier = State.str(sku, "supplierName") == null ? warehouseName(State.str(sku, "warehouseId")) : State.str(sku, "supplierName");
                bySupplier.computeIfAbsent(supplier, k -> new JsonArray()).add(o);
                quantity += q;
                amount += q * sku.get("price").getAsDouble();
                category = intOf(sku, "virtualProductCategory", category);
                pending.put(State.str(sku, "skuId"), q);
            }
            JsonArray font = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySupplier.entrySet()) {
                JsonObject w = new JsonObject();
                w.addProperty("supplierName", e.getKey());
                int q = 0;
                for (JsonElement g : e.getValue()) {
                    q += g.getAsJsonObject().get("quantity").getAsInt();
                }
                w.addProperty("skuAllQuantity", String.valueOf(q));
                w.addProperty("remark", "");
                w.add("baleanceSkuDetailDtos", e.getValue());
                font.add(w);
            }
            JsonObject acc = seed().getAsJsonObject("account");
            JsonObject out = new JsonObject();
            out.addProperty("skuAllQuantity", String.valueOf(quantity));
            out.addProperty("skuAllAmount", round(amount));
            out.addProperty("activityDiscount", 0);
            out.addProperty("discountAmount", round(amount));
            out.addProperty("useOilAmount", acc.get("oil").getAsDouble());
            out.addProperty("usePointsAmount", acc.get("points").getAsDouble());
            out.addProperty("useRedpacketAmount", acc.get("redPacket").getAsDouble());
            out.addProperty("virtualProductCategory", category);
            out.add("rockOrderSkuDtos", all);
            out.add("rockOrderSkuFont", font);
            out.addProperty("supplierName", bySupplier.keySet().iterator().next());
            return out;
        });

        // 虚拟商品提交订单 (LGCommitParamBean): an order of type 7 with the suite's vouchers
        s.post("order/rock/orders/user/commitOrder", r -> {
            State.User u = r.user();
            JsonObject body = r.jsonObject();
            JsonArray skus = State.array(body.get("rockOrderSkuDtos"));
            if (skus.size() == 0) {
                throw new StubServer.ApiError("20129", "请选择商品");
            }
            synchronized (u) {
                Map<String, Object> pending = r.server.state.map("brPending:" + u.id);
                List<JsonObject> items = new ArrayList<>();
                double amount = 0;
                StringBuilder remark = new StringBuilder();
                for (JsonElement e : skus) {
                    JsonObject v = e.getAsJsonObject();
                    String skuId = State.str(v, "skuId");
                    JsonObject sku = sku(skuId);
                    if (sku == null || isInvalid(sku)) {
                        throw new StubServer.ApiError("20129", "商品已下架，请返回重新下单");
                    }
                    int q = pending.containsKey(skuId) ? (Integer) pending.get(skuId) : 1;
                    if (q > stock(r.server.state, skuId)) {
                        throw new StubServer.ApiError("20129", "商品库存不足，请返回重新下单");
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("skuId", skuId);
                    item.addProperty("quantity", q);
                    items.add(item);
                    amount += q * sku.get("price").getAsDouble();
                    String msg = State.str(v, "remark");
                    if (msg != null && !msg.trim().isEmpty()) {
                        remark.append(remark.length() > 0 ? "；" : "").append(msg.trim());
                    }
                }
                JsonObject d = deduct(r.server.state, u, round(amount),
                        "1".equals(State.str(body, "isDisRedPacket")) ? 1e9 : 0,
                        "1".equals(State.str(body, "isDisPoint")) ? 1e9 : 0,
                        "1".equals(State.str(body, "isDisOil")) ? 1e9 : 0);
                long now = System.currentTimeMillis();
                JsonObject order = newOrder(r.server.state, u, 7, items, now, now + 30 * 60_000L, null);
                order.addProperty("skuAmount", round(amount));
                amounts(order, d);
                order.addProperty("remark", remark.toString());
                for (JsonObject item : items) {
                    takeStock(r.server.state, State.str(item, "skuId"), item.get("quantity").getAsInt());
                }
                pending.clear();
                orders(r.server.state, u).add(0, order);
                return submitRes(order);
            }
        });

        // 自提门店
        s.post("security/service/store/getStoreList", r -> {
            r.user();
            JsonObject out = new JsonObject();
            out.add("list", seed().get("stores"));
            return out;
        });

        // ---------------------------------------------------------------- pay (nothing is ever paid)
        // 微信支付参数 (token, orderNo, orderNos, ...)
        s.post("order/orders/pay/getPrepayInfoApp", r -> {
            JsonObject order = payableOrder(r);
            JsonObject out = new JsonObject();
            out.addProperty("appid", "wx0000000000000000");
            out.addProperty("partnerid", "1900000000");
            out.addProperty("prepayid", "wx" + State.str(order, "orderNo"));
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", "STANDIN");
            return out;
        });

        // 支付宝支付参数 (PayAliParas): the order string handed to PayTask
        s.post("order/orders/pay/alipayAppCreateOrder", r -> {
            JsonObject order = payableOrder(r);
            JsonObject out = new JsonObject();
            out.addProperty("body", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content=%7B%22out_trade_no%22%3A%22" + State.str(order, "orderNo")
                    + "%22%2C%22total_amount%22%3A%22" + order.get("realpayAmount").getAsDouble() + "%22%7D&sign=STANDIN");
            return out;
        });

        // 银联支付参数 (PayUnionParas): the transaction number (tn)
        s.post("order/orders/pay/unionpayAppCreateOrder", r -> {
            JsonObject order = payableOrder(r);
            JsonObject out = new JsonObject();
            out.addProperty("tn", "8" + State.str(order, "orderNo").replaceAll("\\D", ""));
            return out;
        });

        // 支付结果: always unpaid
        s.get("order/orders/pay/payResult/queryPayResult", r -> {
            r.user();
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", r.param("orderNo"));
            out.addProperty("payStatus", 0);
            return out;
        });

        // 好友代付: may the user ask (at most 3 orders waiting for a friend), the ads, the request
        s.get("order/orders/user/checkStayPay", r -> {
            State.User u = r.user();
            if (r.server.state.list("otherPay:" + u.id).size() >= 3) {
                throw new StubServer.ApiError("20130", "您已有3笔订单等待好友代付，请稍后再试");
            }
            return null;
        });
        s.get("marketing/front/activity/otherpay/advertisement/queryAdlist", r -> seed().get("otherPayAds"));
        s.post("order/orders/user/addStayPayNum", r -> {
            State.User u = r.user();
            JsonArray nos = State.array(r.json());
            if (nos.size() == 0) {
                throw new StubServer.ApiError("10001", "参数orderNos不能为空");
            }
            List<Object> waiting = r.server.state.list("otherPay:" + u.id);
            for (JsonElement e : nos) {
                JsonObject order = order(r.server.state, u, e.getAsString());
                if (order == null || order.get("orderStatus").getAsInt() != 1) {
                    throw new StubServer.ApiError("20131", "订单不存在或不是待付款订单");
                }
                if (!waiting.contains(e.getAsString())) {
                    waiting.add(e.getAsString());
                }
            }
            return null;
        });

        // ---------------------------------------------------------------- orders
        // 订单列表 (state: 0 all, 1 to pay, 2 to ship, 3 to receive/use, 4 done; currentPage, pageSize)
        s.post("order/orders/queryOrderByPage", r -> {
            State.User u = r.user();
            int state = r.intParam("state", 0);
            int page = Math.max(1, r.intParam("currentPage", 1));
            int size = Math.max(1, r.intParam("pageSize", 10));
            List<JsonObject> hits = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (u) {
                for (JsonObject o : orders(r.server.state, u)) {
                    if (inTab(state, o.get("orderStatus").getAsInt())) {
                        JsonObject c = o.deepCopy();
                        c.addProperty("currentTime", now);
                        hits.add(c);
                    }
                }
            }
            JsonObject out = State.page(r, hits);
            out.addProperty("startIndex", (page - 1) * size);
            return out;
        });

        // 订单详情 (orderNo)
        s.post("order/orders/getOrderDetail", r -> {
            State.User u = r.user();
            JsonObject o = found(order(r.server.state, u, r.required("orderNo")));
            JsonObject d = o.deepCopy();
            d.addProperty("currentTime", System.currentTimeMillis());
            // 1: the line may be applied for after-sale (OrderDetailPresenter), once received or a voucher to use
            int status = d.get("orderStatus").getAsInt();
            for (JsonElement e : State.array(d.get("pageOrderSkuDtos"))) {
                e.getAsJsonObject().addProperty("aftersalesStatus", status == 3 || status == 4 || status == 5 ? 1 : 0);
                addChildren(e.getAsJsonObject(), "orderSkuDetails", gifts(e.getAsJsonObject())); // the gift block (isGift 1)
            }
            JsonObject wh = new JsonObject();
            JsonArray skus = State.array(d.get("pageOrderSkuDtos"));
            wh.addProperty("warehouseName", skus.size() > 0 ? State.str(skus.get(0).getAsJsonObject(), "warehouseName") : "");
            wh.add("pageOrderSkuDtos", skus);
            d.add("pageWarehouseDTO", wh);
            return d;
        });

        // 取消订单原因 (orderType)
        s.get("order/orders/getReason", r -> seed().get("cancelReasons"));

        // 取消订单 (orderNo, reasonCode): only an unpaid order
        s.post("order/orders/cancalOrder", r -> {
            State.User u = r.user();
            String no = r.required("orderNo");
            int code = r.intParam("reasonCode", -1);
            String reason = reason("cancelReasons", code);
            if (reason == null) {
                throw new StubServer.ApiError("20102", "请选择取消原因");
            }
            synchronized (u) {
                JsonObject o = found(order(r.server.state, u, no));
                if (o.get("orderStatus").getAsInt() != 1) {
                    throw new StubServer.ApiError("20103", "当前订单状态不能取消");
                }
                o.addProperty("orderStatus", 11);
                o.addProperty("reasonId", code);
                o.addProperty("reason", reason);
                for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
                    JsonObject item = e.getAsJsonObject();
                    takeStock(r.server.state, State.str(item, "skuId"), -item.get("quantity").getAsInt());
                }
                r.server.state.list("otherPay:" + u.id).remove(no);
            }
            return "取消订单成功";
        });

        // 确认收货 (orderNo): only a shipped order
        s.post("order/orders/user/receivingOrder", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject o = found(order(r.server.state, u, r.required("orderNo")));
                if (o.get("orderStatus").getAsInt() != 3) {
                    throw new StubServer.ApiError("20104", "当前订单状态不能确认收货");
                }
                o.addProperty("orderStatus", 4);
                o.addProperty("confirmTime", System.currentTimeMillis());
            }
            return "确认收货成功";
        });

        // 删除订单 (orderNo): only a finished or cancelled one
        s.post("order/orders/deleteOrderByNo", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject o = found(order(r.server.state, u, r.required("orderNo")));
                int st = o.get("orderStatus").getAsInt();
                if (st != 4 && st != 11 && st != 23 && st != 24) {
                    throw new StubServer.ApiError("20105", "当前订单状态不能删除");
                }
                orders(r.server.state, u).remove(o);
            }
            return "删除订单成功";
        });

        // 退款/售后原因 (status: 0 refund of an unshipped order, 1 goods, 2 a voucher's cards, which have their own)
        s.post("order/orders/afterSalesApp/retrunMoneyReason", r -> seed().get(r.intParam("status", 0) == 2 ? "voucherRefundReasons" : "refundReasons"));

        // 已付款未发货订单申请退款 (orderNo, orderId, serviceReason, ...): answers the service order number
        s.post("order/orders/afterSalesApp/refundNotSend", r -> {
            if (!r.param("serviceId", "").isEmpty()) {
                // a serviceId: the change of a refund already asked for (ChangeAfterSaleDetailActivity)
                return AfterSaleEndpoints.changeRefund(r);
            }
            State.User u = r.user();
            int code = r.intParam("serviceReason", -1);
            String reason = reason("refundReasons", code);
            if (reason == null) {
                throw new StubServer.ApiError("20106", "请选择退款原因");
            }
            synchronized (u) {
                JsonObject o = found(order(r.server.state, u, r.required("orderNo")));
                if (o.get("orderStatus").getAsInt() != 2) {
                    throw new StubServer.ApiError("20107", "当前订单状态不能申请退款");
                }
                String serviceNo = "SH" + State.str(o, "orderNo").replaceAll("\\D", "");
                o.addProperty("orderStatus", 21);
                o.addProperty("isAftersales", 1);
                JsonObject service = new JsonObject();
                service.addProperty("serviceOrderNo", serviceNo);
                service.addProperty("serviceId", r.server.state.nextId());
                service.addProperty("orderNo", State.str(o, "orderNo"));
                service.addProperty("orderId", State.str(o, "id"));
                service.addProperty("serviceType", 1);
                service.addProperty("serviceReason", code);
                service.addProperty("reason", reason);
                service.addProperty("refundAmount", o.get("realpayAmount").getAsDouble());
                service.addProperty("createTime", System.currentTimeMillis());
                service.add("order", o.deepCopy());
                // AfterSaleEndpoints reads the services a user asked for from this list
                r.server.state.list("aftersale:" + u.id).add(0, service);
                return serviceNo;
            }
        });

        // 订单物流 (orderId): one parcel per warehouse of a shipped order (to receive, done); none before shipping
        s.get("order/logistics/trance/orderId", r -> {
            State.User u = r.user();
            JsonObject o = found(orderById(r.server.state, u, r.required("orderId")));
            JsonArray out = new JsonArray();
            int st = o.get("orderStatus").getAsInt();
            if (st != 3 && st != 4 && st != 24) {
                return out;
            }
            Map<String, JsonArray> byWarehouse = new LinkedHashMap<>();
            for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = new JsonObject();
                sku.addProperty("skuId", State.str(item, "skuId"));
                sku.addProperty("skuName", State.str(item, "skuName"));
                sku.addProperty("mainImg", State.str(item, "mainImg"));
                sku.addProperty("quantity", item.get("quantity").getAsInt());
                byWarehouse.computeIfAbsent(State.str(item, "warehouseName"), k -> new JsonArray()).add(sku);
            }
            long shipped = o.has("payTime") ? o.get("payTime").getAsLong() + 3600_000L : o.get("orderTime").getAsLong();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int n = 0;
            for (Map.Entry<String, JsonArray> w : byWarehouse.entrySet()) {
                n++;
                JsonArray trace = new JsonArray();
                String[] steps = st == 3
                        ? new String[]{"快件已到达【广州天河营业点】", "快件已从【" + w.getKey() + "】发出", "商家已发货"}
                        : new String[]{"已签收，签收人：本人", "快件派送中", "快件已从【" + w.getKey() + "】发出", "商家已发货"};
                for (int i = 0; i < steps.length; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("context", steps[i]);
                    t.addProperty("ftime", f.format(new Date(shipped + (steps.length - 1 - i) * 6 * 3600_000L)));
                    trace.add(t);
                }
                JsonObject traces = new JsonObject();
                traces.addProperty("orderLogisticsId", State.str(o, "id") + "-" + n);
                traces.addProperty("trace", trace.toString());
                traces.addProperty("createTime", shipped);
                traces.addProperty("logisticsStatus", st == 3 ? 0 : 3);
                JsonObject parcel = new JsonObject();
                parcel.addProperty("company", "顺丰速运");
                parcel.addProperty("logisticsNo", "SF10" + State.str(o, "orderNo").replaceAll("\\D", "") + n);
                parcel.add("logisticsTraces", traces);
                parcel.add("logisticsNoSkus", w.getValue());
                out.add(parcel);
            }
            return out;
        });

        // 订单的兑换券 (orderId)
        s.get("order/rock/orders/user/findRockOrderInfo", r -> {
            State.User u = r.user();
            JsonObject o = orderById(r.server.state, u, r.required("orderId"));
            if (o == null || o.get("orderType").getAsInt() != 7) {
                throw new StubServer.ApiError("20108", "该订单没有兑换券");
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", State.str(o, "id"));
            out.addProperty("orderNo", State.str(o, "orderNo"));
            out.addProperty("orderStatus", o.get("orderStatus").getAsInt());
            out.addProperty("payTime", o.has("payTime") ? o.get("payTime").getAsLong() : 0);
            boolean paid = o.get("orderStatus").getAsInt() != 1 && o.get("orderStatus").getAsInt() != 11;
            out.addProperty("redeemCode", paid ? State.str(o, "redeemCode") : "");
            JsonArray skus = new JsonArray();
            int all = 0;
            for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = sku(State.str(item, "skuId"));
                JsonObject v = new JsonObject();
                v.addProperty("skuName", State.str(item, "skuName"));
                v.addProperty("specsValues", State.str(item, "specsValues"));
                JsonArray coupons = new JsonArray();
                JsonObject c = new JsonObject();
                c.addProperty("skuId", State.str(item, "skuId"));
                c.addProperty("voucherValue", sku.get("price").getAsDouble());
                c.addProperty("quantity", item.get("quantity").getAsInt());
                c.addProperty("unwriteOff", unwritten(item)); // none used (see findRockLogisticsSkuDetail), less the cards applied for
                long from = o.get("orderTime").getAsLong();
                c.addProperty("startTime", from);
                c.addProperty("endTime", from + 365L * 24 * 3600_000L);
                coupons.add(c);
                all += item.get("quantity").getAsInt();
                v.add("rockOrderSkuDetailDtos", coupons);
                skus.add(v);
            }
            out.addProperty("allVocherNum", all);
            out.add("rockOrderSkuDtos", skus);
            return out;
        });

        // 兑换券的使用记录 (orderId, skuId)
        s.get("order/rock/orders/user/findRockLogisticsSkuDetail", r -> {
            State.User u = r.user();
            JsonObject o = orderById(r.server.state, u, r.required("orderId"));
            String skuId = r.required("skuId");
            if (o == null) {
                throw new StubServer.ApiError("20101", "订单不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
                JsonObject item = e.getAsJsonObject();
                if (!skuId.equals(State.str(item, "skuId"))) {
                    continue;
                }
                for (int i = 0; i < item.get("quantity").getAsInt(); i++) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.str(o, "id") + "-" + skuId + "-" + (i + 1));
                    v.addProperty("orderLogisticsId", State.str(o, "orderNo") + "-" + (i + 1));
                    v.addProperty("quantity", 1);
                    v.addProperty("modifyTime", o.get("orderTime").getAsLong());
                    v.addProperty("writeOffStatus", 1); // 1 unused (BRVouchDetailPopWinAdapter)
                    v.addProperty("storeName", "");
                    v.addProperty("writeOffAccount", "");
                    out.add(v);
                }
            }
            return out;
        });

        // 订单的出行人 (orderId)
        s.get("order/rock/orders/user/findOrderUser", r -> {
            State.User u = r.user();
            JsonObject o = found(orderById(r.server.state, u, r.required("orderId")));
            JsonObject out = new JsonObject();
            JsonArray people = new JsonArray();
            for (JsonElement e : State.array(o.get("travellers"))) {
                if (e.getAsJsonObject().get("userType").getAsInt() == 1) {
                    out.add("contacts", e);
                } else {
                    people.add(e);
                }
            }
            out.add("traPerson", people);
            return out;
        });

        // 订单添加出行人 ([TravellerBean], userType 1 the contact, 2 a traveller)
        s.post("order/rock/orders/user/addOrderUser", r -> {
            State.User u = r.user();
            JsonArray list = State.array(r.json());
            String orderId = null;
            boolean contact = false;
            int people = 0;
            for (JsonElement e : list) {
                JsonObject t = e.getAsJsonObject();
                orderId = orderId == null ? State.str(t, "orderId") : orderId;
                if (intOf(t, "userType", 0) == 1) {
                    String mobile = State.str(t, "mobile");
                    if (State.str(t, "userName") == null || State.str(t, "userName").trim().isEmpty()) {
                        throw new StubServer.ApiError("20110", "请填写联系人姓名");
                    }
                    if (mobile == null || !mobile.matches("1\\d{10}")) {
                        throw new StubServer.ApiError("20111", "联系人手机号码不合法");
                    }
                    contact = true;
                } else {
                    people++;
                }
            }
            if (people == 0) {
                throw new StubServer.ApiError("20112", "请选择出行人");
            }
            if (!contact) {
                throw new StubServer.ApiError("20110", "请填写联系人");
            }
            synchronized (u) {
                JsonObject o = found(orderId == null ? null : orderById(r.server.state, u, orderId));
                if (o.get("isHasOrderUser").getAsInt() == 1) {
                    throw new StubServer.ApiError("20113", "该订单已填写出行人");
                }
                o.add("travellers", list);
                o.addProperty("isHasOrderUser", 1);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- seed and catalogue

    static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/order.json");
        }
        return seed;
    }

    /** The description of the reason {@code code} of the seed's list {@code key} (cancelReasons, refundReasons), or null. */
    static String reason(String key, int code) {
        for (JsonElement e : State.array(seed().get(key))) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return State.str(e.getAsJsonObject(), "desc");
            }
        }
        return null;
    }

    /** {@code o}, an order looked up; none answers the error 20101. */
    static JsonObject found(JsonObject o) {
        if (o == null) {
            throw new StubServer.ApiError("20101", "订单不存在");
        }
        return o;
    }

    static JsonObject sku(String skuId) {
        for (JsonElement e : State.array(seed().get("skus"))) {
            if (State.str(e.getAsJsonObject(), "skuId").equals(skuId)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return MarketingEndpoints.sku(skuId); // a bargain's or group buy's SKU, else null
    }

    private static JsonObject activity(String id) {
        for (JsonElement e : State.array(seed().get("activities"))) {
            if (State.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static boolean giftOfRule(String actId, String ruleId, String skuId) {
        JsonObject act = activity(actId);
        for (JsonElement e : State.array(act == null ? null : act.get("rules"))) {
            if (State.str(e.getAsJsonObject(), "id").equals(ruleId)) {
                for (JsonElement g : State.array(e.getAsJsonObject().get("gifts"))) {
                    if (g.getAsString().equals(skuId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String warehouseName(String id) {
        for (JsonElement e : State.array(seed().get("warehouses"))) {
            if (State.str(e.getAsJsonObject(), "id").equals(id)) {
                return State.str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** Taken off the shelf (it has an invalidStatus, the code ShopCartOverdueProListAdapater shows). */
    private static boolean isInvalid(JsonObject sku) {
        return sku.has("invalidStatus");
    }

    /** The stock left of a SKU (the seed's, less what orders took). */
    static int stock(State st, String skuId) {
        JsonArray parts = partsOf(skuId);
        if (parts != null) {
            return partsStock(st, parts); // a combined SKU: as many as its parts make up
        }
        Map<String, Object> stock = st.map("stock");
        synchronized (stock) {
            Object v = stock.get(skuId);
            if (v == null) {
                JsonObject sku = sku(skuId);
                return sku == null ? 0 : sku.get("stock").getAsInt();
            }
            return (Integer) v;
        }
    }

    private static void takeStock(State st, String skuId, int n) {
        if (takeParts(st, skuId, n)) {
            return;
        }
        Map<String, Object> stock = st.map("stock");
        synchronized (stock) {
            stock.put(skuId, Math.max(0, stock(st, skuId) - n));
        }
    }

    // ---------------------------------------------------------------- per user

    /** The user's cart lines {skuId, count, selected}, started from the seed. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> cart(State st, State.User u) {
        Map<String, Object> mine = st.map("cartAndOrders:" + u.id);
        synchronized (mine) {
            Object cart = mine.get("cart");
            if (cart == null) {
                List<JsonObject> lines = new ArrayList<>();
                JsonElement seeded = seed().getAsJsonObject("carts").get(u.id);
                for (JsonElement e : State.array(seeded)) {
                    lines.add(e.getAsJsonObject().deepCopy());
                }
                mine.put("cart", lines);
                cart = lines;
            }
            return (List<JsonObject>) cart;
        }
    }

    private static JsonObject line(List<JsonObject> cart, String skuId) {
        for (JsonObject l : cart) {
            if (State.str(l, "skuId").equals(skuId)) {
                return l;
            }
        }
        return null;
    }

    /** The user's orders, newest first, started from the seed (times relative to now). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> orders(State st, State.User u) {
        Map<String, Object> mine = st.map("cartAndOrders:" + u.id);
        synchronized (mine) {
            Object orders = mine.get("orders");
            if (orders == null) {
                List<JsonObject> list = new ArrayList<>();
                mine.put("orders", list);
                long now = System.currentTimeMillis();
                for (JsonElement e : State.array(seed().getAsJsonObject("orders").get(u.id))) {
                    JsonObject s = e.getAsJsonObject();
                    List<JsonObject> items = new ArrayList<>();
                    double amount = 0;
                    for (JsonElement i : State.array(s.get("items"))) {
                        items.add(i.getAsJsonObject().deepCopy());
                        amount += i.getAsJsonObject().get("quantity").getAsInt() * sku(State.str(i.getAsJsonObject(), "skuId")).get("price").getAsDouble();
                    }
                    JsonObject addr = new JsonObject();
                    addr.addProperty("userName", State.str(s, "receiverName"));
                    addr.addProperty("userPhone", State.str(s, "receiverMobile"));
                    addr.addProperty("fullAddress", State.str(s, "receiveAddress"));
                    long time = now - s.get("minutesAgo").getAsLong() * 60_000L;
                    long expires = s.has("expiresInMinutes") ? now + s.get("expiresInMinutes").getAsLong() * 60_000L : time + 30 * 60_000L;
                    JsonObject o = newOrder(st, u, intOf(s, "orderType", 1), items, time, expires, addr);
                    o.addProperty("orderNo", State.str(s, "orderNo"));
                    JsonArray nos = new JsonArray();
                    nos.add(State.str(s, "orderNo"));
                    o.add("orderNos", nos);
                    o.addProperty("orderStatus", s.get("orderStatus").getAsInt());
                    double freight = intOf(s, "orderType", 1) == 7 ? 0 : freight(amount);
                    o.addProperty("skuAmount", round(amount));
                    o.addProperty("freightAmount", freight);
                    o.addProperty("realpayAmount", round(amount + freight));
                    o.addProperty("payableAmount", round(amount + freight));
                    o.addProperty("orderAmount", round(amount + freight));
                    if (s.has("payMinutesAgo")) {
                        o.addProperty("payTime", now - s.get("payMinutesAgo").getAsLong() * 60_000L);
                    }
                    if (s.has("confirmMinutesAgo")) {
                        o.addProperty("confirmTime", now - s.get("confirmMinutesAgo").getAsLong() * 60_000L);
                    }
                    if (s.has("isEvaluationed")) {
                        o.addProperty("isEvaluationed", s.get("isEvaluationed").getAsInt());
                    }
                    if (s.has("redeemCode")) {
                        o.addProperty("redeemCode", State.str(s, "redeemCode"));
                    }
                    list.add(o);
                }
                orders = list;
            }
            return (List<JsonObject>) orders;
        }
    }

    static JsonObject order(State st, State.User u, String orderNo) {
        synchronized (u) {
            for (JsonObject o : orders(st, u)) {
                if (State.str(o, "orderNo").equals(orderNo)) {
                    return o;
                }
            }
        }
        return null;
    }

    static JsonObject orderById(State st, State.User u, String id) {
        synchronized (u) {
            for (JsonObject o : orders(st, u)) {
                if (State.str(o, "id").equals(id)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * The address an order goes to: from the addresses UserCentreEndpoints keeps (list "addresses:" + user id, ShopAddressBean
     * shape) when it has it, else the account's name and phone with the address id.
     */
    private static JsonObject address(State st, State.User u, String addressId) {
        List<Object> list = UserCentreEndpoints.addresses(st, u);
        synchronized (list) {
            for (Object a : list) {
                if (a instanceof JsonObject && addressId != null && addressId.equals(State.str((JsonObject) a, "id"))) {
                    return UserCentreEndpoints.addressOut((JsonObject) a); // with its fullAddress text
                }
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("userName", State.str(u.info, "nickname"));
        a.addProperty("userPhone", u.phone);
        a.addProperty("fullAddress", addressId == null ? "" : "收货地址 #" + addressId);
        return a;
    }

    /** A new order (LGOrderStateBean / LGOrderDetailBean shape) of the items [{skuId, quantity}], unpaid. */
    private static JsonObject newOrder(State st, State.User u, int orderType, List<JsonObject> items, long time, long expires, JsonObject addr) {
        String id = st.nextId();
        String no = "LG" + new SimpleDateFormat("yyyyMMdd").format(new Date(time)) + id;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", no);
        JsonArray nos = new JsonArray();
        nos.add(no);
        o.add("orderNos", nos);
        o.addProperty("orderStatus", 1);
        o.addProperty("orderType", orderType);
        o.addProperty("orderTime", time);
        o.addProperty("orderExpirationTime", expires);
        o.addProperty("isEvaluationed", 0);
        o.addProperty("isAftersales", 0);
        o.addProperty("isSuit", 0);
        o.addProperty("cutState", 0);
        o.addProperty("isHasOrderUser", 0);
        o.addProperty("activityAmount", 0);
        o.addProperty("pointsAmount", 0);
        o.addProperty("oilAmount", 0);
        o.addProperty("redpacketAmount", 0);
        o.addProperty("receiverName", addr == null ? State.str(u.info, "nickname") : State.str(addr, "userName"));
        o.addProperty("receiverMobile", addr == null ? u.phone : State.str(addr, "userPhone"));
        o.addProperty("receiveAddress", addr == null ? "" : State.str(addr, "fullAddress"));
        JsonArray skus = new JsonArray();
        int count = 0;
        int category = 0;
        for (JsonObject item : items) {
            JsonObject sku = sku(State.str(item, "skuId"));
            JsonObject d = new JsonObject();
            d.addProperty("id", id + "-" + State.str(sku, "skuId"));
            d.addProperty("orderId", id);
            d.addProperty("skuId", State.str(sku, "skuId"));
            d.addProperty("skuName", State.str(sku, "skuName"));
            d.addProperty("mainImg", State.str(sku, "mainImg"));
            d.addProperty("specsValues", State.str(sku, "specsValues"));
            d.addProperty("salePrice", sku.get("price").getAsDouble());
            d.addProperty("quantity", item.get("quantity").getAsInt());
            d.addProperty("warehouseId", State.str(sku, "warehouseId"));
            d.addProperty("warehouseName", warehouseName(State.str(sku, "warehouseId")));
            d.addProperty("supplierName", State.str(sku, "supplierName") == null ? warehouseName(State.str(sku, "warehouseId")) : State.str(sku, "supplierName"));
            d.addProperty("virtualProductCategory", intOf(sku, "virtualProductCategory", 0));
            d.addProperty("skuType", orderType == 7 ? 1 : 0); // 1 a voucher line, 0 goods (OrderDetailGoodsAdapter)
            d.addProperty("aftersalesStatus", 0);
            combine(st, d, item.get("quantity").getAsInt()); // a combined SKU's parts
            if (item.has("giftSkuDtos")) {
                d.add("giftSkuDtos", item.get("giftSkuDtos"));
            }
            if (orderType == 7) {
                cards(st, d); // a voucher line's cards, one per unit bought
            }
            skus.add(d);
            count += item.get("quantity").getAsInt();
            category = intOf(sku, "virtualProductCategory", category);
        }
        o.addProperty("count", count);
        o.addProperty("virtualProductCategory", category);
        o.add("pageOrderSkuDtos", skus);
        return o;
    }

    private static JsonObject submitRes(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderNO", State.str(order, "orderNo"));
        out.add("orderNos", order.get("orderNos"));
        out.addProperty("orderId", State.str(order, "id"));
        out.addProperty("orderIds", State.str(order, "id"));
        out.addProperty("orderAmount", order.get("realpayAmount").getAsDouble());
        out.addProperty("orderType", order.get("orderType").getAsInt());
        out.addProperty("orderExpirationTime", order.get("orderExpirationTime").getAsLong());
        JsonArray skus = State.array(order.get("pageOrderSkuDtos"));
        String name = skus.size() > 0 ? State.str(skus.get(0).getAsJsonObject(), "skuName") : "";
        out.addProperty("orderProName", name);
        out.addProperty("orderPayProDes", name);
        out.addProperty("orderPayDescription", "订单" + State.str(order, "orderNo"));
        return out;
    }

    /** The order a pay call names (orderNo): it must be the user's, unpaid and not expired. */
    private static JsonObject payableOrder(Req r) {
        if (r.param("serviceOrderNo") != null && !r.param("serviceOrderNo").isEmpty()) {
            // the freight of an exchange (ApplyAfterSaleDetailActivity)
            return AfterSaleEndpoints.payableFreight(r);
        }
        State.User u = r.user();
        String no = r.param("orderNo");
        if (no == null || no.isEmpty()) {
            throw new StubServer.ApiError("10001", "参数orderNo不能为空");
        }
        JsonObject o = found(order(r.server.state, u, no));
        if (o.get("orderStatus").getAsInt() != 1) {
            throw new StubServer.ApiError("20120", "该订单不是待付款订单");
        }
        if (System.currentTimeMillis() > o.get("orderExpirationTime").getAsLong()) {
            throw new StubServer.ApiError("20121", "该订单已过期，请重新下单");
        }
        return o;
    }

    private static boolean inTab(int tab, int status) {
        switch (tab) {
            case 1:
                return status == 1;
            case 2:
                return status == 2 || status == 21;
            case 3:
                return status == 3 || status == 5;
            case 4:
                return status == 4 || status == 24;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- amounts

    private static double freight(double goods) {
        JsonObject f = seed().getAsJsonObject("freight");
        return goods <= 0 || goods >= f.get("freeFrom").getAsDouble() ? 0 : f.get("amount").getAsDouble();
    }

    /** Current (reached) and next rule of an activity for the amount (types 1, 3) or count (2, 4) of goods. */
    private static JsonObject[] rules(JsonObject act, double amount, int count) {
        int type = act.get("preferentialType").getAsInt();
        double metric = type == 1 || type == 3 ? amount : count;
        JsonObject current = null;
        JsonObject next = null;
        for (JsonElement e : State.array(act.get("rules"))) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", State.str(rule, "id"));
            o.addProperty("level", State.str(rule, "level"));
            o.addProperty("fullNum", rule.get("fullNum").getAsDouble());
            o.addProperty("activityNum", rule.get("activityNum").getAsDouble());
            o.addProperty("isTop", 0);
            if (rule.get("fullNum").getAsDouble() <= metric) {
                current = o;
            } else if (next == null) {
                next = o;
            }
        }
        if (current != null && next == null) {
            current.addProperty("isTop", 1);
        }
        return new JsonObject[]{current, next};
    }

    /** The cart group of an activity as the cart answer shows it (its activityInfoDto), or null. */
    private static JsonObject cartGroup(State st, State.User u, String actId) {
        JsonObject cart = cartAnswer(st, u);
        for (JsonElement w : State.array(cart.get("warehouseList"))) {
            for (JsonElement g : State.array(w.getAsJsonObject().get("activityInfoList"))) {
                JsonObject info = g.getAsJsonObject().getAsJsonObject("activityInfoDto");
                if (info != null && actId != null && actId.equals(State.str(info, "id"))) {
                    return info;
                }
            }
        }
        return null;
    }

    /** The cart in LGShopCartBean shape: valid goods by warehouse and activity, the invalid ones, the totals. */
    static JsonObject cartAnswer(State st, State.User u) {
        Map<String, Map<String, List<JsonObject>>> byWarehouse = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        List<JsonObject> lines;
        synchronized (u) {
            lines = new ArrayList<>();
            for (JsonObject l : cart(st, u)) {
                lines.add(l.deepCopy());
            }
        }
        int valid = 0;
        for (JsonObject l : lines) {
            String skuId = State.str(l, "skuId");
            JsonObject sku = sku(skuId);
            if (sku == null) {
                continue;
            }
            JsonObject pro = pro(st, sku, intOf(l, "count", 1), intOf(l, "selected", 0));
            if (isInvalid(sku) || stock(st, skuId) == 0) {
                pro.addProperty("shopCarInvalidStatus", isInvalid(sku) ? sku.get("invalidStatus").getAsInt() : 3);
                pro.addProperty("selected", 0);
                invalid.add(pro);
                continue;
            }
            valid++;
            String act = State.str(sku, "activityId") == null ? "" : State.str(sku, "activityId");
            byWarehouse.computeIfAbsent(State.str(sku, "warehouseId"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(act, k -> new ArrayList<>()).add(pro);
        }
        double all = 0;
        double down = 0;
        int selectedCount = 0;
        JsonArray warehouses = new JsonArray();
        Map<String, Object> gifts = st.map("cartGifts:" + u.id);
        for (Map.Entry<String, Map<String, List<JsonObject>>> w : byWarehouse.entrySet()) {
            JsonObject wh = new JsonObject();
            wh.addProperty("supplierStorehouseId", Long.parseLong(w.getKey()));
            wh.addProperty("supplierStorehouseName", warehouseName(w.getKey()));
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : w.getValue().entrySet()) {
                double amount = 0;
                int count = 0;
                JsonArray pros = new JsonArray();
                for (JsonObject pro : g.getValue()) {
                    if (pro.get("selected").getAsInt() == 1) {
                        amount += pro.get("price").getAsDouble() * pro.get("count").getAsInt();
                        count += pro.get("count").getAsInt();
                    }
                    pros.add(pro);
                }
                all += amount;
                selectedCount += count;
                JsonObject group = new JsonObject();
                JsonObject act = g.getKey().isEmpty() ? null : activity(g.getKey());
                if (act != null) {
                    JsonObject[] rules = rules(act, amount, count);
                    JsonObject info = new JsonObject();
                    info.addProperty("id", State.str(act, "id"));
                    info.addProperty("preferentialType", act.get("preferentialType").getAsInt());
                    if (rules[0] != null) {
                        info.add("currentRuleDto", rules[0]);
                        if (act.get("preferentialType").getAsInt() == 1) {
                            down += rules[0].get("activityNum").getAsDouble();
                        }
                    }
                    if (rules[1] != null) {
                        info.add("nextRuleDto", rules[1]);
                    }
                    group.add("activityInfoDto", info);
                    // the gifts taken for this activity go with its first goods while a rule is reached
                    Object taken = gifts.get(State.str(act, "id"));
                    if (taken instanceof JsonArray && rules[0] != null && pros.size() > 0) {
                        JsonArray list = new JsonArray();
                        for (JsonElement e : (JsonArray) taken) {
                            JsonObject t = e.getAsJsonObject();
                            JsonObject sku = sku(State.str(t, "skuId"));
                            JsonObject p = new JsonObject();
                            p.addProperty("id", State.str(sku, "skuId"));
                            p.addProperty("mainSkuId", State.str(sku, "skuId"));
                            p.addProperty("name", State.str(sku, "skuName"));
                            p.addProperty("skuName", State.str(sku, "skuName"));
                            p.addProperty("mainImg", State.str(sku, "mainImg"));
                            p.addProperty("salePrice", 0);
                            p.addProperty("quantity", t.get("num").getAsInt());
                            p.addProperty("selectNum", t.get("num").getAsInt());
                            p.addProperty("isGift", 1);
                            p.addProperty("activityId", State.str(act, "id"));
                            list.add(p);
                        }
                        pros.get(0).getAsJsonObject().add("giftSkuDtos", list);
                    }
                }
                group.add("shoppingCarRes", pros);
                groups.add(group);
            }
            wh.add("activityInfoList", groups);
            warehouses.add(wh);
        }
        JsonObject out = new JsonObject();
        out.addProperty("validShoppingCarCount", valid);
        out.add("warehouseList", warehouses);
        out.add("invalidShoppingCarList", invalid);
        out.addProperty("allAmount", round(all));
        out.addProperty("allDownMoney", round(down));
        out.addProperty("resultMoney", round(all - down));
        out.addProperty("selectedCount", selectedCount);
        return out;
    }

    /** One cart line in LGShopCartProBean shape. */
    private static JsonObject pro(State st, JsonObject sku, int count, int selected) {
        JsonObject pro = new JsonObject();
        pro.addProperty("skuId", State.str(sku, "skuId"));
        pro.addProperty("spuId", State.str(sku, "spuId"));
        pro.addProperty("skuName", State.str(sku, "skuName"));
        pro.addProperty("mainImg", State.str(sku, "mainImg"));
        pro.addProperty("price", sku.get("price").getAsDouble());
        pro.addProperty("specPrice", 0);
        pro.addProperty("count", count);
        pro.addProperty("selected", selected);
        pro.addProperty("status", 1);
        pro.addProperty("type", 1);
        pro.addProperty("saleBase", 1);
        pro.addProperty("minimumOrderQuantity", 1);
        int stock = stock(st, State.str(sku, "skuId"));
        pro.addProperty("repertoryCount", stock);
        pro.addProperty("maxNum", stock);
        pro.addProperty("specsValues", State.str(sku, "specsValues"));
        pro.addProperty("virtualProductCategory", intOf(sku, "virtualProductCategory", 0));
        pro.addProperty("productType", 1);
        pro.addProperty("exchangeAmount", sku.has("exchangeAmount") ? sku.get("exchangeAmount").getAsDouble() : 0);
        pro.addProperty("redPackage", 0);
        return pro;
    }

    /**
     * The tally of an order (OrderPreSubmitBean shape) of the body's skuList [{id, warehouseId, skuNum,
     * giftSkuDtos}]: goods by warehouse, activity discount, freight per warehouse, what the account can deduct.
     * Goods off the shelf go to invalidShoppingCarList; more than the stock answers 20010.
     */
    private static JsonObject tally(State st, State.User u, JsonObject body, boolean check) {
        JsonArray skuList = State.array(body.get("skuList"));
        if (skuList.size() == 0) {
            throw new StubServer.ApiError("20009", "请选择要结算的商品");
        }
        Map<String, JsonArray> byWarehouse = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        Map<String, double[]> perActivity = new LinkedHashMap<>();
        int quantity = 0;
        double goods = 0;
        double oil = 0;
        for (JsonElement e : skuList) {
            JsonObject p = e.getAsJsonObject();
            String skuId = State.str(p, "id");
            JsonObject sku = sku(skuId);
            int num = Math.max(1, intOf(p, "skuNum", 1));
            if (sku == null) {
                continue;
            }
            sku = MarketingEndpoints.priced(st, u, sku, p); // at a bargain's or group buy's price
            JsonObject pro = pro(st, sku, num, 1);
            if (isInvalid(sku) || stock(st, skuId) == 0) {
                pro.addProperty("shopCarInvalidStatus", isInvalid(sku) ? sku.get("invalidStatus").getAsInt() : 3);
                invalid.add(pro);
                continue;
            }
            if (num > stock(st, skuId)) {
                throw new StubServer.ApiError("20010", "商品" + State.str(sku, "skuName") + "库存不足");
            }
            if (p.has("giftSkuDtos") && p.get("giftSkuDtos").isJsonArray()) {
                pro.add("giftSkuDtos", p.get("giftSkuDtos"));
            }
            byWarehouse.computeIfAbsent(State.str(sku, "warehouseId"), k -> new JsonArray()).add(pro);
            quantity += num;
            double amount = num * sku.get("price").getAsDouble();
            goods += amount;
            oil += num * (sku.has("oil") ? sku.get("oil").getAsDouble() : 0);
            String act = State.str(sku, "activityId");
            if (act != null) {
                double[] sum = perActivity.computeIfAbsent(act, k -> new double[2]);
                sum[0] += amount;
                sum[1] += num;
            }
        }
        double discount = 0;
        for (Map.Entry<String, double[]> a : perActivity.entrySet()) {
            JsonObject act = activity(a.getKey());
            JsonObject[] rules = rules(act, a.getValue()[0], (int) a.getValue()[1]);
            if (act.get("preferentialType").getAsInt() == 1 && rules[0] != null) {
                discount += rules[0].get("activityNum").getAsDouble();
            }
        }
        double freightAll = 0;
        JsonArray warehouses = new JsonArray();
        for (Map.Entry<String, JsonArray> w : byWarehouse.entrySet()) {
            double amount = 0;
            for (JsonElement p : w.getValue()) {
                amount += p.getAsJsonObject().get("price").getAsDouble() * p.getAsJsonObject().get("count").getAsInt();
            }
            double freight = freight(amount);
            freightAll += freight;
            JsonObject wh = new JsonObject();
            wh.addProperty("supplierStorehouseId", Long.parseLong(w.getKey()));
            wh.addProperty("supplierStorehouseName", warehouseName(w.getKey()));
            wh.add("resShoppingCarList", w.getValue());
            wh.addProperty("productsAmount", round(amount));
            wh.addProperty("supplierAmount", freight); // the delivery fee (OrderStorageListAdapater)
            warehouses.add(wh);
        }
        JsonObject acc = seed().getAsJsonObject("account");
        JsonObject out = new JsonObject();
        out.addProperty("isFull", 1);
        out.addProperty("skuQuantity", quantity);
        out.addProperty("allProductAmount", round(goods));
        out.addProperty("activityAmount", round(discount));
        out.addProperty("freightAmount", round(freightAll));
        out.addProperty("skuAmount", round(goods - discount + freightAll));
        out.addProperty("userredpacketAmount", acc.get("redPacket").getAsDouble());
        out.addProperty("userpointsAmount", acc.get("points").getAsDouble());
        out.addProperty("userOilAmount", acc.get("oil").getAsDouble());
        out.addProperty("skuOilSum", round(Math.min(oil, acc.get("oil").getAsDouble())));
        out.addProperty("brokerage", acc.get("brokerage").getAsDouble());
        out.addProperty("orderType", intOf(body, "orderType", 1) == 0 ? 1 : intOf(body, "orderType", 1));
        out.add("warehouseList", warehouses);
        out.add("invalidShoppingCarList", invalid);
        return out;
    }

    /**
     * What can be deducted from {@code total} (LGBRSubmBalanceData shape): the red packet, then the points,
     * then the oil, each at most what was asked, what the account holds and what is left to pay.
     */
    private static JsonObject deduct(State st, State.User u, double total, double red, double points, double oil) {
        JsonObject acc = seed().getAsJsonObject("account");
        double left = Math.max(0, total);
        double r = round(Math.min(Math.min(red, acc.get("redPacket").getAsDouble()), left));
        left -= r;
        double p = round(Math.min(Math.min(points, acc.get("points").getAsDouble()), left));
        left -= p;
        double o = round(Math.min(Math.min(oil, acc.get("oil").getAsDouble()), left));
        left -= o;
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", round(left));
        out.addProperty("isRedPackage", r > 0 ? 1 : 0);
        out.addProperty("isPoint", p > 0 ? 1 : 0);
        out.addProperty("isOil", o > 0 ? 1 : 0);
        out.addProperty("isopen", false);
        out.addProperty("allowDeductRedPackage", r);
        out.addProperty("needDeductRedPackage", r);
        out.addProperty("allowDeductPoint", p);
        out.addProperty("needDeductPoint", p);
        out.addProperty("allowDeductOil", o);
        out.addProperty("needDeductOil", o);
        // commission deduction is not open to the stand-in's accounts
        JsonObject brokerage = new JsonObject();
        brokerage.addProperty("open", false);
        brokerage.addProperty("auditStatus", false);
        brokerage.addProperty("gt2W", false);
        brokerage.addProperty("withdraw", false);
        out.add("brokerageDeductBO", brokerage);
        return out;
    }

    // ---------------------------------------------------------------- gifts of an order line

    /**
     * The gifts the user took with an order line (its giftSkuDtos, from the cart's full-gift activity, which
     * 再次购买 sends again) as LGChildSkuDetailBean children with isGift 1: the chosen SKU and count, its name,
     * picture, spec and price from the catalogue; a gift is free (salePrice 0, its price as voucherValue).
     */
    static JsonArray gifts(JsonObject line) {
        JsonArray out = new JsonArray();
        for (JsonElement e : State.array(line.get("giftSkuDtos"))) {
            JsonObject g = e.getAsJsonObject();
            String skuId = State.str(g, "id") != null ? State.str(g, "id") : State.str(g, "mainSkuId");
            JsonObject sku = skuId == null ? null : sku(skuId);
            int num = intOf(g, "quantity", intOf(g, "selectNum", 0));
            if (sku == null || num <= 0) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", State.str(line, "id") + "-" + skuId);
            c.addProperty("skuId", skuId);
            c.addProperty("skuName", State.str(sku, "skuName"));
            c.addProperty("mainImg", State.str(sku, "mainImg"));
            c.addProperty("specValues", State.str(sku, "specsValues"));
            c.addProperty("quantity", num);
            c.addProperty("isGift", 1);
            c.addProperty("salePrice", 0);
            c.addProperty("voucherValue", sku.get("price").getAsDouble());
            out.add(c);
        }
        return out;
    }

    /**
     * Appends children (gifts, a combined SKU's parts, a voucher's cards) to a line's list {@code key}
     * (orderSkuDetails, or skuDetails in AfterSaleEndpoints's answers), made when absent; the children already there stay.
     */
    static void addChildren(JsonObject line, String key, JsonArray more) {
        if (more.size() == 0) {
            return;
        }
        if (!line.has(key) || !line.get(key).isJsonArray()) {
            line.add(key, new JsonArray());
        }
        line.getAsJsonArray(key).addAll(more);
    }

    // ---------------------------------------------------------------- combined products (组合商品)

    /** The parts [{skuId, quantity}] of a combined SKU (order.json), or null for a single one. */
    static JsonArray partsOf(String skuId) {
        JsonObject sku = sku(skuId);
        return sku == null || !sku.has("parts") ? null : sku.getAsJsonArray("parts");
    }

    /** How many of a combined SKU its parts' stock makes up. */
    private static int partsStock(State st, JsonArray parts) {
        int n = Integer.MAX_VALUE;
        for (JsonElement e : parts) {
            JsonObject part = e.getAsJsonObject();
            n = Math.min(n, stock(st, State.str(part, "skuId")) / Math.max(1, part.get("quantity").getAsInt()));
        }
        return n == Integer.MAX_VALUE ? 0 : n;
    }

    /** Takes n of a combined SKU from its parts' stock; false for a single SKU. */
    private static boolean takeParts(State st, String skuId, int n) {
        JsonArray parts = partsOf(skuId);
        if (parts == null) {
            return false;
        }
        for (JsonElement e : parts) {
            JsonObject part = e.getAsJsonObject();
            takeStock(st, State.str(part, "skuId"), n * part.get("quantity").getAsInt());
        }
        return true;
    }

    /**
     * The parts of n of a combined SKU (LGChildSkuDetailBean shape), each named as its product detail names it
     * (ProductEndpoints's seed), else as this catalogue does; null for a single SKU.
     */
    static JsonArray parts(State st, String skuId, int n) {
        JsonArray parts = partsOf(skuId);
        if (parts == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : parts) {
            String id = State.str(e.getAsJsonObject(), "skuId");
            JsonObject sku = sku(id);
            JsonObject shown = ProductEndpoints.sku(st, id);
            JsonObject c = new JsonObject();
            c.addProperty("skuId", id);
            c.addProperty("skuName", State.str(shown != null ? shown : sku, "skuName"));
            c.addProperty("mainImg", State.str(sku, "mainImg"));
            c.addProperty("specValues", State.str(sku, "specsValues"));
            c.addProperty("quantity", n * e.getAsJsonObject().get("quantity").getAsInt());
            c.addProperty("salePrice", sku.get("price").getAsDouble());
            c.addProperty("isGift", 0);
            out.add(c);
        }
        return out;
    }

    /** An order line of n of a combined SKU: skuCombineType 1 and its parts added to its children (orderSkuDetails). */
    private static void combine(State st, JsonObject d, int n) {
        JsonArray parts = parts(st, State.str(d, "skuId"), n);
        if (parts == null) {
            return;
        }
        d.addProperty("skuCombineType", 1);
        addChildren(d, "orderSkuDetails", parts);
    }

    // ---------------------------------------------------------------- a voucher line's cards (orderType 7)

    /**
     * Appends to a voucher line's children (orderSkuDetails, LGChildSkuDetailBean shape) its cards, one per unit
     * bought: the card's own id as skuId (the order, the SKU and its number, as findRockLogisticsSkuDetail names
     * the vouchers), its face value (the catalogue's marketPrice) as voucherValue, the price paid, and its counts
     * (writeOff, unwriteOff, invalid) and aftersalesStatus (1 may be applied for), which AfterSaleEndpoints changes
     * (AfterSaleEndpoints.syncCards) as the card's after-sale goes.
     */
    private static void cards(State st, JsonObject line) {
        JsonObject catalogue = ProductEndpoints.sku(st, State.str(line, "skuId"));
        double face = catalogue != null && catalogue.has("marketPrice")
                ? catalogue.get("marketPrice").getAsDouble() : line.get("salePrice").getAsDouble();
        JsonArray cards = new JsonArray();
        for (int i = 1; i <= line.get("quantity").getAsInt(); i++) {
            JsonObject c = new JsonObject();
            String id = State.str(line, "id") + "-" + i;
            c.addProperty("id", id);
            c.addProperty("skuId", id);
            c.addProperty("skuName", State.str(line, "skuName"));
            c.addProperty("mainImg", State.str(line, "mainImg"));
            c.addProperty("specValues", State.str(line, "specsValues"));
            c.addProperty("quantity", 1);
            c.addProperty("bugNumber", 1);
            c.addProperty("salePrice", line.get("salePrice").getAsDouble());
            c.addProperty("voucherValue", face);
            c.addProperty("isGift", 0);
            c.addProperty("writeOff", 0);
            c.addProperty("unwriteOff", 1);
            c.addProperty("invalid", 0);
            c.addProperty("aftersalesStatus", 1);
            cards.add(c);
        }
        addChildren(line, "orderSkuDetails", cards);
    }

    /** The units of a voucher line still to use: its cards' unwriteOff, or its quantity when it has none. */
    private static int unwritten(JsonObject line) {
        int n = 0;
        boolean any = false;
        for (JsonElement e : State.array(line.get("orderSkuDetails"))) {
            if (e.getAsJsonObject().has("unwriteOff")) {
                any = true;
                n += e.getAsJsonObject().get("unwriteOff").getAsInt();
            }
        }
        return any ? n : line.get("quantity").getAsInt();
    }

    // ---------------------------------------------------------------- small helpers

    /** The deductions of deduct() and the amount left, on a stored order: red packet and oil in cents, as OrderDetailActivity reads them. */
    private static void amounts(JsonObject order, JsonObject d) {
        order.addProperty("redpacketAmount", round(d.get("needDeductRedPackage").getAsDouble() * 100));
        order.addProperty("pointsAmount", d.get("needDeductPoint").getAsDouble());
        order.addProperty("oilAmount", round(d.get("needDeductOil").getAsDouble() * 100));
        order.addProperty("realpayAmount", d.get("totalAmount").getAsDouble());
        order.addProperty("payableAmount", d.get("totalAmount").getAsDouble());
        order.addProperty("orderAmount", d.get("totalAmount").getAsDouble());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        String v = State.str(o, key);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double dbl(JsonObject o, String key) {
        String v = State.str(o, key);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
