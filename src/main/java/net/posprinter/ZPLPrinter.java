package net.posprinter;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.StringUtils;

/**
 * 描述：标签打印机打印指令（ZPL语言）
 */
public class ZPLPrinter extends BasePrinter {

    public ZPLPrinter(IDeviceConnection connection) {
        super(connection);
        // ZPL text is encoded as UTF-8 instead of the GBK default in BasePrinter.
        this.charset = "UTF-8";
    }

    /**
     * 发送指令
     *
     * @param command 命令
     */
    private void sendCommand(StringBuilder command) {
        Log.i("ZPLPrinter", command.toString());
        command.append("\r\n");
        this.sendData(encode(command.toString()));
    }

    /**
     * 添加一维条码。
     *
     * @param x       条码x坐标
     * @param y       条码y坐标
     * @param codeStr 打印的条码内容
     * @param type    条码类型
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String codeStr) {
        // Uses orientation "N", checkCode 2 (check digit on, no interpretation line), bar width 2
        // and height 50.
        return addBarcode(x, y, type, "N", (byte) 2, codeStr, 2, 50);
    }

    /**
     * 添加一维条码，可配置条码的一些属性
     *
     * @param x         条码x坐标
     * @param y         条码y坐标
     * @param type      条码类型
     * @param hri       条码类型后附加的方向参数
     * @param checkCode 校验选项
     * @param codeStr   打印的条码内容
     * @param barWidth  单个条码宽度
     * @param height    条码高度
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String hri, byte checkCode, String codeStr, int barWidth, int height) {
        StringBuilder str = new StringBuilder("^FO").append(x).append(',').append(y);
        // The ^BY wide-to-narrow ratio is always 3.0.
        str.append("^BY").append(barWidth).append(",").append(3.0).append(",").append(height);

        // checkCode 0 turns the check digit off. checkCode 1 turns it on and prints the
        // interpretation line. Any other value turns it on without the line.
        String CheckDigit = (checkCode == 0) ? "N" : "Y";
        String PrintInterpreation = (checkCode == 1) ? "Y" : "N";
        str.append(type).append(hri).append(",");
        // These barcode types take an extra argument before height, so "N," is inserted to keep
        // the later fields in their positions.
        if (type.equals("^B1") || type.equals("^B3") || type.equals("^BK") || type.equals("^BM") || type.equals("^BP")) {
            str.append("N,");
        }
        str.append(height).append(",").append(CheckDigit).append(",").append(PrintInterpreation);
        // ^BK：首尾字符作为起始/终止字符
        if (type.equals("^BK")) {
            // ^BK takes its first and last characters as start and stop characters. Content of 2
            // characters or fewer would leave nothing to encode, so nothing is sent and the call
            // still returns this.
            if (codeStr.length() <= 2) {
                return this;
            }
            char codeA = codeStr.charAt(0);
            char codeB = codeStr.charAt(codeStr.length() - 1);
            str.append(",").append(codeA).append(",").append(codeB);
            // For example, "A1234B" sends start A, stop B and data "1234".
            codeStr = codeStr.substring(1, codeStr.length() - 1);
        }
        str.append("^FD").append(codeStr).append("^FS");

        sendCommand(str);
        return this;
    }

    /**
     * 添加一维条码，可指定条码高度
     *
     * @param x         条码x坐标
     * @param y         条码y坐标
     * @param type      条码类型
     * @param codeStr   打印的条码内容
     * @param barHeight 条码高度
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String codeStr, int barHeight) {
        return addBarcode(x, y, type, "N", (byte) 2, codeStr, 2, barHeight);
    }

    /**
     * 打印已储存到打印机的位图
     *
     * @param x            位图打印的x坐标
     * @param y            位图打印的y坐标
     * @param storageGraph 要打印的图形的存储名称 在调用之前必须先调用 downloadBitmap储存到打印机
     */
    public ZPLPrinter addBitmap(int x, int y, String storageGraph) {
        return addBitmap(x, y, storageGraph, 1, 1);
    }

    public ZPLPrinter addBitmap(int x, int y, String storageGraph, int itemBWidth, int itemBCount) {
        // Both magnification factors are clamped to 1–10. For example, 0 becomes 1 and 15 becomes
        // 10.
        if (itemBWidth < 1)
            itemBWidth = 1;
        if (itemBWidth > 10)
            itemBWidth = 10;
        if (itemBCount < 1)
            itemBCount = 1;
        if (itemBCount > 10)
            itemBCount = 10;

        // ^XG recalls a graphic stored on drive R: under the name set by downloadBitmap, so that
        // call must come first.
        sendCommand(new StringBuilder("^FO").append(x).append(",").append(y).append("^XGR:").append(storageGraph)
                .append(",").append(itemBWidth).append(",").append(itemBCount).append("^FS"));
        return this;
    }

    /**
     * 添加黑色框。
     *
     * @param x              起始点的X坐标
     * @param y              起始点的Y坐标
     * @param width          盒子的宽度
     * @param height         框的高度
     * @param lineThickness  线宽
     */
    public ZPLPrinter addBox(int x, int y, int width, int height, int lineThickness) {
        return addBox(x, y, width, height, lineThickness, 0);
    }

    /**
     * 添加黑色框，或白色框。
     *
     * @param x              起始点的X坐标
     * @param y              起始点的Y坐标
     * @param width          盒子的宽度
     * @param height         框的高度
     * @param lineThickness 线宽
     * @param color          颜色
     */
    public ZPLPrinter addBox(int x, int y, int width, int height, int lineThickness, int color) {
        StringBuilder str = new StringBuilder("^FO").append(x).append(',').append(y);
        // color 0 selects black (B); any other value selects white (W).
        str.append("^GB").append(width).append(",").append(height).append(",").append(lineThickness).append(",").append(color == 0 ? "B" : "W").append("^FS");

        sendCommand(str);
        return this;
    }

    /**
     * 标签结尾
     */
    public ZPLPrinter addEnd() {
        sendCommand(new StringBuilder("^XZ"));
        return this;
    }

    /**
     * 打印份数。
     *
     * @param quantity 打印份数
     */
    public ZPLPrinter addPrintCount(int quantity) {
        // Should come before addEnd, since ^XZ closes the label.
        sendCommand(new StringBuilder("^PQ" + quantity));
        return this;
    }

    /**
     * 添加二维码
     *
     * @param x          二维码x坐标
     * @param y          二维码y坐标
     * @param cellWidth  二维码单元宽度，决定单个二维码单元的像素大小
     * @param barcodeStr 二维码条码内容
     */
    public ZPLPrinter addQRCode(int x, int y, int cellWidth, String barcodeStr) {
        StringBuilder str = new StringBuilder("^FO").append(x).append(",").append(y);
        // Model 2 QR. The cell width is the magnification.
        str.append("^BQN,").append(2).append(",").append(cellWidth);
        // QA sets error correction level Q and automatic input mode.
        str.append("^FDQA,").append(barcodeStr).append("^FS");

        sendCommand(str);
        return this;
    }

    /**
     * 添加二维码
     *
     * @param x          二维码x坐标
     * @param y          二维码y坐标
     * @param barcodeStr 二维码条码内容
     */
    public ZPLPrinter addQRCode(int x, int y, String barcodeStr) {
        return addQRCode(x, y, 3, barcodeStr);
    }

    /**
     * 选择需要反转白色或黑色打印的区域。
     *
     * @param x      打印起始点坐标x
     * @param y      打印起始点坐标y
     * @param width  矩形框的宽
     * @param height 矩形框的高
     */
    public ZPLPrinter addReverse(int x, int y, int width, int height) {
        return addReverse(x, y, width, height, 0);
    }

    /**
     * 选择需要反转白色或黑色打印的区域。
     *
     * @param x              打印起始点坐标x
     * @param y              打印起始点坐标y
     * @param width          矩形框的宽
     * @param height         矩形框的高
     * @param lineThickness 线宽
     */
    public ZPLPrinter addReverse(int x, int y, int width, int height, int lineThickness) {
        // The border thickness is set to the smaller side so the box is drawn solid. ^FR then
        // reverses the area under it.
        int MinWH = Math.min(width, height);
        StringBuilder str = new StringBuilder("^FO").append(x).append(',').append(y);
        // lineThickness is written after an empty colour field, in the fifth argument position.
        str.append("^FR^GB").append(width).append(",").append(height).append(",").append(MinWH).append(",,").append(lineThickness).append("^FS");

        sendCommand(str);
        return this;
    }

    /**
     * 开始
     */
    public ZPLPrinter addStart() {
        sendCommand(new StringBuilder("^XA"));
        return this;
    }

    /**
     * 添加文字
     *
     * @param x              打印起始点坐标x
     * @param y              打印起始点坐标y
     * @param font           内置字体/用户定义字体
     * @param width          x轴字体放大系数
     * @param height         y轴字体放大系数
     * @param textStr        文字内容
     */
    public ZPLPrinter addText(int x, int y, char font, int width, int height, String textStr) {
        return addText(x, y, font, "N", width, height, textStr);
    }

    /**
     * 添加文字
     *
     * @param x              打印起始点坐标x
     * @param y              打印起始点坐标y
     * @param textStr        文字内容
     */
    public ZPLPrinter addText(int x, int y, String textStr) {
        // Default font 'E'.
        return addText(x, y, 'E', textStr);
    }

    /**
     * 添加文字
     *
     * @param x              打印起始点坐标x
     * @param y              打印起始点坐标y
     * @param font           内置字体/用户定义字体
     * @param textStr        文字内容
     */
    public ZPLPrinter addText(int x, int y, char font, String textStr) {
        // -1 sizes skip the width,height field so the font's default size is used.
        return addText(x, y, font, -1, -1, textStr);
    }

    /**
     * 添加文字
     *
     * @param x              打印起始点坐标x
     * @param y              打印起始点坐标y
     * @param font           内置字体/用户定义字体
     * @param angle          字体旋转角度
     * @param width       x轴字体放大系数
     * @param height         y轴字体放大系数
     * @param textStr        文字内容
     */
    public ZPLPrinter addText(int x, int y, char font, String angle, int width, int height, String textStr) {
        StringBuilder str = new StringBuilder("^FO").append(x).append(",").append(y);
        str.append("^A").append(font).append(angle).append(",");
        // Size is added only when both values are positive. Otherwise the command ends with ","
        // and no size.
        if (height > 0 && width > 0) {
            str.append(width).append(",").append(height);
        }

        str.append("^FD").append(textStr).append("^FS");
        sendCommand(str);
        return this;
    }

    /**
     * 下载图片到打印机
     *
     * @param maxWidth 位图宽度的最大值，若超出该宽度，则按比例压缩
     * @param downId   下载的ID，可以随意设置
     * @param bitmap   要下载的图片
     */
    public ZPLPrinter downloadBitmap(int maxWidth, String downId, Bitmap bitmap) {
        int width = bitmap.getWidth();
        Bitmap bmp;
        // Scales down to maxWidth when the bitmap is as wide or wider. Unlike TSCPrinter, the
        // width variable is set to maxWidth here.
        if (width >= maxWidth) {
            bmp = BitmapProcess.compressBmpByYourWidth(bitmap, maxWidth);
            width = maxWidth;
        } else {
            bmp = bitmap;
        }
        if (bmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Bytes per row, rounded up. The total byte count is nWidth × nHeight; for example, 13 ×
        // 40 = 520.
        int nWidth = (width + 7) / 8;
        int nHeight = bmp.getHeight();

        byte[] jpgData = BitmapToByteData.downLoadBmpToSendLabelData(bmp, bmpType, false);
        // ~DG takes the total bytes, the bytes per row and the data as hex text. The downId must
        // match the name later used in addBitmap.
        sendCommand(new StringBuilder("^~DGR:").append(downId).append(",").append(nWidth * nHeight).append(",").append(nWidth).append(",").append(StringUtils.bytesToHexString(jpgData)));

        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return this;
    }

    /**
     * 获取打印机的连接状态
     *
     * @param callback 检测回调
     */
    public void isConnect(IStatusCallback callback) {
        // Sends an empty probe, because ZPL has no status query here.
        connection.isConnect(new byte[]{}, callback);
    }


    @Override
    public ZPLPrinter sendData(List<byte[]> list) {
        super.sendData(list);
        return this;
    }

    @Override
    public ZPLPrinter sendData(byte[] data) {
        super.sendData(data);
        return this;
    }

    /**
     * 用于设置自定义的字体。
     *
     * @param zplFont 字体名称
     * @param font    对应的字体标识
     * @param nCP     代码页选择 {@link TSCConst}
     */
    public ZPLPrinter setCustomFont(String zplFont, char font, int nCP) {
        // ^CW maps a one-letter font id to a font name, and ^CI selects the character set number.
        sendCommand(new StringBuilder("^CW").append(font).append(",").append(zplFont).append("^CI").append(nCP));
        return this;
    }

    /**
     * 设置打印机画布宽度。
     *
     * @param canvasWidth 画布宽度
     */
    public ZPLPrinter setPrinterWidth(int canvasWidth) {
        // ^PW sets the print width in dots.
        sendCommand(new StringBuilder("^PW").append(canvasWidth));

        return this;
    }
}
