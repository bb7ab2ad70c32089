package com.talvilia.cashpos.ui;

import static com.talvilia.cashpos.ui.OrderJobsTest.cart;
import static com.talvilia.cashpos.ui.OrderJobsTest.finishedOrder;
import static com.talvilia.cashpos.ui.OrderJobsTest.orderScreen;
import static com.talvilia.cashpos.ui.OrderJobsTest.payCash;
import static com.talvilia.cashpos.ui.OrderJobsTest.payScan;
import static com.talvilia.cashpos.ui.OrderJobsTest.screen;
import static com.talvilia.cashpos.ui.OrderJobsTest.server;
import static com.talvilia.cashpos.ui.OrderJobsTest.tapDish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.views.FlavorLabelView;
import com.talvilia.cashpos.ui.views.LabelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlinx.coroutines.sync.Mutex;
import razerdp.basepopup.BasePopupWindow;

/** Fast-food ordering in the local data mode: the cart priced on the device against the local tables. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsLocalTest {

    @Before
    public void setUp() {
        OrderJobsTest.prepare();
    }

    /** Picks a size and a flavour (by its place in the first flavour group) in the screen's size/flavour popup. */
    private static void chooseSizeAndFlavor(Activity order, String sizeId, int flavor) throws Exception {
        java.lang.reflect.Field f = OrderMealActivity.class.getDeclaredField("mFlavorSizeOptPopup$delegate");
        f.setAccessible(true);
        BasePopupWindow popup = (BasePopupWindow) ((Lazy<?>) f.get(order)).getValue();
        assertTrue(AppRunner.runUntil(x -> popup.isShowing()));
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1000, 2000);
        ((LabelView) content.findViewById(R.id.sizeLabelView)).setSelectedId(sizeId);
        ViewGroup flavors = content.findViewById(R.id.rvFlavorList);
        ((FlavorLabelView) flavors.getChildAt(0).findViewById(R.id.labelView)).setSelectIdNewList(new ArrayList<>(Collections.singletonList(flavor)));
        content.findViewById(R.id.tvConfirm).performClick();
    }

    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static AppDatabase db() {
        return AppDatabase.Companion.getInstance(App.getInstance());
    }

    /**
     * Waits until no local cart work (the framework's launchSync, one lock for the JVM) runs: a block left
     * waiting for this test's main thread would hold the lock for the next test of the class. And until no
     * request of this test is answered any more: a late answer would update this test's screen while the next
     * test starts, when Robolectric has no application (a popup's layout listener then fails that start).
     */
    @After
    public void localWorkDone() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.ixdevo.fushi.ext.BaseViewModelExtKt").getDeclaredField("syncMutex");
        f.setAccessible(true);
        Mutex lock = (Mutex) f.get(null);
        assertTrue(AppRunner.runUntil(x -> !lock.isLocked()));
        assertTrue(AppRunner.settle());
    }

    @Test
    public void localOrderWithFlavourSizeAndSetIsPricedOnTheDeviceStoredAndUploadedWhenPaidInCash() throws Exception {
        Activity order = orderScreen(true);
        List<CateringOrderEntity> before = off(() -> db().orderDao().getAllOrder());
        // 宫保鸡丁 small (28.00) with the hot flavour (+1.00), a rice (2.00) and the fixed set (18.00)
        tapDish(order, "宫保鸡丁");
        chooseSizeAndFlavor(order, "100101", 2);
        tapDish(order, "米饭");
        tapDish(order, "超值快餐");
        assertTrue(AppRunner.texts(order.getWindow().getDecorView()) + " " + ShadowToast.getTextOfLatestToast(),
                AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥49.00")));
        assertEquals(null, cart());
        payCash(order, "50");
        // stored on the device, then uploaded and marked as no longer offline
        assertTrue(AppRunner.runUntil(x -> server.state().rows("uploadedOrders").size() == 1));
        List<CateringOrderEntity> stored = new ArrayList<>();
        assertTrue(AppRunner.runUntil(x -> {
            try {
                stored.clear();
                stored.addAll(off(() -> db().orderDao().getAllOrder()));
                stored.removeIf(o -> before.stream().anyMatch(b -> b.getId() == o.getId()));
                return stored.size() == 1 && !stored.get(0).getOfflineFlag();
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals(4900, stored.get(0).getAmount());
        List<CateringPaymentEntity> pays = off(() -> db().paymentDao().selectOrderPaymentByOrdId(10086, stored.get(0).getId()));
        // paid 50.00 in cash, 1.00 given back in cash
        assertEquals(Arrays.asList(100, 5000), pays.stream().map(CateringPaymentEntity::getAmount).sorted().collect(Collectors.toList()));
        assertTrue(pays.stream().allMatch(p -> p.getPaymentType() == 11));
    }

    @Test
    public void localOrderPaidByScanGoesOnline() {
        Activity order = orderScreen(true);
        tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥12.00")));
        payScan(order, "284567890123456789");
        JsonObject done = finishedOrder();
        assertEquals(1200, done.get("amount").getAsInt());
        assertEquals(2, done.getAsJsonArray("payInfoList").get(0).getAsJsonObject().get("paymentType").getAsInt());
    }

    /**
     * A scan payment whose cart upload is refused (the server lost the session, as after its restart) leaves the cart on
     * the device, its 抹零 kept, where it is paid in cash.
     */
    @Test
    public void scanPayWhoseCartUploadFailsLeavesTheCartToPayInCash() {
        Activity order = orderScreen(true);
        tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥12.00")));
        server.state().reset();
        scanPayFails(order);
        payCash(order, "12");
        assertTrue(AppRunner.runUntil(x -> storedAmount(1200)));

        tapDish(order, "米饭");
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.onlyDish(order, "米饭")));
        // 抹零 0.50 of 2.00, as the wipe popup passes it on
        screen(order).getMViewModel().wipeZero(true, 50);
        assertTrue(AppRunner.runUntil(x -> Integer.valueOf(150).equals(screen(order).getMViewModel().getMShoppingCar().getValue().getAmount())));
        scanPayFails(order);
        payCash(order, "1.5");
        assertTrue(AppRunner.runUntil(x -> storedAmount(150)));
    }

    /** Pays by scan and waits until the payment, its cart upload refused, has given up and said why. */
    private static void scanPayFails(Activity order) {
        ShadowToast.reset();
        payScan(order, "284567890123456789");
        assertTrue(AppRunner.runUntil(x -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppRunner.settle());
    }

    /** Whether an order of that amount is stored on the device, to be uploaded. */
    private static boolean storedAmount(int fen) {
        try {
            return OrderJobsTest.localOrders().stream().anyMatch(o -> o.getAmount() == fen);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void nextDishAfterAPaidLocalOrderGoesOnAFreshCart() {
        Activity order = orderScreen(true);
        tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥12.00")));
        payCash(order, "12");
        assertTrue(AppRunner.runUntil(x -> server.state().rows("uploadedOrders").size() == 1));
        tapDish(order, "米饭");
        // the paid cart is gone: the rice is the only dish of the next one
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.onlyDish(order, "米饭")));
        payCash(order, "2");
        assertTrue(AppRunner.runUntil(x -> server.state().rows("uploadedOrders").size() == 2));
        assertEquals(200, server.state().rows("uploadedOrders").get(1).getAsJsonObject().getAsJsonObject("order").get("amount").getAsInt());
    }

    /** A member put on the local cart stays on it when the cart goes to the server for the member's coupons and points. */
    @Test
    public void localCartKeepsItsMemberForCouponsAndPoints() {
        Activity order = orderScreen(true);
        OrderJobsTest.orderWithOptions(order, "宫保鸡丁", "大份", null);
        assertTrue(OrderOptionsTest.onScreen(order, "¥38.00"));
        order.findViewById(R.id.tvSaleMemberLogin).performClick();
        View search = OrderJobsTest.shown(screen(order).getMSearchMemberPopup$cashpos());
        ((TextView) search.findViewById(R.id.etMemberNum)).setText("5678");
        search.findViewById(R.id.tvMemberConfirm).performClick();
        RecyclerView members = search.findViewById(R.id.rvMemberList);
        assertTrue(AppRunner.runUntil(x -> members.getAdapter().getItemCount() == 2));
        search.findViewById(R.id.tvMemberConfirm).performClick();
        // the member price, on the device
        assertTrue(OrderOptionsTest.onScreen(order, "¥35.00"));
        OrderOptionsTest.pause();
        order.findViewById(R.id.tvMemberCouponText).performClick();
        BaseQuickAdapter<?, ?> coupons = (BaseQuickAdapter<?, ?>) ((RecyclerView) order.findViewById(R.id.rvMemberCoupon)).getAdapter();
        assertTrue(AppRunner.runUntil(x -> coupons.getData().size() == 1));
        assertEquals("13612345678", cart().get("memberPhone").getAsString());
        assertTrue(OrderOptionsTest.onScreen(order, "136****5678"));
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        assertTrue(OrderOptionsTest.onScreen(order, "积分余额：1200"));
    }

    /** 打折 80% of the current dish, priced on the device: 鱼香肉丝 32.00 comes to 25.60. */
    @Test
    public void localDiscountOfTheCurrentDish() {
        Activity order = orderScreen(true);
        OrderJobsTest.orderWithOptions(order, "鱼香肉丝", null, null);
        assertTrue(OrderOptionsTest.onScreen(order, "¥32.00"));
        OrderOptionsTest.tapOpt(order, MealOptType.DISCOUNT_REDUCTION);
        View sale = OrderOptionsTest.popup(R.id.etSale);
        sale.findViewById(R.id.tvDiscount80).performClick();
        sale.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRunner.texts(order.getWindow().getDecorView()) + " " + ShadowToast.getTextOfLatestToast(),
                OrderOptionsTest.onScreen(order, "¥25.60"));
    }

}
