/*
 * Stand-in for the ROM's "cashier_drawer" system service (the cash drawer of the rockchip cashier
 * devices; device firmware, on no registry). Written from its client android.hardware.DrawerDevice:
 * openCashierDrawer(pulse) and getDrawerState(). The device pulses the drawer solenoid; this
 * stand-in records the pulses and reports the drawer open (1) after a pulse until
 * {@link #close()} is called (the cashier pushing it shut), closed (0) otherwise.
 */
package stubs.cashier;

import android.hardware.ICashierDrawerService;

public class CashierDrawerStandIn extends ICashierDrawerService.Stub {
    private volatile boolean open;
    private volatile int pulses;

    @Override
    public int openCashierDrawer(int pulse) {
        if (pulse <= 0) {
            return -1;
        }
        pulses++;
        open = true;
        return 0;
    }

    @Override
    public int getDrawerState() {
        return open ? 1 : 0;
    }

    public void close() {
        open = false;
    }

    public int getPulses() {
        return pulses;
    }
}
