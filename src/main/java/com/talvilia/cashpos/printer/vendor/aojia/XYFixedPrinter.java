/*
 * Collects printer command bytes as an ordered list of chunks and writes them to a POSPrinter in
 * one call. Each print method appends its chunks to mData, usually setting alignment, style or
 * size first and resetting it afterwards so that the next output starts from defaults. send joins
 * every chunk in insertion order and does not clear the buffer, so a second send repeats earlier
 * content. getData returns that same live list, not a copy.
 */
package com.talvilia.cashpos.printer.vendor.aojia;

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

public class XYFixedPrinter {
    private POSPrinter posPrinter;
    private final List<byte[]> mData = new ArrayList<>();

    public XYFixedPrinter(POSPrinter posPrinter) {
        this.posPrinter = posPrinter;
    }
    /**
     * posPrinter stays null, so this instance can buffer data and expose it through getData, but
     * send needs the other constructor.
     */
    public XYFixedPrinter() {
    }

    public void send() {
        // Two passes: the first totals the chunk lengths, and the second copies each chunk at the
        // running offset, so chunks of 3 and 5 bytes fill an 8-byte array.
        int length = 0;
        for (int i = 0; i < mData.size(); ++i) {
            length = length + mData.get(i).length;
        }
        byte[] sendData = new byte[length];
        int offset = 0;
        for (int i = 0; i < mData.size(); ++i) {
            byte[] data = mData.get(i);
            for (int j = 0; j < data.length; ++j) {
                sendData[offset] = data[j];
                offset++;
            }
        }
        posPrinter.sendData(sendData);
    }

    public void printString(String qrcodeStr) {
        try {
            // Encoded as GBK with no formatting; if the encoding is unavailable, the stack trace
            // is printed and nothing is buffered.
            mData.add(qrcodeStr.getBytes("GBK"));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    public void printStringWithFont(String qrcodeStr, int fontSize) {
        try {
            // If encoding fails here, the size command stays buffered without its reset to 0.
            mData.add(DataForSendToPrinterPos58.selectCharacterSize(fontSize));
            mData.add(qrcodeStr.getBytes("GBK"));
            mData.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    public void setAbsoluteHorizontal(int col) {
        // col is split into a low byte and a high byte, with the high byte capped at 255: col 300
        // gives 44 and 1.
        int left = col % 256;
        int right = col / 256;
        if (right > 255) {
            right = 255;
        }
        mData.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(left, right));
    }

    public void printText(String text, int alignType, int styleFlag, int fontSize) {
        // Builds into a local list appended at the end; if encoding fails, the style commands and
        // resets are still appended without the text.
        List<byte[]> mdata = new ArrayList<>();
        mdata.add(DataForSendToPrinterPos58.selectAlignment(alignType));
        if ((styleFlag & 0x0001) > 0) {
            mdata.add(DataForSendToPrinterPos58.selectPrintModel(1));
        }
        if ((styleFlag & 0x0008) > 0) {
            mdata.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
        }
        if ((styleFlag & 0x0010) > 0) {
            mdata.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(1));
        }
        // Bit 0x0100 selects underline mode 2 and takes precedence over bit 0x0080, which selects
        // mode 1.
        if ((styleFlag & 0x0100) > 0) {
            mdata.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(2));
        } else if ((styleFlag & 0x0080) > 0) {
            mdata.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(1));
        }
        mdata.add(DataForSendToPrinterPos58.selectCharacterSize(fontSize));
        try {
            mdata.add(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        mdata.add(DataForSendToPrinterPos58.selectAlignment(0));//居左
        // Every mode is reset, including ones this call did not set.
        mdata.add(DataForSendToPrinterPos58.selectPrintModel(0));
        mdata.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        mdata.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(0));
        mdata.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(0));
        mdata.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        mData.addAll(mdata);

    }

    /**
     * 打印1行
     */
    public void feedLine() {
        feedLine(1);
    }

    /**
     * 打印n行
     */
    public void feedLine(int n) {
        // An n of zero buffers an empty chunk, and a negative n throws NegativeArraySizeException.
        byte[] feedArray = new byte[n];
        Arrays.fill(feedArray, (byte) '\n');
        mData.add(feedArray);
    }

    public void cutHalfAndFeed(int feed) {
        // The cut mode is fixed at 66, and feed is passed through unchanged.
        mData.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, feed));
    }

    public List<byte[]> getData() {
        return mData;
    }

    public void printQRCode(String orderSN) {
        // Uses alignment 1 by default; the overloads below add module size 8 and then level 48.
        printQRCode(orderSN, 1);
    }

    public void printQRCode(String orderSN, int alignment) {
        printQRCode(orderSN, 8, alignment);
    }
    public void printOneCode(String orderSN, int alignment) {
        List<byte[]> mdata = new ArrayList<>();
        mdata.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        // Produces the same bytes as printQRCode(orderSN, 8, 48, alignment), which is a QR code.
        mdata.add(DataForSendToPrinterPos80.printQRcode(8, 48, orderSN));
        mdata.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(mdata);

    }

    public void printQRCode(String orderSN, int moudleSize, int alignment) {
        printQRCode(orderSN, moudleSize, 48, alignment);
    }

    public void printQRCode(String orderSN, int moudleSize, int level, int alignment) {
        List<byte[]> mdata = new ArrayList<>();
        mdata.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        mdata.add(DataForSendToPrinterPos80.printQRcode(moudleSize, level, orderSN));
        mdata.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(mdata);
    }

    public void printBitmap(Bitmap bitmap, int alignType, int bmpWidth) {
        printBitmap(bitmap, alignType, bmpWidth, 0);
    }

    /**
     * A bitmap wider than bmpWidth is scaled down to it. The bitmap is cut into slices of height
     * 320 and each slice is sent as raster data.
     */
    public void printBitmap(Bitmap bitmap, int alignType, int bmpWidth, int mode) {
        List<byte[]> mdata = new ArrayList<>();
        mdata.add(DataForSendToPrinterPos58.selectAlignment(alignType));
        // Scaling only shrinks the image, and a bmpWidth of 0 or less disables it. The height
        // keeps the aspect ratio using long arithmetic and is at least 1: 1000x500 scaled to 384
        // gives 192.
        if (bmpWidth > 0 && bitmap.getWidth() > bmpWidth) {
            int height = Math.max(1, (int) ((long) bitmap.getHeight() * bmpWidth / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, bmpWidth, height, true);
        }
        List<Bitmap> bmpList = BitmapProcess.cutBitmap(320, bitmap);
        for (int i = 0; i < bmpList.size(); ++i) {
            mdata.add(BitmapToByteData.rasterBmpToSendData(mode, bmpList.get(i)));
        }
        mdata.add(DataForSendToPrinterPos58.selectAlignment(0));
        mData.addAll(mdata);
    }

    public void printTextSize(String text, int fontSize) {
        // Left aligned with no style bits; only the size is set.
        printText(text, 0, 0, fontSize);
    }
}
