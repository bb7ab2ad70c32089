/*
 * Drives table mode end to end under Robolectric against a stub server. Each test logs in and
 * opens the table map, TableActivity. It then works either by tapping views as a cashier does or
 * by calling the map's, operation screen's and order screen's view models directly. Results are
 * checked on the map's tiles, in view-model state, or in the stub server's rows. The server state
 * is shared and reset before every test. Asynchronous work is waited out with AppRunner.runUntil
 * and AppRunner.settle. The private steps at the end find views by visible text, tap past the
 * app's repeat-click guard, and reload the map until a table's first cart passes a check.
 */
package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;
import com.talvilia.cashpos.data.model.bean.table.UnionTableBean;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.event.TableStateEvent;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.PermissionKt;
import com.talvilia.cashpos.data.model.bean.PermissionType;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType;
import com.talvilia.cashpos.data.model.bean.table.Car;
import com.talvilia.cashpos.data.model.bean.table.Table;
import com.talvilia.cashpos.data.model.bean.table.TableOperationType;
import com.talvilia.cashpos.push.PushChannel;
import com.talvilia.cashpos.push.PushHandler;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.BeginTurnListener;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.TableActivity;
import com.talvilia.cashpos.ui.activity.TableOperationActivity;
import com.talvilia.cashpos.ui.dialog.UnLockTablePopUp;
import com.talvilia.cashpos.ui.views.NumKeypadView;
import com.talvilia.cashpos.util.AmountUtil;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import stubs.server.StubServer;

/** Table mode from the map: open, lock, turn, merge, union, share, order, kitchen steps, pay and clear, each seen on the map or the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TableJobsTest {

    /**
     * The stub backend that AppRunner serves the app from. Its state holds settings and row tables
     * such as finishedOrders, printTasks and serviceFees, which the tests seed and read.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Reset first so that print tasks, finished orders and tables left by an earlier test
        // don't count here. The catering type is set after the reset so it holds for this test.
        server.state().reset();
        server.state().setCateringType(1);
    }

    /** The whole job from the home screen: a table for 4 opened, ordered, turned to another table and paid, each state on the map. */
    @Test
    public void tableForFourOrderedTurnedAndPaidFromTheHomeScreen() {
        // Auto clean is off so that a paid table stays in 待清台, and the manual clear at the end can
        // be seen.
        server.state().settings().addProperty("autoCleanTableSwitch", false);
        login("10086001", "123456");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every activity the home screen started by itself, so the next started activity
        // read after the 桌台 tap is the map.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen opened on its own
        }
        tap(home, "桌台");
        AppRunner.runUntil(x -> shadowOf(home).peekNextStartedActivity() != null);
        // The map is built from the intent the home screen fired. It is kept as a controller so it
        // can be paused under the screens it opens and resumed after them.
        ActivityController<TableActivity> map = Robolectric.buildActivity(TableActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shows(map, "A01", "空闲");

        tap(map.get(), "A01");
        // The latest popup window is the open-table dialog that the tile tap showed.
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) open.findViewById(R.id.etHumanCount)).setText("4");
        tap(open.findViewById(R.id.btnOpen));
        // over() follows the order screen that opening started and pauses the map. Backing out of
        // it and resuming the map brings the map back to the front, where A01's tile is then
        // waited on.
        over(map).onBackPressed();
        map.resume();
        shows(map, "A01", "待下单");
        // Only the part up to the slash is checked, so the tile must begin with the 4 guests typed
        // in the dialog.
        assertTrue(AppRunner.runUntil(x -> text(map, "A01", R.id.tvConsumerCount).startsWith("4/")));

        tap(map.get(), "A01");
        FullOrderActivity order = (FullOrderActivity) over(map);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        AppRunner.runUntil(x -> order.getMViewModel().getMShoppingCar().getValue() != null
                && order.getMViewModel().getMShoppingCar().getValue().getDishList().size() == 1);
        // The cart amount is in fen, and changeF2Y turns it into the yuan text the map shows. For
        // example, 1200 becomes 12.00, so due reads ¥12.00.
        String due = "¥" + AmountUtil.INSTANCE.changeF2Y(order.getMViewModel().getMShoppingCar().getValue().getAmount());
        // Placing is retried until the order screen finishes. Each round lets the main looper run
        // 100 ms first, so a tap made before the list fills is simply tried again.
        assertTrue(AppRunner.runUntil(x -> {
            // the new dishes' list fills after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tap(order.findViewById(R.id.tvPlaceOrder));
            return order.isFinishing();
        }));
        map.resume();
        shows(map, "A01", due);
        // The map's footer sums the open, unpaid tables. With one table of 4 guests it reads 未结：1桌
        // 4人 followed by the same due.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(map.get().getWindow().getDecorView()).contains("未结：1桌 4人 " + due)));

        // 转台 is reached through the map's operation menu, whose popup lists the operations by
        // name.
        tap(map.get().findViewById(R.id.layoutOperation));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "转台");
        Activity turn = over(map);
        // The out table is picked before the in table, the same order operation() uses.
        tap(turn, "A01");
        tap(turn, "A02");
        tap(turn.findViewById(R.id.btnConfirm));
        // Back is pressed on the screen the turn screen led to, and the turn screen itself has to
        // be finishing afterwards.
        AppRunner.follow(turn).onBackPressed();
        assertTrue(turn.isFinishing());
        map.resume();
        // The tile of A02 now shows the unpaid amount that A01 showed, and A01 is free.
        shows(map, "A02", due);
        shows(map, "A01", "空闲");

        tap(map.get(), "A02");
        FullOrderActivity pay = (FullOrderActivity) over(map);
        // Pay methods are used only once the order detail has loaded.
        AppRunner.runUntil(x -> pay.getMViewModel().getMOrderDetail().getValue() != null);
        RecyclerView methods = pay.findViewById(R.id.rvPayMethod);
        BaseQuickAdapter<PayMethodType, ?> adapter = (BaseQuickAdapter<PayMethodType, ?>) methods.getAdapter();
        // Cash is picked through the pay-method list's own click listener, at the index of
        // CASH_PAY. This has the same effect as a row tap without looking for the row view.
        adapter.getOnItemClickListener().onItemClick(adapter, methods, adapter.getData().indexOf(PayMethodType.CASH_PAY));
        // The popup's content view is read first. The check below waits for it to be showing
        // before the amount is typed and confirmed.
        View cash = pay.getMCashPayPopup$cashpos().getContentView();
        assertTrue(AppRunner.runUntil(x -> pay.getMCashPayPopup$cashpos().isShowing()));
        ((TextView) cash.findViewById(R.id.etPrice)).setText(due.substring(1));
        ((NumKeypadView) cash.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
        // tvRemainAmount turns to 付款完成 once the order is paid in full. Tapping it then settles the
        // order and finishes the pay screen.
        TextView settle = pay.findViewById(R.id.tvRemainAmount);
        assertTrue(AppRunner.runUntil(x -> settle.getText().toString().startsWith("付款完成")));
        tap(settle);
        assertTrue(AppRunner.runUntil(x -> pay.isFinishing()));
        // The state was reset before the test, so the first finished order on the server is this
        // one.
        JsonObject paid = server.state().rows("finishedOrders").get(0).getAsJsonObject();
        assertEquals(due, "¥" + AmountUtil.changeF2Y(paid.get("amount").getAsInt()));
        // The recorded payment type is 11. The kitchen-steps test passes the same code to
        // createOrder for its cash payment.
        assertEquals(11, paid.getAsJsonArray("payInfoList").get(0).getAsJsonObject().get("paymentType").getAsInt());
        map.resume();
        shows(map, "A02", "待清台");
        tap(map.get(), "A02");
        // Tapping a 待清台 tile shows a confirm popup. Confirming clears the table, so its tile turns
        // back to 空闲.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnConfirm));
        shows(map, "A02", "空闲");
    }

    /** 开台 with a member: the last 4 digits find the shop's members; where none is found, one is registered and opens the table. */
    @Test
    public void openingATableFindsOrRegistersTheMember() {
        TableActivity map = map("10086001", "123456");
        tap(map, "A01");
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The member field is kept so that the phone written back by registration can be read from
        // it at the end.
        TextView member = open.findViewById(R.id.etNum);
        ((TextView) open.findViewById(R.id.etHumanCount)).setText("2");
        // Four digits search the shop's members. The stub has two that match 5678 and none that
        // match 0000.
        member.setText("5678");
        tap(open.findViewById(R.id.btnSearch));
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(search).contains("搜索到2位会员")));

        // Leaves the results for the member field again so that a second number can be searched.
        tap(search.findViewById(R.id.btnInput));
        member.setText("0000");
        tap(open.findViewById(R.id.btnSearch));
        // With no match, the search popup shows btnAddMember instead of a list.
        assertTrue(AppRunner.runUntil(x -> search.findViewById(R.id.btnAddMember).isShown()));
        tap(search.findViewById(R.id.btnAddMember));
        // The register popup is known by its 普通卡 text. Only then is it taken as the latest popup.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("普通卡")));
        View register = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) register.findViewById(R.id.et_phone)).setText("13800000000");
        tap(register.findViewById(R.id.btnRegisterMember));
        // Registering writes the new phone back into the open dialog's member field. 开台 then
        // carries it into the cart's member phone.
        assertTrue(AppRunner.runUntil(x -> "13800000000".equals(member.getText().toString())));
        tap(open.findViewById(R.id.btnOpen));
        OrderMealViewModel order = ((FullOrderActivity) AppRunner.follow(map)).getMViewModel();
        assertTrue(AppRunner.runUntil(x -> order.getMShoppingCar().getValue() != null
                && "13800000000".equals(order.getMShoppingCar().getValue().getMemberPhone())));
    }

    /** The open-table keypad shows every key again when its list binds them anew (a recycled delete or 清空 key). */
    @Test
    public void tableKeypadShowsItsKeysAfterARebind() {
        TableActivity map = map("10086001", "123456");
        tap(map, "A01");
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The keypad view's first child is the RecyclerView that holds the keys.
        RecyclerView keys = (RecyclerView) ((ViewGroup) open.findViewById(R.id.viewKeypad)).getChildAt(0);
        // Lays the list out by hand at 600 by 2000 px, tall enough for all eleven keys to get a
        // bound child.
        Runnable lay = () -> {
            keys.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            keys.layout(0, 0, 600, 2000);
        };
        lay.run();
        // The second layout rebinds every key into holders recycled from the first, which is the
        // case under test.
        keys.getAdapter().notifyDataSetChanged();
        lay.run();
        // The digits and 清空 must all be visible again after the rebind, in this order.
        assertEquals(java.util.Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0"), AppRunner.texts(keys));
        // 24sp in pixels, using the screen's metrics. Every key's tv_num other than 清空 must have
        // this size.
        float size = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 24, keys.getResources().getDisplayMetrics());
        for (int i = 0; i < 11; i++) {
            // Index 9 is 清空, whose text size is not checked.
            if (i != 9) {
                assertEquals(size, ((TextView) keys.getChildAt(i).findViewById(R.id.tv_num)).getTextSize(), 0.01f);
            }
        }
    }

    @Test
    public void openLockTurnAndMergeShowOnTheMap() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // Table states as these tests read them: 0 free, 1 opened (待下单), 2 ordered, 3 paid and
        // waiting to be cleared.
        assertEquals(0, car(vm, "A01").getTableState());

        String a01 = open(vm, "A01", "4");
        assertEquals(1, car(vm, "A01").getTableState());
        assertEquals(4, car(vm, "A01").getActualHumanCount());
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(map.getWindow().getDecorView()).contains("待下单")));

        // The lock is set on the server only. The push below is what tells the map.
        lock(a01);
        // The server's push 256 (tables changed) reaches the map.
        PushHandler.handlerPushMessage(map, "{\"type\":\"256\",\"data\":{\"tableRefresh\":true}}", PushChannel.TPNS);
        assertTrue(AppRunner.runUntil(x -> car(vm, "A01").getLockFlag()));
        // Unlocks through the popup directly with the cashier's login password, without tapping
        // the tile.
        UnLockTablePopUp unlock = new UnLockTablePopUp(map, a01);
        unlock.showPopupWindow();
        ((TextView) unlock.getContentView().findViewById(R.id.etPassword)).setText("123456");
        unlock.getContentView().findViewById(R.id.btnConfirm).performClick();
        // The map polls the server every two minutes.
        assertTrue(AppRunner.runUntil(x -> {
            // Each round moves the main looper 30 s on, so a two-minute poll falls within four
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            return !car(vm, "A01").getLockFlag();
        }));

        TableOperationViewModel turn = operation(vm, TableOperationType.TURN, "A01", "A02");
        turn.turnTable();
        AppRunner.runUntil(x -> turn.getTurnTableReturnId().getValue() != null);
        // The turn moves A01's cart, with its id, to A02 and leaves A01 free.
        assertTrue(reload(vm, "A02", c -> c.getTableState() == 1 && a01.equals(c.getShopCarId())));
        assertEquals(0, car(vm, "A01").getTableState());

        open(vm, "B01", "2");
        TableOperationViewModel merge = operation(vm, TableOperationType.MERGE, "A02", "B01");
        merge.mergeTable();
        AppRunner.runUntil(x -> merge.getMergeTableReturnId().getValue() != null);
        // Merging A02 (4 guests) into B01 (2 guests) leaves B01 with 6 and A02 free.
        assertTrue(reload(vm, "B01", c -> c.getActualHumanCount() == 6));
        assertEquals(0, car(vm, "A02").getTableState());

        // 搜索: the map shows only the tables whose number holds the typed text.
        ((TextView) map.findViewById(R.id.etSearch)).setText("B0");
        View found = map.findViewById(R.id.rvSearchResult);
        // The search result list must be showing and hold B01, while A01 must not be found in it.
        assertTrue(AppRunner.runUntil(x -> found.isShown() && find(found, "B01") != null));
        assertEquals(null, find(found, "A01"));
    }

    /** 去结账 pushed for a table the map has in 待下单: its amount is added to the map's unpaid total once. */
    @Test
    public void toSettlePushAfterToOrderAddsItsAmountOnce() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        String a01 = open(vm, "A01", "4");
        assertEquals(1, car(vm, "A01").getTableState());
        // The unpaid total before the event. The event then carries an amount of 1200 for the 4
        // guests.
        int unpaid = vm.getAllDataValue().getUnpayAmount();
        // The event goes through the global event view model to the map's view model. Its
        // arguments are the kind, the cart id, the amount and the guests.
        AppKt.getGlobalEventViewModel().sendTableStateEvent(new TableStateEvent(TableStateEvent.TABLE_TO_SETTLE, a01, 1200, 4));
        // There is no wait: the state and the total must change as the event is sent. The total
        // must grow by exactly 1200, not twice that.
        assertEquals(2, car(vm, "A01").getTableState());
        assertEquals(unpaid + 1200, vm.getAllDataValue().getUnpayAmount());
    }

    /** A locked table's tile asks for the cashier's password: a wrong one is refused and the table stays locked. */
    @Test
    public void lockedTableOpensOnlyToTheCashiersPassword() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // Opens A01 for 4 and locks its cart from the order screen's view model.
        lock(open(vm, "A01", "4"));
        assertTrue(reload(vm, "A01", Car::getLockFlag));
        // tapped once the map shows the lock on its tile
        assertTrue(AppRunner.runUntil(x -> tile(map, "A01") != null && tile(map, "A01").findViewById(R.id.bgLock).isShown()));
        tap(map, "A01");
        // OrderOptionsTest.popup finds the shown popup that holds etPassword, which is the unlock
        // prompt.
        View unlock = OrderOptionsTest.popup(R.id.etPassword);
        ((TextView) unlock.findViewById(R.id.etPassword)).setText("654321");
        tap(unlock.findViewById(R.id.btnConfirm));
        assertTrue(AppRunner.runUntil(x -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a wrong password the prompt stays up for another try.
        assertTrue(unlock.isShown());
        // the map read afresh: A01 is still locked
        open(vm, "B01", "2");
        assertTrue(car(vm, "A01").getLockFlag());
        ((TextView) unlock.findViewById(R.id.etPassword)).setText("123456");
        tap(unlock.findViewById(R.id.btnConfirm));
        assertTrue(AppRunner.runUntil(x -> "桌台已解锁".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(reload(vm, "A01", c -> !c.getLockFlag()));
    }

    @Test
    public void unionOfOpenTablesOnlyIsSentToTheServer() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        open(vm, "A01", "4");
        open(vm, "A02", "2");
        TableOperationViewModel union = operation(vm, TableOperationType.UNION, "A01", "A02");
        // Both tables are already open, so confirming skips the guest-count prompt and sends the
        // union. The server refuses it with the message checked below.
        union.onConfirmClick();
        assertFalse(union.getShowUnionOpenTableDialog().getValue());
        AppRunner.runUntil(x -> union.getUnionTableReturn().getValue() != null);
        assertEquals("只能联合空闲桌台和一个已开台桌台", union.getUnionTableReturn().getValue().getErrorMsg());
    }

    /** The 联台区 list with two unions: each card lists its own tables. */
    @Test
    public void eachUnionCardListsItsOwnTables() {
        // A bare activity hosts the 联台区 adapter by itself, apart from the map.
        Activity act = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(act);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(act, RecyclerView.HORIZONTAL, false));
        // The adapter is referred to by its full name in the layout package.
        layout.UnionTableAdapter adapter = new layout.UnionTableAdapter();
        list.setAdapter(adapter);
        act.setContentView(list);
        ArrayList<UnionTableBean> unions = new ArrayList<>();
        unions.add(new UnionTableBean(1, unionOf("A01", "A02")));
        unions.add(new UnionTableBean(2, unionOf("B01", "B02")));
        adapter.setList(unions);
        // Measured and laid out at 1280 by 800 px, the size of the class's landscape config, so
        // both cards get a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        List<List<String>> shown = new ArrayList<>();
        // Each card's inner rvInner list is read through its adapter's data and turned into table
        // numbers.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.rvInner);
            List<String> nos = new ArrayList<>();
            for (Object t : ((BaseQuickAdapter<?, ?>) inner.getAdapter()).getData()) nos.add(((Table) t).getTableNo());
            shown.add(nos);
        }
        // Each union's tables must stay on their own card, in the order given.
        assertEquals(java.util.Arrays.asList(java.util.Arrays.asList("A01", "A02"), java.util.Arrays.asList("B01", "B02")), shown);
    }

    /**
     * Builds one table per number, each with a single cart in state 1, for the adapter test. The
     * number fills both string arguments of Table.
     */
    private static ArrayList<Table> unionOf(String... nos) {
        ArrayList<Table> tables = new ArrayList<>();
        for (String no : nos) {
            Car car = new Car();
            car.setTableState(1);
            tables.add(new Table(true, false, no, no, new ArrayList<>(Collections.singletonList(car))));
        }
        return tables;
    }

    @Test
    public void unionShareAndCancelUnionShowOnTheMap() {
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // A02 and A03 are both free, so confirming asks for a guest count before the union is
        // sent.
        TableOperationViewModel union = operation(vm, TableOperationType.UNION, "A02", "A03");
        union.onConfirmClick();
        assertTrue(union.getShowUnionOpenTableDialog().getValue());
        union.onOpenPopClick("6");
        AppRunner.runUntil(x -> union.getUnionTableReturn().getValue() != null);
        assertTrue(union.getUnionTableReturn().getValue().isSuccess());
        assertTrue(reload(vm, "A03", c -> c.getTableState() == 1 && table(vm, "A03").getUnionFlag()));
        // The union tables share one cart, so both carry the same cart id.
        assertEquals(car(vm, "A02").getShopCarId(), car(vm, "A03").getShopCarId());

        String b01 = open(vm, "B01", "2");
        OrderMealViewModel order = new OrderMealViewModel();
        order.setMShopCarId(b01);
        // 搭台 adds a second cart to B01. The view model's cart id switches to the new cart, which
        // is what the wait below keys on.
        order.shareTable("3", "");
        AppRunner.runUntil(x -> !b01.equals(order.getMShopCarId()));
        assertTrue(reload(vm, "B01", c -> table(vm, "B01").getShareFlag() && table(vm, "B01").getCarList().size() == 2));

        // The union is cancelled by its shared cart id. A02 keeps the cart and stays open, while
        // A03 is freed.
        vm.cancelUnionTable(car(vm, "A02").getShopCarId());
        AppRunner.runUntil(x -> vm.getCancelUnionTableResult().getValue());
        assertTrue(reload(vm, "A03", c -> c.getTableState() == 0));
        assertEquals(1, car(vm, "A02").getTableState());
    }

    @Test
    public void orderAtTheTableSendsEveryKitchenStepToPrint() {
        // Auto clean is off so that payment leaves A01 in state 3 for the clear at the end.
        server.state().settings().addProperty("autoCleanTableSwitch", false);
        TableActivity map = map("10086001", "123456");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        String a01 = open(vm, "A01", "4");
        // Opening from the map's view model starts the order screen for the new cart, which is
        // followed here.
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel om = order.getMViewModel();
        assertEquals(a01, om.getMShopCarId());
        // The same dish is added twice. The cart keeps one line whose count goes 1 then 2, and
        // each add is waited for before the next so the counts don't race.
        for (int n = 1; n <= 2; n++) {
            int count = n;
            om.addDish("100101", new ArrayList<>(), "", false, "", 1);
            AppRunner.runUntil(x -> om.getMShoppingCar().getValue() != null && om.getMShoppingCar().getValue().getDishList().size() == 1
                    && om.getMShoppingCar().getValue().getDishList().get(0).getCount() == count);
        }
        View place = order.findViewById(R.id.tvPlaceOrder);
        // Placing is retried every 100 ms of main looper until the server holds a 2-1 print task.
        AppRunner.runUntil(x -> {
            // The order screen fills its lists after short delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            place.performClick();
            return kitchen(1) > 0;
        });
        // The map hears of the order from the order screen, before any reload.
        assertTrue(AppRunner.runUntil(x -> car(vm, "A01").getTableState() == 2));

        // Clicking an ordered table opens the order screen again on the same cart.
        map.handleTableClick(table(vm, "A01"));
        FullOrderActivity again = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel kv = again.getMViewModel();
        AppRunner.runUntil(x -> kv.getMShoppingCar().getValue() != null && !kv.getMShoppingCar().getValue().getDishList().isEmpty());
        // The screen reloads its cart once more after the order detail; a reload read before 等叫 and answered after it
        // would put back the cart without the mark, so the screen is let finish loading first.
        assertTrue(AppRunner.settle());
        // The first line becomes the current dish that every kitchen step below acts on.
        kv.setCurrentDish(kv.getMShoppingCar().getValue().getDishList().get(0), false);
        kv.waitForCall(true);
        // dishMake reads the first dish's kitchen state from the server's answer. It is 1 after
        // waitForCall, 2 after makeDish (with a 2-4 ticket), and 4 after rowDish.
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 1));
        kv.makeDish();
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 2 && kitchen(4) > 0));
        kv.urgeDish();
        // Urging makes a 2-3 kitchen ticket without a state checked here.
        assertTrue(AppRunner.runUntil(x -> kitchen(3) > 0));
        kv.rowDish(true);
        assertTrue(AppRunner.runUntil(x -> dishMake(kv) == 4));
        kv.reprintMakeTicket();
        // The reprint adds a second 2-1 task to the one that placing the order made.
        assertTrue(AppRunner.runUntil(x -> kitchen(1) > 1));
        kv.printAdvanceStatement();
        // The advance statement is counted as ticket type 1-2, outside the kitchen's 2- types.
        assertTrue(AppRunner.runUntil(x -> count("1-2") > 0));
        kv.modifyTableCustomerNum(6);
        assertTrue(reload(vm, "A01", c -> c.getActualHumanCount() == 6));

        // 转菜: one of the two to the empty B01, picked on the operation screen the order screen opens.
        kv.setMTurnDishCount(1);
        // Request code 1001 is the one the result is later delivered for.
        TableOperationActivity.Companion.start(again, TableOperationType.TURN_DISH, null, a01, 1001);
        Activity pick = AppRunner.follow(again);
        TableOperationViewModel op = new ViewModelProvider((TableOperationActivity) pick).get(TableOperationViewModel.class);
        AppRunner.runUntil(x -> op.getAllData().getValue() != null);
        // The first argument is region 0, and the second is B01's index in that region's table
        // list.
        op.selectedItem(0, op.getAllData().getValue().getRegionList().get(0).getTableList().indexOf(table(vm, "B01")));
        op.onConfirmClick();
        AppRunner.runUntil(x -> pick.isFinishing());
        // Hands the pick screen's result to the order screen for the request it started. That
        // delivery is what sends the turn and makes the 2-5 ticket.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        assertTrue(AppRunner.runUntil(x -> kitchen(5) > 0));
        assertTrue(reload(vm, "B01", c -> c.getTableState() == 2));

        OrderMealViewModel b01 = new OrderMealViewModel();
        b01.setMShopCarId(car(vm, "B01").getShopCarId());
        // B01 took only the moved dish, so cancelling its order frees it again.
        b01.cancelOrderedTable(false);
        assertTrue(AppRunner.runUntil(x -> car(vm, "B01").getTableState() == 0));

        // Paid in cash, the table waits to be cleared; cleared, it is free again.
        AppRunner.runUntil(x -> kv.getMShoppingCar().getValue().getDishList().size() == 1);
        // Pays the whole cart amount with payment type 11, the cash code recorded in the
        // home-screen test.
        kv.createOrder(11, kv.getMShoppingCar().getValue().getAmount(), "", false, "", null, new ArrayList<>(), "", "", null);
        TextView settle = again.findViewById(R.id.tvRemainAmount);
        assertTrue(AppRunner.runUntil(x -> settle.getText().toString().startsWith("付款完成")));
        // Tapping 付款完成 settles the order, after which A01 waits in state 3.
        settle.performClick();
        assertTrue(reload(vm, "A01", c -> c.getTableState() == 3));
        vm.clearTable(a01);
        assertTrue(reload(vm, "A01", c -> c.getTableState() == 0));
    }

    /** 分摊 of a union's dish over its tables, 退菜 (a manager's right) with its kitchen ticket, and 撤台 of a table with nothing ordered. */
    @Test
    public void allocateReturnDishAndCancelTable() {
        // Logs in as the manager, since refunding a dish needs that role, as the permission test
        // shows.
        TableActivity map = map("10086000", "888888");
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        TableOperationViewModel union = operation(vm, TableOperationType.UNION, "A02", "A03");
        union.onConfirmClick();
        // Both tables are free, so confirming asks for the guest count and 4 is given.
        union.onOpenPopClick("4");
        assertTrue(reload(vm, "A03", c -> c.getTableState() == 1));
        map.handleTableClick(table(vm, "A02"));
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel om = order.getMViewModel();
        for (int n = 1; n <= 2; n++) {
            int count = n;
            om.addDish("100101", new ArrayList<>(), "", false, "", 1);
            AppRunner.runUntil(x -> om.getMShoppingCar().getValue() != null && om.getMShoppingCar().getValue().getDishList().size() == 1
                    && om.getMShoppingCar().getValue().getDishList().get(0).getCount() == count);
        }
        // Places the order ahead of time. The wait below needs both the 2-1 ticket and the line
        // marked as ordered.
        om.placePreOrder(false);
        assertTrue(AppRunner.runUntil(x -> kitchen(1) > 0 && om.getMShoppingCar().getValue().getDishList().get(0).getAlreadyOrderFlag()));

        om.setCurrentDish(om.getMShoppingCar().getValue().getDishList().get(0), false);
        // One allocation per union table. The first starts with both portions, checked as 2, and
        // the split gives each table 1.
        ArrayList<DishAllocationInfo> shares = order.getUnionTableDishList();
        assertEquals(2, shares.get(0).getCount());
        shares.get(0).setCount(1);
        shares.get(1).setCount(1);
        om.allocateTableDish(shares);
        // getShoppingCar is asked again each round until the second table's share reads 1.
        assertTrue(AppRunner.runUntil(x -> {
            om.getShoppingCar();
            return om.getMShoppingCar().getValue().getDishList().get(0).getCountList().get(1).getCount() == 1;
        }));

        om.setCurrentDish(om.getMShoppingCar().getValue().getDishList().get(0), false);
        // Refunds one portion of the current dish.
        om.refundDish(true, true, 1, null, null, "");
        // The refund splits the line in two, the first marked exitFlag, and makes a 2-2 kitchen
        // ticket.
        assertTrue(AppRunner.runUntil(x -> kitchen(2) > 0 && om.getMShoppingCar().getValue().getDishList().size() == 2
                && om.getMShoppingCar().getValue().getDishList().get(0).getExitFlag()));

        String a01 = open(vm, "A01", "2");
        OrderMealViewModel cancel = new OrderMealViewModel();
        cancel.setMShopCarId(a01);
        // A01 has nothing ordered, so cancelling the table frees it and leaves no cart.
        cancel.cancelTable();
        assertTrue(AppRunner.runUntil(x -> car(vm, "A01").getTableState() == 0));
        assertTrue(reload(vm, "A01", c -> c.getShopCarId() == null));
    }

    @Test
    public void shiftStartPromptOnEntryStartsTheShift() {
        login("10086001", "123456");
        // Asks the server whether the shift is on, so isTurnStarted holds a value before the map
        // opens and can decide on the prompt.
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
        // The server must mark the shift started, and the app's view model must then show it
        // started too.
        assertTrue(AppRunner.runUntil(x -> Boolean.TRUE.equals(App.getAppViewModelInstance().isTurnStarted().getValue())));
    }

    @Test
    public void permissionGatesFollowTheCashiersRole() {
        login("10086001", "123456");
        // One flag per gated action. Each is set only if its check lets the action run.
        boolean[] ran = new boolean[2];
        PermissionKt.permissionCheck(PermissionType.ORDER_MEAL, () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        PermissionKt.permissionCheck(PermissionType.REFUND_DISH, () -> {
            ran[1] = true;
            return Unit.INSTANCE;
        });
        // The cashier 10086001 may order dishes but not refund them.
        assertTrue(ran[0]);
        assertFalse(ran[1]);

        // The manager 10086000 may refund, so the same check now runs the action.
        login("10086000", "888888");
        PermissionKt.permissionCheck(PermissionType.REFUND_DISH, () -> {
            ran[1] = true;
            return Unit.INSTANCE;
        });
        assertTrue(ran[1]);
    }

    /** 取消联台 on the 联台区 tab after the 包间 tab was opened: the map stays up and each region's tab shows its tables. */
    @Test
    public void cancellingAUnionAfterAnotherRegionWasOpenedKeepsTheMap() {
        login("10086000", "888888");
        // the manager's shift is open: no begin-shift prompt over the map
        new BeginTurnListener().onBeginTurnClick(20000);
        assertTrue(AppRunner.runUntil(x -> server.state().isTurnStarted("10086000")));
        ActivityController<TableActivity> map = Robolectric.buildActivity(TableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableActivity.class)).setup();
        shows(map, "A02", "空闲");
        tap(map.get().findViewById(R.id.layoutOperation));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "联台");
        Activity union = over(map);
        tap(union, "A02");
        tap(union, "A03");
        tap(union.findViewById(R.id.btnConfirm));
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) open.findViewById(R.id.etHumanCount)).setText("6");
        tap(open.findViewById(R.id.btnOpen));
        assertTrue(AppRunner.runUntil(x -> union.isFinishing()));
        // The union screen's result is handed back to the map for the request it started, which is
        // what adds the 联台区 tab.
        shadowOf(map.get()).receiveResult(shadowOf(map.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(union).getResultIntent());
        map.resume();
        assertTrue(AppRunner.runUntil(x -> find(map.get(), "联台区") != null));

        // 包间 is opened before the union is cancelled, which is the case this test covers.
        region(map.get(), "包间");
        shows(map, "B01", "空闲");
        region(map.get(), "联台区");
        View[] cancel = new View[1];
        // The cancel view is kept in an array so the lambda can both find it and hand it out.
        assertTrue(AppRunner.runUntil(x -> (cancel[0] = map.get().findViewById(R.id.tvCancelUnion)) != null && cancel[0].isShown()));
        tap(cancel[0]);
        // Cancelling the last union removes the 联台区 tab from the map.
        assertTrue(AppRunner.runUntil(x -> find(map.get(), "联台区") == null));
        region(map.get(), "包间");
        shows(map, "B01", "空闲");
        region(map.get(), "大厅");
        shows(map, "A03", "空闲");
        // Each region's tab shows only its own tables, so B01 of 包间 is not found under 大厅.
        assertEquals(null, find(map.get(), "B01"));
        // The controller is run through pause, stop and destroy, leaving no map running.
        map.pause().stop().destroy();
    }

    /** A 10% service fee rule of the shop shows on a table's order and in its 服务费 popup; 撤销 there takes it off what is due. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void serviceFeeShowsOnTheTableOrderAndIsRevokedInItsPopup() throws Exception {
        // The service-fee rule row the stub server serves for shop 10086.
        JsonObject rule = new JsonObject();
        rule.addProperty("id", 1);
        rule.addProperty("shopId", 10086);
        rule.addProperty("openStatus", 1);
        rule.addProperty("name", "服务费");
        rule.addProperty("type", 1);
        // A rate of 10 is 10%: the ¥12.00 dish adds ¥1.20, so the total is ¥13.20.
        rule.addProperty("serviceFeeRate", 10);
        rule.addProperty("validType", 1);
        rule.addProperty("availableWeekList", "[1,2,3,4,5,6,7]");
        // the window's start is compared as text and left out: an empty start takes in 00:00 too
        rule.addProperty("openTimeConf", "[{\"startTime\":\"\",\"endTime\":\"23:59\"}]");
        server.state().addRow("serviceFees", rule);
        TableActivity map = map("10086001", "123456");
        open(new ViewModelProvider(map).get(TableViewModel.class), "A01", "4");
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        TextView all = order.findViewById(R.id.tvAllPrice);
        assertTrue(AppRunner.runUntil(x -> "¥13.20".equals(all.getText().toString())));
        assertTrue(OrderOptionsTest.onScreen(order, "服务费 按消费金额收取"));
        assertEquals("¥1.20", ((TextView) order.findViewById(R.id.tvServiceFeeTotalPrice)).getText().toString());

        OrderOptionsTest.tapOpt(order, MealOptType.SERVICE_FEE);
        // OrderScreensTest.shot takes the popup holding rvServiceFee and saves a picture of it as
        // popup-service-fee.
        View fee = OrderScreensTest.shot(order, OrderOptionsTest.popup(R.id.rvServiceFee), "popup-service-fee");
        TextView opt = fee.findViewById(R.id.tvOpt);
        assertEquals("撤销", opt.getText().toString());
        // The close button, the 撤销 option and the first fee row's amount must be usable on screen.
        OrderScreensTest.usable(fee.findViewById(R.id.ivClose), opt);
        OrderScreensTest.usable(OrderScreensTest.rows(fee.findViewById(R.id.rvServiceFee), 1)[0].findViewById(R.id.tvAmount));
        tap(opt);
        // 撤销 removes the fee, so the total falls back to ¥12.00 and the fee row is hidden.
        assertTrue(AppRunner.runUntil(x -> "¥12.00".equals(all.getText().toString())));
        assertFalse(order.findViewById(R.id.layoutServiceFee).isShown());
    }

    // ---- steps ----

    /** The screen the map opened; the map is paused under it. */
    private static Activity over(ActivityController<TableActivity> map) {
        // AppRunner.follow gives the activity the map started, and the map is paused so it sits
        // under that screen as it would on a device.
        Activity next = AppRunner.follow(map.get());
        map.pause();
        return next;
    }

    /** Taps a view as a cashier does, not within the half second the app's clicks drop a repeat in. */
    private static void tap(View v) {
        // Waits 510 ms, just past the half-second guard, so two quick taps in a row are both
        // taken.
        long at = System.currentTimeMillis() + 510;
        AppRunner.runUntil(x -> System.currentTimeMillis() > at);
        v.performClick();
    }

    /** Taps the view holding the text once the screen shows it. */
    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        // found after the wait, not before: a list that gets its data meanwhile binds its rows anew, and a row found
        // before may show another table by then
        long at = System.currentTimeMillis() + 510;
        // Needs both the time to pass and the text to be found, then finds the view again at tap
        // time.
        AppRunner.runUntil(x -> System.currentTimeMillis() > at && find(root, text) != null);
        find(root, text).performClick();
    }

    /** Taps the map's tab of the region. */
    private static void region(Activity map, String name) {
        // The region tab is tapped only once its name is shown in the TabLayout.
        TabLayout tabs = map.findViewById(R.id.tabRegion);
        assertTrue(AppRunner.runUntil(x -> find(tabs, name) != null));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose view holds the name is tapped.
            if (find(tabs.getTabAt(i).view, name) != null) {
                tap(tabs.getTabAt(i).view);
            }
        }
    }

    private static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The clickable view holding the visible text (a tile, a row, a button). */
    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, so only visible text is found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs from the matching text to the nearest ancestor with a click listener. If
            // there is none, the climb stops at the top view.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Depth first in child order, so the first match in layout order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The map's tile of the table. */
    private static View tile(Activity map, String tableNo) {
        View v = find(map, tableNo);
        // Climbs from the table number to the tile's root view. It is null when the number isn't
        // on screen.
        while (v != null && v.getId() != R.id.root) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The map's tile of the table comes to show the state (空闲, 待下单, the unpaid amount, 待清台). */
    private static void shows(ActivityController<TableActivity> map, String tableNo, String state) {
        AppRunner.runUntil(x -> state.equals(text(map, tableNo, R.id.tvTableState)));
        // Asserts after the wait, with the table number as the message, so a tile that never
        // changes fails with its last text.
        assertEquals(tableNo, state, text(map, tableNo, R.id.tvTableState));
    }

    private static String text(ActivityController<TableActivity> map, String tableNo, int id) {
        View tile = tile(map.get(), tableNo);
        // An empty string while the tile is absent keeps the wait in shows() going instead of
        // failing.
        return tile == null ? "" : ((TextView) tile.findViewById(id)).getText().toString();
    }

    /** Print tasks of a kind (category-type) the server made. */
    private int count(String ticketType) {
        // Counts by exact ticket type, for example 2-1 or 1-2, among all print tasks since the
        // reset.
        int n = 0;
        for (JsonElement t : server.state().rows("printTasks")) {
            if (ticketType.equals(t.getAsJsonObject().get("ticketType").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private int kitchen(int type) {
        // Kitchen tickets are category 2, so kitchen(4) counts tasks of type 2-4.
        return count("2-" + type);
    }

    /** The kitchen state of the order's first dish as the server last answered it. */
    private static int dishMake(OrderMealViewModel om) {
        Integer make = om.getMShoppingCar().getValue().getDishList().get(0).getDishMake();
        // A dish the server has given no kitchen state counts as 0.
        return make == null ? 0 : make;
    }

    /** Logs in as the login screen does, and opens the table map as the home screen does. */
    static TableActivity map(String user, String pwd) {
        login(user, pwd);
        return map();
    }

    private static void login(String user, String pwd) {
        LoginViewModel login = new LoginViewModel();
        login.loginAvailable(user, pwd, false);
        AppRunner.runUntil(x -> login.getLoginInfoData().getValue() != null);
        assertTrue(login.getLoginInfoData().getValue().isSuccess());
        // The permission count before the request, so the wait ends when the cashier's menu list
        // has changed it.
        int before = Repository.getInstance().getPermission().getData().size();
        login.getCashierAuthMenuList();
        AppRunner.runUntil(x -> Repository.getInstance().getPermission().getData().size() != before);
    }

    private static TableActivity map() {
        TableActivity map = Robolectric.buildActivity(TableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableActivity.class)).setup().get();
        TableViewModel vm = new ViewModelProvider(map).get(TableViewModel.class);
        // The map is returned only once its view model holds the tables, with A01 among them.
        AppRunner.runUntil(x -> table(vm, "A01") != null);
        return map;
    }

    /** Opens the table from the map's view model, and returns its cart id. */
    private static String open(TableViewModel vm, String tableNo, String guests) {
        // Clears the last open answer so the wait below sees only this open's reply.
        vm.getOpenTableResult().setValue(null);
        vm.saveToOpenTable(table(vm, tableNo));
        // The table is saved as the one to open first, and its QR code number goes along with the
        // guest count.
        vm.openTable(guests, "", table(vm, tableNo).getQrCodeNo(), tableNo);
        AppRunner.runUntil(x -> vm.getOpenTableResult().getValue() != null);
        String id = vm.getOpenTableResult().getValue().getShopCarId();
        // The guest count is compared as text with the string passed in, so "4" must match 4.
        assertTrue(reload(vm, tableNo, c -> id.equals(c.getShopCarId()) && String.valueOf(c.getActualHumanCount()).equals(guests)));
        return id;
    }

    /** Locks from the order screen's view model (锁台). */
    private static void lock(String shopCarId) {
        OrderMealViewModel order = new OrderMealViewModel();
        order.setMShopCarId(shopCarId);
        order.lockTable();
        // The view model's exit flag turning true marks the lock as done.
        AppRunner.runUntil(x -> Boolean.TRUE.equals(order.getMExitFlag().getValue()));
    }

    /** Picks the out table and the in table as the operation screen does. */
    private static TableOperationViewModel operation(TableViewModel vm, TableOperationType type, String from, String to) {
        TableOperationViewModel op = new TableOperationViewModel();
        // Starts from the map's current data, so selections index into the same table objects
        // table() returns.
        op.initData(vm.getAllDataValue(), type, "");
        List<Table> all = op.getAllData().getValue().getRegionList().get(0).getTableList();
        // The first selection is the out table and the second the in table, both in region 0.
        op.selectedItem(0, all.indexOf(table(vm, from)));
        op.selectedItem(0, all.indexOf(table(vm, to)));
        return op;
    }

    private interface CarCheck {
        boolean holds(Car car);
    }

    /**
     * Reloads the map until the table's first cart passes the check, and until the map has the answers of every reload
     * it asked for (one answered after a later table event would put back the state it read).
     */
    private static boolean reload(TableViewModel vm, String tableNo, CarCheck check) {
        return AppRunner.runUntil(x -> {
            Table t = table(vm, tableNo);
            // Only the table's first cart is checked.
            if (t != null && check.holds(t.getCarList().get(0))) {
                return true;
            }
            // Asks for a reload and checks again next round, once the answer has come in.
            vm.getTableList("", false, false);
            return false;
        }) && AppRunner.settle();
    }

    private static Table table(TableViewModel vm, String tableNo) {
        // Null until the map's first load has come in.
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
        // The table's first cart. A table number not on the map throws here.
        return table(vm, tableNo).getCarList().get(0);
    }
}
