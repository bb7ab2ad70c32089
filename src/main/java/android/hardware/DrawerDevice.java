/*
 * Opens the cash drawer and reads its state by calling a system binder service through reflection.
 * The constructor looks the service up once and stores the proxy in a static field shared by every
 * instance. Each operation returns -1 when that field is null; otherwise it finds the service
 * method by name, invokes it and turns any exception into -1.
 */
package android.hardware;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;

public class DrawerDevice {
    private static Object mService;
    public static final String TAG = "DrawerDevice";

    public DrawerDevice(Context context) {
        try {
            // Gets the binder registered under the drawer service name and wraps it with the AIDL
            // stub's asInterface; on any failure the static field keeps its previous value.
            IBinder b = (IBinder)Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{String.class}).invoke((Object)null, new Object[]{CashierManager.CASHIER_DRAWER_SERVICE});
            mService = Class.forName("android.hardware.ICashierDrawerService$Stub").getMethod("asInterface", new Class[]{IBinder.class}).invoke((Object)null, new Object[]{b});
        } catch (Exception e) {
            Log.e("DrawerDevice", e.toString(), e);
        }
    }

    public int openCashierDrawer() {
        // Uses a default delay of 128, handed unchanged to the service.
        return this.openCashierDrawer(128);
    }

    public int openCashierDrawer(int delay) {
        if (mService == null) {
            Log.w("DrawerDevice", "no Cashier Drawer service.");
            return -1;
        } else {
            try {
                Method method = mService.getClass().getMethod("openCashierDrawer", new Class[]{Integer.TYPE});
                Object object = method.invoke(mService, new Object[]{delay});
                // A null or non-Integer result throws on the cast or unboxing, and the catch turns
                // it into -1.
                return (Integer)object;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    public int getDrawerState() {
        if (mService == null) {
            Log.w("DrawerDevice", "no Cashier Drawer service.");
            return -1;
        } else {
            try {
                Method method = mService.getClass().getMethod("getDrawerState", new Class[0]);
                Object object = method.invoke(mService, new Object[0]);
                return (Integer)object;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }
}
