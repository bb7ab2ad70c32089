/*
 * Accumulates a TSPL label job as one byte array. Each setter formats one command as text, encodes
 * it and appends it through addCommand, so commands reach the printer in call order, and
 * getCommand returns the bytes gathered so far. A typical job is initCanvas, clearCanvas, drawing
 * commands (text, bitmap, barcode, QR code), then setPrintNumber. convertToBMW turns bitmaps into
 * packed 1-bit rows. Text is encoded as GBK, and the two setText overloads and setMultilineText
 * position or split it by GBK byte counts.
 */
package com.galmedex.print.sdk;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class TsplCommand {
    private static final String TAG = TsplCommand.class.getSimpleName();
    /**
     * Starts empty and only grows; nothing in the class clears it, so a new job needs a new
     * instance.
     */
    private byte[] command = new byte[]{};

    private void addCommand(byte[] addCommand) {
        // Each append copies the whole existing array into a new one, so the cost of every call
        // grows with the size of the job so far.
        byte[] newCommand = new byte[command.length + addCommand.length];
        System.arraycopy(command, 0, newCommand, 0, command.length);
        System.arraycopy(addCommand, 0, newCommand, command.length, addCommand.length);
        command = newCommand;
    }

    public byte[] getCommand() {
        // Returns the internal array itself, not a copy.
        return command;
    }

    public void setBitmap(int x, int y, int thresh, Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        // The header is BITMAP x,y,width in bytes,height,1, followed directly by the raw bits.
        // width/8 truncates, so a 203-pixel-wide image is declared as 25 bytes and its last 3
        // columns are dropped, matching what convertToBMW produces.
        int bHeight = bitmap.getHeight();
        stringBuilder.append("BITMAP ")
                .append(x).append(",")
                .append(y).append(",")
                .append(bitmap.getWidth() / 8).append(",")
                .append(bHeight).append(",")
                .append("1,");
        addCommand(stringBuilder.toString().getBytes());
        addCommand(convertToBMW(bitmap, thresh));
    }

    /**
     * Same as the four-argument overload, with the threshold fixed at 128.
     */
    public void setBitmap(int x, int y, Bitmap bitmap) {
        int thresh = 128;
        StringBuilder stringBuilder = new StringBuilder();
        int bHeight = bitmap.getHeight();
        stringBuilder.append("BITMAP ")
                .append(x).append(",")
                .append(y).append(",")
                .append(bitmap.getWidth() / 8).append(",")
                .append(bHeight).append(",")
                .append("1,");
        addCommand(stringBuilder.toString().getBytes());
        addCommand(convertToBMW(bitmap, thresh));
    }

    public void setPrintNumber(int qty) {
        StringBuilder stringBuilder1 = new StringBuilder();
        // Appends PRINT 1,qty with any qty below 1 raised to 1, so 0 or -3 become PRINT 1,1.
        stringBuilder1.append("PRINT ")
                .append("1")
                .append(",")
                .append(qty < 1 ? 1 : qty)
                .append("\r\n");
        addCommand(stringBuilder1.toString().getBytes());
    }

    public void initCanvas(int width, int height) {
        StringBuilder stringBuilder = new StringBuilder();
        // Width and height are written in millimetres, so initCanvas(40, 30) appends "SIZE 40
        // mm,30 mm" plus CRLF.
        stringBuilder.append("SIZE ")
                .append(width).append(" mm,")
                .append(height).append(" mm\r\n");
        addCommand(stringBuilder.toString().getBytes());
    }

    public void clearCanvas() {
        addCommand(("CLS\r\n").getBytes());
    }

    public void setDirection(int direction) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DIRECTION ")
                .append(direction)
                .append("\r\n");
        addCommand(stringBuilder.toString().getBytes());
    }

    public void setSpeed(int speed) {
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("SPEED ")
                .append(speed)
                .append("\r\n");
        addCommand(stringBuilder1.toString().getBytes());
    }

    public void setDensity(int density) {
        StringBuilder str = new StringBuilder();
        str.append("DENSITY ")
                .append(density)
                .append("\r\n");
        addCommand(str.toString().getBytes());
    }

    public void setText(int x, int y, int font, int slope, String text) {
        byte[] result = new byte[]{};
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The fields are x, y, font name, rotation 0, then font and slope in the two
            // multiplication slots. The text is quoted as is and the line is GBK-encoded; on an
            // encoding failure an empty array is appended.
            stringBuilder.append("TEXT ").
                    append(x).append(",")
                    .append(y).append(",\"TSS24.BF2\",0,").
                    append(font).append(",")
                    .append(slope).append(",")
                    .append("\"").append(text).append("\"")
                    .append("\r\n");
            result = stringBuilder.toString().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        addCommand(result);
    }

    public void setText(int max_width, int marginLeft, int multipleHeight, int mode, int align, String text) {
        // Does nothing for a non-positive width or empty text. maxByteOfRow is how many GBK bytes
        // fit into max_width × 8 dots at 12 dots per byte times multipleHeight; width 40 with
        // multipleHeight 1 gives 320 / 12 = 26.
        if (max_width > 0 && text.length() > 0) {
            try {
                byte[] sendData = text.getBytes("GBK");
                int maxByteOfRow = max_width * 8 / (multipleHeight * 12);
                // Text of maxByteOfRow bytes or more goes to setMultilineText with marginLeft 0,
                // the caller's marginLeft in the multipleWidth slot (used there as the starting
                // y), and no row spacing.
                if (sendData.length >= maxByteOfRow) {
                    // 换行
                    setMultilineText(max_width, 0, marginLeft, multipleHeight, mode, 0, text);
                } else {
                    int temp = 0;
                    // temp is the x offset in dots. With 26 bytes per row and 10 bytes of text,
                    // centring gives (16/2)·12 = 96 and right alignment gives 16·12 = 192; any
                    // other align value leaves 0.
                    switch (align) {
                        case 0:
                            // 左对齐
                            temp = 0;
                            break;
                        case 1:
                            // 居中
                            temp = ((maxByteOfRow - sendData.length) / 2) * 12 * multipleHeight;
                            break;
                        case 2:
                            // 右对齐
                            temp = (maxByteOfRow - sendData.length) * 12 * multipleHeight;
                            break;
                    }
                    // Calls the five-argument setText, so temp becomes x, marginLeft becomes y,
                    // multipleHeight fills the font slot and mode the slope slot. A multipleHeight
                    // of 0 throws ArithmeticException above, which is caught and logged without
                    // appending anything.
                    setText(temp, marginLeft, multipleHeight, mode, text);
                }
            } catch (Exception ex) {
                Log.e(TAG, Log.getStackTraceString(ex));
            }
        }
    }

    public void setMultilineText(int max_width, int marginLeft, int multipleWidth, int multipleHeight,
            int mode, int rowSpacing, String text) {
        if (max_width > 0 && text.length() > 0) {
            try {
                byte[] sendData = text.getBytes("GBK");
                // marginLeft is rounded up to a multiple of 24 before it is taken off the usable
                // width. For max_width 40 and marginLeft 30, w = 48 and (320 − 48) / 12 = 22 bytes
                // per row.
                double w = Math.ceil(marginLeft / 24.0) * 24.0;
                int maxByteOfRow = (int) ((max_width * 8 - w) / (multipleHeight * 12));
                ByteBuffer byteBuffer = ByteBuffer.wrap(sendData);
                // cx is the y coordinate of the current row, starting from the multipleWidth
                // argument.
                int cx = multipleWidth;
                while (byteBuffer.hasRemaining()) {
                    int n = Math.min(maxByteOfRow, byteBuffer.remaining());
                    // A GBK two-byte character (lead byte 0x81-0xFE) that would straddle the row end
                    // starts the next row; a row narrower than one such character takes it whole.
                    int j = 0;
                    while (j < n) {
                        j += (sendData[byteBuffer.position() + j] & 0xFF) > 0x80 ? 2 : 1;
                    }
                    // If the last step jumped past n, the row ends before that two-byte character.
                    // With n = 22 and a character starting at byte 21, j = 23 and the row is 21
                    // bytes; with n = 1 the whole 2-byte character is taken.
                    byte[] row = new byte[j > n && n > 1 ? n - 1 : j];
                    byteBuffer.get(row, 0, row.length);

                    StringBuilder stringBuilder = new StringBuilder();
                    // Each row becomes its own TEXT command at x = marginLeft, with multipleHeight
                    // and mode in the two multiplication slots.
                    stringBuilder.append("TEXT ").
                            append(marginLeft).append(",")
                            .append(cx).append(",\"TSS24.BF2\",0,").
                            append(multipleHeight).append(",")
                            .append(mode).append(",")
                            .append("\"").append(new String(row, "GBK")).append("\"")
                            .append("\r\n");
                    addCommand(stringBuilder.toString().getBytes("GBK"));

                    // The next row moves down mode × 24 dots plus rowSpacing; mode 1 with
                    // rowSpacing 4 places rows at cx, cx+28, cx+56.
                    cx += mode * 24 + rowSpacing;
                }
            } catch (Exception ex) {
                Log.e(TAG, Log.getStackTraceString(ex));
            }
        }
    }

    public void setBarCode(int x, int y, String type, int height, int human_readable, int barcode_rotation,
            int narrow, String barcode) {
        byte[] result = new byte[]{};
        try {
            StringBuilder stringBuilder1 = new StringBuilder();
            // The fields are x, y, quoted type, height, human-readable flag, rotation, narrow
            // width, a fixed 2 for the wide width, then the quoted content. This line ends with a
            // bare LF rather than CRLF.
            stringBuilder1.append("BARCODE ").
                    append(x).append(",")
                    .append(y).append(",")
                    .append("\"").append(type).append("\",")
                    .append(height).append(",")
                    .append(human_readable).append(",")
                    .append(barcode_rotation).append(",")
                    .append(narrow).append(",")
                    .append("2,")
                    .append("\"").append(barcode).append("\"\n");
            result = stringBuilder1.toString().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        addCommand(result);
    }

    public void setQrCode(int x, int y, String ecc_level, int cell_width, int mode, String code) {
        byte[] result = new byte[]{};
        try {
            StringBuilder stringBuilder1 = new StringBuilder();
            // QRCODE x,y,ECC,cell width,A (auto encoding),rotation,"content": the int mode is the rotation field
            stringBuilder1.append("QRCODE ").
                    append(x).append(",")
                    .append(y).append(",")
                    .append(ecc_level).append(",")
                    .append(cell_width).append(",A,").
                    append(mode).append(",\"")
                    .append(code).append("\"\n");
            // GBK-encoded like the other commands; an encoding failure appends an empty array.
            result = stringBuilder1.toString().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        addCommand(result);
    }

    public void setSound(int level, int interval) {
        byte[] result = new byte[]{};
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Appends SOUND level,interval ending in LF.
            stringBuilder.append("SOUND ")
                    .append(level).append(",")
                    .append(interval).append("\n");
            result = stringBuilder.toString().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        addCommand(result);
    }

    public static byte[] convertToBMW(Bitmap bm, int thresh) {
        // 灰度阈值超出范围时使用 128
        if (thresh <= 0 || thresh >= 255) {
            thresh = 128;
        }
        // Output is row-major, with k bytes per row and attrH rows, the same size the BITMAP
        // header declares.
        int attrW = bm.getWidth();
        int attrH = bm.getHeight();
        int k = attrW / 8;
        // 每 8 个像素占一个字节
        byte[] data = new byte[k * attrH];
        int pixel;
        int grey;
        int r, g, b;
        int row, col, p;
        byte[] pData = data;
        // 需要填充数据在pData中的位置
        int pDataPos = 0;
        // 每行字节数
        int dataRowBytes;
        // 字节内像素位置
        int Position;
        int[] ColorArr = new int[8];
        dataRowBytes = k;
        for (row = 0; row < attrH; row++) {
            for (col = 0; col < dataRowBytes; col++) {
                for (p = 0; p < 8; p++) {
                    // Alpha is ignored. The luminance weights 0.299, 0.587 and 0.114 give a grey
                    // value of 0–255, and grey at or below the threshold becomes bit 0. Dark
                    // pixels therefore give 0 and light ones 1: black is 0 and white is 1 at the
                    // default threshold.
                    pixel = bm.getPixel(col * 8 + p, row);
                    grey = pixel;
                    r = (grey & 0x00FF0000) >> 16;
                    g = (grey & 0x0000FF00) >> 8;
                    b = grey & 0x000000FF;
                    grey = (int) (r * 0.299 + g * 0.587 + b * 0.114);
                    if (grey <= thresh) {
                        ColorArr[p] = 0;
                    } else {
                        ColorArr[p] = 1;
                    }
                }
                Position = 0;
                // The leftmost of the eight pixels goes to the most significant bit, so pixels
                // 0,0,0,0,1,1,1,1 pack to 15.
                pData[pDataPos] = (byte) (ColorArr[Position] * 128 + ColorArr[Position + 1] * 64 + ColorArr[Position + 2]
                        * 32 + ColorArr[Position + 3] * 16 + ColorArr[Position + 4] * 8 + ColorArr[Position + 5] * 4
                        + ColorArr[Position + 6] * 2 + ColorArr[Position + 7]);
                pDataPos++;
            }

        }
        return pData;
    }
}
