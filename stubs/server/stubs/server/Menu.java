/*
 * Static helpers over ShopState's JSON lists, which route handlers such as PrintApi's call to look
 * up dishes and build the JSON text fields of dish data. sizes() copies a dish's sizes and fills a
 * missing vip price: the main size takes the dish's vip price, other sizes their own price.
 * mealSetDetail, mealSetConf and stockConf build on sizes, mainSize and size through itemSizeId,
 * which falls back to the item dish's main size. Lookups differ on a miss: dish and size return
 * null, byId throws IllegalStateException, and byIdOr throws an ApiError.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: reading the sample shop's menu. A dish without sizes in the
 * data file has one main size (id = dish id * 100) at its price.
 */
final class Menu {
    private Menu() {
    }

    /** Dish types (the app's codes: OrderDishDetail.type, DishTypeEnum): 0 single dish, 1 fixed set, 2 set with groups to choose from. */
    static final int TYPE_DISH = 0;
    static final int TYPE_MEALSET = 1;
    static final int TYPE_MEALSET_TIEINSALE = 2;

    static List<JsonObject> dishes(ShopState st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("dishes")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject dish(ShopState st, long id) {
        for (JsonObject d : dishes(st)) if (d.get("id").getAsLong() == id) return d;
        return null;
    }

    static JsonObject byId(JsonArray list, long id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new IllegalStateException("shop.json: no id " + id);
    }

    static JsonObject byIdOr(JsonArray list, long id, String refusal) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new ApiError(ApiError.BAD_REQUEST, refusal);
    }

    static List<JsonObject> sizes(JsonObject dish) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement vip = dish.has("vipPrice") ? dish.get("vipPrice") : dish.get("price");
        if (dish.has("sizes")) {
            for (JsonElement e : dish.getAsJsonArray("sizes")) {
                JsonObject z = e.getAsJsonObject().deepCopy();
                if (!z.has("vipPrice")) z.add("vipPrice", z.get("mainFlag").getAsBoolean() ? vip : z.get("price"));
                out.add(z);
            }
        } else {
            out.add(obj("id", dish.get("id").getAsLong() * 100, "sizeName", "", "price", dish.get("price"),
                    "mainFlag", true, "vipPrice", vip));
        }
        return out;
    }

    static JsonObject mainSize(JsonObject dish) {
        List<JsonObject> sizes = sizes(dish);
        for (JsonObject z : sizes) if (z.get("mainFlag").getAsBoolean()) return z;
        return sizes.get(0);
    }

    static JsonObject size(JsonObject dish, long sizeId) {
        for (JsonObject z : sizes(dish)) if (z.get("id").getAsLong() == sizeId) return z;
        return null;
    }

    static String unitName(ShopState st, JsonObject dish) {
        return byId(st.list("units"), dish.get("unitId").getAsInt()).get("unitName").getAsString();
    }

    static int intOf(JsonObject o, String k, int def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
    }

    static boolean boolOf(JsonObject o, String k, boolean def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def;
    }

    static List<Integer> ids(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    /** The set's items (MealSetDetail list) as JSON text; item ids are set id * 100 + position. */
    static String mealSetDetail(ShopState st, JsonObject set) {
        JsonArray out = new JsonArray();
        int seq = 1;
        for (JsonElement ge : set.getAsJsonArray("mealSet")) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray items = g.getAsJsonArray("items");
            int select = g.get("selectCount").getAsInt();
            boolean required = boolOf(g, "required", true);
            int pos = 0;
            for (JsonElement ie : items) {
                JsonObject it = ie.getAsJsonObject();
                int addPrice = intOf(it, "addPrice", 0);
                out.add(obj("id", set.get("id").getAsLong() * 100 + seq++, "dishGroupName", g.get("groupName"),
                        "validNumber", select, "dishId", it.get("dishId"), "sizeId", itemSizeId(st, it),
                        "flavorIdList", new JsonArray(), "flavorDetailIdList", new JsonArray(), "count", intOf(it, "count", 1),
                        "sideIdList", new JsonArray(), "mustChoose", required && items.size() <= select, "defaultChoose", required && pos < select,
                        "fixedDishGroupFlag", items.size() <= select, "repeatChoose", false,
                        "addPrice", addPrice, "addPriceFlag", addPrice > 0));
                pos++;
            }
        }
        return out.toString();
    }

    /** MealSetConfDTO as JSON text ("{}" content for a dish that is no set). */
    static String mealSetConf(ShopState st, JsonObject dish) {
        JsonArray info = new JsonArray();
        if (dish.has("mealSet")) {
            for (JsonElement ge : dish.getAsJsonArray("mealSet")) {
                JsonObject g = ge.getAsJsonObject();
                for (JsonElement ie : g.getAsJsonArray("items")) {
                    JsonObject it = ie.getAsJsonObject();
                    JsonObject d = dish(st, it.get("dishId").getAsLong());
                    JsonObject z = size(d, itemSizeId(st, it));
                    info.add(obj("dishId", it.get("dishId"), "sizeId", z.get("id"), "dishName", d.get("dishName"),
                            "sizeName", z.get("sizeName"), "price", z.get("price"), "count", intOf(it, "count", 1),
                            "groupName", g.get("groupName")));
                }
            }
        }
        return obj("mealSetInfoList", info, "mealSetRespList", new JsonArray(), "mealSetTieInSaleSetRespList", new JsonArray()).toString();
    }

    /** StockConfDTO as JSON text: no stock kept, the pinyin, the regions that do not sell the dish's category. */
    static String stockConf(ShopState st, JsonObject dish) {
        JsonArray stock = new JsonArray();
        for (JsonObject z : sizes(dish)) {
            JsonObject kept = st.stocks.get(z.get("id").getAsLong());
            stock.add(obj("sizeId", z.get("id"), "stockFlag", kept != null,
                    "stockNum", kept == null || kept.get("sellOutCount").isJsonNull() ? 0 : kept.get("sellOutCount"),
                    "perDayStockNum", kept == null || kept.get("sellOutPerDayCount").isJsonNull() ? 0 : kept.get("sellOutPerDayCount"),
                    "stockType", kept == null ? 0 : kept.get("stockType")));
        }
        JsonArray unable = new JsonArray();
        for (JsonElement e : st.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (!ids(r, "categoryIds").contains(dish.get("categoryId").getAsInt())) unable.add(r.get("id"));
        }
        return obj("stockConfDTOList", stock, "barcodeDTOList", new JsonArray(), "pinYin", dish.get("pinYin"),
                "unableSaleRegionalIdList", unable).toString();
    }

    private static long itemSizeId(ShopState st, JsonObject item) {
        if (item.has("sizeId")) return item.get("sizeId").getAsLong();
        return mainSize(dish(st, item.get("dishId").getAsLong())).get("id").getAsLong();
    }
}
