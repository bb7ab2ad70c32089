/*
 * Drives the cashier's order screens under Robolectric at a fixed 1280x800 landscape size. It
 * opens each popup the order jobs use, writes a PNG picture of it, and checks that every control
 * in it carries a word or image and lies wholly inside the window. Each test builds a screen
 * through helpers shared with OrderJobsTest and OrderOptionsTest, then taps its way to a popup.
 * The popup's root passes through shot, which returns it so ids can be looked up in it; usable
 * then runs on its controls and the popup is closed before the next one opens, so at most one
 * popup is up at a time.
 */
package com.talvilia.cashpos.ui;

import static com.talvilia.cashpos.ui.OrderOptionsTest.popup;
import static com.talvilia.cashpos.ui.OrderOptionsTest.tapOpt;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.adapter.MenuTypeAdapter;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType;
import com.talvilia.cashpos.data.model.bean.table.Table;
import com.talvilia.cashpos.data.model.bean.table.TableOperationType;
import com.talvilia.cashpos.ui.activity.BeginTurnListener;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.activity.TableActivity;
import com.talvilia.cashpos.viewmodel.TableOperationViewModel;
import com.talvilia.cashpos.viewmodel.TableViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The order screen and its popups as a cashier sees them at 1280x800: each control the jobs use is worded and seen
 * whole. Pictures in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderScreensTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test builds its screens from the state prepare leaves
        // rather than from whatever an earlier test changed.
        OrderJobsTest.prepare();
    }

    /** Each view carries a word (text or hint; an image for an image button) and is seen whole in the window drawn last. */
    static void usable(View... views) {
        for (View v : views) {
            // Failure messages name a view by its resource entry name. A view with no id (getId()
            // is View.NO_ID, which is -1) falls back to its simple class name.
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                // A text view passes with either non-empty text or a non-empty hint, so an empty
                // input such as etRemark still counts as worded when it shows a hint. The hint may
                // be null, hence its own check.
                assertTrue(name + " has no word", t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0));
            }
            // Image views such as ivClose and ivAdd pass only with a drawable set. A view that is
            // neither kind, such as a list or a keypad, is checked for placement alone.
            if (v instanceof ImageView) {
                assertTrue(name + " has no image", ((ImageView) v).getDrawable() != null);
            }
            // Placement is judged against the window drawn last, so for a popup this must run
            // while the popup is still open, before its close control is clicked.
            assertTrue(name + " not seen whole", AppRunner.inWindow(v));
        }
    }

    /** The first rows of a list, once it shows them. */
    static View[] rows(View list, int count) {
        // The cast throws ClassCastException if the id does not name a RecyclerView.
        RecyclerView rv = (RecyclerView) list;
        // Rows exist only once the adapter's data arrives and layout runs, so this polls and fails
        // the test if fewer than count children ever appear. Only laid-out children count, so
        // count must not exceed what fits on screen.
        assertTrue(AppRunner.runUntil(x -> rv.getChildCount() >= count));
        View[] out = new View[count];
        for (int i = 0; i < count; i++) out[i] = rv.getChildAt(i);
        return out;
    }

    static void shot(Activity a, String name) throws Exception {
        // The path is relative to the working directory; name becomes the file name without
        // extension, and a later shot with the same name overwrites the file.
        AppRunner.screenshot(a, new File("target/screens/" + name + ".png"));
    }

    /** Draws the screen with the popup window holding that content over it, as the device shows them. */
    static View shot(Activity a, View content, String name) throws Exception {
        // The screen is first written alone under this name; the composite below replaces that
        // file, so only the combined picture remains.
        shot(a, name);
        // A popup window has its own root apart from the activity's decor view, so that root is
        // found from the content and drawn separately.
        View root = content.getRootView();
        // The popup root is measured and laid out at exactly 1280x800, the size the @Config
        // qualifiers give at mdpi, where one dp is one pixel. This places it as over the full
        // screen rather than at its own wrapped size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Order matters: the decor view is drawn first and the popup root second onto the same
        // canvas, so the popup covers the screen as on the device.
        a.getWindow().getDecorView().draw(canvas);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the content lets callers pass the popup straight into the id lookups.
        return content;
    }

    /**
     * Generic so callers get the view type they need without a cast. findViewById returns null
     * when the id is absent, and usable then fails with a NullPointerException rather than an
     * assertion message.
     */
    static <T extends View> T in(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void orderScreenAndTheDishPopups() throws Exception {
        // the manager, who may use every option (改价 too)
        Activity order = OrderJobsTest.orderScreen(false, "10086000", "888888");
        // The second dish opens the flavour and size popup. It is reached by its field name
        // through lazyPopup rather than by an id.
        OrderJobsTest.tapDish(order, "拍黄瓜");
        OrderJobsTest.tapDish(order, "宫保鸡丁");
        View options = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mFlavorSizeOptPopup"));
        // The size labels fill in after the popup shows, so the wait for 大份 comes before the
        // picture.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(options).contains("大份")));
        shot(order, options, "popup-flavour-size");
        usable(in(options, R.id.ivClose), in(options, R.id.sizeLabelView), in(options, R.id.rvFlavorList), in(options, R.id.tvConfirm));
        // Picking 大份 and confirming closes the popup and adds the line, so the order picture below
        // is drawn without it.
        OrderJobsTest.pickLabel(in(options, R.id.sizeLabelView), "大份");
        in(options, R.id.tvConfirm).performClick();
        // 拍黄瓜 alone totals ¥12.00 in revokeCheckoutPopup, so a total of ¥50.00 here leaves ¥38.00
        // for the large 宫保鸡丁 line.
        assertTrue(OrderOptionsTest.onScreen(order, "¥50.00"));
        shot(order, "order");
        // The menu's lists are looked up inside menuView, so their ids resolve within the menu's
        // own view tree.
        View menu = in(order.getWindow().getDecorView(), R.id.menuView);
        usable(in(order, R.id.tvMemberLogin), in(order, R.id.tvInputMealNumber), in(order, R.id.tvAllPack), in(order, R.id.tv_clear),
                in(order, R.id.tvAllPrice), in(order, R.id.ivMinus), in(order, R.id.tvCountOpt), in(order, R.id.ivAdd),
                in(order, R.id.tvActivityCount), in(order, R.id.btnMenuSort));
        // Two order lines are expected, one each for 拍黄瓜 and 宫保鸡丁.
        usable(rows(in(order, R.id.rvOrderList), 2));
        usable(rows(in(order, R.id.rvQuickPayList), 3));
        usable(rows(in(menu, R.id.rvMenuType), 1));
        usable(rows(in(menu, R.id.rvMenuList), 10));
        // Each option row is checked through its tvOptName label, so every visible option must
        // show a name.
        RecyclerView opts = in(order, R.id.rvOptList);
        // the options that the column shows at once (it scrolls to the rest)
        for (View row : rows(opts, 10)) usable(in(row, R.id.tvOptName));

        // Each option popup follows the same steps: tap the option, find the popup by an id only
        // it holds, draw it, check its controls, then close it so the next tap starts with no
        // popup over the screen.
        tapOpt(order, MealOptType.SIDE);
        View side = shot(order, popup(R.id.rvSideList), "popup-side");
        usable(in(side, R.id.ivClose), in(side, R.id.tvConfirm));
        // The side list must show at least one row, and that row's count field is the one checked.
        usable(in(rows(in(side, R.id.rvSideList), 1)[0], R.id.tvCount));
        in(side, R.id.ivClose).performClick();

        tapOpt(order, MealOptType.SINGLE_REMARK);
        View remark = shot(order, popup(R.id.remarkListLabelView), "popup-remark");
        usable(in(remark, R.id.ivClose), in(remark, R.id.remarkListLabelView), in(remark, R.id.etRemark), in(remark, R.id.tvConfirm));
        in(remark, R.id.ivClose).performClick();

        tapOpt(order, MealOptType.GIVE_DISH);
        View give = shot(order, popup(R.id.etReason), "popup-give");
        usable(in(give, R.id.ivClose), in(give, R.id.etGiveCount), in(give, R.id.keypadView), in(give, R.id.labelViewReason),
                in(give, R.id.etReason), in(give, R.id.tvConfirm));
        in(give, R.id.ivClose).performClick();

        tapOpt(order, MealOptType.DISCOUNT_REDUCTION);
        View sale = shot(order, popup(R.id.etSale), "popup-discount");
        usable(in(sale, R.id.ivClose), in(sale, R.id.tvCheckDiscount), in(sale, R.id.tvCheckReduce), in(sale, R.id.etSale),
                in(sale, R.id.tvDiscount50), in(sale, R.id.tvDiscount90), in(sale, R.id.keypadView), in(sale, R.id.etReason), in(sale, R.id.tvConfirm));
        in(sale, R.id.ivClose).performClick();

        tapOpt(order, MealOptType.MODIFY_PRICE);
        View price = shot(order, popup(R.id.etPrice), "popup-price");
        usable(in(price, R.id.ivClose), in(price, R.id.etPrice), in(price, R.id.keypadView), in(price, R.id.tvConfirm));
        in(price, R.id.ivClose).performClick();

        // A pause precedes each direct performClick on a screen button right after a popup has
        // closed, here and in the tests below.
        OrderOptionsTest.pause();
        in(order, R.id.tvCountOpt).performClick();
        View count = shot(order, popup(R.id.etNum), "popup-count");
        usable(in(count, R.id.ivClose), in(count, R.id.tvNumHint), in(count, R.id.keypadView), in(count, R.id.tvConfirm));
        in(count, R.id.ivClose).performClick();

        OrderOptionsTest.pause();
        in(order, R.id.tvInputMealNumber).performClick();
        View meal = shot(order, popup(R.id.editInput), "popup-meal-number");
        usable(in(meal, R.id.ivClose), in(meal, R.id.editInput), in(meal, R.id.numView), in(meal, R.id.tvCancel), in(meal, R.id.tvOk));
        // The meal number popup is closed with tvCancel, though it also has ivClose.
        in(meal, R.id.tvCancel).performClick();

        // The activity list must hold at least two entries for the row check below.
        in(order, R.id.activityLayout).performClick();
        View activities = shot(order, popup(R.id.rvActivityList), "popup-activities");
        usable(in(activities, R.id.ivClose), in(activities, R.id.tvConfirm));
        usable(rows(in(activities, R.id.rvActivityList), 2));
        in(activities, R.id.ivClose).performClick();

        // Saving holds the order and empties the cart, so the test waits for zero lines before the
        // held order is fetched back.
        tapOpt(order, MealOptType.SAVE_ORDER);
        assertTrue(AppRunner.runUntil(x -> OrderOptionsTest.lines() == 0));
        tapOpt(order, MealOptType.GET_ORDER);
        View held = popup(R.id.tvConfirmOrder);
        // The first held order is tapped before the picture so its dish list fills rvTempDishList;
        // that list is then expected to hold the two dishes ordered above.
        rows(in(held, R.id.rvTempOrderList), 1)[0].performClick();
        shot(order, held, "popup-held-orders");
        usable(in(held, R.id.ivClose), in(held, R.id.tvDeleteOrder), in(held, R.id.tvConfirmOrder));
        usable(rows(in(held, R.id.rvTempOrderList), 1));
        usable(rows(in(held, R.id.rvTempDishList), 2));
        in(held, R.id.ivClose).performClick();

        OrderJobsTest.tapDish(order, "单人午市套餐");
        // The set popup is reached through the screen's getter rather than by an id lookup, and
        // shown checks it is up before it is drawn.
        View set = shot(order, OrderJobsTest.shown(OrderJobsTest.screen(order).getMSetSelectPopup$cashpos()), "popup-set");
        usable(in(set, R.id.tvCancel), in(set, R.id.tvConfirm));
        // rows waits for three set rows, and the second of them is the one whose minus and plus
        // buttons are checked.
        View setRow = rows(in(set, R.id.rvSetList), 3)[1];
        usable(in(setRow, R.id.btnMinus), in(setRow, R.id.btnAdd));
        in(set, R.id.tvCancel).performClick();

        OrderJobsTest.tapDish(order, "称重小龙虾");
        View weigh = shot(order, OrderJobsTest.shown(OrderJobsTest.screen(order).getMWeighOptPopup$cashpos()), "popup-weigh");
        usable(in(weigh, R.id.ivClose), in(weigh, R.id.etSale), in(weigh, R.id.keypadView), in(weigh, R.id.tvConfirm));
        in(weigh, R.id.ivClose).performClick();

        // the type tabs' last entry: how many lines of tabs the menu shows
        RecyclerView types = in(menu, R.id.rvMenuType);
        // The tab is driven through the adapter's click listener instead of a tap, so the entry
        // need not be on screen.
        MenuTypeAdapter typeAdapter = (MenuTypeAdapter) types.getAdapter();
        // The whole data list is scanned, and every entry with typeId -2 gets a click, not only
        // the first.
        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            if (typeAdapter.getData().get(i).getTypeId() == -2) typeAdapter.getOnItemClickListener().onItemClick(typeAdapter, types, i);
        }
        View lines = shot(order, popup(R.id.tvCtrlInfo), "popup-type-lines");
        usable(in(lines, R.id.ivClose), in(lines, R.id.tvCtrlInfo), in(lines, R.id.tvCancel), in(lines, R.id.tvConfirm));
        in(lines, R.id.tvCancel).performClick();

        // tapDish with an empty name is followed here by the add-temp-dish popup, which is checked
        // with every input it shows.
        OrderJobsTest.tapDish(order, "");
        View temp = shot(order, OrderJobsTest.shown(OrderJobsTest.screen(order).getMAddTempDishPopup$cashpos()), "popup-temp-dish");
        // This popup is left open when the test ends.
        usable(in(temp, R.id.ivClose), in(temp, R.id.etDishName), in(temp, R.id.etDishCategory), in(temp, R.id.etDishPrice),
                in(temp, R.id.etDishCount), in(temp, R.id.etStall), in(temp, R.id.etDishUnit), in(temp, R.id.tvConfirm));
    }

    @Test
    public void payPanelAndMemberPay() throws Exception {
        // The order built with a member comes to ¥35.00, the amount the pay panel's remainder
        // waits for below.
        Activity order = OrderOptionsTest.memberOrder();
        assertTrue(OrderOptionsTest.onScreen(order, "¥35.00"));
        shot(order, "order-member");
        usable(in(order, R.id.tvMemberLogin), in(order, R.id.tvMemberCouponText), in(order, R.id.tvMemberPointsValue), in(order, R.id.tvMemberBalanceValue));

        // MORE_PAY in the quick pay list opens the full pay panel. The wait needs tvRemainAmount
        // both shown and reading 35.00, the whole unpaid total.
        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.MORE_PAY);
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvRemainAmount).isShown() && ((TextView) in(order, R.id.tvRemainAmount)).getText().toString().contains("35.00")));
        shot(order, "order-pay");
        usable(in(order, R.id.tvAddDish), in(order, R.id.tvReceivablePrice), in(order, R.id.tvPrintTicket), in(order, R.id.tvRemainAmount));
        usable(rows(in(order, R.id.rvPayMethod), 3));
        usable(rows(in(order, R.id.rvSaleList), 2));

        // what the Meituan pay method opens once the shop's Meituan account is found authorised
        OrderJobsTest.screen(order).getMViewModel().getMAuthMeituan().setValue(true);
        // Setting the authorisation value to true is enough to bring up the group-buy popup, found
        // by its etCouponNum field.
        View coupon = shot(order, popup(R.id.etCouponNum), "popup-group-buy");
        usable(in(coupon, R.id.ivClose), in(coupon, R.id.etCouponNum), in(coupon, R.id.keypadView), in(coupon, R.id.btnConfirm));
        in(coupon, R.id.ivClose).performClick();

        // MEMBER_PAY is chosen from rvPayMethod, the panel's list, not from the quick list used
        // above.
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        // The member panel counts as ready once its confirm button shows and the balance text
        // 积分余额：1200 appears.
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvMemberSure).isShown() && OrderOptionsTest.onScreen(order, "积分余额：1200")));
        shot(order, "order-member-pay");
        usable(in(order, R.id.tvMemberLogout2), in(order, R.id.tvRechargeAmout), in(order, R.id.memberInvest), in(order, R.id.tvPointRechargeAmount),
                in(order, R.id.memberPointUseAll), in(order, R.id.tvMemberCancel), in(order, R.id.tvMemberSure));

        OrderOptionsTest.pause();
        // Tapping the coupon text swaps the member pay panel for the coupon panel;
        // btnBackToMemberPay leads back.
        in(order, R.id.tvMemberCouponText).performClick();
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvMemberCouponSure).isShown()));
        shot(order, "order-member-coupons");
        usable(in(order, R.id.btnBackToMemberPay), in(order, R.id.tvMemberCouponCancel), in(order, R.id.tvMemberCouponSure));
        usable(in(rows(in(order, R.id.rvMemberCoupon), 1)[0], R.id.tvRightCenter));
    }

    @Test
    public void tableOrderScreenAndItsPayPanel() throws Exception {
        // The server's catering type is set before TableJobsTest.map, so the map is loaded under
        // that setting.
        AppRunner.server().state().setCateringType(1);
        TableActivity map = TableJobsTest.map("10086000", "888888");
        // the manager's shift is open: no begin-shift prompt comes over the order screen's popups
        new BeginTurnListener().onBeginTurnClick(20000);
        // The shift start is recorded on the server, so the wait polls the server's state for this
        // account.
        assertTrue(AppRunner.runUntil(x -> AppRunner.server().state().isTurnStarted("10086000")));
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // The first table in the loaded list is the one used. It is saved with saveToOpenTable and
        // then opened with "4", an empty second argument, its QR code number and its table number.
        Table a01 = vm.getAllDataValue().getAllTableList().get(0);
        vm.saveToOpenTable(a01);
        vm.openTable("4", "", a01.getQrCodeNo(), a01.getTableNo());
        // follow picks up the activity the map starts, here the table order screen.
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        // Waiting for one row also makes sure the 拍黄瓜 line is in the list before the picture.
        View line = rows(in(order, R.id.rvOrderList), 1)[0];
        shot(order, "table-order");
        usable(line, in(order, R.id.tvPrintMakeTicket), in(order, R.id.tvPrintCustomerTicket), in(order, R.id.tvPlaceOrder), in(order, R.id.tvPlaceOrderAndCheckout));

        OrderOptionsTest.pause();
        in(order, R.id.tvPlaceOrderAndCheckout).performClick();
        // Placing the order and checking out opens the pay panel with 12.00 remaining, the price
        // of one 拍黄瓜, as revokeCheckoutPopup also shows.
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvRemainAmount).isShown() && ((TextView) in(order, R.id.tvRemainAmount)).getText().toString().contains("12.00")));
        shot(order, "table-pay");
        usable(in(order, R.id.tvPrintPreOrder), in(order, R.id.tvAddDishFullOrder), in(order, R.id.tvRemainAmount));
        usable(rows(in(order, R.id.rvPayMethod), 3));
        usable(rows(in(order, R.id.rvOrderList), 1));

        // The return-dish option acts on the current dish, so the first cart line is made current
        // before the option is tapped.
        order.getMViewModel().setCurrentDish(order.getMViewModel().getMShoppingCar().getValue().getDishList().get(0), false);
        tapOpt(order, MealOptType.RETURN_DISH);
        View back = shot(order, popup(R.id.labelViewReason), "popup-return-dish");
        usable(in(back, R.id.ivClose), in(back, R.id.ivTableMinus), in(back, R.id.tvCount), in(back, R.id.ivTablePlus),
                in(back, R.id.etReason), in(back, R.id.tvPrintReturnTicket), in(back, R.id.tvConfirm));
    }

    @Test
    public void revokeCheckoutPopup() throws Exception {
        Activity order = OrderJobsTest.orderScreen(false, "10086000", "888888");
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(OrderOptionsTest.onScreen(order, "¥12.00"));
        // the order part paid, then opened again from the order page to revoke its checkout (反结账): leaving asks first
        OrderJobsTest.payCash(order, "5");
        // A cash payment of 5 against ¥12.00 leaves 7.00 due. The wait reads orderState from the
        // cart JSON until it equals 4.
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.cart().getAsJsonObject("order").get("orderState").getAsInt() == 4));
        // Robolectric only records the started intent, so the next line builds the reopened screen
        // from that intent by hand, for the same cart id.
        OrderMealActivity.Companion.start(order, OrderJobsTest.screen(order).getMViewModel().getMShopCarId(), true, true, false);
        Activity again = Robolectric.buildActivity(OrderMealActivity.class, Shadows.shadowOf(order).getNextStartedActivity()).setup().get();
        // Back on the reopened screen brings up the revoke-checkout prompt rather than leaving.
        again.onBackPressed();
        View revoke = shot(again, popup(R.id.tvContinue), "popup-revoke-checkout");
        usable(in(revoke, R.id.tvTitle), in(revoke, R.id.tvContinue), in(revoke, R.id.tvExit));
        // Choosing to continue must keep the screen open, which the isFinishing check asserts.
        in(revoke, R.id.tvContinue).performClick();
        assertTrue(!again.isFinishing());
    }

    @Test
    public void tableMustMenuAndOrderedDishPopups() throws Exception {
        AppRunner.server().state().setCateringType(1);
        // the shop asks one 可乐 a guest (a must-order rule)
        JsonObject rule = new JsonObject();
        // The rule id 9001 ties the rule to its dish row, whose necessityConfigId must equal it;
        // dishId 4001 names the dish the rule asks for.
        rule.addProperty("id", 9001);
        rule.addProperty("type", 1);
        AppRunner.server().state().addRow("necessityConfigs", rule);
        JsonObject cola = new JsonObject();
        cola.addProperty("necessityConfigId", 9001);
        cola.addProperty("dishId", 4001);
        AppRunner.server().state().addRow("necessityConfigDishes", cola);
        TableActivity map = TableJobsTest.map("10086000", "888888");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // A02 and A03 opened together (联台), so a dish can be shared out over them
        TableOperationViewModel union = new TableOperationViewModel();
        union.initData(vm.getAllDataValue(), TableOperationType.UNION, "");
        // Positions come from the first region of the union model's own data, and each map table
        // is located there by indexOf. indexOf compares with equals, and a miss gives -1.
        List<Table> all = union.getAllData().getValue().getRegionList().get(0).getTableList();
        for (Table t : vm.getAllDataValue().getAllTableList()) {
            if (t.getTableNo().equals("A02") || t.getTableNo().equals("A03")) union.selectedItem(0, all.indexOf(t));
        }
        // The selection is confirmed, then the joined tables are opened with "4"; the wait is for
        // the union result value to be set.
        union.onConfirmClick();
        union.onOpenPopClick("4");
        assertTrue(AppRunner.runUntil(x -> union.getUnionTableReturn().getValue() != null));
        // the map, reloaded, shows A02 taken; tapping it opens its order screen
        assertTrue(AppRunner.runUntil(x -> {
            for (Table t : vm.getAllDataValue().getAllTableList()) {
                if (t.getTableNo().equals("A02") && t.getCarList().get(0).getTableState() == 1) {
                    map.handleTableClick(t);
                    return true;
                }
            }
            // While A02 is not yet in state 1, the list is fetched again and the check repeats on
            // the next poll. handleTableClick runs inside the predicate only on the poll that
            // returns true, so it fires once.
            vm.getTableList("", false, false);
            return false;
        }));
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        // The must-order panel shows before the menu. Both views are null-checked because they may
        // not exist yet on early polls.
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvConfirmMustDish) != null && in(order, R.id.tvConfirmMustDish).isShown()
                && in(order, R.id.mustMenuView) != null && in(order, R.id.mustMenuView).isShown()));
        View must = in(order, R.id.mustMenuView);
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(must).contains("可乐")));
        shot(order, "table-must-menu");
        usable(in(order, R.id.tvConfirmMustDish));
        usable(rows(in(must, R.id.rvTableMustDishList), 1));
        // Confirming the must-order dishes brings the menu back, which the wait below checks.
        in(order, R.id.tvConfirmMustDish).performClick();
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.menuView).isShown()));

        // Two taps on the same dish merge into one line with count 2, checked on the cart's first
        // line.
        OrderJobsTest.tapDish(order, "拍黄瓜");
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> order.getMViewModel().getMShoppingCar().getValue().getDishList().get(0).getCount() == 2));
        OrderOptionsTest.pause();
        in(order, R.id.tvPlaceOrderAndCheckout).performClick();
        // Besides the pay panel showing, the wait needs the first line flagged as already ordered
        // before the next options are tried on it.
        assertTrue(AppRunner.runUntil(x -> in(order, R.id.tvRemainAmount).isShown()
                && order.getMViewModel().getMShoppingCar().getValue().getDishList().get(0).getAlreadyOrderFlag()));

        order.getMViewModel().setCurrentDish(order.getMViewModel().getMShoppingCar().getValue().getDishList().get(0), false);
        tapOpt(order, MealOptType.TURN_DISH);
        View turn = shot(order, popup(R.id.etPrice), "popup-change-dish");
        usable(in(turn, R.id.ivClose), in(turn, R.id.tvTitle), in(turn, R.id.etPrice), in(turn, R.id.keypadView));
        in(turn, R.id.ivClose).performClick();

        // Dish divide lists the joined tables; two rows are expected, matching A02 and A03 opened
        // together above, and each is checked for its name and count controls.
        tapOpt(order, MealOptType.DISH_DIVIDE);
        View divide = shot(order, popup(R.id.rvTableList), "popup-dish-divide");
        usable(in(divide, R.id.ivClose), in(divide, R.id.tvDishCount), in(divide, R.id.tvConfirm));
        for (View row : rows(in(divide, R.id.rvTableList), 2)) usable(in(row, R.id.tvName), in(row, R.id.ivSideDown), in(row, R.id.tvOptCount), in(row, R.id.ivSideUp));
        in(divide, R.id.ivClose).performClick();

        // The cancel-order popup is found by its print-return-ticket control and closed with
        // tvCancel.
        tapOpt(order, MealOptType.CANCEL_ORDER);
        View cancel = shot(order, popup(R.id.tvPrintReturnTicket), "popup-cancel-order");
        usable(in(cancel, R.id.ivClose), in(cancel, R.id.tvPrintReturnTicket), in(cancel, R.id.tvConfirm), in(cancel, R.id.tvCancel));
        in(cancel, R.id.tvCancel).performClick();
    }

    /**
     * Activity overload of in: Java picks it over the View overload by argument type, so in(order,
     * id) searches the activity's whole window.
     */
    static <T extends View> T in(Activity a, int id) {
        return a.findViewById(id);
    }
}
