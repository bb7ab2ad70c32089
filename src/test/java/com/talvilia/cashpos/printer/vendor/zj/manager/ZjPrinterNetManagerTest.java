package com.talvilia.cashpos.printer.vendor.zj.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

import stubs.printer.StandInPrinter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ZJ network printing through ZjPrinter and the shared command buffer of ZjPrinterNetManager, on the stand-in printer
 * at 127.0.0.1:9100 (the port the manager fixes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZjPrinterNetManagerTest {

    @Test
    public void ticketBufferedWhileTheLastOneIsStillSendingPrints() throws Exception {
        ZjPrinterNetManager manager = ZjPrinterNetManager.getInstance();
        ZjPrinter printer = manager.printer(RuntimeEnvironment.getApplication());
        try (StandInPrinter device = new StandInPrinter(9100)) {
            boolean[] connected = {false};
            manager.connect("127.0.0.1", new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A connect message with what 0 counts as success. Any other value leaves or
                    // sets the flag false, so the assertion after the loop fails.
                    connected[0] = msg.what == 0;
                }
            });
            long end = System.currentTimeMillis() + 10_000;
            while (!connected[0] && System.currentTimeMillis() < end) {
                // Robolectric's main looper is paused, so idle() is what delivers the connect
                // message to the handler above. The loop polls every 20 ms for at most 10 s.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(connected[0]);

            // The send thread is held, as by a slow network, until the next ticket is being buffered.
            CountDownLatch slowSend = new CountDownLatch(1);
            // The posted task occupies the manager's handler until countDown, so work posted to
            // that handler afterwards waits behind it.
            manager.handler.post(() -> {
                try {
                    slowSend.await();
                } catch (InterruptedException ignored) {
                }
            });
            manager.addArrayToCommand("FIRST-TICKET\n".getBytes("GBK"));
            printer.netPaperCut();
            manager.addArrayToCommand("SECOND-TICKET\n".getBytes("GBK"));
            slowSend.countDown();
            // Gives the released handler 300 ms to run what queued up behind the latch before the
            // second cut is issued.
            Thread.sleep(300);
            printer.netPaperCut();

            assertTrue(device.await("FIRST-TICKET", 5000));
            // The device's received text is the failure message, so a missing second ticket shows
            // what did arrive.
            assertTrue(device.receivedText(), device.await("SECOND-TICKET", 5000));
        } finally {
            // Runs in finally so the shared manager from getInstance is not left connected for
            // later tests.
            manager.disConnect();
        }
    }
}
