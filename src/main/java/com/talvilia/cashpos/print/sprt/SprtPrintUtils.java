/*
 * Prints by calling PrinterInstance directly, so each method's output goes to the printer at once
 * and nothing is buffered. Alignment goes through setPrinter(13, n), with 0, 1, 2 for left, center
 * and right, and size goes through setFont. Tables are built with the SDK Table class from
 * ';'-joined rows before printTable is called. Since output has already gone out, sendPrintOrder
 * only returns 1, and status checks go through SprtUtil. Calls that set no alignment or size of
 * their own, such as printSingleTable and printBlank, leave whatever an earlier call set.
 */
package com.talvilia.cashpos.print.sprt;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.print.MeituanTagReceipt;
import com.talvilia.cashpos.print.Printer;
import com.talvilia.cashpos.print.TagReceipt;
import com.printer.sdk.Barcode;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.Table;

import java.util.ArrayList;

/**
 * 直接调用 PrinterInstance 的接口打印，sendPrintOrder 不再发送数据
 */

public class SprtPrintUtils implements Printer {
    private static final String TAG = "PRINT";
    private static SprtPrintUtils instance = null;

    /**
     * Every method goes straight to this connection; this class keeps no queue.
     */
    private PrinterInstance mPrinter;

    public SprtPrintUtils(PrinterInstance mPrinter) {
        this.mPrinter = mPrinter;
    }

    /**
     * 空白行
     */
    @Override
    public void printBlank() {
        mPrinter.printText("\n");
    }

    /**
     * 横线
     */
    @Override
    public void printLine() {
        // Sets all five font arguments to 0, the same call printText uses for normal size.
        mPrinter.setFont(0, 0,
                0, 0, 0);
        mPrinter.printText("");
    }

    @Override
    public void printText(String printContents, Align align, Fontsize fonts, Bold bold) {
        //对齐
        switch (align) {
            case left:
                mPrinter.setPrinter(13, 0);
                break;
            case center:
                mPrinter.setPrinter(13, 1);
                break;
            case right:
                mPrinter.setPrinter(13, 2);
                break;
        }
        //字体大小 倍高 倍宽 模式
        if (fonts == Fontsize.normal) {
            mPrinter.setFont(0,
                    0, 0, 0, 0);
        } else {
            // Every fonts value other than normal, null included, passes 1, 1 for double height
            // and width.
            mPrinter.setFont(0,
                    1, 1, 0, 0);
        }
        mPrinter.printText(printContents + "\n");
    }

    @Override
    public void printTextKeyValue(String key, String value, Align align, Fontsize fonts) {
        //value 是空值或null时不打印
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return;
        }
        //对齐
        switch (align) {
            case left:
                mPrinter.setPrinter(13, 0);
                break;
            case center:
                mPrinter.setPrinter(13, 1);
                break;
            case right:
                mPrinter.setPrinter(13, 2);
                break;
        }
        //字体大小 倍高 倍宽 模式
        if (fonts == Fontsize.normal) {
            mPrinter.setFont(0,
                    0, 0, 0, 0);
        } else {
            mPrinter.setFont(0,
                    1, 1, 0, 0);
        }
        String tex = String.format("", key, value);
        mPrinter.printText(tex + "\n");
    }

    /**
     * Static: initializes the given PrinterInstance and prints a fixed English paragraph,
     * independent of any SprtPrintUtils object.
     */
    public static void printText(Resources res, PrinterInstance mPrinter) {
        mPrinter.initPrinter();
        String texts = "Android-SDK is a software development kit\n" +
                "    \tthat are used to secondary development of printer,\n" +
                "    \twhich is provided for customers.\n" +
                "   \t\tIt uses Bluetooth communication protocol,\n" +
                "    \tand intended to be used application development of Android smart device that have BLUETOOTH interface,\n" +
                "    \tsuch as HTC, Motorola, Samsung and other brands of mobile phones and Android system Tablet.\n" +
                "    \tThis SDK is basis on the ESC/POS command standard,\n" +
                "    \tprinter with Bluetooth function are suitable for the printing of the system device.\n" +
                "    \tTypical application of Bluetooth phones and portable printer constitutes mobile printing Terminal.\n" +
                "    \tThat is widely used in the areas of mobile printing requirements.";
        mPrinter.printText(texts);
    }

    /**
     * 可打印命令:表格
     *
     * @param data
     */
    @Override
    public void printTable(ArrayList<String[]> data) {
        // An empty list prints nothing. The header's column count picks the widths: 40/5 for two
        // columns, 27/12/12 for three, 22/8 otherwise.
        if (data.isEmpty()) return;
        String[] title = data.get(0);
        Table table;
        table = new Table(splitArray(title), ";", new int[]{22, 8});
        switch (title.length) {
            case 2:
                table = new Table(splitArray(title), ";", new int[]{40, 5});
                break;
            case 3:
                table = new Table(splitArray(title), ";", new int[]{27, 12, 12});
                break;
        }
        table.setColumnAlignRight(false);

        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }
        // Alignment is forced to left just before the table, so a center or right setting from an
        // earlier call does not apply to it.
        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }

    private ArrayList<String[]> appendLists(ArrayList<String[]> oldData) {
        ArrayList<String[]> list = new ArrayList<>();
        for (String[] array : oldData) {
            list.add(appendStrings(array));
        }
        return list;
    }

    /**
     * Same four-cell padding as in SprtPrintCommandUtils; lengths other than 1 to 3 return the
     * input array itself.
     */
    private String[] appendStrings(String[] oldStr) {
        String[] newStr = new String[4];
        if (oldStr.length == 1) {//后面补够空
            newStr[0] = oldStr[0];
            newStr[1] = "";
            newStr[2] = "";
            newStr[3] = "";
        } else if (oldStr.length == 2) {//中间补够空
            newStr[0] = oldStr[0];
            newStr[1] = "";
            newStr[2] = "";
            newStr[3] = oldStr[1];
        } else if (oldStr.length == 3) {//中间补够空
            newStr[0] = oldStr[0];
            newStr[1] = oldStr[1];
            newStr[2] = "";
            newStr[3] = oldStr[2];
        } else {
            return oldStr;
        }
        return newStr;
    }

    /**
     * 可打印命令:单列表格
     *
     * @param ary
     */
    @Override
    public void printSingleTable(String[] ary) {
        // A null row prints nothing, while an empty one throws in splitArray. No alignment is set,
        // so the table follows the last justification sent.
        if (ary == null) return;
        Table table;
        table = new Table(splitArray(ary), ";", new int[]{22, 8});
        switch (ary.length) {
            case 2:
                table = new Table(splitArray(ary), ";", new int[]{40, 5});
                break;
            case 3:
                table = new Table(splitArray(ary), ";", new int[]{27, 12, 12});
                break;
        }
        table.setColumnAlignRight(false);
        mPrinter.printTable(table);
    }

    /**
     * Joins with ';' and drops the trailing one, e.g. {"Tea", "3"} gives "Tea;3"; an empty array
     * throws StringIndexOutOfBoundsException.
     */
    public String splitArray(String[] ary) {
        StringBuilder sb = new StringBuilder();
        for (String anAry : ary) {
            sb.append(anAry);
            sb.append(";");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 初始化
     */
    @Override
    public void initPrinter() {
        mPrinter.initPrinter();
    }

    /**
     * 字体设置
     *
     * @param fonts 字体
     */
    @Override
    public void setFont(Fontsize fonts) {
        // Here every value but normal doubles the size, while SprtPrintCommandUtils.setFont
        // doubles only large.
        if (fonts == Fontsize.normal) {
            mPrinter.setFont(0,
                    0, 0, 0, 0);
        } else {
            mPrinter.setFont(0,
                    1, 1, 0, 0);
        }
    }

    @Override
    public void cutPaper(int cutMode, int feedPaper) {
        // Mode and feed go to the SDK unchanged, with none of the adjustment the buffered class
        // makes for modes 48 and 49.
        mPrinter.cutPaper(cutMode, feedPaper);
    }


    @Override
    public int sendPrintOrder() {
        // Every print call has already been sent, so there is nothing to flush and the result is
        // always 1.
        return 1;
    }

    /**
     * 发送查询指令
     */
    @Override
    public int getPrintingStatus(int timeout) {
        return SprtUtil.checkStatus(mPrinter, timeout);
    }

    @Override
    public void closeConnection() {
        mPrinter.closeConnection();
    }

    /**
     * 后厨小票
     */
    @Override
    public void printKitchenTable(ArrayList<String[]> data) {
        // Same as printTable, except a two-column header uses widths 22 and 5.
        if (data.isEmpty()) return;
        String[] title = data.get(0);
        Table table;
        table = new Table(splitArray(title), ";", new int[]{22, 8});
        switch (title.length) {
            case 2:
                table = new Table(splitArray(title), ";", new int[]{22, 5});
                break;
            case 3:
                table = new Table(splitArray(title), ";", new int[]{27, 12, 12});
                break;
        }
        table.setColumnAlignRight(false);

        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }
        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }

    @Override
    public void printBitmap(Bitmap bm) {
        // Printed at once, with the same arguments the buffered class passes to its bitmap
        // conversion.
        mPrinter.printImage(bm, PrinterConstants.PAlign.NONE, 160, 128);
    }

    @Override
    public void printBarcode(String contents) {
        // Center alignment (13, 1) is set before the barcode and is not reset afterwards.
        // setPrinter(1, 2) is sent after the Barcode is built and before it is printed.
        mPrinter.setPrinter(13, 1);
        Barcode barcode = new Barcode((byte) 102,2, 3, 6, contents);
        mPrinter.setPrinter(1, 2);
        mPrinter.printBarCode(barcode);
    }

    @Override
    public void printReportTable(ArrayList<String[]> data) {
        // Same as printTable, except a two-column header uses widths 35 and 10.
        if (data.isEmpty()) return;
        String[] title = data.get(0);
        Table table;
        table = new Table(splitArray(title), ";", new int[]{22, 8});
        switch (title.length) {
            case 2:
                table = new Table(splitArray(title), ";", new int[]{35, 10});
                break;
            case 3:
                table = new Table(splitArray(title), ";", new int[]{27, 12, 12});
                break;
        }
        table.setColumnAlignRight(false);

        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }
        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }

    /**
     * 美团标签，此处不打印
     *
     * @param meituanLabel
     * @param isReprint
     */
    @Override
    public void printMeituanTag(MeituanTagReceipt meituanLabel, boolean isReprint) {
    }

    /**
     * Prints nothing.
     */
    @Override
    public void printTag(TagReceipt tagReceipt) {
    }
}
