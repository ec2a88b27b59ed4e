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
 * Endpoints of after-sale and its logistics: the orders a user can apply for, the after-sales and their
 * detail, applying (refund only, return and refund, exchange, reissue) and changing an application, cancelling
 * it, the return form (where to send the goods, delivery companies) and its submission, confirming receipt of
 * goods sent back to the user, and the parcels of an after-sale.
 * The orders are OrderEndpoints.orders; OrderEndpoints's refund of an unshipped order (refundNotSend) adds its
 * service to the same list "aftersale:USERID", which this class completes on first read.
 * Seed: /aftersale.json (each user's after-sales at the start, return addresses, delivery companies).
 *
 * No back office runs here: a new or changed application waits for review (state 2) and stays there; the
 * seed holds after-sales in the later states. Freight is never paid (OrderEndpoints's pay calls only hand out
 * parameters).
 * Service types: 1 refund of an unshipped order, 2 refund only, 3 return and refund, 4 exchange, 5 reissue.
 * A voucher order's (orderType 7) after-sale is a refund only of some of its cards (OrderEndpoints keeps them on the
 * order's lines), for the voucher's own reasons (order.json voucherRefundReasons).
 * Service states: 1 filling in, 2 to review, 3 reviewing, 4 closed, 5 approved, 6 refused, 7 warehouse to
 * receive, 8 to send back, 9 to check, 10 received, 11 check passed, 12 check failed, 13 sent to the user,
 * 14 refunding, 15 refunded, 16 done, 17 to reissue.
 */
class AfterSaleEndpoints {

    private static JsonObject seed;

    static void register(StubServer s) {
        // 可申请售后的订单 (currentPage, pageSize): the user's paid orders (a voucher order's while its cards are to use), newest first
        s.get("order/orders/afterSalesApp/orderListofUsersAfterSale", r -> {
            State.User u = r.user();
            List<JsonObject> hits = new ArrayList<>();
            synchronized (u) {
                services(r.server.state, u);
                for (JsonObject o : OrderEndpoints.orders(r.server.state, u)) {
                    int st = o.get("orderStatus").getAsInt();
                    if (st == 2 || st == 3 || st == 4 || st == 5 || st == 21) {
                        hits.add(orderItem(r.server.state, u, o));
                    }
                }
            }
            return State.page(r, hits);
        });

        // 售后申请记录 (currentPage, pageSize)
        s.get("order/orders/afterSalesApp/queryapplicationRecord", r -> {
            State.User u = r.user();
            List<JsonObject> hits = new ArrayList<>();
            synchronized (u) {
                for (JsonObject svc : services(r.server.state, u)) {
                    JsonObject o = OrderEndpoints.order(r.server.state, u, State.str(svc, "orderNo"));
                    JsonObject item = new JsonObject();
                    item.addProperty("serviceId", State.str(svc, "serviceId"));
                    item.addProperty("orderNo", State.str(svc, "orderNo"));
                    item.addProperty("orderStatus", o == null ? 0 : o.get("orderStatus").getAsInt());
                    item.addProperty("orderType", svc.get("orderType").getAsInt());
                    item.addProperty("serviceStatus", svc.get("serviceState").getAsInt());
                    item.add("serviceSkus", svc.get("skus").deepCopy());
                    hits.add(item);
                }
            }
            return State.page(r, hits);
        });

        // 申请售后：订单中一件商品 (orderId, skuId; serviceId when changing an application)
        s.get("order/orders/afterSalesApp/applicationRecord", r -> {
            State.User u = r.user();
            synchronized (u) {
                List<JsonObject> list = services(r.server.state, u);
                JsonObject o = OrderEndpoints.found(OrderEndpoints.orderById(r.server.state, u, r.required("orderId")));
                String skuId = r.required("skuId");
                JsonObject item = orderSku(o, skuId);
                JsonObject card = card(o, skuId); // a voucher's card (orderType 7): its line, for that card alone
                item = card == null ? item : cardLine(o, skuId);
                if (item == null) {
                    throw new StubServer.ApiError("20601", "订单中没有该商品");
                }
                JsonObject changing = find(list, r.param("serviceId"));
                int max = freeQuantity(list, o, item, changing);
                if (card != null) {
                    max = card.get("unwriteOff").getAsInt();
                }
                if (max <= 0) {
                    throw new StubServer.ApiError("20602", "该商品已申请售后");
                }
                JsonObject sku = sku(item, max);
                if (card != null) {
                    withCards(sku, item, skuId);
                }
                JsonArray skus = new JsonArray();
                skus.add(sku);
                JsonObject out = new JsonObject();
                out.addProperty("orderState", o.get("orderStatus").getAsInt());
                out.addProperty("orderType", o.get("orderType").getAsInt());
                out.addProperty("serviceOrderAmount", round(item.get("salePrice").getAsDouble() * max));
                out.addProperty("returnPoint", 0);
                out.addProperty("returnOil", 0);
                out.add("orderSkus", skus);
                out.addProperty("skuMaxCount", max);
                out.addProperty("externalPlatform", "");
                out.addProperty("returnAmountTip", "退款金额按申请数量计算，原路退回");
                if (changing != null) {
                    out.addProperty("serviceType", changing.get("serviceType").getAsInt());
                    out.addProperty("goodsStatus", changing.get("goodsStatus").getAsInt());
                    out.addProperty("serviceReason", changing.get("serviceReason").getAsInt());
                    out.addProperty("serviceStatus", changing.get("serviceState").getAsInt());
                }
                return out;
            }
        });

        // 提交售后申请 (AfterSaleCreateServiceBean as JSON; serviceId when changing a refused one): the service id
        s.post("order/orders/afterSalesApp/creatAfterSaleRecord", r -> {
            State.User u = r.user();
            JsonObject b = r.jsonObject();
            JsonObject voucher = voucherOrder(r.server.state, u, b);
            if (voucher != null) {
                return applyCards(r, u, b, voucher); // a voucher order's cards
            }
            int type = intOf(b, "serviceType", 0);
            int count = intOf(b, "skuCount", 0);
            int goods = intOf(b, "goodsStatus", 0);
            int code = intOf(b, "serviceReason", 0);
            if (type < 2 || type > 5) {
                throw new StubServer.ApiError("20603", "请选择售后类型");
            }
            String reason = OrderEndpoints.reason("refundReasons", code);
            if (reason == null) {
                throw new StubServer.ApiError("20604", "请选择售后原因");
            }
            synchronized (u) {
                List<JsonObject> list = services(r.server.state, u);
                JsonObject o = OrderEndpoints.order(r.server.state, u, State.str(b, "orderNo"));
                if (o == null) {
                    o = OrderEndpoints.orderById(r.server.state, u, State.str(b, "orderId"));
                }
                if (o == null) {
                    throw new StubServer.ApiError("20101", "订单不存在");
                }
                int st = o.get("orderStatus").getAsInt();
                if (st != 3 && st != 4) {
                    throw new StubServer.ApiError("20605", "当前订单状态不能申请售后");
                }
                if (count <= 0) {
                    throw new StubServer.ApiError("20606", "请选择退款商品数量");
                }
                if (o.get("orderType").getAsInt() != 7 && goods != 1 && goods != 2) {
                    throw new StubServer.ApiError("20607", "请选择货物状态");
                }
                JsonArray wanted = State.array(b.get("serviceSkus"));
                if (wanted.size() == 0) {
                    throw new StubServer.ApiError("20601", "订单中没有该商品");
                }
                JsonObject item = orderSku(o, State.str(wanted.get(0).getAsJsonObject(), "skuId"));
                if (item == null) {
                    throw new StubServer.ApiError("20601", "订单中没有该商品");
                }
                String serviceId = State.str(b, "serviceId");
                JsonObject svc = serviceId == null || serviceId.isEmpty() ? null : find(list, serviceId);
                if (serviceId != null && !serviceId.isEmpty()) {
                    if (svc == null) {
                        throw new StubServer.ApiError("20608", "售后单不存在");
                    }
                    if (svc.get("serviceState").getAsInt() != 6) {
                        throw new StubServer.ApiError("20609", "当前售后状态不能修改");
                    }
                }
                if (count > freeQuantity(list, o, item, svc)) {
                    throw new StubServer.ApiError("20610", "申请数量超过可申请数量");
                }
                JsonObject exchange = null;
                if (type == 4) {
                    JsonObject ex = b.has("exchangeServiceSku") && b.get("exchangeServiceSku").isJsonObject()
                            ? b.getAsJsonObject("exchangeServiceSku") : null;
                    JsonObject exSku = ex == null ? null : OrderEndpoints.sku(State.str(ex, "skuId"));
                    if (exSku == null) {
                        throw new StubServer.ApiError("20611", "请选择更换的商品规格");
                    }
                    if (exSku.get("price").getAsDouble() != item.get("salePrice").getAsDouble()) {
                        throw new StubServer.ApiError("20612", "只能更换同价格的商品规格");
                    }
                    exchange = catalogueSku(exSku, count);
                }
                long now = System.currentTimeMillis();
                boolean isNew = svc == null;
                if (isNew) {
                    svc = newService(r, u, o, now);
                }
                double amount = type == 4 || type == 5 ? 0 : round(item.get("salePrice").getAsDouble() * count);
                svc.addProperty("serviceType", type);
                svc.addProperty("serviceState", 2);
                svc.addProperty("goodsStatus", goods);
                svc.addProperty("serviceReason", code);
                svc.addProperty("serviceDesc", State.str(b, "serviceDesc") == null ? "" : State.str(b, "serviceDesc"));
                svc.addProperty("applyAmount", amount);
                JsonArray skus = new JsonArray();
                skus.add(sku(item, count));
                svc.add("skus", skus);
                if (exchange != null) {
                    JsonArray ex = new JsonArray();
                    ex.add(exchange);
                    svc.add("exchangeSkus", ex);
                } else {
                    svc.remove("exchangeSkus");
                }
                audit(svc, 1, now, applied(svc, b, isNew, type, reason, count));
                markOrder(r.server.state, u, o);
                return State.str(svc, "serviceId");
            }
        });

        // 售后详情 (serviceId: its id or its number)
        s.get("order/orders/afterSalesApp/queryAfterSalesDetail", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject svc = service(r, u, r.required("serviceId"));
                return detail(r.server.state, u, svc);
            }
        });

        // 撤销售后 (serviceId): before the goods are back in the warehouse
        s.post("order/orders/afterSalesApp/RevocationAfterSales", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject svc = service(r, u, r.required("serviceId"));
                int st = svc.get("serviceState").getAsInt();
                if (st != 2 && st != 3 && st != 6 && st != 8) {
                    throw new StubServer.ApiError("20613", "当前售后状态不能撤销");
                }
                svc.addProperty("serviceState", 4);
                JsonArray lines = new JsonArray();
                lines.add(line("撤销申请", "用户撤销了售后申请"));
                audit(svc, 1, System.currentTimeMillis(), lines);
                JsonObject o = OrderEndpoints.order(r.server.state, u, State.str(svc, "orderNo"));
                if (o != null) {
                    markOrder(r.server.state, u, o);
                }
                return "撤销成功";
            }
        });

        // 确认收货 (serviceId): the goods the warehouse sent to the user (exchange, reissue)
        s.post("order/orders/afterSalesApp/userConfirmation", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject svc = service(r, u, r.required("serviceId"));
                if (svc.get("serviceState").getAsInt() != 13) {
                    throw new StubServer.ApiError("20614", "商品还未寄出，不能确认收货");
                }
                svc.addProperty("serviceState", 16);
                JsonArray lines = new JsonArray();
                lines.add(line("确认收货", "用户已确认收到商品"));
                audit(svc, 1, System.currentTimeMillis(), lines);
                JsonObject o = OrderEndpoints.order(r.server.state, u, State.str(svc, "orderNo"));
                if (o != null) {
                    markOrder(r.server.state, u, o);
                }
                return "确认收货成功";
            }
        });

        // 退货地址 (serviceOrderId): the goods to send back per warehouse (or to be picked up at the door), and the delivery companies
        s.get("order/orders/afterSalesApp/queryBackAddress", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject svc = service(r, u, r.required("serviceOrderId"));
                if (svc.get("serviceState").getAsInt() != 8) {
                    throw new StubServer.ApiError("20615", "当前售后状态不需要寄回商品");
                }
                Map<String, JsonArray> byWarehouse = new LinkedHashMap<>();
                for (JsonElement e : State.array(svc.get("skus"))) {
                    JsonObject sku = e.getAsJsonObject();
                    byWarehouse.computeIfAbsent(State.str(sku, "warehouseId"), k -> new JsonArray()).add(sku.deepCopy());
                }
                // one entry per warehouse; the app puts those of the pickup service (externalPlatform "jd": the
                // warehouse's or the service's doorPickup) in its door list
                JsonArray depots = new JsonArray();
                for (Map.Entry<String, JsonArray> w : byWarehouse.entrySet()) {
                    JsonObject addr = seed().getAsJsonObject("returnAddresses").getAsJsonObject(w.getKey());
                    JsonObject depot = new JsonObject();
                    depot.addProperty("storageId", w.getKey());
                    depot.addProperty("takeDeliveryPeople", State.str(addr, "takeDeliveryPeople"));
                    depot.addProperty("takeDeliveryPhone", State.str(addr, "takeDeliveryPhone"));
                    depot.addProperty("takeDeliveryAddress", State.str(addr, "takeDeliveryAddress"));
                    depot.add("skuList", w.getValue());
                    boolean door = addr.get("doorPickup").getAsBoolean() || svc.has("doorPickup") && svc.get("doorPickup").getAsBoolean();
                    depot.addProperty("externalPlatform", door ? "jd" : "");
                    depots.add(depot);
                }
                JsonArray all = new JsonArray();
                JsonArray hot = new JsonArray();
                for (JsonElement e : State.array(seed().get("deliveryCompanies"))) {
                    all.add(e.deepCopy());
                    if (e.getAsJsonObject().get("isHot").getAsInt() == 1) {
                        hot.add(e.deepCopy());
                    }
                }
                JsonObject companies = new JsonObject();
                companies.add("hotDeliveryList", hot);
                companies.add("deliveryList", all);
                JsonObject out = new JsonObject();
                out.addProperty("serviceId", State.str(svc, "serviceId"));
                out.addProperty("returnLogisticsfreight", 0);
                out.add("returnSkuLogistics", depots);
                out.add("deliveryCompanyList", companies);
                return out;
            }
        });

        // 提交退货物流 (CreatAfterSaleLogistBean as JSON): the goods sent back (isReturn 1) or kept (isReturn 0)
        s.post("order/orders/afterSalesApp/creatAfterSaleLogistics", r -> {
            State.User u = r.user();
            JsonObject b = r.jsonObject();
            synchronized (u) {
                JsonObject svc = service(r, u, State.str(b, "serviceId"));
                if (svc.get("serviceState").getAsInt() != 8) {
                    throw new StubServer.ApiError("20615", "当前售后状态不需要寄回商品");
                }
                if (svc.get("serviceType").getAsInt() == 4 && dbl(svc, "freightCompensate") > 0
                        && svc.get("freightIsPay").getAsInt() == 0) {
                    throw new StubServer.ApiError("20616", "请先支付换货运费");
                }
                String remark = State.str(b, "remark");
                if (remark == null || remark.isEmpty() || remark.equals("null")) {
                    throw new StubServer.ApiError("20617", "请填写备注信息");
                }
                long now = System.currentTimeMillis();
                JsonArray lines = new JsonArray();
                if ("1".equals(State.str(b, "isReturn"))) {
                    JsonArray depots = State.array(b.get("returnDepotList"));
                    JsonObject doorDepot = b.has("doorDepot") && b.get("doorDepot").isJsonObject() ? b.getAsJsonObject("doorDepot") : null;
                    if (depots.size() == 0 && doorDepot == null) {
                        throw new StubServer.ApiError("20618", "请填写退货物流信息");
                    }
                    JsonArray returns = new JsonArray();
                    for (JsonElement e : depots) {
                        JsonObject d = e.getAsJsonObject();
                        JsonObject company = company(State.str(d, "companyId"));
                        String no = State.str(d, "logisticsNo");
                        if (company == null) {
                            throw new StubServer.ApiError("20619", "请选择物流公司");
                        }
                        if (no == null || no.trim().isEmpty()) {
                            throw new StubServer.ApiError("20620", "请填写运单号");
                        }
                        JsonObject back = new JsonObject();
                        back.addProperty("company", State.str(company, "deliveryComName"));
                        back.addProperty("logisticsNo", no.trim());
                        back.addProperty("time", now);
                        back.add("skus", skusOf(svc, State.array(d.get("skuIdList"))));
                        returns.add(back);
                        lines.add(line("寄回商品", State.str(company, "deliveryComName") + " " + no.trim()));
                        JsonArray pics = State.array(d.get("logisticsPictures"));
                        if (pics.size() > 0) {
                            JsonObject l = new JsonObject();
                            l.addProperty("labelKey", "运单照片");
                            l.add("picLabelValue", pics.deepCopy());
                            lines.add(l);
                        }
                    }
                    if (doorDepot != null) {
                        String addr = State.str(doorDepot, "receiveAddress");
                        if (addr == null || addr.isEmpty() || addr.equals("null")) {
                            throw new StubServer.ApiError("20621", "请上传上门取件地址");
                        }
                        lines.add(line("上门取件", State.str(doorDepot, "receiverName") + " " + State.str(doorDepot, "receiverMobile") + " " + addr));
                        svc.add("pickup", doorDepot.deepCopy());
                    }
                    svc.add("returns", returns);
                    svc.addProperty("serviceState", 7);
                } else {
                    lines.add(line("无需寄回", "用户说明商品无需寄回"));
                    svc.addProperty("serviceState", 9);
                }
                lines.add(line("备注", remark));
                audit(svc, 1, now, lines);
                return "提交成功";
            }
        });

        // 售后物流 (serviceId): the parcels the user sent back and the one the warehouse sent
        s.get("order/logistics/trance/serviceId", r -> {
            State.User u = r.user();
            synchronized (u) {
                JsonObject svc = service(r, u, r.required("serviceId"));
                JsonArray out = new JsonArray();
                int n = 0;
                for (JsonElement e : State.array(svc.get("returns"))) {
                    JsonObject back = e.getAsJsonObject();
                    long t = back.get("time").getAsLong();
                    boolean arrived = svc.get("serviceState").getAsInt() != 7;
                    String[] steps = arrived
                            ? new String[]{"已签收，签收人：仓库", "快件派送中", "快件已揽收"}
                            : new String[]{"快件运输中", "快件已揽收"};
                    out.add(parcel(State.str(svc, "serviceId") + "-r" + (++n), State.str(back, "company"),
                            State.str(back, "logisticsNo"), t, steps, arrived ? 3 : 0, back.get("skus")));
                }
                int st = svc.get("serviceState").getAsInt();
                if (svc.has("sentTime") && (st == 13 || st == 16)) {
                    JsonArray skus = svc.has("exchangeSkus") ? svc.getAsJsonArray("exchangeSkus") : svc.getAsJsonArray("skus");
                    String[] steps = st == 16
                            ? new String[]{"已签收，签收人：本人", "快件派送中", "快件已从仓库发出", "仓库已发货"}
                            : new String[]{"快件已到达【广州天河营业点】", "快件已从仓库发出", "仓库已发货"};
                    out.add(parcel(State.str(svc, "serviceId") + "-s", "顺丰速运",
                            "SF20" + State.str(svc, "serviceNo").replaceAll("\\D", ""), svc.get("sentTime").getAsLong(),
                            steps, st == 16 ? 3 : 0, skus));
                }
                return out;
            }
        });
    }

    private static final String[] TYPE_NAMES = {"", "申请退款", "仅退款", "退货退款", "换货", "补发货"};

    // ---------------------------------------------------------------- called from OrderEndpoints

    /**
     * OrderEndpoints's refundNotSend with a serviceId: changes the reason and remark of a refund of an unshipped order
     * that was refused (state 6), which then waits for review again. Answers the service id.
     */
    static Object changeRefund(Req r) {
        State.User u = r.user();
        int code = r.intParam("serviceReason", -1);
        String reason = OrderEndpoints.reason("refundReasons", code);
        if (reason == null) {
            throw new StubServer.ApiError("20106", "请选择退款原因");
        }
        synchronized (u) {
            JsonObject svc = service(r, u, r.param("serviceId"));
            if (svc.get("serviceState").getAsInt() != 6) {
                throw new StubServer.ApiError("20609", "当前售后状态不能修改");
            }
            String remark = r.param("remark", "");
            svc.addProperty("serviceReason", code);
            svc.addProperty("serviceDesc", remark.equals("null") ? "" : remark);
            svc.addProperty("serviceState", 2);
            JsonArray lines = new JsonArray();
            lines.add(line("修改申请", "申请退款"));
            lines.add(line("退款原因", reason));
            if (!State.str(svc, "serviceDesc").isEmpty()) {
                lines.add(line("备注", State.str(svc, "serviceDesc")));
            }
            audit(svc, 1, System.currentTimeMillis(), lines);
            return State.str(svc, "serviceId");
        }
    }

    /**
     * OrderEndpoints's pay calls with a serviceOrderNo: the freight of an exchange still to pay, as the order those
     * calls hand parameters for (orderNo, realpayAmount).
     */
    static JsonObject payableFreight(Req r) {
        State.User u = r.user();
        synchronized (u) {
            JsonObject svc = service(r, u, r.param("serviceOrderNo"));
            if (svc.get("serviceType").getAsInt() != 4 || dbl(svc, "freightCompensate") <= 0
                    || svc.get("freightIsPay").getAsInt() != 0) {
                throw new StubServer.ApiError("20622", "该售后单没有待付的运费");
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", State.str(svc, "serviceNo"));
            out.addProperty("realpayAmount", dbl(svc, "freightCompensate"));
            return out;
        }
    }

    // ---------------------------------------------------------------- the user's after-sales

    /** The user's after-sales, newest first: the seed's on first use, and OrderEndpoints's refunds completed. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> services(State st, State.User u) {
        List<Object> raw = st.list("aftersale:" + u.id);
        synchronized (raw) {
            Map<String, Object> mine = st.map("aftersaleState:" + u.id);
            if (!mine.containsKey("seeded")) {
                mine.put("seeded", Boolean.TRUE);
                long now = System.currentTimeMillis();
                for (JsonElement e : State.array(seed().getAsJsonObject("services").get(u.id))) {
                    JsonObject svc = fromSeed(st, u, e.getAsJsonObject(), now);
                    if (svc != null) {
                        raw.add(svc);
                    }
                }
                for (Object o : raw) {
                    JsonObject order = OrderEndpoints.order(st, u, State.str((JsonObject) o, "orderNo"));
                    if (order != null) {
                        markOrder(st, u, order);
                    }
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (Object o : raw) {
                JsonObject svc = (JsonObject) o;
                if (!svc.has("serviceState")) {
                    completeRefund(st, u, svc);
                }
                out.add(svc);
            }
            return out;
        }
    }

    private static JsonObject fromSeed(State st, State.User u, JsonObject s, long now) {
        JsonObject o = OrderEndpoints.order(st, u, State.str(s, "orderNo"));
        JsonObject item = o == null ? null : orderSku(o, State.str(s, "skuId"));
        if (item == null) {
            return null;
        }
        int type = s.get("serviceType").getAsInt();
        int quantity = s.get("quantity").getAsInt();
        long start = now - s.get("minutesAgo").getAsLong() * 60_000L;
        JsonObject svc = new JsonObject();
        svc.addProperty("serviceId", st.nextId());
        svc.addProperty("serviceNo", State.str(s, "serviceNo"));
        svc.addProperty("orderId", State.str(o, "id"));
        svc.addProperty("orderNo", State.str(o, "orderNo"));
        svc.addProperty("orderType", o.get("orderType").getAsInt());
        svc.addProperty("applicationType", 1);
        svc.addProperty("serviceType", type);
        svc.addProperty("serviceState", s.get("serviceState").getAsInt());
        svc.addProperty("goodsStatus", s.get("goodsStatus").getAsInt());
        svc.addProperty("serviceReason", s.get("serviceReason").getAsInt());
        svc.addProperty("serviceDesc", State.str(s, "serviceDesc"));
        svc.addProperty("applyAmount", type == 4 || type == 5 ? 0 : round(item.get("salePrice").getAsDouble() * quantity));
        svc.addProperty("freightCompensate", s.has("freightCompensate") ? s.get("freightCompensate").getAsDouble() : 0);
        svc.addProperty("freightIsPay", s.has("freightIsPay") ? s.get("freightIsPay").getAsInt() : 0);
        svc.addProperty("startTime", start);
        if (s.has("doorPickup")) {
            svc.addProperty("doorPickup", s.get("doorPickup").getAsBoolean());
        }
        if (s.has("returnDaysLeft")) {
            svc.addProperty("returnLogisticsEndTime", now + s.get("returnDaysLeft").getAsLong() * 24 * 3600_000L);
        }
        JsonArray skus = new JsonArray();
        skus.add(sku(item, quantity));
        svc.add("skus", skus);
        if (s.has("exchangeSkuId")) {
            JsonArray ex = new JsonArray();
            ex.add(catalogueSku(OrderEndpoints.sku(State.str(s, "exchangeSkuId")), quantity));
            svc.add("exchangeSkus", ex);
        }
        JsonArray returns = new JsonArray();
        if (s.has("returned")) {
            JsonObject ret = s.getAsJsonObject("returned");
            JsonObject back = new JsonObject();
            back.addProperty("company", State.str(ret, "company"));
            back.addProperty("logisticsNo", State.str(ret, "logisticsNo"));
            back.addProperty("time", now - ret.get("minutesAgo").getAsLong() * 60_000L);
            back.add("skus", skus.deepCopy());
            returns.add(back);
        }
        svc.add("returns", returns);
        if (s.has("sentMinutesAgo")) {
            svc.addProperty("sentTime", now - s.get("sentMinutesAgo").getAsLong() * 60_000L);
        }
        svc.add("audits", new JsonArray());
        JsonArray lines = new JsonArray();
        lines.add(line("申请类型", TYPE_NAMES[type]));
        lines.add(line("售后原因", OrderEndpoints.reason("refundReasons", svc.get("serviceReason").getAsInt())));
        lines.add(line("申请数量", String.valueOf(quantity)));
        if (!State.str(svc, "serviceDesc").isEmpty()) {
            lines.add(line("问题描述", State.str(svc, "serviceDesc")));
        }
        audit(svc, 1, start, lines);
        for (JsonElement e : State.array(s.get("audits"))) {
            JsonObject a = e.getAsJsonObject();
            JsonArray l = new JsonArray();
            for (JsonElement pair : a.getAsJsonArray("lines")) {
                l.add(line(pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsString()));
            }
            audit(svc, a.get("role").getAsInt(), now - a.get("minutesAgo").getAsLong() * 60_000L, l);
        }
        return svc;
    }

    /** A refund OrderEndpoints recorded (refundNotSend) in this class's shape: all of the order's goods, to review. */
    private static void completeRefund(State st, State.User u, JsonObject svc) {
        JsonObject o = OrderEndpoints.order(st, u, State.str(svc, "orderNo"));
        svc.addProperty("serviceNo", State.str(svc, "serviceOrderNo"));
        svc.addProperty("orderType", o == null ? 1 : o.get("orderType").getAsInt());
        svc.addProperty("applicationType", 1);
        svc.addProperty("serviceState", 2);
        svc.addProperty("goodsStatus", 1);
        svc.addProperty("serviceDesc", "");
        svc.addProperty("applyAmount", dbl(svc, "refundAmount"));
        svc.addProperty("freightCompensate", 0);
        svc.addProperty("freightIsPay", 0);
        svc.addProperty("startTime", svc.get("createTime").getAsLong());
        JsonArray skus = new JsonArray();
        if (o != null) {
            for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
                skus.add(sku(e.getAsJsonObject(), e.getAsJsonObject().get("quantity").getAsInt()));
            }
        }
        svc.add("skus", skus);
        svc.add("returns", new JsonArray());
        svc.add("audits", new JsonArray());
        JsonArray lines = new JsonArray();
        lines.add(line("申请类型", TYPE_NAMES[1]));
        lines.add(line("退款原因", State.str(svc, "reason")));
        audit(svc, 1, svc.get("startTime").getAsLong(), lines);
        svc.remove("order");
    }

    /** The user's service {@code idOrNo}; none answers the error 20608. */
    private static JsonObject service(Req r, State.User u, String idOrNo) {
        JsonObject svc = find(services(r.server.state, u), idOrNo);
        if (svc == null) {
            throw new StubServer.ApiError("20608", "售后单不存在");
        }
        return svc;
    }

    /** The service by its id or its number. */
    static JsonObject find(List<JsonObject> list, String idOrNo) {
        if (idOrNo == null || idOrNo.isEmpty()) {
            return null;
        }
        for (JsonObject svc : list) {
            if (idOrNo.equals(State.str(svc, "serviceId")) || idOrNo.equals(State.str(svc, "serviceNo"))) {
                return svc;
            }
        }
        return null;
    }

    /** Whether a service still holds its goods: not closed, nor refused (a refused one takes them again when changed). */
    private static boolean active(JsonObject svc) {
        int st = svc.get("serviceState").getAsInt();
        return st != 4 && st != 6;
    }

    /** How many of an order's item can still be applied for; the service being changed gives its own back. */
    private static int freeQuantity(List<JsonObject> list, JsonObject o, JsonObject item, JsonObject changing) {
        int free = item.get("quantity").getAsInt();
        String skuId = State.str(item, "skuId");
        for (JsonObject svc : list) {
            if (svc == changing || !active(svc) || !State.str(o, "orderNo").equals(State.str(svc, "orderNo"))) {
                continue;
            }
            for (JsonElement e : State.array(svc.get("skus"))) {
                if (skuId.equals(State.str(e.getAsJsonObject(), "skuId"))) {
                    free -= e.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        return free;
    }

    /**
     * The order's state as its refunds leave it: an unshipped order with an open refund is refunding (21),
     * back to to ship (2) when that closes. A shipped order keeps its state (its other goods can still be
     * applied for) and shows whether an after-sale is open (isAftersales).
     */
    private static void markOrder(State st, State.User u, JsonObject o) {
        boolean open = false;
        boolean refund = false;
        List<Object> raw = st.list("aftersale:" + u.id);
        synchronized (raw) {
            for (Object x : raw) {
                JsonObject svc = (JsonObject) x;
                if (!State.str(o, "orderNo").equals(State.str(svc, "orderNo")) || !svc.has("serviceState")) {
                    continue;
                }
                int s = svc.get("serviceState").getAsInt();
                if (s != 4 && s != 15 && s != 16) {
                    open = true;
                    refund |= svc.get("serviceType").getAsInt() == 1;
                }
            }
        }
        if (refund) {
            o.addProperty("orderStatus", 21);
        } else if (o.get("orderStatus").getAsInt() == 21) {
            o.addProperty("orderStatus", 2);
        }
        o.addProperty("isAftersales", open ? 1 : 0);
        syncCards(st, u, o);
    }

    // ---------------------------------------------------------------- a voucher order's cards (orderType 7)

    /**
     * creatAfterSaleRecord for a voucher order: a refund (serviceType 2, the only one a voucher has) of cards of
     * the order, named as the app sends them (serviceSkus[].skuDetails[]: skuId the card's id, quantity; skuCount
     * 0), for one of the voucher's own reasons, while the order's cards are to use (5) or done (4). Each card must
     * still have units to use (unwriteOff), so a card is applied for once. The service keeps the cards as its
     * line's skuDetails and serviceSkuDetail (LGChildSkuDetailBean: serviceQuantity the units applied for), and
     * syncCards then takes them off the order's cards. Answers the service id.
     */
    private static Object applyCards(Req r, State.User u, JsonObject b, JsonObject o) {
        int type = intOf(b, "serviceType", 0);
        int code = intOf(b, "serviceReason", 0);
        if (type != 2) {
            throw new StubServer.ApiError("20603", "虚拟卡券只能申请退款");
        }
        String reason = OrderEndpoints.reason("voucherRefundReasons", code);
        if (reason == null) {
            throw new StubServer.ApiError("20604", "请选择售后原因");
        }
        synchronized (u) {
            List<JsonObject> list = services(r.server.state, u);
            int st = o.get("orderStatus").getAsInt();
            if (st != 4 && st != 5) {
                throw new StubServer.ApiError("20605", "当前订单状态不能申请售后");
            }
            JsonObject line = null;
            JsonArray applied = new JsonArray();
            int count = 0;
            for (JsonElement s : State.array(b.get("serviceSkus"))) {
                for (JsonElement e : State.array(s.getAsJsonObject().get("skuDetails"))) {
                    String id = State.str(e.getAsJsonObject(), "skuId");
                    JsonObject card = card(o, id);
                    if (card == null || line != null && line != cardLine(o, id)) {
                        throw new StubServer.ApiError("20601", "订单中没有该卡券");
                    }
                    line = cardLine(o, id);
                    int q = intOf(e.getAsJsonObject(), "quantity", 0);
                    if (q <= 0) {
                        continue;
                    }
                    if (card.get("unwriteOff").getAsInt() <= 0) {
                        throw new StubServer.ApiError("20602", "该商品已申请售后");
                    }
                    if (q > card.get("unwriteOff").getAsInt()) {
                        throw new StubServer.ApiError("20610", "申请数量超过可申请数量");
                    }
                    JsonObject c = card.deepCopy();
                    c.addProperty("quantity", q);
                    c.addProperty("serviceQuantity", q);
                    c.addProperty("unwriteOff", q);
                    c.addProperty("aftersalesStatus", 2);
                    applied.add(c);
                    count += q;
                }
            }
            if (count <= 0) {
                throw new StubServer.ApiError("20606", "请选择退款商品数量");
            }
            String serviceId = State.str(b, "serviceId");
            JsonObject svc = serviceId == null || serviceId.isEmpty() ? null : find(list, serviceId);
            if (serviceId != null && !serviceId.isEmpty() && (svc == null || svc.get("serviceState").getAsInt() != 6)) {
                throw svc == null ? new StubServer.ApiError("20608", "售后单不存在") : new StubServer.ApiError("20609", "当前售后状态不能修改");
            }
            long now = System.currentTimeMillis();
            boolean isNew = svc == null;
            if (isNew) {
                svc = newService(r, u, o, now);
            }
            svc.addProperty("serviceType", 2);
            svc.addProperty("serviceState", 2);
            svc.addProperty("goodsStatus", 0);
            svc.addProperty("serviceReason", code);
            svc.addProperty("serviceDesc", State.str(b, "serviceDesc") == null ? "" : State.str(b, "serviceDesc"));
            svc.addProperty("applyAmount", round(line.get("salePrice").getAsDouble() * count));
            JsonObject sku = sku(line, count);
            sku.addProperty("skuCombineType", 2); // 2: a virtual product (LGOrderSkuDetailBean)
            sku.add("skuDetails", applied);
            sku.add("serviceSkuDetail", applied.deepCopy());
            JsonArray skus = new JsonArray();
            skus.add(sku);
            svc.add("skus", skus);
            audit(svc, 1, now, applied(svc, b, isNew, 2, reason, count));
            markOrder(r.server.state, u, o);
            return State.str(svc, "serviceId");
        }
    }

    /** A new service of the order, to fill in, first in the user's list. */
    private static JsonObject newService(Req r, State.User u, JsonObject o, long now) {
        JsonObject svc = new JsonObject();
        String id = r.server.state.nextId();
        svc.addProperty("serviceId", id);
        svc.addProperty("serviceNo", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        svc.addProperty("orderId", State.str(o, "id"));
        svc.addProperty("orderNo", State.str(o, "orderNo"));
        svc.addProperty("orderType", o.get("orderType").getAsInt());
        svc.addProperty("applicationType", 1);
        svc.addProperty("freightCompensate", 0);
        svc.addProperty("freightIsPay", 0);
        svc.addProperty("startTime", now);
        svc.add("audits", new JsonArray());
        svc.add("returns", new JsonArray());
        r.server.state.list("aftersale:" + u.id).add(0, svc);
        return svc;
    }

    /** The lines of an application's audit entry: its type, reason, count, description and pictures (body's servicePictures). */
    private static JsonArray applied(JsonObject svc, JsonObject b, boolean isNew, int type, String reason, int count) {
        JsonArray lines = new JsonArray();
        lines.add(line(isNew ? "申请类型" : "修改申请", TYPE_NAMES[type]));
        lines.add(line("售后原因", reason));
        lines.add(line("申请数量", String.valueOf(count)));
        if (!State.str(svc, "serviceDesc").isEmpty()) {
            lines.add(line("问题描述", State.str(svc, "serviceDesc")));
        }
        JsonArray pics = State.array(b.get("servicePictures"));
        if (pics.size() > 0) {
            JsonObject l = new JsonObject();
            l.addProperty("labelKey", "凭证");
            l.add("picLabelValue", pics.deepCopy());
            lines.add(l);
        }
        return lines;
    }

    /** The order a creatAfterSaleRecord body names (orderNo, else orderId) when it is a voucher order (7), else null. */
    private static JsonObject voucherOrder(State st, State.User u, JsonObject b) {
        JsonObject o = OrderEndpoints.order(st, u, State.str(b, "orderNo"));
        if (o == null) {
            o = OrderEndpoints.orderById(st, u, State.str(b, "orderId"));
        }
        return o != null && o.get("orderType").getAsInt() == 7 ? o : null;
    }

    /** A voucher line's cards: the children OrderEndpoints gave it (orderSkuDetails of a line of skuType 1), gifts left out. */
    private static List<JsonObject> cardsOf(JsonObject line) {
        List<JsonObject> out = new ArrayList<>();
        if (intOf(line, "skuType", 0) == 1) {
            for (JsonElement e : State.array(line.get("orderSkuDetails"))) {
                if (intOf(e.getAsJsonObject(), "isGift", 0) != 1) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The card {@code id} of one of the order's voucher lines, or null. */
    private static JsonObject card(JsonObject o, String id) {
        JsonObject line = cardLine(o, id);
        if (line != null) {
            for (JsonObject c : cardsOf(line)) {
                if (id.equals(State.str(c, "skuId"))) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The voucher line that holds the card {@code id}, or null. */
    private static JsonObject cardLine(JsonObject o, String id) {
        for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
            for (JsonObject c : cardsOf(e.getAsJsonObject())) {
                if (id != null && id.equals(State.str(c, "skuId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * {@code d}, an order line as LGOrderSkuDetailBean, with the line's cards (all, or only the card {@code only})
     * appended to its skuDetails; a line with no cards stays as it is.
     */
    private static JsonObject withCards(JsonObject d, JsonObject line, String only) {
        JsonArray cards = new JsonArray();
        for (JsonObject c : cardsOf(line)) {
            if (only == null || only.equals(State.str(c, "skuId"))) {
                cards.add(c.deepCopy());
            }
        }
        if (cards.size() > 0) {
            d.addProperty("skuCombineType", 2); // 2: a virtual product
            OrderEndpoints.addChildren(d, "skuDetails", cards);
        }
        return d;
    }

    /**
     * The order's cards as its after-sales leave them: the units an open service holds are not to use any more
     * (unwriteOff), those refunded are void (invalid), and the card is in after-sale (aftersalesStatus 2); a card
     * whose service closed or was refused may be applied for again (3), one never applied for too (1).
     */
    private static void syncCards(State st, State.User u, JsonObject o) {
        List<Object> raw = st.list("aftersale:" + u.id);
        for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
            for (JsonObject card : cardsOf(e.getAsJsonObject())) {
                int held = 0;
                int refunded = 0;
                boolean back = false;
                synchronized (raw) {
                    for (Object x : raw) {
                        JsonObject svc = (JsonObject) x;
                        if (!State.str(o, "orderNo").equals(State.str(svc, "orderNo")) || !svc.has("serviceState")) {
                            continue;
                        }
                        int s = svc.get("serviceState").getAsInt();
                        for (JsonElement k : State.array(svc.get("skus"))) {
                            for (JsonElement c : State.array(k.getAsJsonObject().get("serviceSkuDetail"))) {
                                if (!State.str(card, "skuId").equals(State.str(c.getAsJsonObject(), "skuId"))) {
                                    continue;
                                }
                                int q = c.getAsJsonObject().get("quantity").getAsInt();
                                held += active(svc) ? q : 0;
                                refunded += s == 15 || s == 16 ? q : 0;
                                back |= !active(svc);
                            }
                        }
                    }
                }
                card.addProperty("unwriteOff", Math.max(0, card.get("quantity").getAsInt() - card.get("writeOff").getAsInt() - held));
                card.addProperty("invalid", refunded);
                card.addProperty("aftersalesStatus", held > 0 ? 2 : back ? 3 : 1);
            }
        }
    }

    /** The list of reasons a service's reason is one of: a voucher's own, or the goods'. */
    private static String reasonsOf(JsonObject svc) {
        return svc.has("orderType") && svc.get("orderType").getAsInt() == 7 ? "voucherRefundReasons" : "refundReasons";
    }

    // ---------------------------------------------------------------- shapes of the answers

    /** An order of the apply list (LGAfterSaleListItemBean). */
    private static JsonObject orderItem(State st, State.User u, JsonObject o) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", State.str(o, "id"));
        item.addProperty("orderNo", State.str(o, "orderNo"));
        item.addProperty("orderStatus", o.get("orderStatus").getAsInt());
        item.addProperty("orderType", o.get("orderType").getAsInt());
        item.addProperty("count", o.get("count").getAsInt());
        item.addProperty("realpayAmount", dbl(o, "realpayAmount"));
        item.addProperty("freightAmount", dbl(o, "freightAmount"));
        item.addProperty("cutState", o.has("cutState") ? o.get("cutState").getAsInt() : 0);
        JsonArray skus = new JsonArray();
        for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
            skus.add(withCards(sku(e.getAsJsonObject(), e.getAsJsonObject().get("quantity").getAsInt()), e.getAsJsonObject(), null));
        }
        item.add("orderSkus", skus);
        return item;
    }

    /** An item of an order as LGOrderSkuDetailBean with the given quantity. */
    private static JsonObject sku(JsonObject item, int quantity) {
        JsonObject d = new JsonObject();
        d.addProperty("skuId", State.str(item, "skuId"));
        d.addProperty("skuName", State.str(item, "skuName"));
        d.addProperty("mainImg", State.str(item, "mainImg"));
        String spec = State.str(item, "specValues");
        d.addProperty("specValues", spec != null ? spec : State.str(item, "specsValues"));
        d.addProperty("salePrice", item.get("salePrice").getAsDouble());
        d.addProperty("realPayPrice", round(item.get("salePrice").getAsDouble() * quantity));
        d.addProperty("quantity", quantity);
        d.addProperty("orderQuantity", quantity);
        d.addProperty("skuCombineType", 0);
        combined(item, d, quantity); // a combined SKU's parts
        d.addProperty("virtualProductCategory", item.has("virtualProductCategory") ? item.get("virtualProductCategory").getAsInt() : 0);
        d.addProperty("warehouseId", State.str(item, "warehouseId"));
        d.addProperty("warehouseName", State.str(item, "warehouseName"));
        d.add("gifySkuDetails", OrderEndpoints.gifts(item)); // the gifts taken with the line
        return d;
    }

    /** A catalogue SKU (OrderEndpoints's order.json) as LGOrderSkuDetailBean. */
    private static JsonObject catalogueSku(JsonObject sku, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("skuId", State.str(sku, "skuId"));
        item.addProperty("skuName", State.str(sku, "skuName"));
        item.addProperty("mainImg", State.str(sku, "mainImg"));
        item.addProperty("specsValues", State.str(sku, "specsValues"));
        item.addProperty("salePrice", sku.get("price").getAsDouble());
        item.addProperty("warehouseId", State.str(sku, "warehouseId"));
        return sku(item, quantity);
    }

    private static JsonObject orderSku(JsonObject o, String skuId) {
        for (JsonElement e : State.array(o.get("pageOrderSkuDtos"))) {
            if (State.str(e.getAsJsonObject(), "skuId").equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The service's goods named in a skuIdList ({skuId, quantity}); all of them when none is named. */
    private static JsonArray skusOf(JsonObject svc, JsonArray named) {
        JsonArray out = new JsonArray();
        for (JsonElement e : State.array(svc.get("skus"))) {
            boolean take = named.size() == 0;
            for (JsonElement n : named) {
                take |= State.str(e.getAsJsonObject(), "skuId").equals(State.str(n.getAsJsonObject(), "skuId"));
            }
            if (take) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /** The detail of a service (LGApplyAfterSaleDetailBean). */
    private static JsonObject detail(State st, State.User u, JsonObject svc) {
        int type = svc.get("serviceType").getAsInt();
        int state = svc.get("serviceState").getAsInt();
        JsonObject o = OrderEndpoints.order(st, u, State.str(svc, "orderNo"));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"serviceId", "serviceNo", "orderId", "orderNo", "serviceDesc"}) {
            d.addProperty(k, State.str(svc, k));
        }
        for (String k : new String[]{"serviceType", "orderType", "applicationType", "goodsStatus", "freightIsPay"}) {
            d.addProperty(k, svc.get(k).getAsInt());
        }
        d.addProperty("serviceState", state);
        d.addProperty("orderState", o == null ? 0 : o.get("orderStatus").getAsInt());
        d.addProperty("serviceReason", OrderEndpoints.reason(reasonsOf(svc), svc.get("serviceReason").getAsInt()));
        d.addProperty("serviceStateDesc", STATE_NAMES[state]);
        d.addProperty("serviceAboveStatusDesc", STATE_NAMES[state]);
        d.addProperty("serviceBelowDesc", below(svc, state));
        d.addProperty("serviceRemark", "");
        d.addProperty("startTime", svc.get("startTime").getAsLong());
        d.addProperty("currentServerTime", System.currentTimeMillis());
        if (svc.has("returnLogisticsEndTime")) {
            d.addProperty("returnLogisticsEndTime", svc.get("returnLogisticsEndTime").getAsLong());
        }
        d.addProperty("freightCompensate", dbl(svc, "freightCompensate"));
        double amount = dbl(svc, "applyAmount");
        d.addProperty("applyAmount", amount);
        d.addProperty("serviceOrderAmount", amount);
        d.addProperty("realpayAmount", state == 15 || state == 16 && type <= 3 ? amount : 0);
        d.addProperty("externalPlatform", "");
        d.addProperty("externalPlatformType", "");
        JsonArray skus = svc.getAsJsonArray("skus").deepCopy();
        d.add("serviceSkus", skus);
        int total = 0;
        for (JsonElement e : skus) {
            total += e.getAsJsonObject().get("quantity").getAsInt();
        }
        d.addProperty("totalSkuQuantity", total);
        d.addProperty("serviceAllQuantity", total);
        if (type == 4 && svc.has("exchangeSkus")) {
            d.add("exchangeServiceSku", svc.get("exchangeSkus").deepCopy());
        }
        if (type == 5) {
            d.add("replenishAndDispatchSku", skus.deepCopy());
        }
        d.add("serviceStatusList", steps(type, state));
        d.add("auditInfos", svc.get("audits").deepCopy());
        return d;
    }

    private static final String[] STATE_NAMES = {"", "填写申请", "待审核", "审核中", "售后关闭", "审核通过", "审核不通过",
            "等待仓库收货", "寄回商品", "等待质检", "仓库收货", "质检通过", "质检不通过", "已寄出", "退款中", "退款完成", "完成", "售后待发货"};

    private static String below(JsonObject svc, int state) {
        switch (state) {
            case 2:
            case 3:
                return "您的售后申请已提交，客服将尽快审核";
            case 4:
                return "售后申请已关闭";
            case 6:
                return "很抱歉，您的申请未通过审核，可以修改后重新提交";
            case 7:
                return "您寄回的商品正在途中，仓库收货后将进行质检";
            case 8:
                if (svc.get("serviceType").getAsInt() == 4 && dbl(svc, "freightCompensate") > 0
                        && svc.get("freightIsPay").getAsInt() == 0) {
                    return "换货需补付运费 ¥" + dbl(svc, "freightCompensate") + "，付款后请寄回商品";
                }
                return "请在倒计时结束前寄回商品并提交物流信息";
            case 9:
                return "仓库正在质检您的商品";
            case 13:
                return "仓库已将商品寄出，收到后请确认收货";
            case 15:
            case 16:
                return "售后已完成，感谢您的支持";
            default:
                return "";
        }
    }

    /** The steps of a service type; the current state takes the place of the step it stands for. */
    private static JsonArray steps(int type, int state) {
        int[] base;
        switch (type) {
            case 3:
                base = new int[]{1, 2, 8, 9, 15};
                break;
            case 4:
                base = new int[]{1, 2, 8, 9, 13, 16};
                break;
            case 5:
                base = new int[]{1, 2, 17, 13, 16};
                break;
            default:
                base = new int[]{1, 2, 14, 15};
                break;
        }
        List<Integer> list = new ArrayList<>();
        for (int b : base) {
            list.add(b);
        }
        if (state == 4) {
            list = new ArrayList<>();
            list.add(1);
            list.add(4);
        } else if (!list.contains(state)) {
            int stands = state == 3 || state == 5 || state == 6 ? 2 : state == 7 || state == 10 || state == 11 || state == 12 ? 9 : -1;
            int i = list.indexOf(stands);
            if (i >= 0) {
                list.set(i, state);
            }
        }
        JsonArray out = new JsonArray();
        for (int s : list) {
            JsonObject step = new JsonObject();
            step.addProperty("serviceStatus", s);
            step.addProperty("serviceStatusDes", s == 1 ? "提交申请" : STATE_NAMES[s]);
            out.add(step);
        }
        return out;
    }

    private static JsonObject parcel(String id, String company, String no, long time, String[] steps, int status, JsonElement skus) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray trace = new JsonArray();
        for (int i = 0; i < steps.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("context", steps[i]);
            t.addProperty("ftime", f.format(new Date(time + (steps.length - 1 - i) * 6 * 3600_000L)));
            trace.add(t);
        }
        JsonObject traces = new JsonObject();
        traces.addProperty("orderLogisticsId", id);
        traces.addProperty("trace", trace.toString());
        traces.addProperty("createTime", time);
        traces.addProperty("logisticsStatus", status);
        JsonArray goods = new JsonArray();
        for (JsonElement e : State.array(skus)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("skuId", State.str(s, "skuId"));
            g.addProperty("skuName", State.str(s, "skuName"));
            g.addProperty("mainImg", State.str(s, "mainImg"));
            g.addProperty("quantity", s.get("quantity").getAsInt());
            goods.add(g);
        }
        JsonObject p = new JsonObject();
        p.addProperty("company", company);
        p.addProperty("logisticsNo", no);
        p.add("logisticsTraces", traces);
        p.add("logisticsNoSkus", goods);
        return p;
    }

    /** A consultation round (ConsultRecordListBean): role 1 the user, else the platform. */
    private static void audit(JsonObject svc, int role, long time, JsonArray lines) {
        JsonObject a = new JsonObject();
        a.addProperty("auditTime", time);
        a.addProperty("auditRoles", role);
        a.add("auditInfosRecords", lines);
        JsonArray audits = svc.getAsJsonArray("audits");
        JsonArray sorted = new JsonArray();
        boolean placed = false;
        for (JsonElement e : audits) {
            if (!placed && e.getAsJsonObject().get("auditTime").getAsLong() < time) {
                sorted.add(a);
                placed = true;
            }
            sorted.add(e);
        }
        if (!placed) {
            sorted.add(a);
        }
        svc.add("audits", sorted);
    }

    private static JsonObject line(String key, String value) {
        JsonObject l = new JsonObject();
        l.addProperty("labelKey", key);
        l.addProperty("labelValue", value);
        return l;
    }

    private static JsonObject company(String id) {
        for (JsonElement e : State.array(seed().get("deliveryCompanies"))) {
            if (State.str(e.getAsJsonObject(), "deliveryComId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- combined products (组合商品)

    /**
     * A line of a combined SKU (组合商品, skuCombineType 1 in OrderEndpoints's order): skuCombineType 1 and its parts, the
     * line's children that are not gifts, for this quantity of it, added to skuDetails.
     */
    private static void combined(JsonObject item, JsonObject d, int quantity) {
        if (intOf(item, "skuCombineType", 0) != 1) {
            return;
        }
        d.addProperty("skuCombineType", 1);
        JsonArray out = new JsonArray();
        int ordered = Math.max(1, item.get("quantity").getAsInt());
        for (JsonElement e : State.array(item.get("orderSkuDetails"))) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (intOf(c, "isGift", 0) != 1) {
                c.addProperty("quantity", c.get("quantity").getAsInt() / ordered * quantity);
                out.add(c);
            }
        }
        OrderEndpoints.addChildren(d, "skuDetails", out);
    }

    // ---------------------------------------------------------------- small helpers

    private static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/aftersale.json");
        }
        return seed;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
