/*
 * Prepares images for the printer: scales a bitmap to a width and splits it into horizontal strips
 * on a white background.
 */
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** Bitmap preparation before it is turned into printer bytes. */
public class BitmapProcess {

    /** Scales to the given width keeping the aspect ratio (height at least 1). */
    public static Bitmap compressBmpByYourWidth(Bitmap bitmap, int width) {
        // Example: 800x300 scaled to 384 gives a factor of 0.48 and a height of 144; the max keeps
        // very flat images from getting a height of 0.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Cuts the bitmap into strips of at most cutHeight rows, top to bottom. */
    public static List<Bitmap> cutBitmap(int cutHeight, Bitmap bitmap) {
        List<Bitmap> list = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The last strip takes the rows that remain: height 500 with cutHeight 320 gives 320 and
        // 180.
        for (int top = 0; top < height; top += cutHeight) {
            int h = Math.min(cutHeight, height - top);
            Bitmap part = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(part);
            // Filled white first so transparent pixels of the source end up as paper, not as
            // black.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, top, width, h), 0, 0, null);
            list.add(part);
        }
        return list;
    }
}
