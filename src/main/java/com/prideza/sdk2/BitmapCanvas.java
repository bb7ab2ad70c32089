/*
 * Draws images, lines, rectangles and wrapped text onto a caller-supplied bitmap through one
 * shared Canvas and Paint, after clearing the whole bitmap to white at construction. Each draw
 * method returns a y coordinate at or below the bottom of what it drew, so calls can be chained by
 * passing the result as the next call's y. Stroke width, text size, typeface and letter spacing
 * are changed on the shared Paint only when they differ, so a setting carries into later calls
 * until another call changes it. drawText splits its input on newlines, wraps each paragraph with
 * a greedy splitter, and steps down one font line height plus a spacing for every line.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class BitmapCanvas {
    private final Bitmap bitmap;
    private final Canvas canvas;
    /**
     * Shared by every draw call, so state set by one call (stroke width, text size, typeface,
     * letter spacing) stays in force for the next.
     */
    private final Paint paint;
    private Context context;

    public BitmapCanvas(Context context, Bitmap bitmap) {
        this(context, bitmap, false);
    }

    /**
     * Canvas(Bitmap) needs a mutable bitmap; any content already in it is erased by the white
     * fill, and the paint starts black.
     */
    public BitmapCanvas(Context context, Bitmap bitmap, boolean antAlias) {
        // Keeps the application context rather than the one passed, so a passed Activity is not
        // retained by this object.
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
        this.canvas = new Canvas(bitmap);
        this.paint = new Paint();
        this.paint.setAntiAlias(antAlias);
        this.paint.setColor(Color.BLACK);
        this.canvas.drawColor(Color.WHITE);
    }

    /**
     * Greedy wrap: returns the text unchanged when it fits, otherwise cuts at the last prefix that
     * fits and recurses on the rest. Null or empty text gives an empty list. The fit check is
     * inclusive, so text exactly maxWidth wide is kept whole.
     */
    private List<String> splitTextForWidth(String text, int maxWidth, Paint textPaint) {
        List<String> lines = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            if (textPaint.measureText(text) <= (float) maxWidth) {
                lines.add(text);
                return lines;
            }

            int length = text.length();

            // Prefixes grow one character at a time and the cut goes one before the first that
            // overflows; for example, if "abcd" is too wide and "abc" is the first overflowing
            // prefix, the line is "ab" and "cd" is wrapped by the recursive call.
            for (int end = 1; end <= length; ++end) {
                if (textPaint.measureText(text.substring(0, end)) > (float) maxWidth) {
                    // take at least one character so a glyph wider than the line still advances
                    int splitIndex = Math.max(end - 1, 1);
                    lines.add(text.substring(0, splitIndex));
                    lines.addAll(this.splitTextForWidth(text.substring(splitIndex), maxWidth, textPaint));
                    return lines;
                }
            }
        }
        return lines;
    }

    /**
     * Draws at full size with no paint; e.g. y 10 with a 40-pixel-high image returns 50.
     */
    public int drawImage(int x, int y, Bitmap image) {
        this.canvas.drawBitmap(image, (float) x, (float) y, (Paint) null);
        y += image.getHeight();
        return y;
    }

    /**
     * The returned y is the lower endpoint plus the whole stroke width; e.g. a line from y 20 to y
     * 30 with width 2 returns 32.
     */
    public int drawLine(int startX, int startY, int stopX, int stopY, int lineWidth) {
        if ((float) lineWidth != this.paint.getStrokeWidth()) {
            this.paint.setStrokeWidth((float) lineWidth);
        }

        this.canvas.drawLine((float) startX, (float) startY, (float) stopX, (float) stopY, this.paint);
        return lineWidth + Math.max(startY, stopY);
    }

    /**
     * The paint style is never set in this class, so the rectangle uses the Paint default style;
     * the returned y is the larger of top and bottom plus lineWidth, as in drawLine.
     */
    public int drawRect(int left, int top, int right, int bottom, int lineWidth) {
        if ((float) lineWidth != this.paint.getStrokeWidth()) {
            this.paint.setStrokeWidth((float) lineWidth);
        }

        this.canvas.drawRect((float) left, (float) top, (float) right, (float) bottom, this.paint);
        return lineWidth + Math.max(top, bottom);
    }

    public int drawText(int x, int y, String text, int textSize) {
        return this.drawText(x, y, text, textSize, Typeface.DEFAULT);
    }

    public int drawText(int x, int y, String text, int textSize, Typeface typeface) {
        // Wrap width defaults to the space from x to the right edge; e.g. x 20 on a 384-pixel-wide
        // bitmap wraps at 364.
        return this.drawText(x, y, text, textSize, typeface, this.bitmap.getWidth() - x);
    }

    public int drawText(int x, int y, String text, int textSize, Typeface typeface, int maxWidth) {
        // Defaults to no extra letter spacing and 10 pixels between lines.
        return this.drawText(x, y, text, textSize, typeface, maxWidth, 0, 10);
    }

    /**
     * y is the baseline of the first line, since Canvas.drawText places text on its baseline; the
     * result is the baseline the next line would use.
     */
    public int drawText(int x, int y, String text, int textSize, Typeface typeface, int maxWidth, int letterSpacing, int lineSpacing) {
        if ((float) textSize != this.paint.getTextSize()) {
            this.paint.setTextSize((float) textSize);
        }

        if (typeface != null && this.paint.getTypeface() != typeface) {
            this.paint.setTypeface(typeface);
        }

        // Paint letter spacing is measured in ems, so pixels are divided by the text size; e.g. 2
        // px at size 24 gives about 0.083 em. Below API 21 the setting is skipped and
        // letterSpacing has no effect.
        float spacing = (float) letterSpacing / (float) textSize;
        if (Build.VERSION.SDK_INT >= 21 && this.paint.getLetterSpacing() != spacing) {
            this.paint.setLetterSpacing(spacing);
        }

        // Ascent is negative, so this is the full glyph height without the font's leading;
        // lineSpacing is added on top of it for each line.
        int lineHeight = (int) (this.paint.getFontMetrics().descent - this.paint.getFontMetrics().ascent);
        List<String> lines = new ArrayList<>();
        // Each paragraph is trimmed and wrapped on its own; an empty paragraph yields no lines, so
        // blank lines are neither drawn nor given vertical space.
        String[] paragraphs = text.split("\n");

        for (int i = 0; i < paragraphs.length; ++i) {
            lines.addAll(this.splitTextForWidth(paragraphs[i].trim(), maxWidth, this.paint));
        }

        int index = 0;
        while (index < lines.size()) {
            String line = lines.get(index);
            // Trimmed again so spaces left at a wrap point are not drawn at the start or end of a
            // line.
            this.canvas.drawText(line.trim(), (float) x, (float) y, this.paint);
            y += lineHeight;
            ++index;
            y += lineSpacing;
        }
        return y;
    }

    public Bitmap getDrawBitmap() {
        return this.bitmap;
    }
}
