package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;

import com.ixdevo.fushi.base.Ktx;
import com.ixdevo.fs.webview.util.EventEngineUtil;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.event.TableRefreshEvent;
import com.talvilia.cashpos.data.model.bean.PermissionKt;
import com.talvilia.cashpos.data.model.bean.PermissionType;
import com.talvilia.cashpos.data.model.bean.table.Car;
import com.talvilia.cashpos.data.model.bean.table.Table;
import com.talvilia.cashpos.data.model.bean.table.TableOperationType;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.TableActivity;
import com.talvilia.cashpos.ui.activity.TableOperationActivity;
import com.talvilia.cashpos.ui.dialog.UnLockTablePopUp;
import com.talvilia.cashpos.viewmodel.LoginViewModel;
import com.talvilia.cashpos.viewmodel.MainViewModel;
import com.talvilia.cashpos.viewmodel.OrderMealViewModel;
import com.talvilia.cashpos.viewmodel.TableOperationViewModel;
import com.talvilia.cashpos.viewmodel.TableViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import stubs.server.StubServer;

/** Table mode from the map: open, lock, turn, merge, union, share, order, kitchen steps, pay and clear, each seen on the map or the server. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // The framework takes the Application from its provider, which Robolectric creates only on demand.
        Robolectric.setupContentProvider(Ktx.class, "com.talvilia.cashpos.ktx");
        server.state().reset();
        server.state().setCateringType(1);
        // The device is online: the active network reaches the internet, as the app checks on its own.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        App.getAppViewModelInstance().refreshNetworkAvailable();
        AppRunner.runUntil(x -> App.getAppViewModelInstance().getNetWorkAvailable());
    }

    @Test
    public void openLockTurnAndMergeShowOnTheMap() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        assertEquals(0, car(vm, "A01").getTableState());

        String a01 = open(vm, "A01", "4");
        assertEquals(1, car(vm, "A01").getTableState());
        assertEquals(4, car(vm, "A01").getActualHumanCount());
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(map.getWindow().getDecorView()).contains("待下单")));

        lock(a01);
        // The server's push 256 (tables changed) reaches the map as a refresh event.
        EventEngineUtil.INSTANCE.post(new TableRefreshEvent());
        assertTrue(AppRunner.runUntil(x -> car(vm, "A01").getLockFlag()));
        UnLockTablePopUp unlock = new UnLockTablePopUp(map, a01);
        unlock.showPopupWindow();
        ((TextView) unlock.getContentView().findViewById(R.id.etPassword)).setText("123456");
        unlock.getContentView().findViewById(R.id.btnConfirm).performClick();
        // The map polls the server every two minutes.
        assertTrue(AppRunner.runUntil(x -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            return !car(vm, "A01").getLockFlag();
        }));

        TableOperationViewModel turn = operation(vm, TableOperationType.TURN, "A01", "A02");
        turn.turnTable();
        AppRunner.runUntil(x -> turn.getTurnTableReturnId().getValue() != null);
        assertTrue(reload(vm, "A02", c -> c.getTableState() == 1 && a01.equals(c.getShopCarId())));
        assertEquals(0, car(vm, "A01").getTableState());

        open(vm, "B01", "2");
        TableOperationViewModel merge = operation(vm, TableOperationType.MERGE, "A02", "B01");
        merge.mergeTable();
        AppRunner.runUntil(x -> merge.getMergeTableReturnId().getValue() != null);
        assertTrue(reload(vm, "B01", c -> c.getActualHumanCount() == 6));
        assertEquals(0, car(vm, "A02").getTableState());
    }

    @Test
    public void unionShareAndCancelUnionShowOnTheMap() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        TableOperationViewModel union = new TableOperationViewModel();
        union.initData(vm.getAllDataValue(), TableOperationType.UNION, "");
        List<Table> all = union.getAllData().getValue().getRegionList().get(0).getTableList();
        union.selectedItem(0, all.indexOf(table(vm, "A02")));
        union.selectedItem(0, all.indexOf(table(vm, "A03")));
        union.onConfirmClick();
        assertTrue(union.getShowUnionOpenTableDialog().getValue());
        union.onOpenPopClick("6");
        AppRunner.runUntil(x -> union.getUnionTableReturn().getValue() != null);
        assertTrue(union.getUnionTableReturn().getValue().isSuccess());
        assertTrue(reload(vm, "A03", c -> c.getTableState() == 1 && table(vm, "A03").getUnionFlag()));
        assertEquals(car(vm, "A02").getShopCarId(), car(vm, "A03").getShopCarId());

        String b01 = open(vm, "B01", "2");
        OrderMealViewModel order = new OrderMealViewModel();
        order.setMShopCarId(b01);
        order.shareTable("3", "");
        AppRunner.runUntil(x -> !b01.equals(order.getMShopCarId()));
        assertTrue(reload(vm, "B01", c -> table(vm, "B01").getShareFlag() && table(vm, "B01").getCarList().size() == 2));

        vm.cancelUnionTable(car(vm, "A02").getShopCarId());
        AppRunner.runUntil(x -> vm.getCancelUnionTableResult().getValue());
        assertTrue(reload(vm, "A03", c -> c.getTableState() == 0));
        assertEquals(1, car(vm, "A02").getTableState());
    }

    @Test
    public void orderAtTheTableSendsEveryKitchenStepToPrint() {
        server.state().settings().addProperty("autoCleanTableSwitch", false);
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        String a01 = open(vm, "A01", "4");
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel om = order.getMViewModel();
        assertEquals(a01, om.getMShopCarId());
        for (int n = 1; n <= 2; n++) {
            int count = n;
            om.addDish("100101", new ArrayList<>(), "", false, "", 1);
            AppRunner.runUntil(x -> om.getMShoppingCar().getValue() != null && om.getMShoppingCar().getValue().getDishList().size() == 1
                    && om.getMShoppingCar().getValue().getDishList().get(0).getCount() == count);
        }
        View place = order.findViewById(R.id.tvPlaceOrder);
        AppRunner.runUntil(x -> {
            // The order screen fills its lists after short delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            place.performClick();
            return kitchen(1) > 0;
        });
        // The map hears of the order from the order screen, before any reload.
        assertTrue(AppRunner.runUntil(x -> car(vm, "A01").getTableState() == 2));

        map.handleTableClick(table(vm, "A01"));
        FullOrderActivity again = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel kv = again.getMViewModel();
        AppRunner.runUntil(x -> kv.getMShoppingCar().getValue() != null && !kv.getMShoppingCar().getValue().getDishList().isEmpty());
        kv.setCurrentDish(kv.getMShoppingCar().getValue().getDishList().get(0), false);
        kv.waitForCall(true);
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 1));
        kv.makeDish();
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 2 && kitchen(4) > 0));
        kv.urgeDish();
        assertTrue(AppRunner.runUntil(x -> kitchen(3) > 0));
        kv.rowDish(true);
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 4));
        kv.reprintMakeTicket();
        assertTrue(AppRunner.runUntil(x -> kitchen(1) > 1));
        kv.printAdvanceStatement();
        assertTrue(AppRunner.runUntil(x -> count("1-2") > 0));
        kv.modifyTableCustomerNum(6);
        assertTrue(reload(vm, "A01", c -> c.getActualHumanCount() == 6));

        // 转菜: one of the two to the empty B01, picked on the operation screen the order screen opens.
        kv.setMTurnDishCount(1);
        TableOperationActivity.Companion.start(again, TableOperationType.TURN_DISH, null, a01, 1001);
        Activity pick = AppRunner.follow(again);
        TableOperationViewModel op = new ViewModelProvider((TableOperationActivity) pick).get(TableOperationViewModel.class);
        AppRunner.runUntil(x -> op.getAllData().getValue() != null);
        op.selectedItem(0, op.getAllData().getValue().getRegionList().get(0).getTableList().indexOf(table(vm, "B01")));
        op.onConfirmClick();
        AppRunner.runUntil(x -> pick.isFinishing());
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        assertTrue(AppRunner.runUntil(x -> kitchen(5) > 0));
        assertTrue(reload(vm, "B01", c -> c.getTableState() == 2));

        OrderMealViewModel b01 = new OrderMealViewModel();
        b01.setMShopCarId(car(vm, "B01").getShopCarId());
        b01.cancelOrderedTable(false);
        assertTrue(AppRunner.runUntil(x -> car(vm, "B01").getTableState() == 0));

        // Paid in cash, the table waits to be cleared; cleared, it is free again.
        AppRunner.runUntil(x -> kv.getMShoppingCar().getValue().getDishList().size() == 1);
        kv.createOrder(11, kv.getMShoppingCar().getValue().getAmount(), "", false, "", null, new ArrayList<>(), "", "", null);
        TextView settle = again.findViewById(R.id.tvRemainAmount);
        assertTrue(AppRunner.runUntil(x -> settle.getText().toString().startsWith("付款完成")));
        settle.performClick();
        assertTrue(reload(vm, "A01", c -> c.getTableState() == 3));
        vm.clearTable(a01);
        assertTrue(reload(vm, "A01", c -> c.getTableState() == 0));
    }

    @Test
    public void shiftStartPromptOnEntryStartsTheShift() {
        login("10086001", "123456");
        new MainViewModel().isCurrentUserTurn();
        AppRunner.runUntil(x -> App.getAppViewModelInstance().isTurnStarted().getValue() != null);
        map();
        // The prompt comes up 1.5 s after the map opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        AppRunner.runUntil(x -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) prompt.findViewById(R.id.etPrice)).setText("200");
        prompt.findViewById(R.id.btnBeginTurn).performClick();
        assertTrue(AppRunner.runUntil(x -> server.state().isTurnStarted("10086001")));
        assertTrue(App.getAppViewModelInstance().isTurnStarted().getValue());
    }

    @Test
    public void permissionGatesFollowTheCashiersRole() {
        login("10086001", "123456");
        boolean[] ran = new boolean[2];
        PermissionKt.permissionCheck(PermissionType.ORDER_MEAL, () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        PermissionKt.permissionCheck(PermissionType.REFUND_DISH, () -> {
            ran[1] = true;
            return Unit.INSTANCE;
        });
        assertTrue(ran[0]);
        assertFalse(ran[1]);

        login("10086000", "888888");
        PermissionKt.permissionCheck(PermissionType.REFUND_DISH, () -> {
            ran[1] = true;
            return Unit.INSTANCE;
        });
        assertTrue(ran[1]);
    }

    // ---- steps ----

    /** Print tasks of a kind (category-type) the server made. */
    private int count(String ticketType) {
        int n = 0;
        for (JsonElement t : server.state().rows("printTasks")) {
            if (ticketType.equals(t.getAsJsonObject().get("ticketType").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private int kitchen(int type) {
        return count("2-" + type);
    }

    /** The kitchen state of the order's first dish as the server last answered it. */
    private static int dishMake(OrderMealViewModel om) {
        Integer make = om.getMShoppingCar().getValue().getDishList().get(0).getDishMake();
        return make == null ? 0 : make;
    }

    /** Logs in as the login screen does, and opens the table map as the home screen does. */
    private TableActivity map(String user, String pwd) {
        login(user, pwd);
        return map();
    }

    private static void login(String user, String pwd) {
        LoginViewModel login = new LoginViewModel();
        login.loginAvailable(user, pwd, false);
        AppRunner.runUntil(x -> login.getLoginInfoData().getValue() != null);
        assertTrue(login.getLoginInfoData().getValue().isSuccess());
        int before = Repository.getInstance().getPermission().getData().size();
        login.getCashierAuthMenuList();
        AppRunner.runUntil(x -> Repository.getInstance().getPermission().getData().size() != before);
    }

    private static TableActivity map() {
        TableActivity map = Robolectric.buildActivity(TableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableActivity.class)).setup().get();
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        AppRunner.runUntil(x -> table(vm, "A01") != null);
        return map;
    }

    /** Opens the table from the map's view model, and returns its cart id. */
    private static String open(TableViewModel vm, String tableNo, String guests) {
        vm.getOpenTableResult().setValue(null);
        vm.saveToOpenTable(table(vm, tableNo));
        vm.openTable(guests, "", table(vm, tableNo).getQrCodeNo(), tableNo);
        AppRunner.runUntil(x -> vm.getOpenTableResult().getValue() != null);
        String id = vm.getOpenTableResult().getValue().getShopCarId();
        assertTrue(reload(vm, tableNo, c -> id.equals(c.getShopCarId()) && String.valueOf(c.getActualHumanCount()).equals(guests)));
        return id;
    }

    /** Locks from the order screen's view model (锁台). */
    private static void lock(String shopCarId) {
        OrderMealViewModel order = new OrderMealViewModel();
        order.setMShopCarId(shopCarId);
        order.lockTable();
        AppRunner.runUntil(x -> Boolean.TRUE.equals(order.getMExitFlag().getValue()));
    }

    /** Picks the out table and the in table as the operation screen does. */
    private static TableOperationViewModel operation(TableViewModel vm, TableOperationType type, String from, String to) {
        TableOperationViewModel op = new TableOperationViewModel();
        op.initData(vm.getAllDataValue(), type, "");
        List<Table> all = op.getAllData().getValue().getRegionList().get(0).getTableList();
        op.selectedItem(0, all.indexOf(table(vm, from)));
        op.selectedItem(0, all.indexOf(table(vm, to)));
        return op;
    }

    private interface CarCheck {
        boolean holds(Car car);
    }

    /** Reloads the map until the table's first cart passes the check. */
    private static boolean reload(TableViewModel vm, String tableNo, CarCheck check) {
        return AppRunner.runUntil(x -> {
            Table t = table(vm, tableNo);
            if (t != null && check.holds(t.getCarList().get(0))) {
                return true;
            }
            vm.getTableList("", false, false);
            return false;
        });
    }

    private static Table table(TableViewModel vm, String tableNo) {
        if (vm.getAllDataValue() == null) {
            return null;
        }
        for (Table t : vm.getAllDataValue().getAllTableList()) {
            if (t.getTableNo().equals(tableNo)) {
                return t;
            }
        }
        return null;
    }

    private static Car car(TableViewModel vm, String tableNo) {
        return table(vm, tableNo).getCarList().get(0);
    }
}
