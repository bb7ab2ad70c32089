/*
 * Drives a USB printer through one shared ZQPrinterSDK object behind a lazily created singleton.
 * init() has to run first: it creates the SDK with the gb2312 character set and stores the
 * context. Every other method checks the SDK for null and does nothing, or returns -1 or null,
 * until then. getUsbAddress() supplies the address for connect(). Print calls then go straight to
 * the SDK without buffering, each mapping PrintItem alignment, bold and size to the SDK's integer
 * codes.
 */
package com.talvilia.cashpos.printer.vendor.zq.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.printer.common.output.PrintItem;
import com.zqprintersdk.ZQPrinterSDK;

public class Zq58UsbManager {
    //上下文
    public volatile Context mContext;
    //获取连接管理对象
    public static ZQPrinterSDK zqPrinter;


    //单例
    private volatile static Zq58UsbManager instance;

    private Zq58UsbManager() {

    }

    public static Zq58UsbManager getInstance() {

        if (instance == null) {
            // Double-checked locking; the volatile instance field makes sure other threads see a
            // fully built object.
            synchronized (Zq58UsbManager.class) {
                if (instance == null) {
                    instance = new Zq58UsbManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first call has any effect; later calls keep the first context even if they pass
        // another one.
        if (zqPrinter == null) {
            this.mContext = context;
            zqPrinter = new ZQPrinterSDK();
            //设置字符集为 gb2312
            zqPrinter.SetCharacterSet("gb2312");
        }

    }

    public ZQPrinterSDK getZqPrinter() {
        return zqPrinter;
    }

    /**
     * Returns null before init(), and also when the port list is empty or null.
     */
    public String getUsbAddress(){
        String[] addressList = null;
        if (zqPrinter != null) {
            // Asks the SDK for ports with argument 2; the first entry is returned.
            addressList = zqPrinter.Prn_GetPortList(2,mContext);
        } else {
            return null;
        }

        if (addressList == null || addressList.length == 0) {
            return null;
        }
        return addressList[0];
    }

    public int connect(String address){
        // Returns the SDK's connect result, or -1 when init() has not run.
        if (zqPrinter != null) {
            return zqPrinter.Prn_Connect(address,mContext);
        }
        return -1;
    }

    public void disConnect(){
        if (zqPrinter != null) {
            zqPrinter.Prn_Disconnect();
        }
    }

    //检查打印机状态
    public int checkPrintStatus(){
        if (zqPrinter != null) {
            return zqPrinter.Prn_Status();
        }
        return -1;
    }

    public void printLine(){
        if (zqPrinter != null) {
            zqPrinter.Prn_PrintText("--------------------------------\n",0,0,0);
        }
    }

    public void printEmptyLine(){
        if (zqPrinter != null) {
            zqPrinter.Prn_LineFeed(1);
        }
    }

    public void printText(PrintItem item) {
        // Skips null text and the literal string "null"; printed text gets a trailing newline.
        if(item.getText()!=null && !"null".equals(item.getText())){
            if (zqPrinter != null) {
                zqPrinter.Prn_PrintText(item.getText() + "\n", getAlign(item), getBold(item), getFontSize(item));
            }
        }
    }

    public void printTableText(String text) {
        if(text==null){
            return;
        }

        if (zqPrinter != null) {
            zqPrinter.Prn_PrintText(text + "\n", 0,
                    0, 0);
        }
    }

    private int getAlign(PrintItem item) {
        if (item.getAlign() == Align.left) {
            return 0;
        } else if (item.getAlign() == Align.center) {
            return 1;
        } else if (item.getAlign() == Align.right) {
            return 2;
        }
        return 0;
    }

    private int getBold(PrintItem item) {
        // Bold maps to 2; normal and anything else map to 0.
        if (item.getBold() == Bold.bold) {
            return 2;
        } else if (item.getBold() == Bold.normal) {
            return 0;
        }
        return 0;
    }

    private int getFontSize(PrintItem item) {
        // Large and middle both map to 17, so they print alike; normal and anything else give 0.
        if (item.getFontSize() == Fontsize.large) {
            return 17;
        } else if (item.getFontSize() == Fontsize.middle) {
            return 17;
        } else if (item.getFontSize() == Fontsize.normal) {
            return 0;
        }
        return 0;
    }

    public void printBitmap(Bitmap bitmap){
        if (zqPrinter != null) {
           // Alignment 1 is set before the image and is not reset afterwards.
           zqPrinter.Prn_SetAlignment(1);
           zqPrinter.Prn_PrintBitmap(bitmap, 0);
        }
    }

    public void printOneCode(String oneCode){
        if (zqPrinter != null) {

            zqPrinter.Prn_SetAlignment(1);
            // The content is passed with the fixed arguments 112, 60, 2 and 0.
            zqPrinter.Prn_PrintBarcode(oneCode, 112, 60, 2, 0);

        }
    }

    public void cutPaper(){
        if (zqPrinter != null) {
            // Advances the paper five lines through Prn_LineFeed.
            zqPrinter.Prn_LineFeed(5);
        }
    }
}
