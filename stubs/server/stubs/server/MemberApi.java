package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
            if (!last4.matches("\\d{4}")) throw new ApiError(ApiError.BAD_REQUEST, "请输入手机号后4位");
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
        s.route("/cashier/dish/outer/shoppingCar/memberLogin", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            JsonObject m = member(st, r.need("memberPhone"));
            c.memberPhone = m.get("phone").getAsString();
            c.vipPrice = true;
            return CartApi.view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/memberLogout", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能退出会员");
            c.memberPhone = null;
            c.vipPrice = false;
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
        s.route("/cashier/dish/outer/shoppingCar/selectVipDiscount", r -> {
            CartApi.Cart c = CartApi.cart(st, r);
            if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
            if (c.anyPaid()) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能修改会员优惠");
            c.vipPrice = "true".equals(r.str("vipPriceFlag"));
            return CartApi.view(st, c);
        });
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
                "points", m.get("points"), "couponNum", 0, "cardNo", m.get("cardNo"));
    }

    /** A payment from the member's balance: checks the password and the balance, then takes the amount off. */
    static void payFromBalance(ShopState st, CartApi.Cart c, Req r, int amount) {
        if (c.memberPhone == null) throw new ApiError(ApiError.BAD_REQUEST, "请先登录会员");
        JsonObject m = member(st, c.memberPhone);
        if (m.get("usePassword").getAsBoolean()) {
            String pwd = r.str("password") != null ? r.str("password") : r.str("pwd");
            if (pwd == null || !(pwd.equals(m.get("password").getAsString()) || pwd.equalsIgnoreCase(ShopState.md5(m.get("password").getAsString())))) {
                throw new ApiError(ApiError.BAD_REQUEST, "会员密码错误");
            }
        }
        int balance = m.get("balance").getAsInt();
        if (balance < amount) throw new ApiError(ApiError.BAD_REQUEST, "储值卡余额不足");
        m.addProperty("balance", balance - amount);
    }
}
