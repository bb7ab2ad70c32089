/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt, .printer.vendor.sprt, .print.*PrinterInstanceTask and .ui.activity.PrintManageActivity:
 * one printer on a raw TCP port (ip, port) or a USB device (bulk OUT for commands, bulk IN for replies).
 * Receipt calls send ESC/POS bytes, label calls TSPL text commands. openConnection/closeConnection report to the
 * handler: 101 connected, 102 connect failed, 103 closed.
 * Status codes: getCurrentStatus 0 ready, -1 no port, -2 paper out, -3 printer error, -4 cover open, -5 no answer;
 * getPrinterStatusTSPL 0 ready, -1 paper out, -2 cover open, -3 other/no answer.
 */
package com.printer.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.printer.sdk.exception.ParameterErrorException;
import com.printer.sdk.exception.PrinterPortNullException;
import com.printer.sdk.exception.ReadException;
import com.printer.sdk.exception.WriteException;
import com.printer.sdk.usb.USBPort;
import com.printer.sdk.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import stubs.printer.EscPos;

public class PrinterInstance {
    private final String ip;
    private final int port;
    private final Context context;
    private final UsbDevice usbDevice;
    private final Handler handler;

    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private UsbDeviceConnection usb;
    private UsbEndpoint usbOut, usbIn;

    public PrinterInstance(String ip, int port, Handler handler) {
        this.ip = ip;
        this.port = port;
        this.handler = handler;
        this.context = null;
        this.usbDevice = null;
    }

    public PrinterInstance(Context context, UsbDevice usbDevice, Handler handler) {
        this.context = context;
        this.usbDevice = usbDevice;
        this.handler = handler;
        this.ip = null;
        this.port = 0;
    }

    public synchronized boolean openConnection() {
        if (isOpen()) {
            notifyHandler(PrinterConstants.CONNECT_SUCCESS);
            return true;
        }
        boolean ok = usbDevice != null ? openUsb() : openNet();
        notifyHandler(ok ? PrinterConstants.CONNECT_SUCCESS : PrinterConstants.CONNECT_FAILED);
        return ok;
    }

    public synchronized void closeConnection() {
        boolean wasOpen = isOpen();
        if (socket != null) {
            try { socket.close(); } catch (IOException ignored) { }
        }
        if (usb != null) usb.close();
        socket = null;
        in = null;
        out = null;
        usb = null;
        usbOut = null;
        usbIn = null;
        if (wasOpen) notifyHandler(PrinterConstants.CONNECT_CLOSED);
    }

    private boolean isOpen() { return socket != null || usb != null; }

    private boolean openNet() {
        if (ip == null) return false;
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, port), 4000);
            socket = s;
            in = s.getInputStream();
            out = s.getOutputStream();
            return true;
        } catch (Exception e) {
            socket = null;
            return false;
        }
    }

    private boolean openUsb() {
        UsbManager m = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection c = m == null ? null : m.openDevice(usbDevice);
        if (c == null) return false;
        UsbEndpoint o = null, i = null;
        for (int n = 0; n < usbDevice.getInterfaceCount(); n++) {
            UsbInterface ui = usbDevice.getInterface(n);
            for (int j = 0; j < ui.getEndpointCount(); j++) {
                UsbEndpoint ep = ui.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT && o == null) { o = ep; c.claimInterface(ui, true); }
                if (ep.getDirection() == UsbConstants.USB_DIR_IN && i == null) i = ep;
            }
        }
        if (o == null) {
            c.close();
            return false;
        }
        usb = c;
        usbOut = o;
        usbIn = i;
        return true;
    }

    private void notifyHandler(int what) {
        if (handler != null) handler.obtainMessage(what).sendToTarget();
    }

    private synchronized void write(byte[] data) {
        if (!isOpen()) throw new PrinterPortNullException();
        try {
            if (out != null) {
                out.write(data);
                out.flush();
                return;
            }
            for (int off = 0; off < data.length; off += 16384) {
                int len = Math.min(16384, data.length - off);
                if (usb.bulkTransfer(usbOut, data, off, len, USBPort.getTimeOut()) < 0) throw new IOException("USB write failed");
            }
        } catch (IOException e) {
            throw new WriteException(e.getMessage());
        }
    }

    /** One reply byte, or -1 when none comes within timeoutMs. */
    private synchronized int read(int timeoutMs) {
        if (!isOpen()) throw new PrinterPortNullException();
        try {
            if (in != null) {
                socket.setSoTimeout(Math.max(1, timeoutMs));
                try {
                    return in.read();
                } catch (SocketTimeoutException e) {
                    return -1;
                }
            }
            if (usbIn == null) return -1;
            byte[] b = new byte[64];
            int n = usb.bulkTransfer(usbIn, b, b.length, timeoutMs);
            return n > 0 ? b[n - 1] & 0xFF : -1;
        } catch (IOException e) {
            throw new ReadException(e.getMessage());
        }
    }

    /** Sends ESC/POS bytes; returns the count sent, or -1 when the port is closed or the write fails. */
    public int sendBytesData(byte[] data) {
        if (data == null) return 0;
        try {
            write(data);
            return data.length;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private void send(byte[] data) { sendBytesData(data); }

    public void initPrinter() { send(EscPos.init()); }

    /** setFont(font, width, height, bold, underline): width/height 0 = normal, 1 = double (up to 7 = eightfold). */
    public void setFont(int font, int width, int height, int bold, int underline) {
        send(EscPos.concat(new byte[]{EscPos.ESC, 'M', (byte) (font == 1 ? 1 : 0)}, EscPos.size(width + 1, height + 1),
                EscPos.bold(bold != 0), EscPos.underline(underline)));
    }

    /** setPrinter(command, value): 1 = print and feed value lines, 2 = feed value dots, 13 = align (0 left, 1 centre, 2 right). */
    public void setPrinter(int command, int value) {
        switch (command) {
            case 1: send(EscPos.feedLines(value)); break;
            case 2: send(new byte[]{EscPos.ESC, 'J', (byte) value}); break;
            case 13: send(EscPos.align(value)); break;
            default: break;
        }
    }

    public void printText(String text) { send(EscPos.text(text)); }

    public void printTable(Table table) {
        if (table != null) send(EscPos.text(table.getTableText()));
    }

    public void printImage(Bitmap bitmap, PrinterConstants.PAlign align, int left, int threshold) {
        send(Utils.originalBmpToPrintByte(bitmap, align, left, threshold));
    }

    public void printBarCode(Barcode barcode) {
        if (barcode != null) send(barcode.getBarcodeData());
    }

    /** GS V m n: m 65/66 = feed n dots and cut. */
    public void cutPaper(int cutMode, int feed) { send(new byte[]{EscPos.GS, 'V', (byte) cutMode, (byte) feed}); }

    public int getCurrentStatus() {
        if (!isOpen()) return -1;
        try {
            send(EscPos.statusQuery(2));
            int offline = read(1000);
            if (offline < 0) return -5;
            if (EscPos.coverOpen(offline)) return -4;
            if ((offline & 0x20) != 0) return -2;
            if ((offline & 0x40) != 0) return -3;
            send(EscPos.statusQuery(4));
            int paper = read(1000);
            if (paper < 0) return -5;
            return EscPos.paperOut(paper) ? -2 : 0;
        } catch (RuntimeException e) {
            return -5;
        }
    }

    /** Polls the status until the printer is ready or timeoutMs has passed; returns the last status (0 ready). */
    public int getPrintingStatus(int timeoutMs) {
        long end = System.currentTimeMillis() + Math.max(0, timeoutMs);
        int status;
        do {
            status = getCurrentStatus();
            if (status == 0 || status == -1) return status;
            try { Thread.sleep(100); } catch (InterruptedException e) { return status; }
        } while (System.currentTimeMillis() < end);
        return status;
    }

    // ---- TSPL (label printers): each call sends its command line at once ----

    private void tspl(String line) {
        write((line + "\r\n").getBytes(EscPos.GBK));
    }

    /** pageSetupTSPL(type, width, height): label size in dots (203 dpi: 8 dots a millimetre). */
    public void pageSetupTSPL(int type, int width, int height) {
        if (width <= 0 || height <= 0) throw new ParameterErrorException();
        tspl("SIZE " + width / 8 + " mm," + height / 8 + " mm");
    }

    public void sendStrToPrinterTSPL(String command) {
        if (command != null) write(command.getBytes(EscPos.GBK));
    }

    /** setPrinterTSPL(command, value): 4 = print density (0..15). */
    public void setPrinterTSPL(int command, int value) {
        if (command == 4) tspl("DENSITY " + Math.max(0, Math.min(15, value)));
    }

    /**
     * Text in the box (x0, y0)-(x1, y1), placed by the horizontal and vertical alignment, in the 24-dot font
     * scaled xMul by yMul; font names another TSPL font (null: the default).
     */
    public void drawTextTSPL(int x0, int y0, int x1, int y1, PrinterConstants.PAlign hAlign, PrinterConstants.PAlign vAlign,
                             boolean bold, int xMul, int yMul, String font, String text) {
        if (text == null) return;
        int xm = Math.max(1, xMul), ym = Math.max(1, yMul);
        int w = Table.width(text) * 12 * xm, h = 24 * ym;
        int x = hAlign == PrinterConstants.PAlign.CENTER ? x0 + (x1 - x0 - w) / 2
                : hAlign == PrinterConstants.PAlign.END ? x1 - w : x0;
        int y = vAlign == PrinterConstants.PAlign.CENTER ? y0 + (y1 - y0 - h) / 2
                : vAlign == PrinterConstants.PAlign.END ? y1 - h : y0;
        String f = font == null ? "TSS24.BF2" : font;
        String cmd = "TEXT " + Math.max(0, x) + "," + Math.max(0, y) + ",\"" + f + "\",0," + xm + "," + ym + ",\""
                + text.replace("\"", "\\[\"]") + "\"";
        tspl(cmd);
        if (bold) tspl(cmd.replaceFirst("TEXT \\d+", "TEXT " + (Math.max(0, x) + 1)));
    }

    /** Declared to throw InterruptedException as its Java callers expect (they catch it). */
    public void printTSPL(int sets, int copies) throws InterruptedException { tspl("PRINT " + sets + "," + copies); }

    public int getPrinterStatusTSPL() {
        if (!isOpen()) return -3;
        try {
            write(stubs.printer.Tspl.statusQuery());
            int s = read(1000);
            if (s < 0) return -3;
            if ((s & 0x04) != 0) return -1;
            if ((s & 0x01) != 0) return -2;
            return s == 0 ? 0 : -3;
        } catch (RuntimeException e) {
            return -3;
        }
    }
}
