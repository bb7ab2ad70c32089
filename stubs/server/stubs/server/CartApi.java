package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: the online menu, cart and fast-food order. A blank
 * shopCarId is the logged-in cashier's fast-food cart; its order (made by createOrder) is read by
 * getOrderDetail and closed by finishOrder with a blank ordId as well. Prices in fen, computed
 * from the sample shop: size price + flavour extras + sides + set surcharges, times the count
 * (a weighed dish: times grams / multiple); the cart total less the wiped-off amount.
 */
final class CartApi {
    private CartApi() {
    }

    /** One line of a cart. */
    static final class Line {
        String id;
        long dishId;
        long sizeId;
        int count;
        Integer multiple;
        List<Integer> flavorDetailIds = new ArrayList<>();
        Map<Long, Integer> sides = new LinkedHashMap<>();
        JsonArray remarks = new JsonArray();
        String inputRemark = "";
        boolean packFlag;
        /** Chosen set items: mealSetDetail id -> count. */
        Map<Long, Integer> setItems = new LinkedHashMap<>();
        /** Sent to the kitchen (placePreOrder); such a line is no longer edited. */
        boolean placed;
        /** Given free (赠菜). */
        boolean given;
        String giveRemark = "";
        /** A unit price set by the cashier (改价), or null. */
        Integer manualPrice;
        /** A manual discount: 1 percent of the price (85 = 8.5折), 2 fen off the line; 0 none. */
        int discountType;
        int discountValue;
        /** Member price applies (set from the cart). */
        boolean vip;
        /** A temporary dish (临时菜) that is not on the menu: its name, category, unit id and price. */
        JsonObject temp;
        /** The kitchen's state of a table's dish (1 waiting to be called, 2 called up, 4 struck off), and a refunded line (退菜). */
        Integer dishMake;
        boolean exit;
        /** A union's dish shared out over its tables: [{qrCodeNo, count}], or null. */
        JsonArray allocation;

        Line copy(String newId) {
            Line l = new Line();
            l.id = newId;
            l.dishId = dishId;
            l.sizeId = sizeId;
            l.count = count;
            l.multiple = multiple;
            l.flavorDetailIds = new ArrayList<>(flavorDetailIds);
            l.sides = new LinkedHashMap<>(sides);
            l.remarks = remarks.deepCopy();
            l.inputRemark = inputRemark;
            l.packFlag = packFlag;
            l.setItems = new LinkedHashMap<>(setItems);
            l.manualPrice = manualPrice;
            l.temp = temp;
            l.discountType = discountType;
            l.discountValue = discountValue;
            l.placed = placed;
            l.dishMake = dishMake;
            return l;
        }
    }

    /** A cart and, once paying started, its order. */
    static final class Cart {
        final String key;
        final List<Line> lines = new ArrayList<>();
        JsonArray wholeRemarks = new JsonArray();
        boolean wholePack;
        int zeroAmount;
        String ordId;
        int orderState = 1;
        final List<JsonObject> payments = new ArrayList<>();
        /** For a table's cart: the table, the guests, when it was opened, whether it was paid and closed. */
        String qrCodeNo;
        int humanCount;
        String openTime;
        boolean finished;
        /** For a held order (挂单): the cashier who held it. */
        String owner;
        String takeNo = "";
        /** Must-order dishes seen (必点菜), and whether the service fee is charged. */
        boolean necessityChecked;
        boolean useServiceFee = true;
        /** A table locked (锁台) by a cashier, and that cashier's account. */
        boolean locked;
        String lockedBy;
        /** For a union (联台): every table of it (the first is qrCodeNo), and its number. */
        List<String> unionTables;
        int unionSeq;
        /** The member on the cart, its level as the device sent it, and whether member prices apply. */
        String memberPhone;
        String memberClass;
        boolean vipPrice;
        /** The member's coupons chosen for the order (chooseMemberCoupon): groupId -> count. */
        final Map<String, Integer> coupons = new LinkedHashMap<>();
        /** A whole-order offer (整单活动): type 1 fen off, 2 percent of the price (80 = 8折), or null; its value and reason. */
        Integer overallType;
        int overallValue;
        String overallReason;
        /** Made free (免单), and why. */
        boolean freeOrder;
        String freeOrderReason;
        /** The sale activity chosen (selectActivity), and the units of each size the cashier gave it (updateActivityRelDish), or null for the cheapest. */
        String activityId;
        Map<Long, Integer> activityChoice;

        Cart(String key) {
            this.key = key;
        }

        /** What the successful payments (orderType 5) brought in. */
        int paid() {
            int sum = 0;
            for (JsonObject p : payments) if (p.get("orderType").getAsInt() == PAY_SUCCESS) sum += p.get("realAmount").getAsInt();
            return sum;
        }

        boolean anyPaid() {
            for (JsonObject p : payments) if (p.get("orderType").getAsInt() == PAY_SUCCESS) return true;
            return false;
        }
    }

    static final int STATE_UNPAID = 1;
    static final int STATE_PART_PAID = 4;
    static final int STATE_PAID = 5;

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/cashier/dish/outer/getDishListForLess", r -> {
            String ver = "m" + st.menuVersion;
            List<JsonObject> dishes = Menu.dishes(st);
            // The client already holds this version: no list, only its length.
            JsonElement list = ver.equals(r.str("ver")) ? null : StubServer.GSON.toJsonTree(menu(st));
            return obj("len", String.valueOf(dishes.size()), "ver", ver, "dishList", list);
        });
        s.route("/cashier/dish/outer/getDish", r -> dishDetail(st, dishOf(st, r.need("dishId"))));
        s.route("/cashier/dish/outer/shoppingCar/getShoppingCar", r -> view(st, cart(st, r)));
        s.route("/cashier/dish/outer/shoppingCar/clearShoppingCar", r -> {
            Cart c = editable(st, r);
            for (Line l : c.lines) if (l.placed) throw new ApiError(ApiError.BAD_REQUEST, "已下单的菜品不允许修改");
            c.lines.clear();
            c.wholeRemarks = new JsonArray();
            c.wholePack = false;
            c.zeroAmount = 0;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/addDish", r -> {
            Cart c = editable(st, r);
            long sizeId = Long.parseLong(r.need("sizeId"));
            JsonObject dish = dishOfSize(st, sizeId);
            Line l = new Line();
            l.dishId = dish.get("id").getAsLong();
            l.sizeId = sizeId;
            l.count = Math.max(1, r.intOr("count", 1));
            if (r.str("multiple") != null) l.multiple = Math.max(1, r.intOr("multiple", 1));
            if (Menu.boolOf(dish, "weighDishFlag", false) && l.multiple == null) {
                throw new ApiError(ApiError.BAD_REQUEST, dish.get("dishName").getAsString() + "为称重菜品，请输入重量");
            }
            l.flavorDetailIds = flavorIds(st, dish, r.body.get("flavorDetailIdList"));
            JsonElement sel = r.body.get("selectableIdList");
            if (Menu.intOf(dish, "type", Menu.TYPE_DISH) == Menu.TYPE_MEALSET_TIEINSALE) {
                if (sel == null || !sel.isJsonArray() || sel.getAsJsonArray().size() == 0) {
                    throw new ApiError(ApiError.BAD_REQUEST, dish.get("dishName").getAsString() + "套餐必须选择套餐明细");
                }
                for (JsonElement e : sel.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    l.setItems.put(o.get("id").getAsLong(), o.has("count") ? o.get("count").getAsInt() : 1);
                }
                checkSetChoice(st, dish, l.setItems);
            }
            SellOutApi.check(st, dish, sizeId, ordered(c, sizeId) + l.count);
            Line same = null;
            for (Line x : c.lines) {
                if (!x.placed && x.sizeId == l.sizeId && x.flavorDetailIds.equals(l.flavorDetailIds) && x.sides.isEmpty()
                        && x.remarks.size() == 0 && x.setItems.equals(l.setItems) && x.multiple == null && l.multiple == null && !x.packFlag) {
                    same = x;
                }
            }
            if (same != null) {
                same.count += l.count;
            } else {
                l.id = String.valueOf(st.nextId++);
                c.lines.add(0, l);
            }
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editDishCount", r -> {
            Cart c = editable(st, r);
            int count = r.intOr("count", -1);
            if (count < 0) throw new ApiError(ApiError.BAD_REQUEST, "菜品数量不能小于0");
            for (Line l : lines(c, r)) {
                if (l.temp == null && count > l.count) {
                    SellOutApi.check(st, Menu.dish(st, l.dishId), l.sizeId, ordered(c, l.sizeId) - l.count + count);
                }
                if (count == 0) c.lines.remove(l);
                else l.count = count;
                if (r.str("multiple") != null) l.multiple = Math.max(1, r.intOr("multiple", 1));
            }
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/updateWeighDishCount", r -> {
            Cart c = editable(st, r);
            int count = r.intOr("count", 0);
            if (count <= 0) throw new ApiError(ApiError.BAD_REQUEST, "重量必须大于0");
            line(c, r.need("id")).count = count;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editSizeAndFlavor", r -> {
            Cart c = editable(st, r);
            Line l = line(c, r.need("id"));
            if (l.temp != null) throw new ApiError(ApiError.BAD_REQUEST, "临时菜不支持该操作");
            JsonObject dish = Menu.dish(st, l.dishId);
            if (r.str("sizeId") != null && !r.str("sizeId").isEmpty()) {
                long sizeId = Long.parseLong(r.str("sizeId"));
                if (Menu.size(dish, sizeId) == null) throw new ApiError(ApiError.BAD_REQUEST, "规格不存在");
                l.sizeId = sizeId;
            }
            l.flavorDetailIds = flavorIds(st, dish, r.body.get("flavorDetailIdList"));
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editSide", r -> {
            Cart c = editable(st, r);
            Line l = line(c, r.need("id"));
            if (l.temp != null) throw new ApiError(ApiError.BAD_REQUEST, "临时菜不支持该操作");
            l.sides = sides(st, l.dishId, r.body.get("sideList"));
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editDishRemark", r -> {
            Cart c = editable(st, r);
            for (Line l : lines(c, r)) {
                l.remarks = remarks(r);
                l.inputRemark = r.str("inputRemark") == null ? "" : r.str("inputRemark");
                if (r.body.has("sideList") && l.temp == null) l.sides = sides(st, l.dishId, r.body.get("sideList"));
            }
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editDishWholeRemark", r -> {
            Cart c = editable(st, r);
            JsonArray all = remarks(r);
            String input = r.str("inputRemark");
            if (input != null && !input.trim().isEmpty()) all.add(obj("id", "", "content", input.trim()));
            c.wholeRemarks = all;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/packDish", r -> {
            Cart c = editable(st, r);
            boolean pack = "true".equals(r.str("packFlag"));
            for (Line l : lines(c, r)) l.packFlag = pack;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/wholePack", r -> {
            Cart c = editable(st, r);
            c.wholePack = "true".equals(r.str("wholePackFlag"));
            for (Line l : c.lines) l.packFlag = c.wholePack;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/wipeZero", r -> {
            Cart c = cart(st, r);
            if (c.orderState == STATE_PAID) throw new ApiError(ApiError.BAD_REQUEST, "订单已支付完成");
            boolean on = !"false".equals(r.str("zeroFlag"));
            int zero = on ? r.intOr("zeroAmount", 0) : 0;
            if (zero < 0 || zero >= total(st, c) - c.paid() + c.zeroAmount) {
                throw new ApiError(ApiError.BAD_REQUEST, "抹零金额不能大于待付金额");
            }
            c.zeroAmount = zero;
            return orderDetail(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/getOrderDetail", r -> orderDetail(st, order(st, r, "ordId")));
        s.route("/cashier/dish/outer/shoppingCar/giveDish", r -> {
            Cart c = editable(st, r);
            boolean give = !"false".equals(r.str("giveFlag"));
            JsonElement ids = r.body.get("idList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiError(ApiError.BAD_REQUEST, "请选择菜品");
            for (JsonElement e : ids.getAsJsonArray()) {
                Line l = line(c, e.getAsString());
                if (!give) {
                    l.given = false;
                    l.giveRemark = "";
                    continue;
                }
                if (l.given) throw new ApiError(ApiError.BAD_REQUEST, "该菜品已赠送");
                int n = ids.getAsJsonArray().size() > 1 ? l.count : r.intOr("count", l.count);
                if (n <= 0 || n > l.count) throw new ApiError(ApiError.BAD_REQUEST, "赠送数量不能大于菜品数量");
                Line g = l;
                if (n < l.count && l.multiple == null) {
                    // Part of the line is given: it splits into a paid and a given line.
                    g = l.copy(String.valueOf(st.nextId++));
                    g.count = n;
                    l.count -= n;
                    c.lines.add(c.lines.indexOf(l) + 1, g);
                }
                g.given = true;
                g.giveRemark = r.str("remark") == null ? "" : r.str("remark");
            }
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/discountReduce", r -> {
            Cart c = editable(st, r);
            String t = r.str("type") != null ? r.str("type") : r.str("discountType");
            String v = r.str("discount") != null ? r.str("discount") : r.str("discountPrice");
            if (t == null || v == null) throw new ApiError(ApiError.BAD_REQUEST, "请选择打折或减免");
            int type = (int) Double.parseDouble(t);
            int value = (int) Double.parseDouble(v);
            if (type != DISCOUNT && type != REDUCE) throw new ApiError(ApiError.BAD_REQUEST, "优惠类型错误");
            if (type == DISCOUNT && (value <= 0 || value >= 100)) throw new ApiError(ApiError.BAD_REQUEST, "折扣需在0.1折到9.9折之间");
            List<Line> chosen = dishList(c, r);
            StringBuilder refused = new StringBuilder();
            for (Line l : chosen) {
                JsonObject dish = l.temp == null ? Menu.dish(st, l.dishId) : null;
                boolean allowed = dish == null || Menu.boolOf(dish, "cashierManualDiscountFlag", true);
                if (l.given || l.discountType != 0 || !allowed) refused.append(l.temp != null ? l.temp.get("dishName").getAsString() : dish.get("dishName").getAsString()).append("\n");
            }
            // As the register's own rule: code 1 marks a conflict the app shows.
            if (refused.length() > 0) throw new ApiError(1, refused + "不能使用折扣减免");
            for (Line l : chosen) {
                if (type == REDUCE && (value <= 0 || value > lineTotal(st, l))) throw new ApiError(ApiError.BAD_REQUEST, "减免金额不能大于菜品金额");
            }
            for (Line l : chosen) {
                l.discountType = type;
                l.discountValue = value;
            }
            return view(st, c);
        });
        // A whole-order offer tried first: the most it may take off, and the offers it drops (the order's coupons).
        s.route("/cashier/dish/outer/shoppingCar/trialSelectOverallActivity", r -> {
            Cart c = editable(st, r, "assignShopCartId");
            if (c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "购物车为空，请先点菜");
            List<JsonObject> dropped = new ArrayList<>();
            for (JsonObject k : MemberApi.couponRows(st, c)) {
                dropped.add(obj("type", 2, "name", k.get("couponName"), "activityId", "", "couponId", k.get("couponId")));
            }
            return obj("maxDiscountValue", gross(st, c) - c.zeroAmount, "inValidSales", dropped);
        });
        s.route("/cashier/dish/outer/shoppingCar/selectOverallActivity", r -> {
            Cart c = editable(st, r, "assignShopCartId");
            if (c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "购物车为空，请先点菜");
            int type = r.intOr("type", 0);
            int value = r.intOr("value", 0);
            if (type != OVERALL_REDUCE && type != OVERALL_DISCOUNT) throw new ApiError(ApiError.BAD_REQUEST, "优惠类型错误");
            if (type == OVERALL_DISCOUNT && (value <= 0 || value >= 100)) throw new ApiError(ApiError.BAD_REQUEST, "折扣需在0.1折到9.9折之间");
            if (type == OVERALL_REDUCE && (value <= 0 || value > gross(st, c) - c.zeroAmount)) throw new ApiError(ApiError.BAD_REQUEST, "减免金额不能大于订单金额");
            c.coupons.clear();
            c.overallType = type;
            c.overallValue = value;
            c.overallReason = r.str("reason");
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/clearOverallActivity", r -> {
            Cart c = editable(st, r, "assignShopCartId");
            c.overallType = null;
            return view(st, c);
        });
        // A free order (免单) names the offers it drops, as the device's own cart does (ShopCarService.checkFreeOrder).
        s.route("/cashier/dish/outer/shoppingCar/checkFreeOrder", r -> {
            Cart c = freeable(st, r);
            List<String> dropped = new ArrayList<>();
            for (JsonObject k : MemberApi.couponRows(st, c)) dropped.add(k.get("couponName").getAsString());
            if (c.zeroAmount > 0) dropped.add("抹零");
            JsonArray dishes = view(st, c).getAsJsonArray("dishList");
            boolean vip = false;
            for (JsonElement e : dishes) vip |= e.getAsJsonObject().getAsJsonArray("saleTypeList").contains(new JsonPrimitive(1));
            if (vip) dropped.add("会员优惠");
            if (c.overallType != null) dropped.add(c.overallType == OVERALL_REDUCE ? "整单减免" : "整单打折");
            for (JsonElement e : dishes) {
                JsonArray types = e.getAsJsonObject().getAsJsonArray("saleTypeList");
                if (types.contains(new JsonPrimitive(2))) dropped.add("手动打折");
                else if (types.contains(new JsonPrimitive(3))) dropped.add("手动减免");
                else if (types.contains(new JsonPrimitive(4))) dropped.add("赠菜");
            }
            return obj("discountInfoList", dropped);
        });
        // The offers go, the order costs nothing and is closed at once (a table's waits to be cleared unless the shop clears it).
        s.route("/cashier/dish/outer/shoppingCar/confirmFreeOrder", r -> {
            Cart c = freeable(st, r);
            c.coupons.clear();
            c.zeroAmount = 0;
            c.vipPrice = false;
            c.overallType = null;
            for (Line l : c.lines) {
                l.discountType = 0;
                l.given = false;
            }
            c.freeOrder = true;
            c.freeOrderReason = r.need("reason");
            if (c.ordId == null) c.ordId = orderNo(st);
            c.orderState = STATE_PAID;
            List<String> tasks = finish(st, r, c);
            return obj("printerTaskIds", tasks, "clearTableStatus", c.qrCodeNo != null && !c.finished);
        });
        s.route("/cashier/dish/outer/shoppingCar/cancelDiscount", r -> {
            Cart c = editable(st, r);
            for (Line l : dishList(c, r)) l.discountType = 0;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editPrice", r -> {
            Cart c = editable(st, r);
            Line l = line(c, r.need("id"));
            int price = r.intOr("price", -1);
            if (price < 0) throw new ApiError(ApiError.BAD_REQUEST, "价格不能小于0");
            JsonObject dish = l.temp == null ? Menu.dish(st, l.dishId) : null;
            if (dish != null && Menu.intOf(dish, "type", Menu.TYPE_DISH) != Menu.TYPE_DISH) {
                throw new ApiError(ApiError.BAD_REQUEST, "套餐不支持改价");
            }
            l.manualPrice = price;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/editTakeNo", r -> {
            Cart c = cart(st, r);
            String no = r.need("takeNo");
            if (!no.matches("\\d{1,6}")) throw new ApiError(ApiError.BAD_REQUEST, "取餐号只能为1-6位数字");
            c.takeNo = no;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/addOrEditTempDish", r -> {
            if (!st.settings().get("tempDishSwitch").getAsBoolean()) throw new ApiError(ApiError.FORBIDDEN, "门店未开启临时菜");
            Cart c = editable(st, r);
            String name = r.need("dishName");
            int price = r.intOr("price", -1);
            if (price < 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的价格");
            int count = r.intOr("count", 1);
            if (count <= 0) throw new ApiError(ApiError.BAD_REQUEST, "数量必须大于0");
            int categoryId = r.intOr("categoryId", 0);
            int unitId = r.intOr("unitId", 0);
            Menu.byIdOr(st.list("categories"), categoryId, "分类不存在");
            Menu.byIdOr(st.list("units"), unitId, "单位不存在");
            String id = r.str("id");
            Line l;
            if (id != null && !id.isEmpty()) {
                l = line(c, id);
                if (l.temp == null) throw new ApiError(ApiError.BAD_REQUEST, "该菜品不是临时菜");
            } else {
                l = new Line();
                l.id = String.valueOf(st.nextId++);
                c.lines.add(0, l);
            }
            l.count = count;
            l.temp = obj("dishName", name, "categoryId", categoryId, "unitId", unitId, "price", price,
                    "stallIdList", r.body.has("stallIdList") ? r.body.get("stallIdList") : new JsonArray());
            return view(st, c);
        });
        // A cart priced on the device (local data mode) replaces the server's copy before an online payment.
        s.route("/cashier/dish/outer/shoppingCar/localData/syncShoppingCar", r -> {
            Cart c = editable(st, r);
            JsonElement car = r.body.get("syncShoppingCar");
            if (car == null || !car.isJsonObject()) throw new ApiError(ApiError.BAD_REQUEST, "缺少参数syncShoppingCar");
            JsonObject sc = car.getAsJsonObject();
            List<Line> lines = new ArrayList<>();
            JsonElement list = sc.get("dishList");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) lines.add(syncedLine(st, e.getAsJsonObject()));
            c.lines.clear();
            c.lines.addAll(lines);
            c.takeNo = strOf(sc, "takeNo", c.takeNo);
            String phone = strOf(sc, "memberPhone", "");
            c.memberPhone = phone.trim().isEmpty() ? null : MemberApi.member(st, phone).get("phone").getAsString();
            c.memberClass = c.memberPhone == null ? null : strOf(sc, "memberClass", null);
            c.vipPrice = c.memberPhone != null && Menu.boolOf(sc, "vipPriceFlag", false);
            c.wholePack = Menu.boolOf(sc, "wholePackFlag", false);
            c.wholeRemarks = sc.has("wholeRemarkInfoList") && sc.get("wholeRemarkInfoList").isJsonArray()
                    ? sc.getAsJsonArray("wholeRemarkInfoList").deepCopy() : new JsonArray();
            c.zeroAmount = Menu.boolOf(sc, "zeroFlag", false) ? Menu.intOf(sc, "zeroAmount", 0) : 0;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/createOrder", r -> pay(st, r, cart(st, r)));
        s.route("/cashier/dish/outer/shoppingCar/revokePay", r -> {
            // the app names the cart by its order number (the payment's ordId) here
            Cart c = order(st, r, "shopCarId");
            if (c.finished) throw new ApiError(ApiError.BAD_REQUEST, "订单已完成，不能撤销支付");
            JsonObject p = paymentOf(c, r.need("id"));
            if (p.get("orderType").getAsInt() != PAY_SUCCESS) throw new ApiError(ApiError.BAD_REQUEST, "该笔支付不能撤销");
            p.addProperty("orderType", PAY_REFUND);
            p.addProperty("paymentState", PAY_REFUND);
            if (p.get("paymentType").getAsInt() == PAY_MEMBER && c.memberPhone != null) {
                JsonObject m = MemberApi.member(st, c.memberPhone);
                m.addProperty("balance", m.get("balance").getAsInt() + p.get("realAmount").getAsInt());
            }
            // The change given with a cash payment goes back with it.
            for (JsonObject x : c.payments) {
                if (x.get("orderType").getAsInt() == PAY_CHANGE && x.get("createTime").equals(p.get("createTime"))) x.addProperty("orderType", PAY_REFUND);
            }
            c.orderState = c.anyPaid() ? STATE_PART_PAID : STATE_UNPAID;
            return orderDetail(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/cancelOrderPayment", r -> {
            Cart c = cart(st, r);
            JsonObject p = paymentOf(c, r.need("paymentId"));
            if (p.get("paymentState").getAsInt() != 1) throw new ApiError(ApiError.BAD_REQUEST, "该笔支付不在支付中，不能取消");
            p.addProperty("orderType", 20);
            p.addProperty("paymentState", 20);
            return true;
        });
        s.route("/cashier/dish/outer/shoppingCar/preOrderPay", r -> {
            Cart c = cart(st, r);
            for (Line l : c.lines) if (!l.placed) throw new ApiError(ApiError.BAD_REQUEST, "存在未下单的菜品，请先下单");
            return pay(st, r, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/placePreOrder", r -> {
            Cart c = cart(st, r);
            if (c.finished) throw new ApiError(ApiError.BAD_REQUEST, "订单已结账");
            List<JsonObject> placed = new ArrayList<>();
            JsonArray all = view(st, c).getAsJsonArray("dishList");
            for (int i = 0; i < c.lines.size(); i++) {
                if (!c.lines.get(i).placed) placed.add(all.get(i).getAsJsonObject());
            }
            if (placed.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "没有需要下单的菜品");
            for (Line l : c.lines) l.placed = true;
            if (c.ordId == null) c.ordId = orderNo(st);
            JsonObject od = orderDetail(st, c);
            boolean make = !"false".equals(r.str("makeOrderFlag"));
            boolean customer = "true".equals(r.str("customerOrderFlag"));
            od.add("printerTaskIds", StubServer.GSON.toJsonTree(
                    PrintApi.tasks(st, c, od, placed, r.account.userName, customer ? 1 : 0, make ? PrintApi.KITCHEN_ORDER : 0)));
            return od;
        });
        s.route("/cashier/dish/outer/shoppingCar/printAdvanceStatement", r -> printTasks(st, r, 2, 0, false));
        s.route("/cashier/dish/outer/shoppingCar/reprintCustomerTicket", r -> printTasks(st, r, 1, 0, false));
        s.route("/cashier/dish/outer/shoppingCar/reprintMakeTicket", r -> printTasks(st, r, 0, PrintApi.KITCHEN_ORDER, true));
        s.route("/cashier/dish/outer/shoppingCar/urgeDish", r -> {
            JsonObject tasks = printTasks(st, r, 0, PrintApi.KITCHEN_URGE, true);
            JsonObject v = view(st, cart(st, r));
            v.add("printerTaskIds", tasks.get("printerTaskIds"));
            return v;
        });
        s.route("/cashier/dish/outer/getNeedDishList", r -> {
            Cart c = cart(st, r);
            // Must-order dishes come from the shop's necessity rules (none in the sample shop).
            List<JsonObject> everyone = new ArrayList<>();
            List<JsonObject> perTable = new ArrayList<>();
            for (JsonElement e : st.list("necessityConfigs")) {
                JsonObject rule = e.getAsJsonObject();
                for (JsonElement d : st.list("necessityConfigDishes")) {
                    JsonObject nd = d.getAsJsonObject();
                    if (!nd.get("necessityConfigId").equals(rule.get("id"))) continue;
                    for (JsonObject m : menu(st)) {
                        for (JsonElement md : m.getAsJsonArray("cateDishList")) {
                            if (md.getAsJsonObject().get("dishId").getAsString().equals(nd.get("dishId").getAsString())) {
                                (rule.get("type").getAsInt() == 1 ? everyone : perTable).add(md.getAsJsonObject());
                            }
                        }
                    }
                }
            }
            return obj("cashierDishsByEveryOne", everyone, "cashierDishsByTableOnlyOne", perTable,
                    "alreadSelectNcessityDishFlag", c.necessityChecked, "alreadSelectFixedDishAddFlag", false,
                    "qrCodeNo", c.qrCodeNo == null ? "" : c.qrCodeNo, "tableNo", c.qrCodeNo == null ? "" : c.qrCodeNo,
                    "actualHumanCount", c.humanCount, "selectPersonNum", c.humanCount, "selectTableNum", 1);
        });
        s.route("/cashier/dish/outer/changeNcessityDishFlag", r -> {
            cart(st, r).necessityChecked = true;
            return true;
        });
        s.route("/cashier/marketing/outer/listAvailableActivity", r -> {
            cart(st, r);
            return st.list("saleActivities").deepCopy();
        });
        s.route("/cashier/dish/outer/shoppingCar/selectActivity", r -> {
            Cart c = editable(st, r);
            c.activityId = r.need("activityId");
            c.activityChoice = null;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/clearActivity", r -> {
            Cart c = editable(st, r);
            c.activityId = null;
            c.activityChoice = null;
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/getAvailableDishListForActivity", r -> {
            Cart c = cart(st, r);
            JsonObject a = activity(st, c);
            if (a == null) throw new ApiError(ApiError.BAD_REQUEST, "未选择活动");
            JsonObject rule = StubServer.GSON.fromJson(a.get("activityRuleConfig").getAsString(), JsonObject.class);
            Map<Long, Integer> units = activityUnits(st, c, a);
            Map<Long, Integer> chosen = activityChosen(c, rule, units);
            List<JsonObject> dishes = new ArrayList<>();
            for (Map.Entry<Long, Integer> u : units.entrySet()) {
                Line l = activityLine(c, u.getKey());
                JsonObject dish = Menu.dish(st, l.dishId);
                int price = activityPrice(dish, l);
                dishes.add(obj("sizeId", String.valueOf(u.getKey()), "dishName", dish.get("dishName"), "sizeName", Menu.size(dish, l.sizeId).get("sizeName"),
                        "count", u.getValue(), "chooseCount", chosen.getOrDefault(u.getKey(), 0), "price", price, "salePrice", offerPrice(rule, price)));
            }
            return obj("dishList", dishes, "sumLimit", activityLimit(rule, units));
        });
        s.route("/cashier/dish/outer/shoppingCar/updateActivityRelDish", r -> {
            Cart c = editable(st, r);
            JsonObject a = activity(st, c);
            if (a == null) throw new ApiError(ApiError.BAD_REQUEST, "未选择活动");
            Map<Long, Integer> units = activityUnits(st, c, a);
            Map<Long, Integer> choice = new LinkedHashMap<>();
            int sum = 0;
            for (JsonElement e : r.body.getAsJsonArray("dishList")) {
                long size = e.getAsJsonObject().get("sizeId").getAsLong();
                int n = e.getAsJsonObject().get("chooseCount").getAsInt();
                if (n > units.getOrDefault(size, 0)) throw new ApiError(ApiError.BAD_REQUEST, "菜品不参与活动或份数不足");
                choice.put(size, n);
                sum += n;
            }
            if (sum > activityLimit(StubServer.GSON.fromJson(a.get("activityRuleConfig").getAsString(), JsonObject.class), units)) {
                throw new ApiError(ApiError.BAD_REQUEST, "超出可选份数");
            }
            c.activityChoice = choice;
            return true;
        });
        s.route("/cashier/dish/outer/shoppingCar/openOrCloseServiceFee", r -> {
            Cart c = editable(st, r);
            c.useServiceFee = Boolean.parseBoolean(r.need("useServiceFeeFlag"));
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/saveToOrder", r -> {
            Cart c = editable(st, r);
            if (c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "购物车为空，不能挂单");
            Cart held = new Cart("HOLD-" + st.nextId++);
            held.lines.addAll(c.lines);
            held.wholeRemarks = c.wholeRemarks;
            held.wholePack = c.wholePack;
            held.openTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            held.owner = r.account.userAccount;
            st.heldOrders.add(held);
            c.lines.clear();
            c.wholeRemarks = new JsonArray();
            c.wholePack = false;
            return true;
        });
        s.route("/cashier/dish/outer/shoppingCar/getTempOrderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Cart h : st.heldOrders) {
                if (!h.owner.equals(r.account.userAccount)) continue;
                List<JsonObject> dishes = new ArrayList<>();
                for (JsonElement e : view(st, h).getAsJsonArray("dishList")) {
                    JsonObject d = e.getAsJsonObject();
                    dishes.add(obj("dishName", d.get("dishName"), "sizeName", d.get("sizeName"), "saleTotalPrice", d.get("totalPrice"),
                            "count", d.get("count")));
                }
                out.add(obj("ordId", h.key, "amount", total(st, h), "saveTime", h.openTime, "dishList", dishes));
            }
            return out;
        });
        s.route("/cashier/dish/outer/shoppingCar/delTempOrder", r -> {
            st.heldOrders.remove(held(st, r));
            return true;
        });
        s.route("/cashier/dish/outer/shoppingCar/popOrderToCar", r -> {
            Cart h = held(st, r);
            Cart c = editable(st, r);
            if (!c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "购物车中已有菜品，请先挂单或清空");
            c.lines.addAll(h.lines);
            c.wholeRemarks = h.wholeRemarks;
            c.wholePack = h.wholePack;
            st.heldOrders.remove(h);
            return view(st, c);
        });
        s.route("/cashier/dish/outer/shoppingCar/finishOrder", r -> {
            Cart c = order(st, r, "ordId");
            if (c.ordId == null || c.orderState != STATE_PAID) throw new ApiError(ApiError.BAD_REQUEST, "订单未支付完成，不能结束订单");
            return obj("printerTaskIds", finish(st, r, c));
        });
    }

    static final int PAY_CASH = 11;
    static final int PAY_MEMBER = 4;
    static final int PAY_ON_CREDIT = 31;
    static final int PAY_DEPOSIT = 32;

    private static String strOf(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    /** A line of a cart sent by the device: its dish, size, count, weight, flavours, sides, remarks, set items. */
    private static Line syncedLine(ShopState st, JsonObject d) {
        Line l = new Line();
        l.id = String.valueOf(st.nextId++);
        l.count = Math.max(1, Menu.intOf(d, "count", 1));
        if (Menu.boolOf(d, "tempDishFlag", false)) {
            l.temp = obj("dishName", d.get("dishName"), "categoryId", d.get("categoryId"), "unitId", Menu.intOf(d, "unitId", 1),
                    "price", Menu.intOf(d, "price", 0), "stallIdList", new JsonArray());
            return l;
        }
        l.sizeId = Long.parseLong(strOf(d, "sizeId", "0"));
        JsonObject dish = dishOfSize(st, l.sizeId);
        l.dishId = dish.get("id").getAsLong();
        if (Menu.boolOf(dish, "weighDishFlag", false)) l.multiple = Math.max(1, Menu.intOf(d, "multiple", 1));
        JsonArray flavorIds = new JsonArray();
        if (d.has("flavorDetailList") && d.get("flavorDetailList").isJsonArray()) {
            for (JsonElement f : d.getAsJsonArray("flavorDetailList")) flavorIds.add(f.getAsJsonObject().get("id"));
        }
        l.flavorDetailIds = flavorIds(st, dish, flavorIds);
        if (d.has("sideList") && d.get("sideList").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("sideList")) {
                JsonObject sd = e.getAsJsonObject();
                l.sides.put(Long.parseLong(sd.get("id").getAsString()), Math.max(1, Menu.intOf(sd, "count", 1)));
            }
        }
        if (d.has("remarkInfoList") && d.get("remarkInfoList").isJsonArray()) l.remarks = d.getAsJsonArray("remarkInfoList").deepCopy();
        l.packFlag = Menu.boolOf(d, "packFlag", false);
        if (d.has("mealSetInfoList") && d.get("mealSetInfoList").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("mealSetInfoList")) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("id") && !m.get("id").isJsonNull()) l.setItems.put(Long.parseLong(m.get("id").getAsString()), 1);
            }
        }
        return l;
    }

    /** Closes a paid order: it goes to the finished orders, its stock is used up, its tickets are printed. */
    private static List<String> finish(ShopState st, Req r, Cart c) {
        JsonObject done = orderDetail(st, c);
        done.add("dishList", view(st, c).get("dishList"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : done.getAsJsonArray("dishList")) lines.add(e.getAsJsonObject());
        List<String> tasks = "false".equals(r.str("printFlag")) ? new ArrayList<String>()
                : PrintApi.orderTasks(st, c, done, lines, r.account.userName);
        for (Line l : c.lines) if (l.temp == null) SellOutApi.consume(st, l.sizeId, l.count);
        MemberApi.useCoupons(st, c);
        done.addProperty("operator", r.account.userAccount);
        done.addProperty("finishedAt", System.currentTimeMillis());
        array(st, "finishedOrders").add(done);
        // A paid table waits to be cleared unless the shop clears tables by itself.
        if (c.qrCodeNo != null && !st.settings().get("autoCleanTableSwitch").getAsBoolean()) c.finished = true;
        else st.carts.remove(c.key);
        return tasks;
    }

    /** A payment towards the cart's order (made on the first one); paid in full: state 5. */
    private static JsonObject pay(ShopState st, Req r, Cart c) {
        if (c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "购物车为空，请先点菜");
        if (c.orderState == STATE_PAID) throw new ApiError(ApiError.BAD_REQUEST, "订单已支付完成");
        int remain = total(st, c) - c.paid();
        String depositId = r.str("depositId");
        boolean deposit = depositId != null && !depositId.isEmpty();
        int payType = r.intOr("payType", 0);
        // A deposit pays what is due up to its own amount, whatever amount was sent; group-buy coupons their own price.
        int payAmount = deposit ? Math.min(MemberApi.deposit(st, depositId).get("amount").getAsInt(), remain)
                : payType == HomeApi.PAY_MEITUAN || payType == HomeApi.PAY_DOUYIN ? HomeApi.payWithGroupBuy(st, r, payType, remain) : r.intOr("payAmount", 0);
        if (payAmount <= 0) throw new ApiError(ApiError.BAD_REQUEST, "支付金额必须大于0");
        String authCode = r.str("authCode");
        // a member's balance pay sends the member's password as its code
        if (authCode != null && !authCode.trim().isEmpty() && payType != PAY_MEMBER) payType = scanChannel(authCode.trim());
        // Only cash may be more than what is due: the rest is change.
        if (payAmount > remain && payType != PAY_CASH) throw new ApiError(ApiError.BAD_REQUEST, "支付金额不能大于待付金额");
        String creditId = r.str("onCreditCustomerId");
        if (deposit) {
            MemberApi.payWithDeposit(st, r, remain);
            payType = PAY_DEPOSIT;
        } else if (creditId != null && !creditId.isEmpty()) {
            MemberApi.payOnCredit(st, r, payAmount);
            payType = PAY_ON_CREDIT;
        } else if (payType == PAY_MEMBER) {
            MemberApi.payFromBalance(st, c, r, payAmount);
        }
        if (c.ordId == null) c.ordId = orderNo(st);
        int real = Math.min(payAmount, remain);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String name = r.str("chargeAccountName") != null && !r.str("chargeAccountName").isEmpty() ? r.str("chargeAccountName") : PrintApi.payName(payType);
        JsonObject p = payment(st, c, name, payType, payAmount, real, PAY_SUCCESS, now);
        c.payments.add(p);
        if (deposit) MemberApi.deposit(st, depositId).add("paymentId", p.get("id"));
        // Cash beyond what is due comes back as change (找零).
        if (payAmount > real) c.payments.add(payment(st, c, "找零", payType, payAmount - real, 0, PAY_CHANGE, now));
        c.orderState = c.paid() >= total(st, c) ? STATE_PAID : STATE_PART_PAID;
        JsonObject od = orderDetail(st, c);
        // A quick checkout (快速结账) of a fast-food order is finished as soon as it is paid in full.
        if ("true".equals(r.str("quickPayFlag")) && c.orderState == STATE_PAID && c.qrCodeNo == null) {
            od.add("printerTaskIds", StubServer.GSON.toJsonTree(finish(st, r, c)));
        }
        return od;
    }

    /**
     * Tasks {printerTaskIds} printing the cart's placed dishes (only those in dishList when
     * chosen is set): a cash ticket of cashType and/or a kitchen ticket of kitchenType.
     */
    private static JsonObject printTasks(ShopState st, Req r, int cashType, int kitchenType, boolean chosen) {
        Cart c = cart(st, r);
        List<String> ids = new ArrayList<>();
        JsonElement list = r.body.get("dishList");
        if (chosen && list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        JsonArray all = view(st, c).getAsJsonArray("dishList");
        List<JsonObject> dishes = new ArrayList<>();
        for (int i = 0; i < c.lines.size(); i++) {
            Line l = c.lines.get(i);
            if (!l.placed && c.qrCodeNo != null) continue;
            if (chosen && !ids.isEmpty() && !ids.contains(l.id)) continue;
            dishes.add(all.get(i).getAsJsonObject());
        }
        if (dishes.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "没有可打印的菜品");
        if (c.ordId == null) c.ordId = orderNo(st);
        return obj("printerTaskIds", PrintApi.tasks(st, c, orderDetail(st, c), dishes, r.account.userName, cashType, kitchenType));
    }

    /** The lines named by dishList (ids), at least one. */
    private static List<Line> dishList(Cart c, Req r) {
        List<Line> out = new ArrayList<>();
        JsonElement ids = r.body.get("dishList");
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) out.add(line(c, e.getAsString()));
        if (out.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "请选择菜品");
        return out;
    }

    /** How much of a size the cart already holds. */
    private static int ordered(Cart c, long sizeId) {
        int n = 0;
        for (Line l : c.lines) if (l.temp == null && l.sizeId == sizeId) n += l.count;
        return n;
    }

    /** PayInfo states (orderType) the stand-in uses: paid, refunded (revoked), change given. */
    static final int PAY_SUCCESS = 5;
    static final int PAY_REFUND = 2;
    static final int PAY_CHANGE = 10;

    /** A PayInfo as the app reads it; paymentType keeps the pay channel code for the shift and the tickets. */
    private static JsonObject payment(ShopState st, Cart c, String name, int type, int amount, int real, int state, String time) {
        return obj("payType", name, "orderType", state, "payAmount", amount, "id", String.valueOf(st.nextId++),
                "paymentState", state, "ordId", c.ordId, "realAmount", real, "giftAmount", 0, "balance", 0,
                "createTime", time, "couponType", 0, "couponCancelState", false, "paymentType", type);
    }

    private static JsonObject paymentOf(Cart c, String id) {
        for (JsonObject p : c.payments) if (p.get("id").getAsString().equals(id)) return p;
        throw new ApiError(ApiError.BAD_REQUEST, "支付记录不存在");
    }

    private static Cart held(ShopState st, Req r) {
        String id = r.need("ordId");
        for (Cart h : st.heldOrders) if (h.key.equals(id) && h.owner.equals(r.account.userAccount)) return h;
        throw new ApiError(ApiError.BAD_REQUEST, "挂单不存在");
    }

    /** The pay channel a payment code belongs to: WeChat (10-15), Alipay (25-30), UnionPay (62). */
    private static int scanChannel(String code) {
        if (!code.matches("\\d{16,24}")) throw new ApiError(ApiError.BAD_REQUEST, "无效的付款码");
        int head = Integer.parseInt(code.substring(0, 2));
        if (head >= 10 && head <= 15) return 1;
        if (head >= 25 && head <= 30) return 2;
        if (head == 62) return 3;
        throw new ApiError(ApiError.BAD_REQUEST, "暂不支持该付款码");
    }

    private static String orderNo(ShopState st) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", st.nextId++);
    }

    private static JsonArray array(ShopState st, String key) {
        if (!st.data.has(key)) st.data.add(key, new JsonArray());
        return st.data.getAsJsonArray(key);
    }

    // ---- carts ----

    private static String keyOf(Req r, String param) {
        String id = r.str(param);
        return id == null || id.trim().isEmpty() ? "FAST-" + r.account.userAccount : id.trim();
    }

    static Cart cart(ShopState st, Req r) {
        return cart(st, r, "shopCarId");
    }

    /** The cart named by the parameter (a blank id: the fast-food cart). */
    static Cart cart(ShopState st, Req r, String param) {
        String key = keyOf(r, param);
        Cart c = st.carts.get(key);
        if (c == null) {
            if (!key.startsWith("FAST-")) throw new ApiError(ApiError.BAD_REQUEST, "购物车不存在");
            c = new Cart(key);
            st.carts.put(key, c);
        }
        if (c.locked && c.lockedBy != null && !c.lockedBy.equals(r.account.userAccount)) {
            throw new ApiError(ApiError.BAD_REQUEST, "桌台已被其他收银员锁定");
        }
        return c;
    }

    /** The cart whose order is named by the parameter (a blank id: the fast-food cart). */
    static Cart order(ShopState st, Req r, String param) {
        String id = r.str(param);
        if (id == null || id.trim().isEmpty()) return cart(st, r);
        for (Cart c : st.carts.values()) if (id.trim().equals(c.ordId) || id.trim().equals(c.key)) return c;
        throw new ApiError(ApiError.BAD_REQUEST, "订单不存在");
    }

    private static Cart editable(ShopState st, Req r) {
        return editable(st, r, "shopCarId");
    }

    private static Cart editable(ShopState st, Req r, String param) {
        Cart c = cart(st, r, param);
        if (c.anyPaid() || c.finished) throw new ApiError(ApiError.BAD_REQUEST, "订单已有支付记录，不能修改菜品");
        return c;
    }

    /** A cart that may be made free: it has dishes and nothing paid or being paid. */
    private static Cart freeable(ShopState st, Req r) {
        Cart c = cart(st, r);
        if (c.lines.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "菜品为空，请先添加菜品");
        for (JsonObject p : c.payments) {
            if (p.get("paymentState").getAsInt() == 1) throw new ApiError(ApiError.BAD_REQUEST, "当前订单有未完成的支付/退款记录，不能进行免单操作");
        }
        if (c.paid() != 0 || c.finished) throw new ApiError(ApiError.BAD_REQUEST, "当前订单已经进行过支付，如需操作免单，请先撤销支付或者退款");
        return c;
    }

    private static Line line(Cart c, String id) {
        for (Line l : c.lines) {
            if (!l.id.equals(id)) continue;
            if (l.placed) throw new ApiError(ApiError.BAD_REQUEST, "已下单的菜品不允许修改");
            return l;
        }
        throw new ApiError(ApiError.BAD_REQUEST, "购物车中没有该菜品");
    }

    private static List<Line> lines(Cart c, Req r) {
        List<Line> out = new ArrayList<>();
        JsonElement ids = r.body.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) out.add(line(c, e.getAsString()));
        } else {
            out.add(line(c, r.need("id")));
        }
        return out;
    }

    private static JsonObject dishOf(ShopState st, String dishId) {
        JsonObject d;
        try {
            d = Menu.dish(st, Long.parseLong(dishId));
        } catch (NumberFormatException e) {
            d = null;
        }
        if (d == null) throw new ApiError(ApiError.BAD_REQUEST, "菜品不存在");
        return d;
    }

    private static JsonObject dishOfSize(ShopState st, long sizeId) {
        for (JsonObject d : Menu.dishes(st)) if (Menu.size(d, sizeId) != null) return d;
        throw new ApiError(ApiError.BAD_REQUEST, "菜品规格不存在");
    }

    private static List<Integer> flavorIds(ShopState st, JsonObject dish, JsonElement list) {
        List<Integer> out = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return out;
        List<Integer> allowed = new ArrayList<>();
        for (int fid : Menu.ids(dish, "flavorIds")) {
            for (JsonElement d : Menu.byId(st.list("flavors"), fid).getAsJsonArray("details")) allowed.add(d.getAsJsonObject().get("id").getAsInt());
        }
        for (JsonElement e : list.getAsJsonArray()) {
            int id = Integer.parseInt(e.getAsString());
            if (!allowed.contains(id)) throw new ApiError(ApiError.BAD_REQUEST, dish.get("dishName").getAsString() + "没有该做法");
            if (!out.contains(id)) out.add(id);
        }
        return out;
    }

    private static Map<Long, Integer> sides(ShopState st, long dishId, JsonElement list) {
        Map<Long, Integer> out = new LinkedHashMap<>();
        if (list == null || !list.isJsonArray()) return out;
        List<Integer> allowed = Menu.ids(Menu.dish(st, dishId), "sideIds");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            long id = Long.parseLong(o.get("id").getAsString());
            int count = o.has("count") ? o.get("count").getAsInt() : 1;
            if (!allowed.contains((int) id)) throw new ApiError(ApiError.BAD_REQUEST, "该菜品不能添加此加料");
            if (count > 0) out.put(id, count);
        }
        return out;
    }

    private static JsonArray remarks(Req r) {
        JsonArray out = new JsonArray();
        JsonElement list = r.body.get("remarkList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                out.add(obj("id", o.has("id") ? o.get("id") : "", "content", o.get("content")));
            }
        }
        return out;
    }

    /** Each group of a set must be chosen from its own items, as many as it asks for. */
    private static void checkSetChoice(ShopState st, JsonObject set, Map<Long, Integer> chosen) {
        JsonArray details = new com.google.gson.JsonParser().parse(Menu.mealSetDetail(st, set)).getAsJsonArray();
        Map<String, Integer> perGroup = new LinkedHashMap<>();
        Map<String, JsonObject> groupOf = new LinkedHashMap<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String g = d.get("dishGroupName").getAsString();
            groupOf.put(g, d);
            if (!perGroup.containsKey(g)) perGroup.put(g, 0);
            Integer n = chosen.get(d.get("id").getAsLong());
            if (n != null) perGroup.put(g, perGroup.get(g) + n);
        }
        int known = 0;
        for (JsonElement e : details) if (chosen.containsKey(e.getAsJsonObject().get("id").getAsLong())) known++;
        if (known != chosen.size()) throw new ApiError(ApiError.BAD_REQUEST, "套餐明细不存在");
        for (Map.Entry<String, Integer> g : perGroup.entrySet()) {
            JsonObject d = groupOf.get(g.getKey());
            int need = d.get("validNumber").getAsInt();
            boolean must = d.get("mustChoose").getAsBoolean();
            if (g.getValue() > need || (must && g.getValue() < need)) {
                throw new ApiError(ApiError.BAD_REQUEST, g.getKey() + "需选择" + need + "份");
            }
        }
    }

    // ---- prices and views ----

    private static int unitPrice(ShopState st, Line l) {
        if (l.manualPrice != null) return l.manualPrice;
        if (l.temp != null) return l.temp.get("price").getAsInt();
        JsonObject dish = Menu.dish(st, l.dishId);
        JsonObject size = Menu.size(dish, l.sizeId);
        int price = (l.vip ? size.get("vipPrice") : size.get("price")).getAsInt();
        for (int fd : l.flavorDetailIds) price += flavorDetail(st, fd).get("extraPrice").getAsInt();
        for (Map.Entry<Long, Integer> sd : l.sides.entrySet()) {
            price += Menu.byId(st.list("sides"), sd.getKey()).get("price").getAsInt() * sd.getValue();
        }
        if (!l.setItems.isEmpty()) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(Menu.mealSetDetail(st, dish)).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                Integer n = l.setItems.get(d.get("id").getAsLong());
                if (n != null) price += d.get("addPrice").getAsInt() * n;
            }
        }
        return price;
    }

    private static int lineTotal(ShopState st, Line l) {
        if (l.given || l.exit) return 0;
        long unit = unitPrice(st, l);
        if (l.discountType == DISCOUNT) unit = Math.round(unit * l.discountValue / 100.0);
        int total = l.multiple == null ? (int) (unit * l.count) : (int) Math.round(unit * (double) l.count / l.multiple);
        return l.discountType == REDUCE ? Math.max(0, total - l.discountValue) : total;
    }

    static final int DISCOUNT = 1;
    static final int REDUCE = 2;

    /** What the given lines would have cost. */
    static int givenValue(ShopState st, Cart c) {
        int sum = 0;
        for (Line l : c.lines) {
            if (!l.given) continue;
            l.given = false;
            sum += lineTotal(st, l);
            l.given = true;
        }
        return sum;
    }

    /** What the cart costs before wiping off. */
    static int gross(ShopState st, Cart c) {
        sync(c);
        int sum = 0;
        for (Line l : c.lines) sum += lineTotal(st, l);
        return sum - activityCut(st, c);
    }

    /** The saleActivities row chosen on the cart, or null. */
    static JsonObject activity(ShopState st, Cart c) {
        if (c.activityId == null) return null;
        for (JsonElement e : st.list("saleActivities")) {
            if (c.activityId.equals(e.getAsJsonObject().get("activityId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A 第N份 activity's (type 2) sizes in the cart, cheapest first, and their units: lines of its dishes
     * (saleActivityDishRelations) that no gift, discount, hand price, refund or temp dish took.
     */
    static Map<Long, Integer> activityUnits(ShopState st, Cart c, JsonObject a) {
        List<Line> ls = new ArrayList<>();
        if (a.get("activityType").getAsInt() != 2) return new LinkedHashMap<>();
        for (Line l : c.lines) {
            if (l.temp != null || l.given || l.exit || l.discountType != 0 || l.manualPrice != null) continue;
            for (JsonElement e : st.list("saleActivityDishRelations")) {
                JsonObject rel = e.getAsJsonObject();
                if (rel.get("activityId").getAsString().equals(a.get("activityId").getAsString()) && rel.get("sizeId").getAsLong() == l.sizeId) ls.add(l);
            }
        }
        ls.sort(java.util.Comparator.comparingInt((Line l) -> activityPrice(Menu.dish(st, l.dishId), l)).thenComparingInt(l -> l.count).thenComparingLong(l -> l.sizeId));
        Map<Long, Integer> units = new LinkedHashMap<>();
        for (Line l : ls) units.merge(l.sizeId, l.count, Integer::sum);
        return units;
    }

    private static Line activityLine(Cart c, long sizeId) {
        for (Line l : c.lines) if (l.temp == null && l.sizeId == sizeId) return l;
        return null;
    }

    /** The price an offer starts from: the size's member price under member prices, else its price. */
    private static int activityPrice(JsonObject dish, Line l) {
        return Menu.size(dish, l.sizeId).get(l.vip ? "vipPrice" : "price").getAsInt();
    }

    /** One unit at the offer (discountType 1 its percent, 2 its fen off, 3 its set price, never dearer). */
    static int offerPrice(JsonObject rule, int price) {
        int type = rule.get("discountType").getAsInt();
        int discount = rule.get("discount").getAsInt();
        if (type == 1) return (int) Math.round(price * discount / 100.0);
        return type == 2 ? Math.max(0, price - discount) : Math.min(price, discount);
    }

    /** How many units take the offer: one each purchaseDishCount of a size (dishRuleType 1), or of them all (任选). */
    static int activityLimit(JsonObject rule, Map<Long, Integer> units) {
        int n = rule.get("purchaseDishCount").getAsInt();
        int limit = 0;
        int all = 0;
        for (int u : units.values()) {
            limit += u / n;
            all += u;
        }
        return rule.get("dishRuleType").getAsInt() == 1 ? limit : all / n;
    }

    /** The units of each size at the offer: the cashier's choice, else the cheapest first. */
    static Map<Long, Integer> activityChosen(Cart c, JsonObject rule, Map<Long, Integer> units) {
        Map<Long, Integer> out = new LinkedHashMap<>();
        int left = activityLimit(rule, units);
        int n = rule.get("purchaseDishCount").getAsInt();
        for (Map.Entry<Long, Integer> u : units.entrySet()) {
            int take = c.activityChoice != null ? c.activityChoice.getOrDefault(u.getKey(), 0)
                    : rule.get("dishRuleType").getAsInt() == 1 ? u.getValue() / n : u.getValue();
            take = Math.min(Math.min(take, u.getValue()), left);
            if (take > 0) out.put(u.getKey(), take);
            left -= take;
        }
        return out;
    }

    /** What the cart's activity takes off. */
    static int activityCut(ShopState st, Cart c) {
        JsonObject a = activity(st, c);
        if (a == null) return 0;
        JsonObject rule = StubServer.GSON.fromJson(a.get("activityRuleConfig").getAsString(), JsonObject.class);
        int cut = 0;
        for (Map.Entry<Long, Integer> u : activityChosen(c, rule, activityUnits(st, c, a)).entrySet()) {
            Line l = activityLine(c, u.getKey());
            int price = activityPrice(Menu.dish(st, l.dishId), l);
            cut += (price - offerPrice(rule, price)) * u.getValue();
        }
        return cut;
    }

    static int total(ShopState st, Cart c) {
        if (c.freeOrder) return 0;
        return gross(st, c) - overall(st, c) - c.zeroAmount - MemberApi.couponSale(st, c) + fee(st, c);
    }

    /**
     * A table's service fees (ServerFeeInfo) in force now, as the device's own cart reckons them: rules
     * open, in their dates, weekday and a time window (start exclusive, end inclusive); type 1 takes its
     * rate in percent of the goods less its ignored sizes (temp dishes never), type 2 its fen a table.
     */
    static List<JsonObject> serviceFees(ShopState st, Cart c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.qrCodeNo == null) return out;
        Date now = new Date();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(now);
        int day = cal.get(java.util.Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now);
        String time = at.substring(11, 16);
        for (JsonElement e : st.list("serviceFees")) {
            JsonObject f = e.getAsJsonObject();
            if (Menu.intOf(f, "openStatus", 0) != 1) continue;
            if (Menu.intOf(f, "validType", 0) == 2 && (at.compareTo(f.get("validStartTime").getAsString()) < 0
                    || at.compareTo(f.get("validEndTime").getAsString()) > 0)) continue;
            if (!StubServer.GSON.fromJson(f.get("availableWeekList").getAsString(), JsonArray.class).contains(new JsonPrimitive(day))) continue;
            boolean open = false;
            for (JsonElement w : StubServer.GSON.fromJson(f.get("openTimeConf").getAsString(), JsonArray.class)) {
                open |= time.compareTo(w.getAsJsonObject().get("startTime").getAsString()) > 0
                        && time.compareTo(w.getAsJsonObject().get("endTime").getAsString()) <= 0;
            }
            if (!open) continue;
            int type = f.get("type").getAsInt();
            int amount;
            if (type == 1) {
                int base = gross(st, c);
                for (Line l : c.lines) {
                    if (l.temp != null) continue;
                    for (JsonElement i : st.list("serviceFeeIgnoreDishes")) {
                        if (i.getAsJsonObject().get("serviceFeeId").getAsInt() == f.get("id").getAsInt()
                                && i.getAsJsonObject().get("sizeId").getAsLong() == l.sizeId) base -= lineTotal(st, l);
                    }
                }
                amount = base * f.get("serviceFeeRate").getAsInt() / 100;
            } else {
                amount = f.get("serviceFeePerTable").getAsInt() * (c.unionTables == null ? 1 : c.unionTables.size());
            }
            out.add(obj("id", f.get("id"), "type", type, "typeStr", type == 1 ? "按消费金额收取" : "按每桌台收取", "amount", amount));
        }
        return out;
    }

    /** What the service fees add to the order: their sum while the cart charges them (useServiceFee). */
    static int fee(ShopState st, Cart c) {
        int sum = 0;
        if (c.useServiceFee) for (JsonObject f : serviceFees(st, c)) sum += f.get("amount").getAsInt();
        return sum;
    }

    static final int OVERALL_REDUCE = 1;
    static final int OVERALL_DISCOUNT = 2;

    /** What the whole-order offer takes off: its fen (at most what is due before it), or the rest of its percent. */
    static int overall(ShopState st, Cart c) {
        if (c.overallType == null) return 0;
        int gross = gross(st, c);
        if (c.overallType == OVERALL_REDUCE) return Math.max(0, Math.min(c.overallValue, gross - c.zeroAmount));
        return gross - (int) Math.round(gross * c.overallValue / 100.0);
    }

    private static JsonObject flavorDetail(ShopState st, int id) {
        for (JsonElement f : st.list("flavors")) {
            for (JsonElement d : f.getAsJsonObject().getAsJsonArray("details")) {
                if (d.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject o = d.getAsJsonObject().deepCopy();
                    o.add("flavorId", f.getAsJsonObject().get("id"));
                    o.add("flavorName", f.getAsJsonObject().get("flavorName"));
                    return o;
                }
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "做法不存在");
    }

    /** ShoppingCar as the app reads it. */
    /** Member prices follow the cart's member. */
    static void sync(Cart c) {
        for (Line l : c.lines) l.vip = c.memberPhone != null && c.vipPrice;
    }

    static JsonObject view(ShopState st, Cart c) {
        sync(c);
        List<JsonObject> dishes = new ArrayList<>();
        for (Line l : c.lines) {
            if (l.temp != null) {
                dishes.add(tempView(st, l));
                continue;
            }
            JsonObject dish = Menu.dish(st, l.dishId);
            JsonObject size = Menu.size(dish, l.sizeId);
            int sizePrice = size.get("price").getAsInt();
            int unit = unitPrice(st, l);
            int total = lineTotal(st, l);
            int original = original(st, l);
            List<JsonObject> flavors = new ArrayList<>();
            for (int fd : l.flavorDetailIds) {
                JsonObject f = flavorDetail(st, fd);
                flavors.add(obj("id", fd, "detailName", f.get("detailName"), "flavorId", f.get("flavorId"),
                        "flavorName", f.get("flavorName"), "extraPrice", f.get("extraPrice"), "extraPriceType", f.get("extraPrice").getAsInt() > 0 ? 2 : 0, "isDefault", 0));
            }
            List<JsonObject> sides = new ArrayList<>();
            for (Map.Entry<Long, Integer> sd : l.sides.entrySet()) {
                JsonObject side = Menu.byId(st.list("sides"), sd.getKey());
                int p = side.get("price").getAsInt();
                sides.add(obj("id", String.valueOf(sd.getKey()), "count", sd.getValue(), "sideName", side.get("sideName"),
                        "sideTotalPrice", p * sd.getValue(), "price", p, "limitCountFlag", false, "limitCount", 1));
            }
            JsonArray remarks = l.remarks.deepCopy();
            if (!l.inputRemark.trim().isEmpty()) remarks.add(obj("id", "", "content", l.inputRemark.trim()));
            List<JsonObject> setInfo = new ArrayList<>();
            if (!l.setItems.isEmpty()) {
                for (JsonElement e : new com.google.gson.JsonParser().parse(Menu.mealSetDetail(st, dish)).getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    Integer n = l.setItems.get(d.get("id").getAsLong());
                    if (n == null) continue;
                    JsonObject item = Menu.dish(st, d.get("dishId").getAsLong());
                    JsonObject itemSize = Menu.size(item, d.get("sizeId").getAsLong());
                    setInfo.add(obj("id", d.get("id").getAsString(), "dishId", d.get("dishId").getAsString(),
                            "dishName", item.get("dishName"), "sizeId", d.get("sizeId").getAsString(), "sizeName", itemSize.get("sizeName"),
                            "unitName", Menu.unitName(st, item), "count", n * d.get("count").getAsInt(), "addPrice", d.get("addPrice"),
                            "addPriceFlag", d.get("addPriceFlag"), "dishGroupName", d.get("dishGroupName"), "type", Menu.TYPE_DISH));
                }
            }
            dishes.add(obj("id", l.id, "dishId", String.valueOf(l.dishId), "dishName", dish.get("dishName"),
                    "type", Menu.intOf(dish, "type", Menu.TYPE_DISH), "categoryId", dish.get("categoryId"),
                    "sizeName", size.get("sizeName"), "sizeId", String.valueOf(l.sizeId), "unitName", Menu.unitName(st, dish),
                    "price", sizePrice, "vipPrice", size.get("vipPrice"), "originalSinglePrice", unit, "singlePrice", unit,
                    "totalPrice", total, "originalTotalPrice", original, "flavorDetailList", flavors, "sideList", sides,
                    "remarkInfoList", remarks, "count", l.count, "multiple", l.multiple, "packFlag", l.packFlag,
                    "weighDishFlag", Menu.boolOf(dish, "weighDishFlag", false), "mealSetInfoList", setInfo,
                    "alreadyOrderFlag", l.placed, "manualPrice", l.manualPrice, "dishMake", l.dishMake, "exitFlag", l.exit, "countList", l.allocation));
            sale(dishes.get(dishes.size() - 1), l);
        }
        JsonObject v = obj("shopId", st.shopId(), "takeNo", c.takeNo, "takeNoFlag", c.takeNo.trim().isEmpty(), "amount", total(st, c),
                "originalAmount", originalSum(st, c) + fee(st, c), "wholeRemarkInfoList", c.wholeRemarks.deepCopy(), "wholePackFlag", c.wholePack,
                "dishList", dishes, "stockWarnDTOList", new JsonArray(), "rechargeCardAvailable", c.memberPhone != null
                        && MemberApi.member(st, c.memberPhone).get("balance").getAsInt() > 0, "tempOrderNum", heldCount(st, c),
                "memberPhone", c.memberPhone, "memberClass", c.memberPhone == null ? null : c.memberClass, "vipPriceFlag", c.vipPrice, "useServiceFee", c.useServiceFee, "serviceFeePriceSum", fee(st, c),
                "serviceFeeSaleList", serviceFees(st, c),
                "alreadSelectNcessityDishFlag", c.necessityChecked, "enjoyVipPriceFlag", c.memberPhone != null && c.vipPrice,
                "zeroFlag", c.zeroAmount > 0, "zeroAmount", c.zeroAmount, "salePriceSum", originalSum(st, c) + fee(st, c) - total(st, c) - c.zeroAmount,
                "giveSalePriceSum", givenValue(st, c), "printerTaskIds", new JsonArray(), "overallActivityType", c.overallType,
                "overallActivityValue", c.overallType == null ? null : c.overallValue, "overallActivityAmount", c.overallType == null ? null : overall(st, c),
                "overallActivityReason", c.overallType == null ? null : c.overallReason, "freeOrderFlag", c.freeOrder,
                "freeOrderReason", c.freeOrderReason, "freeOrderSalePriceSum", c.freeOrder ? originalSum(st, c) : null,
                "activityId", activityCut(st, c) > 0 ? c.activityId : null, "activityDesc", activityCut(st, c) > 0 ? activity(st, c).get("activityDesc") : null,
                "activitySalePriceSum", activityCut(st, c));
        if (c.qrCodeNo != null) TableApi.tables(st, c, v);
        return v;
    }

    /** What the cart would cost at menu prices, nothing given. */
    static int originalSum(ShopState st, Cart c) {
        int sum = 0;
        for (Line l : c.lines) sum += original(st, l);
        return sum;
    }

    /** What a line would cost at the menu price, given or not. */
    private static int original(ShopState st, Line l) {
        boolean given = l.given;
        Integer manual = l.manualPrice;
        int discount = l.discountType;
        boolean vip = l.vip;
        l.given = false;
        l.manualPrice = null;
        l.discountType = 0;
        l.vip = false;
        int v = lineTotal(st, l);
        l.given = given;
        l.manualPrice = manual;
        l.discountType = discount;
        l.vip = vip;
        return v;
    }

    /** A given line carries sale type 4 (赠菜). */
    private static void sale(JsonObject view, Line l) {
        String tag = l.given ? "赠" : l.discountType == DISCOUNT ? (l.discountValue / 10.0f) + "折"
                : l.discountType == REDUCE ? "减" + (l.discountValue / 100.0) + "元" : null;
        int type = l.given ? 4 : l.discountType == DISCOUNT ? 2 : l.discountType == REDUCE ? 3 : 0;
        if (tag == null && l.vip && view.get("vipPrice").getAsInt() < view.get("price").getAsInt()) {
            tag = "会员价";
            type = 1;
        }
        view.addProperty("saleFlag", tag != null);
        view.addProperty("saleTag", tag);
        view.add("saleTypeList", type == 0 ? new JsonArray() : StubServer.GSON.toJsonTree(java.util.Collections.singletonList(type)));
        if (l.discountType != 0) view.addProperty("saleValue", l.discountValue);
        if (l.given && !l.giveRemark.isEmpty()) view.getAsJsonArray("remarkInfoList").add(obj("id", "", "content", l.giveRemark));
    }

    private static JsonObject tempView(ShopState st, Line l) {
        int unit = unitPrice(st, l);
        JsonObject unitRow = Menu.byId(st.list("units"), l.temp.get("unitId").getAsInt());
        JsonObject v = obj("id", l.id, "dishId", "", "dishName", l.temp.get("dishName"), "type", Menu.TYPE_DISH,
                "categoryId", l.temp.get("categoryId"), "sizeName", "", "sizeId", "", "unitName", unitRow.get("unitName"),
                "price", l.temp.get("price"), "vipPrice", l.temp.get("price"), "originalSinglePrice", unit, "singlePrice", unit,
                "totalPrice", lineTotal(st, l), "originalTotalPrice", original(st, l), "flavorDetailList", new JsonArray(),
                "sideList", new JsonArray(), "remarkInfoList", l.remarks.deepCopy(), "count", l.count, "packFlag", l.packFlag,
                "mealSetInfoList", new JsonArray(), "alreadyOrderFlag", l.placed, "manualPrice", l.manualPrice,
                "tempDishFlag", true, "stallIdList", l.temp.get("stallIdList"));
        sale(v, l);
        return v;
    }

    private static int heldCount(ShopState st, Cart c) {
        int n = 0;
        for (Cart h : st.heldOrders) if (c.key.equals("FAST-" + h.owner)) n++;
        return n;
    }

    /** OrderDetail: what the cart costs, what was paid, what remains. */
    static JsonObject orderDetail(ShopState st, Cart c) {
        int total = total(st, c);
        List<JsonObject> pays = new ArrayList<>();
        for (JsonObject p : c.payments) pays.add(p.deepCopy());
        return obj("ordId", c.ordId, "originalAmount", originalSum(st, c) + fee(st, c), "zeroFlag", c.zeroAmount > 0, "zeroAmount", c.zeroAmount,
                "amount", total, "remainAmount", Math.max(0, total - c.paid()), "orderState", c.orderState,
                "payInfoList", pays, "salePriceSum", originalSum(st, c) + fee(st, c) - total(st, c) - c.zeroAmount, "vipSalePriceSum", 0, "activitySalePriceSum", 0,
                "overallActivityType", c.overallType, "overallActivityValue", c.overallType == null ? null : c.overallValue,
                "overallActivityAmount", c.overallType == null ? null : overall(st, c), "freeOrderFlag", c.freeOrder,
                "giveSalePriceSum", givenValue(st, c),
                "manualDiscountList", new JsonArray(), "manualReduceList", new JsonArray(), "merchantId", st.merchantId(),
                "subMerchantId", "", "payWay", 0, "printerTaskIds", new JsonArray(), "couponList", MemberApi.couponRows(st, c),
                "pointsDeductAmount", 0);
    }

    // ---- menu ----

    /** OrderMenu list: the categories in order, each with its dishes (MenuDish). */
    static List<JsonObject> menu(ShopState st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ce : st.list("categories")) {
            JsonObject cat = ce.getAsJsonObject();
            List<JsonObject> dishes = new ArrayList<>();
            for (JsonObject d : Menu.dishes(st)) {
                if (d.get("categoryId").getAsInt() != cat.get("id").getAsInt()) continue;
                JsonObject main = Menu.mainSize(d);
                List<Integer> flavorIds = Menu.ids(d, "flavorIds");
                List<Integer> sideIds = Menu.ids(d, "sideIds");
                int type = Menu.intOf(d, "type", Menu.TYPE_DISH);
                JsonObject conf = new com.google.gson.JsonParser().parse(Menu.mealSetConf(st, d)).getAsJsonObject();
                Integer stock = SellOutApi.available(st, main.get("id").getAsLong());
                dishes.add(obj("isAvailable", true, "price", main.get("price"), "vipPrice", main.get("vipPrice"),
                        "memberPriceFlag", false, "minNum", 1,
                        "chooseDetailFlag", !flavorIds.isEmpty() || !sideIds.isEmpty() || Menu.sizes(d).size() > 1 || type != Menu.TYPE_DISH,
                        "mainSizeId", main.get("id").getAsString(), "multiSizeFlag", Menu.sizes(d).size() > 1,
                        "currentPriceFlag", false, "periodUnsaleFlag", false, "dishName", d.get("dishName"),
                        "shortcutCode", d.get("shortcutCode"), "dishId", d.get("id").getAsString(), "type", type,
                        "activityList", new JsonArray(), "stockFlag", stock != null, "stockNum", stock == null ? 0 : stock,
                        "weighDishFlag", Menu.boolOf(d, "weighDishFlag", false), "mealSetInfoList", conf.get("mealSetInfoList"),
                        "pinYin", d.get("pinYin"), "barcodeList", new JsonArray(), "unitId", d.get("unitId").getAsString(),
                        "unitName", Menu.unitName(st, d), "miniCopiesCount", 1,
                        "size", obj("sizeId", main.get("id").getAsString(), "sizeName", main.get("sizeName"), "sellOutFlag", stock != null && stock <= 0,
                                "count", String.valueOf(stock == null ? 0 : stock)),
                        "sizeId", main.get("id").getAsString(), "sizeName", main.get("sizeName"), "necessityFlag", false));
            }
            out.add(obj("categoryId", cat.get("id"), "categoryName", cat.get("categoryName"), "cateDishList", dishes));
        }
        return out;
    }

    /** DishDetailBean: sizes, flavour groups, sides, remarks; for a set its fixed (type 1) or selectable groups (type 2). */
    static JsonObject dishDetail(ShopState st, JsonObject d) {
        List<JsonObject> sizes = new ArrayList<>();
        for (JsonObject z : Menu.sizes(d)) {
            Integer left = SellOutApi.available(st, z.get("id").getAsLong());
            sizes.add(obj("id", z.get("id").getAsString(), "sizeName", z.get("sizeName"), "price", z.get("price"),
                    "sellOutFlag", left != null && left <= 0, "sellOutCount", left == null ? 0 : left, "vipPrice", z.get("vipPrice")));
        }
        List<JsonObject> flavors = new ArrayList<>();
        for (int fid : Menu.ids(d, "flavorIds")) {
            JsonObject f = Menu.byId(st.list("flavors"), fid);
            List<JsonObject> details = new ArrayList<>();
            for (JsonElement de : f.getAsJsonArray("details")) {
                JsonObject dt = de.getAsJsonObject();
                details.add(obj("id", dt.get("id"), "detailName", dt.get("detailName"), "flavorId", fid, "flavorName", f.get("flavorName"),
                        "extraPrice", dt.get("extraPrice"), "extraPriceType", dt.get("extraPrice").getAsInt() > 0 ? 2 : 0, "isDefault", 0));
            }
            flavors.add(obj("flavorName", f.get("flavorName"), "isMust", 0, "isMulti", 0, "maxFlavor", 1,
                    "defaultCheckDetailId", 0, "detailList", details));
        }
        List<JsonObject> sides = new ArrayList<>();
        for (int sid : Menu.ids(d, "sideIds")) {
            JsonObject sd = Menu.byId(st.list("sides"), sid);
            sides.add(obj("id", String.valueOf(sid), "count", 0, "sideName", sd.get("sideName"), "sideTotalPrice", 0,
                    "price", sd.get("price"), "limitCountFlag", false, "limitCount", 1));
        }
        List<JsonObject> remarks = new ArrayList<>();
        for (JsonElement e : st.list("remarks")) {
            if (e.getAsJsonObject().get("remarkType").getAsInt() == 0) remarks.add(StubServer.pick(e.getAsJsonObject(), "id", "content"));
        }
        List<JsonObject> fixed = new ArrayList<>();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        boolean isSet = d.has("mealSet");
        if (isSet) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(Menu.mealSetDetail(st, d)).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                JsonObject item = Menu.dish(st, m.get("dishId").getAsLong());
                JsonObject z = Menu.size(item, m.get("sizeId").getAsLong());
                JsonObject info = obj("count", m.get("count"), "id", m.get("id").getAsString(), "dishId", m.get("dishId").getAsString(),
                        "dishName", item.get("dishName"), "sizeId", m.get("sizeId").getAsString(), "sizeName", z.get("sizeName"),
                        "validNumber", m.get("validNumber"), "dishGroupName", m.get("dishGroupName"), "selectedCount", 0,
                        "addPrice", m.get("addPrice"), "addPriceFlag", m.get("addPriceFlag"),
                        // an item must be taken only where its group takes every item
                        "mustChoose", m.get("mustChoose").getAsBoolean() && m.get("fixedDishGroupFlag").getAsBoolean(),
                        "defaultChoose", m.get("defaultChoose"), "repeatChoose", m.get("repeatChoose"),
                        "fixedDishGroupFlag", m.get("fixedDishGroupFlag"));
                if (Menu.intOf(d, "type", Menu.TYPE_DISH) == Menu.TYPE_MEALSET) {
                    fixed.add(info);
                    continue;
                }
                String g = m.get("dishGroupName").getAsString();
                if (!groups.containsKey(g)) {
                    groups.put(g, obj("dishGroupName", g, "validNumber", m.get("validNumber"), "selectedCount", 0,
                            "repeatChoose", false, "fixedDishGroupFlag", m.get("fixedDishGroupFlag"), "detailList", new JsonArray()));
                }
                groups.get(g).getAsJsonArray("detailList").add(info);
            }
        }
        return obj("dishName", d.get("dishName"), "sizeList", sizes, "flavorList", flavors, "sideList", sides,
                "remarkConfList", remarks, "dishId", d.get("id").getAsString(), "type", Menu.intOf(d, "type", Menu.TYPE_DISH), "minNum", 1,
                "fixedMealSetInfoList", fixed, "selectableMealSetInfoList", new ArrayList<>(groups.values()),
                "changePriceFlag", true, "manualDiscountFlag", true, "weighDishFlag", Menu.boolOf(d, "weighDishFlag", false),
                "unitName", Menu.unitName(st, d));
    }
}
