/*
 * Wraps one printer port, chosen by the constructor: Bluetooth (by device or MAC), USB, or WiFi
 * (by IP and port). It turns print requests into byte commands written to that port. Text goes
 * through printText, which encodes it with the current charset (GBK by default) and hands the
 * bytes to sendByteData. Images, ESC/POS settings, barcodes and TSPL label jobs build their own
 * byte arrays and take the same path. sendByteData returns -1 for null data and otherwise the
 * port's write result; reads and status polls use the same port, and sendBytesToRead posts its
 * outcome to the Handler given at construction.
 */
package com.galmedex.print.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import com.galmedex.print.sdk.bluetooth.BluetoothPort;
import com.galmedex.print.sdk.usb.USBPort;
import com.galmedex.print.sdk.util.Utils;
import com.galmedex.print.sdk.wifi.WiFiPort;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * 打印类，实现打印的功能方法，可以使用蓝牙，USB，WiFi三种方式连接打印机进行打印。
 */
public class PrinterInstance implements Serializable {
    public static boolean DEBUG = false;
    private static final long serialVersionUID = 1L;
    private static final String TAG = "PrinterInstance";
    /**
     * Charset used by printText and printTable; an empty string makes printText fall back to the
     * platform default encoding.
     */
    private String charsetName = "GBK";
    private final IPrinterPort myPrinter;
    /**
     * Used here only by sendBytesToRead to deliver callbacks; the same handler is also passed to
     * the port.
     */
    private final Handler handler;

    public PrinterInstance(Context context, BluetoothDevice device, Handler handler) {
        this.myPrinter = new BluetoothPort(context, device, handler);
        this.handler = handler;
    }

    public PrinterInstance(Context context, UsbDevice device, Handler handler) {
        this.myPrinter = new USBPort(context, device, handler);
        this.handler = handler;
    }

    public PrinterInstance(Context context, String macAddress, Handler handler) {
        this.myPrinter = new BluetoothPort(context, macAddress, handler);
        this.handler = handler;
    }

    public PrinterInstance(String ip, int port, Handler handler) {
        this.myPrinter = new WiFiPort(ip, port, handler);
        this.handler = handler;
    }

    public String getEncoding() {
        return this.charsetName;
    }

    public void setEncoding(String name) {
        this.charsetName = name;
    }

    /**
     * 检测是否连接
     */
    public boolean isConnected() {
        // Connected means the port reports state 101; sendBytesToRead checks the same value
        // between reads to detect a dropped connection.
        return myPrinter.getConnectState() == 101;
    }

    /**
     * 建立连接
     */
    public void openConnection() {
        myPrinter.open();
    }

    /**
     * 关闭连接
     */
    public void closeConnection() {
        myPrinter.close();
    }

    /**
     * 发送数据打印文本
     */
    public int printText(String text) {
        byte[] sendData = null;
        try {
            // An empty name means the platform default charset. An unsupported name is caught and
            // leaves sendData null, so the call returns -1 without writing.
            if (!"".equals(charsetName)) {
                sendData = text.getBytes(charsetName);
            } else {
                sendData = text.getBytes();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sendByteData(sendData);
    }

    /**
     * 发送数据
     */
    public int sendByteData(byte[] data) {
        // -1 signals that nothing was sent; when data is present, the port's write result is
        // returned unchanged, so every print method passes that value back to its caller.
        int ret = -1;
        if (data != null) {
            ret = myPrinter.write(data);
        }
        return ret;
    }

    /**
     * 打印图片
     */
    public int printEscImage(Bitmap image) {
        // If Utils.escBitmapPrint returns null, nothing is written and -1 comes back.
        byte[] sendData = Utils.escBitmapPrint(image);
        return sendByteData(sendData);
    }

    /**
     * 打印图片
     */
    @Deprecated
    public int printImage(Bitmap image, int left) {
        byte[] sendData = Utils.bitmap2PrinterBytes(image, left);
        return sendByteData(sendData);
    }

    /**
     * 打印图片
     */
    public int printLabelImage(int width, int height, Bitmap image) {
        // Builds a one-off TSPL job in this order: SIZE in mm, CLS, DIRECTION 0, the bitmap at 0,0
        // with threshold 128, then PRINT 1,1. PRINT must come last because TsplCommand appends
        // each command in call order.
        TsplCommand tsplCommand = new TsplCommand();
        tsplCommand.initCanvas(width, height);
        tsplCommand.clearCanvas();
        tsplCommand.setDirection(0);
        tsplCommand.setBitmap(0, 0, 128, image);
        tsplCommand.setPrintNumber(1);
        byte[] sendData = tsplCommand.getCommand();
        return sendByteData(sendData);
    }

    /**
     * 打印图片
     */
    public int printLabelImage(int width, int height, int direction, int qty, int x, int y, Bitmap image) {
        // Same sequence as the shorter overload, but with caller-chosen direction, position and
        // copies; setPrintNumber sends a qty below 1 as 1.
        TsplCommand tsplCommand = new TsplCommand();
        tsplCommand.initCanvas(width, height);
        tsplCommand.clearCanvas();
        tsplCommand.setDirection(direction);
        tsplCommand.setBitmap(x, y, 128, image);
        tsplCommand.setPrintNumber(qty);
        byte[] sendData = tsplCommand.getCommand();
        return sendByteData(sendData);
    }

    /**
     * 打印label
     */
    public int printLabel(TsplCommand TsplCommand) {
        // Sends whatever the caller accumulated in the TsplCommand; no SIZE, CLS or PRINT is added
        // here, so the command must already hold a complete job.
        byte[] sendData = TsplCommand.getCommand();
        return sendByteData(sendData);
    }


    /**
     * 打印table
     *
     * @param table 表格
     */
    public int printTable(Table table) {
        // Goes through printText, so the table text is encoded with the current charset.
        return printText(table.getTableText());
    }

    /**
     * 打印Barcode
     *
     * @param barcode 条形码
     */
    public int printBarCode(Barcode barcode) {
        byte[] sendData = barcode.getBarcodeData();
        return sendByteData(sendData);
    }

    
    /**
     * 初始化打印机
     */
    public void init() {
        // Sends ESC @ through setPrinter(0).
        setPrinter(0);
    }

    public byte[] read() {
        return myPrinter.read();
    }

    public byte[] read(int bytes) {
        // Only BluetoothPort offers a length-limited read; for USB and WiFi ports the byte count
        // is ignored and a plain read is done.
        if (myPrinter instanceof BluetoothPort) {
            return ((BluetoothPort) myPrinter).read(bytes);
        }
        return myPrinter.read();
    }

    public int getPrinterStatus() {
        return myPrinter.getPrinterState();
    }

    /**
     * 获取打印机状态
     */
    public String getPrinterStatus2() {
        try {
            // Three ESC/POS DLE EOT real-time status requests (n = 2, 3 and 4), sent in one write.
            byte[] sendData = new byte[]{0x10, 0x04, 0x02, 0x10, 0x04, 0x03, 0x10, 0x04, 0x04};
            int ret = myPrinter.write(sendData);
            Utils.Log("getPrinterStatus", "write result:" + ret + "\n");
            if (ret != -1) {
                int i = 0;
                // Polls up to 5 times, 50 ms apart (about 250 ms in all), and returns the first
                // non-null read as a hex string. A failed write, no reply or an exception yields
                // an empty string.
                while (i < 5) {
                    Thread.sleep(50);
                    byte[] temp = read();
                    if (temp != null) {
                        String s = Utils.bytesToHexString(temp);
                        Utils.Log("getPrinterStatus", "" + s + "\n");
                        return s;
                    }
                    i++;
                    Utils.Log("getPrinterStatus", "" + i + "\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * sendBytesToRead
     *
     * @param send 指令
     * @param readInterval 时间间隔
     * @param readCount 读取次数
     * @param sendBytesToReadCallBack 回调函数
     */
    public synchronized void sendBytesToRead(final byte[] send,
            int readInterval,
            int readCount,
            final SendBytesToReadCallBack sendBytesToReadCallBack) {
        // Caps the total wait: when interval times count exceeds 20000 ms, both are replaced with
        // 500 ms × 40 reads, which is 20000 ms. For example, 1000 ms × 30 = 30000 becomes 500 ×
        // 40.
        if (readInterval * readCount > 20000) {
            readInterval = 500;
            readCount = 40;
        }
        try {
            // Two reads whose results are discarded, so bytes already waiting on the port are not
            // taken as the reply to send.
            read();
            read();
            // The method is synchronized and sleeps on the calling thread, so concurrent callers
            // wait their turn and each waits up to readInterval × readCount ms. Results reach the
            // callback only through handler.post.
            int result = myPrinter.write(send);
            if (result != -1) {
                for (int i = 0; i < readCount; i++) {
                    Thread.sleep(readInterval);
                    // Checked before each read, so a dropped connection ends the loop with error 3
                    // instead of waiting out all attempts.
                    if (myPrinter.getConnectState() != 101) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (sendBytesToReadCallBack != null) {
                                    sendBytesToReadCallBack.callError(3);
                                }
                            }
                        });
                        return;
                    }
                    final byte[] s = read();
                    if (s != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (sendBytesToReadCallBack != null) {
                                    sendBytesToReadCallBack.callBytes(s);
                                }
                            }
                        });
                        return;
                    }
                }
            }
            // Reached when the write returned -1 or every read came back null, and reports error
            // 1.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sendBytesToReadCallBack != null) {
                        sendBytesToReadCallBack.callError(1);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, reports error 2.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sendBytesToReadCallBack != null) {
                        sendBytesToReadCallBack.callError(2);
                    }
                }
            });
        }
    }

    /**
     * sendBytesToRead 回调函数
     */
    public interface SendBytesToReadCallBack {
        /**
         * Receives the first non-null read, posted on the handler.
         */
        public void callBytes(byte[] read);

        /**
         * 1表示发送失败或未读到数据 2表示发生异常 3表示连接已断开
         *
         * @param errCode 错误码
         */
        public void callError(int errCode);
    }

    /**
     * 设置打印格式
     *
     * @see #setPrinter(int, int)
     * @param command 设置命令 0:初始化</br> / 1:NUL</br> / 2:FF</br> / 3:LF</br> / 4:CR</br> / 5:HT</br> / 6:<tt>ESC 2</tt>
     */
    public boolean setPrinter(int command) {
        byte[] left;
        // Each case is a single control byte or a two-byte ESC sequence. An unknown command leaves
        // left null, so sendByteData writes nothing, yet the method still returns true.
        switch (command) {
            case 0:
                left = new byte[]{0x1b, 0x40}; // 初始化。删除打印缓存，删除动态下载的字型，将所有状态返回默认值，选择字母区。
                break;
            case 1:
                left = new byte[]{0x00};
                break;
            case 2:
                left = new byte[]{0x0c};
                break;
            case 3:
                left = new byte[]{0x0a};
                break;
            case 4:
                left = new byte[]{0x0d};
                break;
            case 5:
                left = new byte[]{0x09};
                break;
            case 6:
                left = new byte[]{0x1b, 0x32}; // 行间距设置为默认值
                break;
            default:
                left = null;
                break;
        }
        sendByteData(left);
        return true;
    }

    /**
     * 设置打印机
     *
     * @param command 设置命令 0:<tt>ESC J n</tt>:打印并走纸</br> 1:<tt>ESC d n</tt>:打印并移动 n 行</br> 2:<tt>ESC ! n</tt>:设置打印模式</br>
     *            3:<tt>ESC V n</tt>:选择切刀模式并切纸</br> 4:<tt>ESC - n</tt>:打印下滑线</br> 5:<tt>ESC
     *            c n</tt>:设置纸用传感器有效无效</br> 6:<tt>ESC 3 n</tt>:设置行间距</br> 7:<tt>ESC SP
     *            n</tt>:字符右边空格设置</br> 8:<tt>ESC a n</tt>:选择字符的对齐(左:n=0,中:n=1,右:n=2)</br>
     *            9:<tt>ESC E n</tt>:打印模式设为粗体
     *
     * @see #sendByteData(byte[])
     */
    public boolean setPrinter(int command, int value) {
        // Each case fills bytes 0 and 1 with ESC and the command letter, and value becomes byte 2
        // after the switch. The cast keeps only the low 8 bits, so 300 is sent as 44.
        byte[] left = new byte[3];
        switch (command) {
            case 0:
                left[0] = 0x1b;
                left[1] = 0x4a;
                break;
            case 1:
                left[0] = 0x1b;
                left[1] = 0x64;
                break;
            case 2:
                left[0] = 0x1b;
                left[1] = 0x21;
                break;
            case 3:
                left[0] = 0x1b;
                left[1] = 0x56;
                break;
            case 4:
                left[0] = 0x1b;
                left[1] = 0x2d;
                break;
            case 5:
                left[0] = 0x1b;
                left[1] = 0x63;
                break;
            case 6:
                left[0] = 0x1b;
                left[1] = 0x33;
                break;
            case 7:
                left[0] = 0x1b;
                left[1] = 0x20;
                break;
            case 8:

                left[0] = 0x1b;
                left[1] = 0x61;
                // Alignment accepts only 0, 1 or 2; any other value returns false before anything
                // is sent.
                if (value > 2 || value < 0) {
                    return false;
                }
                break;
            case 9:
                left[0] = 0x1b;
                left[1] = 0x45;
                break;
        }
        left[2] = (byte) value;
        sendByteData(left);
        return true;
    }

    /**
     * 设置字符放大(取值0-7)
     *
     * @param widthMulti x
     * @param heightMulti y
     */
    public void setCharacterMultiple(int widthMulti, int heightMulti) {
        byte[] left = new byte[]{0x1d, 0x21, 0}; // GS ! n
        // Out-of-range factors send nothing. Width goes to the high nibble and height to the low
        // one, so width 2 and height 1 give 2*16+1 = 33 (0x21).
        if (widthMulti < 0 || widthMulti > 7 || heightMulti < 0 || heightMulti > 7) {
            return;
        }
        int n = widthMulti * 16 + heightMulti;
        left[2] = (byte) n;
        sendByteData(left);
    }

    /**
     * 打印定位
     */
    public void setLeftMargin(int i, int j) {
        // GS L followed by i and j as the low and high bytes of the margin. Each is cast
        // separately, so a margin of 300 is passed as i = 44, j = 1.
        byte[] left = new byte[]{0x1d, 0x4c, (byte) i, (byte) j};
        sendByteData(left);
    }

    /**
     * @param isBold 是否加粗
     * @param isDoubleHeight 是否倍高
     * @param isDoubleWidth 是否倍宽
     * @param isUnderline 是否下划线
     * @param isReverse 是否反白
     */
    public void setPrintModel(boolean isBold, boolean isDoubleHeight,
            boolean isDoubleWidth, boolean isUnderline,
            boolean isReverse) {
        byte[] left = new byte[]{0x1b, 0x21, 0}; // ESC ! n

        // The flag values add up: bold 1, double height 8, double width 16, underline 32, reverse
        // 128. Bold with double width gives 17.
        int result = 0;
        if (isBold) {
            result += 1;
        }
        if (isDoubleHeight) {
            result += 8;
        }
        if (isDoubleWidth) {
            result += 16;
        }
        if (isUnderline) {
            result += 32;
        }
        if (isReverse) {
            result += 128;
        }
        left[2] = (byte) result;
        sendByteData(left);
    }

    public void cutPaper() {
        byte[] left = new byte[]{0x1d, 0x56, 0x42, 0}; // GS V 66 0: feed and cut
        sendByteData(left);
    }

    public void ringBuzzer(byte bytesT, byte bytesN) {
        // Sends ESC B followed by the two caller bytes unchanged.
        byte[] left = new byte[]{0x1b, 0x42, bytesT, bytesN};
        sendByteData(left);
    }

    public void openCashbox(boolean one, boolean two) {
        // Each flag sends its own ESC p command, so with both true the pin 2 pulse is written
        // before the pin 5 pulse.
        if (one) {
            byte[] left = new byte[]{0x1b, 0x70, 0, 60, (byte) 255}; // ESC p 0: drawer pin 2
            sendByteData(left);
        }
        if (two) {
            byte[] left = new byte[]{0x1b, 0x70, 1, 60, (byte) 255}; // ESC p 1: drawer pin 5
            sendByteData(left);
        }
    }
}
