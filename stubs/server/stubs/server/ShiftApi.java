package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: shifts (交班). A shift counts the orders its cashier
 * finished between its start and its hand-over, summed by pay method, in fen.
 */
final class ShiftApi {
    private ShiftApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/merchant/outer/turn/currentTurnDetail", r -> {
            String user = r.need("userAccount");
            ShopState.Turn t = st.turns.get(user);
            int others = 0;
            for (String u : st.turns.keySet()) if (!u.equals(user)) others++;
            ShopState.Account a = st.account(user);
            return obj("isTurn", t != null, "notSettledOrderCount", unsettled(st), "notSettledBackOrderCount", 0,
                    "id", t == null ? 0 : t.id, "startTime", t == null ? "" : time(t.beginTime), "endTime", "",
                    "settledOrderCount", t == null ? 0 : orders(st, t).size(), "crossSettlementDateFlag", 0,
                    "unTurnCount", others, "userName", a == null ? null : a.userName);
        });
        s.route("/cashier/merchant/outer/turn/endTurnDetail", r -> detail(st, turn(st, r)));
        s.route("/cashier/merchant/outer/turn/loginOutTurn", r -> {
            ShopState.Turn t = turn(st, r);
            if (t.endTime != 0) throw new ApiError(ApiError.BAD_REQUEST, "该班次已交班");
            st.endTurn(t.userAccount);
            if ("true".equals(r.str("printerFlag"))) print(st, t, r.account.userName);
            boolean logout = "true".equals(r.str("logoutFlag"));
            if (logout) st.tokens.remove(r.token);
            return logout;
        });
        s.route("/cashier/merchant/outer/turn/printerTurnDetail", r -> !print(st, turn(st, r), r.account.userName).isEmpty());
        s.route("/cashier/merchant/outer/turn/modifyBackupAmount", r -> {
            ShopState.Turn t = turn(st, r);
            if (t.endTime != 0) throw new ApiError(ApiError.BAD_REQUEST, "该班次已交班");
            int amount = r.intOr("backupAmount", -1);
            if (amount < 0) throw new ApiError(ApiError.BAD_REQUEST, "备用金不能小于0");
            t.backupAmount = amount;
            return true;
        });
        s.route("/cashier/merchant/outer/turn/getCashiers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (ShopState.Account a : st.accounts) out.add(obj("userName", a.userName, "userAccount", a.userAccount, "userRole", a.userRole));
            return out;
        });
        s.route("/cashier/merchant/outer/turn/getTurnLogList", r -> {
            String user = r.str("userAccount");
            String from = r.str("startTime");
            String to = r.str("endTime");
            List<JsonObject> all = new ArrayList<>();
            for (int i = st.closedTurns.size() - 1; i >= 0; i--) {
                ShopState.Turn t = st.closedTurns.get(i);
                if (user != null && !user.isEmpty() && !user.equals(t.userAccount)) continue;
                // A handed-over shift is listed in the range its hand-over time falls in.
                String end = time(t.endTime);
                if (from != null && !from.isEmpty() && end.compareTo(from) < 0 || to != null && !to.isEmpty() && end.compareTo(to) > 0) continue;
                ShopState.Account a = st.account(t.userAccount);
                all.add(obj("id", String.valueOf(t.id), "userName", a.userName, "turnType", "正常交班", "startTime", time(t.beginTime),
                        "endTime", time(t.endTime), "settledAmount", String.valueOf(sum(orders(st, t))), "turnException", "",
                        "crossSettlementDateFlag", 0));
            }
            return obj("totalCount", all.size(), "list", page(r, all));
        });
        s.route("/cashier/merchant/outer/turn/getUnTurnLogList", r -> {
            String user = r.str("userAccount");
            List<JsonObject> all = new ArrayList<>();
            for (ShopState.Turn t : st.turns.values()) {
                if (user != null && !user.isEmpty() && !user.equals(t.userAccount)) continue;
                ShopState.Account a = st.account(t.userAccount);
                all.add(obj("id", String.valueOf(t.id), "userName", a.userName, "userAccount", t.userAccount,
                        "startTime", time(t.beginTime), "settledAmount", String.valueOf(sum(orders(st, t))),
                        "isSelf", t.userAccount.equals(r.account.userAccount), "crossSettlementDateFlag", 0));
            }
            return obj("totalCount", all.size(), "list", page(r, all));
        });
    }

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int pageNo = Math.max(1, r.intOr("pageNo", 1));
        int pageSize = Math.max(1, r.intOr("pageSize", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) out.add(all.get(i));
        return out;
    }

    /** The shift named by id, else the open shift of userAccount (else of the caller). */
    private static ShopState.Turn turn(ShopState st, Req r) {
        String id = r.str("id");
        if (id != null && !id.isEmpty() && !"null".equals(id)) {
            for (ShopState.Turn t : st.turns.values()) if (String.valueOf(t.id).equals(id)) return t;
            for (ShopState.Turn t : st.closedTurns) if (String.valueOf(t.id).equals(id)) return t;
        }
        String user = r.str("userAccount");
        ShopState.Turn t = st.turns.get(user == null || user.isEmpty() ? r.account.userAccount : user);
        if (t == null) throw new ApiError(ApiError.BAD_REQUEST, "当前账号未开班");
        return t;
    }

    private static int unsettled(ShopState st) {
        int n = 0;
        for (CartApi.Cart c : st.carts.values()) if (!c.finished && !c.lines.isEmpty()) n++;
        return n;
    }

    private static List<JsonObject> orders(ShopState st, ShopState.Turn t) {
        List<JsonObject> out = new ArrayList<>();
        if (!st.data.has("finishedOrders")) return out;
        long end = t.endTime == 0 ? Long.MAX_VALUE : t.endTime;
        for (JsonElement e : st.data.getAsJsonArray("finishedOrders")) {
            JsonObject o = e.getAsJsonObject();
            long at = o.get("finishedAt").getAsLong();
            if (o.get("operator").getAsString().equals(t.userAccount) && at >= t.beginTime && at <= end) out.add(o);
        }
        return out;
    }

    private static int sum(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) n += o.get("amount").getAsInt();
        return n;
    }

    /** EndTurnDetail of a shift. */
    private static JsonObject detail(ShopState st, ShopState.Turn t) {
        List<JsonObject> orders = orders(st, t);
        // by pay-method code (and, for book pay 30, the account it was booked to)
        Map<String, int[]> byMethod = new LinkedHashMap<>();
        int cash = 0;
        int total = 0;
        for (JsonObject o : orders) {
            total += o.get("amount").getAsInt();
            for (JsonElement pe : o.getAsJsonArray("payInfoList")) {
                JsonObject p = pe.getAsJsonObject();
                if (p.get("orderType").getAsInt() != CartApi.PAY_SUCCESS) continue;
                int type = p.get("paymentType").getAsInt();
                int real = p.get("realAmount").getAsInt();
                if (type == CartApi.PAY_CASH) cash += real;
                String key = type + "|" + (type == 30 && p.has("payType") ? p.get("payType").getAsString() : "");
                int[] m = byMethod.get(key);
                if (m == null) byMethod.put(key, m = new int[2]);
                m[0] += real;
                m[1]++;
            }
        }
        List<JsonObject> totals = new ArrayList<>();
        for (Map.Entry<String, int[]> m : byMethod.entrySet()) {
            String[] key = m.getKey().split("\\|", 2);
            totals.add(obj("operatingIncome", m.getValue()[0], "payAmountSum", m.getValue()[0], "payCount", m.getValue()[1],
                    "payMethod", key[0], "chargeAccountName", key[1], "rechargeIncome", 0,
                    "onCreditRepaymentAmount", 0, "depositIncome", 0));
        }
        int unsettled = 0;
        int unsettledCount = 0;
        for (CartApi.Cart c : st.carts.values()) {
            if (c.finished || c.lines.isEmpty()) continue;
            unsettledCount++;
            unsettled += Math.max(0, CartApi.total(st, c) - c.paid());
        }
        JsonArray days = new JsonArray();
        days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(t.beginTime)));
        return obj("cashAmount", cash, "currentTurnTotalList", totals, "days", days, "notSettledBackOrderAmount", "0",
                "notSettledBackOrderCount", 0, "notSettledOrderAmount", String.valueOf(unsettled), "notSettledOrderCount", unsettledCount,
                "onlineAmount", total - cash, "preferentialStatisticsList", new JsonArray(), "membershipStatistics", new JsonArray(),
                "settledAmount", total, "settledOrderCount", orders.size(), "totalCount", orders.size(), "crossSevenDays", false,
                "totalOperatingIncome", total, "totalRechargeIncome", 0, "backupAmount", t.backupAmount, "id", String.valueOf(t.id),
                "handCash", cash + t.backupAmount, "depositStatisticsList", new JsonArray(), "startTime", time(t.beginTime),
                "endTime", t.endTime == 0 ? "" : time(t.endTime),
                "orderStatisticsList", java.util.Collections.singletonList(obj("orderType", 1, "orderCount", orders.size(), "orderAmount", total)),
                "turnDetailOnCreditStatistics", obj("onCreditPaymentCount", 0, "onCreditPaymentAmount", 0));
    }

    /**
     * A hand-over ticket (category 1, type 7) of the shift on each printer of the cash stalls that print
     * report tickets; returns the task ids.
     */
    private static List<String> print(ShopState st, ShopState.Turn t, String printPerson) {
        JsonObject d = detail(st, t);
        List<JsonObject> totals = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("currentTurnTotalList")) {
            JsonObject m = e.getAsJsonObject();
            totals.add(obj("paymentTypeString", PrintApi.payName(m.get("payMethod").getAsInt()), "operatingCount", m.get("payCount"), "operatingIncome", m.get("operatingIncome")));
        }
        ShopState.Account a = st.account(t.userAccount);
        JsonObject receipt = obj("shopName", st.shop().get("shopName"), "printPerson", printPerson, "handoverPerson", a == null ? "" : a.userName,
                "turnId", t.id, "startTime", d.get("startTime"), "endTime", t.endTime == 0 ? time(System.currentTimeMillis()) : d.get("endTime"),
                "statisticalRange", d.getAsJsonArray("days").get(0).getAsString(), "totalAmount", d.get("settledAmount"),
                "cashAmount", d.get("cashAmount"), "backupAmount", t.backupAmount, "handCash", d.get("handCash"),
                "businessCount", d.get("settledOrderCount"), "businessAmount", d.get("settledAmount"), "rechargeCount", 0, "rechargeAmount", 0,
                "depositCount", 0, "depositAmount", 0, "openOrderCount", d.get("notSettledOrderCount"),
                "openOrderAmount", Integer.parseInt(d.get("notSettledOrderAmount").getAsString()), "outstandingCancelOrderCount", 0,
                "outstandingCancelOrderAmount", 0, "currentTurnTotalList", totals, "orderStatisticsList", d.get("orderStatisticsList"));
        List<String> ids = new ArrayList<>();
        String now = time(System.currentTimeMillis());
        for (JsonElement se : st.list("stalls")) {
            JsonObject stall = se.getAsJsonObject();
            if (stall.get("stallType").getAsInt() != 1 || !java.util.Arrays.asList(stall.get("reportTicket").getAsString().split(",")).contains("1")) continue;
            for (JsonElement pid : stall.getAsJsonArray("printerIds")) {
                for (JsonElement pe : st.list("printers")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (p.get("id").getAsInt() != pid.getAsInt()) continue;
                    long id = st.nextId++;
                    JsonObject data = obj("id", String.valueOf(id), "shopId", String.valueOf(st.shopId()), "syjPrinterName", p.get("printerName"),
                            "printerBrand", p.get("brand"), "printerPaper", p.get("paperType"), "type", 7, "printCount", 1, "category", 1,
                            "redo", false, "handoverReceipt", receipt);
                    st.list("printTasks").add(obj("id", id, "createTime", now, "orderNo", "", "takeNo", "", "tableNo", "",
                            "content", data.toString(), "ticketTypeName", "交班单", "ticketType", "1-7", "syjPrinterId", p.get("id").getAsString(),
                            "syjPrinterName", p.get("printerName"), "failReason", "", "printResult", PrintApi.RESULT_NEW, "redo", false, "received", false));
                    ids.add(String.valueOf(id));
                }
            }
        }
        return ids;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
