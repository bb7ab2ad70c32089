/*
 * Runs the app's data sync against AppRunner's StubServer and checks what arrives in the local
 * Room tables through the DAOs. Before each test the server state and toasts are reset. A test
 * then logs in through the login screen or by storing a token directly. It starts a sync, an
 * upload or an order cleanup on the shared AppViewModel and polls with AppRunner.runUntil until
 * the expected rows or progress appear. An observer collects sync progress into the progress list,
 * and database reads go through off because they must not run on the main thread.
 */
package com.talvilia.cashpos.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.LoginInfo;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.dao.DishDao;
import com.talvilia.cashpos.db.dao.OrderDao;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import stubs.server.StubServer;

/**
 * The data sync (AppViewModel.localizationDataFetch) copies the stand-in server's sample shop into
 * the local tables, read back through the app's DAOs; local orders go up with syncOfflineOrder.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalizationSyncTest {

    /**
     * Shop of the sample cashier account 10086001; it goes into the saved login info and onto the
     * orders the upload test sends.
     */
    private static final int SHOP_ID = 10086;
    private StubServer server;
    /**
     * Every value the view model's sync progress emits, in order. JUnit makes a new instance per
     * test, so each test starts with an empty list.
     */
    private final List<Float> progress = new ArrayList<>();

    @Before
    public void setUp() {
        // Resetting the server state drops rows earlier tests added, such as uploaded orders or a
        // broken relation. The toast reset keeps an older toast from satisfying the error test.
        server = AppRunner.server();
        server.state().reset();
        ShadowToast.reset();
    }

    /** As after a login of the sample shop's cashier (shop 10086). */
    private void loggedIn() {
        // Takes a token the server state issues for the cashier account instead of using the login
        // screen, and stores it both as session id and inside the login info, which also carries
        // SHOP_ID.
        String token = server.state().loginToken("10086001");
        Repository.getInstance().setSessionId(token);
        Repository.getInstance().saveLoginInfo(new LoginInfo(token, "收银员", "禾田小馆", "", "", String.valueOf(SHOP_ID),
                "10086001", 1, SHOP_ID, "", LoginInfo.USER_LOGIN_TYPE_ACCOUNT, ""));
    }

    /** Work of the last test still queued (a sync's order writes) runs before the next test starts. */
    @After
    public void drain() {
        // runUntil gets a condition that only turns true after one second of wall time, so it
        // keeps running queued work for that long; its result is ignored.
        long end = System.currentTimeMillis() + 1000;
        AppRunner.runUntil(v -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper's clock run on (posted delays, the progress bar's animation) until the condition holds. */
    private static boolean runClockUntil(Predicate<Void> done) {
        return AppRunner.runUntil(v -> {
            // Each poll moves the main looper's clock on by 50 ms, so posted delays elapse without
            // waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.test(null);
        });
    }

    private AppViewModel viewModel() {
        AppViewModel vm = App.getAppViewModelInstance();
        // observeForever needs no lifecycle owner, so the observer stays for the whole test and
        // every emission lands in progress.
        vm.getLocalDataSyncProgress().observeForever(progress::add);
        return vm;
    }

    private boolean synced() {
        // True once the last emitted value is at least 100; with nothing emitted yet it is false.
        return !progress.isEmpty() && progress.get(progress.size() - 1) >= 100f;
    }

    private void sync(AppViewModel vm) {
        // Clearing first makes synced wait for this run's 100, not one left from an earlier run.
        progress.clear();
        vm.localizationDataFetch();
        assertTrue("progress " + progress, AppRunner.runUntil(v -> synced()));
        // Reset after each run; the ordering check in the second-sync test accepts a drop to 0
        // between the runs.
        vm.resetLocalizeLoadingProgress();
    }

    private static <T> T off(Callable<T> work) throws Exception {
        // Room does not allow queries on the main thread, so the work runs on a new single-thread
        // executor and get blocks until it ends; a failure comes back wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static AppDatabase db() {
        return AppDatabase.Companion.getInstance(App.getInstance());
    }

    private int flavorDetails() {
        int n = 0;
        // The local table is compared against flavor details, not flavors, so the expected count
        // sums each flavor's details array, e.g. flavors with 3 and 2 details give 5.
        for (com.google.gson.JsonElement f : server.state().rows("flavors")) {
            n += f.getAsJsonObject().getAsJsonArray("details").size();
        }
        return n;
    }

    private void assertTablesHoldTheShop() throws Exception {
        DishDao dao = db().dishDao();
        // Counts only: each local table must hold as many rows as the server has, which also
        // catches rows doubled by a repeated sync.
        assertEquals(server.state().rows("categories").size(), (int) off(() -> dao.getCategoryList().size()));
        assertEquals(server.state().rows("units").size(), (int) off(() -> dao.getDishUnitList().size()));
        assertEquals(flavorDetails(), (int) off(() -> dao.getFlavorDetailList().size()));
    }

    @Test
    public void loginSyncsTheShopAndTheHomeScreenOpens() throws Exception {
        AppViewModel vm = viewModel();
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        // Gives the active network the internet capability so refreshNetworkAvailable reports the
        // device online before the login is tried.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        vm.refreshNetworkAvailable();
        assertTrue(AppRunner.runUntil(v -> vm.getNetWorkAvailable()));
        Activity login = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        ((TextView) login.findViewById(R.id.etUserName)).setText("10086001");
        ((TextView) login.findViewById(R.id.etPassword)).setText("123456");
        // Waits for the login button to become enabled after the fields are filled, then clicks
        // it.
        AppRunner.runUntil(v -> login.findViewById(R.id.btnLogin).isEnabled());
        login.findViewById(R.id.btnLogin).performClick();
        // The login counts as done once it starts the next activity; advancing the clock lets
        // posted delays and the progress animation run, and the tables are checked only after that
        // point.
        assertTrue(runClockUntil(v -> shadowOf(login).peekNextStartedActivity() != null));
        assertTablesHoldTheShop();
        assertNotNull(Repository.getInstance().getMerchantSetting());
        // The activity the login started is the home screen.
        assertTrue(AppRunner.follow(login) instanceof MainActivity);
    }

    @Test
    public void secondSyncReplacesTheRowsAndProgressRunsToTheEnd() throws Exception {
        loggedIn();
        AppViewModel vm = viewModel();
        sync(vm);
        // Two runs in a row: the counts must still match the server, so the second run replaces
        // rows instead of adding to them.
        sync(vm);
        assertTablesHoldTheShop();
        // Across both runs the progress never decreases, except for a fall to 0.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue("progress goes back: " + progress, progress.get(i) >= progress.get(i - 1) || progress.get(i) == 0f);
        }
    }

    @Test
    public void aTableIsFetchedPageByPageUntilItsTotalIsIn() throws Exception {
        loggedIn();
        AppViewModel vm = viewModel();
        int categories = server.state().rows("categories").size();
        // Page size 2 forces several requests for one table.
        vm.queryDishCategory(2);
        // Ceiling of categories / 2, e.g. 5 categories give (5 + 1) / 2 = 3 pages.
        int pages = (categories + 1) / 2;
        // The page number the view model keeps under key 210 must reach that count before the rows
        // are counted.
        assertTrue(AppRunner.runUntil(v -> vm.getLocalizeRequestPageNoMap().get(210) == pages));
        assertTrue(AppRunner.runUntil(v -> {
            try {
                return off(() -> db().dishDao().getCategoryList().size()) == categories;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void aRowTheTableRefusesStopsTheSyncWithItsError() {
        loggedIn();
        // A relation row with nothing but an id; the sync reaches it and stops there.
        JsonObject broken = new JsonObject();
        broken.addProperty("id", 1);
        server.state().addRow("saleActivityDishRelations", broken);
        AppViewModel vm = viewModel();
        vm.localizationDataFetch();
        // The failure shows up as a toast.
        assertTrue(AppRunner.runUntil(v -> ShadowToast.getTextOfLatestToast() != null));
        // Gives the sync time to finish if it were going to; the assertion after requires that it
        // never reached 100.
        AppRunner.runUntil(v -> synced());
        assertFalse("progress " + progress, synced());
        // Leaves the view model's progress reset for the next test.
        vm.resetLocalizeLoadingProgress();
    }

    /**
     * An order in state 5 for 1800 whose offline flag marks whether the upload still has to send
     * it.
     */
    private static CateringOrderEntity order(long id, int shopId, boolean offline, long ageMs) {
        CateringOrderEntity o = new CateringOrderEntity();
        o.setId(id);
        o.setShopId(shopId);
        o.setOfflineFlag(offline);
        o.setOrderState(5);
        o.setAmount(1800);
        // Create time is ageMs before now, in yyyy-MM-dd HH:mm:ss; Locale.ROOT keeps the text
        // independent of the default locale.
        o.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - ageMs)));
        return o;
    }

    @Test
    public void uploadSendsTheOfflineOrdersAndClearsTheirFlag() throws Exception {
        loggedIn();
        int shopId = SHOP_ID;
        OrderDao dao = db().orderDao();
        off(() -> {
            dao.insertCateringOrder(order(9001, shopId, true, 0));
            return null;
        });
        viewModel().uploadAllLocalOrder();
        // Exactly one order reaches the server, and afterwards its local offline flag is false.
        assertTrue(AppRunner.runUntil(v -> server.state().rows("uploadedOrders").size() == 1));
        assertTrue(AppRunner.runUntil(v -> {
            try {
                return !off(() -> dao.selectById(9001, shopId).getOfflineFlag());
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void syncDropsServerOrdersOlderThanSevenDays() throws Exception {
        loggedIn();
        OrderDao dao = db().orderDao();
        long day = 24L * 3600 * 1000;
        off(() -> {
            // 9101 is a server order 8 days old and must go. 9102 is only 1 day old and 9103 is
            // offline despite its age, so both stay.
            dao.insertCateringOrder(order(9101, 1, false, 8 * day));
            dao.insertCateringOrder(order(9102, 1, false, day));
            dao.insertCateringOrder(order(9103, 1, true, 8 * day));
            return null;
        });
        viewModel().updateBatchOrderList();
        List<Long> left = new ArrayList<>();
        assertTrue(AppRunner.runUntil(v -> {
            // Refilled on every poll, so the final check sees the rows of the last read.
            left.clear();
            try {
                for (CateringOrderEntity o : off(dao::getAllOrder)) {
                    left.add(o.getId());
                }
            } catch (Exception e) {
                return false;
            }
            return !left.contains(9101L);
        }));
        assertTrue(left.toString(), left.contains(9102L) && left.contains(9103L));
    }
}
