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
 * Endpoints of the user centre: addresses and the region tree, travellers, the account numbers of the
 * mine tab (added to LoginEndpoints's user info), account flows, withdrawing with bank cards, giving points or
 * love oil, members, and the applications (agent, part-time salesman, account executive, quasi-distributor).
 * Seed: /usercentre.json ("regions": ProvinceBean tree, "streets" by county id, "addresses" and
 * "travellers" by user id, "banks": BankList, "accounts" by user id: balances, bound cards, flow entries,
 * members). What users change lives in State: list "addresses:" + user id (ShopAddressBean shape, also read
 * by OrderEndpoints's order submit), "travellers:" + id, map "accounts" (a user's account), "withdraws:" + id.
 * Flow types: 1 member points, 2 love oil, 3 commission, 4 red packets, 5 member sales.
 */
class UserCentreEndpoints {

    private static JsonObject seed;

    static void register(StubServer s) {
        registerMore(s);

        // ---- the mine tab: balances and ranking into LoginEndpoints's user info ----
        s.extend("GET", "user/users", (r, data) -> {
            State.User u = r.userOrNull();
            if (u == null) {
                return;
            }
            JsonObject a = account(r.server.state, u);
            JsonObject right = new JsonObject();
            right.addProperty("loveOil", a.get("loveOil").getAsLong());
            right.addProperty("lovePoint", a.get("point").getAsFloat());
            right.addProperty("redpackage", a.get("redPacket").getAsInt());
            data.add("userRight", right);
            JsonObject vip = new JsonObject();
            vip.addProperty("quarterRanking", a.get("quarterRanking").getAsInt());
            vip.addProperty("quarterSalesAmount", a.get("sales").getAsFloat());
            vip.addProperty("membersCount", State.array(a.get("members")).size());
            vip.addProperty("withdrawalAmount", a.get("commission").getAsFloat());
            vip.addProperty("accountAmount", a.get("commissionFrozen").getAsFloat());
            vip.addProperty("salesAmount", a.get("sales").getAsFloat());
            vip.addProperty("userRanking", a.get("quarterRanking").getAsInt());
            vip.addProperty("num", State.array(a.get("members")).size());
            data.add("userVIPRight", vip);
            JsonObject def = defaultAddress(r.server.state, u);
            if (def != null && data.has("user") && data.get("user").isJsonObject()) {
                data.getAsJsonObject("user").add("userConsign", def);
            }
        });

        // ---- addresses ----
        s.get("user/users/address/list", r -> {
            State.User u = r.user();
            JsonArray out = new JsonArray();
            List<Object> list = addresses(r.server.state, u);
            synchronized (list) {
                for (Object o : list) {
                    if ("2".equals(State.str((JsonObject) o, "uaIsDefault"))) {
                        out.add(addressOut((JsonObject) o));
                    }
                }
                for (Object o : list) {
                    if (!"2".equals(State.str((JsonObject) o, "uaIsDefault"))) {
                        out.add(addressOut((JsonObject) o));
                    }
                }
            }
            return out;
        });

        s.post("user/users/address/insert", r -> {
            State.User u = r.user();
            JsonObject a = new JsonObject();
            a.addProperty("id", r.server.state.nextId());
            fillAddress(r, a);
            List<Object> list = addresses(r.server.state, u);
            synchronized (list) {
                a.addProperty("uaIsDefault", list.isEmpty() ? "2" : "1");
                list.add(a);
            }
            JsonObject out = new JsonObject();
            out.add("address", addressOut(a));
            return out;
        });

        s.patch("user/users/address/update", r -> {
            JsonObject a = findAddress(r, r.required("id"));
            synchronized (a) {
                fillAddress(r, a);
            }
            return addressOut(a);
        });

        s.delete("user/users/address/delete/{id}", r -> {
            State.User u = r.user();
            JsonObject a = findAddress(r, r.param("id"));
            if ("2".equals(State.str(a, "uaIsDefault"))) {
                throw new StubServer.ApiError("40002", "默认地址不能删除");
            }
            List<Object> list = addresses(r.server.state, u);
            synchronized (list) {
                list.remove(a);
            }
            return null;
        });

        s.patch("user/users/address/change/default/{id}", r -> {
            State.User u = r.user();
            JsonObject chosen = findAddress(r, r.param("id"));
            List<Object> list = addresses(r.server.state, u);
            synchronized (list) {
                for (Object o : list) {
                    ((JsonObject) o).addProperty("uaIsDefault", o == chosen ? "2" : "1");
                }
            }
            return null;
        });

        s.get("user/users/address/base/all", r -> seed().get("regions").deepCopy());

        s.get("user/users/address/base/getStreetByCountyId", r -> {
            JsonObject out = new JsonObject();
            String county = r.param("countyId", "");
            JsonElement streets = seed().getAsJsonObject("streets").get(county);
            out.add("address", streets == null ? new JsonArray() : streets.deepCopy());
            return out;
        });

        // ---- travellers ----
        s.get("user/users/findAllTravelingPerson", r -> {
            List<Object> list = travellers(r.server.state, r.user());
            JsonArray out = new JsonArray();
            synchronized (list) {
                for (Object o : list) {
                    out.add(((JsonObject) o).deepCopy());
                }
            }
            return out;
        });

        s.post("user/users/addPedestrian", r -> {
            List<Object> list = travellers(r.server.state, r.user());
            String name = r.required("userName");
            String mobile = r.param("mobile", "");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
                throw new StubServer.ApiError("20001", "请输入正确的手机号");
            }
            String idNum = r.required("idNum");
            int idType = r.intParam("idType", 0);
            if (idType < 1 || idType > 3) {
                throw new StubServer.ApiError("10001", "请选择证件号类型");
            }
            if (idType == 1 && !idNum.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.ApiError("40003", "请输入正确的身份证号码");
            }
            String id = r.param("id");
            JsonObject t = null;
            synchronized (list) {
                if (id != null && !id.isEmpty()) {
                    for (Object o : list) {
                        if (id.equals(State.str((JsonObject) o, "id"))) {
                            t = (JsonObject) o;
                        }
                    }
                    if (t == null) {
                        throw new StubServer.ApiError("40004", "出行人不存在");
                    }
                } else {
                    t = new JsonObject();
                    t.addProperty("id", r.server.state.nextId());
                    list.add(t);
                }
                t.addProperty("userName", name);
                t.addProperty("mobile", mobile);
                t.addProperty("idType", idType);
                t.addProperty("idNum", idNum);
            }
            return t.deepCopy();
        });

        s.delete("user/users/findAllTravelingPerson/{id}", r -> {
            List<Object> list = travellers(r.server.state, r.user());
            String id = r.param("id");
            synchronized (list) {
                if (!list.removeIf(o -> id.equals(State.str((JsonObject) o, "id")))) {
                    throw new StubServer.ApiError("40004", "出行人不存在");
                }
            }
            return null;
        });

        // ---- account flows ----
        // months of the flow of a type, newest first: AccountMonthBean {records, totalCount}
        s.post("user/front/common/getMouthTotal", r -> {
            JsonObject a = account(r.server.state, r.user());
            int type = r.intParam("type", 1);
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject e : entries(a, type)) {
                String ym = State.str(e, "date").substring(0, 7);
                JsonObject m = months.get(ym);
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("year", ym.substring(0, 4));
                    m.addProperty("month", String.valueOf(Integer.parseInt(ym.substring(5, 7))));
                    m.addProperty("date", Integer.parseInt(ym.substring(5, 7)) + "月");
                    m.addProperty("in", 0d);
                    m.addProperty("out", 0d);
                    m.addProperty("totalNum", 0);
                    months.put(ym, m);
                }
                double amount = Double.parseDouble(State.str(e, "eachAmount"));
                m.addProperty(amount >= 0 ? "in" : "out", m.get(amount >= 0 ? "in" : "out").getAsDouble() + amount);
                m.addProperty("totalNum", m.get("totalNum").getAsInt() + 1);
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : months.values()) {
                m.addProperty("monthInCome", money(m.remove("in").getAsDouble()));
                m.addProperty("monthExpend", money(m.remove("out").getAsDouble()));
                m.addProperty("totalAmount", m.get("monthInCome").getAsString());
                all.add(m);
            }
            all.sort((x, y) -> (State.str(y, "year") + pad(State.str(y, "month"))).compareTo(State.str(x, "year") + pad(State.str(x, "month"))));
            return page(r, all);
        });

        // entries of one month, filtered: FlowMonthBean {monthTotal, groupDate, pageList, filterConditionList}
        s.post("user/front/common/queryUserProfitList", r -> {
            JsonObject a = account(r.server.state, r.user());
            int type = r.intParam("type", 1);
            int year = r.intParam("year", 0);
            int month = r.intParam("mouth", 0);
            String inOut = r.param("inOutType", "-1");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject e : entries(a, type)) {
                String date = State.str(e, "date");
                if (year > 0 && !date.startsWith(String.format("%04d-%02d", year, month))) {
                    continue;
                }
                if (!"-1".equals(inOut) && !inOut.isEmpty() && !inOut.equals(State.str(e, "inOutType"))) {
                    continue;
                }
                if (!start.isEmpty() && date.substring(0, 10).compareTo(start) < 0) {
                    continue;
                }
                if (!end.isEmpty() && date.substring(0, 10).compareTo(end) > 0) {
                    continue;
                }
                total += Double.parseDouble(State.str(e, "eachAmount"));
                JsonObject row = e.deepCopy();
                row.addProperty("isFreeze", 0);
                rows.add(row);
            }
            rows.sort((x, y) -> State.str(y, "date").compareTo(State.str(x, "date")));
            JsonObject out = new JsonObject();
            out.addProperty("monthTotal", money(total));
            out.addProperty("groupDate", year > 0 ? year + "年" + month + "月" : "");
            out.add("pageList", page(r, rows));
            out.add("filterConditionList", filter("收支类型", "inOutType", "收入", "1", "支出", "2"));
            return out;
        });

        // one entry's detail: CommonDetailBean
        s.post("user/front/common/queryUserProfitDetail", r -> {
            JsonObject a = account(r.server.state, r.user());
            String id = r.required("detailId");
            for (JsonObject e : entries(a, 0)) {
                if (id.equals(State.str(e, "id"))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("amount", State.str(e, "eachAmount"));
                    JsonArray list = new JsonArray();
                    list.add(detail("类型", State.str(e, "inOutTypeName")));
                    list.add(detail("来源", State.str(e, "businessName")));
                    list.add(detail("时间", State.str(e, "date")));
                    list.add(detail("流水号", id));
                    out.add("records", list);
                    return out;
                }
            }
            throw new StubServer.ApiError("40005", "记录不存在");
        });

        // ---- homes: points, love oil, commission, sales ----
        s.get("user/front/users/point/account", r -> {
            JsonObject h = home(r, 1, "point", "pointFrozen");
            JsonObject out = new JsonObject();
            out.addProperty("pointAmount", h.get("addupAmount").getAsDouble());
            out.addProperty("usefulPoint", h.get("usableAmount").getAsDouble());
            out.addProperty("freezePoint", h.get("unUsableAmount").getAsDouble());
            out.addProperty("dayNewCount", h.get("todayAddAmount").getAsDouble());
            out.add("records", h.get("records"));
            return out;
        });
        s.get("user/front/users/loveu/account", r -> {
            JsonObject h = home(r, 2, "loveOil", "loveOilFrozen");
            JsonObject out = new JsonObject();
            out.addProperty("loveuAmount", h.get("addupAmount").getAsLong());
            out.addProperty("usefulLoveu", h.get("usableAmount").getAsLong());
            out.addProperty("freezeLoveu", h.get("unUsableAmount").getAsLong());
            out.addProperty("dayNewCount", h.get("todayAddAmount").getAsLong());
            out.add("records", h.get("records"));
            return out;
        });
        s.post("user/front/commission/getMyCommissionDetail", r -> home(r, 3, "commission", "commissionFrozen"));

        // ---- withdrawing ----
        // type 1 points, 3 an agent's commission settled
        s.post("user/front/users/bank/getUserBankByUserId", r -> bankCards(r, r.intParam("type", 1) == 3 ? "commission" : "point"));
        // the commission to settle (BankCardBean type 0: it may be applied for), as promotion or sales commission
        s.post("user/front/users/bank/getUserBankByBrokerage", r -> {
            JsonObject out = bankCards(r, "commission");
            out.addProperty("type", 0);
            out.addProperty("publicPromotion", out.get("usefulPoint").getAsFloat());
            out.addProperty("publicSale", out.get("usefulPoint").getAsFloat());
            return out;
        });
        s.post("user/front/users/point/applyWithdraw", r -> r.intParam("type", 1) == 3 ? withdraw(r, "commission", 2) : withdraw(r, "point", 1));
        s.post("user/front/users/point/applyTaxWithdraw", r -> withdraw(r, "commission", 2));

        s.post("user/front/users/point/queryUserPointsWithdrawList", r -> {
            List<Object> list = r.server.state.list("withdraws:" + r.user().id);
            String applyType = r.param("applyType", "");
            List<JsonObject> rows = new ArrayList<>();
            synchronized (list) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject w = (JsonObject) list.get(i);
                    if (applyType.isEmpty() || applyType.equals(State.str(w, "applyType"))) {
                        rows.add(w.deepCopy());
                    }
                }
            }
            return page(r, rows);
        });

        s.post("user/front/users/point/queryUserPointsWithdrawDetail", r -> {
            List<Object> list = r.server.state.list("withdraws:" + r.user().id);
            String id = r.required("id");
            synchronized (list) {
                for (Object o : list) {
                    JsonObject w = (JsonObject) o;
                    if (id.equals(State.str(w, "id"))) {
                        JsonObject out = w.deepCopy();
                        JsonArray steps = new JsonArray();
                        JsonObject step = new JsonObject();
                        step.addProperty("createTime", State.str(w, "createDate"));
                        step.addProperty("reason", "");
                        step.addProperty("enchashmentApplyId", State.str(w, "id"));
                        step.addProperty("enchashmentType", 1);
                        step.addProperty("enchashmentTypeName", "提交申请，等待审核");
                        step.addProperty("auditDeptType", 1);
                        step.addProperty("auditDeptTypeName", "提交申请，等待审核");
                        steps.add(step);
                        out.add("enchashmentApplyAuditRecords", steps);
                        return out;
                    }
                }
            }
            throw new StubServer.ApiError("40005", "记录不存在");
        });

        // ---- banks and cards ----
        s.get("user/front/users/bank/bankList", r -> seed().get("banks").deepCopy());

        s.post("user/front/users/bank/account", r -> {
            JsonObject a = account(r.server.state, r.user());
            String cardNum = r.required("cardNum");
            if (!cardNum.matches("\\d{12,23}")) {
                throw new StubServer.ApiError("40006", "请输入正确的银行卡号");
            }
            String bankId = r.required("bankId");
            JsonObject bank = bank(bankId);
            if (bank == null) {
                throw new StubServer.ApiError("40007", "请选择开户银行");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", Long.parseLong(r.server.state.nextId()));
            card.addProperty("bankId", Integer.parseInt(bankId));
            card.addProperty("cardNum", cardNum.substring(cardNum.length() - 4));
            card.addProperty("owner", r.param("owner", r.param("companyName", "")));
            card.addProperty("subbranchBankName", r.param("subbranchBankName", ""));
            synchronized (a) {
                a.getAsJsonArray("cards").add(card);
            }
            return cardOut(card);
        });

        s.delete("user/front/users/point/bank/{bankId}", r -> {
            JsonObject a = account(r.server.state, r.user());
            String id = r.param("bankId");
            synchronized (a) {
                JsonArray cards = a.getAsJsonArray("cards");
                for (int i = 0; i < cards.size(); i++) {
                    if (id.equals(State.str(cards.get(i).getAsJsonObject(), "id"))) {
                        cards.remove(i);
                        return null;
                    }
                }
            }
            throw new StubServer.ApiError("40008", "账户不存在");
        });

        // ---- giving points (type 1) or love oil (type 2) ----
        s.post("user/front/common/queryUserByLoveId", r -> {
            State.User me = r.user();
            String loveId = r.required("loveId");
            for (State.User u : r.server.state.users.values()) {
                if (loveId.equalsIgnoreCase(State.str(u.info, "loveId"))) {
                    if (u == me) {
                        throw new StubServer.ApiError("40009", "不能转赠给自己");
                    }
                    return member(u);
                }
            }
            throw new StubServer.ApiError("40010", "该乐富ID不存在");
        });

        s.post("user/front/users/point/userPresentRecently", r -> {
            List<Object> recent = r.server.state.list("presentRecent:" + r.user().id);
            JsonArray out = new JsonArray();
            synchronized (recent) {
                for (Object o : recent) {
                    State.User u = userByLoveId(r.server.state, (String) o);
                    if (u != null) {
                        out.add(member(u));
                    }
                }
            }
            return out;
        });

        s.post("user/front/users/point/userPointsPresent", r -> {
            State.User me = r.user();
            checkSmsCode(r, State.str(me.info, "mobile"), r.param("authCode"), r.param("randomNum"));
            State.User to = userByLoveId(r.server.state, r.required("loveId"));
            if (to == null || to == me) {
                throw new StubServer.ApiError("40010", "该乐富ID不存在");
            }
            String key = r.intParam("type", 1) == 2 ? "loveOil" : "point";
            double amount = amount(r);
            JsonObject mine = account(r.server.state, me);
            JsonObject theirs = account(r.server.state, to);
            synchronized (UserCentreEndpoints.class) {
                if (amount > mine.get(key).getAsDouble()) {
                    throw new StubServer.ApiError("40011", "转赠数量超过可用数量");
                }
                mine.addProperty(key, mine.get(key).getAsDouble() - amount);
                theirs.addProperty(key, theirs.get(key).getAsDouble() + amount);
                int type = "point".equals(key) ? 1 : 2;
                addEntry(r.server.state, mine, type, "转赠他人", State.str(to.info, "loveId"), -amount);
                addEntry(r.server.state, theirs, type, "会员赠送", State.str(me.info, "loveId"), amount);
            }
            List<Object> recent = r.server.state.list("presentRecent:" + me.id);
            synchronized (recent) {
                recent.remove(State.str(to.info, "loveId"));
                recent.add(0, State.str(to.info, "loveId"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("amount", money(amount));
            return out;
        });

        // ---- members ----
        s.post("user/front/users/distributorinfo/getMembershipList", r -> {
            JsonObject a = account(r.server.state, r.user());
            String key = r.param("userMsg", "searchKey", "keyWord");
            key = key == null ? "" : key.trim();
            String userType = r.param("userType", "-1");
            List<JsonObject> rows = new ArrayList<>();
            Map<String, Integer> monthCount = new LinkedHashMap<>();
            for (JsonElement e : State.array(a.get("members"))) {
                String d = State.str(e.getAsJsonObject(), "date");
                monthCount.put(d, monthCount.getOrDefault(d, 0) + 1);
            }
            for (JsonElement e : State.array(a.get("members"))) {
                JsonObject m = e.getAsJsonObject();
                if (!key.isEmpty() && !State.str(m, "loveId").contains(key) && !State.str(m, "mobile").contains(key)
                        && !State.str(m, "userNickName").contains(key)) {
                    continue;
                }
                if (!"-1".equals(userType) && !userType.isEmpty() && !userType.equals(State.str(m, "userType"))) {
                    continue;
                }
                JsonObject row = m.deepCopy();
                row.addProperty("monthCount", monthCount.get(State.str(m, "date")));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("pageList", page(r, rows));
            out.add("filterConditionList", filter("会员类型", "userType", "消费者", "1", "推荐人", "3", "店铺VIP", "4"));
            return out;
        });

        s.post("user/front/users/distributorinfo/getMemberMsg", r -> {
            JsonObject a = account(r.server.state, r.user());
            String id = r.required("userId");
            for (JsonElement e : State.array(a.get("members"))) {
                JsonObject m = e.getAsJsonObject();
                if (id.equals(State.str(m, "id"))) {
                    JsonObject out = new JsonObject();
                    JsonArray list = new JsonArray();
                    list.add(detail("乐富ID", State.str(m, "loveId")));
                    list.add(detail("手机号", State.str(m, "mobile")));
                    list.add(detail("注册时间", State.str(m, "date")));
                    list.add(detail("会员积分", m.has("point") ? State.str(m, "point") : "0"));
                    out.add("records", list);
                    return out;
                }
            }
            throw new StubServer.ApiError("40005", "会员不存在");
        });
    }


    /** The routes of the member counts, the sales page, the applications and the butler service. */
    private static void registerMore(StubServer s) {

        // ---- member counts: OwnerMemberBean (member types: 1 consumer, 3 quasi-channel, 4 channel, 5 city agent, 6 area agent) ----
        s.post("user/front/users/distributorinfo/account", r -> {
            JsonObject a = account(r.server.state, r.user());
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int[] byType = new int[7];
            int all = 0;
            int todayNew = 0;
            for (JsonElement e : State.array(a.get("members"))) {
                JsonObject m = e.getAsJsonObject();
                int t = m.has("userType") ? m.get("userType").getAsInt() : 1;
                if (t >= 0 && t < byType.length) {
                    byType[t]++;
                }
                all++;
                if (State.str(m, "date").startsWith(today)) {
                    todayNew++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("tooKeenCount", all);
            out.addProperty("consumerCount", byType[1]);
            out.addProperty("prepareChannelCount", byType[3]);
            out.addProperty("channelCount", byType[4]);
            out.addProperty("cityAgentorCount", byType[5]);
            out.addProperty("areaAgentorCount", byType[6]);
            out.addProperty("benefitUserCount", all);
            out.addProperty("dayNewCount", todayNew);
            JsonArray days = new JsonArray();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long now = System.currentTimeMillis();
            for (int i = 6; i >= 0; i--) {
                String d = f.format(new Date(now - i * 24L * 3600 * 1000));
                int n = 0;
                for (JsonElement e : State.array(a.get("members"))) {
                    if (State.str(e.getAsJsonObject(), "date").startsWith(d)) {
                        n++;
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", d.substring(5));
                day.addProperty("count", n);
                days.add(day);
            }
            out.add("records", days);
            return out;
        });

        // ---- the sales page: MineSalesBean from the account's "salesDays" (daysAgo, agency, agencyRebate, channel, channelRebate, grow, notGrow) ----
        s.post("user/front/commission/getMySalesRoom", r -> {
            JsonObject a = account(r.server.state, r.user());
            String[][] kinds = {
                    {"agency", "todayAgencyAmount", "addupAgencyAmount", "agencyRecords"},
                    {"agencyRebate", "todayAgencyBtwunt", "addupAgencyBtwunt", "agencyBtRecords"},
                    {"channel", "todayChannelAmount", "addupChannelAmount", "channelRecords"},
                    {"channelRebate", "todayChannelBtwAmount", "addupChannelBtwAmount", "channelBtRecords"},
                    {"grow", "todayGrowAmount", "totalGrowAmount", "growAmountRecords"},
                    {"notGrow", "todayNotGrowAmount", "totalNotGrowAmount", "notGrowAmountRecords"}};
            JsonObject out = new JsonObject();
            SimpleDateFormat f = new SimpleDateFormat("MM-dd");
            long now = System.currentTimeMillis();
            for (String[] k : kinds) {
                double today = 0;
                double total = 0;
                double[] week = new double[7];
                for (JsonElement e : State.array(a.get("salesDays"))) {
                    JsonObject day = e.getAsJsonObject();
                    double v = day.has(k[0]) ? day.get(k[0]).getAsDouble() : 0;
                    int ago = day.has("daysAgo") ? day.get("daysAgo").getAsInt() : 0;
                    total += v;
                    if (ago == 0) {
                        today += v;
                    }
                    if (ago >= 0 && ago < 7) {
                        week[6 - ago] += v;
                    }
                }
                out.addProperty(k[1], today);
                out.addProperty(k[2], total);
                JsonArray records = new JsonArray();
                for (int i = 0; i < 7; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", f.format(new Date(now - (6 - i) * 24L * 3600 * 1000)));
                    item.addProperty("count", week[i]);
                    records.add(item);
                }
                out.add(k[3], records);
            }
            // the whole sales: agency and channel sales together
            out.addProperty("todaySaleAmount", out.get("todayAgencyAmount").getAsDouble() + out.get("todayChannelAmount").getAsDouble());
            out.addProperty("addupSaleAmount", out.get("addupAgencyAmount").getAsDouble() + out.get("addupChannelAmount").getAsDouble());
            return out;
        });

        // ---- applications: checks (errCode 50101 buy a level first, 50102 real name first), then the application ----
        // part-time salesman (role 1; role 3 skips the check)
        s.get("user/users/applyForSalesmanCheck", r -> {
            State.User u = r.user();
            if (!"3".equals(State.str(u.info, "authState"))) {
                throw new StubServer.ApiError("50102", "请先完成实名认证");
            }
            if (!"1".equals(State.str(u.info, "type")) && !"3".equals(State.str(u.info, "type"))) {
                throw new StubServer.ApiError("50101", "当前会员等级不能申请兼职业务员");
            }
            checkNoApplication(u);
            return null;
        });
        s.get("user/users/applyForSalesman", r -> apply(r, "3"));
        // account executive (role 7)
        s.get("user/users/applyForSalesmanagerCheck", r -> {
            State.User u = r.user();
            if (!"3".equals(State.str(u.info, "authState"))) {
                throw new StubServer.ApiError("50102", "请先完成实名认证");
            }
            if (!"7".equals(State.str(u.info, "type"))) {
                throw new StubServer.ApiError("50103", "仅兼职业务员可申请业务经理");
            }
            checkNoApplication(u);
            return null;
        });
        s.get("user/users/applyForSalesmanager", r -> apply(r, "4"));
        // agent / channel (role 8): the company application comes as JSON
        s.get("user/users/applyForDistributorCheck", r -> {
            State.User u = r.user();
            if (!"3".equals(State.str(u.info, "authState"))) {
                throw new StubServer.ApiError("50102", "请先完成实名认证");
            }
            checkNoApplication(u);
            return null;
        });
        s.post("user/users/distributor", r -> {
            State.User u = r.user();
            if (!"3".equals(State.str(u.info, "authState"))) {
                throw new StubServer.ApiError("50102", "请先完成实名认证");
            }
            String name = r.required("legalPersonName");
            String idNo = r.required("idcardNo").toUpperCase();
            if (!idNo.matches("\\d{17}[0-9X]")) {
                throw new StubServer.ApiError("20010", "身份证号码不合法");
            }
            String front = r.required("idcardFront");
            String back = r.required("idcardBack");
            synchronized (u) {
                JsonObject old = u.info.has("distributorInfo") && u.info.get("distributorInfo").isJsonObject()
                        ? u.info.getAsJsonObject("distributorInfo") : null;
                // an approved application (7) sent again from the read-only screen is confirmed (4)
                boolean confirming = old != null && old.get("audit_status").getAsInt() == 7;
                if (old != null && "2".equals(State.str(old, "type")) && old.get("audit_status").getAsInt() != 3 && !confirming) {
                    throw new StubServer.ApiError("50104", "您已提交过申请，请勿重复提交");
                }
                JsonObject d = new JsonObject();
                d.addProperty("legal_person_name", name);
                d.addProperty("idcard_no", idNo);
                d.addProperty("idCardFront", front);
                d.addProperty("idCardBack", back);
                d.addProperty("certificateFront", r.param("certificateFront", ""));
                d.addProperty("company_name", r.param("companyName", ""));
                d.addProperty("company_type", r.param("companyType", ""));
                d.addProperty("company_tax_num", r.param("companyTaxNum", ""));
                d.addProperty("companyAddress", r.param("companyAddress", ""));
                d.addProperty("phoneNum", r.param("mobile", State.str(u.info, "mobile")));
                d.addProperty("applierName", name);
                d.addProperty("remark", "");
                d.addProperty("audit_status", confirming ? 4 : 1);
                d.addProperty("type", r.param("type", "2"));
                u.info.add("distributorInfo", d);
                return d.deepCopy();
            }
        });
        // quasi-distributor: 0 may apply, 1 under review, 2 may not (already a channel or agent)
        s.get("user/users/appliedForHaveCount", r -> {
            State.User u = r.user();
            JsonObject out = new JsonObject();
            String type = State.str(u.info, "type");
            if ("3".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type)) {
                out.addProperty("code", "2");
            } else if (u.info.has("quasiDistributorInfo") && u.info.get("quasiDistributorInfo").isJsonObject()
                    && u.info.getAsJsonObject("quasiDistributorInfo").get("audit_status").getAsInt() != 3) {
                out.addProperty("code", "1");
            } else {
                out.addProperty("code", "0");
            }
            return out;
        });
        s.get("user/users/applyForPrepareDistributor", r -> {
            State.User u = r.user();
            JsonObject auth = realName(r, u);
            synchronized (u) {
                if (u.info.has("quasiDistributorInfo") && u.info.get("quasiDistributorInfo").isJsonObject()
                        && u.info.getAsJsonObject("quasiDistributorInfo").get("audit_status").getAsInt() != 3) {
                    throw new StubServer.ApiError("50104", "您已提交过申请，请勿重复提交");
                }
                u.info.add("quasiDistributorInfo", application(u, auth, "1"));
            }
            return null;
        });

        // ---- butler service (ButlerSubmitBean: applyAccount the phone, skuName the name, buyPrice, buyTime millis, requirementDesc, businessPicList the photos, manufacturer) ----
        s.post("marketing/front/activity/stewardService/addStewardService", r -> {
            State.User u = r.user();
            JsonObject body = r.jsonObject();
            String name = State.str(body, "skuName");
            JsonArray pics = State.array(body.get("businessPicList"));
            if ((name == null || name.trim().isEmpty()) && pics.size() == 0) {
                throw new StubServer.ApiError("40015", "请填写商品名称或上传图片");
            }
            JsonObject rec = body.deepCopy();
            rec.addProperty("id", r.server.state.nextId());
            rec.addProperty("createTime", System.currentTimeMillis());
            r.server.state.list("butler:" + u.id).add(rec);
            return "您的需求已提交，管家将尽快与您联系";
        });
    }

    /** Refuses a second application while one is under review or passed. */
    private static void checkNoApplication(State.User u) {
        JsonElement d = u.info.get("distributorInfo");
        if (d != null && d.isJsonObject()) {
            int st = d.getAsJsonObject().get("audit_status").getAsInt();
            if (st == 1 || st == 2) {
                throw new StubServer.ApiError("50104", "申请审核中，请耐心等待");
            }
        }
    }

    /** The real-name record of a user who passed it (AccountEndpoints keeps it), else errCode 50102. */
    private static JsonObject realName(Req r, State.User u) {
        JsonObject auth = AccountEndpoints.authRecord(r.server.state, u);
        if (!"3".equals(State.str(u.info, "authState")) || auth == null) {
            throw new StubServer.ApiError("50102", "请先完成实名认证");
        }
        return auth;
    }

    /** An application (Distributor shape) under review, filled from the real-name record (UserIdAuthBean's JSON). */
    private static JsonObject application(State.User u, JsonObject auth, String type) {
        JsonObject d = new JsonObject();
        d.addProperty("legal_person_name", State.str(auth, "name"));
        d.addProperty("idcard_no", State.str(auth, "idcardNo"));
        d.addProperty("idCardFront", State.str(auth, "idcardFront"));
        d.addProperty("idCardBack", State.str(auth, "idcardNegative"));
        d.addProperty("phoneNum", State.str(u.info, "mobile"));
        d.addProperty("applierName", State.str(auth, "name"));
        d.addProperty("remark", "");
        d.addProperty("audit_status", 1);
        d.addProperty("type", type);
        return d;
    }

    /** Part-time salesman (type 3) or account executive (type 4): the application under review, kept as the user's distributor info. */
    private static JsonObject apply(Req r, String type) {
        State.User u = r.user();
        JsonObject auth = realName(r, u);
        synchronized (u) {
            checkNoApplication(u);
            JsonObject d = application(u, auth, type);
            u.info.add("distributorInfo", d);
            return d.deepCopy();
        }
    }

    // ---- helpers ----

    private static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/usercentre.json");
        }
        return seed;
    }

    /** The user's account (balances, cards, entries, members): the seed's copy on first use, else empty. */
    static JsonObject account(State st, State.User u) {
        return (JsonObject) st.map("accounts").computeIfAbsent(u.id, k -> {
            JsonElement e = seed().getAsJsonObject("accounts").get(u.id);
            if (e != null) {
                return e.deepCopy();
            }
            JsonObject a = new JsonObject();
            for (String n : new String[]{"point", "pointFrozen", "loveOil", "loveOilFrozen", "redPacket", "commission", "commissionFrozen", "sales", "quarterRanking"}) {
                a.addProperty(n, 0);
            }
            a.add("cards", new JsonArray());
            a.add("entries", new JsonArray());
            a.add("members", new JsonArray());
            return a;
        });
    }

    private static List<JsonObject> entries(JsonObject a, int type) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (a) {
            for (JsonElement e : State.array(a.get("entries"))) {
                JsonObject o = e.getAsJsonObject();
                if (type == 0 || type == o.get("type").getAsInt()) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static void addEntry(State st, JsonObject a, int type, String name, String business, double amount) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("id", "e" + st.nextId());
        e.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        e.addProperty("inOutType", amount >= 0 ? 1 : 2);
        e.addProperty("inOutTypeName", name);
        e.addProperty("businessName", business);
        e.addProperty("eachAmount", money(amount));
        synchronized (a) {
            a.getAsJsonArray("entries").add(e);
        }
    }

    /** A home screen's numbers: balance, frozen, total in, today's in and the last seven days. */
    private static JsonObject home(Req r, int type, String key, String frozenKey) {
        JsonObject a = account(r.server.state, r.user());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        double total = 0;
        double todayIn = 0;
        for (JsonObject e : entries(a, type)) {
            double v = Double.parseDouble(State.str(e, "eachAmount"));
            if (v > 0) {
                total += v;
                if (State.str(e, "date").startsWith(today)) {
                    todayIn += v;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("usableAmount", a.get(key).getAsDouble());
        out.addProperty("unUsableAmount", a.get(frozenKey).getAsDouble());
        out.addProperty("addupAmount", total);
        out.addProperty("todayAddAmount", todayIn);
        out.add("records", sevenDays(a, type));
        return out;
    }

    private static JsonArray sevenDays(JsonObject a, int type) {
        JsonArray days = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        for (int i = 6; i >= 0; i--) {
            String d = f.format(new Date(now - i * 24L * 3600 * 1000));
            double sum = 0;
            for (JsonObject e : entries(a, type)) {
                double v = Double.parseDouble(State.str(e, "eachAmount"));
                if (v > 0 && State.str(e, "date").startsWith(d)) {
                    sum += v;
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", d.substring(5));
            day.addProperty("count", sum);
            days.add(day);
        }
        return days;
    }

    /** The withdraw accounts and balance: BankCardBean. */
    private static JsonObject bankCards(Req r, String key) {
        State.User u = r.user();
        JsonObject a = account(r.server.state, u);
        JsonObject out = new JsonObject();
        JsonArray cards = new JsonArray();
        synchronized (a) {
            for (JsonElement c : a.getAsJsonArray("cards")) {
                cards.add(cardOut(c.getAsJsonObject()));
            }
        }
        out.add("userBankBOs", cards);
        out.addProperty("usefulPoint", a.get(key).getAsFloat());
        out.addProperty("mobile", State.str(u.info, "mobile"));
        out.addProperty("serviceCharge", State.str(seed(), "withdrawServiceCharge"));
        out.addProperty("type", r.intParam("type", 1));
        return out;
    }

    private static JsonObject cardOut(JsonObject card) {
        JsonObject out = card.deepCopy();
        JsonObject bank = bank(State.str(card, "bankId"));
        out.addProperty("bankName", bank == null ? "" : State.str(bank, "bankName"));
        out.addProperty("bankUrl", bank == null ? "" : State.str(bank, "bankPicUrl"));
        return out;
    }

    private static JsonObject bank(String id) {
        for (JsonElement b : seed().getAsJsonObject("banks").getAsJsonArray("bankList")) {
            if (State.str(b.getAsJsonObject(), "id").equals(id)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** A withdraw application: a bound card, an amount within the balance and the SMS code. */
    private static JsonObject withdraw(Req r, String key, int applyType) {
        State.User u = r.user();
        JsonObject a = account(r.server.state, u);
        String cardId = r.param("bankCardId", "");
        JsonObject card = null;
        synchronized (a) {
            for (JsonElement c : a.getAsJsonArray("cards")) {
                if (cardId.equals(State.str(c.getAsJsonObject(), "id"))) {
                    card = c.getAsJsonObject();
                }
            }
        }
        if (card == null) {
            throw new StubServer.ApiError("40012", "请选择提现账户");
        }
        double amount = amount(r);
        checkSmsCode(r, State.str(u.info, "mobile"), r.param("authCode"), r.param("randomNum"));
        JsonObject w = new JsonObject();
        synchronized (UserCentreEndpoints.class) {
            if (amount > a.get(key).getAsDouble()) {
                throw new StubServer.ApiError("40011", "提现金额超过可提现金额");
            }
            a.addProperty(key, a.get(key).getAsDouble() - amount);
            a.addProperty(key + "Frozen", a.get(key + "Frozen").getAsDouble() + amount);
            addEntry(r.server.state, a, "point".equals(key) ? 1 : 3, "申请提现", "提现", -amount);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject bank = bank(State.str(card, "bankId"));
        w.addProperty("id", Long.parseLong(r.server.state.nextId()));
        w.addProperty("applyType", String.valueOf(applyType));
        w.addProperty("moneySum", money(amount));
        w.addProperty("bankName", bank == null ? "" : State.str(bank, "bankName"));
        w.addProperty("bankUrl", bank == null ? "" : State.str(bank, "bankPicUrl"));
        w.addProperty("account", State.str(card, "cardNum"));
        w.addProperty("createDate", now);
        w.addProperty("status", 1);
        r.server.state.list("withdraws:" + u.id).add(w);
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        out.addProperty("bankName", w.get("bankName").getAsString());
        out.addProperty("bankNo", State.str(card, "cardNum"));
        out.addProperty("withdrawTime", now);
        return out;
    }

    private static double amount(Req r) {
        String s = r.required("amount");
        double v;
        try {
            v = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError("40013", "请输入正确的数量");
        }
        if (v <= 0) {
            throw new StubServer.ApiError("40013", "请输入正确的数量");
        }
        return v;
    }

    /** The code LoginEndpoints sent to the phone (POST user/users/validation/code), as LoginEndpoints checks it. */
    private static void checkSmsCode(Req r, String mobile, String code, String randomNum) {
        String[] sent = (String[]) r.server.state.map("smsCodes").get(mobile);
        if (sent == null || randomNum == null || !sent[0].equals(randomNum)) {
            throw new StubServer.ApiError("20008", "验证码已失效，请重新获取");
        }
        if (!LoginEndpoints.SMS_CODE.equals(code)) {
            throw new StubServer.ApiError("20002", "验证码错误");
        }
    }

    private static State.User userByLoveId(State st, String loveId) {
        for (State.User u : st.users.values()) {
            if (loveId != null && loveId.equalsIgnoreCase(State.str(u.info, "loveId"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject member(State.User u) {
        JsonObject m = new JsonObject();
        m.addProperty("loveId", State.str(u.info, "loveId"));
        m.addProperty("nickName", State.str(u.info, "nickname"));
        m.addProperty("mobile", State.str(u.info, "mobile"));
        m.addProperty("headUrl", State.str(u.info, "headUrl"));
        return m;
    }

    // -- addresses --

    static List<Object> addresses(State st, State.User u) {
        return seeded(st, u, "addresses");
    }

    private static List<Object> travellers(State st, State.User u) {
        return seeded(st, u, "travellers");
    }

    /** The user's list {@code name} (addresses, travellers), filled from the seed's section of that name on first use. */
    private static List<Object> seeded(State st, State.User u, String name) {
        String key = name + ":" + u.id;
        List<Object> list = st.list(key);
        synchronized (list) {
            if (!st.map("seededLists").containsKey(key)) {
                st.map("seededLists").put(key, true);
                for (JsonElement e : State.array(seed().getAsJsonObject(name).get(u.id))) {
                    list.add(e.deepCopy());
                }
            }
        }
        return list;
    }

    private static JsonObject findAddress(Req r, String id) {
        List<Object> list = addresses(r.server.state, r.user());
        synchronized (list) {
            for (Object o : list) {
                if (id != null && id.equals(State.str((JsonObject) o, "id"))) {
                    return (JsonObject) o;
                }
            }
        }
        throw new StubServer.ApiError("40001", "地址不存在");
    }

    private static JsonObject defaultAddress(State st, State.User u) {
        List<Object> list = addresses(st, u);
        synchronized (list) {
            for (Object o : list) {
                if ("2".equals(State.str((JsonObject) o, "uaIsDefault"))) {
                    return addressOut((JsonObject) o);
                }
            }
        }
        return null;
    }

    /** Takes the fields of an add/update (JSON body), refusing an empty name, a wrong phone or a missing region. */
    private static void fillAddress(Req r, JsonObject a) {
        String name = r.required("consignName");
        String tel = r.required("consignTel");
        if (!tel.matches("1\\d{10}")) {
            throw new StubServer.ApiError("20001", "请输入正确的手机号");
        }
        String province = r.required("provinceId");
        String city = r.required("cityId");
        String county = r.required("countyId");
        String detail = r.required("detailAddress");
        if (regionName(province, city, county) == null) {
            throw new StubServer.ApiError("34010", "所在地区不完整，请重新选择");
        }
        a.addProperty("userName", name);
        a.addProperty("userPhone", tel);
        a.addProperty("provinceCode", province);
        a.addProperty("cityCode", city);
        a.addProperty("countyCode", county);
        a.addProperty("streetId", r.param("streetId", ""));
        a.addProperty("detailAddress", detail);
    }

    /** [province, city, county] names of the codes, or null when they are no path of the tree. */
    private static String[] regionName(String p, String c, String k) {
        for (JsonElement pe : seed().getAsJsonArray("regions")) {
            JsonObject po = pe.getAsJsonObject();
            if (!State.str(po, "id").equals(p)) {
                continue;
            }
            for (JsonElement ce : State.array(po.get("listCity"))) {
                JsonObject co = ce.getAsJsonObject();
                if (!State.str(co, "id").equals(c)) {
                    continue;
                }
                for (JsonElement ke : State.array(co.get("listCounty"))) {
                    if (State.str(ke.getAsJsonObject(), "id").equals(k)) {
                        return new String[]{State.str(po, "name"), State.str(co, "name"), State.str(ke.getAsJsonObject(), "name")};
                    }
                }
            }
        }
        return null;
    }

    /** The ShopAddressBean the app reads: names of the region, the joined texts and whether it is complete. */
    static JsonObject addressOut(JsonObject a) {
        JsonObject out = a.deepCopy();
        String[] names = regionName(State.str(a, "provinceCode"), State.str(a, "cityCode"), State.str(a, "countyCode"));
        String streetName = "";
        JsonElement streets = seed().getAsJsonObject("streets").get(State.str(a, "countyCode"));
        boolean streetNeeded = streets != null && streets.getAsJsonArray().size() > 0;
        boolean streetOk = !streetNeeded;
        for (JsonElement s : State.array(streets)) {
            if (State.str(s.getAsJsonObject(), "id").equals(State.str(a, "streetId"))) {
                streetName = State.str(s.getAsJsonObject(), "name");
                streetOk = true;
            }
        }
        out.addProperty("provinceName", names == null ? "" : names[0]);
        out.addProperty("cityName", names == null ? "" : names[1]);
        out.addProperty("countyName", names == null ? "" : names[2]);
        out.addProperty("streetName", streetName);
        String region = names == null ? "" : names[0] + names[1] + names[2] + streetName;
        out.addProperty("proCityCountName", region);
        out.addProperty("fullAddress", region + State.str(a, "detailAddress"));
        out.addProperty("isFull", names != null && streetOk ? 1 : 0);
        return out;
    }

    // -- small things --

    /** State.page without totalPage (these answers never had one). */
    private static JsonObject page(Req r, List<JsonObject> all) {
        JsonObject out = State.page(r, all);
        out.remove("totalPage");
        return out;
    }

    /** A list's one filter: [{filterName, filterParam, filterItmeList [{name, value}]}] of the name, value pairs. */
    private static JsonArray filter(String name, String param, String... namesAndValues) {
        JsonArray vals = new JsonArray();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("name", namesAndValues[i]);
            o.addProperty("value", namesAndValues[i + 1]);
            vals.add(o);
        }
        JsonObject f = new JsonObject();
        f.addProperty("filterName", name);
        f.addProperty("filterParam", param);
        f.add("filterItmeList", vals);
        JsonArray filters = new JsonArray();
        filters.add(f);
        return filters;
    }

    private static JsonObject detail(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", title);
        o.addProperty("value", value);
        return o;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String pad(String month) {
        return month.length() < 2 ? "0" + month : month;
    }
}
