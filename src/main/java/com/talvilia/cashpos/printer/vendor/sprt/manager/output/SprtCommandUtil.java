/*
 * Builds one ESC/POS byte stream in memory for a print job, appending commands as each print
 * method is called, and getCommand returns the whole buffer. The constructor starts the buffer
 * with ESC @. Each text, table, image, code or cut call then writes its own alignment and font
 * bytes ahead of its content, so settings carry over to later calls that do not reset them. Text
 * is encoded as GBK. Tables are laid out by the library's Table class from rows joined with ";".
 * Every IOException is caught and printed, so none of the methods throw it.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager.output;

import android.graphics.Bitmap;
import android.util.Base64;

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand;
import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.printer.common.output.PrintItem;
import com.talvilia.cashpos.printer.common.util.TableUtils;
import com.printer.sdk.Barcode;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.Table;
import com.printer.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

class SprtCommandUtil {
    /**
     * Collects every command for one job. No shown method clears it, so one instance serves one
     * job.
     */
    private ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    /**
     * The separator that printLine prints after it has selected normal character size.
     */
    private String line = "------------------------------------------------\n";
    /**
     * Column delimiter that splitArray joins cells with and that is passed to Table along with the
     * joined rows.
     */
    private final String splitStr = ";";

    /**
     * 初始化
     */
    public SprtCommandUtil() {
        try {
            byte[] CMD = new byte[]{0x1B, 0x40}; // ESC @
            mOut.write(CMD);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printTextCommand(String text) {
        byte[] data;
        try {
            // Encodes the text as GBK. If that charset is unsupported, the platform default
            // encoding is used instead.
            data = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data = text.getBytes();
        }
        try {
            mOut.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印分割线
     */
    public void printLine() {
        byte[] CMD;
        // 默认为普通字体
        byte fontSize = 0x0;

        // Resets both ESC ! and GS ! to zero, so the dashes print at normal size whatever the
        // previous item set.
        CMD = new byte[]{0x1B, 0x21, 0x00}; // ESC ! 0
        try {
            mOut.write(CMD);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        CMD = new byte[]{0x1D, 0x21, fontSize};
        try {
            mOut.write(CMD);
        } catch (IOException e) {
            e.printStackTrace();
        }
        printTextCommand(this.line);
    }

    /**
     * Blank line
     */
    public void printBlank() {
        printTextCommand("\n");
    }

    /**
     * 打印文本内容
     *
     * @param text  内容
     * @param align 对齐方式
     * @param size  尺寸
     * @param type  字体类型
     */
    public void printText(String text, Align align, Fontsize size,
                          Bold type) {

        // 对齐
        byte[] alignCmd = new byte[3];
        alignCmd[0] = 0x1B;
        alignCmd[1] = 0x61;

        // Maps alignment to ESC a 0, 1 or 2. A null or unknown value falls back to left.
        if (align == Align.left) {
            alignCmd[2] = 0x00;
        } else if (align == Align.center) {
            alignCmd[2] = 0x01;

        } else if (align == Align.right) {
            alignCmd[2] = 0x02;

        } else {
            alignCmd[2] = 0x00;
        }
        try {
            mOut.write(alignCmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 默认打印字体为标准字体; bold sets the emphasized bit (0x08) of ESC !
        byte fontCmd = type == Bold.bold ? (byte) 0x08 : 0x00;

        byte fontSizeCmd = (byte) (0x00 | fontCmd);
        byte[] CMD = new byte[]{0x1B, 0x21, fontSizeCmd};
        try {
            mOut.write(CMD);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        byte fontSet = 0x00;
        // The size goes into GS !: normal is 0x00, middle 0x01 (double height) and large 0x11
        // (double width and height). Any other value, including null, also gets 0x11.
        if (size == Fontsize.normal) {
            fontSet = 0x00;
        } else if (size == Fontsize.middle) {
            fontSet = 0x01;
        } else if (size == Fontsize.large) {
            fontSet = 0x11;
        } else {
            fontSet = 0x11;
        }
        CMD = new byte[]{0x1D, 0x21, fontSet };
        try {
            mOut.write(CMD);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The line feed ends the line, so the buffered text prints with the settings just sent.
        printTextCommand(text + "\n");
    }

    /**
     * Converts the bitmap to the library's raster bytes with centring. No ESC a byte is written
     * here.
     */
    public void printBitmap(Bitmap bitmap) {
        byte[] bitData = Utils.originalBmpToPrintByte(bitmap,
                PrinterConstants.PAlign.CENTER, 0, 128);
        try {
            mOut.write(bitData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印二维码
     */
    public void printBarcode(String content) {

        byte[] mCmd = new byte[]{0x1B, 0x61, 0x01}; // ESC a 1: centred
        try {
            mOut.write(mCmd);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The centring written above stays in effect for later output that sets no alignment of
        // its own, such as printBitmap.
        Barcode barcode = new Barcode((byte) 102, 2, 3, 6, content);
        try {
            mOut.write(new byte[]{});
            mOut.write(barcode.getBarcodeData());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印一维条码
     */
    public void printOnecode(String content) {

        byte[] mCmd = new byte[]{0x1B, 0x61, 0x01}; // ESC a 1: centred
        try {
            mOut.write(mCmd);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Follows the same pattern as printBarcode, with a different code type and size arguments
        // for the library's Barcode class.
        Barcode barcode = new Barcode((byte) 73, 2, 80, 0, content);
        try {
            mOut.write(new byte[]{});
            mOut.write(barcode.getBarcodeData());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切刀指令
     * 48     全切
     * 49     半切
     * 65(A)     全切
     * 66(B)     半切
     *
     * @param mode （48为全切，49为半切; 也可65为全切，66为半切）
     * @param feed 切纸前走纸行数
     */
    public void cutPaper(int mode, int feed) {
        // For modes 48 and 49 the feed byte is always sent as zero. For other modes, feed is cast
        // to a byte, so 300 becomes 44. The mode itself is not checked.
        if (mode == 48 || mode == 49) {
            feed = 0x00;// 模式48、49不走纸
        }
        byte[] arry = new byte[4];
        arry[0] = 0x1D;
        arry[1] = 0x56;
        arry[2] = (byte) mode;
        arry[3] = (byte) feed;
        try {
            mOut.write(arry);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印表格
     *
     * @param table 表格打印项
     */
    public void printTable(PrintItem table) {
        List<String[]> content = table.getTable();
        if (content != null && !content.isEmpty()) {

            // A large-font table whose first row has four cells, and whose first cell matches the
            // checked value, goes to printLargeCashDishTable, which prints each item name on its
            // own line.
            if (table.getFontSize() == Fontsize.large && table.getTable().get(0).length == 4
                    && table.getTable().get(0)[0].equals("")) {
                printLargeCashDishTable(table);
                return;
            }

            // Two-column rows print first, each as one padded text line from TableUtils at width
            // 80, with the isDouble flag set for large font. The grid below skips these rows.
            for (String[] colItem : content) {
                if (colItem.length == 2) {
                    boolean isDouble = table.getFontSize() == Fontsize.large ? true : false;
                    String orderNo = TableUtils.getInstance().printTwoColum(80, colItem[0], colItem[1], isDouble, PrinterBrand.SPRT.getKey());
                    printText(orderNo, table.getAlign(), table.getFontSize(), table.getBold());
                }
            }

            // Sets the item's size and left alignment once for the whole grid, since printText
            // above may have changed both.
            setFont(table.getFontSize());
            try {
                mOut.write(new byte[]{0x1B, 0x61, 0x00}); // ESC a 0: left
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 以第一条非两列的行作为表头，其余非两列的行作为数据行
            Table orderTypeTable = null;
            for (String[] itemCol : content) {
                if (orderTypeTable == null) {
                    // The first row with a cell count other than 2 is the header, and its count
                    // picks the column widths: 3 gives 27/12/12, 4 gives four of 12, and any other
                    // count gives 22/8. A later row is added whatever its count unless it has
                    // exactly two cells. A table made only of two-column rows builds no grid.
                    switch (itemCol.length) {
                        case 2:
                            break;
                        case 3:
                            orderTypeTable = new Table(splitArray(itemCol), splitStr, new int[]{27, 12, 12});
                            break;
                        case 4:
                            orderTypeTable = new Table(splitArray(itemCol), splitStr, new int[]{12, 12, 12, 12});
                            break;
                        default:
                            orderTypeTable = new Table(splitArray(itemCol), splitStr, new int[]{22, 8});
                            break;
                    }
                    if (orderTypeTable != null)
                        orderTypeTable.setColumnAlignRight(false);
                } else if (itemCol.length != 2) {
                    orderTypeTable.addRow(splitArray(itemCol));
                }
            }
            if (orderTypeTable != null)
                printTextCommand(orderTypeTable.getTableText());
        }
    }

    /**
     * 产品名称占一行
     */
    private void printLargeCashDishTable(PrintItem table) {
        List<String[]> content = table.getTable();
        if (content == null || content.isEmpty()) return;

        try {
            mOut.write(new byte[]{0x1B, 0x61, 0x00}); // ESC a 0: left
        } catch (IOException e) {
            e.printStackTrace();
        }
        //title
        Table orderTypeTable = new Table(splitArray(content.get(0)), splitStr, new int[]{12, 12, 12, 12});
        orderTypeTable.setColumnAlignRight(false);

        setFont(Fontsize.normal);
        printTextCommand(orderTypeTable.getTableText());
        setFont(table.getFontSize());

        //产品名称和分组
        for (int i = 1; i < content.size(); i++) {
            printText(content.get(i)[0], Align.left, table.getFontSize(), Bold.normal);

            orderTypeTable = new Table(splitArray(content.get(i), 0), splitStr, new int[]{6, 6, 6, 6});
            orderTypeTable.setColumnAlignRight(false);
            printTextCommand(orderTypeTable.getTableText());
        }
    }

    /**
     * 返回String[]组成的单列字符串，跳过index位置的内容
     */
    public String splitArray(String[] stringsItem, int index) {
        StringBuilder arryStr = new StringBuilder();
        // The skipped index still gets its delimiter, which leaves an empty cell so the later
        // cells keep their columns. For example, {"A","B","C"} with index 0 gives ";B;C". A
        // negative or out-of-range index skips nothing.
        for (int i = 0; i < stringsItem.length; i++) {
            if (i != index) {
                arryStr.append(stringsItem[i]);
            }
            arryStr.append(splitStr);
        }
        // Drops the trailing delimiter. The length check lets an empty array return an empty
        // string.
        if (arryStr.length() > 0)
            arryStr.deleteCharAt(arryStr.length() - 1);
        return arryStr.toString();
    }

    /**
     * 返回String[]组成的单列字符串
     */
    public String splitArray(String[] stringsItem) {
        StringBuilder arryStr = new StringBuilder();
        for (String s : stringsItem) {
            arryStr.append(s);
            arryStr.append(splitStr);
        }
        // Unlike the overload, this has no length check, so the array must hold at least one
        // element.
        arryStr.deleteCharAt(arryStr.length() - 1);
        return arryStr.toString();
    }

    public byte[] getCommand() {
        // Encodes the buffer to Base64 and decodes it back, giving the bytes written so far. The
        // buffer stays intact for further writes.
        String uniBase64 = Base64.encodeToString(mOut.toByteArray(), Base64.DEFAULT);
        return Base64.decode(uniBase64, Base64.DEFAULT);
    }

    public void setFont(Fontsize fontSize) {
        int mWidthStep, mHeigthStep;
        mWidthStep = mHeigthStep = 0;
        // Large sets the width and height steps to 1, middle sets only the height step, and any
        // other value, including null, leaves both at 0.
        if (fontSize == Fontsize.large) {
            mWidthStep = 1;
            mHeigthStep = 1;
        } else if (fontSize == Fontsize.middle) {
            mWidthStep = 0;
            mHeigthStep = 1;
        } else {
            mWidthStep = 0;
            mHeigthStep = 0;
        }

        byte[] cmd = new byte[]{0x1B, 0x21, 0x00};// 字体不放大
        byte[] cmd1 = new byte[]{0x1D, 0x21, 0x00};// 字符倍数
        int realSize = 0;
        // 设置字体倍宽
        if (mWidthStep < 0 || mWidthStep > 7)
            mWidthStep = 0;

        // Width goes into the high nibble of GS ! and height into the low nibble. Large gives (1
        // << 4) | 1 = 0x11, middle gives 0x01 and normal gives 0x00. The range checks keep each
        // step within 0..7.
        realSize |= mWidthStep;
        realSize = realSize << 4;

        // 设置字体倍高
        if (mHeigthStep > 7 || mHeigthStep < 0)
            mHeigthStep = 0;

        realSize |= mHeigthStep;
        cmd1[2] = (byte) realSize;
        try {
            // ESC ! 0 is written first, which also clears the bold bit that printText may have
            // set.
            mOut.write(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mOut.write(cmd1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
