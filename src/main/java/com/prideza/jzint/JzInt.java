/*
 * Turns barcode content into Android bitmaps. A native encoder produces raw pixels, and the first
 * create copies them into an RGB_565 bitmap. The richer create overload resizes the bars and, when
 * show_hrt is set, passes them to a drawing routine chosen by symbology code that adds
 * human-readable digits. JzintSymbol is shared mutable state: create temporarily zeroes its
 * show_hrt, width and height for the native call, then writes back resolved sizes that every
 * drawing routine reads as its target. The digit routines compute check digits themselves with
 * getCheckBit, and isValidBarcodeText checks length and characters per symbology code.
 */
package com.prideza.jzint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

public class JzInt {
    private static final String TAG = "JzInt";

    static {
        // Runs once at class initialisation so the native encodeBarcode is bound before any create
        // call; if the library cannot be loaded, class initialisation throws UnsatisfiedLinkError.
        System.loadLibrary("zbcode");
    }

    /**
     * The create overload replaces any location outside NONE..BOTTOM with BOTTOM. Only
     * drawNormalText and drawITF14Text read the location; the EAN and UPC routines always put
     * digits below the bars.
     */
    public static final int TEXT_LOCATION_NONE = 0; // 不添加文字
    public static final int TEXT_LOCATION_TOP = 1; // 向上绘制文字
    public static final int TEXT_LOCATION_BOTTOM = 2; // 向下绘制文字
    /**
     * Values outside LEFT..JUSTIFY become CENTER in create. JUSTIFY leaves the start x at 0, so
     * below API 21, where letter spacing is skipped, it behaves like LEFT.
     */
    public static final int TEXT_ALIGNMENT_LEFT = 0; // 文字水平居左
    public static final int TEXT_ALIGNMENT_CENTER = 1; // 文字水平居中
    public static final int TEXT_ALIGNMENT_RIGHT = 2; // 文字水平居右
    public static final int TEXT_ALIGNMENT_JUSTIFY = 3; // 文字左右拉伸来调整长文字的边距，仅支持5.0以上系统

    /**
     * 生成条码位图
     * @param symbol 定义条码规则
     * @param text 条码内容
     * @return 条码位图
     */
    public static Bitmap create(JzintSymbol symbol, String text) {
        // The native encoder sizes the image from the symbol's own fields; a null result is the
        // only failure signal, and it is passed on to the caller.
        BitmapResult result = encodeBarcode(symbol, text);
        if (result == null) {
            Log.d(TAG, "generate barcode failed");
            return null;
        }
        // RGB_565 has no alpha channel, so the packed colours below are opaque whatever their top
        // byte holds.
        Bitmap bitmap = Bitmap.createBitmap(result.getWidth(),
                result.getHeight(),
                Bitmap.Config.RGB_565);

        byte[] pixelsData = result.getPixels();
        // Expects getPixels to hold three bytes per pixel in row-major order, so its length is
        // width*height*3 and the loop fills one int per three bytes.
        int[] outerPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        int outerIndex = 0;
        for (int pixelIndex = 0; pixelIndex < pixelsData.length; pixelIndex += 3) {
            // The first byte of each triple goes to the red position, the second to green, the
            // third to blue.
            outerPixels[outerIndex++] = pixelsData[pixelIndex] << 16 |
                    pixelsData[pixelIndex + 1] << 8 |
                    pixelsData[pixelIndex + 2];
        }
        // A stride equal to the width writes the packed array row after row over the whole bitmap
        // from the origin.
        bitmap.setPixels(outerPixels,
                0,
                bitmap.getWidth(),
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight());
        return bitmap;
    }

    /**
     * 生成条码并绘制标注文字
     *
     * @param symbol 定义条码规则
     * @param text 条码内容
     * @param typeface 指定字体
     * @param antiAlias 是否开启文字抗锯齿
     * @param textLocation 文字位置
     * @param textAlignment 文字对齐方式
     * @return 条码位图
     */
    public static Bitmap create(JzintSymbol symbol,
                                String text,
                                Typeface typeface,
                                boolean disableCheck,
                                boolean antiAlias,
                                int textLocation,
                                int textAlignment) {
        if (textLocation < TEXT_LOCATION_NONE || textLocation > TEXT_LOCATION_BOTTOM) {
            textLocation = TEXT_LOCATION_BOTTOM;
        }
        if (textAlignment < TEXT_ALIGNMENT_LEFT || textAlignment > TEXT_ALIGNMENT_JUSTIFY) {
            textAlignment = TEXT_ALIGNMENT_CENTER;
        }
        // The native encoder must run at its natural size without its own text, so show_hrt, width
        // and height are saved and zeroed here and restored after encoding. If encoding fails, the
        // method returns before the restore and the symbol keeps the zeroed values.
        int showText = symbol.show_hrt;
        int oriWidth = symbol.width;
        int oriHeight = symbol.height;
        symbol.show_hrt = 0;
        symbol.width = 0;
        symbol.height = 0;
        // This minimum stays in the caller's symbol after the call; every text routine sizes its
        // paint from symbol.fontsize.
        if (symbol.fontsize < 8) {
            symbol.fontsize = 8;
        }
        // Calls the plain overload, which only encodes and copies pixels; all resizing and text
        // happen below.
        Bitmap bitmap = create(symbol, text);
        if (bitmap == null) {
            return null;
        }
        // A non-positive requested size means "use the encoder's size". For example, width 0 with
        // a natural width of 190 becomes 190 and is written back into symbol.width.
        if (oriWidth <= 0) {
            oriWidth = bitmap.getWidth();
        }
        // The expression reduces to the bitmap's own height, so an unset height keeps the natural
        // height.
        if (oriHeight <= 0) {
            oriHeight = (int) ((float) (bitmap.getWidth() * bitmap.getHeight()) / bitmap.getWidth());
        }
        // The resolved size is left in the symbol on purpose: the drawing routines take
        // symbol.width and symbol.height as their target size.
        symbol.width = oriWidth;
        symbol.height = oriHeight;
        symbol.show_hrt = showText;
        // Without human-readable text, the bitmap is scaled when either its width or its height
        // differs from the requested size.
        if (symbol.show_hrt==0) { // 不显示字符内容时，仅针对bitmap进行拉伸
            if (symbol.width != bitmap.getWidth() || symbol.height != bitmap.getHeight()) {
                bitmap = scaleBitmap(bitmap, symbol.width, symbol.height);
            }
        } else { // 显示字符内容时，会绘制添加字符，来调整条码位图的尺寸
            // Each text routine picks its own final width and height, so no extra scaling is
            // applied here.
            bitmap = drawBarcodeText(symbol,
                    bitmap,
                    text,
                    typeface,
                    disableCheck,
                    antiAlias,
                    textLocation,
                    textAlignment);
        }
        return bitmap;
    }

    /**
     * 简单拉伸位图至目标宽高
     */
    public static Bitmap scaleSampleBitmap(Bitmap bitmap, int width, int height) {
        // Delegates the resize to BitmapFlex.flex; scaleBitmap below is the Matrix-based path used
        // internally.
        return BitmapFlex.flex(bitmap, width, height);
    }

    /**
     * 拉伸Bitmap位图至目标宽高
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Returns the same instance when the size already matches, so callers cannot assume a new
        // bitmap. Keep that in mind before recycling the source.
        if (bitmap == null) {
            return null;
        } else if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Independent x and y factors. For example, 95x50 to 190x80 gives 2.0 and 1.6, so the
        // aspect ratio is not kept.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Filtering is on, so the scaled bar edges are interpolated instead of copied as whole
        // pixels.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * 在Bitmap位图上绘制字符
     *
     * @param bitmap 条码Bitmap
     * @param text 文字内容
     * @param typeface 指定字体
     * @param antiAlias 是否开启文字抗锯齿
     * @param textLocation 文字位置，详见 {@link #TEXT_LOCATION_TOP} , {@link #TEXT_LOCATION_BOTTOM}
     * @param textAlignment 文字对齐方式，详见 {@link #TEXT_ALIGNMENT_LEFT} , {@link #TEXT_ALIGNMENT_CENTER}, {@link #TEXT_ALIGNMENT_RIGHT} , {@link #TEXT_ALIGNMENT_JUSTIFY}
     * @return 带条码字符的新Bitmap位图
     */
    private static Bitmap drawBarcodeText(JzintSymbol symbol,
                                          Bitmap bitmap,
                                          String text,
                                          Typeface typeface,
                                          boolean disableCheck,
                                          boolean antiAlias,
                                          int textLocation,
                                          int textAlignment) {
        // A recycled bitmap cannot be drawn onto a canvas, so it is returned untouched along with
        // null.
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        if (symbol.show_hrt == 0) {
            return bitmap;
        }
        Bitmap b = null;
        // Dispatch is by numeric symbology code. Any code not listed leaves b null, so the encoder
        // bitmap comes back at its natural size without the requested width or height.
        switch (symbol.symbology) {
            case 89:
                b = drawITF14Text(symbol, bitmap, text, typeface, disableCheck, antiAlias, textLocation, textAlignment);
                break;
            case 13:
                // Code 13 serves two layouts, chosen by digit count without the check digit: 12
                // digits go to the 13-digit layout and 7 to the 8-digit one. Any other length gets
                // no text.
                if (text.length() == 12) {
                    b = drawEAN13Text(symbol, bitmap, text, typeface, disableCheck, antiAlias);
                } else if (text.length() == 7) {
                    b = drawEAN8Text(symbol, bitmap, text, typeface, disableCheck, antiAlias);
                }
                break;
            case 34:
                b = drawUPCAText(symbol, bitmap, text, typeface, disableCheck, antiAlias);
                break;
            case 37:
                b = drawUPCEText(symbol, bitmap, text, typeface, disableCheck, antiAlias);
                break;
            case 1:
            case 8:
            case 20:
            case 23:
            case 24:
            case 25:
            case 60:
            case 129:
            case 141:
                b = drawNormalText(symbol, bitmap, text, typeface, disableCheck, antiAlias, textLocation,textAlignment);
                break;
        }
        if (b != null) {
            bitmap = b;
        }
        return bitmap;
    }

    /**
     * 绘制常规内容的字符
     */
    private static Bitmap drawNormalText(JzintSymbol symbol,
                                         Bitmap bitmap,
                                         String text,
                                         Typeface typeface,
                                         boolean disableCheck,
                                         boolean antiAlias,
                                         int textLocation,
                                         int textAlignment) {
        // With no text wanted, both dimensions go straight to the requested size.
        if(textLocation==TEXT_LOCATION_NONE){
            return scaleBitmap(bitmap, symbol.width, symbol.height);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        // The typeface is only replaced when it differs from the paint's default.
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }

        paint.setStrokeWidth(1f);
        paint.setTextSize(symbol.fontsize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        float fontSize = symbol.fontsize;
        // Only the width is forced here; the height is settled later by the minHeight step.
        if (symbol.width != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, symbol.width, bitmap.getHeight());
        }
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;
        // Shrinks the font in proportion so the text fits in one line. For example, text 250 px
        // wide on a 200 px bitmap at size 20 becomes size 16, and the width and height are
        // measured again at that size.
        if (strWidth > bitmap.getWidth()) {
            fontSize *= (float) bitmap.getWidth() / strWidth;
            paint.setTextSize(fontSize);
            fm = paint.getFontMetrics();
            strWidth = paint.measureText(text);
            strHeight = fm.descent - fm.ascent;
        }

        // The text band is stacked outside the bars, so the canvas is taller than the bars by one
        // text line.
        float totalHeight = bitmap.getHeight() + strHeight;
        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) totalHeight,
                bitmap.getConfig());
        Canvas canvas = new Canvas(b);
        // A white fill is needed because a newly created bitmap starts as all-zero pixels.
        canvas.drawColor(Color.WHITE);
        float left = 0;
        switch (textAlignment){
            case TEXT_ALIGNMENT_LEFT:
                break;
            case TEXT_ALIGNMENT_CENTER:
                // For example, a 200 px bitmap with 160 px of text starts the text at x=20.
                left = (bitmap.getWidth() - strWidth) / 2;
                break;
            case TEXT_ALIGNMENT_RIGHT:
                left = bitmap.getWidth() - strWidth;
                break;
            case TEXT_ALIGNMENT_JUSTIFY:
                if(Build.VERSION.SDK_INT>=21){
                    if(strWidth<bitmap.getWidth()){
                        // Letter spacing is in ems, so the spare width per character is divided by
                        // the font size. For example, 40 spare px over 10 characters at size 16
                        // gives 0.25 em. Text already as wide as the bitmap gets no extra spacing.
                        float letterSpacing = (bitmap.getWidth()-strWidth)/text.length()/fontSize;
                        paint.setLetterSpacing(letterSpacing);
                        fm = paint.getFontMetrics();
                        strWidth = paint.measureText(text);
                        strHeight = fm.descent - fm.ascent;
                    }
                }
                break;
        }
        float textY;
        float bitmapY;
        // For text below, the baseline sits descent above the bottom edge so descenders end on the
        // last row. For text on top, the bars are pushed down by one text height and the baseline
        // sits in that band.
        if (textLocation!=TEXT_LOCATION_TOP) {
            bitmapY = 0;
            textY = totalHeight - fm.descent;
        } else {
            textY = strHeight - fm.descent;
            bitmapY = strHeight;
        }
        canvas.drawBitmap(bitmap, 0, bitmapY, null);
        canvas.drawText(text,
                left ,
                textY,
                paint);
        
        // The smallest height kept is the text band plus 20% of the bar height, or symbol.height
        // if that is larger. For example, bars 100 high with a 20 px band give 40, and
        // symbol.height 80 raises it to 80.
        float minHeight = Math.max(0, b.getHeight() - bitmap.getHeight()) + bitmap.getHeight() * 0.2f;
        minHeight = Math.max(minHeight, symbol.height);
        if ((int) minHeight == b.getHeight()) {
            return b;
        } else if ((int) minHeight < b.getHeight()) {
            // Cropping keeps the text side: with text on top the top rows are kept, otherwise the
            // bottom rows. So the bars get shorter while the digits stay whole.
            if (textLocation==TEXT_LOCATION_TOP) {
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), (int) minHeight);
            } else {
                b = Bitmap.createBitmap(b, 0, b.getHeight() - (int) minHeight, b.getWidth(), (int) minHeight);
            }
        } else {
            // 高度不足时重复边缘的一行像素进行填充
            int[] pixels = new int[b.getWidth() * (int) minHeight];
            // Here h is the number of rows to add. Only the edge row touching the bars is
            // repeated, so the bars grow longer instead of gaining white space.
            int h = ((int) minHeight - b.getHeight());
            if (textLocation==TEXT_LOCATION_TOP) {
                // The offset of the last row. The image is read to the start of the buffer, and
                // that bottom bar row is copied into each of the h rows after it.
                int step = b.getWidth() * b.getHeight() - b.getWidth();
                b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
                while (h > 0) {
                    System.arraycopy(src, 0, pixels, pixels.length - src.length * h, src.length);
                    h--;
                }
            } else {
                // The image is read h rows into the buffer, its first row, which is the top bar
                // row, is captured, and that row fills the h rows above it.
                int step = b.getWidth() * h;
                b.getPixels(pixels, step, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
                for (int i = 0; i < h; ++i) {
                    System.arraycopy(src, 0, pixels, i * src.length, src.length);
                }
            }
            // Rebuilds the bitmap from the padded buffer, whose size is exactly width*minHeight.
            b = Bitmap.createBitmap(pixels, b.getWidth(), (int) minHeight, b.getConfig());
        }
        return b;
    }

    /**
     * 绘制EAN8条码字符
     */
    private static Bitmap drawEAN8Text(JzintSymbol symbol,
                                       Bitmap bitmap,
                                       String text,
                                       Typeface typeface,
                                       boolean disableCheck,
                                       boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }
        paint.setStrokeWidth(1f);
        paint.setTextSize(symbol.fontsize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        //图形总宽度按81个单位计算

        float fontSize = symbol.fontsize;
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;

        // The layout is 81 units wide. When disableCheck is set, the target width stands for only
        // the 67 units kept by the crop below, so the full width is enlarged. For example,
        // symbol.width 134 gives 162 px and 2 px per unit.
        float totalWidth = disableCheck ? symbol.width * 81 / 67f : symbol.width;
        float unitWidth = totalWidth / 81;
        // Each digit group gets a 27-unit block minus a 4 px margin; with 2 px units that leaves
        // 50 px.
        float minBlockWidth = 27 * unitWidth;
        float minTextWidth = 4;
        float actualTextWidth = minBlockWidth - minTextWidth;

        if (totalWidth != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, (int) totalWidth, bitmap.getHeight());
        }

        // Half the measured width of the 7-digit text stands in for one 4-character group. Too
        // wide means negative letter spacing, capped at 1 em, or below API 21 a smaller font. Too
        // narrow means positive spacing on API 21 or later only. For example, a 50 px target
        // against a 35 px half at size 14 gives (50-35)/4/14 ≈ 0.27 em.
        if (actualTextWidth < strWidth / 2) {
            if (Build.VERSION.SDK_INT >= 21) {
                float letterSpacing = (strWidth / 2 - actualTextWidth) / 4 / fontSize;
                letterSpacing = letterSpacing >= 1 ? 1 : letterSpacing;
                paint.setLetterSpacing(-letterSpacing);
            } else {
                paint.setTextSize(symbol.fontsize * actualTextWidth / (strWidth / 2));
            }
        } else if (actualTextWidth > strWidth / 2) {
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing((actualTextWidth - strWidth / 2) / 4 / fontSize);
            }
        }

        // Spacing or size changes alter the metrics, so the text band height is measured again
        // before the canvas is sized.
        fm = paint.getFontMetrics();
        strHeight = fm.descent - fm.ascent;

        // The text band starts at 90% of the bar height, so the bottom tenth of the bars shares
        // rows with the digits.
        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) (bitmap.getHeight() * .9f + strHeight),
                bitmap.getConfig());
        Canvas cas = new Canvas(b);
        cas.drawColor(Color.WHITE);
        cas.drawBitmap(bitmap, 0, 0, null);
        // Subtracting the negative ascent puts the top of the glyphs at 90% of the bar height. The
        // first four digits start 11 units in.
        cas.drawText(text.substring(0, 4),
                11 * unitWidth,
                bitmap.getHeight() * .9f - fm.ascent,
                paint);
        // The remaining digits plus the computed check digit start 43 units in, so the caller
        // passes only the 7 data digits.
        cas.drawText(text.substring(4) + getCheckBit(text),
                43 * unitWidth,
                bitmap.getHeight() * .9f - fm.ascent,
                paint);
        // Keeps 67 units starting 7 units in; with 2 px units that is x=14 and a width of 134,
        // matching the requested width.
        if (disableCheck) {
            b = Bitmap.createBitmap(b,
                    (int) (7 * unitWidth),
                    0,
                    (int) (67 * unitWidth),
                    b.getHeight());
        }
        // Same height rule as drawNormalText, but digits are always below the bars: cropping keeps
        // the bottom rows and padding repeats the top row.
        float minHeight = Math.max(0, b.getHeight() - bitmap.getHeight()) + bitmap.getHeight() * .2f;
        minHeight = Math.max(minHeight, symbol.height);
        if ((int) minHeight == b.getHeight()) {
            return b;
        } else if ((int) minHeight < b.getHeight()) {
            b = Bitmap.createBitmap(b, 0, b.getHeight() - (int) minHeight, b.getWidth(), (int) minHeight);
        } else {
            // The image is read h rows into the buffer, and its top row is copied into each of the
            // h rows above it so the bars grow upward.
            int[] pixels = new int[b.getWidth() * (int) minHeight];
            int h = ((int) minHeight - b.getHeight());
            int step = b.getWidth() * h;
            b.getPixels(pixels, step, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
            for (int i = 0; i < h; ++i) {
                System.arraycopy(src, 0, pixels, i * src.length, src.length);
            }
            b = Bitmap.createBitmap(pixels, b.getWidth(), (int) minHeight, b.getConfig());
        }
        return b;
    }

    /**
     * 绘制EAN13的条码字符
     */
    private static Bitmap drawEAN13Text(JzintSymbol symbol,
                                        Bitmap bitmap,
                                        String text,
                                        Typeface typeface,
                                        boolean disableCheck,
                                        boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }
        paint.setStrokeWidth(1f);

        //图形总宽度按113个单位计算
        float totalWidth = disableCheck ? symbol.width * 113 / 106f : symbol.width;
        // The layout is 113 units wide. With disableCheck, the requested width stands for the 106
        // units kept by the crop below.
        float unitWidth = totalWidth / 113;
        // Each 6-digit group gets 42 units minus a 4 px margin.
        float minBlockWidth = 42 * unitWidth;
        float minTextWidth = 4;
        float actualTextWidth = minBlockWidth - minTextWidth;

        if (totalWidth != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, (int) totalWidth, bitmap.getHeight());
        }

        paint.setTextSize(symbol.fontsize);

        Paint.FontMetrics fm = paint.getFontMetrics();

        float fontSize = symbol.fontsize;
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;
        // The average character width times six estimates one group's width from the whole
        // 12-digit string.
        float blockTextWidth = strWidth * 6 / text.length();

        // Too wide means negative spacing spread over 6 characters and capped at 1 em, or below
        // API 21 a smaller font. Too narrow means positive spacing on API 21 or later only.
        if (actualTextWidth < blockTextWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                float letterSpacing = (blockTextWidth - actualTextWidth) / 6 / fontSize;
                letterSpacing = letterSpacing >= 1 ? 1 : letterSpacing;
                paint.setLetterSpacing(-letterSpacing);
            } else {
                paint.setTextSize(symbol.fontsize * actualTextWidth / blockTextWidth);
            }
        } else if (actualTextWidth > blockTextWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing((actualTextWidth - blockTextWidth) / 6 / fontSize);
            }
        }

        fm = paint.getFontMetrics();
        strHeight = fm.descent - fm.ascent;

        // The canvas height keeps 90% of the bars and adds the text band; the bars are still drawn
        // at full height, so they run into the text rows.
        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) (bitmap.getHeight() * 0.9f + strHeight),
                bitmap.getConfig());
        Canvas cas = new Canvas(b);
        cas.drawColor(Color.WHITE);
        cas.drawBitmap(bitmap, 0, 0, null);

        // Centres the lone first digit in the first 11 units by subtracting half an average
        // character width. For example, 2 px units and 10 px characters place it at x=6.
        cas.drawText(text.substring(0, 1),
                11 * unitWidth / 2 - strWidth / text.length() / 2,
                b.getHeight() - fm.descent, paint);
        // Digits 2 to 7 start 14 units in, and all baselines sit descent above the bottom edge.
        cas.drawText(text.substring(1, 7),
                14 * unitWidth,
                b.getHeight() - fm.descent, paint);
        // The check digit is computed over all 12 input digits and drawn after the last five, so
        // the right group also shows six characters.
        int checkBit = getCheckBit(text);
        cas.drawText(text.substring(7) + checkBit,
                61 * unitWidth,
                b.getHeight() - fm.descent, paint);
        // Keeps the left 106 units, dropping the rightmost 7.
        if (disableCheck) {
            b = Bitmap.createBitmap(b, 0, 0, (int) (106 * unitWidth), b.getHeight());
        }
        // Height rule as in drawEAN8Text: crop from the top, or pad by repeating the top row.
        float minHeight = Math.max(0, b.getHeight() - bitmap.getHeight()) + bitmap.getHeight() * 0.2f;
        minHeight = Math.max(minHeight, symbol.height);
        if ((int) minHeight == b.getHeight()) {
            return b;
        } else if ((int) minHeight < b.getHeight()) {
            b = Bitmap.createBitmap(b, 0, b.getHeight() - (int) minHeight, b.getWidth(), (int) minHeight);
        } else {
            int[] pixels = new int[b.getWidth() * (int) minHeight];
            int h = ((int) minHeight - b.getHeight());
            int step = b.getWidth() * h;
            b.getPixels(pixels, step, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
            for (int i = 0; i < h; ++i) {
                System.arraycopy(src, 0, pixels, i * src.length, src.length);
            }
            b = Bitmap.createBitmap(pixels, b.getWidth(), (int) minHeight, b.getConfig());
        }
        return b;
    }

    /**
     * 绘制UPCA的条码字符
     */
    private static Bitmap drawUPCAText(JzintSymbol symbol,
                                       Bitmap bitmap,
                                       String text,
                                       Typeface typeface,
                                       boolean disableCheck,
                                       boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }
        paint.setStrokeWidth(1f);

        //图形总宽度按113个单位计算
        float totalWidth = symbol.width;
        // The layout is 113 units wide and uses symbol.width directly; disableCheck plays no part
        // in this layout.
        float unitWidth = totalWidth / 113;
        // Each 5-digit group gets 34 units minus a 4 px margin.
        float minBlockWidth = 34 * unitWidth;
        float minTextWidth = 4;
        float actualTextWidth = minBlockWidth - minTextWidth;

        if (totalWidth != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, (int) totalWidth, bitmap.getHeight());
        }

        paint.setTextSize(symbol.fontsize);

        Paint.FontMetrics fm = paint.getFontMetrics();

        float fontSize = symbol.fontsize;
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;
        // The average character width times five estimates one group's width from the 11-digit
        // input.
        strWidth = strWidth * 5 / text.length();

        // Too wide means negative spacing over 5 characters capped at 1 em, or below API 21 a
        // smaller font. Too narrow means positive spacing on API 21 or later only.
        if (actualTextWidth < strWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                float letterSpacing = (strWidth - actualTextWidth) / 5 / fontSize;
                letterSpacing = letterSpacing >= 1 ? 1 : letterSpacing;
                paint.setLetterSpacing(-letterSpacing);
            } else {
                paint.setTextSize(symbol.fontsize * actualTextWidth / strWidth);
            }
        } else if (actualTextWidth > strWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing((actualTextWidth - strWidth) / 5 / fontSize);
            }
        }

        fm = paint.getFontMetrics();
        strHeight = fm.descent - fm.ascent;

        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) (bitmap.getHeight() * .9f + strHeight),
                bitmap.getConfig());
        Canvas cas = new Canvas(b);
        cas.drawColor(Color.WHITE);
        cas.drawBitmap(bitmap, 0, 0, null);
        // The first digit is drawn at the left edge, outside the bars' data area.
        cas.drawText(text.substring(0, 1), 0, b.getHeight() - fm.descent, paint);
        // Digits 2 to 6 start 20 units in.
        cas.drawText(text.substring(1, 6),
                20 * unitWidth,
                b.getHeight() - fm.descent, paint);
        // Digits 7 to 11 start 59 units in. After them, the check digit computed over all 11
        // digits is drawn at 105 units, near the right edge.
        cas.drawText(text.substring(6),
                59 * unitWidth,
                b.getHeight() - fm.descent, paint);

        //check
        cas.drawText(String.valueOf(getCheckBit(text)),
                105 * unitWidth,
                b.getHeight() - fm.descent, paint);

        // Height rule as in the other digit layouts: crop from the top, or pad by repeating the
        // top row.
        float minHeight = Math.max(0, b.getHeight() - bitmap.getHeight()) + bitmap.getHeight() * 0.2f;
        minHeight = Math.max(minHeight, symbol.height);
        if ((int) minHeight == b.getHeight()) {
            return b;
        } else if ((int) minHeight < b.getHeight()) {
            b = Bitmap.createBitmap(b, 0, b.getHeight() - (int) minHeight, b.getWidth(), (int) minHeight);
        } else {
            int[] pixels = new int[b.getWidth() * (int) minHeight];
            int h = ((int) minHeight - b.getHeight());
            int step = b.getWidth() * h;
            b.getPixels(pixels, step, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
            for (int i = 0; i < h; ++i) {
                System.arraycopy(src, 0, pixels, i * src.length, src.length);
            }
            b = Bitmap.createBitmap(pixels, b.getWidth(), (int) minHeight, b.getConfig());
        }
        return b;
    }

    /**
     * 绘制UPCE的条码字符
     */
    private static Bitmap drawUPCEText(JzintSymbol symbol,
                                       Bitmap bitmap,
                                       String text,
                                       Typeface typeface,
                                       boolean disableCheck,
                                       boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }
        paint.setStrokeWidth(1f);

        //图形总宽度按113个单位计算
        float totalWidth = symbol.width;
        // Same 113-unit grid as the 12-digit layout, taken straight from symbol.width.
        float unitWidth = totalWidth / 113;
        // The single 6-digit group gets 73 units minus a 4 px margin.
        float minBlockWidth = 73 * unitWidth;
        float minTextWidth = 4;
        float actualTextWidth = minBlockWidth - minTextWidth;

        if (totalWidth != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, (int) totalWidth, bitmap.getHeight());
        }

        paint.setTextSize(symbol.fontsize);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontSize = symbol.fontsize;
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;
        // The average character width of the 7-character input times six estimates the group
        // width.
        strWidth = strWidth * 6 / text.length();

        if (actualTextWidth < strWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                float letterSpacing = (strWidth - actualTextWidth) / 6 / fontSize;
                letterSpacing = letterSpacing >= 1 ? 1 : letterSpacing;
                paint.setLetterSpacing(-letterSpacing);
            } else {
                paint.setTextSize(symbol.fontsize * actualTextWidth / strWidth);
            }
        } else if (actualTextWidth > strWidth) {
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing((actualTextWidth - strWidth) / 6 / fontSize);
            }
        }

        fm = paint.getFontMetrics();
        strHeight = fm.descent - fm.ascent;

        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) (bitmap.getHeight() * 0.9f + strHeight),
                bitmap.getConfig());
        Canvas cas = new Canvas(b);
        cas.drawColor(Color.WHITE);
        cas.drawBitmap(bitmap, 0, 0, null);
        // The first digit is drawn at the left edge.
        cas.drawText(text.substring(0, 1), 0, b.getHeight() - fm.descent, paint);
        // The remaining six digits start 20 units in. After them, the check digit is drawn at 101
        // units; it is computed on the 11-digit expanded form from expandUpce, not on the 7 digits
        // themselves.
        cas.drawText(text.substring(1),
                20 * unitWidth,
                b.getHeight() - fm.descent, paint);
        //check
        cas.drawText(String.valueOf(getCheckBit(expandUpce(text))),
                101 * unitWidth,
                b.getHeight() - fm.descent, paint);

        // Height rule as in the other digit layouts: crop from the top, or pad by repeating the
        // top row.
        float minHeight = Math.max(0, b.getHeight() - bitmap.getHeight()) + bitmap.getHeight() * 0.2f;
        minHeight = Math.max(minHeight, symbol.height);
        if ((int) minHeight == b.getHeight()) {
            return b;
        } else if ((int) minHeight < b.getHeight()) {
            b = Bitmap.createBitmap(b, 0, b.getHeight() - (int) minHeight, b.getWidth(), (int) minHeight);
        } else {
            int[] pixels = new int[b.getWidth() * (int) minHeight];
            int h = ((int) minHeight - b.getHeight());
            int step = b.getWidth() * h;
            b.getPixels(pixels, step, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            int[] src = Arrays.copyOfRange(pixels, step, b.getWidth() + step);
            for (int i = 0; i < h; ++i) {
                System.arraycopy(src, 0, pixels, i * src.length, src.length);
            }
            b = Bitmap.createBitmap(pixels, b.getWidth(), (int) minHeight, b.getConfig());
        }
        return b;
    }

    /**
     * 绘制ITF14的条码字符
     */
    private static Bitmap drawITF14Text(JzintSymbol symbol,
                                        Bitmap bitmap,
                                        String text,
                                        Typeface typeface,
                                        boolean disableCheck,
                                        boolean antiAlias,
                                        int textLocation,
                                        int textAlignment) {
        // With no text wanted, the bars are simply scaled to the requested size.
        if(textLocation==TEXT_LOCATION_NONE){
            return scaleBitmap(bitmap, symbol.width, symbol.height);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        paint.setColor(Color.BLACK);
        if (typeface != null && !typeface.equals(paint.getTypeface())) {
            paint.setTypeface(typeface);
        }
        paint.setStrokeWidth(1f);
        paint.setTextSize(symbol.fontsize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        float fontSize = symbol.fontsize;
        // The bar width is fixed first so the text fit below is measured against the final width.
        if (symbol.width != bitmap.getWidth()) {
            bitmap = scaleBitmap(bitmap, symbol.width, bitmap.getHeight());
        }
        // The text shown is the 13 input digits plus a computed check digit.
        text = text + getCheckBit(text);
        float strWidth = paint.measureText(text);
        float strHeight = fm.descent - fm.ascent;
        // Shrinks the font in proportion when the digits would be wider than the bars, then
        // measures again.
        if (strWidth > bitmap.getWidth()) {
            fontSize *= (float) bitmap.getWidth() / strWidth;
            paint.setTextSize(fontSize);
            fm = paint.getFontMetrics();
            strWidth = paint.measureText(text);
            strHeight = fm.descent - fm.ascent;
        }

        // The bars are rescaled so that bars plus the truncated text height equal symbol.height.
        // For example, height 100 with an 18.4 px band gives 82 px of bars. Unlike the other
        // routines, no minHeight step follows.
        if (symbol.height != bitmap.getHeight() + (int) strHeight) {
            bitmap = scaleBitmap(bitmap, bitmap.getWidth(), symbol.height - (int) strHeight);
        }

        // Uses the untruncated band, so with the numbers above the canvas is (int) 100.4 = 100
        // rows.
        float totalHeight = bitmap.getHeight() + strHeight;
        Bitmap b = Bitmap.createBitmap(bitmap.getWidth(),
                (int) totalHeight,
                bitmap.getConfig());
        // Alignment works as in drawNormalText; JUSTIFY spreads the spare width as letter spacing
        // on API 21 or later and otherwise starts at x=0.
        float left = 0;
        switch (textAlignment){
            case TEXT_ALIGNMENT_LEFT:
                break;
            case TEXT_ALIGNMENT_CENTER:
                left = (bitmap.getWidth() - strWidth) / 2;
                break;
            case TEXT_ALIGNMENT_RIGHT:
                left = bitmap.getWidth() - strWidth;
                break;
            case TEXT_ALIGNMENT_JUSTIFY:
                if(Build.VERSION.SDK_INT>=21){
                    if(strWidth<bitmap.getWidth()){
                        float letterSpacing = (bitmap.getWidth()-strWidth)/text.length()/fontSize;
                        paint.setLetterSpacing(letterSpacing);
                        fm = paint.getFontMetrics();
                        strWidth = paint.measureText(text);
                        strHeight = fm.descent - fm.ascent;
                    }
                }
                break;
        }
        float textY;
        float bitmapY;
        // For text below, the baseline sits descent above the bottom. For text on top, the bars
        // are shifted down by the band height.
        if (textLocation!=TEXT_LOCATION_TOP) {
            bitmapY = 0;
            textY = totalHeight - fm.descent;
        } else {
            textY = strHeight - fm.descent;
            bitmapY = strHeight;
        }
        // The white fill is needed because the new bitmap starts as all-zero pixels.
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, bitmapY, null);
        canvas.drawText(text, left, textY, paint);
        return b;
    }

    /**
     * 将7位UPC-E内容展开为11位UPC-A内容（不含校验位）
     */
    private static String expandUpce(String t) {
        // Any input not 7 characters long is returned unchanged, so getCheckBit then runs on the
        // raw text.
        if (t.length() != 7) {
            return t;
        }
        // The first character is copied through, d holds the six digits after it, and the last of
        // those chooses the expansion pattern.
        char ns = t.charAt(0);
        String d = t.substring(1);
        char last = d.charAt(5);
        switch (last) {
            // Final digit 0 to 2: the first two digits, that final digit, four zeros, then digits
            // 3 to 5. For example, "0123451" becomes "01210000345".
            case '0':
            case '1':
            case '2':
                return ns + d.substring(0, 2) + last + "0000" + d.substring(2, 5);
            // Final digit 3: the first three digits, five zeros, then digits 4 and 5. For example,
            // "0123453" becomes "01230000045".
            case '3':
                return ns + d.substring(0, 3) + "00000" + d.substring(3, 5);
            // Final digit 4: the first four digits, five zeros, then digit 5. Every branch yields
            // 11 characters.
            case '4':
                return ns + d.substring(0, 4) + "00000" + d.charAt(4);
            // Final digit 5 to 9: all five leading digits, four zeros, then the final digit
            // itself.
            default:
                return ns + d.substring(0, 5) + "0000" + last;
        }
    }

    /**
     * Returns the digit that brings the weighted sum to a multiple of ten. For example, "1234567"
     * gives 3*(7+5+3+1)=48 plus 6+4+2=12, so sum=60 and (1000-60)%10=0.
     */
    public static int getCheckBit(String txt) throws NumberFormatException {
        try {
            int sum = 0, index = 0, nNumber = 0;

            // 从末位起隔位求和，结果乘3，再加上其余各位
            for (index = txt.length() - 1; index >= 0; index -= 2) {
                // Any character outside '0'..'9' ends the calculation; the catch below turns that
                // into a result of 0.
                nNumber = txt.charAt(index) - '0';
                if (nNumber < 0 || nNumber > 9)
                    throw new NumberFormatException();
                sum += nNumber;
            }

            // Multiplying once after the first loop is the same as weighting each digit counted
            // from the end by 3.
            sum = sum * 3;
            for (index = txt.length() - 2; index >= 0; index -= 2) {
                nNumber = txt.charAt(index) - '0';
                if (nNumber < 0 || nNumber > 9)
                    throw new NumberFormatException();
                sum += nNumber;
            }

            // Subtracting from 1000 instead of taking 10 - sum%10 maps a sum that is a multiple of
            // ten to 0 rather than 10.
            nNumber = (1000 - sum) % 10;

            return nNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 校验条码编码格式和文本显示的内容
     */
    public static boolean isValidBarcodeText(String text, int symbology) {
        // Null or empty text is rejected for every symbology code, including the ones that
        // otherwise accept anything.
        if (text == null || text.length() < 1) {
            return false;
        }
        switch (symbology) {
            // Every character must appear in DIGITS_CODE_39; lowercase letters fail.
            case 8:
                char[] chars = text.toCharArray();
                for (char c : chars) {
                    if (!DIGITS_CODE_39.contains(String.valueOf(c))) {
                        return false;
                    }
                }
                break;
            // Only characters with code 127 or below pass, so any non-ASCII character rejects the
            // whole text.
            case 20:
                chars = text.toCharArray();
                for (char c : chars) {
                    if (c > 127) {
                        return false;
                    }
                }
                break;
            // The lengths 7 and 12 match the two layouts drawBarcodeText picks for this code; the
            // check digit is not part of the input.
            case 13:
                return isAllNumber(text) && (text.length() == 7 || text.length() == 12);
            // Seven digits whose first digit is 0 or 1; this is the form expandUpce expands.
            case 37:
                if (!isAllNumber(text) || text.length() != 7) {
                    return false;
                }
                char firstChar = text.charAt(0);
                return firstChar == '0' || firstChar == '1';
            // Eleven digits; drawUPCAText adds the twelfth, the check digit.
            case 34:
                return isAllNumber(text) && text.length() == 11;
            // Thirteen digits; drawITF14Text appends the check digit to make fourteen.
            case 89:
                return isAllNumber(text) && text.length() == 13;
            default:
                break;
        }
        // Codes without a rule here are accepted as long as the text is non-empty.
        return true;
    }

    /**
     * 判断字符串是否为全数字
     */
    private static boolean isAllNumber(String text) {
        // Only the ASCII digits '0' to '9' count; an empty string returns true, which is why the
        // caller checks for empty text first.
        char[] chars = text.toCharArray();
        for (char c : chars) {
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * The character set accepted for symbology code 8 in isValidBarcodeText.
     */
    public static final String DIGITS_CODE_39 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    public static final String DIGITS_CODE_128 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`¬!\"£$%^*()~=#{}[];':,./?/*-_+&#060;&#062;&#064;&#038;";

    /**
     * Implemented in the zbcode library loaded above; returns null when encoding fails, which
     * create reports as failure.
     */
    private static native BitmapResult encodeBarcode(JzintSymbol symbol, String text);

    private static final boolean DRAW_POSITION_LINE = false;
}
