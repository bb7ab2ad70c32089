package net.posprinter;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;

/**
 * 描述：标签打印机打印指令
 */
public class TSCPrinter extends BasePrinter {
    /**
     * Holds one command line while it is being built. It is sent and emptied only when a writeLine
     * or writeIntLine call ends the line.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public TSCPrinter(IDeviceConnection connection) {
        super(connection);
    }

    /**
     * The callback receives the first reply byte as a signed value (0x80 to 0xFF become negative),
     * or -1 when the reply is null or empty. A null callback throws.
     */
    private static void notifyStatus(IStatusCallback callback, byte[] backStatus) {
        int status = -1;
        if (backStatus != null && backStatus.length != 0) {
            status = (int) backStatus[0];
        }
        callback.receive(status);
    }

    /**
     * Every piece is encoded on its own with the printer charset. The command word is followed by
     * a space, and each writeParam or writeString argument is followed by a comma, so a line is
     * built as "CMD a,b," plus a last value ended by CRLF.
     */
    protected void writeCommand(String command) {
        try {
            buffer.write(this.encode(command + " "));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * writeParam and writeString add a trailing comma. Only the last argument must go through
     * writeIntLine or writeLine, or the line is never ended and sent.
     */
    protected void writeParam(int param) {
        try {
            buffer.write(this.encode(param + ","));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void writeString(String string) {
        try {
            buffer.write(this.encode(string + ","));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw bytes are added without encoding or a separator. bitmap() relies on this to send binary
     * pixel data in the middle of a line.
     */
    protected void writeBytes(byte[] bytes) {
        try {
            buffer.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ending a line with CRLF also sends the whole buffer, so each command goes out as one send.
     */
    protected void writeIntLine(int param) {
        try {
            buffer.write(this.encode(param + "\r\n"));
            flushBuffer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void writeLine(String string) {
        try {
            buffer.write(this.encode(string + "\r\n"));
            flushBuffer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void flushBuffer() {
        this.sendData(buffer.toByteArray());
        clearBuffer();
    }

    protected void clearBuffer() {
        buffer.reset();
    }


    /**
     * 查询标签打印机与计算机之间，数据传输的状态。
     *
     * @param timeout  超时检测，单位毫秒
     * @param callback 检测回调
     */
    public void printerStatus(int timeout, IStatusCallback callback) {
        // ESC ! ? status query. It is sent straight to the connection, not through the line
        // buffer.
        byte[] command = {0x1b, '!', '?'};
        // A partly built command still in the buffer is neither sent nor cleared here.
        sendData(command);
        connection.readData(timeout, returnByte -> notifyStatus(callback, returnByte));
    }

    /**
     * 查询标签打印机与计算机之间，数据传输的状态。
     * <p>
     * 回调收到返回的第一个字节，无返回数据时为-1。
     *
     * @param callback 检测回调
     */
    public void printerStatus(IStatusCallback callback) {
        // Uses a default timeout of 5000 ms.
        printerStatus(5000, callback);
    }

    /**
     * 回到标签参考位置。
     */
    public TSCPrinter backFeed(int nStroke) {
        writeCommand("BACKFEED");
        writeIntLine(nStroke);
        return this;
    }

    /**
     * 画一条直线。
     *
     * @param x      X轴位置
     * @param y      Y轴位置
     * @param width  宽
     * @param height 高
     */
    public TSCPrinter bar(int x, int y, int width, int height) {
        writeCommand("BAR");
        writeParam(x);
        writeParam(y);
        writeParam(width);
        writeIntLine(height);
        return this;
    }

    /**
     * 打印条码。
     * <p>
     * BARCODE X,Y,"type",height,readable,rotation,narrow,wide,"content"
     *
     * @param x        x轴位置
     * @param y        y轴位置
     * @param codeType 打印条码的类型
     * @param height   打印高度
     * @param readable 代表条码字符是否可读
     * @param rotation 旋转角度
     * @param narrow   较窄的条码的宽度
     * @param wide     较宽的条码的宽度
     * @param content  条码内容
     */
    public TSCPrinter barcode(int x, int y, String codeType, int height, int readable, int rotation, int narrow, int wide, String content) {
        writeCommand("BARCODE");
        writeParam(x);
        writeParam(y);
        // The barcode type is quoted, while the numeric arguments are not.
        writeString("\"" + codeType + "\"");
        writeParam(height);
        writeParam(readable);
        writeParam(rotation);
        writeParam(narrow);
        writeParam(wide);
        // The content is wrapped in quotes without escaping. A double quote inside the content
        // ends the string early on the printer. A null content becomes "null".
        writeLine("\"" + String.format("%s", content) + "\"");
        return this;
    }

    /**
     * 打印条码。
     *
     * @param x        x轴位置
     * @param y        y轴位置
     * @param codeType 打印条码的类型
     * @param height   打印高度
     * @param readable 代表条码字符是否可读
     * @param rotation 旋转角度
     * @param content  条码内容
     */
    public TSCPrinter barcode(int x, int y, String codeType, int height, int readable, int rotation, String content) {
        // Defaults narrow and wide bar widths to 2 dots.
        return barcode(x, y, codeType, height, readable, rotation, 2, 2, content);
    }

    /**
     * 打印条码。
     *
     * @param x        x轴位置
     * @param y        y轴位置
     * @param codeType 打印条码的类型
     * @param height   打印高度
     * @param content  条码内容
     */
    public TSCPrinter barcode(int x, int y, String codeType, int height, String content) {
        // Defaults readable to 1 (left aligned text), rotation to 0 and narrow and wide widths to
        // 2.
        return barcode(x, y, codeType, height, 1, 0, 2, 2, content);
    }

    /**
     * 画一个位图。
     * <p>
     * 注意:位图列宽度按8的倍数向上取整。传入的位图在使用后会被回收。
     *
     * @param x         x轴位置
     * @param y         y轴位置
     * @param bmpMode   镜像位图模式
     * @param maxWidth  位图宽度的最大值，若超出该宽度，则按比例进行压缩打印
     * @param bmpSource 位图源
     */
    public TSCPrinter bitmap(int x, int y, int bmpMode, int maxWidth, Bitmap bmpSource) {
        Bitmap bmp;
        int bmpWidth = bmpSource.getWidth();
        // An image as wide as or wider than maxWidth is scaled down to maxWidth, keeping its
        // proportions. A narrower image keeps its size, and maxWidth is set to its real width so
        // the byte width below matches the data.
        if (bmpWidth >= maxWidth) {
            bmp = BitmapProcess.compressBmpByYourWidth(bmpSource, maxWidth);
        } else {
            bmp = bmpSource;
            maxWidth = bmpWidth;
        }
        // The source is recycled only when scaling made a new bitmap. Otherwise bmp is the source
        // and is recycled after sending.
        if (bmp != bmpSource && !bmpSource.isRecycled()) {
            bmpSource.recycle();
        }

        // Converts the dot width to bytes per row, rounding up. For example, 100 dots gives
        // (100+7)/8 = 13 bytes.
        int width = (maxWidth + 7) / 8;
        int height = bmp.getHeight();

        writeCommand("BITMAP");
        writeParam(x);
        writeParam(y);
        writeParam(width);
        writeParam(height);
        writeParam(bmpMode);
        // The data must be exactly width × height bytes to match the size given in the header.
        byte[] data = BitmapToByteData.downLoadBmpToSendLabelData(bmp, bmpType, true);

        writeBytes(data);
        // An empty final line ends the BITMAP command with CRLF and sends the header and pixel
        // data together.
        writeLine("");

        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return this;
    }


    /**
     * 发送 BLINE 指令（英寸）。
     *
     * @param positionGap  第一个参数
     * @param lineDistance 第二个参数
     */
    public TSCPrinter blineInch(double positionGap, double lineDistance) {
        // Sent with no unit suffix, so the printer reads inches. blineMm adds " mm".
        writeCommand("BLINE");
        writeString(String.valueOf(positionGap));
        writeLine(String.valueOf(lineDistance));
        return this;
    }

    /**
     * 发送 BLINE 指令（毫米）。
     *
     * @param positionGap  第一个参数
     * @param lineDistance 第二个参数
     */
    public TSCPrinter blineMm(double positionGap, double lineDistance) {
        writeCommand("BLINE");
        writeString(positionGap + " mm");
        writeLine(lineDistance + " mm");
        return this;
    }

    /**
     * 该指令打印一个矩形框。
     *
     * @param x         X轴位置
     * @param y         Y轴位置
     * @param endX      矩形框的宽
     * @param endY      矩形框的高
     * @param thickness 框线宽
     */
    public TSCPrinter box(int x, int y, int endX, int endY, int thickness) {
        writeCommand("BOX");
        writeParam(x);
        writeParam(y);
        // The box is given as a start point and a size, but sent as two corners. For example, x=10
        // and endX=50 gives a right edge of 60.
        writeParam(x + endX);
        writeParam(y + endY);
        writeIntLine(thickness);
        return this;
    }

    /**
     * 该指令清除打印映射图像缓存。
     */
    public TSCPrinter cls() {
        writeLine("CLS");
        return this;
    }


    /**
     * 选择内建字体的代码页。
     *
     * @param page 代码页，参考 {@link TSCConst} 中的 PAGE_ 常量
     */
    public TSCPrinter codePage(int page) {
        // Use the PAGE_ constants from TSCConst.
        writeCommand("CODEPAGE");
        writeIntLine(page);
        return this;
    }


    /**
     * 执行切纸。
     */
    public TSCPrinter cut() {
        writeLine("CUT");
        return this;
    }

    /**
     * 设置打印浓度。
     *
     * @param heatingTime 打印浓度
     */
    public TSCPrinter density(int heatingTime) {
        writeCommand("DENSITY");
        writeIntLine(heatingTime);
        return this;
    }

    /**
     * 设置标签打印的方向和位置
     *
     * @param direction 打印方向，0或者1
     */
    public TSCPrinter direction(int direction) {
        return direction(direction, false);
    }

    /**
     * 设置标签打印的方向和位置
     *
     * @param direction 打印方向，0或者1
     * @param mirror    镜像打印
     */
    public TSCPrinter direction(int direction, boolean mirror) {
        writeCommand("DIRECTION");
        writeParam(direction);
        writeIntLine(mirror ? 1 : 0);
        return this;
    }


    /**
     * 清除映射内存中指定的区域。
     *
     * @param x      X轴位置
     * @param y      Y轴位置
     * @param width  宽
     * @param height 高
     */
    public TSCPrinter erase(int x, int y, int width, int height) {
        writeCommand("ERASE");
        writeParam(x);
        writeParam(y);
        writeParam(width);
        writeIntLine(height);
        return this;
    }

    /**
     * 进纸。
     *
     * @param lineCount 进纸长度
     */
    public TSCPrinter feed(int lineCount) {
        writeCommand("FEED");
        writeIntLine(lineCount);
        return this;
    }


    /**
     * 前进到下一张标签。
     */
    public TSCPrinter formFeed() {
        writeLine("FORMFEED");
        return this;
    }

    /**
     * 设置间隔纸参数（英寸）。
     *
     * @param heightOfGap         标签的间隔高度
     * @param offsetHeightOfGap   间隔的偏移值
     */
    public TSCPrinter gapInch(double heightOfGap, double offsetHeightOfGap) {
        writeCommand("GAP");
        // The GAP arguments are separated by a comma, for example "GAP 2.0,0.0".
        writeString(String.valueOf(heightOfGap));
        writeLine(String.valueOf(offsetHeightOfGap));
        return this;
    }

    /**
     * 设置间隔纸参数（毫米）。
     *
     * @param heightOfGap         标签的间隔高度
     * @param offsetHeightOfGap   间隔的偏移值
     */
    public TSCPrinter gapMm(double heightOfGap, double offsetHeightOfGap) {
        writeCommand("GAP");
        // The millimetre form adds " mm" to each value and also separates them with a comma.
        writeString(heightOfGap + " mm");
        writeLine(offsetHeightOfGap + " mm");
        return this;
    }

    public TSCPrinter home() {
        writeLine("HOME");
        return this;
    }

    /**
     * 获取打印机的连接状态
     *
     * @param callback 检测回调
     */
    public void isConnect(IStatusCallback callback) {
        // Checks the connection by sending the same ESC ! ? query used by printerStatus.
        connection.isConnect(new byte[]{0x1b, '!', '?'}, callback);
    }

    /**
     * 设置 LIMITFEED 进纸长度（英寸）。
     *
     * @param mm 进纸长度
     */
    public TSCPrinter limitFeedInch(int mm) {
        writeCommand("LIMITFEED");
        // Sent with no unit suffix, although the parameter is named mm.
        writeIntLine(mm);
        return this;
    }

    /**
     * 设置 LIMITFEED 进纸长度（毫米）。
     *
     * @param mm 进纸长度，单位:mm
     */
    public TSCPrinter limitFeedMm(int mm) {
        writeCommand("LIMITFEED");
        writeLine(mm + " mm");
        return this;
    }


    /**
     * 设置标签停止位置的偏移值。
     *
     * @param inch 偏移值，单位:英寸
     */
    public TSCPrinter offsetInch(double inch) {
        writeCommand("OFFSET");
        writeLine(String.valueOf(inch));
        return this;
    }

    /**
     * 设置标签停止位置的偏移值。
     *
     * @param mm 偏移值，单位:mm
     */
    public TSCPrinter offsetMm(double mm) {
        writeCommand("OFFSET");
        writeLine(mm + " mm");
        return this;
    }


    /**
     * 打印1份
     */
    public void print() {
        print(1);
    }

    /**
     * 打印
     *
     * @param count 打印份数
     */
    public void print(int count) {
        // Ends the label job. It sends right away, like every other line-ending call.
        writeCommand("PRINT");
        writeIntLine(count);
    }

    /**
     * 使用此命令以定义QR Code条码，错误纠正级别为L。
     *
     * @param x            x轴位置
     * @param y            y轴位置
     * @param cellWidth    条码单元宽度
     * @param rotation     打印方向
     * @param content      数据内容
     */
    public TSCPrinter qrcode(int x, int y, int cellWidth, int rotation, String content) {
        // Uses error correction level "L".
        return this.qrcode(x, y, "L", cellWidth, rotation, content);
    }

    /**
     * 使用此命令以定义QR Code条码，自动模式。
     *
     * @param x         x轴位置
     * @param y         y轴位置
     * @param eccLevel  错误纠正级别
     * @param cellWidth 条码单元宽度
     * @param rotation  打印方向
     * @param content   数据内容
     */
    public TSCPrinter qrcode(int x, int y, String eccLevel, int cellWidth, int rotation, String content) {
        // Uses automatic mode "A".
        return this.qrcode(x, y, eccLevel, cellWidth, "A", rotation, content);
    }

    /**
     * 使用此命令以定义QR Code条码。
     *
     * @param x         x轴位置
     * @param y         y轴位置
     * @param eccLevel  错误纠正级别<br>
     *                  参考：<br>
     *                  <li>{@link TSCConst#EC_LEVEL_L}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_M}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_Q}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_H}</li>
     * @param cellWidth 条码单元宽度
     * @param mode      模式选择
     *                  参考：
     *                  <li>{@link TSCConst#QRCODE_MODE_AUTO}</li>
     *                  <li>{@link TSCConst#QRCODE_MODE_MANUAL}</li>
     * @param rotation  打印方向
     * @param model     模型选择
     * @param mask      掩码选择
     * @param content   数据内容
     */
    public TSCPrinter qrcode(int x, int y, String eccLevel, int cellWidth, String mode, int rotation, int model, int mask, String content) {
        writeCommand("QRCODE");
        writeParam(x);
        writeParam(y);
        // The level and mode strings are not quoted, unlike the content.
        writeString(eccLevel);
        writeParam(cellWidth);
        writeString(mode);
        writeParam(rotation);
        writeParam(model);
        writeParam(mask);
        // The content is quoted without escaping, so an embedded double quote breaks the command.
        writeLine("\"" + content + "\"");
        return this;
    }

    /**
     * 使用此命令以定义QR Code条码。
     *
     * @param x         x轴位置
     * @param y         y轴位置
     * @param eccLevel  错误纠正级别<br>
     *                  参考：<br>
     *                  <li>{@link TSCConst#EC_LEVEL_L}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_M}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_Q}</li>
     *                  <li>{@link TSCConst#EC_LEVEL_H}</li>
     * @param cellWidth 条码单元宽度
     * @param mode      模式选择
     *                  参考：
     *                  <li>{@link TSCConst#QRCODE_MODE_AUTO}</li>
     *                  <li>{@link TSCConst#QRCODE_MODE_MANUAL}</li>
     * @param rotation  打印方向
     * @param content   数据内容
     */
    public TSCPrinter qrcode(int x, int y, String eccLevel, int cellWidth, String mode, int rotation, String content) {
        writeCommand("QRCODE");
        writeParam(x);
        writeParam(y);
        writeString(eccLevel);
        writeParam(cellWidth);
        writeString(mode);
        writeParam(rotation);
        writeLine("\"" + content + "\"");
        return this;
    }

    /**
     * 设置原点（标签的起点）的位置。
     *
     * @param x x轴的偏移值
     * @param y y轴的偏移值
     */
    public TSCPrinter reference(int x, int y) {
        writeCommand("REFERENCE");
        writeParam(x);
        writeIntLine(y);
        return this;
    }


    /**
     * 选择需要反转白色或黑色打印的区域。
     *
     * @param x        X轴位置
     * @param y        Y轴位置
     * @param areaSize 矩形区域的宽
     * @param barWidth 矩形区域的高
     */
    public TSCPrinter reverse(int x, int y, int areaSize, int barWidth) {
        writeCommand("REVERSE");
        writeParam(x);
        writeParam(y);
        writeParam(areaSize);
        writeIntLine(barWidth);
        return this;
    }

    @Override
    public TSCPrinter sendData(List<byte[]> list) {
        // Overridden only to return TSCPrinter so calls can be chained.
        super.sendData(list);
        return this;
    }

    @Override
    public TSCPrinter sendData(byte[] data) {
        super.sendData(data);
        return this;
    }


    public TSCPrinter setPeel(boolean enablePeel) {
        if (enablePeel) {
            // Sends SET PEEL ON or OFF as a complete line.
            writeLine("SET PEEL ON");
        } else {
            writeLine("SET PEEL OFF");
        }
        return this;
    }

    public TSCPrinter setTear(boolean enableTear) {
        if (enableTear) {
            writeLine("SET TEAR ON");
        } else {
            writeLine("SET TEAR OFF");
        }
        return this;
    }

    /**
     * 设置标签原寸。
     *
     * @param width  标签的宽度
     * @param height 标签的高度
     */
    public TSCPrinter sizeInch(double width, double height) {
        writeCommand("SIZE");
        // Sent without a unit, the printer reads the values in inches. sizeMm adds " mm".
        writeString(String.valueOf(width));
        writeLine(String.valueOf(height));
        return this;
    }

    /**
     * 设置标签原寸。
     *
     * @param width  标签的宽度
     * @param height 标签的高度
     */
    public TSCPrinter sizeMm(double width, double height) {
        writeCommand("SIZE");
        writeString(width + " mm");
        writeLine(height + " mm");
        return this;
    }

    /**
     * 控制蜂鸣器发声。
     *
     * @param level     第一个参数
     * @param interval  第二个参数
     */
    public TSCPrinter sound(int level, int interval) {
        writeCommand("SOUND");
        writeParam(level);
        writeIntLine(interval);
        return this;
    }

    /**
     * 设置打印时的速度。
     *
     * @param ips 速度(ips)
     */
    public TSCPrinter speed(double ips) {
        writeCommand("SPEED");
        writeLine(String.valueOf(ips));
        return this;
    }

    /**
     * 打印标准内置字体或下载字体。
     *
     * @param x         x轴的打印起点
     * @param y         y轴的打印起点
     * @param fontName  字体名称
     * @param rotation  旋转角度
     * @param xMul      水平尺寸乘数
     * @param yMul      垂直尺寸乘数
     * @param content   字符串内容
     * @see TSCConst#FNT_8_12
     * @see TSCConst#FNT_12_20
     * @see TSCConst#FNT_16_24
     * @see TSCConst#FNT_24_32
     * @see TSCConst#FNT_32_48
     * @see TSCConst#FNT_14_19
     * @see TSCConst#FNT_14_25
     * @see TSCConst#FNT_21_27
     */
    public TSCPrinter text(int x, int y, String fontName, int rotation, int xMul, int yMul, String content) {
        writeCommand("TEXT");
        writeParam(x);
        writeParam(y);
        // The font name is quoted, so names from TSCConst and font file names are both accepted.
        writeString("\"" + fontName + "\"");
        writeParam(rotation);
        writeParam(xMul);
        writeParam(yMul);
        // The content is quoted without escaping.
        writeLine("\"" + content + "\"");
        return this;
    }

    /**
     * 打印标准内置字体或下载字体。
     *
     * @param x        x轴的打印起点
     * @param y        y轴的打印起点
     * @param fontName 字体名称
     * @param xMul     水平尺寸乘数
     * @param yMul     垂直尺寸乘数
     * @param content  字符串内容
     * @see TSCConst#FNT_8_12
     * @see TSCConst#FNT_12_20
     * @see TSCConst#FNT_16_24
     * @see TSCConst#FNT_24_32
     * @see TSCConst#FNT_32_48
     * @see TSCConst#FNT_14_19
     * @see TSCConst#FNT_14_25
     * @see TSCConst#FNT_21_27
     */
    public TSCPrinter text(int x, int y, String fontName, int xMul, int yMul, String content) {
        // Rotation 0.
        return text(x, y, fontName, 0, xMul, yMul, content);
    }


    /**
     * 打印标准内置字体或下载字体。
     *
     * @param x        x轴的打印起点
     * @param y        y轴的打印起点
     * @param fontName 字体名称
     * @param content  字符串内容
     * @see TSCConst#FNT_8_12
     * @see TSCConst#FNT_12_20
     * @see TSCConst#FNT_16_24
     * @see TSCConst#FNT_24_32
     * @see TSCConst#FNT_32_48
     * @see TSCConst#FNT_14_19
     * @see TSCConst#FNT_14_25
     * @see TSCConst#FNT_21_27
     */
    public TSCPrinter text(int x, int y, String fontName, String content) {
        // Multipliers of 1 × 1.
        return text(x, y, fontName, 1, 1, content);
    }


}
