/*
 * Collects printer command bytes in a list and writes them all at once. Every print method appends
 * byte chunks to mData, usually putting a setting command before its content and a
 * default-restoring command after it, so calls do not affect each other. send() concatenates the
 * chunks in insertion order into one array for the POSPrinter. Strings are GBK-encoded, and
 * commands come from the DataForSendToPrinterPos58 and Pos80 helpers.
 */
package com.talvilia.cashpos.printer.vendor.zq.utils;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.posprinter.POSPrinter;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

/**
 * 指令入口：先缓存指令，再通过 send() 一次性发送给打印机
 */

public class XYFixedPrinter {
    /**
     * Pending chunks in append order. The list is never emptied here, so a second send() repeats
     * everything sent before.
     */
    private final List<byte[]> mData;
    /**
     * Destination for send(); only the printer-taking constructor assigns it.
     */
    private POSPrinter posPrinter;

    public XYFixedPrinter(POSPrinter printer) {

        this.posPrinter = printer;
        mData = new ArrayList<>();
    }

    /**
     * No printer is stored, so this form suits only building bytes for getData(), because send()
     * needs posPrinter.
     */
    public XYFixedPrinter() {
        mData = new ArrayList<>();
    }


    public void send() {
        // The total length is computed first so one array fits every chunk. Chunks of 4 and 2
        // bytes give 6 bytes, with the second chunk copied starting at index 4.
        int length = 0;

        for (int i = 0; i < mData.size(); i++)
            length += mData.get(i).length;
        byte[] data = new byte[length];
        int k = 0;
        for (int i = 0; i < mData.size(); i++) {
            byte[] temp = mData.get(i);
            for (int j = 0; j < temp.length; j++)
                data[k++] = temp[j];
        }

        posPrinter.sendData(data);

    }


    /**
     * @param str 打印的文字
     */
    public void printString(String str) {
        try {
            // If the GBK encoding fails, only a stack trace is printed and no bytes are added.
            mData.add(str.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param str 打印的文字
     * @param size 0 要打印的字体的大小
     */
    public void printStringWithFont(String str, int size) {
        try {
            // Sets the size, writes the text, then restores size 0, so later text is unaffected.
            mData.add(DataForSendToPrinterPos58.selectCharacterSize(size));
            mData.add(str.getBytes("GBK"));
            mData.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置绝对位置，重要用于后边的字符串打印
     *
     * @param x_position
     *            水平坐标
     */
    public void setAbsoluteHorizontal(int x_position){
        // Splits x into a low and a high byte: 520 gives p1 = 8 and p2 = 2, because 2 * 256 + 8 =
        // 520. The high byte is clamped to 255.
        int  p1 =  x_position%256;
        int  p2 =  x_position/256;
        if (p2>255){
            p2=255;
        }

        mData.add(DataForSendToPrinterPos80.setAbsolutePrintPosition( p1,p2));
    }
    /**
     * 打印字符串
     *
     * @param str
     *            打印的内容
     * @param alignment
     *            打印的排列
     */
    public void printText(String str, int alignment, int otherstyle, int size) {

        // Everything is built locally and added in one addAll, keeping the settings, text and
        // resets contiguous.
        List<byte[]> lData = new ArrayList<>();

        // After alignment, otherstyle is tested bit by bit: 0x01 print model 1, 0x08 bold, 0x10
        // inverse, 0x100 or 0x80 underline.
        lData.add(DataForSendToPrinterPos58.selectAlignment(alignment));

        //char_font_b
        if ((otherstyle & 0x01) > 0) {
            lData.add(DataForSendToPrinterPos58.selectPrintModel(1));
        }
        //char_font_em
        if ((otherstyle & 0x08) > 0) {
            lData.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
        }
        //char_font_cs
        if ((otherstyle & 0x10) > 0) {
            lData.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(1));
        }
        //char_font_ul2
        if ((otherstyle & 0x100) > 0) {
            // Only one underline command is added, and 0x100 is checked first. With otherstyle
            // 0x180, mode 2 is used and the 0x80 bit has no effect.
            lData.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(2));
        }
        //char_font_ul
        else if ((otherstyle & 0x80) > 0) {
            lData.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(1));
        }
        //bigfont
         lData.add(DataForSendToPrinterPos58.selectCharacterSize(size));

        // On an encoding failure, the surrounding setting and reset commands are still added, with
        // no text between them.
        try {
            lData.add(str.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //restore default settings

        lData.add(DataForSendToPrinterPos58.selectAlignment(0));
        // These resets are unconditional, so a printText call always ends with default settings.
        lData.add(DataForSendToPrinterPos58.selectPrintModel(0));
        lData.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        lData.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(0));
        lData.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(0));

        lData.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        mData.addAll(lData);

    }

    public void feedLine() {
        feedLine(1);
    }

    /**
     * 换n行
     *
     * @param n 换的行数
     */

    public void feedLine(int n) {

        // Each byte is 10, the value of "\n".hashCode(). n = 0 adds an empty chunk, and a negative
        // n throws NegativeArraySizeException.
        byte[] arrayOfByte = new byte[n];

        Arrays.fill(arrayOfByte, (byte) "\n".hashCode());

        mData.add(arrayOfByte);// 10换行
    }

    /**
     * 切半刀
     *
     * @param n 切的位置
     */
    public void cutHalfAndFeed(int n) {
        // Mode 66 and n go unchanged to the library's cut command.
        mData.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, n));
    }


    /**
     * Exposes the same list that send() reads; adding to or removing from it changes the output.
     */
    public List<byte[]> getData() {
        return mData;
    }


    /**
     * 打印二维码
     *  @param str 二维码的内容
     *
     */
    public void printQRCode(String str) {

        // Defaults to alignment 1; the overloads below add size 8 and error-correction value 0x30.
        printQRCode(str,1);

    }

    public void printQRCode(String str,int alignment) {
        printQRCode(str, 8, alignment);
    }

    public void printOneCode(String str,int alignment) {
        // Adds the "{B" prefix and uses barcode type 73, width 2, height 80 and HRI position 0.
        str="{B"+str;
        printRealBarCode(str, 73, 2, 80, alignment, 0);
    }

    /**
     *
     * 打印二维码
     * @param str 二维码对应的值
     * @param size 二维码格子大小
     * @param alignment 对齐方式
     */
    public void printQRCode(String str, int size,int alignment) {
        printQRCode(str, size, 0x30, alignment);
    }


    public void printQRCode(String str,int size,int ECClevel,int alignment) {
        List<byte[]> lData = new ArrayList<>();
        lData.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        // One library-built QR command sits between the alignment setting and its reset.
        lData.add(DataForSendToPrinterPos80.printQRcode(size, ECClevel, str));
        //restore default settings
        lData.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(lData);
    }

    /**
     *  打印图片
     * @param bmp 打印的图片
     * @param alignment 对齐方式
     * @param maxWidth 最大的打印宽度
     */
    public void printBitmap(Bitmap bmp, int alignment, int maxWidth) {
        printBitmap(bmp, alignment, maxWidth, 0);

    }

    /**
     *
     * @param bmp 打印的图片
     * @param alignment 对齐方式
     * @param maxWidth  最大的打印宽度
     * @param messageType 打印的类型
     */
    public void printBitmap(Bitmap bmp, int alignment, int maxWidth,
                            int messageType) {
        List<byte[]> lData = new ArrayList<>();
        lData.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        if (maxWidth > 0 && bmp.getWidth() > maxWidth) {
            // Shrinks the image only when it is wider than maxWidth, keeping the aspect ratio:
            // 1000x500 with maxWidth 384 becomes 384x192. The long product prevents int overflow,
            // and the height is never below 1.
            int h = Math.max(1, (int) ((long) bmp.getHeight() * maxWidth / bmp.getWidth()));
            bmp = Bitmap.createScaledBitmap(bmp, maxWidth, h, true);
        }
        // 图片裁切
        List<Bitmap> list = BitmapProcess.cutBitmap(320,bmp);
        // The pieces from cutBitmap(320, ...) are converted one by one with messageType and
        // appended in order.
        for (int i = 0; i < list.size(); i++) {
            lData.add(BitmapToByteData.rasterBmpToSendData(messageType, list.get(i)));
        }
        lData.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(lData);
    }

    /**
     * 打印不同大小的字体
     * @param str 打印的文字
     * @param size 要打印的大小
     */
    public void printTextSize(String str, int size) {
        // Delegates with alignment 0 and otherstyle 0, so only the size differs from plain text.
        printText(str, 0, 0, size);
    }
    /**
     * 打印条形码
     * 
     * @param content 内容
     * @param nType   条码类型
     * @param widthSize 条码宽度
     * @param heightSize 条码高度
     * @param alignment  对齐方式
     * @param locationOfCharacter  字符的打印位置
     */
    public void printRealBarCode(String content, int nType, int widthSize, int heightSize, int alignment, int locationOfCharacter) {
        List<byte[]> lData = new ArrayList<>();
        // Of the settings made here, only alignment is reset at the end.
        lData.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        lData.add(DataForSendToPrinterPos58.selectHRICharacterPrintPosition(locationOfCharacter));
        lData.add(DataForSendToPrinterPos58.setBarcodeWidth(widthSize));
        lData.add(DataForSendToPrinterPos58.setBarcodeHeight(heightSize));
        // The length argument is content.length(), a count of chars.
        lData.add(DataForSendToPrinterPos58.printBarcode(nType, content.length(), content));
        //restore default settings
        lData.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(lData);

    }
}
