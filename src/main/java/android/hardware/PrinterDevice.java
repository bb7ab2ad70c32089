/*
 * Drives a receipt printer (text, barcodes, QR codes, bitmaps, raw ESC/POS bytes, paper feed and
 * cutting, status queries) by forwarding each call by reflection to a system binder service. The
 * Context constructor resolves the service once into a static proxy shared by every instance. Each
 * operation follows one pattern: with no proxy it logs a warning and returns -1 (null for the name
 * and read data, nothing for void methods); otherwise it finds the service method by name and
 * parameter types, invokes it, and maps any exception to that same failure value. Convenience
 * overloads only fill in fixed defaults and delegate.
 */
package android.hardware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;

public class PrinterDevice {
    public static final String TAG = "printer.Device";

    //左对齐
    public static final int ALIGNMENT_LEFT = 0;
    //居中对齐
    public static final int ALIGNMENT_CENTER = 1;
    //右对齐
    public static final int ALIGNMENT_RIGHT = 2;

    //小号字体
    public static final int ATTRIBUTE_BIT_SMALL_FONT = 0x1;
    //黑体
    public static final int ATTRIBUTE_BIT_BLACK = 0x2;
    //下划线
    public static final int ATTRIBUTE_BIT_UNDERLINE = 0x4;
    //反向字体
    public static final int ATTRIBUTE_BIT_INVERSE = 0x8;
    //双倍高
    public static final int ATTRIBUTE_BIT_DOUBLE_HEIGH = 0x10;
    //双倍宽
    public static final int ATTRIBUTE_BIT_DOUBLE_WIDTH = 0x20;

    //打印机错误码
    public static final int ERR_FAKE = 0x0;
    /**
     * Each error constant is a distinct single bit, so a code from getErrorCode can be tested with
     * bitwise AND; a value of 0x6, for example, has both the no-paper and cover-opened bits set.
     */
    public static final int ERR_OFFLINE = 0x1;
    public static final int ERR_NO_PAPER = 0x2;
    public static final int ERR_COVER_OPENED = 0x4;
    public static final int ERR_PAPER_RUN_SHORT = 0x8;
    public static final int ERR_CUT_KNIFE = 0x10;
    public static final int ERR_TMEPERATURE = 0x20;
    public static final int ERR_VOLTAGE = 0x40;

    //切刀选项
    //切纸前进纸,手动撕纸.
    public static final int CUT_MODE_FEED_THEN_CUT = 66;
    //全切
    public static final int CUT_MODE_FULL_CUT = 2;
    //半切
    public static final int CUT_MODE_DEFAULT = 1;

    //打印机状态
    public static final int STATE_PRT_UNKNOW = -1;
    /**
     * The -1 that getState returns on failure equals STATE_PRT_UNKNOW, so a missing service or
     * failed call reads as an unknown state.
     */
    public static final int STATE_PRT_READY = 0;
    public static final int STATE_PRT_OFFLINE = 1;

    /**
     * Static, so all instances share it and each run of the Context constructor overwrites it; the
     * no-argument constructor leaves it as an earlier construction set it, or null if there was
     * none.
     */
    private static Object mService;

    /**
     * Skips the service lookup; an instance built this way works only if a Context-constructed
     * instance has already filled the shared proxy.
     */
    public PrinterDevice() {
    }

    public PrinterDevice(Context context) {
        try {
            // Reflection reaches the hidden ServiceManager.getService and the generated AIDL
            // Stub.asInterface, which together give a proxy for the service registered under
            // CASHIER_PRINTER_SERVICE.
            IBinder b = (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{String.class})
                    .invoke((Object) null, CashierManager.CASHIER_PRINTER_SERVICE);
            mService = Class.forName("android.hardware.ICashierPrinterService$Stub").getMethod("asInterface", new Class[]{IBinder.class})
                    .invoke((Object) null, b);
        } catch (Exception e) {
            // Failures are only logged, so callers learn of them later when methods return -1 or
            // null.
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * 获取打印机名称
     */
    public String getPrinterName() {

        // Unlike the int methods, this reports a missing service or failed call as null rather
        // than -1.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return null;
        }
        try {
            Method method = mService.getClass().getMethod("getPrinterName", new Class[0]);
            Object v = method.invoke(mService);

            // The cast already yields null for a null result; a non-String result throws
            // ClassCastException and is caught below.
            return v != null ? (String) v : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取打印机状态
     *
     * @return 打印机状态
     */
    public int getState() {

        // Uses a default timeout of 1800 ms.
        return getState(1800);
    }

    /**
     * 获取打印机状态
     *
     * @param timeoutMills 超时时间
     * @return 打印机状态
     */
    public int getState(int timeoutMills) {

        // Each call resolves the service method by reflection again; nothing is cached between
        // calls.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("getState", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, timeoutMills);

            // Unboxing a null result throws NullPointerException and a non-Integer result throws
            // ClassCastException; both are caught and reported as -1.
            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取错误信息
     *
     * @param timeoutMills 超时时间, 不大于0时使用1500
     * @return 负值表示获取错误信息失败, 详见ERR_...值
     */
    public int getErrorCode(int timeoutMills) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Any timeout of zero or less becomes 1500: 0 or -20 become 1500, while 300 is passed
            // as is.
            if (timeoutMills <= 0) {
                timeoutMills = 1500;
            }
            Method method = mService.getClass().getMethod("getErrorCode", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, timeoutMills);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 初始化打印机
     */
    public void initialize() {
        // initialize, powerOn and powerOff return nothing, so a missing service shows only in the
        // log.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return;
        }
        try {
            Method method = mService.getClass().getMethod("initialize", new Class[0]);
            // Failures in the service or in reflection are only printed, so the caller cannot tell
            // whether initialization happened.
            method.invoke(mService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印机上电
     */
    public void powerOn() {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return;
        }
        try {
            Method method = mService.getClass().getMethod("powerOn", new Class[0]);
            // Same silent-failure handling as initialize; no result reaches the caller.
            method.invoke(mService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印机下电
     */
    public void powerOff() {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return;
        }
        try {
            Method method = mService.getClass().getMethod("powerOff", new Class[0]);
            method.invoke(mService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印缓冲区文本并走纸一行
     */
    public int printAndLineFeed() {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("printAndLineFeed", new Class[0]);
            Object v = method.invoke(mService);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印缓冲区文本并走纸
     *
     * @param feedLines 行数
     */
    public int printAndFeed(int feedLines) {
        // The line count is forwarded unchecked as an int, while printAndFeedNLine passes a byte,
        // so the two reach differently typed service methods.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("printAndFeed", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, feedLines);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印缓冲区文本并反向走纸
     *
     * @param backwardLines 方向行数
     */
    public int printAndReverseFeed(int backwardLines) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Found by its own name and signature, so a service without printAndReverseFeed(int)
            // raises NoSuchMethodException, which is reported as -1.
            Method method = mService.getClass().getMethod("printAndReverseFeed", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, backwardLines);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印缓冲区文本并走纸
     *
     * @param feedLines 行数
     */
    public int printAndFeedNLine(byte feedLines) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Byte.TYPE must match the service's primitive byte parameter exactly; getMethod does
            // not widen types, so a service method taking int would not be found.
            Method method = mService.getClass().getMethod("printAndFeedNLine", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, feedLines);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印缓冲区文本并反向走纸
     *
     * @param backwardLines 方向行数
     */
    public int printAndReverseFeedNLine(byte backwardLines) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // invoke boxes the byte argument to Byte and reflection unboxes it again for the byte
            // parameter.
            Method method = mService.getClass().getMethod("printAndReverseFeedNLine", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, backwardLines);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置行间距为默认值
     */
    public int setDefaultTextLineSpace() {
        // Delegates with -128, the lowest byte value, so callers wanting the default need not know
        // that value.
        return setTextLineSpace((byte) -128);
    }

    /**
     * 设置打印行间距, 行间距值范围[-128,127]
     */
    public int setTextLineSpace(byte lineSpace) {
        // The byte parameter limits values to [-128,127]; a caller casting a larger int wraps it,
        // so (byte) 200 becomes -56.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("setTextLineSpace", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, lineSpace);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 选择页模式
     */
    public int selectPageMode() {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("selectPageMode", new Class[0]);
            Object v = method.invoke(mService);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 选择ESC/POS字体类型
     *
     * @param fontType 字体类型
     */
    public int selectCharacterFont(byte fontType) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // fontType is forwarded unchecked; this wrapper does no validation.
            Method method = mService.getClass().getMethod("selectCharacterFont", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, fontType);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置字符集(包括地区和国家)
     *
     * @param charSet 字符集类型
     */
    public int setCharacterSet(byte charSet) {
        // charSet is a single byte forwarded unchecked; the wrapper keeps no record of the current
        // character set.
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("setCharacterSet", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, charSet);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置对齐方式
     *
     * @param alignment 对齐方式
     */
    public int setJustification(int alignment) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Alignment is meant to be one of the ALIGNMENT_ constants, 0 to 2, but any int is
            // forwarded unchecked.
            Method method = mService.getClass().getMethod("setJustification", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, alignment);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置左边距,单位dpi
     *
     * @param marginDpi 左边距
     */
    public int setLeftMargin(int marginDpi) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // The margin is forwarded unchecked, negative values included.
            Method method = mService.getClass().getMethod("setLeftMargin", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, marginDpi);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取传输的状态
     */
    public int getTransmitStatus(int timeoutMills, byte[] status) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // The caller's byte[] goes as is to the service method taking (int, byte[]); its
            // length is not checked here.
            Method method = mService.getClass().getMethod("getTransmitStatus", new Class[]{Integer.TYPE, byte[].class});
            Object v = method.invoke(mService, timeoutMills, status);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 设置打印密度
     */
    public int setPrintDensity(byte printDensity) {

        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Density is a single byte forwarded unchecked.
            Method method = mService.getClass().getMethod("setPrintDensity", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, printDensity);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置打印速度
     */
    public int setPrintSpeed(byte printSpeed) {

        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Speed is a single byte forwarded unchecked.
            Method method = mService.getClass().getMethod("setPrintSpeed", new Class[]{Byte.TYPE});
            Object v = method.invoke(mService, printSpeed);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 切纸
     *
     * @param mode {@link PrinterDevice#CUT_MODE_DEFAULT } {@link PrinterDevice#CUT_MODE_FULL_CUT} {@link PrinterDevice#CUT_MODE_FEED_THEN_CUT}
     */
    public int cutPaper(int mode) {

        // Uses a default cut distance of 128 with the given mode.
        return cutPaper(mode, 128);
    }

    /**
     * 切纸
     *
     * @param mode {@link PrinterDevice#CUT_MODE_DEFAULT } {@link PrinterDevice#CUT_MODE_FULL_CUT} {@link PrinterDevice#CUT_MODE_FEED_THEN_CUT}
     * @param n    切纸距离
     */
    public int cutPaper(int mode, int n) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // mode is meant to be one of the CUT_MODE_ constants, 1, 2 or 66, but any int is
            // forwarded.
            Method method = mService.getClass().getMethod("cutPaper", new Class[]{Integer.TYPE, Integer.TYPE});
            Object v = method.invoke(mService, mode, n);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印文本
     *
     * @param text 文本
     */
    public int printText(String text) {
        //font default font
        //alignment left
        //attribute no attributes.
        return printText(text, 1, ALIGNMENT_LEFT, 0);
    }

    /**
     * 打印文本
     *
     * @param text      文本
     * @param font      字体
     * @param alignment 对其方式
     */
    public int printText(String text, int font, int alignment, int attribute) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // font, alignment and attribute go as ints; attribute combines ATTRIBUTE_BIT_ flags
            // with OR, so ATTRIBUTE_BIT_BLACK | ATTRIBUTE_BIT_UNDERLINE gives 0x6.
            Method method = mService.getClass().getMethod("printText", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            Object v = method.invoke(mService, text, font, alignment, attribute);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印条形码
     *
     * @param type    条码类型
     * @param content 条码文本
     */
    public int printBarCode(int type, String content) {

        // Sets height, width, alignment and text display to 1 each; alignment 1 equals
        // ALIGNMENT_CENTER.
        return printBarCode(type, content, 1, 1, 1, 1);
    }

    /**
     * 打印条形码
     *
     * @param type      条码类型
     * @param content   条码文本
     * @param height    条码高度
     * @param width     条码宽度
     * @param alignment 对齐方式
     * @param text      文本显示
     */
    public int printBarCode(int type, String content, int height, int width, int alignment, int text) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Parameter types must follow the service signature's order (int, String, int, int,
            // int, int); a mismatch raises NoSuchMethodException, which is reported as -1.
            Method method = mService.getClass().getMethod("printBarCode",
                    new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            Object v = method.invoke(mService, type, content, height, width, alignment, text);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印二维码
     *
     * @param text 二维码文本
     */
    public int printQRCode(String text) {

        // Sets model, unit size and error level to 1 each.
        return printQRCode(text, 1, 1, 1);
    }

    /**
     * 打印二维码
     *
     * @param text     打印文本
     * @param model    二维码模式
     * @param unitsize 二维码块大小
     * @param errlevel 二维码纠错等级
     */
    public int printQRCode(String text, int model, int unitsize, int errlevel) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("printQRCode", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            Object v = method.invoke(mService, text, model, unitsize, errlevel);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印图片
     *
     * @param picPath   图片路径
     * @param mode      打印模式
     * @param alignLeft 处理选项
     */
    public int printImage(String picPath, byte mode, byte alignLeft, int maxWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null when the path cannot be read or decoded, and printBitmap
        // forwards that null as is; default Options decode the image at full size.
        Bitmap bmp = BitmapFactory.decodeFile(picPath, options);

        return printBitmap(bmp, mode, alignLeft, maxWidth);
    }

    /**
     * 打印bitmap
     *
     * @param bmp       图片
     * @param mode      打印模式
     * @param alignLeft 处理选项
     */
    public int printBitmap(Bitmap bmp, byte mode, byte alignLeft, int maxWidth) {

        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            // Bitmap is Parcelable, so it can cross the binder call as an argument; the two option
            // bytes and maxWidth are forwarded unchecked.
            Method method = mService.getClass().getMethod("printBitmap", new Class[]{Bitmap.class,  Byte.TYPE,  Byte.TYPE,  Integer.TYPE});
            Object v = method.invoke(mService, bmp, mode, alignLeft, maxWidth);

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 打印bitmap
     *
     * @param bmp 图片
     */
    public int printBitmap(Bitmap bmp, byte mode) {

        // Sets alignLeft to 0 and maxWidth to 1.
        return printBitmap(bmp, mode, (byte) 0, 1);
    }


    /**
     * 向设备写入ESC打印指令
     *
     * @param data 数据
     */
    public int writeData(byte[] data) {

        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return -1;
        }
        try {
            Method method = mService.getClass().getMethod("writeData", new Class[]{byte[].class});
            // The array is wrapped in an Object[] so invoke receives it as the single argument of
            // writeData(byte[]).
            Object v = method.invoke(mService, new Object[]{data});

            return (Integer) v;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 从设备读取ESC打印数据
     *
     * @param timeout 超时时间
     */
    public byte[] readData(int timeout) {
        if (mService == null) {
            Log.w(TAG, "no Cashier Printer service.");
            return null;
        }
        try {
            Method method = mService.getClass().getMethod("readData", new Class[]{Integer.TYPE});
            Object v = method.invoke(mService, timeout);

            // Returns null when the service returns nothing and also when the service is missing
            // or the call fails, so null does not tell these cases apart.
            return v != null ? (byte[]) v : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
