/*
 * Robolectric tests drive the order screen on a landscape 1280x800 configuration and check each
 * dish and order option two ways: through the cart JSON read by OrderJobsTest.cart(), and through
 * the totals shown on screen. The helpers twoDishes and memberOrder build the starting carts. The
 * helpers tapOpt, popup, tapActivity and chooseCoupon then reach the screen's lists and popups,
 * and the tests assert on toasts, cart lines and amounts. Calls must keep an order: tapOpt settles
 * the screen before it clicks, and pause waits out the 500 ms guard before a button is tapped
 * again.
 */
package com.talvilia.cashpos.ui;

import static com.talvilia.cashpos.ui.OrderJobsTest.cart;
import static com.talvilia.cashpos.ui.OrderJobsTest.orderScreen;
import static com.talvilia.cashpos.ui.OrderJobsTest.tapDish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvilia.cashpos.ui.dialog.FlavorSizeOptPopup;
import com.talvilia.cashpos.ui.dialog.RechargePayPopup;
import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType;
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity;
import com.talvilia.cashpos.ui.activity.MealOptAdapter;
import com.talvilia.cashpos.ui.activity.TempDishAddListener;
import com.talvilia.cashpos.ui.views.NumKeypadView;
import com.talvilia.cashpos.ui.views.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The order screen's dish options in the online strategy: hold and recall, give dish, discount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderOptionsTest {

    /**
     * Each test starts from the shared preparation in OrderJobsTest, which the orderScreen,
     * tapDish and cart helpers used here rely on.
     */
    @Before
    public void setUp() {
        OrderJobsTest.prepare();
    }

    /**
     * Taps an option of the screen's option list, as its name's click passes it on, once the screen has its answers
     * (an option works on the current dish as the screen last heard of it, e.g. its sides).
     */
    static void tapOpt(Activity order, MealOptType type) {
        // Settling first makes the option act on the current dish and answers the screen already
        // has, not on a state that is still loading.
        assertTrue(AppRunner.settle());
        RecyclerView list = order.findViewById(R.id.rvOptList);
        MealOptAdapter a = (MealOptAdapter) list.getAdapter();
        // The option is found by its id, not its position, so a change in the order of the list
        // does not break the tap. The child-click listener is called with the list as the view and
        // the matching index.
        for (int i = 0; i < a.getData().size(); i++) {
            if (type.getId().equals(a.getData().get(i).getId())) {
                a.getOnItemChildClickListener().onItemChildClick(a, list, i);
                return;
            }
        }
        // Reached only when no entry in the adapter's data has the option's id.
        throw new AssertionError(type + " not in the option list");
    }

    /** The content of the popup shown last that holds a view of that id. */
    static View popup(int id) {
        // Only the latest popup window counts. The wait ends once it is showing and its content
        // holds the id, so an earlier popup that is still latest but lacks the id keeps the wait
        // going.
        assertTrue(AppRunner.runUntil(x -> {
            PopupWindow w = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
        }));
        // The wait's result is asserted above, so by here the latest popup is the one that holds
        // the id.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean onScreen(Activity order, String text) {
        // Returns runUntil's result: true once the window's texts include the given text, false if
        // it never appears.
        return AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains(text));
    }

    static int lines() {
        // Reads the cart afresh on each call. The cart must already exist, which is why callers
        // wait for cart() != null before counting.
        return cart().getAsJsonArray("dishList").size();
    }

    static JsonObject line(String dishName) {
        // Returns the first line whose dishName matches, so a dish with two lines yields the
        // earlier one.
        for (JsonElement e : cart().getAsJsonArray("dishList")) {
            if (dishName.equals(e.getAsJsonObject().get("dishName").getAsString())) return e.getAsJsonObject();
        }
        // The message carries the whole cart JSON, which shows what was there instead.
        throw new AssertionError(dishName + " not in " + cart());
    }

    /** 拍黄瓜 12.00 and 米饭 2.00 in the cart; 米饭, added last, is the current dish. */
    static Activity twoDishes() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        tapDish(order, "米饭");
        // Waits for both lines before the total is checked, because the taps are answered after
        // they return.
        assertTrue(AppRunner.runUntil(x -> cart() != null && lines() == 2));
        // 12.00 + 2.00 = 14.00.
        assertTrue(onScreen(order, "¥14.00"));
        return order;
    }

    @Test
    public void heldOrderIsRecalledToTheCart() {
        Activity order = twoDishes();
        // Holding the order empties the cart.
        tapOpt(order, MealOptType.SAVE_ORDER);
        // the screen reloads the emptied cart before the user recalls the order
        assertTrue(AppRunner.runUntil(x -> lines() == 0 && !AppRunner.texts(order.getWindow().getDecorView()).contains("¥14.00")));
        tapOpt(order, MealOptType.GET_ORDER);
        // Waits for the held-orders popup, recognised by its confirm button.
        View held = popup(R.id.tvConfirmOrder);
        // the held order's row shows its amount; tapping it shows its dishes, then it is recalled
        RecyclerView rows = held.findViewById(R.id.rvTempOrderList);
        // Exactly one held order is listed, showing the 14.00 total it was held with.
        assertTrue(AppRunner.runUntil(x -> rows.getChildCount() == 1 && AppRunner.texts(rows).contains("¥14.00")));
        rows.getChildAt(0).performClick();
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(held.findViewById(R.id.rvTempDishList)).contains("拍黄瓜()")));
        held.findViewById(R.id.tvConfirmOrder).performClick();
        // Recalling puts both lines back, and the total returns to 14.00.
        assertTrue(AppRunner.runUntil(x -> lines() == 2));
        assertTrue(onScreen(order, "¥14.00"));
    }

    @Test
    public void givenDishNeedsAReasonAndCostsNothing() {
        Activity order = twoDishes();
        tapOpt(order, MealOptType.GIVE_DISH);
        View give = popup(R.id.etReason);
        // With an empty reason the confirm is refused with a toast, and the dish is not given.
        give.findViewById(R.id.tvConfirm).performClick();
        assertEquals("输入原因不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) give.findViewById(R.id.etReason)).setText("老顾客");
        give.findViewById(R.id.tvConfirm).performClick();
        // Checks the serialised line for the 赠 tag. The total drops by 米饭's 2.00, from 14.00 to
        // 12.00.
        assertTrue(AppRunner.runUntil(x -> line("米饭").toString().contains("\"saleTag\":\"赠\"")));
        assertTrue(onScreen(order, "¥12.00"));
    }

    @Test
    public void discountOfTheCurrentDish() {
        Activity order = twoDishes();
        tapOpt(order, MealOptType.DISCOUNT_REDUCTION);
        // The discount popup is recognised by its etSale field.
        View sale = popup(R.id.etSale);
        sale.findViewById(R.id.tvConfirm).performClick();
        // An empty entry is refused before any discount applies.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // "8." typed on the keypad: refused, the price stays
        sale.findViewById(R.id.layout8).performClick();
        sale.findViewById(R.id.layoutPoint).performClick();
        sale.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入整数折扣", ShadowToast.getTextOfLatestToast());
        assertTrue(onScreen(order, "¥14.00"));
        // The preset 50 key replaces the refused "8." entry.
        sale.findViewById(R.id.tvDiscount50).performClick();
        sale.findViewById(R.id.tvConfirm).performClick();
        // 米饭 at half price: 12.00 + 1.00
        assertTrue(onScreen(order, "¥13.00"));
    }

    /** "3." typed on the count popup's keypad, whose point key it shows: refused, the count stays. */
    @Test
    public void dishCountWithAPointIsRefused() {
        Activity order = twoDishes();
        // twoDishes has just tapped the screen, so the pause lets the 500 ms guard lapse before
        // the count button is tapped.
        pause();
        order.findViewById(R.id.tvCountOpt).performClick();
        View count = popup(R.id.etNum);
        count.findViewById(R.id.layout3).performClick();
        count.findViewById(R.id.layoutPoint).performClick();
        count.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入有效的菜品数量", ShadowToast.getTextOfLatestToast());
        // The refused entry leaves 米饭 at a count of 1.
        assertEquals(1, line("米饭").get("count").getAsInt());
    }

    static JsonObject firstPayment() {
        // Reads the first entry of the order's payInfoList. It requires the order to have at least
        // one payment.
        return cart().getAsJsonObject("order").getAsJsonArray("payInfoList").get(0).getAsJsonObject();
    }

    @Test
    public void revokingAPaymentNeedsAManager() {
        Activity order = twoDishes();
        // Pays 5 of the 14.00 in cash. The orderState the test then waits for is 4.
        OrderJobsTest.payCash(order, "5");
        assertTrue(AppRunner.runUntil(x -> cart().getAsJsonObject("order").get("orderState").getAsInt() == 4));
        // its revoke button in the order's payment list
        RecyclerView pays = order.findViewById(R.id.rvPayInfoList);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) pays.getAdapter();
        assertTrue(AppRunner.runUntil(x -> list.getData().size() > 0));
        // A bare View carrying the revoke button's id is passed to the adapter's child-click
        // listener as the clicked child at position 0, because the listener is given the clicked
        // view.
        View revoke = new View(order);
        revoke.setId(R.id.tvItemCancel);
        list.getOnItemChildClickListener().onItemChildClick(list, revoke, 0);
        View authorize = popup(R.id.tvLoginAuthorize);
        // the cashier may not authorise it
        ((TextView) authorize.findViewById(R.id.etUserName)).setText("10086001");
        ((TextView) authorize.findViewById(R.id.etPassword)).setText("123456");
        authorize.findViewById(R.id.tvLoginAuthorize).performClick();
        // The first account is refused with a toast, and the payment's orderType stays at 5.
        assertTrue(AppRunner.runUntil(x -> "该账号没有授权权限".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, firstPayment().get("orderType").getAsInt());
        // Without the pause, the second tap on the same authorize button within 500 ms would be
        // dropped.
        pause();
        ((TextView) authorize.findViewById(R.id.etUserName)).setText("10086000");
        ((TextView) authorize.findViewById(R.id.etPassword)).setText("888888");
        authorize.findViewById(R.id.tvLoginAuthorize).performClick();
        // With the second account the payment's orderType becomes 2, and orderState then reads 1.
        assertTrue(AppRunner.runUntil(x -> firstPayment().get("orderType").getAsInt() == 2));
        assertEquals(1, cart().getAsJsonObject("order").get("orderState").getAsInt());
    }

    /** Waits out the 500 ms in which a button drops a second tap. */
    static void pause() {
        // 600 ms is 100 ms beyond the 500 ms guard. runUntil's result is ignored because the
        // condition only watches the clock.
        long until = System.currentTimeMillis() + 600;
        AppRunner.runUntil(x -> System.currentTimeMillis() > until);
    }

    /** 宫保鸡丁 (大份) ordered, then the member whose phone ends in 5678 found and put on the order. */
    static Activity memberOrder() {
        Activity order = orderScreen(false);
        // The 大份 size costs 38.00 before any member price.
        OrderJobsTest.orderWithOptions(order, "宫保鸡丁", "大份", null);
        assertTrue(onScreen(order, "¥38.00"));
        order.findViewById(R.id.tvSaleMemberLogin).performClick();
        View search = OrderJobsTest.shown(OrderJobsTest.screen(order).getMSearchMemberPopup$cashpos());
        TextView digits = search.findViewById(R.id.etMemberNum);
        // Two digits are refused; the search needs the last four.
        digits.setText("56");
        search.findViewById(R.id.tvMemberConfirm).performClick();
        assertTrue(AppRunner.runUntil(x -> "请输入手机号后4位".equals(ShadowToast.getTextOfLatestToast())));
        // two members' phones end in 5678: the first is picked from the list
        digits.setText("5678");
        search.findViewById(R.id.tvMemberConfirm).performClick();
        RecyclerView members = search.findViewById(R.id.rvMemberList);
        // Both matching members are listed, and the next confirm takes the first of them.
        assertTrue(AppRunner.runUntil(x -> members.getAdapter().getItemCount() == 2));
        search.findViewById(R.id.tvMemberConfirm).performClick();
        assertTrue(AppRunner.runUntil(x -> cart().toString().contains("\"memberPhone\":\"13612345678\"")));
        // and the screen's cart has the member too (member pay asks for a member while it has none)
        assertTrue(AppRunner.runUntil(x -> "13612345678".equals(OrderJobsTest.screen(order).getMViewModel().getMShoppingCar().getValue().getMemberPhone())));
        // with the member's card level
        assertTrue(onScreen(order, "张先生 金卡"));
        return order;
    }

    @Test
    public void memberFoundByLastFourDigitsGetsMemberPrices() {
        Activity order = memberOrder();
        // With the member on the order, 宫保鸡丁 drops from 38.00 to the member price of 35.00.
        assertTrue(onScreen(order, "¥35.00"));
    }

    @Test
    public void memberPaysFromBalanceWithPassword() {
        Activity order = memberOrder();
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        assertTrue(AppRunner.runUntil(x -> order.findViewById(R.id.tvMemberSure).isShown()));
        pause();
        // Opens the amount popup, types 35 and confirms through the keypad's own confirm button.
        order.findViewById(R.id.tvRechargeAmout).performClick();
        View amount = popup(R.id.etPrice);
        ((TextView) amount.findViewById(R.id.etPrice)).setText("35");
        ((NumKeypadView) amount.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
        pause();
        order.findViewById(R.id.tvMemberSure).performClick();
        // The password popup is created lazily, so it is fetched by its field name once shown.
        View pwd = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mMemberPwdPopup"));
        ((TextView) pwd.findViewById(R.id.etPwd)).setText("666666");
        pause();
        pwd.findViewById(R.id.tvVerify).performClick();
        // The member's balance on the server drops by 3500 (35.00 in fen), from 50000 to 46500.
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.server.state().rows("members").get(0).getAsJsonObject().get("balance").getAsInt() == 50000 - 3500));
    }

    /** The stored-value popup opened before the member's balance is known offers what is due, not -0.01. */
    @Test
    public void storedValuePopupWithoutABalanceOffersWhatIsDue() {
        Activity order = orderScreen(false);
        // Built directly, with no member loaded. setRemainAmount(3500, false) makes the price
        // field read 35.00.
        RechargePayPopup popup = new RechargePayPopup(order);
        popup.setRemainAmount(3500, false);
        popup.showPopupWindow();
        assertEquals("35.00", ((TextView) popup.getContentView().findViewById(R.id.etPrice)).getText().toString());
    }

    /** A dish with more flavour groups than the popup shows at once: confirm hands on each group's choice. */
    @Test
    public void flavourGroupsBelowTheFoldAreConfirmedToo() {
        Activity order = orderScreen(false);
        JsonArray groups = new JsonArray();
        // Twelve required groups. Group g defaults to detail 100+g and also offers 200+g, e.g.
        // group 1 defaults to 101 and group 12 to 112.
        for (int g = 1; g <= 12; g++) {
            groups.add(JsonParser.parseString("{\"flavorName\":\"做法" + g + "\",\"isMust\":1,\"defaultCheckDetailId\":" + (100 + g)
                    + ",\"detailList\":[{\"id\":" + (100 + g) + ",\"detailName\":\"甲" + g + "\"},{\"id\":" + (200 + g) + ",\"detailName\":\"乙" + g + "\"}]}"));
        }
        JsonObject dish = JsonParser.parseString("{\"dishName\":\"全家福\",\"sizeList\":[{\"id\":\"1\",\"sizeName\":\"标准\",\"price\":3800}]}").getAsJsonObject();
        dish.add("flavorList", groups);
        FlavorSizeOptPopup popup = new FlavorSizeOptPopup(order);
        List<String> confirmed = new ArrayList<>();
        // The listener collects the flavour ids in the order confirm hands them on.
        popup.setOnFlavorSizeListener((sizeId, flavorIdList) -> confirmed.addAll(flavorIdList));
        popup.setDishDate(new Gson().fromJson(dish, DishDetailBean.class));
        popup.setVipPriceFlag(false);
        popup.showPopupWindow(order.findViewById(R.id.leftLayout));
        View options = OrderJobsTest.shown(popup);
        // Settling lets the popup bind its groups before confirm is tapped.
        assertTrue(AppRunner.settle());
        options.findViewById(R.id.tvConfirm).performClick();
        // All twelve defaults arrive, 101 first and 112 last, including the groups that fall below
        // the fold.
        assertEquals(12, confirmed.size());
        assertEquals("101", confirmed.get(0));
        assertEquals("112", confirmed.get(11));
    }

    @Test
    public void memberPointsPayWhatIsDue() {
        Activity order = memberOrder();
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        // 1200 points, 35.00 due: 35 of them usable
        assertTrue(onScreen(order, "积分余额：1200"));
        assertTrue(onScreen(order, "可用积分：35"));
        pause();
        // Using all usable points deducts 35 points as 35.00, covering the whole amount due.
        order.findViewById(R.id.memberPointUseAll).performClick();
        assertTrue(onScreen(order, "积分抵扣35.00元"));
    }

    @Test
    public void packedDish() {
        Activity order = twoDishes();
        // Packing applies only to the current dish, so 米饭 is packed and 拍黄瓜 is not.
        tapOpt(order, MealOptType.PACK);
        assertTrue(AppRunner.runUntil(x -> line("米饭").get("packFlag").getAsBoolean()));
        assertTrue(!line("拍黄瓜").get("packFlag").getAsBoolean());
    }

    @Test
    public void managerEditsThePriceOfTheDish() {
        // Opens the screen under the manager's account, which the price edit is checked with.
        Activity order = orderScreen(false, "10086000", "888888");
        tapDish(order, "拍黄瓜");
        tapDish(order, "米饭");
        assertTrue(OrderJobsTest.cartHolds(2));
        tapOpt(order, MealOptType.MODIFY_PRICE);
        View price = popup(R.id.etPrice);
        // An empty price is refused before any change.
        price.findViewById(R.id.tvConfirm).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) price.findViewById(R.id.etPrice)).setText("1.5");
        price.findViewById(R.id.tvConfirm).performClick();
        // 米饭 at 1.50: 12.00 + 1.50
        assertTrue(onScreen(order, "¥13.50"));
    }

    @Test
    public void temporaryDishIsAddedAtItsPrice() {
        Activity order = orderScreen(false);
        // the menu's first tile, with no name: the temporary dish
        tapDish(order, "");
        BasePopupWindow temp = OrderJobsTest.screen(order).getMAddTempDishPopup$cashpos();
        assertTrue(AppRunner.texts(OrderJobsTest.shown(temp)).contains("添加临时菜"));
        // what its confirm hands on: 时价鱼 68.00, 招牌热菜, 份, the hot-dish stall
        new TempDishAddListener(OrderJobsTest.screen(order)).addTempDishInfo(null, "时价鱼", 1, 6800, 1, Collections.singletonList(2), 1);
        // The wait also needs the temporary-dish popup to have closed after the add.
        assertTrue(AppRunner.runUntil(x -> cart() != null && lines() == 1 && !temp.isShowing()));
        // The line keeps the 6800 it was given.
        assertEquals(6800, line("时价鱼").get("price").getAsInt());
        assertTrue(onScreen(order, "¥68.00"));
    }

    @Test
    public void weighedDishIsPricedByWeight() {
        Activity order = orderScreen(false);
        tapDish(order, "称重小龙虾");
        View weigh = OrderJobsTest.shown(OrderJobsTest.screen(order).getMWeighOptPopup$cashpos());
        TextView weight = weigh.findViewById(R.id.etSale);
        weight.setText("200");
        // An entry of 200 is refused, as the toast requires less than 200.0.
        weigh.findViewById(R.id.tvConfirm).performClick();
        assertEquals("称重菜输入需要小于200.0斤", ShadowToast.getTextOfLatestToast());
        // 1.5 斤 at 88.00
        weight.setText("1.5");
        weigh.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRunner.runUntil(x -> cart() != null && lines() == 1));
        // The typed 1.5 is stored as a count of 750. The total is 1.5 × 88.00 = 132.00.
        assertEquals(750, line("称重小龙虾").get("count").getAsInt());
        assertTrue(onScreen(order, "¥132.00"));
    }

    @Test
    public void sideAndRemarksOnTheDish() {
        Activity order = orderScreen(false);
        OrderJobsTest.orderWithOptions(order, "宫保鸡丁", "大份", null);
        assertTrue(onScreen(order, "¥38.00"));
        // The side option acts on 宫保鸡丁, the only and current dish.
        tapOpt(order, MealOptType.SIDE);
        View sides = popup(R.id.rvSideList);
        RecyclerView list = sides.findViewById(R.id.rvSideList);
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(list).contains("加鸡蛋")));
        // Taps the count of every drawn row whose text contains 加鸡蛋, adding one 3.00 side.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains("加鸡蛋")) list.getChildAt(i).findViewById(R.id.tvCount).performClick();
        }
        sides.findViewById(R.id.tvConfirm).performClick();
        // 38.00 + 3.00
        assertTrue(onScreen(order, "¥41.00"));
        // a remark picked and one typed
        tapOpt(order, MealOptType.SINGLE_REMARK);
        View remark = popup(R.id.remarkListLabelView);
        // Picks the 少盐 label and types 快上 as a free remark; both must end up in the line's JSON.
        OrderJobsTest.pickLabel(remark.findViewById(R.id.remarkListLabelView), "少盐");
        ((TextView) remark.findViewById(R.id.etRemark)).setText("快上");
        remark.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRunner.runUntil(x -> line("宫保鸡丁").toString().contains("少盐") && line("宫保鸡丁").toString().contains("快上")));
    }

    /** One of the member's coupons chosen for the order in the member panel. */
    static void chooseCoupon(Activity order) {
        pause();
        // the member's coupons, listed afresh: 2 of 5.00 off from 30.00; one is taken
        androidx.lifecycle.LiveData<?> listed = OrderJobsTest.screen(order).getMViewModel().getMMemberCouponInfo();
        // The value before the tap is kept so the wait below needs a freshly posted value,
        // compared by reference, and not a stale list.
        Object before = listed.getValue();
        order.findViewById(R.id.tvMemberCouponText).performClick();
        RecyclerView coupons = order.findViewById(R.id.rvMemberCoupon);
        BaseQuickAdapter<?, ?> couponList = (BaseQuickAdapter<?, ?>) coupons.getAdapter();
        // The list must also hold exactly one entry, so that row 0 is the coupon the test expects.
        assertTrue(AppRunner.runUntil(x -> listed.getValue() != before && couponList.getData().size() == 1));
        // its row as the list draws it (the screen's stacked lists leave it no height here): a tap on its count takes one
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) couponList;
        // The row is created and bound for position 0 by hand, because the RecyclerView gets no
        // height among the stacked lists and lays out no children.
        RecyclerView.ViewHolder row = rows.createViewHolder(coupons, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertTrue(AppRunner.texts(row.itemView).contains("5元代金券"));
        // A tap on the row's count takes one coupon. The pause that follows keeps the sure
        // button's tap from falling inside the guard.
        row.itemView.findViewById(R.id.tvRightCenter).performClick();
        pause();
        order.findViewById(R.id.tvMemberCouponSure).performClick();
    }

    @Test
    public void memberCouponChosenForTheOrderThenCancelled() {
        Activity order = memberOrder();
        assertTrue(onScreen(order, "¥35.00"));
        chooseCoupon(order);
        TextView due = order.findViewById(R.id.tvReceivablePrice);
        // 35.00 less the 5.00 coupon gives 30.00, both in the cart amount and in the receivable
        // text.
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 3000 && "¥30.00".contentEquals(due.getText())));
        // its line under the order's savings is cancelled: the amount is back
        BaseQuickAdapter<?, ?> sales = (BaseQuickAdapter<?, ?>) ((RecyclerView) order.findViewById(R.id.rvSalePriceList)).getAdapter();
        // The savings list holds a single entry naming the coupon with a minus sign.
        assertTrue(AppRunner.runUntil(x -> sales.getData().size() == 1 && sales.getData().get(0).toString().contains("-5元代金券")));
        View cancel = new View(order);
        cancel.setId(R.id.tvItemCancel);
        // As with the payment revoke, a bare View with the cancel id is passed as the clicked
        // child at position 0.
        sales.getOnItemChildClickListener().onItemChildClick(sales, cancel, 0);
        // Cancelling the coupon restores 3500 and ¥35.00.
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 3500 && "¥35.00".contentEquals(due.getText())));
    }

    @Test
    public void wholeOrderPacked() {
        Activity order = twoDishes();
        pause();
        // One tap packs every line and marks the button as selected.
        order.findViewById(R.id.tvAllPack).performClick();
        assertTrue(AppRunner.runUntil(x -> line("米饭").get("packFlag").getAsBoolean() && line("拍黄瓜").get("packFlag").getAsBoolean()));
        assertTrue(AppRunner.runUntil(x -> order.findViewById(R.id.tvAllPack).isSelected()));
    }

    /** A temporary dish typed into its popup: 19.90 yuan reaches the server as 1990 fen. */
    @Test
    public void temporaryDishTypedInItsPopupKeepsItsPrice() {
        Activity order = orderScreen(false);
        tapDish(order, "");
        View temp = OrderJobsTest.shown(OrderJobsTest.screen(order).getMAddTempDishPopup$cashpos());
        ((TitleEditText) temp.findViewById(R.id.etDishName)).getEditText().setText("时价鱼");
        ((TitleEditText) temp.findViewById(R.id.etDishPrice)).getEditText().setText("19.9");
        // Each of the three fields opens a picker popup, and the first item is taken. The pause
        // before each tap keeps it clear of the 500 ms guard.
        for (int field : new int[] {R.id.etDishCategory, R.id.etStall, R.id.etDishUnit}) {
            pause();
            ((TitleEditText) temp.findViewById(field)).getRootLayout().performClick();
            RecyclerView items = popup(R.id.rvList).findViewById(R.id.rvList);
            BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) items.getAdapter();
            a.getOnItemClickListener().onItemClick(a, items, 0);
        }
        pause();
        // The final pause keeps the confirm tap clear of the last picker's tap.
        temp.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRunner.runUntil(x -> cart() != null && lines() == 1));
        // 19.9 typed arrives as 1990.
        assertEquals(1990, line("时价鱼").get("price").getAsInt());
    }

    /** Taps the row of that activity (整单活动, 免单 ...) in the order's activity list. */
    static void tapActivity(Activity order, String activityId) {
        // Waits until the activity is listed, since the list may fill in after the screen opens,
        // then clicks it by index with rvSaleList as the view.
        BaseQuickAdapter<SaleActivity, ?> list = OrderJobsTest.screen(order).getMActivityListAdapter();
        assertTrue(AppRunner.runUntil(x -> {
            for (SaleActivity a : list.getData()) if (activityId.equals(a.getActivityId())) return true;
            return false;
        }));
        for (int i = 0; i < list.getData().size(); i++) {
            if (activityId.equals(list.getData().get(i).getActivityId())) {
                list.getOnItemClickListener().onItemClick(list, order.findViewById(R.id.rvSaleList), i);
                return;
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wholeOrderDiscountFromTheActivityList() throws Exception {
        Activity order = twoDishes();
        tapActivity(order, "ACTIVITY_ID_OVERALL");
        View sale = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mOverAllPopup"));
        // Native graphics mode lets the popup be captured, and the usable check covers its main
        // controls.
        OrderScreensTest.shot(order, sale, "order-overall-discount");
        OrderScreensTest.usable(sale.findViewById(R.id.tvCheckDiscount), sale.findViewById(R.id.tvCheckReduce), sale.findViewById(R.id.etSale),
                sale.findViewById(R.id.tvDiscount80), sale.findViewById(R.id.etReason), sale.findViewById(R.id.tvConfirm), sale.findViewById(R.id.ivClose));
        // a reduction may take off at most what the order costs
        sale.findViewById(R.id.llCheckType).performClick();
        ((TextView) sale.findViewById(R.id.etSale)).setText("15");
        sale.findViewById(R.id.tvConfirm).performClick();
        // 15 exceeds the 14.00 order, so the toast caps the reduction at 14.00.
        assertEquals("最大减免金额14.00元", ShadowToast.getTextOfLatestToast());
        sale.findViewById(R.id.llCheckType).performClick();
        sale.findViewById(R.id.tvDiscount80).performClick();
        sale.findViewById(R.id.tvConfirm).performClick();
        // 14.00 at 8折
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 1120));
        assertTrue(onScreen(order, "¥11.20"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freeOrderFromTheActivityList() throws Exception {
        Activity order = twoDishes();
        tapActivity(order, "ACTIVITY_ID_FREE");
        View free = OrderJobsTest.shown(OrderJobsTest.screen(order).getMFreeOrderConfirmPopUp$cashpos());
        OrderScreensTest.shot(order, free, "order-free-order");
        // its own controls (each reason row carries hidden views of the same ids)
        android.view.ViewGroup box = (android.view.ViewGroup) free.findViewById(R.id.layoutSelfInputReason).getParent();
        View reason = free.findViewById(R.id.layoutSelfInputReason).findViewById(R.id.etReason);
        View confirm = null;
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i).getId() == R.id.btnConfirm) confirm = box.getChildAt(i);
        OrderScreensTest.usable(reason, confirm, free.findViewById(R.id.ivClose));
        confirm.performClick();
        // Confirming without a reason is refused.
        assertEquals("请选择一个原因", ShadowToast.getTextOfLatestToast());
        ((TextView) reason).setText("招待客户");
        confirm.performClick();
        // The finished order is free: amount 0, while originalAmount keeps the 1400 of the two
        // dishes.
        JsonObject done = OrderJobsTest.finishedOrder();
        assertTrue(done.get("freeOrderFlag").getAsBoolean());
        assertEquals(0, done.get("amount").getAsInt());
        assertEquals(1400, done.get("originalAmount").getAsInt());
        // the screen starts a new, empty order
        assertTrue(AppRunner.runUntil(x -> order.getString(R.string.tip_pay_success).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.screen(order).getMViewModel().getMShoppingCar().getValue().getDishList().isEmpty()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wholeOrderDiscountDropsTheChosenCouponOnceConfirmed() throws Exception {
        Activity order = memberOrder();
        chooseCoupon(order);
        // The coupon brings the order to 30.00 before the whole-order discount is tried.
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 3000));
        tapActivity(order, "ACTIVITY_ID_OVERALL");
        View sale = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mOverAllPopup"));
        sale.findViewById(R.id.tvDiscount80).performClick();
        sale.findViewById(R.id.tvConfirm).performClick();
        // the coupon it would drop is named first; nothing changes until the cashier confirms
        View conflict = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mOverAllConflictPopup"));
        OrderScreensTest.shot(order, conflict, "order-overall-conflict");
        OrderScreensTest.usable(conflict.findViewById(R.id.tvTips), conflict.findViewById(R.id.btnCancel), conflict.findViewById(R.id.btnConfirm),
                conflict.findViewById(R.id.ivClose));
        assertTrue(AppRunner.texts(conflict).contains("5元代金券"));
        // The amount stays at 3000 while the conflict popup waits for the cashier.
        assertEquals(3000, cart().get("amount").getAsInt());
        conflict.findViewById(R.id.btnConfirm).performClick();
        // 35.00 at 8折, the coupon given back
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 2800));
        assertTrue(onScreen(order, "¥28.00"));
    }

    /** A 任选第2份5折 activity first halves the cheaper of two dishes; in its detail popup the cashier gives the offer to the other one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nthItemDiscountDishChosenInItsDetailPopup() throws Exception {
        // The activity row's rule config sets purchaseDishCount 2 and discount 50; it is added to
        // the server before the order screen opens.
        JsonObject offer = new JsonObject();
        offer.addProperty("id", 7001);
        offer.addProperty("activityId", "7001");
        offer.addProperty("activityName", "任选第2份5折");
        offer.addProperty("activityDesc", "任选第2份5折");
        offer.addProperty("activityType", 2);
        offer.addProperty("activityTimeType", 1);
        offer.addProperty("startDate", "");
        offer.addProperty("endDate", "");
        offer.addProperty("derateAmount", 0);
        offer.addProperty("activityRuleConfig", "{\"dishRuleType\":2,\"purchaseDishCount\":2,\"discountType\":1,\"discount\":50}");
        OrderJobsTest.server.state().addRow("saleActivities", offer);
        // Ties the activity to two size ids through relation rows.
        for (String size : new String[] {"200100", "300100"}) {
            JsonObject rel = new JsonObject();
            rel.addProperty("activityId", "7001");
            rel.addProperty("sizeId", size);
            OrderJobsTest.server.state().addRow("saleActivityDishRelations", rel);
        }
        Activity order = twoDishes();
        tapActivity(order, "7001");
        // 米饭 (2.00) at half
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 1300));
        assertTrue(onScreen(order, "¥13.00"));
        pause();
        // After the guard lapses, a second tap on the same activity opens its detail popup instead
        // of applying it again.
        tapActivity(order, "7001");
        View detail = OrderScreensTest.shot(order, popup(R.id.rvDishList), "popup-n-discount-detail");
        View[] rows = OrderScreensTest.rows(detail.findViewById(R.id.rvDishList), 2);
        // Row 0 is 米饭, the dish currently holding the offer.
        assertEquals("米饭", ((TextView) rows[0].findViewById(R.id.tvDishName)).getText().toString());
        OrderScreensTest.usable(detail.findViewById(R.id.tvTitle), detail.findViewById(R.id.tvTip), detail.findViewById(R.id.tvChooseCount),
                detail.findViewById(R.id.tvConfirm), detail.findViewById(R.id.tvCancelActivity), detail.findViewById(R.id.ivClose),
                rows[0].findViewById(R.id.btnReduce), rows[1].findViewById(R.id.btnPlus), rows[1].findViewById(R.id.tvDiscountPrice));
        // Moving the offer from row 0 to row 1 keeps exactly one dish chosen, as the count shows.
        rows[0].findViewById(R.id.btnReduce).performClick();
        rows[1].findViewById(R.id.btnPlus).performClick();
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvChooseCount)).getText().toString());
        detail.findViewById(R.id.tvConfirm).performClick();
        // 拍黄瓜 (12.00) at half
        assertTrue(AppRunner.runUntil(x -> cart().get("amount").getAsInt() == 800));
        assertTrue(onScreen(order, "¥8.00"));
    }
}
