/*
 * Collects ESC/POS bytes in one list as the add methods are called, and getCommand returns them in
 * call order. Each add method appends one complete command. A bitmap is resized to the requested
 * dot width first, then written as a raster block with a little-endian size header.
 */
package com.prideza.sdk2.command;

import android.graphics.Bitmap;

import com.prideza.sdk2.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/** ESC/POS receipt commands collected into one byte stream. */
public class EscCommand extends Command {

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Holds one boxed Byte per element and is shared by all add methods. Access goes through the
     * lock on addCommand(byte[]) and getCommand.
     */
    private final List<Byte> command = new ArrayList<>(4096);

    public synchronized void addCommand(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        addCommand(new byte[]{0x1B, 0x40});
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        addCommand(new byte[]{0x1B, 0x61, (byte) justification.getValue()});
    }

    /** LF */
    public void addPrintAndLineFeed() {
        addCommand(new byte[]{0x0A});
    }

    /**
     * Raster image (GS v 0) scaled to width dots; shake = dither the grey levels instead of a
     * plain threshold.
     */
    public void addBitmap(Bitmap bitmap, int width, boolean shake) {
        if (bitmap == null) {
            return;
        }
        Bitmap bmp = bitmap;
        // A width of 0 or less, or one equal to the bitmap's own width, skips resizing.
        if (width > 0 && width != bitmap.getWidth()) {
            // The height keeps the aspect ratio with integer division: a 200x100 bitmap scaled to
            // 384 gives 100 * 384 / 200 = 192 rows. The max(1, ...) keeps a very flat image at one
            // row.
            bmp = BitmapUtils.resize(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()));
        }
        int widthBytes = (bmp.getWidth() + 7) / 8;
        int height = bmp.getHeight();
        // The header is mode 0, then width in bytes and height in dots, each low byte first. An
        // image 384 dots wide gives 48, 0, and a height of 300 gives 44, 1.
        addCommand(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (widthBytes % 256), (byte) (widthBytes / 256),
                (byte) (height % 256), (byte) (height / 256)});
        addCommand(BitmapUtils.toPrintBytes(bmp, shake));
    }

    /** GS V 66 n: feed n dots, then cut. */
    public void addCutAndFeedPaper(byte length) {
        // length is a signed byte, so a feed above 127 needs a cast from int.
        addCommand(new byte[]{0x1D, 0x56, 0x42, length});
    }

    /** ESC B n t: beep n times, t x 50 ms each. */
    public void addSound(byte times, byte interval) {
        addCommand(new byte[]{0x1B, 0x42, times, interval});
    }

    @Override
    public synchronized byte[] getCommand() {
        return toBytes(command);
    }
}
