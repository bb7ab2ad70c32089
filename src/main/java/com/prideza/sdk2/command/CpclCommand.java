/*
 * Builds a CPCL job by appending bytes to one growing list. Text commands are encoded as GB18030
 * and end with CRLF, and graphics add a header line followed by raw or hex data. getCommand
 * returns everything appended so far. Nothing checks command order, so the caller decides what
 * comes first and last.
 */
package com.prideza.sdk2.command;

import android.graphics.Bitmap;

import com.prideza.sdk2.BitmapUtils;
import com.prideza.sdk2.HexUtil2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** CPCL label commands (a "! ..." page header, then one command a line, ended by PRINT). */
public class CpclCommand extends Command {

    /**
     * Every string command, keywords and numbers included, goes through this one encoding before
     * it reaches the byte list.
     */
    private static final Charset CHARSET = Charset.forName("GB18030");

    public enum ALIGNMENT {
        LEFT("LEFT"), CENTER("CENTER"), RIGHT("RIGHT");

        private final String value;

        ALIGNMENT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds one boxed Byte per element and is guarded by the instance lock that addCommand(byte[])
     * and getCommand take.
     */
    private final List<Byte> command = new ArrayList<>(4096);

    public synchronized void addCommand(byte[] bytes) {
        // A null array is ignored rather than throwing, so the list is left unchanged.
        if (bytes == null) {
            return;
        }
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public void addCommand(String text) {
        addCommand(text.getBytes(CHARSET));
    }

    /** PAGE-WIDTH in dots. */
    public void addPagewidth(int width) {
        addCommand("PAGE-WIDTH " + width + "\r\n");
    }

    /** BEEP in 1/8 s units. */
    public void addBeep(int length) {
        addCommand("BEEP " + length + "\r\n");
    }

    public void addJustification(ALIGNMENT alignment) {
        addCommand(alignment.getValue() + "\r\n");
    }

    /**
     * Graphic at x,y (1 = black dot): COMPRESSED-GRAPHICS (binary) when compress, otherwise
     * EXPANDED-GRAPHICS (hex text).
     */
    public void addBitmap(int x, int y, Bitmap bitmap, boolean compress, boolean shake) {
        if (bitmap == null) {
            return;
        }
        // Rows are padded to whole bytes, so a bitmap 100 dots wide gives (100 + 7) / 8 = 13 bytes
        // per row in the header.
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        byte[] data = BitmapUtils.toPrintBytes(bitmap, shake);
        if (compress) {
            // In the binary branch the trailing space separates the header from the row bytes that
            // follow it directly.
            addCommand("CG " + widthBytes + " " + bitmap.getHeight() + " " + x + " " + y + " ");
            addCommand(data);
        } else {
            addCommand("EG " + widthBytes + " " + bitmap.getHeight() + " " + x + " " + y + " ");
            addCommand(HexUtil2.toHex(data));
        }
        // Both branches end the graphic with the same line break.
        addCommand("\r\n");
    }

    public void addPrint() {
        addCommand("PRINT\r\n");
    }

    @Override
    public synchronized byte[] getCommand() {
        return toBytes(command);
    }
}
