/*
 * Runs the order screen next to the Flutter engine that FSFlutterManager holds, and checks the
 * method calls crossing the FLUTTER_BRIDGE channel in both directions. Calls from native code to
 * Flutter are read back with sent(), which lets the screen's posted delay pass and returns the
 * newest recorded call. The page a button opened is read from the FLUTTER_PAGE_ENTRY_POINT extra
 * of the started intent. Calls from Flutter to native code go through call(), and their Answer is
 * polled until it is answered. The second test pays an order in cash on a local-mode screen with a
 * network printer bound, then asks the order page for the order's detail, the order list and a
 * reprint, and checks the text the printer received.
 */
package com.talvilia.cashpos.ui;

import static com.talvilia.cashpos.ui.OrderJobsTest.cart;
import static com.talvilia.cashpos.ui.OrderJobsTest.orderScreen;
import static com.talvilia.cashpos.ui.OrderJobsTest.payCash;
import static com.talvilia.cashpos.ui.OrderJobsTest.screen;
import static com.talvilia.cashpos.ui.OrderJobsTest.tapDish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.model.bean.print.PaperWidth;
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand;
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType;
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus;
import com.talvilia.cashpos.data.model.bean.print.PrinterType;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.Printer;
import com.talvilia.cashpos.flutter.base.FSFlutterManager;
import com.talvilia.cashpos.printer.facade.PrinterCenter;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.printer.facade.ext.PrinterInstanceExtKt;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import stubs.printer.StandInPrinter;

/** The Flutter pages around the order screen: what the screen tells them, and the offline orders a local cash pay stores. */
@RunWith(RobolectricTestRunner.class)
public class FlutterOrderBridgeTest {

    @Before
    public void setUp() {
        OrderJobsTest.prepare();
    }

    private static BinaryMessenger flutter() {
        return FSFlutterManager.instance().getEngine().getDartExecutor().getBinaryMessenger();
    }

    private static BinaryMessenger.Answer call(String method, Object args) {
        return flutter().callFromDart(FSFlutterManager.FLUTTER_BRIDGE, method, args);
    }

    /** The last call sent to the newest Flutter page, once the delay the screen posts it with has passed. */
    private static MethodCall sent() throws InterruptedException {
        Thread.sleep(600); // the buttons take no second click within 500 ms
        // idleFor then runs whatever the screen posted on the main looper within 600 ms, so the
        // call is recorded before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<BinaryMessenger.SentCall> calls = flutter().getSentCalls();
        // Returns null when no call was sent at all; otherwise only the newest call counts, and
        // earlier calls from the same test are ignored.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).call;
    }

    private static String page(Activity from) {
        // getNextStartedActivity consumes the intent, so each read returns the page opened after
        // the previous read.
        return shadowOf(from).getNextStartedActivity().getStringExtra(FSFlutterManager.FLUTTER_PAGE_ENTRY_POINT);
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Entries are read as key then value, so args("orderId", id, "cateringType", 0) gives a
        // map with orderId set to id and cateringType set to 0.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void orderScreenTellsTheFlutterPagesItOpensWhatToShow() throws Exception {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> cart() != null));
        // Logging the member in by phone puts that phone on the cart, and the recharge call later
        // passes it as its argument.
        screen(order).getMViewModel().memberLogin("13612345678");
        assertTrue(AppRunner.runUntil(x -> "13612345678".equals(screen(order).getMViewModel().getMShoppingCar().getValue().getMemberPhone())));
        // the member's recharge button opens the member page on its recharge form
        order.findViewById(R.id.memberInvest).performClick();
        assertEquals("memberMain", page(order));
        MethodCall recharge = sent();
        assertEquals("goRecharge", recharge.method);
        assertEquals("13612345678", recharge.arguments);
        // the menu-sort button opens the settings page on its custom menu
        order.findViewById(R.id.btnMenuSort).performClick();
        assertEquals("settingMain", page(order));
        MethodCall settings = sent();
        assertEquals("openSettingModule", settings.method);
        assertEquals("CustomMenu", settings.argument("type"));
        // an order reopened from the order page asks that page to refresh it when it closes
        String id = screen(order).getMViewModel().getMShopCarId();
        FSFlutterManager.instance().openFlutter(order, "orderMain", new MineMethodCallHandler());
        // openFlutter starts an activity, and reading it here clears it, so the next read returns
        // what gotoPayAgain starts.
        shadowOf(order).getNextStartedActivity();
        call("gotoPayAgain", args("orderId", id, "cateringType", 0));
        Intent again = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderMealActivity.class.getName(), again.getComponent().getClassName());
        // The reopened screen is taken through its whole life and destroyed, and refreshOrder with
        // the order id must be the call sent after that.
        Robolectric.buildActivity(OrderMealActivity.class, again).setup().pause().stop().destroy();
        MethodCall refresh = sent();
        assertEquals("refreshOrder", refresh.method);
        assertEquals(id, refresh.argument("orderId"));
    }

    @Test
    public void offlineOrderPaidInCashIsReadAndReprintedByTheOrderPage() throws Exception {
        String name = "前台打印机";
        try (StandInPrinter device = new StandInPrinter(9100)) {
            Activity order = orderScreen(true);
            new PrintCenterViewModel().bindPrinterStall(order, new HashSet<>(Arrays.asList(1, 2)), new Printer(null, "UN_KNOW_1", name,
                    "127.0.0.1", PrinterType.SMALL_TICKET.getKey(), PrinterBrand.GB.getKey(), PaperWidth.W80.getKey(), null,
                    PrinterStatus.DISCONNECT.getKey(), PrinterInterfaceType.NET.getValue()));
            assertTrue(AppRunner.runUntil(x -> PrinterInstanceExtKt.printerOutput(PrinterCenter.Companion.getInstance(), name) != null));
            // the stalls' printers as the home screen reloads them on its return from the print centre
            AppKt.getAppViewModel().refreshStallPrintConfig();
            assertTrue(AppRunner.runUntil(x -> GsonUtils.toJson(Repository.getInstance().getStallInfo()).contains(name)));
            tapDish(order, "拍黄瓜");
            assertTrue(AppRunner.runUntil(x -> screen(order).getMViewModel().getMShoppingCar().getValue() != null
                    && screen(order).getMViewModel().getMShoppingCar().getValue().getDishList().size() == 1));
            tapDish(order, "米饭");
            // Both dishes must show a 14.00 total before paying; if they do not, the failure
            // message lists the screen texts and the cart as JSON.
            boolean due = AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥14.00"));
            assertTrue(AppRunner.texts(order.getWindow().getDecorView()) + " " + GsonUtils.toJson(screen(order).getMViewModel().getMShoppingCar().getValue()), due);
            payCash(order, "20");
            List<CateringOrderEntity> stored = new ArrayList<>();
            assertTrue(AppRunner.runUntil(x -> {
                try {
                    stored.clear();
                    // Each poll refills the list from a read on a new executor off the main
                    // thread; an exception counts as not ready yet, and exactly one stored order
                    // ends the wait.
                    stored.addAll(Executors.newSingleThreadExecutor().submit(() ->
                            AppDatabase.Companion.getInstance(App.getInstance()).orderDao().getAllOrder()).get());
                    return stored.size() == 1;
                } catch (Exception e) {
                    return false;
                }
            }));
            String id = String.valueOf(stored.get(0).getId());
            // the order page, opened as its home tile opens it, reads the order from the device
            FSFlutterManager.instance().openFlutter(order, "orderMain", new MineMethodCallHandler());
            BinaryMessenger.Answer detail = call("getOfflineOrderDetail", args("orderId", id));
            assertTrue(AppRunner.runUntil(x -> detail.answered));
            JsonObject d = JsonParser.parseString((String) detail.result).getAsJsonObject().getAsJsonObject("data");
            assertEquals(id, d.get("id").getAsString());
            // Amounts are in cents: 1400 is the 14.00 shown on screen.
            assertEquals(1400, d.get("shouldReceiveAmount").getAsInt());
            assertEquals(2, d.getAsJsonArray("dishList").size());
            // the change given on a cash payment is no refund
            assertTrue(d.toString(), d.get("refundInfo") == null || d.get("refundInfo").isJsonNull());
            assertTrue(d.toString(), d.toString().contains("拍黄瓜") && d.toString().contains("米饭"));
            // Asks for page 1 with 20 rows and noUploadFlag false, and the new order's id must
            // appear in the answer.
            BinaryMessenger.Answer list = call("getOfflineOrderList", args("noUploadFlag", false, "pageNo", 1, "size", 20));
            assertTrue(AppRunner.runUntil(x -> list.answered));
            assertTrue(String.valueOf(list.result).contains(id));
            // and reprints its bill on the shop's printer
            // (the print queue runs its tasks 500 ms after they come: what the pay queued is done first)
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(1000);
            // Drops the bytes received during the waits above, so only the reprint is checked.
            device.clear();
            // dishList is empty, yet the printed text must still hold the dish name and the order
            // id.
            call("printOfflineOrder", args("orderId", id, "ticketType", "1-3", "dishList", new ArrayList<>()));
            assertTrue(device.receivedText(), AppRunner.runUntil(x -> {
                // Each poll moves the looper 20 ms so the print queue's delayed tasks can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return device.receivedText().contains("拍黄瓜") && device.receivedText().contains(id);
            }));
            // an order id that is no number is refused before the query
            assertEquals("error", call("getOfflineOrderDetail", args("orderId", "abc")).errorCode);
        }
    }
}
