/*
 * Runs home-screen behaviours that depend on background events: the shop-settings poller, Wi-Fi
 * broadcasts, print-error counts in the app view model and takeaway notices pushed into it. Each
 * test logs in fresh after setUp resets the server. It then drives the home activity or its popups
 * and checks either the views or the server's stored rows. Several tests reach private fields by
 * reflection (the home activity's Timer, the JDK Timer's queue, TopBar's badge) to see state the
 * screens do not expose. The takeaway tests share helpers that add server orders, show notices and
 * pick a reason from the drop-down list.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.JsonObject;
import com.lanrolor.hcdpos.cashbox.Cashbox;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean;
import com.talvilia.cashpos.ui.activity.PrintCenterActivity;
import com.talvilia.cashpos.ui.views.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

import stubs.server.StubServer;

/** The home screen's minute refresh and its top bar: Wi-Fi state, printer errors, personal panel, takeaway notices. */
@RunWith(RobolectricTestRunner.class)
public class TopBarJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Resetting the shared server state before going online keeps orders and settings from one
        // test out of the next.
        server = AppRunner.server();
        server.state().reset();
        LoginJobsTest.online();
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the named class, so callers pass the class that declares
        // the field (for example TimerTask, not a subclass).
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static View latestPopup() {
        // Robolectric records the latest shown popup window for the application; this returns the
        // content of the most recent one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Whether the grid tile of that name is drawn as not available (its "disabled" label shows). */
    private static boolean tileDisabled(View root, String name) {
        // Depth-first search: a match is a module-name label with exactly this text, and the
        // answer comes from the disabled label among its parent's children.
        if (root instanceof TextView && root.getId() == R.id.tvModuleName && name.contentEquals(((TextView) root).getText())) {
            return ((View) root.getParent()).findViewById(R.id.tvDisableText).getVisibility() == View.VISIBLE;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (tileDisabled(((android.view.ViewGroup) root).getChildAt(i), name)) {
                    // Stops at the first disabled match; an enabled match gives false for that
                    // branch and the search carries on, so a missing name returns false.
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyMinuteTheHomeScreenReloadsTheShopSettings() throws Exception {
        Activity main = AccountAndHomeJobsTest.home("10086000", "888888");
        assertTrue(LoginJobsTest.until(x -> tileDisabled(decor(main), "桌台")));
        // The poller that onResume started: first run after 60 s, then every 60 s (fixed delay).
        Timer poller = (Timer) field(main, main.getClass(), "mSettingPoller");
        // The Timer's private queue object is also the monitor its worker thread waits on.
        Object queue = field(poller, Timer.class, "queue");
        // The JDK Timer's task array is a heap that starts at index 1, so slot 1 holds the task
        // due first, here the single settings task.
        TimerTask task = ((TimerTask[]) field(queue, queue.getClass(), "queue"))[1];
        assertEquals(-60_000L, field(task, TimerTask.class, "period"));
        // The server's catering type changes now, so only the next refresh can bring it to the
        // screen.
        server.state().setCateringType(1);
        // A minute passes: the task falls due and the Timer's own thread runs it.
        synchronized (queue) {
            // The due time is rewritten while holding the queue's monitor, the same lock the Timer
            // thread takes, and notify wakes that thread from its timed wait so it finds the task
            // due at once instead of after a real minute.
            Field next = TimerTask.class.getDeclaredField("nextExecutionTime");
            next.setAccessible(true);
            next.setLong(task, 0L);
            queue.notify();
        }
        // The tile states flip only after the refresh has fetched the new setting: the one that
        // was disabled opens and the other closes.
        assertTrue(LoginJobsTest.until(x -> !tileDisabled(decor(main), "桌台")));
        assertTrue(tileDisabled(decor(main), "点餐"));
    }

    @Test
    public void wifiPopupShowsTheSignalAndFollowsItsChanges() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The shadowed connection info must be set before login so the popup's first reading sees
        // a signal of -50.
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        LoginJobsTest.click(decor(main), R.id.ivWifi);
        View popup = latestPopup();
        assertTrue(AppRunner.texts(popup).toString(), AppRunner.texts(popup).contains("网络正常"));
        // The signal weakens and the system tells of the changed Wi-Fi state.
        shadowOf(info).setRssi(-80);
        // The same WifiInfo object is changed in place and the broadcast triggers a reread; the
        // already-open popup view must update without being reopened.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(popup).contains("网络信号弱")));
    }

    @Test
    public void aFailedPrintShowsOnThePrinterBadgeWhichOpensThePrintCentre() throws Exception {
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        TopBar bar = main.findViewById(R.id.topBar);
        // The count is read before adding so the badge check is relative to whatever earlier
        // activity left there.
        int before = AppKt.getAppViewModel().getPrintNotificationErrorNum().getValue();
        // What the print path does when a printer does not answer.
        AppKt.getAppViewModel().addPrintNotificationError();
        // Polling goes through reflection on the private badge; any reflection failure counts as
        // not yet ready, so the wait keeps trying.
        assertTrue(LoginJobsTest.until(x -> {
            try {
                BadgeDrawable badge = (BadgeDrawable) field(bar, TopBar.class, "printDrawable");
                return badge != null && badge.isVisible() && badge.getNumber() == before + 1;
            } catch (Exception e) {
                return false;
            }
        }));
        LoginJobsTest.click(decor(main), R.id.ivPrinter);
        // The printer icon must start the print centre as the next activity.
        assertTrue(LoginJobsTest.next(main) instanceof PrintCenterActivity);
    }

    @Test
    public void personalPanelOpensTheCashBoxAndShowsTheAppDownload() throws Exception {
        // The manufacturer and the node path are set before login so the cash-box code writes to
        // the temporary file, which lets the test read what it wrote.
        ShadowBuild.setManufacturer("HCD");
        File node = File.createTempFile("cashbox", ".node");
        Cashbox.nodePath = node.getPath();
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        LoginJobsTest.click(decor(main), R.id.ivUserIcon);
        View panel = latestPopup();
        LoginJobsTest.click(panel, R.id.btnOpenCashBox);
        // Opening the box writes the single character "1" to the node file.
        assertEquals("1", new String(Files.readAllBytes(node.toPath())));

        LoginJobsTest.click(panel, R.id.csl4);
        PopupWindow download = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The download popup replaces the panel as the latest popup and must show the QR-code
        // image view.
        assertTrue(download.isShowing() && download.getContentView().findViewById(R.id.ivUrlCode) != null);
        LoginJobsTest.click(download.getContentView(), R.id.ivClose);
        assertTrue(LoginJobsTest.until(x -> !download.isShowing()));
    }

    /** Logs in, passes on the takeaway notices as the push handler does and opens the notification centre. */
    private View centreWith(WaimaiNotificationBean... notices) {
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        // Notices go straight into the app view model in the order given, before the centre is
        // opened.
        for (WaimaiNotificationBean n : notices) {
            AppKt.getAppViewModel().addWmNotificationBean(n);
        }
        LoginJobsTest.click(decor(main), R.id.ivNotice);
        View centre = latestPopup();
        // Uses notices[0], so at least one notice is required; the wait ends when the first
        // notice's text has been drawn.
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains(notices[0].getContent())));
        return centre;
    }

    private void addOrder(String orderId, String status) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        // Every added order carries orderSource 1 and a status string that the tests later read
        // back after the app acts on it.
        order.addProperty("orderSource", 1);
        order.addProperty("status", status);
        server.state().addRow("waimaiOrders", order);
    }

    private JsonObject order(int i) {
        // Indexes follow insertion order, so order(0) is the first order added in the test.
        return server.state().rows("waimaiOrders").get(i).getAsJsonObject();
    }

    /** The row of the notification centre that shows the text. */
    private static View row(View centre, String text) {
        RecyclerView list = centre.findViewById(R.id.rvNotification);
        // Only rows the RecyclerView has currently attached are searched; failing that, the error
        // lists every text in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(list));
    }

    /** Picks a reason in the reason dialog's drop-down list. */
    private static void pickReason(Dialog dialog, String reason) {
        LoginJobsTest.click(dialog.getWindow().getDecorView(), R.id.refundReasonLayout);
        View list = latestPopup();
        // The drop-down's content is measured at an exact 600 px width and unbounded height and
        // then laid out, so its rows have sizes and positions before a text is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertTrue(AccountAndHomeJobsTest.clickTextNow(list, reason));
        // The choice must appear in the dialog's reason field, which the confirm step needs.
        assertEquals(reason, ((TextView) dialog.findViewById(R.id.refundReasonTv)).getText().toString());
    }

    @Test
    public void rejectingANewTakeawayOrderAsksForTheReason() {
        addOrder("WM20261214002", "new");
        View centre = centreWith(new WaimaiNotificationBean("美团新订单", "您有一个新的美团外卖订单", "WM20261214002", 1, 1));
        row(centre, "您有一个新的美团外卖订单").findViewById(R.id.btnReject).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("确认拒绝接单吗？"));
        // Without a reason the order stays.
        LoginJobsTest.click(dialog.getWindow().getDecorView(), R.id.tvCancel);
        // With no reason chosen the confirm click shows this toast and leaves the dialog open and
        // the order untouched.
        assertEquals("请选择拒绝接单原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        pickReason(dialog, "店铺太忙");
        LoginJobsTest.click(dialog.getWindow().getDecorView(), R.id.tvCancel);
        // After a reason is chosen the server order becomes "rejected", stores the reason, and the
        // notice list in the view model empties.
        assertTrue(LoginJobsTest.until(x -> "rejected".equals(order(0).get("status").getAsString())));
        assertEquals("店铺太忙", order(0).get("reason").getAsString());
        assertTrue(LoginJobsTest.until(x -> AppKt.getAppViewModel().getWaimaiNotificationList().getValue().getData().isEmpty()));
    }

    @Test
    public void refundRequestsAreAgreedToOrRefusedWithAReason() {
        addOrder("WM20261214003", "refunding");
        addOrder("WM20261214004", "refunding");
        View centre = centreWith(new WaimaiNotificationBean("美团退款", "顾客申请退款：3号单", "WM20261214003", 1, 2),
                new WaimaiNotificationBean("美团退款", "顾客申请退款：4号单", "WM20261214004", 1, 2));
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("顾客申请退款：3号单")));
        TextView agree = row(centre, "顾客申请退款：3号单").findViewById(R.id.btnAgree);
        // A refund notice's agree button reads "退款" rather than an order-accept label.
        assertEquals("退款", agree.getText().toString());
        agree.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(confirm.getWindow().getDecorView()).contains("确认同意退款吗？"));
        LoginJobsTest.click(confirm.getWindow().getDecorView(), R.id.tvCancel);
        // Agreeing needs no reason; the first order becomes "refunded".
        assertTrue(LoginJobsTest.until(x -> "refunded".equals(order(0).get("status").getAsString())));

        // Waits for the list to redraw with content but without the handled notice, so the second
        // row is looked up in the new list.
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).size() > 0 && !AppRunner.texts(centre).contains("顾客申请退款：3号单")));
        row(centre, "顾客申请退款：4号单").findViewById(R.id.btnReject).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refuse.getWindow().getDecorView()).contains("确认拒绝退款吗？"));
        pickReason(refuse, "商家已做餐");
        LoginJobsTest.click(refuse.getWindow().getDecorView(), R.id.tvCancel);
        // Refusing stores the reason on the second order, and the dialog closes once it is
        // confirmed.
        assertTrue(LoginJobsTest.until(x -> "refundRefused".equals(order(1).get("status").getAsString())));
        assertEquals("商家已做餐", order(1).get("reason").getAsString());
        assertFalse(refuse.isShowing());
    }
}
