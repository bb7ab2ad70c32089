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
 * Stand-in for the cashier cloud API: the table map of the table modes (cateringType 1 and 2).
 * A table is empty (0), opened with nothing ordered (1), ordered and unpaid (2) or paid and not
 * yet cleared (3), read from the cart opened on it.
 */
final class TableApi {
    private TableApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/getTableList", r -> {
            if (st.settings().get("cateringType").getAsInt() == 0) {
                throw new ApiError(405, "当前门店为快餐模式，请重新选择点餐模式");
            }
            String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
            List<JsonObject> regions = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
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
                        JsonObject car = car(st, c, no);
                        car.addProperty("seq", c.unionTables != null ? c.unionSeq : cars.size() + 1);
                        union |= c.unionTables != null;
                        cars.add(car);
                        if (car.get("tableState").getAsInt() == 2 && qr.equals(c.qrCodeNo)) {
                            unpayAmount += car.get("unpayAmount").getAsInt();
                            unpayCustomers += c.humanCount;
                            unpayTables++;
                        }
                    }
                    if (cars.isEmpty()) cars.add(car(st, null, no));
                    JsonObject table = obj("unionFlag", union, "shareFlag", carts.size() > 1, "qrCodeNo", qr, "tableNo", no,
                            "carList", cars);
                    tables.add(table);
                    all.add(table);
                }
                regions.add(obj("regionalName", region.get("regionalName"), "tableList", tables));
            }
            regions.add(0, obj("regionalName", "全部", "tableList", all));
            return obj("regionList", regions, "unpayAmount", unpayAmount, "unpayCustomerNum", unpayCustomers,
                    "unpayTableNum", unpayTables);
        });
        s.route("/cashier/dish/outer/openTable", r -> {
            String qr = r.need("qrCodeNo");
            JsonObject table = table(st, qr);
            if (cartOfTable(st, qr) != null) throw new ApiError(ApiError.BAD_REQUEST, "该桌台已开台");
            int customers = r.intOr("customerNum", 0);
            if (customers <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入就餐人数");
            CartApi.Cart c = open(st, qr, customers);
            String phone = r.str("memberPhone");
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
            return obj("shopCarId", c.key, "printerTaskIds", new java.util.ArrayList<String>());
        });
        s.route("/cashier/dish/outer/mergeTable", r -> {
            CartApi.Cart from = tableCart(st, r.need("shopCartIdFrom"), r);
            CartApi.Cart to = tableCart(st, r.need("shopCartIdTo"), r);
            if (from == to) throw new ApiError(ApiError.BAD_REQUEST, "不能并入同一桌台");
            if (from.finished || to.finished || from.anyPaid() || to.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "已支付的桌台不能并台");
            to.lines.addAll(from.lines);
            to.humanCount += from.humanCount;
            st.carts.remove(from.key);
            return obj("printerTaskIds", new java.util.ArrayList<String>());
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
            c.memberPhone = r.str("memberPhone");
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
        // Whether the password is the logged-in cashier's own (sent as MD5).
        s.route("/cashier/dish/outer/isOperator", r -> {
            String pwd = r.need("password");
            String md5 = ShopState.md5(r.account.password);
            return pwd.equalsIgnoreCase(md5) || pwd.equalsIgnoreCase(ShopState.md5(md5));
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

    /** Car: the table's state and its cart. */
    private static JsonObject car(ShopState st, CartApi.Cart c, String tableNo) {
        boolean ordered = false;
        if (c != null) for (CartApi.Line l : c.lines) ordered |= l.placed;
        int state = c == null ? 0 : c.finished ? 3 : ordered ? 2 : 1;
        int unpay = c == null || c.finished ? 0 : Math.max(0, CartApi.total(st, c) - c.paid());
        return obj("actualHumanCount", c == null ? 0 : c.humanCount, "humanCount", c == null ? 0 : c.humanCount,
                "lockFlag", c != null && c.locked, "reversePayFlag", false, "tableState", state, "unpayAmount", unpay, "memberFlag", false,
                "openTableTime", c == null ? null : c.openTime, "seq", 1, "shopCarId", c == null ? null : c.key,
                "shareTableNoPrefix", tableNo, "shareTableFullName", tableNo + "-1", "miniProgramFlag", false);
    }
}
