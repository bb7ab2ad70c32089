/*
 * Stand-in for android.hardware.print.PrinterDevice, the ROM's (hidden) base class of built-in
 * printer drivers on the devices that run the zedprint printer service. Not on any registry.
 * Written from its one subclass, com.android.device.PrintApi: the methods that class overrides,
 * declared abstract here; the subclass does all the work.
 */
package android.hardware.print;

import android.graphics.Bitmap;

public abstract class PrinterDevice {
    public abstract String getPrinterName();

    public abstract int getState();

    public abstract int getState(int command);

    public abstract int getErrorCode(int command);

    public abstract void powerOff();

    public abstract void powerOn();

    public abstract void initialize();

    public abstract int printAndLineFeed();

    public abstract int printAndFeed(int lines);

    public abstract int printAndReverseFeed(int lines);

    public abstract int printAndFeedNLine(byte lines);

    public abstract int printAndReverseFeedNLine(byte lines);

    public abstract int selectPageMode();

    public abstract int setDefaultTextLineSpace();

    public abstract int setTextLineSpace(byte space);

    public abstract int selectCharacterFont(byte charfont);

    public abstract int setCharacterSet(byte charset);

    public abstract int setJustification(int align_mode);

    public abstract int SetLeftMargin(int lef);

    public abstract int getTransmitStatus(int command, byte[] msg);

    public abstract int setPrintDensity(byte value);

    public abstract int setPrintSpeed(byte value);

    public abstract int cutPaper(int value);

    public abstract int cutPaper(int value, int index);

    public abstract int printText(String text);

    public abstract int printText(String text, int option, int size, int font);

    public abstract int printBarCode(int format, String text);

    public abstract int printBarCode(int format, String text, int ProportionValue, int DirectionMode, int AddCharMode, int LeftIndent);

    public abstract int printQRCode(String tex);

    public abstract int printQRCode(String text, int pagewidth, int direction, int model);

    public abstract int printImage(String fileName, byte printAlgorithm, byte paperWidth, int direction);

    public abstract int printBitmap(Bitmap bitmap, byte paperWidth, byte model, int density);

    public abstract int printBitmap(Bitmap bitmap, byte type);

    public abstract int writeData(byte[] data);

    public abstract byte[] readData(int timeout);
}
