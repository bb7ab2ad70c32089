/*
 * Builds a TSC label-printer job as one growing list of bytes that getCommand copies out for
 * sending. Each add method formats one text command ending in CRLF, and addCommand(String) encodes
 * it as GB18030. Bitmap and download commands append a text header, then raw binary data, then
 * CRLF. A job usually starts with SIZE and GAP (the three-argument constructor adds both), then
 * drawing commands, then PRINT. The shared buffer keeps growing until clrCommand empties it, and
 * most methods are synchronized on the instance so that concurrent appends cannot interleave
 * inside one command.
 */
package com.prideza.sdk2.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.prideza.sdk2.BitmapUtils;
import com.prideza.sdk2.ThreadUtil;
import com.prideza.sdk2.ZlibCompressor;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Command sink whose only state is the byte list that every add method appends to, in call order.
 */
public class TscCommand extends Command {

  /**
   * Terminator for commands that carry binary data; the data is appended as raw bytes, so the CRLF
   * has to be added as a separate piece.
   */
  private static final byte[] CRLF = new byte[] { '\r', '\n' };
  private static final String TAG = "TscCommand";
  //分条压缩时每条位图的最大点数
  private static final int ZLIB_BITMAP_DOT_MAX = 147456;
  /**
   * TSC 命令数据
   */
  private List<Byte> Command = null;

  /**
   * The capacity of 4096 only presizes the list, which grows as commands are added.
   */
  public TscCommand() {
    Command = new ArrayList<>(4096);
  }

  /**
   * Starts the job with label geometry in millimetres, e.g. (40, 30, 2) appends "SIZE 40 mm,30
   * mm\r\n" then "GAP 2 mm,0 mm\r\n".
   */
  public TscCommand(int width, int height, int gap) {
    Command = new ArrayList<>(4096);
    addSize(width, height);
    addGap(gap);
  }

  // 依次追加字符串、字节数组或其它对象的字符串形式
  private synchronized void addCommand(Object... commands) {
    // A null or empty argument list appends nothing.
    if (commands == null || commands.length <= 0) return;

    // Pieces are appended in argument order: strings go through GB18030 encoding, byte arrays are
    // copied raw, and any other object is appended as its toString text, e.g. an Integer 12
    // becomes "12".
    for (Object command : commands) {
      if (command instanceof String) {
        addCommand((String) command);
      } else if (command instanceof byte[]) {
        addCommand((byte[]) command);
      } else {
        addCommand(command.toString());
      }
    }
  }

  public synchronized void addCommand(byte value) {
    // Appends the byte as is, with no encoding or terminator.
    Command.add(value);
  }

  public synchronized void addCommand(final byte[] command) {
    // A null or empty array appends nothing; otherwise each byte is boxed and appended in order.
    if (command == null || command.length <= 0) return;

    for (byte buffer : command) {
      Command.add(buffer);
    }
  }

  /**
   * 1D 条码打印
   *
   * @param x            X 起始位置，默认单位：点（dot/pixel）
   * @param y            Y 起始位置，默认单位：点（dot/pixel）
   * @param data         data
   * @param barcodeType  条码类型
   * @param human        是否打印可读文字（True 打印可读文字，False 不打印可读文字）
   * @param rotation     旋转角度
   * @param narrow       窄条码参数
   * @param wide         宽条码参数
   * @param ContentAlign 可读文字对齐方式
   */
  public synchronized void add1DBarcode(int x, int y, String data, int barcodeType,
                                        boolean human, int rotation,
                                        int narrow, int wide, String ContentAlign) {
    // Produces BARCODE x,y,"data",type,readable,rotation,narrow,wide,"align" with readable written
    // as 1 or 0, e.g. (10, 20, "A1", 128, true, 0, 2, 4, "1") gives BARCODE
    // 10,20,"A1",128,1,0,2,4,"1"; data and align are placed between quotes exactly as given.
    addCommand("BARCODE " + x + "," + y + ",\"" + data + "\"," + barcodeType + "," +
            (human ? 1 : 0) + "," + rotation + "," + narrow + "," + wide + ",\"" + ContentAlign + "\"" + "\r\n");
  }

  /**
   * 1D 条码打印（固定宽窄条码参数）
   *
   * @param x            X 起始位置，默认单位：点（dot/pixel）
   * @param y            Y 起始位置，默认单位：点（dot/pixel）
   * @param data         data
   * @param barcodeType  条码类型
   * @param human        是否打印可读文字（True 打印可读文字，False 不打印可读文字）
   * @param rotation     旋转角度
   * @param ContentAlign 可读文字对齐方式
   */
  public synchronized void add1DBarcode(int x, int y, String data, int barcodeType,
                                        boolean human, int rotation, String ContentAlign) {
    // Same layout as the full overload but with narrow and wide both fixed at 2.
    addCommand("BARCODE " + x + "," + y + ",\"" + data + "\"," + barcodeType + "," + (human ? 1 : 0) +
            "," + rotation + ",2,2,\"" + ContentAlign + "\"\r\n");
  }

  public synchronized void addBackFeed(int length) {
    addCommand("BACKFEED " + length + "\r\n");
  }

  public synchronized void addBar(int x, int y, int width, int height) {
    addCommand("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
  }

  /**
   * 将位置设为标签的左上角，打印缩小比例为原图的比例
   * 根据设置的距离打印bitmap,高度会自适应
   */
  public void addBitmap(int x, int y, final Bitmap bitmap, int bmpRealWidth,
                        final BITMAP_MODE mode, final boolean bitmapShake) {
    // A null bitmap adds nothing.
    if (bitmap == null) return;

    // Negative start coordinates are clamped to 0 before any command is built.
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    //图片宽度补齐8倍数
    final int width = (int) Math.ceil(bmpRealWidth / 8.0) * 8;
    //对位图按照比例缩放
    Bitmap bmp = BitmapUtils.resize(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth());
    // Width is rounded up to whole bytes, e.g. bmpRealWidth 300 gives 304 dots, written below as
    // 304 / 8 = 38, and the height keeps the aspect ratio by integer division. In compress mode
    // the image is cut into strips of at most 147456 / width rows, e.g. 147456 / 304 = 485 rows,
    // so each strip stays within the dot limit before zlib compression.
    if (mode == BITMAP_MODE.OVERWRITE_COMPRESS) {
      //图片分条,压缩
      List<Bitmap> bitmaps =
          BitmapUtils.splitIntoStrips(bmp, ZLIB_BITMAP_DOT_MAX / width);
      // One count per strip; waiting on it means every strip task has finished by the time
      // addBitmap returns.
      final CountDownLatch latch = new CountDownLatch(bitmaps.size());
      for (Bitmap strip : bitmaps) {
        final Bitmap finalStrip = strip;
        // Captures the current x and y for the task; y then advances by the strip height, so
        // strips of 485 and 100 rows starting at y = 0 are placed at 0 and 485.
        final int finalX = x;
        final int finalY = y;
        y += finalStrip.getHeight();
        // Strips are converted in background tasks and may finish in any order, so their BITMAP
        // commands may land in the buffer in any order; each one carries its own y.
        ThreadUtil.submit2(new Runnable() {
          @Override
          public void run() {
            try {
              // Converts the strip to print bytes, passing bitmapShake through, and then
              // compresses the result with zlib.
              byte[] bitmapByte = BitmapUtils.toPrintBytes(finalStrip, bitmapShake);
              byte[] bitmapZlib = ZlibCompressor.compress(bitmapByte);

              // The header fields are x, y, width in bytes, strip height, mode value and
              // compressed byte count; the count tells the printer how many payload bytes follow
              // the final comma.
              String printingCommand = "BITMAP " + finalX + "," + finalY + ","
                  + width / 8 + "," + finalStrip.getHeight() + "," + mode.getValue() + ","
                  + bitmapZlib.length + ",";
              // A single call to the synchronized varargs addCommand keeps the header, payload and
              // CRLF contiguous even while other strip tasks are appending.
              addCommand(printingCommand, bitmapZlib, CRLF);
            } catch (Exception e) {
              e.printStackTrace();
            } finally {
              latch.countDown();
            }
          }
        });
      }

      try {
        // If the wait is interrupted, the error is logged and the method returns while strip tasks
        // may still be appending.
        latch.await();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    } else {
      // Modes other than OVERWRITE_COMPRESS send the whole scaled image uncompressed, with no
      // byte-count field after the mode.
      byte[] bitmapByte = BitmapUtils.toPrintBytesWithMode(bmp, bitmapShake, false);
      String printingCommand = "BITMAP " + x + "," + y + "," + width / 8 + "," + bmp.getHeight() + "," + mode.getValue() + ",";
      addCommand(printingCommand, bitmapByte, CRLF);
    }
  }

  public void addBlineGap(int BLineGap) {
    // Black-mark height in millimetres with a 0 mm offset.
    String command = "BLINE " + BLineGap + " mm,0 mm\r\n";
    addCommand(command);
  }

  public synchronized void addBox(int xstart, int ystart, int xend, int yend, int linethickness) {
    addCommand("BOX " + xstart + "," + ystart + "," + xend + "," + yend + "," + linethickness + "\r\n");
  }

  public synchronized void addCashdrwer(int channel, int on, int off) {
    addCommand("CASHDRAWER " + channel + "," + on + "," + off + "\r\n");
  }

  public synchronized void addCls() {
    addCommand("CLS\r\n");
  }

  public synchronized void addCodePage(String page) {
    addCommand("CODEPAGE " + page + "\r\n");
  }

  public synchronized void addCommand(String command) {

    // A null or empty string appends nothing.
    if (command == null || command.length() <= 0) return;
    try {
      // GB18030 leaves ASCII command text as single bytes and turns Chinese text in TEXT, BARCODE
      // or QRCODE content into multi-byte sequences.
      final byte[] buffer = command.getBytes("GB18030");
      for (byte dataByte : buffer) {
        Command.add(dataByte);
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * 剪切张数，默认打印后剪切
   */
  public synchronized void addCutter(int sheetNumber) {
    String command;
    // A positive count gives SET CUTTER n; zero or a negative count turns the cutter off.
    if (sheetNumber > 0) {
      command = "SET CUTTER " + sheetNumber + "\r\n";
    } else {
      command = "SET CUTTER OFF\r\n";
    }
    addCommand(command);
  }

  @Deprecated
  public synchronized void addCutter(boolean on) {
    // true is sent as a count of 1 and false as OFF.
    String command = "SET CUTTER " + (on ? "1" : "OFF") + "\r\n";
    addCommand(command);
  }

  public synchronized void addCutterBatch() {
    addCommand("SET CUTTER BATCH\r\n");
  }

  public synchronized void addCutterPieces(short piece) {
    String command = "SET CUTTER " + piece + "\r\n";
    addCommand(command);
  }

  public synchronized void addDeleteFile(String fileName) {

    // Deletes the named file from printer storage with KILL "name".
    String command = String.format("KILL \"%s\"\r\n", fileName);

    addCommand(command);
  }

  public synchronized void addDensity(int density) {
    addCommand("DENSITY " + density + "\r\n");
  }

  public synchronized void addDirection(boolean mirrored, boolean rotated) {
    // Each flag is written as 1 or 0, e.g. (true, false) gives DIRECTION 1,0.
    addCommand("DIRECTION " + (mirrored ? "1" : "0") + "," + (rotated ? "1" : "0") + "\r\n");
  }

  public synchronized void addDownloadBMP(Bitmap bitmap, String filename, int bmpLength) {
    // The width is rounded up to a multiple of 8 and the height scaled to match, e.g. bmpLength
    // 100 on a 200 x 100 bitmap gives 104 x 52 after truncation to int.
    double bmpWidth = Math.ceil(bmpLength / 8.0) * 8.0;
    double bmpHeight = bitmap.getHeight() * bmpWidth / bitmap.getWidth();
    Bitmap resize = BitmapUtils.resize(bitmap, (int) bmpWidth, (int) bmpHeight);
    byte[] printScanDotByte =
        BitmapUtils.toPrintBytesWithMode(resize, false, false);
    // The buffer is sized to the 14-byte file header plus the 40-byte info header plus the pixel
    // data, so it fills exactly.
    ByteBuffer bmpByteBuffer =
        ByteBuffer.allocate(54 + printScanDotByte.length);
    // 文件头（14字节）
    byte[] header = new byte[2];
    // "BM" signature that opens a BMP file.
    header[0] = 'B';
    header[1] = 'M';
    ByteBuffer headerByteBuffer = ByteBuffer.allocate(12);
    headerByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // Total file size: the 54 header bytes plus the pixel bytes.
    headerByteBuffer.putInt(54 + printScanDotByte.length);
    // Two reserved 16-bit fields, both zero.
    headerByteBuffer.putShort((short) 0);
    headerByteBuffer.putShort((short) 0);
    // Offset of the pixel data: 14-byte file header plus 40-byte info header.
    headerByteBuffer.putInt(14 + 40);
    ByteBuffer infoHeadByteBuffer = ByteBuffer.allocate(40);
    infoHeadByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // Info header size, then the image width and height in pixels.
    infoHeadByteBuffer.putInt(40);
    infoHeadByteBuffer.putInt((int) bmpWidth);
    infoHeadByteBuffer.putInt((int) bmpHeight);
    // One colour plane and 1 bit per pixel, i.e. a monochrome image.
    infoHeadByteBuffer.putShort((short) 1);
    infoHeadByteBuffer.putShort((short) 1);
    // Compression 0 (uncompressed), followed by the size of the pixel data.
    infoHeadByteBuffer.putInt(0);
    infoHeadByteBuffer.putInt(printScanDotByte.length);
    infoHeadByteBuffer.putInt((int) bmpWidth);
    infoHeadByteBuffer.putInt((int) bmpHeight);
    // Colour counts left at 0.
    infoHeadByteBuffer.putInt(0);
    infoHeadByteBuffer.putInt(0);
    bmpByteBuffer.put(header);
    bmpByteBuffer.put(headerByteBuffer.array());
    bmpByteBuffer.put(infoHeadByteBuffer.array());
    bmpByteBuffer.put(printScanDotByte);
    // The backing array is exactly 54 + data length bytes long, so array.length equals the size
    // written into the header and into the DOWNLOAD command.
    byte[] array = bmpByteBuffer.array();
    ((Buffer) bmpByteBuffer).clear();
    addCommand("DOWNLOAD \"" + filename + "\"," + array.length + ",", array,
        CRLF);
  }

  public synchronized void addDownloadDataFile(String fileName, byte[] fileData) {

    // DOWNLOAD "name",length, is followed by the raw file bytes and CRLF; the length has to match
    // fileData.length so the printer can tell where the data ends.
    String command = String.format("DOWNLOAD \"%s\",%d,", fileName,
            fileData.length);

    addCommand(command, fileData, CRLF);
  }

  public synchronized void addDownloadProgramFile(String fileName, byte[] fileData) {
    if (fileName.endsWith("")) {
      String command = String.format("DOWNLOAD \"%s\"\r\n", fileName);
      addCommand(command, fileData, "");
    }
  }

  public synchronized void addEnableDoubleColorMode(boolean on) {
    byte[] buffer = new byte[]{};
    addCommand(buffer);
  }

  public synchronized void addErase(int xstart, int ystart, int xlength,
                                    int ylength) {
    addCommand("ERASE " + xstart + "," + ystart + "," + xlength + "," + ylength + "\r\n");
  }

  public synchronized void addFeed(int dots) {
    // Feeds the label forward by the given number of dots.
    addCommand("FEED " + dots + "\r\n");
  }

  public synchronized void addFormFeed() {
    addCommand("FORMFEED\r\n");
  }

  public void addGap(int mheight) {
    String command = "GAP " + mheight + " mm,0 mm\r\n";
    addCommand(command);
  }

  public synchronized void addHome() {
    addCommand("HOME\r\n");
  }

  public synchronized void addLimitFeed(int space) {
    addCommand("LIMITFEED " + space + "\r\n");
  }

  public synchronized void addLoadBmpFile(int x, int y, String fileName) {
    // Draws a BMP file already stored on the printer at (x, y).
    addCommand(String.format("PUTBMP %d,%d,\"%s\"\r\n", x, y, fileName));
  }

  public synchronized void addLoadPcxFile(int x, int y, String fileName) {
    addCommand(String.format("PUTPCX %d,%d,\"%s\"\r\n", x, y, fileName));
  }

  public synchronized void addOffset(int offset) {
    // Offset in millimetres, e.g. 2 gives "OFFSET 2 mm".
    String command = "OFFSET " + offset + " mm\r\n";
    addCommand(command);
  }

  /**
   * 设置截切器
   *
   * @param on
   */
  public synchronized void addPartialCutter(boolean on) {
    addCommand("SET PARTIAL_CUTTER " + (on ? "ON" : "OFF") + "\r\n");
  }

  public synchronized void addPeel(boolean enable) {
    String command = "SET PEEL " + (enable ? "ON" : "OFF") + "\r\n";
    addCommand(command);
  }

  public synchronized void addPrint(int piece) {
    // Prints the given number of label sets.
    addCommand("PRINT " + piece + "\r\n");
  }

  public synchronized void addPrint(int quantity, int copy) {
    // Prints quantity sets with copy copies of each, e.g. (2, 3) gives PRINT 2,3.
    addCommand("PRINT " + quantity + "," + copy + "\r\n");
  }

  public synchronized void addPrintKey(int interval) {
    addCommand("SET PRINTKEY " + interval + "\r\n");
  }

  public synchronized void addPrintKey(boolean enable) {
    String command = "SET PRINTKEY " + (enable ? "ON" : "OFF") + "\r\n";
    addCommand(command);
  }

  public synchronized void addQRCode(int x, int y, String eccLevel, int cellWidth,
                                     int mode, String content) {
    // QRCODE x,y,ECC,cell width,A (auto encoding),rotation,"content": the int mode is the rotation field
    addCommand("QRCODE " + x + "," + y + "," + eccLevel + "," + cellWidth + ",A," + mode +
            ",\"" + content + "\"" + "\r\n");
  }

  public synchronized void addQueryPrinterCodePage() {
    addCommand("");
  }

  public synchronized void addQueryPrinterFile() {
    addCommand("");
  }

  public synchronized void addQueryPrinterLife() {
    addCommand("");
  }

  public synchronized void addQueryPrinterMemory() {
    addCommand("");
  }

  public synchronized void addQueryPrinterModel() {
    String defaultModel = new String();
    addCommand("");
  }

  public synchronized void addQueryPrinterStatus() {
    byte[] buffer = new byte[]{};
    addCommand(buffer);
  }

  public synchronized void addReference(int x, int y) {
    // Moves the origin that later x and y coordinates are measured from.
    addCommand("REFERENCE " + x + "," + y + "\r\n");
  }

  /**
   * 能做最近一次列印
   * @param only
   */
  public synchronized void addReprint(boolean only) {
    String command = "SET REPRINT " + (only ? "ON" : "OFF") + "\r\n";
    addCommand(command);
  }

  public synchronized void addResetPrinter() {
    byte[] buffer = new byte[]{};
    addCommand(buffer);
  }

  /**
   *     ON，标签印完后回传状态，等待接
   * 受下一笔列印。
   * OF 印完后回传状态，不等待接受下
   * 一笔列印。
   * BATCH，等到列印机完成所有列印数后
   * 再回复状态。
   * @param mode 反馈模式
   */
  public synchronized void addResponseMode(RESPONSE_MODE mode) {
    // The enum's value is written after SET RESPONSE.
    addCommand("SET RESPONSE " + mode.getValue() + "\r\n");
  }

  public synchronized void addReverse(int xstart, int ystart, int xlength, int ylength) {
    addCommand("REVERSE " + xstart + "," + ystart + "," + xlength + "," + ylength + "\r\n");
  }

  public synchronized void addRunProgramFile(String fileName) {
    if (fileName.endsWith("")) {
      String command = String.format("RUN \"%s\"\r\n", fileName);
      addCommand(command);
    }
  }

  public synchronized void addSelfTest() {
    addCommand("SELFTEST\r\n");
  }

  //d 限制在 1~3
  public synchronized void addSetBlackColorDensity(int d) {
    if (d > 3) d = 3;
    if (d < 1) d = 1;
    byte[] buffer = new byte[]{};
    addCommand(buffer);
  }

  //color 不是 49 或 50 时默认为黑色
  public synchronized void addSetPrintColor(int color) {
    // Any value other than the two colour constants falls back to black, and black is sent as OFF.
    if (color != PRINT_COLOR_BLACK && color != PRINT_COLOR_RED) {
      color = PRINT_COLOR_BLACK;
    }
    String command = "SET COLOR " + (color == PRINT_COLOR_BLACK ? "OFF" : "") + "";
    addCommand(command);
  }

  //d 限制在 1~3
  public synchronized void addSetRedColorDensity(int d) {
    if (d > 3) d = 3;
    if (d < 1) d = 1;
    byte[] buffer = new byte[]{};
    addCommand(buffer);
  }

  public synchronized void addShif(int v) {
    addCommand("SHIFT " + v + "\r\n");
  }

  public void addSize(int mwidth, int mheight) {
    // Label width and height in millimetres.
    String command = "SIZE " + mwidth + " mm," + mheight + " mm\r\n";
    addCommand(command);
  }

  public synchronized void addSound(int level, int interval) {
    addCommand("SOUND " + level + "," + interval + "\r\n");
  }

  public synchronized void addSpeed(int speed) {
    addCommand("SPEED " + speed + "\r\n");
  }

  public synchronized void addTear(boolean on) {
    addCommand("SET TEAR " + (on ? "ON" : "OFF") + "\r\n");
  }

  public synchronized void addText(int x, int y, String font, int rotation,
                                   int xMul, int yMul, String content) {
    // Produces TEXT x,y,"font",rotation,xMul,yMul,"content" with the font and content placed
    // between quotes exactly as given.
    addCommand("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul +
            "," + yMul + ",\"" + content + "\"" + "\r\n");
  }

  /**
   * 根据缩放尺寸转换图片打印文字
   */
  public synchronized void addTextByBitmap(int x, int y, int rotate,
                                           int size, String text, Typeface typeface) {
    // Null or empty text adds nothing.
    if (text != null && text.length() > 0) {
      // 创建Paint对象
      Paint paint = new Paint();
      // Anti-aliasing is off so glyph edges are drawn in pure black rather than in grey shades.
      paint.setAntiAlias(false);
      paint.setTypeface(typeface);
      paint.setColor(Color.BLACK);
      paint.setTextSize(size);
      // 获取文字高度
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();

      // ascent is negative, so descent minus ascent is the full line height, e.g. ascent -22.3 and
      // descent 5.9 give 28 after truncation; the bitmap width is the measured text width, also
      // truncated.
      int height = (int) (fontMetrics.descent - fontMetrics.ascent);
      // 创建Bitmap对象
      Bitmap b = Bitmap.createBitmap((int) paint.measureText(text), height, Bitmap.Config.RGB_565);
// 创建Canvas对象
      Canvas canvas = new Canvas(b);
// 设置背景色为白色
      canvas.drawColor(Color.WHITE);

      // 画笔一般从文字左下方开始，最后一个参数为y坐标要减去top的绝对值
      canvas.drawText(text, 0, Math.abs(fontMetrics.top), paint);
      // The rendered text is rotated, and its own width is passed as the real width, so addBitmap
      // only rounds it up to a multiple of 8 instead of rescaling it; it is sent in OR mode.
      Bitmap rotateBit = BitmapUtils.rotate(b, (float) rotate);
      addBitmap(x, y, rotateBit, rotateBit.getWidth(), BITMAP_MODE.OR, false);
    }
  }

  public void clrCommand() {
    // Empties the buffer so the same object can build a new job.
    Command.clear();
  }

  @Override
  public synchronized byte[] getCommand() {
    // An empty buffer yields a zero-length array, not null.
    if (Command == null || Command.size() < 1) {
      return new byte[0];
    } else {
      // Copies the buffer without clearing it, so repeated calls return the same bytes until
      // clrCommand is called.
      byte[] commada = new byte[Command.size()];
      for (int i = 0; i < Command.size(); i++) {
        commada[i] = Command.get(i);
      }
      return commada;
    }
  }

  public final static String BARCODE_CODE_128 = "128";
  public final static String BARCODE_CODE_25 = "25";
  public final static String BARCODE_CODE_UPCA = "UPCA";
  public final static String BARCODE_CODE_UPCE13 = "UPCE13";
  public final static String BARCODE_CODE_39 = "39";
  public final static String BARCODE_CODE_CODEBAR = "CODA";
  public final static String BARCODE_CODE_CPOST = "CPOST";
  public final static String BARCODE_CODE_93 = "93";
  public final static String BARCODE_CODE_128M = "";
  public final static String BARCODE_CODE_EAN128 = "";
  public final static String BARCODE_CODE_25C = "";
  public final static String BARCODE_CODE_39C = "";
  public final static String BARCODE_CODE_EAN8 = "";
  public final static String BARCODE_CODE_EAN13 = "";
  public final static String BARCODE_CODE_MSI = "";
  public final static String BARCODE_CODE_PLESSEY = "PLESSEY";
  public final static String BARCODE_CODE_ITF14 = "";
  public final static String BARCODE_CODE_EAN14 = "";
  public final static String BARCODE_CODE_MSIC = "MSIC";
  public final static String BARCODE_CODE_EAN8_2 = "";
  public final static String BARCODE_CODE_EAN8_5 = "";
  public final static String BARCODE_CODE_EAN13_2 = "";
  public final static String BARCODE_CODE_EAN13_5 = "";
  public final static String BARCODE_CODE_POST = "POST";
  public final static String BARCODE_CODE_UPCA_2 = "UPCA+2";
  public final static String BARCODE_CODE_UPCA_5 = "UPCA+5";
  public final static String BARCODE_CODE_UPCE13_2 = "UPCE13+2";
  public final static String BARCODE_CODE_UPCE13_5 = "UPCE13+5";

  public final static String BARCODE_ERROR_LEVEL_LOW = "";
  public final static String BARCODE_ERROR_LEVEL_MEDIUM = "";
  public final static String BARCODE_ERROR_LEVEL_Q = "";
  public final static String BARCODE_ERROR_LEVEL_HEIGHT = "";

  public final static String FONT_1 = "1";
  public final static String FONT_2 = "2";
  public final static String FONT_3 = "3";
  public final static String FONT_4 = "4";
  public final static String FONT_5 = "5";
  public final static String FONT_6 = "6";
  public final static String FONT_7 = "7";
  public final static String FONT_8 = "8";
  public final static String FONT_9 = "9";
  public final static String FONT_10 = "10";
  public final static String FONT_K = "";
  public final static String FONT_TSS24 = "";
  public final static String FONT_TST24 = "";

  public static final int ROTATION_0 = 0;
  public static final int ROTATION_90 = 90;
  public static final int ROTATION_180 = 180;
  public final static int ROTATION_360 = 360;
  /**
   * The character codes '1' and '2' (49 and 50), which is what addSetPrintColor compares against.
   */
  public static final int PRINT_COLOR_BLACK = '1';
  public static final int PRINT_COLOR_RED = '2';

  /**
   * The number written as the mode field of BITMAP; OVERWRITE_COMPRESS also switches addBitmap to
   * the zlib strip path, which adds a byte-count field.
   */
  public enum BITMAP_MODE {
    OVERWRITE(0),
    OR(1),
    XOR(2),
    OVERWRITE_COMPRESS(3);
    private final int value;

    BITMAP_MODE(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Choices for addResponseMode; each holds the text written after SET RESPONSE.
   */
  public enum RESPONSE_MODE {
    /**
     * ON，标签印完后回传状态，等待接
     * 受下一笔列印。
     */
    ON(""),
    /**
     * OF 印完后回传状态，不等待接受下
     * 一笔列印。
     */
    OFF("OFF"),
    /**
     * BATCH，等到列印机完成所有列印数后
     * 再回复状态。
     */
    BATCH("BATCH");
    private final String value;

    RESPONSE_MODE(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }
}
