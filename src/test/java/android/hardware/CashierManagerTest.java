/*
 * Runs the cashier printer and drawer shims against services registered in Robolectric's service
 * manager. Setup first starts a StandInPrinter and hands its port to CashierPrinterStandIn. It
 * then registers both binders, and only after that builds the CashierManager, so the manager finds
 * them. Teardown closes the printer so the next test starts a new one. One test prints text and
 * reads the error code before and after the paper runs out; the other pulses the drawer and reads
 * its state.
 */
package android.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

import stubs.cashier.CashierDrawerStandIn;
import stubs.cashier.CashierPrinterStandIn;
import stubs.printer.StandInPrinter;

/** The cashier shims reach the printer and drawer services through the service manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInPrinter printer;
    private CashierDrawerStandIn drawer;
    private CashierManager manager;

    @Before
    public void registerServices() throws Exception {
        printer = new StandInPrinter(0);
        // The port is set before the binder is registered on the next lines, so the printer
        // service points at this test's printer.
        CashierPrinterStandIn.port = printer.getPort();
        drawer = new CashierDrawerStandIn();
        ShadowServiceManager.addBinderService(CashierManager.CASHIER_PRINTER_SERVICE, ICashierPrinterService.class, new CashierPrinterStandIn());
        ShadowServiceManager.addBinderService(CashierManager.CASHIER_DRAWER_SERVICE, ICashierDrawerService.class, drawer);
        manager = new CashierManager(context);
    }

    @After
    public void stopPrinter() throws Exception {
        printer.close();
    }

    @Test
    public void builtInPrinterPrintsAndReportsPaperOut() throws Exception {
        PrinterDevice device = manager.getPrinterDevice(context);
        assertEquals(0, device.printText("桌号 8\n", 0, PrinterDevice.ALIGNMENT_CENTER, PrinterDevice.ATTRIBUTE_BIT_BLACK));
        assertTrue(printer.await("桌号 8", 3000));
        assertEquals(PrinterDevice.ERR_FAKE, device.getErrorCode(1000));

        printer.setPaperOut(true);
        assertEquals(PrinterDevice.ERR_NO_PAPER, device.getErrorCode(1000));
    }

    @Test
    public void drawerOpensOnPulse() {
        DrawerDevice device = manager.getDrawerDevice(context);
        assertEquals(0, device.getDrawerState());
        assertEquals(0, device.openCashierDrawer());
        assertEquals(1, device.getDrawerState());
        // The call that takes 0 is answered with -1, while the plain call succeeds.
        assertEquals(-1, device.openCashierDrawer(0));
    }
}
