/*
 * Collects printer command bytes and text in an in-memory buffer, then sends the whole buffer to a
 * PrinterInstance connection in one call. The command bytes set alignment, character size, paper
 * cut and feed. Each print method appends to the shared mOut buffer, so the printed order is the
 * order of calls, and nothing reaches the printer until sendPrintOrder runs. Tables join each
 * row's cells with ';' and pass them to the SDK Table class, whose rendered text is appended as
 * plain text. Nothing in this class resets mOut, so every send carries everything appended since
 * construction.
 */
package com.talvilia.cashpos.print.sprt;

import android.graphics.Bitmap;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.print.MeituanTagReceipt;
import com.talvilia.cashpos.print.Printer;
import com.talvilia.cashpos.print.TagReceipt;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.Table;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class Sprt58PrintCommandUtils implements Printer {
    /**
     * Connection used only by sendPrintOrder, getPrintingStatus and closeConnection; the other
     * methods touch only mOut.
     */
    private PrinterInstance mPrinter;
    private static final String TAG = "PRINT";
    /**
     * Shared command buffer that every method appends to; it is protected so subclasses can add
     * raw bytes in the same stream.
     */
    protected ByteArrayOutputStream mOut;

    public Sprt58PrintCommandUtils(PrinterInstance ins) {
        mPrinter = ins;
        mOut = new ByteArrayOutputStream();
    }

    @Override
    public void printBlank() {
        printTextCommand("\n");
    }

    /**
     * Appends text as bytes without any command prefix, so it is printed with whatever alignment
     * and size were written to the buffer before it.
     */
    public void printTextCommand(String text) {
        byte[] t1 = new byte[0];
        try {
            t1 = text.getBytes("");
        } catch (UnsupportedEncodingException e) {
            t1 = text.getBytes();
            e.printStackTrace();
        }

        try {
            // A write failure is only logged, so a caller cannot tell that this text was dropped.
            mOut.write(t1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printLine() {
        byte cmd = 0;

        byte bb0 = Byte.valueOf("0");
        byte[] b = {};

        // Byte 29 followed by 33 is the character-size command; cmd and bb0 are both zero, so the
        // size byte is 0, the normal size.
        byte[] b1 = {29, 33, (byte) (cmd | bb0)};// 取消放大倍数

        try {
            mOut.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Besides that size reset, this appends no visible characters.
        printTextCommand("");
    }

    @Override
    public void printText(String text, Align align, Fontsize fontsize, Bold isBold) {
        // The alignment byte starts at zero, so it stays 0x00 (left) if the switch matches no
        // case.
        byte[] b = new byte[3];
        b[0] = 0x1B;
        b[1] = 0x61;
        switch (align) {
            case left:
                b[2] = 0x00;
                break;
            case right:
                b[2] = 0x02;
                break;
            case center:
                b[2] = 0x01;
                break;
            default:
                break;
        }
        try {
            mOut.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any size other than normal takes the else branch and gets the enlarged size.
        if (fontsize == Fontsize.normal) {
            byte cmd = 0;

            byte bb0 = Byte.valueOf("0");
            byte[] b1 = {29, 33, (byte) (cmd | bb0)};// 取消放大倍数

            try {
                mOut.write(b1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // 0x10 | 1 is 0x11, which sets 1 in both the high nibble and the low nibble. This is
            // the same value setFont builds for the large size.
            byte bb0 = (byte) (0x10 | 1);
            byte[] b2 = {29, 33, bb0};// 字体变大倍数

            try {
                mOut.write(b2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A newline is appended, so each call prints at least one line.
        printTextCommand(text + "\n");

    }

    @Override
    public void printTextKeyValue(String key, String value, Align align, Fontsize fontsize) {
        // A value of null, "" or the literal text "null" writes nothing, not even the alignment
        // and size bytes. The whole row is skipped, key included.
        if (value == null || value.equals("") || value.equals("null")) {
            return;
        }
        byte[] b = new byte[3];
        b[0] = 0x1B;
        b[1] = 0x61;
        switch (align) {
            case left:
                b[2] = 0x00;
                break;
            case right:
                b[2] = 0x02;
                break;
            case center:
                b[2] = 0x01;
                break;
            default:
                break;
        }
        try {
            mOut.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontsize == Fontsize.normal) {
            byte cmd = 0;

            byte bb0 = Byte.valueOf("0");
            byte[] b1 = {29, 33, (byte) (cmd | bb0)};// 取消放大倍数

            try {
                mOut.write(b1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            byte bb0 = (byte) (0x10 | 1);
            byte[] b2 = {0x1D, 0x21, bb0};// 字体变大倍数

            try {
                mOut.write(b2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Output follows the alignment and size bytes written above and ends with a newline.
        printTextCommand(String.format("", key, value)
                + "\n");
    }

    @Override
    public void printTable(ArrayList<String[]> listContent) {
        // An empty list returns before anything is written, while a list with only a header row
        // still prints that header.
        if (listContent.isEmpty()) {
            return;
        }
        byte[] b1 = new byte[0];
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Table table = null;
        // The first row is the header. Its column count picks the widths: 2 columns give {22, 5},
        // 3 columns give {14, 9, 9}, and any other count passes an empty width array to Table.
        String[] literalArray = listContent.get(0);
        switch (literalArray.length) {
            case 2:
                table = new Table(splitArray(literalArray), ";", new int[]{22, 5});
                break;
            case 3:
                table = new Table(splitArray(literalArray), ";", new int[]{14, 9, 9});
                break;
            default:
                table = new Table(splitArray(literalArray), ";", new int[]{});
                break;
        }
        table.setColumnAlignRight(false);
        // Rows start at index 1 because row 0 already became the header. The rows are not checked
        // against the header's column count.
        for (int i = 1; i < listContent.size(); i++) {
            table.addRow(splitArray(listContent.get(i)));
        }
        printTextCommand(table.getTableText());
    }

    /**
     * Pads every row through appendStrings and returns a new list, leaving the input list
     * unchanged.
     */
    private ArrayList<String[]> appendLists(ArrayList<String[]> listContent) {
        ArrayList<String[]> output = new ArrayList<>();
        for (String[] strings : listContent) {
            output.add(appendStrings(strings));
        }
        return output;
    }

    /**
     * Widens a row to four cells with the last value moved into cell 3. For example, {"Tea",
     * "5.00"} becomes {"Tea", "", "", "5.00"}. A row of four or more cells is returned as the same
     * array, not a copy.
     */
    private String[] appendStrings(String[] strings) {
        String[] ss = new String[4];
        if (strings.length == 1) {
            ss[0] = strings[0];
            ss[1] = "";
            ss[2] = "";
            ss[3] = "";
        } else if (strings.length == 2) {
            ss[0] = strings[0];
            ss[1] = "";
            ss[2] = "";
            ss[3] = strings[1];
        } else if (strings.length == 3) {
            ss[0] = strings[0];
            ss[1] = strings[1];
            ss[2] = "";
            ss[3] = strings[2];
        } else
            return strings;
        return ss;
    }


    @Override
    public void printSingleTable(String[] literalArray) {
        // Uses the same width choice as printTable but prints the single row as a header, with no
        // extra rows.
        Table table = null;
        switch (literalArray.length) {
            case 2:
                table = new Table(splitArray(literalArray), ";", new int[]{22, 5});
                break;
            case 3:
                table = new Table(splitArray(literalArray), ";", new int[]{14, 9, 9});
                break;
            default:
                table = new Table(splitArray(literalArray), ";", new int[]{});
                break;
        }

        table.setColumnAlignRight(false);
        printTextCommand(table.getTableText());
    }

    /**
     * Joins the cells with ';', which Table then splits on. For example, {"Tea", "2", "5.00"}
     * becomes "Tea;2;5.00". A cell that itself contains ';' would be split into extra columns.
     */
    public String splitArray(String[] textP) {
        StringBuilder fixedString = new StringBuilder();
        for (String text : textP) {
            fixedString.append(text).append(";");
        }
        // Drops the trailing ';'. An empty array leaves the builder empty, so deleteCharAt(-1)
        // throws StringIndexOutOfBoundsException.
        fixedString.deleteCharAt(fixedString.length() - 1);
        return fixedString.toString();
    }


    @Override
    public void setFont(Fontsize fontSize) {
        // Only the large size changes the zoom, and it sets it to 1 in each direction; every other
        // size keeps 0.
        int zoomWidth = 0, zoomHeight = 0;
        if (fontSize == Fontsize.large) {
            zoomWidth = 1;
            zoomHeight = 1;
        }

        byte cmd = 0;
        // The print-mode byte is written as 0 before the size command.
        byte[] b1 = {0x1B, 0x21, cmd};
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (zoomWidth < 0 || zoomWidth > 7) {
            zoomWidth = 0;// font is non-zoomed when width is not within the
            // range of 0-7
        }
        // Width goes in the high nibble. For the large size, 1 << 4 gives 0x10.
        byte bb0 = (byte) ((zoomWidth << 4) | 0x00);
        if (zoomHeight < 0 || zoomHeight > 7) {
            zoomHeight = 0;// font is non-zoomed when height is not within the
            // range of 0-7
        }

        byte ch = (byte) ((byte) (0x00) | (byte) zoomHeight);
        // Height goes in the low nibble. For the large size, 0x10 | 0x01 is 0x11, matching the
        // value printText uses.
        byte[] b = {29, 33, (byte) (bb0 | ch)};

        try {
            mOut.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cutPaper(int cutterType, int additionalDots) {
        byte m = 0;
        // cutter types 0x30 and 0x31 take no feed amount
        if ((cutterType == 0x30) || (cutterType == 0x31)) {
            m = 0;
        } else {
            // The cast keeps only the low 8 bits, so 256 extra dots becomes 0 and 300 becomes 44.
            m = (byte) additionalDots;
        }
        // cutterType is cast to a byte as well, so only its low 8 bits are sent.
        byte[] b1 = {0x1D, 0x56, (byte) cutterType, m};
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPrinter() {
        // Only logs here, since the byte array written below is empty.
        LogUtils.e("sprt usb 58 initPrinter");
        byte[] b1 = {};
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPrinter(int command, int value) {
        byte[] printerCommand = new byte[3];

        switch (command) {
            case 0:
                printerCommand = new byte[]{0x1B, 0x4A, 0};
                break;

            case 11:
                printerCommand = new byte[]{0x1B, 0x20, 0};
                break;
            case 13:
                printerCommand = new byte[]{0x1B, 0x61, 0};
                // Only command 13 checks its value; outside 0 to 2 it becomes 0. The other
                // commands send the value truncated to a byte.
                if (value > 2 || value < 0) value = 0;
                break;
            case 4:
                printerCommand = new byte[]{0x1B, 0x56, 0};

                break;
            case 1:
                printerCommand = new byte[]{0x1B, 0x64, 0};
                break;
            default:
                break;
        }
        // Each known command is a three-byte array whose last byte is the caller's value.
        printerCommand[2] = ((byte) value);
        try {
            mOut.write(printerCommand);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int sendPrintOrder() {
        // Snapshots the whole buffer as it is at this moment. Later appends go to mOut but are not
        // part of this send.
        String result = android.util.Base64.encodeToString(mOut.toByteArray(), 0);
        byte[] sendBuf = android.util.Base64.decode(result, 0);
        StringBuilder resultSb = new StringBuilder();
        for (byte b : sendBuf) {
            String sTemp = Integer.toHexString(0xFF & b);
            if (sTemp.length() == 1) sTemp = '0' + sTemp;
            resultSb.append(sTemp);
        }
        // Returns whatever code the SDK gives for the send; the buffer keeps its content
        // afterwards.
        return mPrinter.sendBytesData(sendBuf);
    }

    @Override
    public int getPrintingStatus(int timeout) {
        // Passes the timeout unchanged and returns the status code as computed by SprtUtil.
        return SprtUtil.checkStatus(mPrinter, timeout);
    }

    @Override
    public void closeConnection() {
        // Later sends and status checks go through this same mPrinter instance.
        mPrinter.closeConnection();
    }

    @Override
    public void printKitchenTable(ArrayList<String[]> listContent) {
        if (listContent.isEmpty()) {
            return;
        }
        byte[] b1 = new byte[0];
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Table table = null;
        String[] literalArray = listContent.get(0);
        // The kitchen layout uses wider columns than printTable: {22, 8} for 2 columns and {27,
        // 12, 12} for 3 columns. Other counts get no widths.
        switch (literalArray.length) {
            case 2:
                table = new Table(splitArray(literalArray), ";", new int[]{22, 8});
                break;
            case 3:
                table = new Table(splitArray(literalArray), ";", new int[]{27, 12, 12});
                break;
            default:
                table = new Table(splitArray(literalArray), ";", new int[]{});
                break;
        }
        table.setColumnAlignRight(false);
        for (int i = 1; i < listContent.size(); i++) {
            table.addRow(splitArray(listContent.get(i)));
        }
        printTextCommand(table.getTableText());
    }

    @Override
    public void printReportTable(ArrayList<String[]> listContent) {
        if (listContent.isEmpty()) {
            return;
        }
        byte[] b1 = new byte[0];
        try {
            mOut.write(b1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Table table = null;
        String[] literalArray = listContent.get(0);
        // The report layout uses {20, 7} for 2 columns and the same {14, 9, 9} as printTable for 3
        // columns.
        switch (literalArray.length) {
            case 2:
                table = new Table(splitArray(literalArray), ";", new int[]{20, 7});
                break;
            case 3:
                table = new Table(splitArray(literalArray), ";", new int[]{14, 9, 9});
                break;
            default:
                table = new Table(splitArray(literalArray), ";", new int[]{});
                break;
        }
        table.setColumnAlignRight(false);
        for (int i = 1; i < listContent.size(); i++) {
            table.addRow(splitArray(listContent.get(i)));
        }
        printTextCommand(table.getTableText());
    }

    @Override
    public void printTag(TagReceipt tagReceipt) {

    }

    @Override
    public void printMeituanTag(MeituanTagReceipt meituanReceipt, boolean printRedo) {

    }

    @Override
    public void printBarcode(String header) {
    }

    @Override
    public void printBitmap(Bitmap bitmap) {

    }
}
