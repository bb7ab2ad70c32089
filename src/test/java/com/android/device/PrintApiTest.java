/*
 * Drives PrintApi against ZedPrintService, bound through Robolectric, with a StandInPrinter
 * receiving its output. Setup points the service at the printer's port, registers the binder under
 * the service's component, opens the API and idles the main looper. The tests check that printed
 * text arrives and that getErrorCode follows the paper and cover state.
 */
package com.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.evsatix.zedprint.ZedPrintService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.printer.StandInPrinter;

/** The built-in printer API binds its print service and prints through it; status comes back from the printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintApiTest {

    private StandInPrinter printer;
    private PrintApi api;

    @Before
    public void bindService() throws Exception {
        printer = new StandInPrinter(0);
        ZedPrintService.port = printer.getPort();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.evsatix.zedprint", ZedPrintService.class.getName()), new ZedPrintService.Binder());
        api = new PrintApi();
        assertEquals(0, api.printer_open(app));
        // Robolectric delivers the service connection on the main looper, so the API holds its
        // binder only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopPrinter() throws Exception {
        printer.close();
    }

    @Test
    public void ticketTextReachesPrinter() throws Exception {
        api.initialize();
        api.printText("合计 12.50", 1, 0x02, 0);
        api.printAndLineFeed();
        api.cutPaper(1);
        assertTrue(printer.await("合计 12.50", 3000));
    }

    @Test
    public void errorCodeFollowsPrinterState() {
        assertEquals(0, api.getErrorCode(0));
        printer.setPaperOut(true);
        assertEquals(2, api.getErrorCode(0));
        // The paper is restored first, so the 4 reflects the open cover alone.
        printer.setPaperOut(false);
        printer.setCoverOpen(true);
        assertEquals(4, api.getErrorCode(0));
    }
}
