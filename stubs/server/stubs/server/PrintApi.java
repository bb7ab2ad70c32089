/*
 * Registers route handlers that edit the printers list and each stall's printerIds in the shared
 * ShopState, and that serve the printTasks list. bindPrinter creates the printer if none has that
 * name, strips its id from every stall and adds it back only to the stalls named in stallIds.
 * tasks(), reached directly or through orderTasks, walks the stalls: a type-1 stall takes every
 * given dish, and any other stall takes only the dishes it makes (a temporary dish by its
 * stallIdList). It skips type-3 stalls, stalls with no dishes and stalls whose ticket type is 0.
 * Each bound printer then gets a task holding a cashReceipt or a kitchenReceipt as JSON text. A
 * task starts unreceived with result 1. get marks it received, report sets 2 or 3, and reprint
 * copies it under a fresh TASK_IDS id with redo set. The list handler walks tasks newest first,
 * filters them by printer, ticket type and order number, and pages the result with a 1-based
 * pageNo.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: printers, their binding to stalls, and print tasks. An
 * action that prints makes one task a printer of each stall concerned (the cash stall: the bill;
 * a kitchen stall: the dishes it makes); the app fetches a task by id (printerTask/get), prints
 * its content (PrintData as JSON) and reports the result (2 printed, 3 failed).
 */
final class PrintApi {
    private PrintApi() {
    }

    /**
     * Task ids stay unique for the life of the server, across state resets: the app drops an id it
     * has already queued or printed.
     */
    private static final java.util.concurrent.atomic.AtomicLong TASK_IDS = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis());

    static final int RESULT_NEW = 1;
    static final int RESULT_OK = 2;
    static final int RESULT_FAILED = 3;

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/device/outer/stall/bindPrinter", r -> {
            JsonObject p = printer(st, r.need("printerName"));
            if (p == null) {
                p = obj("id", StallApi.freeId(st, st.list("printers")), "printerName", r.need("printerName"));
                st.list("printers").add(p);
            }
            p.addProperty("syjDeviceId", r.str("syjDeviceId") == null ? "" : r.str("syjDeviceId"));
            p.addProperty("printerRealName", r.str("printerRealName") == null ? "" : r.str("printerRealName"));
            p.addProperty("printerType", r.intOr("printerType", 0));
            p.addProperty("brand", r.intOr("brand", 0));
            p.addProperty("paperType", r.intOr("paperType", 0));
            List<Integer> stallIds = new ArrayList<>();
            JsonElement ids = r.body.get("stallIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) stallIds.add(e.getAsInt());
            int pid = p.get("id").getAsInt();
            for (JsonElement e : st.list("stalls")) {
                JsonObject stall = e.getAsJsonObject();
                JsonArray bound = stall.getAsJsonArray("printerIds");
                removeId(bound, pid);
                if (stallIds.contains(stall.get("id").getAsInt())) bound.add(pid);
            }
            return true;
        });
        s.route("/cashier/device/outer/stall/delPrinter", r -> {
            JsonObject p = printer(st, r.need("printerName"));
            if (p == null) throw new ApiError(ApiError.BAD_REQUEST, "打印机不存在");
            for (JsonElement e : st.list("stalls")) removeId(e.getAsJsonObject().getAsJsonArray("printerIds"), p.get("id").getAsInt());
            st.list("printers").remove(p);
            return true;
        });
        s.route("/cashier/device/outer/stall/updateSyjPrinter", r -> {
            JsonObject p = printer(st, r.need("oldPrinterName"));
            if (p == null) throw new ApiError(ApiError.BAD_REQUEST, "打印机不存在");
            p.addProperty("printerName", r.need("newPrinterName"));
            if (r.str("printerRealName") != null) p.addProperty("printerRealName", r.str("printerRealName"));
            p.addProperty("printerType", r.intOr("printerType", p.get("printerType").getAsInt()));
            p.addProperty("brand", r.intOr("brand", p.get("brand").getAsInt()));
            p.addProperty("paperType", r.intOr("paperType", p.get("paperType").getAsInt()));
            return true;
        });
        s.route("/cashier/device/outer/printerTask/get", r -> {
            JsonObject t = task(st, r.need("printerTaskId"));
            t.addProperty("received", true);
            return obj("id", t.get("id").getAsString(), "shopId", String.valueOf(st.shopId()),
                    "ticketTypeName", t.get("ticketTypeName"), "content", t.get("content"), "redo", t.get("redo"));
        });
        s.route("/cashier/device/outer/printerTask/report", r -> {
            JsonObject t = task(st, r.need("printerTaskId"));
            int status = r.intOr("status", 0);
            if (status != RESULT_OK && status != RESULT_FAILED) throw new ApiError(ApiError.BAD_REQUEST, "打印状态错误");
            t.addProperty("printResult", status);
            t.addProperty("failReason", status == RESULT_OK ? "" : r.str("failReason") == null ? "" : r.str("failReason"));
            return true;
        });
        s.route("/cashier/device/outer/printerTask/queryNotReceived", r -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : st.list("printTasks")) {
                if (!e.getAsJsonObject().get("received").getAsBoolean()) ids.add(e.getAsJsonObject().get("id").getAsLong());
            }
            return obj("notReceivedTaskIds", ids);
        });
        s.route("/cashier/device/outer/printerTask/reprint", r -> {
            JsonObject old = task(st, r.need("printerTaskId"));
            JsonObject t = old.deepCopy();
            long id = TASK_IDS.incrementAndGet();
            JsonObject content = new com.google.gson.JsonParser().parse(old.get("content").getAsString()).getAsJsonObject();
            content.addProperty("id", String.valueOf(id));
            content.addProperty("redo", true);
            t.addProperty("id", id);
            t.addProperty("content", content.toString());
            t.addProperty("redo", true);
            t.addProperty("received", false);
            t.addProperty("printResult", RESULT_NEW);
            t.addProperty("failReason", "");
            t.addProperty("createTime", now());
            st.list("printTasks").add(t);
            return obj("printerTaskIds", java.util.Collections.singletonList(String.valueOf(id)));
        });
        s.route("/cashier/device/outer/printerTask/list", r -> {
            int pageNo = Math.max(1, r.intOr("pageNo", 1));
            int pageSize = Math.max(1, r.intOr("pageSize", 20));
            String printerId = r.str("syjPrinterId");
            String types = r.str("ticketTypeStr");
            String keyword = r.str("orderNoKeyword");
            List<JsonObject> hits = new ArrayList<>();
            JsonArray tasks = st.list("printTasks");
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                if (printerId != null && !printerId.isEmpty() && !printerId.equals(t.get("syjPrinterId").getAsString())) continue;
                if (types != null && !types.isEmpty() && !java.util.Arrays.asList(types.split(",")).contains(t.get("ticketType").getAsString())) continue;
                if (keyword != null && !keyword.isEmpty() && !t.get("orderNo").getAsString().contains(keyword)) continue;
                hits.add(t);
            }
            List<JsonObject> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
                JsonObject t = hits.get(i);
                page.add(obj("id", t.get("id").getAsString(), "shopId", String.valueOf(st.shopId()), "createTime", t.get("createTime"),
                        "orderNo", t.get("orderNo"), "takeNo", t.get("takeNo"), "tableNo", t.get("tableNo"), "mealCardNo", "",
                        "content", t.get("content"), "ticketTypeName", t.get("ticketTypeName"), "syjPrinterName", t.get("syjPrinterName"),
                        "failReason", t.get("failReason"), "printResult", t.get("printResult")));
            }
            return obj("list", page, "totalCount", hits.size());
        });
        s.route("/cashier/device/outer/printerTask/getAllPrinter", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("printers")) {
                out.add(obj("syjPrinterId", e.getAsJsonObject().get("id"), "printerRealName", e.getAsJsonObject().get("printerName")));
            }
            return out;
        });
        s.route("/cashier/device/outer/printerTask/getAllTicketType", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] t : TICKET_TYPES) out.add(obj("name", t[1], "key", t[0]));
            return out;
        });
    }

    /** Ticket kinds of the history filter: key (category-type), name. */
    private static final String[][] TICKET_TYPES = {{"1-1", "客户小票"}, {"1-2", "预结账单"}, {"1-3", "结账单"}, {"2-1", "后厨下单"}, {"2-2", "退菜单"}, {"2-3", "催菜单"},
            {"2-4", "起菜单"}, {"2-5", "转菜单"}, {"2-6", "转台单"}};

    static final int KITCHEN_ORDER = 1;
    static final int KITCHEN_REFUND = 2;
    static final int KITCHEN_URGE = 3;
    static final int KITCHEN_SERVE = 4;
    static final int KITCHEN_CHANGE_DISH = 5;
    static final int KITCHEN_CHANGE_TABLE = 6;

    private static String ticketName(int category, int type) {
        for (String[] t : TICKET_TYPES) if (t[0].equals(category + "-" + type)) return t[1];
        return "";
    }

    private static void removeId(JsonArray ids, int id) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsInt() == id) ids.remove(i);
    }

    private static JsonObject printer(ShopState st, String name) {
        for (JsonElement e : st.list("printers")) {
            if (e.getAsJsonObject().get("printerName").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject task(ShopState st, String id) {
        for (JsonElement e : st.list("printTasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "打印任务不存在");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * The tasks a paid order prints: the bill on each printer of the cash stalls, and on each
     * printer of a kitchen stall the order's dishes that stall makes. Returns their ids.
     */
    static List<String> orderTasks(ShopState st, CartApi.Cart c, JsonObject order, List<JsonObject> dishes, String cashier) {
        return tasks(st, c, order, dishes, cashier, 3, KITCHEN_ORDER);
    }

    /**
     * The tasks for the given dishes: on the cash stalls' printers a cash ticket of cashType
     * (1 customer ticket, 2 pre-bill, 3 bill; 0 none), and on the kitchen stalls' printers a
     * kitchen ticket of kitchenType (1 order, 3 urge; 0 none).
     */
    static List<String> tasks(ShopState st, CartApi.Cart c, JsonObject order, List<JsonObject> dishes, String cashier,
                              int cashType, int kitchenType) {
        List<String> ids = new ArrayList<>();
        String tableNo = c.qrCodeNo == null ? "" : tableNo(st, c.qrCodeNo);
        for (JsonElement se : st.list("stalls")) {
            JsonObject stall = se.getAsJsonObject();
            int type = stall.get("stallType").getAsInt();
            List<JsonObject> stallDishes = new ArrayList<>();
            for (JsonObject d : dishes) {
                boolean temp = d.has("tempDishFlag") && d.get("tempDishFlag").getAsBoolean();
                // A temporary dish goes to the stalls chosen for it.
                boolean makes = temp ? Menu.ids(d, "stallIdList").contains(stall.get("id").getAsInt())
                        : Menu.ids(stall, "dishIds").contains(d.get("dishId").getAsInt());
                if (type == 1 || makes) stallDishes.add(d);
            }
            if (type == 3 || stallDishes.isEmpty() || (type == 1 && cashType == 0) || (type == 2 && kitchenType == 0)) continue;
            for (JsonElement pid : stall.getAsJsonArray("printerIds")) {
                JsonObject p = null;
                for (JsonElement pe : st.list("printers")) if (pe.getAsJsonObject().get("id").getAsInt() == pid.getAsInt()) p = pe.getAsJsonObject();
                if (p == null) continue;
                long id = TASK_IDS.incrementAndGet();
                JsonObject data = obj("id", String.valueOf(id), "shopId", String.valueOf(st.shopId()),
                        "syjPrinterName", p.get("printerName"), "printerBrand", p.get("brand"), "printerPaper", p.get("paperType"),
                        "type", type == 1 ? cashType : kitchenType, "printCount", 1, "category", type, "redo", false);
                String orderTime = now();
                if (type == 1) {
                    List<JsonObject> pays = new ArrayList<>();
                    for (JsonElement pe : order.getAsJsonArray("payInfoList")) {
                        JsonObject pay = pe.getAsJsonObject();
                        // what was handed over (type 1) and the cash change given back (type 2), as the device's own bill lists them
                        boolean change = pay.get("orderType").getAsInt() == CartApi.PAY_CHANGE;
                        if (pay.get("orderType").getAsInt() != CartApi.PAY_SUCCESS && !change) continue;
                        pays.add(obj("paymentType", pay.get("paymentType"), "paymentTypeString", change ? "现金-人民币-找零" : payName(pay.get("paymentType").getAsInt()),
                                "amount", pay.get("payAmount").getAsDouble(), "type", change ? 2 : 1));
                    }
                    data.add("cashReceipt", obj("dishList", receiptDishes(st, stallDishes), "orderNo", c.ordId, "qrCodeNo", c.qrCodeNo,
                            "guestsNum", String.valueOf(c.humanCount), "serialNo", c.ordId, "tableNo", tableNo,
                            "shopName", st.shop().get("shopName"), "sumPayable", order.get("amount").getAsDouble(), "orderTime", orderTime,
                            "neglectSmallChanges", order.get("zeroAmount").getAsDouble(), "amount", order.get("originalAmount").getAsDouble(),
                            "payAmountToTal", order.get("amount").getAsDouble(), "discountAmount", 0.0, "flowNo", c.ordId,
                            "cashier", cashier, "dishTotalPrices", order.get("originalAmount").getAsDouble(), "payInfoList", pays,
                            "takeNo", "", "remark", "", "type", cashType, "typeString", ticketName(1, cashType), "checkTime", orderTime,
                            "printTime", orderTime, "cateringType", st.settings().get("cateringType")));
                } else {
                    data.add("kitchenReceipt", obj("dishList", receiptDishes(st, stallDishes), "remark", "", "tableNo", tableNo,
                            "takeNo", "", "dinerCount", String.valueOf(c.humanCount), "orderTime", orderTime, "seq", 1, "type", kitchenType,
                            "typeString", kitchenType == KITCHEN_ORDER ? "下单" : ticketName(2, kitchenType).replace("单", ""), "flowNo", c.ordId, "serialNo", c.ordId, "orderNo", c.ordId,
                            "shopName", st.shop().get("shopName"), "kitchenPrintType", stall.get("kitchenPrintType"),
                            "kitchenSeparateType", stall.get("kitchenSeparateType"), "mealSetPrintType", stall.get("mealSetPrintType"),
                            "kitchenShowOrder", stall.get("kitchenShowOrder")));
                }
                st.list("printTasks").add(obj("id", id, "createTime", orderTime, "orderNo", c.ordId, "takeNo", "", "tableNo", tableNo,
                        "content", data.toString(), "ticketTypeName", ticketName(type, type == 1 ? cashType : kitchenType), "ticketType", type + "-" + (type == 1 ? cashType : kitchenType),
                        "syjPrinterId", p.get("id").getAsString(), "syjPrinterName", p.get("printerName"), "failReason", "",
                        "printResult", RESULT_NEW, "redo", false, "received", false));
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    private static List<JsonObject> receiptDishes(ShopState st, List<JsonObject> lines) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines) {
            List<String> flavors = new ArrayList<>();
            for (JsonElement f : l.getAsJsonArray("flavorDetailList")) flavors.add(f.getAsJsonObject().get("detailName").getAsString());
            List<String> remarks = new ArrayList<>();
            for (JsonElement m : l.getAsJsonArray("remarkInfoList")) remarks.add(m.getAsJsonObject().get("content").getAsString());
            List<JsonObject> set = new ArrayList<>();
            for (JsonElement m : l.getAsJsonArray("mealSetInfoList")) {
                JsonObject item = m.getAsJsonObject();
                set.add(obj("dishName", item.get("dishName"), "count", item.get("count"), "unitName", item.get("unitName"),
                        "size", item.get("sizeName"), "dishType", 0, "exitFlag", false, "packFlag", false, "giveFlag", false, "weighDishFlag", false));
            }
            List<JsonObject> sides = new ArrayList<>();
            for (JsonElement e : l.getAsJsonArray("sideList")) {
                JsonObject sd = e.getAsJsonObject();
                sides.add(obj("sideName", sd.get("sideName"), "sideSinglePrice", sd.get("price"), "sideCount", sd.get("count"),
                        "sideAmount", sd.get("sideTotalPrice")));
            }
            JsonObject cat = Menu.byId(st.list("categories"), l.get("categoryId").getAsInt());
            out.add(obj("dishName", l.get("dishName"), "singlePrice", l.get("singlePrice"), "count", l.get("count"),
                    "exitFlag", flag(l, "exitFlag"), "side", sides, "saleTag", l.get("saleTag"),
                    "giveFlag", l.has("saleTypeList") && l.getAsJsonArray("saleTypeList").contains(new com.google.gson.JsonPrimitive(4)),
                    "categoeyNo", l.get("categoryId").getAsString(),
                    "dishType", l.get("type"), "unitName", l.get("unitName"), "size", l.get("sizeName"),
                    "categoryName", cat.get("categoryName"), "multiple", l.get("multiple"), "weighDishFlag", flag(l, "weighDishFlag"),
                    "flavor", flavors, "dishRemark", String.join(",", remarks), "packFlag", flag(l, "packFlag"),
                    "mealSetDetail", set, "dishAmount", l.get("totalPrice"), "dishOriginalAmount", l.get("originalTotalPrice")));
        }
        return out;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String tableNo(ShopState st, String qrCodeNo) {
        for (JsonElement re : st.list("regions")) {
            for (JsonElement te : re.getAsJsonObject().getAsJsonArray("tables")) {
                if (te.getAsJsonObject().get("qrCodeNo").getAsString().equals(qrCodeNo)) return te.getAsJsonObject().get("tableNo").getAsString();
            }
        }
        return "";
    }

    static String payName(int type) {
        switch (type) {
            case 1: return "微信";
            case 2: return "支付宝";
            case 3: return "云闪付";
            case CartApi.PAY_MEMBER: return "储值卡支付";
            case CartApi.PAY_CASH: return "现金";
            case HomeApi.PAY_MEITUAN: return "美团团购券";
            case HomeApi.PAY_DOUYIN: return "抖音团购券";
            case 30: return "记账支付";
            case CartApi.PAY_ON_CREDIT: return "挂账";
            case CartApi.PAY_DEPOSIT: return "订金";
            default: return "其他";
        }
    }
}
