/*
 * Registers the stand-ins of the ROM's cashier services (see CashierPrinterStandIn,
 * CashierDrawerStandIn) with the service manager under the names android.hardware.CashierManager
 * looks up, as the device firmware does at boot. Uses the hidden ServiceManager.addService.
 */
package stubs.cashier;

import android.os.IBinder;

public final class CashierServices {
    private CashierServices() {
    }

    public static void register(CashierPrinterStandIn printer, CashierDrawerStandIn drawer) throws ReflectiveOperationException {
        Class<?> sm = Class.forName("android.os.ServiceManager");
        sm.getMethod("addService", String.class, IBinder.class).invoke(null, "cashier_printer", printer);
        sm.getMethod("addService", String.class, IBinder.class).invoke(null, "cashier_drawer", drawer);
    }
}
