/*
 * Builds a byte stream of receipt-printer commands in one shared CommandBuffer, to be read back
 * with getData and sent by the caller. Each command method appends control bytes (ESC, GS, FS or
 * the real-time prefix) followed by its arguments, each cast down to a byte. Commands land in the
 * buffer in call order, so settings must be added before the text, barcode or image they should
 * affect. Two flags mirror printer state on the client side: isPageMode decides whether
 * page-mode-only or standard-mode-only commands are written or dropped with a logged error, and
 * isKanjiMode lets setTextFont skip redundant mode switches. Strings are encoded as GB18030, and
 * bitmaps are either padded to whole bytes and converted by BitmapUtils or converted by
 * RasterConverter.
 */
package com.prideza.sdk2.command;

import android.graphics.Bitmap;

import androidx.annotation.IntDef;

import com.prideza.sdk2.BitmapUtils;
import com.prideza.sdk2.CommandBuffer;
import com.prideza.sdk2.Logger;
import com.prideza.sdk2.RasterConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;

/**
 * Printer command factory
 */

public class Esc {

    /**
     * Terminator written after a barcode of 255 or more bytes and after the tab-position list.
     */
    private static final byte NUL = 0x00;   // Null character

    private static final String TAG = "";
    /**
     * Every string written here (addText, QR and barcode content) uses this encoding, so length
     * fields count encoded bytes, not characters; one Chinese character takes two or four bytes.
     */
    private static final Charset DEFAULT_CHARSET = Charset.forName("GB18030");

    private static final byte LF = 10;      // Line Feed
    private static final byte ESC = 27;     // Escape
    private static final byte GS = 29;      // Group Separator
    private static final byte FS = 28;      // File Separator
    /**
     * Prefix byte for the real-time commands: getPrinterStatusRT, setRestoreOnError and
     * setOpenCashDrawerRT.
     */
    private static final byte RT = 16;      // Real Time protocl

    /**
     * Written as the single argument of setCodePage; numbers with no constant here (11 to 15, 26,
     * 33, 34) are skipped, and 255 becomes byte 0xFF after the cast.
     */
    public static final int CODE_PAGE_STD_EUROPE = 0;
    public static final int CODE_PAGE_KATAKANA = 1;
    public static final int CODE_PAGE_MULTI_LINGUA1 = 2;
    public static final int CODE_PAGE_PORTUGUESE = 3;
    public static final int CODE_PAGE_CANADIAN = 4;
    public static final int CODE_PAGE_NORDIC = 5;
    public static final int CODE_PAGE_WEST_EUROPE = 6;
    public static final int CODE_PAGE_GREEK = 7;
    public static final int CODE_PAGE_HEBREW1 = 8;
    public static final int CODE_PAGE_EAST_EUROPE = 9;
    public static final int CODE_PAGE_IRAN = 10;
    public static final int CODE_PAGE_WPC1252 = 16;
    public static final int CODE_PAGE_CYRILLIC2 = 17;
    public static final int CODE_PAGE_LATIN2 = 18;
    public static final int CODE_PAGE_PC858 = 19;
    public static final int CODE_PAGE_IRAN2 = 20;
    public static final int CODE_PAGE_LATVIAN = 21;
    public static final int CODE_PAGE_ARABIC = 22;
    public static final int CODE_PAGE_1251 = 23;
    public static final int CODE_PAGE_PC747 = 24;
    public static final int CODE_PAGE_WPC1257 = 25;
    public static final int CODE_PAGE_VIETNAM = 27;
    public static final int CODE_PAGE_PC864 = 28;
    public static final int CODE_PAGE_PC1001 = 29;
    public static final int CODE_PAGE_UYGUR = 30;
    public static final int CODE_PAGE_HEBREW2 = 31;
    public static final int CODE_PAGE_ISRAEL = 32;
    public static final int CODE_PAGE_WPC1257_N = 35;
    public static final int CODE_PAGE_THAI = 255;

    /**
     * SOURCE retention means only lint checks these values; at runtime any int reaches setCodePage
     * and is truncated by the (byte) cast.
     */
    @IntDef({CODE_PAGE_STD_EUROPE, CODE_PAGE_KATAKANA, CODE_PAGE_MULTI_LINGUA1, CODE_PAGE_PORTUGUESE, CODE_PAGE_CANADIAN, CODE_PAGE_NORDIC, CODE_PAGE_WEST_EUROPE, CODE_PAGE_GREEK, CODE_PAGE_HEBREW1, CODE_PAGE_EAST_EUROPE, CODE_PAGE_IRAN, CODE_PAGE_WPC1252, CODE_PAGE_CYRILLIC2, CODE_PAGE_LATIN2, CODE_PAGE_PC858, CODE_PAGE_IRAN2, CODE_PAGE_LATVIAN, CODE_PAGE_ARABIC, CODE_PAGE_1251, CODE_PAGE_PC747, CODE_PAGE_WPC1257, CODE_PAGE_VIETNAM, CODE_PAGE_PC864, CODE_PAGE_PC1001, CODE_PAGE_UYGUR, CODE_PAGE_HEBREW2, CODE_PAGE_ISRAEL, CODE_PAGE_WPC1257_N, CODE_PAGE_THAI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodePage {
    }

    public static final int TEXT_CHARACTERS_USA = 0;
    public static final int TEXT_CHARACTERS_FRANCE = 1;
    public static final int TEXT_CHARACTERS_GERMANY = 2;
    public static final int TEXT_CHARACTERS_UK = 3;
    public static final int TEXT_CHARACTERS_DENMARK1 = 4;
    public static final int TEXT_CHARACTERS_SWEDEN = 5;
    public static final int TEXT_CHARACTERS_ITALY = 6;
    public static final int TEXT_CHARACTERS_SPAIN1 = 7;
    public static final int TEXT_CHARACTERS_JAPAN = 8;
    public static final int TEXT_CHARACTERS_NORWAY = 9;
    public static final int TEXT_CHARACTERS_DENMARK2 = 10;
    public static final int TEXT_CHARACTERS_SPAIN2 = 11;
    public static final int TEXT_CHARACTERS_LATIN_AMERICA = 12;
    public static final int TEXT_CHARACTERS_KOREAN = 13;
    public static final int TEXT_CHARACTERS_CROATIA = 14;
    public static final int TEXT_CHARACTERS_CHINA = 15;

    @IntDef({TEXT_CHARACTERS_USA, TEXT_CHARACTERS_FRANCE, TEXT_CHARACTERS_GERMANY, TEXT_CHARACTERS_UK, TEXT_CHARACTERS_DENMARK1, TEXT_CHARACTERS_SWEDEN, TEXT_CHARACTERS_ITALY, TEXT_CHARACTERS_SPAIN1, TEXT_CHARACTERS_JAPAN, TEXT_CHARACTERS_NORWAY, TEXT_CHARACTERS_DENMARK2, TEXT_CHARACTERS_SPAIN2, TEXT_CHARACTERS_LATIN_AMERICA, TEXT_CHARACTERS_KOREAN, TEXT_CHARACTERS_CROATIA, TEXT_CHARACTERS_CHINA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CharacterSet {
    }

    public static final int TEXT_UNDERLINE_NONE = 0;
    public static final int TEXT_UNDERLINE_1_PX = 1;
    public static final int TEXT_UNDERLINE_2_PX = 2;

    @IntDef({TEXT_UNDERLINE_NONE, TEXT_UNDERLINE_1_PX, TEXT_UNDERLINE_2_PX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextUnderLine {
    }

    public static final int TEXT_FONT_24_PX = 0;
    public static final int TEXT_FONT_17_PX = 1;

    /**
     * Not a font number for the printer: setTextFont treats 100 as a request to enter kanji mode
     * and writes no ESC M for it.
     */
    public static final int TEXT_FONT_KANJI = 100;

    @IntDef({TEXT_FONT_24_PX, TEXT_FONT_17_PX, TEXT_FONT_KANJI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextFont {
    }

    public static final int TEXT_COLOR_BLACK = 0;
    public static final int TEXT_COLOR_WHITE = 1;

    @IntDef({Esc.TEXT_COLOR_BLACK, Esc.TEXT_COLOR_WHITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextColor {
    }

    /**
     * Each is a separate bit, so they combine by OR into one byte, for example TEXT_BOLD |
     * TEXT_TWICE_WIDTH = 0x28; setTextStyle writes such a byte unchanged.
     */
    public static final int TEXT_TWICE_HEIGHT = 0x10;
    public static final int TEXT_TWICE_WIDTH = 0x20;
    public static final int TEXT_STRICKOUT = 0x40;
    public static final int TEXT_UNDERLINE = 0x80;
    public static final int TEXT_BOLD = 0x08;

    public static final int PRINT_DIRECTION_LEFT_TO_RIGHT = 0;
    public static final int PRINT_DIRECTION_BOTTOM_TO_TOP = 1;
    public static final int PRINT_DIRECTION_RIGHT_TO_LEFT = 2;
    public static final int PRINT_DIRECTION_TOP_TO_BOTTOM = 3;

    @IntDef({PRINT_DIRECTION_LEFT_TO_RIGHT, PRINT_DIRECTION_BOTTOM_TO_TOP, PRINT_DIRECTION_RIGHT_TO_LEFT, PRINT_DIRECTION_TOP_TO_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintDirection {
    }

    public static final int PRINT_BEHAVIOR_NONE = 0;
    public static final int PRINT_BEHAVIOR_BEEP = 1;
    public static final int PRINT_BEHAVIOR_LED_LIGHT = 2;
    public static final int PRINT_BEHAVIOR_BEEP_LED_LIGHT = 3;

    @IntDef({PRINT_BEHAVIOR_NONE, PRINT_BEHAVIOR_BEEP, PRINT_BEHAVIOR_LED_LIGHT, PRINT_BEHAVIOR_BEEP_LED_LIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintBehavior {
    }

    /**
     * CUT_MODE_HALF_OFFSET is the only mode for which setCutterAfterPrint appends its pos byte.
     */
    public static final int CUT_MODE_FULL = 0;
    public static final int CUT_MODE_HALF = 1;
    public static final int CUT_MODE_HALF_OFFSET = 65;

    @IntDef({CUT_MODE_FULL, CUT_MODE_HALF, CUT_MODE_HALF_OFFSET})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CutMode {

    }

    /**
     * The range 48 to 51 is what setTextColor and its neighbours accept before falling back to
     * PRINT_COLOR_BLACK; setPrintColor accepts only BLACK or RED.
     */
    public static final int PRINT_COLOR_NONE = 48;
    public static final int PRINT_COLOR_BLACK = 49;
    public static final int PRINT_COLOR_RED = 50;
    public static final int PRINT_COLOR_BLACK_RED = 51;

    @IntDef({PRINT_COLOR_NONE, PRINT_COLOR_BLACK, PRINT_COLOR_RED, PRINT_COLOR_BLACK_RED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintColor {

    }

    public static final int BITMAP_MODE_8_BITS = 0x00;
    public static final int BITMAP_MODE_8_BITS_DUAL = 0x01;
    public static final int BITMAP_MODE_24_BITS = 0x20;
    public static final int BITMAP_MODE_24_BITS_DUAL = 0x21;

    @IntDef({BITMAP_MODE_8_BITS, BITMAP_MODE_8_BITS_DUAL, BITMAP_MODE_24_BITS, BITMAP_MODE_24_BITS_DUAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BitmapMode {

    }

    /**
     * Sent as the last byte of the setQrcodeErrorLevel command.
     */
    public static final int QRCODE_ERROR_LEVEL_L = 0x30;
    public static final int QRCODE_ERROR_LEVEL_M = 0x31;
    public static final int QRCODE_ERROR_LEVEL_Q = 0x32;
    public static final int QRCODE_ERROR_LEVEL_H = 0x33;

    @IntDef({QRCODE_ERROR_LEVEL_L, QRCODE_ERROR_LEVEL_M, QRCODE_ERROR_LEVEL_Q, QRCODE_ERROR_LEVEL_H})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QrcodeErrorLevel {}

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    @IntDef({ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Align {

    }

    /**
     * Written directly as the type byte after GS 'k' in addBarcode.
     */
    public static final int BARCODE_UPC_A = 65;
    public static final int BARCODE_UPC_E = 66;
    public static final int BARCODE_EAN13 = 67;
    public static final int BARCODE_EAN8 = 68;
    public static final int BARCODE_CODE39 = 69;
    public static final int BARCODE_ITF = 70;
    public static final int BARCODE_CODABAR = 71;
    public static final int BARCODE_CODE93 = 72;
    public static final int BARCODE_CODE128 = 73;

    @IntDef({BARCODE_UPC_A, BARCODE_UPC_E, BARCODE_EAN13, BARCODE_EAN8, BARCODE_CODE39, BARCODE_ITF, BARCODE_CODABAR, BARCODE_CODE93, BARCODE_CODE128})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BarcodeType {

    }

    public static final int BARCODE_HUMAN_READ_TEXT_NONE = 0;
    public static final int BARCODE_HUMAN_READ_TEXT_BOTTOM = 1;
    public static final int BARCODE_HUMAN_READ_TEXT_ABOVE = 2;
    public static final int BARCODE_HUMAN_READ_TEXT_ABOVE_BOTTOM = 3;

    @IntDef({BARCODE_HUMAN_READ_TEXT_NONE, BARCODE_HUMAN_READ_TEXT_BOTTOM, BARCODE_HUMAN_READ_TEXT_ABOVE, BARCODE_HUMAN_READ_TEXT_ABOVE_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BarcodeHumanReadTextLocation {

    }

    /**
     * Shared by every command method and public, so callers may also read it directly; the initial
     * capacity of 1024 is only a starting size, and no method of this class clears it.
     */
    public final CommandBuffer buffer = new CommandBuffer(1024);
    /**
     * Changed only by initPrinter, setEnterPageMode and printAndExitPageMode; raw bytes passed to
     * addUserCommand do not update it.
     */
    private boolean isPageMode = false;
    /**
     * Starts true, so a first setTextFont(TEXT_FONT_KANJI) writes nothing, while the first
     * non-kanji font writes FS '.' before ESC M.
     */
    private boolean isKanjiMode = true;

    /**
     * Logs and returns false instead of throwing, so a guarded command is simply left out of the
     * buffer and the caller is not told.
     */
    private boolean assertPageMode() {

        if (!isPageMode) {
            Logger.logErrorTagged(TAG, "This command is only enabled in page mode.");
            return false;
        }
        return true;
    }

    /**
     * Counterpart of assertPageMode; setAlign is the only caller.
     */
    private boolean assertStandardMode() {

        if (isPageMode) {
            Logger.logErrorTagged(TAG, "This command is only enabled in standard mode.");
            return false;
        }
        return true;
    }

    /**
     * Turns a flag into the 0 or 1 argument byte used by the on/off commands.
     */
    private int booleanInt(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * This method will limit the number within expected range
     * e.g. rangeLimit(1, 2, 6) = 2
     * e.g. rangeLimit(4, 2, 6) = 4
     * e.g. rangeLimit(7, 2, 6) = 6
     *
     * @param value;
     * @param min;
     * @param max;
     */
    private int rangeLimit(int value, int min, int max) {
        // No check that min <= max; if it is not, the result is max, e.g. rangeLimit(5, 6, 2): 5 <
        // 6 gives 6, then 6 > 2 gives 2.
        if (value < min) value = min;
        if (value > max) value = max;
        return value;
    }

    //==============================================================================================
    // Kanji mode switching
    //==============================================================================================
    private void setTextFontKanji(boolean isKanjiMode) {

        // Writing the switch only on a change keeps repeated setTextFont calls from adding
        // duplicate FS bytes.
        if (this.isKanjiMode == isKanjiMode) {
            return;
        }
        this.isKanjiMode = isKanjiMode;
        if (isKanjiMode) {
            // Kanji mode
            buffer.write(new byte[]{FS, '&'});
        } else {
            // non-kanji mode
            buffer.write(new byte[]{FS, '.'});
        }
    }

    //==============================================================================
    // POS Command
    //==============================================================================

    public void initPrinter() {
        // Clearing the flag lets standard-mode commands such as setAlign be written again after
        // the reset command.
        isPageMode = false;
        buffer.write(new byte[]{ESC, '@'});
    }

    public void setEnableCustomCharacterSet(boolean isEnable) {
        buffer.write(new byte[]{ESC, '%', (byte) booleanInt(isEnable)});
    }

    public void setDisableCustomCharacter(int code) {
        buffer.write(new byte[]{ESC, '?', (byte) code});
    }

    public void setCustomCharacter(int code, int lineByte, int lineCount, int count, byte[] data) {
        // The header order is count, code, lineCount, lineByte; data follows unchanged with no
        // length field of its own, so its size must agree with those header values.
        buffer.write(new byte[]{ESC, '&', (byte) count, (byte) code, (byte) lineCount, (byte) lineByte});
        buffer.write(data);
    }

    public void setTextKanjiUnderLine(int lineCount) {
        buffer.write(new byte[]{FS, '-', (byte) lineCount});
    }

    public void setCustomKanjiCharacter(int area, byte[] data) {
        buffer.write(new byte[]{});
        buffer.write(data);
    }

    public void setTextKanjiMultiply(boolean isQuad) {
        buffer.write(new byte[]{FS, 'W', (byte) booleanInt(isQuad)});
    }

    public void setTextKanjiLetterSpace(int left, int right) {
        buffer.write(new byte[]{FS, 'S', (byte) left, (byte) right});
    }

    public void setCodePage(@CodePage int code) {
        buffer.write(new byte[]{ESC, 't', (byte) code});
    }

    public void setLineSpace(int lineSpace) {
        buffer.write(new byte[]{ESC, '3', (byte) lineSpace});
    }

    public void setDefaultLineSpace() {
        buffer.write(new byte[]{ESC, '2'});
    }

    public void setCharacterSet(@CharacterSet int characterSet) {
        buffer.write(new byte[]{ESC, 'R', (byte) characterSet});
    }

    public void setReverseColor(boolean isReverse) {
        buffer.write(new byte[]{GS, 'B', (byte) booleanInt(isReverse)});
    }

    public void setTextMultiply(int width, int height) {
        // Each factor is clamped to 0..7 and packed as width in the high nibble and height in the
        // low one, e.g. width 1 and height 2 give 0x12, and width 9 is treated as 7.
        int w = rangeLimit(width, 0, 0x07);
        int h = rangeLimit(height, 0, 0x07);
        buffer.write(new byte[]{GS, '!', (byte) (w << 4 | h)});
    }

    public void setTextBold(boolean isBold) {
        buffer.write(new byte[]{ESC, 'E', (byte) booleanInt(isBold)});
    }

    public void setTextUnderLine(@TextUnderLine int lineCount) {
        buffer.write(new byte[]{ESC, '-', (byte) lineCount});
    }

    public void setRotation90(boolean isRotate) {
        buffer.write(new byte[]{ESC, 'V', (byte) booleanInt(isRotate)});
    }

    public void setRotation180(boolean isRotate) {
        buffer.write(new byte[]{ESC, '{', (byte) booleanInt(isRotate)});
    }

    public void setAlign(@Align int align) {
        // Dropped in page mode, where assertStandardMode logs an error instead.
        if (assertStandardMode()) {
            buffer.write(new byte[]{ESC, 'a', (byte) align});
        }
    }

    public void setMarginLeft(int length) {
        // Two-byte little-endian length, low byte first, e.g. 300 becomes 44, 1; bits above 65535
        // are lost.
        buffer.write(new byte[]{GS, 'L', (byte) length, (byte) (length >> 8)});
    }

    public void setPrintableWidth(int length) {
        buffer.write(new byte[]{GS, 'W', (byte) length, (byte) (length >> 8)});
    }

    /**
     * Null, recycled or empty bitmaps write nothing; when isCut is true the image is dithered
     * first, and the bytes from RasterConverter are appended as returned, with no header written
     * here.
     */
    public void addBitmap(Bitmap bitmap, boolean isCut, int paddingBottom) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }

        if (isCut) {
            bitmap = BitmapUtils.ditherBitmap(bitmap, isCut);
        }

        buffer.write(RasterConverter.toRasterBytes(bitmap, bitmap.getWidth()));
    }

    public void addBitmap(Bitmap bitmap, boolean isRed) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        if (bitmap.getWidth() % 8 != 0) {
            // Only the width triggers padding here, but both sides then grow to the next multiple
            // of 8 plus a full step, e.g. 100x80 becomes 104x88.
            bitmap = BitmapUtils.resizeWithMode(bitmap, bitmap.getWidth() / 8 * 8 + 8, bitmap.getHeight() / 8 * 8 + 8, false);
        }
        // Width is sent in bytes and height in dots, each split into low and high bytes, e.g.
        // 384x600 gives xL 48, xH 0, yL 88, yH 2.
        int xL = bitmap.getWidth() / 8 % 256;
        int xH = bitmap.getWidth() / 8 / 256;
        int yL = bitmap.getHeight() % 256;
        int yH = bitmap.getHeight() / 256;

        buffer.write(new byte[]{GS, 'v', '0', 0, (byte) xL, (byte) xH, (byte) yL, (byte) yH});
        buffer.write(BitmapUtils.toPrintBytes(bitmap, isRed));
    }

    // This will be send to flash memory
    public void setBitmapToFlash(boolean isRed, Bitmap... bitmap) {
        // Null or empty varargs write nothing; a null element inside the array throws at getWidth,
        // after the FS 'q' header has already been written.
        if (bitmap == null || bitmap.length <= 0) {
            return;
        }
        // The image count is a single byte, so more than 255 images wrap.
        buffer.write(new byte[]{FS, 'q', (byte) bitmap.length});
        for (Bitmap bmp : bitmap) {
            if (bmp.getWidth() % 8 != 0 || bmp.getHeight() % 8 != 0) {
                if (bmp.getWidth() % 8 != 0 || bmp.getHeight() % 8 != 0) {
                    // Both sides grow to the next multiple of 8 plus a step whenever either side
                    // is unaligned, e.g. 100x80 becomes 104x88.
                    bmp = BitmapUtils.resizeWithMode(bmp, bmp.getWidth() / 8 * 8 + 8, bmp.getHeight() / 8 * 8 + 8, false);
                }
            }
            int xL = bmp.getWidth() / 8 % 256;
            int xH = bmp.getWidth() / 8 / 256;
            // Unlike addBitmap, height is sent in 8-dot units here, e.g. 384x200 gives xL 48 and
            // yL 25.
            int yL = bmp.getHeight() / 8 % 256;
            int yH = bmp.getHeight() / 8 / 256;
            buffer.write(new byte[]{(byte) xL, (byte) xH, (byte) yL, (byte) yH});
            buffer.write(BitmapUtils.toPrintBytes(bmp, isRed));
        }
    }

    // This will be send to printer memory
    public void setBitmapToMemory(Bitmap bitmap, boolean isRed) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        if (bitmap.getWidth() % 8 != 0 || bitmap.getHeight() % 8 != 0) {
            // Same padding rule as setBitmapToFlash.
            bitmap = BitmapUtils.resizeWithMode(bitmap, bitmap.getWidth() / 8 * 8 + 8, bitmap.getHeight() / 8 * 8 + 8, false);
        }
        // Single bytes with no high part, so a width or height above 2040 pixels wraps, e.g. 2048
        // / 8 = 256 is sent as 0.
        int xL = bitmap.getWidth() / 8;
        int yL = bitmap.getHeight() / 8;
        buffer.write(new byte[]{GS, '*', (byte) xL, (byte) yL});
        buffer.write(BitmapUtils.toPrintBytes(bitmap, isRed));
    }

    public void addBitmapFromFlash(int index, boolean isRed, boolean isDouble) {
        // Bit 0 selects red and bit 1 double size, e.g. red and double give 3.
        int flag = (isRed ? 1 : 0) | (isDouble ? 2 : 0);
        buffer.write(new byte[]{FS, 'p', (byte) index, (byte) flag});
    }

    public void addBitmapFromMemory(boolean isRed, boolean isDouble) {
        int flag = (isRed ? 1 : 0) | (isDouble ? 2 : 0);
        buffer.write(new byte[]{GS, '/', (byte) flag});
    }

    public void addQrcode(String content) {
        // Empty content writes nothing; error level and module size must already be in the buffer,
        // because they are plain commands read in order.
        if (content == null || content.isEmpty()) {
            return;
        }
        // Storing before printing is required; addQrcodeFromMemory prints whatever was stored
        // last.
        setQrcodeToMemory(content);
        addQrcodeFromMemory();
    }

    public void setQrcodeErrorLevel(@QrcodeErrorLevel int level) {
        buffer.write(new byte[]{GS, '(', 'k', 3, 0, 49, 69, (byte) level});
    }

    public void setQrcodeModuleSize(int size) {
        buffer.write(new byte[]{GS, '(', 'k', 3, 0, 49, 67, (byte) size});
    }

    public void setQrcodeToMemory(String content) {
        if (content != null && !content.isEmpty()) {
            byte[] data = content.getBytes(DEFAULT_CHARSET);
            byte[] header = {GS, '(', 'k', 0, 0, 49, 80, 48};
            // The length counts the three header bytes after the length field plus the data, e.g.
            // 300 bytes gives 303, written as 47 and 1.
            header[3] = (byte) ((data.length + 3) % 256);
            header[4] = (byte) ((data.length + 3) / 256);
            buffer.write(header);
            buffer.write(data);
        }
    }

    public void addQrcodeFromMemory() {
        buffer.write(new byte[]{GS, '(', 'k', 3, 0, 49, 81, 48});
    }

    public void addBarcode(@BarcodeType int type, String content) {
        if (content == null || content.isEmpty()) {
            return;
        }
        byte[] data = content.getBytes(DEFAULT_CHARSET);
        // Under 255 bytes the data carries a one-byte length prefix; from 255 bytes on it is
        // written after the type byte and ended by NUL instead.
        if (data.length < 255) {
            buffer.write(new byte[]{GS, 'k', (byte) type, (byte) data.length});
            buffer.write(data);
        } else {
            buffer.write(new byte[]{GS, 'k', (byte) type});
            buffer.write(data);
            buffer.write(NUL);
        }
    }

    /**
     * 设置条码标签高度
     */
    public void setBarcodeHeight(int height) {
        buffer.write(new byte[]{GS, 'h', (byte) height});
    }

    /**
     * 设置条码标签字体
     */
    public void setBarcodeHumanReadTextFont(int font) {
        buffer.write(new byte[]{GS, 'f', (byte) font});
    }

    /**
     * 设置条形码标签位置
     */
    public void setBarcodeHumanReadTextLocation(@BarcodeHumanReadTextLocation int location) {
        buffer.write(new byte[]{GS, 'H', (byte) location});
    }

    /**
     * 设置条码宽度
     *
     * @param width 2 - 6
     */
    public void setBarcodeModuleWidth(int width) {
        // Clamped to 2..6, e.g. 1 becomes 2 and 10 becomes 6.
        int w = rangeLimit(width, 2, 6);
        buffer.write(new byte[]{GS, 'w', (byte) w});
    }

    public void setOpenCashDrawer(int m, int t1, int t2) {
        // m, t1 and t2 are passed through, each truncated to one byte.
        buffer.write(new byte[]{ESC, 'p', (byte) m, (byte) t1, (byte) t2});
    }

    public void setCutterAfterPrint(@CutMode int cutMode, int pos) {
        buffer.write(new byte[]{GS, 'V', (byte) cutMode});
        // For every other cut mode pos is ignored.
        if (cutMode == CUT_MODE_HALF_OFFSET) {
            buffer.write((byte) pos);
        }
    }

    public void setTabPositions(byte... tabPositions) {
        // A null or empty list writes nothing; otherwise the positions sit between ESC 'D' and the
        // NUL terminator.
        if (tabPositions != null && tabPositions.length > 0) {
            buffer.write(new byte[]{ESC, 'D'});
            buffer.write(tabPositions);
            buffer.write(NUL);
        }
    }

    public void moveCursorToNextTab() {
        // A single horizontal tab byte, used with the stops set by setTabPositions.
        buffer.write((byte) 9);
    }

    public void moveCursorTo(int location) {
        // Absolute position as two bytes, low first.
        buffer.write(new byte[]{ESC, '$', (byte) location, (byte) (location >> 8)});
    }

    public void moveCursorRelativeTo(int distance) {
        // Negative distances go out as two's complement, e.g. -10 becomes 0xF6, 0xFF.
        buffer.write(new byte[]{ESC, '\\', (byte) distance, (byte) (distance >> 8)});
    }

    public void setEnterPageMode() {
        buffer.write(new byte[]{ESC, 'L'});
        // From here on page-mode commands are accepted and setAlign is dropped.
        isPageMode = true;
    }

    public void setPrintAreaInPageMode(int left, int top, int width, int height) {
        if (assertPageMode()) {
            // Four 16-bit values, each low byte first, e.g. width 384 becomes 128, 1.
            buffer.write(new byte[]{ESC, 'W', (byte) left, (byte) (left >> 8), (byte) top, (byte) (top >> 8),
                    (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8)});
        }
    }

    public void setPrintDirectionInPageMode(@PrintDirection int direction) {
        if (assertPageMode()) {
            buffer.write(new byte[]{ESC, 'T', (byte) direction});
        }
    }

    public void setClearPageModeBuffer() {
        // Not guarded by assertPageMode, so it is written in either mode.
        buffer.write((byte) 24);
    }

    public void print() {
        // Appends a single LF; addText never adds one, so this ends each line of text.
        buffer.write(LF);
    }

    public void printAndFeedLines(int count) {
        // Count is one byte, so 300 lines becomes 44.
        buffer.write(new byte[]{ESC, 'd', (byte) count});
    }

    public void printAndFeedBackLines(int count) {
        buffer.write(new byte[]{ESC, 'e', (byte) count});
    }

    public void printAndFeedUnits(int unit) {
        buffer.write(new byte[]{ESC, 'J', (byte) unit});
    }

    public void printAndFeedBackUnits(int unit) {
        buffer.write(new byte[]{ESC, 'K', (byte) unit});
    }

    public void printAndExitPageMode() {
        if (assertPageMode()) {
            // The flag is cleared only when page mode was already tracked; in standard mode
            // neither the FF byte nor any state change happens.
            buffer.write((byte) 12);
            isPageMode = false;
        }
    }

    public void printAndKeepInPageMode() {
        if (assertPageMode()) {
            // Prints the page without leaving page mode, so isPageMode stays true.
            buffer.write(new byte[]{ESC, 12});
        }
    }

    public synchronized void setPrintColor(@PrintColor int color) {
        // Anything but BLACK or RED, including NONE and BLACK_RED, becomes BLACK, which is then
        // written as 0; RED is written as 1.
        if (color != PRINT_COLOR_BLACK && color != PRINT_COLOR_RED) {
            color = PRINT_COLOR_BLACK;
        }
        buffer.write(new byte[]{ESC, 'r', (byte) (color != PRINT_COLOR_BLACK ? 1 : 0)});
    }

    public synchronized void setDoubleColorEnable(boolean enable) {
        buffer.write(new byte[]{});
    }

    public synchronized void setTextColor(int color) {
        if (color > PRINT_COLOR_BLACK_RED || color < PRINT_COLOR_NONE) {
            color = PRINT_COLOR_BLACK;
        }
        buffer.write(new byte[]{});
    }

    public synchronized void setRedColorDensity(int density) {
        if (density > 3) {
            density = 3;
        } else if (density < 1) {
            density = 1;
        }
        buffer.write(new byte[]{});
    }

    public synchronized void setBlackColorDensity(int density) {
        if (density > 3) {
            density = 3;
        } else if (density < 1) {
            density = 1;
        }
        buffer.write(new byte[]{});
    }

    public synchronized void setTextShadowColor(int color) {
        if (color > PRINT_COLOR_BLACK_RED || color < PRINT_COLOR_NONE) {
            color = PRINT_COLOR_BLACK;
        }
        buffer.write(new byte[]{});
    }

    public synchronized void setTextBackgroundColor(int color) {
        if (color > PRINT_COLOR_BLACK_RED || color < PRINT_COLOR_NONE) {
            color = PRINT_COLOR_BLACK;
        }
        buffer.write(new byte[]{});
    }

    public void setPrintEnable(boolean enable) {
        // Flag written as a 0 or 1 byte.
        buffer.write(new byte[]{ESC, '=', (byte) booleanInt(enable)});
    }

    public void getPrinterStatus() {
        buffer.write(new byte[]{});
    }

    public void setPrinterStatusNotify(int notifyFlag) {
        // The flag value is passed through as one byte.
        buffer.write(new byte[]{GS, 'a', (byte) notifyFlag});
    }

    public void setTextHeavy(boolean isHeavy) {
        buffer.write(new byte[]{ESC, 'G', (byte) (isHeavy ? 1 : 0)});
    }

    public void setMotionUnit(int horizontal, int vertical) {
        // Both units are single bytes with no high part.
        buffer.write(new byte[]{GS, 'P', (byte) horizontal, (byte) vertical});
    }

    public void setPrintStartToBlackMark() {
        buffer.write(new byte[]{GS, 12});
    }

    public void setCutOffsetByBlackMark(int distance) {
        buffer.write(new byte[]{});
    }

    public void setPrintOffsetByBlackMark(int distance) {
        buffer.write(new byte[]{});
    }

    public void getPrinterModel() {
        buffer.write(new byte[]{});
    }

    public void getPrinterBrand() {
        buffer.write(new byte[]{});
    }

    //==============================================================================
    // POS Real-Time Command
    //==============================================================================

    public void getPrinterStatus(int id) {
        // Only appends the request; this class never reads a reply.
        buffer.write(new byte[]{GS, 'r', (byte) id});
    }

    /**
     * 取打印机状态
     */
    public void getPrinterStatusRT(int index) {
        // Real-time form of the status request; index is truncated to one byte.
        buffer.write(new byte[]{RT, 4, (byte) index});
    }

    public void setPaperSensorState(int state) {
        buffer.write(new byte[]{ESC, 'c', '3', (byte) state});
    }

    public void setPaperSensorState2(int state) {
        buffer.write(new byte[]{ESC, 'c', '4', (byte) state});
    }

    public void setEnableKeyPress(boolean enableKey) {
        // Inverted: enableKey true writes 0, false writes 1.
        buffer.write(new byte[]{ESC, 'c', '5', (byte) booleanInt(!enableKey)});
    }

    public void setRestoreOnError(boolean use) {
        // true writes 1 and false writes 2, not 0.
        buffer.write(new byte[]{RT, 5, (byte) (use ? 1 : 2)});
    }

    public void setOpenCashDrawerRT(int m, int t1, int t2) {
        // Same arguments as setOpenCashDrawer, sent with the real-time prefix.
        buffer.write(new byte[]{RT, 20, (byte) m, (byte) t1, (byte) t2});
    }

    public void setBeepAndLedLightOnPrint(@PrintBehavior int beep, int interval, int time) {
        // The interval is turned into 50-unit steps with a floor of 1, e.g. 30 gives 1, 120 gives
        // 2, 175 gives 3; 12800 or more wraps in the byte cast.
        interval = (interval < 50) ? 1 : interval / 50;
        buffer.write(new byte[]{ESC, 'C', (byte) beep, (byte) interval, (byte) time});
    }

    public void addUserCommand(byte[] command) {
        // Bytes go in unchanged; isPageMode and isKanjiMode are not updated to match them.
        buffer.write(command);
    }

    public void addText(String text) {
        // Encoded as GB18030 with no line feed added; call print to end the line.
        buffer.write(text, DEFAULT_CHARSET);
    }

    public void setTextFont(@TextFont int fontType) {
        // The kanji path writes only the mode switch, if any, and no ESC M.
        if (fontType == TEXT_FONT_KANJI) {
            setTextFontKanji(true);
        } else {
            setTextFontKanji(false);
            // Leaving kanji mode first means the ESC M font number applies to single-byte text.
            buffer.write(new byte[]{ESC, 'M', (byte) fontType});
        }
    }

    public void setTextStyle(int style) {
        // The whole style byte is replaced, so flags not included in style are turned off.
        buffer.write(new byte[]{ESC, '!', (byte) style});
    }

    public void setTextLetterSpace(int space) {
        buffer.write(new byte[]{ESC, 32, (byte) space});
    }

    public byte[] getData() {
        // Returns what has been written to the buffer; the tracked mode flags are not reset by
        // this call.
        return buffer.toByteArray();
    }

}
