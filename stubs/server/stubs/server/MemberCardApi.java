/*
 * Registers two route handlers on the server that read and grow the shared ShopState. The level
 * query looks a card up by its name and reshapes each of the card's levels. The membership handler
 * checks the phone pattern, phone uniqueness and matching passwords, then finds the level by id
 * across every card. It then appends a new member whose number comes from nextId.
 */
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
 * Stand-in for the cashier cloud API: the shop's member cards (memberCards of the sample shop) and
 * registering a new member on one of a card's levels, as the table map does while opening a table.
 * A registered member is one of the shop's members from then on (found by the last 4 digits,
 * put on a cart, pays from the card).
 */
final class MemberCardApi {
    private MemberCardApi() {
    }

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/marketing/outer/queryCardLevelByCardName", r -> {
            JsonObject card = card(st, r.need("cardName"));
            List<JsonObject> levels = new ArrayList<>();
            for (JsonElement e : card.getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject();
                levels.add(obj("activitys", new ArrayList<>(), "amountUpgradeSetting", false, "cardLevelName", l.get("cardLevelName"),
                        "id", l.get("id"), "isDefaultLevel", l.get("isDefaultLevel"), "isShare", false, "totalAmount", 0,
                        "upgradeRuleFlag", false, "vipPrice", l.get("vipPrice"), "isSelected", false));
            }
            return obj("cardLevelLists", levels, "rechargeCardRuleList", card.get("rechargeRules"));
        });
        s.route("/cashier/marketing/outer/addMembership", r -> {
            String phone = r.need("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的手机号");
            for (JsonElement e : st.list("members")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) throw new ApiError(ApiError.BAD_REQUEST, "该手机号已是会员");
            }
            String pwd = r.str("password") == null ? "" : r.str("password");
            if (!pwd.equals(r.str("confirmPassword") == null ? "" : r.str("confirmPassword"))) throw new ApiError(ApiError.BAD_REQUEST, "密码不一致");
            int levelId = r.intOr("membershipConfigId", 0);
            JsonObject card = null;
            JsonObject level = null;
            for (JsonElement c : st.list("memberCards")) {
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("levels")) {
                    if (l.getAsJsonObject().get("id").getAsInt() == levelId) {
                        card = c.getAsJsonObject();
                        level = l.getAsJsonObject();
                    }
                }
            }
            if (level == null) throw new ApiError(ApiError.BAD_REQUEST, "会员等级不存在");
            long id = st.nextId++;
            JsonObject m = obj("id", "M" + id, "phone", phone, "vipName", "", "cardName", card.get("cardName"),
                    "cardLevelName", level.get("cardLevelName"), "cardNo", String.format(Locale.ROOT, "8810%04d", id), "balance", 0,
                    "givingAmount", 0, "points", 0, "usePassword", !pwd.isEmpty(), "password", pwd,
                    "createCardTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            st.list("members").add(m);
            return obj("phone", phone, "cardNo", m.get("cardNo"));
        });
    }

    private static JsonObject card(ShopState st, String name) {
        for (JsonElement e : st.list("memberCards")) {
            if (e.getAsJsonObject().get("cardName").getAsString().equals(name)) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "会员卡不存在");
    }
}
