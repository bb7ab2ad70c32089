/*
 * Holds a single process-wide USB printer connection. initManager must run first to obtain the
 * system UsbManager; openPort then claims interface 0 and records its endpoints, and every send
 * writes to the recorded OUT endpoint. sendByte does not consult the UsbDevice argument taken by
 * the send methods and always uses the connection opened last. When no connection is open,
 * sendByte returns silently, so commands sent before openPort or after close are lost. The
 * remaining methods build short command arrays and pass them to sendByte.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.UnsupportedEncodingException;

/**
 * 管理usb通讯的类
 *
 */

public class ZjPrinterManager {

    //当前打印机唯一实例
    public static volatile ZjPrinterManager instance;

    private UsbManager mUsbManager = null;
    private UsbEndpoint ouEp = null, inEp = null;
    private UsbInterface usbIf = null;
    /**
     * Non-null only between a successful openPort and close; sendByte and close test it.
     */
    private UsbDeviceConnection conn = null;

    //ZjPrinter 实例
    private ZjPrinter mZjPrinter = null;

    //执行操作的上下文
    private Context mContext;

    private ZjPrinterManager() {

    }

    /**
     * 单例模式单例方法
     *
     * @return
     */
    public static ZjPrinterManager getInstance() {
        // Double-checked locking over the volatile field, so only one manager is created even when
        // threads race on first use.
        if (instance == null) {
            synchronized (ZjPrinterManager.class) {
                if (instance == null) {
                    instance = new ZjPrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void initManager(Context context) {
        this.mContext = context;
        // Must run before isHasPermission or openPort, both of which call mUsbManager.
        this.mUsbManager  = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * 初始化并返回  ZjPrinter 实例
     */
    public ZjPrinter printer() {
        // Created once with the context present at the first call; if initManager hasn't run yet,
        // that context is null and stays null in the printer.
        if (mZjPrinter == null) {
            mZjPrinter = new ZjPrinter(mContext);
        }
        return mZjPrinter;
    }

    /**
     * 判断是否有usb权限
     */
    public synchronized boolean isHasPermission(UsbDevice device) {
        return mUsbManager.hasPermission(device);
    }

    /**
     * usb开启
     *
     * @param device
     * @return
     */
    public boolean openPort(UsbDevice device) {
        // Interface 0 is stored before the permission check, so a refused device still replaces
        // usbIf.
        usbIf = device.getInterface(0);
        if (!isHasPermission(device)) {
            return false;
        }

        conn = mUsbManager.openDevice(device);
        if (conn == null)
            return false;
        // Passing true forces the interface away from any kernel driver. If claiming fails, the
        // connection is closed and false is returned.
        if (conn.claimInterface(usbIf, true)) {
            // 查找接点
            for (int i = 0; i < usbIf.getEndpointCount(); i++) {
                UsbEndpoint ep = usbIf.getEndpoint(i);
                // Every endpoint whose direction isn't IN is taken as the output one; when there
                // are several of a kind, the last one wins.
                if (ep.getDirection() == UsbConstants.USB_DIR_IN)
                    inEp = ep;
                else
                    ouEp = ep;
            }
            return true;
        }
        conn.close();
        return false;
    }

    /**
     * 关闭当前开启的设备
     */
    public synchronized void close() {
        if (conn != null) {
            conn.close();
            ouEp = null;
            inEp = null;
            usbIf = null;
            conn = null;
        }
    }


    /**
     * 发送字符串
     *
     * @param text
     * @param charsetName
     * @param dev
     */
    public synchronized void sendMsg(String text, java.lang.String charsetName, UsbDevice dev) {
        // Empty text sends nothing; null text would throw here.
        if (text.length() == 0) {
            return;
        }
        byte[] msg;
        try {
            // An unknown charset name falls back to the platform default encoding instead of
            // failing.
            msg = text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            msg = text.getBytes();
        }
        sendByte(msg, dev);
        sendByte(new byte[]{}, dev);
    }

    /**
     * 发送byte数组
     *
     * @param msg
     * @param dev
     */
    public void sendByte(byte[] msg, UsbDevice dev) {

        if (msg == null) {
            return;
        }

        if (ouEp == null || usbIf == null || conn == null) {
            return;
        }
        // A timeout of 0 makes the bulk write wait without limit. Its return value is ignored, so
        // a short or failed write isn't reported.
        conn.bulkTransfer(ouEp, msg, msg.length, 0);
    }

    /**
     * 读取一个字节
     *
     * @param dev
     * @return
     */
    public byte revByte(UsbDevice dev) {
        byte[] buffer = new byte[2];

        if (conn == null) {
            // With no open connection, the device is opened without claiming an interface, and the
            // result is kept in conn.
            conn = mUsbManager.openDevice(dev);
        }

        conn.controlTransfer(0xa1, 1, 0, 0, buffer, 2, 0);
        // Only the first of the two read bytes is returned.
        return buffer[0];
    }

    /*
   *读取打印机状态
   * 必须在已获取usb权限情况下才可调用
   *
   */
    public int getDeviceStatus(final int timeout) {
        byte[] command = new byte[]{};
        int status = -1;

        if (conn.bulkTransfer(ouEp, command, 3, timeout) > 0) {
            byte[] buff = new byte[10];
            if (conn.bulkTransfer(inEp, buff, 10, 200) > 0) {
                // The status is the first reply byte as a signed Java byte, so 0x90 comes back as
                // -112; -1 is returned when either transfer reports nothing.
                status = buff[0];
            }
        }

        return status;
    }

    /**
     * 切纸
     *
     * @param dev
     * @param n
     */
    public synchronized void cutPaper(UsbDevice dev, int n) {
        byte[] data = new byte[]{0x1D, 0x56, 0x42, 0x00};
        // n is truncated to its low 8 bits; for example, 300 becomes 44.
        data[3] = (byte) n;
        sendByte(data, dev);
    }

    /**
     * 切纸
     *
     * @param dev
     * @param mode 切纸模式，只支持0和1
     */
    public synchronized void catPaperByMode(UsbDevice dev, int mode) {
        byte[] data = new byte[3];

        // A mode other than 0 or 1 leaves the array as three zero bytes, which are still sent.
        switch (mode) {
            case 0:
                data[0] = 0x1D;
                data[1] = 0x56;
                data[2] = 0x30;
                break;
            case 1:
                data[0] = 0x1D;
                data[1] = 0x56;
                data[2] = 0x31;
                break;

            default:
                break;
        }
        sendByte(data, dev);
    }

    /**
     * 开启钱箱
     *
     * @param dev
     */
    public synchronized void openCashBox(UsbDevice dev) {
        byte data[] = new byte[]{};
        sendByte(data, dev);
    }

    /**
     * 默认蜂鸣器设置
     *
     * @param dev
     */
    public synchronized void defaultBuzzer(UsbDevice dev) {
        byte data[] = new byte[]{};
        sendByte(data, dev);
    }

    /**
     * 蜂鸣器命令
     *
     * @param dev
     * @param n     蜂鸣次数
     * @param delay 蜂鸣时间
     */
    public synchronized void buzzer(UsbDevice dev, int n, int delay) {
        byte[] data = new byte[]{0x1b, 0x42, 0x00, 0x00};
        // Count and duration are each cast to a byte, so values above 255 wrap.
        data[2] = (byte) n;
        data[3] = (byte) delay;
        sendByte(data, dev);
    }

    /**
     * 蜂鸣器高级设置命令
     *
     * @param dev
     * @param n     蜂鸣次数
     * @param delay 蜂鸣时间
     * @param cmd   报警器模式
     */
    public synchronized void setBuzzerMode(UsbDevice dev, int n, int delay, int cmd) {
        byte[] sndBuff = new byte[]{0x1b, 0x43, 0x00, 0x00, 0x00};
        sndBuff[2] = (byte) n;
        sndBuff[3] = (byte) delay;
        sndBuff[4] = (byte) cmd;
        sendByte(sndBuff, dev);
    }

}
