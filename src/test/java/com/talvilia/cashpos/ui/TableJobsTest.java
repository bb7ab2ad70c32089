package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.table.Car;
import com.talvilia.cashpos.data.model.bean.table.Table;
import com.talvilia.cashpos.data.model.bean.table.TableOperationType;
import com.talvilia.cashpos.ui.activity.TableActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.dialog.UnLockTablePopUp;
import com.talvilia.cashpos.viewmodel.OrderMealViewModel;
import com.talvilia.cashpos.viewmodel.TableOperationViewModel;
import com.talvilia.cashpos.viewmodel.TableViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/** The table map in table mode: open, lock and unlock, turn and merge, each seen on the map. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
        server.state().setCateringType(1);
    }

    @Test
    public void openLockTurnAndMergeShowOnTheMap() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        assertEquals(0, car(vm, "A01").getTableState());

        String a01 = open(vm, "A01", "4");
        assertEquals(1, car(vm, "A01").getTableState());
        assertEquals(4, car(vm, "A01").getHumanCount());
        assertTrue(AppRunner.texts(map.getWindow().getDecorView()).contains("待下单"));

        lock(a01);
        reload(vm, "A01", c -> c.getLockFlag());
        UnLockTablePopUp unlock = new UnLockTablePopUp(map, a01);
        unlock.showPopupWindow();
        ((TextView) unlock.getContentView().findViewById(R.id.etPassword)).setText("123456");
        unlock.getContentView().findViewById(R.id.btnConfirm).performClick();
        assertTrue(reload(vm, "A01", c -> !c.getLockFlag()));

        TableOperationViewModel turn = operation(vm, TableOperationType.TURN, "A01", "A02");
        turn.turnTable();
        AppRunner.runUntil(x -> turn.getTurnTableReturnId().getValue() != null);
        assertTrue(reload(vm, "A02", c -> c.getTableState() == 1 && a01.equals(c.getShopCarId())));
        assertEquals(0, car(vm, "A01").getTableState());

        open(vm, "B01", "2");
        TableOperationViewModel merge = operation(vm, TableOperationType.MERGE, "A02", "B01");
        merge.mergeTable();
        AppRunner.runUntil(x -> merge.getMergeTableReturnId().getValue() != null);
        assertTrue(reload(vm, "B01", c -> c.getHumanCount() == 6));
        assertEquals(0, car(vm, "A02").getTableState());
    }

    // ---- steps ----

    private TableActivity map(String user, String pwd) {
        Activity login = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        if (!(login instanceof LoginActivity)) {
            login = AppRunner.launch(LoginActivity.class);
        }
        ((TextView) login.findViewById(R.id.etUserName)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(pwd);
        View button = login.findViewById(R.id.btnLogin);
        AppRunner.runUntil(x -> button.isEnabled());
        button.performClick();
        Activity main = AppRunner.follow(login);
        AppRunner.runUntil(x -> AppRunner.texts(main.getWindow().getDecorView()).contains("桌台"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }
        assertTrue(clickText(main.getWindow().getDecorView(), "桌台"));
        Activity map = AppRunner.follow(main);
        assertTrue(String.valueOf(map), map instanceof TableActivity);
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        AppRunner.runUntil(x -> table(vm, "A01") != null);
        return (TableActivity) map;
    }

    /** Opens the table from the map's view model, and returns its cart id. */
    private static String open(TableViewModel vm, String tableNo, String guests) {
        vm.getOpenTableResult().setValue(null);
        vm.saveToOpenTable(table(vm, tableNo));
        vm.openTable(guests, "", table(vm, tableNo).getQrCodeNo(), tableNo);
        AppRunner.runUntil(x -> vm.getOpenTableResult().getValue() != null);
        String id = vm.getOpenTableResult().getValue().getShopCarId();
        assertTrue(reload(vm, tableNo, c -> id.equals(c.getShopCarId())));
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

    private static boolean clickText(View root, String text) {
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
}
