package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: the local-data sync. The app copies the shop into its own
 * database table by table; each table is served in pages as {total, pageNo, pageSize, list},
 * its rows shaped like the app's Room entities and built from the sample shop.
 * getDishInfo chooses the table by page key (201-216), getNecessityInfo by 401/402,
 * getSaleActivityInfo by 302 (any other key: the activities' dish relations), getServerFeeInfo by
 * 501 (any other key: the ignored dishes).
 */
final class SyncApi {
    private SyncApi() {
    }

    /** Body keys the page key is read from (the first one present). */
    private static final String[] KEY_NAMES = {"type", "dataType", "pageType", "key", "requestType"};
    static final int DEFAULT_PAGE_SIZE = 100;

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/localData/getDishInfo", r -> page(r, dishTable(st, key(r))));
        s.route("/cashier/merchant/outer/localData/getNecessityInfo", r -> {
            int k = key(r);
            if (k != 401 && k != 402) throw new ApiError(ApiError.BAD_REQUEST, "不支持的数据类型" + k);
            return page(r, rows(st, k == 401 ? "necessityConfigs" : "necessityConfigDishes"));
        });
        s.route("/cashier/marketing/outer/localData/getSaleActivityInfo",
                r -> page(r, rows(st, keyOr(r, 302) == 302 ? "saleActivities" : "saleActivityDishRelations")));
        s.route("/cashier/merchant/outer/localData/getServerFeeInfo",
                r -> page(r, rows(st, keyOr(r, 501) == 501 ? "serviceFees" : "serviceFeeIgnoreDishes")));
        s.route("/cashier/merchant/outer/localData/getMerchantSetting", r -> page(r, Collections.singletonList(merchantSetting(st))));
        s.route("/cashier/dish/outer/shoppingCar/localData/syncOfflineOrder", r -> {
            JsonElement order = r.body.get("order");
            if (order == null || !order.isJsonObject()) throw new ApiError(ApiError.BAD_REQUEST, "缺少参数order");
            JsonObject o = order.getAsJsonObject().deepCopy();
            JsonElement pays = r.body.get("payList");
            JsonArray uploaded = array(st, "uploadedOrders");
            // The same order uploaded again replaces the earlier copy.
            for (int i = uploaded.size() - 1; i >= 0; i--) {
                JsonObject u = uploaded.get(i).getAsJsonObject().getAsJsonObject("order");
                if (u.has("id") && u.get("id").equals(o.get("id"))) uploaded.remove(i);
            }
            uploaded.add(obj("order", o, "payList", pays == null || !pays.isJsonArray() ? new JsonArray() : pays.deepCopy()));
            return true;
        });
        s.route("/cashier/trans/outer/localData/batchOrderList", r -> {
            List<JsonElement> orders = new ArrayList<>();
            List<JsonElement> pays = new ArrayList<>();
            for (JsonElement e : array(st, "uploadedOrders")) {
                orders.add(e.getAsJsonObject().get("order"));
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("payList")) pays.add(p);
            }
            return obj("orderList", orders, "sonOrderList", new JsonArray(), "paymentList", pays);
        });
    }

    private static int key(Req r) {
        int k = keyOr(r, -1);
        if (k < 0) throw new ApiError(ApiError.BAD_REQUEST, "缺少参数type");
        return k;
    }

    private static int keyOr(Req r, int def) {
        for (String name : KEY_NAMES) if (r.str(name) != null) return r.intOr(name, def);
        return def;
    }

    private static JsonObject page(Req r, List<JsonObject> all) {
        int pageNo = Math.max(1, r.intOr("pageNo", r.intOr("pageNum", 1)));
        int pageSize = Math.max(1, r.intOr("pageSize", DEFAULT_PAGE_SIZE));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) list.add(all.get(i));
        return obj("total", all.size(), "pageNo", pageNo, "pageSize", pageSize, "list", list);
    }

    private static JsonArray array(ShopState st, String key) {
        if (!st.data.has(key)) st.data.add(key, new JsonArray());
        return st.data.getAsJsonArray(key);
    }

    /** Rows kept as they are in the data file, with the shop id filled in. */
    private static List<JsonObject> rows(ShopState st, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(st, key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("shopId", st.shopId());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> dishTable(ShopState st, int key) {
        int shopId = st.shopId();
        List<JsonObject> out = new ArrayList<>();
        switch (key) {
            case 201: // dish_list_cache: one row a dish, with its main size, counts and configs as JSON text
                for (JsonObject d : Menu.dishes(st)) {
                    JsonObject cat = Menu.byId(st.list("categories"), d.get("categoryId").getAsInt());
                    JsonObject main = Menu.mainSize(d);
                    String unit = Menu.unitName(st, d);
                    JsonObject row = obj("id", d.get("id"), "shopId", shopId, "sort", Menu.intOf(d, "sort", 0),
                            "categoryId", d.get("categoryId"), "categoryName", cat.get("categoryName"), "categoryPreset", false,
                            "dishName", d.get("dishName"), "imageUrl", "", "onSale", Menu.boolOf(d, "onSale", true),
                            "price", main.get("price"), "mainSizeId", main.get("id"), "realMainSizeId", main.get("id"),
                            "type", Menu.intOf(d, "type", Menu.TYPE_DISH), "mealSetConf", Menu.mealSetConf(st, d),
                            "recommend", Menu.boolOf(d, "recommend", false), "soldOutFlag", 0, "periodSettingFlag", 0,
                            "periodSettingConf", "{\"periodSettingDishDTOList\":[]}", "spPriceConf", "{}", "couponConf", "{}",
                            "stockConf", Menu.stockConf(st, d), "currentPriceFlag", false, "minNum", 1,
                            "shortcutCode", d.get("shortcutCode"), "sizeNum", Menu.sizes(d).size(),
                            "flavorNum", Menu.ids(d, "flavorIds").size(), "sideNum", Menu.ids(d, "sideIds").size(),
                            "unitName", unit, "priceUnitLabelName", "元/" + unit, "vipPrice", main.get("vipPrice"),
                            "boxFlag", 0, "weighDishFlag", Menu.boolOf(d, "weighDishFlag", false));
                    out.add(row);
                }
                break;
            case 202: // dish
                for (JsonObject d : Menu.dishes(st)) {
                    out.add(obj("id", d.get("id"), "shopId", shopId, "categoryId", d.get("categoryId"), "dishName", d.get("dishName"),
                            "pinYin", d.get("pinYin"), "imageUrl", "", "onSale", Menu.boolOf(d, "onSale", true), "used", true,
                            "recommend", Menu.boolOf(d, "recommend", false), "sort", Menu.intOf(d, "sort", 0),
                            "type", Menu.intOf(d, "type", Menu.TYPE_DISH), "dishPackageFee", 0, "price", Menu.mainSize(d).get("price"),
                            "description", "", "periodSettingFlag", 0, "soldOutFlag", 0, "cashierChangePriceFlag", true,
                            "cashierManualDiscountFlag", true, "boxFlag", 0, "miniCopiesCount", 1, "shortcutCode", d.get("shortcutCode"),
                            "unitId", d.get("unitId"), "weighDishFlag", Menu.boolOf(d, "weighDishFlag", false), "saleBindMeal", false));
                }
                break;
            case 203: // dish_unit
                for (JsonElement e : st.list("units")) {
                    JsonObject u = e.getAsJsonObject();
                    boolean weigh = false;
                    for (JsonObject d : Menu.dishes(st)) {
                        if (d.get("unitId").getAsInt() == u.get("id").getAsInt() && Menu.boolOf(d, "weighDishFlag", false)) weigh = true;
                    }
                    out.add(obj("id", u.get("id"), "shopId", shopId, "unitName", u.get("unitName"), "sort", u.get("id"),
                            "preset", false, "weighDishFlag", weigh));
                }
                break;
            case 204: // dish_size, each pointing at the size advice of its name
                List<String> adviceNames = sizeNames(st);
                for (JsonObject d : Menu.dishes(st)) {
                    for (JsonObject z : Menu.sizes(d)) {
                        JsonObject kept = st.stocks.get(z.get("id").getAsLong());
                        out.add(obj("id", z.get("id"), "shopId", shopId, "dishId", d.get("id"), "parentSizeName", "规格",
                                "sizeName", z.get("sizeName"), "price", z.get("price"), "mainFlag", z.get("mainFlag"),
                                "dishSizeType", 1, "vipPrice", z.get("vipPrice"), "boxSettingFlag", false, "boxId", null,
                                "boxCount", 0, "sizeAdviceId", adviceNames.indexOf(z.get("sizeName").getAsString()) + 1, "sellOutFlag", kept != null,
                                "sellOutCount", kept == null ? 0 : Menu.intOf(kept, "sellOutCount", 0),
                                "totalSellOutCount", kept == null ? null : kept.get("sellOutCount"),
                                "totalSellOutPerDayCount", kept == null ? null : kept.get("totalSellOutPerDayCount"),
                                "sellOutPerDayCount", kept == null ? null : kept.get("sellOutPerDayCount"),
                                "stockType", kept == null ? 0 : kept.get("stockType")));
                    }
                }
                break;
            case 205: // dish_size_advice: the size names the shop uses (a one-size dish's too), once each
                List<String> names = sizeNames(st);
                for (int i = 0; i < names.size(); i++) {
                    out.add(obj("id", i + 1, "shopId", shopId, "sizeName", names.get(i), "sizeItemName", names.get(i),
                            "price", 0, "dishSizeType", 1, "preset", false));
                }
                break;
            case 206: // dish_rel_flavor: each flavour detail a dish offers
                int relId = 1;
                for (JsonObject d : Menu.dishes(st)) {
                    for (int fid : Menu.ids(d, "flavorIds")) {
                        JsonObject f = Menu.byId(st.list("flavors"), fid);
                        for (JsonElement de : f.getAsJsonArray("details")) {
                            out.add(obj("id", relId++, "shopId", shopId, "dishId", d.get("id"), "flavorId", fid,
                                    "flavorDetailId", de.getAsJsonObject().get("id"), "isMust", 0, "isMulti", 0,
                                    "isDefault", 0, "maxFlavor", 1));
                        }
                    }
                }
                break;
            case 207: // dish_flavor_detail
                for (JsonElement e : st.list("flavors")) {
                    JsonObject f = e.getAsJsonObject();
                    int sort = 1;
                    for (JsonElement de : f.getAsJsonArray("details")) {
                        JsonObject dt = de.getAsJsonObject();
                        long extra = dt.get("extraPrice").getAsLong();
                        out.add(obj("id", dt.get("id"), "shopId", shopId, "flavorId", f.get("id"), "detailName", dt.get("detailName"),
                                "sort", sort++, "extraPriceType", extra > 0 ? 2 : 0, "extraPrice", extra));
                    }
                }
                break;
            case 208: // dish_rel_side
                int sideRel = 1;
                for (JsonObject d : Menu.dishes(st)) {
                    for (int sid : Menu.ids(d, "sideIds")) {
                        out.add(obj("id", sideRel++, "shopId", shopId, "dishId", d.get("id"), "dishSideId", sid,
                                "sideLimitCountFlag", false, "sideLimitCount", 0));
                    }
                }
                break;
            case 209: // dish_meal_set: one row a set, its items as JSON text
                for (JsonObject d : Menu.dishes(st)) {
                    if (!d.has("mealSet")) continue;
                    out.add(obj("id", d.get("id"), "shopId", shopId, "dishId", d.get("id"),
                            "mealsetDetail", Menu.mealSetDetail(st, d), "useBoxFlag", false,
                            "groupMeal", 0)); // DishGroupMealType: no group meal
                }
                break;
            case 210: // dish_category
                for (JsonElement e : st.list("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(obj("id", c.get("id"), "shopId", shopId, "categoryName", c.get("categoryName"), "preset", false,
                            "sort", c.get("sort"), "recommendFlag", false, "mustChooseFlag", false));
                }
                break;
            case 211: // dish_flavor
                for (JsonElement e : st.list("flavors")) {
                    JsonObject f = e.getAsJsonObject();
                    out.add(obj("id", f.get("id"), "shopId", shopId, "flavorName", f.get("flavorName"), "sort", f.get("sort")));
                }
                break;
            case 212: // dish_side
                for (JsonElement e : st.list("sides")) {
                    JsonObject sd = e.getAsJsonObject();
                    out.add(obj("id", sd.get("id"), "shopId", shopId, "dishName", sd.get("sideName"), "price", sd.get("price"),
                            "imageUrl", "", "onSale", 1, "shortcutCode", "", "sort", sd.get("sort")));
                }
                break;
            case 213: // period_dish_setting
                return rows(st, "periodSettings");
            case 214: // period_rel_dish
                return rows(st, "periodRelDishes");
            case 215: // dish_remark
                for (JsonElement e : st.list("remarks")) {
                    JsonObject m = e.getAsJsonObject();
                    out.add(obj("id", Integer.parseInt(m.get("id").getAsString()), "shopId", shopId,
                            "remarkType", m.get("remarkType"), "content", m.get("content")));
                }
                break;
            case 216: // regional_rel_category: the categories a region does not sell
                int rr = 1;
                for (JsonElement e : st.list("regions")) {
                    JsonObject region = e.getAsJsonObject();
                    List<Integer> sold = Menu.ids(region, "categoryIds");
                    for (JsonElement c : st.list("categories")) {
                        int cid = c.getAsJsonObject().get("id").getAsInt();
                        if (!sold.contains(cid)) {
                            out.add(obj("id", rr++, "shopId", shopId, "regionalId", region.get("id"), "unableSaleCategoryId", cid));
                        }
                    }
                }
                break;
            default:
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的数据类型" + key);
        }
        return out;
    }

    /** The size names of all dishes, once each in menu order; a size advice's id is its place + 1. */
    private static List<String> sizeNames(ShopState st) {
        List<String> names = new ArrayList<>();
        for (JsonObject d : Menu.dishes(st)) {
            for (JsonObject z : Menu.sizes(d)) {
                if (!names.contains(z.get("sizeName").getAsString())) names.add(z.get("sizeName").getAsString());
            }
        }
        return names;
    }

    /** MerchantSetting: the file's values, with what the shop settings also hold taken from them. */
    private static JsonObject merchantSetting(ShopState st) {
        JsonObject m = st.data.getAsJsonObject("merchantSetting").deepCopy();
        JsonObject set = st.settings();
        JsonObject voice = st.data.getAsJsonObject("voice");
        m.addProperty("merchantId", st.merchantId());
        m.addProperty("shopId", st.shopId());
        m.add("dropZeroType", set.get("dropZeroType"));
        m.add("autoCleanTableSwitch", set.get("autoCleanTableSwitch"));
        m.addProperty("shopLocalDataSwitch", set.get("shopLocalDataSwitch").getAsBoolean() ? 1 : 0);
        for (String k : new String[]{"scanPayVoiceSwitch", "receptionPayVoiceSwitch", "noticePayCodeVoiceSwitch",
                "cateringOrderVoiceSwitch", "takeOutOrderVoiceSwitch"}) {
            m.add(k, voice.get(k));
        }
        m.add("waiMaiOrderVoiceSwitch", voice.get("waimaiOrderVoiceSwitch"));
        return m;
    }
}
