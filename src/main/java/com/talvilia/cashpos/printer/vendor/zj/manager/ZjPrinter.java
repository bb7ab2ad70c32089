/*
 * Turns receipt items into printer commands for two transports. The plain methods write each
 * command to the USB connection held by the ZjPrinterManager singleton as soon as it is built. The
 * net-prefixed methods only append to the byte buffer in the ZjPrinterNetManager singleton, and
 * nothing reaches a network printer until netPaperCut appends the cut and sends that whole buffer
 * at once. Text items first pass through setStyle or setStyleNet, which emit font size, alignment
 * and bold in that order. Both paths write the size byte into the shared static
 * Command.GS_ExclamationMark array before sending it, so the last size chosen by either path stays
 * in that array.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import com.talvilia.cashpos.print.Align;
import com.talvilia.cashpos.print.Bold;
import com.talvilia.cashpos.print.Fontsize;
import com.talvilia.cashpos.printer.common.output.PrintItem;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 打印机指令
 *
 */

public class ZjPrinter {

    /**
     * Paper width codes that printLine and setFont compare against; any other value falls through
     * their if chains.
     */
    public static final int WIDTH_TYPE_58 = 58;
    public static final int WIDTH_TYPE_80 = 80;

    //执行操作的上下文
    private Context mContext;

    /**
     * 构造
     *
     * @param context
     */
    public ZjPrinter(Context context) {
        this.mContext = context;
    }

    /**
     * 开启空闲设备
     *
     * @param usbDevice
     * @return
     */
    public boolean open(UsbDevice usbDevice) {
        // Delegates to the manager singleton, so every ZjPrinter instance shares one USB
        // connection. Returns false when permission is missing, the device can't be opened or its
        // first interface can't be claimed.
        return ZjPrinterManager.getInstance().openPort(usbDevice);
    }

    /**
     * 关闭正在使用的设备
     */
    public void close() {
        // Closes the shared connection; after this the USB print methods send nothing until open
        // succeeds again.
        ZjPrinterManager.getInstance().close();
    }


    /**
     * 获取打印机状态
     */
    public int getPrinterStatus() {
        // A timeout of 0 goes straight to the manager's bulk write, while the reply is read with
        // its own fixed 200 ms timeout; -1 means no status was read.
        return ZjPrinterManager.getInstance().getDeviceStatus(0);
    }

    /**
     * 获取打印机状态
     */
    public int getPrinterStatus(int timeout) {
        return ZjPrinterManager.getInstance().getDeviceStatus(timeout);
    }


    /**
     * 打印横线
     *
     * @param widthType 横线长度
     * @param printItem 样式
     */
    public void printLine(int widthType, PrintItem printItem) {
        // Any width other than 58 or 80 leaves the line empty, so sendMsg drops it, yet the style
        // commands below are still sent.
        String lineContent = "";
        if (widthType == WIDTH_TYPE_58) {
            lineContent = "--------------------------------";
        } else if (widthType == WIDTH_TYPE_80) {
            lineContent = "------------------------------------------------";
        }
        // Style goes out before the dashes so they print with the item's size, alignment and bold.
        setStyle(widthType, printItem.getFontSize(), printItem.getAlign(), printItem.getBold());
        // No newline is appended on the USB path, unlike netPrintText.
        ZjPrinterManager.getInstance().sendMsg(lineContent, "GBK", null);
    }

    /**
     * 打印空行
     */
    public void printEmptyLine() {
        ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_Set_LF(), null);
    }

    /**
     * 打印文本
     *
     * @param widthType 打印宽度
     * @param printItem 样式
     */
    public void printText(int widthType, PrintItem printItem) {
        // Null or empty text returns before any style command, so nothing at all is sent for such
        // an item.
        if (printItem.getText() == null || printItem.getText().isEmpty()) {
            return;
        }
        setStyle(widthType, printItem.getFontSize(), printItem.getAlign(), printItem.getBold());
        ZjPrinterManager.getInstance().sendMsg(printItem.getText(), "GBK", null);
    }

    /**
     * 打印文本
     *
     * @param text
     */
    public void printString(String text) {
        // No style command is sent here, so the printer's current size, alignment and bold are
        // left as they are; an empty string is dropped by sendMsg.
        if (text == null) {
            return;
        }
        ZjPrinterManager.getInstance().sendMsg(text, "GBK", null);
    }

    /**
     * 打印位图
     *
     * @param bitmap
     */
    public void printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Centers with the same code setAlign uses for Align.center, then sends the converted
        // image; alignment is not reset afterwards.
        ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(1), null);
        byte[] imgCommand = PrintPicture.POS_PrintBMP(bitmap);
        ZjPrinterManager.getInstance().sendByte(imgCommand, null);
    }

    /**
     * 打印条码
     *
     * @param barCode
     */
    public void printBarCode(String barCode) {
        if (barCode == null) {
            return;
        }
        ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(1), null);
        // The numeric arguments are passed to PrinterCommand unchanged and match those used by
        // netPrintBarCode.
        byte[] barCodeCommand = PrinterCommand.getBarCommand(barCode, 1, 3, 4);
        ZjPrinterManager.getInstance().sendByte(barCodeCommand, null);
    }

    /**
     * 打印一维码
     *
     * @param oneCode
     */
    public void printOneCode(String oneCode) {
        if (oneCode == null) {
            return;
        }
        ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(1), null);
        // Same call as netPrintOneCode except the fourth argument, which is 60 here and 80 on the
        // network path.
        byte[] oneCodeCommand = PrinterCommand.getCodeBarCommand(oneCode, 73, 2, 60, 1, 0);
        ZjPrinterManager.getInstance().sendByte(oneCodeCommand, null);
    }

    /**
     * 切纸
     */
    public void paperCut() {
        // Cuts at once over USB; unlike netPaperCut, there is no buffer to flush.
        ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_Set_Cut(30), null);
    }


    /**
     * 设置打印格式
     *
     * @param widthType
     * @param fontSize
     * @param align
     * @param bold
     */
    public void setStyle(int widthType, Fontsize fontSize, Align align, Bold bold) {
        // Each setter writes its command immediately, so the printer receives three separate
        // commands in the order size, alignment, bold.
        setFont(widthType, fontSize);
        setAlign(align);
        setBold(bold);
    }


    /**
     * 设置字体大小
     *
     * @param widthType
     * @param fontSize
     */
    public void setFont(int widthType, Fontsize fontSize) {

        // Every branch rewrites byte 2 of the shared static array and then sends the whole array,
        // so that value persists into later calls from either transport.
        if (fontSize == Fontsize.large) {

            // Large depends on paper width: on 58 it writes the same byte as middle, and on 80 a
            // larger one. For any other width, no byte is written and the array is resent with the
            // value left by the previous call. For example, setFontNet(normal) followed by
            // setFont(70, large) sends 0x00.
            if (widthType == WIDTH_TYPE_58) {
                Command.GS_ExclamationMark[2] = 0x11;
            } else if (widthType == WIDTH_TYPE_80) {
                Command.GS_ExclamationMark[2] = 0x22;
            }

            ZjPrinterManager.getInstance().sendByte(Command.GS_ExclamationMark, null);
        } else if (fontSize == Fontsize.middle) {
            Command.GS_ExclamationMark[2] = 0x11;
            ZjPrinterManager.getInstance().sendByte(Command.GS_ExclamationMark, null);
        } else if (fontSize == Fontsize.normal) {
            Command.GS_ExclamationMark[2] = 0x00;
            ZjPrinterManager.getInstance().sendByte(Command.GS_ExclamationMark, null);
        } else {
            Command.GS_ExclamationMark[2] = 0x00;
            ZjPrinterManager.getInstance().sendByte(Command.GS_ExclamationMark, null);
        }
    }

    /**
     * 设置对齐方式
     *
     * @param align
     */
    public void setAlign(Align align) {

        // Alignment codes are left 0, center 1 and right 2; null or any other value falls back to
        // 0, the same as left.
        if (align == Align.left) {
            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(0), null);
        } else if (align == Align.center) {
            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(1), null);
        } else if (align == Align.right) {
            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(2), null);
        } else {
            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_S_Align(0), null);
        }
    }

    /**
     * @param bold
     */
    public void setBold(Bold bold) {

        // Only Bold.bold sends 1; Bold.normal, null and anything else send 0.
        if (bold == Bold.bold) {

            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_Set_Bold(1), null);
        } else if (bold == Bold.normal) {

            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_Set_Bold(0), null);
        } else {

            ZjPrinterManager.getInstance().sendByte(PrinterCommand.POS_Set_Bold(0), null);
        }
    }


    /**
     * wifi打印开启设备
     *
     * @param ip
     */
    public void openPrinterNet(String ip, Handler handler) {
        // The handler only takes effect when the network manager first creates its connection
        // object, because connect reuses that object until disConnect.
        ZjPrinterNetManager.getInstance().connect(ip, handler);
    }

    /**
     * wifi打印打印横线
     *
     * @param widthType 横线长度
     * @param printItem 样式
     */
    public void netPrintLine(int widthType, PrintItem printItem) throws UnsupportedEncodingException {
        String lineContent = "";
        if (widthType == WIDTH_TYPE_58) {
            lineContent = "";
        } else if (widthType == WIDTH_TYPE_80) {
            lineContent = "";
        }
        // Unlike printLine, the style goes into the buffer rather than to the device. setStyleNet
        // takes no width, so large always uses the larger size byte.
        setStyleNet(printItem.getFontSize(), printItem.getAlign(), printItem.getBold());
        byte[] bytes = lineContent.getBytes("");
        ZjPrinterNetManager.getInstance().addArrayToCommand(bytes);
    }

    /**
     * wifi打印打印空行
     */
    public void netPrintEmptyLine() {
        // Appended to the buffer; it prints only when netPaperCut flushes.
        ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_Set_LF());
    }

    /**
     * wifi打印打印文本
     *
     * @param printItem 样式
     */
    public void netPrintText(PrintItem printItem) throws UnsupportedEncodingException {
        // Null or empty text adds nothing to the buffer, not even style commands.
        if (printItem.getText() == null || printItem.getText().isEmpty()) {
            return;
        }
        setStyleNet(printItem.getFontSize(), printItem.getAlign(), printItem.getBold());
        // A newline is appended here, unlike the USB printText.
        byte[] bytes = (printItem.getText() + "\n").getBytes("");
        ZjPrinterNetManager.getInstance().addArrayToCommand(bytes);
    }

    /**
     * wifi打印打印文本
     *
     * @param text
     */
    public void netPrintString(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return;
        }
        // Appended without style commands and without a trailing newline.
        byte[] bytes = text.getBytes("");
        ZjPrinterNetManager.getInstance().addArrayToCommand(bytes);
    }

    /**
     * wifi打印打印位图
     *
     * @param bitmap
     */
    public void netPrintBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Centering and image bytes are buffered with everything else, so they go out in the same
        // send as the surrounding text.
        ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(1));
        byte[] imgCommand = PrintPicture.POS_PrintBMP(bitmap);
        ZjPrinterNetManager.getInstance().addArrayToCommand(imgCommand);
    }

    /**
     * wifi打印打印条码
     *
     * @param barCode
     */
    public void netPrintBarCode(String barCode) {
        if (barCode == null) {
            return;
        }
        ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(1));
        byte[] barCodeCommand = PrinterCommand.getBarCommand(barCode, 1, 3, 4);
        ZjPrinterNetManager.getInstance().addArrayToCommand(barCodeCommand);
    }

    /**
     * wifi打印打印一维码
     *
     * @param oneCode
     */
    public void netPrintOneCode(String oneCode) {
        if (oneCode == null) {
            return;
        }
        ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(1));
        byte[] oneCodeCommand = PrinterCommand.getCodeBarCommand(oneCode, 73, 2, 80, 1, 0);
        ZjPrinterNetManager.getInstance().addArrayToCommand(oneCodeCommand);
    }

    /**
     * wifi打印切纸并发送缓存的命令
     */
    public void netPaperCut() {
        // This is the flush point for the network path. The cut is appended last, the whole buffer
        // is copied into an array, and sendDataByte clears the buffer before queueing the write,
        // so the next receipt starts empty. The caller is blocked for about 500 ms.
        ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_Set_Cut(30));
        Vector<Byte> datas = ZjPrinterNetManager.getInstance().getCommand();
        byte[] bytes = ZjPrinterNetManager.getInstance().ByteTo_byte(datas);
        ZjPrinterNetManager.getInstance().sendDataByte(bytes);
    }

    /**
     * 设置打印格式
     *
     * @param fontSize
     * @param align
     * @param bold
     */
    public void setStyleNet(Fontsize fontSize, Align align, Bold bold) {
        // Appends size, alignment and bold to the buffer in that order.
        setFontNet(fontSize);
        setAlignNet(align);
        setBoldNet(bold);
    }


    /**
     * 设置字体大小
     *
     * @param fontSize
     */
    public void setFontNet(Fontsize fontSize) {
        // Unlike setFont, large always writes the larger byte because no width is known; null
        // falls through to the normal value.
        if (fontSize == Fontsize.large) {
            Command.GS_ExclamationMark[2] = 0x22;
        } else if (fontSize == Fontsize.middle) {
            Command.GS_ExclamationMark[2] = 0x11;
        } else if (fontSize == Fontsize.normal) {
            Command.GS_ExclamationMark[2] = 0x00;
        } else {
            Command.GS_ExclamationMark[2] = 0x00;
        }
        ZjPrinterNetManager.getInstance().addArrayToCommand(Command.GS_ExclamationMark);
    }

    /**
     * 设置对齐方式
     *
     * @param align
     */
    public void setAlignNet(Align align) {

        // Same codes as setAlign, but buffered instead of sent.
        if (align == Align.left) {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(0));
        } else if (align == Align.center) {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(1));
        } else if (align == Align.right) {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(2));
        } else {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_S_Align(0));
        }
    }

    /**
     * @param bold
     */
    public void setBoldNet(Bold bold) {

        // Same mapping as setBold: only Bold.bold appends 1.
        if (bold == Bold.bold) {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_Set_Bold(1));
        } else if (bold == Bold.normal) {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_Set_Bold(0));
        } else {
            ZjPrinterNetManager.getInstance().addArrayToCommand(PrinterCommand.POS_Set_Bold(0));
        }
    }

    /**
     * table
     *
     * @param tableItem
     */
    public void printTable(PrintItem tableItem) {

    }
}
