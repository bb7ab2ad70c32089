/*
 * Drives one full run of the cash app under Robolectric, from login to a paid order, and checks
 * what a local network printer on port 9100 receives. setUp prepares the shared server state
 * through OrderJobsTest.prepare and opens the printer device before each test, and tearDown closes
 * it again. The test adds a kitchen stall, then adds and binds the printer through the print
 * centre's chain of popups. It then starts the shift, pays an order in cash and finally polls the
 * server's print tasks and the device's received text. The helpers pace this: tap spaces taps past
 * the app's repeat guard, until advances the main looper's clock while waiting, and nextPopup
 * keeps the last popup in the shown field so that each call returns a newer one.
 */
package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.BeginTurnListener;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.activity.PrintCenterActivity;
import com.talvilia.cashpos.ui.activity.StallCookAddActivity;
import com.talvilia.cashpos.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import stubs.printer.StandInPrinter;

/**
 * Printing tickets, the whole way: a network printer added in the print centre (manual IP: the stand-in printer on
 * loopback) for the cash stall and a kitchen stall set up on its screen; an order paid on the order screen opened
 * from the home screen prints its bill and kitchen ticket there.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTicketsPrintTest {
    /**
     * Device name typed into the add popup; tasks() and the printer-list check both match on it,
     * so all three uses must stay identical.
     */
    private static final String NAME = "前台网络打印机";
    /**
     * Opened fresh per test on port 9100 of the loopback address typed in below; its
     * receivedText() is read only once both print tasks have finished.
     */
    private StandInPrinter device;
    /**
     * The popup nextPopup returned last; it is null until the first call, so the first call
     * accepts any showing popup.
     */
    private PopupWindow shown;

    @Before
    public void setUp() throws IOException {
        OrderJobsTest.prepare();
        device = new StandInPrinter(9100);
        // the device's Wi-Fi lease, which the printers' network search reads (Robolectric has none)
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
    }

    @After
    public void tearDown() throws IOException {
        // Frees the device before the next test's setUp opens a new one on the same port.
        device.close();
    }

    /** Taps a view: the app drops a tap within 500 ms of the last one. */
    private static void tap(View root, int id) {
        // The deadline is 510 ms ahead, so the tap lands just past the 500 ms window even when the
        // previous tap came a moment before.
        long at = System.currentTimeMillis() + 510;
        AppRunner.runUntil(x -> System.currentTimeMillis() > at);
        root.findViewById(id).performClick();
    }

    /** Runs the app, its clock moving on (the print queue's delays), until the condition holds. */
    private static boolean until(Predicate<Void> done) {
        return AppRunner.runUntil(x -> {
            // Each poll moves the main looper's clock 20 ms so delayed queue work runs; waiting
            // out 1 s of app time takes about 50 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.test(null);
        });
    }

    /** The content of the next popup the app shows. */
    private View nextPopup() {
        PopupWindow before = shown;
        // Compares against the popup returned last time, so a popup still showing from the
        // previous step is not returned twice; the assignment leaves the newest popup in shown for
        // the next call.
        assertTrue(AppRunner.runUntil(x -> (shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != before
                && shown != null && shown.isShowing()));
        return shown.getContentView();
    }

    /** Checks the stall of the given name in the stall list of the printer's stall popup. */
    private static void checkStall(View popup, String stall) {
        ViewGroup list = popup.findViewById(R.id.printer_use_stall_cash_list);
        // The rows fill in after the popup shows, so the loop waits for at least one before
        // scanning.
        assertTrue(AppRunner.runUntil(x -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Needs an exact text match; the first matching row is checked and the method returns,
            // so a duplicate name further down is never touched.
            if (stall.contentEquals(((TextView) row.findViewById(R.id.use_stall_name)).getText())) {
                ((CompoundButton) row.findViewById(R.id.use_stall_cb)).setChecked(true);
                return;
            }
        }
        // Reached only when no row carries the name, failing the test with the missing stall's
        // name.
        throw new AssertionError(stall + " not offered");
    }

    private List<JsonElement> tasks() {
        // Reads every printTasks row the server holds and keeps those whose syjPrinterName equals
        // NAME, so tasks for other printers do not count toward the two expected.
        return StreamSupport.stream(OrderJobsTest.server.state().rows("printTasks").spliterator(), false)
                .filter(t -> NAME.equals(t.getAsJsonObject().get("syjPrinterName").getAsString())).collect(Collectors.toList());
    }

    @Test
    public void orderPaidFromTheHomeScreenPrintsBillAndKitchenTicket() {
        Repository.getInstance().clearUserInfo();
        LoginViewModel login = new LoginViewModel();
        login.loginAvailable("10086001", "123456", false);
        // The menu and pay-method calls and the home screen need the login info, so the test waits
        // until the repository holds it.
        assertTrue(AppRunner.runUntil(x -> Repository.getInstance().getLoginInfo() != null));
        login.getCashierAuthMenuList();
        login.checkoutMethodList();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is used only after the quick-pay methods have loaded.
        assertTrue(AppRunner.runUntil(x -> !Repository.getInstance().getQuickPayMethodInfo().getData().isEmpty()));
        // Pulling started intents until none remain empties main's queue, so the next started
        // activity read from main is the order screen opened later.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }

        // the print centre, as the home grid's print tile opens it; a kitchen stall for the cold dishes from its stall tab
        ActivityController<PrintCenterActivity> centre = Robolectric.buildActivity(PrintCenterActivity.class,
                new Intent(main, PrintCenterActivity.class)).setup();
        StallCookAddActivity.Companion.start(centre.get(), null);
        StallCookAddActivity stall = (StallCookAddActivity) AppRunner.follow(centre.get());
        // The stall screen is ready once its print-area field shows 全部; the name and dishes are
        // set only after that.
        assertTrue(AppRunner.runUntil(x -> "全部".contentEquals(((TextView) stall.findViewById(R.id.stall_cook_add_print_area)).getText())));
        ((TextView) stall.findViewById(R.id.printer_name_edt)).setText("凉菜档口");
        // Calls the view model directly with dish id 2001 rather than going through the dish
        // popup.
        stall.getMViewModel().confirmPrintDish(new HashSet<>(Collections.singleton("2001"))); // the dish popup's confirm: 拍黄瓜
        tap(stall.getWindow().getDecorView(), R.id.stall_cook_add_save);
        // Saving finishes the stall screen; waiting for that puts the new stall in place before
        // the printer's stall popup lists stalls.
        assertTrue(AppRunner.runUntil(x -> stall.isFinishing()));
        // Runs the print centre's pause and resume, as coming back from the stall screen would,
        // before its printers tab is used.
        centre.pause().resume();

        // printers tab: add, enter the network printer's IP by hand, name and brand it, bind it to the cash and the new stall
        View printers = centre.get().getWindow().getDecorView();
        // The add button exists only once the printers tab has been built.
        assertTrue(AppRunner.runUntil(x -> printers.findViewById(R.id.printer_center_list_add) != null));
        tap(printers, R.id.printer_center_list_add);
        // Each nextPopup call waits for the popup that the previous tap opened, so these taps and
        // reads must run in this order.
        tap(nextPopup(), R.id.printer_search_manual_add_net);
        tap(nextPopup(), R.id.connectedNextStep);
        View ip = nextPopup();
        String[] parts = {"127", "0", "0", "1"};
        int[] fields = {R.id.IP1, R.id.IP2, R.id.IP3, R.id.IP4};
        // Fills the four IP boxes with 127, 0, 0 and 1, the loopback address where the device
        // listens.
        for (int i = 0; i < 4; i++) ((TextView) ip.findViewById(fields[i])).setText(parts[i]);
        tap(ip, R.id.connectedNextStep);
        View add = nextPopup();
        ((TextView) add.findViewById(R.id.printer_name_edt)).setText(NAME);
        tap(add, R.id.printer_gb_brand_tv);
        tap(add, R.id.printer_add_next_btn);
        View use = nextPopup();
        checkStall(use, "前台收银");
        checkStall(use, "凉菜档口");
        tap(use, R.id.printer_use_finish_btn);
        // Passes once the app's printer list holds NAME with two comma-separated stall ids: a
        // value like "a,b" splits into 2, one for the cash stall and one for the cold-dish stall
        // checked above.
        assertTrue(AppRunner.runUntil(x -> AppKt.getAppViewModel().getPrinterList().stream().anyMatch(p -> NAME.equals(p.getDeviceName())
                && p.getStallId() != null && p.getStallId().split(",").length == 2)));
        // The print centre is taken all the way to destroy before the order screen opens from
        // main.
        centre.pause().stop().destroy();

        // back home: the shift begins, the order screen opens from its fast-food tile, 拍黄瓜 and 米饭 paid in cash
        new BeginTurnListener().onBeginTurnClick(20000);
        // Ordering needs the shift begun on the server, so the test waits for it.
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.server.state().isTurnStarted("10086001")));
        OrderMealActivity.Companion.start(main, "", false, false, false);
        Activity order = AppRunner.follow(main);
        // Dishes are tapped only after the app's own turn flag is true, not just the server's.
        assertTrue(AppRunner.runUntil(x -> Boolean.TRUE.equals(AppKt.getAppViewModel().isTurnStarted().getValue())));
        OrderJobsTest.tapDish(order, "拍黄瓜");
        OrderJobsTest.tapDish(order, "米饭");
        assertTrue(OrderJobsTest.cartHolds(2));
        OrderJobsTest.payCash(order, "20");

        // Polls with the clock moving until exactly two tasks for NAME exist, the bill and the
        // kitchen ticket, and both carry printResult 2.
        assertTrue(until(x -> tasks().size() == 2
                && tasks().stream().allMatch(t -> t.getAsJsonObject().get("printResult").getAsInt() == 2)));
        String text = device.receivedText();
        // Passing the text as the message shows everything printed when a check fails; 14.00 is
        // the total, since 20.00 handed over less 6.00 change leaves 14.00.
        assertTrue(text, text.contains("结账单") && text.contains("米饭") && text.contains("14.00"));
        // the cash handed over and the change given back
        assertTrue(text, text.contains("20.00") && text.contains("现金-人民币-找零") && text.contains("-6.00"));
        // on the bill and on the kitchen ticket of the cold-dish stall
        assertEquals(text, 2, text.split("拍黄瓜", -1).length - 1);
    }
}
