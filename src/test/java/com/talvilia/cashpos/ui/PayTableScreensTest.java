/*
 * Opens each pay, member, on-credit, table, call-number and refund-reason screen through the app's
 * own flow under Robolectric, in a 1280x800 landscape configuration with native graphics, and
 * checks that the controls a cashier needs carry a word and lie fully on screen. Every test starts
 * from setUp, which prepares the shared server state, keeps its StubServer in server for seeding
 * rows, and puts the app online. The step helpers find views by text or id across every window the
 * window manager holds, because popups and dialogs live in windows of their own. The seeing
 * helpers then assert on those views, and shot draws the activity together with its popups into a
 * PNG. click and finger wait past the app's repeated-tap guard before acting.
 */
package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.AccountAndHomeJobsTest;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.LoginJobsTest;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean;
import com.talvilia.cashpos.ui.activity.BeginTurnListener;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.TableActivity;
import com.talvilia.cashpos.ui.views.NumKeypadView;
import com.talvilia.cashpos.viewmodel.OrderMealViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StubServer;

/**
 * The pay, member, on-credit, table, call-number and refund-reason screens and popups as a cashier sees them at
 * 1280x800 (pictures in target/screens): each control their jobs use carries a word and lies whole in the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTableScreensTest {

    /**
     * The same server object OrderJobsTest.prepare sets up; tests add rows to its state before
     * opening screens and take its base URL for image addresses.
     */
    private StubServer server;

    @Before
    public void setUp() {
        OrderJobsTest.prepare();
        server = OrderJobsTest.server;
        LoginJobsTest.online();
    }

    /** Quick cash with its amounts, scan pay with a typed code, the wait for a pay and a failed scan pay. */
    @Test
    public void cashAndScanPay() throws Exception {
        Activity order = OrderJobsTest.orderScreen(false);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(OrderJobsTest.cartHolds(1));
        // The quick-pay list is laid out for another layout, so its rows are bound and measured at
        // 300 px rather than checked in place.
        boundRows(order.findViewById(R.id.rvQuickPayList), R.id.tvPayName);

        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.CASH_PAY);
        // The cash popup is taken from the screen's own field; it is closed before the next
        // choosePay so only one pay popup is open at a time.
        View cash = OrderJobsTest.shown(OrderJobsTest.screen(order).getMCashPayPopup$cashpos());
        shot(order, "pay-cash");
        usable(cash, R.id.tvTitle, R.id.ivClose, R.id.etPrice, R.id.tvReceivablePrice, R.id.keypadView);
        rows(cash.findViewById(R.id.quickAmountList), R.id.quick_amount_tv);
        click(cash.findViewById(R.id.ivClose));

        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.SCAN_PAY);
        View scan = OrderJobsTest.shown(OrderJobsTest.screen(order).getMScanPayPopup$cashpos());
        shot(order, "pay-scan");
        usable(scan, R.id.tvTitle, R.id.ivClose, R.id.tvPrice, R.id.tvWxScan, R.id.tvAliScan, R.id.tvManualInputPay);
        click(scan.findViewById(R.id.tvManualInputPay));
        // The manual-input keypad is found as the newest shown window holding etInput.
        View keypad = popup(R.id.etInput);
        shot(order, "pay-scan-keypad");
        usable(keypad, R.id.tvTitle, R.id.ivClose, R.id.etInput, R.id.keypadView);
        click(keypad.findViewById(R.id.ivClose));
        click(scan.findViewById(R.id.ivClose));

        // a pay in progress, which the stand-in's order answers as failed
        OrderMealViewModel vm = OrderJobsTest.screen(order).getMViewModel();
        // Setting the paying flag is what opens the pay-state popup here; no pay is sent from the
        // test itself.
        vm.getMPayingFlag().setValue(true);
        View tip = popup(R.id.tvPayState);
        // the first status query's answer shows the close button
        assertTrue(AppRunner.runUntil(x -> tip.findViewById(R.id.btnCancelPay).isShown()));
        shot(order, "pay-tip");
        usable(tip, R.id.tvPayState, R.id.tvPayTipContent, R.id.btnCancelPay);
        click(tip.findViewById(R.id.btnCancelPay));

        PayFailtAuthBean fail = new PayFailtAuthBean();
        fail.setPayWay(1);
        fail.setUrl(server.baseUrl() + "/auth.png");
        fail.setMsg("商户未完成支付宝认证");
        // Posting a failed scan-pay result, with a message and an image address on the server, to
        // the view model opens the failure popup holding tvMsgTip.
        vm.getMScanPayResult().setValue(fail);
        View failed = popup(R.id.tvMsgTip);
        shot(order, "pay-scan-fail");
        usable(failed, R.id.tvTitle, R.id.ivClose, R.id.tvMsgTip, R.id.tvCodeTip);
    }

    /** The pay methods, wiping the odd amount, booking to an account and paying on credit with its password. */
    @Test
    public void payMethodsWipeBookAndCredit() throws Exception {
        // This test logs in as 10086000 with its own password.
        Activity order = OrderJobsTest.orderScreen(false, "10086000", "888888");
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(OrderJobsTest.cartHolds(1));
        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.MORE_PAY);
        OrderMealViewModel vm = OrderJobsTest.screen(order).getMViewModel();
        // The pay-method rows are bound only after the order detail has arrived.
        assertTrue(AppRunner.runUntil(x -> vm.getMOrderDetail().getValue() != null));
        boundRows(order.findViewById(R.id.rvPayMethod), R.id.tvPay);

        click(order.findViewById(R.id.tvWipe));
        View wipe = popup(R.id.tvWipeJiao);
        shot(order, "pay-wipe");
        usable(wipe, R.id.tvWipeJiao, R.id.tvWipeYuan, R.id.tvWipeManual);
        click(wipe.findViewById(R.id.tvWipeManual));
        // Manual wiping opens a separate price popup held by the screen, which is checked and then
        // closed.
        View price = OrderJobsTest.shown(OrderJobsTest.screen(order).getMWipePricePopup$cashpos());
        shot(order, "pay-wipe-price");
        usable(price, R.id.tvTitle, R.id.ivClose, R.id.etPrice, R.id.tvReceivablePrice, R.id.keypadView);
        click(price.findViewById(R.id.ivClose));

        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.BOOK_PAY);
        View book = OrderJobsTest.shown(OrderJobsTest.screen(order).getMBookPayPopup$cashpos());
        shot(order, "pay-book");
        usable(book, R.id.tvTitle, R.id.ivClose, R.id.etPrice, R.id.tvBookConfirm, R.id.keypadView);
        rows(book.findViewById(R.id.recyclerView), R.id.tvBookTypeName);
        click(book.findViewById(R.id.ivClose));

        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.ON_ACCOUNT_PAY);
        View credit = OrderJobsTest.shown(OrderJobsTest.screen(order).getMOnCreditSearchPopup$cashpos());
        ((TextView) credit.findViewById(R.id.etInput)).setText("科技");
        click(credit.findViewById(R.id.btnSearch));
        RecyclerView customers = credit.findViewById(R.id.rvCustomers);
        // The search for 科技 must match exactly one customer on the server, whose row is then
        // tapped.
        assertTrue(AppRunner.runUntil(x -> customers.getChildCount() == 1));
        shot(order, "credit-search");
        usable(credit, R.id.tvTitle, R.id.ivClose, R.id.etInput, R.id.btnSearch);
        rows(customers, R.id.tvNamePhone);
        // Tapping the row opens the confirm popup, and confirming opens the password popup, so the
        // three are checked in this order.
        click(customers.getChildAt(0));
        View confirm = OrderJobsTest.shown(OrderJobsTest.screen(order).getMOnCreditConfirmPopup$cashpos());
        shot(order, "credit-confirm");
        usable(confirm, R.id.tvTitle, R.id.ivClose, R.id.tvName, R.id.tvPhone, R.id.tvType, R.id.tvUsable, R.id.tvUsed, R.id.tvRemain, R.id.btnConfirm);
        click(confirm.findViewById(R.id.btnConfirm));
        View pwd = OrderJobsTest.shown(OrderJobsTest.screen(order).getMOnCreditPwdVerifyCPopup$cashpos());
        shot(order, "credit-password");
        usable(pwd, R.id.ivClose, R.id.etPwd, R.id.keypadView);
    }

    /** The member found by the last four digits, its card and balance, its balance and points paid with, its password. */
    @Test
    public void memberPopups() throws Exception {
        Activity order = OrderJobsTest.orderScreen(false);
        OrderJobsTest.orderWithOptions(order, "宫保鸡丁", "大份", null);
        assertTrue(OrderJobsTest.cartHolds(1));
        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.MORE_PAY);
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        View search = OrderJobsTest.shown(OrderJobsTest.screen(order).getMSearchMemberPopup$cashpos());
        ((TextView) search.findViewById(R.id.etMemberNum)).setText("5678");
        click(search.findViewById(R.id.tvMemberConfirm));
        RecyclerView members = search.findViewById(R.id.rvMemberList);
        // Two members in the server's data match the digits 5678.
        assertTrue(AppRunner.runUntil(x -> members.getChildCount() == 2));
        shot(order, "member-search");
        usable(search, R.id.tvTitle, R.id.ivClose, R.id.etMemberNum, R.id.tvMemberConfirm, R.id.keypadView);
        rows(members, R.id.tvName);
        // Confirming again with the list shown attaches a member to the cart, which the test sees
        // as a memberPhone ending in the typed 5678 in the cart's JSON.
        click(search.findViewById(R.id.tvMemberConfirm));
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.cart().toString().contains("\"memberPhone\":\"13612345678\"")));

        click(order.findViewById(R.id.memberInfoLayout));
        View info = OrderJobsTest.shown(OrderJobsTest.screen(order).getMMemberInfoPopup());
        // The info popup fills the name after a load, so it is checked only once the name is
        // non-empty.
        assertTrue(AppRunner.runUntil(x -> ((TextView) info.findViewById(R.id.tvMemberName)).length() > 0));
        shot(order, "member-info");
        usable(info, R.id.tvMemberName, R.id.tvMemberLevel, R.id.tvRemainAmount, R.id.ivQuestion, R.id.tvMemberLogout,
                R.id.tvCardTypeName, R.id.tvAdaptShop, R.id.tvConfirm, R.id.tvCancel);
        click(info.findViewById(R.id.ivQuestion));
        View remain = popup(R.id.tvRemain);
        shot(order, "member-remain");
        usable(remain, R.id.tvRemain);
        click(info.findViewById(R.id.tvConfirm));

        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.MEMBER_PAY);
        // Member pay is ready once tvMemberSure shows; the points and balance fields sit on the
        // order screen itself.
        assertTrue(AppRunner.runUntil(x -> order.findViewById(R.id.tvMemberSure).isShown()));
        click(order.findViewById(R.id.tvPointRechargeAmount));
        View points = popup(R.id.etPoints);
        shot(order, "member-points-pay");
        usable(points, R.id.tvTitle, R.id.ivClose, R.id.etPoints, R.id.tvReceivablePoints, R.id.keypadView);
        click(points.findViewById(R.id.ivClose));
        click(order.findViewById(R.id.tvRechargeAmout));
        View balance = popup(R.id.etPrice);
        shot(order, "member-balance-pay");
        usable(balance, R.id.tvTitle, R.id.ivClose, R.id.etPrice, R.id.tvReceivablePrice, R.id.keypadView);
        ((TextView) balance.findViewById(R.id.etPrice)).setText("35");
        // The keypad's confirm button submits the typed 35 as the balance amount before
        // tvMemberSure asks for the password.
        click(((NumKeypadView) balance.findViewById(R.id.keypadView)).getConfirmBtn());
        click(order.findViewById(R.id.tvMemberSure));
        View pwd = OrderJobsTest.shown(OrderJobsTest.lazyPopup(order, "mMemberPwdPopup"));
        shot(order, "member-password");
        usable(pwd, R.id.tvTitle, R.id.ivClose, R.id.etPwd, R.id.tvVerify);
    }

    /** The map with its counts and operations; two tables united on the operation screen; A01 opened with a member found or registered. */
    @Test
    public void tableMapUnionAndOpening() throws Exception {
        TableActivity map = map();
        shot(map, "table-map");
        usable(decor(map), R.id.tabRegion, R.id.tvRefreshTable, R.id.layoutOperation);
        // rvCountStatistic may be added after the map shows, so the test waits for it before
        // checking its rows.
        assertTrue(AppRunner.runUntil(x -> map.findViewById(R.id.rvCountStatistic) != null));
        rows(map.findViewById(R.id.rvCountStatistic), R.id.tvState);
        rows(map.findViewById(R.id.rvTable), R.id.tvTableName);

        click(map.findViewById(R.id.layoutOperation));
        View operations = popup(R.id.rvOperation);
        shot(map, "table-operations");
        rows(operations.findViewById(R.id.rvOperation), R.id.tvOperation);
        // 联台 in the operations list opens the union screen, which follow returns.
        tap(operations, "联台");
        Activity union = AppRunner.follow(map);
        tap(decor(union), "A02");
        tap(decor(union), "A03");
        shot(union, "table-union-pick");
        usable(decor(union), R.id.tabRegion, R.id.tvOperationText, R.id.btnCancel, R.id.btnConfirm);
        rows(union.findViewById(R.id.rvTable), R.id.tvTableName);
        click(union.findViewById(R.id.btnConfirm));
        View count = popup(R.id.etHumanCount);
        shot(union, "table-union-open");
        usable(count, R.id.tvTitle, R.id.ivClose, R.id.tvCount, R.id.etHumanCount, R.id.btnOpen, R.id.viewKeypad);
        ((TextView) count.findViewById(R.id.etHumanCount)).setText("6");
        // Confirming the two picked tables asks for a guest count; opening with 6 finishes the
        // union screen.
        click(count.findViewById(R.id.btnOpen));
        assertTrue(AppRunner.runUntil(x -> union.isFinishing()));
        // Robolectric does not deliver activity results on its own, so the union screen's start
        // request is answered with RESULT_OK by hand.
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The map is refreshed before switching to the union area so that the united tables are
        // listed.
        click(map.findViewById(R.id.tvRefreshTable));
        tap(decor(map), "联台区");
        // the pager lays its new page out as frames pass
        assertTrue(LoginJobsTest.until(x -> find(decor(map), "取消联台") != null));
        shot(map, "table-union-area");
        View card = find(decor(map), "取消联台");
        // Climbs from the 取消联台 text to the card's root view so that the card's other controls are
        // found under it.
        while (card.getId() != R.id.root) {
            card = (View) card.getParent();
        }
        usable(card, R.id.tvUnionInfo, R.id.tvCancelUnion, R.id.tvEdit, R.id.tvEnterOrder);
        rows(card.findViewById(R.id.rvInner), R.id.tvTableName);

        // Back on the all-tables tab, A01 is tapped to open it.
        tap(decor(map), "全部");
        tap(decor(map), "A01");
        View open = popup(R.id.etNum);
        shot(map, "table-open");
        usable(open, R.id.tvTitle, R.id.ivClose, R.id.tvTableNo, R.id.tvCount, R.id.etHumanCount, R.id.tvMemberText, R.id.etNum,
                R.id.btnSearch, R.id.btnOpen, R.id.viewKeypad);
        rows(open.findViewById(R.id.viewKeypad), R.id.tv_num);
        ((TextView) open.findViewById(R.id.etNum)).setText("5678");
        click(open.findViewById(R.id.btnSearch));
        View found = popup(R.id.btnMemberCancel);
        // The member popup shows before its search result does, so the test waits for the text
        // saying two members were found.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(found).contains("搜索到2位会员")));
        shot(map, "table-open-members");
        usable(found, R.id.tvTitle, R.id.ivClose, R.id.btnMemberCancel, R.id.btnMemberConfirm);
        rows(found.findViewById(R.id.recyclerView), R.id.tvName);
        // btnInput returns to the number field; 0000 matches no member, and the same popup then
        // shows its no-result layout with btnAddMember.
        click(found.findViewById(R.id.btnInput));
        ((TextView) open.findViewById(R.id.etNum)).setText("0000");
        click(open.findViewById(R.id.btnSearch));
        assertTrue(AppRunner.runUntil(x -> found.findViewById(R.id.btnAddMember).isShown()));
        shot(map, "table-open-no-member");
        usable(found, R.id.ivClose, R.id.tvNoResultTitle, R.id.btnAddMember, R.id.btnInput);
        click(found.findViewById(R.id.btnAddMember));
        View register = popup(R.id.et_phone);
        // The register popup loads its card types; 普通卡 among them shows it is ready.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(register).contains("普通卡")));
        shot(map, "table-open-register");
        usable(register, R.id.ivClose, R.id.et_phone, R.id.etPwd, R.id.etPwdConfirm, R.id.tvRechargeTip, R.id.btnRecharge, R.id.btnRegisterMember);
        rows(register.findViewById(R.id.rvTypeList), R.id.tvName);
    }

    /** B01 opened for two, its guests changed on its order, shared and its first cart locked: the share popup and the unlock asked for. */
    @Test
    public void tableGuestsShareAndUnlock() throws Exception {
        TableActivity map = map();
        tap(decor(map), "B01");
        View open = popup(R.id.etNum);
        ((TextView) open.findViewById(R.id.etHumanCount)).setText("2");
        // Opening B01 for 2 guests starts the full order screen, returned by follow.
        click(open.findViewById(R.id.btnOpen));
        FullOrderActivity order = (FullOrderActivity) AppRunner.follow(map);
        OrderMealViewModel om = order.getMViewModel();
        // The cart must exist before the guest popup and the share call use it.
        assertTrue(AppRunner.runUntil(x -> om.getMShoppingCar().getValue() != null));
        click(order.findViewById(R.id.layoutCorner));
        View guests = popup(R.id.tvCountStar);
        shot(order, "table-guests");
        usable(guests, R.id.tvTitle, R.id.ivClose, R.id.tvCount, R.id.etHumanCount, R.id.btnOpen, R.id.viewKeypad);
        click(guests.findViewById(R.id.ivClose));

        // 拼桌 and 锁台 as the order screen's view model asks them
        String b01 = om.getMShopCarId();
        // Sharing the table gives the screen a new cart id, while b01 keeps the first one.
        om.shareTable("3", "");
        assertTrue(AppRunner.runUntil(x -> !b01.equals(om.getMShopCarId())));
        // A separate view model on B01's first cart locks it; its exit flag turning true marks the
        // lock as done.
        OrderMealViewModel first = new OrderMealViewModel();
        first.setMShopCarId(b01);
        first.lockTable();
        assertTrue(AppRunner.runUntil(x -> Boolean.TRUE.equals(first.getMExitFlag().getValue())));
        click(map.findViewById(R.id.tvRefreshTable));
        // After a refresh the map shows the shared table as 拼2, which is tapped to open the share
        // popup.
        assertTrue(AppRunner.runUntil(x -> find(decor(map), "拼2") != null));
        tap(decor(map), "拼2");
        View share = popup(R.id.tvTableShareText);
        shot(map, "table-share");
        usable(share, R.id.ivClose, R.id.tvTableShareText);
        rows(share.findViewById(R.id.rvTable), R.id.tvTableName);
        // Picking B01-1, the locked first cart, asks for the unlock password.
        tap(share, "B01-1");
        View unlock = popup(R.id.etPassword);
        shot(map, "table-unlock");
        usable(unlock, R.id.tvAccount, R.id.tvPhone, R.id.tvPassword, R.id.etPassword, R.id.btnCancel, R.id.btnConfirm);
    }

    /** 叫号: the tabs are worded, and a finger on 自定义叫号 shows the custom-call page; 挂账 gives its page the window under its bar. */
    @Test
    public void callNumberTabsAndAccountScreen() throws Exception {
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        assertTrue(AccountAndHomeJobsTest.clickText(main, "叫号"));
        FragmentActivity call = (FragmentActivity) AppRunner.follow(main);
        shot(call, "call-number");
        usable(decor(call), R.id.tabCallTake, R.id.tabCustomCall);
        // The web frame takes more than 500 of the 800 px height.
        assertTrue(call.findViewById(R.id.fl_web).getHeight() > 500);
        // A real touch rather than performClick, so it reaches the tab only if nothing lies over
        // it.
        finger(call, byId(decor(call), R.id.tabCustomCall));
        assertTrue(AppRunner.runUntil(x -> call.getSupportFragmentManager().findFragmentByTag("customCall") != null
                && call.getSupportFragmentManager().findFragmentByTag("customCall").isVisible()));
        // Switching tabs hides the take-number fragment rather than removing it.
        assertTrue(call.getSupportFragmentManager().findFragmentByTag("callTake").isHidden());
        shot(call, "call-number-custom");

        // Empties main's started activities so that the next follow reads the screen 挂账 opens.
        LoginJobsTest.drain(main);
        assertTrue(AccountAndHomeJobsTest.clickText(main, "挂账"));
        Activity account = AppRunner.follow(main);
        shot(account, "pay-on-account");
        assertTrue(AppRunner.inWindow(account.findViewById(R.id.fl_web)) && account.findViewById(R.id.fl_web).getHeight() > 500);
    }

    /** The takeaway refund refused from the notification centre: its reasons drop down under the reason field. */
    @Test
    public void refundReasons() throws Exception {
        JsonObject refunding = new JsonObject();
        refunding.addProperty("orderId", "WM20261214004");
        refunding.addProperty("orderSource", 1);
        refunding.addProperty("status", "refunding");
        // Seeds a refunding takeaway order with the same id as the notification added below, so
        // the rejection acts on an order the server knows.
        server.state().addRow("waimaiOrders", refunding);
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        AppKt.getAppViewModel().addWmNotificationBean(new WaimaiNotificationBean("美团退款", "顾客申请退款：4号单", "WM20261214004", 1, 2));
        click(main.findViewById(R.id.ivNotice));
        // popup returns the popup's layout, so the list is looked up again inside it by id.
        RecyclerView notices = (RecyclerView) byId(popup(R.id.rvNotification), R.id.rvNotification);
        assertTrue(AppRunner.runUntil(x -> notices.getChildCount() == 1));
        click(notices.getChildAt(0).findViewById(R.id.btnReject));
        // The rejection opens a Dialog, not a popup, so it is read from ShadowDialog.
        Dialog refuse = ShadowDialog.getLatestDialog();
        click(refuse.findViewById(R.id.refundReasonLayout));
        View reasons = popup(R.id.refund_reason_list);
        shot(main, "refund-reasons");
        rows(reasons.findViewById(R.id.refund_reason_list), R.id.refund_reason_item_tv);
        tap(reasons, "商家已做餐");
        // Choosing a reason writes it into the dialog's reason field.
        assertEquals("商家已做餐", ((TextView) refuse.findViewById(R.id.refundReasonTv)).getText().toString());
    }

    // ---- steps ----

    /** The cashier logged in from the launcher with the shift begun, and the table map opened from the home screen's tile. */
    private TableActivity map() {
        server.state().setCateringType(1);
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        // The table map needs the shift begun on the server, so the test waits for that before
        // tapping the tile.
        new BeginTurnListener().onBeginTurnClick(20000);
        assertTrue(AppRunner.runUntil(x -> server.state().isTurnStarted("10086001")));
        assertTrue(AccountAndHomeJobsTest.clickText(main, "桌台"));
        TableActivity map = (TableActivity) AppRunner.follow(main);
        // The map is returned only once table A01 shows.
        assertTrue(AppRunner.runUntil(x -> find(decor(map), "A01") != null));
        return map;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A tap as a cashier makes it: not within the half second in which the app drops a repeated tap. */
    private static void click(View v) {
        OrderOptionsTest.pause();
        v.performClick();
    }

    /** Taps the clickable view holding the text once it shows (a button, a tile, a row, a tab). */
    private static void tap(View root, String text) {
        // Waits for the text to appear, then looks it up again to click, so the view clicked is
        // the one present at that moment.
        assertTrue(text, AppRunner.runUntil(x -> find(root, text) != null));
        click(find(root, text));
    }

    /** A finger's touch where the view is seen in the window: the view on top there takes it. */
    private static void finger(Activity a, View v) {
        // Lays the window out at 1280x800 first, so that locations are real and not zero.
        layOut(a);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of the view in window coordinates: a 200x80 view at (100, 40) is touched at
        // (200, 80).
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        OrderOptionsTest.pause();
        // Down and up at the same point, with the up 50 ms later, are sent to the decor so that
        // normal hit testing picks the view on top.
        decor(a).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor(a).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch posted, such as the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and skips any view that is not VISIBLE, together with
     * its children; the first TextView whose text equals the given text wins.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs to the nearest ancestor with a click listener or the clickable flag, stopping
            // at the top view when there is none, so a label inside a row returns the row.
            while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown popup or dialog opened last that holds a view of that id: the popup's own layout, or the dialog's window. */
    private static View popup(int id) {
        // An array slot lets the lambda hand back the view it found.
        View[] found = new View[1];
        // The failure message is the id's resource name.
        assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                AppRunner.runUntil(x -> (found[0] = window(id)) != null));
        return found[0];
    }

    private static View window(int id) {
        List<View> windows = windows();
        // Windows are scanned from the last added to the first, so the newest popup holding the id
        // wins over older ones.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = byId(windows.get(i), id);
            // A hidden match is passed over, so a closed popup still in the list is not returned.
            if (v != null && v.isShown()) {
                // the popup library gives the popup's layout this id
                int content = v.getResources().getIdentifier("base_popup_content_root", "id", v.getContext().getPackageName());
                // If the identifier is absent, getIdentifier gives 0 and the loop climbs to the
                // window's top view.
                while (v.getId() != content && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    private static List<View> windows() {
        // Robolectric's window manager shadow keeps the root view of each added window, so dialogs
        // and popups appear here as separate roots.
        return ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
    }

    /** The view of that id under the root (the popup library's window does not pass findViewById on). */
    private static View byId(View v, int id) {
        // Recurses by hand over children, so a view under a window that does not pass findViewById
        // on is still found.
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byId(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- seeing ----

    /** Each view carries a word (its text or hint, an image's description, the texts in a group) and lies whole in the window. */
    private static void usable(View root, int... ids) {
        for (int id : ids) {
            View v = byId(root, id);
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name, v != null);
            // The word is a TextView's text, or its hint when the text is empty; for a group it is
            // all its texts joined; any other view uses its content description.
            CharSequence word = v instanceof TextView ? (((TextView) v).length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint())
                    : v instanceof ViewGroup ? String.join("", AppRunner.texts(v)) : v.getContentDescription();
            assertTrue(name + " has no word", word != null && word.length() > 0);
            assertTrue(name + " (" + word + ") is not whole in the window", AppRunner.inWindow(v));
        }
    }

    /** Each row the list shows has the view worded and whole in the window. */
    private static void rows(ViewGroup list, int id) {
        String name = list.getResources().getResourceEntryName(id);
        // Waits for at least one row; only the rows currently attached are checked, not those
        // scrolled out.
        assertTrue(name + ": no rows", AppRunner.runUntil(x -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            usable(list.getChildAt(i), id);
        }
    }

    /** The rows of a list on a screen of another layout, as their adapter binds them at 300 px wide: worded, with a size. */
    private static void boundRows(RecyclerView list, int id) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound afresh from the adapter, outside the list, so rows
            // that are not shown are checked too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            int height = row.itemView.getLayoutParams().height;
            // Width is exactly 300 px; height is exact when the row's layout fixes it and
            // unspecified otherwise, so a height of 60 gives exactly 60 while WRAP_CONTENT lets
            // the content decide.
            row.itemView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    height >= 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            TextView word = row.itemView.findViewById(id);
            assertTrue(i + " has no word", word.length() > 0);
            // A row under 40 px high or a text with no width fails.
            assertTrue(word.getText() + " has no size", row.itemView.getMeasuredHeight() >= 40 && word.getMeasuredWidth() > 0);
        }
    }

    /** Draws the activity and the windows opened over it (popups, dialogs) at 1280x800 into target/screens/NAME.png. */
    static void shot(Activity activity, String name) throws Exception {
        // Runs pending main looper work so that the latest popups and texts are in place.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = layOut(activity);
        decor.draw(canvas);
        // the windows of this activity: its dialogs and popups, and the popups of those
        Set<IBinder> own = new HashSet<>();
        own.add(decor.getWindowToken());
        own.add(activity.getWindow().getAttributes().token);
        List<View> windows = windows();
        // Only windows added after the decor are looked at; if the decor is not in the list,
        // indexOf gives -1 and the scan starts from the first window.
        for (View v : windows.subList(windows.indexOf(decor) + 1, windows.size())) {
            if (!(v.getLayoutParams() instanceof WindowManager.LayoutParams) || !own.contains(((WindowManager.LayoutParams) v.getLayoutParams()).token)) {
                continue;
            }
            // The token is added even for a hidden window, so windows attached to it still count.
            own.add(v.getWindowToken());
            if (!v.isShown()) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            v.measure(spec(lp.width, 1280), spec(lp.height, 800));
            Rect at = new Rect();
            // Places the window by its gravity inside 1280x800, top-left when none is set: a
            // 400x300 centred window with no offset lands at (440, 250).
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, v.getMeasuredWidth(), v.getMeasuredHeight(),
                    new Rect(0, 0, 1280, 800), lp.x, lp.y, at);
            // Laid out at its own origin, while the canvas translation moves it to the place
            // found.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            canvas.save();
            canvas.translate(at.left, at.top);
            v.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing; a PNG of the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View layOut(Activity activity) {
        View decor = decor(activity);
        // Measures and lays out at exactly 1280x800 so that positions match the configured screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1280, 800);
        return decor;
    }

    private static int spec(int size, int window) {
        // MATCH_PARENT gets the full window size, a fixed size is kept, and WRAP_CONTENT is
        // bounded by the window: a width of 600 becomes exactly 600, while wrap becomes at most
        // 1280.
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(window, View.MeasureSpec.EXACTLY)
                : size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(window, View.MeasureSpec.AT_MOST);
    }
}
