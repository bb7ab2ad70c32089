/*
 * Stand-in for com.lanrolor.hcdpos.cashbox.Cashbox of the HCD device SDK (hcdpos.jar; only its
 * scanner/UART parts are in the tree, the jar is on no registry).
 * Written from its caller util/DeviceUtil.openCashBox: doOpenCashBox() kicks the drawer. On the
 * device that is a pulse on the drawer's control node; this stand-in writes "1" to the node
 * given by {@link #nodePath} (default below) and counts the kicks so a run can check them.
 */
package com.lanrolor.hcdpos.cashbox;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public final class Cashbox {
    private static final String TAG = "Cashbox";
    /** Control node of the drawer; a setting may point it elsewhere. */
    public static volatile String nodePath = "/sys/class/hcd_cashbox/open";
    private static volatile int openCount = 0;

    private Cashbox() {
    }

    /** True when the node took the pulse. */
    public static boolean doOpenCashBox() {
        openCount++;
        try (FileOutputStream out = new FileOutputStream(nodePath)) {
            out.write('1');
            return true;
        } catch (IOException e) {
            Log.w(TAG, "open cash box: " + e.getMessage());
            return false;
        }
    }

    public static int getOpenCount() {
        return openCount;
    }
}
