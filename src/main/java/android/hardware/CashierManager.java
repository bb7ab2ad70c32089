package android.hardware;

import android.content.Context;

import com.evsatix.zedlib.GpioHelper;

/**
 * 收银机管理器
 *
 */
public class CashierManager {
    private static final String TAG = "CashierManager";

    /**
     * 获取打印机服务
     * 服务 {@code ICashierPrinterService}
     * 设备 {@link PrinterDevice}
     */
    public static final String CASHIER_PRINTER_SERVICE = "cashier_printer";

    /**
     * 获取钱箱服务
     * 服务 {@code ICashierDrawerService}
     * 设备 {@link DrawerDevice}
     */
    public static final String CASHIER_DRAWER_SERVICE = "cashier_drawer";

    public static final String CASHIER_SERVICE = "cashier";

    private final Context mContext;

    /**
     * Shared by every manager instance, so the first caller's context builds the device for all of
     * them.
     */
    private static volatile PrinterDevice mPrinter;
    private static volatile DrawerDevice mDrawer;

    /**
     * 收银机管理器构造器
     *
     * @param context 上下文
     */
    public CashierManager(Context context) {
        mContext = context;
    }

    /**
     * 打印机设备
     * 单实例
     *
     * @param context 上下文
     * @return 打印机实例
     * see {@link CashierManager#CASHIER_PRINTER_SERVICE}
     */
    public PrinterDevice getPrinterDevice(Context context) {
        if (mPrinter == null) {
            // Double-checked locking: the volatile field plus the second null check make sure only
            // one device is built under concurrent calls.
            synchronized (PrinterDevice.class) {
                if (mPrinter == null) {
                    mPrinter = new PrinterDevice(context);
                }
            }
        }
        // The context argument is ignored once the instance exists.
        return mPrinter;
    }

    /**
     * 钱箱
     * 单实例
     *
     * @param context 上下文
     * @return 钱箱实例
     * see {@link CashierManager#CASHIER_DRAWER_SERVICE}
     */
    public DrawerDevice getDrawerDevice(Context context) {
        if (mDrawer == null) {
            synchronized (DrawerDevice.class) {
                if (mDrawer == null) {
                    mDrawer = new DrawerDevice(context);
                }
            }
        }
        return mDrawer;
    }

    /**
     * The timeout is unused; power is switched through the ZEDIO1 GPIO line, where 1 means on and
     * 0 means off.
     */
    public int PrinterPowerOn(int timeout) {
        return GpioHelper.zedSetGpioValue("ZEDIO1", 1);
    }

    /**
     * The timeout is unused; this writes 0 to the same GPIO line.
     */
    public int PrinterPowerOff(int timeout) {
        return GpioHelper.zedSetGpioValue("ZEDIO1", 0);
    }
}
