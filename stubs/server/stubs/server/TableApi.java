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
 * Stand-in for the cashier cloud API: the table map of the table modes (cateringType 1 and 2).
 * A table is empty (0), opened with nothing ordered (1), ordered and unpaid (2) or paid and not
 * yet cleared (3), read from the cart opened on it.
 */
final class TableApi {
    private TableApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        registerDishes(s);
        s.route("/cashier/dish/outer/getTableList", r -> {
            if (st.settings().get("cateringType").getAsInt() == 0) {
                throw new ApiError(405, "当前门店为快餐模式，请重新选择点餐模式");
            }
            String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
            List<JsonObject> regions = new ArrayList<>();
            int unpayAmount = 0;
            int unpayCustomers = 0;
            int unpayTables = 0;
            for (JsonElement re : st.list("regions")) {
                JsonObject region = re.getAsJsonObject();
                List<JsonObject> tables = new ArrayList<>();
                for (JsonElement te : region.getAsJsonArray("tables")) {
                    JsonObject t = te.getAsJsonObject();
                    String no = t.get("tableNo").getAsString();
                    if (!keyword.isEmpty() && !no.contains(keyword) && !t.get("tableName").getAsString().contains(keyword)) continue;
                    String qr = t.get("qrCodeNo").getAsString();
                    // Every cart on the table: more than one is a shared table (拼桌), a cart of
                    // several tables a union (联台).
                    List<CartApi.Cart> carts = cartsOfTable(st, qr);
                    List<JsonObject> cars = new ArrayList<>();
                    boolean union = false;
                    for (CartApi.Cart c : carts) {
                        JsonObject car = car(st, c, t);
                        car.addProperty("seq", c.unionTables != null ? c.unionSeq : cars.size() + 1);
                        union |= c.unionTables != null;
                        cars.add(car);
                        if (car.get("tableState").getAsInt() == 2 && qr.equals(c.qrCodeNo)) {
                            unpayAmount += car.get("unpayAmount").getAsInt();
                            unpayCustomers += c.humanCount;
                            unpayTables++;
                        }
                    }
                    if (cars.isEmpty()) cars.add(car(st, null, t));
                    JsonObject table = obj("unionFlag", union, "shareFlag", carts.size() > 1, "qrCodeNo", qr, "tableNo", no,
                            "carList", cars);
                    tables.add(table);
                }
                regions.add(obj("regionalName", region.get("regionalName"), "tableList", tables));
            }
            // The app puts its own 全部 (all tables) tab in front of the regions.
            return obj("regionList", regions, "unpayAmount", unpayAmount, "unpayCustomerNum", unpayCustomers,
                    "unpayTableNum", unpayTables);
        });
        s.route("/cashier/dish/outer/openTable", r -> {
            String qr = r.need("qrCodeNo");
            JsonObject table = table(st, qr);
            if (cartOfTable(st, qr) != null) throw new ApiError(ApiError.BAD_REQUEST, "该桌台已开台");
            int customers = r.intOr("customerNum", 0);
            if (customers <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入就餐人数");
            String phone = r.str("memberPhone");
            // A member named at opening (found by the last 4 digits of the phone) is on the cart from the start.
            String member = phone == null || phone.trim().isEmpty() ? null : MemberApi.member(st, phone).get("phone").getAsString();
            CartApi.Cart c = open(st, qr, customers);
            c.memberPhone = member;
            return obj("shopCarId", c.key, "humanCount", String.valueOf(customers), "memberNum", phone == null ? "" : phone,
                    "tableNo", table.get("tableNo"));
        });
        s.route("/cashier/dish/outer/cancelTable", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (!c.lines.isEmpty() || !c.payments.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "桌台已点菜，不能撤台");
            st.carts.remove(c.key);
            return true;
        });
        s.route("/cashier/dish/outer/clearTable", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (!c.finished) throw new ApiError(ApiError.BAD_REQUEST, "桌台未结账，不能清台");
            st.carts.remove(c.key);
            return true;
        });
        s.route("/cashier/dish/outer/turnTable", r -> {
            CartApi.Cart c = tableCart(st, r.need("outShopCarId"), r);
            String to = r.need("inQrCodeNo");
            table(st, to);
            if (to.equals(c.qrCodeNo)) throw new ApiError(ApiError.BAD_REQUEST, "不能转到同一桌台");
            if (cartOfTable(st, to) != null) throw new ApiError(ApiError.BAD_REQUEST, "目标桌台已开台，请选择空桌台");
            if (c.finished) throw new ApiError(ApiError.BAD_REQUEST, "桌台已结账，不能转台");
            c.qrCodeNo = to;
            // The kitchen is told of the new table of the dishes already ordered (转台单).
            return withTasks(st, c, placed(c), r, PrintApi.KITCHEN_CHANGE_TABLE, obj("shopCarId", c.key));
        });
        s.route("/cashier/dish/outer/mergeTable", r -> {
            CartApi.Cart from = tableCart(st, r.need("shopCartIdFrom"), r);
            CartApi.Cart to = tableCart(st, r.need("shopCartIdTo"), r);
            if (from == to) throw new ApiError(ApiError.BAD_REQUEST, "不能并入同一桌台");
            if (from.finished || to.finished || from.anyPaid() || to.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "已支付的桌台不能并台");
            List<CartApi.Line> moved = placed(from);
            to.lines.addAll(from.lines);
            to.humanCount += from.humanCount;
            st.carts.remove(from.key);
            if (to.ordId == null && !moved.isEmpty()) to.ordId = from.ordId;
            return withTasks(st, to, moved, r, PrintApi.KITCHEN_CHANGE_TABLE, new JsonObject());
        });
        // A locked table refuses every other cashier until it is unlocked (the app asks the
        // unlocking cashier's own password first, isOperator).
        s.route("/cashier/dish/outer/clockTable", r -> {
            CartApi.Cart c = tableCart(st, r);
            c.locked = true;
            c.lockedBy = r.account.userAccount;
            return true;
        });
        s.route("/cashier/dish/outer/unClockTable", r -> {
            CartApi.Cart c = st.carts.get(r.need("shopCarId"));
            if (c == null || c.qrCodeNo == null) throw new ApiError(ApiError.BAD_REQUEST, "桌台订单不存在");
            c.locked = false;
            c.lockedBy = null;
            return true;
        });
        // 拼桌: another cart on the table of the target cart.
        s.route("/cashier/dish/outer/shareTable", r -> {
            CartApi.Cart target = tableCart(st, r.need("targetShopCarId"), r);
            int customers = r.intOr("customerNum", 0);
            if (customers <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入就餐人数");
            CartApi.Cart c = open(st, target.qrCodeNo, customers);
            String phone = r.str("memberPhone");
            if (phone != null && !phone.trim().isEmpty()) c.memberPhone = MemberApi.member(st, phone.trim()).get("phone").getAsString();
            return obj("shopCarId", c.key);
        });
        // 联台: one cart for several tables; at most one of them may be opened already.
        s.route("/cashier/dish/outer/unionTable", r -> {
            List<String> qrs = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("qrCodeNoList")) qrs.add(e.getAsString());
            if (qrs.size() < 2) throw new ApiError(ApiError.BAD_REQUEST, "请至少选择两个桌台");
            CartApi.Cart main = null;
            for (String qr : qrs) {
                table(st, qr);
                List<CartApi.Cart> carts = cartsOfTable(st, qr);
                if (carts.isEmpty()) continue;
                if (main != null || carts.size() > 1 || carts.get(0).unionTables != null || carts.get(0).finished) {
                    throw new ApiError(ApiError.BAD_REQUEST, "只能联合空闲桌台和一个已开台桌台");
                }
                main = carts.get(0);
            }
            int customers = r.intOr("customerNum", 0);
            if (main == null) {
                if (customers <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入就餐人数");
                main = open(st, qrs.get(0), customers);
            } else if (customers > 0) {
                main.humanCount = customers;
            }
            qrs.remove(main.qrCodeNo);
            qrs.add(0, main.qrCodeNo);
            main.unionTables = qrs;
            main.unionSeq = (int) st.nextId++;
            return true;
        });
        s.route("/cashier/dish/outer/cancelUnionTable", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (c.unionTables == null) throw new ApiError(ApiError.BAD_REQUEST, "该桌台不是联台");
            c.unionTables = null;
            return true;
        });
        // The logged-in cashier's own password (sent as MD5); any other is refused.
        s.route("/cashier/dish/outer/isOperator", r -> {
            String pwd = r.need("password");
            String md5 = ShopState.md5(r.account.password);
            if (!pwd.equalsIgnoreCase(md5) && !pwd.equalsIgnoreCase(ShopState.md5(md5))) throw new ApiError(ApiError.BAD_REQUEST, "密码错误");
            return true;
        });
        s.route("/cashier/dish/outer/cancelOrderedTable", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (c.anyPaid() || c.finished) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能撤单");
            st.carts.remove(c.key);
            return true;
        });
        s.route("/cashier/dish/outer/modifyTableCustomerNum", r -> {
            CartApi.Cart c = tableCart(st, r);
            int customers = r.intOr("customerNum", 0);
            if (customers <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入就餐人数");
            c.humanCount = customers;
            return true;
        });
    }

    /** dishMake of a table's dish: waiting to be called (等叫), called up (起菜), struck off (划菜). */
    static final int WAITING = 1;
    static final int CALLED = 2;
    static final int STRUCK = 4;

    /** The kitchen actions on a table's dishes (each answers the cart, with the print tasks it made). */
    private static void registerDishes(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/shoppingCar/waitForCall", r -> {
            CartApi.Cart c = tableCart(st, r);
            boolean wait = "true".equals(r.str("waitFlag"));
            for (CartApi.Line l : dishes(c, r)) {
                if (l.exit) throw new ApiError(ApiError.BAD_REQUEST, "已退的菜品不能等叫");
                if (wait && l.dishMake != null && l.dishMake != WAITING) throw new ApiError(ApiError.BAD_REQUEST, "菜品已起菜，不能等叫");
                l.dishMake = wait ? Integer.valueOf(WAITING) : null;
            }
            return CartApi.view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/makeDish", r -> {
            CartApi.Cart c = tableCart(st, r);
            List<CartApi.Line> made = new ArrayList<>();
            for (CartApi.Line l : dishes(c, r)) {
                if (l.dishMake == null || l.dishMake != WAITING) throw new ApiError(ApiError.BAD_REQUEST, "只有等叫的菜品才能起菜");
                // A dish not yet ordered only stops waiting; an ordered one is called up in the kitchen.
                l.dishMake = l.placed ? Integer.valueOf(CALLED) : null;
                if (l.placed) made.add(l);
            }
            return withTasks(st, c, made, r, PrintApi.KITCHEN_SERVE);
        });
        s.route("/cashier/dish/outer/shoppingCar/rowDish", r -> {
            CartApi.Cart c = tableCart(st, r);
            boolean row = "true".equals(r.str("rowFlag"));
            for (CartApi.Line l : dishes(c, r)) {
                if (!l.placed) throw new ApiError(ApiError.BAD_REQUEST, "未下单的菜品不能划菜");
                if (l.dishMake != null && l.dishMake == WAITING) throw new ApiError(ApiError.BAD_REQUEST, "等叫中的菜品不能划菜");
                l.dishMake = row ? Integer.valueOf(STRUCK) : Integer.valueOf(CALLED);
            }
            return CartApi.view(st, c);
        });
        // 转菜: ordered dishes (a part of a single one) move to another table's cart.
        s.route("/cashier/dish/outer/shoppingCar/transferDish", r -> {
            CartApi.Cart c = tableCart(st, r);
            CartApi.Cart to = tableCart(st, r.need("newShopCarId"), r);
            if (to == c) throw new ApiError(ApiError.BAD_REQUEST, "不能转到同一桌台");
            if (c.finished || to.finished || c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "已支付的桌台不能转菜");
            List<CartApi.Line> lines = dishes(c, r);
            int count = r.intOr("count", 0);
            List<CartApi.Line> moved = new ArrayList<>();
            for (CartApi.Line l : lines) {
                if (!l.placed || l.exit) throw new ApiError(ApiError.BAD_REQUEST, "只能转已下单的菜品");
                CartApi.Line m = l;
                if (lines.size() == 1 && count > 0 && count < l.count && l.multiple == null) {
                    m = l.copy(String.valueOf(st.nextId++));
                    m.count = count;
                    l.count -= count;
                } else if (lines.size() == 1 && count > l.count) {
                    throw new ApiError(ApiError.BAD_REQUEST, "转菜数量不能大于菜品数量");
                } else {
                    c.lines.remove(l);
                }
                to.lines.add(0, m);
                moved.add(m);
            }
            if (to.ordId == null) to.ordId = c.ordId + "-" + st.nextId++;
            return withTasks(st, to, moved, r, PrintApi.KITCHEN_CHANGE_DISH, CartApi.view(st, c));
        });
        // 退菜 and its undoing, as the local strategy does it: an ordered dish, all of it or a part split off.
        s.route("/cashier/dish/outer/shoppingCar/refundDish", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (c.finished) throw new ApiError(ApiError.BAD_REQUEST, "订单已结账，退菜失败");
            List<CartApi.Line> lines = dishes(c, r, "ids");
            boolean refund = "true".equals(r.str("isRefundDish"));
            List<CartApi.Line> refunded = new ArrayList<>();
            for (CartApi.Line l : lines) {
                if (!l.placed) throw new ApiError(ApiError.BAD_REQUEST, lines.size() > 1 ? "未下单菜品,批量操作不被允许" : "未下单菜品,不能退菜/取消退菜");
                int count = lines.size() > 1 || r.intOr("count", 0) == 0 || l.multiple != null ? l.count : r.intOr("count", 0);
                if (refund && count > l.count) throw new ApiError(ApiError.BAD_REQUEST, "退菜的份数不能大于点菜的份数");
                CartApi.Line x = l;
                if (refund && count < l.count) {
                    x = l.copy(String.valueOf(st.nextId++));
                    x.count = count;
                    l.count -= count;
                    c.lines.add(0, x);
                }
                x.exit = refund;
                if (refund) refunded.add(x);
            }
            return withTasks(st, c, "true".equals(r.str("printFlag")) ? refunded : new ArrayList<>(), r, PrintApi.KITCHEN_REFUND);
        });
        // A union's dish shared out over its tables (qrCodeNo, count each); the counts must add up to the dish's.
        s.route("/cashier/dish/outer/allocateTableDish", r -> {
            CartApi.Cart c = tableCart(st, r);
            if (c.unionTables == null) throw new ApiError(ApiError.BAD_REQUEST, "该桌台不是联台");
            CartApi.Line l = dish(c, r.need("id"));
            int sum = 0;
            JsonElement list = r.body.get("allocationList");
            if (list == null || !list.isJsonArray()) throw new ApiError(ApiError.BAD_REQUEST, "请输入每个餐桌的菜品份数");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (!c.unionTables.contains(a.get("qrCodeNo").getAsString())) throw new ApiError(ApiError.BAD_REQUEST, "桌台不在联台中");
                sum += a.get("count").getAsInt();
            }
            if (sum != l.count) throw new ApiError(ApiError.BAD_REQUEST, "分配的份数之和须等于菜品份数");
            l.allocation = list.getAsJsonArray().deepCopy();
            return true;
        });
    }

    /** A table cart's tables (tableList), as the order screen reads them, and whether it is a union. */
    static void tables(ShopState st, CartApi.Cart c, JsonObject cart) {
        List<JsonObject> tables = new ArrayList<>();
        for (String qr : c.unionTables != null ? c.unionTables : java.util.Collections.singletonList(c.qrCodeNo)) {
            String region = "";
            for (JsonElement re : st.list("regions")) {
                for (JsonElement te : re.getAsJsonObject().getAsJsonArray("tables")) {
                    if (te.getAsJsonObject().get("qrCodeNo").getAsString().equals(qr)) region = re.getAsJsonObject().get("regionalName").getAsString();
                }
            }
            boolean first = qr.equals(c.qrCodeNo);
            tables.add(obj("qrCodeNo", qr, "tableNo", table(st, qr).get("tableNo"), "humanCount", table(st, qr).get("seatNum"),
                    "actualHumanCount", first ? c.humanCount : 0, "regionalName", region, "openTableTime", c.openTime, "miniProgramFlag", false));
        }
        cart.add("tableList", StubServer.GSON.toJsonTree(tables));
        // A union's dish not yet shared out stands all on its first table (countList, one entry a table).
        for (JsonElement d : c.unionTables == null ? new JsonArray() : cart.getAsJsonArray("dishList")) {
            if (!d.getAsJsonObject().get("countList").isJsonNull()) continue;
            List<JsonObject> counts = new ArrayList<>();
            for (JsonObject t : tables) {
                counts.add(obj("qrCodeNo", t.get("qrCodeNo"), "tableNo", t.get("tableNo"), "count", counts.isEmpty() ? d.getAsJsonObject().get("count") : 0));
            }
            d.getAsJsonObject().add("countList", StubServer.GSON.toJsonTree(counts));
        }
        cart.addProperty("unionFlag", c.unionTables != null);
        if (c.unionTables != null) cart.addProperty("seq", c.unionSeq);
        cart.add("tableNo", tables.get(0).get("tableNo"));
        cart.addProperty("regionalName", tables.get(0).get("regionalName").getAsString());
    }

    private static List<CartApi.Line> placed(CartApi.Cart c) {
        List<CartApi.Line> out = new ArrayList<>();
        for (CartApi.Line l : c.lines) if (l.placed && !l.exit) out.add(l);
        return out;
    }

    private static List<CartApi.Line> dishes(CartApi.Cart c, Req r) {
        return dishes(c, r, "dishList");
    }

    /** The lines a request names (ids in the list), at least one. */
    private static List<CartApi.Line> dishes(CartApi.Cart c, Req r, String key) {
        List<CartApi.Line> out = new ArrayList<>();
        JsonElement ids = r.body.get(key);
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) out.add(dish(c, e.getAsString()));
        if (out.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "请选择菜品");
        return out;
    }

    private static CartApi.Line dish(CartApi.Cart c, String id) {
        for (CartApi.Line l : c.lines) if (l.id.equals(id)) return l;
        throw new ApiError(ApiError.BAD_REQUEST, "匹配不到菜品行信息[" + id + "]");
    }

    private static JsonObject withTasks(ShopState st, CartApi.Cart c, List<CartApi.Line> lines, Req r, int kitchenType) {
        return withTasks(st, c, lines, r, kitchenType, CartApi.view(st, c));
    }

    /** The answer with the kitchen tickets (printerTaskIds) of the given lines of the cart. */
    private static JsonObject withTasks(ShopState st, CartApi.Cart c, List<CartApi.Line> lines, Req r, int kitchenType, JsonObject answer) {
        List<String> ids = new ArrayList<>();
        if (!lines.isEmpty()) {
            JsonArray all = CartApi.view(st, c).getAsJsonArray("dishList");
            List<JsonObject> dishes = new ArrayList<>();
            for (int i = 0; i < c.lines.size(); i++) if (lines.contains(c.lines.get(i))) dishes.add(all.get(i).getAsJsonObject());
            ids = PrintApi.tasks(st, c, CartApi.orderDetail(st, c), dishes, r.account.userName, 0, kitchenType);
        }
        answer.add("printerTaskIds", StubServer.GSON.toJsonTree(ids));
        return answer;
    }

    private static CartApi.Cart tableCart(ShopState st, Req r) {
        return tableCart(st, r.need("shopCarId"), r);
    }

    /** A table's cart, refused while another cashier holds it locked. */
    private static CartApi.Cart tableCart(ShopState st, String key, Req r) {
        CartApi.Cart c = st.carts.get(key);
        if (c == null || c.qrCodeNo == null) throw new ApiError(ApiError.BAD_REQUEST, "桌台订单不存在");
        if (c.locked && c.lockedBy != null && !c.lockedBy.equals(r.account.userAccount)) {
            throw new ApiError(ApiError.BAD_REQUEST, "桌台已被其他收银员锁定");
        }
        return c;
    }

    private static CartApi.Cart open(ShopState st, String qr, int customers) {
        CartApi.Cart c = new CartApi.Cart("T" + st.nextId++);
        c.qrCodeNo = qr;
        c.humanCount = customers;
        c.openTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        st.carts.put(c.key, c);
        return c;
    }

    static CartApi.Cart cartOfTable(ShopState st, String qrCodeNo) {
        List<CartApi.Cart> carts = cartsOfTable(st, qrCodeNo);
        return carts.isEmpty() ? null : carts.get(0);
    }

    /** The carts on a table: its own (shared tables have several) and a union's that takes it in. */
    static List<CartApi.Cart> cartsOfTable(ShopState st, String qrCodeNo) {
        List<CartApi.Cart> out = new ArrayList<>();
        for (CartApi.Cart c : st.carts.values()) {
            if (qrCodeNo.equals(c.qrCodeNo) || (c.unionTables != null && c.unionTables.contains(qrCodeNo))) out.add(c);
        }
        return out;
    }

    private static JsonObject table(ShopState st, String qrCodeNo) {
        for (JsonElement re : st.list("regions")) {
            for (JsonElement te : re.getAsJsonObject().getAsJsonArray("tables")) {
                if (te.getAsJsonObject().get("qrCodeNo").getAsString().equals(qrCodeNo)) return te.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "桌台不存在");
    }

    /** Car: the table's state and its cart; humanCount is the table's seats, actualHumanCount the guests. */
    private static JsonObject car(ShopState st, CartApi.Cart c, JsonObject table) {
        String tableNo = table.get("tableNo").getAsString();
        boolean ordered = false;
        if (c != null) for (CartApi.Line l : c.lines) ordered |= l.placed;
        int state = c == null ? 0 : c.finished ? 3 : ordered ? 2 : 1;
        int unpay = c == null || c.finished ? 0 : Math.max(0, CartApi.total(st, c) - c.paid());
        return obj("actualHumanCount", c == null ? 0 : c.humanCount, "humanCount", table.get("seatNum").getAsInt(),
                "lockFlag", c != null && c.locked, "reversePayFlag", false, "tableState", state, "unpayAmount", unpay, "memberFlag", false,
                "openTableTime", c == null ? null : c.openTime, "seq", 1, "shopCarId", c == null ? null : c.key,
                "shareTableNoPrefix", tableNo, "shareTableFullName", tableNo + "-1", "miniProgramFlag", false);
    }
}
