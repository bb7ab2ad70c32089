package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: stall (档口) set-up of the print centre: a cash stall
 * (type 1), kitchen stalls (2) and label stalls (3), with the tables, dishes and tickets each
 * prints. The preset cash stall cannot be deleted.
 */
final class StallApi {
    private StallApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/getRegionAndTableList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement re : st.list("regions")) {
                JsonObject region = re.getAsJsonObject();
                List<JsonObject> tables = new ArrayList<>();
                for (JsonElement te : region.getAsJsonArray("tables")) {
                    JsonObject t = te.getAsJsonObject();
                    tables.add(obj("id", t.get("id"), "tableNo", t.get("tableNo"), "humanCount", t.get("seatNum"), "qrCodeUrl", "",
                            "regionalId", region.get("id"), "regionalName", region.get("regionalName"), "qrCodeNo", t.get("qrCodeNo"),
                            "used", TableApi.cartOfTable(st, t.get("qrCodeNo").getAsString()) != null));
                }
                out.add(obj("regionalName", region.get("regionalName"), "regionalId", region.get("id"), "customTableInfoDetails", tables));
            }
            return obj("customTableInfos", out);
        });
        s.route("/cashier/dish/outer/getDishList", r -> obj("dishList", CartApi.menu(st)));
        // No takeaway channel is open in the sample shop, so its menu is empty.
        s.route("/cashier/combine/outer/waimai/getDishList", r -> obj("dishList", new JsonArray()));
        s.route("/cashier/device/outer/stall/getCashStallDetail", r -> detail(stall(st, r.need("stallId"), 1)));
        s.route("/cashier/device/outer/stall/getKtStallDetail", r -> detail(stall(st, r.need("stallId"), 2)));
        s.route("/cashier/device/outer/stall/getTagStallDetail", r -> detail(stall(st, r.need("stallId"), 3)));
        s.route("/cashier/device/outer/stall/editCashStall", r -> edit(st, r, 1));
        s.route("/cashier/device/outer/stall/editKtStall", r -> edit(st, r, 2));
        s.route("/cashier/device/outer/stall/editTagStall", r -> edit(st, r, 3));
        s.route("/cashier/device/outer/stall/delStall", r -> {
            JsonObject stall = stall(st, r.need("id"), 0);
            if (preset(stall)) throw new ApiError(ApiError.BAD_REQUEST, "默认档口不能删除");
            st.list("stalls").remove(stall);
            return true;
        });
    }

    private static boolean preset(JsonObject stall) {
        return stall.get("stallType").getAsInt() == 1 && stall.get("id").getAsInt() == 1;
    }

    private static JsonObject stall(ShopState st, String id, int type) {
        for (JsonElement e : st.list("stalls")) {
            JsonObject stall = e.getAsJsonObject();
            if (stall.get("id").getAsString().equals(id) && (type == 0 || stall.get("stallType").getAsInt() == type)) return stall;
        }
        throw new ApiError(ApiError.BAD_REQUEST, "档口不存在");
    }

    /** StallDetailRsp. */
    private static JsonObject detail(JsonObject stall) {
        JsonArray dishIds = new JsonArray();
        for (JsonElement e : stall.getAsJsonArray("dishIds")) dishIds.add(e.getAsString());
        return obj("id", stall.get("id"), "stallName", stall.get("stallName"), "tableNos", stall.get("tableNos"),
                "printOrderTypeList", ints(stall, "printOrderType"), "cashTicketList", ints(stall, "cashTicket"),
                "tagTicketList", ints(stall, "tagTicket"), "dishIdList", dishIds, "preset", preset(stall),
                "kitchenPrintType", stall.get("kitchenPrintType"), "mealSetPrintType", stall.get("mealSetPrintType"),
                "ktTicketList", ints(stall, "kitchenTicket"), "meituanDishIdList", new JsonArray(), "elemeDishIdList", new JsonArray(),
                "reportTicketList", ints(stall, "reportTicket"), "kitchenSeparateType", stall.get("kitchenSeparateType"),
                "cashDishPrintOrder", stall.has("cashDishPrintOrder") ? stall.get("cashDishPrintOrder") : null,
                "cashMergeDishBehavior", stall.has("cashMergeDishBehavior") ? stall.get("cashMergeDishBehavior") : null);
    }

    private static JsonArray ints(JsonObject stall, String key) {
        JsonArray out = new JsonArray();
        for (String p : stall.get(key).getAsString().split(",")) if (!p.trim().isEmpty()) out.add(Integer.parseInt(p.trim()));
        return out;
    }

    /** Adds (no id) or changes a stall of the type from the app's form. */
    private static Object edit(ShopState st, Req r, int type) {
        String name = r.need("stallName");
        String id = r.str("id");
        JsonObject stall;
        if (id == null || id.isEmpty()) {
            stall = obj("id", freeId(st, st.list("stalls")), "stallType", type, "printOrderType", "", "cashTicket", "", "reportTicket", "",
                    "kitchenShowOrder", 0, "kitchenPrintType", 0, "mealSetPrintType", 0, "kitchenSeparateType", 0,
                    "kitchenTicket", "", "tagTicket", "", "dishIds", new JsonArray(), "tableNos", new JsonArray(), "printerIds", new JsonArray());
        } else {
            stall = stall(st, id, type);
        }
        for (JsonElement e : st.list("stalls")) {
            JsonObject other = e.getAsJsonObject();
            if (other != stall && other.get("stallName").getAsString().equals(name)) throw new ApiError(ApiError.BAD_REQUEST, "档口名称已存在");
        }
        stall.addProperty("stallName", name);
        if (r.body.has("tableNos")) stall.add("tableNos", r.body.get("tableNos").deepCopy());
        if (r.body.has("dishIdList")) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("dishIdList")) ids.add(Long.parseLong(e.getAsString()));
            stall.add("dishIds", ids);
        }
        joined(stall, r, "printOrderTypeList", "printOrderType");
        joined(stall, r, "cashTicketList", "cashTicket");
        joined(stall, r, "reportTicketList", "reportTicket");
        joined(stall, r, "ktTicketList", "kitchenTicket");
        joined(stall, r, "tagTicketList", "tagTicket");
        for (String k : new String[]{"kitchenPrintType", "mealSetPrintType", "kitchenSeparateType", "cashDishPrintOrder", "cashMergeDishBehavior"}) {
            if (r.str(k) != null) stall.addProperty(k, r.intOr(k, 0));
        }
        if (id == null || id.isEmpty()) st.list("stalls").add(stall);
        return true;
    }

    /** A new id no row of the list has: the sample shop's rows are numbered from 1 as well. */
    static long freeId(ShopState st, JsonArray rows) {
        for (;;) {
            long id = st.nextId++;
            boolean used = false;
            for (JsonElement e : rows) used |= e.getAsJsonObject().get("id").getAsLong() == id;
            if (!used) return id;
        }
    }

    private static void joined(JsonObject stall, Req r, String from, String to) {
        JsonElement e = r.body.get(from);
        if (e == null || !e.isJsonArray()) return;
        List<String> parts = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) parts.add(x.getAsString());
        stall.addProperty(to, String.join(",", parts));
    }
}
