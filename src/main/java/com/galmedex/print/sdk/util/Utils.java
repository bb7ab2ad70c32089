/*
 * Static helpers that turn Android bitmaps into printer byte commands, plus a few related
 * conversions. In escBitmapPrint a bitmap is first dithered to black and white by
 * convertGreyImgByFloyd and then packed 8 pixels per byte behind a raster header.
 * bitmap2PrinterBytes and bitmap2PrinterBytes_stylus build row-based and 8-row-band formats
 * straight from pixel colors. Other helpers convert between bytes and hex text, scale and decode
 * images, write bytes or PNGs to files, and measure text widths with characters above 256 counted
 * as two columns. The two Log overloads write only when PrinterInstance.DEBUG is set.
 */
package com.galmedex.print.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import com.galmedex.print.sdk.PrinterInstance;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

public class Utils {
    public final static String TAG = "Utils";
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Each byte becomes two uppercase hex digits with no separator, so {0x0A, (byte)0xFF} gives
     * "0AFF". A null array returns the text "null" instead of throwing.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length);
        String sTmp;
        for (byte aByte : bytes) {
            // Masking with 0xFF stops a negative byte from sign-extending, so (byte)-1 gives "ff"
            // rather than "ffffffff".
            sTmp = Integer.toHexString(0xFF & aByte);
            // A single-digit value gets a leading zero, so every byte takes exactly two
            // characters.
            if (sTmp.length() < 2)
                sb.append(0);
            sb.append(sTmp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Parses pairs of hex digits into bytes, so "0AFF" gives {0x0A, (byte)0xFF}. An odd length
     * throws IllegalArgumentException, and a non-hex pair makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final static byte[] hex2byte(String hex) throws IllegalArgumentException {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] arr = hex.toCharArray();
        byte[] b = new byte[hex.length() / 2];
        // i moves twice per pass, once inside the pair expression and once in the update, while j
        // moves once, so j indexes the output byte.
        for (int i = 0, j = 0, l = hex.length(); i < l; i++, j++) {
            String swap = "" + arr[i++] + arr[i];
            // Two hex digits parse to 0..255, and byteValue maps values above 127 to negative
            // bytes.
            int byteint = Integer.parseInt(swap, 16) & 0xFF;
            b[j] = Integer.valueOf(byteint).byteValue();
        }
        return b;
    }

    /**
     * 等比例压缩图片
     *
     * @param bitmap 原图
     * @return 新图
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int newWidth) {
        Bitmap bitmapResult = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bitmap is re-encoded to PNG so BitmapFactory can read its size from the encoded
            // data.
            byte[] data = bitmap2Bytes(bitmap);
            // This decode fills options.outWidth and outHeight; the bitmap it returns is
            // discarded.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int bitmapRealWidth = options.outWidth;
            int bitmapRealHeight = options.outHeight;

            // 计算宽高
            double bitmapScale = 1;
            int width, height;
            // In a landscape image the width is fitted to newWidth; otherwise the height is.
            if (bitmapRealWidth > bitmapRealHeight) {
                //横版图
                width = newWidth;
                // Both operands are ints, so the scale is truncated before it is stored, e.g. 1000
                // / 384 gives 2.
                bitmapScale = bitmapRealWidth / newWidth;
                height = (int) (bitmapRealHeight / bitmapScale);
            } else {
                bitmapScale = bitmapRealHeight / newWidth;
                width = (int) (bitmapRealWidth / bitmapScale);
                height = newWidth;
            }

            // 压缩
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // Continuing the example of a 1000x600 image with newWidth 384: the scale is 2, the
            // height is 300 and the sample size is 3.
            options2.inSampleSize = (int) bitmapScale + 1;
            options2.inJustDecodeBounds = false;
            options2.outHeight = height;
            options2.outWidth = width;
            bitmapResult = BitmapFactory.decodeByteArray(data, 0, data.length, options2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapResult;
    }

    //读取流
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Reads in 1 KB chunks until end of stream, then closes both streams, including the one
        // the caller passed in.
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    /**
     * Returns null for a null array or undecodable data; opts is used only when given.
     */
    public static Bitmap getImageFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        Bitmap bm = null;
        if (bytes != null) {
            if (opts != null) {
                bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            } else {
                bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        return bm;

    }

    /**
     * Scales to exactly x by y pixels with separate factors for each axis, so the aspect ratio can
     * change; 200x100 to 384, 192 gives sx = sy = 1.92. The final true enables filtering.
     */
    public static Bitmap handleBitmap(Bitmap mBitmap, float x, float y) {

        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        float sx = x / w;
        float sy = y / h;
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);

    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 根据byte数组，生成文件
     */
    public static File saveFileFromBytes(byte[] bfile, String filePath) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            // file is assigned before the stream opens, so this File is returned even when writing
            // fails.
            file = new File(filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes it and also closes the FileOutputStream under
            // it.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }

    public static int printBitmap2File(Bitmap bitmap, String swPath) {
        FileOutputStream out;
        File file;
        // ".png" is added unless the path already has it, so "out" becomes "out.png". The method
        // returns 0 on success and -1 on any exception.
        if (swPath.endsWith(".png")) {
            file = new File(swPath);
        } else {
            file = new File(swPath + ".png");
        }
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static byte[] bitmap2PrinterBytes(Bitmap mBmp, int nMode) {
        int nWidth = mBmp.getWidth();
        int nHeight = mBmp.getHeight();
        // Trailing pixels beyond the last full group of 8 are dropped, so a width of 390 gives 48
        // bytes covering 384 pixels.
        int nWidthBytes = nWidth / 8;//以窄的宽度为一行
        int nCurWidth = 0, nCurHeight = 0;
        // Each row takes 0x16, a length byte, nMode zero bytes, the data bytes, and 0x15 0x01,
        // which is exactly this size per row.
        byte[] data = new byte[(nWidthBytes + nMode + 4) * nHeight];//每行多出4个字节的行指令
        byte[] lineData = new byte[nWidthBytes];
        int[] p = new int[8];
        int idata = 0, numTmp = 0;

        Log(TAG, "+++++++++++++++ Total Bytes: " + ((nWidthBytes + 4) * nHeight));

        for (nCurHeight = 0; nCurHeight < nHeight; nCurHeight++) {
            //先计算这一行的点阵数据
            for (nCurWidth = 0; nCurWidth < nWidthBytes; nCurWidth++) {
                // get 8 neighbor pixels
                for (int j = 0; j < 8; j++) {
                    // Pixels are read left to right, and the leftmost of each 8 ends up in the
                    // high bit. Gray uses the 0.299/0.587/0.114 channel weights and ignores alpha;
                    // pure red gives about 76, so it prints as black.
                    idata = mBmp.getPixel((nCurWidth << 3) + j, nCurHeight);//连续每八个颜色点取一字节
                    // rgb to gray value
                    int gray = (int) (((idata & 0x00ff0000) >> 16) * 0.299
                            + ((idata & 0x0000ff00) >> 8) * 0.587 + ((idata & 0x000000ff)) * 0.114);//在这里转换成256级灰度

                    // 灰度不大于190的点视为黑点
                    p[j] = (gray <= 190) ? 1 : 0;
                }
                // 计算一个字节
                lineData[nCurWidth] = (byte) ((p[0] << 7) + (p[1] << 6) + (p[2] << 5) + (p[3] << 4) + (p[4] << 3) + (p[5] << 2) + (p[6] << 1) + (p[7]));
            }

            //行头：0x16、行长度、nMode个0
            if (nCurHeight != 0) {
                // numTmp holds the index of the last byte written, so it is incremented before
                // each write. Only the first row's 0x16 goes to index 0 without an increment.
                numTmp++;
                data[numTmp] = (byte) 0x16;
            } else {
                data[numTmp] = (byte) 0x16;
            }
            numTmp++;
            // The length byte counts the data plus the nMode zeros, but not the 0x16 or the row
            // trailer.
            data[numTmp] = (byte) (nWidthBytes + nMode);
            for (int i = 0; i < nMode; i++) {
                numTmp++;
                data[numTmp] = 0;
            }

            //数据体
            for (nCurWidth = 0; nCurWidth < nWidthBytes; nCurWidth++) {
                numTmp++;
                data[numTmp] = lineData[nCurWidth];
            }

            //行尾：0x15 0x01
            numTmp++;
            data[numTmp] = (byte) 0x15;
            numTmp++;
            data[numTmp] = (byte) 0x01;
        }

        return data;
    }

    /*
     * 将图片二值化后生成光栅位图打印指令
     */
    public static byte[] escBitmapPrint(Bitmap mBitmap) {
        // The image is dithered first, so every pixel read below is pure black or pure white.
        Bitmap nBmp = convertGreyImgByFloyd(mBitmap);
        byte[] result;
        int bWidth = nBmp.getWidth();
        int bHeight = nBmp.getHeight();

        int width = 0;
        // Width in bytes is rounded up, so a width of 390 gives 49 bytes.
        if ((bWidth % 8) != 0) {
            width = (bWidth / 8) + 1;
        } else {
            width = bWidth / 8;
        }
        byte[] command = new byte[8];
        // The header is 1D 76 30 00, then the byte width and the dot height, each low byte first.
        // A width of 49 and height of 300 give 31 00 2C 01.
        command[0] = 0x1d;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (width % 256);
        command[5] = (byte) (width / 256);
        command[6] = (byte) (bHeight % 256);
        command[7] = (byte) (bHeight / 256);

        int k = 0;
        int temp = 0;
        int size = width * bHeight;
        byte[] data = new byte[size];
        for (int i = 0; i < bHeight; i++) {
            for (int j = 0; j < width; j++) {
                byte value = 0x00;
                for (int m = 0; m < 8; m++) {
                    temp = j * 8 + m;
                    // Bits past the real bitmap width stay 0, so the padding prints nothing.
                    if (temp < bWidth) {
                        int p = nBmp.getPixel(temp, i);
                        // Any pixel that is neither opaque white nor 0 prints. Black from the
                        // RGB_565 bitmap reads back as 0xff000000, so it sets a bit.
                        if (p != 0xffffffff && p != 0) {
                            // m = 0 maps to 0x80, so the leftmost pixel lands in the high bit.
                            value |= (byte) (0x80 >> m);
                        }
                    }
                }
                data[k++] = value;
            }

        }
        result = new byte[command.length + data.length];
        System.arraycopy(command, 0, result, 0, command.length);
        System.arraycopy(data, 0, result, command.length, data.length);
        return result;
    }


    public static Bitmap convertGreyImgByFloyd(Bitmap img) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        int[] pixels = new int[width * height]; //通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // Gray values of 128 or more become white, and lower values become black.
        int format_intsProSquare = 128;
        int ratio;
        int[] gray = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                // Only the red channel is used as the gray level.
                int Red = (grey & 0x00FF0000) >> 16;
                gray[width * i + j] = Red;
            }
        }
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int g = gray[width * i + j];

                if (g >= format_intsProSquare) {
                    pixels[width * i + j] = 0xffffffff;
                    // ratio is the error left after choosing white or black: it is negative for
                    // white (g - 255) and positive for black.
                    ratio = g - 255;
                } else {
                    pixels[width * i + j] = 0xff000000;
                    ratio = g;
                }

                // For g = 100 the pixel is black with error 100: right and bottom each get 37, and
                // bottom-right gets 25. A pixel in the last column passes error only down, one in
                // the last row only right, and the bottom-right corner passes none.
                if (j < width - 1 && i < height - 1) {
                    //Right pixel
                    int tmp = gray[width * i + j + 1];
                    // The accumulated error can push values outside 0..255; they are only compared
                    // with the threshold, so this is harmless.
                    gray[width * i + j + 1] = tmp + 3 * ratio / 8;

                    //Bottom pixel
                    tmp = gray[width * (i + 1) + j];
                    gray[width * (i + 1) + j] = tmp + 3 * ratio / 8;

                    //Right bottom pixel
                    tmp = gray[width * (i + 1) + j + 1];
                    gray[width * (i + 1) + j + 1] = tmp + ratio / 4;
                } else if (j == width - 1 && i < height - 1) { //Last column
                    //Bottom pixel
                    int tmp = gray[width * (i + 1) + j];
                    gray[width * (i + 1) + j] = tmp + 3 * ratio / 8;
                } else if (j < width - 1 && i == height - 1) { //Last row
                    //Right pixel
                    int tmp = gray[width * i + j + 1];
                    gray[width * i + j + 1] = tmp + ratio / 4;
                }
            }
        }
        // RGB_565 holds opaque black and white exactly, so the check in escBitmapPrint still sees
        // 0xffffffff for white.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);
        return bm;
    }


    /*
     * ESC * 位图指令，每8个点行为一组，nPaperWidth为左侧空白点数
     */
    public static byte[] bitmap2PrinterBytes_stylus(Bitmap mBmp, int nMode,
                                                    int nPaperWidth) {

        int height = mBmp.getHeight();
        // nPaperWidth blank columns are placed before the image on each band.
        int nContentWidth = mBmp.getWidth() + nPaperWidth;

        boolean newline;   //宽度小于240时每行后加换行符，否则最后统一加回车换行
        byte[] data;
        // There are height / 8 + 1 bands of 8 rows, so a height of 16 gives 3, the last one blank.
        // Narrow jobs end each band with LF (the header is 5 bytes, plus 1 for LF); wider jobs get
        // one CR LF at the very end, which is the +2.
        if (nContentWidth < 240) {
            data = new byte[(height / 8 + 1) * (nContentWidth + 6)];
            newline = true;
        } else {
            data = new byte[(height / 8 + 1) * (nContentWidth + 5) + 2];  //多出2个行尾
            newline = false;
        }
        byte[] head = new byte[nContentWidth + 5];
        int[] p = new int[8];

        int dataformat = 0, k = 0;
        boolean blank = true;

        for (int nCurHeight = 0; nCurHeight < height / 8 + 1; nCurHeight++) {

            head[0] = 0x1b;
            head[1] = 0x2a;
            head[2] = (byte) nMode;
            // The column count is split as nContentWidth % 256 (low byte) plus nContentWidth / 256
            // (high byte).
            head[3] = (byte) (nContentWidth % 256);
            // The example of 300 columns gives 2C 01.
            head[4] = (byte) (nContentWidth / 256);
            blank = true;
            // dataformat holds the index of the last header byte written, so the pre-increment
            // below starts the column bytes at index 5.
            dataformat = 4;  //前面有四个标志
            for (int nCurWidth = 0; nCurWidth < nContentWidth; nCurWidth++) {

                //非白色的点为1（打印），白色和左侧空白为0
                for (int nCurPixels = 0; nCurPixels < 8; nCurPixels++) {
                    int nCurPixelsHeight = nCurHeight * 8 + nCurPixels;
                    // Columns left of nPaperWidth and rows below the bitmap produce 0 bits.
                    if (nCurPixelsHeight < height && nCurWidth >= nPaperWidth) {
                        int pixel = mBmp.getPixel(nCurWidth - nPaperWidth, nCurHeight * 8 + nCurPixels);
                        // Any color other than exactly opaque white prints.
                        p[nCurPixels] = pixel == 0xffffffff ? 0 : 1;
                    } else {
                        p[nCurPixels] = 0;
                    }
                }

                //把8个点组合成一个字节放进head里面
                byte mixedData = (byte) ((p[0]) * 128 + (p[1]) * 64 + (p[2]) * 32
                        + (p[3]) * 16 + (p[4]) * 8 + (p[5]) * 4 + (p[6]) * 2 + (p[7]));
                // The top pixel of the band is the high bit of its column byte.
                head[++dataformat] = mixedData;
                if (mixedData != 0) {
                    blank = false;
                }
            }

            // A band with no dots is replaced by ESC J 8, which feeds 8 dots without sending any
            // column data.
            if (blank) {
                //整组空白时直接走纸8点
                if (k == 0) {
                    data[k] = 0x1b;
                } else {
                    data[++k] = 0x1b;
                }
                data[++k] = 0x4a;
                data[++k] = (byte) 0x08;
            } else {
                // dataformat + 1 bytes are copied, which is the 5 header bytes plus nContentWidth
                // column bytes.
                for (int i = 0; i < dataformat + 1; i++) {
                    if (i == 0 && k == 0) {
                        data[k] = head[i];
                    } else {
                        data[++k] = head[i];
                    }
                }

                if (newline) {
                    k++;
                    data[k] = 0x0a;
                }
            }

        }

        if (!newline) {
            data[++k] = 0x0d;
            data[++k] = 0x0a;
        }
        // Blank bands are shorter than the space reserved for them, so data is trimmed to the k +
        // 1 bytes actually written.
        byte[] lstData = new byte[k + 1];  //定义跟实际大小的data，然后再把data填充进去
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < lstData.length; i++) {
            lstData[i] = data[i];
            String sTmp = Integer.toHexString(lstData[i] & 0xFF);
            if (sTmp.length() == 1) {
                sTmp = "0" + sTmp;
            }
            strBuf.append(sTmp).append(" ");
            // The hex dump is logged at error level whether or not PrinterInstance.DEBUG is set.
            // The first chunk holds 101 bytes and later ones hold 100.
            if ((i != 0 && i % 100 == 0) || i == lstData.length - 1) {  //每100个字节输出一次，最后输出剩余部分
                Log.e("12345", strBuf.toString());
                strBuf = new StringBuffer();
            }
        }
        return lstData;
    }

    /**
     * Characters above 256 count as two columns, so "ab中" gives 4; a character of value 256 counts
     * as 1.
     */
    public static int getStringCharacterLength(String s) {

        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch > 256) {
                length += 2;
            } else {
                length += 1;
            }
        }

        return length;
    }

    /**
     * Returns where to cut s so the prefix fits width, preferring the last space found. For "hello
     * world" with width 8, the length first exceeds 8 at i = 8, len is 7, and the last space in
     * "hello w" is at 5, so 5 is returned.
     */
    public static int getSubLength(String s, int width) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch > 256) {
                length += 2;
            } else {
                length += 1;
            }

            if (length > width) {
                int len = i - 1;
                if (s.substring(0, len).lastIndexOf(" ") != -1) {
                    return s.substring(0, len).lastIndexOf(" ");
                } else if (len != 0) {
                    return len;
                } else {
                    return 1;
                }

            }
        }
        return s.length();
    }

    /**
     * Writes info-level logs only while PrinterInstance.DEBUG is true.
     */
    public static void Log(String TAG, String msg) {
        if (PrinterInstance.DEBUG) {
            Log.i(TAG, msg);
        }
    }

    /**
     * Writes error-level logs, with the throwable, only while PrinterInstance.DEBUG is true.
     */
    public static void Log(String TAG, String msg, Throwable tr) {
        if (PrinterInstance.DEBUG) {
            Log.e(TAG, msg, tr);
        }
    }

    public static void writeErrorToExtStorage(String contents) {
        FileWriter fstream;
        BufferedWriter out;
        try {
            // The folder sits under the public external storage root.
            String saveDirectory = Environment.getExternalStoragePublicDirectory("") + "/androidprinterdemo/";

            File fileDir = new File(saveDirectory);
            if (!fileDir.exists()) {
                // mkdir creates only this last folder level.
                fileDir.mkdir();//make directory in external storage
            }
            // true opens info.txt in append mode, so each call adds to the file's earlier
            // contents. Any exception is printed and then ignored.
            fstream = new FileWriter(saveDirectory + "info.txt", true);

            out = new BufferedWriter(fstream);

            out.write(contents);

            out.close();
            fstream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Returns true only for the ASCII digits '0' to '9', which are bytes 48 to 57.
     */
    public static boolean isNum(byte input){
        if(input >= 48 && input <= 57)
            return true;
        else
            return false;
    }
}
