package com.prideza.sdk2.command;

import android.graphics.Bitmap;
import android.util.Log;

import com.prideza.sdk2.BitmapUtils;
import com.prideza.sdk2.HexUtil2;
import com.prideza.sdk2.Z64Encoder;
import com.prideza.sdk2.command.zpl.BitmapDataFormat;
import com.prideza.sdk2.command.zpl.Code128Mode;
import com.prideza.sdk2.command.zpl.DataMatrixFormat;
import com.prideza.sdk2.command.zpl.DiagonalLineMode;
import com.prideza.sdk2.command.zpl.ErrorLevel;
import com.prideza.sdk2.command.zpl.Language;
import com.prideza.sdk2.command.zpl.LengthUnit;
import com.prideza.sdk2.command.zpl.PaperType;
import com.prideza.sdk2.command.zpl.ParityMode;
import com.prideza.sdk2.command.zpl.PrintMode;
import com.prideza.sdk2.command.zpl.Rotation;
import com.prideza.sdk2.command.zpl.SpecialSysbol;
import com.prideza.sdk2.command.zpl.TextAlignment;
import com.prideza.sdk2.command.zpl.TextJustification;
import com.prideza.sdk2.command.zpl.TextOrientation;
import com.prideza.sdk2.command.zpl.ZFile;
import com.prideza.sdk2.command.zpl.ZFileType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

public class ZplCommand extends Command {
    private static final String TAG = "Zc";
    private static final String EMPTY = "";
    /**
     * All string conversions in this class use GB18030, both for decoding byte arrays into the
     * buffer and encoding the final output.
     */
    private static Charset CHARSET = Charset.forName("GB18030");

    private StringBuffer command;
    private Boolean commandEnd;

    private char commandPrefix;
    private char commandFormatprefix;
    private char labelStartFormatprefix = '^';
    private char commandDelimiter;

    public ZplCommand() {
        command = new StringBuffer();
        commandEnd = false;
        commandPrefix = '~';
        commandFormatprefix = '^';
        commandDelimiter = ',';
    }

    private static char boolChar(Boolean value) {
        return boolChar(value, 'Y', 'N');
    }

    private static char boolChar(Boolean value, char trueChar, char falseChar) {
        return value ? trueChar : falseChar;
    }

    /**
     * Throws when the file type differs; returns this so it can be used in a chain.
     */
    private ZplCommand checkFileType(ZFile zFile, ZFileType type) {
        if (zFile.getType() != type) {
            throw new IllegalArgumentException("File type must be " + type);
        }
        return this;
    }

    /**
     * Returns an empty string for a directory or a missing file and also on any read failure after
     * logging.
     */
    private String readFileHex(File file) {
        if (file.isDirectory() || !file.exists()) {
            return EMPTY;
        }
        StringBuilder string = new StringBuilder();
        int len = 0;
        byte[] buff = new byte[1024];

        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);

            while ((len = fileInputStream.read(buff, 0, buff.length)) != -1) {
                // Each chunk is decoded with the platform default charset and re-encoded below, so
                // multibyte sequences split across 1024-byte reads or non-text bytes may not
                // round-trip.
                string.append(new String(buff, 0, len));
            }
            return HexUtil2.toHex(string.toString().getBytes(), false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return EMPTY;
    }

    @Deprecated
    public synchronized ZplCommand uploadZpl(ZFile zFile, String message) {
        checkFileType(zFile, ZFileType.ZPL);
        return add("DF", zFile)
                .addEndFlag()
                .add(message);
    }

    @Deprecated
    public synchronized ZplCommand uploadTrueTypeFont(ZFile font, long totalBytes, byte[] data) {
        return add("DU", font, totalBytes, new String(data, CHARSET));
    }

    @Deprecated
    public synchronized ZplCommand uploadFont(File font, ZFile zFile, Rotation orientation, int fontWidth,
                                 int fontHeight, int characterBitmap, int firstCode, int lastCode, String data) {
        checkFileType(zFile, ZFileType.TYPEFACE);
        return add("DB", zFile, "FNT", orientation, fontHeight, fontWidth, characterBitmap, firstCode, lastCode, data);
    }

    @Deprecated
    public synchronized ZplCommand uploadEncoding(File file, ZFile encodeFileName, int compressedBytes) {
        // Sets commandEnd, which nothing else in this class reads.
        commandEnd = true;
        checkFileType(encodeFileName, ZFileType.ENCODE);
        return add("DE", encodeFileName, compressedBytes);
    }

    /**
     * Save current label to bitmap file
     *
     * @param zFile saved File name
     */
    public synchronized ZplCommand saveCurrentAsBitmap(ZFile zFile) {
        // Only PNG or PICTURE types are accepted; the trailing 'N' stores the label without
        // printing it.
        if (zFile.getType() != ZFileType.PNG && zFile.getType() != ZFileType.PICTURE) {
            throw new IllegalArgumentException("file type must be CRF or PNG");
        }

        return add("IS", zFile, 'N');
    }

    public synchronized ZplCommand saveCurrentAsBitmapAndPrint(ZFile zFile) {
        if (zFile.getType() != ZFileType.PNG && zFile.getType() != ZFileType.PICTURE) {
            throw new IllegalArgumentException("file type must be CRF or PNG");
        }

        // 'Y' stores the label and also prints it.
        return add("IS", zFile, 'Y');
    }

    @Deprecated
    public synchronized ZplCommand uploadBitmapCancel() {
        return add(commandPrefix)
                .add("DN");
    }

    @Deprecated
    public synchronized ZplCommand uploadBitmap(ZFile zFile, long totalBytes, int bytesPerRow, byte[] data) {
        checkFileType(zFile, ZFileType.PICTURE);
        return add("DG", zFile, totalBytes, bytesPerRow, new String(data, CHARSET));
    }

    public synchronized ZplCommand setPrintDeviceInfo() {
        return add(commandPrefix)
                .add("WC");

    }

    public synchronized ZplCommand setPrintMemoryInfo(ZFile zFile) {
        return add("WD", zFile);
    }

    public synchronized ZplCommand setPrintStart() {
        return add(commandPrefix)
                .add("PS");
    }

    public synchronized ZplCommand setFeedToBlackLineAfterPrint() {
        // Concatenates the char with "PH" into one string passed as the command name, so
        // add(String, Object...) prepends the format prefix a second time.
        return add(commandFormatprefix + "PH");
    }

    /**
     * @param isClean Y when true, N otherwise
     */
    public synchronized ZplCommand setCleanUpAfterPrint(boolean isClean) {
        return add("MC", boolChar(isClean, 'Y', 'N'));
    }

    public synchronized ZplCommand setPrintCount(int size) {
        return setPrintCount(size, 0, 0, false);
    }

    public synchronized ZplCommand setPrintCount(int size, int labelDistance, int gapLabelGroupCount, boolean cut) {
        // Trailing flag is 'Y' when cut is true, 'N' otherwise.
        return add("PQ", size, labelDistance, gapLabelGroupCount, boolChar(cut));
    }

    public synchronized ZplCommand setSpeed(int speed) {
        return add("PR", speed);
    }

    public synchronized ZplCommand setDensity(int value) {
        return add("MD", value);
    }

    public synchronized ZplCommand setPrintMode(PrintMode mode) {
        return add("MT", mode);
    }

    public synchronized ZplCommand setGlobalLengthUnit(LengthUnit u) {
        return add("MU", u);
    }

    public synchronized ZplCommand setHorizontalMirror(boolean isEnable) {
        return add("PM", boolChar(isEnable));
    }

    public synchronized ZplCommand setPaperType(PaperType paperType, int length) {
        return add("MN", paperType, length)
                .addEndFlag();
    }

    /**
     * Width and height are separate commands, and only the height command is closed with a field
     * end.
     */
    public synchronized ZplCommand setSize(int w, int h) {
        return add("PW", w)
                .add("LL", h)
                .addEndFlag();
    }

    /**
     * Each offset command is closed with its own field end.
     */
    public synchronized ZplCommand setOffset(int deviationLeft, int deviationTop) {
        return add("LS", deviationLeft)
                .addEndFlag()
                .add("LT", deviationTop)
                .addEndFlag();
    }

    /**
     * This command is used to enable and disable code validation.
     *
     * @param isEnable
     */
    public synchronized ZplCommand setCodeValidation(boolean isEnable) {
        return add("CV", boolChar(isEnable));
    }

    /**
     * This command is used to set the code prefix
     * Command default is '~'
     *
     * @param prefix
     */
    public synchronized ZplCommand setCommandPrefix(char prefix) {
        // The new prefix is stored before the command is built, so this command itself and every
        // later one use it.
        this.commandPrefix = prefix;
        return add("CT", prefix);
    }

    /**
     * This command is used to set the format prefix
     * Command default is '^'
     *
     * @param prefix
     */
    public synchronized ZplCommand setCommandFormatPrefix(char prefix) {
        add("CC", prefix);
        this.commandFormatprefix = prefix;
        return this;
    }

    /**
     * This command is used to set the delimiter character
     * Command default is ','
     *
     * @param c
     */
    public synchronized ZplCommand setCommandFormatDelimiter(char c) {
        // The delimiter changes before the CD command is built; it has a single option, so that
        // command is unaffected but all later multi-field commands use the new delimiter.
        this.commandDelimiter = c;
        return add("CD", c);
    }

    /**
     * This command is used to set the default font
     *
     * @param fontName
     * @param width
     * @param height
     */
    public synchronized ZplCommand setDefaultFont(char fontName, int width, int height) {
        // Height is written before width, unlike the parameter order.
        return add("CF", fontName, height, width);
    }

    /**
     * This command is used to set the print language
     *
     * @param language
     */
    public synchronized ZplCommand setPrintLanguage(Language language) {
        return add("CI", language);
    }

    /**
     * This command is used to set the tear mode (T) or the other mode (U).
     *
     * @param printMode
     */
    public synchronized ZplCommand setTearMode(boolean printMode) {
        return add("MM", boolChar(printMode, 'T', 'U'));
    }

    /**
     * This command is used to set the tear-off position offset, written as three digits.
     *
     * @param value
     */
    public synchronized ZplCommand setTearOffset(int value) {
        // Written with the command prefix and no format prefix; the value is padded to three
        // digits, e.g. 5 gives "005".
        return add(commandPrefix).add("TA").add(String.format(Locale.US, "%03d", value));
    }

    /**
     * This command is used to save the parameter settings
     */
    public synchronized ZplCommand saveParameter() {
        return add("JU", 'S');
    }

    /**
     * This command is used to query the printer status
     */
    public synchronized ZplCommand getPrinterStatus() {
        return add(commandPrefix)
                .add("HS");
    }

    /**
     * This command is used to query the printer configuration
     */
    public synchronized ZplCommand getPrinterConfiguration() {
        return add(commandFormatprefix)
                .add("HH");
    }

    /**
     * This command is used to query the printer memory information
     */
    public synchronized ZplCommand getPrinterMemoryInfo() {
        return add(commandFormatprefix)
                .add("HM");
    }

    /**
     * This command is used to get the uploaded template
     *
     * @param zFile
     */
    public synchronized ZplCommand getUploadedZpl(ZFile zFile) {
        checkFileType(zFile, ZFileType.ZPL);
        return add("HF", zFile);
    }

    /**
     * This command is used to get the uploaded picture
     *
     * @param zFile
     */
    public synchronized ZplCommand getUploadedPicture(ZFile zFile) {
        checkFileType(zFile, ZFileType.PICTURE);
        return add("HG", zFile);
    }

    /**
     * This command is used to enable and disable the inverted orientation of a label format.
     *
     * @param isEnable
     */
    public synchronized ZplCommand setVerticalReverse(boolean isEnable) {
        return add("PO", boolChar(isEnable, 'I', 'N'));
    }

    /**
     * Sets the label home position.
     */
    public synchronized ZplCommand setReferencePoint(int x, int y) {
        return add("LH", x, y)
                .addEndFlag();
    }

    /**
     * Sets the printer font resolution when using built-in fonts and scalable/bitmap fonts
     *
     * @param isIncrease
     */
    public synchronized ZplCommand setResolutionZoom(boolean isIncrease) {
        return add("JM", boolChar(isIncrease, 'B', 'A'))
                .addEndFlag();
    }

    /**
     * Restores the factory configuration.
     */
    public synchronized ZplCommand setFactoryParameter() {
        // Restores the full factory configuration.
        return add("JU", 'F');
    }

    /**
     * Restores the factory network configuration.
     */
    public synchronized ZplCommand setFactoryInternetParameter() {
        // Restores only the network settings.
        return add("JU", 'N');
    }

    /**
     * Restore a saved set of configuration variables to the active memory.
     */
    public synchronized ZplCommand setSavedParameter() {
        return add("JU", 'R');
    }

    /**
     * This command is used to set the encoding file of downloaded font
     *
     * @param eFileName
     */
    public synchronized ZplCommand setEncoding(ZFile eFileName) {
        checkFileType(eFileName, ZFileType.ENCODE);
        return add("SE", eFileName);
    }

    /**
     * This command is used to initialize the specified memory device.
     *
     * @param memoryDevice
     */
    public synchronized ZplCommand initMemoryDevice(char memoryDevice) {
        return add("JB", memoryDevice);
    }

    /**
     * Switches the communication diagnostics on (JD) or off (JE).
     *
     * @param isEnable
     */
    public synchronized ZplCommand setTransferDebug(boolean isEnable) {
        // Same pattern: the command prefix is concatenated into the name, so the output begins
        // with the format prefix followed by the command prefix.
        if (isEnable) return add(commandPrefix + "JD");
        else return add(commandPrefix + "JE");
    }

    /**
     * Creates and stores a mapping of device letters.
     *
     * @param reassignment new character assigned to the memory device
     * @param device       existing device letter
     * @param folder       a user-defined folder name
     * @param path         a user-defined path name
     */
    public synchronized ZplCommand setMemoryDeviceAlias(String reassignment, String device, String folder, String path) {
        return add("CM"
                , reassignment
                , device
                , folder
                , path);
    }

    /**
     * Deletes a file from the printer storage.
     *
     * @param deviceFiles
     */
    public synchronized ZplCommand deleteFile(ZFile deviceFiles) {
        return add("ID", deviceFiles);
    }

    /**
     * Deletes all stored pictures.
     */
    public synchronized ZplCommand deleteAllPicture() {
        return add(commandPrefix).add("EG");
    }

    /**
     * Assigns a font identifier to a font file.
     *
     * @param fontId
     * @param identifiers
     */
    public synchronized ZplCommand setFontId(char fontId, ZFile identifiers) {
        return add("CW", fontId, identifiers);
    }

    /**
     * Sets the origin of the next field.
     *
     * @param x
     * @param y
     */
    public synchronized ZplCommand moveTo(int x, int y) {
        return add("FO", x, y);
    }

    /**
     * Specifies a font: a font installed at the printer when shipped from the factory,
     * or any font downloaded to storage.
     *
     * @param fontName
     * @param w
     * @param h
     */
    public synchronized ZplCommand setFont(char fontName, Rotation rotation, int w, int h) {
        // Height is written before width; the font name directly follows the command with no
        // delimiter.
        return add("A", fontName, rotation, h, w);
    }

    /**
     * Specifies a font stored in the printer as a downloadable bitmap or scalable font file.
     *
     * @param dFontName
     * @param w
     * @param h
     */
    public synchronized ZplCommand setFont(ZFile dFontName, Rotation rotation, int w, int h) {
        // Rotation, height and width come before the file name.
        return add("A@", rotation, h, w, dFontName);
    }

    /**
     * Sets the escape character used for hexadecimal values in field data.
     *
     * @param escapeChar
     */
    public synchronized ZplCommand addTextESC(char escapeChar) {
        return add("FH", escapeChar);
    }

    /**
     * Adds variable field data.
     *
     * @param data
     */
    public synchronized ZplCommand setTextVariable(byte[] data) {
        return add("FV", new String(data, CHARSET));
    }

    /**
     * Places the field number (variable input item) on the label.
     *
     * @param mask
     */
    public synchronized ZplCommand setTextId(int mask) {
        return add("FN", mask);
    }

    /**
     * Sets the field parameters.
     *
     * @param color
     * @param thickness
     */
    public synchronized ZplCommand setTextParam(TextOrientation color, int thickness) {
        return add("FP", color, thickness);
    }

    /**
     * Sets the typeset position of the next field.
     *
     * @param horizontal
     * @param vertical
     */
    public synchronized ZplCommand setTextCompose(int horizontal, int vertical) {
        return add("FT", horizontal, vertical);
    }

    /**
     * Enables a field to be printed as a serial number.
     *
     * @param increment
     * @param offset
     * @param f
     */
    public synchronized ZplCommand addTextSerialized(int increment, int offset, boolean f) {
        return add("SN", increment, offset, boolChar(f));
    }

    /**
     * Adds field data followed by a serialization field.
     *
     * @param data
     * @param oldContent
     * @param newContent
     */
    public synchronized ZplCommand addTextSerialized(String data, String oldContent, int newContent) {
        // Data and serialization field are written before the field end, so the serialization
        // applies to this field.
        return add("FD", data)
                .add("SF", oldContent, newContent)
                .addEndFlag();
    }

    /**
     * Adds field data and ends the field.
     *
     * @param msg
     */
    public synchronized ZplCommand addText(String msg) {
        return add("FD", msg).addEndFlag();
    }

    /**
     * Adds a reverse printed field and ends the field.
     *
     * @param data
     */
    public synchronized ZplCommand addTextReverseColor(String data) {
        return add(commandFormatprefix).add("FR").addText(data);
    }

    /**
     * Sets the default rotation and alignment of fields.
     *
     * @param rotation
     * @param alignment
     */
    public synchronized ZplCommand setTextAlignAndRotation(Rotation rotation, TextAlignment alignment) {
        return add("FW", rotation, alignment);
    }

    /**
     * Defines a field block for the text of the next field.
     *
     * @param length
     * @param lines
     * @param lineSpacing
     * @param align
     * @param hangIndent
     */
    public synchronized ZplCommand addTextBlock(int length, int lines, int lineSpacing, TextJustification align, int hangIndent) {
        return add("FB", length, lines, lineSpacing, align, hangIndent);
    }

    /**
     * Defines a text block for the next field.
     *
     * @param rotation
     * @param w
     * @param h
     */
    public synchronized ZplCommand addTextBlock(Rotation rotation, int w, int h) {
        return add("TB", rotation, w, h);
    }

    /**
     * Prints a special graphic symbol.
     *
     * @param rotation
     * @param w
     * @param h
     * @param specialSysbol
     */
    public synchronized ZplCommand addTextSpecialSysbol(Rotation rotation, int w, int h, SpecialSysbol specialSysbol) {
        // Height precedes width here as well.
        return add("GS", rotation, h, w, specialSysbol);
    }

    /**
     * Adds a non-printing comment.
     *
     * @param comment
     */
    public synchronized ZplCommand addComment(String comment) {
        return add("FX", comment);
    }

    /**
     * Draws a diagonal line with a defined width (thickness) and height in the defined area.
     *
     * @param width
     * @param height
     * @param borderThickness
     * @param direction
     */
    public synchronized ZplCommand addDiagonalLine(int width, int height, int borderThickness, DiagonalLineMode direction) {
        // 'B' is always sent as the colour field.
        return add("GD", width, height, borderThickness, 'B', direction);
    }

    /**
     * Ends the current field.
     */
    public synchronized ZplCommand addEndFlag() {
        return add(commandFormatprefix)
                .add("FS");
    }

    /**
     * Draws a filled box of the given size.
     *
     * @param width
     * @param height
     */
    public synchronized ZplCommand addLine(int width, int height) {
        // A line is a filled box, so its thickness equals the height given.
        return addBox(width, height, 1, true, 0);
    }

    /**
     * Draws an ellipse (or circle, if they are equal).
     *
     * @param w        width
     * @param h        height
     * @param thick    border thick
     * @param isFilled
     */
    public synchronized ZplCommand addOval(int w, int h, int thick, boolean isFilled) {
        // A filled ellipse uses the shorter side as its border thickness, so the border fills the
        // shape; e.g. 80x40 gives thickness 40.
        int shortside = Math.min(w, h);
        return add("GE", w, h, isFilled ? shortside : thick, 'B');
    }

    /**
     * Draws a circle with the given radius.
     *
     * @param r
     * @param thick
     * @param filled
     */
    public synchronized ZplCommand addCircle(int r, int thick, boolean filled) {
        // The circle command takes a diameter, so the radius is doubled; a filled circle uses the
        // radius as its border so the ring closes to the centre.
        return add("GC", r * 2, filled ? r : thick, 'B');
    }

    /**
     * Draws a box with the specified width and height parameters. The border parameter
     * defines the border thickness.
     *
     * @param width
     * @param height
     * @param border
     * @param isFilled
     * @param roundRadius
     */
    public synchronized ZplCommand addBox(int width
            , int height
            , int border
            , boolean isFilled
            , int roundRadius) {
        // A filled box uses the height as its border thickness; the field is always closed after
        // the box.
        return add("GB", width, height, isFilled ? height : border, 'B', roundRadius)
                .addEndFlag();
    }

    /**
     * Prints a bit map graphic image from an image file.
     *
     * @param file
     */
    public synchronized ZplCommand addBitmap(ZFile file) {
        // Accepts PICTURE or PNG, despite the message naming CRF.
        if (file.getType() != ZFileType.PICTURE && file.getType() != ZFileType.PNG) {
            throw new IllegalArgumentException("file type must be CRF or PNG");
        }

        return add("IM", file)
                .addEndFlag();
    }

    /**
     * Prints a bit map graphic image.
     *
     * @param src
     * @param outType
     * @param discardGreyLevel
     */
    public synchronized ZplCommand addBitmap(Bitmap src, BitmapDataFormat outType, boolean discardGreyLevel) {

        // Invalid bitmaps are logged and ignored rather than thrown, so the chain continues with
        // nothing added.
        if (src == null) {
            Log.e(TAG, "bitmap can not be null", new NullPointerException());
            return this;
        }
        if (src.isRecycled()) {
            Log.e(TAG, "bitmap is recycled", new IllegalStateException());
            return this;
        }
        if (src.getWidth() < 1 || src.getHeight() < 1) {
            Log.e(TAG, "bitmap width or height canot be less than 1", new IllegalStateException());
            return this;
        }
        // Only widths that are not multiples of 8 are resized, because each printed row is packed
        // into whole bytes.
        if (src.getWidth() % 8 != 0) {
            //make the width of image a multiple of 8
            int w = (int) (Math.ceil((float) src.getWidth() / 8) * 8);
            // Height is scaled by the same factor to keep the aspect ratio; e.g. 100x50 becomes
            // 104x52.
            int h = (int) ((float) src.getHeight() * w / src.getWidth());

            src = BitmapUtils.resize(src, w, h);
        }
        // Bytes per row after resizing; e.g. width 104 gives 13.
        int widthBytes = (int) Math.ceil((float) src.getWidth() / 8);
        byte[] bitmapData = BitmapUtils.toPrintBytes(src, discardGreyLevel);
        switch (outType) {
            case BINARY:
                add("GF", outType, bitmapData.length, bitmapData.length, widthBytes)
                        .add(",")
                        .add(bitmapData)
                        .addEndFlag();
                break;
            case COMPRESS:
                // The byte count passed as the second field is the encoded length minus 5, not the
                // full length of sZip.
                String sZip = Z64Encoder.encodeZ64(bitmapData);
                // Compressed output is sent with the ASCII format marker while the third field
                // still holds the raw uncompressed byte count.
                add("GF", BitmapDataFormat.ASCII, sZip.length() - 5, bitmapData.length, widthBytes)
                        .add(",")
                        .add(sZip)
                        .addEndFlag()
                        .add("\r\n");
                break;
            case ASCII:
                String sHex = HexUtil2.toHex(bitmapData, false);
                // With no hex output, nothing is appended at all, not even an empty field.
                if (!sHex.isEmpty()) {
                    add("GF", outType, sHex.length(), bitmapData.length, widthBytes)
                            .add(",")
                            .add(sHex)
                            .addEndFlag();
                }
                break;
        }
        return this;
    }

    /**
     * Sets the default module width, wide-to-narrow ratio and height of bar codes.
     *
     * @param w
     * @param wideBarRatio
     * @param h
     * @param content
     */
    public synchronized ZplCommand setBarcodeDefaultSize(int w, float wideBarRatio, int h, String content) {
        // The ratio is written with one decimal in US locale so the decimal mark is always a dot;
        // e.g. 2.55f gives "2.6" or "2.5" depending on float rounding.
        return add("BY", w, String.format(Locale.US, "%.1f", wideBarRatio), h)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeQRCODE(boolean version21, int moduleSize, ErrorLevel errorCorrectionRecoveryLevel, int alternateMode, String content) {
        return add("BQ", Rotation.ROTATE_0, boolChar(version21, '2', '1'), moduleSize, errorCorrectionRecoveryLevel, alternateMode)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodePDF417(Rotation rotation, int height, int securityLevel, int dataColumnCount, int dataRowCount, boolean truncatePdf417, String content) {
        return add("B7", rotation, height, securityLevel, dataColumnCount, dataRowCount, boolChar(truncatePdf417))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeMicroPDF417(Rotation rotation, int height, int mode, String content) {
        return add("BF", rotation, height, mode)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodePlessey(Rotation rotation, int h, boolean hri, boolean draw, boolean isReverse, String content) {
        return add("BP", rotation, boolChar(isReverse), h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeUPCEANExtend(Rotation rotation, int h, boolean hri, boolean draw, String content) {
        return add("BS", rotation, h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    /**
     * @param c1 start character
     * @param c2 stop character
     */
    public synchronized ZplCommand addBarcodeBKANSICodabar(Rotation rotation
            , int h
            , boolean hri
            , boolean draw
            , boolean isReverse
            , char c1, char c2, String content) {
        return add("BK", rotation, boolChar(isReverse), h, boolChar(hri), boolChar(draw), c1, c2)
                .addText(content);
    }

    public synchronized ZplCommand addBarcode49(Rotation rotation
            , int height
            , boolean hri
            , boolean isAlternate
            , char mode
            , String content) {
        // The interpretation field is 'N' when hri is off; otherwise isAlternate picks 'A' and its
        // absence picks 'B'.
        char data = hri ? boolChar(isAlternate, 'A', 'B') : 'N';
        return add("B4", rotation, height, data, mode)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeDataMatrix(Rotation rotation, int height, int quality, int columns, int rows,
            DataMatrixFormat format, char escape, int aspectRatio, String content) {
        return add("BX", rotation, height, quality, columns, rows, format, escape, aspectRatio)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeEAN13(Rotation rotation, int height, boolean hri, boolean draw, String content) {
        return add("BE", rotation, height, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeEAN8(Rotation rotation, int height, boolean hri, boolean draw, String content) {
        return add("B8", rotation, height, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeUPCA(Rotation rotation, int height, boolean hri, boolean draw, boolean isReverse, String content) {
        return add("BU", rotation, height, boolChar(hri), boolChar(draw), boolChar(isReverse))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeUPCE(Rotation rotation, int height, boolean hri, boolean draw, boolean reverse, String content) {
        return add("B9", rotation, height, boolChar(hri), boolChar(draw), boolChar(reverse))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeStandard2Of5(Rotation rotation, int height, boolean hri, boolean draw, String content) {
        return add("BJ", rotation, height, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeLogoMars(Rotation rotation, int h, boolean checkCode, String content) {
        return add("BL", rotation, h, boolChar(checkCode))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeIndustrial2Of5(Rotation rotation, int height, boolean hri, boolean draw, String content) {
        return add("BI", rotation, height, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcode93(Rotation rotation, int height, boolean hri, boolean draw, boolean reverse, String content) {
        return add("BA", rotation, height, boolChar(hri), boolChar(draw), boolChar(reverse))
                .addText(content);
    }

    public synchronized ZplCommand addBarcode128(Rotation rotation, int h, boolean hri, boolean draw, boolean reverse, Code128Mode mode, String content) {
        return add("BC", rotation, h, boolChar(hri), boolChar(draw), boolChar(reverse), mode)
                .addText(content);
    }

    public synchronized ZplCommand addBarcode11(Rotation rotation, int h, boolean hri, boolean draw, boolean reverse, String content) {
        return add("B1", rotation, boolChar(reverse), h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeInterleaved2Of5(Rotation rotation, int h, boolean hri, boolean draw, boolean reverse, String content) {
        return add("B2", rotation, h, boolChar(hri), boolChar(draw), boolChar(reverse))
                .addText(content);
    }

    public synchronized ZplCommand addBarcode39(Rotation rotation, int h, boolean hri, boolean draw, boolean reverse, String content) {
        return add("B3", rotation, boolChar(reverse), h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeAztec(Rotation rotation, int h, boolean reverse, int size, boolean result, int digitCount, String data, String content) {
        // Data longer than 24 characters is cut to 25; a string of exactly 25 is kept whole, while
        // longer strings lose everything past index 24.
        if (data.length() > 24) {
            //max data 25
            data = data.substring(0, 25);
        }
        return add("B0", rotation, h, boolChar(reverse), size, boolChar(result), digitCount, data)
                .addText(content);
    }

    public synchronized ZplCommand addBarcodePlanet(Rotation rotation, int h, boolean hri, boolean draw, String content) {
        return add("B5", rotation, h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodePostNet(Rotation rotation, int h, boolean hri, boolean draw, String content) {
        return add("BZ", rotation, h, boolChar(hri), boolChar(draw))
                .addText(content);
    }

    public synchronized ZplCommand addBarcodeMsi(Rotation rotation, int h, boolean hri, boolean draw, boolean reverse, ParityMode mode, String content) {
        return add("BM", rotation, mode, h, boolChar(hri), boolChar(draw), boolChar(reverse))
                .addText(content);
    }

    /**
     * Copies the old file to the new file and deletes the old file.
     *
     * @param oldFile
     * @param newFile
     */
    public synchronized ZplCommand moveFile(ZFile oldFile, ZFile newFile) {
        // Copies first, then emits a delete of the old file, so the delete follows the copy in the
        // stream.
        add("TO", oldFile, newFile)
                .deleteFile(oldFile);
        return this;
    }

    /**
     * Copy from old file
     *
     * @param oldFile
     * @param newFile
     */
    public synchronized ZplCommand copyFile(ZFile oldFile, ZFile newFile) {
        add("TO", oldFile, newFile);
        return this;
    }

    /**
     * Appends the string as is, with no prefix or delimiter; callers must supply any prefix
     * themselves.
     */
    public synchronized ZplCommand add(String str) {
        command.append(str);
        return this;
    }

    /**
     * Core builder: appends the current format prefix, the command name, then options joined by
     * the current delimiter; a null option becomes an empty field so later fields keep their
     * positions.
     */
    public synchronized ZplCommand add(String str, Object... options) {
        command.append(commandFormatprefix)
                .append(str);
        if (options != null) {
            for (int i = 0; i < options.length; ++i) {
                String value = "";
                if (options[i] != null) value = options[i].toString();
                (i == 0 ? this.command : this.command.append(commandDelimiter))
                        .append(value);
            }
        }
        return this;
    }

    /**
     * Appends each byte as its decimal number text, not as a raw character; a byte of -1 becomes
     * "-1" in the buffer.
     */
    public synchronized ZplCommand add(byte[] bytes) {
        for (byte b : bytes) {
            command.append(b);
        }
        return this;
    }

    /**
     * Appends a single raw character with no prefix; used to emit the tilde or caret before a
     * two-letter command.
     */
    public synchronized ZplCommand add(char c) {
        this.command.append(c);
        return this;
    }

    /**
     * Returns only the accumulated body encoded in GB18030, without the start and end markers that
     * getCommand adds.
     */
    public synchronized byte[] getCommandRaw() {
        return command.toString().getBytes(CHARSET);
    }

    @Override
    public synchronized byte[] getCommand() {
        // Wraps everything built so far between the format start marker, using the initial prefix,
        // and the end marker, using the prefix current at call time.
        String msg = labelStartFormatprefix + "XA" + command.toString() +
                commandFormatprefix + "XZ"
                + "\r\n";
        return msg.getBytes(CHARSET);
    }
}
