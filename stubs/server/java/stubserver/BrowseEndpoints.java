package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of browsing: the virtual category tree with its ads, the filter groups and product lists
 * of a category or a search word, search counts by kind and hot words, the thematic pages (floors, sku and
 * picture topics) with their red packet, and the daily sign-in red packet (the share code is StartEndpoints's).
 * Seed: /browse.json (categories, brands, saleAreas, attributes, products, hotWords, thematic,
 * activeRedPacket, signIn); its products are SKUs of ProductEndpoints's seed ("product"), so a listed one opens its detail.
 * State: a user's sign-in days and today's claim, the topic red packets a user took.
 */
class BrowseEndpoints {

    private static JsonObject seed;

    static synchronized JsonObject seed() {
        if (seed == null) {
            seed = State.resource("/browse.json");
        }
        return seed;
    }

    static void register(StubServer s) {
        // 虚拟分类：主题 id -> 一级分类；一级分类 id -> 它的二、三级分类与分类广告
        s.get("product/product/app/virtualCategory/getChild", r -> {
            String id = r.param("id", "");
            JsonObject themes = seed().getAsJsonObject("themes");
            if (themes.has(id)) {
                JsonArray firsts = new JsonArray();
                for (JsonElement e : themes.getAsJsonArray(id)) {
                    JsonObject c = category(e.getAsString()).deepCopy();
                    c.remove("children");
                    c.remove("classAdBeanList");
                    firsts.add(c);
                }
                JsonObject o = new JsonObject();
                o.add("virtualCategoryDTOS", firsts);
                return o;
            }
            JsonObject c = category(id);
            if (c == null) {
                throw new StubServer.ApiError("40001", "分类不存在");
            }
            JsonObject o = c.deepCopy();
            o.add("virtualCategoryDTOS", o.remove("children"));
            return o;
        });

        // 分类（或搜索）的筛选类目：品牌与属性，内容由 getESFilterData 再取
        s.get("product/product/app/virtualCategory/getFilterData", r -> filterGroups(
                products(r.param("virtualCategoryId", ""), null), false));

        // 筛选类目的内容：请求体为类目列表 (typeId, typeName)，按类目填入 dataList
        s.post("product/product/app/getESFilterData", r -> {
            JsonArray asked = State.array(r.json());
            JsonArray all = filterGroups(seedProducts(), true);
            JsonArray out = new JsonArray();
            for (JsonElement e : asked) {
                String type = State.str(e.getAsJsonObject(), "typeId");
                for (JsonElement g : all) {
                    if (type != null && type.equals(State.str(g.getAsJsonObject(), "typeId"))) {
                        out.add(g);
                    }
                }
            }
            return out;
        });

        // 虚拟分类下的商品（表单：virtualCategoryId、sort、priceFrom、priceTo、brandIds、currentPage、pageSize）
        s.post("product/product/app/virtualCategory/list", r ->
                page(r, products(r.param("virtualCategoryId", ""), null), false));

        // 关键字搜索商品（productType、virtualProductCategory 限定种类）
        s.get("search/search/goods", r -> page(r, byKind(r, products(null, r.param("keyword"))), true));

        // 关键字的结果按种类分组计数
        s.get("search/search/searchCount", r -> {
            String keyword = r.param("keyword", "");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            if (!keyword.trim().isEmpty()) {
                for (JsonObject p : products(null, keyword)) {
                    String kind = State.str(p, "_kind");
                    String cat = "1".equals(kind) ? State.str(p, "virtualProductCategory") : "0";
                    JsonObject g = groups.get(kind + "/" + cat);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("productType", kind);
                        g.addProperty("virtualProductCategory", cat);
                        g.addProperty("skuNum", "0");
                        groups.put(kind + "/" + cat, g);
                    }
                    g.addProperty("skuNum", String.valueOf(Integer.parseInt(State.str(g, "skuNum")) + 1));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : groups.values()) {
                out.add(g);
            }
            return out;
        });

        // 热搜词
        s.get("user/front/users/keywordList", r -> seed().getAsJsonArray("hotWords").deepCopy());

        // 初见专题：楼层
        s.post("user/front/users/floorspecial", r -> {
            JsonObject sp = special(r.param("id"), "listFloor");
            JsonObject o = sp.deepCopy();
            for (JsonElement f : o.getAsJsonArray("listFloor")) {
                f.getAsJsonObject().remove("skus");
            }
            return o;
        });

        // 初见专题：一个楼层的商品
        s.post("user/front/users/floorsku", r -> {
            JsonObject sp = special(r.param("id"), "listFloor");
            String floorId = r.param("floorId", "");
            for (JsonElement f : sp.getAsJsonArray("listFloor")) {
                if (floorId.equals(State.str(f.getAsJsonObject(), "floorId"))) {
                    List<JsonObject> skus = skus(f.getAsJsonObject().getAsJsonArray("skus"));
                    JsonObject o = new JsonObject();
                    o.addProperty("totalCount", skus.size());
                    o.addProperty("totalPage", 1);
                    o.add("records", plain(skus));
                    return o;
                }
            }
            throw new StubServer.ApiError("440012", "楼层不存在");
        });

        // 水瓶专题：按页、按排序的商品 (sort 0 综合 1 销量 2 价格升 3 价格降)
        s.post("user/front/users/skuspecial", r -> {
            JsonObject sp = special(r.param("id"), "skus");
            List<JsonObject> skus = sort(skus(sp.getAsJsonArray("skus")), r.intParam("sort", 0));
            JsonObject page = State.page(r, plain(skus));
            JsonObject record = new JsonObject();
            for (String k : new String[]{"name", "backgroundImage", "bannerImage", "width", "height"}) {
                record.add(k, sp.get(k));
            }
            record.add("listSku", page.remove("records"));
            page.add("record", record);
            return page;
        });

        // 双鱼专题：按页的商品图
        s.post("user/front/users/picturespecial", r -> {
            JsonObject sp = special(r.param("id"), "skus");
            List<JsonObject> skus = skus(sp.getAsJsonArray("skus"));
            JsonObject page = State.page(r, plain(skus));
            for (String k : new String[]{"name", "backgroundImage", "bannerImage", "width", "height"}) {
                page.add(k, sp.get(k));
            }
            JsonArray list = page.remove("records").getAsJsonArray();
            for (JsonElement e : list) {
                e.getAsJsonObject().add("name", e.getAsJsonObject().get("skuName"));
            }
            page.add("listSku", list);
            return page;
        });

        // 专题的活动红包：每个用户每个专题一次
        s.get("marketing/front/redpackageSku/getActivityRedpackage", r -> {
            State.User u = r.userOrNull();
            String specialId = r.param("specialId", "");
            JsonObject amounts = seed().getAsJsonObject("activeRedPacket");
            if (u == null || !amounts.has(specialId)) {
                throw new StubServer.ApiError("50010", "暂无可领取的红包");
            }
            if (r.server.state.map("topicRedPackets").putIfAbsent(u.id + "/" + specialId, Boolean.TRUE) != null) {
                throw new StubServer.ApiError("50011", "红包已领取");
            }
            JsonObject o = new JsonObject();
            o.addProperty("amount", amounts.get(specialId).getAsString());
            return o;
        });

        // 签到红包信息：连续天数，今天、明天、最高可领
        s.post("user/users/getSignRedPackageInfo", r -> signInfo(r, r.user()));

        // 签到领取今天的红包
        s.post("user/users/receiveSignRedPackage", r -> {
            State.User u = r.user();
            synchronized (u) {
                Map<String, Object> m = r.server.state.map("signIn:" + u.id);
                String today = today();
                if (today.equals(m.get("last"))) {
                    throw new StubServer.ApiError("31068", "今日已经签到!");
                }
                checkSignOpen();
                int days = yesterday().equals(m.get("last")) ? (Integer) m.get("days") + 1 : 1;
                m.put("days", days);
                m.put("last", today);
                JsonObject o = signInfo(r, u);
                o.addProperty("amount", amount(days - 1));
                return o;
            }
        });
    }

    // ---- categories ----

    static JsonObject category(String id) {
        for (JsonElement e : seed().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(State.str(c, "id"))) {
                return c;
            }
        }
        return null;
    }

    /** The category ids at and under {@code id} (a first, second or third level). */
    static Set<String> subtree(String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JsonElement e : seed().getAsJsonArray("categories")) {
            JsonObject first = e.getAsJsonObject();
            boolean inFirst = id.equals(State.str(first, "id"));
            for (JsonElement se : first.getAsJsonArray("children")) {
                JsonObject second = se.getAsJsonObject();
                boolean inSecond = inFirst || id.equals(State.str(second, "id"));
                for (JsonElement te : second.getAsJsonArray("subCategorys")) {
                    if (inSecond) {
                        ids.add(State.str(te.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        return ids;
    }

    // ---- products ----

    static List<JsonObject> seedProducts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("products")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Products of a category (with its subtree) and/or whose name holds a word. */
    static List<JsonObject> products(String categoryId, String keyword) {
        Set<String> cats = categoryId == null || categoryId.isEmpty() ? null : subtree(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seedProducts()) {
            if (cats != null) {
                boolean in = false;
                for (JsonElement c : p.getAsJsonArray("_cats")) {
                    in |= cats.contains(c.getAsString());
                }
                if (!in) {
                    continue;
                }
            }
            if (keyword != null && !keyword.trim().isEmpty() && !State.str(p, "name").contains(keyword.trim())) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** A search's kind: productType 0 goods, 1 virtual goods of category virtualProductCategory ("0" any). */
    static List<JsonObject> byKind(Req r, List<JsonObject> in) {
        String kind = r.param("productType", "");
        String cat = r.param("virtualProductCategory", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : in) {
            if (!kind.isEmpty() && !kind.equals(State.str(p, "_kind"))) {
                continue;
            }
            if ("1".equals(kind) && !"0".equals(cat) && !cat.equals(State.str(p, "virtualProductCategory"))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    static List<JsonObject> sort(List<JsonObject> in, int sort) {
        List<JsonObject> out = new ArrayList<>(in);
        if (sort == 1) {
            Collections.sort(out, Comparator.comparingDouble((JsonObject p) -> -p.get("_sales").getAsDouble()));
        } else if (sort == 2) {
            Collections.sort(out, Comparator.comparingDouble((JsonObject p) -> p.get("salePrice").getAsDouble()));
        } else if (sort == 3) {
            Collections.sort(out, Comparator.comparingDouble((JsonObject p) -> -p.get("salePrice").getAsDouble()));
        }
        return out;
    }

    /** Filters by price range and brands, sorts, and answers one page (with the filter groups of a search). */
    static JsonObject page(Req r, List<JsonObject> in, boolean withGroups) {
        double from = number(r.param("priceFrom"), -1);
        double to = number(r.param("priceTo"), -1);
        String brands = r.param("brandIds", "");
        Set<String> brandSet = new HashSet<>(Arrays.asList(brands.split(",")));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject p : in) {
            double price = p.get("salePrice").getAsDouble();
            if (from >= 0 && price < from || to > 0 && price > to) {
                continue;
            }
            if (!brands.isEmpty() && !brandSet.contains(State.str(p, "_brandId"))) {
                continue;
            }
            if (!matchesAreasAndAttributes(r, p)) {
                continue;
            }
            kept.add(p);
        }
        JsonObject o = State.page(r, plain(sort(kept, r.intParam("sort", 0))));
        if (withGroups) {
            o.add("bl", filterGroups(kept, false));
        }
        return o;
    }

    /** Products as the app reads them (the seed's own "_" fields left out). */
    static JsonArray plain(List<JsonObject> in) {
        JsonArray out = new JsonArray();
        for (JsonObject p : in) {
            JsonObject c = p.deepCopy();
            for (String k : new ArrayList<>(c.keySet())) {
                if (k.startsWith("_")) {
                    c.remove(k);
                }
            }
            c.addProperty("skuId", State.str(p, "id"));
            out.add(c);
        }
        return out;
    }

    /**
     * The filter's other keys: areaIds (provinces, comma separated: a product sold in any of them) and each
     * attribute group's typeId (its value ids: a product whose value of that attribute is one of them).
     */
    static boolean matchesAreasAndAttributes(Req r, JsonObject p) {
        String areas = r.param("areaIds", "");
        if (!areas.isEmpty()) {
            boolean in = false;
            for (JsonElement a : p.getAsJsonArray("_areas")) {
                in |= Arrays.asList(areas.split(",")).contains(a.getAsString());
            }
            if (!in) {
                return false;
            }
        }
        for (JsonElement g : seed().getAsJsonArray("attributes")) {
            String type = State.str(g.getAsJsonObject(), "typeId");
            String wanted = r.param(type, "");
            if (!wanted.isEmpty()) {
                String value = State.str(p.getAsJsonObject("_attrs"), type);
                if (value == null || !Arrays.asList(wanted.split(",")).contains(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The filter groups of these products: brands (brandIds), sale areas (areaIds: provinces with their
     * cities in chids) and the attribute groups (their typeId), each with the items these products have.
     */
    static JsonArray filterGroups(List<JsonObject> products, boolean withContent) {
        JsonArray groups = brandGroup(products);
        Set<String> areaIds = new HashSet<>();
        for (JsonObject p : products) {
            for (JsonElement a : p.getAsJsonArray("_areas")) {
                areaIds.add(a.getAsString());
            }
        }
        JsonArray areas = new JsonArray();
        for (JsonElement a : seed().getAsJsonArray("saleAreas")) {
            if (areaIds.contains(State.str(a.getAsJsonObject(), "id"))) {
                JsonObject area = a.getAsJsonObject().deepCopy();
                area.addProperty("ids", State.str(area, "id"));
                areas.add(area);
            }
        }
        addGroup(groups, "areaIds", "销售区域", areas);
        for (JsonElement ge : seed().getAsJsonArray("attributes")) {
            JsonObject g = ge.getAsJsonObject();
            String type = State.str(g, "typeId");
            Set<String> had = new HashSet<>();
            for (JsonObject p : products) {
                had.add(State.str(p.getAsJsonObject("_attrs"), type));
            }
            JsonArray values = new JsonArray();
            for (JsonElement v : g.getAsJsonArray("values")) {
                String id = State.str(v.getAsJsonObject(), "id");
                if (had.contains(id)) {
                    JsonObject item = v.getAsJsonObject().deepCopy();
                    item.addProperty("ids", id);
                    values.add(item);
                }
            }
            addGroup(groups, type, State.str(g, "typeName"), values);
        }
        return groups;
    }

    static void addGroup(JsonArray groups, String typeId, String typeName, JsonArray data) {
        if (data.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("typeId", typeId);
            g.addProperty("typeName", typeName);
            g.add("dataList", data);
            groups.add(g);
        }
    }

    /** The brand group of these products; its dataList holds the brands. */
    static JsonArray brandGroup(List<JsonObject> products) {
        JsonObject brands = seed().getAsJsonObject("brands");
        JsonArray data = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject p : products) {
            String b = State.str(p, "_brandId");
            if (seen.add(b)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", b);
                item.addProperty("ids", b);
                item.addProperty("name", brands.get(b).getAsString());
                item.addProperty("chineseName", brands.get(b).getAsString());
                data.add(item);
            }
        }
        JsonArray groups = new JsonArray();
        if (data.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("typeId", "brandIds");
            g.addProperty("typeName", "品牌");
            g.add("dataList", data);
            groups.add(g);
        }
        return groups;
    }

    static List<JsonObject> skus(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonObject p : seedProducts()) {
                if (id.getAsString().equals(State.str(p, "id"))) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** A topic of the kind that has {@code key}; a closed topic answers 440011 (the app then closes the page). */
    static JsonObject special(String id, String key) {
        JsonObject all = seed().getAsJsonObject("thematic");
        JsonObject sp = id == null ? null : all.getAsJsonObject(id);
        if (sp == null) {
            throw new StubServer.ApiError("440011", "专题不存在");
        }
        if (sp.has("closed") && sp.get("closed").getAsBoolean()) {
            throw new StubServer.ApiError("440011", "活动已结束，去看看其他活动吧");
        }
        if (!sp.has(key)) {
            throw new StubServer.ApiError("440011", "专题不存在");
        }
        return sp;
    }

    // ---- sign-in ----

    static void checkSignOpen() {
        if (!seed().getAsJsonObject("signIn").get("open").getAsBoolean()) {
            throw new StubServer.ApiError("31069", "签到活动已结束");
        }
    }

    static String amount(int index) {
        JsonArray a = seed().getAsJsonObject("signIn").getAsJsonArray("amounts");
        return a.get(Math.min(index, a.size() - 1)).getAsString();
    }

    static JsonObject signInfo(Req r, State.User u) {
        checkSignOpen();
        Map<String, Object> m = r.server.state.map("signIn:" + u.id);
        Object last = m.get("last");
        int days = m.containsKey("days") && (today().equals(last) || yesterday().equals(last)) ? (Integer) m.get("days") : 0;
        boolean signed = today().equals(last);
        JsonObject o = new JsonObject();
        o.addProperty("continueDay", String.valueOf(days));
        o.addProperty("isSigned", signed ? 1 : 0);
        o.addProperty("amount", signed ? amount(days - 1) : amount(days));
        o.addProperty("tomorrowAmount", signed ? amount(days) : amount(days + 1));
        o.addProperty("maxAmount", seed().getAsJsonObject("signIn").get("maxAmount").getAsString());
        return o;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    static double number(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
