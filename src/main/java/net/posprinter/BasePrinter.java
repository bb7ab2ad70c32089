/*
 * Base for printer command builders: subclasses turn command text into bytes with encode, using
 * the charset field, and push them through sendData, which logs each buffer in hex before handing
 * it to the shared connection.
 */
package net.posprinter;

import java.io.UnsupportedEncodingException;
import java.util.List;

import logger.PrinterLog;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.StringUtils;

/**
 * 描述：打印机打印基类
 */
public class BasePrinter {
    protected IDeviceConnection connection;

    /**
     * 字符编码
     */
    protected String charset = "GBK";

    /**
     * 位图转换模式
     */
    protected BitmapToByteData.BmpType bmpType = BitmapToByteData.BmpType.Threshold;

    public BasePrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    /**
     * On an unsupported charset name it logs the error and returns an empty array, so that command
     * is dropped instead of throwing.
     */
    protected byte[] encode(String src) {
        byte[] data;
        try {
            data = src.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            PrinterLog.error(e.getMessage());
            e.printStackTrace();
            data = new byte[]{};
        }
        return data;
    }

    public BasePrinter sendData(List<byte[]> list) {
        for (byte[] data : list) {
            PrinterLog.debug(StringUtils.bytesToHexString(data));
        }

        connection.sendData(list);
        return this;
    }

    public BasePrinter sendData(byte[] data) {
        PrinterLog.debug(StringUtils.bytesToHexString(data));
        connection.sendData(data);
        return this;
    }

    /**
     * 设置字符编码
     *
     * @param charsetName 字符编码名称
     */
    public void setCharSet(String charsetName) {
        // The name is not checked here; a bad name only shows up at the next encode call.
        this.charset = charsetName;
    }

}
