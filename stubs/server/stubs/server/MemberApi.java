package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: members. A member found by phone may be put on a cart,
 * which then pays member prices (a size's vipPrice) while vipPriceFlag is on, and may pay from the
 * member's stored balance (储值卡, pay type 4; with the member's password when the card has one).
 */
final class MemberApi {
    private MemberApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/marketing/outer/findMembershipByLast4", r -> {
            String last4 = r.need("phoneLast4");
            // the screen also looks up its logged-in member by the whole phone number
            if (!last4.matches("\\d{4,11}")) throw new ApiError(ApiError.BAD_REQUEST, "请输入手机号后4位");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("phone").getAsString().endsWith(last4)) out.add(info(st, m));
            }
            return obj("membershipInfos", out);
        });
        s.route("/cashier/marketing/outer/rechargeInfo", r -> {
            JsonObject m = member(st, r.need("mobile"));
            return obj("mobile", m.get("phone"), "vipName", m.get("vipName"), "amount", m.get("balance"),
                    "usePassword", m.get("usePassword"), "givingAmount", m.get("givingAmount"));
        });
        s.route("/cashier/marketing/outer/localData/queryMembershipInfoByPhone", r -> {
            JsonObject m = member(st, r.need("phone"));
            return obj("isShare", false, "vipActivityIdList", new ArrayList<Integer>(), "memberLevel", m.get("cardLevelName"),
                    "vipPriceFlag", true, "memberPhone", m.get("phone"));
        });
        s.route("/cashier/order/outer/onCredit/listAllOnCreditCustomer", r -> {
            String q = r.str("query") == null ? "" : r.str("query").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("onCreditCustomers")) {
                JsonObject c = e.getAsJsonObject();
                if (!q.isEmpty() && !c.get("customerName").getAsString().contains(q) && !c.get("phone").getAsString().contains(q)) continue;
                JsonObject o = c.deepCopy();
                o.addProperty("availableOnCreditAmount", c.get("onCreditAmountLimit").getAsInt() - c.get("usedOnCreditAmount").getAsInt());
                o.addProperty("customerPwd", "");
                out.add(o);
            }
            return out;
        });
        s.route("/cashier/order/outer/deposit/selectCanUseDepositList", r -> {
            String q = r.str("search") == null ? "" : r.str("search").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("deposits")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("state").getAsInt() != DEPOSIT_UNUSED) continue;
                if (!q.isEmpty() && !d.get("customerName").getAsString().contains(q) && !d.get("phone").getAsString().contains(q)
                        && !d.get("depositId").getAsString().contains(q)) continue;
                out.add(d.deepCopy());
            }
            return out;
        });
        s.route("/cashier/order/outer/deposit/depositDetail", r -> {
            String paymentId = r.need("paymentId");
            for (JsonElement e : st.list("deposits")) {
                JsonObject d = e.getAsJsonObject();
                if (d.has("paymentId") && d.get("paymentId").getAsString().equals(paymentId)) return d.deepCopy();
            }
            throw new ApiError(ApiError.BAD_REQUEST, "订金记录不存在");
        });
        // A deposit is refunded in cash.
        s.route("/cashier/order/outer/deposit/getDepositRefundTypeList", r -> {
            deposit(st, r.need("depositId"));
            return java.util.Collections.singletonList(CartApi.PAY_CASH);
        });
        s.route("/cashier/dish/outer/shoppingCar/memberLogin", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            JsonObject m = member(st, r.need("memberPhone"));
            c.memberPhone = m.get("phone").getAsString();
            c.memberClass = m.get("cardLevelName").getAsString();
            c.vipPrice = true;
            return CartApi.view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/memberLogout", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能退出会员");
            c.memberPhone = null;
            c.vipPrice = false;
            c.coupons.clear();
            return CartApi.view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/getVipPreferential", r -> {
            String id = r.str("shopcartId");
            CartApi.Cart c = id == null || id.isEmpty() ? CartApi.cart(st, r) : st.carts.get(id);
            if (c == null) throw new ApiError(ApiError.BAD_REQUEST, "购物车不存在");
            List<JsonObject> list = new ArrayList<>();
            if (c.memberPhone != null) list.add(obj("discountName", "会员价", "type", "1", "selected", c.vipPrice, "enjoyVipFlag", c.vipPrice));
            return obj("share", false, "preferentialList", list);
        });
        // The cart's member's coupons (a member's "coupons" in the shop data): usable when the cart, before coupons,
        // reaches the threshold; chooseSaleAmount is what the coupons being chosen (chooseCouponList) take off.
        s.route("/cashier/dish/outer/shoppingCar/listMemberCoupon", r -> {
            CartApi.Cart c = CartApi.order(st, r, "shopCarId");
            if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
            JsonObject m = member(st, c.memberPhone);
            int total = CartApi.gross(st, c) - c.zeroAmount;
            List<JsonObject> out = new ArrayList<>();
            if (m.has("coupons")) {
                for (JsonElement e : m.getAsJsonArray("coupons")) {
                    JsonObject k = e.getAsJsonObject();
                    if (k.get("num").getAsInt() <= 0) continue;
                    int threshold = k.has("threshold") ? k.get("threshold").getAsInt() : 0;
                    boolean ok = total >= threshold;
                    out.add(obj("groupId", k.get("groupId"), "couponTypeDesc", "代金券", "couponName", k.get("couponName"),
                            "thresholdAmountDesc", "满" + threshold / 100 + "元可用", "faceValue", String.valueOf(k.get("faceValue").getAsInt() / 100),
                            "totalNum", k.get("num"), "availableNum", ok ? k.get("num").getAsInt() : 0, "validTimeStr", "",
                            "unavailableReasonList", ok ? new ArrayList<String>() : java.util.Collections.singletonList("未达到使用门槛"),
                            "available", ok, "num", 0, "showReason", false));
                }
            }
            return obj("list", out, "chooseSaleAmount", Math.min(total, faceSum(m, chosenCoupons(m, r, total))));
        });
        // The coupons chosen for the order (the whole choice, replacing the last): the order's amount drops by their face values.
        s.route("/cashier/dish/outer/shoppingCar/chooseMemberCoupon", r -> {
            CartApi.Cart c = CartApi.order(st, r, "shopCarId");
            if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能修改优惠券");
            Map<String, Integer> chosen = chosenCoupons(member(st, c.memberPhone), r, CartApi.gross(st, c) - c.zeroAmount);
            c.coupons.clear();
            c.coupons.putAll(chosen);
            return true;
        });
        // One chosen coupon (a couponId of the order's couponList) given back: the amount rises by its face value again.
        s.route("/cashier/dish/outer/shoppingCar/cancelMemberCoupon", r -> {
            CartApi.Cart c = CartApi.order(st, r, "shopCarId");
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能修改优惠券");
            String groupId = r.need("couponId").split("#")[0];
            Integer n = c.coupons.get(groupId);
            if (n == null) throw new ApiError(ApiError.BAD_REQUEST, "该优惠券未使用");
            if (n > 1) c.coupons.put(groupId, n - 1);
            else c.coupons.remove(groupId);
            return true;
        });
        // The member's points on an order: 1 point pays 1 yuan (the points popup fills in the yuan due), whole
        // points only, at most what remains after the recharge-card part.
        s.route("/cashier/dish/outer/shoppingCar/availablePoints", r -> {
            CartApi.Cart c = CartApi.order(st, r, "ordId");
            if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
            int points = member(st, c.memberPhone).get("points").getAsInt();
            String recharge = r.str("rechargeAmount");
            int due = CartApi.total(st, c) - c.paid() - (recharge == null ? 0 : Integer.parseInt(recharge));
            int available = Math.max(0, Math.min(points, due / 100));
            String asked = r.str("points");
            int use = Math.min(available, asked == null ? 0 : (int) Double.parseDouble(asked));
            return obj("availablePoints", String.valueOf(available), "availablePointsAmount", available * 100,
                    "totalPoints", String.valueOf(points), "points", String.valueOf(use), "pointsAmount", use * 100,
                    "pointRounding", 1);
        });
        s.route("/cashier/dish/outer/shoppingCar/selectVipDiscount", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能修改会员优惠");
            c.vipPrice = "true".equals(r.str("vipPriceFlag"));
            return CartApi.view(st, c);
        });
    }

    /** The coupon choice sent (chooseCouponList [{groupId, num}]) checked against the member's coupons and the threshold. */
    private static Map<String, Integer> chosenCoupons(JsonObject m, Req r, int amount) {
        Map<String, Integer> out = new LinkedHashMap<>();
        JsonElement list = r.body.get("chooseCouponList");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            String groupId = e.getAsJsonObject().get("groupId").getAsString();
            int num = e.getAsJsonObject().get("num").getAsInt();
            if (num <= 0) continue;
            JsonObject k = coupon(m, groupId);
            if (k.has("threshold") && amount < k.get("threshold").getAsInt()) throw new ApiError(ApiError.BAD_REQUEST, "未达到使用门槛");
            int sum = out.getOrDefault(groupId, 0) + num;
            if (sum > k.get("num").getAsInt()) throw new ApiError(ApiError.BAD_REQUEST, "优惠券数量不足");
            out.put(groupId, sum);
        }
        return out;
    }

    private static JsonObject coupon(JsonObject m, String groupId) {
        if (m.has("coupons")) {
            for (JsonElement e : m.getAsJsonArray("coupons")) if (e.getAsJsonObject().get("groupId").getAsString().equals(groupId)) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "优惠券不存在");
    }

    private static int faceSum(JsonObject m, Map<String, Integer> chosen) {
        int sum = 0;
        for (Map.Entry<String, Integer> e : chosen.entrySet()) sum += coupon(m, e.getKey()).get("faceValue").getAsInt() * e.getValue();
        return sum;
    }

    /** What the order's chosen coupons take off: their face values, at most what the order costs. */
    static int couponSale(ShopState st, CartApi.Cart c) {
        if (c.memberPhone == null || c.coupons.isEmpty()) return 0;
        return Math.min(CartApi.gross(st, c) - c.zeroAmount, faceSum(member(st, c.memberPhone), c.coupons));
    }

    /** The order's couponList (MarketingCouponBean): one row a chosen coupon, "groupId#n", with what it takes off. */
    static List<JsonObject> couponRows(ShopState st, CartApi.Cart c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.memberPhone == null) return out;
        JsonObject m = member(st, c.memberPhone);
        int left = couponSale(st, c);
        for (Map.Entry<String, Integer> e : c.coupons.entrySet()) {
            JsonObject k = coupon(m, e.getKey());
            for (int i = 1; i <= e.getValue(); i++) {
                int cut = Math.min(left, k.get("faceValue").getAsInt());
                left -= cut;
                out.add(obj("couponId", e.getKey() + "#" + i, "couponName", k.get("couponName"), "availableFlag", true, "saleAmount", cut));
            }
        }
        return out;
    }

    /** A finished order uses its chosen coupons up: the member holds that many fewer. */
    static void useCoupons(ShopState st, CartApi.Cart c) {
        if (c.memberPhone == null) return;
        JsonObject m = member(st, c.memberPhone);
        for (Map.Entry<String, Integer> e : c.coupons.entrySet()) {
            JsonObject k = coupon(m, e.getKey());
            k.addProperty("num", k.get("num").getAsInt() - e.getValue());
        }
    }

    static JsonObject member(ShopState st, String phone) {
        for (JsonElement e : st.list("members")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone.trim())) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "该手机号还不是会员");
    }

    /** MemberInfo as the app lists it. */
    private static JsonObject info(ShopState st, JsonObject m) {
        return obj("phone", m.get("phone"), "vipName", m.get("vipName"), "cardName", m.get("cardName"),
                "cardLevelName", m.get("cardLevelName"), "rechargeCardAvailable", m.get("balance").getAsInt() > 0,
                "rechargeCardAmount", m.get("balance"), "consumeType", "", "shopName", st.shop().get("shopName"),
                "rechargeRuleList", new ArrayList<>(), "upgradeRule", new ArrayList<>(), "createCardTime", m.get("createCardTime"),
                "bindPhysicalCardFlag", false, "physicalCardNo", null, "physicalCardInnerNo", null, "id", m.get("id"),
                "points", m.get("points"), "couponNum", couponCount(m), "cardNo", m.get("cardNo"));
    }

    private static int couponCount(JsonObject m) {
        int n = 0;
        if (m.has("coupons")) for (JsonElement e : m.getAsJsonArray("coupons")) n += e.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    static final int DEPOSIT_UNUSED = 1;
    static final int DEPOSIT_USED = 2;

    static JsonObject deposit(ShopState st, String id) {
        for (JsonElement e : st.list("deposits")) if (e.getAsJsonObject().get("depositId").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(ApiError.BAD_REQUEST, "订金不存在");
    }

    /** An on-credit (挂账) payment: the customer's password when it has one, and the credit left. */
    static void payOnCredit(ShopState st, Req r, int amount) {
        String id = r.str("onCreditCustomerId");
        JsonObject c = null;
        for (JsonElement e : st.list("onCreditCustomers")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) c = e.getAsJsonObject();
        if (c == null) throw new ApiError(ApiError.BAD_REQUEST, "挂账客户不存在");
        if (c.get("pwdValidate").getAsBoolean()) {
            String pwd = r.str("onCreditCustomerPwd");
            String want = c.get("customerPwd").getAsString();
            if (pwd == null || !(pwd.equals(want) || pwd.equalsIgnoreCase(ShopState.md5(want)))) throw new ApiError(ApiError.BAD_REQUEST, "挂账密码错误");
        }
        int used = c.get("usedOnCreditAmount").getAsInt();
        if (c.get("onCreditAmountLimit").getAsInt() - used < amount) throw new ApiError(ApiError.BAD_REQUEST, "挂账额度不足");
        c.addProperty("usedOnCreditAmount", used + amount);
    }

    /** A payment with a deposit: the deposit, unused, pays what is due up to its amount; returns that. */
    static int payWithDeposit(ShopState st, Req r, int remain) {
        JsonObject d = deposit(st, r.need("depositId"));
        if (d.get("state").getAsInt() != DEPOSIT_UNUSED) throw new ApiError(ApiError.BAD_REQUEST, "订金已使用");
        d.addProperty("state", DEPOSIT_USED);
        return Math.min(d.get("amount").getAsInt(), remain);
    }

    /** A payment from the member's balance: checks the password and the balance, then takes the amount off. */
    static void payFromBalance(ShopState st, CartApi.Cart c, Req r, int amount) {
        if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
        JsonObject m = member(st, c.memberPhone);
        if (m.get("usePassword").getAsBoolean()) {
            String pwd = r.str("password") != null ? r.str("password") : r.str("pwd") != null ? r.str("pwd") : r.str("authCode");
            if (pwd == null || !(pwd.equals(m.get("password").getAsString()) || pwd.equalsIgnoreCase(ShopState.md5(m.get("password").getAsString())))) {
                throw new ApiError(ApiError.BAD_REQUEST, "会员密码错误");
            }
        }
        int balance = m.get("balance").getAsInt();
        if (balance < amount) throw new ApiError(ApiError.BAD_REQUEST, "储值卡余额不足");
        m.addProperty("balance", balance - amount);
    }
}
