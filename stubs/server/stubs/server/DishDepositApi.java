package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: dish storage (寄存). A guest leaves dishes (e.g. bottles) for
 * a number of days; a ticket keeps what is left of each, and every store or take is a flow record.
 * A ticket is in time (1) while something is left and its end is not past, finished (2) when
 * nothing is left, out of time (3) after its end.
 */
final class DishDepositApi {
    private DishDepositApi() {
    }

    static final int IN_TIME = 1;
    static final int FINISH = 2;
    static final int OUT_TIME = 3;
    private static final long DAY = 24L * 3600 * 1000;

    /** Tickets and flow records of one server. */
    private static final class Store {
        final List<JsonObject> tickets = new ArrayList<>();
        final List<JsonObject> flows = new ArrayList<>();
        long nextId = 1;
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        Store db = new Store();
        s.route("/cashier/dish/outer/getDishListForDishDeposit", r -> {
            List<JsonObject> menus = new ArrayList<>();
            for (JsonElement e : st.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<JsonObject> dishes = new ArrayList<>();
                for (JsonObject d : Menu.dishes(st)) {
                    if (d.get("categoryId").getAsLong() != c.get("id").getAsLong()) continue;
                    dishes.add(obj("dishId", d.get("id").getAsString(), "dishName", d.get("dishName").getAsString(),
                            "price", d.get("price").getAsLong(), "unitName", Menu.unitName(st, d)));
                }
                if (!dishes.isEmpty()) menus.add(obj("categoryId", c.get("id").getAsInt(), "categoryName",
                        c.get("categoryName").getAsString(), "cateDishList", dishes));
            }
            return obj("ver", String.valueOf(st.menuVersion), "len", String.valueOf(menus.size()), "dishList", menus);
        });
        s.route("/cashier/marketing/outer/deposit/createTicket", r -> {
            String name = r.need("customerName");
            String phone = r.need("customerPhone");
            int days = r.intOr("depositDayCount", 0);
            if (days <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请选择寄存天数");
            JsonElement list = r.body.get("dishList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(ApiError.BAD_REQUEST, "请选择寄存菜品");
            long now = System.currentTimeMillis();
            long id = db.nextId++;
            List<JsonObject> dishes = new ArrayList<>();
            int n = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                int count = d.get("count").getAsInt();
                if (count <= 0) throw new ApiError(ApiError.BAD_REQUEST, "寄存数量必须大于0");
                JsonObject dish = obj("dishId", String.valueOf(++n), "dishName", d.get("dishName").getAsString(), "count", count,
                        "unitName", d.has("unitName") ? d.get("unitName").getAsString() : "", "dishState", d.get("dishState").getAsInt());
                dishes.add(dish);
                flow(db, id, name, phone, IN_TIME, dish, count, now, now + days * DAY, r);
            }
            db.tickets.add(obj("infoId", id, "depositId", 800000 + id, "customerName", name, "customerPhone", phone,
                    "depositTime", time(now), "start", now, "end", now + days * DAY, "depositRemark", r.str("depositRemark"),
                    "dishDepositList", dishes));
            return true;
        });
        s.route("/cashier/marketing/outer/deposit/listDepositTicket", r -> {
            String q = r.str("query");
            int status = r.intOr("depositStatus", 0);
            List<JsonObject> all = new ArrayList<>();
            for (int i = db.tickets.size() - 1; i >= 0; i--) {
                JsonObject t = db.tickets.get(i);
                if (!matches(t, q) || (status != 0 && status(t) != status)) continue;
                all.add(obj("infoId", t.get("infoId").getAsLong(), "depositId", t.get("depositId").getAsLong(),
                        "customerName", t.get("customerName").getAsString(), "customerPhone", t.get("customerPhone").getAsString(),
                        "depositTime", t.get("depositTime").getAsString(), "expireTime", time(t.get("end").getAsLong()),
                        "depositStatus", status(t)));
            }
            return obj("totalCount", all.size(), "list", page(r, all));
        });
        s.route("/cashier/marketing/outer/deposit/detail", r -> {
            JsonObject t = ticket(db, r.need("infoId"));
            List<JsonObject> flows = new ArrayList<>();
            for (JsonObject f : db.flows) if (f.get("infoId").getAsString().equals(t.get("infoId").getAsString())) flows.add(f);
            return obj("infoId", t.get("infoId").getAsLong(), "depositId", t.get("depositId").getAsLong(),
                    "customerName", t.get("customerName").getAsString(), "customerPhone", t.get("customerPhone").getAsString(),
                    "operateTime", t.get("depositTime").getAsString(), "depositStatus", String.valueOf(status(t)),
                    "depositStartTime", time(t.get("start").getAsLong()), "depositEndTime", time(t.get("end").getAsLong()),
                    "dishDepositList", t.get("dishDepositList"), "depositDetailList", flows);
        });
        s.route("/cashier/marketing/outer/deposit/fetchDishList", r -> {
            JsonObject t = ticket(db, r.need("id"));
            if (status(t) == OUT_TIME) throw new ApiError(ApiError.BAD_REQUEST, "寄存已过期");
            JsonElement list = r.body.get("dishList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(ApiError.BAD_REQUEST, "请选择取出菜品");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject take = e.getAsJsonObject();
                JsonObject dish = null;
                for (JsonElement d : t.getAsJsonArray("dishDepositList")) {
                    if (d.getAsJsonObject().get("dishId").getAsString().equals(take.get("dishId").getAsString())) dish = d.getAsJsonObject();
                }
                if (dish == null) throw new ApiError(ApiError.BAD_REQUEST, "寄存菜品不存在");
                int count = (int) Double.parseDouble(take.get("count").getAsString());
                if (count <= 0 || count > dish.get("count").getAsInt()) throw new ApiError(ApiError.BAD_REQUEST, "取出数量超过剩余数量");
                dish.addProperty("count", dish.get("count").getAsInt() - count);
                flow(db, t.get("infoId").getAsLong(), t.get("customerName").getAsString(), t.get("customerPhone").getAsString(),
                        FINISH, dish, count, System.currentTimeMillis(), t.get("end").getAsLong(), r);
            }
            return true;
        });
        s.route("/cashier/marketing/outer/deposit/flowList", r -> {
            String q = r.str("query");
            int type = r.intOr("operatorType", 0);
            List<JsonObject> all = new ArrayList<>();
            for (int i = db.flows.size() - 1; i >= 0; i--) {
                JsonObject f = db.flows.get(i);
                if ((type != 0 && f.get("operatorType").getAsInt() != type) || !matches(f, q)) continue;
                all.add(f);
            }
            return obj("total", all.size(), "pageNo", r.intOr("pageNo", 1), "pageSize", r.intOr("pageSize", 10), "list", page(r, all));
        });
    }

    private static void flow(Store db, long infoId, String name, String phone, int type, JsonObject dish, int count, long at, long end, Req r) {
        db.flows.add(obj("operateId", db.flows.size() + 1, "infoId", String.valueOf(infoId), "depositId", 800000 + infoId,
                "customerName", name, "customerPhone", phone, "operatorType", type, "dishName", dish.get("dishName").getAsString(),
                "operateDishCount", String.valueOf(count), "remainingDishCount", dish.get("count").getAsInt(),
                "dishState", dish.get("dishState").getAsInt(), "unitName", dish.get("unitName").getAsString(),
                "operateTime", time(at), "businessTime", time(at), "depositEndTime", time(end), "operatorName", r.account == null ? "" : r.account.userName,
                "waiterName", r.str("waiterName"), "operatorRemark", r.str("depositRemark")));
    }

    private static int status(JsonObject t) {
        int left = 0;
        for (JsonElement d : t.getAsJsonArray("dishDepositList")) left += d.getAsJsonObject().get("count").getAsInt();
        if (left == 0) return FINISH;
        return System.currentTimeMillis() > t.get("end").getAsLong() ? OUT_TIME : IN_TIME;
    }

    private static boolean matches(JsonObject o, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        return o.get("customerPhone").getAsString().contains(q.trim()) || o.get("customerName").getAsString().contains(q.trim());
    }

    private static JsonObject ticket(Store db, String infoId) {
        for (JsonObject t : db.tickets) if (t.get("infoId").getAsString().equals(infoId)) return t;
        throw new ApiError(ApiError.BAD_REQUEST, "寄存单不存在");
    }

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int pageNo = Math.max(1, r.intOr("pageNo", 1));
        int pageSize = Math.max(1, r.intOr("pageSize", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) out.add(all.get(i));
        return out;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
