package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.pick;

/**
 * Stand-in for the cashier cloud API: what the app asks after the login and what the home screen
 * polls: shop settings, the cashier's permissions, pay methods, stalls, shift state, remarks,
 * charge accounts, call-number and voice settings, pay authorisation, renewal notices, logout.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/selectCateringType", r -> st.settings().deepCopy());
        s.route("/cashier/merchant/outer/getCashierAuthMenuList", r -> {
            String shopId = r.str("shopId");
            if (shopId != null && !shopId.isEmpty() && !String.valueOf(st.shopId()).equals(shopId)) {
                throw new ApiError(ApiError.FORBIDDEN, "无权访问该门店");
            }
            return permissionTree(r.account);
        });
        s.route("/cashier/order/outer/checkoutMethod/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("payMethods")) out.add(pick(e.getAsJsonObject(), "methodId", "name", "state"));
            return out;
        });
        s.route("/cashier/order/outer/checkoutMethod/getQuickCheckout", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("payMethods")) {
                JsonObject m = e.getAsJsonObject();
                if ("1".equals(m.get("state").getAsString()) && m.get("quickState").getAsInt() == 1) {
                    out.add(pick(m, "methodId", "name", "quickState", "quickSort"));
                }
            }
            out.sort(Comparator.comparingInt(o -> o.get("quickSort").getAsInt()));
            return out;
        });
        s.route("/cashier/device/outer/stall/getStallPrintConfig", r -> {
            List<JsonObject> stalls = new ArrayList<>();
            for (JsonElement e : st.list("stalls")) stalls.add(stallInfo(st, e.getAsJsonObject()));
            return obj("shopId", st.shopId(), "masterSyjSn", st.shop().get("masterSyjSn").getAsString(),
                    "stallInfoList", stalls);
        });
        s.route("/cashier/merchant/outer/turn/isTurn", r -> st.turns.containsKey(r.need("userAccount")));
        s.route("/cashier/merchant/outer/turn/beginTurn", r -> {
            String user = r.need("userAccount");
            if (st.account(user) == null) throw new ApiError(ApiError.BAD_REQUEST, "账号不存在");
            if (st.turns.containsKey(user)) throw new ApiError(ApiError.BAD_REQUEST, "该账号已开班，请勿重复开班");
            long backup = Math.round(Double.parseDouble(r.str("backupAmount") == null ? "0" : r.str("backupAmount")));
            st.turns.put(user, new ShopState.Turn(st.nextId++, user, System.currentTimeMillis(), backup));
            return true;
        });
        s.route("/cashier/merchant/outer/syjLogOut", r -> {
            st.tokens.remove(r.token);
            if (!"true".equalsIgnoreCase(r.str("onlyLoginOut"))) st.endTurn(r.account.userAccount);
            return true;
        });
        s.route("/cashier/merchant/outer/getCashierCallNumberSetting", r -> st.data.getAsJsonObject("callNumber").deepCopy());
        s.route("/cashier/merchant/outer/getRemark", r -> {
            int type = r.intOr("remarkType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("remarks")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("remarkType").getAsInt() == type) out.add(pick(m, "id", "content"));
            }
            return out;
        });
        s.route("/cashier/order/outer/chargeAccountType/listAvailableChargeAccountType", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("chargeAccounts")) {
                if (e.getAsJsonObject().get("useStatus").getAsBoolean()) out.add(e.getAsJsonObject().deepCopy());
            }
            return out;
        });
        s.route("/cashier/dish/outer/shoppingCar/getTempDishBasicInfo", r -> {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonElement e : st.list("categories")) {
                cats.add(obj("id", e.getAsJsonObject().get("id"), "categoryName", e.getAsJsonObject().get("categoryName"), "itemChecked", false));
            }
            List<JsonObject> units = new ArrayList<>();
            for (JsonElement e : st.list("units")) {
                units.add(obj("id", e.getAsJsonObject().get("id"), "unitName", e.getAsJsonObject().get("unitName"), "itemChecked", false));
            }
            List<JsonObject> stalls = new ArrayList<>();
            for (JsonElement e : st.list("stalls")) {
                stalls.add(obj("id", e.getAsJsonObject().get("id"), "stallName", e.getAsJsonObject().get("stallName"), "itemChecked", false));
            }
            return obj("categoryList", cats, "unitList", units, "stallList", stalls);
        });
        s.route("/cashier/marketing/outer/valueAddedService/getWarnPopList", r -> st.list("warnPops").deepCopy());
        s.route("/cashier/marketing/outer/valueAddedService/updateWarnState", r -> {
            // Read: the notices are not shown again.
            st.data.add("warnPops", new JsonArray());
            return true;
        });
        s.route("/cashier/merchant/outer/activeCode/getSwitchCase", r -> st.data.getAsJsonObject("marketing").deepCopy());
        s.route("/cashier/merchant/outer/pay/auth/getState", r -> st.data.getAsJsonObject("payAuth").deepCopy());
        s.route("/cashier/merchant/outer/getCashierVoiceSetting", r -> {
            JsonObject v = st.data.getAsJsonObject("voice").deepCopy();
            v.addProperty("shopId", String.valueOf(st.shopId()));
            return v;
        });
        s.route("/cashier/device/outer/ticketTemplate/list", r -> {
            JsonObject t = st.data.getAsJsonObject("ticket");
            JsonElement templates = t.has("templateList") ? t.get("templateList").deepCopy() : new JsonArray();
            return obj("shopId", String.valueOf(st.shopId()), "shopLogo", t.get("shopLogo"),
                    "shopAddress", st.shop().get("address"), "shopPhone", st.shop().get("phone"),
                    "qrCode", t.get("qrCode"), "templateList", templates);
        });
        s.route("/cashier/device/outer/ticketTemplate/detail", r -> {
            int category = r.intOr("ticketCategory", 0);
            int type = r.intOr("ticketType", 0);
            JsonObject t = template(st, category, type);
            if (t != null) return t.deepCopy();
            JsonObject shop = st.shop();
            JsonObject ticket = st.data.getAsJsonObject("ticket");
            // No template saved yet: the app fills in its own defaults (templateSetting null).
            return obj("id", null, "shopId", String.valueOf(st.shopId()), "ticketCategory", category, "ticketType", type,
                    "shopLogo", ticket.get("shopLogo"), "slogan", ticket.get("slogan"), "shopAddress", shop.get("address"),
                    "shopPhone", shop.get("phone"), "qrCode", ticket.get("qrCode"), "templateSetting", null);
        });
        s.route("/cashier/device/outer/ticketTemplate/add", r -> {
            int category = r.intOr("ticketCategory", 0);
            int type = r.intOr("ticketType", 0);
            if (category == 0 || type == 0) throw new ApiError(ApiError.BAD_REQUEST, "缺少小票类型");
            if (template(st, category, type) != null) throw new ApiError(ApiError.BAD_REQUEST, "该小票模板已存在");
            JsonObject t = obj("id", (int) st.nextId++, "shopId", String.valueOf(st.shopId()), "ticketCategory", category,
                    "ticketType", type, "shopLogo", st.data.getAsJsonObject("ticket").get("shopLogo"), "qrCode", st.data.getAsJsonObject("ticket").get("qrCode"));
            fillTemplate(t, r);
            templates(st).add(t);
            return true;
        });
        s.route("/cashier/device/outer/ticketTemplate/modify", r -> {
            String id = r.need("id");
            for (JsonElement e : templates(st)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    fillTemplate(e.getAsJsonObject(), r);
                    return true;
                }
            }
            throw new ApiError(ApiError.BAD_REQUEST, "小票模板不存在");
        });
        s.route("/cashier/device/outer/stall/stallList", r -> {
            List<JsonObject> cash = new ArrayList<>();
            List<JsonObject> kitchen = new ArrayList<>();
            List<JsonObject> tag = new ArrayList<>();
            for (JsonElement e : st.list("stalls")) {
                JsonObject stall = e.getAsJsonObject();
                List<String> names = new ArrayList<>();
                List<String> realNames = new ArrayList<>();
                for (JsonElement pid : stall.getAsJsonArray("printerIds")) {
                    for (JsonElement p : st.list("printers")) {
                        if (p.getAsJsonObject().get("id").getAsInt() == pid.getAsInt()) {
                            names.add(p.getAsJsonObject().get("printerName").getAsString());
                            realNames.add(p.getAsJsonObject().get("printerRealName").getAsString());
                        }
                    }
                }
                int type = stall.get("stallType").getAsInt();
                JsonObject o = obj("id", stall.get("id"), "stallType", type, "stallName", stall.get("stallName"),
                        "preset", type == 1, "printerCount", names.size(), "printerName", String.join(",", names),
                        "regions", "", "ticketType", type == 1 ? stall.get("cashTicket") : type == 2 ? stall.get("kitchenTicket") : stall.get("tagTicket"),
                        "printerRealName", String.join(",", realNames));
                (type == 1 ? cash : type == 2 ? kitchen : tag).add(o);
            }
            return obj("stallList", cash, "ktStallList", kitchen, "tagStallList", tag);
        });
        s.route("/cashier/device/outer/pushDevice/bindApp", r -> {
            st.pushDevices.put(r.need("deviceId"), r.account.userAccount);
            return true;
        });
        s.route("/cashier/device/outer/pushDevice/unBindApp", r -> st.pushDevices.remove(r.need("deviceId")) != null);
        s.route("/cashier/merchant/outer/getCashierScreenImage", r -> {
            int type = r.intOr("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("screenImages")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) out.add(e.getAsJsonObject().deepCopy());
            }
            out.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
            return obj("cashierScreenImageList", out);
        });
        s.route("/cashier/merchant/outer/bestpay/isBind", r -> false);
        // Undoing a payment needs a supervisor unless the cashier may manage the shop.
        s.route("/cashier/merchant/outer/isNeedAuthorize", r -> !MANAGER_ROLES.contains(r.account.userRole));
        s.route("/cashier/merchant/outer/notice/inboxTotal", r -> obj("unReadCount", unread(st, 1)));
        s.route("/cashier/merchant/outer/notice/inboxList", r -> {
            int type = r.intOr("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("type").getAsInt() == type) out.add(pick(n, "id", "title", "isRead", "createTime"));
            }
            return obj("list", out, "total", out.size(), "unReadCount", unread(st, type));
        });
        s.route("/cashier/merchant/outer/notice/inboxDetail", r -> {
            String id = r.need("id");
            for (JsonElement e : st.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (!n.get("id").getAsString().equals(id)) continue;
                n.addProperty("isRead", 1);
                return pick(n, "id", "title", "content", "createTime");
            }
            throw new ApiError(ApiError.BAD_REQUEST, "消息不存在");
        });
        s.route("/cashier/marketing/outer/getMeiTuanAuthStatus", r -> pick(st.data.getAsJsonObject("groupBuy"), "meituanBindStatus"));
        s.route("/cashier/marketing/outer/getDouYinAuthStatus", r -> pick(st.data.getAsJsonObject("groupBuy"), "douyinBindStatus"));
        // A group-buy coupon code checked with its platform (the shop's "groupBuyCoupons" stand in for Meituan and
        // Douyin): the unused coupon of that code, with a token the payment with it (pay type 26/27) sends back.
        s.route("/cashier/marketing/outer/getMeiTuanCouponInfo", r -> groupBuyCoupon(st, GROUP_BUY_MEITUAN, r.need("couponCode")));
        s.route("/cashier/marketing/outer/getDouYinCouponInfo", r -> groupBuyCoupon(st, GROUP_BUY_DOUYIN, r.need("couponCode")));
        s.route("/cashier/merchant/outer/common/getBaseAccountList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (ShopState.Account a : st.accounts) out.add(obj("userName", a.userName, "userAccount", a.userAccount));
            return out;
        });
        // One image a slot (type + sort): a url fills or replaces the slot, an empty url clears it. Single mode (type 1)
        // closes the gap after a delete, as the screen renumbers its list; double mode keeps the other slots in place.
        // Answers the slot's row id (0 when there was nothing to clear).
        s.route("/cashier/merchant/outer/editCashierScreenImage", r -> {
            String url = r.str("imageUrl");
            int type = r.intOr("type", 1);
            int sort = r.intOr("sort", 0);
            JsonArray images = st.list("screenImages");
            JsonObject slot = null;
            for (JsonElement e : images) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("type").getAsInt() == type && m.get("sort").getAsInt() == sort) slot = m;
            }
            if (url == null || url.trim().isEmpty()) {
                if (slot == null) return 0;
                images.remove(slot);
                if (type == 1) {
                    for (JsonElement e : images) {
                        JsonObject m = e.getAsJsonObject();
                        if (m.get("type").getAsInt() == 1 && m.get("sort").getAsInt() > sort) m.addProperty("sort", m.get("sort").getAsInt() - 1);
                    }
                }
                return slot.has("id") ? slot.get("id").getAsInt() : 1;
            }
            if (slot == null) {
                slot = obj("type", type, "sort", sort);
                images.add(slot);
            }
            if (!slot.has("id")) slot.addProperty("id", (int) st.nextId++);
            slot.addProperty("imageUrl", url.trim());
            return slot.get("id").getAsInt();
        });
        // What a device reports (device info, local-database check results) is kept, not used.
        s.route("/sync-localData/device/info-upload", r -> {
            st.list("deviceReports").add(r.body.deepCopy());
            return true;
        });
        s.route("/sync-localData/tpns/res-upload", r -> {
            st.list("deviceReports").add(r.body.deepCopy());
            return true;
        });
        s.route("/cashier/merchant/outer/syjAuthorize", r -> authorizeByPassword(st, r, "userName"));
        s.route("/cashier/merchant/outer/turn/turnAccountAuthorize", r -> authorizeByPassword(st, r, "userAccount"));
        s.route("/cashier/merchant/outer/syjSmsAuthorize", r -> authorizeBySms(st, r));
        s.route("/cashier/merchant/outer/turn/turnSmsAuthorize", r -> authorizeBySms(st, r));
        s.route("/cashier/merchant/outer/getBarcodeType", r -> st.settings().get("barcodeType").getAsInt());
        s.route("/cashier/merchant/outer/editBarcodeType", r -> {
            int type = r.intOr("barcodeType", 0);
            if (type < 1 || type > 4) throw new ApiError(ApiError.BAD_REQUEST, "条码类型错误");
            st.settings().addProperty("barcodeType", type);
            return true;
        });
    }

    static final int GROUP_BUY_MEITUAN = 1;
    static final int GROUP_BUY_DOUYIN = 2;
    /** Pay types of an order paid with Meituan / Douyin coupons. */
    static final int PAY_MEITUAN = 26;
    static final int PAY_DOUYIN = 27;

    private static JsonObject groupBuyCoupon(ShopState st, int platform, String code) {
        JsonObject c = groupBuyRow(st, platform, code);
        c.addProperty("verifyToken", java.util.UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = pick(c, "buyPrice", "couponCode", "couponEndTime", "couponName", "couponStartTime", "couponType",
                "marketPrice", "verifyToken", "dishAndSizeId");
        info.addProperty("platformType", platform);
        return obj("couponList", java.util.Collections.singletonList(info), "couponType", c.get("couponType"));
    }

    /** The unused coupon of a code on a platform the shop is bound to. */
    private static JsonObject groupBuyRow(ShopState st, int platform, String code) {
        JsonObject bind = st.data.getAsJsonObject("groupBuy");
        if (bind.get(platform == GROUP_BUY_MEITUAN ? "meituanBindStatus" : "douyinBindStatus").getAsInt() != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "门店未授权该团购平台");
        }
        for (JsonElement e : st.list("groupBuyCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("platform").getAsInt() != platform || !c.get("couponCode").getAsString().equals(code.trim())) continue;
            if (c.get("used").getAsBoolean()) throw new ApiError(ApiError.BAD_REQUEST, "该券已核销");
            return c;
        }
        throw new ApiError(ApiError.BAD_REQUEST, "券码无效");
    }

    /** An order paid with the verified coupons (couponList): each is used up; they pay their market price, at most what is due. */
    static int payWithGroupBuy(ShopState st, Req r, int payType, int due) {
        JsonElement list = r.body.get("couponList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(ApiError.BAD_REQUEST, "请先验券");
        List<JsonObject> rows = new ArrayList<>();
        int sum = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject c = groupBuyRow(st, payType == PAY_MEITUAN ? GROUP_BUY_MEITUAN : GROUP_BUY_DOUYIN, sent.get("couponCode").getAsString());
            if (!c.has("verifyToken") || !sent.has("verifyToken") || !c.get("verifyToken").getAsString().equals(sent.get("verifyToken").getAsString())) {
                throw new ApiError(ApiError.BAD_REQUEST, "请先验券");
            }
            rows.add(c);
            sum += c.get("marketPrice").getAsInt();
        }
        for (JsonObject c : rows) c.addProperty("used", true);
        return Math.min(sum, due);
    }

    private static JsonArray templates(ShopState st) {
        JsonObject ticket = st.data.getAsJsonObject("ticket");
        if (!ticket.has("templateList")) ticket.add("templateList", new JsonArray());
        return ticket.getAsJsonArray("templateList");
    }

    private static JsonObject template(ShopState st, int category, int type) {
        for (JsonElement e : templates(st)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("ticketCategory").getAsInt() == category && t.get("ticketType").getAsInt() == type) return t;
        }
        return null;
    }

    private static void fillTemplate(JsonObject t, Req r) {
        for (String k : new String[]{"slogan", "shopAddress", "shopPhone"}) if (r.str(k) != null) t.addProperty(k, r.str(k));
        if (r.body.has("templateSetting")) t.add("templateSetting", r.body.get("templateSetting").deepCopy());
    }

    private static int unread(ShopState st, int type) {
        int n = 0;
        for (JsonElement e : st.list("notices")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsInt() == type && m.get("isRead").getAsInt() == 0) n++;
        }
        return n;
    }

    /** A supervisor's consent by account and password: a manager of the shop with the right password. */
    private static Object authorizeByPassword(ShopState st, Req r, String accountKey) {
        ShopState.Account a = st.account(r.need(accountKey));
        String pwd = r.str("passWord");
        if (a == null || pwd == null || !ShopState.md5(a.password).equalsIgnoreCase(pwd.trim())) {
            throw new ApiError(ApiError.LOGIN_FAILED, "账号或密码错误");
        }
        if (!MANAGER_ROLES.contains(a.userRole)) throw new ApiError(ApiError.FORBIDDEN, "该账号没有授权权限");
        return true;
    }

    /** A supervisor's consent by the SMS code sent to a manager's phone (smsSend2). */
    private static Object authorizeBySms(ShopState st, Req r) {
        String mobile = r.need("mobile");
        boolean manager = false;
        for (ShopState.Account a : st.accountsByPhone(mobile)) manager |= MANAGER_ROLES.contains(a.userRole);
        if (!manager) throw new ApiError(ApiError.FORBIDDEN, "该手机号没有授权权限");
        st.checkSms(mobile, LoginApi.SMS_LOGIN, r.need("code"), true);
        return true;
    }

    /** Roles that manage a shop (总店/分店管理员、店长、加盟管理员 and the short codes 1, 2). */
    static final List<Integer> MANAGER_ROLES = java.util.Arrays.asList(10001, 10002, 10004, 10005, 10007, 1, 2);

    /**
     * The cashier's permissions as the app reads them: the home menu (40100) on top, the modules
     * (401xx) below it, their actions (401xxyy) below those. Only granted ids appear.
     */
    static List<JsonObject> permissionTree(ShopState.Account a) {
        Map<Integer, JsonObject> nodes = new LinkedHashMap<>();
        for (int id : a.permissions) {
            nodes.put(id, obj("id", id, "parentId", parentOf(id), "children", new JsonArray()));
        }
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject n : nodes.values()) {
            JsonObject parent = nodes.get(n.get("parentId").getAsInt());
            if (parent != null) parent.getAsJsonArray("children").add(n);
            else roots.add(n);
        }
        return roots;
    }

    private static int parentOf(int id) {
        if (id >= 1000000) return id / 100;
        if (id % 100 != 0) return id - id % 100;
        return 0;
    }

    /** A stored list "a1,a2,..." (one value a slot, 0 = off) as the device reads it: one flag a slot, the first slot last. */
    private static String flags(String list) {
        StringBuilder out = new StringBuilder();
        for (String p : list.split(",")) if (!p.trim().isEmpty()) out.insert(0, "0".equals(p.trim()) ? '0' : '1');
        while (out.length() < 5) out.insert(0, '0');
        return out.toString();
    }

    /** StallInfo: a stall with the printers bound to it (SyjPrinter). */
    private static JsonObject stallInfo(ShopState st, JsonObject stall) {
        JsonObject o = pick(stall, "id", "stallName", "stallType", "printOrderType", "cashTicket", "reportTicket",
                "kitchenShowOrder", "kitchenPrintType", "mealSetPrintType", "kitchenSeparateType", "kitchenTicket",
                "tagTicket", "dishIds", "tableNos");
        for (String key : new String[]{"printOrderType", "cashTicket", "reportTicket", "kitchenTicket", "tagTicket"}) {
            o.addProperty(key, flags(stall.get(key).getAsString()));
        }
        o.addProperty("shopId", st.shopId());
        o.addProperty("createTime", "2026-01-01 09:00:00");
        o.addProperty("updateTime", "2026-01-01 09:00:00");
        List<JsonObject> printers = new ArrayList<>();
        for (JsonElement pid : stall.getAsJsonArray("printerIds")) {
            for (JsonElement p : st.list("printers")) {
                if (p.getAsJsonObject().get("id").getAsInt() == pid.getAsInt()) {
                    JsonObject sp = p.getAsJsonObject().deepCopy();
                    sp.addProperty("shopId", st.shopId());
                    sp.addProperty("createTime", "2026-01-01 09:00:00");
                    sp.addProperty("updateTime", "2026-01-01 09:00:00");
                    printers.add(sp);
                }
            }
        }
        o.add("syjPrinterList", StubServer.GSON.toJsonTree(printers));
        return o;
    }
}
