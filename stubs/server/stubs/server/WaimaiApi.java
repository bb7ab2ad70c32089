package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the cloud API: the takeaway orders the platforms pass to the shop (list "waimaiOrders", rows
 * {orderId, orderSource, status}), as the notification centre handles them: accept or reject a new order
 * (status "new" -> "accepted" / "rejected"), agree to or refuse a refund ("refunding" -> "refunded" / "refundRefused").
 */
final class WaimaiApi {
    private WaimaiApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/combine/outer/waimai/confirmOrder", r -> {
            move(order(st, r), "new", "accepted", null);
            return true;
        });
        s.route("/cashier/combine/outer/waimai/cancelOrder", r -> {
            move(order(st, r), "new", "rejected", r.need("reason"));
            return true;
        });
        s.route("/cashier/combine/outer/waimai/orderRefund", r -> {
            boolean agree = Boolean.parseBoolean(r.need("agreeFlag"));
            move(order(st, r), "refunding", agree ? "refunded" : "refundRefused", agree ? null : r.need("reason"));
            return true;
        });
    }

    private static JsonObject order(ShopState st, Req r) {
        String orderId = r.need("orderId");
        JsonArray orders = st.data.has("waimaiOrders") ? st.data.getAsJsonArray("waimaiOrders") : new JsonArray();
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.NOT_FOUND, "外卖订单不存在");
    }

    private static void move(JsonObject order, String from, String to, String reason) {
        if (!from.equals(order.get("status").getAsString())) throw new ApiError(ApiError.BAD_REQUEST, "订单状态已变更，请刷新");
        order.addProperty("status", to);
        if (reason != null) order.addProperty("reason", reason);
    }
}
