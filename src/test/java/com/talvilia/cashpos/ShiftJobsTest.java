package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.model.bean.PermissionRsp;
import com.ixdevo.fushi.base.Ktx;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.ChangeWorkActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.TurnDetailActivity;
import com.talvilia.cashpos.ui.activity.TurnLogActivity;
import com.talvilia.cashpos.ui.views.TurnPeriodLabelView;
import com.talvilia.cashpos.ui.views.BottomPageSelectorView;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

/** Shift change (交班): start with a float, the shift's totals, edit the float, end and print, the logs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ShiftJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = online();
    }

    /** The stand-in server, reset, on a device whose network has internet (Robolectric's lacks the capability). */
    static StubServer online() {
        StubServer server = AppRunner.server();
        server.state().reset();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        App.appViewModelInstance.setNetWorkAvailable(true);
        // the system creates the manifest's providers; Robolectric leaves the framework's to the test
        Robolectric.setupContentProvider(Ktx.class, "com.talvilia.cashpos.ktx");
        return server;
    }

    /** Like AppRunner.runUntil, but the main looper's clock moves on with the wait, so delayed posts run too. */
    static boolean until(java.util.function.Predicate<Void> done) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.test(null)) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Like AppRunner.follow, on the moving clock of {@link #until}. */
    static Activity next(Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        if (!until(x -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean shows(Activity a, String text) {
        return until(x -> AppRunner.texts(decor(a)).contains(text));
    }

    /**
     * Waits out the app's repeated-click guard (clickNoRepeat: 500 ms of wall time; Robolectric does not instrument
     * the app's classes, so their System.currentTimeMillis() is the real clock, not the looper's).
     */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks the clickable view holding the text (a tile, a list row's button). */
    static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the home screen has the shop's settings (AppViewModel.syjSettings; its getter's name is taken by a fetch). */
    static boolean settingsLoaded() {
        try {
            java.lang.reflect.Field f = com.talvilia.cashpos.app.AppViewModel.class.getDeclaredField("syjSettings");
            f.setAccessible(true);
            return ((androidx.lifecycle.LiveData<?>) f.get(App.appViewModelInstance)).getValue() != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a home tile, turning the grid to its second page when the tile is there. */
    static boolean clickTile(Activity main, String tile) {
        if (!AppRunner.texts(decor(main)).contains(tile)) {
            ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.vpModules)).setCurrentItem(1, false);
            shows(main, tile);
        }
        return clickText(decor(main), tile);
    }

    /**
     * Logs in through the login screen's view model and opens the home screen as the login screen
     * does (its local-data download is left out), the screens it opened by itself dropped.
     */
    static Activity login(String user, String pwd) {
        Repository.getInstance().setPermissionInfo(new PermissionRsp(new ArrayList<>()));
        LoginViewModel vm = new LoginViewModel();
        vm.loginAvailable(user, pwd, false);
        assertTrue(until(x -> vm.getLoginInfoData().getValue() != null && vm.getLoginInfoData().getValue().isSuccess()));
        // what the login screen fetches next (its mode router), the local-data download aside
        vm.getCashierAuthMenuList();
        vm.checkoutMethodList();
        vm.getStallPrintConfig();
        assertTrue(String.valueOf(Repository.getInstance().getPermission()),
                until(x -> Repository.getInstance().getPermission().contains(40100)));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(x -> App.appViewModelInstance.isTurnStarted().getValue() != null
                && settingsLoaded()
                && AppRunner.texts(decor(main)).contains("交班"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened on its own
        }
        return main;
    }

    /** Starts the logged-in account's shift with a float (yuan) on the shift screen. */
    static void beginShift(Activity work, String user, String yuan, StubServer server) {
        work.findViewById(R.id.btnStartWork).performClick();
        View begin = popup();
        ((TextView) begin.findViewById(R.id.etPrice)).setText(yuan);
        pause();
        begin.findViewById(R.id.btnBeginTurn).performClick();
        assertTrue(until(x -> server.state().isTurnStarted(user)));
    }

    /** A finished order of the cashier paid by one method (fen), as the order service records it. */
    static void finishedOrder(StubServer server, String cashier, int fen, int paymentType) {
        JsonArray pays = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("orderType", 5);
        pay.addProperty("paymentType", paymentType);
        pay.addProperty("realAmount", fen);
        pays.add(pay);
        JsonObject o = new JsonObject();
        o.addProperty("operator", cashier);
        o.addProperty("finishedAt", System.currentTimeMillis());
        o.addProperty("amount", fen);
        o.add("payInfoList", pays);
        server.state().addRow("finishedOrders", o);
    }

    @Test
    public void startShiftWithFloatThenEndAndPrintLogsOutToSplash() {
        Activity main = login("10086001", "123456");
        assertTrue(clickTile(main, "交班"));
        Activity work = next(main);
        assertTrue(String.valueOf(work), work instanceof ChangeWorkActivity);
        beginShift(work, "10086001", "200", server);
        finishedOrder(server, "10086001", 3000, 11);
        finishedOrder(server, "10086001", 2000, 2);
        finishedOrder(server, "10086000", 9900, 11);
        until(x -> work.findViewById(R.id.cslStateOpen).getVisibility() == View.VISIBLE);

        work.findViewById(R.id.btnStartWorkStateStart).performClick();
        Activity detail = next(work);
        assertTrue(String.valueOf(detail), detail instanceof TurnDetailActivity);
        // the cashier's two orders: 50 in all, 30 in cash; cash to hand in = cash + float
        assertTrue(shows(detail, "50.00"));
        assertTrue(AppRunner.texts(decor(detail)).contains("30.00"));
        assertTrue(AppRunner.texts(decor(detail)).contains("230.00"));
        // each pay row named by its method
        assertTrue(AppRunner.texts(decor(detail)).containsAll(java.util.Arrays.asList("线下现金支付", "支付宝支付")));

        // edit the float
        pause();
        detail.findViewById(R.id.tvBackupAmountModify).performClick();
        View edit = popup();
        ((TextView) edit.findViewById(R.id.etPrice)).setText("150");
        edit.findViewById(R.id.keypadView).findViewById(R.id.layoutConfirm).performClick();
        assertTrue(shows(detail, "180.00"));

        detail.findViewById(R.id.btnTurnPrint).performClick();
        popup().findViewById(R.id.btnExitEndTurn).performClick();
        assertTrue(until(x -> !server.state().isTurnStarted("10086001")));
        boolean printed = false;
        for (JsonElement t : server.state().rows("printTasks")) {
            // the hand-over ticket names the pay methods
            printed |= "1-7".equals(t.getAsJsonObject().get("ticketType").getAsString())
                    && t.getAsJsonObject().get("content").getAsString().contains("\"paymentTypeString\":\"支付宝\"");
        }
        assertTrue(printed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(next(detail) instanceof SplashActivity);
    }

    /** The shift's report comes back when the system rebuilds its screen (a rotation, the process restored). */
    @Test
    public void shiftReportComesBackWhenItsScreenIsRebuilt() {
        Activity main = login("10086001", "123456");
        assertTrue(clickTile(main, "交班"));
        Activity work = next(main);
        beginShift(work, "10086001", "200", server);
        until(x -> work.findViewById(R.id.cslStateOpen).getVisibility() == View.VISIBLE);
        work.findViewById(R.id.btnStartWorkStateStart).performClick();
        android.content.Intent[] to = new android.content.Intent[1];
        assertTrue(until(x -> (to[0] = shadowOf(work).getNextStartedActivity()) != null));
        org.robolectric.android.controller.ActivityController<TurnDetailActivity> detail = Robolectric.buildActivity(TurnDetailActivity.class, to[0]).setup();
        assertTrue(shows(detail.get(), "200.00"));

        detail.recreate();
        assertTrue(shows(detail.get(), "200.00"));
    }

    @Test
    public void anotherCashiersOpenShiftNeedsASupervisor() {
        login("10086001", "123456");
        beginShift(Robolectric.buildActivity(ChangeWorkActivity.class).setup().get(), "10086001", "100", server);
        login("10086000", "888888");
        Activity log = Robolectric.buildActivity(TurnLogActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) log.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(shows(log, "王小明"));
        assertTrue(clickText(decor(log), "授权交班"));
        View auth = popup();
        ((TextView) auth.findViewById(R.id.etUserName)).setText("10086001");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("123456");
        // 确认授权 is guarded like 开班 above, which may be under 500 ms ago on a fast machine
        pause();
        auth.findViewById(R.id.tvLoginAuthorize).performClick();
        // a cashier cannot authorise
        assertTrue(until(x -> "该账号没有授权权限".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(log).peekNextStartedActivity());

        pause();
        ((TextView) auth.findViewById(R.id.etUserName)).setText("10086000");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("888888");
        auth.findViewById(R.id.tvLoginAuthorize).performClick();
        Activity detail = next(log);
        assertTrue(String.valueOf(detail), detail instanceof TurnDetailActivity);
        assertEquals("10086001", detail.getIntent().getStringExtra(TurnDetailActivity.TURN_ACCOUNT));
        assertTrue(shows(detail, "100.00"));
    }

    /** A period tapped again after a custom date cleared the labels is passed on, so the log is fetched for it. */
    @Test
    public void aPeriodTappedAgainAfterACustomDateIsPassedOn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TurnPeriodLabelView labels = new TurnPeriodLabelView(host);
        List<TurnPeriodLabelView.Period> told = new ArrayList<>();
        labels.setLabelListener(told::add);
        // what picking a custom date does (TurnLogActivity.showTimePicker)
        labels.cancelAllSelected();
        labels.findViewById(R.id.tvToday).performClick();
        assertEquals(List.of(TurnPeriodLabelView.Period.Today.INSTANCE), told);
        assertTrue(labels.findViewById(R.id.tvToday).isSelected());
    }

    @Test
    public void pageStripShowsFirstAndLastAgainAndReportsATapOnce() {
        login("10086000", "888888");
        Activity log = Robolectric.buildActivity(TurnLogActivity.class).setup().get();
        BottomPageSelectorView pages = new BottomPageSelectorView(log);
        // looked up before the tabs are added, as their item layout repeats these ids
        View first = pages.findViewById(R.id.tvFirstPage);
        View last = pages.findViewById(R.id.tvLastPage);
        View next = pages.findViewById(R.id.ivNext);
        pages.setPageCount(1);
        pages.setPageCount(3);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, last.getVisibility());
        List<Integer> asked = new ArrayList<>();
        pages.setListener(asked::add);
        next.performClick();
        assertEquals(Collections.singletonList(2), asked);
    }
}
