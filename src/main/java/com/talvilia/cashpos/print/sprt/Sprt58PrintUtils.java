/*
 * Adapts the Printer interface to an SDK PrinterInstance, sending receipt text, key-value lines,
 * separator lines and tables through setPrinter, setFont, printText and printTable, and building
 * tag labels with TSPL page commands. Each text method sets alignment and font itself before
 * printing, so calls can come in any order. The only state the methods share is the wrapped
 * PrinterInstance. Table methods turn each String[] row into one ';'-joined string with splitArray
 * and pick column widths from the header's column count. Tag methods expand each dish into one
 * label per unit and number the labels as [n/total].
 */
package com.talvilia.cashpos.print.sprt;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.DishData;
import com.talvilia.cashpos.print.DishVo;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.print.MeituanTagReceipt;
import com.talvilia.cashpos.print.Printer;
import com.talvilia.cashpos.print.TagReceipt;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterConstants.PAlign;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.Table;
import com.printer.sdk.exception.ParameterErrorException;
import com.printer.sdk.exception.PrinterPortNullException;
import com.printer.sdk.exception.WriteException;

import java.util.ArrayList;

public class Sprt58PrintUtils implements Printer {
    private static final String TAG = "PRINT";

    //打印机对象
    private PrinterInstance mPrinter;
    private static Sprt58PrintUtils instance;

    /**
     * The PrinterInstance is used as given; no method here opens a connection, and closeConnection
     * is the one method that closes it.
     */
    public Sprt58PrintUtils(PrinterInstance mPrinter) {
        this.mPrinter = mPrinter;

    }

    @Override
    public void printBlank() {
        mPrinter.printText("\n");
    }

    /**
     * 打印线
     */
    @Override
    public void printLine() {

        // Resets to the all-zero font setting first, so an enlarged font left by an earlier
        // printText or setFont call does not carry over to the dash line.
        mPrinter.setFont(0, 0, 0, 0, 0);
        mPrinter.printText("--------------------------------\n");
    }

    @Override
    public void printText(String content, Align currentAlign, Fontsize currentFontsize, Bold currentBold) {
        // Alignment is passed as the second argument of setPrinter: left is 0, center is 1 and
        // right is 2. No other Align value changes the alignment, so the previous setting stays.
        switch (currentAlign) {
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
        // Only Fontsize.normal gets the all-zero setting. Every other size gets the same enlarged
        // setting that setFont uses, so there are just two visual sizes.
        if (currentFontsize == Fontsize.normal) {
            mPrinter.setFont(0, 0, 0, 0, 0);
        } else {
            mPrinter.setFont(0, 1, 1, 0, 0);
        }
        mPrinter.printText(content + "\n");
    }

    @Override
    public void printTextKeyValue(String key, String value, Align currentAlign, Fontsize currentFontsize) {

        // Empty entries are dropped instead of printed with an empty value. This includes a value
        // that is the literal text "null", as a stringified null would be.
        if (null == value || value.equals("") || value.equals("null"))
            return;

        switch (currentAlign) {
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
        if (currentFontsize == Fontsize.normal) {
            mPrinter.setFont(0, 0, 0, 0, 0);
        } else {
            mPrinter.setFont(0, 1, 1, 0, 0);
        }
        // Prints as "key:value" with no spaces, for example key "Table" and value "5" print as
        // "Table:5".
        mPrinter.printText(String.format("%s:%s", key, value) + "\n");
    }

    public static void printText(Resources res, PrinterInstance mPrinter) {
        // Resets the printer before printing a fixed sample paragraph. It uses the PrinterInstance
        // passed in, not an object of this class.
        mPrinter.initPrinter();
        mPrinter.printText("Android-SDK is a software development kit\n"
                + "    \tthat are used to secondary development of printer,\n"
                + "    \twhich is provided for customers.\n"
                + "   \t\tIt uses Bluetooth communication protocol,\n"
                + "    \tand intended to be used application development of "
                + "Android smart device that have BLUETOOTH interface,\n"
                + "    \tsuch as HTC, Motorola, Samsung and other brands of mobile phones "
                + "and Android system Tablet.\n"
                + "    \tThis SDK is basis on the ESC/POS command standard,\n"
                + "    \tprinter with Bluetooth function are suitable "
                + "for the printing of the system device.\n"
                + "    \tTypical application of Bluetooth phones and portable printer "
                + "constitutes mobile printing Terminal.\n"
                + "    \tThat is widely used in the areas of mobile printing requirements.");
    }

    @Override
    public void printTable(ArrayList<String[]> data) {
        // Row 0 is the header and decides the column layout. An empty list prints nothing.
        if (data.isEmpty())
            return;
        String[] headString = data.get(0);
        Table table;
        // Column widths come from the header length: 2 columns use 22+5, 3 columns use 14+9+9, and
        // any other count uses four columns of 14+6+6+6. Body rows should have the header's column
        // count to line up.
        switch (headString.length) {
            case 2:
                table = new Table(splitArray(headString), ";", (new int[]{22, 5}));
                break;
            case 3:
                table = new Table(splitArray(headString), ";", (new int[]{14, 9, 9}));
                break;
            default:
                int[] ints = new int[]{14, 6, 6, 6};
                table = new Table(splitArray(headString), ";", ints);
                break;
        }
        table.setColumnAlignRight(false);
        // Body rows start at index 1 because row 0 is already the Table header. Each row is joined
        // with ';' to match the separator given to the Table.
        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }

        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }

    private ArrayList<String[]> appendLists(ArrayList<String[]> data) {
        ArrayList<String[]> resultData = new ArrayList<>();
        for (String[] item : data) {
            resultData.add(appendStrings(item));
        }
        return resultData;
    }

    /**
     * Pads a row to four columns and keeps the last value in the rightmost column. For example,
     * ["Coke","2"] becomes ["Coke","","","2"] and ["Coke","L","2"] becomes ["Coke","L","","2"]. A
     * single value fills column 0.
     */
    private String[] appendStrings(String[] headString) {
        String[] result = new String[4];
        if (headString.length == 1) {
            result[0] = headString[0];
            result[1] = "";
            result[2] = "";
            result[3] = "";
        } else if (headString.length == 2) {
            result[0] = headString[0];
            result[1] = "";
            result[2] = "";
            result[3] = headString[1];
        } else if (headString.length == 3) {
            result[0] = headString[0];
            result[1] = headString[1];
            result[2] = "";
            result[3] = headString[2];
        } else {
            // Rows with four or more entries are returned as the same array, neither copied nor
            // trimmed.
            result = headString;
        }
        return result;
    }

    @Override
    public void printSingleTable(String[] strings) {
        if (null == strings) {
            return;
        }

        int length = appendStrings(strings).length;
        Table table;
        // Same width choice as printTable except the two-column case, which uses 24+5. Only the
        // single row is printed, as the table header, with no body rows.
        switch (strings.length) {
            case 2:
                table = new Table(splitArray(strings), ";", (new int[]{24, 5}));
                break;
            case 3:
                table = new Table(splitArray(strings), ";", (new int[]{14, 9, 9}));
                break;
            default:
                int[] ints = new int[]{14, 6, 6, 6};
                table = new Table(splitArray(strings), ";", ints);
                break;
        }
        table.setColumnAlignRight(false);

        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }

    /**
     * Joins the entries with ';' to form one Table row string, for example ["A","B","C"] becomes
     * "A;B;C". The array needs at least one entry; with none, deleteCharAt(-1) throws.
     */
    public String splitArray(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            stringBuilder.append(string);
            stringBuilder.append(";");
        }
        // Drops the separator appended after the last entry.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    @Override
    public void initPrinter() {
        mPrinter.initPrinter();
    }

    @Override
    public int sendPrintOrder() {
        return 1;
    }

    @Override
    public void cutPaper(int position, int partial_full) {
    }


    /**
     * 设置字体
     *
     * @param currentFontsize 字体大小
     */
    @Override
    public void setFont(Fontsize currentFontsize) {
        if (currentFontsize == Fontsize.normal) { // 正常字体
            mPrinter.setFont(0, 0, 0, 0, 0);
        } else { // 放大字体
            mPrinter.setFont(0, 1, 1, 0, 0);
        }
    }

    @Override
    public void printKitchenTable(ArrayList<String[]> data) {
        // Kitchen tables use the same layout and widths as printTable.
        printTable(data);
    }

    @Override
    public int getPrintingStatus(int timeOunt) {
        // Status checking is delegated to SprtUtil with the caller's timeout passed through
        // unchanged.
        return SprtUtil.checkStatus(mPrinter, timeOunt);
    }

    @Override
    public void printBarcode(String content) {

    }

    @Override
    public void closeConnection() {
        mPrinter.closeConnection();
    }

    @Override
    public void printBitmap(Bitmap bm) {

        mPrinter.printImage(bm, PrinterConstants.PAlign.NONE, 80, 128);
    }

    @Override
    public void printTag(TagReceipt tagReceipt) {
        // The try covers the whole label loop, so the first SDK exception stops all remaining
        // labels. The exception is only printed and not passed to the caller.
        try {
            ArrayList<DishData> tagDishList = tagReceipt.getDishList();
            ArrayList<DishData> tempList = new ArrayList<>();
            // Builds one list entry per label. Dishes with a count above 1 are repeated count
            // times, while weighed dishes always get a single label whatever their count.
            for (int i = 0; i < tagDishList.size(); i++) {
                DishData dishDataVO = tagDishList.get(i);
                tempList.add(dishDataVO);
                if (dishDataVO != null && dishDataVO.getCount().intValue() > 1 && !dishDataVO.getWeighDishFlag()) {
                    for (int j = 1; j < dishDataVO.getCount().intValue(); j++) {
                        // Each copy is inserted just before the entry added last, so the copies
                        // stay next to each other and after any earlier dishes. For example, a
                        // count of 3 turns [X, A] into [X, A, A, A].
                        tempList.add(tempList.size() - 1, dishDataVO);
                    }
                }
            }

            // Each label repeats the same sequence: page setup, CLS to clear the label buffer,
            // draw the header, name and details, then printTSPL. Skipping CLS would let earlier
            // drawings remain in the buffer.
            for (int i = 0; i < tempList.size(); i++) {
                LogUtils.e("printTag->" + i);
                mPrinter.pageSetupTSPL(0, 320, 240);
                mPrinter.sendStrToPrinterTSPL("CLS\r\n");
                // The header is the eat type, '#', the flow number, eight spaces and the label
                // position. For example, the second of three labels ends in "[2/3]", with the
                // total counting the expanded copies.
                String headerStr = tagReceipt.getEatTypeString() + "#" + tagReceipt.getFlowNo() + "        " + String.format("[%s/%s]", i + 1, tempList.size());
                // A missing flow number, whether null or the text "null", drops the "#number" part
                // instead of printing "#null".
                if (tagReceipt.getFlowNo() == null || "null".equals(tagReceipt.getFlowNo())) {
                    headerStr = tagReceipt.getEatTypeString() + "        " + String.format("[%s/%s]", i + 1, tempList.size());
                }
                mPrinter.setPrinterTSPL(4, 10);
                mPrinter.drawTextTSPL(
                        0, 0, 320, 64, PAlign.START,
                        PAlign.CENTER, true, 1, 1,
                        null, headerStr);
                DishData dishDataVO = tempList.get(i);
                String dishNameStr;
                if (dishDataVO.getSize() == null || "".equals(dishDataVO.getSize())) {
                    dishNameStr = String.format("%s", dishDataVO.getDishName());
                } else {
                    dishNameStr = String.format("%s(%s)", dishDataVO.getDishName(), dishDataVO.getSize());
                }

                // Names longer than 13 characters are split into a first line of 13 characters and
                // the whole remainder. For example, a 20-character name splits 13+7, and anything
                // past 26 characters still goes onto the second line.
                if (dishNameStr.length() > 13) {
                    // 一行放不下，做自动换行处理
                    String firstLine = dishNameStr.substring(0, 13);
                    mPrinter.setPrinterTSPL(4, 1);
                    mPrinter.drawTextTSPL(0, 64, 320, 128, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, firstLine);
                    String secondLine = dishNameStr.substring(13, dishNameStr.length());
                    mPrinter.drawTextTSPL(0, 64, 320, 192, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, secondLine);
                } else {
                    // 一行放的下，打印
                    mPrinter.setPrinterTSPL(4, 1);
                    mPrinter.drawTextTSPL(0, 64, 320, 128, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, dishNameStr);
                }

                // 做法显示处理
                StringBuilder flavorStr = new StringBuilder();
                // With flavors present, each flavor is followed by a space and each side is
                // preceded by one, so "Spicy" with side "Rice" gives "Spicy  Rice". With only
                // sides, each side is followed by a space. With neither, the string stays empty
                // and no detail line is drawn.
                if (dishDataVO.getFlavor() != null && dishDataVO.getFlavor().size() > 0) {
                    for (String value : dishDataVO.getFlavor()) {
                        flavorStr.append(value + " ");
                    }
                    if (dishDataVO.getSide() != null && dishDataVO.getSide().size() > 0) {
                        for (DishData.SideData sideData : dishDataVO.getSide()) {
                            flavorStr.append(" " + sideData.getSideName());
                        }
                    }
                } else if ((dishDataVO.getSide() != null) && (dishDataVO.getSide().size() > 0)) {
                    for (DishData.SideData sideData : dishDataVO.getSide()) {
                        flavorStr.append(sideData.getSideName() + " ");
                    }
                } else {
                    flavorStr.append("");
                }
                // Weighed dishes first draw a weight line of the weight count followed directly by
                // the unit name, and their flavor line moves one position further down. Other
                // dishes draw the flavor line in the weight line's place.
                if (dishDataVO.getWeighDishFlag()) {
                    mPrinter.setPrinterTSPL(4, 1);
                    mPrinter.drawTextTSPL(0, 64, 320, 192 + 64, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, "重量：" + dishDataVO.getWeightCount() + dishDataVO.getUnitName());
                    if (!flavorStr.toString().isEmpty())
                        mPrinter.drawTextTSPL(0, 64, 320, 192 + 128, PAlign.START,
                                PAlign.CENTER, true, 1, 1, null, flavorStr.toString());
                } else {
                    mPrinter.setPrinterTSPL(4, 1);
                    if (!flavorStr.toString().isEmpty())
                        mPrinter.drawTextTSPL(0, 64, 320, 192 + 64, PAlign.START,
                                PAlign.CENTER, true, 1, 1, null, flavorStr.toString());
                }
                // Sends the buffered label for output. Nothing drawn for this label is printed
                // until this call.
                mPrinter.printTSPL(1, 1);
            }
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (PrinterPortNullException e) {
            e.printStackTrace();
        } catch (ParameterErrorException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printMeituanTag(MeituanTagReceipt meituanReceipt, boolean isRedo) {
        try {
            LogUtils.e("打印美团标签-->");
            ArrayList<DishVo> dishDataVoList = meituanReceipt.getDishPrintList();
            ArrayList<DishVo> tempList = new ArrayList<>();
            for (int i = 0; i < dishDataVoList.size(); i++) {
                DishVo dishDataVO = dishDataVoList.get(i);
                tempList.add(dishDataVO);
                // Expands by quantity like printTag, except that no dish is excluded. Copies are
                // inserted before the last added entry, so they stay together.
                if (dishDataVO != null && dishDataVO.getQuantity() > 1) {
                    for (int j = 1; j < dishDataVO.getQuantity(); j++) {
                        tempList.add(tempList.size() - 1, dishDataVO);
                    }
                }
            }

            for (int i = 0; i < tempList.size(); i++) {
                mPrinter.pageSetupTSPL(0, 320, 240);
                mPrinter.sendStrToPrinterTSPL("CLS\r\n");
                // Same header layout as printTag, using the serial number in place of the flow
                // number.
                String headerStr = meituanReceipt.getEatTypeString() + "#" + meituanReceipt.getSerialNo() + "        " + String.format("[%s/%s]", i + 1, tempList.size());
                if (meituanReceipt.getSerialNo() == null || "null".equals(meituanReceipt.getSerialNo())) {
                    headerStr = meituanReceipt.getEatTypeString() + "        " + String.format("[%s/%s]", i + 1, tempList.size());
                }
                mPrinter.setPrinterTSPL(4, 10);
                mPrinter.drawTextTSPL(
                        0, 0, 320, 64, PAlign.START,
                        PAlign.CENTER, true, 1, 1,
                        null, headerStr);
                DishVo dishDataVO = tempList.get(i);
                // Food name and spec are joined with no separator. Tags printed with isRedo get
                // the 【补】 prefix, which counts toward the 13-character line limit.
                String dishNameStr = String.format("%s%s", dishDataVO.getFoodName(), dishDataVO.getSpec());
                if (isRedo) {
                    dishNameStr = "【补】" + dishNameStr;
                }
                // Same 13-character split as printTag. Meituan labels then print at once, with no
                // flavor, side or weight line.
                if (dishNameStr.length() > 13) {
                    // 一行放不下，做自动换行处理
                    String firstLine = dishNameStr.substring(0, 13);
                    mPrinter.setPrinterTSPL(4, 1);
                    mPrinter.drawTextTSPL(0, 64, 320, 128, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, firstLine);
                    String secondLine = dishNameStr.substring(13, dishNameStr.length());
                    mPrinter.drawTextTSPL(0, 64, 320, 192, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, secondLine);
                } else {
                    // 一行放的下，打印
                    mPrinter.setPrinterTSPL(4, 1);
                    mPrinter.drawTextTSPL(0, 64, 320, 128, PAlign.START,
                            PAlign.CENTER, true, 1, 1, null, dishNameStr);
                }
                mPrinter.printTSPL(1, 1);
            }
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (PrinterPortNullException e) {
            e.printStackTrace();
        } catch (ParameterErrorException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a single label with a fixed header text, using the same setup, clear, draw and print
     * sequence as the tag methods. It can be used to check TSPL output without order data.
     */
    public void printLabelTest() {
        try {
            mPrinter.pageSetupTSPL(0, 320, 240);
            mPrinter.sendStrToPrinterTSPL("CLS\r\n");
            mPrinter.setPrinterTSPL(4, 10);
            mPrinter.drawTextTSPL(
                    0, 0, 320, 64, PAlign.START,
                    PAlign.CENTER, true, 1, 1,
                    null, "测试打印");
            mPrinter.printTSPL(1, 1);
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (PrinterPortNullException e) {
            e.printStackTrace();
        } catch (ParameterErrorException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printReportTable(ArrayList<String[]> data) {
        if (data.isEmpty())
            return;
        String[] headString = data.get(0);
        Table table;
        // Same layout choice as printTable except the two-column case, which uses 20+7 so the
        // right column is wider.
        switch (headString.length) {
            case 2:
                table = new Table(splitArray(headString), ";", (new int[]{20, 7}));
                break;
            case 3:
                table = new Table(splitArray(headString), ";", (new int[]{14, 9, 9}));
                break;
            default:
                int[] ints = new int[]{14, 6, 6, 6};
                table = new Table(splitArray(headString), ";", ints);
                break;
        }
        table.setColumnAlignRight(false);
        for (int i = 1; i < data.size(); i++) {
            table.addRow(splitArray(data.get(i)));
        }

        mPrinter.setPrinter(13, 0);
        mPrinter.printTable(table);
    }
}
