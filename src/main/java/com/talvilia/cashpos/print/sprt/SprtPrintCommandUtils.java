/*
 * Buffers ESC/POS printer commands as bytes instead of sending each one as it is made. Each
 * printing method turns its arguments into command bytes (alignment, character size, cut, feed) or
 * into text from the SDK Table, Barcode and bitmap helpers, and appends them to the shared mOut
 * stream. Nothing reaches the printer until sendPrintOrder passes the whole buffer to
 * PrinterInstance.sendBytesData in one call, so a caller writes a whole receipt first and sends it
 * last. Every IOException from a buffer write is caught and printed, so no method passes one to
 * its caller.
 */
package com.talvilia.cashpos.print.sprt;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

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
import com.printer.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 把数据转换成byte数组写入缓冲区，调用 sendPrintOrder 时一次性发送给打印机
 */

public class SprtPrintCommandUtils implements Printer {
    private static final String TAG = "PRINT";
    /**
     * Used only by sendPrintOrder, getPrintingStatus and closeConnection; every other method just
     * fills mOut.
     */
    private PrinterInstance mPrinter;
    /**
     * Holds every command written since construction; being protected, subclasses and classes in
     * this package reach the same buffer.
     */
    protected ByteArrayOutputStream mOut;

    public SprtPrintCommandUtils(PrinterInstance mPrinter) {
        this.mPrinter = mPrinter;
        mOut = new ByteArrayOutputStream();//命令缓冲区
    }

    /**
     * 空白行
     */
    @Override
    public void printBlank() {
        printTextCommand("\n");
    }

    /**
     * 把文本转换成字节写入缓冲区
     *
     * @param content 文本
     */
    public void printTextCommand(String content) {
        byte[] printContent;
        try {
            printContent = content.getBytes("");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the charset name is rejected, the platform default charset is used instead.
            printContent = content.getBytes();
        }
        try {
            // The text goes in as is, with no newline added; callers append "\n" themselves.
            mOut.write(printContent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 横线
     */
    @Override
    public void printLine() {
        byte n = 0;
        byte inc = 0;
        // n is 0, so inc stays 0.
        inc |= (n & 1);
        byte[] bright = new byte[]{};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 29, 33 is the ESC/POS GS ! character-size command; with inc 0 it selects normal 1x1
        // characters.
        byte[] bright2 = new byte[]{29, 33, inc};
        try {
            mOut.write(bright2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        printTextCommand("");
    }

    /**
     * 可打印命令:文本
     *
     * @param printContents printContents
     * @param align         align
     * @param fonts         fonts
     * @param bold          bold
     */
    @Override
    public void printText(String printContents, Align align, Fontsize fonts, Bold bold) {
        //对齐
        byte[] alignbyte = new byte[3];
        // 0x1B 0x61 n is ESC/POS select justification, with n = 0, 1, 2 for left, center, right.
        // An Align value not listed keeps the third byte at 0 (left), and a null align throws
        // NullPointerException at the switch.
        alignbyte[0] = 0x1b;
        alignbyte[1] = 0x61;
        switch (align) {
            case left:
                alignbyte[2] = 0x0;
                break;
            case center:
                alignbyte[2] = 0x1;
                break;
            case right:
                alignbyte[2] = 0x2;
                break;
        }
        try {
            mOut.write(alignbyte);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //字体大小
        if (fonts == Fontsize.normal) {
            byte n = 0;
            byte m = 0;
            byte inc = 0;
            // With m and n both 0, inc is 0, so GS ! 0 selects normal 1x1 characters.
            inc |= (m & 2 | n & 1);
            byte[] bright = new byte[]{};
            try {
                mOut.write(bright);
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] bright2 = new byte[]{0x1D, 33, inc};
            try {
                mOut.write(bright2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            byte[] bright = new byte[]{};
            try {
                mOut.write(bright);
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte n = 1;
            byte m = 1;
            byte inc = 0;
            // The width multiplier sits in the high nibble and the height in the low one: (1 << 4)
            // | 1 = 0x11, double width and double height. Every fonts value other than normal,
            // null included, takes this branch.
            inc |= (m << 4 | n);
            byte[] bright2 = new byte[]{29, 33, inc};
            try {
                mOut.write(bright2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The alignment and size bytes are written ahead of the text, and later writes that set
        // neither follow them.
        printTextCommand(printContents + "\n");
    }

    /**
     * 可打印命令:键值对文本
     *
     * @param key   key
     * @param value value
     * @param align align
     * @param fonts fonts
     */
    @Override
    public void printTextKeyValue(String key, String value, Align align, Fontsize fonts) {
        // An empty value, null or the literal text "null" writes nothing at all, not even the
        // alignment or size bytes.
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return;
        }
        //对齐
        byte[] alignbyte = new byte[3];
        alignbyte[0] = 0x1b;
        alignbyte[1] = 0x61;
        // Same justification bytes as printText; an unlisted Align keeps 0 (left).
        switch (align) {
            case left:
                alignbyte[2] = 0x0;
                break;
            case center:
                alignbyte[2] = 0x1;
                break;
            case right:
                alignbyte[2] = 0x2;
                break;
        }
        try {
            mOut.write(alignbyte);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //字体大小
        if (fonts == Fontsize.normal) {
            byte n = 0;
            byte m = 0;
            byte inc = 0;
            inc |= (m & 2 | n & 1);
            byte[] bright = new byte[]{};
            try {
                mOut.write(bright);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Same size bytes as printText: 0 for normal, 0x11 for any other value.
            byte[] bright2 = new byte[]{0x1D, 33, inc};
            try {
                mOut.write(bright2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            byte[] bright = new byte[]{};
            try {
                mOut.write(bright);
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte n = 1;
            byte m = 1;
            byte inc = 0;
            inc |= (m << 4 | n);
            byte[] bright2 = new byte[]{29, 33, inc};
            try {
                mOut.write(bright2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String texts = String.format("", key, value);
        printTextCommand(texts + "\n");
    }

    /**
     * 可打印命令:表格
     */
    @Override
    public void printTable(ArrayList<String[]> data) {
        // An empty list returns before anything is written; data.get(0) is the header row and the
        // rest are body rows.
        if (data.isEmpty()) return;
        byte bright[] = new byte[]{};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] title = data.get(0);
        Table table;
        // Widths follow the header's column count: 2 columns get 40 and 5, 3 get 27, 12 and 12,
        // any other count keeps 22 and 8. The header is joined with ';', which must match the
        // separator passed to Table.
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
        // Each body row is joined with ';' the same way and handed to Table as is.
        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }
        // The rendered table text goes into the buffer like any other text.
        printTextCommand(table.getTableText());
    }

    /**
     * Builds a new list with each row padded by appendStrings; rows of other lengths stay the
     * original array objects.
     */
    private ArrayList<String[]> appendLists(ArrayList<String[]> oldData) {
        ArrayList<String[]> list = new ArrayList<>();
        for (String[] array : oldData) {
            list.add(appendStrings(array));
        }
        return list;
    }

    /**
     * Pads a row to four cells, keeping the first cell first and the last cell last: {A} gives {A,
     * "", "", ""}, {A, B} gives {A, "", "", B}, {A, B, C} gives {A, B, "", C}. Any other length,
     * zero or four and more, returns the same array rather than a new one.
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
     */
    @Override
    public void printSingleTable(String[] ary) {
        // One row becomes the Table header with no body rows, using the same width rules as
        // printTable; a null array throws NullPointerException in splitArray.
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
        printTextCommand(table.getTableText());
    }

    /**
     * Joins the cells with ';', e.g. {"Cola", "2"} gives "Cola;2", and a null cell becomes the
     * text "null". The trailing separator is removed with deleteCharAt, so an empty array throws
     * StringIndexOutOfBoundsException.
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
     * 字体设置
     *
     * @param fonts 字体
     */
    @Override
    public void setFont(Fontsize fonts) {
        // Only large doubles the size; normal and any other value, null included, give 1x1, unlike
        // printText, which doubles every value but normal.
        byte m;
        if (fonts == Fontsize.large) {
            m = 1;
        } else {
            m = 0;
        }
        // ESC ! 0 resets the print-mode byte before the size is set.
        byte[] bright = new byte[]{0x1B, 33, 0};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte inc = 0;
        // For large, m = 1 and inc = (1 << 4) | 1 = 0x11, double width and height; otherwise inc =
        // 0.
        inc |= (m << 4 | m);
        byte[] bright2 = new byte[]{29, 33, inc};
        try {
            mOut.write(bright2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cutPaper(int cutMode, int feedPaper) {
        byte[] cmd = new byte[4];
        // This is ESC/POS GS V m n. For cut modes 48 and 49 the feed byte is forced to 0, and
        // other modes send feedPaper as given. Both are cast to byte, keeping only the low 8 bits,
        // so 300 becomes 44.
        if ((cutMode == 48) || (cutMode == 49)) {
            feedPaper = 0;
        }
        cmd[0] = 29;
        cmd[1] = 86;
        cmd[2] = ((byte) cutMode);
        cmd[3] = ((byte) feedPaper);
        try {
            mOut.write(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化：写入空命令
     */
    @Override
    public void initPrinter() {
        byte[] bright = new byte[]{};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a command number to an ESC/POS prefix: 0 is ESC J (feed n dots), 1 is ESC d (feed n
     * lines), 4 is ESC V, 11 is ESC SP and 13 is ESC a (justification), with value as the third
     * byte. Any other command leaves the first two bytes 0 and still writes three bytes.
     */
    public void setPrinter(int command, int value) {
        byte[] cmd = new byte[3];
        switch (command) {
            case 0:
                cmd[0] = 27;
                cmd[1] = 74;
                break;
            case 1:
                cmd[0] = 27;
                cmd[1] = 100;
                break;
            case 4:
                cmd[0] = 27;
                cmd[1] = 86;
                break;
            case 11:
                cmd[0] = 27;
                cmd[1] = 32;
                break;
            case 13:
                // Justification only takes 0 to 2; anything else, e.g. 5, becomes 0 (left).
                if ((value < 0) || (value > 2)) {
                    value = 0;
                }
                cmd[0] = 27;
                cmd[1] = 97;
                break;
        }
        cmd[2] = ((byte) value);
        try {
            mOut.write(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送传送指令
     */
    @Override
    public int sendPrintOrder() {
        // Base64 flag 0 is DEFAULT; encoding and then decoding gives d with the same bytes as the
        // buffer.
        String msg = Base64.encodeToString(mOut.toByteArray(), 0);
        byte[] d = Base64.decode(msg, 0);
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int i = 0;
        // Builds a hex dump such as "[1b 61 01 0a]". Each byte is masked with 0xFF so negative
        // bytes print as two hex digits, and single digits get a leading zero.
        for (int len = d.length; i < len; i++) {
            int v = d[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            sb.append(hv + " ");
        }
        sb.delete(sb.length() - 1, sb.length());
        sb.append("]");
        // The whole buffer goes to the printer in one call, and the SDK's result is returned. mOut
        // is left as it is afterwards and still holds these bytes.
        return mPrinter.sendBytesData(d);
    }

    @Override
    public int getPrintingStatus(int timeout) {
        // SprtUtil reports a status of -2 as 0.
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
        // Same flow as printTable, except a two-column header gets widths 22 and 5.
        if (data.isEmpty()) return;
        byte bright[] = new byte[]{};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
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
        printTextCommand(table.getTableText());
    }

    @Override
    public void printBitmap(Bitmap bm) {
        try {
            // The SDK turns the bitmap into printer bytes, which wait in the buffer like any
            // command until sendPrintOrder.
            mOut.write(Utils.originalBmpToPrintByte(bm, PrinterConstants.PAlign.NONE, 160, 128));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printBarcode(String code) {
        byte[] barcode = new byte[]{};
        try {
            mOut.write(barcode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the Barcode's data bytes reach the buffer. No justification is written here, so the
        // barcode follows the last one in the buffer.
        Barcode bc = new Barcode((byte) 102, 2, 3, 6, code);
        try {
            mOut.write(barcode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mOut.write(bc.getBarcodeData());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printReportTable(ArrayList<String[]> data) {
        // Same flow as printTable, except a two-column header gets widths 35 and 10.
        if (data.isEmpty()) return;
        byte bright[] = new byte[]{};
        try {
            mOut.write(bright);
        } catch (IOException e) {
            e.printStackTrace();
        }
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
        printTextCommand(table.getTableText());
    }

    /**
     * 美团标签，此处不打印
     *
     * @param meituanLabel
     * @param isReprint
     */
    @Override
    public void printMeituanTag(MeituanTagReceipt meituanLabel,boolean isReprint) {
    }

    /**
     * Writes nothing to the buffer.
     */
    @Override
    public void printTag(TagReceipt tagReceipt) {
    }

}
