package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: sell-out (沽清). A size may keep a stock: a total
 * (stockType 1), a daily amount (2) or both (3). What is left is what can still be ordered; none
 * left is sold out. Finishing an order takes its dishes off the stock.
 */
final class SellOutApi {
    private SellOutApi() {
    }

    static final int STOCK_SUM = 1;
    static final int STOCK_CYCLE = 2;
    static final int STOCK_SUM_AND_CYCLE = 3;

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/sellOut", r -> {
            JsonElement list = r.body.get("dishList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(ApiError.BAD_REQUEST, "请选择菜品");
            boolean on = !"false".equals(r.str("sellOutFlag"));
            int type = r.intOr("stockType", STOCK_SUM);
            if (on && (type < STOCK_SUM || type > STOCK_SUM_AND_CYCLE)) throw new ApiError(ApiError.BAD_REQUEST, "库存类型错误");
            Integer sum = type != STOCK_CYCLE ? count(r, "sellOutCount") : null;
            Integer perDay = type != STOCK_SUM ? count(r, "totalSellOutPerDayCount") : null;
            Integer today = type != STOCK_SUM ? count(r, "sellOutPerDayCount") : null;
            if (on && today != null && perDay != null && today > perDay) throw new ApiError(ApiError.BAD_REQUEST, "今日剩余数量不能大于每日数量");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject dish = Menu.dish(st, Long.parseLong(item.get("dishId").getAsString()));
                if (dish == null) throw new ApiError(ApiError.BAD_REQUEST, "菜品不存在");
                String sizeId = item.has("sizeId") && !item.get("sizeId").isJsonNull() ? item.get("sizeId").getAsString() : "";
                List<JsonObject> sizes = new ArrayList<>();
                if (sizeId.isEmpty()) sizes.addAll(Menu.sizes(dish));
                else if (Menu.size(dish, Long.parseLong(sizeId)) != null) sizes.add(Menu.size(dish, Long.parseLong(sizeId)));
                else throw new ApiError(ApiError.BAD_REQUEST, "菜品规格不存在");
                for (JsonObject z : sizes) {
                    long id = z.get("id").getAsLong();
                    if (!on) {
                        st.stocks.remove(id);
                        continue;
                    }
                    st.stocks.put(id, obj("dishId", dish.get("id").getAsLong(), "sizeId", id, "stockType", type,
                            "sellOutCount", sum, "totalSellOutPerDayCount", perDay,
                            "sellOutPerDayCount", today != null ? today : perDay));
                }
            }
            st.menuVersion++;
            return true;
        });
        s.route("/cashier/dish/outer/cancelSellOutAll", r -> {
            st.stocks.clear();
            st.menuVersion++;
            return true;
        });
        s.route("/cashier/dish/outer/sellOutPanel", r -> {
            long sizeId = Long.parseLong(r.need("sizeId"));
            JsonObject dish = null;
            for (JsonObject d : Menu.dishes(st)) if (Menu.size(d, sizeId) != null) dish = d;
            if (dish == null) throw new ApiError(ApiError.BAD_REQUEST, "菜品规格不存在");
            JsonObject stock = st.stocks.get(sizeId);
            return obj("unitName", Menu.unitName(st, dish), "miniCopiesCount", 1,
                    "sellOutCount", stock == null ? null : stock.get("sellOutCount"), "dishName", dish.get("dishName"),
                    "sizeName", Menu.size(dish, sizeId).get("sizeName"), "stockType", stock == null ? STOCK_SUM : stock.get("stockType").getAsInt(),
                    "sellOutPerDayCount", stock == null ? null : stock.get("sellOutPerDayCount"),
                    "totalSellOutPerDayCount", stock == null ? null : stock.get("totalSellOutPerDayCount"),
                    "weighDishFlag", Menu.boolOf(dish, "weighDishFlag", false));
        });
        s.route("/cashier/dish/outer/dishListInSellout", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : CartApi.menu(st)) {
                out.add(obj("categoryId", m.get("categoryId"), "categoryName", m.get("categoryName"), "dishInfoList", m.get("cateDishList")));
            }
            return obj("dishList", out);
        });
        s.route("/cashier/dish/outer/sellOutList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> e : st.stocks.entrySet()) {
                JsonObject stock = e.getValue();
                JsonObject dish = Menu.dish(st, stock.get("dishId").getAsLong());
                all.add(obj("dishName", dish.get("dishName"), "dishId", dish.get("id").getAsString(), "unitId", dish.get("unitId").getAsString(),
                        "unitName", Menu.unitName(st, dish), "sizeId", String.valueOf(e.getKey()),
                        "sizeName", Menu.size(dish, e.getKey()).get("sizeName"), "sellOutCount", left(stock),
                        "miniCopiesCount", 1, "weighDishFlag", Menu.boolOf(dish, "weighDishFlag", false),
                        "stockType", stock.get("stockType"), "newSellOutCount", stock.get("sellOutCount"), "sellOutPerDayCount", stock.get("sellOutPerDayCount")));
            }
            int pageNo = Math.max(1, r.intOr("pageNum", r.intOr("pageNo", 1)));
            int pageSize = Math.max(1, r.intOr("pageSize", 20));
            List<JsonObject> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) page.add(all.get(i));
            return obj("dishList", page, "allSellOutCount", all.size());
        });
    }

    private static Integer count(Req r, String key) {
        int n = r.intOr(key, -1);
        if (n < 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的数量");
        return n;
    }

    /** What is left of a stock: the smaller of the total and today's amount it keeps. */
    static int left(JsonObject stock) {
        int left = Integer.MAX_VALUE;
        if (stock.has("sellOutCount") && !stock.get("sellOutCount").isJsonNull()) left = stock.get("sellOutCount").getAsInt();
        if (stock.has("sellOutPerDayCount") && !stock.get("sellOutPerDayCount").isJsonNull()) {
            left = Math.min(left, stock.get("sellOutPerDayCount").getAsInt());
        }
        return left;
    }

    /** What can still be ordered of a size; null = no stock kept. */
    static Integer available(ShopState st, long sizeId) {
        JsonObject stock = st.stocks.get(sizeId);
        return stock == null ? null : left(stock);
    }

    /** Refuses an amount of a size (units, or grams for a weighed dish) beyond what is left. */
    static void check(ShopState st, JsonObject dish, long sizeId, int wanted) {
        Integer left = available(st, sizeId);
        if (left == null || wanted <= left) return;
        String name = dish.get("dishName").getAsString();
        throw new ApiError(ApiError.BAD_REQUEST, left <= 0 ? name + "已售罄" : name + "库存不足，仅剩" + left + Menu.unitName(st, dish));
    }

    /** Takes an amount of a size off its stock. */
    static void consume(ShopState st, long sizeId, int amount) {
        JsonObject stock = st.stocks.get(sizeId);
        if (stock == null) return;
        for (String k : new String[]{"sellOutCount", "sellOutPerDayCount"}) {
            if (stock.has(k) && !stock.get(k).isJsonNull()) stock.addProperty(k, Math.max(0, stock.get(k).getAsInt() - amount));
        }
        st.menuVersion++;
    }
}
