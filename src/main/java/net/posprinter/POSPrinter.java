/*
 * Builds ESC/POS byte sequences for receipt output, passes them to the connection held by the base
 * class and returns this so calls chain. Multi-step operations collect their commands in a list
 * and send it with one sendData call, so the commands are queued together. They end by restoring
 * left alignment and plain text settings. Status queries send a real-time request and then read
 * the reply through the same connection.
 */
package net.posprinter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.model.PTable;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

/**
 * 描述：小票打印机 (ESC/POS) 打印指令. Every call sends its bytes through the connection at once.
 */
public class POSPrinter extends BasePrinter {

    /** printText attribute bits. */
    public static final int FNT_DEFAULT = 0;
    /**
     * Bits combine with |: FNT_BOLD | FNT_UNDERLINE is 136, bold with single underline.
     */
    public static final int FNT_FONTB = 1;
    public static final int FNT_BOLD = 8;
    public static final int FNT_REVERSE = 16;
    public static final int FNT_UNDERLINE = 128;
    /**
     * Takes priority over FNT_UNDERLINE when both bits are set.
     */
    public static final int FNT_UNDERLINE2 = 256;

    /** Characters on one 80 mm line in font A (used to lay out tables). */
    private static final int LINE_CHARS = 48;

    public POSPrinter(IDeviceConnection connection) {
        super(connection);
    }

    /** ESC @ */
    public POSPrinter initializePrinter() {
        sendData(DataForSendToPrinterPos58.initializePrinter());
        return this;
    }

    public POSPrinter printString(String data) {
        // Adds no mode change or line feed; the text prints with whatever settings are active.
        sendData(encode(data));
        return this;
    }

    /**
     * Prints text with an alignment (0 left, 1 center, 2 right), attribute bits (FNT_*) and a
     * GS ! size, then resets all of them.
     */
    public POSPrinter printText(String data, int alignment, int attribute, int textSize) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        // Masking with FNT_FONTB leaves 0 or 1, so only the font choice reaches this command;
        // bold, reverse and underline are sent separately.
        list.add(DataForSendToPrinterPos58.selectPrintModel(attribute & FNT_FONTB));
        list.add(DataForSendToPrinterPos58.selectOrCancelBoldModel((attribute & FNT_BOLD) > 0 ? 1 : 0));
        list.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel((attribute & FNT_REVERSE) > 0 ? 1 : 0));
        list.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(
                (attribute & FNT_UNDERLINE2) > 0 ? 2 : (attribute & FNT_UNDERLINE) > 0 ? 1 : 0));
        list.add(DataForSendToPrinterPos58.selectCharacterSize(textSize));
        list.add(encode(data));
        // Resets every setting changed above so this call's alignment, modes and size do not leak
        // into later printString calls.
        list.add(DataForSendToPrinterPos58.selectAlignment(0));
        list.add(DataForSendToPrinterPos58.selectPrintModel(0));
        list.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        list.add(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(0));
        list.add(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(0));
        list.add(DataForSendToPrinterPos58.selectCharacterSize(0));
        sendData(list);
        return this;
    }

    /** ESC a n */
    public POSPrinter setAlignment(int alignment) {
        sendData(DataForSendToPrinterPos58.selectAlignment(alignment));
        return this;
    }

    public POSPrinter feedLine() {
        return feedLine(1);
    }

    public POSPrinter feedLine(int lines) {
        // Math.max keeps a negative count from throwing NegativeArraySizeException, and 0 sends an
        // empty array. Each 0x0a is one line feed, so feedLine(3) sends three bytes.
        byte[] data = new byte[Math.max(0, lines)];
        java.util.Arrays.fill(data, (byte) 0x0a);
        sendData(data);
        return this;
    }

    /** GS V 66 n: feeds n dots and cuts partially. */
    public POSPrinter cutHalfAndFeed(int distance) {
        sendData(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, distance));
        return this;
    }

    /** GS V 0: full cut. */
    public POSPrinter cutPaper() {
        sendData(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(0, 0));
        return this;
    }

    /** Raster image scaled to width dots, sent in strips of 320 rows. */
    public POSPrinter printBitmap(Bitmap bitmap, int alignment, int width) {
        // Only wider images are scaled down, so width is a maximum: a 1000x500 bitmap with width
        // 576 becomes 576x288, while a 300-wide one is left alone.
        Bitmap bmp = bitmap.getWidth() > width ? BitmapProcess.compressBmpByYourWidth(bitmap, width) : bitmap;
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        // Each strip of at most 320 rows becomes its own raster command; a 700-row image gives
        // strips of 320, 320 and 60.
        for (Bitmap part : BitmapProcess.cutBitmap(320, bmp)) {
            list.add(BitmapToByteData.rasterBmpToSendData(0, part));
        }
        list.add(DataForSendToPrinterPos58.selectAlignment(0));
        sendData(list);
        return this;
    }

    /** QR code; errorLevel 48..51 = L/M/Q/H. */
    public POSPrinter printQRCode(String content, int moduleSize, int errorLevel, int alignment) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        // moduleSize, errorLevel and content go to the command builder without range checks here.
        list.add(DataForSendToPrinterPos80.printQRcode(moduleSize, errorLevel, content));
        list.add(DataForSendToPrinterPos58.selectAlignment(0));
        sendData(list);
        return this;
    }

    /**
     * One-dimensional bar code (GS k m, m 65..73; 73 = CODE128, data "{B..."), textPosition = HRI
     * position 0..3.
     */
    public POSPrinter printBarCode(String data, int codeType, int width, int height, int alignment, int textPosition) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.selectAlignment(alignment));
        list.add(DataForSendToPrinterPos58.selectHRICharacterPrintPosition(textPosition));
        list.add(DataForSendToPrinterPos58.setBarcodeWidth(width));
        list.add(DataForSendToPrinterPos58.setBarcodeHeight(height));
        // The length is taken from the encoded bytes, not the String, so it matches what the
        // printer receives when a character encodes to more than one byte.
        list.add(DataForSendToPrinterPos58.printBarcode(codeType, encode(data).length, data));
        list.add(DataForSendToPrinterPos58.selectAlignment(0));
        sendData(list);
        return this;
    }

    public POSPrinter printTable(PTable table) {
        // Layout always assumes 48 single-byte characters per line, whatever font or size is
        // active.
        sendData(encode(table.format(LINE_CHARS)));
        return this;
    }

    /**
     * Sends DLE EOT type and hands the reply (empty when none came in time) to the callback on
     * the main thread.
     */
    public void printerCheck(int type, int timeout, IDataCallback callback) {
        // The request is queued through sendData and the read is registered straight after; the
        // callback gets whatever the connection reads within timeout.
        sendData(DataForSendToPrinterPos58.sendRealtimestatus(type));
        connection.readData(timeout, callback);
    }

    /**
     * Printer status from DLE EOT 2 (off-line status): 0 ready, 16 cover open (bit 2),
     * 32 paper end (bit 5), -1 no or bad reply.
     */
    public void printerStatus(IStatusCallback callback) {
        // Waits with a timeout of 5000 for a single status byte. Cover open is tested before paper
        // end, so a byte with both bits (0x24) reports 16.
        printerCheck(2, 5000, data -> {
            // Null, empty and multi-byte replies all report -1.
            if (data == null || data.length != 1) {
                callback.receive(-1);
            } else if ((data[0] & 0x04) != 0) {
                callback.receive(16);
            } else if ((data[0] & 0x20) != 0) {
                callback.receive(32);
            } else {
                callback.receive(0);
            }
        });
    }
}
