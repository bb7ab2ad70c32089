/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the settings of one printer, made by its Build().
 */
package com.gprinter.bean;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrinterDevices {
    private Context context;
    private ConnMethod connMethod;
    private String ip;
    private int port = 9100;
    private UsbDevice usbDevice;
    private Command command;
    private CallbackListener callbackListener;

    public Context getContext() { return context; }
    public ConnMethod getConnMethod() { return connMethod; }
    public String getIp() { return ip; }
    public int getPort() { return port; }
    public UsbDevice getUsbDevice() { return usbDevice; }
    public Command getCommand() { return command; }
    public void setCommand(Command c) { command = c; }
    public CallbackListener getCallbackListener() { return callbackListener; }

    public static class Build {
        private final PrinterDevices d = new PrinterDevices();

        public Build setContext(Context c) { d.context = c; return this; }
        public Build setConnMethod(ConnMethod m) { d.connMethod = m; return this; }
        public Build setIp(String ip) { d.ip = ip; return this; }
        public Build setPort(int port) { d.port = port; return this; }
        public Build setUsbDevice(UsbDevice u) { d.usbDevice = u; return this; }
        public Build setCommand(Command c) { d.command = c; return this; }
        public Build setCallbackListener(CallbackListener l) { d.callbackListener = l; return this; }
        public PrinterDevices build() { return d; }
    }
}
