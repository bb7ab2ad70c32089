/*
 * Tests the table map's lock, turn and merge rules by driving TableViewModel and
 * TableOperationViewModel against the StubServer that AppRunner supplies. setUp resets the server
 * state, sets catering type 1 and makes cashier 10086001 the current session before each test. The
 * helpers build on each other: map() loads the table list, open() opens a table and then reloads,
 * and operation() picks the out table and then the in table from the loaded data. Each
 * asynchronous call is awaited with AppRunner.runUntil on the LiveData that call fills. post()
 * talks to the server directly, to add dishes and to read a cart back.
 */
package com.talvilia.cashpos.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.ArrayList;
import com.talvilia.cashpos.data.model.bean.table.Region;
import com.talvilia.cashpos.data.model.bean.table.Car;
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdevo.fushi.network.BaseResponse;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.app.network.RequestBodyBuilder;
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState;
import com.talvilia.cashpos.data.model.bean.table.Table;
import com.talvilia.cashpos.data.model.bean.table.TableOperationType;
import com.talvilia.cashpos.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.StubServer;

/** The table rules behind the map's operations: a lock and a merge. */
@RunWith(RobolectricTestRunner.class)
public class TableStateRulesTest {

    /**
     * Shared server from AppRunner; setUp resets its state, so tables, carts and locks from one
     * test are not seen by the next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
        server.state().setCateringType(1);
        // Runs after the reset, so the session token is taken from the fresh state.
        as("10086001");
    }

    /** On a shared table, tapping the chosen in cart again leaves no turn target: confirm sends nothing and asks nothing. */
    @Test
    public void deselectingTheInCartOfASharedTableLeavesNoTarget() {
        // Two carts with table state 1 on one table, which makes it a shared table that offers a
        // cart choice for each step.
        List<Car> cars = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Car car = new Car();
            car.setTableState(1);
            car.setShopCarId("c" + i);
            cars.add(car);
        }
        AllTypeTableListBean data = new AllTypeTableListBean();
        // A single region holding the single table, so region 0, table 0 addresses it in the calls
        // below.
        data.getRegionList().add(new Region("全部", new ArrayList<>(Collections.singletonList(new Table(false, true, "q1", "B01", cars)))));
        TableOperationViewModel op = new TableOperationViewModel();
        op.initData(data, TableOperationType.TURN, "");
        op.selectedSharePopItem(0, 0, -1, -1, 0); // out: cart 0
        op.selectedSharePopItem(0, 0, -1, -1, 1); // in: cart 1 of the same table
        op.selectedSharePopItem(0, 0, -1, -1, 1); // the in cart tapped again
        // Index 1 of the step positions is the in step; -1 there means no in cart is chosen after
        // the second tap.
        assertEquals(-1, (int) op.getStepClickPosition().get(1));
        op.onConfirmClick();
        // The confirm dialog stays false, which shows that confirming with no in target neither
        // asks nor sends a turn.
        assertFalse(op.getConfirmTurnDialogShow().getValue());
    }

    @Test
    public void lockedTableRefusesAnotherCashier() throws Exception {
        TableViewModel map = map();
        String a01 = open(map, "A01");
        // fetchLockTable is a Kotlin suspend function, so it is called from Java through
        // runBlocking, which supplies the continuation it needs.
        BaseResponse<Object> locked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FetchLockTableKt.fetchLockTable(new RequestBodyBuilder().put("shopCarId", a01).build(), cont));
        assertTrue(locked.isSucces());

        // Switches the session to a second cashier; the turn must now be refused with the server's
        // lock message, compared exactly.
        as("10086000");
        UpdateUiState<String> refused = turn(map, "A01", "A02");
        assertFalse(refused.isSuccess());
        assertEquals("桌台已被其他收银员锁定", refused.getErrorMsg());

        // Back as the cashier who locked the table, the same turn succeeds, so the lock blocks
        // only other cashiers.
        as("10086001");
        assertTrue(turn(map, "A01", "A02").isSuccess());
    }

    @Test
    public void mergedOrderHoldsBothOrdersDishes() {
        TableViewModel map = map();
        String a01 = open(map, "A01");
        String b01 = open(map, "B01");
        // One dish goes into each cart before the merge; the final count of 2 is only reached if
        // B01's cart ends up with both.
        post("shoppingCar/addDish", "{\"shopCarId\":\"" + a01 + "\",\"sizeId\":\"100101\"}");
        post("shoppingCar/addDish", "{\"shopCarId\":\"" + b01 + "\",\"sizeId\":\"100102\"}");

        TableOperationViewModel merge = operation(map, TableOperationType.MERGE, "A01", "B01");
        merge.mergeTable();
        // Waits until the merge result is posted; a null value means the request has not finished.
        AppRunner.runUntil(x -> merge.getMergeTableReturnId().getValue() != null);
        assertTrue(merge.getMergeTableReturnId().getValue().isSuccess());
        // The cart is read by B01's cart id, so after a merge of A01 into B01 the in table keeps
        // its own cart.
        JsonObject cart = post("shoppingCar/getShoppingCar", "{\"shopCarId\":\"" + b01 + "\"}");
        assertEquals(2, cart.getAsJsonObject("data").getAsJsonArray("dishList").size());
    }

    private void as(String user) {
        // Later view-model requests go out with the server's token for this user, so they act as
        // that cashier.
        Repository.getInstance().setSessionId(server.state().loginToken(user));
    }

    private static TableViewModel map() {
        TableViewModel vm = new TableViewModel();
        reload(vm);
        return vm;
    }

    private static void reload(TableViewModel vm) {
        // Clears the data first; otherwise the runUntil check would pass at once on the previous
        // load and the caller would read stale table states.
        vm.getAllData().setValue(null);
        vm.getTableList("", false, false);
        // Finding A01 stands in for "the load has finished", since table() gives null until data
        // arrives.
        AppRunner.runUntil(x -> table(vm, "A01") != null);
    }

    private static String open(TableViewModel vm, String tableNo) {
        // Cleared for the same reason as in reload: runUntil must wait for this call's result, not
        // an earlier one.
        vm.getOpenTableResult().setValue(null);
        vm.openTable("4", "", table(vm, tableNo).getQrCodeNo(), tableNo);
        AppRunner.runUntil(x -> vm.getOpenTableResult().getValue() != null);
        // Reloads so that the map shows the table as open before any later operation reads it; the
        // cart id comes from the open result.
        reload(vm);
        return vm.getOpenTableResult().getValue().getShopCarId();
    }

    private static UpdateUiState<String> turn(TableViewModel vm, String from, String to) {
        // Reloads first so the operation sees current table states, including a lock set since the
        // last load.
        reload(vm);
        TableOperationViewModel op = operation(vm, TableOperationType.TURN, from, to);
        op.turnTable();
        AppRunner.runUntil(x -> op.getTurnTableReturnId().getValue() != null);
        return op.getTurnTableReturnId().getValue();
    }

    /** Picks the out table, then the in table, as the operation screen does. */
    private static TableOperationViewModel operation(TableViewModel vm, TableOperationType type, String from, String to) {
        TableOperationViewModel op = new TableOperationViewModel();
        op.initData(vm.getAllDataValue(), type, "");
        // Positions are taken from region 0's table list; a table missing from that region gives
        // -1 from indexOf.
        List<Table> all = op.getAllData().getValue().getRegionList().get(0).getTableList();
        // The first selectedItem picks the out table and the second the in table, so the order of
        // these two calls matters.
        op.selectedItem(0, all.indexOf(table(vm, from)));
        op.selectedItem(0, all.indexOf(table(vm, to)));
        return op;
    }

    private static Table table(TableViewModel vm, String tableNo) {
        // Null before the first load, so the runUntil conditions can call this before any data has
        // arrived.
        if (vm.getAllDataValue() == null) {
            return null;
        }
        // Linear search over all regions' tables; the first table with an equal table number is
        // returned.
        for (Table t : vm.getAllDataValue().getAllTableList()) {
            if (t.getTableNo().equals(tableNo)) {
                return t;
            }
        }
        return null;
    }

    /** Set-up and read-back calls to the stand-in server as the first cashier. */
    private JsonObject post(String path, String json) {
        try {
            // Server base URL plus a fixed path prefix, with the given path appended, e.g.
            // "shoppingCar/addDish".
            URL url = new URL(server.baseUrl() + "cashier/dish/outer/" + path);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Always the first cashier's token, whatever session as() last set, so set-up calls
            // are not affected by the cashier under test.
            c.setRequestProperty("token", server.state().loginToken("10086001"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // The "\\A" delimiter makes the whole response body a single token; an empty body
            // makes next() throw, which ends up wrapped below.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(in.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any I/O or parse failure is rethrown unchecked, so the test fails with the cause
            // attached.
            throw new IllegalStateException(e);
        }
    }
}
