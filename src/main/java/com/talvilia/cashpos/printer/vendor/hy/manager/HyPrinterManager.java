/*
 * Wraps the HY printer library's static Print calls in one lazily created instance, and turns the
 * app's print items and settings into that library's numeric codes. Callers print separators,
 * blank lines, text, images, QR and linear codes, and then cut the paper. getAlign, getBold and
 * getFontSize map enums to the integers that PrintText and the GS ! size command take. Two status
 * queries read real-time status bytes and reduce them to 0, 1 or 2.
 */
package com.talvilia.cashpos.printer.vendor.hy.manager;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.esc.PrinterHelper;
import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.printer.common.output.PrintItem;

import print.Print;

public class HyPrinterManager {
    public static final int WIDTH_TYPE_58 = 58;
    public static final int WIDTH_TYPE_80 = 80;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile HyPrinterManager instance = null;

    private HyPrinterManager() {
    }

    /**
     * Checks once without a lock, then again inside the class lock, so concurrent first calls
     * build only one instance.
     */
    public static HyPrinterManager getInstance() {
        if (instance == null) {
            synchronized (HyPrinterManager.class) {
                if (instance == null) {
                    instance = new HyPrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initialize runs before every separator. Any width other than 58 or 80 takes the last branch.
     */
    public void printLine(int widthType) throws Exception {
        Print.Initialize();
        Print.PrintText(
                widthType == WIDTH_TYPE_58 ? "" :
                widthType == WIDTH_TYPE_80 ? "" :
                        ""
        );
    }

    public void printEmptyLine() throws Exception {
        Print.PrintAndLineFeed();
    }

    public void printText(PrintItem printItem) throws Exception {
        // Skips null text and the literal string "null", which string concatenation or
        // String.valueOf produce from a null value.
        if (printItem.getText() != null && !"null".equals(printItem.getText())) {
            Print.PrintText(printItem.getText(), getAlign(printItem), getBold(printItem), getFontSize(printItem.getFontSize()));
        }
    }

    public void printBitmap(Bitmap bitmap) throws Exception {
        Print.SetJustification(1);
        Print.PrintBitmap(bitmap, 0, 100);
    }

    /**
     * The content is logged and then sent as a QR code through PrintQRCode.
     */
    public void printBarCode(String barCode) throws Exception {
        Log.e("PrintDebug", "" + barCode);
        Print.PrintQRCode(barCode, 6, 48, 1);
    }

    public void printOneCode(String oneCode) throws Exception {
        // Concatenating with "" turns a null argument into the text "null" instead of passing
        // null. A fixed feed follows the code.
        Print.PrintBarCode(73, "" + oneCode, 2, 80, 0, 1);
        Print.PrintAndFeed(10);
    }

    public int getPrintStatus() throws Exception {
        // Reads two status bytes. The result is 0 when bit 0x40 of the first byte and both 0x60
        // bits of the second are set, 1 when 0x40 is set but the sensor bits are not both set, and
        // 2 when 0x40 is clear. For example, bytes 0x40 and 0x20 give 1.
        byte[] cmdSta = Print.GetRealTimeStatus((byte) 2);
        byte[] cmdOStaPaperSensor = Print.GetRealTimeStatus((byte) 4);
        // No reply counts as an error (1 here).
        if (cmdSta.length == 0 || cmdOStaPaperSensor.length == 0) return 1;
        int sta = cmdSta[0] & 0x40;
        int sensorSta = cmdOStaPaperSensor[0] & 0x60;
        if (sta == 0x40) {
            Log.e("PrintDebug", "");
            if (sensorSta == 0x60) {
                Log.e("PrintDebug", "");
                return 0;
            } else {
                Log.e("PrintDebug", "");
                return 1;
            }
        } else {
            Log.e("PrintDebug", "");
            return 2;
        }
    }

    public int get80PrintStatus() throws Exception {
        // The open state is read once, before the wait of up to five seconds, and it gates the
        // final result.
        boolean isOpen = Print.IsOpened();

        //获取打印机状态
        byte[] cmdOStaPaperSensor = Print.GetRealTimeStatus((byte) 4);

        // With no status reply, it writes an empty array to probe the link, returns 2 if that
        // write reports -1, and otherwise polls for a reply.
        if (cmdOStaPaperSensor.length <= 0) {
            byte[] b = new byte[0];
            //写入测试命令数组b
            int wLen = PrinterHelper.WriteData(b);

            Log.e("PrintDebug", " write data return value=" + wLen);

            //写入数据错误
            if (wLen == -1) {
                Log.e("PrintDebug", "wLen = $wLen");
                return 2;
            }
            long timetmp = SystemClock.elapsedRealtime();
            // Polls for up to 5000 ms. Each round makes one ReadData(500) call and then sleeps 100
            // ms, and the first non-empty read becomes the status.
            while (SystemClock.elapsedRealtime() - timetmp < 5000) {
                byte[] tmp = PrinterHelper.ReadData(500);
                if (tmp.length > 0) {
                    Log.e("PrintDebug", "wLen = tmp.length > 0");
                    cmdOStaPaperSensor = tmp;
                    break;
                }
                Log.e("PrintDebug", "Thread.sleep(100)");
                Thread.sleep(100);//延时100ms
            }
        }
        // No reply within the five seconds counts as an error, like a port that is not open.
        if (isOpen && cmdOStaPaperSensor.length > 0) {
            // Only bits 0x60 are tested: both set gives 0, anything else gives 1. For example,
            // 0x20 gives 1.
            int sensorSta = cmdOStaPaperSensor[0] & 0x60;
            if (sensorSta == 0x60) {
                Log.e("PrintDebug", "");
                return 0;
            } else {
                Log.e("PrintDebug", "");
                return 1;
            }
        } else {
            Log.e("PrintDebug", "");
            return 2;
        }
    }

    /**
     * Bold maps to 2; normal, any other value and null map to 0.
     */
    public int getBold(PrintItem printItem) {
        if (printItem.getBold() == Bold.bold) {
            return 2;
        } else if (printItem.getBold() == Bold.normal) {
            return 0;
        }
        return 0;
    }

    /**
     * The enum is compared with ==, so null falls through to 0 without an exception.
     */
    public int getFontSize(Fontsize fontsize) {
        if (fontsize == Fontsize.large) {
            return 17;
        } else if (fontsize == Fontsize.middle) {
            return 1;
        } else if (fontsize == Fontsize.normal) {
            return 0;
        }
        return 0;
    }

    public int getAlign(PrintItem printItem) {
        if (printItem.getAlign() == Align.left) {
            return 0;
        } else if (printItem.getAlign() == Align.center) {
            return 1;
        } else if (printItem.getAlign() == Align.right) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Writes GS ! directly. In ESC/POS that byte holds the width scale in its high nibble and the
     * height scale in its low nibble, so 17 (0x11) doubles both and 1 doubles height only.
     */
    public void setFontSize(Fontsize fontsize) throws Exception {
        byte[] buffer = new byte[3];
        //字符尺寸
        buffer[0] = (byte) 29;
        buffer[1] = (byte) '!';
        buffer[2] = (byte) getFontSize(fontsize);
        Print.WriteData(buffer);
    }

    public void paperCut(int widthType) throws Exception {
        // A 58 width feeds one line and an 80 width feeds four before the cut. Other widths cut
        // with no feed.
        if (widthType == WIDTH_TYPE_58) {
            Print.PrintAndFeedNLine((byte) 1);//走纸1行
        } else if (widthType == WIDTH_TYPE_80) {
            Print.PrintAndFeedNLine((byte) 4);//走纸4行
        }
        Print.CutPaper(1);
    }
}
