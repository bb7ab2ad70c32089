package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.adapter.LabelAdapter;
import com.talvilia.cashpos.adapter.MenuDishAdapter;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.app.AppViewModel;
import com.talvilia.cashpos.data.model.bean.MenuDish;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.SyjSettings;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.BeginTurnListener;
import com.talvilia.cashpos.ui.activity.CashPayListener;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.views.FlavorLabelView;
import com.talvilia.cashpos.ui.views.LabelView;
import com.talvilia.cashpos.ui.views.NumKeypadView;
import com.talvilia.cashpos.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import razerdp.basepopup.BasePopupWindow;
import stubs.server.StubServer;

/**
 * Fast-food ordering and paying on the order screen, opened from the home screen after the
 * cashier's login, in the online strategy (the cart on the stand-in server) and the local one
 * (the cart priced on the device against the local tables).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static final int SHOP_ID = 10086;
    static StubServer server;
    /** The account logged in by orderScreen (the cashier unless a test logs in another). */
    static String account = "10086001";

    @Before
    public void setUp() {
        prepare();
    }

    /** A fresh sample shop on the stand-in (AppRunner: the device online), no local orders. */
    public static void prepare() {
        server = AppRunner.server();
        account = "10086001";
        server.state().reset();
        // the local tables outlive a test in this JVM: no local orders to start with
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                for (CateringOrderEntity e : localOrders()) AppDatabase.Companion.getInstance(App.getInstance()).orderDao().deleteOrderById(e.getId());
                return null;
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the cashier in through the login screen's view model and what its mode router fetches
     * next (permissions, pay methods; in local mode the local-data download), then opens the order
     * screen from the home screen as its fast-food tile does.
     */
    public static Activity orderScreen(boolean local) {
        return orderScreen(local, "10086001", "123456");
    }

    static Activity orderScreen(boolean local, String user, String password) {
        account = user;
        server.state().settings().addProperty("shopLocalDataSwitch", local);
        Repository.getInstance().clearUserInfo();
        LoginViewModel vm = new LoginViewModel();
        vm.loginAvailable(user, password, false);
        assertTrue(AppRunner.runUntil(x -> Repository.getInstance().getLoginInfo() != null
                && user.equals(Repository.getInstance().getLoginInfo().getUserAccount())));
        vm.getCashierAuthMenuList();
        vm.checkoutMethodList();
        assertTrue(AppRunner.runUntil(x -> !Repository.getInstance().getPermission().getData().isEmpty()
                && !Repository.getInstance().getPayMethodInfo().getData().isEmpty()));
        if (local) {
            List<Float> progress = new ArrayList<>();
            AppKt.getAppViewModel().getLocalDataSyncProgress().observeForever(progress::add);
            AppKt.getAppViewModel().localizationDataFetch();
            assertTrue(AppRunner.runUntil(x -> !progress.isEmpty() && progress.get(progress.size() - 1) >= 100f));
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the shop settings the home screen fetches on resume
        assertTrue(AppRunner.runUntil(x -> settings() != null
                && !Repository.getInstance().getQuickPayMethodInfo().getData().isEmpty()));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }
        // no shift is open yet: the float is entered in the begin-shift prompt
        new BeginTurnListener().onBeginTurnClick(20000);
        assertTrue(AppRunner.runUntil(x -> server.state().isTurnStarted(user)));
        OrderMealActivity.Companion.start(main, "", false, false, false);
        Activity order = AppRunner.follow(main);
        // the screen's own shift check answers
        assertTrue(AppRunner.runUntil(x -> Boolean.TRUE.equals(AppKt.getAppViewModel().isTurnStarted().getValue())));
        return order;
    }

    /** The shop settings the app holds (AppViewModel.syjSettings). */
    private static SyjSettings settings() {
        try {
            for (java.lang.reflect.Method m : AppViewModel.class.getMethods()) {
                if (m.getName().equals("getSyjSettings") && m.getReturnType() == MutableLiveData.class) {
                    return ((MutableLiveData<SyjSettings>) m.invoke(AppKt.getAppViewModel())).getValue();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** Taps a dish of the menu, as the menu's dish list passes the tap on. */
    public static void tapDish(Activity order, String name) {
        AppRunner.runUntil(x -> dishList(order.findViewById(R.id.menuView)) != null
                && indexOf(dishList(order.findViewById(R.id.menuView)), name) >= 0);
        // the menu drops a second tap within 100 ms
        long until = System.currentTimeMillis() + 150;
        AppRunner.runUntil(x -> System.currentTimeMillis() > until);
        RecyclerView list = dishList(order.findViewById(R.id.menuView));
        MenuDishAdapter adapter = (MenuDishAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, indexOf(list, name));
    }

    private static int indexOf(RecyclerView list, String name) {
        List<MenuDish> dishes = ((MenuDishAdapter) list.getAdapter()).getData();
        for (int i = 0; i < dishes.size(); i++) if (name.equals(dishes.get(i).getDishName())) return i;
        return -1;
    }

    private static RecyclerView dishList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MenuDishAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = dishList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Picks a pay method in one of the screen's pay lists (quick pay, all pay methods). */
    public static void choosePay(Activity order, int listId, PayMethodType type) {
        RecyclerView list = order.findViewById(listId);
        BaseQuickAdapter<PayMethodType, ?> adapter = (BaseQuickAdapter<PayMethodType, ?>) list.getAdapter();
        int i = adapter.getData().indexOf(type);
        assertTrue(type + " in " + adapter.getData(), i >= 0);
        adapter.getOnItemClickListener().onItemClick(adapter, list, i);
    }

    static View shown(BasePopupWindow popup) {
        assertTrue(AppRunner.runUntil(x -> popup.isShowing()));
        return popup.getContentView();
    }

    /** A popup a screen keeps in a private lazy member (e.g. the order screen's size-and-flavour popup). */
    public static BasePopupWindow lazyPopup(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name + "$delegate");
            f.setAccessible(true);
            return (BasePopupWindow) ((kotlin.Lazy<?>) f.get(owner)).getValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the label of that text in a size or flavour label list. */
    static void pickLabel(View labels, String text) {
        LabelAdapter a = labels instanceof LabelView ? ((LabelView) labels).getMLabelAdapter() : ((FlavorLabelView) labels).getMLabelAdapter();
        for (int i = 0; i < a.getData().size(); i++) {
            if (text.equals(a.getData().get(i).getContent())) {
                a.getOnItemClickListener().onItemClick(a, labels, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + a.getData());
    }

    /** Orders a dish through the size-and-flavour popup with that size and flavour picked. */
    static void orderWithOptions(Activity order, String dish, String size, String flavour) {
        tapDish(order, dish);
        View options = shown(lazyPopup(order, "mFlavorSizeOptPopup"));
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(options).contains("规格做法-" + dish)));
        if (size != null) pickLabel(options.findViewById(R.id.sizeLabelView), size);
        if (flavour != null) {
            RecyclerView groups = options.findViewById(R.id.rvFlavorList);
            assertTrue(AppRunner.runUntil(x -> groups.getChildCount() > 0));
            pickLabel(groups.getChildAt(0).findViewById(R.id.labelView), flavour);
        }
        options.findViewById(R.id.tvConfirm).performClick();
    }

    static JsonObject cart() {
        return server.state().fastCart(account);
    }

    /**
     * Waits until the server's cart holds that many lines and the screen has had the server's answers: a cashier goes on
     * once the screen shows the cart, not once the server has stored it.
     */
    static boolean cartHolds(int lines) {
        return AppRunner.runUntil(x -> cart() != null && cart().getAsJsonArray("dishList").size() == lines) && AppRunner.settle();
    }

    static OrderMealActivity screen(Activity a) {
        return (OrderMealActivity) a;
    }

    /** Pays the screen's cart with the quick cash button, the given yuan typed in. */
    static void payCash(Activity order, String yuan) {
        choosePay(order, R.id.rvQuickPayList, PayMethodType.CASH_PAY);
        View cash = shown(screen(order).getMCashPayPopup$cashpos());
        ((TextView) cash.findViewById(R.id.etPrice)).setText(yuan);
        ((NumKeypadView) cash.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
    }

    /** Pays with the quick scan button, the pay code typed by a keyboard-wedge scanner. */
    static void payScan(Activity order, String code) {
        choosePay(order, R.id.rvQuickPayList, PayMethodType.SCAN_PAY);
        BasePopupWindow popup = screen(order).getMScanPayPopup$cashpos();
        View root = shown(popup).getRootView();
        for (char ch : code.toCharArray()) {
            int key = KeyEvent.KEYCODE_0 + (ch - '0');
            root.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, 0, 1, 0));
            root.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, key, 0, 0, 1, 0));
        }
        root.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, 1, 0));
    }

    /** Types the digits on a NumKeypadView key by key, as the cashier taps them. */
    public static void tapKeys(View keypad, String digits) {
        int[] keys = {R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6,
                R.id.layout7, R.id.layout8, R.id.layout9};
        for (char ch : digits.toCharArray()) keypad.findViewById(keys[ch - '0']).performClick();
    }

    static boolean onlyDish(Activity order, String name) {
        ShoppingCar car = screen(order).getMViewModel().getMShoppingCar().getValue();
        return car != null && car.getDishList() != null && car.getDishList().size() == 1
                && name.equals(car.getDishList().get(0).getDishName());
    }

    static JsonObject finishedOrder() {
        assertTrue(AppRunner.runUntil(x -> server.state().rows("finishedOrders").size() > 0));
        return server.state().rows("finishedOrders").get(0).getAsJsonObject();
    }

    static List<CateringOrderEntity> localOrders() throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) return AppDatabase.Companion.getInstance(App.getInstance()).orderDao().getNeedUploadOrderList(SHOP_ID);
        return Executors.newSingleThreadExecutor().submit(OrderJobsTest::localOrders).get();
    }

    @Test
    public void aDishDetailWithSideDishesPassesThroughSerialization() throws Exception {
        DishDetailBean detail = new DishDetailBean();
        detail.setDishName("米饭");
        detail.setSideList(new ArrayList<>(Collections.singletonList(new DishSide("31", 1, "加蛋", 200, 200, false, 1))));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(detail);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(detail, in.readObject());
        }
    }

    @Test
    public void onlineOrderPaidInCashWithChange() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        tapDish(order, "米饭");
        assertTrue(cartHolds(2));
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥14.00")));
        payCash(order, "20");
        JsonObject done = finishedOrder();
        assertEquals(1400, done.get("amount").getAsInt());
        JsonArray pays = done.getAsJsonArray("payInfoList");
        assertEquals(11, pays.get(0).getAsJsonObject().get("paymentType").getAsInt());
        assertEquals(1400, pays.get(0).getAsJsonObject().get("realAmount").getAsInt());
        assertEquals("找零", pays.get(1).getAsJsonObject().get("payType").getAsString());
        assertEquals(600, pays.get(1).getAsJsonObject().get("payAmount").getAsInt());
    }

    @Test
    public void onlineOrderWithFlavourSizeAndSetPaidInCash() {
        Activity order = orderScreen(false);
        orderWithOptions(order, "宫保鸡丁", "大份", "特辣");
        assertTrue(cartHolds(1));
        orderWithOptions(order, "牛肉面", "大碗", null);
        assertTrue(cartHolds(2));
        // the fixed set: its dishes come with it
        orderWithOptions(order, "超值快餐", null, null);
        assertTrue(cartHolds(3));
        // 38.00 + 1.00 (特辣) + 26.00 (大碗) + 18.00
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥83.00")));
        // each dish added through the popup counts 1 in the category badges
        RecyclerView types = order.findViewById(R.id.rvMenuType);
        assertTrue(AppRunner.runUntil(x -> "3".equals(badge(types, "全部")) && "1".equals(badge(types, "招牌热菜"))));
        payCash(order, "100");
        JsonObject done = finishedOrder();
        assertEquals(8300, done.get("amount").getAsInt());
        assertEquals(1700, done.getAsJsonArray("payInfoList").get(1).getAsJsonObject().get("payAmount").getAsInt());
    }

    @Test
    public void onlineSetWithChoiceGroupsTakesOneDishPerGroup() {
        Activity order = orderScreen(false);
        tapDish(order, "单人午市套餐");
        View set = shown(screen(order).getMSetSelectPopup$cashpos());
        RecyclerView groups = set.findViewById(R.id.rvSetList);
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(set).contains("套餐需包含3份菜品，已选 2 份")));
        // main course: the other dish instead of the default one; drink: the plum juice (+2.00)
        tapInSet(groups, 1, R.id.btnMinus);
        tapInSet(groups, 2, R.id.btnAdd);
        tapInSet(groups, 7, R.id.btnAdd);
        assertTrue(AppRunner.texts(set).contains("套餐需包含3份菜品，已选 3 份"));
        set.findViewById(R.id.tvConfirm).performClick();
        assertTrue(cartHolds(1));
        JsonObject line = cart().getAsJsonArray("dishList").get(0).getAsJsonObject();
        assertEquals("单人午市套餐", line.get("dishName").getAsString());
        assertEquals(3, line.getAsJsonArray("mealSetInfoList").size());
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥47.00")));
    }

    @Test
    public void aSetOpenedAgainFromTheCartCountsItsFixedGroupOnce() {
        Activity order = orderScreen(false);
        tapDish(order, "单人午市套餐");
        BasePopupWindow popup = screen(order).getMSetSelectPopup$cashpos();
        View set = shown(popup);
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(set).contains("套餐需包含3份菜品，已选 2 份")));
        set.findViewById(R.id.tvConfirm).performClick();
        assertTrue(cartHolds(1));
        assertTrue(AppRunner.runUntil(x -> !popup.isShowing()));
        // the set's line tapped in the cart opens the set again to change it; its fixed group (主食) counts once
        RecyclerView lines = order.findViewById(R.id.rvOrderList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lines.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, lines, 0);
        shown(popup);
        assertTrue(AppRunner.runUntil(x -> "保存".contentEquals(((TextView) set.findViewById(R.id.tvConfirm)).getText())));
        assertTrue(AppRunner.texts(set).toString(), AppRunner.texts(set).contains("套餐需包含3份菜品，已选 2 份"));
    }

    /** The 00 key, shown on the weight popup's keypad, adds no more digits than the amount takes. */
    @Test
    public void theDoubleZeroKeyStopsAtTheAmountFormat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NumKeypadView keypad = new NumKeypadView(host, Robolectric.buildAttributeSet().build());
        keypad.setLayoutRightShow(true);
        TextView field = new TextView(host);
        keypad.setEditView(field);
        tapKeys(keypad, "1");
        keypad.findViewById(R.id.layoutPoint).performClick();
        tapKeys(keypad, "5");
        keypad.findViewById(R.id.layoutBackspaceOr00).performClick();
        assertEquals("1.50", field.getText().toString());
        field.setText("1234");
        keypad.findViewById(R.id.layoutBackspaceOr00).performClick();
        assertEquals("12340", field.getText().toString());
    }

    /** The count a category tab of the menu shows ("" none). */
    private static String badge(RecyclerView types, String category) {
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView name = types.getChildAt(i).findViewById(R.id.tvName);
            TextView count = types.getChildAt(i).findViewById(R.id.tvNumber);
            if (category.contentEquals(name.getText())) return count.isShown() ? count.getText().toString() : "";
        }
        return null;
    }

    /** Scrolls the set's list to that row and taps its button. */
    private static void tapInSet(RecyclerView groups, int row, int button) {
        groups.scrollToPosition(row);
        assertTrue(AppRunner.runUntil(x -> groups.findViewHolderForAdapterPosition(row) != null));
        groups.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    @Test
    public void onlineOrderPaidByScan() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        assertTrue(cartHolds(1));
        payScan(order, "134567890123456789");
        JsonObject pay = finishedOrder().getAsJsonArray("payInfoList").get(0).getAsJsonObject();
        assertEquals(1, pay.get("paymentType").getAsInt());
        assertEquals(1200, pay.get("realAmount").getAsInt());
    }

    @Test
    public void onlineOrderPaidByAPayCodeTypedOnTheKeypad() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        assertTrue(cartHolds(1));
        choosePay(order, R.id.rvQuickPayList, PayMethodType.SCAN_PAY);
        shown(screen(order).getMScanPayPopup$cashpos()).findViewById(R.id.tvManualInputPay).performClick();
        View input = OrderOptionsTest.popup(R.id.etInput);
        tapKeys(input.findViewById(R.id.keypadView), "289012345678901234");
        ((NumKeypadView) input.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
        JsonObject pay = finishedOrder().getAsJsonArray("payInfoList").get(0).getAsJsonObject();
        assertEquals(2, pay.get("paymentType").getAsInt());
        assertEquals(1200, pay.get("realAmount").getAsInt());
    }

    @Test
    public void nextDishAfterAPaidOrderGoesOnAFreshCart() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        assertTrue(cartHolds(1));
        payCash(order, "12");
        finishedOrder();
        tapDish(order, "米饭");
        // the paid cart is gone: the rice is the only dish of the next one
        assertTrue(AppRunner.runUntil(x -> onlyDish(order, "米饭")));
        payCash(order, "2");
        assertTrue(AppRunner.runUntil(x -> server.state().rows("finishedOrders").size() == 2));
        assertEquals(200, server.state().rows("finishedOrders").get(1).getAsJsonObject().get("amount").getAsInt());
    }

    @Test
    public void payingStopsAt2000LocalOrders() throws Exception {
        Activity order = orderScreen(false);
        tapDish(order, "米饭");
        assertTrue(cartHolds(1));
        // the device holds 2000 paid offline orders not uploaded yet
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 2000; i++) {
                CateringOrderEntity e = new CateringOrderEntity();
                e.setId(900000L + i);
                e.setShopId(SHOP_ID);
                e.setAmount(100);
                e.setOfflineFlag(true);
                e.setOrderState(5);
                AppDatabase.Companion.getInstance(App.getInstance()).orderDao().insertCateringOrder(e);
            }
            return null;
        }).get();
        // what the cash popup's confirm hands on
        new CashPayListener(screen(order)).onCashPayConfirm(200, true);
        assertTrue(AppRunner.runUntil(x -> screen(order).getMViewModel().getMTipOffsiteOrderUpload().getValue() != null));
        assertEquals(1, cart().getAsJsonObject("order").get("orderState").getAsInt());
        assertEquals(0, server.state().rows("finishedOrders").size());
    }

    @Test
    public void emptyCashAmountIsRefused() {
        Activity order = orderScreen(false);
        tapDish(order, "米饭");
        assertTrue(cartHolds(1));
        payCash(order, "");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(order).getMCashPayPopup$cashpos().isShowing());
        assertEquals(1, cart().getAsJsonObject("order").get("orderState").getAsInt());
    }

    @Test
    public void typedTakeNumberIsShown() {
        Activity order = orderScreen(false);
        tapDish(order, "米饭");
        assertTrue(cartHolds(1));
        TextView number = order.findViewById(R.id.tvInputMealNumber);
        OrderOptionsTest.pause();
        number.performClick();
        View input = shown(lazyPopup(order, "mInputMealNumberPopup"));
        ((TextView) input.findViewById(R.id.editInput)).setText("18");
        input.findViewById(R.id.tvOk).performClick();
        assertTrue(AppRunner.runUntil(x -> "餐牌号：18".contentEquals(number.getText())));
    }
}
