/*
 * Pays an order on the order screen through a serial scan engine whose device node is a temporary
 * file. setUp sets the build manufacturer and points Nodes.scannerTtyPath at the file. scanPay
 * then puts one dish in the cart and opens the scan-pay popup, and scan appends the code to the
 * file once more than a second of uptime has passed. The tests check three cases. A scanned code
 * pays the order and closes the popup. With ro.rk.hw.sw_scanner set, the code in the file pays
 * nothing. With no node, the keyboard path of payScan still pays.
 */
package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.lanrolor.hcdpos.utils.Nodes;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.PayMethodType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;

import razerdp.basepopup.BasePopupWindow;

/**
 * The scan window of the HCD cashier (P1 Pro) while the order screen's scan-pay popup shows: its serial
 * scan engine (a file standing for the device node) sends the customer's pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class HcdScanWindowTest {
    private static final String CODE = "134567890123456789";
    private File serial;

    @Before
    public void setUp() throws Exception {
        OrderJobsTest.prepare();
        ShadowBuild.setManufacturer("HCD");
        serial = File.createTempFile("ttyS3", null);
        // deleteOnExit removes the file only when the JVM ends, and each test creates a new file
        // of its own.
        serial.deleteOnExit();
        Nodes.scannerTtyPath = serial.getPath();
    }

    /** The order screen with one dish in the cart and its scan-pay popup open. */
    private BasePopupWindow scanPay() {
        Activity order = OrderJobsTest.orderScreen(false);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(OrderJobsTest.cartHolds(1));
        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.SCAN_PAY);
        BasePopupWindow popup = OrderJobsTest.screen(order).getMScanPayPopup$cashpos();
        assertTrue(AppRunner.texts(OrderJobsTest.shown(popup)).contains("扫码支付/扫码窗口"));
        return popup;
    }

    /**
     * The scan engine sends a code once the scanner polls (what the line held before is dropped): its pauses on
     * a background thread move Robolectric's clock.
     */
    private void scan(String code) throws Exception {
        long at = SystemClock.uptimeMillis();
        // Waits for more than 1000 ms of uptime, for example from 5000 to past 6000, before the
        // code is written.
        assertTrue(AppRunner.runUntil(x -> SystemClock.uptimeMillis() > at + 1000));
        // Opened in append mode, so earlier writes stay in the file and the code follows them.
        try (FileOutputStream out = new FileOutputStream(serial, true)) {
            out.write(code.getBytes());
        }
    }

    private static void waitMs(long ms) {
        long until = System.currentTimeMillis() + ms;
        AppRunner.runUntil(x -> System.currentTimeMillis() > until);
    }

    @Test
    public void codeFromTheScanWindowPaysTheOrder() throws Exception {
        BasePopupWindow popup = scanPay();
        scan(CODE);
        JsonObject pay = OrderJobsTest.finishedOrder().getAsJsonArray("payInfoList").get(0).getAsJsonObject();
        // the pay channel the server reads from the code
        assertEquals(1, pay.get("paymentType").getAsInt());
        // 1200 is the single 12.00 dish, in cents.
        assertEquals(1200, pay.get("realAmount").getAsInt());
        assertFalse(popup.isShowing());
    }

    @Test
    public void cameraScannerOfTheDeviceLeavesTheSerialLineUnread() throws Exception {
        ShadowSystemProperties.override("ro.rk.hw.sw_scanner", "true");
        BasePopupWindow popup = scanPay();
        scan(CODE);
        // One more second of wall time gives any read of the file a chance to happen before the
        // popup and finishedOrders are checked.
        waitMs(1000);
        assertTrue(popup.isShowing());
        assertEquals(0, OrderJobsTest.server.state().rows("finishedOrders").size());
        popup.getContentView().findViewById(R.id.ivClose).performClick();
        assertTrue(AppRunner.runUntil(x -> !popup.isShowing()));
    }

    @Test
    public void withoutAScanNodeTheKeyboardScannerStillPays() {
        // A path in the temp directory that does not exist, so no serial node is found.
        Nodes.scannerTtyPath = new File(serial.getParentFile(), "no-such-tty").getPath();
        Activity order = OrderJobsTest.orderScreen(false);
        OrderJobsTest.tapDish(order, "拍黄瓜");
        assertTrue(OrderJobsTest.cartHolds(1));
        OrderJobsTest.payScan(order, CODE);
        assertEquals(1200, OrderJobsTest.finishedOrder().getAsJsonArray("payInfoList").get(0).getAsJsonObject().get("realAmount").getAsInt());
    }
}
