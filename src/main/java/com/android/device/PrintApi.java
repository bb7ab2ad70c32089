/*
 * Implements the PrinterDevice operations by forwarding each one to a remote print service reached
 * through an IPrintApi binder. printer_open only starts the bind. The binder arrives later in
 * onServiceConnected, and every forwarding method fetches it through api(), which throws
 * RemoteException until it is set. Each wrapper catches RemoteException, prints the stack trace
 * and returns a fallback: null for strings and readData, -1 for most int results, 1 for
 * getErrorCode, and nothing for the void methods. The shorter overloads fill their omitted
 * parameters with -1. Bitmaps are turned into command bytes locally before they are sent.
 */
package com.android.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.hardware.print.PrinterDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.util.Command;

public class PrintApi extends PrinterDevice {
    private static final byte[] CMD_GET_STATE = {0x1d, 0x61, 0x01};
    private static final int CMD_TIMEOUT = 2000;
    /**
     * Written only by onServiceConnected; onServiceDisconnected leaves it as it was, so it holds
     * the last binder received.
     */
    private IPrintApi iPrintApi;
    private UsbManager manager;
    private PrinterInstance mPrinter;
    private Handler mHandler = null;
    private Context ctx;

    /** 绑定打印服务，成功返回0，失败返回1 */
    public int printer_open(Context ctx) {
        // The action plus setPackage resolves the bind to a service in that one package.
        Intent intent = new Intent("com.evsatix.zedprint.aidl");
        intent.setPackage("com.evsatix.zedprint");
        // bindService only reports whether binding was started; iPrintApi stays null until the
        // connection callback runs afterwards.
        boolean rst = ctx.bindService(intent,
                serviceConnection, Context.BIND_AUTO_CREATE);
        // The context is kept whether or not the bind was started.
        this.ctx=ctx;
        return rst ? 0 : 1;
    }

    /**
     * Sends a raw command through mPrinter and returns the reply bytes, or null when fewer or more
     * than cmd_len bytes were sent; for CMD_GET_STATE, cmd_len would be 3.
     */
    private byte[] printSendRecvCmd(byte[] buffer, int cmd_len, int timeout) {
        // The result of this short read is discarded, so bytes already waiting are taken off
        // before the command is sent and do not end up in the reply read below.
        mPrinter.read_timeout(100);
        if (mPrinter.sendByteData_Timeout(buffer, timeout) != cmd_len) {
            return null;
        }
        // Waits up to the same timeout used for sending and returns whatever that read yields.
        return mPrinter.read_timeout(timeout);
    }

    /**
     * Callback object handed to bindService; the binding is tied to this instance.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw IBinder in the IPrintApi interface used by api().
            iPrintApi = IPrintApi.Stub.asInterface(service);
        }
    };

    /**
     * The bound service; until it connects this throws RemoteException, so a call made right
     * after printer_open takes its RemoteException path instead of failing on null.
     */
    private IPrintApi api() throws RemoteException {
        if (iPrintApi == null) {
            throw new RemoteException("print service not connected");
        }
        return iPrintApi;
    }

    /**
     * Like the other string getters below, this returns null both when the service is not yet
     * connected and when the remote call fails.
     */
    public String getPrinterFactory() {
        String msg = null;
        try {
            msg = api().getPrinterFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterAppVersion() {
        String msg = null;
        try {
            msg = api().getPrinterAppVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterDevType() {
        String msg = null;
        try {
            msg = api().getPrinterDevType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterDensity() {
        String msg = null;
        try {
            msg = api().getPrinterDensity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterTemp() {
        String msg = null;
        try {
            msg = api().getPrinterTemp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterStepLen() {
        String msg = null;
        try {
            msg = api().getPrinterStepLen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterProductDate() {
        String msg = null;
        try {
            msg = api().getPrinterProductDate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getPrinterProductDevID() {
        String msg = null;
        try {
            msg = api().getPrinterProductDevID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public String getPrinterName() {
        String msg = null;
        try {
            msg = api().getPrinterName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * The no-argument form asks the service with command -1.
     */
    @Override
    public int getState() {
        int msg = -1;
        try {
            msg = api().getState(-1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public int getState(int command) {
        int msg = -1;
        try {
            msg = api().getState(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * On failure this returns 1 rather than the -1 used by most other wrappers, while -1 remains
     * the initial value of msg.
     */
    @Override
    public int getErrorCode(int command) {
        int msg = -1;
        try {
            msg = api().getErrorCode(command);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 1;
        }
        return msg;
    }

    /**
     * Both power methods are empty and never reach the service.
     */
    @Override
    public void powerOff() {

    }

    @Override
    public void powerOn() {

    }

    @Override
    public void initialize() {
        try {
            // Failures are only printed, so a caller cannot tell whether initialization reached
            // the service.
            api().initialize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int printAndLineFeed() {
        try {
            return api().printAndLineFeed();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printAndFeed(int lines) {
        try {
            return api().printAndFeed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printAndReverseFeed(int lines) {
        try {
            return api().printAndReverseFeed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printAndFeedNLine(byte lines) {
        try {
            return api().printAndFeedNLine(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printAndReverseFeedNLine(byte lines) {
        try {
            return api().printAndReverseFeedNLine(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns -1 without contacting the service.
     */
    @Override
    public int selectPageMode() {
        return -1;
    }

    @Override
    public int setDefaultTextLineSpace() {
        try {
            return api().setDefaultTextLineSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int setTextLineSpace(byte space) {
        try {
            return api().setTextLineSpace(space);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int selectCharacterFont(byte charfont) {
        try {
            return api().selectCharacterFont(charfont);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int setCharacterSet(byte charset) {
        try {
            return api().setCharacterSet(charset);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int setJustification(int align_mode) {
        try {
            return api().setJustification(align_mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int SetLeftMargin(int lef) {
        try {
            return api().SetLeftMargin(lef);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int SetRightMargin(int rig) {
        try {
            return api().SetRightMargin(rig);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int getTransmitStatus(int command, byte[] msg) {
        try {
            return api().getTransmitStatus(command, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int setPrintDensity(byte value) {
        try {
            return api().setPrintDensity(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int setPrintSpeed(byte value) {
        try {
            return api().setPrintSpeed(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The one-argument form passes -1 as the index.
     */
    @Override
    public int cutPaper(int value) {
        try {
            return api().cutPaper(value, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int cutPaper(int value, int index) {
        try {
            return api().cutPaper(value, index);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Passes -1 for option, size and font.
     */
    @Override
    public int printText(String text) {
        try {
            return api().printText(text, -1, -1, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printText(String text, int option, int size, int font) {
        try {
            return api().printText(text, option, size, font);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Passes -1 for all four layout parameters.
     */
    @Override
    public int printBarCode(int format, String text) {
        try {
            return api().printBarCode(format, text, -1, -1, -1, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printBarCode(int format, String text, int ProportionValue, int DirectionMode, int AddCharMode, int LeftIndent) {
        try {
            return api().printBarCode(format, text, ProportionValue, DirectionMode, AddCharMode, LeftIndent);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Passes -1 for pagewidth, direction and model.
     */
    @Override
    public int printQRCode(String tex) {
        try {
            return api().printQRCode(tex, -1, -1, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printQRCode(String text, int pagewidth, int direction, int model) {
        try {
            return api().printQRCode(text, pagewidth, direction, model);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int printImage(String fileName, byte printAlgorithm, byte paperWidth, int direction) {
        try {
            return api().printImage(fileName, printAlgorithm, paperWidth, direction);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The Bitmap is encoded into printer command bytes by Command on the calling side, and only
     * those bytes cross the binder.
     */
    @Override
    public int printBitmap(Bitmap bitmap, byte paperWidth, byte model, int density) {
        Command command = new Command();
        command.addBitImage(bitmap);
        byte[] data = command.getCommand();
        try {
            return api().printBitmap(data, paperWidth, model, density);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The single type value is sent as both paperWidth and model, and density is -1.
     */
    @Override
    public int printBitmap(Bitmap bitmap, byte type) {
        Command command = new Command();
        command.addBitImage(bitmap);
        byte[] data = command.getCommand();
        try {
            return api().printBitmap(data, type, type, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int writeData(byte[] data) {
        try {
            return api().writeData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns null when the call fails.
     */
    @Override
    public byte[] readData(int timeout) {
        try {
            return api().readData(timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns nothing, so an update failure shows up only as a printed stack trace.
     */
    public void printUpdate(String filePath) {
        try {
            api().printUpdate(filePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** 去掉末尾的一个换行符（\n、\r 或 \r\n） */
    private static String chomp(String str) {
        // Null and empty strings come back unchanged; the loop body runs exactly once, because
        // every path reaches a break.
        if (str != null && !str.isEmpty()) {
            while (true) {
                final int lastIndex = str.length() - 1;
                // A one-character string is handled here, since the general path reads
                // charAt(lastIndex - 1), which would be index -1; "\n" becomes "".
                if (lastIndex == 0) {
                    final char character = str.charAt(0);
                    if (character == '\r' || character == '\n') {
                        str = "";
                    } else {
                        // str does not change
                    }

                    break;
                }

                {
                    final char lastCharacter = str.charAt(lastIndex);
                    if (lastCharacter == '\n') {
                        final char nextToLastCharacter = str.charAt(lastIndex - 1);
                        // For "ab\r\n", lastIndex is 3 and the last two characters are '\r' '\n',
                        // so substring(0, 2) gives "ab"; "ab\n" gives "ab" through the else
                        // branch.
                        if (nextToLastCharacter == '\r') {
                            str = str.substring(0, lastIndex - 1);
                        } else {
                            str = str.substring(0, lastIndex);
                        }
                    } else if (lastCharacter == '\r') {
                        str = str.substring(0, lastIndex);
                    } else {
                        // substring(0, lastIndex + 1) is the whole string, so a string without a
                        // trailing line break is returned as it was.
                        str = str.substring(0, lastIndex + 1);
                    }
                }

                break;
            }
        }

        return str;
    }
}
