/*
 * Builds each ESC/POS command as a fresh byte array ready to send. The aligner and both code
 * builders return null instead of throwing on invalid input, so callers must check before writing.
 * Text in the codes is encoded as GBK.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 智谷打印机 ESC/POS 指令生成。
 */
public class PrinterCommand {

    /** 打印并换行 LF */
    public static byte[] POS_Set_LF() {
        return new byte[]{0x0A};
    }

    /** 对齐 ESC a n：0 左，1 中，2 右 */
    public static byte[] POS_S_Align(int align) {
        if (align < 0 || align > 2) {
            return null;
        }
        return new byte[]{0x1B, 0x61, (byte) align};
    }

    /** 加粗 ESC E n */
    public static byte[] POS_Set_Bold(int bold) {
        // Any value but 1 turns bold off; 2, for example, gives off.
        return new byte[]{0x1B, 0x45, (byte) (bold == 1 ? 1 : 0)};
    }

    /** 走纸 n 点后半切 GS V 66 n */
    public static byte[] POS_Set_Cut(int cut) {
        return new byte[]{0x1D, 0x56, 0x42, (byte) cut};
    }

    /**
     * 二维码 GS ( k：模块大小 nMagnification，纠错等级 nErrorCorrectionLevel（0..3 对应 L/M/Q/H）。
     * nVersion 由打印机按内容自动选择。
     */
    public static byte[] getBarCommand(String str, int nVersion, int nErrorCorrectionLevel, int nMagnification) {
        if (str == null || nErrorCorrectionLevel < 0 || nErrorCorrectionLevel > 3 || nMagnification < 1 || nMagnification > 16) {
            return null;
        }
        byte[] data;
        try {
            data = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // The stored length also counts the three bytes 31 50 30 before the data: 10 GBK bytes
        // give 13, sent low byte then high byte.
        int len = data.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The setting blocks come before the store block and the print block comes last, because
        // the printer prints whatever symbol data it holds at that point.
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}, 0, 9);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) nMagnification}, 0, 8);
        // Adding 0x30 sends the level as the digits '0' to '3'.
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) (0x30 + nErrorCorrectionLevel)}, 0, 8);
        out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (len & 0xFF), (byte) ((len >> 8) & 0xFF), 0x31, 0x50, 0x30}, 0, 8);
        out.write(data, 0, data.length);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
        return out.toByteArray();
    }

    /**
     * 一维码 GS k m n d：nType 73 为 CODE128（内容前补 {B 字符集），宽 nWidthX，高 nHeight，
     * HRI 字体 nHriFontType，HRI 位置 nHriFontPosition。
     */
    public static byte[] getCodeBarCommand(String str, int nType, int nWidthX, int nHeight,
                                           int nHriFontType, int nHriFontPosition) {
        if (str == null || nWidthX < 2 || nWidthX > 6 || nHeight < 1 || nHeight > 255) {
            return null;
        }
        // With type 73, "12345" becomes "{B12345", 7 bytes; content that already starts with '{'
        // is sent as it is.
        String content = (nType == 73 && !str.startsWith("{")) ? "{B" + str : str;
        byte[] data;
        try {
            data = content.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Width, height and HRI settings go right before GS k so they apply to this barcode; the
        // last byte is the data length n.
        out.write(new byte[]{0x1D, 0x77, (byte) nWidthX, 0x1D, 0x68, (byte) nHeight,
                0x1D, 0x66, (byte) nHriFontType, 0x1D, 0x48, (byte) nHriFontPosition,
                0x1D, 0x6B, (byte) nType, (byte) data.length}, 0, 16);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
